/*
 * Connects the ranking-board layout's views to typed fields and keeps the included title bar
 * binding in step with this one. The public constructor maps the view tree into a seven-slot array
 * using the two static tables, passes the slots to the base constructor, then marks everything
 * dirty. Each rebind clears the single mDirtyFlags word under the instance lock and then runs the
 * title bar's pending bindings. Change notices from the title bar set bit 0x1.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.BR;
import com.welrivel.kids.R;

/**
 * Binding for the ranking board: root LinearLayout, title bar include, tabs and list.
 */
public class ActivityBoardBindingImpl extends ActivityBoardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the title bar included under it, slots 2 to 6 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include hangs off slot 0, so mapBindings looks for the layout_common_title_bar
        // include inside the root view and puts its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_common_title_bar});
        // Each entry maps a view id to the array slot that will hold that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_board, 2);
        sViewsWithIds.put(R.id.week_board, 3);
        sViewsWithIds.put(R.id.month_board, 4);
        sViewsWithIds.put(R.id.total_board, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityBoardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 7 must cover the highest slot used in either table; a slot above 6 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBoardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and local field 0 is the title bar, the
        // only case onFieldChange handles. Arguments follow the base constructor's order, not slot
        // order: slot 2 (day_board) goes first and slot 6 (list) second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.welrivel.kids.databinding.LayoutCommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags starts with every bit set and
        // this call lowers it to 0x2. It must come after titleBar is assigned, because
        // invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind. 0x1 is left for title bar changes.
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
        // Pending work in the title bar also counts, so this can return true just after
        // executeBindings cleared this object's own flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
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
        switch (fieldId) {
            // Only a whole-object notice marks bit 0x1 and returns true; any other field id
            // returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a title bar notice that arrives
            // during that run sets bit 0x1 again and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
