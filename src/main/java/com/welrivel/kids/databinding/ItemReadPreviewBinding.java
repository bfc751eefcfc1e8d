/*
 * Holds typed references to the views of the item_read_preview layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in ViewDataBinding, which produces the binding for this layout id. The constructor only stores
 * the views it is handed. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_read_preview: one file thumbnail of the reader.
 */
public abstract class ItemReadPreviewBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    public final android.widget.FrameLayout pdfLayout;
    public final android.view.View selectedView;
    public final android.widget.TextView text;

    /**
     * The subclass looks the views up and passes them in. They are stored once in final fields, so
     * callers read them without findViewById.
     */
    protected ItemReadPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.FrameLayout pdfLayout
        , android.view.View selectedView
        , android.widget.TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.pdfLayout = pdfLayout;
        this.selectedView = selectedView;
        this.text = text;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ItemReadPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemReadPreviewBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_read_preview, root, attachToRoot, bindingComponent);
    }
    public static ItemReadPreviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadPreviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent is passed, so the inflated root gets no layout parameters from one.
        return ViewDataBinding.<ItemReadPreviewBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_read_preview, null, false, bindingComponent);
    }
    public static ItemReadPreviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadPreviewBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the given view, and the
        // result is cast to this type.
        return (ItemReadPreviewBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_read_preview);
    }
}
