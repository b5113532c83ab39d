package com.webengage.pushtemplates;

import com.renlato.R;

/**
 * The layouts of the push templates.
 */
public final class LayoutIds {
    public static final int layout_banner_template_pt = R.layout.layout_banner_template_pt;

    private LayoutIds() {
    }
}
