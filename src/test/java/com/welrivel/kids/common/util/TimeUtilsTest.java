/*
 * Checks that parsing 12:30 keeps hour 12 on the 24-hour field instead of turning it into 0.
 */
package com.welrivel.kids.common.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

    @Test
    public void calendarFromStrKeepsTheTwentyFourHourClock() {
        assertEquals(12, TimeUtils.getCalendarFromStr("2026-12-17 12:30:00").get(Calendar.HOUR_OF_DAY));
    }
}
