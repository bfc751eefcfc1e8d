/*
 * Exposes the page ImageView and the selectedView marker of item_pdf_preview as public final
 * fields. Static factories either inflate R.layout.item_pdf_preview or wrap a view already
 * inflated from it. The overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated ones, so every inflation reaches inflateInternal and every wrap
 * reaches the base bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_pdf_preview: one page thumbnail of the PDF screen.
 */
public abstract class ItemPdfPreviewBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    /**
     * A plain View, usable without a cast only through View methods such as visibility.
     */
    public final android.view.View selectedView;

    protected ItemPdfPreviewBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.view.View selectedView
        ) {
        // Stores the two references unchanged; the subclass picks the slot for each one.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.selectedView = selectedView;
    }

    public static ItemPdfPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the thumbnail to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPdfPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemPdfPreviewBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_pdf_preview, root, attachToRoot, bindingComponent);
    }
    public static ItemPdfPreviewBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout params are ignored.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPdfPreviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemPdfPreviewBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_pdf_preview, null, false, bindingComponent);
    }
    public static ItemPdfPreviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPdfPreviewBinding bind(android.view.View view, Object bindingComponent) {
        // The cast works only for views inflated from item_pdf_preview.
        return (ItemPdfPreviewBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_pdf_preview);
    }
}
