package com.seltafen.zenvovio.util

import android.text.InputFilter
import android.text.Spanned

/**
 * The default input filter of TypefacedEditText: keeps the ASCII characters of what is typed or
 * pasted and drops the rest (emoji and other non-ASCII text), e.g. "caf\u00e9" becomes "caf".
 */
class ASCIIFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder(end - start)
        for (i in start until end) {
            if (source[i].code < 128) kept.append(source[i])
        }
        // null keeps the input as it is
        return if (kept.length == end - start) null else kept
    }
}
