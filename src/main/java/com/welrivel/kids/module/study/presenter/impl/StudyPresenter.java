/*
 * Handles the study screen's network work. Each method builds a request, sends it through the
 * inherited mApi (or, for media info, the net-disk API), passes it through the same compose
 * transformers plus a destroy-bound one, and reports the result to the IStudyView through a
 * matching ...Succ callback. No state is kept between calls beyond the inherited mApi and mView.
 * Subtitles take two hops: a URL lookup, then a download written to local storage. A study record
 * is opened with startRecord or startRecordByBaidu, and the view receives its id, which is the
 * value endRecord sends back.
 */
package com.welrivel.kids.module.study.presenter.impl;

import android.text.TextUtils;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.util.FileUtils;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.common.util.StorageUtil;
import com.welrivel.kids.module.study.presenter.IStudyPresenter;
import com.welrivel.kids.module.study.view.IStudyView;
import com.welrivel.kids.net.ApiClient;
import com.welrivel.kids.net.model.NetDiskFile;
import com.welrivel.kids.net.request.EndRecordArgs;
import com.welrivel.kids.net.request.GetTrainingListArgs;
import com.welrivel.kids.net.request.StartRecordArgs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class StudyPresenter extends BasePresenter<IStudyView> implements IStudyPresenter {
    @Override
    public void getTrainingList(String contentType) {
        // The content type is the only filter sent, and the returned list goes to the view
        // unchanged.
        GetTrainingListArgs args = new GetTrainingListArgs();
        args.setContentType(contentType);
        mApi.getTrainingList(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(trainingLists -> {
                    mView.getTrainingListSucc(trainingLists);
                });
    }

    @Override
    public void getSubtitle(final int id) {
        // Two requests run in sequence: the first returns a plain-text body, and the second
        // downloads what that text names. Each stage gets its own transformer set, so the lookup
        // and the download are composed the same way.
        mApi.getSubtitle(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .flatMap(new Function<ResponseBody, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(ResponseBody responseBody) throws Exception {
                        // the response body holds the download url of the subtitle file
                        String url = responseBody.string();
                        // An empty body yields Observable.empty(), so the subscriber below never
                        // runs and the view gets no callback.
                        if (!TextUtils.isEmpty(url)) {
                            return mApi.downloadFile(url);
                        }
                        return Observable.empty();
                    }
                })
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(body -> {
                    // The flatMap is typed ObservableSource<?>, which is why the body is cast to
                    // ResponseBody before writing. The storage key is the user-file id as a string
                    // (id 42 gives "42"), and the view is notified only after the write returns.
                    if (body != null) {
                        String filePath = StorageUtil.getSubtitleFilePath(id + "");
                        FileUtils.writeDownloadFileToLocal((ResponseBody) body, filePath);
                        mView.getSubtitleSucc();
                    }
                });
    }

    @Override
    public void getNetDiskSubtitle(NetDiskFile file) {
        // No request is made when the file has no subtitle dlink, and in that case the view gets
        // no callback.
        if (file.getSubtitleDlink() != null) {
            mApi.downloadFile(file.getSubtitleUrl())
                    .compose(RxUtils.applySchedulers())
                    .compose(RxUtils.ignoreError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(body -> {
                        if (body != null) {
                            // The "baidu-" prefix keeps net-disk keys apart from the plain id keys
                            // used by getSubtitle: fsId 123 becomes "baidu-123", never "123".
                            String filePath = StorageUtil.getSubtitleFilePath("baidu-" + file.getFsId());
                            FileUtils.writeDownloadFileToLocal(body, filePath);
                            mView.getSubtitleSucc();
                        }
                    });
        }
    }

    @Override
    public void translate(String word) {
        // translate, getFlashCardByWord and isWordTranslatable share one pipeline shape, including
        // the progress-dialog transformer, and differ only in endpoint and callback.
        mApi.translateWord(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(flashCard -> {
                    mView.translateSucc(flashCard);
                });
    }

    @Override
    public void getFlashCardByWord(String word) {
        mApi.getFlashCardByWord(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(flashCard -> {
                    mView.getFlashCardByWordSucc(flashCard);
                });
    }

    @Override
    public void isWordTranslatable(String word) {
        mApi.isWordTranslatable(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(translatable -> {
                    mView.isWordTranslatableSucc(translatable);
                });
    }

    @Override
    public void startRecord(String resourceContentType, int resourceContentId) {
        StartRecordArgs args = new StartRecordArgs();
        args.setResourceContentType(resourceContentType);
        args.setResourceContentId(resourceContentId);
        // A new session number is created on every call. Here the resource is identified by its
        // type and numeric content id.
        args.setStudySessionNo(KidsUtils.createStudySessionNo(false));

        mApi.startRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(studyRecord -> {
                    // This id is the one endRecord takes later to close the same record.
                    mView.startRecordSucc(studyRecord.getId());
                });
    }

    @Override
    public void startRecordByBaidu(String resourceContentType, String fileName) {
        // This uses the same endpoint as startRecord, but names the resource by file name; the
        // content id is left unset in the args.
        StartRecordArgs args = new StartRecordArgs();
        args.setResourceContentType(resourceContentType);
        args.setFileName(fileName);
        args.setStudySessionNo(KidsUtils.createStudySessionNo(false));

        mApi.startRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(studyRecord -> {
                    mView.startRecordSucc(studyRecord.getId());
                });
    }

    @Override
    public void endRecord(int id, int currentFrameTime) {
        EndRecordArgs args = new EndRecordArgs();
        // currentFrameTime is sent exactly as given, with no unit conversion here.
        args.setId(id);
        args.setCurrentFrameTime(currentFrameTime);
        mApi.endRecord(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(studyRecord -> {
                    mView.endRecordSucc();
                });
    }

    @Override
    public void getMediaInfos(List<NetDiskFile> files) {
        // The token is read once before the request, so a token change during the call does not
        // affect it.
        String token = GlobalManager.getInstance().getNetDiskAccessToken();
        List<Object> fsidList = new ArrayList<>();
        // Each file adds its own fsId, followed by its subtitle fsId when it has one, so a single
        // request covers both media and subtitles. Files 11 (subtitle 12) and 13 (no subtitle)
        // give 11, 12, 13.
        for (NetDiskFile file : files) {
            fsidList.add(file.getFsId());
            if (file.getSubtitleFsId() != null) {
                fsidList.add(file.getSubtitleFsId());
            }
        }
        // The ids are joined into a bracketed, comma-separated string: the example gives
        // "[11,12,13]", and an empty file list sends "[]".
        String fsids = "[" + StringUtils.join(fsidList, ",") + "]";
        ApiClient.getNetDiskApi().getMediaInfos(token, fsids)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(result -> {
                    // Only errno 0 and -6 are handled; any other value leaves the view without a
                    // callback.
                    if (result.getErrno() == 0) {
                        mView.getMediaInfosSucc(result.getList());
                    } else if (result.getErrno() == -6) {
                        // The stored token is cleared before the toast and finishView, so a later
                        // call here reads the cleared token rather than the old one.
                        GlobalManager.getInstance().onUpdateNetDiskAccessToken(null);
                        mView.showToast("网盘token过期，请重新授权");
                        mView.finishView();
                    }
                });
    }
}
