/*
 * Builds the translate dialog's binding. mapBindings fills an eight-slot array from the root view
 * using the id table in the static block. The private constructor casts slot 0 as the FrameLayout
 * windowBg and passes slots 1 to 7 as the remaining fields, so no separate root reference is kept.
 * Without variables, the single dirty bit only records a pending rebind. executeBindings clears
 * that bit and leaves the views unchanged.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.R;

/**
 * Binding for the translate dialog. The root has the id window_bg, so it is the windowBg field.
 */
public class DialogFragmentTranslateBindingImpl extends DialogFragmentTranslateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 7 the views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.root names the inner LinearLayout, which gets slot 1; the layout root itself is
        // slot 0.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.word, 2);
        sViewsWithIds.put(R.id.audio_btn, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.cn_desc, 6);
        sViewsWithIds.put(R.id.en_desc, 7);
    }

    public DialogFragmentTranslateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the layout root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentTranslateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows audioBtn, closeBtn, cnDesc, enDesc, image, root, windowBg, word. For
        // example, audio_btn is slot 3 and goes first, and slot 0 fills windowBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // windowBg is the layout root here, so its tag is removed before setRootTag(root) stores
        // this binding.
        this.windowBg.setTag(null);
        setRootTag(root);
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
        // Accepts any id and discards the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the bit; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
