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
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    /**
     * In px: how far the header may be pulled, and the height it rests at while refreshing.
     */
    private float mMaxHeadHeight;
    private float mHeadHeight;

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

    public void setMaxHeadHeight(float maxHeadHeightPx) {
        mMaxHeadHeight = maxHeadHeightPx;
    }

    public void setHeaderHeight(float headHeightPx) {
        mHeadHeight = headHeightPx;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView());
        headerView.reset();
        mHeadView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView());
        bottomView.reset();
        mBottomView = bottomView;
    }
}
