package com.welrivel.kids.common.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * Pull-to-refresh header that only shows the text of its layout (header_tv); it has no
 * animation of its own.
 */
public class TextHeaderView extends FrameLayout implements IHeaderView {

    public TextHeaderView(Context context) {
        super(context);
    }

    public TextHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
    }

    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
    }

    public void startAnim(float maxHeadHeight, float headHeight) {
    }

    /**
     * Nothing to animate, so the layout is told at once that the finish animation has ended.
     */
    public void onFinish(OnAnimEndListener animEndListener) {
        if (animEndListener != null) animEndListener.onAnimEnd();
    }

    public void reset() {
    }
}
