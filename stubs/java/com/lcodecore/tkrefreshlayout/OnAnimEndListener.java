// Stands in for com.lcodecore.tkrefreshlayout.OnAnimEndListener of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
