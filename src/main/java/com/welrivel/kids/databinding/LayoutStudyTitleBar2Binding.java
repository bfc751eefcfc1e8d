/*
 * Holds final references to the eight views of layout_study_title_bar2, from the title and add
 * button to the row with the language switch, keyword field, word buttons and word count. Static
 * inflate and bind methods produce the binding, and the subclass supplies the views once, in the
 * constructor.
 */
package com.welrivel.kids.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for layout_study_title_bar2: the study title bar with the subtitle tools.
 */
public abstract class LayoutStudyTitleBar2Binding extends ViewDataBinding {

    // views
    public final android.widget.TextView addBtn;
    public final android.widget.EditText keywordEt;
    public final android.widget.Switch langSwitch;
    public final android.widget.TextView nextWordBtn;
    public final android.widget.TextView preWordBtn;
    public final android.widget.LinearLayout subtitleFunctionLayout;
    public final android.widget.TextView title;
    public final android.widget.TextView wordsNum;

    /**
     * Alphabetical parameter order differs from the slot order. For example, title is slot 1 yet
     * the seventh view argument, and keywordEt is slot 5 yet the second.
     */
    protected LayoutStudyTitleBar2Binding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView addBtn
        , android.widget.EditText keywordEt
        , android.widget.Switch langSwitch
        , android.widget.TextView nextWordBtn
        , android.widget.TextView preWordBtn
        , android.widget.LinearLayout subtitleFunctionLayout
        , android.widget.TextView title
        , android.widget.TextView wordsNum
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addBtn = addBtn;
        this.keywordEt = keywordEt;
        this.langSwitch = langSwitch;
        this.nextWordBtn = nextWordBtn;
        this.preWordBtn = preWordBtn;
        this.subtitleFunctionLayout = subtitleFunctionLayout;
        this.title = title;
        this.wordsNum = wordsNum;
    }

    /**
     * Uses the default component. root lends layout parameters, and the view joins root only when
     * attachToRoot is true.
     */
    public static LayoutStudyTitleBar2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both overloads that take a component are deprecated, and each of the others delegates to one
     * of them with DataBindingUtil's default.
     */
    @Deprecated
    public static LayoutStudyTitleBar2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyTitleBar2Binding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_title_bar2, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns a root with no parent and not attached, which the caller must place.
     */
    public static LayoutStudyTitleBar2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyTitleBar2Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LayoutStudyTitleBar2Binding>inflateInternal(inflater, com.welrivel.kids.R.layout.layout_study_title_bar2, null, false, bindingComponent);
    }
    /**
     * Only for a view tree inflated from layout_study_title_bar2, because the result is cast to
     * this type.
     */
    public static LayoutStudyTitleBar2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStudyTitleBar2Binding bind(android.view.View view, Object bindingComponent) {
        return (LayoutStudyTitleBar2Binding)bind(bindingComponent, view, com.welrivel.kids.R.layout.layout_study_title_bar2);
    }
}
