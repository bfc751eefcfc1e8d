/*
 * Holds the translate dialog's views as public final fields: the word, its two descriptions, an
 * image, audio and close buttons, and two containers. Static factories either inflate
 * dialog_fragment_translate or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass supplies every view,
 * already cast, through the protected constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for dialog_fragment_translate. windowBg is the full-screen root; root is the card
 * inside it.
 */
public abstract class DialogFragmentTranslateBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView audioBtn;
    /**
     * An ImageView, so any close click is wired by the caller; nothing here sets a listener.
     */
    public final android.widget.ImageView closeBtn;
    public final android.widget.TextView cnDesc;
    public final android.widget.TextView enDesc;
    public final android.widget.ImageView image;
    public final android.widget.LinearLayout root;
    public final android.widget.FrameLayout windowBg;
    public final android.widget.TextView word;

    /**
     * The outer view is named _root so the root parameter can carry the inner LinearLayout for the
     * field of the same name.
     */
    protected DialogFragmentTranslateBinding(Object bindingComponent, View _root, int localFieldCount
        , android.widget.ImageView audioBtn
        , android.widget.ImageView closeBtn
        , android.widget.TextView cnDesc
        , android.widget.TextView enDesc
        , android.widget.ImageView image
        , android.widget.LinearLayout root
        , android.widget.FrameLayout windowBg
        , android.widget.TextView word
        ) {
        // ViewDataBinding gets _root, the inflated root view, which the subclass also passes as
        // windowBg.
        super(bindingComponent, _root, localFieldCount);
        this.audioBtn = audioBtn;
        this.closeBtn = closeBtn;
        this.cnDesc = cnDesc;
        this.enDesc = enDesc;
        this.image = image;
        // Assigns the LinearLayout parameter, not _root; the two are different views in this
        // layout.
        this.root = root;
        this.windowBg = windowBg;
        this.word = word;
    }

    public static DialogFragmentTranslateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentTranslateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return ViewDataBinding.<DialogFragmentTranslateBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_translate, root, attachToRoot, bindingComponent);
    }
    public static DialogFragmentTranslateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentTranslateBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Detached inflation with no parent.
        return ViewDataBinding.<DialogFragmentTranslateBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.dialog_fragment_translate, null, false, bindingComponent);
    }
    public static DialogFragmentTranslateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragmentTranslateBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id selects the binding; the cast expects view to come from this layout.
        return (DialogFragmentTranslateBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.dialog_fragment_translate);
    }
}
