/*
 * Shows a Compose dialog that the user cannot cancel and that asks them to enable location for a
 * transaction whose id comes from the arguments. The enable action opens this app's system
 * settings page when the permission singleton reports a permanent denial. Otherwise it has
 * DialogUtils send the permission request for that id. The back action closes the dialog through
 * dismissIfActive.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.seltafen.zenvovio.bottomdialogs.composables.LocationAlertDialog
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.util.DialogUtils

class LocationAlertPopup : DialogFragment() {
    /**
     * Read once in onCreate. getLong gives 0 when the arguments lack the key, and the value is
     * null only when there are no arguments at all.
     */
    var transactionId: Long? = null
        private set

    companion object LocationAlertPopupFactory {
        fun newInstance(args: Bundle?): LocationAlertPopup {
            val frag = LocationAlertPopup()
            frag.arguments = args
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionId = arguments?.getLong("Transaction ID")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = Dialog(context)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside taps cannot close it. Only the composable's goBackAction or
        // dismissIfActive closes it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        dialog.setContentView(ComposeView(dialog.context).apply {
            setContent {
                LocationAlertDialog(
                    enableAction = {
                        if (PermissionRestaurant.getInstance().isPermissionDeniedForEver()) {
                            openAppSettings()
                        } else {
                            // With no id, the enable action does nothing unless the permission is
                            // denied forever.
                            transactionId?.let {
                                DialogUtils.sendTransactionPermissionRequest(
                                    activity,
                                    11,
                                    it
                                )
                            }
                        }
                    },
                    goBackAction = { dismissIfActive() }
                )
            }
        })
        return dialog
    }

    /**
     * Builds an application-details settings intent for this app's package, with the NEW_TASK and
     * CLEAR_TOP flags, and starts it.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val packageName = activity?.application?.packageName
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Calling dismiss after state is saved throws IllegalStateException. This check skips the call
     * then, and also when the fragment is not added, so callers may invoke it at any time.
     */
    fun dismissIfActive() {
        if (isAdded && !isStateSaved) dismiss()
    }
}
