/*
 * Binds a Training entry to a read-list row: it picks a cover, sets the file name, and shows a
 * count badge only when the entry holds more than one file. The cover is tried in this order: the
 * entry's own cover path, then the resource file's path when it is not a PDF, and otherwise a
 * bundled default drawable.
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
import com.welrivel.kids.base.OnListItemClickListener;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.glide.GlideRoundImage;
import com.welrivel.kids.databinding.ItemReadListBinding;
import com.welrivel.kids.net.model.Training;

import me.drakeet.multitype.ItemViewBinder;

public class ReadListItemBinder extends ItemViewBinder<Training, BaseViewHolder> {
    OnListItemClickListener listener;

    public ReadListItemBinder(OnListItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_read_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Training item) {
        ItemReadListBinding binding = (ItemReadListBinding) holder.mBinding;

        // Example: an entry with no cover path and a resource file "x.jpg" loads that file's path
        // with rounded corners. A PDF with no cover falls through to the default drawable, so
        // Glide is never given a PDF path here.
        if (!TextUtils.isEmpty(item.getCoverOssPath())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 10));
            GlideApp.with(App.getContext())
                    .load(item.getCoverOssPath())
                    .apply(options)
                    .into(binding.image);
        } else if (!TextUtils.isEmpty(item.getClientUserResourceFile().getOssPath())
                && !"pdf".equalsIgnoreCase(item.getClientUserResourceFile().getFileExt())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 10));
            GlideApp.with(App.getContext())
                    .load(item.getClientUserResourceFile().getOssPath())
                    .apply(options)
                    .into(binding.image);
        } else if (item.getClientUserResourceFile().isDir()) {
            GlideApp.with(App.getContext())
                    .load(R.drawable.default_read_cover)
                    .into(binding.image);
        } else if ("pdf".equalsIgnoreCase(item.getClientUserResourceFile().getFileExt())) {
            GlideApp.with(App.getContext())
                    .load(R.drawable.default_read_cover)
                    .into(binding.image);
        } else {
            GlideApp.with(App.getContext())
                    .load(R.drawable.default_read_cover)
                    .into(binding.image);
        }

        // The name includes its extension, unlike the preview binder, which uses
        // getFileNameWithoutExt().
        binding.name.setText(item.getClientUserResourceFile().getFileName());
        // The text is set on every bind, even when the badge is hidden. With getFileCount() of 3
        // the badge reads "3个"; with 1 or 0 it is hidden.
        binding.count.setText(item.getFileCount() + "个");
        binding.count.setVisibility((item.getFileCount() > 1) ? View.VISIBLE : View.GONE);

        // Rows bound without a listener get no click handler.
        if (listener != null) {
            binding.getRoot().setOnClickListener(view -> listener.onItemClick(item));
        }
    }
}
