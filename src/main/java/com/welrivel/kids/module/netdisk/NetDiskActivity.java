/*
 * Browses a cloud-disk folder tree and opens a chosen file for playing or reading. The presenter
 * loads folder listings and media details, and the results come back through getListSucc and
 * getMediaInfosSucc. curPath tracks the open folder. listData feeds the adapter with folders and
 * playable files, while listAllFileData keeps the whole listing for subtitle matching. Picking a
 * file records wantPlayType and wantPlayFile, then asks the presenter for details of every file of
 * the same kind in the folder. When those details arrive, getMediaInfosSucc reads the two fields
 * to choose the next screen.
 */
package com.welrivel.kids.module.netdisk;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.databinding.ActivityNetDiskBinding;
import com.welrivel.kids.module.netdisk.binder.BaiduWangPanFileItemBinder;
import com.welrivel.kids.module.netdisk.presenter.INetDiskPresenter;
import com.welrivel.kids.module.netdisk.presenter.impl.NetDiskPresenter;
import com.welrivel.kids.module.netdisk.view.INetDiskView;
import com.welrivel.kids.module.other.ISImpleDialogCallback;
import com.welrivel.kids.net.model.BaiduWangPanFile;
import com.welrivel.kids.net.model.BaiduWangPanMedia;
import com.welrivel.kids.net.model.NetDiskFile;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RequireBundler
public class NetDiskActivity extends BaseActivity<ActivityNetDiskBinding, INetDiskPresenter> implements INetDiskView {
    /**
     * Starting folder; getListSucc replaces it with the path the presenter reports, so it changes
     * only after a listing succeeds.
     */
    private String curPath = "/迪爸英语";
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Unfiltered listing of the current folder, including the text files that getListSucc hides
     * from view; the goPlay methods search it for files of the same kind and for subtitles.
     */
    private List<BaiduWangPanFile> listAllFileData = new ArrayList<> ();
    /**
     * Filtered listing shown on screen; the adapter holds this same object, so it is refilled in
     * place and never replaced.
     */
    private List<BaiduWangPanFile> listData = new ArrayList<> ();
    /**
     * Set by goPlayVideo, goPlayAudio and goReadBook and read in getMediaInfosSucc when the
     * presenter replies, so both must be set before getMediaInfos is called.
     */
    private String wantPlayType;
    private BaiduWangPanFile wantPlayFile = null;

