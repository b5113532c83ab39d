/*
 * Runs the event checkout screen: it reads the EventCheckoutData passed under "event_data", shows
 * it through a Compose EventCheckoutScreen, and answers that screen's actions through the
 * EventListActions callbacks. Each asynchronous result arrives at the single onChanged observer,
 * which branches on the response type. Points are fetched first, coupons next when the ticket
 * total is above zero, and the lead request last. A lead either starts payment through a
 * PaymentFlowHelper kept on the view model or opens the booking status screen. The coupon picker
 * and country picker return through onActivityResult under request codes 199 and 200. Country
 * details are fetched in the background and delivered on the bus.
 */
package com.seltafen.zenvovio.events.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.ZenvoVioViewModel
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventListActions
import com.seltafen.zenvovio.events.checkout.composeScreen.EventCheckoutScreen
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.checkout.response.EventLeadResponse
import com.seltafen.zenvovio.events.checkout.viewmodel.EventCheckoutViewModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.payment.PaymentFlowHelper
import com.seltafen.zenvovio.response.CheckoutPointsResponse
import com.seltafen.zenvovio.task.CountryCodeTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.squareup.otto.Subscribe
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Registers itself as the observer for several LiveData sources of different types, so every
 * result, whatever its type, goes to onChanged.
 */
class EventCheckoutFragment : BaseFragment(), Observer<Any>, EventListActions {


    /**
     * Scoped to this fragment, so the checkout data, totals and payment helper stored here last
     * only as long as this fragment's ViewModelStore.
     */
    private val checkoutViewModel: EventCheckoutViewModel by lazy {
        ViewModelProvider(this).get(EventCheckoutViewModel::class.java)
    }

    private val couponViewModel: ApplyCouponViewModel by lazy {
        ViewModelProvider(this).get(ApplyCouponViewModel::class.java)
    }

    /**
     * Taken from the ZenvoVio application in onCreateView; initUi hands it the coupon LiveData.
     */
    private var appViewModel: ZenvoVioViewModel? = null

    /**
     * Stays null until the first lead response makes sendPaymentRequest or startPaymentOptions
     * create the helper.
     */
    fun getPaymentController(): PaymentFlowHelper? {
        return checkoutViewModel.paymentMethod
    }

