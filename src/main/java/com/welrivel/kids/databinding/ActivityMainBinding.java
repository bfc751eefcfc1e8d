/*
 * Declares typed handles for the home layout: the avatar and user info views, the feature buttons
 * and one GrayFrameLayout. The static inflate and bind overloads create that binding or look it up
 * for a view. The protected constructor copies the thirteen handles a subclass gives it, in
 * alphabetical parameter order. Overloads without a component add DataBindingUtil's default
 * component and then use R.layout.activity_main with inflateInternal or ViewDataBinding.bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_main: the user header and the feature tiles.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView boardBtn;
    public final android.widget.TextView bookBtn;
    public final android.widget.TextView cardBtn;
    public final android.widget.TextView earBtn;
    public final android.widget.TextView eyeBtn;
    public final android.widget.TextView mouthBtn;
    public final android.widget.TextView netDiskBtn;
    public final android.widget.TextView nickname;
    public final android.widget.TextView phone;
    public final android.widget.TextView settingBtn;
    /**
     * Typed as GrayFrameLayout, so the slot the subclass passes must hold a view of that class, or
     * the cast fails.
     */
    public final com.welrivel.kids.common.GrayFrameLayout speakBtnLayout;
    /**
     * A layout handle rather than a text view; the subclass fills it from the userinfo_layout
     * slot.
     */
    public final android.widget.LinearLayout userinfoLayout;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView boardBtn
        , android.widget.TextView bookBtn
        , android.widget.TextView cardBtn
        , android.widget.TextView earBtn
        , android.widget.TextView eyeBtn
        , android.widget.TextView mouthBtn
        , android.widget.TextView netDiskBtn
        , android.widget.TextView nickname
        , android.widget.TextView phone
        , android.widget.TextView settingBtn
        , com.welrivel.kids.common.GrayFrameLayout speakBtnLayout
        , android.widget.LinearLayout userinfoLayout
        ) {
        // The count goes straight to the base class, which keeps that many observed-field entries.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.boardBtn = boardBtn;
        this.bookBtn = bookBtn;
        this.cardBtn = cardBtn;
        this.earBtn = earBtn;
        this.eyeBtn = eyeBtn;
        this.mouthBtn = mouthBtn;
        this.netDiskBtn = netDiskBtn;
        this.nickname = nickname;
        this.phone = phone;
        this.settingBtn = settingBtn;
        this.speakBtnLayout = speakBtnLayout;
        this.userinfoLayout = userinfoLayout;
    }

    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default component; the layout id is chosen one call deeper.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root lends layout parameters only, and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the returned root is detached and has no parent layout parameters.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_main, null, false, bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(android.view.View view, Object bindingComponent) {
        // The layout id lets the base class pick the binding for the view, and the result is cast
        // to this type.
        return (ActivityMainBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_main);
    }
}
