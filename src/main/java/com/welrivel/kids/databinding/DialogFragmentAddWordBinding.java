/*
 * Declares handles for the add-word popup's text field and its two buttons, plus static ways to
 * inflate that layout or bind a view to it. The protected constructor stores the three views a
 * subclass passes, in alphabetical order. Overloads without a component add DataBindingUtil's
 * default component and pass R.layout.dialog_fragment_add_word to inflateInternal or
 * ViewDataBinding.bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_add_word: the word field and its two buttons.
 */
public abstract class DialogFragmentAddWordBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelBtn;
    public final android.widget.TextView okBtn;
    /**
     * An EditText handle, so the slot the subclass passes must hold an EditText.
     */
    public final android.widget.EditText wordEt;

    protected DialogFragmentAddWordBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelBtn
        , android.widget.TextView okBtn
        , android.widget.EditText wordEt
        ) {
        // The field count is passed through to the base class.
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.wordEt = wordEt;
    }

    public static DialogFragmentAddWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If attachToRoot is false, root gives layout parameters only and the view stays
        // unattached.
        return ViewDataBinding.<DialogFragmentAddWordBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_add_word, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentAddWordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddWordBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the returned root is detached and has no parent layout parameters.
        return ViewDataBinding.<DialogFragmentAddWordBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_add_word, null, false, bindingComponent);
    }
    public static DialogFragmentAddWordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentAddWordBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id selects the binding built for the view before the cast.
        return (DialogFragmentAddWordBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_add_word);
    }
}
