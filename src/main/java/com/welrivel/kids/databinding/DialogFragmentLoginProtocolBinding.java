/*
 * Holds the agreement dialog's three views as public final fields and offers static factories that
 * build a binding, either by inflating dialog_fragment_login_protocol or by attaching to a view
 * already inflated from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads do the work
 * through ViewDataBinding.inflateInternal or bind, passing this layout's id. The cast subclass
 * supplies the view instances, already cast to the field types.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_login_protocol: the agreement text and its two buttons.
 */
public abstract class DialogFragmentLoginProtocolBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelBtn;
    public final android.widget.TextView content;
    public final android.widget.TextView okBtn;

    protected DialogFragmentLoginProtocolBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelBtn
        , android.widget.TextView content
        , android.widget.TextView okBtn
        ) {
        // localFieldCount is the number of observed fields; the subclass below passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.content = content;
        this.okBtn = okBtn;
    }

    public static DialogFragmentLoginProtocolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters registered there apply to this
        // dialog.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentLoginProtocolBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the new view is added to root; when it is false, root only
        // supplies layout params.
        return ViewDataBinding.<DialogFragmentLoginProtocolBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_login_protocol, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentLoginProtocolBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentLoginProtocolBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is inflated detached and gets no
        // parent layout params.
        return ViewDataBinding.<DialogFragmentLoginProtocolBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_login_protocol, null, false, bindingComponent);
    }
    public static DialogFragmentLoginProtocolBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentLoginProtocolBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells bind which binding class to build; the cast expects view to come
        // from this layout.
        return (DialogFragmentLoginProtocolBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_login_protocol);
    }
}
