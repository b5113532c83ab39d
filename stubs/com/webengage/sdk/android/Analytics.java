// Stand-in for the WebEngage SDK's analytics (com.webengage.sdk.android.Analytics), which no Maven
// registry serves. Events and screens are kept in this process; there is no server to send them to.
package com.webengage.sdk.android;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

    private final List<Map.Entry<String, Map<String, Object>>> events = Collections.synchronizedList(new ArrayList<>());
    private volatile String screenName;

    /**
     * Keeps a copy of the properties, so later changes by the caller do not alter the event.
     */
    public void track(String eventName, Map<String, ?> properties) {
        Map<String, Object> copy = properties == null ? new HashMap<>() : new HashMap<>(properties);
        events.add(new AbstractMap.SimpleImmutableEntry<>(eventName, copy));
    }

    public void screenNavigated(String screenName) {
        this.screenName = screenName;
    }
}
