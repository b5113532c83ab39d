/*
 * Shows a PayEazy bill and starts its payment. onCreate puts the "Payeazy Data" argument into an
 * activity-scoped BookNowViewModel. initUi then fills the header and calls refreshPaymentSummary.
 * The pay button requests a lead LiveData, which the fragment observes as its own Observer.
 * onChanged re-enables the button, then reports a failure, stops when no payment is needed, or
 * builds PaymentArguments for a PaymentFlowHelper that is created on first use.
 */
package com.seltafen.zenvovio.summary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.payment.PaymentFlowHelper
import com.seltafen.zenvovio.response.DortaRixPaymentResponse
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.PaymentSummaryBinding

/**
 * The bill summary of a PayEazy payment (the fragment/PayEazySummaryFragment of the older flow
 * shows what it was): the bill from "Payeazy Data", what is taken off and added to it, and the
 * amount to pay. Paying creates the PayEazy lead, then pays it with the lead's SDK payload, or
 * opens the payment options the lead lists.
 */
class PayEazySummaryFragment : BaseFragment(), Observer<Any?> {

    lateinit var binding: PaymentSummaryBinding
    lateinit var bookNowModel: BookNowViewModel
    var paymentHelper: PaymentFlowHelper? = null
        private set

    companion object FACTORY {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PayEazySummaryFragment {
            val fragment = PayEazySummaryFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Gives the same fragment as newInstance, and both only set the bundle as its arguments.
         */
        fun create(bundle: Bundle?): PayEazySummaryFragment = newInstance(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so other users of it in that activity see the
        // same payEazyData. The next line overwrites that data from the arguments, setting null
        // when the key is missing.
        bookNowModel = ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
        bookNowModel.payEazyData = arguments?.getSerializable("Payeazy Data") as PayEazyData?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.payeazy_summary_new, container, false)
        return binding.root
    }

    override fun getContentView(): View = binding.root

    override fun initUi() {
        val payEazyData = bookNowModel.payEazyData
        // With no bill the screen goes back, and the return stops the header and summary from
        // being filled.
        if (payEazyData == null) {
            requireActivity().onBackPressed()
            return
        }
        binding.titleText.text = payEazyData.checkoutData?.restaurant_name ?: ""
        binding.subtitleText.text = payEazyData.checkoutData?.location ?: ""
        refreshPaymentSummary()
    }

    override fun initViewModel() {}

    override fun initToolbar() {}

    override fun initListeners() {
        binding.buttonText.setOnClickListener { pay() }
    }

    override fun retry() = pay()

    /**
     * Recalculates the bill (cover charge, automatic discount, fees, points, tip) and shows the
     * bill, what it saves and the amount to pay.
     */
    fun refreshPaymentSummary() {
        val payEazyData = bookNowModel.payEazyData ?: return
        // The calculation runs before tipAmount and payableAmount are read below, so the figures
        // shown follow it.
        bookNowModel.paymentCalcModel.calculatePayable(bookNowModel)
        val currency = payEazyData.checkoutData?.currency ?: ""
        val toPay = bookNowModel.tipAmount ?: payEazyData.payableAmount
        binding.priceText.text = currency + StringUtils.formatAmount(payEazyData.payableAmount)
        // Saving is the bill minus the amount to pay. A payableAmount of 500 with a tipAmount of
        // 450 gives 50 and shows the discount line. A tipAmount of 520 gives -20 and hides the
        // line, and no tipAmount gives 0.
        val saving = payEazyData.payableAmount - toPay
        binding.discountText.visibility = if (saving > 0) View.VISIBLE else View.GONE
        binding.discountText.text = "- " + currency + StringUtils.formatAmount(saving)
        binding.totalText.text = currency + StringUtils.formatAmount(toPay)
        binding.buttonText.text = "Pay " + currency + StringUtils.formatAmount(toPay)
    }

    private fun pay() {
        val payEazyData = bookNowModel.payEazyData ?: return
        binding.progressBar.visibility = View.VISIBLE
        // The button stays disabled until onChanged runs, so a second lead cannot be requested
        // while one is pending.
        binding.buttonText.isEnabled = false
        // The flag tells payeazyLead whether a deal coupon is attached.
        bookNowModel.payeazyLead(payEazyData, payEazyData.dealCoupon != null)?.observe(viewLifecycleOwner, this)
    }

    override fun onChanged(value: Any?) {
        binding.progressBar.visibility = View.GONE
        binding.buttonText.isEnabled = true
        // A value of any other type counts as a failure and shows the default error message.
        val response = value as? DortaRixPaymentResponse
        if (response == null || !response.isSuccess) {
            MessageUtils.showToastWithDuration(
                activity, response?.message ?: getString(R.string.default_error_msg), Toast.LENGTH_LONG
            )
            AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
            return
        }
        if (!response.isPaymentNeeded) {
            // A successful lead that needs no payment ends here, submitting the same task as the
            // failure path.
            AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
            return
        }
        // This assumes the bill that was set when pay() ran is still in the model.
        val payEazyData = bookNowModel.payEazyData!!
        val args = PaymentArguments()
        args.couponCode = if (payEazyData.dealCoupon != null) payEazyData.dealCouponCode else null
        args.payeazyId = response.bookingId
        args.payeazyData = payEazyData
        args.paymentType = KeyConstants.PaymentType.PAYEAZY
        // This is the same amount the button offered, so the amount passed on matches the button
        // text.
        args.payableAmount = bookNowModel.tipAmount ?: payEazyData.payableAmount
        args.isBankCouponRestriction = response.isRestrictedPaymentOptions
        args.restrictedPaymentType = response.paymentType
        args.restrictedPaymentBank = response.restrictedPaymentBank
        // An empty utm array leaves args.utm untouched.
        arguments?.getStringArray("utm")?.let { if (it.isNotEmpty()) args.utm = it }
        // The helper is created once and reused on retries.
        if (paymentHelper == null) paymentHelper = PaymentFlowHelper(this)
        val details = response.paymentDetails
        // A non-empty SDK payload starts the payment directly. Otherwise the lead's options JSON
        // is shown so the user can pick a payment option.
        if (details != null && StringUtils.isNotEmpty(details.sdkPayloadString)) {
            paymentHelper!!.startPayment(this, args, details)
        } else {
            paymentHelper!!.showPaymentOptions(args, response.paymentOptionsJson)
        }
    }

    /**
     * Leaving the summary without paying.
     */
    fun trackSummaryDropOff() {
        val attributes = HashMap<String, Any?>()
        attributes["City ID"] = SharedPref.getCityId()
        attributes["Location Name"] = SharedPref.getLocationName()
        attributes["Screen Name"] = "Summary"
        bookNowModel.payEazyData?.let {
            // The tracked amount is payableAmount, not the tipAmount-based total shown on the
            // button. The restaurant fields are left out when there is no bill, while city,
            // location and screen name are always sent.
            attributes["Amount"] = (it.checkoutData?.currency ?: "") + StringUtils.formatAmount(it.payableAmount)
            attributes["Restaurant Name"] = it.checkoutData?.restaurant_name
            attributes["Restaurant ID"] = it.restaurantCode
        }
        TrackingUtils.Builder().setContext(requireContext())
            .track(getString(R.string.event_payeazy_dropoffs), attributes)
    }
}
