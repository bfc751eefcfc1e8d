/*
 * Compares a server-reported latest version with the installed one, decides whether to show an
 * update dialog, and on confirmation downloads the APK through the system DownloadManager and
 * opens the installer. State is shared in static fields: isUpdating blocks a second download,
 * progressDialog is updated each second by an Rx timer that queries the download, downloadId
 * identifies the enqueued download, and the registered receiver stops the timer, closes the dialog
 * and starts installation when that download completes.
 */
package com.welrivel.kids.common;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.welrivel.kids.App;
import com.welrivel.kids.base.BaseActivity;
import com.welrivel.kids.common.util.APKVersionCodeUtils;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.module.other.ISImpleDialogCallback;
import com.welrivel.kids.module.other.UpdateDialogFragment;
import com.welrivel.kids.net.model.LatestVersion;

import in.workarounds.bundler.Bundler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class UpgradeManger {

    private static ProgressDialog progressDialog;
    public static boolean isUpdating;
    public static DownloadBroadcast downloadBroadcast;

    public static void getVersionInfoSucc(BaseActivity activity, LatestVersion latestVersion) {
        getVersionInfoSucc(activity, latestVersion, false);
    }
    public static void getVersionInfoSucc(BaseActivity activity, LatestVersion latestVersion, boolean isForce) {
        getVersionInfoSucc(activity, latestVersion, isForce, false);
    }
    public static void getVersionInfoSucc(BaseActivity activity, LatestVersion latestVersion, boolean isForce, boolean fromLogin) {
        // 升级中
        if (isUpdating) {
            return;
        }
        // 仅当有比当前更高的版本时继续
        if (latestVersion == null
                || latestVersion.getUrl() == null
                || latestVersion.getName() == null
                || APKVersionCodeUtils.compareVersion(latestVersion.getName(), APKVersionCodeUtils.getVerName()) <= 0) {
            // Stops when data is missing or the offered name is not newer: a compareVersion result
            // of zero or less means no update.
            return;
        }
        // 保存最新版本
        SharedPreferencesUtils.spSaveString(activity, "LATEST_VERSION_NAME_KEY", latestVersion.getName());
        // Time of the last cancel of a normal update, written in cancel below; the latest version
        // name is saved before this check either way.
        long preGetVersionTime = SharedPreferencesUtils.spLoadLong(activity, "PRE_GET_VERSION_TIME_KEY");
        long curTime = System.currentTimeMillis();
        // 判断是否显示新版本弹窗
        if (!fromLogin // 非登陆触发弹窗
                && !isForce // 强制升级触发弹窗
                && (curTime - preGetVersionTime) <= 15 * 24 * 60 * 60 * 1000L) { // 15天内到新版本弹窗触发一次
            // The window is 15*24*60*60*1000 = 1,296,000,000 ms, made long by the trailing L. A
            // cancel 10 days ago keeps an ordinary check silent; one 16 days ago lets it through.
            // Login-triggered and forced checks skip the window.
            return;
        }
        UpdateDialogFragment versionDialogFragment = Bundler.updateDialogFragment(latestVersion)
                .create();
        versionDialogFragment.setCallback(new ISImpleDialogCallback() {
            @Override
            public void ok() {
                // Guards repeat taps: a second ok while a download runs only shows a toast.
                if (isUpdating) {
                    activity.showToast("正在下载新版本中，请稍候");
                    return;
                }
                isUpdating = true;
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle("正在下载新版本");
                progressDialog.setMessage("请稍候...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable; only the completion receiver dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                download(activity ,latestVersion.getName(), latestVersion.getUrl());
            }

            @Override
            public void cancel() {
                // Only a normal cancel records the time; a forced update quits the app instead.
                if (isForce) { // 强制应用，取消则退出应用
                    App.quitApp();
                } else { // 普通更新，记录更新密度
                    SharedPreferencesUtils.spSaveLong(activity, "PRE_GET_VERSION_TIME_KEY", curTime);
                }
                versionDialogFragment.dismissAllowingStateLoss();
            }
        });
        versionDialogFragment.show(activity.getSupportFragmentManager(), "version");
    }

    public static long downloadId;

    public static void download(BaseActivity activity, String version, String url) {
        // The millisecond suffix gives each download its own file, e.g. version 2.1 becomes
        // kids_2.1 followed by the current millis and .apk.
        String fileName = "kids_" + version + System.currentTimeMillis() + ".apk";
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");

        // Points at the same app-specific Downloads path the request writes to, so the receiver
        // can hand this file to the installer.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);

        // Stored statically so the progress query and the receiver can match this download.
        downloadId = dm.enqueue(request);
        Log.d("kke", "downloadId:" + downloadId);
        // 监听下载
        startUpdateDownloadProcessTimer(dm);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        downloadBroadcast = new DownloadBroadcast(activity, file);
        activity.registerReceiver(downloadBroadcast, filter);
    }

    private static Disposable curTimer;

    // 启动定时器，每秒更新下载进度条
    private static void startUpdateDownloadProcessTimer(DownloadManager downloadManager) {
        stopUpdateDownloadProcessTimer();
        // The first tick comes after one second; each tick reads the percent and sets it on the
        // dialog on the main thread.
        curTimer = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int downloadProcess = getDownloadProcess(downloadManager);
                    progressDialog.setProgress(downloadProcess);
                });
    }

    private static void stopUpdateDownloadProcessTimer() {
        if (curTimer != null && !curTimer.isDisposed()) {
            curTimer.dispose();
            curTimer = null;
        }
    }

    /**
     * Percent is bytes so far times 100 divided by total, e.g. 3,000,000 of 12,000,000 bytes gives
     * 25; returns 0 when the query finds no row.
     */
    private static int getDownloadProcess(DownloadManager downloadManager) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try (Cursor cursor = downloadManager.query(query)) {
            if (cursor.moveToFirst()) {
                int soFarIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                return (int) (cursor.getLong(soFarIndex) * 100 / totalSize);
            }
        }
        return 0;
    }

    public static class DownloadBroadcast extends BroadcastReceiver {

        private final BaseActivity mActivity;
        private final File mFile;

        public DownloadBroadcast(BaseActivity activity, File file) {
            mActivity = activity;
            mFile = file;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("kke", "action:" + action);
            // The notification-click and view-downloads actions are registered too but do nothing
            // here.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                stopUpdateDownloadProcessTimer();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completion broadcasts can come from other downloads, so only the id saved at
                // enqueue time leads to installation; the qualified name reads the static field,
                // not the local.
                if (UpgradeManger.downloadId == downloadId) {
                    installApk(mFile);
                }
            }
        }

        /**
         * 安装apk
         */
        public void installApk(File file) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //版本在7.0以上是不能直接通过uri访问的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(mActivity,
                        "com.welrivel.kids.file.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            mActivity.startActivity(intent);
        }
    }

}
