/*
 * Callbacks through which NetDiskPresenter delivers a folder listing with its path, media details
 * beside the requested files, and root-directory creation.
 */
package com.welrivel.kids.module.netdisk.view;

import com.welrivel.kids.base.view.IView;
import com.welrivel.kids.net.model.BaiduWangPanFile;
import com.welrivel.kids.net.model.BaiduWangPanMedia;
import com.welrivel.kids.net.model.NetDiskFile;

import java.util.List;

public interface INetDiskView extends IView {
    void getListSucc(String path, List<BaiduWangPanFile> data);
    void getMediaInfosSucc(List<NetDiskFile> datas, List<BaiduWangPanMedia> mediaList);
    void createRootDirSucc();
}
