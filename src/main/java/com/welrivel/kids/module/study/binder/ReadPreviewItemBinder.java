/*
 * Renders a Training entry's resource file as a preview tile. If the resource is a PDF that is
 * already cached locally, a first-page PDFView is added to pdfLayout; an uncached PDF shows a
 * default cover; any other file is loaded through Glide from its path. Each full bind clears
 * pdfLayout first because the PDFView is created anew every time. The listener controls the
 * selected overlay and clicks, and PAYLOAD_SELECTED refreshes only that overlay so a cached PDF is
 * not reloaded on every selection change.
 */
package com.welrivel.kids.module.study.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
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
import com.welrivel.kids.databinding.ItemReadPreviewBinding;
import com.welrivel.kids.net.model.Training;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ReadPreviewItemBinder extends ItemViewBinder<Training, BaseViewHolder> {
    /**
     * Selection-only refresh payload, compared with each payload's toString() in the payload
     * overload below.
     */
    public static final String PAYLOAD_SELECTED = "PAYLOAD_SELECTED";

    OnSelectedListItemClickListener listener;

    public ReadPreviewItemBinder(OnSelectedListItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_read_preview, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Training item) {
        ItemReadPreviewBinding binding = (ItemReadPreviewBinding) holder.mBinding;

        // Dropping any leftover PDFView from a recycled holder keeps the previous item's page from
        // staying on screen under this item.
        if (binding.pdfLayout.getChildCount() > 0) {
            binding.pdfLayout.removeAllViews();
        }

        PDFView pdfView = null;
        // As in the other PDF branch, getClientUserResourceFile() must not be null here, and the
        // extension check ignores case.
        if ("pdf".equalsIgnoreCase(item.getClientUserResourceFile().getFileExt())) {
            String pdfUrl = item.getClientUserResourceFile().getOssPath();
            Log.e("kke", "pdfUrl = " + pdfUrl);
            int start = pdfUrl.indexOf("//") + 2;
            // A URL without "//" gives start 1, so only URLs of at most one character skip this
            // block. Those leave the image view's previous visibility and drawable as they were.
            if (start < pdfUrl.length()) {
                // Locally cached PDFs are named after the URL without scheme, slashes replaced
                String pdfName = pdfUrl.substring(start).replaceAll("/", "_");
                File file = new File(holder.mContext.getExternalFilesDir("pdf").getAbsolutePath(), pdfName);
                Log.e("kke", "pdfFile = " + file.getAbsolutePath());
                if (file.exists()) {
                    pdfView = new PDFView(holder.mContext, null);
                    binding.pdfLayout.addView(pdfView);
                    // INVISIBLE keeps the image's space in the layout while the PDFView shows page
                    // 0 only.
                    binding.image.setVisibility(View.INVISIBLE);
                    pdfView.fromFile(file)
                            .pages(0)
                            .load();
                } else {
                    // Visibility is reset because an earlier bind of this recycled holder may have
                    // hidden the image.
                    binding.image.setVisibility(View.VISIBLE);
                    GlideApp.with(App.getContext())
                            .load(R.drawable.default_pdf_cover)
                            .placeholder(binding.image.getDrawable())
                            .into(binding.image);
                }
            }
        } else {
            Log.e("kke", "333");
            // Non-PDF resources load from their path with rounding value 8, after the image is
            // made visible again.
            binding.image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 8));
            GlideApp.with(App.getContext())
                    .load(item.getClientUserResourceFile().getOssPath())
                    .placeholder(binding.image.getDrawable())
                    .apply(options)
                    .into(binding.image);
        }

        // The label drops the file extension, unlike the list row, which shows the full file name.
        binding.text.setText(item.getClientUserResourceFile().getFileNameWithoutExt());
        if (listener != null) {
            binding.selectedView.setVisibility(listener.isItemSelected(item) ? View.VISIBLE : View.GONE);

            // The PDFView gets its own handler so taps on the rendered page also reach
            // onItemClick, the same callback as the root view.
            if (pdfView != null) {
                pdfView.setOnClickListener(view -> {
                    Log.e("kke", "click1");
                    listener.onItemClick(item);
                });
            }
            binding.getRoot().setOnClickListener(view -> {
                Log.e("kke", "click2");
                listener.onItemClick(item);
            });
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Training item, @NonNull List<Object> payloads) {
        Log.e("kke", "onBindViewHolder item.id = " + item.getId() + ", payloads.size = " + payloads.size());
        // This loop only logs the payloads; it changes nothing on screen.
        for (Object payload : payloads) {
            Log.e("kke", "object = " + payload);
            Log.e("kke", "object1 = " + payload.toString());
            if (payload instanceof String) {
                Log.e("kke", "object2 = " + payload);
            }
        }
        // An empty list means a full bind. Otherwise each payload is checked, so PAYLOAD_SELECTED
        // works wherever it sits in the batch, and other values are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            for (Object payload : payloads) {
                if (TextUtils.equals(PAYLOAD_SELECTED, payload.toString()) && listener != null) {
                    ItemReadPreviewBinding binding = (ItemReadPreviewBinding) holder.mBinding;
                    binding.selectedView.setVisibility(listener.isItemSelected(item) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
