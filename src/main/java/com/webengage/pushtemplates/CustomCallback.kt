/*
 * Renders custom push templates chosen by the template_type custom-data key. Timer pushes get a
 * fresh render state and are handed to TimerUpdateCoroutine. Bar pushes are sent to
 * NotificationService as a progress-bar intent. Types banner1 to banner5 are built and posted on a
 * background coroutine. The method returns true only when one of these paths takes the push, and
 * returns false for other types, timers that have already ended and bar pushes whose future_time
 * has passed.
 */
package com.webengage.pushtemplates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.webengage.pushtemplates.services.NotificationService
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.CustomPushRender
import com.webengage.sdk.android.callbacks.CustomPushRerender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomCallback : CustomPushRender, CustomPushRerender {
    /**
     * pushData is force-unwrapped, so a null payload throws before any template check.
     */
    override fun onRender(context: Context?, pushData: PushNotificationData?): Boolean {
        if (pushData!!.customData.containsKey("template_type") && pushData.customData.getString(
                "template_type"
            ).equals("timer")
        ) {
            val renderState = TimerRenderState()
            renderState.context = context!!
            renderState.pushData =
                TimerConfig(pushData)
            // The start time is stored in the render state together with the context, the parsed
            // timer config and the builder, so the coroutine gets everything in one object.
            renderState.startTime = System.currentTimeMillis()
            val notificationManager =
                NotificationManagerCompat.from(renderState.context)
            // The builder uses the payload's channel only if that channel already exists on the
            // device; otherwise it uses the SDK's configured default channel.
            var channelId = WebEngage.get().webEngageConfig.defaultPushChannelConfiguration.notificationChannelId
            if (notificationManager.getNotificationChannel(pushData.channelId) != null) {
                channelId = pushData.channelId

            }
            renderState.builder =
                NotificationCompat.Builder(renderState.context, channelId!!)

            // An expired timer is never shown. For example, an endTime 1000 ms before now returns
            // false, and no coroutine is launched.
            return if (renderState.pushData.endTime < System.currentTimeMillis()) {
                false
            } else {
                // The work runs on Dispatchers.Default in a new scope, so onRender returns at once
                // without waiting for the coroutine.
                CoroutineScope(Dispatchers.Default).launch {
                    TimerUpdateCoroutine(
                        renderState,
                        pushData
                    ).run()
                }
                true
            }

        } else if (pushData.customData.containsKey("template_type") && pushData.customData.getString(
                "template_type"
            ).equals("bar")
        ) {
            // The render time is taken before the future_time check and goes to the service as the
            // whenTime extra.
            val whenTime = System.currentTimeMillis()
            if (pushData.customData.containsKey("future_time")) {
                val timeData = pushData.customData.getString("future_time")
                // future_time is compared as epoch milliseconds; a value that is not a number
                // throws NumberFormatException.
                if (timeData!!.toLong() < System.currentTimeMillis())
                    return false
            }
            val progressIntent =
                Intent(context!!, NotificationService::class.java)
            progressIntent.action = "com.webengage.push.PROGRESS_BAR"
            // The service receives the whole push payload as a JSON string, not the parsed object.
            progressIntent.putExtra("payload", pushData.pushPayloadJSON.toString())
            progressIntent.putExtra("whenTime", whenTime)
            WebEngage.startService(progressIntent, context)
            return true
        } else if (pushData.customData.containsKey("template_type") && (
                    pushData.customData.getString(
                        "template_type"
                    ).equals("banner1") || pushData.customData.getString("template_type")
                        .equals("banner2") || pushData.customData.getString("template_type")
                        .equals("banner3") || pushData.customData.getString("template_type")
                        .equals("banner4") || pushData.customData.getString("template_type")
                        .equals("banner5"))
        ) {
            // The builder's pushData, whenTime and mBuilder are all set before the coroutine
            // starts, because BannerNotifyCoroutine reads all of them.
            val pushNotificationTemplateBuilder = NotificationTemplateBuilder()
            pushNotificationTemplateBuilder.pushData = PushTemplateConfig(context!!, pushData)
            pushNotificationTemplateBuilder.whenTime = System.currentTimeMillis()
            val notificationManager = NotificationManagerCompat.from(context)
            var channelId = WebEngage.get().webEngageConfig.defaultPushChannelConfiguration.notificationChannelId
            if (notificationManager.getNotificationChannel(pushData.channelId) != null) {
                channelId = pushData.channelId

            }
            pushNotificationTemplateBuilder.mBuilder = NotificationCompat.Builder(context, channelId!!)
            CoroutineScope(Dispatchers.Default).launch { BannerNotifyCoroutine(pushNotificationTemplateBuilder, context).run() }
            return true
        }
        return false
    }

    override fun onRerender(
        context: Context?,
        pushData: PushNotificationData?,
        payload: Bundle?
    ): Boolean {
        // Re-render requests are never handled here; every call returns false.
        return false
    }
}
