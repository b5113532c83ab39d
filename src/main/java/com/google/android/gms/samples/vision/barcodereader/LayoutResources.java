/*
 * Gives code in this package the app's layout resource id for the barcode capture screen.
 */
package com.google.android.gms.samples.vision.barcodereader;

import com.renlato.R;

/**
 * The barcode screen's layout.
 */
public final class LayoutResources {
    public static final int barcode_capture = R.layout.barcode_capture;

    private LayoutResources() {
    }
}
