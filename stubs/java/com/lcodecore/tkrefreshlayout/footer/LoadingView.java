// Stands in for com.lcodecore.tkrefreshlayout.footer.LoadingView of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout).
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * The bottom area's view; it stays empty, as nothing in the app starts a load.
 */
public class LoadingView extends FrameLayout implements IBottomView {

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
