// Stand-in for the WebEngage SDK's push channel settings
// (com.webengage.sdk.android.PushChannelConfiguration), which no Maven registry serves.
package com.webengage.sdk.android;

import android.app.NotificationManager;

public final class PushChannelConfiguration {

    private final String notificationChannelId;
    private final String notificationChannelName;
    private final String notificationChannelDescription;
    private final int notificationChannelImportance;
    private final String notificationChannelSound;

    private PushChannelConfiguration(Builder builder) {
        this.notificationChannelId = builder.notificationChannelId;
        this.notificationChannelName = builder.notificationChannelName;
        this.notificationChannelDescription = builder.notificationChannelDescription;
        this.notificationChannelImportance = builder.notificationChannelImportance;
        this.notificationChannelSound = builder.notificationChannelSound;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public String getNotificationChannelDescription() {
        return notificationChannelDescription;
    }

    public int getNotificationChannelImportance() {
        return notificationChannelImportance;
    }

    /**
     * Name of a raw resource of the app, without extension.
     */
    public String getNotificationChannelSound() {
        return notificationChannelSound;
    }

    public static final class Builder {
        private String notificationChannelId = "webengage_default";
        private String notificationChannelName = "Notifications";
        private String notificationChannelDescription;
        private int notificationChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;
        private String notificationChannelSound;

        public Builder setNotificationChannelName(String name) {
            this.notificationChannelName = name;
            return this;
        }

        public Builder setNotificationChannelDescription(String description) {
            this.notificationChannelDescription = description;
            return this;
        }

        public Builder setNotificationChannelImportance(int importance) {
            this.notificationChannelImportance = importance;
            return this;
        }

        public Builder setNotificationChannelSound(String sound) {
            this.notificationChannelSound = sound;
            return this;
        }

        public PushChannelConfiguration build() {
            return new PushChannelConfiguration(this);
        }
    }
}
