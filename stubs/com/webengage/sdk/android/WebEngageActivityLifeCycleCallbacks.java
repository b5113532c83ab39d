// Stand-in for the WebEngage SDK's activity tracker
// (com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks), which no Maven registry serves.
// It starts a new WebEngage session when the app comes to the foreground for the first time, or
// after it stayed in the background longer than the configured session destroy time.
package com.webengage.sdk.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

public class WebEngageActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final WebEngageConfig webEngageConfig;
    private int startedActivities;
    private long backgroundSince = -1;

    public WebEngageActivityLifeCycleCallbacks(Context context, WebEngageConfig webEngageConfig) {
        this.webEngageConfig = webEngageConfig;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            long now = SystemClock.elapsedRealtime();
            if (backgroundSince < 0 || now - backgroundSince > webEngageConfig.getSessionDestroyTime() * 1000L) {
                WebEngage.startNewSession();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            backgroundSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
