package com.google.android.gms.samples.vision.barcodereader;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Makes a tracker for each barcode the camera detector finds. A tracker hands its barcode, once,
 * to the scan listener on the main thread (through the overlay).
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicOverlay graphicOverlay;
    private final BarcodeScanContract.ScanListener listener;

    public BarcodeTrackerFactory(GraphicOverlay graphicOverlay, BarcodeScanContract.ScanListener listener) {
        this.graphicOverlay = graphicOverlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                graphicOverlay.post(() -> listener.onBarcodeDetected(item));
            }
        };
    }
}
