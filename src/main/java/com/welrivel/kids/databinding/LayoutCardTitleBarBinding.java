/*
 * Holds typed references to the num and title text views of the layout_card_title_bar layout and
 * offers static factories to inflate it or bind a view already inflated from it. All factories
 * reach ViewDataBinding with this layout id. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_card_title_bar: the flash-card title bar with its counter.
 */
public abstract class LayoutCardTitleBarBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView num;
    public final android.widget.TextView title;

    /**
     * Parameters come in num, title order, which differs from their index order in sViewsWithIds;
     * the subclass maps them.
     */
    protected LayoutCardTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView num
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.num = num;
        this.title = title;
    }

    /**
     * Adds the bar to root when attachToRoot is true; otherwise root only supplies layout
     * parameters.
     */
    public static LayoutCardTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCardTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutCardTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_card_title_bar, root, attachToRoot, bindingComponent);
    }
    public static LayoutCardTitleBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCardTitleBarBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutCardTitleBarBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_card_title_bar, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated bar with the default component.
     */
    public static LayoutCardTitleBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutCardTitleBarBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id picks the binding for the view, and the result is cast to this type.
        return (LayoutCardTitleBarBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_card_title_bar);
    }
}
