/*
 * Shows a non-cancellable payment dialog whose content is drawn in Compose from PartnerPaymentData
 * read from the arguments under "KEY_PAYMENT_DATA". onCreate reads the data before onCreateDialog
 * builds the window and composable. The pay button sends the action URL through DeeplinkHandler
 * and closes the dialog, while the cross only closes it.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.response.PartnerPaymentData
import com.seltafen.zenvovio.util.StringUtils

class HaldiramPaymentPopup : DialogFragment() {

    companion object {
        fun newInstance(args: Bundle?): HaldiramPaymentPopup {
            val popup = HaldiramPaymentPopup()
            popup.arguments = args
            return popup
        }
    }

    /**
     * Stays null when the argument is missing or has another type, and HaldiramPaymentDialog then
     * receives null.
     */
    private var paymentData: PartnerPaymentData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type check below turns a missing key or a foreign Serializable into null instead of
        // a failed cast.
        val serializable = arguments?.getSerializable("KEY_PAYMENT_DATA")
        paymentData = if (serializable is PartnerPaymentData) {
            serializable
        } else {
            null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val dlg = Dialog(ctx)
        // A transparent window background lets the composable draw its own shape without the
        // default dialog frame.
        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both the fragment and the dialog are made non-cancellable, so the back key and outside
        // touches do nothing and only the two buttons close it.
        isCancelable = false
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)

        val composeView = ComposeView(dlg.context).apply {
            setContent {
                val data = paymentData
                // The deeplink fires only when the action URL is non-empty and the fragment is
                // still attached to an activity. The dialog is dismissed in every case.
                val onPayClicked: () -> Unit = {
                    val url = paymentData?.action?.actionUrl
                    if (StringUtils.isNotEmpty(url)) {
                        activity?.let {
                            DeeplinkHandler(it).handleDeeplink(Uri.parse(paymentData!!.action!!.actionUrl), Bundle())
                        }
                    }
                    dlg.dismiss()
                }
                val onCancelClicked: () -> Unit = {
                    dlg.dismiss()
                }
                HaldiramPaymentDialog(
                    data = data,
                    onPayNowClick = onPayClicked,
                    onCrossClick = onCancelClicked
                )
            }
        }

        // The ComposeView becomes the whole dialog content.
        dlg.setContentView(composeView)
        return dlg
    }
}
