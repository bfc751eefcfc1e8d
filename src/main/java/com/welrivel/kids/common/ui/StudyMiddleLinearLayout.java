package com.welrivel.kids.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Middle row of the study screen, holding the player and the subtitle pane side by side.
 */
public class StudyMiddleLinearLayout extends LinearLayout {

    public StudyMiddleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
