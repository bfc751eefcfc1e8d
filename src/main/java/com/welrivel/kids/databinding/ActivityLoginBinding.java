/*
 * Declares typed handles for the login layout's six views and the static ways to inflate that
 * layout or bind an existing view to it. The constructor stores the handles a subclass passes in
 * alphabetical parameter order. Every overload without a component adds DataBindingUtil's default
 * component and ends in inflateInternal or ViewDataBinding.bind with R.layout.activity_login.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_login: the two input fields, the login button and the agreement row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // views
    public final android.widget.CheckBox agreeCb;
    /**
     * Kept as TextView: the handle's type fixes which view class the subclass casts its slot to.
     */
    public final android.widget.TextView loginBtn;
    public final android.widget.EditText passwordEt;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView privacyBtn;
    public final android.widget.TextView protocolBtn;

    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox agreeCb
        , android.widget.TextView loginBtn
        , android.widget.EditText passwordEt
        , android.widget.EditText phoneEt
        , android.widget.TextView privacyBtn
        , android.widget.TextView protocolBtn
        ) {
        // The count is passed straight to the base class, which sizes its observed-field table
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.agreeCb = agreeCb;
        this.loginBtn = loginBtn;
        this.passwordEt = passwordEt;
        this.phoneEt = phoneEt;
        this.privacyBtn = privacyBtn;
        this.protocolBtn = protocolBtn;
    }

    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view stays
        // detached.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false returns a detached root that has no parent layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_login, null, false, bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(android.view.View view, Object bindingComponent) {
        // R.layout.activity_login tells the base class which binding to build for the view before
        // it is cast to this type.
        return (ActivityLoginBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_login);
    }
}
