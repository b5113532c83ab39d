/*
 * Gives code in this package the app's black colour resource id.
 */
package com.google.android.gms.samples.vision.barcodereader;

import com.renlato.R;

/**
 * The barcode screen's colours.
 */
public final class ColorResources {
    public static final int black = R.color.black;

    private ColorResources() {
    }
}
