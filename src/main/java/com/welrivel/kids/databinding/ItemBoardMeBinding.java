/*
 * Exposes the five views of the item_board_me header row as public final fields, including desc2
 * and the grouping LinearLayout infoLayout. Static factories inflate R.layout.item_board_me or
 * wrap a view already inflated from it. The forms without a component argument supply
 * DataBindingUtil's default component to the deprecated forms. In the end, inflating always
 * reaches inflateInternal and wrapping always reaches the base bind. A subclass hands over the
 * actual views through the protected constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_board_me: the ranking header row of the current child.
 */
public abstract class ItemBoardMeBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatar;
    public final android.widget.TextView desc2;
    public final android.widget.TextView index;
    /**
     * The container around the text views, so the whole group can be shown or hidden together.
     */
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView time;

    protected ItemBoardMeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView desc2
        , android.widget.TextView index
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView time
        ) {
        // Keeps the references exactly as passed; the subclass maps slots to parameters and sets
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.desc2 = desc2;
        this.index = index;
        this.infoLayout = infoLayout;
        this.time = time;
    }

    public static ItemBoardMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With true the header is added to root; with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemBoardMeBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_board_me, root, attachToRoot, bindingComponent);
    }
    public static ItemBoardMeBinding inflate(android.view.LayoutInflater inflater) {
        // Builds a parentless header, so the layout params on its root element are not applied.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardMeBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false keep the inflated view detached from any container.
        return ViewDataBinding.<ItemBoardMeBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_board_me, null, false, bindingComponent);
    }
    public static ItemBoardMeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardMeBinding bind(android.view.View view, Object bindingComponent) {
        // Valid only for a view inflated from item_board_me; any other view fails the cast.
        return (ItemBoardMeBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_board_me);
    }
}
