// Stands in for com.lcodecore.tkrefreshlayout.IBottomView of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The load-more view shown below the content.
 */
public interface IBottomView {
    View getView();
}
