/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging. Data messages go by
 * their "source" entry: WebEngage payloads are passed to WebEngage unless their first custom entry
 * is a silent "Android" marker, and Firebase payloads start a forced SettingsTask.
 * Notification-only messages either show a local notification that opens MainActivity or, if they
 * carry the update marker text, also start a forced SettingsTask. New tokens are saved, submitted
 * to PushTokenTask and handed to WebEngage.
 */
package com.seltafen.zenvovio.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.task.PushTokenTask
import com.seltafen.zenvovio.task.SettingsTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.renlato.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject
import java.util.Random

class MyFcmListenerService : FirebaseMessagingService() {


    /**
     * Shows a notification that opens MainActivity.
     */
    private fun showNotification(title: String, message: String) {
        // The modulo keeps the id within Int range, so it is never negative. It is used as both
        // the notification id and the intent extra, so a later notification replaces an earlier
        // one only if both fall on the same id.
        var id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notification_id", id)
        }

        val pendingIntent: PendingIntent

        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. The random request code keeps each notification's intent from overwriting
        // another's through FLAG_UPDATE_CURRENT.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(this, Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }


        var builder = NotificationCompat.Builder(this, "556")
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // BigTextStyle lets a long message show in full when the notification is expanded.
        var bigText = NotificationCompat.BigTextStyle()
        bigText.setBigContentTitle(title)
        bigText.bigText(message)
        builder.setStyle(bigText)

        var manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLog.logInfo("yolo", "onMessageReceived")
        try {
            // A message with any data entries takes this branch, and its notification part is then
            // ignored.
            if (remoteMessage.data.size > 0) {
                var map: Map<String, String> = remoteMessage.data
                var bundle = Bundle()
                for ((key, value) in map) {
                    bundle.putString(key, value)
                }
                var message_data: String? = null
                // Any failure here leaves message_data null: missing or non-JSON "message_data", a
                // missing "custom" array (through !!) or an empty array. Only the first "custom"
                // entry is checked.
                try {
                    var messageJson = JSONObject(bundle.getString("message_data"))
                    var jsonArray = messageJson.optJSONArray("custom")!!
                    if (jsonArray.getJSONObject(0).optString("key")
                            .equals("silent", ignoreCase = true)
                    ) {
                        message_data = jsonArray.getJSONObject(0).optString("value")
                    }

                } catch (e: Exception) {
                }

                // Messages without a "source" entry, or with any other value, are dropped.
                if (map.containsKey("source") && "webengage" == map["source"]) {
                    /* A silent push with the value "Android" refreshes the settings
                     instead of being handed to WebEngage. */
                    if ("Android" == message_data) {
                        AppExecutors.getExecutor().submit(SettingsTask().setForce(true))
                    } else {
                        WebEngage.get().receive(map);
                    }
                } else if (map.containsKey("source") && "firebase" == map["source"]) {
                    AppExecutors.getExecutor().submit(SettingsTask().setForce(true))
                }
            } else if (remoteMessage.notification != null
            ) {
                var title = remoteMessage.notification!!.title
                var body = remoteMessage.notification!!.body
                // The marker is compared ignoring case against both title and body. A match in
                // either one starts a settings refresh instead of showing a notification.
                if (!("ZenvoVio Message for Update".equals(
                        body,
                        ignoreCase = true
                    )) && !("ZenvoVio Message for Update".equals(
                        title,
                        ignoreCase = true
                    ))
                ) {
                    // The trim drops spaces and control characters, so a blank title or body shows
                    // nothing.
                    if (title != null && title.trim { it <= ' ' }.length > 0) {
                        if (body != null && body.trim { it <= ' ' }.length > 0) {
                            showNotification(title, body)
                        }
                    }
                } else {
                    AppExecutors.getExecutor().submit(SettingsTask().setForce(true))
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppLog.logInfo("FCM_ID", "Refreshed token: $token")
        SharedPref.setGcmToken(token)

        // A failed submit is only printed, and WebEngage still receives the token afterwards.
        try {
            AppExecutors.getExecutor().submit(PushTokenTask(token))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WebEngage.get().setRegistrationID(token)
    }
}
