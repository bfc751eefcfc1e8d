/*
 * Holds the simple dialog's title, content, tips, two buttons and a LinearLayout named root as
 * public final fields. Static factories either inflate dialog_fragment_simple or attach to a view
 * already inflated from it. The overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one. Those call ViewDataBinding.inflateInternal or bind
 * with the layout id.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_simple, shared by the simple and the update dialogs. root is the
 * layout's root view.
 */
public abstract class DialogFragmentSimpleBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelBtn;
    public final android.widget.TextView content;
    public final android.widget.TextView okBtn;
    /**
     * A LinearLayout field separate from getRoot(), which returns a View; in the subclass both
     * refer to the layout's root view.
     */
    public final android.widget.LinearLayout root;
    public final android.widget.TextView tips;
    public final android.widget.TextView title;

    /**
     * The outer view parameter is named _root so that the root parameter can carry the
     * LinearLayout for the field of that name.
     */
    protected DialogFragmentSimpleBinding(Object bindingComponent, View _root, int localFieldCount
        , android.widget.TextView cancelBtn
        , android.widget.TextView content
        , android.widget.TextView okBtn
        , android.widget.LinearLayout root
        , android.widget.TextView tips
        , android.widget.TextView title
        ) {
        // ViewDataBinding receives _root, the inflated view, not the LinearLayout parameter.
        super(bindingComponent, _root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.content = content;
        this.okBtn = okBtn;
        this.root = root;
        this.tips = tips;
        this.title = title;
    }

    public static DialogFragmentSimpleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSimpleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the new view to root; false uses root only for layout params, or
        // none if root is null.
        return ViewDataBinding.<DialogFragmentSimpleBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_simple, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentSimpleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSimpleBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Detached inflation: null parent, attachToRoot false.
        return ViewDataBinding.<DialogFragmentSimpleBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_simple, null, false, bindingComponent);
    }
    public static DialogFragmentSimpleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentSimpleBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id selects which binding bind builds; the cast expects view to be from
        // dialog_fragment_simple.
        return (DialogFragmentSimpleBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_simple);
    }
}
