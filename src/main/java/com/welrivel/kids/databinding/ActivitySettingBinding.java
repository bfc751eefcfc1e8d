/*
 * Declares the settings screen binding type, which exposes the list RecyclerView and the included
 * title bar binding as final fields. Static inflate and bind helpers target the activity_setting
 * layout. The non-deprecated helpers pass DataBindingUtil's default component to their deprecated
 * overloads, which take an explicit component and call inflateInternal or the base bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.RecyclerView list;
    public final com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar;

    /**
     * localFieldCount tells the base class how many observed fields a subclass tracks; the
     * implementation passes 1, for the title bar.
     */
    protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView list
        , com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.titleBar = titleBar;
    }

    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_setting, null, false, bindingComponent);
    }
    public static ActivitySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(android.view.View view, Object bindingComponent) {
        // Passes the activity_setting layout id so the base bind resolves the binding for that
        // layout; the result is cast to this type.
        return (ActivitySettingBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_setting);
    }
}
