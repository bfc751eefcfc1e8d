/*
 * Handles flash-card images: searching images for a word, uploading local images, and creating or
 * updating a card with image URLs. upload sends each file as its own multipart request and zips
 * them, so the view gets one URL list in the same order as the paths. addFlashCard and
 * updateFlashCard report a NullPointerException as success, as CardPresenter's review call does.
 * Every chain ends with bindToDestroyEvent.
 */
package com.welrivel.kids.module.study.presenter.impl;

import android.util.Log;

import com.welrivel.kids.base.presenter.impl.BasePresenter;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.module.study.presenter.ISelectImagePresenter;
import com.welrivel.kids.module.study.view.ISelectImageView;
import com.welrivel.kids.net.model.UploadFile;
import com.welrivel.kids.net.request.AddFlashCardArgs;
import com.welrivel.kids.net.request.UpdateFlashCardArgs;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SelectImagePresenter extends BasePresenter<ISelectImageView> implements ISelectImagePresenter {

    @Override
    public void searchImageForFlashCard(String word) {
        mApi.searchImageForFlashCard(word)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(list -> mView.searchImageForFlashCardSucc(list));
    }

    @Override
    public void upload(String keyword, List<String> paths) {
        List<Observable<UploadFile>> observables = new ArrayList<>();
        // One keyword part is built once and shared by every upload request.
        Map<String, RequestBody> paramMap = new HashMap<>();
        // With a null media type the keyword part is sent as UTF-8 text with no declared
        // Content-Type.
        paramMap.put("keyword", RequestBody.create(null, keyword));

        for (String path : paths) {
            Log.e("kke", "path = " + path);
            File file = new File(path);
            // Each file is sent as generic binary under the form field file with its own name;
            // OkHttp reads the file when the request body is written, not here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Retrofit observables are cold, so nothing is sent until the zipped stream is
            // subscribed.
            Observable<UploadFile> uploadResult = mApi.uploadImageForFlashCard(body, paramMap);
            observables.add(uploadResult);
        }

        // zip emits once, after every upload returns, with results in path order; for paths
        // [a.jpg, b.jpg] objects has length 2 and the view gets [urlA, urlB]. If any upload fails,
        // the whole batch fails and no URL reaches the view. An empty paths list completes without
        // emitting, so uploadSucc is not called.
        Observable.zip(observables, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {
                List<UploadFile> list = new ArrayList<>();
                for (int i = 0; i < objects.length; i++) {
                    UploadFile uploadFile = (UploadFile) objects[i];
                    list.add(uploadFile);
                }
                return list;
            }
        }).compose(RxUtils.applySchedulers())
                .compose(RxUtils.ignoreError(mView))
                .compose(RxUtils.showProgressDialog(mView, ""))
                .compose(bindToDestroyEvent())
                .subscribe(o -> {
                    // Only each uploaded file's URL is kept for the view.
                    List<String> uriList = new ArrayList<>();
                    List<UploadFile> list = (List<UploadFile>) o;
                    for (UploadFile uploadFile : list) {
                        uriList.add(uploadFile.getUrl());
                    }
                    mView.uploadSucc(uriList);
                });
    }

    @Override
    public void addFlashCard(String word, List<String> imagesUrl) {
        AddFlashCardArgs args = new AddFlashCardArgs();
        args.setWord(word);
        args.setImagesUrl(imagesUrl);
        // There is no ignoreError stage, so failures reach the error callback below.
        mApi.addFlashCard(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(r -> {
                    mView.addFlashCardSucc();
                }, throwable -> {
                    // RxJava 2 reports a null item as a NullPointerException, so that error counts
                    // as a successful add; every other error goes to RxUtils.doOnError.
                    if (throwable instanceof NullPointerException) {
                        mView.addFlashCardSucc();
                    } else {
                        RxUtils.doOnError(mView, throwable);
                    }
                });
    }

    @Override
    public void updateFlashCard(int id, List<String> imagesUrl, boolean reset, String word) {
        UpdateFlashCardArgs args = new UpdateFlashCardArgs();
        args.setId(id);
        args.setImagesUrl(imagesUrl);
        args.setReset(reset);
        args.setWord(word);

        // The image list, reset flag and word go to the server in one request.
        mApi.updateFlashCard(args)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.showProgressDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(r -> {
                    mView.updateFlashCardSucc();
                }, throwable -> {
                    // Same handling as addFlashCard: a NullPointerException counts as a successful
                    // update.
                    if (throwable instanceof NullPointerException) {
                        mView.updateFlashCardSucc();
                    } else {
                        RxUtils.doOnError(mView, throwable);
                    }
                });
    }
}
