/*
 * Typed references to the views of the activity_read layout: a view pager, two image views, a
 * recycler view and an included study title bar binding. The static factories inflate or bind that
 * layout through inflateInternal and bind with R.layout.activity_read. Overloads that take no
 * component supply DataBindingUtil.getDefaultComponent(). The concrete subclass calls the
 * protected constructor once with views taken from its bindings array.
 */
package com.welrivel.kids.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrivel.kids.R;

public abstract class ActivityReadBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null. The layout must contain each of these views for the
   * subclass's casts to succeed.
   */
  @NonNull
  public final ViewPager imageVp;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final RecyclerView previewList;

  /**
   * Holds the binding of the included study title bar layout, not a plain view.
   */
  @NonNull
  public final LayoutStudyTitleBarBinding titleBar;

  protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager imageVp, ImageView nextBtn, ImageView preBtn, RecyclerView previewList,
      LayoutStudyTitleBarBinding titleBar) {
    // The base class stores the component, root and local field count before the fields below are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVp = imageVp;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.previewList = previewList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both forms
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, null, false, component);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View view) {
    // The view must be the root of an activity_read inflation, since that layout id is passed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
  }
}
