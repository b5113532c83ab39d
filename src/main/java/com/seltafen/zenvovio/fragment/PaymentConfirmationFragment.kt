/*
 * Shows a "verifying payment" screen and submits a status-check task and a user-detail task to the
 * shared executor, both tagged with transactionTime. It then waits for a PaymentStatusResponse on
 * the Otto bus. The fragment registers on the bus in onCreateView only when the arguments hold
 * both "product_info" and "id"; otherwise it goes home, and onDestroyView undoes the registration.
 * A matching success is tracked and then either opens the booking detail (prepaid and QSR) or
 * finishes the activity (Payeazy). A failure shows an error dialog and tracks a failed payment.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.constants.KeyConstants.PaymentType
import com.seltafen.zenvovio.response.PaymentStatusResponse
import com.seltafen.zenvovio.task.PaymentUrlTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.PaymentSuccessBinding
import com.squareup.otto.Subscribe
import java.util.Calendar

class PaymentConfirmationFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; the response handler later hides its progress indicator.
     */
    private lateinit var mBinding: PaymentSuccessBinding

    /**
     * Lets onDestroyView unregister only after a matching register call.
     */
    private var isBusRegistered = false

    override fun initToolbar() {
    }

    /**
     * Returns null because the view is built in onCreateView instead.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun initUi() {
        verifyPaymentStatus()

    }

    override fun initListeners() {
    }

    /**
     * "product_info" is compared case-insensitively with Booking, Qsr and Payeazy, and only the
     * PaymentType passed differs between branches. Any other value submits nothing, which leaves
     * the progress indicator running.
     */
    private fun verifyPaymentStatus() {
        // getString can return null, and Kotlin's nullable String.equals then gives false, so the
        // next branch is tried.
        if (requireArguments().getString("product_info").equals("Booking", true)) {
            AppExecutors.getExecutor().submit(
                requireArguments().getString("id")?.let {
                    PaymentUrlTask(
                        it, PaymentType.PREPAID, transactionTime
                    )
                }
            )

            AppExecutors.getExecutor().submit(UserDetailInternalTask(transactionTime))
        } else if (requireArguments().getString("product_info").equals("Qsr", true)) {

            AppExecutors.getExecutor().submit(
                requireArguments().getString("id")?.let {
                    PaymentUrlTask(
                        it, PaymentType.QSR, transactionTime
                    )
                }
            )

            AppExecutors.getExecutor().submit(UserDetailInternalTask(transactionTime))
        } else if (requireArguments().getString("product_info").equals("Payeazy", true)) {
            AppExecutors.getExecutor().submit(
                requireArguments().getString("id")?.let {
                    PaymentUrlTask(
                        it, PaymentType.PAYEAZY, transactionTime
                    )
                }
            )

            AppExecutors.getExecutor().submit(
                UserDetailInternalTask(
                    transactionTime
                )
            )
        }
    }

    override fun retry() {
    }

    /**
     * Posts 77 on the bus and sets result code 2 before going back. The back press is skipped once
     * state is saved, because fragment transactions are not allowed then.
     */
    fun navigateBackWithResult() {
        BusProvider.bus.post(77)
        requireActivity().setResult(2)
        if (!isStateSaved)
            requireActivity().onBackPressed()
    }

    override fun initViewModel() {
    }

    @Subscribe
    fun onBookingLeadResponse(response: PaymentStatusResponse) {
        // Responses carrying another requestTime belong to other requests and are ignored.
        if (transactionTime != response.requestTime) return
        mBinding.progressIndicator.visibility = View.GONE
        if (response.isSuccess) {
            // Other payment types only hide the progress indicator.
            if (response.paymentType == PaymentType.PREPAID) {
                trackBookingCreated(response.bookingId, response)
                openBookingDetail(response.restaurantName, null, false, false, response.bookingId, response.actionUrl, response.shareText, response)
            } else if (response.paymentType == PaymentType.QSR) {
                trackBookingCreated(response.bookingId, response)
                openBookingDetail(response.restaurantName, response.pax, true, false, response.bookingId, response.actionUrl, response.shareText, response)
            } else if (response.paymentType == PaymentType.PAYEAZY) {
                trackBookingCreated(response.bookingId, response)
                finishWithSuccess()
            }
        } else {
            // getString and requireArguments need an attached fragment, which is why the error
            // path checks isAdded.
            if (isAdded) {
                DialogUtils.showErrorDialog(activity, R.drawable.failure_emoji, "Oh snap!", getString(R.string.default_payment_error_msg), true)
                trackPaymentFailed(null, requireArguments().getString("id"), null)
            }
        }
    }

    /**
     * Unlike navigateBackWithResult, this posts 10, returns RESULT_OK and finishes the whole
     * activity.
     */
    private fun finishWithSuccess() {
        BusProvider.bus.post(10)
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun trackBookingCreated(bookingId: String?, response: PaymentStatusResponse?) {
        val map = HashMap<String, Any?>()
        map["Created Date Time"] = Calendar.getInstance().time
        try {
            // The amount is added only when the price is not zero per StringUtils.isZero and
            // parses as a Double; a null response or an unparsable price is swallowed here.
            if (!StringUtils.isZero(response!!.price)) {
                map["Booking Amount"] = response.price!!.toDouble()
            }
        } catch (ignored: Exception) {
        }

        try {
            // A null bookingId is recorded as 0, and a non-numeric one is left out.
            map["Booking ID"] = (bookingId ?: "0").toLong()
        } catch (ignored: Exception) {
        }

        map["Area"] = SharedPref.getLocationName()
        map["City"] = SharedPref.getCityCode()
        map["Customer Type"] = if (SharedPref.isPrime()) "Prime" else "Standard"
        try {
            // Added only when the stored user id parses as an Int; otherwise the error is logged.
            map["Customer ID"] = SharedPref.getUserId().toInt()
        } catch (e: Exception) {
            AppLog.logDebug(PaymentConfirmationFragment::class.java.simpleName, e.message)
        }

        // Only the last "-" segment, trimmed, is used. For "abc-123" that is 123, while "abc-12x"
        // fails the digit regex and adds no Rest ID.
        val splits = response?.restaurantId?.split("-")
        if (splits != null && splits.isNotEmpty()) {
            val restId = splits[splits.size - 1].trim()
            // check Rest ID is number or not
            val value = splits[splits.size - 1].trim()

            val match = Regex("[0-9]+").matches(value)
            if (match) {
                map["Rest ID"] = restId.toLong()
            }
        }

        // The utm array is stored as a list, and only when it is non-empty.
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                map["utm"] = utm.toList()
            }
        }

        // The activity is used as context when present, else the plain context; with neither, no
        // event is sent.
        if (activity != null) {
            TrackingUtils.Builder()
                    .setContext(requireActivity())
                    .enrichAndTrack(map, getString(R.string.event_booking_created), true)
        } else if (context != null) {
            TrackingUtils.Builder()
                    .setContext(requireContext())
                    .enrichAndTrack(map, getString(R.string.event_booking_created), true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = PaymentSuccessBinding.inflate(inflater)
        mBinding.messageText.setText(Html.fromHtml("<b>Hold On!</b><br>We are verifying your payment status"))
        mBinding.progressIndicator.visibility = View.VISIBLE
        // Both keys are required, since the task choice reads "product_info" and the task itself
        // reads "id".
        if (arguments != null && requireArguments().containsKey("product_info") && requireArguments().containsKey("id")) {
            BusProvider.bus.register(this)
            isBusRegistered = true
        } else {
            goToHome()
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        if (isBusRegistered) {
            BusProvider.bus.unregister(this)
            isBusRegistered = false
        }
        super.onDestroyView()
    }

    /**
     * QSR bookings pass the id as "Transaction ID" with type 14, and others pass it as "id" with
     * type 2. The detail activity is started only while attached, but navigateBackWithResult runs
     * either way.
     */
    fun openBookingDetail(restaurantName: String?, pax: String?, isQSR: Boolean, refresh: Boolean,
                          bookingId: String?, actionUrl: String?, shareText: String?, response: PaymentStatusResponse) {
        // Posts 10 on the bus before the detail screen is opened.
        BusProvider.bus.post(10)
        val bundle = Bundle()
        if (isQSR) {
            bundle.putString("Transaction ID", bookingId)
            bundle.putInt("type", 14)
        } else {
            bundle.putString("id", bookingId)
            bundle.putInt("type", 2)
        }
        if (activity != null) {
            bundle.putString("restaurantName", response.restaurantName)
            bundle.putString("actionUrl", actionUrl)
            bundle.putBoolean("OVERRIDE_BACK", false)
            bundle.putBoolean("booking-success", true)
            bundle.putString("fragment", NewBookingDetailFragment::class.java.simpleName)
            val intent = Intent(activity, BookingDetailActivity::class.java)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
            isLoginRequired()
        }

        navigateBackWithResult()
    }

    /**
     * Null IDs are recorded as empty strings, not as nulls.
     */
    fun trackPaymentFailed(transactionId: String?, leadId: String?, paymentStatus: String?) {
        val map = HashMap<String, Any?>()
        map["Transaction ID"] = transactionId ?: ""
        map["Lead ID"] = leadId ?: ""
        TrackingUtils.Builder()
                .setContext(activity)
                .trackBasic(map, getString(R.string.event_payment_failed))
    }

    companion object companion {
        /**
         * A null bundle leaves arguments unset, which makes onCreateView send the user home.
         */
        fun newInstance(bundle: Bundle?): PaymentConfirmationFragment {
            val fragment = PaymentConfirmationFragment()
            if (bundle != null)
                fragment.arguments = bundle
            return fragment
        }
    }
}
