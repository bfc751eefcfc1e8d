/*
 * Pages a ViewPager through study files, taken from a Training list set with setData or, when that
 * is null, a NetDiskFile list set with setDataByBaidu. instantiateItem picks the page view by file
 * extension: pdf gets a new PDFView that opens a cached file or downloads it first, gif gets a
 * plain ImageView loaded with Glide, and anything else gets a LargeImageView. Image views are
 * pooled in destroyItem and reused. PDF views stay in mPDFViews while live, so getPdfCurPage can
 * read their page, and are dropped with their download cancelled when destroyed. onDestory cancels
 * queued HTTP calls and clears the activity so later callbacks do nothing.
 */
package com.welrivel.kids.module.study;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.ui.glide.GlideApp;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.event.PdfDownloadedEvent;
import com.welrivel.kids.net.model.NetDiskFile;
import com.welrivel.kids.net.model.Training;
import com.github.barteksc.pdfviewer.PDFView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ReadVPAdapter extends PagerAdapter {
    /**
     * Supplies the external files directories and the Context for size formatting. onDestory sets
     * it to null, after which the download callbacks return early.
     */
    private BaseActivity activity;
    private List<Training> trainingList;
    private List<NetDiskFile> netDiskFileList;
    private View.OnClickListener onClickListener;
    /**
     * Freed image views wait here for reuse and are taken from the end of the list, while
     * mPDFViews holds only the PDF pages currently instantiated.
     */
    private List<ImageView> mImageViews;
    private List<LargeImageView> mLargeImageViews;
    private List<PDFView> mPDFViews;

    public ReadVPAdapter(BaseActivity activity) {
        this.activity = activity;
        mImageViews = new ArrayList<>();
        mLargeImageViews = new ArrayList<>();
        mPDFViews = new ArrayList<>();
    }

    public void setData(List<Training> trainingList) {
        this.trainingList = trainingList;
    }

    public void setDataByBaidu(List<NetDiskFile> netDiskFileList) {
        this.netDiskFileList = netDiskFileList;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // The Training list wins whenever it is set, even if it is empty. The NetDiskFile list
        // counts only when trainingList is null, and with neither list the pager is empty.
        return trainingList == null ? (netDiskFileList == null ? 0 : netDiskFileList.size()) : trainingList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the page object, so identity is the
        // match.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Both lists are read at the same position, and a Training item takes priority over a
        // NetDiskFile item in every value derived below.
        Training training = trainingList != null ? trainingList.get(position) : null;
        NetDiskFile netDiskFile = netDiskFileList != null ? netDiskFileList.get(position) : null;
        // This tag is what getPdfCurPage searches by: the Training id as text, else the
        // NetDiskFile fs id, else "0".
        String tag = training != null ? (training.getId() + "") : (netDiskFile != null ? netDiskFile.getFsId() : "0");
        String fileExt = training != null ? training.getClientUserResourceFile().getFileExt() : (netDiskFile != null ? netDiskFile.getExt() : null);
        String ossPath = training != null ? training.getClientUserResourceFile().getOssPath() : (netDiskFile != null ? netDiskFile.getPlayUrl() : null);
        int currentFrameTime = training != null ? training.getCurrentFrameTime() : (netDiskFile != null ? netDiskFile.getCurrentFrameTime() : 0);
        if ("pdf".equalsIgnoreCase(fileExt)) {
            PDFView pdfView = new PDFView(container.getContext(), null);
            pdfView.setOnClickListener(onClickListener);
            pdfView.setTag(tag);
            mPDFViews.add(pdfView);
            int i = ossPath.indexOf("//");
            if (i + 2 < ossPath.length()) {
                String name = training != null ? ossPath.substring(i + 2).replaceAll("/", "_") : (netDiskFile != null ? "baidu-" + tag : "");
                File file = new File(activity.getExternalFilesDir("pdf").getAbsolutePath(), name);
                // A file exists here only once its download has finished, because
                // DownloadFileCallBack writes into temp and moves the file into pdf on completion.
                if (file.exists()) {
                    showPdf(pdfView, file, currentFrameTime);
                } else {
                    downloadPdf(pdfView, ossPath, name, currentFrameTime);
                }
            }
            container.addView(pdfView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return pdfView;
        } else if ("gif".equalsIgnoreCase(fileExt)) {
            // Takes the most recently freed ImageView when the pool has one, otherwise creates a
            // new one. Gif pages get no tag.
            ImageView iv = mImageViews.size() > 0 ? mImageViews.remove(mImageViews.size() - 1) : new ImageView(container.getContext());
            iv.setOnClickListener(onClickListener);
            GlideApp.with(iv).load(ossPath)
                    .centerInside()
                    .into(iv);
            container.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        } else {
            // Same pooling as the gif branch, using the LargeImageView pool.
            final LargeImageView liv = mLargeImageViews.size() > 0 ? mLargeImageViews.remove(mLargeImageViews.size() - 1) : new LargeImageView(container.getContext());
            // The drawable is handed to setImage when ready. The request is bound to the
            // container's context, not to the view, so a pooled view shows only the page it was
            // last given, not a late load for its earlier page.
            liv.setTag(ossPath);
            GlideApp.with(container.getContext())
                    .load(ossPath)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (ossPath.equals(liv.getTag())) liv.setImage(resource);
                        }
                    });

            liv.setOnClickListener(onClickListener);
            container.addView(liv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return liv;
        }
    }

    /**
     * Finds the live PDFView whose tag equals the id built in instantiateItem and returns its
     * current page. It returns -1 when no such page is instantiated, for instance after
     * destroyItem removed it.
     */
    public int getPdfCurPage(String id) {
        Log.e("kke", "getPdfCurPage id = " +id );
        for (PDFView pdfView : mPDFViews) {
            if (TextUtils.equals((String) pdfView.getTag(), id)) {
                Log.e("kke", "pdfView.getCurrentPage() = " + pdfView.getCurrentPage());
                Log.e("kke", "pdfView.getPageCount() = " + pdfView.getPageCount());
                return pdfView.getCurrentPage();
            }
        }
        return -1;
    }

    private void showPdf(PDFView pdfView, File file, int currentFrameTime) {
        // The stored frame time serves as the start page, and negative values fall back to page 0.
        pdfView.fromFile(file).defaultPage(currentFrameTime < 0 ? 0 : currentFrameTime).load();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.e("kke", "destroyItem position = " + position);
        // Image views go back to their pools. Any other object is taken to be a PDFView, which is
        // not pooled: its download is cancelled by its view tag, and it leaves mPDFViews.
        if (object instanceof ImageView) {
            ImageView iv = (ImageView) object;
            container.removeView(iv);
            mImageViews.add(iv);
        } else if (object instanceof LargeImageView) {
            LargeImageView liv = (LargeImageView) object;
            container.removeView(liv);
            mLargeImageViews.add(liv);
        } else {
            PDFView pdfView = (PDFView) object;
            container.removeView(pdfView);
            OkHttpUtils.getInstance().cancelTag(pdfView);//取消下载
            mPDFViews.remove(pdfView);
        }
    }

    /**
     * The PDFView doubles as the request tag, which is what destroyItem cancels by. The file is
     * saved into temp under the cache name.
     */
    public void downloadPdf(PDFView pdfView, String url, String fileName, int currentFrameTime) {
        OkHttpUtils.get(url)
                .tag(pdfView)
                .execute(new DownloadFileCallBack(activity.getExternalFilesDir("temp").getAbsolutePath(), fileName, pdfView, url, currentFrameTime));
    }


    /**
     * Keeps the requesting view, the source URL and the start page, so the finished file is shown
     * on the page that asked for it and announced by URL.
     */
    private class DownloadFileCallBack extends FileCallback {
        PDFView pdfView;
        String pdfUrl;
        int showPage;

        public DownloadFileCallBack(String destFileDir, String destFileName, PDFView pdfView, String pdfUrl, int showPage) {
            super(destFileDir, destFileName);
            this.pdfView = pdfView;
            this.pdfUrl = pdfUrl;
            this.showPage = showPage;
        }

        @Override
        public void onBefore(BaseRequest request) {
            request.headers("User-Agent", "pan.baidu.com");
            Log.e("kke", "正在下载中");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            Log.e("kke", "下载完成");
            // Once onDestory has run, the result is ignored and the file stays in temp.
            if (activity == null) {
                return;
            }
            if (file != null) {
                // Moves the download into pdf under the same name, where instantiateItem will find
                // it next time. It then shows the file on this view and posts PdfDownloadedEvent
                // with the URL that is now ready.
                File nfile = new File(activity.getExternalFilesDir("pdf").getAbsolutePath(), file.getName());
                file.renameTo(nfile);
                showPdf(pdfView, nfile, showPage);
                RxBus.get().post(new PdfDownloadedEvent(pdfUrl));
            }
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            if (activity == null) {
                return;
            }
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            String currentSizeS = Formatter.formatFileSize(activity, currentSize);
            String totalSizeS = Formatter.formatFileSize(activity, totalSize);
            String networkSpeedS = Formatter.formatFileSize(activity, networkSpeed);
            // Logs the progress as a percent with two decimals. For example, progress 0.1234 times
            // 10000 rounds to 1234, and dividing by 100 gives 12.34.
            Log.e("kke", Math.round(progress * 10000) * 1.0f / 100 + "%");
        }


        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            Log.e("kke", "下载出错");
        }
    }

    public void onDestory() {
        // Cancels every call still waiting in the shared client's dispatcher queue, then clears
        // activity so that callbacks arriving later return before using it.
        List<Call> calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCalls();
        for (Call call : calls) {
            call.cancel();
        }
        activity = null;
    }
}
