/*
 * Holds unrelated static helpers: number and time labels, soft keyboard control, browser and
 * dialer intents, a money input filter, touch blocking, the clipboard, day-start timestamps,
 * process shutdown and device checks. No state is kept between calls; each method works only on
 * its arguments and the system services it looks up.
 */
package com.welrivel.kids.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Utils {

    public static String getFormatDistanceEn(float distance) {
        // Distances above 1000 print as kilometres with two decimals, so 1500 gives 1.50km. A
        // distance of exactly 1000 or less prints as whole metres.
        return distance > 1000 ? String.format("%.2fkm", distance / 1000f) : String.format("%.0fm", distance);
    }


    public static String getFormatNum(int number) {
        // Integer division truncates rather than rounds: 1999 gives 1K and 2500000 gives 2M.
        // Exactly 1000000 fails the first test and prints as 1000K.
        if (number > 1000 * 1000) {
            return ((number / 1000) / 1000) + "M";
        } else if (number > 1000) {
            return (number / 1000) + "K";
        } else {
            return number + "";
        }
    }


    public static String getFormatTime(String time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(time);
            Date now = new Date();
            long from = date.getTime();
            long to = now.getTime();
            long dur = to - from;
            // The input must match yyyy-MM-dd HH:mm:ss. A time in the future has a negative
            // duration and also gets this first label.
            if (dur < 1 * 60 * 1000) {
                return "刚刚";
            } else if (dur < 1 * 60 * 60 * 1000) {
                return "1小时内";
            } else {
                String[] timeList = time.split(" ");
                if (timeList.length > 1) {
                    // On the same calendar day the clock part is returned without seconds, so
                    // 10:05:30 gives 10:05. On any other day everything up to the last colon is
                    // kept, giving yyyy-MM-dd HH:mm.
                    if (now.getYear() == date.getYear() &&
                            now.getMonth() == date.getMonth() &&
                            now.getDate() == date.getDate()) {

                        String clockTime = timeList[1];
                        if (clockTime.length() > 3) {
                            return clockTime.substring(0, clockTime.length() - 3);
                        }
                    } else {
                        time = time.substring(0, time.lastIndexOf(":"));
                        return time;
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached on a parse failure, or when the same-day clock part is too short; either way the
        // input comes back unchanged.
        return time;
    }
    public static void hideSoftInput(Activity context) {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (context.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(Activity context) {
        if (context.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.showSoftInput(context.getCurrentFocus(),
                    InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Activity context, EditText editText) {
        // Focus is requested first so the input method has a focused view to attach to.
        editText.requestFocus();
        InputMethodManager mInputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText, 0);
    }

    public static void openBrowser(Context context, String url) {
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.setData(Uri.parse(url));
        // The chooser starts only when some activity can handle the URL, since startActivity would
        // otherwise throw. The fallback toast uses the application context.
        if (mIntent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = mIntent.resolveActivity(context.getPackageManager());
            Log.d("kke", "componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(mIntent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setMoneyEditTextFilter(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 首位输入小数点时自动补0
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // 最多保留两位小数
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mLength = dest.toString().substring(index).length();
                    // Once the dot plus two digits are present, every further insertion is dropped
                    // wherever the cursor is, including edits before the dot.
                    if (mLength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * 打开拨号界面
     */

    public static void callPhone(Context context, String number) {
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(i);
    }

    public static void disableScrollView(View mView) {
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every event keeps the view from handling touches until
                // enableScrollView removes the listener.
                return true;
            }
        });

    }

    public static void enableScrollView(View mView) {
        mView.setOnTouchListener(null);

    }

    public static void setTvStyleBold(TextView mTextView, boolean isBold) {
        mTextView.getPaint().setFakeBoldText(isBold);
        // Fake bold changes only the paint, so the view is redrawn to show it. postInvalidate can
        // be called from outside the UI thread.
        mTextView.postInvalidate();
    }

    public static void copyContentToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
    }

    //拿到当天0点的时间戳
    public static long getZeroClockTimestamp(long time) {
        TimeZone tz = TimeZone.getDefault();
        // Uses the raw offset, which ignores daylight saving. For example, in UTC+8 a time of
        // 10:00 local leaves 10 h after the modulo, and subtracting it returns that day's local
        // midnight.
        long localTime = time + tz.getRawOffset();
        localTime = localTime % DateUtils.DAY_IN_MILLIS;
        return time - localTime;
    }


    public static void killAppProcess(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        // Kills each listed process other than this one first, then this process. System.exit
        // follows, so the call does not return.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 是否为TV设备
     */

    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UI mode service counts as not a TV.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        } else {
            return false;
        }
    }

    //获取手机品牌

    public static String getPhoneBrand() {
        String brand = Build.MANUFACTURER;
        //手机厂商：小米-xiaomi 华为-HUAWEI 魅族-Meizu 中兴-ZTE 酷派-YuLong 联想-LENOVO 索尼 nubia 摩托罗拉-motorola
        if (brand != null && brand.length() > 0) {
            // Lowercasing lets brand checks such as isXiaoMi compare against lowercase text. A
            // null or empty manufacturer becomes unknown.
            return brand.toLowerCase();
        }
        return "unknown";
    }

    //是否为小米品牌
    public static boolean isXiaoMi() {
        return getPhoneBrand().contains("xiaomi");
    }

}
