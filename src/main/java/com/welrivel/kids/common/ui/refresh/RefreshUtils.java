/*
 * Gives a TwinklingRefreshLayout a new header view inflated from header_tv, with an optional text
 * colour, and a new LoadingView as its bottom view.
 */
package com.welrivel.kids.common.ui.refresh;

import android.content.Context;
import android.view.View;

import com.welrivel.kids.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

public class RefreshUtils {

  public static void replaceHeaderAndLoadingView(Context context,
                                                 TwinklingRefreshLayout refreshLayout) {
    // Passing null leaves the header with the text colour set in its layout.
    replaceHeaderAndLoadingView(context, refreshLayout, null);
  }

  public static void replaceHeaderAndLoadingView(Context context,
                                                 TwinklingRefreshLayout refreshLayout,
                                                 Integer textColor) {
    // The root of header_tv must be a TextHeaderView, or this cast throws ClassCastException; each
    // call inflates a new header, so no two layouts share one.
    final TextHeaderView textHeaderView =
      (TextHeaderView) View.inflate(context, R.layout.header_tv, null);
    if (textColor != null) textHeaderView.setTextColor(textColor);
    refreshLayout.setHeaderView(textHeaderView);
    refreshLayout.setBottomView(new LoadingView(context));
  }
}
