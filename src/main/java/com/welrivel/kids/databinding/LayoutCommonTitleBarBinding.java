/*
 * Holds a typed reference to the title text view of the layout_common_title_bar layout and offers
 * static factories to inflate that layout or bind a view inflated from it. Each factory ends in
 * ViewDataBinding with this layout id, and the constructor only keeps the view it receives.
 * Overloads without a component pass DataBindingUtil's default.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_common_title_bar: the plain title bar.
 */
public abstract class LayoutCommonTitleBarBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView title;

    /**
     * The title view arrives already found by the subclass and is stored once.
     */
    protected LayoutCommonTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    /**
     * attachToRoot decides whether the bar is added to root or root only lends layout parameters.
     */
    public static LayoutCommonTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutCommonTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_common_title_bar, root, attachToRoot, bindingComponent);
    }
    public static LayoutCommonTitleBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonTitleBarBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutCommonTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_common_title_bar, null, false, bindingComponent);
    }
    /**
     * Binds a bar inflated elsewhere, with the default component.
     */
    public static LayoutCommonTitleBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCommonTitleBarBinding bind(android.view.View view, Object bindingComponent) {
        return (LayoutCommonTitleBarBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_common_title_bar);
    }
}
