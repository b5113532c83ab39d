/*
 * Builds a countdown push on the builder from renderState and posts it once; nothing here loops or
 * updates it. The system chronometer shows the time left until endTime, and setTimeoutAfter
 * removes the notification at that moment. Every lateinit field of renderState must be set before
 * run is called.
 */
package com.webengage.pushtemplates

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface

/**
 * Posts a timer push once: the system chronometer counts down to endTime in the notification, and
 * the notification removes itself when the time is up.
 */
class TimerUpdateCoroutine(
    private val renderState: TimerRenderState,
    private val pushData: PushNotificationData
) {
    suspend fun run() {
        val context = renderState.context
        val endTime = renderState.pushData.endTime
        // For example, an endTime two minutes from now gives 120000 ms.
        val remaining = endTime - System.currentTimeMillis()
        // An end time that has passed, including the 0 that TimerConfig gives for a missing value,
        // posts nothing.
        if (remaining <= 0) return
        // setWhen(endTime) with a count-down chronometer makes the notification show the time left
        // to endTime. setTimeoutAfter(remaining) cancels it when that time is reached.
        val builder = renderState.builder
            .setSmallIcon(pushData.smallIcon)
            .setContentTitle(WEHtmlParserInterface().fromHtml(pushData.title))
            .setContentText(WEHtmlParserInterface().fromHtml(pushData.contentText))
            .setPriority(pushData.priority)
            .setWhen(endTime)
            .setShowWhen(true)
            .setUsesChronometer(true)
            .setChronometerCountDown(true)
            .setTimeoutAfter(remaining)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntentFactory.constructPushClickPendingIntent(context, pushData, pushData.primeCallToAction, true)
            )
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(context, pushData))
        if (!pushData.contentSummary.isNullOrEmpty()) {
            builder.setSubText(WEHtmlParserInterface().fromHtml(pushData.contentSummary))
        }
        val notification = builder.build()
        // FLAG_ONLY_ALERT_ONCE stops a repost under the same id from sounding again.
        notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE
        try {
            // The id is the variationId hash that the dismiss intents cancel.
            NotificationManagerCompat.from(context).notify(pushData.variationId.hashCode(), notification)
        } catch (e: SecurityException) {
            // Without the notification permission nothing can be shown.
        }
    }
}
