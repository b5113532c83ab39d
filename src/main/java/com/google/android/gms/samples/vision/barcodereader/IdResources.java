/*
 * Gathers the app's resource ids for the barcode screen's views, so code in this package reads
 * them from one holder.
 */
package com.google.android.gms.samples.vision.barcodereader;

import com.renlato.R;

/**
 * The views of the barcode screen's layout.
 */
public final class IdResources {
    public static final int preview = R.id.preview;
    public static final int graphicOverlay = R.id.graphicOverlay;
    public static final int flash = R.id.flash;
    public static final int gallery = R.id.gallery;
    public static final int backButton = R.id.backButton;
    public static final int topLayout = R.id.topLayout;

    /**
     * Private, so the holder is kept from being instantiated.
     */
    private IdResources() {
    }
}
