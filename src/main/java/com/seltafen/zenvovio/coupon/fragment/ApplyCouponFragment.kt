/*
 * Shows the coupons available for a checkout (PayEazy, booking, prime or event) and lets the user
 * search them, narrow them by payment tab, bank and card, or type a code, then returns the chosen
 * coupon to the host activity. initViewModel copies the checkout data from the arguments into an
 * activity-scoped ApplyCouponViewModel. It then takes the coupon response from the arguments or
 * from the app-level LiveData, and populateCoupons wires the lists, inputs and listeners. A typed
 * code goes through applyCoupon and its reply arrives in onChanged. Taps in the list and results
 * posted under "data" end in finishWithCoupon, which sets RESULT_OK and leaves. Tracking events
 * are sent for visits, tabs, filters, search and CTA taps, mostly only for PayEazy or QSR
 * bookings.
 */
package com.seltafen.zenvovio.coupon.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.ZenvoVioViewModel
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.coupon.adapter.BankFilterAdapter
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter
import com.seltafen.zenvovio.coupon.adapter.FilterAdapter
import com.seltafen.zenvovio.coupon.adapter.HintAdapter
import com.seltafen.zenvovio.coupon.adapter.SubFilterAdapter
import com.seltafen.zenvovio.coupon.bottomsheet.CheckOfferBottomSheet
import com.seltafen.zenvovio.coupon.bottomsheet.CouponCodeBottomSheet
import com.seltafen.zenvovio.coupon.bottomsheet.CouponDetailBottomSheet
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.model.Filter
import com.seltafen.zenvovio.coupon.model.SubFilter
import com.seltafen.zenvovio.coupon.response.CouponResponse as CouponListResponse
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.CouponResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CenterDistanceCalculator
import kotlin.jvm.internal.Ref
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ContentSearchBinding
import java.util.Locale
import kotlin.math.floor

/**
 * Implementing Observer lets the apply-coupon LiveData in applyCoupon be observed with this
 * directly. onChanged acts only on com.seltafen.zenvovio.response.CouponResponse, which is a
 * different type from the aliased CouponListResponse used for the coupon list.
 */
class ApplyCouponFragment : BaseFragment(), Observer<Any?> {

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before inflation throws.
     */
    private lateinit var mBinding: ContentSearchBinding

    private lateinit var filterHintAdapter: HintAdapter
    /**
     * The tab, coupon, sub-filter and bank adapters stay null until their setup methods run.
     * setupFilters replaces the bank and sub-filter adapters on every call.
     */
    private var tabAdapter: FilterAdapter? = null
    private var couponListAdapter: CouponAdapter? = null
    private var subFilterAdapter: SubFilterAdapter? = null
    private var bankFilterAdapter: BankFilterAdapter? = null

    /**
     * The full coupon response that tabs, search and refresh work from. It comes from the
     * arguments or the app LiveData, and onDestroy clears it.
     */
    private var couponResponse: CouponResponseData? = null
    /**
     * Created on the first apply attempt and reused afterwards. onChanged dismisses it on every
     * reply.
     */
    private var progressDialog: Dialog? = null

    /**
     * Assigned only in setupTabs, where it starts as "All". buildTabParams and the tab, CTA and
     * filter tracking read it, so those paths require setupTabs to have run.
     */
    private lateinit var selectedTab: String
    /**
     * The lowercased name of the selected sub-filter, set by SubFilterSelectListener. A null value
     * means no card is chosen.
     */
    private var cardName: String? = null
    /**
     * Raw text of couponInput, updated on every change. When it is non-empty, coupon taps also
     * send a search-entered event.
     */
    private var searchText: String = ""
    /**
     * Lowercased bank filter names from the latest bank selection. Each selection clears the list
     * before filling it again.
     */
    private var selectedFilterNames = arrayListOf<String>()

    /**
     * applyCoupon splits typed input on this pattern, so "SAVE10, BANK5" becomes two codes;
     * "SAVE10,BANK5" stays one.
     */
    private val separator = ", "
    /**
     * Rotated by autoScrollHints. Its size decides when the hint list has reached its last row and
     * should scroll back.
     */
    private val filterHints =
        listOf("'Card's first 8 digits'", "'Card Name'", "'Bank Name'", "'Axis Magnus'", "'Offer Code'", "'UPI'")

    /**
     * Built by buildCouponList on a background executor and replaced wholesale on the main
     * thread. The detail and card-check sheets receive it as their "coupon_listing" argument.
     */
    private var couponListing = arrayListOf<Coupon>()
    /**
     * Main-looper handler that carries buildCouponList's result and the hint-scroll loop.
     * onDestroy removes everything posted on it.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Scoped to the host activity, so its checkout fields outlive this fragment's view and are
     * shared with anything else using the same activity provider.
     */
    private val viewModel by lazy { createViewModel() }
    private lateinit var app: ZenvoVio
    private lateinit var zenvoVioViewModel: ZenvoVioViewModel
    /**
     * restaurantDiscount, finalPrice and amountEntered come from the arguments and feed
     * eligibility checks and every analytics map. A null finalPrice or amountEntered is sent as
     * 0.0 where a number is needed.
     */
    private var restaurantDiscount: Double = 0.0
    private var finalPrice: Double? = 0.0
    private var amountEntered: Double? = 0.0

    /**
     * Any fragment result posted under "data" on the activity's fragment manager reaches
     * onCouponResult. Delivery happens only while this fragment is at least STARTED.
     */
    override fun initUi() {
        activity?.supportFragmentManager?.setFragmentResultListener("data", this) { key, bundle ->
            onCouponResult(key, bundle)
        }
    }

    /**
     * Finishes with the coupon from the result bundle and marks it as manually entered. It merges
     * any "event_map" analytics into the applied-coupon params. If the coupon is missing,
     * finishWithCoupon only logs.
     */
    private fun onCouponResult(key: String, bundle: Bundle) {
        val coupon = bundle.getSerializable("new_coupon_data") as? Coupon
        val paramsCreate = linkedMapOf<String, Any>()
        if (bundle.containsKey("event_map")) {
            @Suppress("UNCHECKED_CAST")
            paramsCreate.putAll(bundle.getSerializable("event_map") as LinkedHashMap<String, Any>)
        }
        val paramsSend = linkedMapOf<String, Any>().apply {
            putAll(
                viewModel.buildCouponAppliedAnalytics(
                    screenName, finalPrice,
                    restaurantDiscount, amountEntered ?: 0.0, coupon, paramsCreate
                )
            )
            // Tab and filter params are added only when "haveCoupon" is absent or false.
            if (!bundle.containsKey("haveCoupon") || !bundle.getBoolean("haveCoupon")) {
                // buildTabParams is evaluated twice: once for the emptiness check and once for the
                // values that are put.
                if (viewModel.buildTabParams(selectedTab, selectedFilterNames, cardName)
                        .isNotEmpty()
                ) {
                    putAll(viewModel.buildTabParams(selectedTab, selectedFilterNames, cardName))
                }
            }
        }
        finishWithCoupon(coupon, true, paramsSend)
    }


    /**
     * A no-op, so a retry request from the base class does nothing here.
     */
    override fun retry() {}

