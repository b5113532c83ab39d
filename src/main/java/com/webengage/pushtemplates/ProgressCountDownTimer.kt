/*
 * Drives a determinate progress bar in a push notification until the configured end time. Each
 * tick computes elapsed against total time from the service's start time and writes it into the
 * shared builder. It then has the service refresh its notification and re-posts the service's own
 * builder. When the end time passes, or the countdown ends, it fires the completion intent and
 * stops the service.
 */
package com.webengage.pushtemplates

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.CountDownTimer
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.webengage.pushtemplates.services.NotificationService

class ProgressCountDownTimer(
    private val timerConfig: TimerConfig,
    private val notificationBuilder: NotificationCompat.Builder,
    private val notificationService: NotificationService,
    private val context: Context,
    private val notificationId: Long,
    private val completionIntent: PendingIntent,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        completionIntent.send()
        notificationService.stopSelf()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The wall clock is checked against endTime rather than millisUntilFinished, so ticks stop
        // advancing once endTime passes even if the countdown itself runs longer.
        if (System.currentTimeMillis() < timerConfig.endTime) {
            // Max is the total span and progress is the elapsed time: start 1000, end 61000, now
            // 31000 gives max 60000 and progress 30000, a half-full bar.
            notificationBuilder.setProgress(
                (timerConfig.endTime - notificationService.startTime).toInt(),
                (System.currentTimeMillis() - notificationService.startTime).toInt(),
                false
            )
            notificationService.updateNotification(context, timerConfig, notificationId)

            // Re-post the service's notification while its timer is still running
            val notificationManager = NotificationManagerCompat.from(context)
            if (System.currentTimeMillis() < notificationService.timerConfig!!.endTime) {
                notificationManager.notify(
                    notificationService.timerConfig!!.notificationData.variationId.hashCode(),
                    notificationService.notificationBuilder!!.build().also {
                        // With ONLY_ALERT_ONCE, re-posting each tick updates silently instead of
                        // alerting again, and AUTO_CANCEL dismisses the notification when it is
                        // tapped.
                        it.flags = it.flags or Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
                    })
            }
        } else {
            // This path matches onFinish, so completion also happens when the end time passes
            // before the countdown finishes.
            completionIntent.send()
            notificationService.stopSelf()
        }
    }
}
