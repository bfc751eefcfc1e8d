package com.welrivel.kids.common.ui.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder view of the PDF screen (id pdf_view); pages are shown by the pager instead.
 */
public class MyPdfView extends View {

    public MyPdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
