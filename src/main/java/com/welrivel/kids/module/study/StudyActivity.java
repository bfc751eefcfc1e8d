/*
 * Runs a study screen that plays a list of audio or video files and shows each file's subtitle
 * beside the player. The files are either training resources fetched through the presenter or
 * net-disk files read from shared preferences. initData picks the source and loads the list; the
 * load callback picks the start index and calls startPlay, which plays the current entry, requests
 * its subtitle and opens a play record. stopPlay saves the position and closes the record before
 * the index moves. Five layout styles set which of title bar, player, subtitle pane and file list
 * are visible, and subtitle words can be searched, translated or added as flash cards through
 * presenter calls and view callbacks.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnSelectedListItemClickListener;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.selecttexthelper.OnSelectListener;
import com.welrivel.kids.common.ui.selecttexthelper.SelectableTextHelper;
import com.welrivel.kids.common.ui.video.MyAliVideoPlayer;
import com.welrivel.kids.common.util.DisplayUtil;
import com.welrivel.kids.common.util.FileUtils;
import com.welrivel.kids.common.util.RxUtils;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.common.util.StorageUtil;
import com.welrivel.kids.common.util.TimeUtils;
import com.welrivel.kids.common.util.Utils;
import com.welrivel.kids.databinding.ActivityStudyBinding;
import com.welrivel.kids.module.other.IThreeBtnDialogCallback;
import com.welrivel.kids.module.study.binder.StudyFileItemBinder;
import com.welrivel.kids.module.study.binder.StudyNetDiskFileItemBinder;
import com.welrivel.kids.module.study.presenter.IStudyPresenter;
import com.welrivel.kids.module.study.presenter.impl.StudyPresenter;
import com.welrivel.kids.module.study.view.IStudyView;
import com.welrivel.kids.net.model.BaiduWangPanMedia;
import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.NetDiskFile;
import com.welrivel.kids.net.model.Training;

import in.workarounds.bundler.Bundler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 视频播放
 */
