/*
 * Declares the image picker dialog's views as public final fields: the image RecyclerView and four
 * TextView buttons. Static factories create a binding by inflating dialog_fragment_select_image or
 * by attaching to a view already made from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take it. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass supplies the view
 * instances through the protected constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_select_image: the image grid and its buttons.
 */
public abstract class DialogFragmentSelectImageBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelBtn;
    /**
     * Only the reference lives here; whoever shows the dialog has to set its adapter and layout
     * manager, since this class sets neither.
     */
    public final android.support.v7.widget.RecyclerView imageList;
    public final android.widget.TextView okBtn;
    public final android.widget.TextView protocolBtn;
    public final android.widget.TextView refreshBtn;

    protected DialogFragmentSelectImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelBtn
        , android.support.v7.widget.RecyclerView imageList
        , android.widget.TextView okBtn
        , android.widget.TextView protocolBtn
        , android.widget.TextView refreshBtn
        ) {
        // localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
        // observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.imageList = imageList;
        this.okBtn = okBtn;
        this.protocolBtn = protocolBtn;
        this.refreshBtn = refreshBtn;
    }

    public static DialogFragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root may be null when attachToRoot is false; then the view gets no parent layout params.
        return ViewDataBinding.<DialogFragmentSelectImageBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_select_image, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentSelectImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSelectImageBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Always inflates detached: null parent and attachToRoot false.
        return ViewDataBinding.<DialogFragmentSelectImageBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_select_image, null, false, bindingComponent);
    }
    public static DialogFragmentSelectImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSelectImageBinding bind(android.view.View view, Object bindingComponent) {
        // bind locates the binding for view by the layout id; the cast assumes the view came from
        // this layout.
        return (DialogFragmentSelectImageBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_select_image);
    }
}
