/*
 * Opens a PDF from a URL and shows it as swipeable pages with a horizontal strip of page
 * thumbnails. initData maps the URL to a file under the app's external "pdf" folder and either
 * shows that file at once or downloads it first. The download is written to a "temp" folder and
 * moved into place only when it completes, then shown. Both the pager and the thumbnail strip are
 * driven by the same list of page indexes, and curPage keeps the selected thumbnail in step with
 * the visible page. Pending downloads are tagged with the activity so onDestroy can cancel them.
 */
package com.welrivel.kids.module.study;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.welrivel.kids.R;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.base.OnSelectedListItemClickListener;
import com.welrivel.kids.base.presenter.IPresenter;
import com.welrivel.kids.common.ui.pdf.VPAdapter;
import com.welrivel.kids.databinding.ActivityPdfBinding;
import com.welrivel.kids.module.study.binder.PdfPreviewItemBinder;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PDFActivity extends BaseActivity<ActivityPdfBinding, IPresenter> {
    private VPAdapter vpAdapter;
    /**
     * Thumbnail adapter; its items are the same page indexes the pager uses.
     */
    private MultiTypeAdapter previewAdapter = new MultiTypeAdapter();

    private List<Integer> previewList = new ArrayList<>();
    /**
     * Index of the page shown in the pager, written by the page-change listener and read when
     * thumbnails are bound.
     */
    private int curPage = 0;

    /**
     * Links a thumbnail to the pager: a thumbnail is drawn selected when its page is curPage, and
     * tapping it moves the pager to that page.
     */
    private OnSelectedListItemClickListener onListItemClickListener = new OnSelectedListItemClickListener() {
        @Override
        public boolean isItemSelected(Object info) {
            int selectPage = (Integer) info;
            return selectPage == curPage;
        }

        @Override
        public void onItemClick(Object info) {
            int index = (Integer) info;
            // Changing the pager item fires onPageSelected, which updates curPage and redraws the
            // thumbnails.
            mBinding.imageVp.setCurrentItem(index);
        }
    };

    /**
     * Package-private so PDFActivityBundler can read and write it directly when saving and
     * restoring state.
     */
    String pdfUrl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        Bundler.saveState(this, bundle);
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        Bundler.restoreState(this, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void setView() {

    }


    @Override
    protected void initData() {
        int index = pdfUrl.indexOf("//") + 2;
        if (index >= pdfUrl.length() - 1) {
            finishView();
            return;
        }
        // Local cache file name is derived from the URL without its scheme
        String path = pdfUrl.substring(index).replaceAll("/", "_");
        // Also read by the download callback, which moves the finished file to this path.
        pdfFile = new File(getExternalFilesDir("pdf").getAbsolutePath(), path);
        if (pdfFile.exists()) {
            showPdf();
        } else {
            downloadPdf(path);
        }

    }

    private File pdfFile;

    private void showPdf() {
        initPreviewList();
    }

    private void initPreviewList() {

        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfiumCore pdfiumCore = new PdfiumCore(this);
            // The same core and document are handed to the page adapter and the thumbnail binder,
            // so each renders from one opened document.
            PdfDocument pdfDocument = pdfiumCore.newDocument(fd);

            int pageNum = pdfiumCore.getPageCount(pdfDocument);
            for (int i = 0; i < pageNum; i++) {
                previewList.add(i);
            }
            vpAdapter = new VPAdapter(pdfiumCore, pdfDocument, pdfFile.getAbsolutePath());
            mBinding.imageVp.setAdapter(vpAdapter);
            mBinding.imageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    curPage = position;
                    // Rebinds the thumbnails so isItemSelected runs again against the new curPage.
                    previewAdapter.notifyDataSetChanged();

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpAdapter.setData(previewList);
            vpAdapter.notifyDataSetChanged();

            previewAdapter.register(Integer.class, new PdfPreviewItemBinder(onListItemClickListener, pdfiumCore, pdfDocument, pdfFile.getAbsolutePath()));
            mBinding.previewList.setLayoutManager(new LinearLayoutManager(activity(), LinearLayoutManager.HORIZONTAL, false));
            mBinding.previewList.setAdapter(previewAdapter);
            mBinding.previewList.setVisibility(View.VISIBLE);
            previewAdapter.setItems(previewList);
        } catch (Exception e) {
            e.printStackTrace();
            // A file that cannot be opened is dropped, so the next visit downloads it again.
            pdfFile.delete();
        }

    }


    public void downloadPdf(String path) {
        // The dialog is hidden again in onResponse, onError and onDestroy.
        showProcessDialog("");
        OkHttpUtils.get(pdfUrl)
                .tag(this)
                .execute(new DownloadFileCallBack(getExternalFilesDir("temp").getAbsolutePath(), path));
    }

    private class DownloadFileCallBack extends FileCallback {

        public DownloadFileCallBack(String destFileDir, String destFileName) {
            // Writes to the "temp" folder, so the cache path in the "pdf" folder only ever holds
            // finished downloads.
            super(destFileDir, destFileName);//文件下载保存的文件夹和文件名
        }

        @Override
        public void onBefore(BaseRequest request) {
            Log.e("kke", "正在下载中");
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            Log.e("kke", "下载完成");
            hideProcessDialog();
            // pdfFile is set in initData before downloadPdf runs.
            if (file != null && pdfFile != null) {
                file.renameTo(pdfFile);
                showPdf();
            }
        }

        @Override
        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
            //下载进度回调
            // Shows a percentage with two decimals. Example: progress 0.12345 becomes 1235, then
            // 12.35%.
            Log.e("kke", Math.round(progress * 10000) * 1.0f / 100 + "%");
        }


        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            Log.e("kke", "下载出错");
            hideProcessDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProcessDialog();
        // Stops a running download, so its callback does not try to show the file after the
        // activity is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
