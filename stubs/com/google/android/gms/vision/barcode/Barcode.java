// Stand-in for Mobile Vision's barcode result (com.google.android.gms.vision.barcode.Barcode,
// play-services-vision), which Maven Central does not serve.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public String rawValue;
}
