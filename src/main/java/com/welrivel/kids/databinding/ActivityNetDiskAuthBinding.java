package com.welrivel.kids.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrivel.kids.R;

/**
 * Typed handle on the views of activity_net_disk_auth. Each field is set once in the constructor
 * and never reassigned.
 */
public abstract class ActivityNetDiskAuthBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The included title bar
   * takes the only one.
   */
  protected ActivityNetDiskAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonTitleBarBinding titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNetDiskAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so binding adapters come from whatever
    // DataBindingUtil.setDefaultComponent installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_disk_auth, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetDiskAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. Root still supplies layout
    // params when it is false.
    return ViewDataBinding.<ActivityNetDiskAuthBinding>inflateInternal(inflater, R.layout.activity_net_disk_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetDiskAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_disk_auth, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetDiskAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes are not applied until the view
    // is added to a container.
    return ViewDataBinding.<ActivityNetDiskAuthBinding>inflateInternal(inflater, R.layout.activity_net_disk_auth, null, false, component);
  }

  @NonNull
  public static ActivityNetDiskAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNetDiskAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_net_disk_auth, or the cast to this binding type fails.
    return (ActivityNetDiskAuthBinding)bind(component, view, R.layout.activity_net_disk_auth);
  }
}
