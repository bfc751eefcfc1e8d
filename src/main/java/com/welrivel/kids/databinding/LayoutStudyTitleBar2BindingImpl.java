/*
 * Binds the second title bar layout by mapping nine slots, the root plus eight views with ids, and
 * binds no data. Construction maps the tree, passes the views up, tags the root and marks bit 0
 * dirty. The next rebind runs executeBindings, which only resets the flag.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.welrivel.kids.R;

/**
 * Binding for layout_study_title_bar2. Slot 0 is the root; the views with ids follow in layout order.
 */
public class LayoutStudyTitleBar2BindingImpl extends LayoutStudyTitleBar2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 8 in the order given. Each number is used again as an index in the
        // private constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.add_btn, 2);
        sViewsWithIds.put(R.id.subtitle_function_layout, 3);
        sViewsWithIds.put(R.id.lang_switch, 4);
        sViewsWithIds.put(R.id.keyword_et, 5);
        sViewsWithIds.put(R.id.pre_word_btn, 6);
        sViewsWithIds.put(R.id.words_num, 7);
        sViewsWithIds.put(R.id.next_word_btn, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public LayoutStudyTitleBar2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutStudyTitleBar2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, lang_switch was put at 4, so bindings[4] is cast to Switch and becomes
        // langSwitch, the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root is a LinearLayout here, and a different root type in the layout would make this
        // cast fail.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true from construction until executeBindings runs, because invalidateAll leaves
        // bit 0 set.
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
