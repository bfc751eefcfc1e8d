/*
 * Validates phone numbers against one fixed pattern.
 */
package com.welrivel.kids.common.util;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern PHONE_PATTERN = Pattern.compile("1\\d{10}");

    /**
     * 手机号: 11 digits starting with 1
     */
    public static boolean isPhoneNumber(String phone) {
        // matches() needs the whole string, so spaces or "+86" fail.
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }
}
