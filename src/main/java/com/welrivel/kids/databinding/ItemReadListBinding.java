/*
 * Exposes the count, image and name views of an item_read_list cell as public final fields. Static
 * factories either inflate R.layout.item_read_list or wrap a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins. Inflation therefore always ends in inflateInternal, and wrapping always ends
 * in the base bind.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_read_list: one picture-book cell.
 */
public abstract class ItemReadListBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView count;
    public final android.widget.ImageView image;
    public final android.widget.TextView name;

    protected ItemReadListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView count
        , android.widget.ImageView image
        , android.widget.TextView name
        ) {
        // Stores the three references as given; which slot feeds each parameter is set by the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.count = count;
        this.image = image;
        this.name = name;
    }

    public static ItemReadListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // true adds the cell to root; false only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemReadListBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_read_list, root, attachToRoot, bindingComponent);
    }
    public static ItemReadListBinding inflate(android.view.LayoutInflater inflater) {
        // Creates a detached cell whose root element's layout params are not applied.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemReadListBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_read_list, null, false, bindingComponent);
    }
    public static ItemReadListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReadListBinding bind(android.view.View view, Object bindingComponent) {
        // The cast holds only for a view inflated from item_read_list.
        return (ItemReadListBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_read_list);
    }
}
