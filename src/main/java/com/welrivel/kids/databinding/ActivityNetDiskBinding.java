/*
 * Typed references to the views of the activity_net_disk layout, plus static factories that
 * inflate that layout or bind an existing root view to it. Each factory without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards it to the matching
 * deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.activity_net_disk, and the data binding library picks the concrete subclass from that
 * layout id. The constructor only stores the five references after the base class is set up, and
 * the final fields keep them fixed for the object's life.
 */
package com.welrivel.kids.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivel.kids.R;

public abstract class ActivityNetDiskBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAccountBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView preDirBtn;

  /**
   * This is the binding of an included layout rather than a view. The views inside it are reached
   * through this object.
   */
  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  protected ActivityNetDiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeAccountBtn, RecyclerView list, TextView path, ImageView preDirBtn,
      LayoutCommonTitleBarBinding titleBar) {
    // The base constructor runs first, as Java requires, and the fields are set right after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAccountBtn = changeAccountBtn;
    this.list = list;
    this.path = path;
    this.preDirBtn = preDirBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNetDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: with true and a non-null root, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_disk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetDiskBinding>inflateInternal(inflater, R.layout.activity_net_disk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_net_disk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNetDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetDiskBinding>inflateInternal(inflater, R.layout.activity_net_disk, null, false, component);
  }

  @NonNull
  public static ActivityNetDiskBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_net_disk inflation, since the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNetDiskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetDiskBinding)bind(component, view, R.layout.activity_net_disk);
  }
}
