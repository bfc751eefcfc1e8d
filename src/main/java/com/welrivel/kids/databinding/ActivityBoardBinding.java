/*
 * Gives typed access to the views of the activity_board layout: the four period tabs, the list and
 * the included title bar. The inflate overloads create the layout, and bind attaches to a view
 * already inflated from it. The constructor stores each reference once, so the fields are final
 * and read directly.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_board: the title bar, the four period tabs and the ranking list.
 */
public abstract class ActivityBoardBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView dayBoard;
    public final android.support.v7.widget.RecyclerView list;
    public final android.widget.TextView monthBoard;
    /**
     * A nested binding for the included title bar layout rather than a plain view; its own fields
     * give its views.
     */
    public final com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar;
    public final android.widget.TextView totalBoard;
    public final android.widget.TextView weekBoard;

    protected ActivityBoardBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView dayBoard
        , android.support.v7.widget.RecyclerView list
        , android.widget.TextView monthBoard
        , com.welrivel.kids.databinding.LayoutCommonTitleBarBinding titleBar
        , android.widget.TextView totalBoard
        , android.widget.TextView weekBoard
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dayBoard = dayBoard;
        this.list = list;
        this.monthBoard = monthBoard;
        this.titleBar = titleBar;
        this.totalBoard = totalBoard;
        this.weekBoard = weekBoard;
    }

    public static ActivityBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; the deprecated
        // ones take an explicit one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBoardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout params.
        return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_board, root, attachToRoot, bindingComponent);
    }
    public static ActivityBoardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBoardBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the layout_ attributes of the root are not applied until the caller adds
        // the view to a parent.
        return ViewDataBinding.<ActivityBoardBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.activity_board, null, false, bindingComponent);
    }
    public static ActivityBoardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBoardBinding bind(android.view.View view, Object bindingComponent) {
        // The view passed must be the root of an inflated activity_board layout.
        return (ActivityBoardBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.activity_board);
    }
}
