/*
 * Binds the study layout. A RelativeLayout root in slot 0 and a FrameLayout player container in
 * slot 1 each host an include: the study title bar in slot 2 and the player in slot 3. Slots 4 to
 * 11 hold views found by id. mapBindings fills the twelve-slot array, and the private constructor
 * casts each slot into the matching ActivityStudyBinding field. mDirtyFlags uses bit 0x1 for
 * player changes, 0x2 for title-bar changes and 0x4 for a full invalidate. executeBindings clears
 * it and then runs pending bindings on the title bar, then the player.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.BR;
import com.welrivel.kids.R;

public class ActivityStudyBindingImpl extends ActivityStudyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: two include hosts, two included bindings and eight id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_study_title_bar2"},
            new int[] {2},
            new int[] {R.layout.layout_study_title_bar2});
        // Slot 1, not the root, hosts this include, so the player layout is nested inside
        // playerLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_study_player"},
            new int[] {3},
            new int[] {R.layout.layout_study_player});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot; for example, R.id.file_list is slot 11 and is read back as
        // bindings[11] for fileList in the constructor.
        sViewsWithIds.put(R.id.middle_layout, 4);
        sViewsWithIds.put(R.id.show_subtitle_btn, 5);
        sViewsWithIds.put(R.id.subtitle_layout, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.show_player_btn, 8);
        sViewsWithIds.put(R.id.hide_player_btn, 9);
        sViewsWithIds.put(R.id.hide_subtitle_btn, 10);
        sViewsWithIds.put(R.id.file_list, 11);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityStudyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStudyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is playerView and 1 is titleBar, matching the cases in onFieldChange
        // below.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.welrivel.kids.common.ui.StudyMiddleLinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welrivel.kids.databinding.LayoutStudyPlayerBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.welrivel.kids.databinding.LayoutStudyTitleBar2Binding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // playerLayout has no entry in sViewsWithIds, so mapBindings locates it by its tag, which
        // is cleared here as the root's is.
        this.playerLayout.setTag(null);
        setContainedBinding(this.playerView);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything; each included binding is invalidated separately
                // below.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        playerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the same order that executeBindings runs them.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (playerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner as this binding.
        playerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the player and field 1 the title bar, the reverse of the order
                // executeBindings uses.
                return onChangePlayerView((com.welrivel.kids.databinding.LayoutStudyPlayerBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.welrivel.kids.databinding.LayoutStudyTitleBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerView(com.welrivel.kids.databinding.LayoutStudyPlayerBinding PlayerView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A player change sets bit 0x1; for example, flags of 0x0 become 0x1 and
                    // hasPendingBindings then returns true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutStudyTitleBar2Binding TitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A title-bar change sets bit 0x2; if a player change is also pending, the
                    // flags read 0x3.
                    mDirtyFlags |= 0x2L;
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
            // The flags clear before the children run, so changes they raise during the pass are
            // recorded anew.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // The player runs after the title bar; each applies its own bindings in its
        // executeBindings.
        executeBindingsOn(playerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
