/*
 * TwinklingRefreshLayout that, from each of its constructors, installs the text header and loading
 * footer from RefreshUtils and sets its header sizes.
 */
package com.welrivel.kids.common.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.welrivel.kids.common.util.DisplayUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyRefreshLayout extends TwinklingRefreshLayout {
  public MyRefreshLayout(Context context) {
    super(context);
    init();
  }

  public MyRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MyRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    RefreshUtils.replaceHeaderAndLoadingView(getContext(), this);
    // The header can be pulled to at most 30dp and rests at 20dp, both converted to pixels for the
    // screen.
    setMaxHeadHeight(DisplayUtil.dp2Px(30f));
    setHeaderHeight(DisplayUtil.dp2Px(20f));
  }
}
