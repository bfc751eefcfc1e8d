// Stands in for com.lcodecore.tkrefreshlayout.footer.LoadingView of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * A spinner centred in the bottom area, shown while loading.
 */
public class LoadingView extends FrameLayout implements IBottomView {
    private final ProgressBar mProgressBar;

    public LoadingView(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        mProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        if (fraction < 1f) {
            mProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public void onFinish() {
        mProgressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        mProgressBar.setVisibility(GONE);
    }
}
