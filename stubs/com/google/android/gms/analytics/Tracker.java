// Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker,
// play-services-analytics), which Maven Central does not serve whole. Each hit carries the tracker's
// own fields (app name, version, screen name) and is handed to GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();
    private boolean exceptionReporting;
    private Thread.UncaughtExceptionHandler previousHandler;

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setAppVersion(String appVersion) {
        set("&av", appVersion);
    }

    /**
     * This build has no advertising id to collect, so hits never carry one.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /**
     * While enabled, an uncaught exception is sent as an exception hit and then passed on to the
     * handler that was in place before.
     */
    public void enableExceptionReporting(boolean enabled) {
        if (enabled == exceptionReporting) {
            return;
        }
        exceptionReporting = enabled;
        if (enabled) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                Map<String, String> hit = new HashMap<>();
                hit.put("&t", "exception");
                hit.put("&exd", throwable.toString());
                hit.put("&exf", "1");
                send(hit);
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            });
        } else {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    /**
     * The hit's own values win over the tracker's fields.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        analytics.dispatch(hit);
    }
}
