// Stand-in for Microsoft Clarity (com.microsoft.clarity.Clarity), which no Maven registry serves.
// initialize starts a session on this device with a fresh id and tells the session callback about
// it; custom tags are kept with the session. Nothing is recorded or uploaded, so there is no
// session URL.
package com.microsoft.clarity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Clarity {

    private static ClarityConfig config;
    private static String sessionId;
    private static Function1<String, Unit> onSessionStartedCallback;
    private static final Map<String, String> customTags = new HashMap<>();

    private Clarity() {
    }

    /**
     * A project id is needed to start; without one nothing starts and false is returned. A second
     * call keeps the running session.
     */
    public static synchronized boolean initialize(Context context, ClarityConfig clarityConfig) {
        if (clarityConfig == null || clarityConfig.getProjectId() == null || clarityConfig.getProjectId().isEmpty()) {
            return false;
        }
        config = clarityConfig;
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
            customTags.clear();
            if (onSessionStartedCallback != null) {
                onSessionStartedCallback.invoke(sessionId);
            }
        }
        return true;
    }

    /**
     * A session that is already running is reported at once.
     */
    public static synchronized boolean setOnSessionStartedCallback(Function1<String, Unit> callback) {
        onSessionStartedCallback = callback;
        if (callback != null && sessionId != null) {
            callback.invoke(sessionId);
        }
        return true;
    }

    /**
     * Tags belong to the running session; without one nothing is kept.
     */
    public static synchronized boolean setCustomTag(String key, String value) {
        if (sessionId == null) {
            return false;
        }
        customTags.put(key, value);
        return true;
    }

    public static synchronized String getCurrentSessionUrl() {
        return null;
    }
}
