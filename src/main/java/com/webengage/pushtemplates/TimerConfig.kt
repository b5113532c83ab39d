package com.webengage.pushtemplates

import com.webengage.sdk.android.actions.render.PushNotificationData

/**
 * The settings of a timer or progress-bar push. endTime is the "future_time" custom value in epoch
 * milliseconds; a missing or non-numeric value gives 0, which counts as already past.
 */
class TimerConfig(val notificationData: PushNotificationData) {
    val endTime: Long = notificationData.customData.getString("future_time")?.toLongOrNull() ?: 0L
}
