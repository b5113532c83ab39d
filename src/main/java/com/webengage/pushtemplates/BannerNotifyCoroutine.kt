/*
 * Builds and posts a banner push notification in a fixed order: bitmaps are prepared, the builder
 * is populated, and then the notification is built and shown.
 */
package com.webengage.pushtemplates

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class BannerNotifyCoroutine(
    private val templateBuilder: NotificationTemplateBuilder,
    private val context: Context
) {
    suspend fun run() {
        templateBuilder.prepareBitmaps(templateBuilder.pushData)
        templateBuilder.populateNotification(context, templateBuilder.pushData)
        val manager = NotificationManagerCompat.from(
           context
        )

        // Hashing the variation id gives each variation a stable notification id, so posting the
        // same variation again replaces the earlier notification.
        val id = templateBuilder.pushData.pushNotificationData.variationId.hashCode()
        val notification = templateBuilder.mBuilder.build()
        // The notification is dismissed on tap and alerts only the first time it is posted under
        // this id.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE

        manager.notify( id, notification)
    }
}
