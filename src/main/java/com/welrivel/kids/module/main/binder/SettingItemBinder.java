/*
 * Turns a setting key string into a row label by matching the key against the Constant setting
 * keys, and shows a not-found text for any other key. The version row adds the name from
 * APKVersionCodeUtils after a V. Taps pass the raw key, not the label, to the optional listener.
 */
package com.welrivel.kids.module.main.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.util.APKVersionCodeUtils;
import com.welrivel.kids.databinding.ItemSettingBinding;

import me.drakeet.multitype.ItemViewBinder;

public class SettingItemBinder extends ItemViewBinder<String, BaseViewHolder> {

    OnListItemClickListener listener;

    public SettingItemBinder(OnListItemClickListener l) {
        listener = l;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_setting, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String item) {
        ItemSettingBinding mBinding = (ItemSettingBinding) holder.mBinding;

        // A switch on strings needs each Constant.SETTING_ITEM_* to be a compile-time constant; a
        // new key must get a case here or it shows the fallback text.
        switch (item)
        {
            case Constant.SETTING_ITEM_VERSION:
                mBinding.text.setText("当前版本 V" + APKVersionCodeUtils.getVerName());
                break;
            case Constant.SETTING_ITEM_PRIVACY:
                mBinding.text.setText("隐私政策");
                break;
            case Constant.SETTING_ITEM_PROTOCOL:
                mBinding.text.setText("用户协议");
                break;
            case Constant.SETTING_ITEM_LOGOUT:
                mBinding.text.setText("退出登录");
                break;
            case Constant.SETTING_ITEM_DELETE_ACCOUNT:
                mBinding.text.setText("注销账号");
                break;
            default:
                mBinding.text.setText("找不到对应功能文本");
        }
        // With a null listener, rows are display-only and no click handler is attached.
        if (listener != null) {
            mBinding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
