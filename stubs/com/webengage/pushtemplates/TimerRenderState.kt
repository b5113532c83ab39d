// Stand-in for the timer render state of the WebEngage push-templates library
// (com.webengage.pushtemplates.TimerRenderState), which no Maven registry serves: what
// TimerUpdateCoroutine needs to post a countdown push.
package com.webengage.pushtemplates

import android.content.Context
import androidx.core.app.NotificationCompat

class TimerRenderState {
    lateinit var context: Context
    lateinit var pushData: TimerConfig
    var startTime: Long = 0
    lateinit var builder: NotificationCompat.Builder
}
