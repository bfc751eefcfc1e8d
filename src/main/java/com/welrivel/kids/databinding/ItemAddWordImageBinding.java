/*
 * Holds the four view references of item_add_word_image as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component. As a result, all inflation goes through inflateInternal and all wrapping goes through
 * the base bind, both keyed by R.layout.item_add_word_image. A subclass passes in the actual views
 * through the protected constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_add_word_image: one image cell of the flash-card image picker.
 */
public abstract class ItemAddWordImageBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView addIcon;
    public final android.widget.ImageView deleteBtn;
    public final android.widget.ImageView image;
    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    public final android.view.View selectIcon;

    protected ItemAddWordImageBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView addIcon
        , android.widget.ImageView deleteBtn
        , android.widget.ImageView image
        , android.view.View selectIcon
        ) {
        // Only stores the references as given; the subclass decides which mapped slot fills each
        // parameter, and localFieldCount sizes the base class's observed-field table.
        super(bindingComponent, root, localFieldCount);
        this.addIcon = addIcon;
        this.deleteBtn = deleteBtn;
        this.image = image;
        this.selectIcon = selectIcon;
    }

    public static ItemAddWordImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps its LayoutInflater meaning: with true the new cell is added to root,
        // with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddWordImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemAddWordImageBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_add_word_image, root, attachToRoot, bindingComponent);
    }
    public static ItemAddWordImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddWordImageBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // A null parent with false inflates the cell detached, so the layout params on its root
        // element are not applied.
        return ViewDataBinding.<ItemAddWordImageBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_add_word_image, null, false, bindingComponent);
    }
    public static ItemAddWordImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddWordImageBinding bind(android.view.View view, Object bindingComponent) {
        // Returns the binding for a view inflated from item_add_word_image; the cast holds only
        // for views from that layout.
        return (ItemAddWordImageBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_add_word_image);
    }
}
