/*
 * The fragment observes every LiveData result from the view models itself, as one Observer, and
 * onChanged routes each by response type. Each request started in initUi or book therefore ends in
 * one of the handlers below. Booking state lives in the activity-scoped BookNowViewModel. Coupon
 * and redemption choices are written there, and refreshSummary recalculates it and reads
 * cashbackAmount as the amount to pay. initUi reads the arguments, and retry reruns it in full.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.CouponRequest
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.festiveregistration.response.FestiveRegLeadResponse
import com.seltafen.zenvovio.payment.PaymentFlowHelper
import com.seltafen.zenvovio.response.BookingPaymentResponse
import com.seltafen.zenvovio.response.CheckoutPointsResponse
import com.seltafen.zenvovio.response.PrimePaymentResponse
import com.seltafen.zenvovio.summary.ui.DealSummaryBinder
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.DealDetailBinding

/**
 * The checkout summary of a table booking (GenericActivity's CHECKOUT_FRAGMENT). It shows the
 * chosen deal (DealSummaryBinder) or, for QSR vouchers, the voucher summary
 * (CheckoutSummaryPresenter), works out the payable amount with BookNowViewModel's
 * BookingSummaryCalculator, lets the user redeem points and apply a coupon (ApplyCouponFragment,
 * result 148), and books with BookNowTask. A booking that needs no payment opens its booking
 * detail; one that does is handed to the payment flow (PaymentFlowHelper). A membership plan
 * ("selected_prime_data") is bought the same way through PlanLeadTask, a festive registration
 * ("selected_festive_registration") through FestiveRegLeadTask.
 */
class CheckoutFragment : BaseFragment(), Observer<Any?> {

    companion object {
        /**
         * onActivityResult matches these request codes to send results back to coupon application
         * or to book.
         */
        private const val APPLY_COUPON_REQUEST = 148
        private const val LOGIN_REQUEST = 58

        @JvmStatic
        fun newInstance(bundle: Bundle?): CheckoutFragment {
            return CheckoutFragment().apply { arguments = bundle }
        }
    }

    lateinit var mBinding: DealDetailBinding

