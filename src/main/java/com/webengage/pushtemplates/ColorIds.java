package com.webengage.pushtemplates;

import com.renlato.R;

/**
 * The colours of the push templates.
 */
public final class ColorIds {
    public static final int we_transparent = R.color.we_transparent;

    private ColorIds() {
    }
}
