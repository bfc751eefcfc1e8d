/*
 * Frame layout that can draw itself and its children in grayscale. A paint with a saturation-zero
 * color matrix is used to open an offscreen layer before its own drawing and before its children
 * draw, so what lands in that layer is desaturated when composited. showGray swaps the filter on
 * or off and schedules a redraw.
 */
package com.welrivel.kids.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {
    private Paint mPaint = new Paint();

    public GrayFrameLayout(Context context) {
        super(context);
    }

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Saturation 0 reduces every color to gray. Layouts inflated from XML start gray; the
        // one-argument constructor starts with no filter.
        ColorMatrix cm = new ColorMatrix(); cm.setSaturation(0.0f);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    public void showGray(boolean on) {
        if (on) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.0f);
            mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        } else {
            mPaint.setColorFilter(null);
        }
        // postInvalidate can be called from any thread; the next draw uses the new filter.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(null, mPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
    }
}
