// Stand-in for Mobile Vision's per-item tracker (com.google.android.gms.vision.Tracker,
// play-services-vision), which Maven Central does not serve. MultiProcessor calls it as an item
// appears, changes, goes missing and is gone.
package com.google.android.gms.vision;

public class Tracker<T> {

    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
