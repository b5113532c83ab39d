package com.seltafen.zenvovio.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Keeps typed or pasted text to ASCII: any other character (emoji, accented or non-Latin
 * letters) is dropped as it comes in.
 */
public class ASCIIFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean allAscii = true;
        for (int i = start; i < end; i++) {
            if (source.charAt(i) > 127) {
                allAscii = false;
                break;
            }
        }
        if (allAscii) {
            return null;
        }
        SpannableStringBuilder kept = new SpannableStringBuilder();
        for (int i = start; i < end; i++) {
            if (source.charAt(i) <= 127) {
                kept.append(source.charAt(i));
            }
        }
        return kept;
    }
}
