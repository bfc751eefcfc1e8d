/*
 * Inflating activity_net_disk_auth yields a binding whose views mapBindings sorts into an index
 * array: the root LinearLayout in slot 0, the included title bar binding in slot 1 and the web
 * view in slot 2. The constructor hands these slots to the abstract parent. One long, mDirtyFlags,
 * records pending work under the instance lock. invalidateAll and title-bar change events set bits
 * in it, hasPendingBindings reads it, and executeBindings clears it and then runs the title bar's
 * bindings.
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

public class ActivityNetDiskAuthBindingImpl extends ActivityNetDiskAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 3 matches the slot count passed to mapBindings. setIncludes(0, ...) says the title bar
    // include sits inside the view at slot 0 and that its binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_title_bar"},
        new int[] {1},
        new int[] {R.layout.layout_common_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Only the web view is found by id. Slots 0 and 1 are filled from the root and the include, so
    // the count of 3 covers exactly these three entries.
    sViewsWithIds.put(R.id.web_view, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNetDiskAuthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityNetDiskAuthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives room for one observed field, id 0, which onFieldChange maps
    // to the title bar.
    super(bindingComponent, root, 1
      , (com.welrivel.kids.databinding.LayoutCommonTitleBarBinding) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title bar binding to this one before the first rebind is requested below.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // This runs last so that the root is already tagged and the title bar linked. It replaces the
    // all-ones start value of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. executeBindings reads no single bit, so only a nonzero
        // value matters.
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
    // Work pending in the included binding counts as pending here, since executeBindings is what
    // runs it.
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
            return onChangeTitleBar((com.welrivel.kids.databinding.LayoutCommonTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutCommonTitleBarBinding TitleBar, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == BR._all) {
        synchronized(this) {
                // Sets flag 0, the title bar bit. The true result reports that the change was
                // taken.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock before binding runs. A change that arrives during
        // executeBindingsOn therefore sets a new bit rather than being wiped.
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
