/*
 * Runs a flash-card study session: the presenter loads today's cards and a display config, the
 * screen shows each card's front and optionally its back, and the user's rating is sent back.
 * Control runs in a loop. initData requests the list, and getFlashCardStudyListSucc stores it and
 * calls next. next shows either a card front, which opens a study record, or the finish screen. A
 * rating button calls review, and reviewFlashCardSucc advances curIndex and calls next again. One
 * MediaPlayer is reused for every card and released in onDestroy.
 */
package com.welrivel.kids.module.study;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.util.DisplayUtil;
import com.welrivel.kids.common.util.RxViewUtil;
import com.welrivel.kids.databinding.ActivityCardBinding;
import com.welrivel.kids.module.study.presenter.ICardPresenter;
import com.welrivel.kids.module.study.presenter.impl.CardPresenter;
import com.welrivel.kids.module.study.view.ICardView;
import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.FlashCardConfig;
import com.welrivel.kids.net.model.StudyList;
import com.shizhefei.view.largeimage.BlockImageLoader;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;

public class CardActivity extends BaseActivity<ActivityCardBinding, ICardPresenter> implements ICardView {

    /**
     * Set from the list response; every show method reads its layout flags, so none of them may
     * run before getFlashCardStudyListSucc.
     */
    FlashCardConfig config;
    StudyList studyList;
    /**
     * Position in studyList's flashcards and also the count of cards rated this session; it rises
     * only after the server confirms a review.
     */
    int curIndex = 0;
    /**
     * Cards already read today according to the server, added to curIndex for the progress shown
     * in the title bar.
     */
    int curRead = 0;
    int curTotal = 0;
    /**
     * Set when the front started audio on its own, so showBack does not play it a second time.
     */
    boolean hasAutoPlayAudio;
    MediaPlayer mediaPlayer;
    /**
     * Created once per activity instance; both startRecord and getStudyDuration use it.
     */
    String sessionNo = KidsUtils.createStudySessionNo(true);
    /**
     * Filled by startRecordSucc for the card on screen and passed to endRecord when that card is
     * rated.
     */
    int curRecordId;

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
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected ICardPresenter bindPresenter() {
        return new CardPresenter();
    }

    @Override
    protected void setView() {
        mBinding.checkAnswerBtn.setOnClickListener(v -> {
            showBack();
        });
        mBinding.audioBtn.setOnClickListener(v -> {
            startPlayAudio();
        });
        mBinding.image.setOnClickListener(v -> {
            showLargeImage();
        });
        mBinding.largeIv.setOnClickListener(v -> {
            hideLargeImage();
        });
        RxViewUtil.clicks(mBinding.hardBtn).subscribe(v -> {
            review(Constant.REVIEW_RESULT_DIFFICULT);
        });
        RxViewUtil.clicks(mBinding.normalBtn).subscribe(v -> {
            review(Constant.REVIEW_RESULT_NORMAL);
        });
        RxViewUtil.clicks(mBinding.easyBtn).subscribe(v -> {
            review(Constant.REVIEW_RESULT_EASY);
        });
        initMediaPlayer();
    }

    @Override
    protected void initData() {
        // Pushes the title bar below the status bar; the cast requires the parent to supply margin
        // layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.titleBar.getRoot().getLayoutParams();
        lp.topMargin = getStatusBarHeight();

        mBinding.titleBar.title.setText("闪卡");
        // Everything stays hidden until the list arrives; next() then reveals either the content
        // or the success layout.
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.succLayout.setVisibility(View.GONE);
        mBinding.word.setVisibility(View.INVISIBLE);
        mBinding.audioBtn.setVisibility(View.INVISIBLE);
        mBinding.image.setVisibility(View.INVISIBLE);
        mBinding.cnDesc.setVisibility(View.INVISIBLE);
        mBinding.enDesc.setVisibility(View.INVISIBLE);
        mBinding.checkAnswerBtn.setVisibility(View.INVISIBLE);
        mBinding.reviewLayout.setVisibility(View.GONE);
        mPresenter.getFlashCardStudyList();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer(); //实例化资源
        mediaPlayer.setLooping(false); // 不循环播放
        // prepareAsync in startPlayAudio returns before the stream is ready, so playback starts
        // here once it is.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
    }

