/*
 * Shows the payment summary for a restaurant bill and starts payment for it. The screen reads
 * PayEazyData from the arguments, and updatePayableTotal turns it into a final amount: the bill,
 * minus deal discount and cover charge, plus checkout charges, minus the coupon and reward points.
 * The fragment observes LiveData from BookNowViewModel as its own Observer, so onChanged handles
 * two kinds of data: the coupon list requested in initViews, and the payment lead requested by the
 * payment button, which goes on to startOnlinePayment, startPayuPayment or finishPaymentFlow.
 * updatePayableTotal writes the shared fields couponAmount, payableTotal, chargesTotal,
 * finalAmount and finalAmountText. refreshIfReady reads them to drive the rolling amount, the
 * struck-through original amount and the saving text, and it runs only once skipRefresh has been
 * cleared. applyCoupon sets skipRefresh again, so the totals animate only after the coupon
 * dialog's button is tapped.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.EazyDinnerViewModel
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.OtherChargesAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter
import com.seltafen.zenvovio.coupon.bottomsheet.CouponDetailBottomSheet
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PaymentArguments
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.response.PaymentResponse
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.uber.LocationTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.view.rollinganimationtextview.strategy.NormalAnimationStrategy
import com.seltafen.zenvovio.viewmodel.BookNowViewModel
import com.renlato.R
import com.renlato.databinding.FragmentPayEazySummaryBinding
import com.renlato.databinding.TooltipBinding
import com.facebook.shimmer.ShimmerFrameLayout

class PayEazySummaryFragment : BaseFragment(), View.OnClickListener,
    Observer<Any?>, LocationTask.LocationListener {
    /**
     * Created on first use by startOnlinePayment or startPayuPayment and reused after that; other
     * classes can read it but only this fragment assigns it.
     */
    var paymentHandler: PaymentHandler? = null
        private set
    /**
     * Assigned in onCreateView. Any method that touches it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPayEazySummaryBinding

    /**
     * Loaded in initViews and then changed in place: dealCoupon, points selections and each
     * charge's payableAmount are written into it. It goes into PaymentArguments as it is, so those
     * changes reach the payment step.
     */
    private var payEazyData: PayEazyData? = null
    /**
     * Currency value of the applied coupon. applyCoupon sets it from savingAmount, the remove
     * button resets it to 0, and updatePayableTotal lowers it to one less than the total when it
     * would reach or pass the total.
     */
    private var couponAmount = 0.0

    private var bookNowViewModel: BookNowViewModel? = null

    /**
     * While true, refreshIfReady does nothing. It starts true and is cleared by setListeners, by a
     * coupon dialog's button and after the coupon list loads. applyCoupon sets it again when a
     * coupon has a positive saving.
     */
    private var skipRefresh: Boolean = true
    /**
     * Amount to charge, clamped at 0 and written only by updatePayableTotal. Both payment starters
     * unwrap it with !!, so updatePayableTotal must have run first.
     */
    private var finalAmount: Double? = null
    private var finalAmountText: String? = null

    /**
     * Formatted original bill amount, set once in initViews. It is the baseline that
     * finalAmountText is compared against.
     */
    private var payableAmountText: String? = null

    /**
     * Text the rolling amount view last settled on. The next animation starts from it, and
     * onAnimationEnd moves it to the new target.
     */
    private var animatedAmount: String? = null

    /**
     * Sum of the charges that calculateCharges kept. updateSavingText adds it back so that charges
     * do not count against the saving.
     */
    private var chargesTotal: Double = 0.0

    /**
     * Bill after deal discount and cover charge, plus convenience fees only. Coupon discounts, the
     * best-coupon choice and unlocked counts are computed against it, and it is passed to the
     * apply-coupon screen.
     */
    private var payableTotal = 0.0
    /**
     * Distance set by showLocationInfo. Values above 1.5 let the location hint bounce once after
     * an amount animation.
     */
    private var distanceKm: Double = 0.0

    private var couponAdapter: CouponAdapter? = null
    /**
     * Top coupons followed by unlocked coupons, built in onChanged and handed to the coupon detail
     * sheet.
     */
    private var couponList: ArrayList<Coupon> = ArrayList()
    /**
     * Coupon data whose savings were recomputed against payableTotal when the list arrived.
     */
    private var couponResponse: CouponResponseData? = null

    /** Flag to track if initial coupon load is completed */
    private var couponsLoaded = false

    /**
     * Popup for a charge's info. showChargesTooltip replaces it on every open, and onStop
     * dismisses it.
     */
    private var tooltipWindow: PopupWindow? = null
    /**
     * True while the charge tooltip is open. It stays true for 300 ms after a dismiss so the same
     * tap cannot reopen it at once.
     */
    private var tooltipShowing = false

    /**
     * Cleared after the location hint plays, so the hint plays at most once per fragment instance.
     */
    private var tooltipEnabled = true

    /**
     * App-wide view model taken from the Application in initViews. A successful coupon response is
     * stored there.
     */
    private lateinit var eazyDinnerViewModel: EazyDinnerViewModel

    /**
     * Scoped to this fragment; it does the coupon maths for discounts, top coupons, unlocked
     * coupons, the best coupon and card-usage text.
     */
    private val couponViewModel: ApplyCouponViewModel by lazy {
        ViewModelProvider(this).get(ApplyCouponViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its stored user location.
        bookNowViewModel = ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.payeazy_summary_new,
            container, false
        )

        return binding.root
    }

    override fun onStop() {
        // Dismisses the charge tooltip so the popup is not left showing while the fragment is
        // stopped.
        tooltipWindow?.dismiss()
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location is fetched only if fine location is already granted; nothing here asks for it.
        // The result arrives in onLocationFetched on this listener.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AppExecutors.getExecutor().submit(LocationTask(activity, true, this))
        }
    }


    override fun initArguments() {
        val bundle = arguments
        // Leaves the screen when the arguments lack the data key. The lines below still run, and
        // initViews checks for the same case.
        if (bundle == null || !bundle.containsKey("Payeazy Data")) {
            requireActivity().onBackPressed()
        }
        // Swallow clicks while the progress overlay is shown
        binding.progressLayout.setOnClickListener {}
    }

    override fun initViews() {
        val bundle = arguments
        // A safe cast to the nullable type covers a missing key. A value of another type would
        // throw ClassCastException.
        payEazyData = bundle?.getSerializable("Payeazy Data") as PayEazyData?
        val eazyDine = requireActivity().application as ZenvoVio
        eazyDinnerViewModel = eazyDine.getAppViewModel()
        // Returning here keeps every step below from running on null data.
        if (payEazyData == null) {
            requireActivity().onBackPressed()

            return
        }
        // Pushes the toolbar title and the restaurant name down by the status bar height. The
        // layout params are changed in place, before the views are next laid out.
        val statusBarHeight = DeviceUtils.statusBarHeight(context)
        val params = binding.toolbar.toolbarTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight


        val params2 = binding.restaurantNameText.layoutParams as ConstraintLayout.LayoutParams
        params2.topMargin = statusBarHeight
        binding.toolbar.toolbarTitle.text = payEazyData?.restaurantName ?: ""
        binding.restaurantNameText.text = payEazyData?.restaurantName ?: ""
        binding.locationNameText.text = payEazyData?.locationName ?: ""

        binding.couponSection.couponCardBorder.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.gray_shade_e5e5e5_radius_12_border_1dp
            )
        }

        binding.summary.summaryCardBorder.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.gray_shade_e5e5e5_radius_12_border_1dp
            )
        }

        // Strips any markup from the formatted bill amount. The result seeds both the animation
        // start text and the comparison baseline.
        animatedAmount =
            Html.fromHtml(StringUtils.formatAmount(payEazyData!!.payableAmount)).toString()
        payableAmountText = animatedAmount

        binding.currencyText.text = payEazyData?.currency ?: ""

        // Goes through HtmlCompat so that any markup in the currency or the formatted amount is
        // rendered rather than shown as text.
        binding.summary.billAmountText.text = HtmlCompat.fromHtml(
            payEazyData!!.currency + StringUtils.formatWithCurrency(
                StringUtils.formatAmount(
                    payEazyData!!.payableAmount
                ), payEazyData!!.currency
            ), 0
        )
        // Sets the first value without animation; later changes roll from it in
        // updateAmountAnimation.
        binding.amountRollingText.setText(
            payableAmountText!!,
            false
        )


        // The points row shows only when some points apply. Both point kinds are preselected
        // together; for example, 200 + 300 applicable selects 500.
        if (payEazyData!!.checkoutPointsData != null && payEazyData!!.checkoutPointsData.total_applicable_points > 0) {
            val totalPoints =
                payEazyData!!.checkoutPointsData.indusindpoints_applicable + payEazyData!!.checkoutPointsData.eazypoints_applicable
            binding.apply {
                summary.pointsLayout.visibility = View.VISIBLE
                summary.redeemPointsCheckbox.text = getString(R.string.redeem_reward_points, totalPoints)
                payEazyData!!.checkoutPointsData.selectedPoints = totalPoints
                payEazyData!!.checkoutPointsData.calculatedApplicablePoints = totalPoints
            }
        } else {
            binding.summary.pointsLayout.visibility = View.GONE
        }

        // The coupon section shows only when the booking allows coupons. applyCoupon checks the
        // same flag before it applies anything.
        if (payEazyData?.bookingDetail != null && payEazyData?.bookingDetail!!.coupon_usage) {
            binding.couponSection.couponLayout.visibility = View.VISIBLE
        } else {
            binding.couponSection.couponLayout.visibility = View.GONE
            binding.couponSection.applyCouponLayout.visibility = View.GONE
        }

        // changePointsText is marked selected only after applyCoupon applies the eligible coupon.
        // Until then a tap shows a toast naming that coupon, not the points sheet.
        binding.summary.changePointsText.setHTMLText("<u>Change</u>")
        binding.summary.changePointsText.setOnClickListener { v ->
            if (v.isSelected) {
                val bundle = Bundle()
                bundle.putSerializable("bottom_sheet_data", payEazyData!!.checkoutPointsData)
                bundle.putInt("type", 26)
                bundle.putString("currency", payEazyData!!.currency)
                val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
                commonDialogBottomSheet.show(childFragmentManager, null)
                commonDialogBottomSheet.setOptionSelectedListener(object :
                    CommonDialogBottomSheet.CheckoutPointsListener {
                    override fun onOptionSelected(pointPos: Int) {
                        // Points picked in the sheet are written into checkoutPointsData, so the
                        // total is recomputed from it.
                        updatePayableTotal(false)
                    }
                })
            } else {
                if (payEazyData!!.checkoutPointsData != null) {
                    ToastMaker.show(
                        context,
                        "Please select " + payEazyData!!.checkoutPointsData.eligible_coupon_code + " coupon to use your Reward points."
                    )
                }
            }
        }


        // Fills the deal-discount and cover-charge rows before any total is computed.
        updateDealDiscount()

        updateCoverCharge()

        setupCouponListView()

        // Requests the coupons. The response arrives in onChanged as a CouponResponse, tied to the
        // view's lifecycle.
        payEazyData?.let {
            val liveData = bookNowViewModel?.getCouponsData(it)
            liveData?.observe(viewLifecycleOwner, this)
        }

        binding.viewCouponBtn.setOnClickListener(this)
        binding.couponApplied.removeBtn.setOnClickListener(this)
    }

    /**
     * Shows the shimmer placeholder and an empty adapter until onChanged hides the shimmer and
     * fills the list.
     */
    private fun setupCouponListView() {
        binding.couponListLayout.visibility = View.GONE
        binding.couponShimmerLayout.visibility = View.VISIBLE
        binding.couponShimmer.visibility = View.VISIBLE
        val shimmer = binding.couponShimmer as? ShimmerFrameLayout
        shimmer?.startShimmer()
        val spacing = Dimension.dipToPx(7F, context)
        couponAdapter = CouponAdapter(null)

        binding.couponRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.couponRecyclerView.adapter = couponAdapter

        // Adds the spacing decoration only once, so spacing does not pile up when this runs again
        // on the same RecyclerView.
        if (binding.couponRecyclerView.itemDecorationCount == 0) {
            binding.couponRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    spacing, LinearLayoutManager.VERTICAL,
                    true, true, 0, 0
                )
            )
        }

        couponAdapter?.setListener(object : CouponAdapter.Listener {
            override fun onCouponClick(item: Coupon) {
                // The dialog's button clears skipRefresh and refreshes. applyCoupon, called just
                // after, sets skipRefresh for coupons with a saving, so the amount animation waits
                // for this tap.
                val onCouponClickListener = View.OnClickListener {
                    skipRefresh = false
                    refreshIfReady()
                }
                DialogUtils.showCouponDialog(
                    context,
                    item,
                    null,
                    onCouponClickListener
                )
                // Passing false hides the whole coupon list layout and leaves the card-usage row
                // hidden.
                applyCoupon(item, false)
                binding.locationTooltip.visibility = View.GONE
            }

            override fun onCouponInfo(coupon: Coupon?, savingAmount: String) {
                // Skips opening when the detail sheet is already visible, so fast repeated taps
                // open one sheet.
                val fragment = childFragmentManager.findFragmentByTag("coupon_detail")
                if (fragment != null && fragment.isVisible) {
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("coupon_listing", couponList)
                bundle.putSerializable("new_coupon_data", coupon)
                bundle.putString("amount", savingAmount)
                CouponDetailBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, "coupon_detail")
                binding.locationTooltip.visibility = View.GONE
            }
        })

        // Takes results posted under the "data" key on the activity's fragment manager, for as
        // long as this fragment is alive. A missing coupon reaches applyCoupon as null, which
        // clears the applied coupon.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "data",
            this
        ) { _, result ->
            val coupon = result.getSerializable("new_coupon_data") as? Coupon

            val onCouponClickListener = View.OnClickListener {
                skipRefresh = false
                refreshIfReady()
            }

            coupon?.let {
                DialogUtils.showCouponDialog(context, it, null, onCouponClickListener)
            }

            applyCoupon(coupon, false)
        }
    }


    override fun onClick(v: View) {
        binding.locationTooltip.visibility = View.GONE
        when (v.id) {
            // Opens the apply-coupon screen with request code 199 and the current payableTotal.
            // The choice comes back in onActivityResult.
            R.id.viewCouponBtn -> {
                val bundle = Bundle()
                bundle.putSerializable("Payeazy Data", payEazyData)
                bundle.putSerializable("Payeazy Final Price", payableTotal)
                bundle.putSerializable("coupon_data", couponResponse)
                attachFragmentForResult(
                    bundle,
                    GenericActivity.AttachFragment.APPLY_COUPON_FRAGMENT,
                    199
                )
            }
            R.id.coupon_cv_bg -> {
                val bundle = Bundle()
                bundle.putSerializable("Payeazy Data", payEazyData)
                bundle.putSerializable("Payeazy Final Price", payableTotal)
                bundle.putSerializable("coupon_data", couponResponse)
                attachFragmentForResult(
                    bundle,
                    GenericActivity.AttachFragment.APPLY_COUPON_FRAGMENT,
                    199
                )
            }

            // Undoes an applied coupon. This clears the coupon fields and points, restores the
            // apply-coupon card and then recomputes the total.
            R.id.removeBtn -> {
                couponAmount = 0.0
                payEazyData!!.dealCoupon = null
                payEazyData!!.dealCouponCode = null
                binding.couponSection.couponCvBg.setOnClickListener(this)
                binding.couponSection.applyCouponLayout.visibility = View.VISIBLE
                binding.couponSection.couponTitleText.text = getString(R.string.gift_card_available_text)
                binding.couponSection.unlockedOffersText.visibility = View.VISIBLE
                binding.couponHeaderText.text = getString(R.string.best_coupon_for_you)
                binding.summary.redeemPointsCheckbox.isChecked = false
                binding.summary.redeemPointsCheckbox.isSelected = false
                binding.summary.changePointsText.isSelected = false
                binding.couponApplied.root.visibility = View.GONE
                context?.let {
                    binding.viewCouponBtn.setTextColor(
                        (ContextCompat.getColor(
                            it,
                            R.color.gray_shade_222222
                        ))
                    )
                }
                // Shows the list again only if the adapter holds coupons; otherwise shows the
                // no-coupon layout.
                if ((couponAdapter?.itemCount ?: 0) > 0) {
                    binding.couponListLayout.visibility = View.VISIBLE
                    binding.couponSection.noCouponLayout.visibility = View.GONE
                } else {
                    binding.couponSection.noCouponLayout.visibility = View.VISIBLE
                    binding.couponListLayout.visibility = View.GONE
                }

                if (payEazyData!!.checkoutPointsData != null) {
                    payEazyData!!.checkoutPointsData.calculatedApplicablePoints = 0
                    payEazyData!!.checkoutPointsData.selectedPoints = 0
                }
                // Before the first coupon response, unlocked offers cannot be counted, so a loader
                // and a generic hint show instead.
                if (!couponsLoaded) {
                    setCouponLoading(true)
                    binding.couponSection.unlockedOffersText.text = getString(R.string.apply_coupon_info)
                } else {
                    showUnlockedOffers()
                }
                updatePayableTotal(false)
            }

            R.id.select_payment_option -> {
                // Debounce: disable, then re-enable after 2 seconds
                v.isEnabled = false
                v.postDelayed({ v.isEnabled = true }, 2000)
                // The progress overlay stays up until onChanged receives the lead response.
                showProgress(true)
                payEazyData!!.secret = "YOUR_PAYEAZY_SECRET"
                payEazyData!!.salt = "YOUR_PAYEAZY_SALT"
                // The lead result comes back through onChanged as a PaymentResponse.
                bookNowViewModel!!.generatePayeazyLead(payEazyData, false)
                    .observe(this@PayEazySummaryFragment, this@PayEazySummaryFragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 199 is the request code of the apply-coupon screen
        if (requestCode == 199) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val coupon = data.getSerializableExtra("coupon") as? Coupon
                val manuallyEntered = data.getBooleanExtra("isManuallyEntered", false)
                val couponClickListener = View.OnClickListener {
                    skipRefresh = false
                    refreshIfReady()
                }
                // Posted, so the coupon is applied on a later main-loop pass after the result has
                // been delivered.
                binding.selectPaymentOption.post {
                    handleCouponResult(manuallyEntered, coupon, couponClickListener)
                }
            } else if (resultCode == 1) {
                binding.couponApplied.removeBtn.performClick()
            }
        }
    }

    override fun onChanged(data: Any?) {
        if (data is PaymentResponse) {
            // A lead counts as usable only with PayU or Dortarix details. When both are present,
            // Dortarix is used. Progress stays visible on the Dortarix path and is hidden only after
            // handing off to PayU.
            if (data.isSuccess && (data.payUBean != null || data.dortaRixPaymentDetails != null)) {
                // When no payment is required the flow ends at once: it is tracked as a success
                // and the passbook screen opens.
                if (data.isPaymentRequired) {
                    // A coupon counts as used only when both the coupon object and a non-empty
                    // code are set.
                    payEazyData!!.isCouponUsed =
                        payEazyData!!.dealCoupon != null && !StringUtils.isEmpty(payEazyData!!.dealCouponCode)
                    if (data.dortaRixPaymentDetails != null) {
                        startOnlinePayment(data)
                    } else {
                        startPayuPayment(data)
                        showProgress(false)
                    }
                } else {
                    showProgress(false)
                    finishPaymentFlow()

                    AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
                }
            } else {
                showProgress(false)
                ToastMaker.showToast(activity, data.errorMessage, Toast.LENGTH_LONG)

                AppExecutors.getExecutor().submit(UserDetailInternalTask(-1L))
            }
        } else if (data is CouponResponse) {
            // Success replaces the shimmer with the list and recomputes every coupon's saving
            // against the current payableTotal.
            if (data.isSuccess) {
                data.couponData?.let { eazyDinnerViewModel.setCouponData(it) }

                binding.couponShimmerLayout.visibility = View.GONE
                val shimmer = binding.couponShimmer as? ShimmerFrameLayout
                shimmer?.stopShimmer()
                binding.couponListLayout.visibility = View.VISIBLE
                // Cashback coupons store their floored value in displaySaving; others store it in
                // savingAmount. For example, a computed 149.8 becomes 149.
                val couponResponseData =
                    data.couponData?.copy(data = data.couponData?.data?.map { coupon ->

                        val calculatedAmount = coupon.discount?.let {
                            couponViewModel.calculateDiscount(payableTotal, it)
                        }
                        if (coupon.discount?.type?.lowercase()
                                ?.contains("cashback") == true
                        ) {
                            coupon.copy(
                                isCashBack = true,
                                displaySaving = Math.floor(calculatedAmount ?: 0.0).toInt()
                            )
                        } else {
                            coupon.copy(
                                isCashBack = false,
                                savingAmount = Math.floor(calculatedAmount ?: 0.0).toInt()
                            )
                        }
                    } ?: emptyList())

                couponResponse = couponResponseData

                // Top coupons limited to upfrontThreshold. Only these are shown in the inline
                // list.
                var filteredCoupons: List<Coupon>? = null
                if (couponResponseData?.data != null && couponResponse != null) {
                    filteredCoupons =
                        couponViewModel.getTopCoupons(
                            couponResponseData.data,
                            couponResponse!!.upfrontThreshold,
                            payableTotal
                        )
                }

                // Passing the full list size as the limit keeps all top coupons. The unlocked ones
                // are appended after them for the detail sheet.
                couponResponse?.data?.let { sortedCoupons ->
                    val combinedList = ArrayList<Coupon>()
                    combinedList.addAll(
                        couponViewModel.getTopCoupons(
                            sortedCoupons,
                            sortedCoupons.size,
                            payableTotal
                        )
                    )
                    val unlockedCoupons = couponViewModel.getUnlockedCoupons(sortedCoupons, payableTotal)
                    combinedList.addAll(unlockedCoupons)
                    couponList = combinedList
                }

                // Auto-apply the best coupon, if there is one
                couponResponse?.data?.let { dataList ->
                    val bestCoupon = couponViewModel.getBestCoupon(dataList, payableTotal)
                    bestCoupon?.let { applyCoupon(it, true) }
                    skipRefresh = false
                    refreshIfReady()
                }
                if (filteredCoupons != null) {
                    // The inline list shows only when the threshold is positive and some coupons
                    // pass it; otherwise the header changes and the list is hidden.
                    if ((couponResponse?.upfrontThreshold ?: 0) > 0 && filteredCoupons.isNotEmpty()) {
                        couponAdapter?.updateList(ArrayList(filteredCoupons))
                        binding.couponHeaderText.text = getString(R.string.best_coupon_for_you)
                    } else {
                        binding.couponHeaderText.text = getString(R.string.offers_for_you)
                        binding.couponListLayout.visibility = View.GONE
                        binding.couponSection.root.visibility = View.VISIBLE
                    }
                }

                couponResponse?.data?.let { dataList ->
                    val unlockedCount = couponViewModel.getUnlockedCoupons(dataList, payableTotal)
                    // Shows how many coupons the current payableTotal unlocks.
                    showUnlockedCount(unlockedCount.size)
                }
                setCouponLoading(false)
            } else {
                binding.couponListLayout.visibility = View.GONE
                binding.couponShimmerLayout.visibility = View.GONE
                binding.couponSection.root.visibility = View.VISIBLE
                binding.couponHeaderText.visibility = View.GONE
                val shimmer = binding.couponShimmer as? ShimmerFrameLayout
                shimmer?.stopShimmer()
            }
            // Mark that the initial coupon load is complete
            couponsLoaded = true
        } else {
            // Any other data, including null, only hides the progress overlay.
            showProgress(false)
        }
    }

    override fun onLocationPermissionDenied() {}

    override fun onLocationDisabled() {}

    override fun onLocationFetched(location: Location?) {
        // Stores the location in the shared view model before showLocationInfo reads the distance
        // from it.
        bookNowViewModel!!.setUserLocation(location)
        showLocationInfo()
    }

    override fun onError(message: String?) {}

    override fun showProgress(z: Boolean) {
        binding.progressLayout.visibility = if (z) View.VISIBLE else View.GONE
    }

    /**
     * Builds the arguments for the dortaRixPaymentDetails path. The coupon code is sent only when
     * a coupon object is also set.
     */
    private fun startOnlinePayment(c2: PaymentResponse) {
        if (paymentHandler == null) {
            paymentHandler = PaymentHandler(this)
        }

        val s = PaymentArguments()
        s.couponCode = if (payEazyData!!.dealCoupon != null) {
            payEazyData!!.dealCouponCode
        } else {
            null
        }
        s.payeazyId = c2.payeazyId
        s.payeazyData = payEazyData
        s.paymentType = KeyConstants.PaymentType.PAYEAZY
        // Charges the clamped final amount from the last updatePayableTotal, with the coupon value
        // alongside.
        s.payableAmount = finalAmount!!
        s.couponAmount = couponAmount

        // Tracking values are forwarded only when the arguments carry a non-empty "utm" array.
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                s.utm = utm
            }
        }

        trackPaymentArguments(s)
        // Dortarix needs a non-empty SDK payload; without one only an error toast is shown.
        if (StringUtils.isNotEmpty(c2.dortaRixPaymentDetails.sdkPayloadString)) {
            paymentHandler!!.startPayment(this, s, c2.dortaRixPaymentDetails)
        } else {
            showProgress(false)
            ToastMaker.showToast(
                activity, getString(R.string.default_error_msg),
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Builds the arguments for the payUBean path. It also copies the restaurant type and the bank
     * and payment-type restrictions from the lead response.
     */
    private fun startPayuPayment(c2: PaymentResponse) {
        if (paymentHandler == null) {
            paymentHandler = PaymentHandler(this)
        }

        payEazyData!!.payeazyRestaurantType = c2.payeazyRestaurantType

        val s = PaymentArguments()
        s.couponCode = if (payEazyData!!.dealCoupon != null) {
            payEazyData!!.dealCouponCode
        } else {
            null
        }
        s.payeazyData = payEazyData
        s.payeazyId = c2.payeazyId
        s.paymentType = KeyConstants.PaymentType.PAYEAZY
        s.payableAmount = finalAmount!!
        s.couponAmount = couponAmount
        s.bankCouponRestriction = c2.bankCouponRestriction
        s.restrictedPaymentType = c2.restrictedPaymentType
        s.restrictedPaymentBank = c2.restrictedPaymentBank
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                s.utm = utm
            }
        }

        trackPaymentArguments(s)
        // No payload check is made here; the payment URL and bean from the response are handed
        // straight to the handler.
        paymentHandler!!.startPayU(s, c2.paymentUrl, c2.payUBean)
    }

    /**
     * Collects payment attributes for an analytics event. If filling the map throws, the error is
     * logged and the event is still sent with what was collected.
     */
    private fun trackPaymentArguments(s: PaymentArguments) {
        val attributes = HashMap<String, Any?>()
        try {
            attributes["Payment Method"] =
                if (s.paymentMode == null) "" else s.paymentMode
            if (s.payeazyData != null) {
                if (StringUtils.isNotEmpty(s.payeazyData.restaurantCode)) {
                    attributes["Restaurant ID"] = s.payeazyData.restaurantCode
                }
                if (StringUtils.isNotEmpty(s.payeazyData.restaurantName)) {
                    attributes["Restaurant Name"] = s.payeazyData.restaurantName
                }
                // Sends both the bill amount and the amount actually charged, so the discount can
                // be read from the event.
                attributes["Amount"] = s.payeazyData.payableAmount
                attributes["Amount Paid"] = s.payableAmount
                attributes["Coupon Amount"] = s.couponAmount
            }
        } catch (e: Exception) {
            AppLog.logDebug(PayEazySummaryFragment::class.java.simpleName, e.message)
        }

        TrackingUtils.Builder()
            .withActivity(
                activity
            ).track(attributes, requireContext().getString(R.string.go_to_payment))
    }

    /**
     * Manually entered coupons may arrive without a saving. When savingAmount is 0 or less and a
     * discount is defined, the saving is computed here with the same cashback split and flooring
     * as the list.
     */
    private fun handleCouponResult(
        manuallyEntered: Boolean,
        coupon: Coupon?,
        couponClickListener: View.OnClickListener
    ) {
        var newDiscount: Coupon? = coupon
        if (manuallyEntered) {
            if (coupon != null
                && coupon.savingAmount <= 0
                && coupon.discount != null
            ) {

                val calculatedAmount = couponViewModel.calculateDiscount(
                    payableTotal, coupon.discount!!
                )
                if (coupon.discount!!.type.lowercase()
                        .contains("cashback")
                ) {
                    newDiscount = coupon.copy(
                        isCashBack = true,
                        displaySaving = Math.floor(calculatedAmount).toInt()
                    )
                } else {
                    newDiscount = coupon.copy(
                        isCashBack = false,
                        savingAmount = Math.floor(calculatedAmount).toInt()
                    )
                }
            }
        }

        // The dialog shows only for a non-null coupon, but applyCoupon always runs; with null it
        // clears the current coupon.
        newDiscount?.let {
            DialogUtils.showCouponDialog(
                context,
                it,
                null,
                couponClickListener
            )
        }
        applyCoupon(newDiscount, false)
    }

    override fun setListeners() {
        binding.selectPaymentOption.setOnClickListener(this)
        binding.couponSection.couponCvBg.setOnClickListener(this)

        // Consuming ACTION_DOWN while the checkbox is unselected stops it from toggling. It is
        // selected only after the eligible coupon is applied.
        binding.summary.redeemPointsCheckbox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!binding.summary.redeemPointsCheckbox.isSelected) {
                    if (payEazyData!!.checkoutPointsData != null) {
                        ToastMaker.show(
                            context,
                            "Please select " + payEazyData!!.checkoutPointsData.eligible_coupon_code + " coupon to use your Reward points."
                        )
                    }

                    return@setOnTouchListener true
                }
            }
            false
        }

        // Records the opt-in on the points data and recomputes, which adds or removes the points
        // line.
        binding.summary.redeemPointsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (payEazyData!!.checkoutPointsData != null) {
                payEazyData!!.checkoutPointsData.isPointRedeemptionOpted = isChecked
            }
            updatePayableTotal(false)
        }

        // Computes the first totals; skipRefresh is still set, so the amount does not animate yet.
        updatePayableTotal(false)

        binding.summary.redeemPointsCheckbox.isChecked = false
        binding.summary.redeemPointsCheckbox.isSelected = false
        binding.summary.changePointsText.isSelected = false


        // Fades the toolbar in over the first 5 px of scroll: alpha = scrollY / 5 × 255, kept
        // within 0..255. For example, scrollY 1 gives 51, which is above 50, so the background
        // shows; 0 hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val maxScroll = 5f
            val minAlpha = 0
            val maxAlpha = 255
            val alpha =
                (minAlpha + (scrollY.toFloat() / maxScroll) * (maxAlpha - minAlpha)).toInt()
                    .coerceIn(minAlpha, maxAlpha)
            binding.toolbar.toolbarBackground.setBackgroundDrawable(ColorDrawable(ColorUtils.setAlphaComponent(Color.BLACK, alpha)))
            binding.toolbar.toolbarBackground.visibility = if (alpha > 50) View.VISIBLE else View.GONE
            binding.locationTooltip.visibility = View.GONE
        })

        binding.backButton.setOnClickListener { _ -> requireActivity().onBackPressed() }

        // From here on, refreshes run. The first one draws the points row, the amount animation
        // and the saving text.
        skipRefresh = false
        refreshIfReady()
    }

    override fun getRootView(): View? {
        return null
    }

    companion object {
        /**
         * Arguments are attached only when a bundle is given; without them, initArguments leaves
         * the screen.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): PayEazySummaryFragment {
            val fragment = PayEazySummaryFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Triggers the select-payment-option button.
     */
    fun performApplyClick() {
        binding.selectPaymentOption.performClick()
    }


    /**
     * Sends the same attributes as the drop-off event.
     */
    fun trackPaymentSuccessEvent() {
        trackDropOffEvent()
    }

    /**
     * Reports leaving the summary screen. The amount is added only after a total has been
     * formatted.
     */
    private fun trackDropOffEvent() {
        val attributes = HashMap<String, Any?>()
        attributes["City ID"] = SharedPref.getCityId()
        attributes["Location Name"] = SharedPref.getLocationName()
        attributes["Screen Name"] = "Summary"
        if (StringUtils.isNotEmpty(finalAmountText)) {
            attributes["Amount"] = payEazyData!!.currency + finalAmountText
        }
        if (payEazyData != null) {
            attributes["Restaurant Name"] = payEazyData!!.restaurantName
            attributes["Restaurant Location"] = payEazyData!!.locationName
            attributes["Restaurant ID"] = payEazyData!!.restaurantCode
            val bookingDetail = payEazyData!!.bookingDetail
            if (bookingDetail?.booking_id != null) {
                // The trimmed booking id is converted to Long, which throws for a value that is
                // not numeric.
                attributes["Booking ID"] = bookingDetail.booking_id.trim().toString().toLong()
            }
        }
        TrackingUtils.Builder()
            .withActivity(activity)
            .track(attributes, getString(R.string.event_payeazy_dropoffs))
    }

    fun trackPaymentSuccess(amount: String?, type: String?) {
        val attributes = HashMap<String, Any?>()
        // A null amount is parsed as "0", and a null parse result is sent as 0.0.
        val parsedAmount = StringUtils.amountParser.parse(amount ?: "0")
        attributes["Amount"] = parsedAmount?.toDouble() ?: 0.0
        attributes["Created By"] = "User"
        attributes["Type"] = type
        attributes["City ID"] = SharedPref.getCityId()
        attributes["Location Name"] = SharedPref.getLocationName()
        attributes["Source"] = payEazyData!!.source
        if (activity != null) {
            TrackingUtils.Builder()
                .withActivity(activity)
                .withCurrency(payEazyData?.currency ?: "INR")
                .track(attributes, getString(R.string.event_payment_success))
        }
    }

    /**
     * Animates the big amount toward finalAmountText. For example, with an original of 1000 and a
     * new total of 850, it rolls from the last settled text down to 850; if the total rises above
     * the original, it jumps without animation.
     */
    private fun updateAmountAnimation() {
        if (payableAmountText == null || finalAmountText == null) return

        val currentAmount = payableAmountText!!.toDouble()
        val newAmount = finalAmountText!!.toDouble()

        if (currentAmount < newAmount) {
            binding.amountRollingText.setText(finalAmountText!!, false)
        } else {
            binding.amountRollingText.setText(animatedAmount!!, false)
            binding.amountRollingText.addCharOrder("0123456789")
            binding.amountRollingText.setAnimationDuration(600L)
            binding.amountRollingText.setCharStrategy(NormalAnimationStrategy())
            binding.amountRollingText.setAnimationInterpolator(AccelerateDecelerateInterpolator())

            // The view may be detached by now, because this runs from posted and listener
            // callbacks.
            if (context == null || !isAdded) return
            val targetAmount = finalAmountText ?: return

            binding.amountRollingText.setText(
                StringUtils.formatWithCurrency(targetAmount, payEazyData?.currency), true
            )

            // The listener removes itself on end or cancel, so listeners do not pile up across
            // refreshes.
            binding.amountRollingText.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animatedAmount = targetAmount
                    binding.amountRollingText.removeAnimatorListener(this)

                    // The location hint plays once, after the first finished animation, and only
                    // when the restaurant is more than 1.5 km away.
                    if (tooltipEnabled && distanceKm > 1.5) {
                        showHintAnimation()
                        tooltipEnabled = false
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.amountRollingText.removeAnimatorListener(this)
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

        }
    }

    /**
     * Bounces the tooltip 18 px up and back. Three reverse repeats make four 800 ms passes, about
     * 3.2 s, ending where it started.
     */
    private fun showHintAnimation() {
        binding.locationTooltip.visibility = View.VISIBLE

        // Bounce the tooltip up and down
        val objectAnimator = ObjectAnimator.ofFloat(
            binding.locationTooltip,
            "translationY",
            0f,
            -18f
        )
        objectAnimator.duration = 800
        objectAnimator.repeatCount = 3
        objectAnimator.repeatMode = ValueAnimator.REVERSE
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()

        objectAnimator.start()
    }

    /**
     * Computes every total. For example, a bill of 1000 with deal discount 100 and cover charge 50
     * gives base 850. A 2% convenience fee is round(17.0) = 17, so payableTotal and finalTotal are
     * 867. A 100 coupon makes 767, and 200 points × 0.25 makes 717.
     */
    private fun updatePayableTotal(z: Boolean) {
        if (payEazyData == null) return

        var basePayable = payEazyData!!.payableAmount

        if (payEazyData!!.dealDiscount != null && payEazyData!!.dealDiscount.amount > 0) {
            basePayable -= payEazyData!!.dealDiscount.amount
        }

        if (payEazyData!!.coverChargeData != null && payEazyData!!.coverChargeData.amount > 0) {
            basePayable -= payEazyData!!.coverChargeData.amount
        }

        // payableTotal counts convenience fees even when calculateCharges drops them for a coupon,
        // so coupon maths always see the fee-inclusive base.
        payableTotal = calculateConvenienceFees(basePayable) + basePayable

        val currency = payEazyData!!.currency
        chargesTotal = calculateCharges(basePayable, currency)

        var finalTotal = basePayable + chargesTotal

        // The coupon can never cover the whole bill. With a total of 500 and a coupon of 600,
        // couponAmount becomes 499 and 1 is left to pay; the lowered value stays in the field.
        if (couponAmount >= finalTotal) {
            couponAmount = finalTotal - 1
        }

        finalTotal -= couponAmount


        // Points apply only when the checkbox is checked and the row is visible. The indusind
        // multiplier takes precedence over the eazypoint one, and 0 is used when neither is
        // positive.
        if (binding.summary.redeemPointsCheckbox.isChecked &&
            binding.summary.pointsLayout.visibility == View.VISIBLE
        ) {
            val checkoutPointsData = payEazyData!!.checkoutPointsData
            var indusind_eazypoints_multiplier = 0f
            if (checkoutPointsData.indusind_points_multiplier > 0) {
                indusind_eazypoints_multiplier = checkoutPointsData.indusind_points_multiplier.toFloat()
            } else if (checkoutPointsData.eazypoint_multiplier > 0) {
                indusind_eazypoints_multiplier = checkoutPointsData.eazypoint_multiplier.toFloat()
            }

            var pointsValue = (checkoutPointsData.selectedPoints * indusind_eazypoints_multiplier)
            val currency: String = if (StringUtils.isNotEmpty(payEazyData!!.currency)) {
                payEazyData!!.currency
            }
            else
                ""

            // Points worth more than the total are cut to one below it and the selection is
            // recomputed. For example, a total of 40, multiplier 0.5 and 200 points give a value
            // of 100, which is cut to 39, so 78 points are selected.
            if (pointsValue > finalTotal) {
                pointsValue = finalTotal.toFloat() - (if (finalTotal > 0) 1 else 0).toFloat()
                checkoutPointsData.selectedPoints =
                    (pointsValue * (1 / (if (indusind_eazypoints_multiplier == 0f) 1f else indusind_eazypoints_multiplier))).toInt()
                checkoutPointsData.calculatedApplicablePoints = checkoutPointsData.selectedPoints
                binding.summary.redeemPointsCheckbox.text = getString(
                    R.string.redeem_reward_points,
                    checkoutPointsData.selectedPoints
                )
            } else if (checkoutPointsData.calculatedApplicablePoints == 0) {
                checkoutPointsData.calculatedApplicablePoints =
                    kotlin.math.min(
                        ((finalTotal / indusind_eazypoints_multiplier).toInt()).toDouble(),
                        (checkoutPointsData.indusindpoints_applicable + checkoutPointsData.eazypoints_applicable).toDouble()
                    )
                    .toInt()
            }


            binding.summary.pointsDiscountText.setHTMLText("- " + currency + StringUtils.formatWithCurrency(StringUtils.formatFloat(pointsValue), currency))
            finalTotal -= pointsValue
            binding.summary.pointsDiscountText.visibility = View.VISIBLE
        } else {
            binding.summary.pointsDiscountText.visibility = View.GONE
        }


        if (couponAmount > 0) {
            binding.summary.couponDiscountLayout.visibility = View.VISIBLE
            binding.summary.couponDiscountText.text = HtmlCompat.fromHtml(
                "- " + payEazyData!!.currency + StringUtils.formatWithCurrency(
                    StringUtils.formatAmount(if (couponAmount < 0) 0.0 else couponAmount),
                    payEazyData!!.currency
                ), 0
            )
        } else {
            binding.summary.couponDiscountLayout.visibility = View.GONE
        }

        // The clamp keeps the charged amount at 0 or more whatever the discounts add up to.
        finalAmount = if (finalTotal < 0) 0.0 else finalTotal

        finalAmountText = StringUtils.formatAmount(finalAmount!!)

        binding.summary.totalAmountText.text =
            Html.fromHtml(payEazyData!!.currency + StringUtils.formatWithCurrency(finalAmountText, payEazyData!!.currency))

        val ssb = SpannableStringBuilder()

        // A zero total changes the button to a plain completion label; any other total adds its
        // amount on a second line at 77% size.
        if (finalAmountText == "0") {
            ssb.append("Complete Payment", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else {
            ssb.append("Select Payment Option", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append("\n")
            val currencyAmount =
                "(" + payEazyData!!.currency + StringUtils.formatWithCurrency(
                    finalAmountText, payEazyData!!.currency
                ) + ")"
            val start = ssb.length
            ssb.append(currencyAmount)
            ssb.setSpan(StyleSpan(Typeface.NORMAL), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(RelativeSizeSpan(0.77f), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        // Signed-out users see a login prompt instead of the amount.
        if (SharedPref.isLoggedIn()) {
            binding.selectPaymentOption.setText(
                ssb,
                TextView.BufferType.SPANNABLE
            )
        } else {
            binding.selectPaymentOption.text =
                "Login to continue"
        }

        // Calls refreshIfReady, so every total change also updates the animation and saving text
        // once refreshes are allowed.
        refreshIfReady()
    }

    /**
     * Shows the cover charge as a deduction only when it is positive.
     */
    private fun updateCoverCharge() {
        if (payEazyData!!.coverChargeData != null && payEazyData!!.coverChargeData.amount > 0) {
            val chargeData = payEazyData!!.coverChargeData
            val amount = chargeData.amount
            val sab = binding.summary
            sab.coverChargeDescription.text = chargeData.description
            sab.coverChargeAmount.text = HtmlCompat.fromHtml(
                "- " + chargeData.currency + StringUtils.formatWithCurrency(
                    StringUtils.formatFloat(amount),
                    chargeData.currency
                ), 0
            )
            sab.coverChargeLayout.visibility = View.VISIBLE
        } else {
            binding.summary.coverChargeLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the deal discount row. When the booking has a prime deal and an animation URL, the
     * animation plays behind white text padded 20 dp at the sides and a quarter of that above and
     * below.
     */
    private fun updateDealDiscount() {
        if (payEazyData!!.dealDiscount != null && payEazyData!!.dealDiscount.amount > 0) {
            val chargeData = payEazyData!!.dealDiscount
            val amount = chargeData.amount
            binding.summary.dealDiscountAmount.text = HtmlCompat.fromHtml(
                "- " + chargeData.currency + StringUtils.formatWithCurrency(
                    StringUtils.formatFloat(amount),
                    chargeData.currency
                ), 0
            )

            val hasPrimeDeal =
                payEazyData?.bookingDetail?.has_prime_deal ?: false

            val sab = binding.summary
            val lottiePixels = Dimension.dipToPx(20f, requireContext())

            if (hasPrimeDeal && StringUtils.isNotEmpty(chargeData.animation)) {
                // Load Lottie animation
                if (!sab.dealDiscountAnimation.isAnimating) {
                    sab.dealDiscountAnimation.setFailureListener { error ->
                        AppLog.logDebug(
                            sab.javaClass.simpleName,
                            "Lottie Error: " + error?.message
                        )
                    }
                    sab.dealDiscountAnimation.setAnimationFromUrl(chargeData.animation)
                }
                sab.dealDiscountDescription.setPadding(
                    lottiePixels,
                    lottiePixels / 4,
                    lottiePixels,
                    lottiePixels / 4
                )
                sab.dealDiscountDescription.setTextColor(Color.WHITE)
                sab.dealDiscountAnimation.visibility = View.VISIBLE
            } else {
                // Hide animation
                sab.dealDiscountAnimation.visibility = View.GONE
                sab.dealDiscountDescription.setPadding(0, 0, 0, 0) // reset padding
                sab.dealDiscountDescription.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_07b373,
                        null
                    )
                )
            }

            sab.dealDiscountDescription.text = chargeData.description
            binding.summary.dealDiscountLayout.visibility = View.VISIBLE
        } else {
            binding.summary.dealDiscountLayout.visibility = View.GONE
        }
    }

    /**
     * Sums only the charges coded convenience_fee: flat values as they are, percentages of the
     * given base rounded to whole units. For example, 2.5% of 867 is round(21.675) = 22. No upto
     * cap and no coupon-based removal applies here.
     */
    private fun calculateConvenienceFees(payableTotal: Double): Double {
        val otherCharges = ArrayList<OtherCharges>()

        if (payEazyData!!.checkoutCharges != null) {
            otherCharges.addAll(payEazyData!!.checkoutCharges)
        }

        var totalConvenienceFee = 0.0

        if (otherCharges.size > 0) {
            val filteredList = otherCharges.filter { charges ->
                charges.code.equals("convenience_fee", true)
            }

            for (charges in filteredList) {
                if (charges.type.equals("flat", true)) {
                    // Writes payableAmount on the shared charge objects; calculateCharges, which
                    // runs after this, overwrites it.
                    charges.payableAmount = charges.value.toDouble()
                    totalConvenienceFee += charges.value.toDouble()
                } else if (charges.type.equals("percentage", true)) {
                    val c =
                        Math.round((charges.value.toDouble() / 100.0f) * payableTotal).toDouble()
                    charges.payableAmount = c
                    totalConvenienceFee += c
                }
            }
        }

        return totalConvenienceFee
    }

    /**
     * Sums every checkout charge and rebuilds the charges list. A convenience fee is skipped when
     * the applied coupon removes it, or when there is no coupon and the data removes it without
     * one.
     */
    private fun calculateCharges(payableTotal: Double, currency: String?): Double {
        val otherCharges = ArrayList<OtherCharges>()

        if (payEazyData!!.checkoutCharges != null) {
            otherCharges.addAll(payEazyData!!.checkoutCharges)
        }

        var totalConvenienceFee = 0.0

        if (otherCharges.size > 0) {

            val listToRemove = ArrayList<Int>()
            val recyclerViewList = ArrayList<OtherCharges>()

            for (charges in otherCharges) {
                if (charges.code.equals("convenience_fee", true)) {
                    if (payEazyData!!.dealCoupon != null) {
                        if (payEazyData!!.dealCoupon.remove_convenience_fee) {
                            continue
                        }
                    } else if (payEazyData!!.remove_convenience_fee_without_coupon()) {
                        continue
                    }
                }

                if (charges.type.equals("flat", true)) {
                    charges.payableAmount = charges.value.toDouble()
                    totalConvenienceFee += charges.value.toDouble()
                } else if (charges.type.equals("percentage", true)) {
                    // A non-tax percentage is capped at upto when upto is positive. For example,
                    // 5% of 850 rounds 42.5 up to 43, which becomes 30 with upto 30.
                    var c =
                        Math.round((charges.value.toDouble() / 100.0f) * payableTotal).toDouble()

                    if (!charges.isTax) {
                        if (c > charges.upto && charges.upto > 0) {
                            c = charges.upto.toDouble()
                        }
                    }
                    charges.payableAmount = c
                    totalConvenienceFee += c
                }

                // Only ever set to true here, once a convenience fee is actually counted.
                if (charges.code.equals("convenience_fee", true)) {
                    payEazyData!!.isConvenienceFeeApplied = true
                }

                recyclerViewList.add(charges)
            }

            for (i in listToRemove.indices.reversed()) {
                recyclerViewList.removeAt(listToRemove[i])
            }

            val spacing = Dimension.dipToPx(5F, context)

            if (binding.summary.chargesRecyclerView.itemDecorationCount == 0) {
                binding.summary.chargesRecyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        spacing, LinearLayoutManager.VERTICAL,
                        true, true, 0, 0
                    )
                )
            }

            binding.summary.chargesRecyclerView.isNestedScrollingEnabled = false
            binding.summary.chargesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is set on each recompute, so the list shows the payableAmount values
            // just written. Tapping a charge opens its tooltip.
            binding.summary.chargesRecyclerView.adapter = OtherChargesAdapter(
                recyclerViewList, currency,
                object : OtherChargesAdapter.OnChargeClickListener {
                    override fun onChargeClick(view: View, otherCharges: OtherCharges) {
                        showChargesTooltip(view, otherCharges)
                    }
                })

            if (recyclerViewList.size > 0) {
                binding.summary.chargesRecyclerView.visibility = View.VISIBLE
            } else {
                binding.summary.chargesRecyclerView.visibility = View.GONE
            }
        } else {
            binding.summary.chargesRecyclerView.visibility = View.GONE
        }

        return totalConvenienceFee
    }

    /**
     * Runs the three view updates that depend on both formatted amounts, unless a coupon dialog is
     * holding them back.
     */
    private fun refreshIfReady() {
        if (skipRefresh) {
            return
        }
        updatePointsRow()
        updateAmountAnimation()
        updateSavingText()
    }

    /**
     * When the new total is lower, the original amount appears and shrinks away and confetti
     * plays. When the total is equal or higher, the amount is centred and the confetti is hidden.
     */
    private fun updatePointsRow() {
        if (payableAmountText == null || finalAmountText == null) return

        val params = binding.amountLayout.layoutParams as ConstraintLayout.LayoutParams

        if (finalAmountText!!.toDouble() >= payableAmountText!!.toDouble()) {
            binding.originalAmountText.visibility = View.GONE
            params.horizontalBias = 0.5f
            binding.amountLayout.layoutParams = params
            setConfettiVisible(false)
            return
        } else {
            setConfettiVisible(true)
        }

        // A visible original amount has already been animated, so it is not moved again.
        if (binding.originalAmountText.visibility == View.VISIBLE) return

        params.horizontalBias = 0f
        binding.amountLayout.layoutParams = params

        binding.originalAmountText.text = Html.fromHtml(StringUtils.formatWithCurrency(payEazyData!!.currency + payableAmountText!!, payEazyData?.currency ?: ""))
        binding.originalAmountText.visibility = View.VISIBLE
        binding.originalAmountText.translationY = 0f
        binding.originalAmountText.scaleX = 1f
        binding.originalAmountText.scaleY = 1f
        binding.originalAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // Posted so the positions and heights are measured before the distance is worked out.
        binding.originalAmountText.post { animateCheckoutTotal() }
    }

    /**
     * Without a confetti URL the animation stays hidden. An already loaded animation is replayed;
     * otherwise it is loaded with repeatCount 2, which plays it three times.
     */
    private fun setConfettiVisible(isVisible: Boolean) {
        val confettiUrl = payEazyData?.confetti_animation

        if (StringUtils.isEmpty(confettiUrl)) {
            // Hide lottie and exit
            binding.confettiAnimation.visibility = View.GONE
            return
        }

        if (isVisible) {
            if (!binding.confettiAnimation.isAnimating) {
                binding.confettiAnimation.setFailureListener { error ->
                    AppLog.logDebug(
                        javaClass.simpleName,
                        "Lottie Error: " + error?.message
                    )
                }

                if (binding.confettiAnimation.drawable != null) {
                    binding.confettiAnimation.playAnimation()
                } else {
                    binding.confettiAnimation.repeatCount = 2
                    binding.confettiAnimation.setAnimationFromUrl(confettiUrl)
                }
            }
            binding.confettiAnimation.visibility = View.VISIBLE
        } else {
            binding.confettiAnimation.visibility = View.GONE
        }
    }

    /**
     * Moves the original amount's top to the vertical centre of the amount layout and halves its
     * size in 100 ms. For example, y 300 against a layout at 200 with height 80 gives a centre of
     * 240, so it moves up 60.
     */
    private fun animateCheckoutTotal() {
        val amountY = binding.originalAmountText.y
        val centerY = binding.amountLayout.y + binding.amountLayout.height / 2

        val distance = amountY - centerY

        // Animate translation
        val startY = 0f
        val endY = -distance // move up by the calculated distance
        val animatorY = ObjectAnimator.ofFloat(binding.originalAmountText, "translationY", startY, endY)
        animatorY.setDuration(100)
        animatorY.interpolator = AccelerateDecelerateInterpolator()

        // Scale animation to center
        val startScale = 1f
        val endScale = 0.5f
        val animatorScaleX = ObjectAnimator.ofFloat(binding.originalAmountText, "scaleX", startScale, endScale)
        animatorScaleX.setDuration(100)
        animatorScaleX.interpolator = AccelerateDecelerateInterpolator()

        val animatorScaleY = ObjectAnimator.ofFloat(binding.originalAmountText, "scaleY", startScale, endScale)
        animatorScaleY.setDuration(100)
        animatorScaleY.interpolator = AccelerateDecelerateInterpolator()

        val set = AnimatorSet()
        set.playTogether(animatorY, animatorScaleX, animatorScaleY)
        set.addListener(StrikeThroughAnimatorListener())

        set.start()
    }

    /**
     * Tracks success, opens the passbook screen with the payment-flow flag and finishes the
     * current activity.
     */
    private fun finishPaymentFlow() {
        trackPaymentSuccess(finalAmountText, KeyConstants.PaymentType.PAYEAZY.paymentType)

        val bundle = Bundle()
        bundle.putInt("Is Payment Flow", 1)
        attachFragment(bundle, GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT)
        requireActivity().finish()
    }

    private inner class StrikeThroughAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Saving is original − (final + cover charge) + charges, with each part truncated to an int.
     * For example, 1000 − (717 + 50) + 17 = 250, which is the deal discount, coupon and points
     * together.
     */
    private fun updateSavingText() {
        if (payableAmountText == null || finalAmountText == null) return
        val payableAmount = payableAmountText!!.toDouble().toInt()
        val finalAmountValue = finalAmountText!!.toDouble().toInt()
        val coverCharge = payEazyData?.coverChargeData?.amount ?: 0f
        val coverChargeAmount =
            if (coverCharge > 0f) payEazyData!!.coverChargeData!!.amount.toInt() else 0
        val paidAmount = finalAmountValue + coverChargeAmount
        val savingAmount = payableAmount - paidAmount + chargesTotal.toInt()
        val isSaving = paidAmount != payableAmount && savingAmount > 0
        if (isSaving) {
            binding.savingText.visibility = View.VISIBLE
            binding.savingText.text = getString(
                R.string.payeazy_saving_text,
                (payEazyData?.currency ?: "") + StringUtils.formatWithCurrency(
                    StringUtils.formatAmount(savingAmount.toDouble()),
                    payEazyData?.currency
                )
            )
        } else {
            binding.savingText.visibility = View.GONE
        }
    }

    private fun applyCoupon(coupon: Coupon?, includeAutoApplied: Boolean) {
        // Coupons are applied only when the booking allows them; anything else falls through to
        // the clearing branch.
        if (coupon != null && payEazyData!!.bookingDetail != null && payEazyData!!.bookingDetail!!.coupon_usage) {
            // The eligible coupon turns on points on a later pass. Checking the box there fires
            // its listener, which recomputes the total with the points taken off.
            if (coupon.couponCode.equals(payEazyData?.checkoutPointsData?.eligible_coupon_code, true)) {
                binding.summary.redeemPointsCheckbox.post {
                    val totalPoints =
                        payEazyData!!.checkoutPointsData.indusindpoints_applicable + payEazyData!!.checkoutPointsData.eazypoints_applicable
                    payEazyData!!.checkoutPointsData.calculatedApplicablePoints = totalPoints
                    payEazyData!!.checkoutPointsData.selectedPoints = totalPoints
                    binding.summary.redeemPointsCheckbox.isChecked = true
                    binding.summary.redeemPointsCheckbox.isSelected = true
                    binding.summary.changePointsText.isSelected = true
                    binding.summary.pointsLabelText.text = getString(R.string.zenvovio_discount_label)
                }
            }
            else
            {
                binding.summary.redeemPointsCheckbox.isChecked = false
                binding.summary.redeemPointsCheckbox.isSelected = false
                binding.summary.changePointsText.isSelected = false
                binding.summary.pointsLabelText.text = getString(R.string.promocode_used)
                if (payEazyData!!.checkoutPointsData != null) {
                    payEazyData!!.checkoutPointsData.calculatedApplicablePoints = 0
                    payEazyData!!.checkoutPointsData.selectedPoints = 0
                }
            }

            val current = coupon.savingAmount.toDouble()
            val sb = StringBuilder().append(coupon.couponCode)

            binding.couponSection.noCouponLayout.visibility = View.GONE
            binding.couponHeaderText.text = getString(R.string.offers_for_you)

            // An auto-applied coupon hides only the RecyclerView, so the header stays; a manual
            // one hides the whole list layout.
            if (includeAutoApplied) binding.couponRecyclerView.visibility = View.GONE
            else binding.couponListLayout.visibility = View.GONE



            val bindingApplied = binding.couponApplied

            bindingApplied.root.visibility = View.VISIBLE
            context?.let { binding.viewCouponBtn.setTextColor((ContextCompat.getColor(it, R.color.gray_shade_555555))) }
            bindingApplied.couponAppliedTitle.text =
                getString(R.string.coupon_applied_txt, coupon.couponCode)

            val savingText = buildSavingSpan(coupon.currency, coupon.savingAmount)
            if (savingText != null && StringUtils.isNotEmpty(savingText.toString())) {
                bindingApplied.couponSavingText.text = savingText
                TypefacedTextView.setIconAtStart(
                    bindingApplied.couponSavingText,
                    R.drawable.party_popper
                )
                bindingApplied.couponSavingText.visibility = View.VISIBLE
            } else {
                bindingApplied.couponSavingText.visibility = View.GONE
            }

            // The card-usage row shows only for the auto-applied best coupon.
            if (includeAutoApplied) {
                bindingApplied.cardUseLayout.visibility = View.VISIBLE
                bindingApplied.cardUseText.text =
                    getString(R.string.card_use_txt, couponViewModel.getCardUsageText(coupon))
            } else {
                bindingApplied.cardUseLayout.visibility = View.GONE
            }

            // Set coupon and recompute totals
            payEazyData!!.dealCoupon = coupon
            payEazyData!!.dealCouponCode = sb.toString()
            // A positive saving becomes the coupon value, and refreshes are held until a dialog
            // button or the caller clears skipRefresh. A coupon with no saving counts as 0.
            if (current > 0) {
                couponAmount = current
                val formatted =
                    "- " + payEazyData!!.currency + StringUtils.formatWithCurrency(
                        StringUtils.formatAmount(current), payEazyData!!.currency)
                binding.summary.couponDiscountText.text = HtmlCompat.fromHtml(formatted, 0)
                binding.summary.couponDiscountLayout.visibility = View.VISIBLE
                skipRefresh = true
            } else {
                couponAmount = 0.0
            }
            updatePayableTotal(false)
            return
        }
        // No valid coupon
        payEazyData!!.dealCoupon = null
        payEazyData!!.dealCouponCode = null
        binding.summary.redeemPointsCheckbox.isChecked = false
        binding.summary.redeemPointsCheckbox.isSelected = false
        binding.summary.changePointsText.isSelected = false
        binding.summary.pointsLabelText.text = getString(R.string.promocode_used)
        if (payEazyData!!.checkoutPointsData != null) {
            payEazyData!!.checkoutPointsData.calculatedApplicablePoints = 0
            payEazyData!!.checkoutPointsData.selectedPoints = 0
        }
    }

    private fun setCouponLoading(isLoading: Boolean) {
        binding.couponSection.couponLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Counts the coupons unlocked at the current payableTotal and hides the line when none are.
     * The part from the first appearance of the count to the end of the text is coloured, bold and
     * underlined.
     */
    private fun showUnlockedOffers() {
        if (context == null || !isAdded || activity == null || requireActivity().isFinishing) return
        val sORAmount = couponResponse?.data?.let { data ->
            couponViewModel.countUnlockedCoupons(data, payableTotal)
        } ?: 0
        if (sORAmount == 0) {
            binding.couponSection.unlockedOffersText.visibility = View.GONE
            return
        } else {
            binding.couponSection.unlockedOffersText.visibility = View.VISIBLE
        }
        val string = getString(R.string.unlocked_offers_subtext, sORAmount)
        val spannable = SpannableString(string)
        val start = spannable.toString().indexOf(sORAmount.toString(), 0, false)
        val end = spannable.toString().length
        val color = ContextCompat.getColor(requireContext(), R.color.green_shade_07b373)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        spannable.setSpan(
            TypefacedSpan(typeface),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.couponSection.unlockedOffersText.text = spannable
        setCouponLoading(false)
    }

    /** Sets the count of unlocked coupons in the coupon list item template */
    private fun showUnlockedCount(count: Int?) {
        // Skips the update once the fragment is detached or the activity is finishing, because the
        // steps below need a context.
        if (context == null || !isAdded || activity == null || requireActivity().isFinishing) return
        if (count == 0) {
            binding.couponSection.unlockedOffersText.visibility = View.GONE
            return
        }
        binding.couponSection.unlockedOffersText.visibility = View.VISIBLE
        val spannable = SpannableString(getString(R.string.unlocked_offers_subtext, count))
        // A null count is looked up as "0" when finding where the highlight starts.
        val start = spannable.toString().indexOf((count ?: 0).toString(), 0, false)
        val end = spannable.toString().length
        val color = ContextCompat.getColor(requireContext(), R.color.green_shade_07b373)
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        spannable.setSpan(
            TypefacedSpan(typeface),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.couponSection.unlockedOffersText.text = spannable
    }

    /**
     * Returns null for a missing or zero amount or a detached fragment. The highlight runs from
     * the first occurrence of the currency to the end of the formatted amount.
     */
    private fun buildSavingSpan(currency: String?, amount: Int?): SpannableString? {
        if (context == null || !isAdded || activity == null || requireActivity().isFinishing || amount == null || amount == 0) {
            return null
        }

        val formatted =
            StringUtils.formatWithCurrency(amount.toString(), currency)

        val fullText =
            getString(R.string.save_applied_coupon_txt, currency ?: "", formatted)

        val spannable = SpannableString(fullText)

        val amountStart =
            fullText.indexOf(currency ?: "", 0, false)
        val amountEnd =
            fullText.indexOf(formatted, amountStart, false) + formatted.length

        // Color
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green_shade_07b373
                )
            ),
            amountStart,
            amountEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Bold (Roboto)
        spannable.setSpan(
            TypefacedSpan(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.roboto_bold
                )
            ),
            amountStart,
            amountEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    /**
     * Keeps the tooltip hidden; updateAmountAnimation shows it later. Distances above 1.5 up to
     * 100 km show the value, above 100 show a fixed text, and 1.5 or less leave the text as it is.
     */
    private fun showLocationInfo() {
        binding.locationTooltip.visibility = View.GONE
        binding.locationTooltip.setOnClickListener {
            binding.locationTooltip.visibility = View.GONE
        }
        binding.locationTooltip.setPositionOfTooltip(0.5f)
        distanceKm = bookNowViewModel?.getDistance(payEazyData) ?: 0.0
        if (distanceKm > 1.5 && distanceKm <= 100.0) {
            binding.locationInfoText.text = getString(R.string.location_info, distanceKm.toString())
        } else if (distanceKm > 100.0) {
            binding.locationInfoText.text = getString(R.string.location_info_100km)
        }
    }


    private fun showChargesTooltip(anchorView: View, charges: OtherCharges) {
        // A second tap while the tooltip is up only resets the state
        if (tooltipWindow != null && tooltipShowing) {
            tooltipShowing = false
            return
        }

        val popupView = TooltipBinding.inflate(LayoutInflater.from(context), null, false)
        // The popup takes 60% of the screen width; its text wraps within that width less the side
        // margins.
        val popupWidth = DeviceUtils.getDisplayMetrics().widthPixels * 0.6f

        tooltipWindow = PopupWindow(
            popupView.root,
            popupWidth.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tooltipWindow!!.elevation = 20f
        tooltipWindow!!.isOutsideTouchable = true
        tooltipWindow!!.isFocusable = false
        tooltipWindow!!.isTouchable = true

        popupView.tooltipTitleView.text = charges.popup_tooltip.title
        popupView.tooltipTextView.text = charges.popup_tooltip.text
        popupView.closeButton.setOnClickListener {
            tooltipWindow!!.dismiss()
            tooltipShowing = false
        }

        // Estimate the popup height from the wrapped line count so it opens above the anchor
        val textParams = popupView.tooltipTextView.layoutParams as ConstraintLayout.LayoutParams
        val lines = StringUtils.splitIntoLines(
            popupView.tooltipTextView,
            charges.popup_tooltip.text,
            (popupWidth - textParams.marginStart * 2).toInt()
        )
        val closeParams = popupView.closeButton.layoutParams as ConstraintLayout.LayoutParams
        val arrowParams = popupView.arrowUp.layoutParams as ConstraintLayout.LayoutParams
        // Height is each wrapped line's text size plus line height, plus the taller of the title
        // line and the close button, plus margins, padding and the arrow margin.
        val popupHeight = ((popupView.tooltipTextView.textSize + popupView.tooltipTextView.lineHeight) * lines.size
                + Math.max(popupView.tooltipTitleView.lineHeight.toDouble(), popupView.closeButton.height.toDouble())
                + closeParams.topMargin
                + (popupView.tooltipTitleView.parent as ConstraintLayout).paddingBottom
                + arrowParams.topMargin).toFloat()

        // A drop-down opens below the anchor, so a negative offset equal to the estimated height
        // moves it above; it is shifted right by a third of the anchor width.
        tooltipWindow!!.showAsDropDown(anchorView, anchorView.width / 3, -popupHeight.toInt())

        tooltipShowing = true
        // After a dismiss, including an outside touch on the anchor, the flag stays true briefly.
        // The tap that dismissed the popup then only resets the flag instead of reopening it.
        tooltipWindow!!.setOnDismissListener { scheduleTooltipReset() }
    }

    /**
     * Clears the flag 300 ms later on the current thread's looper.
     */
    private fun scheduleTooltipReset() {
        Handler().postDelayed(
            { tooltipShowing = false }, 300
        )
    }

}
