/*
 * Binds one BaiduWangPanFile entry in a multitype list to the item_baidu_wangpan_file layout.
 * onCreateViewHolder wraps the inflated data binding in a BaseViewHolder. onBindViewHolder chooses
 * an icon, shows the server file name as the title, and sends row clicks to the listener given at
 * construction.
 */
package com.welrivel.kids.module.netdisk.binder;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.common.KidsUtils;
import com.welrivel.kids.databinding.ItemBaiduWangpanFileBinding;
import com.welrivel.kids.net.model.BaiduWangPanFile;

import me.drakeet.multitype.ItemViewBinder;

public class BaiduWangPanFileItemBinder extends ItemViewBinder<BaiduWangPanFile, BaseViewHolder> {

    OnListItemClickListener listener;
    public BaiduWangPanFileItemBinder(OnListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_baidu_wangpan_file, parent, false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, final BaiduWangPanFile item) {
        ItemBaiduWangpanFileBinding mBinding = (ItemBaiduWangpanFileBinding) holder.mBinding;
        Log.e("kke", "file = " + item.toString());
        // The checks run in order and the first match wins. The parent-directory entry comes
        // first, then a directory (isdir 1), then a video extension, then an audio extension.
        // Anything else gets the generic file icon, so an entry with isdir 0 and a video extension
        // shows the eye icon.
        if (item.isPreDir()) {
            mBinding.icon.setImageResource(R.drawable.pre_dir_icon);
        } else if (item.getIsdir() == 1) {
            mBinding.icon.setImageResource(R.drawable.dir_icon);
        } else if (KidsUtils.isVideo(item.getExt())) {
            mBinding.icon.setImageResource(R.drawable.eye_icon);
        } else if (KidsUtils.isAudio(item.getExt())) {
            mBinding.icon.setImageResource(R.drawable.ear_icon);
        } else {
            mBinding.icon.setImageResource(R.drawable.file_icon);
        }
        mBinding.title.setText(item.getServerFilename());

        // With a null listener no click handler is attached. Otherwise each bind installs a new
        // lambda that captures the current item.
        if (listener != null) {
            mBinding.getRoot().setOnClickListener(v -> {
                listener.onItemClick(item);
            });
        }
    }
}
