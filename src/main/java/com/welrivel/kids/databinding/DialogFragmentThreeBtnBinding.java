/*
 * Holds the three-button dialog's title, content and cancel, middle and ok buttons as public final
 * TextView fields. Static factories either inflate dialog_fragment_three_btn or attach to a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the ones that take it. Those run ViewDataBinding.inflateInternal or
 * bind with this layout id, and the subclass fills in the views.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_three_btn: title, content and three buttons.
 */
public abstract class DialogFragmentThreeBtnBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView cancelBtn;
    public final android.widget.TextView content;
    /**
     * A TextView like the other buttons; callers attach their own click handling, since this class
     * sets none.
     */
    public final android.widget.TextView middleBtn;
    public final android.widget.TextView okBtn;
    public final android.widget.TextView title;

    protected DialogFragmentThreeBtnBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView cancelBtn
        , android.widget.TextView content
        , android.widget.TextView middleBtn
        , android.widget.TextView okBtn
        , android.widget.TextView title
        ) {
        // localFieldCount is passed on unchanged; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.content = content;
        this.middleBtn = middleBtn;
        this.okBtn = okBtn;
        this.title = title;
    }

    public static DialogFragmentThreeBtnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form that supplies the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentThreeBtnBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<DialogFragmentThreeBtnBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_three_btn, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentThreeBtnBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentThreeBtnBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view is returned detached.
        return ViewDataBinding.<DialogFragmentThreeBtnBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_three_btn, null, false, bindingComponent);
    }
    public static DialogFragmentThreeBtnBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentThreeBtnBinding bind(android.view.View view, Object bindingComponent) {
        // The cast expects view to have been inflated from dialog_fragment_three_btn, whose id
        // selects the binding.
        return (DialogFragmentThreeBtnBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_three_btn);
    }
}
