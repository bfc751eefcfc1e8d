/*
 * A clickable text span that passes taps to an optional listener. It draws its text in the app's
 * primary colour with no underline, and shows a dark gray background while it is marked as
 * pressed.
 */
package com.welrivel.kids.common.ui.showalltextview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welrivel.kids.R;

public class ShowAllSpan extends ClickableSpan {
    private boolean isPressed = false;
    private OnAllSpanClickListener clickListener;
    private Context context;

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        // If the listener is null, a tap does nothing.
        if (clickListener != null) {
            this.clickListener.onClick(widget);
        }
    }

    /**
     * This only stores the flag. The background does not change until updateDrawState runs again.
     */
    public void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (isPressed) {
            ds.bgColor = context.getResources().getColor(android.R.color.darker_gray);
        } else {
            ds.bgColor = context.getResources().getColor(android.R.color.transparent);
        }
        ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ds.setUnderlineText(false);
    }

    public interface OnAllSpanClickListener {
        void onClick(View view);
    }

}