    companion object Factory {
        fun newInstance(bundle: Bundle?): EventCheckoutFragment {
            return EventCheckoutFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    /**
     * Matches the country against the phone number stored in SharedPref and does nothing once the
     * fragment is detached and has no context.
     */
    private fun updateCountry() {
        context?.let { context ->
            checkoutViewModel.selectedCountry =
                AppUtility.findCountryByNumber(context, SharedPref.getPhoneOrEmpty())
        }
    }

    /**
     * Starts the SDK payment directly, and does so only when the lead response carries an
     * sdk_payload. Without one it shows the default error toast and does not reset the loading
     * state.
     */
    private fun sendPaymentRequest(response: EventLeadResponse) {
        // Creates the helper lazily and reuses it on later attempts, so getPaymentController can
        // return it.
        if (checkoutViewModel.paymentMethod == null)
            checkoutViewModel.paymentMethod = PaymentFlowHelper(this)


        val arguments = PaymentArguments()
        // The code is sent only while a Coupon object is applied. A leftover code string with no
        // dealCoupon is not sent.
        arguments.couponCode =
            if (checkoutViewModel.checkoutData?.dealCoupon != null) checkoutViewModel.checkoutData?.dealCouponCode else null
        arguments.eventId = response.getLeadData()?.data?.ref_id
        arguments.eventData = checkoutViewModel.checkoutData
        arguments.paymentType = KeyConstants.PaymentType.EVENTS
        arguments.payableAmount = checkoutViewModel.checkoutData?.payableAmount ?: 0.0
        // Uses the coupon's savingAmount, or 0 when there is none. For example, a saving of 150
        // becomes 150.0, and a cashback-only coupon contributes 0.0 here.
        arguments.couponAmount =
            (checkoutViewModel.checkoutData?.dealCoupon?.savingAmount ?: 0).toDouble()
        // this.arguments is the fragment's Bundle, which the local PaymentArguments variable would
        // otherwise shadow. UTM values are copied only when the array exists and is non-empty.
        if (this.arguments.let { b -> b != null && b.containsKey("utm") }) {
            requireArguments().getStringArray("utm")?.let { utm ->
                if (utm.isNotEmpty()) {
                    arguments.utm = utm
                }
            }
        }

        if (response.getLeadData()?.meta?.payment_details?.sdk_payload != null) {
            val data = response.getLeadData()?.meta?.payment_details
            if (data != null) {
                // Copies the payload into sdkPayloadString before startPayment, which receives the
                // same details object.
                data.sdkPayloadString = data.sdk_payload
                checkoutViewModel.paymentMethod!!.startPayment(
                    this,
                    arguments,
                    data
                )
            }
        } else {
            MessageUtils.showToastWithDuration(activity, getString(R.string.default_error_msg), 1)
        }
    }

    /**
     * Handles a lead that needs payment but has no payment_details. The helper is given the
     * server's payment_options to show, with bank and payment-type restrictions explicitly
     * cleared.
     */
    private fun startPaymentOptions(response: EventLeadResponse) {

        if (checkoutViewModel.paymentMethod == null)
            checkoutViewModel.paymentMethod = PaymentFlowHelper(this)

        val arguments = PaymentArguments()
        arguments.couponCode =
            if (checkoutViewModel.checkoutData?.dealCoupon != null) checkoutViewModel.checkoutData?.dealCouponCode else null
        arguments.eventData = checkoutViewModel.checkoutData
        arguments.eventId = response.getLeadData()?.data?.ref_id
        arguments.paymentType = KeyConstants.PaymentType.EVENTS
        arguments.payableAmount = checkoutViewModel.checkoutData?.payableAmount ?: 0.0
        arguments.couponAmount =
            (checkoutViewModel.checkoutData?.dealCoupon?.savingAmount ?: 0).toDouble()
        arguments.isBankCouponRestriction = false
        arguments.restrictedPaymentType = ""
        arguments.restrictedPaymentBank = ""
        if (this.arguments.let { b -> b != null && b.containsKey("utm") }) {
            requireArguments().getStringArray("utm")?.let { utm ->
                if (utm.isNotEmpty()) {
                    arguments.utm = utm
                }
            }
        }

        checkoutViewModel.paymentMethod?.showPaymentOptions(
            arguments,
            response.getLeadData()?.meta?.payment_options
        )
    }

    /**
     * Hides loading, then stores the points data only when total_applicable_points is above zero.
     * It preselects indusindpoints_applicable plus eazypoints_applicable, for example 300 + 200 =
     * 500 selected. When no points apply, the data is left untouched.
     */
    private fun handlePointsResponse(response: CheckoutPointsResponse) {

        setLoadingVisible(false)
        val points = response.checkoutPoints

        points?.let {
            if (it.total_applicable_points > 0) {
                checkoutViewModel.checkoutData?.checkoutPointsData = it
                val total =
                    points.indusindpoints_applicable + points.eazypoints_applicable

                checkoutViewModel.checkoutData?.apply {
                    checkoutPointsData?.apply {
                        setSelectedPoints(total)
                        calculatedApplicablePoints = total
                    }
                }
            }

        }
        // Runs whether or not points were applied, so totals are recomputed after every points
        // response.
        checkoutViewModel.updateTotals()

    }

    /**
     * Opens the status screen with the transaction reference and then finishes the host activity,
     * so back navigation does not return to this checkout.
     */
    private fun openBookingStatus(transactionDetails: String?) {
        val arguments = Bundle()
        arguments.putInt("Is Payment Flow", 1)
        arguments.putString("transaction_details", transactionDetails)
        arguments.putBoolean("from_summary", true)
        openGenericFragment(
            arguments,
            GenericActivity.AttachFragment.EVENT_BOOKING_STATUS_FRAGMENT
        )
        requireActivity().finish()
    }

    /**
     * Builds the booking summary tracking event. It is called either from initUi, when there is
     * nothing to pay for tickets, or once the coupon response arrives, so the suggested coupons
     * can be included.
     */
    private fun trackBookingSummary(data: EventCheckoutData?, coupon: CouponResponseData?) {

        if (data == null) return
        val map = HashMap<String, Any?>()
        map["event_name"] = data.eventDetail?.eventName

        data.eventDetail?.let {
            it.location?.let { loc ->
                loc.eventCity?.toIntOrNull()?.takeIf { it != 0 }?.let { map["event_city"] = it }
                loc.eventRegion?.toIntOrNull()?.takeIf { it != 0 }?.let { map["event_region"] = it }
                loc.eventArea?.toIntOrNull()?.takeIf { it != 0 }?.let { map["event_area"] = it }
                loc.eventSubarea?.toIntOrNull()?.takeIf { it != 0 }
                    ?.let { map["event_subarea"] = it }
                loc.eventGroup?.toIntOrNull()?.takeIf { it != 0 }?.let { map["event_group"] = it }
            }
        }

        // An empty selection adds no event_type key at all.
        data.selectedTickets?.keys?.let { tickets ->
            if (tickets.isNotEmpty()) {
                // Tickets priced in eazypoints count as neither free nor paid. A ticket with null
                // currency is counted, because a null String?.equals a literal returns false. For
                // example, prices 0.0 and 500.0 in a normal currency give "Hybrid: Free and Paid
                // Event". A single 0.0 eazypoints ticket gives "".
                val isFree = tickets.any {
                    (it.price?.price ?: 0.0) == 0.0 && !it.price?.currency.equals(
                        "eazypoints",
                        ignoreCase = true
                    )
                }
                val isPaid = tickets.any {
                    (it.price?.price ?: 0.0) > 0.0 && !it.price?.currency.equals(
                        "eazypoints",
                        ignoreCase = true
                    )
                }

                map["event_type"] = when {
                    isFree && isPaid -> "Hybrid: Free and Paid Event"
                    isFree -> "Free Event"
                    isPaid -> "Paid Event"
                    else -> ""
                }
            }
        }

        // The epoch field is parsed as an ISO-8601 UTC timestamp with milliseconds. The same Date
        // is sent as both the event date and the time slot.
        if (StringUtils.isNotEmpty(data.eventDetail?.dateTimeEpoch)) {
            val sdf: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date? = sdf.parse(data.eventDetail?.dateTimeEpoch!!)
            if (date != null) {
                map["event_date"] = date
                map["event_ticket_time_slot"] = date
            }
        }

        // A ticket with a null title becomes "", because mapNotNull only drops nulls and the elvis
        // has already replaced them.
        map["event_ticket_type"] = data.selectedTickets?.keys?.mapNotNull { it.title ?: "" } ?: emptyList<String>()
        map["event_tickets"] = data.totalTicketCount
        map["amount_to_pay"] = data.payableAmount
        map["booking_type"] = "Event Booking"
        data.auto_apply_coupon?.let {
            map["auto_applied_coupon_code"] = it.couponCode.toString()
        }
        // Only coupons flagged isSuggested are listed. The name cast assumes a String.
        coupon?.let { responseData ->
            map["suggested_coupon_code"] = (responseData.data?.filter { it.isSuggested }
                ?.map { it.name as String }) ?: emptyList<String>()
        }

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(
                map,
                getString(R.string.bookingSummary_Visited),
                true
            )
    }

    /**
     * Coupons are fetched only when the ticket total is above zero. For a free or zero-priced
     * order, the summary is tracked at once with no coupon data.
     */
    override fun initUi() {
        if ((checkoutViewModel.checkoutData?.totalTicketPrice ?: 0.0) > 0) {
            val data = checkoutViewModel.fetchEventCoupons()
            // The same LiveData goes to the app-wide view model and is also observed here with the
            // view lifecycle, so observation stops when the view is destroyed.
            appViewModel?.setLiveData(data as MutableLiveData<Any?>)
            data.observe(viewLifecycleOwner, this)
        } else checkoutViewModel.checkoutData?.let {
            trackBookingSummary(
                it,
                null
            )
        }

        // Uses country details already cached on the application if they exist. Otherwise it
        // starts CountryCodeTask, and onCountriesPopulated finishes the update later.
        context?.let {
            val application = it.applicationContext
            if ((application as ZenvoVio).countryDetails == null) {
                (AppExecutors.getExecutor()).submit(CountryCodeTask(it))
            } else {
                updateCountry()
            }
        }
    }

    override fun initToolbar() {

    }

    override fun initViewModel() {

    }

    override fun initListeners() {

    }

    /**
     * Opens the points picker bottom sheet. A null isPointsEligible counts as eligible; only an
     * explicit false blocks the sheet, with a toast naming the required coupon code.
     */
    override fun onStartAction() {

        if (checkoutViewModel.checkoutData?.isPointsEligible == false) {
            MessageUtils.showToast(
                context,
                "Please select ${checkoutViewModel.checkoutData?.checkoutPointsData?.eligible_coupon_code.orEmpty()} coupon to use your Reward points."
            )
            return
        }
        val bundle = Bundle()
        bundle.putSerializable(
            "bottom_sheet_data",
            checkoutViewModel.checkoutData?.checkoutPointsData
        )
        bundle.putInt("type", 26)
        bundle.putString("currency", checkoutViewModel.checkoutData?.currencyCode)
        bundle.putBoolean("isDarkTheme", true)
        CommonDialogBottomSheet.newInstance(bundle).apply {
            show(this@EventCheckoutFragment.childFragmentManager, null)
            // The listener is set after show(), so it must stay attached to this instance. The
            // selected index is used directly as the number of points and also turns points on if
            // they were off.
            setTypeListener(object : CommonDialogBottomSheet.IndexListener {
                override fun onIndexSelected(index: Int) {
                    if ((checkoutViewModel.checkoutData?.isPointsApplied == false))
                        checkoutViewModel.checkoutData?.isPointsApplied = true
                    checkoutViewModel.checkoutData?.apply {
                        checkoutPointsData?.apply {
                            setSelectedPoints(index)
                            calculatedApplicablePoints = index
                        }
                    }
                    checkoutViewModel.updateTotals()

                }
            })
        }
    }

    /**
     * Handles the points toggle. It returns false and forces points off when the current coupon
     * makes points ineligible; otherwise it stores the checked state and recomputes totals.
     */
    override fun onSubmit(checked: Boolean): Boolean {
        if (checkoutViewModel.checkoutData?.isPointsEligible == false) {
            MessageUtils.showToast(
                context,
                "Please select ${checkoutViewModel.checkoutData?.checkoutPointsData?.eligible_coupon_code.orEmpty()} coupon to use your Reward points."
            )
            checkoutViewModel.checkoutData?.isPointsApplied = false
            return false
        }
        checkoutViewModel.checkoutData?.isPointsApplied = checked
        checkoutViewModel.updateTotals()
        return true
    }

    /**
     * Opens the coupon list, passing the cached coupon response and the amounts used for discount
     * calculation. The chosen coupon comes back under request code 199.
     */
    override fun onPauseAction() {
        val arguments = Bundle()
        arguments.putSerializable("coupon_data", checkoutViewModel.couponResponse)
        checkoutViewModel.checkoutData?.let { data ->
            arguments.putSerializable(
                "Payeazy Final Price",
                data.amountForCouponCalc
            )
            arguments.putSerializable("amount_entered", data.payableAmount)
            arguments.putSerializable("event_data", checkoutViewModel.checkoutData)
        }
        arguments.putBoolean("isDarkTheme", true)
        startGenericActivityForResult(
            arguments,
            GenericActivity.AttachFragment.APPLY_COUPON_FRAGMENT,
            199
        )
    }

    override fun retry() {
    }

    /**
     * Loading is published as a SuccessState on loadingState, which is shared through the view
     * model.
     */
    override fun setLoadingVisible(isLoading: Boolean) {
        checkoutViewModel.loadingState.value = DetailEvent.SuccessState(isLoading)

    }

    /**
     * Opens country selection, and its result is read under request code 200.
     */
    override fun onReload() {

        val arguments = Bundle()
        arguments.putBoolean("isDarkTheme", true)
        startGenericActivityForResult(
            arguments,
            GenericActivity.AttachFragment.COUNTRY_SELECTION_FRAGMENT,
            200
        )
    }

    override fun onOpen() {
        (activity as? ComponentActivity)?.onBackPressed()
    }

    /**
     * Shows loading before points are fetched; handlePointsResponse hides it again. A null
     * LiveData leaves loading visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setLoadingVisible(true)
        val data = checkoutViewModel.fetchCheckoutPoints()
        data?.observe(this.viewLifecycleOwner, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK updates the country. A missing or non-Country extra sets selectedCountry
        // to null.
        if (requestCode == 200) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    checkoutViewModel.selectedCountry =
                        data?.getSerializableExtra("SELECTED_COUNTRY") as? Country
                }
            }
        }

        // A picked coupon replaces any auto-applied one, updates the checkout state, and rechecks
        // whether points may still be used with it before showing the applied dialog.
        if (requestCode == 199 && resultCode == Activity.RESULT_OK) {

            (data?.getSerializableExtra(
                "coupon"
            ) as? Coupon)?.let { coupon ->
                checkoutViewModel.checkoutData?.dealCoupon = coupon
                checkoutViewModel.checkoutData?.dealCouponCode = coupon.couponCode
                checkoutViewModel.checkoutState.value = DetailEvent.SuccessState(false)
                checkoutViewModel.applyPointsEligibility()
                DialogUtils.showCouponAppliedDialog(
                    context,
                    coupon,
                    0.0, null, null,
                    true
                )
            }
        }
    }

    fun onCleared() {

    }

    override fun onChanged(response: Any) {
        when (response) {
            is CouponResponse -> {
                // Recomputes each coupon's value against amountForCouponCalc and stores the
                // floored result as cashbackAmount when the discount type contains "cashback" in
                // any case, and as savingAmount otherwise. For example, 149.7 gives 149. The value
                // is 0 when the checkout data or the discount is missing.
                if (response.isSuccess) {

                    checkoutViewModel.couponResponse = response.data?.let { responseData ->
                        responseData.copy(data = responseData.data?.map { coupon ->

                            val price = checkoutViewModel.checkoutData?.let {
                                coupon.discount?.let { discount ->
                                    couponViewModel.calculateDiscountAmount(
                                        it.amountForCouponCalc,
                                        discount
                                    )
                                }
                            } ?: 0.0

                            val couponData =
                                if (coupon.discount?.type?.lowercase()?.contains("cashback") == true)
                                    coupon.copy(
                                        cashbackAmount = Math.floor(price).toInt()
                                    )
                                else
                                    coupon.copy(
                                        savingAmount = Math.floor(price).toInt()
                                    )

                            couponData
                        } ?: emptyList())
                    }
                    // Auto-applies a coupon only when isRequested reports false; otherwise the
                    // user's current choice stays. checkoutState becomes true when no coupon ends
                    // up applied.
                    checkoutViewModel.couponResponse?.data?.let { couponData ->

                        if (!checkoutViewModel.isRequested()) {
                            val coupon = couponViewModel.getAutoAppliedCouponCode(
                                couponData,
                                checkoutViewModel.checkoutData?.payableAmount
                            )
                            checkoutViewModel.checkoutData?.dealCoupon = coupon
                            checkoutViewModel.checkoutData?.dealCouponCode = coupon?.couponCode
                            checkoutViewModel.checkoutState.value = DetailEvent.SuccessState(
                                coupon == null
                            )
                        } else
                            checkoutViewModel.checkoutState.value = DetailEvent.SuccessState(true)
                        // Eligibility is rechecked after every coupon list, since the applied
                        // coupon may have changed.
                        checkoutViewModel.applyPointsEligibility()
                    }

                    checkoutViewModel.checkoutData?.let { data ->
                        trackBookingSummary(
                            data, response.data
                        )
                    }
                } else {
                    // A failed coupon fetch still records the booking summary, but with no
                    // suggested coupons.
                    checkoutViewModel.checkoutState.value = DetailEvent.SuccessState(true)
                    checkoutViewModel.checkoutData?.let {
                        trackBookingSummary(
                            it, null
                        )
                    }
                }

            }
            is EventLeadResponse -> {
                if (response.isSuccess) {
                    // A successful lead either needs payment (payment flow) or is
                    // treated as a finished booking (status screen).
                    if (response.getLeadData()?.meta?.payment_needed == true && response.getLeadData() != null) {
                        // isCouponUsed is set only when both a Coupon object and a non-empty code
                        // are present.
                        checkoutViewModel.checkoutData?.let { data ->
                            data.isCouponUsed = data.dealCoupon != null && !StringUtils.isEmpty(
                                data.dealCouponCode
                            )
                        }
                        // The presence of payment_details decides between an SDK payment and a
                        // payment options sheet; only the options path hides loading here.
                        if (response.getLeadData()?.meta?.payment_details != null) {
                            sendPaymentRequest(response)
                        } else {
                            startPaymentOptions(response)
                            setLoadingVisible(false)
                        }

                    } else {
                        setLoadingVisible(false)
                        openBookingStatus(response.getLeadData()?.meta?.ref_id)
                        // A refresh task is submitted after a finished booking and after a failed
                        // lead alike.
                        AppExecutors.getExecutor().submit(UserDetailInternalTask(-1))
                    }
                } else {
                    setLoadingVisible(false)
                    MessageUtils.showToastWithDuration(
                        activity,
                        response.message,
                        Toast.LENGTH_LONG
                    )
                    AppExecutors.getExecutor().submit(UserDetailInternalTask(-1))
                }
            }
            is CheckoutPointsResponse -> {
                handlePointsResponse(response)
            }
        }
    }


    /**
     * Delivered only while registered on the bus, which is between onStart and onStop. The details
     * are cached on the application when it is ZenvoVio.
     */
    @Subscribe
    fun onCountriesPopulated(countryDetails: CountryCodeTask.CountryDetails) {
        // Skips the update once the fragment is detached, so updateCountry never runs without a
        // context.
        if (context != null) {
            if (activity != null && requireActivity().application is ZenvoVio) (requireActivity().application as ZenvoVio).countryDetails =
                countryDetails
            updateCountry()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built here in code, and getContentView returns null.
        super.onCreateView(inflater, container, savedInstanceState)

        appViewModel =
            (activity?.application as ZenvoVio).viewModel

        val composeView = ComposeView(requireActivity())
        val frame = ConstraintLayout(requireActivity())
        frame.addView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // On API 33 and above it uses the typed getSerializable overload, and on older versions a
        // safe cast. Either way, a missing or wrong-typed value gives null checkout data.
        val data: EventCheckoutData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(
                "event_data"
            , EventCheckoutData::class.java)
        else
            arguments?.getSerializable("event_data") as? EventCheckoutData

        checkoutViewModel.checkoutData = data
        // Only the key's presence matters; its value is not read.
        if (arguments?.containsKey("fromEventBookingStatus") == true) {
            checkoutViewModel.isVisible = false
        }
        // Form data is built from the selected tickets before the Compose content is set.
        checkoutViewModel.setFormData(checkoutViewModel.checkoutData?.selectedTickets)

        composeView.setContent {

            TextSizes.Provide {
                // Disposes the composition when the view tree's lifecycle is destroyed rather than
                // when the window detaches, which matches the fragment view lifecycle.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )


                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.gray_shade_111111))
                ) {
                    EventCheckoutScreen(this@EventCheckoutFragment)
                }
            }
        }

        // Totals are computed once here, before any points or coupon response, so the first frame
        // already has amounts.
        checkoutViewModel.updateTotals()

        return frame
    }

