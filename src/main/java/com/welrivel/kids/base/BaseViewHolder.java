package com.welrivel.kids.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder for a data-bound list item; binders cast mBinding to their own binding class.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B mBinding;
    public final Context mContext;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        mBinding = binding;
        mContext = binding.getRoot().getContext();
    }
}
