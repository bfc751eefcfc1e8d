/*
 * Shows one page thumbnail of a single PDF per list row, while the row's Integer is what the
 * listener uses for selection and clicks. Rendering is delegated to PreviewUtils together with the
 * PdfiumCore, PdfDocument and name given to the constructor, so the same document objects are used
 * for every row.
 */
package com.welrivel.kids.module.study.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseViewHolder;
import com.welrivel.kids.base.OnSelectedListItemClickListener;
import com.welrivel.kids.common.ui.pdf.PreviewUtils;
import com.welrivel.kids.databinding.ItemPdfPreviewBinding;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import me.drakeet.multitype.ItemViewBinder;

public class PdfPreviewItemBinder extends ItemViewBinder<Integer, BaseViewHolder> {
    OnSelectedListItemClickListener listener;

    /**
     * These three fields are only handed through to PreviewUtils on each bind; this class never
     * opens, reads or closes the document itself.
     */
    PdfiumCore pdfiumCore;
    PdfDocument pdfDocument;
    String pdfName;

    public PdfPreviewItemBinder(OnSelectedListItemClickListener listener,
                                PdfiumCore pdfiumCore,
                                PdfDocument pdfDocument,
                                String pdfName) {
        this.listener = listener;

        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.pdfName = pdfName;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder<>(DataBindingUtil.inflate(layoutInflater, R.layout.item_pdf_preview, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull Integer item) {
        ItemPdfPreviewBinding binding = (ItemPdfPreviewBinding) holder.mBinding;

        // The page index passed is the holder's adapter position from getPosition(holder), not the
        // Integer item. Both happen to match only when the list holds 0, 1, 2… in order.
        PreviewUtils.getInstance().loadBitmapFromPdf(holder.mContext, binding.image, pdfiumCore, pdfDocument, pdfName, getPosition(holder));

        // This class has no payload overload, so a selection change rebinds the whole row and
        // requests the thumbnail again. Without a listener the overlay is left untouched and no
        // click handler is set.
        if (listener != null) {
            binding.selectedView.setVisibility(listener.isItemSelected(item) ? View.VISIBLE : View.GONE);

            binding.getRoot().setOnClickListener(view -> listener.onItemClick(item));
        }
    }
}
