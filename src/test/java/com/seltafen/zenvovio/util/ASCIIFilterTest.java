package com.seltafen.zenvovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit fields keep ASCII only: other characters in typed or pasted text are dropped. */
@RunWith(RobolectricTestRunner.class)
public class ASCIIFilterTest {

    @Test
    public void nonAsciiCharactersAreDroppedAndAsciiPassesUnchanged() {
        ASCIIFilter filter = new ASCIIFilter();
        SpannedString empty = new SpannedString("");

        assertEquals("Caf Delhi ", filter.filter("Café Delhi ☕", 0, 12, empty, 0, 0).toString());
        assertNull(filter.filter("Table for 4", 0, 11, empty, 0, 0));
    }
}
