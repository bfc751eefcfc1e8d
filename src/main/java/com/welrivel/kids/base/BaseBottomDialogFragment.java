package com.welrivel.kids.base;

import android.support.v4.app.DialogFragment;

/**
 * Bottom-sheet dialog base that BasePresenter.setView accepts as a view. Nothing in the app extends
 * it yet.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {
}
