/*
 * Declares the web screen binding type, exposing the included common title bar binding and a
 * WebView as final fields. Static helpers inflate or bind the activity_web layout. The plain
 * helpers take DataBindingUtil's default component and pass it to deprecated overloads, which call
 * inflateInternal or the base bind with the activity_web id.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityWebBinding extends ViewDataBinding {

    // views
    public final com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar;
    public final android.webkit.WebView webView;

    /**
     * The implementation passes 1 as localFieldCount, for the title bar; both views arrive already
     * cast from their mapped slots.
     */
    protected ActivityWebBinding(Object bindingComponent, View root, int localFieldCount
        , com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar
        , android.webkit.WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take the component explicitly, as an Object; the plain overloads
     * supply the default one.
     */
    @Deprecated
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached view, which the caller must add.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_web, null, false, bindingComponent);
    }
    public static ActivityWebBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityWebBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_web);
    }
}
