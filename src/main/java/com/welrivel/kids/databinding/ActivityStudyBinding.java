/*
 * Declares the study screen binding type. It exposes the screen's views as final fields: a file
 * list, show and hide buttons, subtitle views, a player container and a custom middle layout, plus
 * two included bindings, playerView and titleBar. The protected constructor stores each view
 * handed in by the implementation. Static inflate and bind helpers target the activity_study
 * layout. The plain helpers pass DataBindingUtil's default component to deprecated overloads,
 * which call inflateInternal or the base bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityStudyBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.RecyclerView fileList;
    public final android.widget.ImageView hidePlayerBtn;
    public final android.widget.ImageView hideSubtitleBtn;
    /**
     * A custom view type from the app's common.ui package, so the field is typed as that class
     * rather than as a plain layout.
     */
    public final com.welrivel.kids.common.ui.StudyMiddleLinearLayout middleLayout;
    /**
     * The container that hosts the included player layout; playerView is that include's binding.
     */
    public final android.widget.FrameLayout playerLayout;
    public final com.welrivel.kids.databinding.LayoutStudyPlayerBinding playerView;
    public final android.widget.ImageView showPlayerBtn;
    public final android.widget.ImageView showSubtitleBtn;
    public final android.widget.TextView subtitle;
    public final android.widget.FrameLayout subtitleLayout;
    /**
     * This screen's title bar uses the layout_study_title_bar2 binding, not the common title bar
     * binding.
     */
    public final com.welrivel.kids.databinding.LayoutStudyTitleBar2Binding titleBar;

    /**
     * The parameters follow the field names in alphabetical order, not layout order; the
     * implementation picks each one from its mapped slot.
     */
    protected ActivityStudyBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView fileList
        , android.widget.ImageView hidePlayerBtn
        , android.widget.ImageView hideSubtitleBtn
        , com.welrivel.kids.common.ui.StudyMiddleLinearLayout middleLayout
        , android.widget.FrameLayout playerLayout
        , com.welrivel.kids.databinding.LayoutStudyPlayerBinding playerView
        , android.widget.ImageView showPlayerBtn
        , android.widget.ImageView showSubtitleBtn
        , android.widget.TextView subtitle
        , android.widget.FrameLayout subtitleLayout
        , com.welrivel.kids.databinding.LayoutStudyTitleBar2Binding titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fileList = fileList;
        this.hidePlayerBtn = hidePlayerBtn;
        this.hideSubtitleBtn = hideSubtitleBtn;
        this.middleLayout = middleLayout;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.showPlayerBtn = showPlayerBtn;
        this.showSubtitleBtn = showSubtitleBtn;
        this.subtitle = subtitle;
        this.subtitleLayout = subtitleLayout;
        this.titleBar = titleBar;
    }

    public static ActivityStudyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityStudyBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_study, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached from any parent, so the caller attaches the root view itself.
     */
    public static ActivityStudyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityStudyBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_study, null, false, bindingComponent);
    }
    public static ActivityStudyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudyBinding bind(android.view.View view, Object bindingComponent) {
        // Casts the base bind result for activity_study; view is expected to be the root of that
        // layout.
        return (ActivityStudyBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_study);
    }
}
