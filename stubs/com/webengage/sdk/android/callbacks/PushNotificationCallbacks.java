// Stand-in for the WebEngage SDK's push callback type
// (com.webengage.sdk.android.callbacks.PushNotificationCallbacks), which no Maven registry serves.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface PushNotificationCallbacks {

    /**
     * Returns the data to render; null drops the push.
     */
    PushNotificationData onPushNotificationReceived(Context context, PushNotificationData pushNotificationData);

    void onPushNotificationShown(Context context, PushNotificationData pushNotificationData);

    boolean onPushNotificationClicked(Context context, PushNotificationData pushNotificationData);

    void onPushNotificationDismissed(Context context, PushNotificationData pushNotificationData);

    boolean onPushNotificationActionClicked(Context context, PushNotificationData pushNotificationData, String buttonId);
}