    fun showActivityLoader(shouldShow: Boolean) {
        mBinding.progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the shared toolbar because this screen draws its own header with iconImage as
        // back.
        getToolbarHelper().hideToolbar()
        mBinding = DataBindingUtil.inflate(inflater, R.layout.apply_coupon_fragment, container, false)
        return mBinding.root
    }

    /**
     * Removing every callback and message on handler stops the hint loop and any pending
     * couponListing swap before the fragment goes away.
     */
    override fun onDestroy() {
        couponResponse = null
        couponListing.clear()
        handler.removeCallbacksAndMessages(null)
        ZenvoVio.setClarityUserTags(null)
        super.onDestroy()
    }

    override fun initListeners() {}
    override fun initToolbar() {}

    /**
     * Returns the root container for the base fragment to use as its content view.
     */
    override fun getContentView(): View = mBinding.parent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "isDarkTheme" argument is stored as isAutoApplyEnabled. That flag then selects the
        // dark palette in styleDarkTheme, the adapters, showError and showSubFilters.
        viewModel.isAutoApplyEnabled = arguments?.getBoolean("isDarkTheme") == true
        activity?.let {
            // The two branches differ only in bar colour and in the flag passed to
            // setLightStatusBarIcons.
            if (viewModel.isAutoApplyEnabled) {
                val bgColor = ContextCompat.getColor(it, R.color.gray_shade_111111)
                AppUtility.setSystemBarColors(requireActivity().window, bgColor, true)
                AppUtility.setLightStatusBarIcons(requireActivity().window, view, false)
            } else {
                val bgColor = ContextCompat.getColor(it, R.color.white)
                AppUtility.setSystemBarColors(requireActivity().window, bgColor, true)
                AppUtility.setLightStatusBarIcons(requireActivity().window, view, true)
            }
        }
    }

    override fun initViewModel() {
        // styleDarkTheme reads isAutoApplyEnabled, which onViewCreated sets. If the flag is still
        // false at this point, the call returns without restyling.
        styleDarkTheme(viewModel.isAutoApplyEnabled)
        app = activity?.application as ZenvoVio
        zenvoVioViewModel = app.viewModel
        // The loader stays visible until populateCoupons runs, which can be after the app LiveData
        // emits.
        showActivityLoader(true)
        val args = arguments
        // getSerializable returns null for a missing key, so finalPrice and amountEntered can end
        // up null.
        finalPrice = args?.getSerializable("Payeazy Final Price") as Double?
        amountEntered = args?.getSerializable("amount_entered") as Double?
        restaurantDiscount = args?.getDouble("restaurant_discount") as Double
        // Each checkout type is cast with as?, so any of them may be null. Which one is non-null
        // chooses the apply route, the screen name and the tracking events.
        viewModel.payEazyData = args?.getSerializable("Payeazy Data") as? PayEazyData
        viewModel.bookingSelectedData = args?.getSerializable("bookingDetails") as? BookingSelectedData
        viewModel.primeSelectedData = args?.getSerializable("selected_prime_data") as? PrimeSelectedData
        viewModel.eventCheckoutData = args?.getSerializable("event_data") as? EventCheckoutData
        couponResponse = args?.getSerializable("coupon_data") as? CouponResponseData
        // Three sources for the list. A response in the arguments is shown at once. Otherwise the
        // app LiveData drives populateCoupons on each emission. With neither, the screen is
        // populated with no data and shows the empty state.
        if (couponResponse != null) {
            populateCoupons()
        } else {
            val liveData = zenvoVioViewModel.getLiveData()
            if (liveData != null) {
                // Tied to the view lifecycle. Every emission runs populateCoupons again, which
                // rebuilds adapters and re-attaches listeners.
                liveData.observe(viewLifecycleOwner) { response ->
                    handleCouponsResponse(response as? CouponListResponse)
                }
            } else {
                populateCoupons()
            }
        }
    }

    /**
     * Maps each coupon to a copy with a whole-number value. Cashback coupons get floorAmount and
     * the rest get floorDiscount, both floor(calculated amount). If the view model computes 152.7
     * for an event amount, the coupon gets 152. Without eventCheckoutData or a discount the value
     * is floor(0.0) = 0. A null response leaves couponResponse as it was.
     */
    private fun handleCouponsResponse(response: CouponListResponse?) {
        if (response != null) {
            couponResponse = response.data?.let { data ->
                data.copy(data = data.data?.map { item ->
                    val finalPriceValue =
                        viewModel.eventCheckoutData?.amountForCouponCalc?.let { amt ->
                            item.discount?.let { discount ->
                                viewModel.calculateDiscountAmount(
                                    amt, discount
                                )
                            }
                        }
                    // The match is a case-insensitive substring check, so a type such as "Instant
                    // Cashback" also counts as cashback.
                    if (item.discount?.type?.lowercase(Locale.ROOT)?.contains("cashback") == true) {
                        item.copy(
                            isCashback = true,
                            floorAmount = floor(finalPriceValue ?: 0.0).toInt()
                        )
                    } else
                        item.copy(
                            isCashback = false,
                            floorDiscount = floor(finalPriceValue ?: 0.0).toInt()
                        )
                } ?: emptyList())
            }
            populateCoupons()
        } else {
            populateCoupons()
        }
    }

    /**
     * The order matters. setupCouponList creates couponListAdapter before setupCoupons fills it
     * through updateCouponList, and setupCoupons also builds the tabs and filters that depend on
     * couponResponse.
     */
    private fun populateCoupons() {
        showActivityLoader(false)
        val data = couponResponse?.data
        if (data != null) {
            // couponListing is built on the disk executor and swapped in later. A detail or
            // card-check sheet opened right away may receive the previous list, which is empty at
            // first.
            app.appExecuters.diskIO().execute {
                buildCouponList(data)
            }
            // With five or fewer coupons the manual-entry section is shown and the tab and bank
            // rows are hidden. Zero coupons also shows the empty message and price rows.
            if (data.size <= 5) showFilterSections(data.size)
        } else {
            showFilterSections(0)
        }
        setupHintList()
        setupSearchInput()
        setupCouponList()
        setupClickListeners()
        setupCoupons()
    }

    /**
     * Recommended coupons come first, then applicable ones. The view model's prepare calls run on
     * the executor thread. Posting to handler means couponListing is only ever replaced on the
     * main thread, where the click handlers read it.
     */
    private fun buildCouponList(data: List<Coupon>) {
        val list = ArrayList<Coupon>()
        list.addAll(viewModel.prepareRecommendedCoupons(data, data.size, finalPrice))
        list.addAll(viewModel.prepareApplicableCoupons(data, finalPrice))
        handler.post { couponListing = list }
    }

    /**
     * A null count is treated as non-zero. The apply button, the Done key and the error-clearing
     * watcher on searchInput are attached only through this method.
     */
    private fun showFilterSections(count: Int?) {
        mBinding.apply {
            searchInputLayout.visibility = View.VISIBLE
            couponApplyText.visibility = View.VISIBLE
            if (count != null && count == 0) {
                couponInput.visibility = View.VISIBLE
                noCouponText.visibility = View.VISIBLE
                priceText.visibility = View.VISIBLE
                totalText.visibility = View.VISIBLE
            }
            footerLayout.visibility = View.GONE
            itemsList.visibility = View.GONE
            offersList.visibility = View.GONE
            subtitleText.visibility = View.GONE
        }
        mBinding.couponApplyText.setOnClickListener { applyCoupon(mBinding.searchInput.text.toString().trim()) }
        mBinding.totalText.setOnClickListener { activity?.onBackPressed() }
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error shown for the previous code.
                s ?: return
                showError(false, "")
            }
        })
        // Done goes through the same path as tapping the apply text.
        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.couponApplyText.performClick()
                true
            } else {
                false
            }
        }
    }

    /**
     * Codes of two characters or fewer are rejected locally. "AB" shows the invalid-coupon error,
     * while "ABC" is sent. The dialog is created once and shown again only if it is not already
     * visible.
     */
    private fun applyCoupon(couponName: String) {
        if (couponName.length > 2) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.showProgressDialog(context, "Please wait...")
                progressDialog!!.show()
            } else if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
            // The first non-null checkout context wins, in this order: booking, event, prime,
            // PayEazy. Each reply is delivered to onChanged while this fragment's view lives.
            if (viewModel.bookingSelectedData != null) {
                // The booking route sends the selected deal id and the pax count as text along
                // with the booking data.
                viewModel.getApplyDiscountCouponResponse(
                    couponName.split(separator.toRegex()).toTypedArray(),
                    viewModel.bookingSelectedData!!.selectedDealNew?.id.toString(),
                    "" + viewModel.bookingSelectedData!!.pax,
                    viewModel.bookingSelectedData!!
                ).observe(viewLifecycleOwner, this)
            } else if (viewModel.eventCheckoutData != null) {
                // The event route sends only the codes and the event checkout data.
                viewModel.getEventCouponResponse(
                    couponName.split(separator.toRegex()).toTypedArray(),
                    viewModel.eventCheckoutData!!
                ).observe(viewLifecycleOwner, this)
            } else if (viewModel.primeSelectedData != null) {
                // The prime route sends the plan id as text.
                viewModel.getApplyDiscountCouponResponse(
                    couponName.split(separator.toRegex()).toTypedArray(),
                    "" + viewModel.primeSelectedData!!.primePlanModel?.plan_id
                ).observe(viewLifecycleOwner, this)
            } else if (viewModel.payEazyData != null) {
                viewModel.getPayEazyCouponResponse(
                    couponName.split(separator.toRegex()).toTypedArray(),
                    viewModel.payEazyData!!
                ).observe(viewLifecycleOwner, this)
            } else {
                // With no checkout context no request is made, and the dialog just shown is
                // dismissed.
                progressDialog!!.dismiss()
            }
        } else {
            val string = getString(R.string.invalid_coupon)
            showError(true, string)
        }
    }

    /**
     * The hint list starts its auto-scroll loop as soon as it is attached.
     */
    private fun setupHintList() {
        val hintLayoutManager = LinearLayoutManager(context)
        mBinding.historyList.layoutManager = hintLayoutManager
        filterHintAdapter = HintAdapter(filterHints, viewModel.isAutoApplyEnabled)
        mBinding.historyList.adapter = filterHintAdapter
        autoScrollHints(hintLayoutManager)
        // Returning true consumes every touch on the hints, so they move only through
        // autoScrollHints. The parent is still allowed to intercept.
        mBinding.historyList.setOnTouchListener { _, _ ->
            mBinding.parent.requestDisallowInterceptTouchEvent(false)
            true
        }
    }

    /**
     * couponInput is the search field, which is separate from searchInput used for manual codes.
     */
    private fun setupSearchInput() {
        // Only losing focus with empty text restores the hints and hides the keyboard. Text that
        // remains keeps the search view.
        mBinding.couponInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (mBinding.couponInput.text.toString().isEmpty()) {
                    mBinding.contentGroup.visibility = View.VISIBLE
                    mBinding.historyList.animate().alpha(1f).setDuration(300L).start()
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mBinding.couponInput.windowToken, 0)
                }
            }
        }
        mBinding.couponInput.setOnEditorActionListener { v, actionId, event ->
            val match = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            if (match) {
                val query = mBinding.couponInput.text.toString().trim()
                if (query.isNotEmpty()) {
                    mBinding.contentGroup.visibility = View.GONE
                    mBinding.clearImage.visibility = View.VISIBLE
                }
            }
            match
        }
        mBinding.couponInput.addTextChangedListener(object : TextWatcher {

            // Hides hints and filter sections while search results are shown
            private fun hideSections() {
                mBinding.contentGroup.visibility = View.GONE
                mBinding.offersList.visibility = View.GONE
                mBinding.itemsList.visibility = View.GONE
                mBinding.footerGroup.visibility = View.GONE
            }

            private fun showSections() {
                mBinding.contentGroup.visibility = View.VISIBLE
                mBinding.offersList.visibility = View.VISIBLE
                mBinding.itemsList.visibility = View.VISIBLE
                mBinding.clearImage.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The input is classified before filtering. "45678912" (eight digits) caps the length
            // at 8 with the no-coupon message. "4567" gets the search-in-all-categories message
            // and leaves the cap unchanged. "" hides the empty message. "axis" sets the cap to
            // 100.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val msgNoCoupon: String
                val input = s?.toString() ?: ""
                // An empty string counts as all digits, but its digitCount is 0, so it reaches the
                // empty branch.
                val isAllDigits = input.all { it.isDigit() }
                val digitCount = input.count { it.isDigit() }
                searchText = s.toString()
                if (digitCount == 8 && isAllDigits) {
                    val maxLength = 8
                    msgNoCoupon = getString(R.string.no_coupon)
                    // The 8-character cap stays on the field until a later input containing a
                    // non-digit resets it to 100.
                    mBinding.couponInput.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
                } else if (isAllDigits && digitCount > 0) {
                    msgNoCoupon = getString(R.string.search_in_all_category)
                } else if (input.isEmpty()) {
                    msgNoCoupon = ""
                    mBinding.noCouponText.visibility = View.GONE
                } else {
                    val maxLength = 100
                    msgNoCoupon = getString(R.string.no_coupon)
                    mBinding.couponInput.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
                }
                if (input.isNotEmpty()) {
                    mBinding.contentGroup.visibility = View.GONE
                    // Each keystroke posts its own delayed runnable with its own captured input.
                    // None is cancelled, so they run 300 ms later in typing order.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Searching starts at two characters. A single character only hides
                        // contentGroup.
                        if (input.length > 1) {
                            hideSections()
                            subFilterAdapter?.clearSelection()
                            bankFilterAdapter?.clearSelection()
                            mBinding.historyList.animate().alpha(0f).setDuration(300L).start()
                            mBinding.clearImage.visibility = View.VISIBLE
                            updateCouponList(
                                couponResponse?.data?.let {
                                    // The search covers the full response data, not the current
                                    // tab or bank selection, which is why both filter selections
                                    // are cleared first.
                                    viewModel.searchCoupons(input, ArrayList(it))
                                },
                                finalPrice, true, msgNoCoupon
                            )
                        } else if (input.isEmpty()) {
                            mBinding.noCouponText.visibility = View.GONE
                            mBinding.offersList.visibility = View.VISIBLE
                            mBinding.itemsList.visibility = View.VISIBLE
                            mBinding.clearImage.visibility = View.GONE
                            refreshCoupons(couponResponse, finalPrice)
                        }
                    }, 300)
                } else {
                    // Clearing the field restores every section and the full list after the same
                    // delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mBinding.noCouponText.visibility = View.GONE
                        showSections()
                        refreshCoupons(couponResponse, finalPrice)
                        mBinding.historyList.animate().alpha(1f).setDuration(300L).start()
                    }, 300)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * Rebuilt on each call with a new pair of adapters. Filters are de-duplicated by name, keeping
     * the first, and indexed in that order. For example, [A, B, A] becomes [A(0), B(1)].
     */
    private fun setupFilters(filters: List<Filter>?) {
        val calc =
            CenterDistanceCalculator(context)
        val spacing = DimensionUtils.dpToPx(10f, context)
        val decor = SpacingItemDecoration(spacing, 0, true, false)
        val subFilterDecor = SpacingItemDecoration(spacing, 0, false, false)
        val seen = HashSet<String>()
        val dedupFilters = filters?.filter { seen.add(it.name) }
        if (!dedupFilters.isNullOrEmpty()) {
            val indexedFilters = dedupFilters.mapIndexed { index, f ->
                f.copy(originalPosition = index)
            }
            bankFilterAdapter = BankFilterAdapter(ArrayList(indexedFilters), viewModel.isAutoApplyEnabled)
            mBinding.itemsList.apply {
                // Only the first decoration is removed before one is added, so repeated calls keep
                // a single spacing decoration.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(decor)
                adapter = bankFilterAdapter
            }
            subFilterAdapter = SubFilterAdapter(null, viewModel.isAutoApplyEnabled)
            mBinding.resultsList.apply {
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(subFilterDecor)
                adapter = subFilterAdapter
            }
            // The banner stays hidden until a bank with sub-filters is selected.
            mBinding.bannerView.container.visibility = View.GONE

            // Built from the undeduplicated list: the bank codes of filters that have sub-filters.
            val codesWithCoupons = filters!!.filter { it.subFilter.isNotEmpty() }
                .map { it.bankCode }.toSet()

            // Shared with SubFilterSelectListener. The bank listener stores its filtered coupons
            // here, and clearing the sub-filter falls back to that list.
            val couponsToApply = Ref.ObjectRef<ArrayList<Coupon>>().apply { element = arrayListOf() }

            // Listener for bank filters (outer RV)
            bankFilterAdapter?.setListener(object : BankFilterAdapter.FilterSelectionListener {
                // A non-empty selection narrows the view model listing by the selected bank codes
                // and records filter names. An empty selection restores either the view model
                // listing, when a tab past the first is chosen, or the full response.
                override fun onFilterSelected(
                    selectedItem: Filter?,
                    selectedCodes: Set<Filter>,
                    position: Int
                ) {
                    mBinding.itemsList.smoothScrollToPosition(position)
                    selectedFilterNames.clear()
                    selectedCodes?.let {
                        if (it.isNotEmpty()) {
                            // The selection counts as having sub-filters if any selected bank's
                            // code is in codesWithCoupons.
                            val hasSubFilter = it.any { code -> codesWithCoupons.contains(code.bankCode) }

                            val filteredCoupons = viewModel.getCouponListing()?.let { couponList ->
                                viewModel.filterCouponsByBanks(
                                    it.map { filter -> filter.bankCode }, couponList, hasSubFilter, codesWithCoupons
                                ) ?: listOf()
                            } ?: listOf()
                            couponsToApply.element = filteredCoupons.toCollection(ArrayList())

                            updateCouponList(
                                couponsToApply.element,
                                finalPrice, false, getString(R.string.no_coupon_available)
                            )
                            // With sub-filters, only the tapped bank is recorded. If banks {A, B}
                            // are selected and B has sub-filters, tapping B records ["b"]; without
                            // sub-filters both "a" and "b" are recorded.
                            if (hasSubFilter && selectedItem != null) {
                                selectedFilterNames.add(selectedItem.name.lowercase(Locale.ROOT))
                                trackFilterClicked()
                            } else {
                                selectedFilterNames.addAll(it.map { filter -> filter.name.lowercase(Locale.ROOT) })
                                trackFilterClicked()
                            }
                        } else {
                            // Deselect action
                            if ((tabAdapter?.selectedPosition ?: 0) > 0) {
                                updateCouponList(
                                    viewModel.getCouponListing() as ArrayList<Coupon>, finalPrice, false, null
                                )
                            } else {
                                updateCouponList(
                                    couponResponse?.data?.let { ArrayList(it) },
                                    finalPrice, false, null
                                )
                            }
                        }
                    }

                    // Called for every selection, including deselection, so the sub-filter banner
                    // always follows the tapped item.
                    showSubFilters(selectedItem)
                }
            })

            // Listener for sub-filters (inner RV)
            subFilterAdapter?.setListener(SubFilterSelectListener(calc, this, couponsToApply))
        } else {
            mBinding.itemsList.visibility = View.GONE
        }
    }

    /**
     * isError picks red shades for the box stroke and hint. The end icon and placeholder always
     * use the same gray.
     */
    private fun updateInputColors(isError: Boolean) {
        val primaryColor = if (isError) ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628) else ContextCompat.getColor(requireContext(), R.color.gray_shade_444444)
        val placeholderColor = if (isError) ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628) else ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
        val iconFocusColor = ContextCompat.getColor(requireContext(), R.color.gray_shade_666666)

        mBinding.searchInputLayout.apply {
            setEndIconTintList(ColorStateList.valueOf(iconFocusColor))
            setBoxStrokeColorStateList(createFocusColorStateList(primaryColor))
            setPlaceholderTextColor(ColorStateList.valueOf(iconFocusColor))
            setDefaultHintTextColor(ColorStateList.valueOf(placeholderColor))

            refreshDrawableState()
        }
    }

    private fun setupCouponList() {
        val spacing = DimensionUtils.dpToPx(11f, context)
        // The adapter starts empty and is filled by updateCouponList. Disabling the item animator
        // avoids change animations when whole lists are swapped.
        couponListAdapter = CouponAdapter(null, viewModel.isAutoApplyEnabled)
        mBinding.suggestionsList.layoutManager = LinearLayoutManager(context)
        mBinding.suggestionsList.adapter = couponListAdapter
        mBinding.suggestionsList.itemAnimator = null
        // The spacing decoration is added only once, even if this setup runs again after another
        // LiveData emission.
        if (mBinding.suggestionsList.itemDecorationCount == 0) {
            mBinding.suggestionsList.addItemDecoration(SpacingItemDecoration(spacing, 1, false, false))
        }
        (mBinding.suggestionsList.adapter as CouponAdapter).setListener(object : CouponAdapter.CouponActionListener {
            override fun onCouponSelected(
                coupon: Coupon,
                savingAmount: String,
                ctaText: String
            ) {
                // Ignores a second tap while the detail sheet is already showing.
                if (childFragmentManager.findFragmentByTag("coupon_detail")?.isVisible == true) return

                val bundle = Bundle().apply {
                    // couponListing may still be empty if buildCouponList has not yet posted its
                    // result.
                    putSerializable("coupon_listing", couponListing)
                    putSerializable("new_coupon_data", coupon)
                    putString("amount", savingAmount)
                    putBoolean("isDarkTheme", viewModel.isAutoApplyEnabled)
                }
                if (searchText.isNotEmpty()) trackSearchEntered()
                trackCouponCtaClicked(coupon, ctaText)
                CouponDetailBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, "coupon_detail")
            }

            override fun onApplyClick(coupon: Coupon) {
                // Coupons that need a card number open the card-check sheet instead of finishing.
                // Others finish at once, marked as not manually entered.
                if (coupon.askCardNum) {
                    if (childFragmentManager.findFragmentByTag("check_offer")?.isVisible == true) return
                    val bundle = Bundle().apply {
                        putSerializable("coupon_listing", couponListing)
                        putSerializable("new_coupon_data", coupon)
                    }
                    CheckOfferBottomSheet.newInstance(bundle).show(childFragmentManager, "check_offer")
                } else {
                    val paramsCreate = linkedMapOf<String, Any>().apply {
                        putAll(
                            viewModel.buildCouponAppliedAnalytics(
                                screenName,
                                finalPrice,
                                restaurantDiscount,
                                amountEntered ?: 0.0,
                                coupon,
                                viewModel.buildBinParams("", viewModel.getCouponSectionTitle(coupon), "Apply")
                            )
                        )
                        if (viewModel.buildTabParams(selectedTab, selectedFilterNames, cardName).isNotEmpty()) {
                            putAll(viewModel.buildTabParams(selectedTab, selectedFilterNames, cardName))
                        }
                    }
                    finishWithCoupon(coupon, false, paramsCreate)
                }
                // Applies without a card check are followed by a search event when search text was
                // entered.
                if (searchText.isNotEmpty()) trackSearchEntered()
            }

            // Clears the applied coupon on the PayEazy, booking and prime data and resets the
            // list. RESULT_FIRST_USER is set without leaving the screen, so the host sees it only
            // when this activity finishes.
            override fun onRemoveClick(coupon: Coupon) {
                viewModel.payEazyData?.dealCoupon = null
                viewModel.bookingSelectedData?.dealCoupon = null
                viewModel.primeSelectedData?.dealCoupon = null
                updateCouponList(couponResponse?.data?.let { ArrayList(it) }, finalPrice, false, null)
                trackRemovedCoupon(viewModel.buildCouponRemovedParams(finalPrice, restaurantDiscount, amountEntered ?: 0.0, coupon.couponCode ?: "", coupon.savingAmount))
                activity?.setResult(Activity.RESULT_FIRST_USER, Intent())
            }
        })
    }

    private fun styleDarkTheme(autoApplyEligible: Boolean) {
        // Skips styling when the fragment is detached or the activity is finishing, since every
        // step needs requireContext.
        if (context == null || !isAdded || (activity?.isFinishing == true)) return

        // Only the dark theme needs restyling
        if (!autoApplyEligible) return

        mBinding.apply {
            // Main containers
            progressBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_bl))
            parent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_111111))

            // Enter code button styling
            (subtitleText.background as GradientDrawable).apply {
                setColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_1e1e1e))
                setStroke(
                    AppUtils.scaleForDensity(1, context),
                    ContextCompat.getColor(requireContext(), R.color.gray_shade_484747)
                )
            }
            subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            emptyStateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            iconImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )

            // Footer layout
            footerLayout.background?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(requireContext(), R.color.gray_shade_1e1e1e)
                )
                footerLayout.background = wrappedDrawable
            }

            emptyStateText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_3))
            searchInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            // Search icon tinting
            val compoundDrawables = emptyStateText.compoundDrawablesRelative
            // Index 0 of the relative compound drawables is the start drawable. The other three
            // are passed back unchanged.
            compoundDrawables[0]?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(
                    wrappedDrawable,
                    ContextCompat.getColor(requireContext(), R.color.gray_shade_cccccc)
                )
                emptyStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    wrappedDrawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]
                )
            }

            // Section list border
            val sectionBackground = offersList.background
            // The border is restyled only when the background is a LayerDrawable whose shapeLayer
            // is a GradientDrawable.
            if (sectionBackground is LayerDrawable) {
                val layer = sectionBackground.findDrawableByLayerId(R.id.shapeLayer)
                if (layer is GradientDrawable) {
                    layer.setStroke(
                        AppUtils.scaleForDensity(1, requireContext()),
                        ContextCompat.getColor(requireContext(), R.color.gray_shade_444444)
                    )
                }
            }
            // Group background
            footerGroup.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_111111))

            // Text styling
            searchInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            noCouponText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            priceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_3))

            couponApplyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_28))

            updateInputColors(false)

            // Focus handling
            searchInput.setOnFocusChangeListener { _, hasFocus ->
                updateInputColors(hasFocus)
            }
        }
    }

    /**
     * The focused and unfocused states get the same colour, so the box keeps that colour whatever
     * its focus.
     */
    private fun createFocusColorStateList(defaultColor: Int): ColorStateList {
        val colors = intArrayOf(defaultColor, defaultColor)
        val states = arrayOf(
            arrayOf(android.R.attr.state_focused).toIntArray(),
            arrayOf(-android.R.attr.state_focused).toIntArray()
        )
        return ColorStateList(states, colors)
    }

    private fun setupTabs(data: CouponResponseData) {
        val spacing = DimensionUtils.dpToPx(20f, context)
        val decor = SpacingItemDecoration(spacing, 0, true, false)
        // Returns early unless the data is an ArrayList. In that case selectedTab is never
        // assigned.
        val tabs = data.data as? ArrayList<Coupon> ?: return
        val tabList = viewModel.buildPaymentFilterLabels(tabs)
        tabAdapter = FilterAdapter(tabList, viewModel.isAutoApplyEnabled)
        mBinding.offersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds a decoration without removing earlier ones.
        mBinding.offersList.addItemDecoration(decor)
        mBinding.offersList.adapter = tabAdapter
        // Starts on "All", so the view model's filtered list covers every payment method until a
        // tab is tapped.
        viewModel.eventFilterList = viewModel.filterByPaymentMethod(tabs, "All")
        selectedTab = "All"
        tabAdapter?.listener = object : FilterAdapter.OnFilterSelectedListener {
            // Resets scroll position, the chosen coupon, the banner and both filter selections. It
            // then rebuilds the bank row for the tapped tab and refills the list from the view
            // model listing.
            override fun onItemSelected(item: String, position: Int) {
                mBinding.offersList.layoutManager?.scrollToPosition(position)
                mBinding.suggestionsList.scrollToPosition(0)
                couponListAdapter?.clearSelection()
                viewModel.eventFilterList = (
                    item?.let {
                        viewModel.filterByPaymentMethod(tabs, item)
                    }
                )
                mBinding.footerGroup.visibility = View.GONE
                subFilterAdapter?.clearSelection()
                bankFilterAdapter?.clearSelection()
                item?.let {
                    // Labels are matched exactly. Each branch tests data.filters, not the tab's
                    // own list, before setting up filtersDC, filters, filtersOthers or filtersCC.
                    // An unmatched label leaves the bank row as it was.
                    when (it) {
                        "Debit Card" -> {
                            if (!data.filters.isNullOrEmpty()) {
                                mBinding.itemsList.visibility = View.VISIBLE
                                setupFilters(data.filtersDC)
                            } else {
                                mBinding.itemsList.visibility = View.GONE
                            }
                        }
                        "All" -> {
                            if (!data.filters.isNullOrEmpty()) {
                                mBinding.itemsList.visibility = View.VISIBLE
                                setupFilters(data.filters)
                            } else {
                                mBinding.itemsList.visibility = View.GONE
                            }
                        }
                        "UPI & Other" -> {
                            if (!data.filters.isNullOrEmpty()) {
                                mBinding.itemsList.visibility = View.VISIBLE
                                setupFilters(data.filtersOthers)
                            } else {
                                mBinding.itemsList.visibility = View.GONE
                            }
                        }
                        "Credit Card" -> {
                            if (!data.filters.isNullOrEmpty()) {
                                mBinding.itemsList.visibility = View.VISIBLE
                                setupFilters(data.filtersCC)
                            } else {
                                mBinding.itemsList.visibility = View.GONE
                            }
                        }
                    }
                }
                couponListAdapter?.updateCoupons(
                    viewModel.getCouponListing()?.let {
                        viewModel.prepareCouponListForRecyclerView(
                            it,
                            finalPrice,
                            false
                        )
                    }
                )
                item?.let {
                    // The tab event is sent only when the tab actually changes, so tapping the
                    // current tab is not tracked.
                    if (selectedTab != it) {
                        setSelectedTab(it)
                        trackTabClicked()
                    }
                }
            }
        }
    }

    /**
     * The visit is tracked whether or not there is data. Tabs and filters are built only from a
     * response.
     */
    private fun setupCoupons() {
        val response = couponResponse
        if (response != null) {
            updateCouponList(response.data?.let { ArrayList(it) }, finalPrice, false, null)
            trackVisited()
            setupTabs(response)
            setupFilters(response.filters)
        } else {
            trackVisited()
        }
    }

    private fun setupClickListeners() {
        mBinding.apply {
            iconImage.setOnClickListener {
                requireActivity().onBackPressed()
            }

            clearImage.setOnClickListener {
                // Clearing the text fires couponInput's watcher, which restores the sections after
                // its delay.
                couponInput.text?.clear()
            }

            // Opens the code-entry sheet with the same argument keys this fragment reads. Null
            // amounts are sent as 0.0.
            subtitleText.setOnClickListener {
                if (childFragmentManager.findFragmentByTag("coupon_code")?.isVisible == true) return@setOnClickListener
                val bundle = Bundle().apply {
                    putSerializable("Payeazy Data", viewModel.payEazyData)
                    putSerializable("bookingDetails", viewModel.bookingSelectedData)
                    putSerializable("selected_prime_data", viewModel.primeSelectedData)
                    putSerializable("event_data", viewModel.eventCheckoutData)
                    putDouble("Payeazy Final Price", finalPrice ?: 0.0)
                    putDouble("amount_entered", amountEntered ?: 0.0)
                    putDouble("restaurant_discount", restaurantDiscount)
                }
                CouponCodeBottomSheet.newInstance(bundle).show(childFragmentManager, "coupon_code")
                trackEnterCodeClick(mBinding.subtitleText.text.toString())
            }
        }
    }

    private fun setSelectedTab(tab: String) {
        selectedTab = tab
    }

    private fun setCardName(name: String?) {
        cardName = name
    }

    /**
     * A filter with sub-filters shows the banner with its name, an optional logo and the
     * sub-filter row. Otherwise the banner is hidden.
     */
    private fun showSubFilters(filter: Filter?) {
        if (!filter?.subFilter.isNullOrEmpty()) {
            val header = mBinding.bannerView
            mBinding.footerGroup.visibility = View.VISIBLE
            mBinding.bannerView.iconView.visibility = View.VISIBLE
            header.labelView.text = filter?.name

            header.imageView.visibility =
                if (!StringUtils.isEmpty(filter?.pgFilterLogo)) View.VISIBLE else View.GONE
            // Glide loads the logo only when one is present. The image view stays hidden when the
            // logo is empty.
            filter?.pgFilterLogo?.let {
                Glide.with(mBinding.root.context)
                    .load(it)
                    .centerCrop()
                    .into(header.imageView)
            }

            header.divider.background = ContextCompat.getDrawable(requireContext(), R.drawable.black_outline_30dp)

            if (viewModel.isAutoApplyEnabled) {
                header.labelView.setTextColor(ContextCompat.getColor(mBinding.emptyStateText.context, R.color.white))
                // Mutating first keeps the dark colours off other users of the outline drawable.
                val chipBackground = header.divider.background.mutate() as GradientDrawable
                chipBackground.setColor(ContextCompat.getColor(header.divider.context, R.color.gray_shade_111111))
                chipBackground.setStroke(
                    AppUtils.scaleForDensity(1, header.divider.context),
                    ContextCompat.getColor(header.divider.context, R.color.gray_shade_cccccc)
                )
                header.iconView.setColorFilter(
                    ContextCompat.getColor(header.iconView.context, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
            }

            subFilterAdapter?.updateSubFilters(filter?.subFilter as ArrayList<SubFilter>)
            mBinding.resultsList.scrollToPosition(0)

            // Tapping the banner closes it and clears both bank and sub-filter selections, but
            // does not reset the coupon list.
            header.container.setOnClickListener {
                mBinding.footerGroup.visibility = View.GONE
                subFilterAdapter?.clearSelection()
                bankFilterAdapter?.clearSelection()
            }
        } else {
            mBinding.footerGroup.visibility = View.GONE
            mBinding.bannerView.iconView.visibility = View.GONE
        }
    }

    /**
     * Null or empty input shows emptyText, or the default no-coupon string when emptyText is null.
     * The adapter always receives the prepared list, which is null for null input.
     */
    private fun updateCouponList(
        coupons: ArrayList<Coupon>?,
        finalPrice: Double?,
        isSearch: Boolean,
        emptyText: String?
    ) {
        val filteredList = coupons?.let {
            viewModel.prepareCouponListForRecyclerView(
                it,
                finalPrice,
                isSearch
            )
        }
        if (coupons.isNullOrEmpty()) {
            mBinding.noCouponText.visibility = View.VISIBLE
            mBinding.noCouponText.text = emptyText ?: mBinding.root.context.getString(R.string.no_coupon)
        } else {
            mBinding.noCouponText.visibility = View.GONE
        }
        couponListAdapter?.updateCoupons(filteredList)
    }

    /**
     * The list is taken from couponResponse and the filters from data. Every caller passes
     * couponResponse, so both come from the same response. Data that is not an ArrayList yields
     * the empty message.
     */
    private fun refreshCoupons(data: CouponResponseData?, finalPrice: Double?) {
        tabAdapter?.clearSelection()
        updateCouponList(
            couponResponse?.data as? ArrayList<Coupon>, finalPrice, false, null
        )
        setupFilters(data?.filters)
        mBinding.offersList.scrollToPosition(0)
    }

    private fun showError(shouldShow: Boolean, message: String?) {
        val context = mBinding.root.context
        // The dark palette uses different reds, and hiding the error still leaves a red or orange
        // tone on the box and hint.
        val errorColor = if (viewModel.isAutoApplyEnabled) { ContextCompat.getColor(context, if (shouldShow) R.color.red_shade_ef4e4e else R.color.red_shade_fa5628) } else {
            ContextCompat.getColor(context, if (shouldShow) R.color.red_shade_ff0000 else R.color.orange_shade_ff4815)
        }
        mBinding.searchInputLayout.apply {
            error = if (shouldShow) message else null
            isErrorEnabled = shouldShow

            // update colors based on error state
            setBoxStrokeColorStateList(createFocusColorStateList(errorColor))
            setErrorTextColor(createFocusColorStateList(errorColor))
            setDefaultHintTextColor(createFocusColorStateList(errorColor))

            refreshDrawableState()
        }
    }

    /**
     * Every 1700 ms, scrolls down one row over 1000 ms. With six hints 40 px tall, reaching row 5
     * scrolls back up 200 px. The loop reschedules itself until onDestroy clears handler.
     */
    private fun autoScrollHints(hintLayoutManager: LinearLayoutManager) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                val lastVisible = hintLayoutManager.findLastVisibleItemPosition()
                val itemHeight = mBinding.historyList.getChildAt(0)?.height ?: 0
                if (lastVisible == filterHints.size - 1) {
                    mBinding.historyList.smoothScrollBy(
                        0, -(filterHints.size - 1) * itemHeight,
                        DecelerateInterpolator(2f), 1000
                    )
                } else if (itemHeight > 0) {
                    mBinding.historyList.smoothScrollBy(
                        0, itemHeight,
                        AccelerateDecelerateInterpolator(), 1000
                    )
                }
                handler.postDelayed(this, 1700)
            }
        }, 1700)
    }

    private fun createViewModel() =
        ViewModelProvider(requireActivity()).get(ApplyCouponViewModel::class.java)

    /**
     * trackVisitEvent and the five helpers below it behave the same way: each sends params under
     * the given event name through TrackingUtils with the same flag.
     */
    private fun trackVisitEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context).enrichAndTrack(params, event, true)
    }

    private fun trackEnterCodeEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context).enrichAndTrack(params, event, true)
    }

    private fun trackFilterEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context).enrichAndTrack(params, event, true)
    }

    private fun trackCouponCtaEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context).enrichAndTrack(params, event, true)
    }

    private fun trackSearchEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context).enrichAndTrack(params, event, true)
    }

    private fun trackTabEvent(params: LinkedHashMap<String, Any>, event: String) {
        TrackingUtils.Builder().setContext(context)
            .enrichAndTrack(params, event, true)
    }

    /**
     * Adds recommended and available codes only when the view model's categoryCouponMap has a
     * non-empty list for them. Only PayEazy and QSR bookings send the event.
     */
    private fun trackVisited() {
        val coupons = linkedMapOf<String, Any>().apply {
            if (viewModel.appliedCoupon?.couponCode != null) {
                put("coupon_code_applied", viewModel.appliedCoupon!!.couponCode!!)
            }
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            viewModel.categoryCouponMap["Recommended"]?.let {
                val couponCodes = it.map { coupon -> coupon.couponCode }
                if (couponCodes.isNotEmpty()) this["recommended_coupon_codes"] = couponCodes
            }
            viewModel.categoryCouponMap["Applicable"]?.let {
                val couponCodes = it.map { coupon -> coupon.couponCode }
                if (couponCodes.isNotEmpty()) this["available_coupon_codes"] = couponCodes
            }
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            if (viewModel.payEazyData != null) trackVisitEvent(this, getString(R.string.event_payeazy_coupons_visited))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackVisitEvent(this, getString(R.string.event_payeazy_coupons_visited_qsr))
        }
    }

    private fun trackTabClicked() {
        val params = linkedMapOf<String, Any>().apply {
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            // Lowercased, so the default tab is reported as "all".
            this["tab_name"] = selectedTab.lowercase(Locale.ROOT)
            if (viewModel.payEazyData != null) trackTabEvent(this, getString(R.string.event_payeazy_coupons_tab_clicked))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackTabEvent(this, getString(R.string.event_payeazy_coupons_tab_clicked_qsr))
        }
    }

    private fun trackSearchEntered() {
        val params = linkedMapOf<String, Any>().apply {
            this["search_text"] = searchText
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            if (viewModel.payEazyData != null) trackSearchEvent(this, getString(R.string.event_payeazy_coupons_search_entered))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackSearchEvent(this, getString(R.string.event_payeazy_coupons_search_entered_qsr))
        }
    }

    private fun trackCouponCtaClicked(coupon: Coupon, ctaText: String) {
        val params = linkedMapOf<String, Any>().apply {
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            this["tab_name"] = selectedTab.lowercase(Locale.ROOT)
            if (selectedFilterNames.isNotEmpty()) this["filter_name"] = selectedFilterNames
            coupon.couponCode?.let { put("coupon_code", it) }
            // The heading is derived from couponType. Any type other than "Recommended" or
            // "Applicable" is reported as not applicable.
            this["discount"] = coupon.savingAmount.toFloat()
            this["coupon_category_heading"] = when (coupon.couponType) {
                "Recommended" -> "Recommended for you"
                "Applicable" -> "Available coupons"
                else -> "Not Applicable Coupon"
            }
            this["linkCTA_title"] = ctaText
            if (viewModel.payEazyData != null) trackCouponCtaEvent(this, getString(R.string.event_payeazy_coupons_link_cta_clicked))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackCouponCtaEvent(this, getString(R.string.event_payeazy_coupons_link_cta_clicked_qsr))
        }
    }

    private fun trackFilterClicked() {
        val params = linkedMapOf<String, Any>().apply {
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            this["tab_name"] = selectedTab.lowercase(Locale.ROOT)
            this["filter_name"] = selectedFilterNames
            cardName?.let { put("card_name", it) }
            if (viewModel.payEazyData != null) trackFilterEvent(this, getString(R.string.event_payeazy_coupons_filter_clicked))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackFilterEvent(this, getString(R.string.event_payeazy_coupons_filter_clicked_qsr))
        }
    }

    private fun trackEnterCodeClick(ctaTitle: String) {
        val params = linkedMapOf<String, Any>().apply {
            this["amount_entered"] = amountEntered ?: 0.0
            this["restaurant_discount"] = restaurantDiscount
            finalPrice?.let { this["amount_eligible_for_coupon_discount"] = it }
            this["CTA_title"] = ctaTitle
            if (viewModel.payEazyData != null) trackEnterCodeEvent(this, getString(R.string.event_payeazy_coupons_enter_code_clicked))
            else if (viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true) trackEnterCodeEvent(this, getString(R.string.event_payeazy_coupons_enter_code_clicked_qsr))
        }
    }

    /**
     * A null event name skips tracking. onChanged passes null for prime checkouts and non-QSR
     * bookings.
     */
    private fun trackEventIfNamed(params: LinkedHashMap<String, Any>, event: String?) {
        event?.let { TrackingUtils.Builder().setContext(context).enrichAndTrack(params, it, true) }
    }

    /**
     * Checked in this order: PayEazy, prime, QSR booking. An event checkout with none of these
     * falls through to "Booking Summary".
     */
    override fun getScreenName(): String = when {
        viewModel.payEazyData != null -> "PE Coupons"
        viewModel.primeSelectedData != null -> "Prime Checkout"
        viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true -> "QSR Coupons"
        else -> "Booking Summary"
    }

    /**
     * Reports the code from searchInput under both "Code" and "coupon_code_applied", with the
     * apply button's label as the CTA.
     */
    private fun trackCouponFailed() {
        val paramsCreate = linkedMapOf<String, Any>().apply {
            putAll(
                viewModel.buildCouponAppliedAnalytics(
                    screenName,
                    finalPrice,
                    restaurantDiscount,
                    amountEntered ?: 0.0,
                    null,
                    viewModel.buildBinParams("", "", mBinding.couponApplyText.text.toString())
                )
            )
            put("Status", "Failed")
            put("Code", mBinding.searchInput.text.toString().trim())
            put("coupon_code_applied", mBinding.searchInput.text.toString().trim())
        }
        TrackingUtils.Builder().setContext(context)
            .enrichAndTrack(paramsCreate, requireContext().getString(R.string.event_promocode_applied), true)
    }

    private fun trackRemovedCoupon(params: LinkedHashMap<String, Any>) {
        // Writes the screen name into the caller's map before sending.
        params["screen"] = screenName
        TrackingUtils.Builder().setContext(context)
            .enrichAndTrack(params, getString(R.string.event_promocode_removed), true)
    }

    /**
     * A coupon is returned as RESULT_OK with the coupon, the manual flag and the analytics map,
     * and then the screen is left by back navigation. A null coupon is only logged, and the screen
     * stays open.
     */
    private fun finishWithCoupon(
        coupon: Coupon?,
        isManuallyEntered: Boolean,
        params: LinkedHashMap<String, Any>
    ) {
        if (coupon != null) {
            val dataIntent = Intent().apply {
                putExtra("coupon", coupon)
                putExtra("isManuallyEntered", isManuallyEntered)
                putExtra("event_map", params)
            }
            activity?.setResult(Activity.RESULT_OK, dataIntent)
            activity?.onBackPressed()
        } else {
            logNullCoupon()
        }
    }

    private fun logNullCoupon() {
        AppLog.logDebug(this.javaClass.simpleName, "Coupon is null")
    }

    /**
     * The dialog is dismissed first. Success needs both getData() and dealCoupons, and then
     * applyCouponDiscount must accept the coupon against finalPrice (0.0 when null). Any other
     * outcome shows an error and sends the failure events.
     */
    override fun onChanged(payload: Any?) {
        progressDialog?.dismiss()
        if (payload is CouponResponse) {
            val body = payload
            val ctaLabel = when {
                viewModel.payEazyData != null -> getString(R.string.event_payeazy_coupons_cta_clicked)
                viewModel.bookingSelectedData?.selectedDealNew?.isQsr == true -> getString(R.string.event_payeazy_coupons_cta_clicked_qsr)
                viewModel.eventCheckoutData != null -> getString(R.string.event_event_coupons_cta_clicked)
                else -> null
            }
            val jsonBody = body.getData()
            if (jsonBody != null && body.dealCoupons != null) {
                val couponObj = body.dealCoupons
                if (viewModel.applyCouponDiscount(couponObj, finalPrice ?: 0.0)) {
                    val analyticsSuccess = viewModel.buildApplyCouponParams(
                        finalPrice, restaurantDiscount, amountEntered ?: 0.0,
                        "success", mBinding.searchInput.text.toString().trim(),
                        couponObj.savingAmount
                    )
                    trackEventIfNamed(analyticsSuccess, ctaLabel)
                    val paramsCreate = linkedMapOf<String, Any>().apply {
                        putAll(
                            viewModel.buildCouponAppliedAnalytics(
                                screenName,
                                finalPrice,
                                restaurantDiscount,
                                amountEntered ?: 0.0,
                                couponObj,
                                viewModel.buildBinParams("", "", "Apply")
                            )
                        )
                    }
                    finishWithCoupon(couponObj, true, paramsCreate)
                } else {
                    // The message names the coupon's currency and minimum transaction, with "0"
                    // when the minimum is missing.
                    showError(
                        true, getString(
                            R.string.coupon_applicable,
                            couponObj.currency,
                            couponObj.discount?.minimumTransaction ?: "0"
                        )
                    )
                    val analyticsFailed = viewModel.buildApplyCouponParams(
                        finalPrice, restaurantDiscount, amountEntered ?: 0.0,
                        "failed", mBinding.searchInput.text.toString().trim(), null
                    )
                    trackEventIfNamed(analyticsFailed, ctaLabel)
                    trackCouponFailed()
                }
            } else {
                showError(true, body.message)
                val analyticsFailed = viewModel.buildApplyCouponParams(
                    finalPrice, restaurantDiscount, amountEntered ?: 0.0,
                    "failed", mBinding.searchInput.text.toString().trim(), null
                )
                trackEventIfNamed(analyticsFailed, ctaLabel)
                trackCouponFailed()
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments that initViewModel and onViewCreated read.
         */
        fun newInstance(bundle: Bundle?) = ApplyCouponFragment().apply { arguments = bundle }
    }


    // Scrolls to the chosen sub filter and narrows the coupon list to its code
    class SubFilterSelectListener(
        private val centerDistanceCalculator: CenterDistanceCalculator,
        val fragment: ApplyCouponFragment,
        private val couponsRef: Ref.ObjectRef<ArrayList<Coupon>>
    ) : SubFilterAdapter.SubFilterSelectionListener {
        /**
         * Centres the tapped chip. A null or empty code restores the bank-filtered list stored in
         * couponsRef; otherwise the view model listing is searched by the sub-filter code.
         */
        override fun onSubFilterSelected(subFilter: SubFilter?, position: Int) {
            centerDistanceCalculator.targetPosition = position
            fragment.mBinding.resultsList.layoutManager?.startSmoothScroll(centerDistanceCalculator)

            if (subFilter == null || subFilter.code.isEmpty()) {
                fragment.updateCouponList(couponsRef.element, fragment.finalPrice, false, null)
                fragment.setCardName(null)
            } else {
                val filteredCoupons = fragment.viewModel.getCouponListing()?.let { list ->
                    fragment.viewModel.searchCoupons(subFilter.code, list)
                }
                fragment.updateCouponList(filteredCoupons, fragment.finalPrice, false, null)
                // Tracking happens only when the card name changes, so re-tapping the same card
                // sends no second event.
                if (fragment.cardName != subFilter.name.lowercase()) {
                    fragment.setCardName(subFilter.name.lowercase())
                    fragment.trackFilterClicked()
                }
            }
        }
    }
}
