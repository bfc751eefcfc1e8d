/*
 * Shows a dialog for one FlashCard with its first image, the word, Chinese and English
 * descriptions, and an audio button that plays the card's TTS URL. flashCard arrives through the
 * Bundler calls in initInjector and onRestoreState, and setInfo reads it without a null check. One
 * MediaPlayer is created in initData, reset before each playback, and released in onDestroyView.
 */
package com.welrivel.kids.module.study;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseDialogFragment;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.glide.GlideRoundFitImage;
import com.welrivel.kids.databinding.DialogFragmentTranslateBinding;
import com.welrivel.kids.net.model.FlashCard;

import in.workarounds.bundler.Bundler;

import java.io.IOException;

/**
 * 单词翻译弹窗
 */
public class TranslateDialogFragment extends BaseDialogFragment<DialogFragmentTranslateBinding, IPresenter> {

    /**
     * Must be non-null with a non-null image list when initData runs, because setInfo dereferences
     * both.
     */
    FlashCard flashCard;


    /**
     * Null until initData and again after onDestroyView; startPlayAudio assumes it exists.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_translate;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);

    }

    @Override
    protected void onSaveState(Bundle outState) {
        Bundler.saveState(this, outState);

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        Bundler.restoreState(this, savedInstanceState);

    }

    @Override
    protected void setView() {
        //点击背景阴影的时候关闭
        mBinding.windowBg.setOnClickListener(v -> dismissAllowingStateLoss());
        //点击弹窗内部阻断事件传递
        mBinding.root.setOnClickListener(v->{});
        mBinding.audioBtn.setOnClickListener(v->{
            startPlayAudio();
        });
        // dismissAllowingStateLoss also works after the host has saved its state, where a plain
        // dismiss could throw.
        mBinding.closeBtn.setOnClickListener(v->dismissAllowingStateLoss());
    }

    @Override
    protected void initData() {


        setInfo();
        initMediaPlayer();
    }


    //填充数据
    private void setInfo() {

        // Only the first image is loaded; with an empty list the image view is removed from the
        // layout instead.
        if(flashCard.getImages().size()>0){
            RequestOptions options = new RequestOptions().transform(new GlideRoundFitImage(App.getContext(), 20));
            GlideApp.with(App.getContext()).load(flashCard.getImages().get(0)).apply(options).into(mBinding.image);
        }else {
            mBinding.image.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as missing, so the button is hidden in either
        // case.
        if (TextUtils.isEmpty(flashCard.getTtsUrl())) {
            mBinding.audioBtn.setVisibility(View.GONE);
        }

        mBinding.word.setText(flashCard.getWord());
        mBinding.cnDesc.setText(flashCard.getCnDescription());
        mBinding.enDesc.setText(flashCard.getEnDescription());


        // The placeholder replaces cnDesc only when the TTS URL and both descriptions are null and
        // there are no images; empty strings do not count as missing here, unlike in the audio
        // check.
        if (null==flashCard.getTtsUrl()
                &&null==flashCard.getCnDescription()
                &&null==flashCard.getEnDescription()
                &&flashCard.getImages().size()==0
                ){
            mBinding.cnDesc.setText("暂无翻译数据");
        }

    }

    // initData makes a new player each time the view is created
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //播放初始化
    private void initMediaPlayer(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
    }

    //开始播放
    private void startPlayAudio(){
        // setDataSource only works while the player is idle, so this reset is what lets a second
        // tap load the URL again instead of throwing IllegalStateException.
        stopPlayAudio();
        try {
            mediaPlayer.setDataSource(flashCard.getTtsUrl());
            // prepare is synchronous and returns only once the source is ready to start.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //停止播放
    private void stopPlayAudio(){
        // After stop and reset the player is idle and ready for a new data source; a null player
        // is skipped.
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }catch (Exception e){
                e.printStackTrace();
                // stop throws when the player is idle or in error; reset still returns it to idle
                mediaPlayer.reset();
            }
        }
    }


}
