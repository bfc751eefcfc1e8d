/*
 * Holds typed references to the progress bar and text of the layout_middle_loading layout and
 * offers static factories to inflate that layout or bind a view inflated from it. All factories
 * reach ViewDataBinding with this layout id. The forms without a component fill in
 * DataBindingUtil's default component.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_middle_loading: the centred loading box.
 */
public abstract class LayoutMiddleLoadingBinding extends ViewDataBinding {

    // views
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView text;

    /**
     * Stores the progress bar and text view found by the subclass; both fields are final.
     */
    protected LayoutMiddleLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.text = text;
    }

    /**
     * With attachToRoot true the box joins root; otherwise root only supplies layout parameters.
     */
    public static LayoutMiddleLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutMiddleLoadingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_middle_loading, root, attachToRoot, bindingComponent);
    }
    public static LayoutMiddleLoadingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleLoadingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent, so no layout parameters come from one.
        return ViewDataBinding.<LayoutMiddleLoadingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_middle_loading, null, false, bindingComponent);
    }
    public static LayoutMiddleLoadingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleLoadingBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast here.
        return (LayoutMiddleLoadingBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_middle_loading);
    }
}
