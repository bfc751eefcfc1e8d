/*
 * Binds the activity_net_disk layout. mapBindings splits the inflated tree into six slots: the
 * root LinearLayout in slot 0, the title bar include in slot 1, and four id-bearing views in slots
 * 2 to 5. The private constructor passes those slots to the abstract parent in its parameter
 * order. After that, only a dirty-flag long guarded by the instance lock and the included title
 * bar take part in invalidation, pending checks, lifecycle owner and binding runs.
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

public class ActivityNetDiskBindingImpl extends ActivityNetDiskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six entries match the count passed to mapBindings on the next constructor. Slot 1 is taken
    // by the include inside the root at slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_title_bar"},
        new int[] {1},
        new int[] {R.layout.layout_common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Worked case: R.id.change_account_btn maps to slot 4, and bindings[4] is passed as the first
    // view argument, changeAccountBtn. R.id.path maps to slot 3 and becomes the third argument.
    sViewsWithIds.put(R.id.pre_dir_btn, 2);
    sViewsWithIds.put(R.id.path, 3);
    sViewsWithIds.put(R.id.change_account_btn, 4);
    sViewsWithIds.put(R.id.list, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNetDiskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityNetDiskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the parent constructor's parameters, not the slot numbers, so
    // each cast must match the type held at its slot.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[4]
      , (android.support.v7.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (com.welrivel.kids.databinding.LayoutCommonTitleBarBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag below then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Called after the title bar is linked. It overwrites the all-ones starting value of
    // mDirtyFlags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1, 0x2, is the bit used for a full invalidation. Any earlier 0x1 bit is replaced,
        // which does not matter because only a nonzero value is checked.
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
    // The included binding's own pending state also counts, because executeBindings runs it.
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
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only observed field, matching the count of 1 passed to super.
            return onChangeTitleBar((com.welrivel.kids.databinding.LayoutCommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutCommonTitleBarBinding TitleBar, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == BR._all) {
        synchronized(this) {
                // Only a change of all properties, BR._all, marks flag 0. Any other field id
                // returns false and leaves the flags alone.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting before executeBindingsOn means a change raised during the title bar's run
        // leaves a fresh nonzero flag for the next pass.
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
