/*
 * Holds typed references to the image, name and time views of the item_study_file layout and
 * offers static factories to inflate that layout or bind an existing view of it. The factories
 * differ only in parent, attach flag and component, and all reach ViewDataBinding with this layout
 * id. The constructor just keeps the views it receives.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for item_study_file: one file of the study screen list.
 */
public abstract class ItemStudyFileBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    public final android.widget.TextView name;
    public final android.widget.TextView time;

    /**
     * The three views arrive already looked up; they are final and set once here.
     */
    protected ItemStudyFileBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , android.widget.TextView name
        , android.widget.TextView time
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.name = name;
        this.time = time;
    }

    /**
     * When attachToRoot is false, root still shapes the row's layout parameters without the row
     * being added to it.
     */
    public static ItemStudyFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyFileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemStudyFileBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_study_file, root, attachToRoot, bindingComponent);
    }
    public static ItemStudyFileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyFileBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemStudyFileBinding>inflateInternal(inflater, com.welrivel.kids.R.layout.item_study_file, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was inflated from item_study_file, using the default component.
     */
    public static ItemStudyFileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStudyFileBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemStudyFileBinding)bind(bindingComponent, view, com.welrivel.kids.R.layout.item_study_file);
    }
}
