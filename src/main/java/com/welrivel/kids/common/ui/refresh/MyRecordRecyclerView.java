/*
 * RecyclerView that copies its own vertical translation onto a linked view, so the view given to
 * setSyncYView moves with the list when it is pulled down.
 */
package com.welrivel.kids.common.ui.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecordRecyclerView extends RecyclerView {
  private View syncYView;

  public MyRecordRecyclerView(Context context) {
    super(context);
  }

  public MyRecordRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyRecordRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setTranslationY(float translationY) {
    super.setTranslationY(translationY);
    if (syncYView != null) {
      // Only offsets of zero or more are copied: if translation goes 20, 5, -10, the linked view
      // stops at 5.
      if (translationY >= 0) syncYView.setTranslationY(translationY);
    }
  }

  public void setSyncYView(View syncYView) {
    this.syncYView = syncYView;
  }
}
