package com.welrivel.kids.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrivel.kids.R;

/**
 * Views of activity_read_list: the list and the included title bar binding. Both are set once in
 * the constructor.
 */
public abstract class ActivityReadListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LayoutCommonTitleBarBinding titleBar;

  /**
   * Parameters follow field-name order. The subclass passes each view from its mapped slot.
   */
  protected ActivityReadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LayoutCommonTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so adapters from DataBindingUtil.setDefaultComponent
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityReadListBinding>inflateInternal(inflater, R.layout.activity_read_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_read_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are ignored until the view is placed
    // in a container.
    return ViewDataBinding.<ActivityReadListBinding>inflateInternal(inflater, R.layout.activity_read_list, null, false, component);
  }

  @NonNull
  public static ActivityReadListBinding bind(@NonNull View view) {
    // The view must be the root of activity_read_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_read_list.
    return (ActivityReadListBinding)bind(component, view, R.layout.activity_read_list);
  }
}
