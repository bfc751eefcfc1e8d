/*
 * Binds the flash-card screen's views to typed fields and forwards rebinding to the included card
 * title bar. The constructor maps the tree into sixteen slots, hands them to the base constructor
 * in its parameter order, links the title bar as a contained binding and marks all work dirty.
 * invalidateAll, onChangeTitleBar and executeBindings share the mDirtyFlags word, and each touches
 * it only while holding the instance lock. hasPendingBindings reads the same word and also asks
 * the title bar.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.BR;
import com.welrivel.kids.R;

/**
 * Binding for the flash-card screen: root RelativeLayout, card title bar include, then the views
 * found by id.
 */
public class ActivityCardBindingImpl extends ActivityCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the title bar included under it, slots 2 to 15 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Because the include is attached to slot 0, mapBindings searches the root for the
        // layout_card_title_bar include and puts its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_card_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_card_title_bar});
        // The values put here are slot numbers, so each id must map to a different slot between 2
        // and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.word, 3);
        sViewsWithIds.put(R.id.audio_btn, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.cn_desc, 6);
        sViewsWithIds.put(R.id.en_desc, 7);
        sViewsWithIds.put(R.id.check_answer_btn, 8);
        sViewsWithIds.put(R.id.review_layout, 9);
        sViewsWithIds.put(R.id.hard_btn, 10);
        sViewsWithIds.put(R.id.normal_btn, 11);
        sViewsWithIds.put(R.id.easy_btn, 12);
        sViewsWithIds.put(R.id.succ_layout, 13);
        sViewsWithIds.put(R.id.succ_text, 14);
        sViewsWithIds.put(R.id.large_iv, 15);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ActivityCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 covers slots 0 to 15; mapBindings returns an array of that length filled from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar, which is id 0 in onFieldChange. As an example
        // of the reordering, slot 4 (audio_btn) becomes audioBtn, slot 1 becomes titleBar and slot
        // 15 (large_iv) becomes largeIv.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.shizhefei.view.largeimage.LargeImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.welrivel.kids.databinding.LayoutCardTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root; once it is held in a field, its tag is cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title bar binding to this one as its container before the first invalidation.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after the field initializer set every bit of mDirtyFlags, leaving the word at 0x2.
        // titleBar must already be assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 asks for a full rebind. 0x1 is left for title bar changes.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind of this screen also refreshes the
        // title bar.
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
        // Checked after this object's own flags, so pending title bar work alone still makes the
        // result true.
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
                return onChangeTitleBar((com.welrivel.kids.databinding.LayoutCardTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.welrivel.kids.databinding.LayoutCardTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice sets bit 0x1 and returns true; any other field id returns
            // false.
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
            // The flags are cleared before executeBindingsOn runs, so a change raised during that
            // run marks the flags again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
