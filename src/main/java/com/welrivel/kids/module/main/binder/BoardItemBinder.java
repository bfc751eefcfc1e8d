/*
 * Binds one Rank entry into a leaderboard row: a circular avatar loaded with Glide over a default
 * placeholder, the child name, the rank number, and the duration divided by 60 with an m suffix.
 * The viewer's own entry is highlighted through the info layout's selected state and an orange
 * index badge. Other rows get a badge chosen by rank.
 */
package com.welrivel.kids.module.main.binder;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.databinding.ItemBoardBinding;
import com.welrivel.kids.net.model.Rank;

import me.drakeet.multitype.ItemViewBinder;

public class BoardItemBinder extends ItemViewBinder<Rank, BaseViewHolder> {

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_board, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Rank item) {
        ItemBoardBinding mBinding = (ItemBoardBinding) holder.mBinding;
        GlideApp.with(holder.mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .into(mBinding.avatar);

        mBinding.nickname.setText(item.getChildName());
        mBinding.index.setText(item.getRankNo() + "");
        mBinding.time.setText(item.getDuration() / 60 + "m");

        // Selected is set on every bind, true or false, so recycled rows never keep another row's
        // highlight.
        mBinding.infoLayout.setSelected(item.isMe());
        if (item.isMe())
        {
            mBinding.index.setTextColor(Color.parseColor("#FFAA44"));
            mBinding.index.setBackgroundResource(R.drawable.board_index_bg_selected);
        }else
        {
            // Ranks 1 to 3 use white text on their own badges, with rank 1 mapping to
            // board_index_bg_0 up to rank 3 on board_index_bg_2; rank 4 and below get black text
            // on the normal badge.
            mBinding.index.setTextColor(item.getRankNo() <= 3 ? Color.WHITE : Color.BLACK);
            switch (item.getRankNo())
            {
                case 1:
                    mBinding.index.setBackgroundResource(R.drawable.board_index_bg_0);
                    break;
                case 2:
                    mBinding.index.setBackgroundResource(R.drawable.board_index_bg_1);
                    break;
                case 3:
                    mBinding.index.setBackgroundResource(R.drawable.board_index_bg_2);
                    break;
                default:
                    mBinding.index.setBackgroundResource(R.drawable.board_index_bg_normal);
            }
        }
    }

}
