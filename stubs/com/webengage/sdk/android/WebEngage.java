// Stand-in for the WebEngage SDK (com.webengage.sdk.android.WebEngage), which no Maven registry
// serves. It keeps the engaged configuration, the user, the analytics calls and the registered
// callbacks inside this process and renders the pushes handed to receive(); nothing leaves the device.
package com.webengage.sdk.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebEngage {

    private static Context applicationContext;
    private static WebEngage instance;
    private static final List<LifeCycleCallbacks> lifeCycleCallbacks = new CopyOnWriteArrayList<>();
    private static final List<PushNotificationCallbacks> pushNotificationCallbacks = new CopyOnWriteArrayList<>();
    private static CustomPushRender customPushRender;
    private static CustomPushRerender customPushRerender;

    private final WebEngageConfig webEngageConfig;
    private final User user = new User();
    private final Analytics analytics = new Analytics();
    private String registrationId;

    private WebEngage(WebEngageConfig webEngageConfig) {
        this.webEngageConfig = webEngageConfig;
    }

    /**
     * Keeps the configuration and creates its default push channel, so pushes rendered later
     * have a channel to be posted on.
     */
    public static void engage(Context context, WebEngageConfig webEngageConfig) {
        applicationContext = context.getApplicationContext();
        instance = new WebEngage(webEngageConfig);
        PushChannelConfiguration channel = webEngageConfig.getDefaultPushChannelConfiguration();
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel.getNotificationChannelId(),
                    channel.getNotificationChannelName(), channel.getNotificationChannelImportance());
            notificationChannel.setDescription(channel.getNotificationChannelDescription());
            if (channel.getNotificationChannelSound() != null) {
                int soundId = applicationContext.getResources().getIdentifier(channel.getNotificationChannelSound(),
                        "raw", applicationContext.getPackageName());
                if (soundId != 0) {
                    notificationChannel.setSound(Uri.parse("android.resource://" + applicationContext.getPackageName() + "/" + soundId),
                            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                }
            }
            applicationContext.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Before engage this returns an instance with an empty configuration, so early calls are
     * kept rather than lost.
     */
    public static synchronized WebEngage get() {
        if (instance == null) {
            instance = new WebEngage(new WebEngageConfig.Builder().build());
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void registerLifeCycleCallback(LifeCycleCallbacks callbacks) {
        lifeCycleCallbacks.add(callbacks);
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callbacks) {
        pushNotificationCallbacks.add(callbacks);
    }

    public static void registerCustomPushRenderCallback(CustomPushRender render) {
        customPushRender = render;
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender rerender) {
        customPushRerender = rerender;
    }

    public static void startService(Intent intent, Context context) {
        context.startService(intent);
    }

    /**
     * Called by WebEngageActivityLifeCycleCallbacks when the app comes to the foreground after
     * the session has expired.
     */
    static void startNewSession() {
        for (LifeCycleCallbacks callbacks : lifeCycleCallbacks) {
            callbacks.onNewSessionStarted();
        }
    }

    public WebEngageConfig getWebEngageConfig() {
        return webEngageConfig;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    /**
     * The token is only stored and handed to the lifecycle callbacks; WebEngage's SDK would also
     * register it with its servers so that pushes can reach the device.
     */
    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
        for (LifeCycleCallbacks callbacks : lifeCycleCallbacks) {
            callbacks.onGCMRegistered(applicationContext, registrationId);
        }
    }

    /**
     * Renders a push whose "message_data" holds the campaign JSON. The push callbacks may change
     * the data first; the custom renderer gets the first chance to show it, otherwise a plain
     * notification is posted on the data's channel, or on the default channel when the device
     * has no such channel.
     */
    public void receive(Map<String, String> data) {
        Context context = applicationContext;
        if (context == null || data == null || data.get("message_data") == null) {
            return;
        }
        PushNotificationData pushNotificationData;
        try {
            pushNotificationData = new PushNotificationData(new JSONObject(data.get("message_data")), webEngageConfig);
        } catch (JSONException e) {
            return;
        }
        for (PushNotificationCallbacks callbacks : pushNotificationCallbacks) {
            pushNotificationData = callbacks.onPushNotificationReceived(context, pushNotificationData);
            if (pushNotificationData == null) {
                return;
            }
        }
        if (customPushRender != null && customPushRender.onRender(context, pushNotificationData)) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        String channelId = pushNotificationData.getChannelId();
        if (channelId == null || manager.getNotificationChannel(channelId) == null) {
            channelId = webEngageConfig.getDefaultPushChannelConfiguration() == null ? null
                    : webEngageConfig.getDefaultPushChannelConfiguration().getNotificationChannelId();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId == null ? "" : channelId)
                .setSmallIcon(pushNotificationData.getSmallIcon())
                .setContentTitle(pushNotificationData.getTitle())
                .setContentText(pushNotificationData.getContentText())
                .setSubText(pushNotificationData.getContentSummary())
                .setPriority(pushNotificationData.getPriority())
                .setOngoing(pushNotificationData.isSticky())
                .setAutoCancel(true)
                .setColor(webEngageConfig.getPushAccentColor())
                .setContentIntent(PendingIntentFactory.constructPushClickPendingIntent(context, pushNotificationData,
                        pushNotificationData.getPrimeCallToAction(), true))
                .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(context, pushNotificationData));
        try {
            manager.notify(pushNotificationData.getVariationId().hashCode(), builder.build());
        } catch (SecurityException e) {
            return;
        }
        for (PushNotificationCallbacks callbacks : pushNotificationCallbacks) {
            callbacks.onPushNotificationShown(context, pushNotificationData);
        }
    }
}
