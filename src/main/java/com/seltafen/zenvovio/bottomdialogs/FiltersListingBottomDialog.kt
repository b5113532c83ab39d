/*
 * Presents a bottom sheet where the user picks restaurant-listing filters, either from a two-pane
 * category list or, for the "Cost for two" category, from a range slider, and reports the outcome
 * through FilterApplyListener. onViewCreated reads the filter catalog, the current selection and
 * the defaults from the arguments, builds FilterAdapter2, and handles its callbacks by adding to
 * or removing from the shared selectedFilters list. While the sheet is open, the cost range lives
 * only in costFilter: setupCostSlider takes any COST entries out of the list, and the slider
 * listener rewrites costFilter's code. Applying puts costFilter back into the list, calls
 * onFiltersApplied, dismisses the sheet and sends a tracking event. Dismissing the sheet any other
 * way also puts a chosen range back.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.FilterAdapter2
import com.seltafen.zenvovio.constants.OnRangeChangedListener
import com.seltafen.zenvovio.constants.RangeSeekBar
import com.seltafen.zenvovio.model.FilterData
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.renlato.R
import com.renlato.databinding.FilterListingBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FiltersListingBottomDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: FilterListingBottomDialogBinding
    /**
     * Catalog of filter categories, read from the "bundle" argument; its first category decides
     * which pane is shown at start and is the only one isFilterAvailable checks.
     */
    private var filterData: FilterData? = null
    private var pageUrl: String? = null
    private var filterAdapter: FilterAdapter2? = null
    /**
     * Current selection, read from the "Selected Filters" argument and changed in place by every
     * callback; each !! use assumes that argument was present.
     */
    private var selectedFilters: ArrayList<SelectableFilter>? = null
    private var defaultFiltersListener: DefaultFiltersListener? = null
    private var rangeSeekBar: RangeSeekBar? = null
    private var filterListener: FilterApplyListener? = null
    /**
     * Filters restored by the adapter's reset callback and passed to DefaultFiltersListener when
     * the cost filter is cleared.
     */
    private var defaultFilters: ArrayList<SelectableFilter> = arrayListOf()
    /**
     * One shared instance holds the cost range for the whole sheet. A null code means no range is
     * chosen. It is appended to selectedFilters on apply, or in onDismiss if not already there,
     * whenever its code is set and it is selected.
     */
    private var costFilter = SelectableFilter(RestaurantSearch.COST, true)

    /**
     * onFiltersApplied receives the final list, including any chosen cost range;
     * onSelectedFiltersChanged is called only from the clear path, before the cost entry is
     * removed.
     */
    interface FilterApplyListener {
        fun onFiltersApplied(selectedFilters: ArrayList<SelectableFilter>, filterData: FilterData)
        fun onSelectedFiltersChanged(selectedFilters: ArrayList<SelectableFilter>)
    }

    companion object {
        /**
         * The bundle should carry "bundle", "Selected Filters", "defaultFilter" and, optionally,
         * "page_url"; with a null bundle, onViewCreated returns early and nothing is wired.
         */
        fun newInstance(bundle: Bundle?): FiltersListingBottomDialog {
            return FiltersListingBottomDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Moves the thumbs to 0 and 500 and builds costFilter's code from them, so the result is
     * "0-500", or "0-500-*" when largest is "500". The code is set, but the filter is left
     * unselected below.
     */
    private fun resetCostSlider(largest: String) {
        mBinding.priceSeekBar.setProgress(0f, 500f)
        mBinding.applyText.text = "Rs. 0"
        mBinding.resetText.text = " - Rs. 500"
        mBinding.priceSeekBar.setIndicatorLeftText("Rs. 0")
        mBinding.priceSeekBar.setIndicatorRightText("Rs. 500")
        mBinding.titleText.isSelected = true

        // A range reaching the largest value is sent as open-ended ("-*")
        if (mBinding.priceSeekBar.rightSeekBar?.progress == largest.toFloat()) {
            costFilter.code =
                "${mBinding.priceSeekBar.leftSeekBar?.progress?.toInt()}-${mBinding.priceSeekBar.rightSeekBar?.progress?.toInt()}-*"
        } else {
            costFilter.code =
                "${mBinding.priceSeekBar.leftSeekBar?.progress?.toInt()}-${mBinding.priceSeekBar.rightSeekBar?.progress?.toInt()}"
        }

        // Because the filter is unselected, neither applyFilters nor onDismiss adds this default
        // range until the user moves the slider.
        costFilter.isSelected = false
    }

    /**
     * The listener fires only when both selectedFilters and filterData are non-null. dismiss()
     * then triggers onDismiss, whose contains check keeps costFilter from being added a second
     * time. Tracking runs last and reads the list with the cost entry already in it.
     */
    private fun applyFilters() {
        if (costFilter.code != null && costFilter.isSelected) {
            selectedFilters?.add(costFilter)
        }
        this.selectedFilters?.let { selectedFilters ->
            this.filterData?.let { filterData ->
                filterListener?.onFiltersApplied(selectedFilters, filterData)
            }
        }
        dismiss()
        trackFilterApplied()
    }

    /**
     * Builds the analytics payload by grouping selected filter names under their keyType name. For
     * example, two filters of one keyType named "A" and "B" give one entry mapping that name to
     * ["A","B"]. The LinkedHashMap keeps the groups in the order they were first seen.
     */
    private fun trackFilterApplied() {
        val selectedFilters = LinkedHashMap<String, ArrayList<String>>()
        val data = hashMapOf<String, String?>()
        this.selectedFilters!!.forEach {
            val key = it.keyType.key
            val grpName = it.keyType.name
            // Location, date, time and party-size entries are left out, as are entries without a
            // name or code.
            if (!key.equals(
                    RestaurantSearch.LAT_LONG.key, true
                ) && !key.equals(
                    RestaurantSearch.DATE.key, true
                ) && !key.equals(
                    RestaurantSearch.TIME.key, true
                ) && !key.equals(
                    RestaurantSearch.PAX.key, true
                ) && it.name != null && it.code != null
            ) {
                val list = selectedFilters.getOrPut(grpName) { ArrayList() }
                list.add(it.name!!)
                selectedFilters[it.keyType.name] = list
            }
        }
        // The URL is sent only when "page_url" is present and non-empty.
        if (arguments != null && requireArguments().containsKey("page_url")) {
            pageUrl = requireArguments().getString("page_url")
            if (!pageUrl.isNullOrEmpty()) {
                data["url"] = pageUrl
            }
        }
        data["filter_type"] = getString(R.string.details_filter_selected)
        // The grouped map is sent as a single JSON string value.
        data["detail_filter_applied"] = StringUtils.toJsonString(selectedFilters)
        TrackingUtils.Builder().setContext(context).enrichAndTrack(
            data, getString(R.string.event_restaurantListing_filter_applied), true
        )
    }

    /**
     * Returns false when the first category is a SELECTED_FILTERS layout that already lists an
     * entry with the same code, so syncSelectedFilters leaves that entry unmarked. That category's
     * data must then be non-null.
     */
    private fun isFilterAvailable(selectableFilter: SelectableFilter): Boolean {
        filterData?.filterTypeList?.get(0)?.apply {
            if (layoutType == RestaurantSearch.SELECTED_FILTERS) {
                data!!.forEach {
                    if (it.code == selectableFilter.code) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The defaults listener is told only when the list is non-empty. onSelectedFiltersChanged sees
     * the list before costFilter is removed; the code is nulled so that onDismiss and applyFilters
     * no longer add it.
     */
    private fun clearCostFilter() {
        if (this.selectedFilters!!.size > 0) {
            defaultFiltersListener?.onDefaultsRestored(defaultFilters)
        }
        filterListener!!.onSelectedFiltersChanged(this.selectedFilters!!)
        costFilter.code = null
        this.selectedFilters!!.remove(costFilter)
    }

    /**
     * Wired to cancelText in onViewCreated.
     */
    private fun onApplyClicked(view: View) {
        applyFilters()
        dismiss()
    }

    /**
     * After the cost code is nulled, the dismissal below leaves the cost range out of
     * selectedFilters.
     */
    private fun onClearClicked(view: View) {
        clearCostFilter()
        mBinding.titleText.isSelected = false
        dismiss()
    }

    /**
     * titleText acts as an apply control only while selected. Its selected state is set by
     * updateApplyState, by slider moves, by resetCostSlider and by the selection count in
     * onViewCreated.
     */
    private fun onApplyIfSelectedClicked(view: View) {
        if (mBinding.titleText.isSelected) {
            applyFilters()
        }
    }

    /**
     * data holds the cost category's entries, whose codes are numeric strings in ascending order
     * of slider position. The last code becomes the slider maximum; for example, codes "0", "500",
     * "1000" give a max of 1000. At least one entry must have a code, or the maxCost lookup
     * throws.
     */
    fun setupCostSlider(data: ArrayList<SelectableFilter>) {
        mBinding.priceSeekBar.setIndicatorTextDecimalFormat("0")
        val costChips = ArrayList<String>()
        if (costChips.size > 0) {
            costChips.clear()
        }
        for (i in data.indices) {
            data[i].code?.let { costChips.add(it) }
        }
        val maxCost = costChips[costChips.size - 1]
        mBinding.priceSeekBar.setMaxProgress(maxCost.toFloat())
        mBinding.priceSeekBar.setSteps(10)

        // An existing COST entry in the selection marks costFilter as chosen. The reset runs only
        // when there is no such entry and costFilter is not already selected, so reopening the tab
        // after a slider move keeps the current range.
        val isCost = selectedFilters!!.firstOrNull { it.keyType == RestaurantSearch.COST }
        if (isCost != null) {
            costFilter.isSelected = true
        }
        if (isCost?.keyType == null && !costFilter.isSelected) {
            resetCostSlider(maxCost)
        }
        selectedFilters!!.forEach {
            if (it.code != null && it.keyType == RestaurantSearch.COST) {
                // A stored code such as "200-800-*" splits into ["200","800","*"]; only the first
                // two parts are read, as the lower and upper bounds.
                val arr = it.code?.split("-", limit = 5)?.map { i -> i }?.toTypedArray()
                data.forEach { item ->
                    if (item.code == arr?.get(0)?.toInt().toString()) {
                        mBinding.priceSeekBar.setIndicatorLeftText(item.name)
                        mBinding.applyText.text = item.name
                    }
                }

                data.forEach { item ->
                    if (item.code == arr?.get(1)?.toInt().toString()) {
                        mBinding.priceSeekBar.setIndicatorRightText(item.name)
                        mBinding.resetText.text = "- ${item.name}"
                    }
                }

                if (arr != null) {
                    mBinding.priceSeekBar.setProgress(arr[0].toFloat(), arr[1].toFloat())
                }
                // With a max of 1000, a stored "200-1000" becomes "200-1000-*", the same
                // open-ended form the slider listener produces.
                if (arr?.get(1)?.toFloat() == maxCost.toFloat()) {
                    costFilter.code = "${arr[0].toInt()}-${arr[1].toInt()}-*"
                } else {
                    costFilter.code =
                        "${arr?.get(0)?.toInt()}-${arr?.get(1)?.toInt()}"
                }
            }
        }

        // COST entries are taken out of the selection so the range exists only in costFilter until
        // apply or dismiss adds it back, which keeps the list to a single cost entry.
        val itemsToRemove = arrayListOf<SelectableFilter>()
        selectedFilters!!.forEach {
            if (it.keyType == RestaurantSearch.COST) {
                itemsToRemove.add(it)
            }
        }
        if (itemsToRemove.size > 0) {
            selectedFilters!!.removeAll(itemsToRemove)
        }

        // Runs on every range change. It relabels both thumbs, rewrites costFilter's code, and
        // marks both costFilter and titleText selected, so any slider move makes the range
        // applicable.
        mBinding.priceSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                var costLabels = ArrayList<String>()
                for (i in data.indices) {
                    if (data[i].name != null) {
                        costLabels.add(data[i].name!!)
                    }
                }
                mBinding.priceSeekBar.setTextArray(costLabels.toTypedArray())

                // Edge values first get raw codes as labels: the first code for the left thumb at
                // 0, and maxCost for the right thumb at the maximum. The loops below replace these
                // with entry names when a code matches.
                if (leftValue == 0f) {
                    mBinding.priceSeekBar.setIndicatorLeftText(costChips[0])
                    mBinding.applyText.text = costChips[0]
                }
                if (rightValue == maxCost.toFloat()) {
                    mBinding.priceSeekBar.setIndicatorRightText(maxCost)
                    mBinding.resetText.text = "- $maxCost"
                }

                for (model in data) {
                    if (model.code == leftValue.toInt().toString()) {
                        mBinding.priceSeekBar.setIndicatorLeftText(model.name)
                        mBinding.applyText.text = model.name
                    }
                }
                for (model in data) {
                    if (model.code == rightValue.toInt().toString()) {
                        mBinding.priceSeekBar.setIndicatorRightText(model.name)
                        mBinding.resetText.text = "- ${model.name}"
                    }
                }

                // For example, with maxCost "1000", left 200.0 and right 1000.0 give "200-1000-*",
                // while right 800.0 gives "200-800".
                if (rightValue == maxCost.toFloat()) {
                    costFilter.code = "${leftValue.toInt()}-${rightValue.toInt()}-*"
                } else {
                    costFilter.code = "${leftValue.toInt()}-${rightValue.toInt()}"
                }

                costFilter.isSelected = true
                mBinding.titleText.isSelected = true
            }

            override fun onStartTrackingTouch(
                view: RangeSeekBar?,
                isLeft: Boolean,
            ) {
            }

            override fun onStopTrackingTouch(
                view: RangeSeekBar?,
                isLeft: Boolean,
            ) {
            }
        })
    }

    /**
     * For every category whose layoutType key equals a selected filter's keyType key, marks each
     * entry with the same code as selected and tells the adapter, skipping entries
     * isFilterAvailable rejects. It does nothing when filterData is null.
     */
    private fun syncSelectedFilters() {
        val filterTypes = (filterData ?: return).filterTypeList

        for (i in filterTypes.indices) {
            for (j in selectedFilters!!.indices) {
                if (filterTypes[i].layoutType.key == selectedFilters!![j].keyType.key) {
                    filterTypes[i].data!!.let {
                        for (k in it.indices) {
                            if (filterTypes[i].data?.get(k)!!.code == selectedFilters!![j].code && isFilterAvailable(
                                    filterTypes[i].data?.get(k)!!
                                )
                            ) {
                                filterTypes[i].data!![k].isSelected = true
                                filterAdapter!!.updateSelection(
                                    filterTypes[i].data?.get(k)!!, selectedFilters!![j].keyType
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only ever turns titleText on when some item is selected; it never turns it off.
     */
    private fun updateApplyState(list: ArrayList<SelectableFilter>) {
        var applyCheck = false
        for (i in list.indices) {
            if (list[i].isSelected) {
                applyCheck = true
                break
            }
        }
        if (applyCheck) {
            mBinding.titleText.isSelected = true
        }
    }

    fun setFilterListener(listener: FilterApplyListener) {
        this.filterListener = listener
    }

    fun setDefaultFiltersListener(listener: DefaultFiltersListener) {
        this.defaultFiltersListener = listener
    }

    interface DefaultFiltersListener {
        fun onDefaultsRestored(list: ArrayList<SelectableFilter>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeLargeCorners)
        rangeSeekBar = RangeSeekBar(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FilterListingBottomDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (costFilter.code != null && costFilter.isSelected && !this.selectedFilters!!.contains(costFilter)) {
            this.selectedFilters!!.add(costFilter)
        }
    }

    /**
     * Nothing is set up when arguments are missing, and super is not called in that case.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (this.arguments == null) return

        super.onViewCreated(view, savedInstanceState)

        // The same 85% of the screen height is used for both the peek height and the root layout
        // height, so the sheet opens at that height.
        val height: Int = (AppUtils.getDisplayMetrics().heightPixels * 0.85).toInt()

        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior

        behavior.setPeekHeight(height)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, height
        )
        mBinding.rootLayout.layoutParams = params

        mBinding.cancelText.setOnClickListener { onApplyClicked(it) }

        mBinding.firstList.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        mBinding.filterValuesRV.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        mBinding.firstList.layoutManager = LinearLayoutManager(context)
        mBinding.filterValuesRV.layoutManager = LinearLayoutManager(context)

        mBinding.firstList.addItemDecoration(
            DrawableDividerDecoration(
                mBinding.root.context, R.drawable.recycler_divider_shape_1dp, false, true
            )
        )

        // The non-null casts throw when "bundle" or "defaultFilter" is missing; "Selected Filters"
        // may be null here but is dereferenced with !! just below.
        this.filterData = requireArguments().getSerializable("bundle") as FilterData
        this.selectedFilters =
            requireArguments().getSerializable("Selected Filters") as ArrayList<SelectableFilter>?
        this.defaultFilters =
            requireArguments().getSerializable("defaultFilter") as ArrayList<SelectableFilter>

        // titleText starts selected when more than two filters are selected; updateApplyState
        // below may still turn it on.
        mBinding.titleText.isSelected = selectedFilters!!.size > 2

        // The adapter is created once per fragment instance, so a recreated view reuses the
        // existing adapter.
        if (filterAdapter == null) {
            filterAdapter = FilterAdapter2(
                filterData!!.filterTypeList, mBinding.filterValuesRV, context, this
            )
            mBinding.firstList.adapter = filterAdapter
        }

        mBinding.subtitleText.setOnClickListener { onClearClicked(it) }
        mBinding.titleText.setOnClickListener {
            onApplyIfSelectedClicked(
                it
            )
        }

        updateApplyState(selectedFilters!!)

        filterAdapter!!.setFilterListener(object : FilterAdapter2.FilterListener {
            // Called when a category is picked in the first list. It shows the search box only for
            // the category titled "cuisines", and shows the slider instead of the values list only
            // for "Cost for two", ignoring case in both checks.
            override fun onIndexSelected(index: Int) {
                filterData!!.let {
                    val showSearch = it.filterTypeList[index].title.equals("cuisines", true)
                    if (showSearch) {
                        mBinding.searchInput.visibility = View.VISIBLE
                        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?, start: Int, count: Int, after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?, start: Int, before: Int, count: Int
                            ) {
                                filterAdapter?.filterValues(s.toString())
                            }

                            override fun afterTextChanged(s: Editable?) {
                            }
                        })
                    } else {
                        mBinding.searchInput.visibility = View.GONE
                    }
                }

                filterData!!.let {
                    val isCostForTwo =
                        it.filterTypeList[index].title.equals("Cost for two", true)
                    if (isCostForTwo) {
                        mBinding.rangeGroup.visibility = View.VISIBLE
                        mBinding.filterGroup.visibility = View.GONE
                        filterData?.filterTypeList?.get(index)?.data?.let { costData ->
                            setupCostSlider(costData)
                        }
                    } else {
                        mBinding.rangeGroup.visibility = View.GONE
                        mBinding.filterGroup.visibility = View.VISIBLE
                    }
                }
            }

            // Selected filters are appended and unselected ones are removed. An OTHER_DEAL_TYPE
            // filter has its keyType changed to PRIME before it is removed.
            override fun onFilterUpdated(filter: SelectableFilter) {
                if (filter.isSelected) {
                    selectedFilters!!.add(filter)
                } else {
                    if (filter.keyType == RestaurantSearch.OTHER_DEAL_TYPE) {
                        filter.keyType = RestaurantSearch.PRIME
                    }
                    selectedFilters!!.remove(filter)
                }
                updateApplyState(selectedFilters!!)
            }

            // Replaces the selection with the defaults, marking each one selected; the contains
            // check skips a default that appears twice. The adapter is then re-synced.
            override fun onReset() {
                selectedFilters!!.clear()
                for (filter in defaultFilters) {
                    if (!selectedFilters!!.contains(filter)) {
                        filter.isSelected = true
                        selectedFilters!!.add(filter)
                    }
                }
                syncSelectedFilters()
            }
        })

        // The first category is shown at start: if it is the cost category, the slider is set up;
        // otherwise the values list is synced with the current selection.
        val isCostForTwo = this.filterData?.filterTypeList?.get(0)?.title
        if ("Cost for two".equals(isCostForTwo, true)) {
            mBinding.rangeGroup.visibility = View.VISIBLE
            mBinding.filterGroup.visibility = View.GONE
            filterData?.filterTypeList?.get(0)?.data?.let { setupCostSlider(it) }
        } else {
            mBinding.rangeGroup.visibility = View.GONE
            mBinding.filterGroup.visibility = View.VISIBLE
            syncSelectedFilters()
        }
    }
}
