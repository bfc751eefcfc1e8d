// Stands in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout), called members only.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Holds the content with a header area above and a bottom area below it. Both areas stay
 * collapsed: nothing in the app starts a refresh or a load.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeadLayout = new FrameLayout(context);
        addView(mHeadLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        mBottomLayout = new FrameLayout(context);
        addView(mBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    /**
     * In px, how far the header may be pulled; no effect, as the header is never pulled.
     */
    public void setMaxHeadHeight(float maxHeadHeightPx) {
    }

    /**
     * In px, the height the header rests at while refreshing; no effect, as nothing refreshes.
     */
    public void setHeaderHeight(float headHeightPx) {
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView());
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView());
    }
}