    /** Shared with the summary presenter and the payment screens through the activity. */
    val bookNowViewModel: BookNowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
    }
    var applyCouponViewModel: ApplyCouponViewModel? = null
    var selectedData: BookingSelectedData? = null
    private var primeSelectedData: PrimeSelectedData? = null
    private var festiveModel: AxisFestiveModel? = null
    /**
     * Mirrors the applied coupon code and is empty when none is applied. applyCouponForFragment
     * keeps it in step with bookNowViewModel.couponCode.
     */
    var selectedCouponCode: String = ""

    /** Set once a booking needs payment; GenericActivity asks it about back presses. */
    @JvmField
    var paymentHelper: PaymentFlowHelper? = null

    /**
     * Set only when a booking fails with sold-out info, and kept so handleOutOfStockCoupons can
     * dismiss the sheet on back.
     */
    private var soldOutSheet: CartItemsSoldOutSheet? = null
    /**
     * Holds the coupon list from the last CouponResponse and passes it on to the coupon screen in
     * openApplyCoupon. It is null until that response arrives.
     */
    private var couponData: CouponResponseData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_checkout, container, false)
        return mBinding.root
    }

    // BaseFragment calls initUi before initViewModel, so initUi sets the view models up
    override fun initViewModel() {}

    override fun initUi() {
        // This view model is scoped to the fragment, unlike bookNowViewModel, which is shared
        // through the activity.
        applyCouponViewModel = ViewModelProvider(this).get(ApplyCouponViewModel::class.java)
        // A missing or differently typed argument yields null here rather than a cast exception.
        // Without booking data, the method stops at the return below, after the plan and festive
        // labels are set.
        selectedData = arguments?.getSerializable("selected_data") as? BookingSelectedData
        bookNowViewModel.bookingSelectedData = selectedData
        primeSelectedData = arguments?.getSerializable("selected_prime_data") as? PrimeSelectedData
        // Plan and festive purchases only set the title and the CTA text. If booking data is also
        // present, refreshSummary later overwrites actionText.
        primeSelectedData?.primePlanModel?.let { plan ->
            mBinding.valueText.text = plan.title
            mBinding.actionText.text = getString(R.string.pay_amount, plan.currency, StringUtils.formatAmount(plan.payable_amount.toDouble()))
        }
        festiveModel = arguments?.getSerializable("selected_festive_registration") as? AxisFestiveModel
        festiveModel?.data?.let { festive ->
            mBinding.valueText.text = festive.title
            // A festive registration with no price shows as 0.
            mBinding.actionText.text = getString(R.string.pay_amount, festive.currency, StringUtils.formatAmount((festive.price ?: 0).toDouble()))
        }
        val data = selectedData ?: return
        // A non-empty voucher list selects the QSR voucher summary. Otherwise the single chosen
        // deal is bound.
        if (!data.coupons_array.isNullOrEmpty()) {
            CheckoutSummaryPresenter(mBinding, this).bind()
        } else {
            DealSummaryBinder(this, mBinding, data.restaurantDetail?.currency).bindDeal(data)
        }
        // The deal's offer price seeds walletAmount, or 0.0 when any link in the chain is null.
        // The same value goes to the coupon screen as amount_entered.
        bookNowViewModel.walletAmount = data.selectedDealNew?.restaurant_offer?.price?.price ?: 0.0
        refreshSummary()
        // The CheckoutPointsResponse branch in onChanged hides this loader, and the coupon
        // response hides it too.
        setLoadingVisible(true)
        bookNowViewModel.checkoutPoints()?.observe(this, this)
        // Coupons are fetched only for deals that allow them. Otherwise the coupon row's subtitle
        // is never filled.
        if (data.selectedDealNew?.allow_coupon == true) {
            // CouponTask hands its third argument to the URL builder as the coupon type
            bookNowViewModel.applyCoupon(
                data.selectedDealNew?.id?.toString(),
                data.restaurantDetail?.id,
                if (data.selectedDealNew?.isQsr == true) "qsr" else "prepaid",
                data
            )?.observe(this, this)
        }
    }

    override fun initListeners() {
        mBinding.actionText.setOnClickListener { book() }
        mBinding.couponView.root.setOnClickListener { openApplyCoupon() }
        // A CheckBox toggles before its click listener runs, so onRedeemClicked reads the new
        // state.
        mBinding.headerLayout.checkBox.setOnClickListener { onRedeemClicked() }
    }

    override fun retry() {
        // Reruns the whole setup: the arguments are parsed again and both requests are sent and
        // observed again.
        initUi()
    }

    override fun initToolbar() {
        actionBar?.title = getString(R.string.booking_summary)
    }

    override fun getContentView(): View = mBinding.rootLayout

    // Recomputes the summary and shows the payable amount on the total row and the CTA
    private fun refreshSummary() {
        // The summary is recalculated before cashbackAmount is read, so this shows the amount
        // after the latest changes to the view model.
        bookNowViewModel.summaryModel.calculateSummary()
        val currency = selectedData?.restaurantDetail?.currency ?: ""
        val payable = bookNowViewModel.cashbackAmount
        mBinding.headerLayout.bottomAction.text =
            getString(R.string.currency_value, currency, StringUtils.formatAmount(payable))
        // With payable 0.0 the CTA takes the book_now string. With 120.5 it takes pay_amount,
        // filled with the currency and the formatted 120.5.
        mBinding.actionText.text = if (payable > 0)
            getString(R.string.pay_amount, currency, StringUtils.formatAmount(payable))
        else getString(R.string.book_now)
    }

    private fun onRedeemClicked() {
        val points = selectedData?.checkoutPointsData
        // Points data is stored only when the points response offered more than zero. Without it
        // the tick is reverted and nothing else changes.
        if (points == null) {
            mBinding.headerLayout.checkBox.isChecked = false
            return
        }
        points.setPointRedeemptionOpted(mBinding.headerLayout.checkBox.isChecked)
        bookNowViewModel.paymentReady = mBinding.headerLayout.checkBox.isChecked
        if (mBinding.headerLayout.checkBox.isChecked) {
            val bundle = Bundle()
            bundle.putSerializable("bottom_sheet_data", points)
            bundle.putInt("type", 26)
            bundle.putString("currency", selectedData?.restaurantDetail?.currency)
            val sheet = CommonDialogBottomSheet.newInstance(bundle)
            sheet.setTypeListener(RedeemPointsListener(this))
            sheet.show(childFragmentManager, null)
        } else {
            // Unticking reapplies the current coupon with an empty analytics map. The summary is
            // recomputed and no event is reported.
            applyCouponForFragment(selectedData?.dealCoupon, LinkedHashMap())
        }
    }

    private fun openApplyCoupon() {
        val data = selectedData ?: return
        val bundle = Bundle()
        bundle.putSerializable("bookingDetails", data)
        bundle.putSerializable("Payeazy Final Price", bookNowViewModel.totalAmount)
        bundle.putSerializable("amount_entered", bookNowViewModel.walletAmount)
        bundle.putDouble("restaurant_discount", 0.0)
        bundle.putBoolean("isDarkTheme", true)
        bundle.putSerializable("coupon_data", couponData)
        // The result comes back in onActivityResult under APPLY_COUPON_REQUEST.
        openGenericFragmentForResult(bundle, GenericActivity.AttachFragment.APPLY_COUPON_FRAGMENT, APPLY_COUPON_REQUEST)
    }

    /**
     * Applies the coupon (null removes it) to the booking, recomputes the summary and reports
     * the analytics built by the caller.
     */
    fun applyCouponForFragment(coupon: Coupon?, analytics: LinkedHashMap<String, Any>) {
        // The view model's booking is preferred. initUi set both references to the same object, so
        // either path updates the booking that buildBookingInfo later reads.
        val data = bookNowViewModel.bookingSelectedData ?: selectedData ?: return
        data.dealCoupon = coupon
        data.dealCouponCode = coupon?.couponCode
        selectedCouponCode = coupon?.couponCode ?: ""
        bookNowViewModel.couponApplied = coupon != null
        bookNowViewModel.couponCode = coupon?.couponCode
        // A coupon without a saving amount counts as saving 0.0, as does removing the coupon.
        bookNowViewModel.savingsAmount = coupon?.savingAmount?.toDouble() ?: 0.0
        mBinding.couponView.titleText.text =
            if (coupon != null) coupon.couponCode else getString(R.string.apply_coupon)
        refreshSummary()
        // Analytics go out only for an applied coupon with a non-empty map, so removing a coupon
        // or unticking redemption reports nothing.
        if (coupon != null && analytics.isNotEmpty()) {
            TrackingUtils.Builder().setContext(activity)
                .enrichAndTrack(analytics, getString(R.string.event_promocode_applied), true)
        }
    }

    /**
     * False while the sold-out sheet of a QSR booking is showing: back closes the sheet first.
     */
    fun handleOutOfStockCoupons(): Boolean {
        // If no sold-out sheet was ever shown, back proceeds normally.
        val sheet = soldOutSheet ?: return true
        if (sheet.isAdded) {
            sheet.dismiss()
            // Clearing the field lets the next back press pass through. A sheet that is no longer
            // added also returns true but stays referenced.
            soldOutSheet = null
            return false
        }
        return true
    }

    private fun buildBookingInfo(data: BookingSelectedData): BookingInfo {
        // An existing BookingInfo is reused and overwritten field by field. It is then stored back
        // on the booking, so later reads see the same object.
        val info = data.bookingInfo ?: BookingInfo()
        info.resId = data.restaurantDetail?.id
        info.resName = data.restaurantDetail?.name
        // Each contact field prefers the caller's argument and falls back to the stored profile.
        info.bookingName = arguments?.getString("user_name") ?: SharedPref.getUserNameOrGuest()
        info.email = arguments?.getString("user_email") ?: SharedPref.getUserEmail()
        info.mobile = arguments?.getString("user_phone") ?: SharedPref.getPhoneOrEmpty()
        info.bookingDate = data.formattedDate
        // A chosen slot wins over the formatted time.
        info.bookingTime = data.selectedSlot ?: data.formattedTime
        info.noOfPeople = data.pax.toString()
        info.isQSR = data.selectedDealNew?.isQsr == true
        info.isCNYQsrDeal = data.isCNYQSRDeal
        info.couponCode = data.dealCouponCode
        // A QSR booking names no deal: BookNowTask sends the chosen vouchers with their quantities
        info.multi_cart_deals = data.coupons_array?.mapTo(ArrayList()) { CouponRequest(it.id, it.qsr_count ?: 0) }
        info.checkoutPointsData = data.checkoutPointsData
        data.bookingInfo = info
        return info
    }

    private fun book() {
        // The plan and festive branches do not return, so with booking data also present the
        // booking request below is sent in the same tap.
        primeSelectedData?.let {
            setLoadingVisible(true)
            bookNowViewModel.planLead(it, false, "", false)?.observe(this, this)
        }
        festiveModel?.let {
            setLoadingVisible(true)
            bookNowViewModel.festiveRegister(it)?.observe(this, this)
        }
        val data = selectedData ?: return
        // Login is checked only for table bookings. A successful login comes back through
        // LOGIN_REQUEST and calls book again, which also resends any plan or festive request.
        if (!SharedPref.isLoggedIn()) {
            val login = Bundle()
            login.putBoolean("OVERRIDE_BACK", true)
            (activity as BaseActivity).startActivityForResultWithAnimation(login, AccountActivity::class.java, LOGIN_REQUEST)
            return
        }
        setLoadingVisible(true)
        val info = buildBookingInfo(data)
        // The deal id goes as a string, or as null when no deal is chosen.
        bookNowViewModel.bookNowWithFlag(info, data.selectedDealNew?.id?.toString(), info.isQSR)
            ?.observe(this, this)
    }

    override fun onChanged(value: Any?) {
        when (value) {
            is CheckoutPointsResponse -> {
                setLoadingVisible(false)
                value.checkoutPoints?.let { points ->
                    if (points.total_applicable_points > 0) {
                        selectedData?.checkoutPointsData = points
                        mBinding.headerLayout.checkBox.visibility = View.VISIBLE
                    }
                }
                // Runs on every points response, whether or not points were stored.
                refreshSummary()
            }

            is CouponResponse -> {
                setLoadingVisible(false)
                couponData = value.data
                val coupons = value.data?.data
                // An empty or missing list clears the subtitle. With 4 coupons it shows
                // coupons_available formatted with 4.
                mBinding.couponView.subtitleText.text = if (coupons.isNullOrEmpty()) ""
                else getString(R.string.coupons_available, coupons.size)
            }

            is BookingPaymentResponse -> onBookingResponse(value)
            is PrimePaymentResponse -> onPlanLeadResponse(value)
            is FestiveRegLeadResponse -> onFestiveLeadResponse(value)
        }
    }

    private fun onBookingResponse(response: BookingPaymentResponse) {
        // A failure hides the loader here. Success hides it only when no payment is needed, or
        // inside startPayment when no payment details arrive.
        if (!response.isSuccess) {
            setLoadingVisible(false)
            val soldOut = response.soldOutInfo
            // Sold-out info takes priority over the error message. The sheet is kept for the back
            // handling in handleOutOfStockCoupons.
            if (soldOut != null) {
                val bundle = Bundle()
                bundle.putSerializable("error_response", soldOut)
                soldOutSheet = CartItemsSoldOutSheet.newInstance(bundle).also {
                    it.show(childFragmentManager, CartItemsSoldOutSheet::class.java.simpleName)
                }
            } else {
                MessageUtils.showToast(activity, response.errorMessage ?: getString(R.string.default_error_msg))
            }
            return
        }
        if (response.paymentNeeded) {
            startPayment(response)
        } else {
            setLoadingVisible(false)
            openBookingDetail(response)
        }
    }

    // Hands a booking that needs payment to the payment flow
    private fun startPayment(response: BookingPaymentResponse) {
        // The helper is created once and reused, so GenericActivity's back handling sees the same
        // helper across attempts.
        val helper = paymentHelper ?: PaymentFlowHelper(this).also { paymentHelper = it }
        val arguments = PaymentArguments()
        // Only QSR and prepaid are told apart here. Plans and festive registrations set their own
        // types in their handlers.
        arguments.paymentType = if (selectedData?.selectedDealNew?.isQsr == true)
            KeyConstants.PaymentType.QSR else KeyConstants.PaymentType.PREPAID
        // This is the same cashbackAmount that refreshSummary last showed on the CTA.
        arguments.payableAmount = bookNowViewModel.cashbackAmount
        arguments.couponCode = selectedData?.dealCouponCode
        arguments.couponAmount = bookNowViewModel.savingsAmount
        arguments.leadId = response.bookingId
        arguments.selectedData = selectedData
        val details = response.paymentDetails
        // With payment details, the helper starts payment directly and the loader stays up.
        // Without them, the loader is hidden and the options come from the response's JSON.
        if (details != null) {
            helper.startPayment(this, arguments, details)
        } else {
            setLoadingVisible(false)
            helper.showPaymentOptions(arguments, response.paymentOptionsJson)
        }
    }

    // Hands a plan purchase that needs payment to the payment flow; one that needs none is done
    private fun onPlanLeadResponse(response: PrimePaymentResponse) {
        setLoadingVisible(false)
        val meta = response.primeMeta
        // A missing meta block counts as failure even when isSuccess is true.
        if (!response.isSuccess || meta == null) {
            MessageUtils.showToast(activity, response.message ?: getString(R.string.default_error_msg))
        } else if (meta.payment_needed) {
            val plan = primeSelectedData?.primePlanModel
            val arguments = PaymentArguments()
            arguments.paymentType = KeyConstants.PaymentType.PRIME
            arguments.primeSelectedData = primeSelectedData
            arguments.leadId = response.primeId
            // A plan without a payable amount pays 0.0.
            arguments.payableAmount = plan?.payable_amount?.toDouble() ?: 0.0
            val helper = paymentHelper ?: PaymentFlowHelper(this).also { paymentHelper = it }
            val details = response.paymentDetails
            if (details != null) helper.startPayment(this, arguments, details)
            else helper.showPaymentOptions(arguments, meta.payment_options?.toString())
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    // Hands a festive registration lead that needs payment to the payment flow; one that needs none opens the success screen
    private fun onFestiveLeadResponse(response: FestiveRegLeadResponse) {
        setLoadingVisible(false)
        val lead = response.getLeadModel()
        // Both paths below need lead.meta to be non-null, so isSuccess alone is not enough.
        if (!response.isSuccess || lead?.meta == null) {
            MessageUtils.showToast(activity, response.message ?: getString(R.string.default_error_msg))
        } else if (lead.meta.payment_needed) {
            val arguments = PaymentArguments()
            arguments.paymentType = KeyConstants.PaymentType.FESTIVE_REG
            arguments.festiveRegSelectedData = festiveModel
            arguments.leadId = response.getLeadId()
            // The amount arrives as text, and text that does not parse, such as "12a", becomes
            // 0.0.
            arguments.payableAmount = lead.data.amount?.toDoubleOrNull() ?: 0.0
            val helper = paymentHelper ?: PaymentFlowHelper(this).also { paymentHelper = it }
            val details = response.getPaymentDetails()
            if (details != null) helper.startPayment(this, arguments, details)
            else helper.showPaymentOptions(arguments, lead.meta.payment_options?.toString())
        } else {
            val bundle = Bundle()
            bundle.putSerializable("data", lead)
            // The success fragment is opened before this activity finishes with RESULT_OK.
            openGenericFragment(bundle, GenericActivity.AttachFragment.AXIS_FESTIVE_SUCCESS_FRAGMENT)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun openBookingDetail(response: BookingPaymentResponse) {
        // actionUrl and the booking-success flag are the only extras the detail screen receives.
        val intent = Intent(context, BookingDetailActivity::class.java)
        intent.putExtra("actionUrl", response.actionUrl)
        intent.putExtra("booking-success", true)
        startActivity(intent)
        // The checkout activity finishes right after launching the detail, so back from the detail
        // does not return to checkout.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled coupon or login screen changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            APPLY_COUPON_REQUEST -> {
                // A missing coupon extra yields null, which removes any applied coupon through
                // applyCouponForFragment.
                val coupon = data?.getSerializableExtra("coupon") as? Coupon
                @Suppress("UNCHECKED_CAST")
                val analytics = data?.getSerializableExtra("event_map") as? LinkedHashMap<String, Any>
                applyCouponForFragment(coupon, analytics ?: LinkedHashMap())
            }

            // A successful login starts the booking again from the beginning.
            LOGIN_REQUEST -> book()
        }
    }
}
