// Stand-in for the WebEngage SDK's push intents (com.webengage.sdk.android.PendingIntentFactory),
// which no Maven registry serves. A tap opens the call to action's link inside the app, or the
// app's launcher screen when there is no link.
package com.webengage.sdk.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.webengage.sdk.android.actions.render.CallToAction;
import com.webengage.sdk.android.actions.render.PushNotificationData;

public final class PendingIntentFactory {

    public static final String ACTION_PUSH_DELETED = "com.webengage.push.DELETED";

    private PendingIntentFactory() {
    }

    public static PendingIntent constructPushClickPendingIntent(Context context, PushNotificationData pushNotificationData,
                                                                CallToAction callToAction, boolean dismissOnClick) {
        Intent intent;
        if (callToAction != null && callToAction.getAction() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callToAction.getAction()));
            intent.setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent().setPackage(context.getPackageName());
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, pushNotificationData.getVariationId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent constructPushDeletePendingIntent(Context context, PushNotificationData pushNotificationData) {
        Intent intent = new Intent(ACTION_PUSH_DELETED).setPackage(context.getPackageName())
                .putExtra("identifier", pushNotificationData.getVariationId());
        return PendingIntent.getBroadcast(context, pushNotificationData.getVariationId().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
