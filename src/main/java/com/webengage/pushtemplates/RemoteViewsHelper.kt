/*
 * Stateless helpers, each of which only writes into a RemoteViews that the caller passes in;
 * nothing is shown until the caller posts a notification built from it. setupBaseLayout sets the
 * shared header and summary and the background colour. setupImage and setupDismissCta handle the
 * icon and the dismiss button, and applyTextColors prepares the texts that sit on a background
 * image. Every view is addressed through NotificationViewIds.
 */
package com.webengage.pushtemplates

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import com.webengage.pushtemplates.services.NotificationService
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

/**
 * Fills the parts of the banner template that every banner shares: the app name, the time, the
 * summary, the background colour, the large icon and the dismiss button.
 */
object RemoteViewsHelper {

    fun setupBaseLayout(
        context: Context,
        remoteViews: RemoteViews,
        pushNotificationData: PushNotificationData,
        whenTime: Long
    ) {
        // The label comes from the application's manifest entry.
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        remoteViews.setTextViewText(NotificationViewIds.app_name, appName)
        remoteViews.setTextViewText(NotificationViewIds.app_name_native, appName)
        // DateFormat.getTimeFormat follows the device's 12 or 24 hour setting, so the same time
        // shows as 14:05 or 2:05 PM.
        val time = DateFormat.getTimeFormat(context).format(whenTime)
        remoteViews.setTextViewText(NotificationViewIds.custom_notification_time, time)
        remoteViews.setTextViewText(NotificationViewIds.custom_notification_time_native, time)
        // The native summary stays hidden until a full background asks for it.
        remoteViews.setViewVisibility(NotificationViewIds.custom_summary_native, View.GONE)
        // A null or empty summary hides the summary row.
        if (TextUtils.isEmpty(pushNotificationData.contentSummary)) {
            remoteViews.setViewVisibility(NotificationViewIds.custom_summary, View.GONE)
        } else {
            // The HTML is parsed once, and the same styled text goes into both summary views.
            val summary = WEHtmlParserInterface().fromHtml(pushNotificationData.contentSummary)
            remoteViews.setTextViewText(NotificationViewIds.custom_summary, summary)
            remoteViews.setTextViewText(NotificationViewIds.custom_summary_native, summary)
            remoteViews.setViewVisibility(NotificationViewIds.custom_summary, View.VISIBLE)
        }
        // setInt calls setBackgroundColor on the container when the remote views are applied. The
        // value is the push's colour int.
        remoteViews.setInt(
            NotificationViewIds.we_notification_container,
            "setBackgroundColor",
            pushNotificationData.backgroundColor
        )
    }

    /**
     * Shows the configured large push icon; without one the icon slot is hidden.
     */
    fun setupImage(context: Context, remoteViews: RemoteViews, pushNotificationData: PushNotificationData) {
        // The icon is a resource id from the SDK configuration; 0 means no icon was configured.
        val largeIcon = WebEngage.get().webEngageConfig.pushLargeIcon
        if (largeIcon != 0) {
            remoteViews.setImageViewResource(NotificationViewIds.large_icon, largeIcon)
            remoteViews.setViewVisibility(NotificationViewIds.large_icon, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(NotificationViewIds.large_icon, View.GONE)
        }
    }

    /**
     * The dismiss button removes this push through NotificationService.
     */
    fun setupDismissCta(
        context: Context,
        remoteViews: RemoteViews,
        pushNotificationData: PushNotificationData,
        showDismissCta: Boolean
    ) {
        if (!showDismissCta) {
            remoteViews.setViewVisibility(NotificationViewIds.we_notification_dismiss, View.GONE)
            return
        }
        // The hash of variationId is the same id that the timer pushes are posted under, so the
        // cancel reaches this push. It also serves as the request code, so each push gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite another push's id.
        val notificationId = pushNotificationData.variationId.hashCode()
        val dismissIntent = Intent(context, NotificationService::class.java)
            .setAction(NotificationService.ACTION_DISMISS)
            .putExtra(NotificationService.EXTRA_NOTIFICATION_ID, notificationId)
        remoteViews.setViewVisibility(NotificationViewIds.we_notification_dismiss, View.VISIBLE)
        // Android 12 and later require a mutability flag on a PendingIntent, which FLAG_IMMUTABLE
        // supplies.
        remoteViews.setOnClickPendingIntent(
            NotificationViewIds.we_notification_dismiss,
            PendingIntent.getService(
                context, notificationId, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Over a background image the texts turn white so they stay readable.
     */
    fun applyTextColors(context: Context, remoteViews: RemoteViews) {
        // Only the _native views are recoloured; the plain views keep their layout colours.
        remoteViews.setTextColor(NotificationViewIds.we_notification_title_native, Color.WHITE)
        remoteViews.setTextColor(NotificationViewIds.we_notification_description_native, Color.WHITE)
        remoteViews.setTextColor(NotificationViewIds.custom_summary_native, Color.WHITE)
    }
}
