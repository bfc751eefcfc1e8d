/*
 * Renders one Account row per list entry: nickname, masked phone from KidsUtils.getStarPhone, and
 * an icon whose look and click depend on whether the row's user id equals the logged-in id from
 * GlobalManager. Row taps and delete taps are both forwarded to the listener passed into the
 * constructor.
 */
package com.welrivel.kids.module.main.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.databinding.ItemAccountBinding;
import com.welrivel.kids.module.other.OnAccountListItemClickListener;
import com.welrivel.kids.net.model.Account;

import me.drakeet.multitype.ItemViewBinder;

public class AccountItemBinder extends ItemViewBinder<Account, BaseViewHolder> {

    /**
     * Receives every row and delete click; it is called without a null check, so it must be
     * non-null.
     */
    OnAccountListItemClickListener listener;

    public AccountItemBinder(OnAccountListItemClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_account, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Account item) {
        ItemAccountBinding mBinding = (ItemAccountBinding) holder.mBinding;

        mBinding.nickname.setText("" + item.getUserInfo().getNickname());
        mBinding.phone.setText(KidsUtils.getStarPhone(item.getUserInfo().getPhone()));

        // The current account shows the selected icon and clears the click listener, so a recycled
        // holder that previously showed another account cannot fire a delete for it.
        if (item.getUserInfo().getId() == GlobalManager.getInstance().getUserId().intValue())
        {
            mBinding.icon.setImageResource(R.drawable.select_image_icon_selected);
            mBinding.icon.setOnClickListener(null);
        }else
        {
            mBinding.icon.setImageResource(R.drawable.select_image_delete_icon);
            mBinding.icon.setOnClickListener(v -> {
                listener.onDeleteClick(item);
            });
        }
        mBinding.getRoot().setOnClickListener(v -> {
            listener.onItemClick(item);
        });
    }

}
