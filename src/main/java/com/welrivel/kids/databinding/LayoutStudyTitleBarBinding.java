/*
 * Holds the reader title bar's title text and add button as final fields. All of its static
 * inflate and bind methods end in ViewDataBinding's inflateInternal or bind for
 * layout_study_title_bar.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_study_title_bar: the reader title bar.
 */
public abstract class LayoutStudyTitleBarBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView addBtn;
    public final android.widget.TextView title;

    /**
     * addBtn comes first in alphabetical order, though its slot is 2 and title's is 1.
     */
    protected LayoutStudyTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView addBtn
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addBtn = addBtn;
        this.title = title;
    }

    /**
     * With attachToRoot false, the returned root is not added to root, which only provides layout
     * parameters.
     */
    public static LayoutStudyTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_title_bar, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns a root without a parent, for the caller to place.
     */
    public static LayoutStudyTitleBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyTitleBarBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_title_bar, null, false, bindingComponent);
    }
    /**
     * Meant for a view inflated from layout_study_title_bar, because the deprecated overload casts
     * the result to this type.
     */
    public static LayoutStudyTitleBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyTitleBarBinding bind(android.view.View view, Object bindingComponent) {
        return (LayoutStudyTitleBarBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_study_title_bar);
    }
}
