// Stand-in for Google Analytics' hit builders (com.google.android.gms.analytics.HitBuilders,
// play-services-analytics), which Maven Central does not serve whole. Each builds the Measurement
// Protocol parameters of one hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds hits as Measurement Protocol parameter maps; unlike Google Analytics, lacks setters such
 * as EventBuilder.setValue and custom dimensions.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }
}
