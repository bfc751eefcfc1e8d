/*
 * Binds the home screen's views to typed fields. There are no includes and no observed fields, so
 * a rebind does nothing but clear the dirty word. The constructor maps fourteen slots from the id
 * table, passes them on in alphabetical field order and requests the first rebind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.R;

/**
 * Binding for the home screen. It has no includes, only views found by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 13 the views found by id.
        sIncludes = null;
        // Slot numbers here must be distinct and stay at or below 13, because the array built from
        // them has length 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.userinfo_layout, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.board_btn, 5);
        sViewsWithIds.put(R.id.setting_btn, 6);
        sViewsWithIds.put(R.id.mouth_btn, 7);
        sViewsWithIds.put(R.id.eye_btn, 8);
        sViewsWithIds.put(R.id.ear_btn, 9);
        sViewsWithIds.put(R.id.speak_btn_layout, 10);
        sViewsWithIds.put(R.id.card_btn, 11);
        sViewsWithIds.put(R.id.book_btn, 12);
        sViewsWithIds.put(R.id.net_disk_btn, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is slot 0 for the root plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments are in the base constructor's order: slot 1 (avatar)
        // goes first, slot 5 (board_btn) second and slot 10 (speak_btn_layout) next to last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.welrivel.kids.common.GrayFrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root sits in slot 0; its tag is cleared once the field holds it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-bits value set by the field initializer to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit remains set, which lasts from construction or invalidateAll
        // until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, so every notice returns false.
        switch (localFieldId) {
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
        // Only the flag word changes here; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
