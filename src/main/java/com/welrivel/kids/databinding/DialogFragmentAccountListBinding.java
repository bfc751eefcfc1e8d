/*
 * Declares handles for the account list popup's list and add button, plus static ways to inflate
 * it or bind an existing view to it. A subclass passes the two views to the protected constructor,
 * which stores them. Overloads without a component add DataBindingUtil's default component and
 * then use R.layout.dialog_fragment_account_list.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_account_list: the account list and the add button.
 */
public abstract class DialogFragmentAccountListBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView addAccountBtn;
    /**
     * The list handle is a support RecyclerView, so the subclass must pass a view of that class.
     */
    public final android.support.v7.widget.RecyclerView list;

    protected DialogFragmentAccountListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView addAccountBtn
        , android.support.v7.widget.RecyclerView list
        ) {
        // The field count goes straight to the base class.
        super(bindingComponent, root, localFieldCount);
        this.addAccountBtn = addAccountBtn;
        this.list = list;
    }

    public static DialogFragmentAccountListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAccountListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If attachToRoot is false, root lends layout parameters only and the view is not added to
        // it.
        return ViewDataBinding.<DialogFragmentAccountListBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_account_list, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentAccountListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAccountListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root comes back detached.
        return ViewDataBinding.<DialogFragmentAccountListBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_account_list, null, false, bindingComponent);
    }
    public static DialogFragmentAccountListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAccountListBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id picks the binding for the view; the result is cast to this type.
        return (DialogFragmentAccountListBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_account_list);
    }
}
