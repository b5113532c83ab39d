// Stand-in for the push service of the WebEngage push-templates library
// (com.webengage.pushtemplates.services.NotificationService), which no Maven registry serves: shows
// the progress-bar push until its end time and removes pushes on request.
package com.webengage.pushtemplates.services

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.webengage.pushtemplates.ProgressCountDownTimer
import com.webengage.pushtemplates.TimerConfig
import com.webengage.sdk.android.PendingIntentFactory
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface
import org.json.JSONObject

class NotificationService : Service() {

    var startTime: Long = 0
    var timerConfig: TimerConfig? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    private var timer: ProgressCountDownTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PROGRESS_BAR -> showProgressBar(
                JSONObject(intent.getStringExtra("payload")!!),
                intent.getLongExtra("whenTime", System.currentTimeMillis())
            )
            ACTION_DISMISS -> {
                timer?.cancel()
                NotificationManagerCompat.from(this).cancel(intent.getIntExtra("notificationId", 0))
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Posts the push with a bar that fills from the time it arrived to its end time; the timer
     * refreshes it every second and removes it at the end.
     */
    private fun showProgressBar(payload: JSONObject, whenTime: Long) {
        val config = WebEngage.get().webEngageConfig
        val pushData = PushNotificationData(payload, config)
        val manager = NotificationManagerCompat.from(this)
        var channelId = config.defaultPushChannelConfiguration?.notificationChannelId
        if (pushData.channelId != null && manager.getNotificationChannel(pushData.channelId) != null) {
            channelId = pushData.channelId
        }
        val builder = NotificationCompat.Builder(this, channelId ?: "")
            .setSmallIcon(pushData.smallIcon)
            .setPriority(pushData.priority)
            .setContentTitle(WEHtmlParserInterface().fromHtml(pushData.title))
            .setContentText(WEHtmlParserInterface().fromHtml(pushData.contentText))
            .setContentIntent(PendingIntentFactory.constructPushClickPendingIntent(this, pushData, pushData.primeCallToAction, true))
            .setDeleteIntent(PendingIntentFactory.constructPushDeletePendingIntent(this, pushData))
            .setWhen(whenTime)
        val timerConfig = TimerConfig(pushData)
        val notificationId = pushData.variationId.hashCode()
        this.startTime = whenTime
        this.timerConfig = timerConfig
        this.notificationBuilder = builder
        timer?.cancel()
        timer = ProgressCountDownTimer(
            timerConfig, builder, this, this, notificationId.toLong(), dismissIntent(this, notificationId),
            timerConfig.endTime - System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS
        ).also { it.start() }
    }

    /**
     * Shows the time left beside the bar.
     */
    fun updateNotification(context: Context, timerConfig: TimerConfig, notificationId: Long) {
        val secondsLeft = (timerConfig.endTime - System.currentTimeMillis()).coerceAtLeast(0) / 1000
        notificationBuilder?.setSubText(DateUtils.formatElapsedTime(secondsLeft))
    }

    companion object {
        const val ACTION_PROGRESS_BAR = "com.webengage.push.PROGRESS_BAR"
        const val ACTION_DISMISS = "com.webengage.push.DISMISS"

        /**
         * An intent that removes the push with this id.
         */
        fun dismissIntent(context: Context, notificationId: Int): PendingIntent {
            val intent = Intent(context, NotificationService::class.java)
                .setAction(ACTION_DISMISS)
                .putExtra("notificationId", notificationId)
            return PendingIntent.getService(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
