/*
 * Formats Date values to fixed patterns, parses the full date-time pattern back into a Calendar,
 * and computes month gaps, an adaptive display format and clock-style durations. Every formatter
 * creates a new SimpleDateFormat per call in the default locale and time zone, so no formatter
 * instance is shared between calls.
 */
package com.welrivel.kids.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static String getyyyyMMddhhmmss(Date mDate) {
        return getTimeWithFormat(mDate, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getyyyyMMddhhmm(Date mDate) {
        return getTimeWithFormat(mDate, "yyyy-MM-dd HH:mm");
    }


    public static String getyyyyMMdd(Date mDate) {
        return getTimeWithFormat(mDate, "yyyy-MM-dd");
    }

    public static String getMMddhhmm(Date mDate) {
        return getTimeWithFormat(mDate, "MM-dd HH:mm");
    }

    public static String getHHmm(Date mDate) {
        return getTimeWithFormat(mDate, "HH:mm");
    }

    public static String getyyyyMMddCh(Date mDate) {
        return getTimeWithFormat(mDate, "yyyy年MM月dd日");
    }

    public static String getTimeWithFormat(Date mDate, String format) {
        // A null date becomes an empty string instead of throwing, and every format wrapper above
        // inherits this.
        if (mDate == null) return "";
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
        return mSimpleDateFormat.format(mDate);
    }

    /**
     * 计算日期之间的月份间隔.
     */
    public static int betweenMonthByTwoCalendar(Calendar startDate, Calendar endDate) {
        int startDateYear = startDate.get(Calendar.YEAR);
        int endDateYear = endDate.get(Calendar.YEAR);
        int startDateMonth = startDate.get(Calendar.MONTH);
        int endDateMonth = endDate.get(Calendar.MONTH);
        // Only the year and month fields count; days are ignored. The last day of one month to the
        // first day of the next gives 1, and a start after the end gives a negative number.
        return ((endDateYear - startDateYear) * 12 + (endDateMonth - startDateMonth));
    }

    public static Calendar getCalendarFromStr(String mStr) {
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date mDate = mSimpleDateFormat.parse(mStr);
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(mDate);
            return mCalendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparseable string yields null, so callers must check the result before using the
        // Calendar.
        return null;
    }

    /**
     * 根据情况，自适应的format
     */
    public static String getAutoFormatTime(Date mDate) {
        Calendar mCalendarNow = Calendar.getInstance();
        mCalendarNow.setTime(new Date());
        int nowYear = mCalendarNow.get(Calendar.YEAR);
        int nowMonth = mCalendarNow.get(Calendar.MONTH);
        int nowDay = mCalendarNow.get(Calendar.DAY_OF_MONTH);

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // A date in another year shows the full date and minute. A date in this year but on
        // another day shows month, day and time. Today shows only HH:mm.
        if (year != nowYear) {
            return getyyyyMMddhhmm(mDate);
        } else if (month != nowMonth || day != nowDay) {
            return getMMddhhmm(mDate);
        } else {
            return getHHmm(mDate);
        }
    }
    /**
     * 获取格式化时长
     */
    public static String getDurationFormat(int duration) {
        // The input is in milliseconds and is truncated to whole seconds. For example, 3725000
        // gives 3725 s, which is 1 h, 2 min and 5 s and prints 01:02:05. Hours above 99 simply
        // widen the first field.
        duration = duration / 1000;
        int hours = duration / 3600;
        int minutes = (duration - hours * 3600) / 60;
        int seconds = duration - hours * 3600 - minutes * 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

}
