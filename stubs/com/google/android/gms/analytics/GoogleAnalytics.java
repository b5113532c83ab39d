// Stand-in for Google Analytics for Android (com.google.android.gms.analytics.GoogleAnalytics,
// play-services-analytics), which Maven Central does not serve whole. Hits are kept in this process;
// there is no collection server to dispatch them to.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());
    private boolean dryRun;
    private Activity currentActivity;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * In a dry run hits are built but not kept.
     */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    public void reportActivityStart(Activity activity) {
        currentActivity = activity;
    }

    public void reportActivityStop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    void dispatch(Map<String, String> hit) {
        if (!dryRun) {
            hits.add(hit);
        }
    }
}
