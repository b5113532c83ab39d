/*
 * Shows a grouped, expandable list of filter options and returns the user's choices to the calling
 * screen as an activity result. onCreate reads preselected ids and flags from the intent and binds
 * the views. loadFilterData then marks the matching Filter objects as selected before handing the
 * data to FilterAdapter. Taps toggle isSelected on those same Filter objects. Apply collects the
 * selected ones per group into a map, Reset returns an empty map, and both finish with RESULT_OK.
 */
package com.seltafen.zenvovio.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.seltafen.zenvovio.adapter.FilterAdapter
import com.seltafen.zenvovio.model.Filter
import com.seltafen.zenvovio.response.FilterResponse
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import com.google.android.gms.analytics.GoogleAnalytics

class FilterActivity : BaseActivity() {
    /**
     * Read from the "bundle" extra in loadFilterData; its filterData map holds the same Filter
     * objects the adapter shows, so flags set in applyInitialSelections and in the click listener
     * are one shared state.
     */
    private var filterResponse: FilterResponse? = null
    private var source: String? = null
    /**
     * Preselection flags from the intent; when true, applyInitialSelections marks every child of
     * the Bookable, EazySave or EazySave Wallet group as selected.
     */
    private var isBookable = false
    private var isEazySave = false
    private var isEazySaveWallet = false
    private lateinit var toolbar: Toolbar
    private lateinit var frameContainer: FrameLayout
    private lateinit var expandableList: ExpandableListView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var proceedButton: TypefacedTextView
    private lateinit var cancelButton: TypefacedTextView
    /**
     * Stays null when no response or no categoryKeyList arrived; every use goes through ?., so
     * Apply then returns an empty map.
     */
    private var adapter: FilterAdapter? = null

    /**
     * Ids to preselect, compared against Filter.id. Only category and cuisine get values from the
     * intent; the other five start empty in onCreate, so their groups start with nothing
     * preselected and no Location or Chain entry is sent.
     */
    private var categoryList: MutableList<String>? = null
    private var cuisineList: MutableList<String>? = null
    private var dealPriceList: MutableList<String>? = null
    private var costForTwoList: MutableList<String>? = null
    private var dealBucketList: MutableList<String>? = null
    private var locationList: MutableList<String>? = null
    private var chainList: MutableList<String>? = null


    // Error View
    private var errorView: View? = null
    /**
     * Set only when the layout has error_view; otherwise these stay uninitialized and reading them
     * would throw.
     */
    private lateinit var errorImage: ImageView
    private lateinit var errorMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        // Paired with the unregister in onDestroy so the bus does not keep this activity after it
        // is destroyed.
        BusProvider.bus.register(this)
        // A missing extra gives null here, which becomes an empty list below; items that are not
        // Strings are dropped by filterIsInstance.
        val categoryList = intent.getSerializableExtra("type") as List<*>?
        val cuisineList = intent.getSerializableExtra("id") as List<*>?
        if (intent.hasExtra("Source")) source = intent.getSerializableExtra("Source") as String?
        isBookable = intent.getBooleanExtra("is_bookable", false)
        isEazySave = intent.getBooleanExtra("EazySave", false)
        isEazySaveWallet = intent.getBooleanExtra("EazySave Wallet", false)

        // No list is left null, so the `!!` reads of these fields later never throw.
        this.categoryList = categoryList?.filterIsInstance<String>()?.toMutableList() ?: mutableListOf()
        this.cuisineList = cuisineList?.filterIsInstance<String>()?.toMutableList() ?: mutableListOf()
        this.costForTwoList = mutableListOf()
        this.dealBucketList = mutableListOf()
        this.dealPriceList = mutableListOf()
        this.locationList = mutableListOf()
        this.chainList = mutableListOf()

