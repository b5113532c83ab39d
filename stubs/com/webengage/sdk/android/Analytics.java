// Stand-in for the WebEngage SDK's analytics (com.webengage.sdk.android.Analytics), which no Maven
// registry serves. There is no WebEngage server to send to, so events and screens go to the Android
// log (tag "WebEngage").
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public final class Analytics {

    private static final String TAG = "WebEngage";

    public void track(String eventName, Map<String, ?> properties) {
        Log.d(TAG, "event " + eventName + " " + properties);
    }

    public void screenNavigated(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }
}
