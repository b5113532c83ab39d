// Stand-in for the timer settings of the WebEngage push-templates library
// (com.webengage.pushtemplates.TimerConfig), which no Maven registry serves.
package com.webengage.pushtemplates

import com.webengage.sdk.android.actions.render.PushNotificationData

class TimerConfig(val notificationData: PushNotificationData) {

    /**
     * Epoch milliseconds of the push's "future_time"; 0 (already past) when it is missing or no number.
     */
    val endTime: Long = notificationData.customData.getString("future_time")?.toLongOrNull() ?: 0
}
