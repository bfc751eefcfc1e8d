/*
 * Holds one account row's icon, nickname and phone as public final fields. Static factories either
 * inflate item_account or attach to a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the ones that take it. Those
 * run ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_account: one stored account row.
 */
public abstract class ItemAccountBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView nickname;
    public final android.widget.TextView phone;

    protected ItemAccountBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView nickname
        , android.widget.TextView phone
        ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.nickname = nickname;
        this.phone = phone;
    }

    public static ItemAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // For a list row, root is usually the parent with attachToRoot false, so the row gets the
        // parent's layout params without being added.
        return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_account, root, attachToRoot, bindingComponent);
    }
    public static ItemAccountBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent means the row is inflated without parent layout params.
        return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_account, null, false, bindingComponent);
    }
    public static ItemAccountBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountBinding bind(android.view.View view, Object bindingComponent) {
        // The cast expects view to have been inflated from item_account.
        return (ItemAccountBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_account);
    }
}
