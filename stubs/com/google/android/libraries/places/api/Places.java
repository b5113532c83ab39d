// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places.api.Places).
// Maven Central serves only Places 6.x, whose Place fields and types no longer match the app's
// calls. This stand-in answers searches with the device's own Geocoder; no Places server is used.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient(context.getApplicationContext());
    }
}