    private void showFront() {
        // Visibility follows the config's front flags; the audio button uses GONE rather than
        // INVISIBLE and also needs a TTS URL.
        FlashCard flashcard = studyList.getFlashcards().get(curIndex);
        mBinding.word.setVisibility(config.getLayout().isShowFrontWord() ? View.VISIBLE : View.INVISIBLE);
        mBinding.audioBtn.setVisibility(config.getLayout().isShowFrontTts() && flashcard.getTtsUrl() != null ? View.VISIBLE : View.GONE);
        mBinding.image.setVisibility(config.getLayout().isShowFrontPicture() ? View.VISIBLE : View.INVISIBLE);
        mBinding.cnDesc.setVisibility(config.getLayout().isShowFrontCN() ? View.VISIBLE : View.INVISIBLE);
        mBinding.enDesc.setVisibility(config.getLayout().isShowFrontEN() ? View.VISIBLE : View.INVISIBLE);

        hasAutoPlayAudio = false;
        if (flashcard.getImages().size() > 0) {
            // Picks a random image each time a front is shown: with 3 images, Math.random() * 3
            // lies in [0, 3) and the cast gives 0, 1 or 2. The path is kept for showLargeImage.
            int index = (int) (Math.random() * flashcard.getImages().size());
            curImagePath = flashcard.getImages().get(index);
            GlideApp.with(App.getContext()).load(curImagePath).into(mBinding.image);
        } else {
            // With no images the picture stays hidden even when the config asks for it.
            mBinding.image.setVisibility(View.INVISIBLE);
        }
        mBinding.word.setText(flashcard.getWord());
        mBinding.cnDesc.setText(flashcard.getCnDescription());
        mBinding.enDesc.setText(flashcard.getEnDescription());
        // When no back field is enabled there is nothing to reveal, so the rating buttons appear
        // at once.
        if (!config.getLayout().isShowBackWord() && !config.getLayout().isShowBackTts()
                && !config.getLayout().isShowBackPicture()
                && !config.getLayout().isShowBackCN() && !config.getLayout().isShowBackEN()) { //背面没有信息，直接显示评价
            mBinding.checkAnswerBtn.setVisibility(View.GONE);
            mBinding.reviewLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.checkAnswerBtn.setVisibility(View.VISIBLE);
            mBinding.reviewLayout.setVisibility(View.GONE);
        }
        // Autoplays only if the button ended up visible, which means front TTS is on and a URL
        // exists.
        if (config.getLayout().isAutoPlayTts() && mBinding.audioBtn.getVisibility() == View.VISIBLE) { //可以自动播放音频
            hasAutoPlayAudio = true;
            startPlayAudio();
        }
        // Opens a study record for this card; its id arrives in startRecordSucc.
        mPresenter.startRecord(flashcard.getId(), sessionNo);
    }

    String curImagePath;

    /**
     * Only makes views visible; fields already shown on the front stay shown even when the
     * matching back flag is off.
     */
    private void showBack() {
        FlashCard flashcard = studyList.getFlashcards().get(curIndex);
        if (config.getLayout().isShowBackWord()) {
            mBinding.word.setVisibility(View.VISIBLE);
        }
        if (config.getLayout().isShowBackTts()) {
            if (flashcard.getTtsUrl() != null) {
                mBinding.audioBtn.setVisibility(View.VISIBLE);
            }
        }
        if (config.getLayout().isShowBackPicture()) {
            if (flashcard.getImages().size() > 0) {
                mBinding.image.setVisibility(View.VISIBLE);
            }
        }
        if (config.getLayout().isShowBackCN()) {
            mBinding.cnDesc.setVisibility(View.VISIBLE);
        }
        if (config.getLayout().isShowBackEN()) {
            mBinding.enDesc.setVisibility(View.VISIBLE);
        }

        mBinding.checkAnswerBtn.setVisibility(View.GONE);
        mBinding.reviewLayout.setVisibility(View.VISIBLE);
        // The back autoplays only if the front did not, for example when front TTS is off and back
        // TTS is on.
        if (!hasAutoPlayAudio && config.getLayout().isAutoPlayTts() && mBinding.audioBtn.getVisibility() == View.VISIBLE) { //可以自动播放音频
            startPlayAudio();
        }
    }


