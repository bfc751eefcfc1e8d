/*
 * Exposes the icon and title views of item_baidu_wangpan_file as public final fields, plus static
 * factories that inflate that layout or wrap an already-inflated row. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil's default component.
 * Inflation therefore always ends in inflateInternal, and wrapping always ends in the base bind,
 * both using R.layout.item_baidu_wangpan_file.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_baidu_wangpan_file: one net-disk file or folder row.
 */
public abstract class ItemBaiduWangpanFileBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    protected ItemBaiduWangpanFileBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        ) {
        // The fields are final and set once here; which mapped slot fills icon and title is up to
        // the subclass.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public static ItemBaiduWangpanFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false root only lends its layout
        // params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaiduWangpanFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemBaiduWangpanFileBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_baidu_wangpan_file, root, attachToRoot, bindingComponent);
    }
    public static ItemBaiduWangpanFileBinding inflate(android.view.LayoutInflater inflater) {
        // Produces a parentless row, handy when no container is at hand yet.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaiduWangpanFileBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false means no parent params are applied to the row's root element.
        return ViewDataBinding.<ItemBaiduWangpanFileBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_baidu_wangpan_file, null, false, bindingComponent);
    }
    public static ItemBaiduWangpanFileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBaiduWangpanFileBinding bind(android.view.View view, Object bindingComponent) {
        // The cast succeeds only for a view that was inflated from item_baidu_wangpan_file.
        return (ItemBaiduWangpanFileBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_baidu_wangpan_file);
    }
}
