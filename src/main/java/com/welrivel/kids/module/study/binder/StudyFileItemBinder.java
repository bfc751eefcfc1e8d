/*
 * Binds a Training entry to a study-file row showing a cover, the file name, and a "played /
 * total" time line; the selected row gets a bold, primary-colored name and its time line is
 * hidden. Two payloads allow partial refresh. PAYLOAD_SELECTED restyles only the name and time
 * visibility, and PAYLOAD_POSITION rewrites only the time text, so progress updates do not reload
 * the cover. A full bind does both, and it is also used whenever the payload list is empty.
 */
package com.welrivel.kids.module.study.binder;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.welrivel.kids.App;
import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.base.OnSelectedListItemClickListener;
import com.welrivel.kids.common.Constant;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.glide.GlideRoundImage;
import com.welrivel.kids.common.util.TimeUtils;
import com.welrivel.kids.common.util.Utils;
import com.welrivel.kids.databinding.ItemStudyFileBinding;
import com.welrivel.kids.net.model.Training;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class StudyFileItemBinder extends ItemViewBinder<Training, BaseViewHolder> {
    public static final String PAYLOAD_SELECTED = "PAYLOAD_SELECTED";
    /**
     * Payload asking for the time text to be rewritten from the item's current frame time, with
     * nothing else refreshed.
     */
    public static final String PAYLOAD_POSITION = "PAYLOAD_POSITION";

    OnSelectedListItemClickListener listener;
    /**
     * Both colors are resolved once in the constructor from the application context: colorPrimary
     * for the selected name and black otherwise.
     */
    int selectedColor;
    int normalColor;

    public StudyFileItemBinder(OnSelectedListItemClickListener listener) {
        this.listener = listener;
        selectedColor = ContextCompat.getColor(App.getContext(), R.color.colorPrimary);
        normalColor = Color.BLACK;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_study_file, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Training item) {
        ItemStudyFileBinding binding = (ItemStudyFileBinding) holder.mBinding;

        // Cover order: the entry's cover path, then, for video content, the resource file's own
        // path through Glide, and otherwise the bundled default drawable without rounding.
        if (!TextUtils.isEmpty(item.getCoverOssPath())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 8));
            GlideApp.with(App.getContext())
                    .load(item.getCoverOssPath())
                    .apply(options)
                    .into(binding.image);
        } else if (Constant.CONTENT_TYPE_VIDEO.equals(item.getContentType())) {
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 8));
            GlideApp.with(App.getContext())
                    .load(item.getClientUserResourceFile().getOssPath())
                    .apply(options)
                    .into(binding.image);
        } else {
            GlideApp.with(App.getContext())
                    .load(R.drawable.default_autio_cover)
                    .into(binding.image);
        }

        binding.name.setText(item.getClientUserResourceFile().getFileName());
        // Both values are multiplied by 1000 before formatting, so a current frame time of 65 and
        // a duration of 300 are passed to getDurationFormat as 65000 and 300000.
        binding.time.setText(TimeUtils.getDurationFormat(item.getCurrentFrameTime() * 1000)
                + " / "
                + TimeUtils.getDurationFormat(item.getClientUserResourceFile().getDuration() * 1000));
        if (listener != null) {
            // Both branches set all three properties, because a recycled row may arrive carrying
            // the opposite styling. The selected row also hides its time line.
            if (listener.isItemSelected(item)) {
                Utils.setTvStyleBold(binding.name, true);
                binding.name.setTextColor(selectedColor);
                binding.time.setVisibility(View.GONE);
            } else {
                Utils.setTvStyleBold(binding.name, false);
                binding.name.setTextColor(normalColor);
                binding.time.setVisibility(View.VISIBLE);
            }

            // Set on every full bind so the lambda captures this item rather than the one the
            // recycled holder showed before.
            binding.getRoot().setOnClickListener(view -> listener.onItemClick(item));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Training item, @NonNull List<Object> payloads) {
        Log.e("kke", "onBindViewHolder item.id = " + item.getId() + ", payloads.size = " + payloads.size());
        // This loop only logs the payloads and does not change the row.
        for (Object payload : payloads) {
            Log.e("kke", "object = " + payload);
            Log.e("kke", "object1 = " + payload.toString());
            if (payload instanceof String) {
                Log.e("kke", "object2 = " + payload);
            }
        }
        // An empty list means a full bind. Otherwise every payload is handled in order, so one
        // batch holding both payloads restyles the row and updates its time.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            for (Object payloadObject : payloads) {
                String payload = payloadObject.toString();
                if (TextUtils.equals(PAYLOAD_SELECTED, payload)) {
                    // Selection styling needs the listener, so without one this payload has no
                    // effect.
                    if (listener != null) {
                        ItemStudyFileBinding binding = (ItemStudyFileBinding) holder.mBinding;

                        if (listener.isItemSelected(item)) {
                            Utils.setTvStyleBold(binding.name, true);
                            binding.name.setTextColor(selectedColor);
                            binding.time.setVisibility(View.GONE);
                        } else {
                            Utils.setTvStyleBold(binding.name, false);
                            binding.name.setTextColor(normalColor);
                            binding.time.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (TextUtils.equals(PAYLOAD_POSITION, payload)) {
                    // The time text is updated even without a listener. Here the two values are
                    // joined by "/" with no spaces, while the full bind uses " / ".
                    ItemStudyFileBinding binding = (ItemStudyFileBinding) holder.mBinding;

                    binding.time.setText(TimeUtils.getDurationFormat(item.getCurrentFrameTime() * 1000) + "/"
                            + TimeUtils.getDurationFormat(item.getClientUserResourceFile().getDuration() * 1000));
                }
            }
        }
    }
}
