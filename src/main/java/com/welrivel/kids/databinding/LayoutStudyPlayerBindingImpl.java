/*
 * Binds layout_study_player without any variables or expressions. The constructor maps the
 * inflated tree into a 13-slot array, passes slots 1 to 12 to the base class fields and keeps slot
 * 0 as the root. The dirty-flag methods only track whether a rebind is pending, and
 * executeBindings clears the flag without setting anything on the views.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.R;

/**
 * Binding for layout_study_player. Slot 0 is the root; the views with ids follow in layout order.
 */
public class LayoutStudyPlayerBindingImpl extends LayoutStudyPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. These numbers must match the casts in the private
        // constructor and stay below the array size of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.audio_view_layout, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.control_layout, 4);
        sViewsWithIds.put(R.id.cur_time, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.total_time, 7);
        sViewsWithIds.put(R.id.pre_btn, 8);
        sViewsWithIds.put(R.id.play_btn, 9);
        sViewsWithIds.put(R.id.next_btn, 10);
        sViewsWithIds.put(R.id.repeat_btn, 11);
        sViewsWithIds.put(R.id.full_screen_btn, 12);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public LayoutStudyPlayerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the twelve ids plus the root at slot 0, so adding a view with an id means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutStudyPlayerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map: bindings[2] goes to audioViewLayout because audio_view_layout
        // was put at 2. A mismatch throws ClassCastException here or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.welrivel.kids.common.ui.video.MyAliVideoPlayer) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried during mapping, once the root has been captured.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This narrows the all-ones starting value before the rebind
                // is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
