/*
 * Binds each String of a multitype RecyclerView list to an image tile. An empty string renders as
 * an add slot, and any other string is loaded through Glide with rounded corners. The optional
 * listener decides whether the select icon appears, supplies its selected state, and receives tile
 * and delete clicks. A partial rebind carrying PAYLOAD_SELECTED refreshes only the select icon, so
 * selection can change without reloading the image.
 */
package com.welrivel.kids.module.study.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.glide.GlideRoundImage;
import com.welrivel.kids.databinding.ItemAddWordImageBinding;
import com.welrivel.kids.module.study.OnAddWordImageItemClickListener;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class AddWordImageItemBinder extends ItemViewBinder<String, BaseViewHolder> {
    /**
     * The adapter sends this value with a change notification to request a selection-only refresh,
     * which the three-argument onBindViewHolder handles.
     */
    public static final String PAYLOAD_SELECTED = "PAYLOAD_SELECTED";

    OnAddWordImageItemClickListener listener;

    public AddWordImageItemBinder(OnAddWordImageItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_add_word_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String item) {
        ItemAddWordImageBinding binding = (ItemAddWordImageBinding) holder.mBinding;

        // An empty string marks the add slot. Clearing the drawable keeps a recycled holder from
        // still showing the image of the item it held before.
        if (item.length() == 0) {
            binding.addIcon.setVisibility(View.VISIBLE);
            binding.selectIcon.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.GONE);
            binding.image.setImageDrawable(null);
        } else {
            binding.addIcon.setVisibility(View.GONE);
            binding.selectIcon.setVisibility((listener != null) ? View.VISIBLE : View.GONE);
            binding.deleteBtn.setVisibility(item.startsWith("http") ? View.GONE : View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 10));
            GlideApp.with(App.getContext())
                    .load(item)
                    .apply(options)
                    .into(binding.image);
        }

        // Without a listener the select icon stays hidden and no click handlers are attached. With
        // one, the handlers are set on every bind so the lambdas capture this item rather than the
        // one the recycled holder showed before.
        if (listener != null) {
            binding.selectIcon.setSelected(listener.isItemSelected(item));

            binding.getRoot().setOnClickListener(view -> listener.onItemClick(item));
            binding.deleteBtn.setOnClickListener(view -> listener.onDeleteBtnClick(item));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String item, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // any value other than PAYLOAD_SELECTED leaves the view unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            String payload = payloads.get(0).toString();
            if (TextUtils.equals(PAYLOAD_SELECTED, payload) && listener != null) {
                ItemAddWordImageBinding binding = (ItemAddWordImageBinding) holder.mBinding;
                binding.selectIcon.setSelected(listener.isItemSelected(item));
            }
        }
    }
}
