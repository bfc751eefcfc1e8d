/*
 * Checks that isPhoneNumber accepts only strings of exactly eleven digits that start with 1.
 */
package com.welrivel.kids.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrivel.kids.common.util.StringUtils.isPhoneNumber;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitsFromOne() {
        assertTrue(isPhoneNumber("13800000001"));
        // 10 digits, 12 digits, a leading 2, a letter, a leading space and null are all rejected.
        assertFalse(isPhoneNumber("1380000000") || isPhoneNumber("138000000012") || isPhoneNumber("23800000001")
                || isPhoneNumber("1380000000a") || isPhoneNumber(" 13800000001") || isPhoneNumber(null));
    }
}
