// Stand-in for the countdown push of the WebEngage push-templates library
// (com.webengage.pushtemplates.TimerUpdateCoroutine), which no Maven registry serves.
package com.webengage.pushtemplates

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface
import kotlinx.coroutines.delay

class TimerUpdateCoroutine(
    private val renderState: TimerRenderState,
    private val pushData: PushNotificationData
) {
    /**
     * Posts the push with a clock counting down to the end time, and removes it when the end time
     * is reached.
     */
    suspend fun run() {
        val context = renderState.context
        val endTime = renderState.pushData.endTime
        val builder = renderState.builder
            .setSmallIcon(pushData.smallIcon)
            .setPriority(pushData.priority)
            .setContentTitle(WEHtmlParserInterface().fromHtml(pushData.title))
            .setContentText(WEHtmlParserInterface().fromHtml(pushData.contentText))
            .setContentIntent(PendingIntentFactory.constructPushClickPendingIntent(context, pushData, pushData.primeCallToAction, true))
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(context, pushData))
            .setWhen(endTime)
            .setUsesChronometer(true)
            .setChronometerCountDown(true)
        val id = pushData.variationId.hashCode()
        val manager = NotificationManagerCompat.from(context)
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
        manager.notify(id, notification)
        delay(endTime - System.currentTimeMillis())
        manager.cancel(id)
    }
}