        // Order matters: bindViews initializes the lateinit views the later steps read, and
        // loadFilterData makes the frame visible again after setupToolbar hid it.
        bindViews()
        setupToolbar()
        setupListeners()
        initErrorViews()
        loadFilterData()
    }

    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, leaving without setting a result here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun bindViews() {
        toolbar = findViewById(R.id.toolbar)
        frameContainer = findViewById(R.id.frame_container)
        expandableList = findViewById(R.id.exp_list)
        progressBar = findViewById(R.id.progress_bar)
        proceedButton = findViewById(R.id.proceed_btn)
        cancelButton = findViewById(R.id.cancel_btn)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.sub_title)
    }

    fun setupToolbar() {
        // Content and spinner start hidden; loadFilterData shows the container once the data is
        // read.
        frameContainer.visibility = View.GONE
        progressBar.visibility = View.GONE
        val toolbarTextColor = Color.rgb(102, 102, 102)
        val toolbarSubtitleTextColor = Color.rgb(121, 121, 121)
        toolbar.setTitleTextColor(toolbarTextColor)
        toolbar.setSubtitleTextColor(toolbarSubtitleTextColor)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        setTitleText(getString(R.string.filters))
    }

    /**
     * Hides the subtitle when its text is empty; nothing here makes it visible again.
     */
    fun setTitleText(title: String?) {
        titleView.text = title
        if (subtitleView.text.toString().isEmpty()) {
            subtitleView.visibility = View.GONE
        }
    }

    fun setupListeners() {
        // Returning true marks the click as handled. For the two single-choice groups the other
        // children are cleared first, then the tapped one is toggled: with B selected, tapping C
        // leaves only C selected, and tapping C again leaves none.
        expandableList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            // "Cost for two" and "Deal Price" allow only one selected child
            if (adapter?.getGroup(groupPosition) == "Cost for two") {
                adapter?.getChildList(adapter?.getGroup(groupPosition) as String)?.forEachIndexed { index, filter ->
                    if (childPosition != index) filter.isSelected = false
                }
            } else if (adapter?.getGroup(groupPosition) == "Deal Price") {
                adapter?.getChildList(adapter?.getGroup(groupPosition) as String)?.forEachIndexed { index, filter ->
                    if (childPosition != index) filter.isSelected = false
                }
            }
            // Toggling changes the shared Filter object, and notifyDataSetChanged redraws the
            // checked state.
            adapter?.getChildList(adapter?.getGroup(groupPosition) as String)?.get(childPosition)?.let {
                it.isSelected = !it.isSelected
            }
            adapter?.notifyDataSetChanged()
            true
        }
        // Reset sends an empty map with RESULT_OK, not a cancel, so the caller sees the filters
        // cleared.
        cancelButton.setOnClickListener {
            trackEvent("Filter", "Reset", "")
            val intent = Intent()
            intent.putExtra("filterMap", HashMap<Any, Any>())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        proceedButton.setOnClickListener {
            trackEvent("Filter", "Apply", "")
            val intent = Intent()
            // Keys are the adapter's group names; a group is added only when at least one child is
            // selected, and a missing group gives an empty list through extractSelected.
            val map = HashMap<String, Any?>()
            val cuisineList = adapter?.getChildList("Cuisine")
            val selectedCuisineList = extractSelected(cuisineList)
            val categoryList = adapter?.getChildList("Category")
            val selectedCategoryList = extractSelected(categoryList)
            val cost_for_two = adapter?.getChildList("Cost for two")
            val selectedCostForTwo = extractSelected(cost_for_two)
            val deal_price = adapter?.getChildList("Deal Price")
            val selectedDealPrice = extractSelected(deal_price)
            val deal_bucket = adapter?.getChildList("Deal Bucket")
            val selectedDealBucket = extractSelected(deal_bucket)
            // With locationList empty, locationName is null, selectedLocationList is null and the
            // Location key is skipped below.
            val locationName = if (locationList!!.isEmpty()) null else locationList!![0]
            val selectedLocationList = makeSelectedFilterList(locationName)
            val bookable = adapter?.getChildList("Bookable")
            val isBookableSelected = extractSelected(bookable).isNotEmpty()
            val eazySave = adapter?.getChildList("EazySave")
            val isEazySaveSelected = extractSelected(eazySave).isNotEmpty()
            val wallet = adapter?.getChildList("EazySave Wallet")
            val isEazySaveWalletSelected = extractSelected(wallet).isNotEmpty()

            var chain = chainValue
            // appliedFilters is a space-joined summary for tracking: Category plus Deal Price
            // gives "Category Deal Price", while Cuisine alone gives " Cuisine" with a leading
            // space because the start is reset to empty.
            var appliedFilters = "Category"
            if (selectedCategoryList.isNotEmpty()) {
                map["Category"] = selectedCategoryList
            } else {
                appliedFilters = ""
            }
            if (selectedCuisineList.isNotEmpty()) {
                appliedFilters += " Cuisine"
                map["Cuisine"] = selectedCuisineList
            }
            if (selectedCostForTwo.isNotEmpty()) {
                appliedFilters += " Cost For Two"
                map["Cost for two"] = selectedCostForTwo
            }
            if (selectedDealPrice.isNotEmpty()) {
                appliedFilters += " Deal Price"
                map["Deal Price"] = selectedDealPrice
            }
            if (selectedDealBucket.isNotEmpty()) {
                appliedFilters += " Bucket"
                map["Deal Bucket"] = selectedDealBucket
            }
            if (locationList!!.isNotEmpty()) {
                appliedFilters += " Location"
                map["Location"] = selectedLocationList
            }
            // Chain travels as its own string extra, not inside filterMap.
            if (chain.isNotEmpty()) {
                appliedFilters += " Chain"
                intent.putExtra("Chain", chain)
            }
            if (isBookableSelected) appliedFilters += " Bookable"
            if (isEazySaveSelected) appliedFilters += " EazySave"
            if (isEazySaveWalletSelected) appliedFilters += " Wallet Payment"
            if (source != null) appliedFilters += " $source"
            val details = HashMap<String, Any>()
            details["Filters"] = appliedFilters
            TrackingUtils.Builder().setContext(this@FilterActivity).track(getString(R.string.event_filter_applied), details)
            // HashMap is Serializable, so the whole map goes out as one extra keyed "filterMap".
            intent.putExtra("filterMap", map)
            // The three toggle groups go back as booleans, true when any child in them is
            // selected.
            intent.putExtra("Bookable", isBookableSelected)
            intent.putExtra("EazySave", isEazySaveSelected)
            intent.putExtra("EazySave Wallet", isEazySaveWalletSelected)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initErrorViews() {
        errorView = findViewById(R.id.error_view)
        if (errorView != null) {
            errorImage = findViewById(R.id.error_image)
            errorMessage = findViewById(R.id.error_msg)
            errorView!!.visibility = View.GONE
        }
    }

    fun loadFilterData() {
        // A null or missing extra leaves the frame visible but empty, since no adapter is set.
        filterResponse = intent.getSerializableExtra("bundle") as FilterResponse?
        frameContainer.visibility = View.VISIBLE
        expandableList.visibility = View.VISIBLE
        if (filterResponse != null) {
            if (filterResponse?.filterData != null) {
                // Runs before the adapter is built, so the first draw already shows the
                // preselected rows.
                applyInitialSelections(filterResponse?.filterData!!, isBookable, isEazySave, isEazySaveWallet)
            }
            adapter = if (filterResponse != null && filterResponse?.categoryKeyList != null) {
                FilterAdapter(filterResponse?.categoryKeyList!!, filterResponse!!.filterData)
            } else null
            expandableList.setAdapter(adapter)
        }
    }

    private fun applyInitialSelections(filterMap: Map<String, List<Filter>>, isBookable: Boolean, isEazySave: Boolean, isEazySaveWallet: Boolean) {
        for (key in filterMap.keys) {
            // Each child is compared with every id in the matching list, so two preselected
            // cuisine ids against five cuisine children make ten comparisons. An id matching no
            // child selects nothing, and groups not named in the when are left untouched.
            filterMap[key]?.forEachIndexed { index, _ ->

                if (isBookable && key == "Bookable")
                    // Flag groups select every child in the group, not just one.
                    filterMap[key]!![index].isSelected = true
                if (isEazySave && key == "EazySave")
                    filterMap[key]?.get(index)?.isSelected = true

                if (isEazySaveWallet && key == "EazySave Wallet")
                    filterMap[key]?.get(index)?.isSelected = true

                when (key) {
                    "Cuisine" -> {
                        for (cuisineListValue in cuisineList!!.indices) {
                            if (filterMap[key]!![index].id == cuisineList!![cuisineListValue]) filterMap[key]!![index].isSelected = true
                        }
                    }
                    "Category" -> {
                        for (categoryListValue in categoryList!!.indices) {
                            if (filterMap[key]!![index].id == categoryList!![categoryListValue]) filterMap[key]!![index].isSelected = true
                        }
                    }
                    "Cost for two" -> {
                        for (costForTwoValue in costForTwoList!!.indices) {
                            if (filterMap[key]!![index].id == costForTwoList!![costForTwoValue]) filterMap[key]!![index].isSelected = true
                        }
                    }
                    "Deal Price" -> {
                        for (dealPriceValue in dealPriceList!!.indices) {
                            if (filterMap[key]!![index].id == dealPriceList!![dealPriceValue]) filterMap[key]!![index].isSelected = true
                        }
                    }
                    "Deal Bucket" -> {
                        for (bucketListValue in dealBucketList!!.indices) {
                            if (filterMap[key]!![index].id == dealBucketList!![bucketListValue]) filterMap[key]!![index].isSelected = true
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports start and stop to Google Analytics, so screen time is counted between these two
        // calls.
        GoogleAnalytics.getInstance(this).reportActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
    }

    /**
     * Returns a new list in the original order, empty for a null or fully unselected list, so
     * callers can test isNotEmpty without a null check.
     */
    private fun extractSelected(list: List<Filter>?): ArrayList<Filter> {
        val filters: ArrayList<Filter> = ArrayList()
        if (list != null) {
            for (i in list.indices)
                if (list[i].isSelected) filters.add(list[i])
        }
        return filters
    }

    /**
     * Wraps one id in a single selected Filter so location goes out in the same list-of-Filter
     * shape as the other groups; null in gives null out.
     */
    private fun makeSelectedFilterList(valueSelected: String?): ArrayList<Filter?>? {
        if (valueSelected != null) {
            val filterList: ArrayList<Filter?> = ArrayList()
            val filter = Filter()
            filter.isSelected = true
            filter.id = valueSelected
            filterList.add(filter)
            return filterList
        }
        return null
    }

    /**
     * First chain entry or an empty string; Apply treats empty as no chain.
     */
    val chainValue: String
        get() = if (chainList!!.isNotEmpty()) chainList!![0] else ""
}
