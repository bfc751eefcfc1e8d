package com.welrivel.kids.base;

import android.support.v4.app.Fragment;

/**
 * Fragment base that BasePresenter.setView accepts as a view. Nothing in the app extends it yet.
 */
public abstract class BaseFragment extends Fragment {
}
