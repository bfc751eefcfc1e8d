/*
 * Shows the pages of an open PDF in a ViewPager, one zoomable LargeImageView per pager position.
 * Position i shows page indexList.get(i). instantiateItem takes a pooled view or builds one, tags
 * it with the page index, and renders that page through an Rx chain into a bitmap as wide as the
 * screen. The bitmap is set only if the view's tag still matches, and it is then scaled to the
 * cached view height. destroyItem puts views back in the pool for later positions to reuse.
 */
package com.welrivel.kids.common.ui.pdf;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrivel.kids.common.util.DisplayUtil;
import com.welrivel.kids.common.util.RxUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VPAdapter extends PagerAdapter {
    //渲染 PDF 页面所需的对象
    PdfiumCore pdfiumCore;
    /**
     * The same open document is used by every openPage, getPageSize and renderPageBitmap call for
     * all pages.
     */
    PdfDocument pdfDocument;
    //这里将数据缓存起来，重复利用，避免重复创建
    private List<LargeImageView> mViews = new ArrayList<>();
    //对应着要加载的页码，index
    private List<Integer> indexList;
    String pdfName;

    /**
     * Stays 0 until a view reports a real height; after that it fixes the vertical scale for every
     * page.
     */
    int imageHeight;

    public VPAdapter(PdfiumCore pdfiumCore, PdfDocument pdfDocument, String pdfName) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;
        this.pdfName = pdfName;
    }

    /**
     * Stores the list reference itself; for example, [3, 5] gives two pager pages showing PDF
     * pages 3 and 5.
     */
    public void setData(List<Integer> data) {
        indexList = data;
    }

    @Override
    public int getCount() {
        // Until setData is called the pager shows no pages, so instantiateItem never reaches the
        // null list.
        return indexList != null ? indexList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LargeImageView view;
        // Takes the most recently returned view first; an empty pool means a new view is created.
        if (mViews.size() > 0) view = mViews.remove(mViews.size() - 1);

        else view = new LargeImageView(container.getContext());

        Integer index = indexList.get(position);
        LargeImageView iv = view;
        // A pooled view shows only the page it was last given, not a late render for its earlier
        // page.
        iv.setTag(index);
        Observable.just(index)
                .compose(RxUtils.applySchedulers())
                .map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer integer) throws Exception {
                        pdfiumCore.openPage(pdfDocument, index);
                        Size size = pdfiumCore.getPageSize(pdfDocument, index);

                        //按屏幕宽度和页面宽高比计算位图尺寸
                        int width = DisplayUtil.getScreenWidthPixel();
                        // Multiplying before dividing keeps integer precision: a 600x800 page on a
                        // 1080-pixel screen gives 800*1080/600 = 1440.
                        int height = size.getHeight() * width / size.getWidth();
                        Bitmap bitmap = Bitmap.
                                createBitmap(width, height, Bitmap.Config.RGB_565);

                        //ARGB_8888 的bitmap ，1024*512 加载会占用2M内存，而如果是RGB_565的话，就只会占用1M，证明这个格式的内存占用更少
                        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, index, 0, 0,
                                width, height);

                        return bitmap;
                    }
                }).subscribe(bm -> {
            if (!index.equals(iv.getTag())) return;
            iv.setImage(bm);

            // The first non-zero view height is cached and used for every later page; while it is
            // still 0, this page keeps the scale setImage gave it and the next image tries again.
            if(imageHeight == 0)
                imageHeight = iv.getHeight();
            Log.e("kke", "iv.height = " + iv.getHeight() + ", bm.height = " + bm.getHeight());
            // For example, a 1920-pixel view and a 1440-pixel bitmap give a scale of about 1.33,
            // so the page fills the view vertically; while imageHeight is 0 the scale is 0 and is
            // skipped.
            float scale = imageHeight * 1.0f / bm.getHeight();
            Log.e("kke", "scale = " + scale);
            if (imageHeight > 0) iv.setScale(scale);
        }, e -> Log.e("kke", "render page " + index + " failed", e));

        // MATCH_PARENT makes the view fill the pager, and that full height is what imageHeight
        // caches.
        container.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LargeImageView iv = (LargeImageView) object;
        container.removeView(iv);
        // The view keeps its old bitmap and tag until the next instantiateItem reuses it and
        // retags it.
        mViews.add(iv);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
