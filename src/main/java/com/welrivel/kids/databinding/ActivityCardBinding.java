/*
 * Declares typed handles for the flash-card layout's views and the static entry points that create
 * a binding for that layout or look one up. The protected constructor only stores the handles it
 * is given, in alphabetical parameter order; a subclass supplies them from its mapped slots. The
 * inflate overloads without a component fill in DataBindingUtil's default component. They then
 * delegate to the overloads that pass R.layout.activity_card to inflateInternal. The bind
 * overloads take the same route through ViewDataBinding.bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_card: the card title bar, the card face, the review buttons, the end
 * message and the full-screen image.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView audioBtn;
    public final android.widget.TextView checkAnswerBtn;
    public final android.widget.TextView cnDesc;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView easyBtn;
    public final android.widget.TextView enDesc;
    public final android.widget.TextView hardBtn;
    public final android.widget.ImageView image;
    public final com.shizhefei.view.largeimage.LargeImageView largeIv;
    public final android.widget.TextView normalBtn;
    public final android.widget.LinearLayout reviewLayout;
    public final android.widget.LinearLayout succLayout;
    public final android.widget.TextView succText;
    /**
     * This field is a binding, not a view: the card title bar include's own binding object, so its
     * views are reached through it.
     */
    public final com.welrivel.kids.databinding.LayoutCardTitleBarBinding titleBar;
    public final android.widget.TextView word;

    protected ActivityCardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView audioBtn
        , android.widget.TextView checkAnswerBtn
        , android.widget.TextView cnDesc
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView easyBtn
        , android.widget.TextView enDesc
        , android.widget.TextView hardBtn
        , android.widget.ImageView image
        , com.shizhefei.view.largeimage.LargeImageView largeIv
        , android.widget.TextView normalBtn
        , android.widget.LinearLayout reviewLayout
        , android.widget.LinearLayout succLayout
        , android.widget.TextView succText
        , com.welrivel.kids.databinding.LayoutCardTitleBarBinding titleBar
        , android.widget.TextView word
        ) {
        // localFieldCount is passed on unchanged; the base class uses it to size its table of
        // observed objects.
        super(bindingComponent, root, localFieldCount);
        this.audioBtn = audioBtn;
        this.checkAnswerBtn = checkAnswerBtn;
        this.cnDesc = cnDesc;
        this.contentLayout = contentLayout;
        this.easyBtn = easyBtn;
        this.enDesc = enDesc;
        this.hardBtn = hardBtn;
        this.image = image;
        this.largeIv = largeIv;
        this.normalBtn = normalBtn;
        this.reviewLayout = reviewLayout;
        this.succLayout = succLayout;
        this.succText = succText;
        this.titleBar = titleBar;
        this.word = word;
    }

    public static ActivityCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The three-argument form only adds the default component; the layout id is chosen in the
        // overload it calls.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_card, root, attachToRoot, bindingComponent);
    }
    public static ActivityCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the new root has no parent and gets no layout
        // parameters from one.
        return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_card, null, false, bindingComponent);
    }
    public static ActivityCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id tells the base class which binding to build for the view; the result is
        // cast to this type.
        return (ActivityCardBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_card);
    }
}
