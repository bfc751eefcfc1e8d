/*
 * Holds typed references to the image and text views of the layout_middle_toast layout and offers
 * static factories to inflate that layout or bind a view inflated from it. Each factory reaches
 * ViewDataBinding with this layout id, and the constructor only stores the views it is given.
 * Forms without a component use DataBindingUtil's default.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_middle_toast: the centred icon toast.
 */
public abstract class LayoutMiddleToastBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView img;
    public final android.widget.TextView text;

    /**
     * img and text arrive already looked up and are set once in final fields.
     */
    protected LayoutMiddleToastBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView img
        , android.widget.TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.text = text;
    }

    /**
     * attachToRoot true adds the toast view to root; false uses root only for layout parameters.
     */
    public static LayoutMiddleToastBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleToastBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutMiddleToastBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_middle_toast, root, attachToRoot, bindingComponent);
    }
    public static LayoutMiddleToastBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleToastBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutMiddleToastBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_middle_toast, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated toast view with the default component.
     */
    public static LayoutMiddleToastBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMiddleToastBinding bind(android.view.View view, Object bindingComponent) {
        return (LayoutMiddleToastBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_middle_toast);
    }
}
