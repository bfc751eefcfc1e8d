/*
 * Renders each NetDiskFile as a list row with a thumbnail, a name and a progress/duration line,
 * and restyles the row from the selection listener. A full bind loads the image and text, applies
 * the selection style and wires the click. A bind with payloads touches only the selection style
 * or the time text, so callers can notify PAYLOAD_SELECTED or PAYLOAD_POSITION without reloading
 * the image. Selection state lives in the listener, not here, so both bind paths ask
 * isItemSelected each time.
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
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.ui.glide.GlideRoundImage;
import com.welrivel.kids.common.util.TimeUtils;
import com.welrivel.kids.common.util.Utils;
import com.welrivel.kids.databinding.ItemStudyFileBinding;
import com.welrivel.kids.net.model.NetDiskFile;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class StudyNetDiskFileItemBinder
        extends ItemViewBinder<NetDiskFile, BaseViewHolder> {

    /**
     * These keys are matched against each payload's toString() in the partial bind, and any other
     * payload value updates nothing.
     */
    public static final String PAYLOAD_SELECTED = "PAYLOAD_SELECTED";
    public static final String PAYLOAD_POSITION = "PAYLOAD_POSITION";

    /**
     * The name colors for selected and unselected rows are resolved once in the constructor rather
     * than on every bind.
     */
    int selectedColor;
    int normalColor;

    OnSelectedListItemClickListener listener;

    /**
     * The listener may be null, and then rows keep the layout's default styling and get no click
     * handler.
     */
    public StudyNetDiskFileItemBinder(OnSelectedListItemClickListener listener) {
        this.listener = listener;
        selectedColor = ContextCompat.getColor(App.getContext(), R.color.colorPrimary);
        normalColor = Color.BLACK;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return new BaseViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.item_study_file, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull NetDiskFile item) {
        // Every holder comes from onCreateViewHolder, so its binding is always an
        // ItemStudyFileBinding.
        ItemStudyFileBinding binding = (ItemStudyFileBinding) holder.mBinding;

        Log.e("kke", "item = " + item.toString());

        // A null or empty thumbnail falls back to the bundled default cover; otherwise the remote
        // image is drawn with a rounded-corner transform of radius 8.
        if (!TextUtils.isEmpty(item.getThumb())) {
            RequestOptions options = new RequestOptions().transform(new GlideRoundImage(App.getContext(), 8));
            GlideApp.with(App.getContext())
                    .load(item.getThumb()).apply(options).into(binding.image);
        } else {
            GlideApp.with(App.getContext()).load(R.drawable.default_autio_cover).into(binding.image);
        }
        binding.name.setText(item.getFileName());
        // Both values are multiplied by 1000 before formatting, so a current frame time of 75 and
        // a duration of 300 are passed as 75000 and 300000.
        binding.time.setText(TimeUtils.getDurationFormat(item.getCurrentFrameTime() * 1000) + " / "
                + TimeUtils.getDurationFormat(item.getDuration() * 1000));

        // Both branches set every style because recycled holders keep the previous row's bold,
        // color and visibility.
        if (listener != null) {
            if (listener.isItemSelected(item)) {
                Utils.setTvStyleBold(binding.name, true);
                binding.name.setTextColor(selectedColor);
                binding.time.setVisibility(View.GONE);
            } else {
                Utils.setTvStyleBold(binding.name, false);
                binding.name.setTextColor(normalColor);
                binding.time.setVisibility(View.VISIBLE);
            }
            // The lambda captures this item, so rebinding a recycled holder replaces its click
            // target.
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder,
                                    @NonNull NetDiskFile item,
                                    List<Object> payloads) {

        Log.e("kke", "onBindViewHolder item.id = " + item.getFsId() + ", payloads.size = " + payloads.size());

        for (Object o : payloads) {
            Log.e("kke", "object = " + o);
            Log.e("kke", "object1 = " + o.toString());
            if (o instanceof String) {
                Log.e("kke", "object2 = " + o);
            }
        }

        // An empty payload list asks for a full rebind, so this falls back to the two-argument
        // bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Several payloads can arrive merged in one call; each is applied in turn and unknown
            // ones are skipped.
            for (Object payload : payloads) {
                String event = payload.toString();
                if (TextUtils.equals(PAYLOAD_SELECTED, event)) {
                    // Mirrors the full bind's selection styling without reloading the image or
                    // resetting the text.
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
                } else if (TextUtils.equals(PAYLOAD_POSITION, event)) {
                    // Only the time text changes, so playback progress can refresh often without
                    // touching the thumbnail or the selection style.
                    ItemStudyFileBinding binding = (ItemStudyFileBinding) holder.mBinding;
                    binding.time.setText(TimeUtils.getDurationFormat(item.getCurrentFrameTime() * 1000)
                            + "/" + TimeUtils.getDurationFormat(item.getDuration() * 1000));
                }
            }
        }
    }
}
