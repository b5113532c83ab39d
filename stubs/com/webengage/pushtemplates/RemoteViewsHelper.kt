// Stand-in for the view helpers of the WebEngage push-templates library
// (com.webengage.pushtemplates.RemoteViewsHelper), which no Maven registry serves: fills the parts of
// layout_banner_template_pt that every banner shares.
package com.webengage.pushtemplates

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import com.webengage.pushtemplates.services.NotificationService
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

object RemoteViewsHelper {

    /**
     * App name, the time of the push and the summary, in both the plain and the native views (the
     * native ones start hidden), on the push's background colour.
     */
    fun setupBaseLayout(context: Context, views: RemoteViews, pushNotificationData: PushNotificationData, whenTime: Long) {
        val appName = context.packageManager.getApplicationLabel(context.applicationInfo)
        val time = DateFormat.getTimeFormat(context).format(whenTime)
        views.setInt(NotificationViewIds.we_notification_container, "setBackgroundColor", pushNotificationData.backgroundColor)
        views.setTextViewText(NotificationViewIds.app_name, appName)
        views.setTextViewText(NotificationViewIds.app_name_native, appName)
        views.setTextViewText(NotificationViewIds.custom_notification_time, time)
        views.setTextViewText(NotificationViewIds.custom_notification_time_native, time)
        views.setViewVisibility(NotificationViewIds.app_name_native, View.GONE)
        views.setViewVisibility(NotificationViewIds.custom_notification_time_native, View.GONE)
        views.setViewVisibility(NotificationViewIds.custom_summary_native, View.GONE)
        if (TextUtils.isEmpty(pushNotificationData.contentSummary)) {
            views.setViewVisibility(NotificationViewIds.custom_summary, View.GONE)
        } else {
            val summary = WEHtmlParserInterface().fromHtml(pushNotificationData.contentSummary)
            views.setTextViewText(NotificationViewIds.custom_summary, summary)
            views.setTextViewText(NotificationViewIds.custom_summary_native, summary)
            views.setViewVisibility(NotificationViewIds.custom_summary, View.VISIBLE)
        }
    }

    /**
     * Shows the push's small icon as the large icon beside the texts.
     */
    fun setupImage(context: Context, views: RemoteViews, pushNotificationData: PushNotificationData) {
        views.setImageViewResource(NotificationViewIds.large_icon, pushNotificationData.smallIcon)
        views.setViewVisibility(NotificationViewIds.large_icon, View.VISIBLE)
    }

    /**
     * Gives the native title, description and summary the hard-black text colour.
     */
    fun applyTextColors(context: Context, views: RemoteViews) {
        val color = context.resources.getColor(R.color.we_hard_black)
        views.setTextColor(NotificationViewIds.we_notification_title_native, color)
        views.setTextColor(NotificationViewIds.we_notification_description_native, color)
        views.setTextColor(NotificationViewIds.custom_summary_native, color)
    }

    /**
     * Shows the dismiss button, which removes the push, or hides it.
     */
    fun setupDismissCta(context: Context, views: RemoteViews, pushNotificationData: PushNotificationData, showDismissCta: Boolean) {
        if (showDismissCta) {
            views.setViewVisibility(NotificationViewIds.we_notification_dismiss_cta, View.VISIBLE)
            views.setOnClickPendingIntent(NotificationViewIds.we_notification_dismiss_cta,
                NotificationService.dismissIntent(context, pushNotificationData.variationId.hashCode()))
        } else {
            views.setViewVisibility(NotificationViewIds.we_notification_dismiss_cta, View.GONE)
        }
    }
}
