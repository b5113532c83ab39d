package com.webengage.pushtemplates

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * What a timer push is rendered with. CustomCallback fills every field before TimerUpdateCoroutine
 * runs.
 */
class TimerRenderState {
    lateinit var context: Context
    lateinit var pushData: TimerConfig
    var startTime: Long = 0
    lateinit var builder: NotificationCompat.Builder
}