    /**
     * setDataSource is allowed only on an idle player, so stop and reset come first, which also
     * cuts off any clip still playing. On IOException the trace is printed and no sound plays.
     */
    private void startPlayAudio() {
        stopPlayAudio();
        try {
            FlashCard flashcard = studyList.getFlashcards().get(curIndex);
            mediaPlayer.setDataSource(flashcard.getTtsUrl());//设置文件路径
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed stop (the player is idle or in error) is logged, and reset still returns it to idle.
     */
    private void stopPlayAudio() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.reset();
            }
        }
    }

    private void showLargeImage() {
        // Downloads the current image to a file, then shows it in the large view and hides the
        // status bar once the file is ready.
        GlideApp.with(this).load(curImagePath).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                mBinding.largeIv.setImage(new FileBitmapDecoderFactory(resource));
                mBinding.largeIv.setVisibility(View.VISIBLE);
                mBinding.largeIv.setOnImageLoadListener(new BlockImageLoader.OnImageLoadListener() {
                    @Override
                    public void onLoadImageSize(int originalWidth, int originalHeight) {
                        int screenWidth = DisplayUtil.getScreenWidthPixel();
                        int screenHeight = DisplayUtil.getScreenHeightPixel();
                        // Image-to-screen ratios per axis; when the image is relatively taller,
                        // the scale becomes rx / ry. For example, a 1080×3840 image on a 1080×1920
                        // screen gives rx 1, ry 2 and scale 0.5. Otherwise setScale is not called.
                        float rx = 1.0f * originalWidth / screenWidth;
                        float ry = 1.0f * originalHeight / screenHeight;
                        if (rx < ry) {
                            float scaleX = rx / ry;
                            mBinding.largeIv.setScale(scaleX);
                        }
                    }

                    @Override
                    public void onLoadFail(Exception e) {

                    }

                    @Override
                    public void onBlockImageLoadFinished() {

                    }
                });
                hideStatusBar(true);
            }
        });
    }

    private void hideLargeImage() {
        mBinding.largeIv.setVisibility(View.GONE);
        hideStatusBar(false);
    }

    /**
     * Sends the rating and closes this card's record; curIndex moves only in reviewFlashCardSucc,
     * so until that response arrives it still points at this card.
     */
    private void review(String performance) {
        FlashCard flashcard = studyList.getFlashcards().get(curIndex);
        mPresenter.reviewFlashCard(flashcard.getId(), performance);
        mPresenter.endRecord(curRecordId);
    }

    private void next() {
        // Ends when today's total is reached: with curRead 3 and curTotal 5, the cards at curIndex
        // 0 and 1 are shown, and curIndex 2 gives 5 ≥ 5, which shows the success screen.
        if (curIndex + curRead >= curTotal) {
            mBinding.succLayout.setVisibility(View.VISIBLE);
            mBinding.contentLayout.setVisibility(View.GONE);
            mPresenter.getStudyDuration(sessionNo);
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.succLayout.setVisibility(View.GONE);
            showFront();
        }
    }

    @Override
    public void getFlashCardStudyListSucc(FlashCardConfig config, StudyList studyList) {
        this.config = config;
        this.studyList = studyList;
        curIndex = 0;
        curRead = studyList.getFlashcardReadToday();
        curTotal = studyList.getFlashcardToday();
        mBinding.titleBar.num.setText((curIndex + curRead) + "/" + curTotal);

        // With no cards today, a toast is shown and the screen closes after 3000 ms without
        // calling next.
        if (studyList.getFlashcardToday() == 0) {
            showToast("宝宝~您来早了,还没有闪卡内容哦");
            mBinding.titleBar.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishView();
                }
            }, 3000);
            return;
        }
        next();
    }

    @Override
    public void reviewFlashCardSucc() {
        // Advances only after the server accepts the rating, then updates the progress and shows
        // the next card or the finish screen.
        curIndex++;
        mBinding.titleBar.num.setText((curIndex + curRead) + "/" + curTotal);
        next();
    }

    @Override
    public void startRecordSucc(int id) {
        curRecordId = id;
    }

    @Override
    public void endRecordSucc() {

    }

    @Override
    public void getStudyDurationSucc(int durationSecond) {
        // Integer division rounds down: 125 seconds shows 2, and anything under 60 shows 0.
        int min = durationSecond / 60;
        mBinding.succText.setText("本次闪卡已学完咯，用时" + min + "分钟");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and resets before release; setting the field to null makes any later stopPlayAudio
        // call skip the player.
        if (mediaPlayer != null) {
            stopPlayAudio();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
