/*
 * Typed handles to the views of the activity_pdf layout: a view pager, a MyPdfView, a recycler
 * view and an included study title bar binding. The static factories all end in inflateInternal or
 * bind with R.layout.activity_pdf. The overloads without a component first look up
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the four
 * final fields are set, and the subclass supplies them.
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

import com.welrivel.kids.R;
import com.welrivel.kids.common.ui.pdf.MyPdfView;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager imageVp;

  @NonNull
  public final MyPdfView pdfView;

  @NonNull
  public final RecyclerView previewList;

  /**
   * This type is an included layout's binding, unlike the title bar fields of the net disk
   * screens, which use LayoutCommonTitleBarBinding.
   */
  @NonNull
  public final LayoutStudyTitleBarBinding titleBar;

  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager imageVp, MyPdfView pdfView, RecyclerView previewList,
      LayoutStudyTitleBarBinding titleBar) {
    // _localFieldCount tells the base class how many observed fields to track. The subclass passes
    // 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVp = imageVp;
    this.pdfView = pdfView;
    this.previewList = previewList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both public inflate paths reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pdf, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the deprecated overload inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pdf, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View view) {
    // The layout id is fixed to R.layout.activity_pdf, so view should be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
