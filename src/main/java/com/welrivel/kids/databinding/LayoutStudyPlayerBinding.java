/*
 * Holds a typed reference to each view of the study player layout and offers two ways to get one:
 * inflate builds the view tree from layout_study_player and returns its binding, and bind wraps a
 * view tree already inflated from it. The subclass fills the twelve fields once, in the
 * constructor, from the view array it maps. The fields are final, so a binding never points at
 * other views afterwards.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_study_player: the study player with its controller.
 */
public abstract class LayoutStudyPlayerBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout audioViewLayout;
    public final android.widget.LinearLayout controlLayout;
    public final android.widget.ImageView cover;
    public final android.widget.TextView curTime;
    public final android.widget.ImageView fullScreenBtn;
    public final android.widget.ImageView nextBtn;
    public final android.widget.ImageView playBtn;
    public final android.widget.ImageView preBtn;
    public final android.widget.SeekBar progressBar;
    public final android.widget.ImageView repeatBtn;
    public final android.widget.TextView totalTime;
    public final com.welrivel.kids.common.ui.video.MyAliVideoPlayer videoPlayer;

    /**
     * Parameters come in alphabetical order, not in the layout's slot order, so the subclass must
     * cast each slot to the matching parameter. For example, videoPlayer is slot 1 but the last
     * argument.
     */
    protected LayoutStudyPlayerBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout audioViewLayout
        , android.widget.LinearLayout controlLayout
        , android.widget.ImageView cover
        , android.widget.TextView curTime
        , android.widget.ImageView fullScreenBtn
        , android.widget.ImageView nextBtn
        , android.widget.ImageView playBtn
        , android.widget.ImageView preBtn
        , android.widget.SeekBar progressBar
        , android.widget.ImageView repeatBtn
        , android.widget.TextView totalTime
        , com.welrivel.kids.common.ui.video.MyAliVideoPlayer videoPlayer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.audioViewLayout = audioViewLayout;
        this.controlLayout = controlLayout;
        this.cover = cover;
        this.curTime = curTime;
        this.fullScreenBtn = fullScreenBtn;
        this.nextBtn = nextBtn;
        this.playBtn = playBtn;
        this.preBtn = preBtn;
        this.progressBar = progressBar;
        this.repeatBtn = repeatBtn;
        this.totalTime = totalTime;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Passes the default binding component from DataBindingUtil. With attachToRoot false, root
     * only supplies layout parameters and the caller adds the view.
     */
    public static LayoutStudyPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take the component explicitly are deprecated. Both inflate variants end
     * in inflateInternal with the same layout id.
     */
    @Deprecated
    public static LayoutStudyPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyPlayerBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_player, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it.
     */
    public static LayoutStudyPlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyPlayerBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyPlayerBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_player, null, false, bindingComponent);
    }
    /**
     * Expects a view inflated from layout_study_player, because the overload below casts the
     * returned binding to this type.
     */
    public static LayoutStudyPlayerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyPlayerBinding bind(android.view.View view, Object bindingComponent) {
        return (LayoutStudyPlayerBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_study_player);
    }
}
