package com.welrivel.kids.common.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Pull-to-refresh header that only shows the text of its layout (header_tv).
 */
public class TextHeaderView extends FrameLayout implements IHeaderView {

    public TextHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours every TextView child of the header.
     */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public View getView() {
        return this;
    }
}
