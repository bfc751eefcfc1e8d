/*
 * Checks the static helpers in KidsUtils: file types by extension in any letter case, the English
 * lines of a subtitle, single-word checks, and phone masking.
 */
package com.welrivel.kids.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welrivel.kids.common.KidsUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KidsUtilsTest {

    @Test
    public void classifiesNetDiskExtensions() {
        assertTrue(isVideo("mp4") && isVideo("MP4") && isAudio("mp3") && isTxt("txt"));
        assertTrue(isBook("pdf") && isBook("gif") && isBook("png"));
        // An empty string and null are rejected rather than thrown on, and each type rejects the
        // other types' extensions.
        assertFalse(isVideo("mp3") || isAudio("mp4") || isBook("txt") || isTxt("pdf") || isVideo("") || isBook(null));
    }

    @Test
    public void englishSubtitleWordAndStarPhone() {
        // Lines with other scripts are dropped, blank lines are dropped, the rest are trimmed, and
        // the kept lines are joined by a single newline.
        assertEquals("Hello! My name is Tom.\nWhat is your name?",
                getEngSubtitle("Hello! My name is Tom.\n你好！我叫汤姆。\r\n What is your name? \n\n你叫什么名字？"));
        assertEquals("", getEngSubtitle("你好！"));
        assertTrue(isWord("apple") && isWord("don't") && isWord("ice-cream"));
        assertFalse(isWord("two words") || isWord("") || isWord("苹果") || isWord("a1") || isWord(null));
        // The middle four digits are masked: 13800000001 keeps 138 and 0001, with four stars
        // between them.
        assertEquals("138****0001", getStarPhone("13800000001"));
    }
}
