/*
 * Exposes the five views of an item_board row as public final fields, including the LinearLayout
 * infoLayout that groups the row's text. Static factories either inflate R.layout.item_board or
 * wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, so inflation always goes through
 * inflateInternal and wrapping through the base bind. The concrete views come from a subclass
 * through the protected constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_board: one ranking row.
 */
public abstract class ItemBoardBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView index;
    /**
     * A container view, so callers can show, hide or pad the whole info group at once.
     */
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView nickname;
    public final android.widget.TextView time;

    protected ItemBoardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView index
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView nickname
        , android.widget.TextView time
        ) {
        // Stores the five references as given; the subclass chooses which mapped slot fills each
        // one.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.index = index;
        this.infoLayout = infoLayout;
        this.nickname = nickname;
        this.time = time;
    }

    public static ItemBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root; false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemBoardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_board, root, attachToRoot, bindingComponent);
    }
    public static ItemBoardBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates the row with no parent, so its root element's layout params are dropped.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemBoardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_board, null, false, bindingComponent);
    }
    public static ItemBoardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardBinding bind(android.view.View view, Object bindingComponent) {
        // The cast holds only for a view inflated from item_board.
        return (ItemBoardBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_board);
    }
}
