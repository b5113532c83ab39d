/*
 * Shows the coupon list for the restaurant id passed in the arguments, and lets the user narrow it
 * in three layers or search it. The fragment observes its own CouponTask LiveData, and onChanged
 * caches the response in couponData and then builds the section tabs, the bank filter row and the
 * coupon list. A section tab stores its payment-method subset in viewModel.eventFilterList, which
 * the bank and sub-filter listeners then filter further. The last bank result is shared with the
 * sub-filter listener through a Ref. Search text skips those layers and matches against the full
 * cached list, while a main-looper handler rotates the hint rows until onDestroyView removes its
 * callbacks.
 */
package com.seltafen.zenvovio.home.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.adapter.BankFilterAdapter
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter
import com.seltafen.zenvovio.coupon.adapter.FilterAdapter
import com.seltafen.zenvovio.coupon.adapter.HintAdapter
import com.seltafen.zenvovio.coupon.adapter.SubFilterAdapter
import com.seltafen.zenvovio.coupon.apiTask.CouponTask
import com.seltafen.zenvovio.coupon.bottomsheet.CouponDetailBottomSheet
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.coupon.model.Filter
import com.seltafen.zenvovio.coupon.model.SubFilter
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.home.adapter.CouponListAdapter
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CenterDistanceCalculator
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ContentSearchBinding
import com.renlato.databinding.BankFilterItemBinding
import kotlin.jvm.internal.Ref

/**
 * The fragment is its own Observer<Any?>, so onChanged must check the runtime type, and it ignores
 * any value that is not a CouponResponse.
 */
class CouponsFragment : BaseFragment(), Observer<Any?> {

    companion object factory {
        /**
         * The bundle becomes the fragment arguments, and fetchCoupons reads the restaurant id from
         * them; a null bundle makes the fetch fall back to an empty id.
         */
        fun newInstance(bundle: Bundle?): CouponsFragment =
            CouponsFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this), so
     * eventFilterList survives between listener calls for as long as the fragment does.
     */
    private val viewModel: ApplyCouponViewModel by lazy { createViewModel() }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * every setup method depends on onCreateView having run.
     */
    private lateinit var mBinding: ContentSearchBinding
    private var offerAdapter: CouponListAdapter? = null
    private var sectionAdapter: FilterAdapter? = null
    /**
     * Both the bank and sub-filter adapters are replaced on every renderFilters call, so listeners
     * set on the old instances stop receiving taps.
     */
    private var bankFilterAdapter: BankFilterAdapter? = null
    private var subFilterAdapter: SubFilterAdapter? = null
    /**
     * Holds the last successful response and is the source for search results and for resetting
     * the list after a search.
     */
    private var couponData: CouponResponseData? = null
    /**
     * Runs the hint auto-scroll loop on the main thread; onDestroyView clears everything posted to
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Hint texts rotated in the search box
    private val cardNames = listOf(
        "'Card Name'",
        "'Bank Name'",
        "'Axis Magnus'",
        "'Offer Code'",
        "'UPI'"
    )

    /**
     * Every 1700 ms the list scrolls down by one row height, and once the last hint is visible it
     * scrolls back up by height × (size − 1). For example, with 5 hints and 40 px rows each tick
     * moves 40 px, and the reset moves −160 px. The height comes from child 0, so before layout it
     * is 0: the forward step is skipped and the reset scrolls by 0.
     */
    private fun startAutoScroll(layoutManager: LinearLayoutManager) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val firstVisibleItemView = mBinding.historyList.getChildAt(0)
                val itemHeight = firstVisibleItemView?.height ?: 0

                if (lastVisiblePosition == cardNames.size - 1) {
                    // Jump back to the first hint
                    val scrollDistance = itemHeight * (cardNames.size - 1)
                    mBinding.historyList.smoothScrollBy(
                        0, -scrollDistance,
                        DecelerateInterpolator(2f),
                        1000
                    )
                } else {
                    if (itemHeight > 0) {
                        mBinding.historyList.smoothScrollBy(
                            0, itemHeight,
                            AccelerateDecelerateInterpolator(),  // Smooth scrolling
                            1000
                        )
                    }
                }