    /**
     * Bus registration is tied to onStart and onStop, so bus events are only received while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        BusProvider.bus.register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop so that no bus event arrives during teardown.
        BusProvider.bus.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the action bar and uses light status bar icons. Insets are applied to the
        // GenericActivity root without top padding.
        actionBar?.hide()
        requireActivity().window?.let { window ->
            AppUtility.setLightStatusBarIcons(window, view, false)
            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyWindowInsets(
                    it,
                    top = false
                )
            }
            // On API 35 and above, bar colors are set through AppUtility. Older versions use
            // edge-to-edge with a transparent status bar and a dark navigation bar, falling back
            // to black when there is no context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let {
                    AppUtility.setSystemBarColors(
                        window,
                        ContextCompat.getColor(it, R.color.gray_shade_111111),
                        true
                    )
                }
            } else {
                activity?.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.dark(
                        context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.gray_shade_111111
                            )
                        } ?: Color.BLACK
                    ),
                )
            }
        }
    }

    /**
     * Sends the lead request, stamped with transactionTime, and shows loading. The
     * EventLeadResponse branch of onChanged handles the reply.
     */
    override fun onSkip() {
        setLoadingVisible(true)
        checkoutViewModel.fetchEventCheckout(transactionTime).observe(this.viewLifecycleOwner, this)
    }

    /**
     * Repeats the same lead request as onSkip.
     */
    fun retry2() {
        onSkip()
    }

    override fun getContentView(): View? {
        return null
    }
}