public class StudyActivity extends BaseActivity<ActivityStudyBinding, IStudyPresenter>
        implements IStudyView {

    /**
     * Held while the add-word dialog is open so the later confirm or cancel steps can dismiss it;
     * set back to null once it is dismissed or cancelled.
     */
    AddWordDialogFragment addWordDialogFragment;

    String defaultTitle;
    /**
     * Id of the open play record, set by startRecordSucc and passed to endRecord; until the first
     * success it keeps its previous value, starting at 0.
     */
    int curRecordId;
    MyAliVideoPlayer player;
    SelectableTextHelper selectableTextHelper;
    /**
     * isVideo picks video or audio controls and record types. fromSelect tells whether the word
     * being added came from a subtitle long press, which only changes the not-found toast.
     * hasSubtitle is cleared on every startPlay and set from the loaded text in showSubtitle.
     */
    boolean isVideo, fromSelect, hasSubtitle;

    /**
     * Word and existing card id carried across the asynchronous steps of the add-word chain;
     * wantUpdateWordId is -1 when the word has no card yet.
     */
    String wantAddWord;
    int wantUpdateWordId;
    /**
     * needAutoSeek makes the next onPrepare seek to the saved position of the current entry and is
     * cleared after that one seek. touchSeekBarByUser stops player progress updates from moving
     * the bar while it is dragged.
     */
    boolean isReset, needAutoSeek, isAudioRepeat, touchSeekBarByUser, fromNetDisk = false;
    /**
     * curLayoutStyle starts at 0, the style with player, subtitle and file list; preLayoutStyle is
     * the style before the last switch, which the show-player button returns to. curPlayIndex
     * indexes whichever list fromNetDisk selects. Small paddings are for the subtitle text in the
     * 300 dp side pane, big ones for when the subtitle fills the width.
     */
    int curLayoutStyle, preLayoutStyle, subtitleLayoutWidth = DisplayUtil.dp2Px(300), curPlayIndex,
            subtitleBigPaddingH = DisplayUtil.dp2Px(60), subtitleBigPaddingV = DisplayUtil.dp2Px(25),
            subtitleSmallPaddingH = DisplayUtil.dp2Px(37), subtitleSmallPaddingV = DisplayUtil.dp2Px(15);
    /**
     * Time the net-disk list was loaded; stopPlay asks for fresh media info once more than
     * 21600000 ms, that is 6 hours, have passed since then.
     */
    long updateNetDiskResTime = 0;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle state) {
        // Saves the Bundler-managed fields into the state bundle so onRestoreState can put them
        // back after the activity is recreated.
        Bundler.saveState(this, state);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        Bundler.restoreState(this, savedInstanceState);
    }

    /**
     * The StudyPresenter made here answers through the IStudyView callbacks below, such as
     * getTrainingListSucc, getSubtitleSucc and startRecordSucc.
     */
    @Override
    protected IStudyPresenter bindPresenter() {
        return new StudyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study;
    }

    /**
     * One adapter serves both sources: initData binds it to fileList or netDiskfileList, and
     * setView registers a binder for each item class.
     */
    private MultiTypeAdapter fileAdapter = new MultiTypeAdapter();
    private List<Training> fileList = new ArrayList<>();
    private List<NetDiskFile> netDiskfileList = new ArrayList<>();
    /**
     * Pending auto-hide of the player controls; disposed whenever the controls are shown again so
     * an older timer cannot hide them early.
     */
    private Disposable timer;

    /**
     * Layout styles applied by switchLayoutStyle. Styles 1 and 2 hide the title bar and file list
     * and count as full screen for control toggling; style 3 shows only the subtitle, at full
     * width.
     */
    private static final int LAYOUT_STYLE_PLAYER_SUBTITLE_FILE = 0;
    private static final int LAYOUT_STYLE_PLAYER = 1;
    private static final int LAYOUT_STYLE_PLAYER_SUBTITLE = 2;
    private static final int LAYOUT_STYLE_SUBTITLE = 3;
    private static final int LAYOUT_STYLE_PLAYER_FILE = 4;

    @Override
    protected void setView() {
        // Tapping the title bar or most of its buttons first closes the soft keyboard that the
        // keyword field may have opened.
        mBinding.titleBar.getRoot().setOnClickListener(view -> Utils.hideSoftInput(activity()));
        // The switch label alternates between two texts to show which subtitle text is displayed;
        // clicking it reloads the subtitle with show set to true, so the layout stays as it is.
        mBinding.titleBar.langSwitch.setOnCheckedChangeListener(
                (button, isChecked) -> mBinding.titleBar.langSwitch.setText(isChecked ? "原文" : "英文"));
        mBinding.titleBar.langSwitch.setOnClickListener(view -> {
            Utils.hideSoftInput(activity());
            showSubtitle(true);
        });
        mBinding.titleBar.preWordBtn.setOnClickListener(view -> {
            Utils.hideSoftInput(activity());
            selectableTextHelper.highLightPre();
        });
        mBinding.titleBar.nextWordBtn.setOnClickListener(view -> {
            Utils.hideSoftInput(activity());
            selectableTextHelper.highLightNext();
        });
        // Each change to the keyword runs a fresh search over the subtitle; results come back
        // through onTextSearch, which updates the match counter. The null check covers the time
        // before any subtitle has been loaded.
        mBinding.titleBar.keywordEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String keyword = mBinding.titleBar.keywordEt.getText().toString();
                        if (null != selectableTextHelper) {
                            selectableTextHelper.search(keyword);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );
        // The add-word dialog starts the word chain: a confirmed word goes to judgeWordOK as a
        // typed word, and cancel only drops the reference.
        mBinding.titleBar.addBtn.setOnClickListener(view -> {
            Utils.hideSoftInput(activity());
            addWordDialogFragment =
                    Bundler.addWordDialogFragment().create()
                            .setCallback(new IAddWordDialogCallback() {
                                @Override
                                public void ok(String word) {
                                    fromSelect = false;
                                    judgeWordOK(word);
                                }

                                @Override
                                public void cancel() {
                                    addWordDialogFragment = null;
                                }
                            });
            addWordDialogFragment.show(getSupportFragmentManager(), "add_card");
        });
        // Returns to the style shown before the subtitle-only view, since entering that view
        // stores the earlier style in preLayoutStyle.
        mBinding.showPlayerBtn.setOnClickListener(view -> switchLayoutStyle(preLayoutStyle));
        // Adds the subtitle pane to the current view: the plain full-screen player becomes player
        // plus subtitle, any other style becomes the style with all three panes.
        mBinding.showSubtitleBtn.setOnClickListener(
                view -> {
                    if (curLayoutStyle == LAYOUT_STYLE_PLAYER) {
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER_SUBTITLE);
                    } else {
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER_SUBTITLE_FILE);
                    }
                });
        mBinding.hidePlayerBtn.setOnClickListener(view -> switchLayoutStyle(LAYOUT_STYLE_SUBTITLE));
        // Removes the subtitle pane, staying in full screen when already there and otherwise going
        // to player plus file list.
        mBinding.hideSubtitleBtn.setOnClickListener(
                view -> {
                    if (curLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE) {
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER);
                    } else {
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER_FILE);
                    }
                });
        // Touches on the controls restart the 4 second auto-hide, but only in the full-screen
        // styles.
        mBinding.playerView.controlLayout.setOnClickListener(
                view -> keepShowControllerWhenFullScreen());
        mBinding.playerView.playBtn.setOnClickListener(
                view -> {
                    keepShowControllerWhenFullScreen();
                    playOrPause();
                });
        mBinding.playerView.preBtn.setOnClickListener(view -> playPre());
        mBinding.playerView.nextBtn.setOnClickListener(view -> playNext(false));
        // Repeat exists only for audio; initData hides this button for video.
        mBinding.playerView.repeatBtn.setOnClickListener(view -> setAudioRepeat(!isAudioRepeat));
        // Leaving full screen from style 1 or 2 goes to the matching style with the file list,
        // shows the controls without auto-hide and shows the status bar; from any other style it
        // enters the plain full-screen player with auto-hiding controls and a hidden status bar.
        mBinding.playerView.fullScreenBtn.setOnClickListener(
                (view) -> {
                    if (curLayoutStyle == LAYOUT_STYLE_PLAYER) {
                        showController(false);
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER_FILE);
                        hideStatusBar(false);
                    } else if (curLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE) {
                        showController(false);
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER_SUBTITLE_FILE);
                        hideStatusBar(false);
                    } else {
                        showController(true);
                        switchLayoutStyle(LAYOUT_STYLE_PLAYER);
                        hideStatusBar(true);
                    }
                });
        mBinding.playerView.getRoot().setOnClickListener(view -> toggleControllerWhenFullScreen());
        // While the user drags, onInfo leaves the bar alone; the seek happens once, on release,
        // with the bar's final progress.
        mBinding.playerView.progressBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        touchSeekBarByUser = true;
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        player.seekToProgress(progress);
                        touchSeekBarByUser = false;
                    }
                });

        // Each binder gets the listener for its item type, which serves both for clicks and for
        // asking whether an item is the one playing.
        fileAdapter.register(Training.class, new StudyFileItemBinder(onFileListItemClickListener));
        fileAdapter.register(NetDiskFile.class, new StudyNetDiskFileItemBinder(onNetDiskFileListItemClickListener));
        mBinding.fileList.setLayoutManager(new LinearLayoutManager(activity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.fileList.setAdapter(fileAdapter);
    }

    /**
     * Runs after setView: pushes the title bar below the status bar, binds the player, sets up
     * audio or video controls, binds the adapter to the right list and starts loading it. All
     * three panes start hidden and appear only when startPlay applies a layout, so an empty list
     * leaves them hidden.
     */
    @Override
    protected void initData() {
        ((ViewGroup.MarginLayoutParams) mBinding.titleBar.getRoot().getLayoutParams()).topMargin = getStatusBarHeight();
        mBinding.titleBar.title.setText(defaultTitle);
        // Lets the subtitle TextView scroll its own text.
        mBinding.subtitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        player = mBinding.playerView.videoPlayer;
        player.setPlayInfoListener(onPlayInfoListener);
        // Video hides the audio cover area and repeat button; audio hides the video surface and
        // full-screen button and restores the saved repeat choice.
        if (isVideo) {
            mBinding.playerView.audioViewLayout.setVisibility(View.GONE);
            mBinding.playerView.repeatBtn.setVisibility(View.GONE);
        } else {
            GlideApp.with(App.getContext())
                    .load(R.drawable.audio_default_big_cover)
                    .circleCrop()
                    .into(mBinding.playerView.cover);
            mBinding.playerView.fullScreenBtn.setVisibility(View.GONE);
            mBinding.playerView.videoPlayer.setVisibility(View.GONE);
            isAudioRepeat = SharedPreferencesUtils.spLoadBoolean(activity(), "AUDIO_REPEAT_KEY");
            // Applies the loaded value to the button icon and the player, and writes the same
            // value back to preferences.
            setAudioRepeat(isAudioRepeat);
        }

        // Net-disk files are read from local storage right away; training files arrive later in
        // getTrainingListSucc.
        if (fromNetDisk) {
            fileAdapter.setItems(netDiskfileList);
            loadNetDiskFileList();
        } else {
            fileAdapter.setItems(fileList);
            mPresenter.getTrainingList(isVideo ? Constant.CONTENT_TYPE_VIDEO : Constant.CONTENT_TYPE_AUDIO);
        }

        mBinding.playerLayout.setVisibility(View.GONE);
        mBinding.subtitleLayout.setVisibility(View.GONE);
        mBinding.fileList.setVisibility(View.GONE);
    }

    /**
     * Records the old style in preLayoutStyle, then sets the visibility of every pane and toggle
     * button for the new one. Calling it with the current style makes preLayoutStyle equal to it,
     * which is what startPlay does. In style 0 the subtitle pane appears only when hasSubtitle is
     * true, while styles 2 and 3 show it regardless. An unknown value changes only the two style
     * fields.
     */
    private void switchLayoutStyle(int whichLayout) {
        preLayoutStyle = curLayoutStyle;
        curLayoutStyle = whichLayout;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.subtitleLayout.getLayoutParams();
        switch (curLayoutStyle) {
            case LAYOUT_STYLE_PLAYER_SUBTITLE_FILE:
                mBinding.titleBar.getRoot().setVisibility(View.VISIBLE);
                mBinding.playerLayout.setVisibility(View.VISIBLE);
                mBinding.fileList.setVisibility(View.VISIBLE);
                mBinding.subtitle.setPadding(subtitleSmallPaddingH, subtitleSmallPaddingV,
                        subtitleSmallPaddingH, subtitleSmallPaddingV);
                mBinding.showPlayerBtn.setVisibility(View.GONE);
                mBinding.showSubtitleBtn.setVisibility(View.GONE);
                mBinding.hidePlayerBtn.setVisibility(View.VISIBLE);
                mBinding.hideSubtitleBtn.setVisibility(View.VISIBLE);
                // Width goes back to the 300 dp side width, since style 3 replaces it with the
                // full width.
                if (hasSubtitle) {
                    mBinding.subtitleLayout.setVisibility(View.VISIBLE);
                    lp.width = subtitleLayoutWidth;
                    mBinding.subtitleLayout.setLayoutParams(lp);
                } else {
                    mBinding.subtitleLayout.setVisibility(View.GONE);
                }
                break;
            case LAYOUT_STYLE_PLAYER_SUBTITLE:
                mBinding.titleBar.getRoot().setVisibility(View.GONE);
                mBinding.playerLayout.setVisibility(View.VISIBLE);
                mBinding.subtitleLayout.setVisibility(View.VISIBLE);
                mBinding.fileList.setVisibility(View.GONE);
                mBinding.showPlayerBtn.setVisibility(View.GONE);
                mBinding.showSubtitleBtn.setVisibility(View.GONE);
                mBinding.hidePlayerBtn.setVisibility(View.VISIBLE);
                mBinding.hideSubtitleBtn.setVisibility(View.VISIBLE);
                lp.width = subtitleLayoutWidth;
                mBinding.subtitleLayout.setLayoutParams(lp);
                mBinding.subtitle.setPadding(subtitleSmallPaddingH, subtitleSmallPaddingV,
                        subtitleSmallPaddingH, subtitleSmallPaddingV);
                break;
            case LAYOUT_STYLE_SUBTITLE:
                // Coming from player plus subtitle, the title bar stays hidden as in that
                // full-screen style; from any other style it is shown.
                mBinding.titleBar.getRoot().setVisibility((preLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE ? View.GONE : View.VISIBLE));
                mBinding.playerLayout.setVisibility(View.GONE);
                mBinding.subtitleLayout.setVisibility(View.VISIBLE);
                mBinding.fileList.setVisibility(View.GONE);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mBinding.subtitleLayout.setLayoutParams(lp);
                mBinding.subtitle.setPadding(subtitleBigPaddingH, subtitleBigPaddingV,
                        subtitleBigPaddingH, subtitleBigPaddingV);
                mBinding.showPlayerBtn.setVisibility(View.VISIBLE);
                mBinding.showSubtitleBtn.setVisibility(View.GONE);
                mBinding.hidePlayerBtn.setVisibility(View.GONE);
                mBinding.hideSubtitleBtn.setVisibility(View.GONE);
                break;
            case LAYOUT_STYLE_PLAYER_FILE:
                mBinding.titleBar.getRoot().setVisibility(View.VISIBLE);
                mBinding.playerLayout.setVisibility(View.VISIBLE);
                mBinding.subtitleLayout.setVisibility(View.GONE);
                mBinding.fileList.setVisibility(View.VISIBLE);
                mBinding.showPlayerBtn.setVisibility(View.GONE);
                mBinding.showSubtitleBtn.setVisibility(View.GONE);
                mBinding.hidePlayerBtn.setVisibility(View.GONE);
                mBinding.hideSubtitleBtn.setVisibility(View.GONE);
                // The show-subtitle toggle appears only when a subtitle is loaded; the subtitle
                // pane itself stays hidden in this style either way.
                if (hasSubtitle) {
                    mBinding.showSubtitleBtn.setVisibility(View.VISIBLE);
                } else {
                    mBinding.subtitleLayout.setVisibility(View.GONE);
                }
                break;
            case LAYOUT_STYLE_PLAYER:
                mBinding.titleBar.getRoot().setVisibility(View.GONE);
                mBinding.playerLayout.setVisibility(View.VISIBLE);
                mBinding.subtitleLayout.setVisibility(View.GONE);
                mBinding.fileList.setVisibility(View.GONE);
                mBinding.showPlayerBtn.setVisibility(View.GONE);
                mBinding.showSubtitleBtn.setVisibility(View.GONE);
                mBinding.hidePlayerBtn.setVisibility(View.GONE);
                mBinding.hideSubtitleBtn.setVisibility(View.GONE);
                if (hasSubtitle) {
                    mBinding.showSubtitleBtn.setVisibility(View.VISIBLE);
                } else {
                    mBinding.subtitleLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Saves the choice in shared preferences so the next audio session starts with it, swaps the
     * button icon and passes it to the player; onComplete reads isAudioRepeat to decide whether to
     * move on.
     */
    private void setAudioRepeat(boolean repeat) {
        isAudioRepeat = repeat;
        SharedPreferencesUtils.spSaveBoolean(activity(), "AUDIO_REPEAT_KEY", isAudioRepeat);
        mBinding.playerView.repeatBtn.setImageResource(
                isAudioRepeat ? R.drawable.repeat_one_btn_svg : R.drawable.repeat_btn_svg);
        player.setRepeat(isAudioRepeat);
    }

    /**
     * Selection and clicks for training items compare resource ids, not positions, so the click
     * handler first finds the item's index in fileList.
     */
    private OnSelectedListItemClickListener onFileListItemClickListener =
            new OnSelectedListItemClickListener() {
                @Override
                public boolean isItemSelected(Object vo) {
                    Training file = (Training) vo;
                    // Compares against the entry at curPlayIndex, so curPlayIndex must be a valid
                    // index in fileList whenever the adapter asks.
                    return file.getId() == fileList.get(curPlayIndex).getId();
                }

                @Override
                public void onItemClick(Object vo) {
                    Training file = (Training) vo;
                    for (int i = 0; i < fileList.size(); i++) {
                        if (fileList.get(i).getId() == file.getId()) {
                            // Clicking the entry already playing does nothing. Otherwise the old
                            // entry is stopped and its record closed first, then both rows are
                            // redrawn with the selection payload and the new one starts.
                            if (curPlayIndex != i) {
                                stopPlay(false);
                                int start = curPlayIndex;
                                curPlayIndex = i;
                                fileAdapter.notifyItemChanged(start, "PAYLOAD_SELECTED");
                                fileAdapter.notifyItemChanged(curPlayIndex, "PAYLOAD_SELECTED");
                                startPlay();
                            }
                            return;
                        }
                    }
                }
            };

    /**
     * Same flow as the training listener, but items are matched on their net-disk fsId.
     */
    private OnSelectedListItemClickListener onNetDiskFileListItemClickListener =
            new OnSelectedListItemClickListener() {
                @Override
                public boolean isItemSelected(Object vo) {
                    NetDiskFile file = (NetDiskFile) vo;
                    return file.getFsId() == netDiskfileList.get(curPlayIndex).getFsId();
                }

                @Override
                public void onItemClick(Object vo) {
                    NetDiskFile file = (NetDiskFile) vo;
                    for (int i = 0; i < netDiskfileList.size(); i++) {
                        if (netDiskfileList.get(i).getFsId() == file.getFsId()) {
                            if (curPlayIndex != i) {
                                stopPlay(false);
                                int start = curPlayIndex;
                                curPlayIndex = i;
                                fileAdapter.notifyItemChanged(start, "PAYLOAD_SELECTED");
                                fileAdapter.notifyItemChanged(curPlayIndex, "PAYLOAD_SELECTED");
                                startPlay();
                            }
                            return;
                        }
                    }
                }
            };

    /**
     * Plays the entry at curPlayIndex from the list fromNetDisk selects, asks the presenter for
     * its subtitle and opens a play record. With both lists empty it returns without changing
     * anything.
     */
    private void startPlay() {
        if (fileList.size() == 0 && netDiskfileList.size() == 0) {
            return;
        }
        // hasSubtitle is cleared below until the new subtitle arrives, so styles 2 and 3, which
        // always show the subtitle pane, are swapped for the plain full-screen player or the
        // three-pane style, which shows the pane only when hasSubtitle is set.
        if (curLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE) {
            curLayoutStyle = LAYOUT_STYLE_PLAYER;
        } else if (curLayoutStyle == LAYOUT_STYLE_SUBTITLE) {
            curLayoutStyle = LAYOUT_STYLE_PLAYER_SUBTITLE_FILE;
        }
        if (fromNetDisk) {
            NetDiskFile netDiskFile = netDiskfileList.get(curPlayIndex);
            //设置播放源
            mBinding.titleBar.title.setText(netDiskFile.getFileName());
            // For audio, repeat is handed to the player again after the new source starts.
            player.play(netDiskFile.getPlayUrl());
            if (!isVideo) {
                player.setRepeat(isAudioRepeat);
            }
            //展示字幕
            mPresenter.getNetDiskSubtitle(netDiskFile);
            // Net-disk plays are recorded by full file name with the net-disk content types.
            startRecordByBaidu(netDiskFile.getFullFileName());
        } else {
            Training training = fileList.get(curPlayIndex);
            //设置播放源
            mBinding.titleBar.title.setText(training.getClientUserResourceFile().getFileName());
            player.play(training.getClientUserResourceFile().getOssPath());
            if (!isVideo) {
                player.setRepeat(isAudioRepeat);
            }
            //展示字幕
            mPresenter.getSubtitle(training.getClientUserResourceFile().getId());
            //播放记录
            startRecord(training.getClientUserResourceFile().getId());
        }
        // Clears subtitle state left from the previous entry: function bar, search field, language
        // switch and text. getSubtitleSucc later calls showSubtitle, which sets hasSubtitle again
        // and reapplies the layout.
        hasSubtitle = false;
        mBinding.titleBar.subtitleFunctionLayout.setVisibility(View.GONE);
        mBinding.titleBar.keywordEt.setText("");
        mBinding.titleBar.langSwitch.setChecked(false);
        mBinding.subtitle.setText("");
        //展示指定layout
        switchLayoutStyle(curLayoutStyle);
    }

    /**
     * Saves where the current entry stopped, closes its play record, redraws its row with the
     * position payload and stops the player. autoStop is true when playback ended by itself: then
     * the saved and recorded time is 0, so the entry starts over next time; otherwise it is the
     * position in whole seconds, for example 65400 ms gives 65.
     */
    private void stopPlay(boolean autoStop) {
        if (fileList.size() == 0 && netDiskfileList.size() == 0) {
            return;
        }
        if (fromNetDisk) {
            NetDiskFile netDiskFile = netDiskfileList.get(curPlayIndex);
            // The millisecond position set here is overwritten below by endTime in seconds, the
            // unit onPrepare multiplies by 1000 when it seeks back.
            netDiskFile.setCurrentFrameTime(player.getCurPosition());
            int endTime = autoStop ? 0 : player.getCurPosition() / 1000;
            endRecord(endTime);
            netDiskFile.setCurrentFrameTime(endTime);
        } else {
            Training training = fileList.get(curPlayIndex);
            training.setCurrentFrameTime(player.getCurPosition());
            int endTime = autoStop ? 0 : player.getCurPosition() / 1000;
            endRecord(endTime);
            training.setCurrentFrameTime(endTime);
        }
        fileAdapter.notifyItemChanged(curPlayIndex, "PAYLOAD_POSITION");
        player.stop();

        // For net-disk files, media info older than 6 hours is requested again for the whole list;
        // the answer arrives in getMediaInfosSucc.
        if (fromNetDisk
                && (System.currentTimeMillis() - updateNetDiskResTime) > 21600000L) {
            mPresenter.getMediaInfos(netDiskfileList);
        }
    }

    /**
     * Steps back one entry and wraps from the first to the last: with 5 files, index 0 becomes 4.
     * The old entry is stopped before the index changes, since stopPlay works on curPlayIndex.
     */
    private void playPre() {
        stopPlay(false);
        int start = curPlayIndex;
        curPlayIndex--;
        if (curPlayIndex < 0) {
            curPlayIndex = (fromNetDisk ? netDiskfileList.size() : fileList.size()) - 1;
        }
        fileAdapter.notifyItemChanged(start, "PAYLOAD_SELECTED");
        fileAdapter.notifyItemChanged(curPlayIndex, "PAYLOAD_SELECTED");
        startPlay();
    }

    /**
     * Steps forward and wraps to 0 past the end, so with 5 files index 4 becomes 0. autoStop is
     * passed to stopPlay and is true only when called from onComplete.
     */
    private void playNext(boolean autoStop) {
        Log.e("kke", "playNext " + autoStop);
        stopPlay(autoStop);
        int start = curPlayIndex;
        curPlayIndex++;
        int videoCount = fromNetDisk ? netDiskfileList.size() : fileList.size();
        if (curPlayIndex > videoCount - 1) {
            curPlayIndex = 0;
        }
        fileAdapter.notifyItemChanged(start, "PAYLOAD_SELECTED");
        fileAdapter.notifyItemChanged(curPlayIndex, "PAYLOAD_SELECTED");
        startPlay();
    }

    /**
     * Keeps play records in step with the play state: resuming opens a new record for the current
     * entry, pausing closes the open one with the current position in seconds, and a null result
     * from the player starts or ends no record.
     */
    private void playOrPause() {
        Boolean play = player.playOrPause();
        if (play != null) {
            if (play) {
                if (fromNetDisk) {
                    startRecordByBaidu(netDiskfileList.get(curPlayIndex).getFullFileName());
                } else {
                    startRecord(fileList.get(curPlayIndex).getClientUserResourceFile().getId());
                }
            } else {
                endRecord(player.getCurPosition() / 1000);
            }
        }
    }

    /**
     * The content type follows isVideo; the new record id comes back in startRecordSucc.
     */
    private void startRecord(int resourceId) {
        String type = isVideo ? Constant.CONTENT_TYPE_VIDEO : Constant.CONTENT_TYPE_AUDIO;
        mPresenter.startRecord(type, resourceId);
    }

    private void startRecordByBaidu(String fullFileName) {
        String type = isVideo ? Constant.CONTENT_TYPE_BAIDU_VIDEO : Constant.CONTENT_TYPE_BAIDU_AUDIO;
        mPresenter.startRecordByBaidu(type, fullFileName);
    }

    @Override
    public void startRecordSucc(int curRecordId) {
        this.curRecordId = curRecordId;
    }

    /**
     * Uses curRecordId from the last startRecordSucc, so the record opened by startPlay or
     * playOrPause is closed here with recordTime in seconds.
     */
    private void endRecord(int recordTime) {
        mPresenter.endRecord(curRecordId, recordTime);
    }

    @Override
    public void endRecordSucc() {
    }

    /**
     * Reads the current entry's subtitle from local storage, keyed by "baidu-" plus the fsId for
     * net-disk files or by the resource id otherwise. With the language switch off, only the text
     * returned by KidsUtils.getEngSubtitle is kept. An empty file leaves the view and hasSubtitle
     * untouched. show is false after a subtitle load, which reapplies the layout so the pane can
     * appear; the language switch passes true and leaves the layout as it is.
     */
    private void showSubtitle(boolean show) {
        String fileId = fromNetDisk
                ? "baidu-" + netDiskfileList.get(curPlayIndex).getFsId()
                : "" + fileList.get(curPlayIndex).getClientUserResourceFile().getId();
        String subtitle = FileUtils.readFileContent(StorageUtil.getSubtitleFilePath(fileId));
        if (!TextUtils.isEmpty(subtitle)) {
            mBinding.titleBar.subtitleFunctionLayout.setVisibility(View.VISIBLE);
            if (!mBinding.titleBar.langSwitch.isChecked()) {
                subtitle = KidsUtils.getEngSubtitle(subtitle);
            }
            hasSubtitle = subtitle.length() > 0;
            if (!show) {
                switchLayoutStyle(curLayoutStyle);
            }
            mBinding.subtitle.setText(subtitle);
            // A new selection helper is built for each loaded text, replacing the one that search
            // and word navigation use.
            selectableTextHelper = new SelectableTextHelper.Builder(mBinding.subtitle)
                    .setSelectedColor(ContextCompat.getColor(activity(), R.color.colorPrimary))
                    .build();
            selectableTextHelper.setSelectListener(new OnSelectListener() {
                // A tap sends the tapped text for translation; the card comes back in
                // translateSucc and opens in a dialog.
                @Override
                public void onTextClick(CharSequence text) {
                    Log.v("kke", "subtitle onTextClick = " + text);
                    mPresenter.translate(text.toString());
                }

                // A long press adds the text as a word, marking it as selected so a failed lookup
                // asks the user to select again rather than type again.
                @Override
                public void onTextLongClick(CharSequence text) {
                    Log.v("kke", "subtitle onTextLongClick = " + text);
                    fromSelect = true;
                    judgeWordOK(text.toString());
                }

                // index is zero-based, so the first of 3 matches shows 1/3; no matches show 0/0.
                @Override
                public void onTextSearch(int index, int allFind) {
                    if (allFind == 0) {
                        mBinding.titleBar.wordsNum.setText("0/0");
                    } else {
                        mBinding.titleBar.wordsNum.setText((index + 1) + "/" + allFind);
                    }
                }
            });
        }
    }

    /**
     * Entry to the add-word chain for both typed and selected words: stores the word, then asks
     * whether a flash card already exists; the answer arrives in getFlashCardByWordSucc.
     */
    final void judgeWordOK(String word) {
        wantAddWord = word;
        mPresenter.getFlashCardByWord(word);
    }

    @Override
    public void getSubtitleSucc() {
        showSubtitle(false);
    }

    @Override
    public void translateSucc(FlashCard card) {
        Bundler.translateDialogFragment(card)
                .create().show(getSupportFragmentManager(), "translate");
    }

    /**
     * A null card or an id of 0 or less means the word is new: wantUpdateWordId becomes -1,
     * isReset keeps its earlier value and the translatability check is posted to the title bar's
     * queue. For a known word a three-button dialog offers to reset the card or keep its progress,
     * setting isReset before the same check; its cancel closes the add-word dialog too.
     */
    @Override
    public void getFlashCardByWordSucc(FlashCard flashCard) {
        if (null == flashCard || flashCard.getId() <= 0) {
            wantUpdateWordId = -1;
            mBinding.titleBar.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.isWordTranslatable(wantAddWord);
                }
            });
        } else {
            wantUpdateWordId = flashCard.getId();
            Bundler.threeBtnDialogFragment("单词已在词库中!重置则将单词设置为新单词,覆盖则保留原有学习进度.")
                    .middleBtnText("重置")
                    .okBtnText("覆盖")
                    .create().setCallback(new IThreeBtnDialogCallback() {
                @Override
                public void ok() {
                    isReset = false;
                    mPresenter.isWordTranslatable(wantAddWord);
                }

                @Override
                public void middle() {
                    isReset = true;
                    mPresenter.isWordTranslatable(wantAddWord);
                }

                @Override
                public void cancel() {
                    if (null != addWordDialogFragment) {
                        addWordDialogFragment.dismissAllowingStateLoss();
                        addWordDialogFragment = null;
                    }
                }
            }).show(activity().getSupportFragmentManager(), "has_word");
        }
    }

    /**
     * A translatable word opens the image picker with the word, the card id and the reset choice,
     * and closes the add-word dialog. Otherwise a toast asks for a new selection or a new entry
     * depending on fromSelect, and the add-word dialog stays open.
     */
    @Override
    public void isWordTranslatableSucc(boolean isTranslatable) {
        if (isTranslatable) {
            Bundler.selectImageDialogFragment(wantAddWord, wantUpdateWordId, isReset)
                    .create().show(activity().getSupportFragmentManager(), "select_image");
            if (null != addWordDialogFragment) {
                addWordDialogFragment.dismissAllowingStateLoss();
                addWordDialogFragment = null;
            }
        } else {
            showToast(fromSelect ? "查询不到该单词，请重新选择" : "查询不到该单词，请重新输入");
        }
    }

    /**
     * Player callbacks drive the time labels, seek bar and play button, perform the one-off seek
     * to the saved position, and advance the list when a file ends.
     */
    private MyAliVideoPlayer.PlayInfoListener onPlayInfoListener =
            new MyAliVideoPlayer.PlayInfoListener() {
                @Override
                public void onInfo(int curTime, int progress) {
                    mBinding.playerView.curTime.setText(TimeUtils.getDurationFormat(curTime));
                    if (!touchSeekBarByUser) {
                        mBinding.playerView.progressBar.setProgress(progress);
                    }
                }

                @Override
                public void onState(int state) {
                    // Only state 3 shows the pause icon; every other state shows the play icon.
                    if (state == 3) {
                        mBinding.playerView.playBtn.setImageResource(R.drawable.pause_btn_svg);
                    } else {
                        mBinding.playerView.playBtn.setImageResource(R.drawable.play_btn_svg);
                    }
                }

                @Override
                public void onPrepare(long duration) {
                    mBinding.playerView.totalTime.setText(TimeUtils.getDurationFormat((int) duration));
                    // Runs once per flagged entry: the saved position is in seconds, so 65 seeks
                    // to 65000 ms. needAutoSeek is set only when the loaded list has an entry
                    // marked as watching.
                    if (needAutoSeek) {
                        needAutoSeek = false;
                        int currentFrameTime = fromNetDisk ? netDiskfileList.get(curPlayIndex).getCurrentFrameTime() : fileList.get(curPlayIndex).getCurrentFrameTime();
                        player.seek(currentFrameTime * 1000);
                    }
                }

                @Override
                public void onComplete() {
                    // Video always moves on; audio moves on only with repeat off and otherwise
                    // stays on the same entry.
                    if (isVideo || !isAudioRepeat) {
                        playNext(true);
                    }
                }
            };

    /**
     * Only the full-screen styles 1 and 2 toggle the controls on a tap; other styles leave them as
     * they are.
     */
    private void toggleControllerWhenFullScreen() {
        if (curLayoutStyle == LAYOUT_STYLE_PLAYER || curLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE) {
            if (mBinding.playerView.controlLayout.getVisibility() == View.VISIBLE) {
                hideController();
            } else {
                showController(true);
            }
        }
    }

    /**
     * Cancels any pending hide first, then shows the controls; with autoHide a new 4 second timer
     * hides them, bound to the activity lifecycle so it is dropped when that lifecycle ends.
     */
    private void showController(boolean autoHide) {
        if (null != timer && !timer.isDisposed()) {
            timer.dispose();
        }
        mBinding.playerView.controlLayout.setVisibility(View.VISIBLE);
        if (autoHide) {
            timer =
                    Observable.timer(4, TimeUnit.SECONDS)
                            .compose(RxUtils.applySchedulers())
                            .compose(bindToLifecycle())
                            .subscribe(tick -> hideController());
        }
    }

    private void hideController() {
        mBinding.playerView.controlLayout.setVisibility(View.GONE);
    }

    private void keepShowControllerWhenFullScreen() {
        if (curLayoutStyle == LAYOUT_STYLE_PLAYER || curLayoutStyle == LAYOUT_STYLE_PLAYER_SUBTITLE) {
            showController(true);
        }
    }

    /**
     * Reads the list stored under NET_DISK_FILE_LIST_KEY and removes the key at once, so the
     * stored list serves this screen only once. The load time starts the 6 hour refresh window
     * checked in stopPlay.
     */
    private void loadNetDiskFileList() {
        ArrayList<NetDiskFile> array = (ArrayList) SharedPreferencesUtils.spLoadObject(this, "NET_DISK_FILE_LIST_KEY");
        SharedPreferencesUtils.spRemove(this, "NET_DISK_FILE_LIST_KEY");
        updateNetDiskResTime = System.currentTimeMillis();
        // With no files, or no list left to read, the toast stays for 3 seconds before the screen
        // closes. The panes stay hidden because startPlay is never reached.
        if (array == null || array.size() == 0) {
            showToast("当前未有播放文件，不可观看");
            mBinding.titleBar.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishView();
                }
            }, 3000);
            return;
        }
        // The first entry marked as watching becomes the start index and gets its saved position
        // restored; without one, playback starts at index 0.
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isWatching()) {
                curPlayIndex = i;
                needAutoSeek = true;
                break;
            }
        }
        // addAll fills the same list object the adapter was given in initData, so
        // notifyDataSetChanged shows the new entries. Playback then starts 100 ms later on the
        // main thread rather than at once.
        netDiskfileList.addAll(array);
        fileAdapter.notifyDataSetChanged();
        //延迟100毫秒后在主线程开始播放
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> startPlay());
    }

    /**
     * Same start logic as the net-disk load, but playback starts at once. An empty result shows a
     * toast and closes the screen after 3 seconds, with the panes still hidden.
     */
    @Override
    public void getTrainingListSucc(List<Training> trainings) {
        if (trainings.size() == 0) {
            showToast("当前未有播放文件，不可观看");
            mBinding.titleBar.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishView();
                }
            }, 3000);
            return;
        }
        for (int i = 0; i < trainings.size(); i++) {
            if (trainings.get(i).isWatching()) {
                curPlayIndex = i;
                needAutoSeek = true;
                break;
            }
        }
        // addAll keeps the list object bound to the adapter, which notifyDataSetChanged relies on.
        fileList.addAll(trainings);
        fileAdapter.notifyDataSetChanged();
        startPlay();
    }

    /**
     * Matches each net-disk file with the returned media by fsId, filling playback info from the
     * entry with the file's fsId and subtitle info from the entry with its subtitle fsId, when it
     * has one. Each file is compared with every media entry. The refreshed list is then passed to
     * GlobalManager.
     */
    @Override
    public void getMediaInfosSucc(List<BaiduWangPanMedia> mediaList) {
        for (NetDiskFile file : netDiskfileList) {
            for (BaiduWangPanMedia media : mediaList) {
                if (TextUtils.equals(media.getFsId(), file.getFsId())) {
                    file.fillBaiduWangPanMediaInfo(media);
                }
                if (null != file.getSubtitleFsId() && TextUtils.equals(media.getFsId(), file.getSubtitleFsId())) {
                    file.fillBaiduWangPanMediaInfoBySubtitle(media);
                }
            }
        }
        GlobalManager.getInstance().updateNetDiskUrlToFsMap(netDiskfileList);
    }

    /**
     * stopPlay runs after the default back handling to close the record and save the position; for
     * net-disk files the saved positions are then handed to GlobalManager.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopPlay(false);
        if (fromNetDisk) {
            GlobalManager.getInstance().updateNetDiskFsToCurTime(netDiskfileList);
        }
    }

    /**
     * When the user leaves the screen, for example with the home button, a playing file is paused
     * through playOrPause, which also closes its play record.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.e("kke", "onUserLeaveHint");
        if (player.isPlaying()) {
            playOrPause();
        }
    }

    /**
     * Stops and releases the player; the null check covers an activity destroyed before initData
     * assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.stop();
            player.release();
        }
    }
}
