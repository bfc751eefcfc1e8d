/*
 * Binds the activity_pdf layout. mapBindings fills five slots: the root LinearLayout in slot 0,
 * the study title bar include in slot 1, and the pdf view, image pager and preview list in slots 2
 * to 4. Those slots become the parent's final fields. A dirty-flag long, read and written under
 * the instance lock, tracks pending work. invalidateAll, title bar change events and
 * executeBindings update it, and each of these steps is also passed on to the included title bar
 * binding.
 */
package com.welrivel.kids.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.BR;
import com.welrivel.kids.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five matches the count given to mapBindings. Index 0 is the root holding the include, and
    // the include's binding lands in slot 1 with layout R.layout.layout_study_title_bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_study_title_bar"},
        new int[] {1},
        new int[] {R.layout.layout_study_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 2 because slots 0 and 1 are already used by the root and the include.
    sViewsWithIds.put(R.id.pdf_view, 2);
    sViewsWithIds.put(R.id.image_vp, 3);
    sViewsWithIds.put(R.id.preview_list, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPdfBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPdfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked case: R.id.image_vp is at slot 3 and goes in as imageVp, the first view argument,
    // while R.id.pdf_view at slot 2 goes second. The order follows the parent's parameters, not
    // the slots.
    super(bindingComponent, root, 1
      , (android.support.v4.view.ViewPager) bindings[3]
      , (com.welrivel.kids.common.ui.pdf.MyPdfView) bindings[2]
      , (android.support.v7.widget.RecyclerView) bindings[4]
      , (com.welrivel.kids.databinding.LayoutStudyTitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title bar as a child binding before invalidateAll touches it.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated as well, so its views are redone in the next pass that
    // executeBindingsOn triggers.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work while the title bar has bindings to run.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is passed down, so the include observes data under the same lifecycle as this
    // binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The cast is to LayoutStudyTitleBarBinding, the type of the titleBar field in this
            // layout.
            return onChangeTitleBar((com.welrivel.kids.databinding.LayoutStudyTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutStudyTitleBarBinding TitleBar, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == BR._all) {
        synchronized(this) {
                // Marks flag 0 only for a change of all properties. Other field ids return false.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags reach 0 before the included bindings run, and hasPendingBindings then depends on
        // the title bar alone.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
