/*
 * Binds the viewer's own standing from a RankList into a summary row that is always drawn in the
 * selected state. The row shows the avatar, the current rank, the current duration divided by 60,
 * and a message tier.
 */
package com.welrivel.kids.module.main.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.databinding.ItemBoardMeBinding;
import com.welrivel.kids.net.model.RankList;

import me.drakeet.multitype.ItemViewBinder;

public class BoardMeItemBinder extends ItemViewBinder<RankList, BaseViewHolder> {

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_board_me, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull RankList item) {
        ItemBoardMeBinding mBinding = (ItemBoardMeBinding) holder.mBinding;
        GlideApp.with(holder.mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .into(mBinding.avatar);
        mBinding.index.setText(item.getCurrentRankNo() + "");
        mBinding.time.setText(item.getCurrentDuration() / 60 + "m");

        // Ranks 1 to 3 get the top message, ranks up to list size minus 3 get the middle one, and
        // the rest get the last; with 10 entries, rank 5 passes 5 <= 7 and gets the middle text
        // while rank 9 gets the last.
        if (item.getCurrentRankNo() <= 3) {
            mBinding.desc2.setText("表现非常棒");
        } else if(item.getCurrentRankNo() <= item.getRankListList().size() - 3) {
            mBinding.desc2.setText("继续努力");
        } else {
            mBinding.desc2.setText("加油加油");
        }
        mBinding.infoLayout.setSelected(true);
    }

}
