/*
 * Binds the activity_read layout. mapBindings puts the root LinearLayout in slot 0, the study
 * title bar include in slot 1, and the pager, previous button, next button and preview list in
 * slots 2 to 5. The private constructor hands these to the parent. Pending work lives in one
 * dirty-flag long under the instance lock. invalidateAll and title bar change events set it,
 * hasPendingBindings checks it along with the title bar, and executeBindings clears it and runs
 * the title bar.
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

public class ActivityReadBindingImpl extends ActivityReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots match the count given to mapBindings. Slot 1 holds the include's binding, which
    // sits inside the root at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_study_title_bar"},
        new int[] {1},
        new int[] {R.layout.layout_study_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_vp, 2);
    // Worked case: R.id.pre_btn maps to slot 3 and R.id.next_btn to slot 4. The constructor passes
    // bindings[4] as nextBtn and bindings[3] as preBtn, matching the parent's parameter order.
    sViewsWithIds.put(R.id.pre_btn, 3);
    sViewsWithIds.put(R.id.next_btn, 4);
    sViewsWithIds.put(R.id.preview_list, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityReadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityReadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field id 0 for the title bar, the only observed field in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (android.support.v4.view.ViewPager) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (android.support.v7.widget.RecyclerView) bindings[5]
      , (com.welrivel.kids.databinding.LayoutStudyTitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared here, and setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Runs after linking the title bar. It turns the all-ones initial flags into 0x2 and requests
    // the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any 0x1 bit. Only the nonzero state is read later, so nothing
        // depends on which bit is set.
        mDirtyFlags = 0x2L;
    }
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
    // The include's pending bindings count as this binding's own, because executeBindings runs
    // them.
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
    // Passes the owner on so the title bar is tied to the same lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.welrivel.kids.databinding.LayoutStudyTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutStudyTitleBarBinding TitleBar, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == BR._all) {
        synchronized(this) {
                // Only BR._all marks flag 0, and the true result reports the change as handled.
                // Any other field id returns false.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing happens before the title bar runs, so changes raised during that run leave a
        // nonzero flag for the next pass.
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
