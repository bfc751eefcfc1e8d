/*
 * Calls the net-disk API on behalf of an INetDiskView, reading the access token from GlobalManager
 * at the start of every call. All three requests pass through the same RxUtils transformers and
 * bindToDestroyEvent before subscribing. Results branch on errno. A value of 0 delivers data to
 * the view. A value of -6 clears the stored token, shows a re-authorization toast and finishes the
 * view. Only getList also handles -7 and -9, by calling createRootDir, whose success reaches the
 * view through createRootDirSucc.
 */
package com.welrivel.kids.module.netdisk.presenter.impl;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.netdisk.presenter.INetDiskPresenter;
import com.welrivel.kids.module.netdisk.view.INetDiskView;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.NetDiskFile;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetDiskPresenter extends BasePresenter<INetDiskView> implements INetDiskPresenter  {
    @Override
    public void getList(String path) {
        String accessToke = GlobalManager.getInstance().getNetDiskAccessToken();
        ApiClient.getNetDiskApi().getList(accessToke, path)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(result -> {
                    // Errno values other than 0, -6, -7 and -9 produce no callback to the view.
                    if (result.getErrno() == 0) {
                        mView.getListSucc(path, result.getList());
                    } else if (result.getErrno() == -6) {
                        //accessToken过期了, 把现在的过期的token清掉
                        GlobalManager.getInstance().onUpdateNetDiskAccessToken(null);
                        mView.showToast("网盘token过期，请重新授权");
                        mView.finishView();
                    } else if (result.getErrno() == -7 || result.getErrno() == -9) {
                        // getList is not re-run from here. The view only hears back through
                        // createRootDirSucc once creation returns errno 0.
                        createRootDir();
                    }
                });
    }

    public void createRootDir() {
        String accessToke = GlobalManager.getInstance().getNetDiskAccessToken();
        // The path and the second argument are fixed. Errno values other than 0 and -6 are
        // ignored.
        ApiClient.getNetDiskApi().createDir(accessToke, "1", "/迪爸英语")
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(result -> {
                    if (result.getErrno() == 0) {
                        mView.createRootDirSucc();
                    } else if (result.getErrno() == -6) {
                        //accessToken过期了, 把现在的过期的token清掉
                        GlobalManager.getInstance().onUpdateNetDiskAccessToken(null);
                        mView.showToast("网盘token过期，请重新授权");
                        mView.finishView();
                    }
                });
    }

    public void getMediaInfos(List<NetDiskFile> datas) {
        String accessToken = GlobalManager.getInstance().getNetDiskAccessToken();
        // Each file adds its fs id and, when present, its subtitle fs id. Two files where one has
        // a subtitle therefore give three ids.
        List<Object> fsidList = new ArrayList<>();
        for (NetDiskFile file : datas) {
            fsidList.add(file.getFsId());
            if (file.getSubtitleFsId() != null) {
                fsidList.add(file.getSubtitleFsId());
            }
        }
        // The ids are sent as a bracketed comma list: ids 11, 12 and 13 become "[11,12,13]", and
        // an empty datas list gives "[]".
        String fsidStr = "[" + StringUtils.join(fsidList, ",") + "]";
        ApiClient.getNetDiskApi().getMediaInfos(accessToken, fsidStr)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(result -> {
                    if (result.getErrno() == 0) {
                        // The same datas list that was requested is handed back alongside the
                        // media list returned by the API.
                        mView.getMediaInfosSucc(datas, result.getList());
                    } else if (result.getErrno() == -6) {
                        //accessToken过期了, 把现在的过期的token清掉
                        GlobalManager.getInstance().onUpdateNetDiskAccessToken(null);
                        mView.showToast("网盘token过期，请重新授权");
                        mView.finishView();
                    }
                });
    }
}
