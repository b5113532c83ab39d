/*
 * Connects the two halves of a payment: it waits on the event bus for a PaymentRedirectResponse,
 * opens the gateway page, and then handles the result that page returns. The instance registers on
 * the bus when it is built and unregisters on the first response it gets, so each instance handles
 * at most one redirect. On a success response it builds a bundle with the product type, lead id
 * and QSR coupon count, tries Chrome first and falls back to MobikwikWebViewActivity under request
 * code 1114. handleActivityResult then either marks the payment completed and queues server tasks
 * for the returned product, or records a failure.
 */
package com.seltafen.zenvovio.payment.payment_handlers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.MobikwikWebViewActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment
import com.seltafen.zenvovio.response.PaymentRedirectResponse
import com.seltafen.zenvovio.task.PaymentUrlTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.Utils
import com.squareup.otto.Subscribe

class PaymentResponseHandler(private val paymentHandler: PaymentHandler) {
    init {
        BusProvider.bus.register(this)
    }

    /**
     * Reads the payment data in a fixed order, selectedData then primeSelectedData then
     * payeazyData, and the first one present decides the result. For example, selectedData with a
     * QSR deal gives "Qsr", selectedData with no deal gives "Booking", and no data at all gives
     * null.
     */
    private fun getProductType(): String? {
        return if (paymentHandler.paymentData.selectedData != null) {
            if (paymentHandler.paymentData.selectedData.selectedDealNew != null) {
                if (paymentHandler.paymentData.selectedData.selectedDealNew!!.isQsr) {
                    "Qsr"
                } else {
                    "Booking"
                }
            } else {
                "Booking"
            }
        } else {
            if (paymentHandler.paymentData.primeSelectedData != null) {
                "Prime"
            } else {
                if (paymentHandler.paymentData.payeazyData != null) {
                    "Payeazy"
                } else {
                    null
                }
            }
        }
    }

    /**
     * Counts as success only when data is non-null and requestCode equals Activity.RESULT_OK;
     * every other case goes to the failure branch.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?, fragment: Fragment) {
        if (data != null && requestCode == Activity.RESULT_OK) {
            paymentHandler.onPaymentCompleted(true, true)
            // For any other fragment type only onPaymentCompleted runs and no tasks are queued.
            if (fragment is PaymentOptionFragment) {
                // The match ignores case, so the "Payeazy" written by getProductType matches the
                // "PayEazy" branch. A missing extra is null, and null.equals(x, true) is false, so
                // no task is queued.
                if (data.getStringExtra("product_info")
                        .equals("Booking", true)
                ) {
                    // requestTime travels with the task so its later bus response can be matched
                    // against this handler's request.
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandler.paymentData.leadId,
                            KeyConstants.PaymentType.PREPAID,
                            paymentHandler.requestTime
                        )
                    )
                    // The hosting activity must be a BaseActivity, because the unchecked cast
                    // throws for any other type and for null.
                    AppExecutors.getExecutor()
                        .submit(UserDetailInternalTask((paymentHandler.fragment.activity as BaseActivity).sessionStartTime))
                } else if (data.getStringExtra("product_info")
                        .equals("Qsr", true)
                ) {
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandler.paymentData.leadId, KeyConstants.PaymentType.QSR, paymentHandler.requestTime
                        )
                    )
                    AppExecutors.getExecutor()
                        .submit(UserDetailInternalTask((paymentHandler.fragment.activity as BaseActivity).sessionStartTime))
                } else if (data.getStringExtra("product_info")
                        .equals("PayEazy", true)
                ) {
                    // PayEazy is the only branch keyed by payeazyId rather than leadId.
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandler.paymentData.payeazyId,
                            KeyConstants.PaymentType.PAYEAZY,
                            paymentHandler.requestTime
                        )
                    )
                    AppExecutors.getExecutor()
                        .submit(UserDetailInternalTask((paymentHandler.fragment.activity as BaseActivity).sessionStartTime))
                }
            }
        } else {
            // The failure flag is set before handlePaymentFailure runs. The returned lead id is
            // null when no intent came back, and the locally held leadId is passed alongside it.
            paymentHandler.setPaymentFailed(true)
            paymentHandler.handlePaymentFailure(
                data?.getStringExtra("lead_id"),
                paymentHandler.paymentData.leadId,
                ""
            )
        }
    }

    @Subscribe
    fun onHashResponse(response: PaymentRedirectResponse) {
        try {
            // Unregistering first limits this instance to one delivery. Otto throws when the
            // object is not registered, and that exception is ignored here.
            BusProvider.bus.unregister(this)
        } catch (ignored: Exception) {
        }
        // A response with a different requestTime belongs to another request and is dropped. This
        // happens after unregistering, so it still ends this instance's subscription.
        if (paymentHandler.requestTime != response.requestTime) return
        paymentHandler.showProgress(false)
        // Stops when the fragment has no activity or the activity is finishing, because the steps
        // below start activities from it.
        if (paymentHandler.fragment.activity == null || paymentHandler.fragment.requireActivity().isFinishing) return
        if (response.isSuccess) {
            val bundle = Bundle()
            // 1114 is the request code of the payment gateway screen
            bundle.putInt("onResponseId", 1114)
            bundle.putString("gatewayUrl", response.redirectUrl)
            // handleActivityResult reads this value back from the returned intent to pick the task
            // to queue.
            bundle.putString("product_info", getProductType())
            if (paymentHandler.paymentData.selectedData != null) {
                if (paymentHandler.paymentData.selectedData.selectedDealNew != null) {
                    if (paymentHandler.paymentData.selectedData.selectedDealNew!!.isQsr) {
                        // The coupon count is added only for QSR deals.
                        bundle.putString("coupon_count", paymentHandler.paymentData.qsrCouponNum)
                    }
                }
            }
            if (paymentHandler.paymentData.leadId != null) {
                bundle.putString("lead_id", paymentHandler.paymentData.leadId)
            }
            // When Chrome opens the URL, the result comes back to the fragment under the same code
            // 1114 and the web view is skipped.
            if (Utils.openChromeForResult(
                    paymentHandler.fragment as BaseFragment?,
                    response.redirectUrl,
                    1114
                )
            ) {
                return
            }
            val intent =
                Intent(paymentHandler.fragment.activity, MobikwikWebViewActivity::class.java)
            intent.putExtras(bundle)
            paymentHandler.fragment.startActivityForResult(intent, 1114)
        } else {
            // A failed response only shows its message as a long toast; no screen is opened.
            MessageUtils.showToastWithDuration(
                paymentHandler.fragment.activity,
                response.message,
                Toast.LENGTH_LONG
            )
        }
    }
}
