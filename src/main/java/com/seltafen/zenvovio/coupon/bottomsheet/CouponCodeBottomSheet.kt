/*
 * Shows a bottom sheet where the user types a coupon code, sends it to the activity-scoped
 * ApplyCouponViewModel for whichever checkout flow its arguments carry, and reports the outcome.
 * onViewCreated reads the flow data from the fragment arguments, then wires the input and buttons.
 * Tapping the title text, or pressing Done, calls applyCoupon, which shows a progress dialog and
 * observes the view model's response with this fragment as the Observer. onChanged hides the
 * dialog, then either passes the accepted coupon back through a fragment result and closes, or
 * shows an error in the input layout and sends failure tracking. The view model's
 * isAutoApplyEnabled flag picks the dark or light theme and colours throughout.
 */
package com.seltafen.zenvovio.coupon.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.CouponResponse
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.CouponCodeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements Observer<Any?> so one instance receives every coupon response, whichever of the four
 * flows started the request; values that are not a CouponResponse only close the progress dialog.
 */
class CouponCodeBottomSheet : BottomSheetDialogFragment(), Observer<Any?> {

    private lateinit var mBinding: CouponCodeBottomSheetBinding
    private var payEazyData: PayEazyData? = null
    private var loadingDialog: Dialog? = null
    private var primeData: PrimeSelectedData? = null
    private var bookingData: BookingSelectedData? = null
    private var eventData: EventCheckoutData? = null
    /**
     * Null only when the fragment has no arguments; applyCouponDiscount gets 0.0 in its place,
     * while the analytics builders receive it as is.
     */
    private var finalPrice: Double? = null
    private var amountEntered: Double? = 0.0
    private var restaurantDiscount: Double = 0.0
    /**
     * Split marker for the typed text: "A, B" becomes two codes, while "A,B" stays one because the
     * comma must be followed by a space.
     */
    private val separator = ", "

    /**
     * Scoped to the activity, so this sheet shares the instance and its isAutoApplyEnabled flag
     * with other fragments of that activity; lazy, so the lookup happens on first use in onCreate,
     * once the fragment is attached.
     */
    private val viewModel: ApplyCouponViewModel by lazy {
        ViewModelProvider(requireActivity())[ApplyCouponViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the chosen theme to take
        // effect.
        if (viewModel.isAutoApplyEnabled) {
            setStyle(
                STYLE_NORMAL,
                R.style.CalculateDiscountBottomSheetDialogThemeDark
            )
        } else {
            setStyle(
                STYLE_NORMAL,
                R.style.CalculateDiscountBottomSheetDialogTheme
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CouponCodeBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key or a value of another type becomes null through the safe cast; applyCoupon
        // then checks bookingData, eventData, primeData and payEazyData in that order and uses the
        // first that is set.
        payEazyData = arguments?.getSerializable("Payeazy Data") as? PayEazyData
        bookingData = arguments?.getSerializable("bookingDetails") as? BookingSelectedData
        primeData = arguments?.getSerializable("selected_prime_data") as? PrimeSelectedData
        // getDouble returns 0.0 for a missing key, so finalPrice and amountEntered are null only
        // when there are no arguments at all.
        finalPrice = arguments?.getDouble("Payeazy Final Price")
        amountEntered = arguments?.getDouble("amount_entered")
        restaurantDiscount = arguments?.getDouble("restaurant_discount") as Double
        eventData = arguments?.getSerializable("event_data") as? EventCheckoutData

        // Listeners are wired first; styleViews then adds the focus listener, but only in the dark
        // theme.
        setupListeners()
        styleViews(viewModel.isAutoApplyEnabled)
    }

    private fun setupListeners() {

        // The field gets focus at once, but the keyboard request is posted 200 ms later so it runs
        // after the sheet has been set up rather than during onViewCreated.
        with(mBinding.couponInput) {
            requestFocus()
            postDelayed({ showKeyboard() }, 200)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Any edit clears a previous error; through showInputError it also updates the
                // apply text's enabled state and attaches the Done handler.
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    showInputError(false, "")
                }
            })
        }
        // The title text acts as the apply button; the Done key reaches it through performClick,
        // wired in showInputError, so Done only works after that method has run once, e.g. after
        // the first edit.
        mBinding.titleText.setOnClickListener { onApplyClicked(it) }
        mBinding.closeIcon.setOnClickListener {
            onCloseClicked(
                it
            )
        }
    }

