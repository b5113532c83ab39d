package com.seltafen.zenvovio.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the OTP found in the message (its first run of
 * 4 to 6 digits) to the screen that set itself as listener.
 */
class SmsReceiver : BroadcastReceiver() {

    interface OtpListener {
        fun onOtpReceived(otp: String?)
    }

    companion object {
        private var listener: OtpListener? = null

        @JvmStatic
        fun setListener(otpListener: OtpListener?) {
            listener = otpListener
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            listener?.onOtpReceived(Regex("\\d{4,6}").find(message)?.value)
        }
    }
}
