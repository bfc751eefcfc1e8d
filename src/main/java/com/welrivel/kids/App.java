/*
 * Sets up process-wide services at startup and tracks the stack of live activities. onCreate
 * stores the application context, starts crash reporting only when a stored flag is true, then
 * registers lifecycle callbacks and configures the HTTP client and the video player's local cache.
 * The callbacks append each created activity to a static list and remove it when destroyed, so the
 * list's last element is the newest live activity, which getTopActivity and quitApp rely on. A
 * started-activity counter decides foreground or background, and an AppVisibilityChangedEvent is
 * posted on RxBus only when that state flips.
 */
package com.welrivel.kids;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.aliyun.player.AliPlayerGlobalSettings;
import com.welrivel.kids.common.GlobalManager;
import com.welrivel.kids.common.util.MD5Utils;
import com.welrivel.kids.common.util.RxBus;
import com.welrivel.kids.common.util.SharedPreferencesUtils;
import com.welrivel.kids.common.util.StorageUtil;
import com.welrivel.kids.event.AppVisibilityChangedEvent;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.lzy.okhttputils.model.HttpParams;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {

    public static final String TAG = "App";
    /**
     * Static list in creation order, filled only by the lifecycle callbacks, so it stays empty
     * until onCreate registers them.
     */
    private static List<Activity> mActivitys = new ArrayList<>();

    /**
     * Null until onCreate assigns it, so getContext returns null before that.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the most recently created activity not yet destroyed, or null when none is recorded.
     */
    public static Activity getTopActivity() {
        if (null != mActivitys && mActivitys.size() > 0) {
            return mActivitys.get(mActivitys.size() - 1);
        }
        return null;
    }

    /**
     * Returns the live list itself, so callers see later changes and any change they make affects
     * getTopActivity and quitApp.
     */
    public static List<Activity> getActivities() {
        return mActivitys;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Crash reporting starts only when the boolean saved under this key is true.
        if (SharedPreferencesUtils.spLoadBoolean(this, "AGREE_PROTOCOL_KEY")) {
            initBugly();
        }
        // Registered before any activity can be created, so every activity of the process gets
        // recorded.
        initActivityLifecycleCallback();
        initOkHttpUtilsForPdf();
        initAliPlayerGlobalSetting();
    }

    private void initOkHttpUtilsForPdf() {
        //  数据请求
        //  添加公共请求参数
        HttpParams params = new HttpParams();

        OkHttpUtils.init(this);
        OkHttpUtils.getInstance()
            .debug("OkHttpUtils")
            .setConnectTimeout(30000) //全局的连接超时时间
            .setReadTimeOut(30000)  //全局的读取超时时间
            .setWriteTimeOut(30000)  //全局的写入超时时间
            .setCookieStore(new PersistentCookieStore()) // cookie持久化存储
            .addCommonParams(params);
    }

    private void initAliPlayerGlobalSetting() {
        //enable local cache
        AliPlayerGlobalSettings.enableLocalCache(true, 10000000, StorageUtil.getCacheAliYunDir());
        AliPlayerGlobalSettings.setCacheUrlHashCallback(new AliPlayerGlobalSettings.OnGetUrlHashCallback() {
            @Override
            public String getUrlHashCallback(String url) {
                // URLs containing the checked host with a mapped fsId are keyed by that id, so all
                // URLs mapped to one fsId share a cache entry; others hash the full URL. url must be
                // non-null.
                String key = url;
                if (url.contains("baidu.com")) {
                    Log.e("kke", "getUrlHashCallback is baidu");
                    String fsId = GlobalManager.getInstance().getNetDiskUrlToFsMap().get(url);
                    Log.e("kke", "getUrlHashCallback fsId = " + fsId);
                    if (fsId != null) {
                        Log.e("kke", "getUrlHashCallback yes");
                        key =  "baidu-" + fsId;
                    } else {
                        key = MD5Utils.StringToMd5(url);
                    }
                } else {
                    key =  MD5Utils.StringToMd5(url);
                }
                return key;
            }
        });
    }

    public void initBugly() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Starts false. Trace: first start makes the count 1, so the state is false and nothing is
     * posted; stopping it makes the count 0, so the state is true and event(true) is posted; the
     * next start posts event(false).
     */
    private static boolean isRunningBackground = false;

    private void initActivityLifecycleCallback() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A count of one or more means at least one activity is visible, so the app is in
                // the foreground.
                currentlyStartedActivities++;
                boolean isRunningBackground = (currentlyStartedActivities == 0);

                if (App.isRunningBackground != isRunningBackground) {
                    RxBus.get().post(new AppVisibilityChangedEvent(isRunningBackground));
                }
                App.isRunningBackground = isRunningBackground;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count reaches 0 only when the last started activity stops, which flips the
                // state to background.
                currentlyStartedActivities--;
                boolean isRunningBackground  = (currentlyStartedActivities == 0);
                if (App.isRunningBackground != isRunningBackground ) {
                    RxBus.get().post(new AppVisibilityChangedEvent(isRunningBackground ));
                }
                App.isRunningBackground  = isRunningBackground ;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Without this removal, getTopActivity and quitApp would still reach destroyed
                // activities.
                App.mActivitys.remove(activity);
            }

            // Changed only by onActivityStarted and onActivityStopped, so it counts started
            // activities that are not yet stopped.
            private int currentlyStartedActivities = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended at creation, so list order follows creation, not which activity was
                // resumed last.
                App.mActivitys.add(activity);
            }
        });
    }

    public static void quitApp() {
        // finish only requests closing, and entries leave the list later in onActivityDestroyed,
        // so indexes stay valid during this loop.
        for (int i = App.mActivitys.size() - 1; i >= 0; i--) { // 从栈顶开始,一个一个关闭
            Activity activity = App.mActivitys.get(i);
            activity.finish();
        }
    }
}