    private fun showKeyboard() {
        val imm = mBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.couponInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onApplyClicked(btn: View) {
        applyCoupon(mBinding.couponInput.text.toString().trim())
    }

    private fun onCloseClicked(btn: View) {
        dismiss()
    }

    /**
     * Gives the focused and unfocused states the same colour, so the box stroke keeps one colour
     * whatever the focus.
     */
    private fun createColorStateList(color: Int): ColorStateList {
        return ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)),
            intArrayOf(color, color)
        )
    }

    private fun trackEvent(map: LinkedHashMap<String, Any>, eventName: String?) {
        // Unnamed events (prime and non-QSR booking flows) are not tracked, as in ApplyCouponFragment
        eventName?.let { TrackingUtils.Builder().setContext(context).enrichAndTrack(map, it, true) }
    }

    /**
     * Labels the flow for analytics in an order that differs from applyCoupon: payEazy first, then
     * prime, then a QSR booking; a non-QSR booking and an event checkout both end up as "Booking
     * Summary".
     */
    private fun getCouponSource(): String {
        return when {
            payEazyData != null                          -> "PE Coupons"
            primeData != null                            -> "Prime Checkout"
            bookingData?.selectedDealNew?.isQsr == true -> "QSR Coupons"
            else                                         -> "Booking Summary"
        }
    }

    /**
     * Sends the promocode-applied event whatever the flow, unlike trackEvent, which skips flows
     * with no event name. The title text's label goes into the bin params, and the trimmed input
     * is written under both Code and coupon_code_applied, replacing any values the view model map
     * had for those keys.
     */
    private fun trackFailedApply() {
        val additionalParams = linkedMapOf<String, Any>()
        additionalParams.putAll(
            viewModel.buildCouponAppliedAnalytics(
                getCouponSource(),
                finalPrice,
                restaurantDiscount,
                amountEntered ?: 0.0,
                null,
                viewModel.buildBinParams("", "", mBinding.titleText.text.toString())
            )
        )
        additionalParams["Status"] = "Failed"
        additionalParams["Code"] = mBinding.couponInput.text.toString().trim()
        additionalParams["coupon_code_applied"] = mBinding.couponInput.text.toString().trim()
        TrackingUtils.Builder().setContext(context)
            .enrichAndTrack(
                additionalParams,
                requireContext().getString(R.string.event_promocode_applied),
                true
            )
    }

    /**
     * Codes of one or two characters after trimming are rejected locally with the invalid_coupon
     * message and no request; e.g. "AB" shows the error while "ABC" is sent. The progress dialog
     * is created on the first request and reused on later ones.
     */
    private fun applyCoupon(couponCode: String) {
        if (couponCode.length > 2) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.showProgressDialog(context, "Please wait...")
                loadingDialog!!.show()
            }
            else {
                if (loadingDialog?.isShowing == false) {
                    loadingDialog?.show()
                }
            }

            when {
                // Each branch splits the text on ", " and observes the returned response with this
                // fragment, which onChanged handles. If none of the four flows is set, the else
                // branch only hides the progress dialog and nothing is requested.
                bookingData != null                     -> {
                    with(viewModel) {
                        // The booking flow sends the deal id and pax count as strings together
                        // with the whole booking object.
                        getApplyDiscountCouponResponse(
                            couponCode.split(separator).toTypedArray(),
                            (bookingData!!.selectedDealNew?.id.toString()),
                            (bookingData!!.pax.toString() + ""),
                            bookingData!!
                        ).observe(viewLifecycleOwner, this@CouponCodeBottomSheet)
                    }
                }

                eventData != null           -> {
                    eventData?.let {
                        viewModel.getEventCouponResponse(couponCode.split(separator).toTypedArray(), it)
                            .observe(viewLifecycleOwner, this@CouponCodeBottomSheet)
                    }

                }

                // Prime uses the overload that takes only the codes and the plan id.
                primeData != null                       -> {
                    viewModel.getApplyDiscountCouponResponse(
                        couponCode.split(separator).toTypedArray(),
                        primeData!!.primePlanModel?.plan_id.toString() + ""
                    )
                        .observe(viewLifecycleOwner, this)
                }

                payEazyData != null                     -> {

                    payEazyData?.let {
                        viewModel.getPayEazyCouponResponse(couponCode.split(separator).toTypedArray(), it)
                        .observe(viewLifecycleOwner, this@CouponCodeBottomSheet)
                    }
                }
                else                                    -> loadingDialog?.dismiss()
            }
        } else {
            val error = getString(R.string.invalid_coupon)
            showInputError(true, error)
        }
    }

    /**
     * Called only from the focus listener that styleViews installs in the dark theme. Focus gives
     * the red_shade_fa5628 stroke and hint; no focus gives gray_shade_444444 and gray_shade_3. The
     * end icon and placeholder use gray_shade_666666 in both cases.
     */
    private fun updateInputColors(isFocused: Boolean) {

        val boxStrokeColor: Int
        val hintStrokeColor: Int

        if (isFocused) {
            // Typing mode → red
            hintStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628)
            boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628)
        } else {
            // Not focused (even if empty) → default theme
            hintStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
            boxStrokeColor =
                ContextCompat.getColor(requireContext(), R.color.gray_shade_444444)
        }

        val iconTintColor =
            ContextCompat.getColor(requireContext(), R.color.gray_shade_666666)
        mBinding.inputLayout.apply {

            setEndIconTintList(ColorStateList.valueOf(iconTintColor))

            setBoxStrokeColorStateList(
                createColorStateList(boxStrokeColor)
            )

            setPlaceholderTextColor(
                ColorStateList.valueOf(iconTintColor)
            )

            setDefaultHintTextColor(
                ColorStateList.valueOf(hintStrokeColor)
            )

            // Makes the new colour lists show at once instead of waiting for the next state
            // change.
            refreshDrawableState()
        }
    }

    private fun styleViews(isDarkThem: Boolean) {
        // Returns when the fragment is detached or its activity is finishing, since requireContext
        // and requireActivity throw without an attached host.
        if (context == null || !isAdded || (activity != null && requireActivity().isFinishing)) return
        // Only the dark theme gets colours set in code; the light theme keeps the layout's own.
        if (isDarkThem) {
            val white = ContextCompat.getColor(requireContext(), R.color.white)
            val grey = ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
            mBinding.clearIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.gray_shade_363636),
                PorterDuff.Mode.SRC_IN
            )
            mBinding.closeIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.gray_shade_28), PorterDuff.Mode.SRC_IN
            )
            mBinding.applyText.setTextColor(white)
            mBinding.couponInput.setTextColor(white)
            mBinding.couponInput.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
            // At this point the title text's enabled state still comes from the layout, because
            // showInputError has not run yet.
            val btnTextColor =
                if (mBinding.titleText.isEnabled) white else grey
            mBinding.titleText.apply {
                setTextColor(btnTextColor)
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.best_coupon_dark_theme_btn_bg)
            }
        }
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        updateInputColors(hasFocus)
    }

    /**
     * Both shows an error and, with show false, clears it. The stroke, error and hint colour comes
     * from four resources chosen by theme and by whether an error is shown. A clearing call also
     * replaces the focus colours set by updateInputColors.
     */
    private fun showInputError(show: Boolean, message: String) {
        val context = mBinding.root.context
        val colorResId =
            if (viewModel.isAutoApplyEnabled) {
                if (show) R.color.red_shade_ef4e4e else R.color.red_shade_fa5628
            } else {
                if (show) R.color.red_shade_ff0000 else R.color.orange_shade_ff4815
            }
        val color = ContextCompat.getColor(context, colorResId)
        mBinding.inputLayout.apply {
            error = if (show) message else null
            isErrorEnabled = show
            setBoxStrokeColorStateList(createColorStateList(color))
            setErrorTextColor(createColorStateList(color))
            setDefaultHintTextColor(createColorStateList(color))
            refreshDrawableState()
        }
        // Re-attached on every call; setOnEditorActionListener replaces the previous listener, so
        // only one is active.
        mBinding.couponInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.titleText.performClick()
                true
            }
            else {
                false
            }
        }
        // The apply text is enabled exactly when the field holds text; e.g. deleting the last
        // character disables it.
        mBinding.titleText.isEnabled = mBinding.couponInput.text.toString().isNotEmpty()
        if (viewModel.isAutoApplyEnabled) {
            val white = ContextCompat.getColor(context, R.color.white)
            val disabledColor = ContextCompat.getColor(context, R.color.gray_shade_3)
            val btnTextColor =
                if (mBinding.titleText.isEnabled) white else disabledColor
            mBinding.titleText.setTextColor(btnTextColor)
        }
    }

    /**
     * Hides the progress dialog first, so it closes for every delivered value, including ones that
     * are not a CouponResponse.
     */
    override fun onChanged(response: Any?) {
        loadingDialog?.dismiss()
        if (response is CouponResponse) {
            // Only the payEazy, QSR booking and event flows get an event name; prime and non-QSR
            // bookings get null, which trackEvent skips.
            val eventName = when {
                payEazyData != null -> getString(R.string.event_payeazy_coupons_cta_clicked)
                bookingData?.selectedDealNew?.isQsr == true -> getString(R.string.event_payeazy_coupons_cta_clicked_qsr)
                eventData != null  -> getString(R.string.event_event_coupons_cta_clicked)

                else               -> null
            }

            // A non-null getData() means the API returned coupon data; applyCouponDiscount then
            // decides, against finalPrice or 0.0, whether the coupon can be used.
            if (response.getData() != null) {
                // Coupon data received; check whether it applies
                if (viewModel.applyCouponDiscount(response.dealCoupons, finalPrice ?: 0.0))  {
                    dialog?.dismiss()

                    val args = Bundle().apply {
                        putSerializable("new_coupon_data", response.dealCoupons)
                        putSerializable(
                            "event_map",
                            viewModel.buildBinParams("", "", mBinding.titleText.text.toString())
                        )
                        putBoolean("haveCoupon", true)
                    }
                    // Posted on the activity's fragment manager under the key "data", so a
                    // listener registered there for that key receives the coupon, the bin params
                    // and haveCoupon true before the sheet closes.
                    activity?.supportFragmentManager?.setFragmentResult("data", args)

                    val successMap = viewModel.buildApplyCouponParams(
                        finalPrice,
                        restaurantDiscount,
                        amountEntered ?: 0.0,
                        "success",
                        mBinding.couponInput.text.toString().trim(),
                        response.dealCoupons.savingAmount
                    )
                    trackEvent(successMap, eventName)
                    dismiss()
                }
                else {
                    // Coupon not applicable
                    val error = getString(
                        R.string.coupon_applicable,
                        response.dealCoupons.currency,
                        response.dealCoupons.discount?.minimumTransaction ?: "0"
                    )
                    showInputError(true, error)
                    trackEvent(
                        viewModel.buildApplyCouponParams(
                            finalPrice,
                            restaurantDiscount,
                            amountEntered ?: 0.0,
                            "failed",
                            mBinding.couponInput.text.toString().trim(),
                            null
                        ),
                        eventName
                    )
                    // On this path both the flow-specific event, when one is named, and the
                    // generic promocode-applied event are sent.
                    trackFailedApply()
                }
            }
            else {
                // Invalid response / Message from API
                showInputError(true, response.message)
                trackEvent(
                    viewModel.buildApplyCouponParams(
                        finalPrice,
                        restaurantDiscount,
                        amountEntered ?: 0.0,
                        "failed",
                        mBinding.couponInput.text.toString().trim(),
                        null
                    ),
                    eventName
                )
                trackFailedApply()
            }
        }

    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments only when it is non-null; onViewCreated
         * reads the flow data from these keys.
         */
        fun newInstance(bundle: Bundle?): CouponCodeBottomSheet {
            val fragment = CouponCodeBottomSheet()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
