// Stand-in for Google Analytics for Android (com.google.android.gms.analytics.GoogleAnalytics,
// play-services-analytics), which Maven Central does not serve whole. There is no collection server
// to dispatch to, so hits go to the Android log (tag "GoogleAnalytics"), except in a dry run.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * In a dry run hits are built but not dispatched.
     */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    /**
     * Activity starts and stops would feed automatic screen tracking, which the tracker config
     * sets up; this stand-in reads no config, so they send nothing.
     */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }

    void dispatch(Map<String, String> hit) {
        if (!dryRun) {
            Log.d("GoogleAnalytics", "hit " + hit);
        }
    }
}
