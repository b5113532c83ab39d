/*
 * A started service with two jobs, chosen by the intent action. The progress-bar action parses the
 * push payload, builds a notification builder and starts a ProgressCountDownTimer with that
 * builder, this service, the notification id and a completion PendingIntent that sends a dismiss
 * back here. The dismiss action cancels a notification by id. The fields hold the current bar's
 * state between calls, and a new progress-bar start cancels any running timer, so only one bar
 * runs at a time. Any other action stops the service.
 */
package com.webengage.pushtemplates.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.webengage.pushtemplates.ProgressCountDownTimer
import com.webengage.pushtemplates.TimerConfig
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface
import org.json.JSONObject

/**
 * Shows a progress-bar push that fills up until its end time, then removes it. It also removes a
 * push when its dismiss button is tapped.
 */
class NotificationService : Service() {

    /**
     * Set from the intent's whenTime, or to the current time when that extra is missing.
     */
    var startTime: Long = 0
    var timerConfig: TimerConfig? = null
    /**
     * Shared with the timer; updateNotification changes its subtext.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
    private var countDownTimer: ProgressCountDownTimer? = null

    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PROGRESS_BAR -> startProgressBar(intent)
            ACTION_DISMISS -> {
                // A missing extra cancels id 0.
                NotificationManagerCompat.from(this).cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0))
                // A dismiss that arrives while a timer is held leaves the service running.
                if (countDownTimer == null) stopSelf()
            }
            else -> stopSelf()
        }
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * The payload is the push's campaign JSON; whenTime is when the push arrived, which the bar
     * counts from. A payload that cannot be read, or an end time already past, shows nothing.
     */
    private fun startProgressBar(intent: Intent) {
        val payload = intent.getStringExtra("payload")
        val pushData = try {
            // A missing payload becomes an empty string, which JSONObject rejects; the exception
            // is caught below.
            PushNotificationData(JSONObject(payload ?: ""), WebEngage.get().webEngageConfig)
        } catch (e: Exception) {
            stopSelf()
            return
        }
        val config = TimerConfig(pushData)
        startTime = intent.getLongExtra("whenTime", System.currentTimeMillis())
        // For example, an end time 90 s from now gives 90000 ms.
        val remaining = config.endTime - System.currentTimeMillis()
        if (remaining <= 0) {
            stopSelf()
            return
        }
        timerConfig = config
        val manager = NotificationManagerCompat.from(this)
        // The SDK's default channel is used unless the push names a channel that exists on the
        // device. A null id falls back to an empty string.
        var channelId = WebEngage.get().webEngageConfig.defaultPushChannelConfiguration?.notificationChannelId
        if (pushData.channelId != null && manager.getNotificationChannel(pushData.channelId) != null) {
            channelId = pushData.channelId
        }
        val builder = NotificationCompat.Builder(this, channelId ?: "")
            .setSmallIcon(pushData.smallIcon)
            .setContentTitle(WEHtmlParserInterface().fromHtml(pushData.title))
            .setContentText(WEHtmlParserInterface().fromHtml(pushData.contentText))
            .setPriority(pushData.priority)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntentFactory.constructPushClickPendingIntent(this, pushData, pushData.primeCallToAction, true)
            )
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(this, pushData))
        notificationBuilder = builder
        val notificationId = pushData.variationId.hashCode()
        // Reuses the dismiss path, keyed by the same id as the notification.
        val completionIntent = PendingIntent.getService(
            this, notificationId,
            Intent(this, NotificationService::class.java)
                .setAction(ACTION_DISMISS)
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Stops an earlier bar's timer before a new one replaces it.
        countDownTimer?.cancel()
        // The timer gets the same builder, this service both as context and as the owner of
        // updateNotification, the id as a Long, the completion intent, the remaining milliseconds
        // and 1000 ms.
        countDownTimer = ProgressCountDownTimer(
            config, builder, this, this, notificationId.toLong(), completionIntent, remaining, 1000L
        ).also { it.start() }
    }

    /**
     * Shows the time left beside the bar, for example "02:05 left".
     */
    fun updateNotification(context: Context, timerConfig: TimerConfig, notificationId: Long) {
        // Rounds up to whole seconds, so 125300 ms left gives 126 s and "02:06 left". After the
        // end time it shows "00:00 left".
        val secondsLeft = ((timerConfig.endTime - System.currentTimeMillis()).coerceAtLeast(0) + 999) / 1000
        // This only changes the builder; nothing is posted here, and a null builder makes it do
        // nothing.
        notificationBuilder?.setSubText(String.format("%02d:%02d left", secondsLeft / 60, secondsLeft % 60))
    }

    override fun onDestroy() {
        // Stops the timer so it does not outlive the service.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * These strings must match the actions set on the intents, including the dismiss intents
         * that RemoteViewsHelper builds.
         */
        const val ACTION_PROGRESS_BAR = "com.webengage.push.PROGRESS_BAR"
        const val ACTION_DISMISS = "com.webengage.push.DISMISS"
        const val EXTRA_NOTIFICATION_ID = "notificationId"
    }
}
