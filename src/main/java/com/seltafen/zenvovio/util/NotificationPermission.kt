/*
 * Asks for permission to post notifications and, when it is refused or cannot be requested at
 * runtime, offers a dialog that leads to the app's system settings page.
 * registerPermissionLauncher must be called first, and its launcher is then passed to
 * requestNotificationPermission. That method acts only when SharedPref reports a re-ask is due and
 * permission is not held. On API 33 and above the runtime request runs and a denial routes to the
 * settings prompt; below that the prompt is shown directly.
 */
package com.seltafen.zenvovio.util

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

object NotificationPermission {
    fun requestNotificationPermission(
        activity: FragmentActivity?,
        permissionLauncher: ActivityResultLauncher<String>?
    ) {
        if (activity == null || activity.isFinishing || permissionLauncher == null) return
        val allowReping: Boolean = SharedPref.isNotificationReaskDue()
        val granted: Boolean = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (allowReping && !granted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                showSettingsPrompt(activity)
            }
        }
    }

    /**
     * Registration goes through the activity's result registry, so, as the Activity Result API
     * requires, it must happen before the activity is started.
     */
    fun registerPermissionLauncher(activity: FragmentActivity?): ActivityResultLauncher<String>? {
        if (activity == null) return null
        return activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            isGranted: Boolean -> onPermissionResult(activity, isGranted)
        }
    }

    private fun onPermissionResult(activity: FragmentActivity?, isGranted: Boolean) {
        if (!isGranted) {
            showSettingsPrompt(activity)
        }
    }

    private fun showSettingsPrompt(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) return
        // The prompt time is recorded before the dialog shows, whichever button the user then
        // picks.
        SharedPref.setNotificationPermissionTime()
        DialogUtils.showActionDialog(
            activity,
            "Enable Notifications?",
            "Don't miss out on amazing dining offers, booking updates and important reminders.",
            "Enable now",
            "No, I'm good",
            null,
             { dialog, which -> onSettingsChoice(activity, dialog, which) }
        )
    }

    private fun onSettingsChoice(
        activity: FragmentActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Only the positive button opens the app's details page in system settings; any other
        // choice just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = "package:${activity.packageName}".toUri()
            activity.startActivity(intent)
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
