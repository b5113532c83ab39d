// Stand-in for the WebEngage SDK's custom push renderer type
// (com.webengage.sdk.android.callbacks.CustomPushRender), which no Maven registry serves.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRender {

    /**
     * Returns true when it has shown the push itself.
     */
    boolean onRender(Context context, PushNotificationData pushNotificationData);
}
