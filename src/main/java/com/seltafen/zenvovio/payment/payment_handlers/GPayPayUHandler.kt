/*
 * Starts a Google Pay payment through the PayU GPay SDK and passes its outcome to a
 * PaymentHandler. checkGPayAvailability must be called first. It builds and stores the
 * form-encoded payment parameters, then asks the SDK whether the payment can go ahead, using the
 * shared callback as listener. When the SDK reports that initialisation succeeded, the same
 * callback starts makePayment with the stored parameters, so later results come back to it.
 * Failures go to the PaymentHandler, while a success is only logged here.
 */
package com.seltafen.zenvovio.payment.payment_handlers

import android.widget.Toast
import com.seltafen.zenvovio.model.PayUBean
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.R
import com.payu.gpay.GPay
import com.payu.gpay.callbacks.PayUGPayCallback

class GPayPayUHandler(mHandler: PaymentHandler, payUHandler: PayUHandler) {
    /**
     * Written only by checkGPayAvailability, and read by the callback once initialisation
     * succeeds.
     */
    var payuParams: String? = null
        private set
    val paymentHandler : PaymentHandler
    init {
        paymentHandler = mHandler
    }

    private val gPayCallback: PayUGPayCallback = object : PayUGPayCallback() {
        override fun onGpayErrorReceived(errorCode: Int, errorMessage: String?) {
            super.onGpayErrorReceived(errorCode, errorMessage)
        }
        override fun onPaymentFailure(payuResponse: String?, merchantResponse: String?) {
            super.onPaymentFailure(payuResponse, merchantResponse)
            AppLog.logDebug("GPay Response" , "PayU Response : $payuResponse \n Merchant Response : $merchantResponse")
            // Marks the payment as failed before reporting it. The lead id comes from the
            // handler's payment arguments, or is null when there are none.
            paymentHandler.handleFailure(true)
            paymentHandler.reportFailure("", paymentHandler.paymentArguments?.leadId, "")
        }

        override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String?) {
            super.onPaymentInitialisationFailure(errorCode, errorMessage)
            paymentHandler.handleFailure(true)
            // Shows the SDK's message, or the app's default error text when that message is null.
            MessageUtils.showToastWithDuration(paymentHandler.fragment.context, errorMessage
                ?: paymentHandler.fragment.getString(R.string.default_payment_error_msg), Toast.LENGTH_LONG)
        }

        override fun onPaymentInitialisationSuccess() {
            super.onPaymentInitialisationSuccess()
            // Passes this same callback again, so the payment result returns to onPaymentSuccess
            // or onPaymentFailure.
            GPay.getInstance().makePayment(paymentHandler.fragment.activity, payuParams, this as PayUGPayCallback, paymentHandler.fragment.getString(
                R.string.payu_key
            ),null)
        }

        override fun onPaymentSuccess(payuResponse: String?, merchantResponse: String?) {
            super.onPaymentSuccess(payuResponse, merchantResponse)
            AppLog.logDebug("GPay Response" , "PayU Response : $payuResponse \n Merchant Response : $merchantResponse")
        }
    }


    fun checkGPayAvailability(paymentHash : String, userCredential:String, payUBean: PayUBean){
        // The parameters must be stored before the availability check, because a successful check
        // leads straight to makePayment, which reads them.
        payuParams = buildPayuParams(payUBean)
        GPay.getInstance().checkForPaymentAvailability(paymentHandler.fragment.activity, gPayCallback as PayUGPayCallback, paymentHash, paymentHandler.fragment.getString(
            R.string.payu_key),userCredential)
    }

    /**
     * Appends the redirect URLs, the hash, the payment mode and five user-defined fields to the
     * bean's request string. A null pg defaults to UPI, a null bankcode defaults to TEZ, and every
     * other null field becomes an empty value.
     */
    fun buildPayuParams(payUBean: PayUBean): String {
        val requestString: String = payUBean.buildRequestString()
        val buffer = StringBuffer(requestString)

        buffer.append("&").append(DeviceUtils.buildParam("surl", payUBean.paymentParams.surl ?: ""))
        buffer.append(DeviceUtils.buildParam("furl", payUBean.paymentParams.furl ?: ""))
        buffer.append(DeviceUtils.buildParam("hash", payUBean.payuHashes.paymentHash ?: ""))
        buffer.append(DeviceUtils.buildParam("pg", payUBean.paymentParams.pg ?: "UPI"))
        buffer.append(DeviceUtils.buildParam("bankcode", payUBean.paymentParams.bankCode ?: "TEZ"))

        buffer.append(DeviceUtils.buildParam("udf1", payUBean.paymentParams.udf1 ?: ""))
        buffer.append(DeviceUtils.buildParam("udf2", payUBean.paymentParams.udf2 ?: ""))
        buffer.append(DeviceUtils.buildParam("udf3", payUBean.paymentParams.udf3 ?: ""))
        buffer.append(DeviceUtils.buildParam("udf4", payUBean.paymentParams.udf4 ?: ""))
        buffer.append(DeviceUtils.buildParam("udf5", payUBean.paymentParams.udf5 ?: ""))

        // remove the last extra & (if exists)
        val isLastCharacherAmpersand = buffer[buffer.length - 1] == '&'
        if (isLastCharacherAmpersand) {
            return buffer.substring(0, buffer.length - 1)
        }
        return buffer.toString()
    }

    companion object
}
