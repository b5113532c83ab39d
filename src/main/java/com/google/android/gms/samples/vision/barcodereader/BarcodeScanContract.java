package com.google.android.gms.samples.vision.barcodereader;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * What the barcode screen and its trackers agree on: a tracker reports each new barcode to the
 * screen's ScanListener.
 */
public interface BarcodeScanContract {

    interface ScanListener {
        void onBarcodeDetected(Barcode barcode);
    }
}