    private OnListItemClickListener onListItemClickListener = new OnListItemClickListener() {
        @Override
        public void onItemClick(Object obj) {
            BaiduWangPanFile item = (BaiduWangPanFile) obj;
            // The parent entry is checked first, then folders, then each media kind in turn; any
            // other file does nothing. The parent path drops the last segment, so "/a/b" becomes
            // "/a".
            if (item.isPreDir()) {
                mPresenter.getList(curPath.substring(0, curPath.lastIndexOf("/")));
            } else if (item.getIsdir() == 1) {
                mPresenter.getList(curPath + "/" + item.getServerFilename());
            } else if (KidsUtils.isVideo(item.getExt())) {
                goPlayVideo(item);
            } else if (KidsUtils.isAudio(item.getExt())) {
                goPlayAudio(item);
            } else if (KidsUtils.isBook(item.getExt())) {
                goReadBook(item);
            }
        }
    };

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle save) {
        Bundler.saveState(this, save);
    }

    @Override
    protected void onRestoreState(Bundle saved) {
        Bundler.restoreState(this, saved);
    }

    @Override
    protected INetDiskPresenter bindPresenter() {
        return new NetDiskPresenter();
    }

    @Override
    protected void setView() {
        adapter.register(BaiduWangPanFile.class, new BaiduWangPanFileItemBinder(onListItemClickListener));
        mBinding.list.setLayoutManager(new LinearLayoutManager(activity()));
        mBinding.list.setAdapter(adapter);

        // Same parent step as the list entry; getListSucc enables the button only when the path is
        // below the root.
        mBinding.preDirBtn.setOnClickListener(v -> mPresenter.getList(curPath.substring(0, curPath.lastIndexOf("/"))));
        mBinding.changeAccountBtn.setOnClickListener(v ->
                Bundler.simpleDialogFragment("是否退出当前百度网盘账号？")
                    .create().setCallback(new ISImpleDialogCallback() {
                        @Override
                        public void ok() {
                            // Clearing the stored token and closing this screen before opening the
                            // sign-in screen makes the user sign in again.
                            GlobalManager.getInstance().onUpdateNetDiskAccessToken(null);
                            finishView();
                            Bundler.netDiskAuthActivity().start(activity());
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show(getSupportFragmentManager(), "change_account")
        );
    }

    @Override
    protected void initData() {
        mBinding.titleBar.title.setText("百度网盘 迪爸英语");
        mBinding.preDirBtn.setEnabled(false);

        // Binds the adapter to listData itself; each later listing changes this list and then
        // calls notifyDataSetChanged.
        adapter.setItems(listData);

        mPresenter.getList(curPath);
    }

    private void goPlayVideo(BaiduWangPanFile file) {
        wantPlayType = Constant.CONTENT_TYPE_BAIDU_VIDEO;
        wantPlayFile = file;
        // Every video in the current folder becomes a playlist entry, not just the chosen one.
        List<NetDiskFile> list = new ArrayList<> ();
        for (BaiduWangPanFile f : listAllFileData) {
            if (KidsUtils.isVideo(f.getExt())) {
                list.add(NetDiskFile.createByBaiduWangPanFile(f));
            }
        }
        // Each text file whose getFileName equals a video's sets that video's subtitle fsId, so a
        // later match overwrites an earlier one.
        for (BaiduWangPanFile f : listAllFileData) {
            if (KidsUtils.isTxt(f.getExt())) {
                for (NetDiskFile v : list) {
                    if (TextUtils.equals(f.getFileName(), v.getFileName())) {
                        v.setSubtitleFsId(f.getFsId());
                    }
                }
            }
        }
        // all the videos was found

        mPresenter.getMediaInfos(list);
    }

    /**
     * Same steps as goPlayVideo but for audio files, including the subtitle pairing by file name.
     */
    private void goPlayAudio(BaiduWangPanFile file) {
        wantPlayType = Constant.CONTENT_TYPE_BAIDU_AUDIO;
        wantPlayFile = file;
        List<NetDiskFile> list = new ArrayList<> ();
        for (BaiduWangPanFile f : listAllFileData) {
            if (KidsUtils.isAudio(f.getExt())) {
                list.add(NetDiskFile.createByBaiduWangPanFile(f));
            }
        }
        for (BaiduWangPanFile f : listAllFileData) {
            if (KidsUtils.isTxt(f.getExt())) {
                for (NetDiskFile v : list) {
                    if (TextUtils.equals(f.getFileName(), v.getFileName())) {
                        v.setSubtitleFsId(f.getFsId());
                    }
                }
            }
        }
        // all the audios was found

        mPresenter.getMediaInfos(list);
    }

    /**
     * Collects every book file in the folder; unlike video and audio, no subtitles are paired.
     */
    private void goReadBook(BaiduWangPanFile file) {
        wantPlayType = Constant.CONTENT_TYPE_BAIDU_PICTURE_BOOK;
        wantPlayFile = file;
        List<NetDiskFile> list = new ArrayList<> ();
        for (BaiduWangPanFile f : listAllFileData) {
            if (KidsUtils.isBook(f.getExt())) {
                list.add(NetDiskFile.createByBaiduWangPanFile(f));
            }
        }
        // all the books was found

        mPresenter.getMediaInfos(list);
    }

    @Override
    public void getListSucc(String path, List<BaiduWangPanFile> files) {
        // splitServerFileName runs on every entry before its extension is checked; only folders
        // and video, audio or book files are kept for display.
        List<BaiduWangPanFile> newList = new ArrayList<> ();
        for (BaiduWangPanFile f : files) {
            f.splitServerFileName();
            if ((f.getIsdir() == 1) || KidsUtils.isVideo(f.getExt()) || KidsUtils.isAudio(f.getExt()) || KidsUtils.isBook(f.getExt())) {
                newList.add(f);
            }
        }

        // The path comes from the reply rather than from the request, so the shown path always
        // matches the listing.
        curPath = path;
        mBinding.path.setText("当前路径：" + curPath);
        // Back is enabled only below the root: for "/迪爸英语" lastIndexOf("/") is 0, so it is
        // disabled, and for "/迪爸英语/x" it is 5, so it is enabled.
        mBinding.preDirBtn.setEnabled(curPath.lastIndexOf("/") > 0);

        Log.e("kke", "getListSucc file.size = " + files.size());

        // Both lists are cleared before refilling, so no entries from the previous folder remain.
        listData.clear();
        listAllFileData.clear();
        listData.addAll(newList);
        listAllFileData.addAll(files);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void createRootDirSucc() {
        // Once the presenter reports the folder was created, the listing of the current path is
        // requested again.
        mPresenter.getList(curPath);
    }

    @Override
    public void getMediaInfosSucc(List<NetDiskFile> files, List<BaiduWangPanMedia> media) {
        // Each file scans all media results. A match on its own fsId fills its media data, and a
        // match on its subtitle fsId fills its subtitle data. The file equal to wantPlayFile is
        // flagged as watching.
        for (NetDiskFile f : files) {
            for (BaiduWangPanMedia m : media) {
                if (TextUtils.equals(m.getFsId(), f.getFsId())) {
                    f.fillBaiduWangPanMediaInfo(m);
                }
                if (f.getSubtitleFsId() != null) {
                    if (TextUtils.equals(m.getFsId(), f.getSubtitleFsId())) {
                        f.fillBaiduWangPanMediaInfoBySubtitle(m);
                    }
                }
            }

            if (TextUtils.equals(f.getFsId(), wantPlayFile.getFsId())) {
                f.setWatching(true);
            }
        }
        // Runs on the filled list before the list is saved.
        GlobalManager.getInstance().getNetDiskFsToCurTime(files);

        // Saves the filled list under NET_DISK_FILE_LIST_KEY; the next screen is started with only
        // fromNetDisk and, for study, the video flag.
        SharedPreferencesUtils.spSaveObject(App.getContext(), "NET_DISK_FILE_LIST_KEY", files);
        // Video and audio open the study screen, whose first argument is true for video; books
        // open the read screen. The fs map is updated only for video and audio.
        if (TextUtils.equals(wantPlayType, Constant.CONTENT_TYPE_BAIDU_VIDEO) || TextUtils.equals(wantPlayType, Constant.CONTENT_TYPE_BAIDU_AUDIO)) {
            GlobalManager.getInstance().updateNetDiskUrlToFsMap(files);
            Bundler.studyActivity(TextUtils.equals(wantPlayType, Constant.CONTENT_TYPE_BAIDU_VIDEO), "百度网盘")
                    .fromNetDisk(true).start(activity());
        } else {
            Bundler.readActivity()
                    .fromNetDisk(true).start(activity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_disk;
    }
}
