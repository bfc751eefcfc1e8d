/*
 * Renders a NetDiskFile as a preview tile. A PDF already cached on external storage is shown as a
 * live first-page PDFView, an uncached PDF gets a default cover, and any other file is loaded
 * through Glide from its play URL. The PDFView is built on each bind and placed in pdfLayout, so
 * every full bind starts by emptying that container. The listener drives the selected overlay and
 * clicks, and PAYLOAD_SELECTED lets the adapter refresh only the overlay without rebuilding the
 * PDF view.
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
import com.welrivel.kids.net.model.NetDiskFile;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ReadNetDiskPreviewItemBinder extends ItemViewBinder<NetDiskFile, BaseViewHolder> {
    /**
     * Selection-only refresh payload, matched against each payload's toString() in the
     * three-argument onBindViewHolder.
     */
    public static final String PAYLOAD_SELECTED = "PAYLOAD_SELECTED";

    OnSelectedListItemClickListener listener;

    public ReadNetDiskPreviewItemBinder(OnSelectedListItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_read_preview, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull NetDiskFile item) {
        ItemReadPreviewBinding binding = (ItemReadPreviewBinding) holder.mBinding;

        // A recycled holder may still contain the PDFView of a previous item. Removing it first
        // stops that old page from showing beside this item's content.
        if (binding.pdfLayout.getChildCount() > 0) {
            binding.pdfLayout.removeAllViews();
        }

        PDFView pdfView = null;
        // The extension is compared case-insensitively, so "PDF" and "pdf" both take this branch.
        if ("pdf".equalsIgnoreCase(item.getExt())) {
            String pdfUrl = item.getPlayUrl();
            Log.e("kke", "pdfUrl = " + pdfUrl);
            // indexOf returns -1 when the URL has no "//", which makes start 1. The branch is then
            // skipped only for URLs of one character or fewer, and in that case nothing is loaded
            // and the image view keeps its previous visibility and drawable.
            int start = pdfUrl.indexOf("//") + 2;
            if (start < pdfUrl.length()) {
                // Locally cached PDFs are named after the net-disk file id
                String pdfName = "baidu-" + item.getFsId();
                // The file is only looked up in the app's external "pdf" folder; nothing here
                // downloads it.
                File file = new File(holder.mContext.getExternalFilesDir("pdf").getAbsolutePath(), pdfName);
                Log.e("kke", "pdfFile = " + file.getAbsolutePath());
                if (file.exists()) {
                    pdfView = new PDFView(holder.mContext, null);
                    binding.pdfLayout.addView(pdfView);
                    // INVISIBLE rather than GONE keeps the image view's space in the layout while
                    // the PDFView draws the first page requested by pages(0).
                    binding.image.setVisibility(View.INVISIBLE);
                    pdfView.fromFile(file)
                            .pages(0)
                            .load();
                } else {
                    // The image must be made visible again because a recycled holder may have
                    // hidden it for a cached PDF.
                    binding.image.setVisibility(View.VISIBLE);
                    GlideApp.with(App.getContext())
                            .load(R.drawable.default_pdf_cover)
                            .placeholder(binding.image.getDrawable())
                            .into(binding.image);
                }
            }
        } else {
            Log.e("kke", "333");
            // Visibility is restored for the same recycling reason; non-PDF files load straight
            // from getPlayUrl() with rounding value 8.
            binding.image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundImage(App.getContext(), 8));
            GlideApp.with(App.getContext())
                    .load(item.getPlayUrl())
                    .placeholder(binding.image.getDrawable())
                    .apply(options)
                    .into(binding.image);
        }

        binding.text.setText(item.getFileName());
        if (listener != null) {
            binding.selectedView.setVisibility(listener.isItemSelected(item) ? View.VISIBLE : View.GONE);

            // The PDFView gets its own handler so that taps landing on the rendered page also
            // reach onItemClick, the same callback used by the root view.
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
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull NetDiskFile item, @NonNull List<Object> payloads) {
        Log.e("kke", "onBindViewHolder item.id = " + item.getFsId() + ", payloads.size = " + payloads.size());
        // This loop only logs the payloads and does not touch the view.
        for (Object payload : payloads) {
            Log.e("kke", "object = " + payload);
            Log.e("kke", "object1 = " + payload.toString());
            if (payload instanceof String) {
                Log.e("kke", "object2 = " + payload);
            }
        }
        // An empty list means a full bind. Otherwise every payload is checked, so PAYLOAD_SELECTED
        // takes effect in any position, and a batch holding it twice just sets the overlay twice.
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
