/*
 * Presenter contract for the net-disk screen: list a folder, fetch media details for files, and
 * create the root directory.
 */
package com.welrivel.kids.module.netdisk.presenter;

import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.net.model.NetDiskFile;

import java.util.List;

public interface INetDiskPresenter extends IPresenter {
    void getList(String path);
    void getMediaInfos(List<NetDiskFile> list);
    void createRootDir();
}
