/*
 * Holds a typed reference to the text view of the item_setting layout and offers static factories
 * that inflate that layout or bind to a view inflated from it. Each path ends in ViewDataBinding
 * with this layout id. Overloads lacking a component use DataBindingUtil's default one.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_setting: one settings row.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView text;

    /**
     * Stores the text view found by the subclass; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemSettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    /**
     * attachToRoot true adds the new row to root; false uses root only for layout parameters.
     */
    public static ItemSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the component overload below but with the default component; the row is inflated
     * without a parent.
     */
    public static ItemSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_setting, null, false, bindingComponent);
    }
    public static ItemSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSettingBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemSettingBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_setting);
    }
}
