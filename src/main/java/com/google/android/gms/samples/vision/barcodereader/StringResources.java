/*
 * Gives code in this package the app's string resource ids for the low-storage error, the
 * camera-permission message and the OK label.
 */
package com.google.android.gms.samples.vision.barcodereader;

import com.renlato.R;

/**
 * The barcode screen's strings.
 */
public final class StringResources {
    public static final int low_storage_error = R.string.low_storage_error;
    public static final int no_camera_permission = R.string.no_camera_permission;
    public static final int ok = R.string.ok;

    private StringResources() {
    }
}