                // Reposting the same runnable keeps the loop going until
                // removeCallbacksAndMessages clears it.
                handler.postDelayed(this, 1700)
            }
        }, 1700)
    }

    override fun initUi() {
        fetchCoupons()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window

        if (window != null) {
            window.statusBarColor = ContextCompat.getColor(
                window.context,
                R.color.white
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun initViewModel() {
        // The footer stays hidden until a bank filter that has sub-filters is selected, and
        // showSubFilters is what shows it.
        mBinding.footerLayout.visibility = View.GONE
        setupOfferList()
        setupRecyclerViews()
        setupSearch()

        mBinding.clearImage.setOnClickListener { onClearSearchClicked(it) }
        mBinding.iconImage.setOnClickListener { onBackClicked(it) }
    }

    private fun onClearSearchClicked(view: View) {
        mBinding.couponInput.text?.clear()
    }

    override fun initToolbar() {}
    override fun initListeners() {}

    override fun retry() {
        // A retry repeats the whole fetch, including the loading indicator.
        fetchCoupons()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Each call creates a new CouponTask and adds a new observation. Observing with
     * viewLifecycleOwner stops onChanged once the view is destroyed, and onChanged hides the
     * progress bar again.
     */
    private fun fetchCoupons() {
        setLoadingVisible(true)
        val restaurantId = arguments?.getString("Restaurant ID") ?: ""
        CouponTask()
            .fetchDiscountCoupons("payeazy", restaurantId, null, 0.0)
            .observe(viewLifecycleOwner, this)
    }

    /**
     * Does nothing until couponData is set. It shows the full list with the default empty message,
     * then the section tabs, then every bank filter.
     */
    private fun renderCachedCoupons() {
        couponData?.let { data ->
            showCoupons(data.data as? ArrayList<Coupon>, null)
            setupSectionList(data)
            renderFilters(data.filters)
        }
    }

    /**
     * Returns to the state before any search or selection: section selection cleared,
     * eventFilterList reset to the "All" subset, full list shown and the tab row scrolled to its
     * start. The coupons come from couponData, but the filters come from the argument; the callers
     * shown pass couponData for both.
     */
    private fun refreshCoupons(data: CouponResponseData?) {
        sectionAdapter?.clearSelection()
        (couponData?.data as? ArrayList<Coupon>)?.let { list ->
            viewModel.eventFilterList = viewModel.filterByPaymentMethod(list, "All")
        }
        showCoupons(couponData?.data as? ArrayList<Coupon>, null)
        renderFilters(data?.filters)
        mBinding.offersList.scrollToPosition(0)
    }

    /**
     * Builds the horizontal bank filter row and the sub-filter row under it, then wires the
     * listeners that apply bank and sub-filter choices to the coupon list.
     */
    private fun renderFilters(filters: List<Filter>?) {
        val centerCalc = CenterDistanceCalculator(context)
        val padding = DimensionUtils.dpToPx(10f, context)
        val bankDecoration = SpacingItemDecoration(padding, 0, true, false)
        val subFilterDecoration = SpacingItemDecoration(padding, 0, false, false)

        // Drop filters whose name was already seen
        val uniqueFilters = filters?.let { list ->
            val seen = HashSet<String?>()
            ArrayList(
                list.filter {
                    seen.add(it.name)
                }
            )
        }

        // An empty or null result hides the bank row and returns early, leaving the previous
        // adapters and listeners in place.
        if (uniqueFilters == null || uniqueFilters.isEmpty()) {
            mBinding.itemsList.visibility = View.GONE
            return
        }

        // Rebuild positions after dedupe
        val finalFilters = uniqueFilters.mapIndexed { idx, f ->
            f.copy(originalPosition = idx)
        }

        bankFilterAdapter = BankFilterAdapter(ArrayList(finalFilters), darkTheme = false)
        mBinding.itemsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Decoration is added only while none exists, so repeated calls do not stack extra
            // spacing.
            if (itemDecorationCount == 0) addItemDecoration(bankDecoration)
            adapter = bankFilterAdapter
        }

        subFilterAdapter = SubFilterAdapter(null, darkTheme = false)
        mBinding.resultsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            if (itemDecorationCount == 0) addItemDecoration(subFilterDecoration)
            adapter = subFilterAdapter
        }
        mBinding.bannerView.iconView.visibility = View.GONE

        // Built from the input before deduplication: these are the bank codes of every filter that
        // has sub-filters, and the bank-filter call receives them.
        val filtersWithSubFilter = filters.orEmpty().filter { it.subFilter.isNotEmpty() }
        val filteredBankCodes = filtersWithSubFilter.map { it.bankCode }.toSet()
        // Shared by the bank listener (writer) and SubFilterSelectListener (reader), it holds the
        // last bank-filtered list so that clearing a sub-filter restores it. It starts empty, so
        // clearing before any bank selection shows an empty list with the default message.
        val ref = Ref.ObjectRef<ArrayList<Coupon>>()
        ref.element = ArrayList()

        val listener = object : BankFilterAdapter.FilterSelectionListener {

            // Scrolls the row to the tapped chip. When some banks are selected, the section subset
            // is filtered by their bank codes and the result is stored in ref. When none are, the
            // list falls back to the section subset or the full list. The sub-filter banner is
            // then updated for the tapped item in either case.
            override fun onFilterSelected(
                item: Filter?,
                selected: Set<Filter>,
                selectedPosition: Int
            ) {
                mBinding.itemsList.smoothScrollToPosition(selectedPosition)

                selected?.let { selectedFilters ->

                    if (selectedFilters.isNotEmpty()) {
                        // True when at least one selected bank has sub-filters; it is passed on
                        // together with the set of such bank codes.
                        val containsFiltered = selectedFilters.any { it.bankCode in filteredBankCodes }

                        val eventList = viewModel.eventFilterList

                        // A null eventFilterList or a null filter result both become an empty
                        // list, which shows the "no coupon available" text.
                        val filteredCoupons: List<Coupon> = if (eventList != null) {
                            val bankNames = selectedFilters.map { it.bankCode }

                            viewModel.filterCouponsByBanks(
                                bankNames,
                                eventList,
                                containsFiltered,
                                filteredBankCodes
                            ) ?: emptyList()
                        } else {
                            emptyList()
                        }

                        ref.element = filteredCoupons.toCollection(ArrayList())

                        showCoupons(ref.element, getString(R.string.no_coupon_available))
                    } else {
                        // No bank selected: fall back to the section's or all coupons
                        val hasSectionFilter = (sectionAdapter?.selectedPosition ?: 0) > 0

                        if (hasSectionFilter) {
                            showCoupons(viewModel.eventFilterList as ArrayList<Coupon>, null)
                        } else {
                            val data = couponData?.data as? ArrayList<Coupon>
                            showCoupons(data, null)
                        }
                    }
                }

                showSubFilters(item)
            }
        }

        bankFilterAdapter?.setListener(listener)

        val subFilterListener = SubFilterSelectListener(centerCalc, this, ref)

        subFilterAdapter?.setListener(subFilterListener)
    }

    /**
     * Reaches the fragment's private binding and view model through the fragment reference it
     * holds. Because startSmoothScroll accepts it, centerCalc is a SmoothScroller whose target is
     * set before each scroll.
     */
    private class SubFilterSelectListener(
        private val centerCalc: CenterDistanceCalculator,
        private val fragment: CouponsFragment,
        private val ref: Ref.ObjectRef<ArrayList<Coupon>>
    ) : SubFilterAdapter.SubFilterSelectionListener {

        override fun onSubFilterSelected(item: SubFilter?, position: Int) {
            centerCalc.targetPosition = position
            val lm = fragment.mBinding.resultsList.layoutManager
            lm?.startSmoothScroll(centerCalc)
            // A null item or a blank code means no sub-filter is active, so the last bank result
            // from ref is shown.
            if (item == null || item.code.isEmpty()) {
                fragment.showCoupons(ref.element, null)
            } else {
                // Otherwise the search runs on the section subset by sub-filter code, not on the
                // bank result; a null subset gives null and the empty message.
                val allCoupons = fragment.viewModel.eventFilterList
                val filtered: ArrayList<Coupon>? = allCoupons?.let { coupons ->
                    fragment.viewModel.searchCoupons(item.code, coupons)
                }

                fragment.showCoupons(filtered, null)
            }
        }
    }

    /**
     * The vertical coupon list starts with no data, and tapping a coupon opens its detail bottom
     * sheet.
     */
    private fun setupOfferList() {
        val spacing = DimensionUtils.dpToPx(11f, context)
        val decoration = SpacingItemDecoration(spacing, 1, false, false)
        offerAdapter = CouponListAdapter(null, false)
        mBinding.suggestionsList.apply {
            layoutManager = LinearLayoutManager(context)
            if (itemDecorationCount == 0) addItemDecoration(decoration)
            adapter = offerAdapter
        }
        val listener: CouponAdapter.CouponActionListener = object : CouponAdapter.CouponActionListener {

            override fun onCouponSelected(
                coupon: Coupon,
                savingAmount: String,
                ctaText: String
            ) {
                val tag = "coupon_detail_sheet"

                // Looking up the sheet by tag in childFragmentManager stops a second sheet from
                // opening while one is already visible.
                val existing = childFragmentManager.findFragmentByTag(tag)
                if (existing != null && existing.isVisible) return

                // The bottom sheet receives the tapped coupon as a Serializable and the saving
                // amount as a string.
                val bundle = Bundle().apply {
                    putSerializable(
                        "new_coupon_data",
                        coupon
                    )
                    putString(
                        "amount",
                        savingAmount
                    )
                }

                CouponDetailBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, tag)
            }

            override fun onApplyClick(coupon: Coupon) {

            }

            override fun onRemoveClick(coupon: Coupon) {

            }
        }

        offerAdapter?.setListener(listener)
    }

    /**
     * Returns before building anything if the data is not an ArrayList, which leaves the tabs and
     * eventFilterList as they were. Otherwise it builds the tab labels from the coupons and seeds
     * eventFilterList with the "All" subset. Each tab tap then recomputes that subset, clears both
     * filter selections and rebuilds the bank row.
     */
    private fun setupSectionList(response: CouponResponseData) {
        val spacing = DimensionUtils.dpToPx(20f, context)
        val decoration = SpacingItemDecoration(spacing, 0, true, false)

        val couponList = response.data as? ArrayList<Coupon> ?: return
        val sections = viewModel.buildPaymentFilterLabels(couponList)

        sectionAdapter = FilterAdapter(sections, false)
        mBinding.offersList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            if (itemDecorationCount == 0) addItemDecoration(decoration)
            adapter = sectionAdapter
        }

        viewModel.eventFilterList = viewModel.filterByPaymentMethod(couponList, "All")

        val filterListener = object : FilterAdapter.OnFilterSelectedListener {
            override fun onItemSelected(item: String, selectedPosition: Int) {
                mBinding.offersList.layoutManager?.scrollToPosition(selectedPosition)
                mBinding.suggestionsList.scrollToPosition(0)
                // This subset is what the bank and sub-filter listeners filter further, so it must
                // be set before renderFilters wires them.
                viewModel.eventFilterList = item?.let { label ->
                    viewModel.filterByPaymentMethod(couponList, label)
                }
                mBinding.footerGroup.visibility = View.GONE
                subFilterAdapter?.clearSelection()
                bankFilterAdapter?.clearSelection()
                // The tab label picks the filter list; for example, "Credit Card" uses filtersCC.
                // An unknown label gives null, which hides the bank row.
                val selectedFilters: ArrayList<Filter>? = when (item) {
                    "All"           -> response.filters
                    "Debit Card"    -> response.filtersDC
                    "Credit Card"   -> response.filtersCC
                    "UPI & Other"   -> response.filtersOthers
                    else            -> null
                }
                if (selectedFilters.isNullOrEmpty()) {

                    mBinding.itemsList.visibility = View.GONE

                } else {

                    mBinding.itemsList.visibility = View.VISIBLE
                    renderFilters(selectedFilters)
                }

                // Sets the adapter directly instead of calling showCoupons, so the empty-message
                // view keeps whatever state it had.
                offerAdapter?.setCoupons(
                    viewModel.eventFilterList?.let { coupons ->
                        viewModel.prepareCouponList(coupons)
                    }
                )
            }
        }

        sectionAdapter?.listener = filterListener
    }

    private fun setupSearch() {

        // Search box focus
        mBinding.couponInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }

        mBinding.couponInput.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }

        // Main search text watcher
        mBinding.couponInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each change posts its own call 300 ms later with the query captured at that
                // moment. A non-empty query hides the hint group right away.
                val query = s?.toString().orEmpty()
                var emptyMsg: String? = ""

                if (query.isEmpty()) {
                    mBinding.noCouponText.visibility = View.GONE
                } else {
                    // Replaces any other input filters on the field with a 100-character limit
                    // once text is present.
                    mBinding.couponInput.filters = arrayOf(InputFilter.LengthFilter(100))
                    emptyMsg = getString(R.string.no_coupon)
                }

                if (query.isNotEmpty()) {
                    mBinding.contentGroup.visibility = View.GONE
                    Handler(Looper.getMainLooper()).postDelayed({
                        onSearchTextChanged(query, emptyMsg)
                    }, 300)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        onSearchCleared()
                    }, 300)
                }
            }
        })
    }

    /**
     * Acts only when the field loses focus while empty: it restores the hint group, fades the
     * hints back in and hides the keyboard.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus && mBinding.couponInput.text.toString().isEmpty()) {
            mBinding.contentGroup.visibility = View.VISIBLE
            mBinding.historyList.animate().alpha(1f).setDuration(300).start()

            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mBinding.couponInput.windowToken, 0)
        }
    }

    /**
     * Consumes the IME search action and the Enter key-down by returning true. It changes only
     * view visibility; the results themselves come from the text watcher.
     */
    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {

            val query = mBinding.couponInput.text.toString().trim()
            if (query.isNotEmpty()) {
                mBinding.contentGroup.visibility = View.GONE
                mBinding.clearImage.visibility = View.VISIBLE
            }
            return true
        }
        return false
    }

    /**
     * Only queries of two or more characters run a search, so "a" changes nothing and "ab"
     * searches. The search hides the tabs and filter rows, clears both selections and matches
     * against the full cached list rather than the section subset.
     */
    private fun onSearchTextChanged(query: String, emptyMsg: String?) {

        if (query.length > 1) {

            // Hide search suggestions
            mBinding.contentGroup.visibility = View.GONE
            mBinding.offersList.visibility = View.GONE
            mBinding.itemsList.visibility = View.GONE
            mBinding.footerGroup.visibility = View.GONE
            subFilterAdapter?.clearSelection()
            bankFilterAdapter?.clearSelection()

            // Fade out the hint list
            mBinding.historyList.animate().alpha(0f).setDuration(300).start()
            mBinding.clearImage.visibility = View.VISIBLE

            // A null couponData gives null matches, and showCoupons then shows the supplied empty
            // message.
            val matchedCoupons = couponData?.data?.let {
                viewModel.searchCoupons(query, it as ArrayList<Coupon>)
            }

            // Update UI list
            showCoupons(matchedCoupons, emptyMsg)

        } else if (query.isEmpty()) {

            mBinding.noCouponText.visibility = View.GONE
            mBinding.offersList.visibility = View.VISIBLE
            mBinding.itemsList.visibility = View.VISIBLE
            mBinding.clearImage.visibility = View.GONE

            refreshCoupons(couponData)
        }
    }

    /**
     * Restores the tabs, the bank row and the hint group, resets all selections through
     * refreshCoupons and fades the hints back in.
     */
    private fun onSearchCleared() {
        mBinding.noCouponText.visibility = View.GONE
        showSearchViews()
        refreshCoupons(couponData)
        mBinding.historyList.animate().alpha(1f).setDuration(300).start()
    }

    private fun showSearchViews() {
        mBinding.contentGroup.visibility = View.VISIBLE
        mBinding.offersList.visibility = View.VISIBLE
        mBinding.itemsList.visibility = View.VISIBLE
        mBinding.clearImage.visibility = View.GONE
    }

    /**
     * The hint list is fed from cardNames, and its auto-scroll loop starts here. The touch
     * listener returns true, so the user cannot scroll the hints by hand, and it lets the parent
     * intercept touch events.
     */
    private fun setupRecyclerViews() {
        // Setup scrolling animation for the text list:
        val layoutManager = LinearLayoutManager(context)
        mBinding.historyList.layoutManager = layoutManager

        val adapter = HintAdapter(cardNames,false)
        mBinding.historyList.adapter = adapter
        startAutoScroll(layoutManager)

        mBinding.historyList.setOnTouchListener { v, event ->
            mBinding.parent.requestDisallowInterceptTouchEvent(false)
            true
        }
    }

    /**
     * A filter with sub-filters shows the footer banner: its name, its logo (hidden when blank,
     * loaded with Glide when present), an outline background and its sub-filters, scrolled to the
     * first one. A null filter or one without sub-filters hides the footer.
     */
    private fun showSubFilters(filter: Filter?) {

        if (!filter?.subFilter.isNullOrEmpty()) {
            val subFilterBinding: BankFilterItemBinding = mBinding.bannerView
            mBinding.footerGroup.visibility = View.VISIBLE
            mBinding.bannerView.container.visibility = View.VISIBLE

            // Set category text
            subFilterBinding.labelView.text = filter?.name

            // Load or hide logo
            val img: ImageView = subFilterBinding.imageView
            img.visibility =
                if (!StringUtils.isNullOrEmpty(filter?.pgFilterLogo)) View.VISIBLE else View.GONE

            filter?.pgFilterLogo?.let { logo ->
                Glide
                    .with(mBinding.root.context)
                    .load(logo)
                    .centerCrop()
                    .into(img)
            }

            // Set selected background
            subFilterBinding.divider.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.black_outline_30dp)
            }

            // Set adapter data
            subFilterAdapter?.updateSubFilters(filter?.subFilter as ArrayList<SubFilter>)

            // Scroll back to the first sub filter
            mBinding.resultsList.scrollToPosition(0)

            // Close (X) button click
            subFilterBinding.iconView.setOnClickListener { onSubFilterCloseClicked(it) }

        } else {
            mBinding.footerGroup.visibility = View.GONE
            mBinding.bannerView.container.visibility = View.GONE
        }
    }

    /**
     * Hides the banner and clears both selections; the coupon list on screen stays as it is.
     */
    private fun onSubFilterCloseClicked(view: View) {
        mBinding.footerGroup.visibility = View.GONE
        subFilterAdapter?.clearSelection()
        bankFilterAdapter?.clearSelection()
    }

    /**
     * The adapter always receives the prepared list, or null for a null input. A null or empty
     * list shows the message, falling back to the default string: for example, an empty list with
     * a null message shows R.string.no_coupon.
     */
    private fun showCoupons(list: ArrayList<Coupon>?, emptyMsg: String? = null) {
        val prepared = list?.let { viewModel.prepareCouponList(it) }

        if (list.isNullOrEmpty()) {
            mBinding.noCouponText.visibility = View.VISIBLE
            mBinding.noCouponText.text = emptyMsg ?: context?.getString(R.string.no_coupon)
        } else {
            mBinding.noCouponText.visibility = View.GONE
        }

        offerAdapter?.setCoupons(prepared)
    }

    private fun createViewModel(): ApplyCouponViewModel =
        ViewModelProvider(this).get(ApplyCouponViewModel::class.java)

    /**
     * The base class receives the parent layout as the content view.
     */
    override fun getContentView(): View = mBinding.parent

    override fun setLoadingVisible(visible: Boolean) {
        mBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The loader is hidden first for any value. A success with data caches it and renders it; a
     * success with null data only makes the parent visible, and a failure is passed to
     * showApiError.
     */
    override fun onChanged(response: Any?) {
        setLoadingVisible(false)
        when (response) {
            is CouponResponse -> {
                if (response.isSuccess) {
                    mBinding.parent.visibility = View.VISIBLE
                    response.data?.let {
                        couponData = it
                        renderCachedCoupons()
                    }
                } else {
                    showApiError(response.errorType, response.errorResponse)
                }
            }
        }
    }

    /**
     * Must run before anything else reads mBinding, because this is where it is assigned; it also
     * hides the action bar while the fragment is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        actionBar.hide()
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.apply_coupon_fragment,
            container,
            false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler, which stops the
        // auto-scroll runnable before the binding's views go away.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
