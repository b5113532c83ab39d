// Stand-in for the WebEngage SDK's configuration (com.webengage.sdk.android.WebEngageConfig),
// which no Maven registry serves. It holds the values the app passes to WebEngage.engage.
package com.webengage.sdk.android;

public final class WebEngageConfig {

    private final String webEngageKey;
    private final boolean debugMode;
    private final int pushSmallIcon;
    private final int pushLargeIcon;
    private final int pushAccentColor;
    private final PushChannelConfiguration defaultPushChannelConfiguration;
    private final long sessionDestroyTime;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
        this.debugMode = builder.debugMode;
        this.pushSmallIcon = builder.pushSmallIcon;
        this.pushLargeIcon = builder.pushLargeIcon;
        this.pushAccentColor = builder.pushAccentColor;
        this.defaultPushChannelConfiguration = builder.defaultPushChannelConfiguration;
        this.sessionDestroyTime = builder.sessionDestroyTime;
    }

    public int getPushSmallIcon() {
        return pushSmallIcon;
    }

    public int getPushLargeIcon() {
        return pushLargeIcon;
    }

    public int getPushAccentColor() {
        return pushAccentColor;
    }

    public PushChannelConfiguration getDefaultPushChannelConfiguration() {
        return defaultPushChannelConfiguration;
    }

    /**
     * Seconds the app may stay in the background before the next foregrounding starts a new
     * session.
     */
    public long getSessionDestroyTime() {
        return sessionDestroyTime;
    }

    public static final class Builder {
        private String webEngageKey;
        private boolean debugMode;
        private int pushSmallIcon;
        private int pushLargeIcon;
        private int pushAccentColor;
        private PushChannelConfiguration defaultPushChannelConfiguration;
        private long sessionDestroyTime;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setPushSmallIcon(int pushSmallIcon) {
            this.pushSmallIcon = pushSmallIcon;
            return this;
        }

        public Builder setPushLargeIcon(int pushLargeIcon) {
            this.pushLargeIcon = pushLargeIcon;
            return this;
        }

        public Builder setPushAccentColor(int pushAccentColor) {
            this.pushAccentColor = pushAccentColor;
            return this;
        }

        public Builder setDefaultPushChannelConfiguration(PushChannelConfiguration configuration) {
            this.defaultPushChannelConfiguration = configuration;
            return this;
        }

        public Builder setSessionDestroyTime(long sessionDestroyTime) {
            this.sessionDestroyTime = sessionDestroyTime;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
