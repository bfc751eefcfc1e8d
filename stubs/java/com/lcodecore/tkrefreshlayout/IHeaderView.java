// Stands in for com.lcodecore.tkrefreshlayout.IHeaderView of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The refresh header shown above the content.
 */
public interface IHeaderView {
    View getView();
}
