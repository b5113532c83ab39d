/*
 * Runs the search screen: typed text is sent off as a suggestion request, and the results replace
 * a summary list of server sections, recent searches and recently viewed restaurants. Typing
 * events drive onTextChanged and afterTextChanged, which switch visibility between resultList
 * (live suggestions) and itemList (summary). The summary arrives through a LiveData observer
 * (onChanged → onSearchResponse), and suggestion responses arrive through bus subscriptions. Local
 * recent searches are read and written on the disk executor and posted back to the main thread.
 * Tapping an item goes through onSuggestionClicked, which may first ask for location permission,
 * then opens a deep link, web page or fragment and finishes the activity. searchModels,
 * recentSuggestions and recentlyViewedModel are shared state that both the summary and
 * recent-search paths rewrite, so the order in which their callbacks arrive decides what the
 * summary shows.
 */
package com.seltafen.zenvovio.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.adapter.SearchSuggestionAdapter
import com.seltafen.zenvovio.adapter.SuggestionListAdapter
import com.seltafen.zenvovio.bottomdialogs.LocationAlertPopup
import com.seltafen.zenvovio.database.entity.LocationSearchEntity
import com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable
import com.seltafen.zenvovio.database.entity.SearchEntity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.model.SearchNewModel
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.observer.ActivityResultListener
import com.seltafen.zenvovio.response.SearchNewResponse
import com.seltafen.zenvovio.response.SuggestionListResponse
import com.seltafen.zenvovio.task.SuggestionTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.TypefacedEditText
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.SearchNewSummaryViewModel
import com.renlato.R
import com.renlato.databinding.ActivitySearchBinding
import com.google.android.gms.analytics.GoogleAnalytics
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class SearchNewActivity: BaseActivity(), View.OnFocusChangeListener, TextWatcher, Observer<Any?>, LocationFetcher.LocationCallback2 {

    /**
     * Set once any suggestion response succeeds and never reset in this class; from then on
     * onTextChanged clears recentSuggestions and onSearchResponse stops rebuilding the summary.
     */
    private var suppressRecentSearches: Boolean = false
    private lateinit var binding: ActivitySearchBinding
    private var suggestionAdapter: SuggestionListAdapter? = null
    /**
     * Recent searches loaded from the local database by loadSuggestions; the same list object is
     * copied into the "recent_searches" summary section.
     */
    private var recentSuggestions: ArrayList<NewSuggestion>? = null
    /**
     * Working list that each successful, still-relevant suggestion response refills before it is
     * deduplicated and handed to suggestionAdapter.
     */
    private var suggestionResults: ArrayList<NewSuggestion>? = null
    /**
     * The latest full text of the search box; onSuggestionResponse uses it to discard responses
     * for older text, and trackSearchEvent sends nothing while it is null or empty.
     */
    private var searchQuery: String? = null
    /**
     * Raw suggestions of the last accepted response; trackSearchEvent attaches up to its first 10
     * entries to the tracking event as "search_list".
     */
    private var suggestionList: List<NewSuggestion>? = null
    private var pendingSuggestions: ArrayList<NewSuggestion>? = null
    /**
     * Read from the "QueryParam" key of the "bundle" extra and passed into every SuggestionTask.
     */
    private var queryParam: String? = null
    /**
     * Comes from the "bundle" extra, not from the top-level "source" extra that onCreate and
     * onSuggestionClicked read into local variables; it selects the source_payeazy_landing
     * behaviour throughout.
     */
    private var source: String? = null
    private var hintText: String? = null
    private var activityResultListener: ActivityResultListener? = null

    // Summary Data
    private var summaryAdapter: SearchSuggestionAdapter? = null

    /**
     * Obtained through ViewModelProvider, so the pending suggestion and position stored on it
     * outlive a configuration change and can be replayed after the location permission is granted.
     */
    private var summaryViewModel: SearchNewSummaryViewModel? = null

    /**
     * Guards loadSearchSummary so the server summary is requested once; it is set only after a
     * successful response.
     */
    private var summaryLoaded: Boolean = false

    /**
     * Ordered sections shown in itemList; onSearchResponse appends server sections,
     * updateSearchAdapters adds or updates the recent-searches section, and only
     * refreshSearchResults clears it.
     */
    private val searchModels = ArrayList<SearchNewModel>()
    /**
     * Built by updateSearchAdapters from locally viewed restaurants, but only put into
     * searchModels when onSearchResponse runs.
     */
    private var recentlyViewedModel : SearchNewModel? = null

    /**
     * Read from the "isDarkTheme" intent extra before any view setup. Dark mode uses refreshLayout
     * as its spinner instead of progressBar, skips the server summary and queries event searches.
     */
    private var isDarkTheme = false

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

    }

    /**
     * Empty text returns the screen to the summary: itemList is shown with the current
     * searchModels, the results and error layouts are hidden, and the spinner for the current
     * theme is stopped.
     */
    override fun afterTextChanged(s: Editable?) {
        if(s == null || s.isEmpty()) {
            summaryAdapter?.updateData(searchModels, null)
            binding.itemList.visibility = View.VISIBLE
            binding.resultList.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            if (isDarkTheme) {
                binding.refreshLayout.isRefreshing = false
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Update the suffix icon in EditText
        val endDrawableResId = if (s == null || s.isEmpty()) {
            R.drawable.ic_baseline_mic_24 to R.color.red_shade_fa5628
        } else {
            val color = if (! isDarkTheme) {
                R.color.gray_shade_222222
            } else {
                R.color.gray_shade_3
            }
            R.drawable.ic_close_4 to color
        }
        binding.searchEdit.setDrawableEndTint(
            endDrawableResId.first,
            endDrawableResId.second
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * A text of exactly one character neither tracks, nor updates searchQuery, nor requests
     * suggestions, and it leaves the visible lists as they were; requests start from two
     * characters.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length == 1) return
        // before == 1 means one character was removed. The clear event is sent only for the first
        // deletion in a row, because isTextDeleted is updated below. For example, typing "pizza"
        // and pressing backspace twice tracks once, and because searchQuery is updated after this
        // call, the event carries the old "pizza".
        if (before == 1 && summaryViewModel?.isTextDeleted == false) {
            trackSearchEvent(null, 0, false, "Search Text Cleared")
        }
        searchQuery = s.toString()
        pendingSuggestions?.clear()
        if (suppressRecentSearches) {
            recentSuggestions?.clear()
        }
        summaryViewModel?.isTextDeleted = before == 1
        // Cancels requests queued under the "suggestion" tag on the single-thread queue, so a
        // slower answer for earlier text is less likely to arrive after the new one.
        Network.getSingleThreadRequestQueue().cancelAll("suggestion")
        // Whitespace-only text (every char <= ' ') starts no request and no spinner, but the lines
        // below still switch the screen to the results list.
        if (s.toString().trim { it <= ' ' }.length > 0) {
            if (isDarkTheme) {
                binding.refreshLayout.isRefreshing = true
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            onSearchTextEntered(s.toString())
        }
        binding.resultList.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
    }

    override fun onLocationFound(location: Location?) {
        // Callback from LocationFetcher; it replays the suggestion that was stored on the
        // ViewModel before location access was requested.
        onSuggestionClicked(null, summaryViewModel?.newSuggestion, true, summaryViewModel?.position ?: 0, false)
    }

    fun initHooks(){

    }

    /**
     * Must run after binding is set and isDarkTheme is read, and before loadSearchSummary, which
     * needs summaryViewModel and both adapters created here.
     */
    fun initViews(){
        binding.contentLayout.visibility = View.GONE
        binding.searchEdit.onFocusChangeListener = this
        binding.searchEdit.addTextChangedListener(this)
        setSupportActionBar(binding.toolbar)
        binding.progressBar.visibility = View.VISIBLE
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        applyStatusBarTheme(isDarkTheme)
        binding.resultList.setHasFixedSize(true)
        
        binding.resultList.layoutManager = LinearLayoutManager(this)
        // Removing an existing decoration at index 0 keeps repeated setup from stacking spacing.
        if (binding.resultList.getItemDecorationCount() > 0) {
            binding.resultList.removeItemDecorationAt(0)
        }
        // These are converted from dp to pixels; the last spacing argument is twice the margin, so
        // 32dp gives 64dp.
        val margin = DimensionUtils.dpToPx(32f, applicationContext)
        val spacing = DimensionUtils.dpToPx(22f, applicationContext)
        binding.resultList.addItemDecoration(
            SpacingItemDecoration(
                margin, 1, true, true,
                spacing, margin * 2
            )
        )
        suggestionAdapter = SuggestionListAdapter(null, isDarkTheme)
        binding.resultList.adapter = suggestionAdapter

        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = LinearLayoutManager(this)
        if (binding.itemList.getItemDecorationCount() > 0) {
            binding.itemList.removeItemDecorationAt(0)
        }
        // The first spacing argument is 1.3 times the 20dp base, which is 26dp converted to pixels
        // with the fraction truncated by toInt().
        val marginItem = DimensionUtils.dpToPx(20f, applicationContext)
        binding.itemList.addItemDecoration(
            SpacingItemDecoration(
                (marginItem * 1.3f).toInt(),
                1,
                true,
                true,
                marginItem,
                marginItem * 2
            )
        )
        summaryAdapter = SearchSuggestionAdapter(null, null, isDarkTheme)
        binding.itemList.adapter = summaryAdapter

        // All three values come from a nested Bundle under "bundle"; when it is missing,
        // queryParam, source and hintText stay null.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            queryParam = bundle.getString("QueryParam")
            if (bundle.containsKey("source")) {
                source = bundle.getString("source")
            }
            if (bundle.containsKey("hint_text")) {
                hintText = bundle.getString("hint_text")
            }
        }
        if (getString(R.string.source_payeazy_landing) == source) {
            binding.searchEdit.setHint(R.string.search_restaurant_to_pay)
            binding.footerText.text = "Search & Pay"
        }
        // Must be created before applyDarkSearchBar and before loadSearchSummary, both of which
        // expect the ViewModel to exist.
        summaryViewModel = ViewModelProvider(this).get(SearchNewSummaryViewModel::class.java)
        applyDarkSearchBar(isDarkTheme)
        if(isDarkTheme){
            // In dark mode the hint is whatever came in "hint_text", which may be null and leave
            // no hint. It also overrides the source_payeazy_landing hint set above.
            binding.searchEdit.hint = hintText
        } else {
            val navigationIcon: Drawable? = binding.toolbar.navigationIcon
            navigationIcon?.setTint(ContextCompat.getColor(this, R.color.gray_shade_222222))
            // setTextCursorDrawable exists only from API 29, so older devices keep the default
            // cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.searchEdit.setTextCursorDrawable(ContextCompat.getDrawable(this, R.drawable.gray_shade_222222_rad_10_width_2dp))
            }
            binding.searchEdit.hint = resources.getString(R.string.search_restaurants_locations_or_cuisines)
        }

        // Any tap on a compound drawable clears the text, whichever position `target` reports.
        binding.searchEdit.drawableClickListener = TypefacedEditText.DrawableClickListener { target ->
            clearSearchInput(this, target)
        }

        // Scrolling the results downwards (dy > 0) hides the keyboard; scrolling up leaves it
        // open.
        binding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    hideKeyboard()
                }
            }
        })
    }

    /**
     * Delivered through the bus. It stops the spinner first, so every response (including a
     * discarded one) ends the loading state.
     */
    @Subscribe
    fun onSuggestionResponse(suggestionResponse: SuggestionListResponse) {
        if (isDarkTheme) {
            binding.refreshLayout.isRefreshing = false
        } else {
            binding.progressBar.visibility = View.GONE
        }
        AppLog.logInfo("Response Keyword", suggestionResponse.query)
        // The first success sets suppressRecentSearches, which changes both onTextChanged and
        // onSearchResponse from then on.
        if (suggestionResponse.isSuccess) {
            suppressRecentSearches = true
            // suggestionResults is cleared before the relevance check, so a discarded response
            // still empties it while suggestionAdapter keeps its old list.
            suggestionResults!!.clear()
            // A response is kept only if its query is a substring of the current text. For
            // example, with searchQuery "pizz" a response for "piz" is shown, but one for "burger"
            // is dropped.
            if (searchQuery != null && searchQuery!!.contains(suggestionResponse.query)) {
                suggestionList = suggestionResponse.suggestions
                suggestionResults!!.addAll(suggestionList!!)

                // An empty result set tracks "No Result Found" and shows the summary with the
                // "noResult" marker, while the adapter still receives the empty list.
                if (suggestionResults != null && suggestionResults!!.size > 0) {
                    binding.resultList.visibility = View.VISIBLE
                    binding.itemList.visibility = View.GONE
                } else {
                    trackSearchEvent(null, 0, false, "No Result Found")
                    binding.itemList.visibility = View.VISIBLE
                    binding.resultList.visibility = View.GONE
                    summaryAdapter!!.updateData(searchModels, "noResult")
                }
                if (suggestionAdapter != null) {
                    suggestionAdapter!!.setSuggestions(
                        removeDuplicateSuggestions(suggestionResults!!),
                        source
                    )
                }
            }
        } else {
            // A failed request shows contentLayout, which holds the call and retry buttons wired
            // in loadSearchSummary, and hides the summary list.
            binding.contentLayout.visibility = View.VISIBLE
            applyDarkHeaderButtons(isDarkTheme)
            binding.itemList.visibility = View.GONE
        }
    }

    /**
     * Keeps the first occurrence of each item in input order, using NewSuggestion's equals and
     * hashCode. For example, [A, B, A] becomes [A, B]; if equality is identity-based, only repeats
     * of the same instance are removed.
     */
    private fun removeDuplicateSuggestions(suggestionList: List<NewSuggestion>): List<NewSuggestion> {
        val uniqueSuggestions: MutableList<NewSuggestion> = ArrayList()
        val processedItems: MutableSet<NewSuggestion> = HashSet()

        for (suggestion in suggestionList) {
            if (processedItems.add(suggestion)) {
                // add will return true if the item was not already present in the set
                uniqueSuggestions.add(suggestion)
            }
        }

        return uniqueSuggestions
    }

    /**
     * Uses StringUtils.isNotEmpty as the last guard before a request is queued.
     */
    private fun onSearchTextEntered(query: String) {
        if (StringUtils.isNotEmpty(query)) {
            submitSearchRequest(query)
        }
    }

    /**
     * Runs a SuggestionTask on the shared executor with the query, the fixed "all" and "other"
     * arguments, queryParam and the theme flag.
     */
    private fun submitSearchRequest(query: String) {
        AppLog.logInfo("Request Keyword", query)
        AppExecutors.getExecutor().submit(
            SuggestionTask(
                0L,
                query,
                "all",
                queryParam,
                "other",
                isDarkTheme
            )
        )
    }

    /**
     * Only dark mode recolours the system bars; light mode leaves them as the layout sets them.
     */
    private fun applyStatusBarTheme(isDarkTheme: Boolean) {
        if (!isDarkTheme)
            return

        binding.root.context?.let {
            val activeColor = ContextCompat.getColor(
                it,
                R.color.gray_shade_111111
            )
            AppUtility.setSystemBarColors(window, activeColor, true)
        }
    }

    /**
     * Applies the dark palette to the container, toolbar icon, cursor, footer, search box
     * background, end icon and text colours; it does nothing in light mode.
     */
    private fun applyDarkSearchBar(isDarkTheme: Boolean) {
        if (!isDarkTheme)
            return

        binding.progressBar.visibility = View.GONE
        binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_shade_111111))

        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.gray_shade_33))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // mutate() gives this drawable its own state, so tinting the cursor white does not
            // change other users of the same resource. If the drawable can't be loaded, the
            // function returns here and all the styling below is skipped.
            val cursorDrawable = ContextCompat.getDrawable(this, R.drawable.gray_shade_222222_rad_10_width_2dp)
                ?.mutate() ?: return
            DrawableCompat.setTint(cursorDrawable, ContextCompat.getColor(this, R.color.white))
            binding.searchEdit.textCursorDrawable = cursorDrawable
        }
        binding.footerText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.progressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_shade_111111))

        // Edit Text background
        (ContextCompat.getDrawable(this, R.drawable.listing_search_bar_bg)?.mutate() as? GradientDrawable)?.apply {
            setColor(ContextCompat.getColor(this@SearchNewActivity, R.color.gray_shade_111111))
            val strokeColor = ContextCompat.getColor(this@SearchNewActivity, R.color.gray_shade_444444)
            val widthStroke = resources.getDimensionPixelSize(R.dimen.dp_1)
            setStroke(widthStroke, strokeColor)
            binding.searchEdit.background = this
        }
        // Sets the initial empty-box icon in the dark palette; afterTextChanged replaces it on
        // every edit.
        binding.searchEdit.setDrawableEndTint(R.drawable.ic_baseline_mic_24, R.color.red_shade_fa5628)

        binding.searchEdit.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.searchEdit.setHintTextColor(ContextCompat.getColor(this, R.color.gray_shade_3))
    }

    /**
     * Recolours the error layout's texts and button tints for dark mode; it is called each time
     * that layout is shown after a failed suggestion response.
     */
    private fun applyDarkHeaderButtons(isDarkTheme: Boolean) {
        if (!isDarkTheme)
            return

        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_shade_111111))
        binding.actionText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.emptyText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleText.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.gray_shade_444444
            )
        )
        binding.subtitleText.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.red_shade_fa5628
            )
        )
    }

    /**
     * Runs in onCreate after loadSearchSummary has already queued loadSuggestionsAsync;
     * loadSuggestions creates recentSuggestions itself if it is still null when its main-thread
     * block runs.
     */
    private fun initSuggestionLists() {
        recentSuggestions = ArrayList()
        suggestionResults = ArrayList()
        pendingSuggestions = ArrayList()
    }

    /**
     * Requests the server summary once, and only in light mode, observing it with this activity so
     * the result reaches onChanged. In dark mode, or after a load, it just hides progressBar. It
     * then wires the item click listeners and starts the local recent-search load.
     */
    fun loadSearchSummary(){
        if (!summaryLoaded && !isDarkTheme) {
            // The source_payeazy_landing source uses the getSearchSummary variant that takes the
            // location code first plus a true flag; other sources pass the location entity first.
            if (getString(R.string.source_payeazy_landing) == source) {
                val locationEntity =
                    (application as ZenvoVio).location
                summaryViewModel?.getSearchSummary(SharedPref.getLocationCode(), true, locationEntity)
                    ?.observe(this, this)
            } else {
                val locationEntity =
                    (application as ZenvoVio).location
                summaryViewModel?.getSearchSummary(locationEntity, SharedPref.getLocationCode())
                    ?.observe(this, this)

            }
        } else {
            binding.progressBar.visibility = View.GONE
        }

        // suggestionAdapter is always set by initViews before this runs, so this block effectively
        // always executes.
        if (suggestionAdapter != null) {
            binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        hideKeyboard()
                    }
                }
            })
            suggestionAdapter?.setOnItemClickListener(object :
                SuggestionListAdapter.SuggestionClickListener {
                override fun onItemClick(
                    v: View?, suggestion: NewSuggestion?, position: Int,
                    isBookingAvailable: Boolean?
                ) {
                    onSuggestionItemClicked(
                        this@SearchNewActivity,
                        v,
                        suggestion,
                        true,
                        position,
                        isBookingAvailable == true
                    )
                }

                // The secondary action always opens the restaurant's pay fragment with
                // source_payeazy_search, whatever the screen source. It tracks with payeazyLanding
                // = true, so a restaurant's destination is recorded as "Enter Amount Screen".
                override fun onSecondaryClick(view: View?, item: NewSuggestion?, position: Int) {
                    if (item == null) return
                    trackSuggestionSelection(
                        this@SearchNewActivity,
                        item,
                        position,
                        true,
                        "Click on Search Result"
                    )
                    val bundle = Bundle()
                    bundle.putString("Restaurant ID", item.code)
                    bundle.putString("source", getString(R.string.source_payeazy_search))
                    openFragment(
                        bundle,
                        GenericActivity.AttachFragment.PAYEAZY_FRAGMENT
                    )
                    finish()
                }
            })
        }

        summaryAdapter?.setOnItemClickListener(object : SearchSuggestionAdapter.OnItemClickListener{
            override fun onSuggestionClick(view: View, suggestion: NewSuggestion?) {
                // Summary taps are never saved as recent searches and always report position 0.
                onSuggestionClicked(view, suggestion, false, 0, false)
            }
        })

        binding.titleText.setOnClickListener {
            callSearchPhone(this, it)
        }

        binding.subtitleText.setOnClickListener {
            refreshSearchResults(this, it)
        }

        // An empty value becomes the pattern "%%" in loadSuggestions, which loads every stored
        // recent search for the current filters.
        loadSuggestionsAsync("", true)

    }

    /**
     * Receives the summary from onChanged. Server sections are appended to searchModels, never
     * replacing earlier ones, so a repeated response without refreshSearchResults duplicates
     * sections.
     */
    fun onSearchResponse(searchNewResponse: SearchNewResponse){
        binding.progressBar.visibility = View.GONE
        if (searchNewResponse.isSuccess) {
            val searchResults = searchNewResponse.searchResults
            if (searchResults != null && searchResults.size > 0) {
                searchModels.addAll(searchResults)
            }
            // Once suggestions have succeeded (suppressRecentSearches) the summary is no longer
            // rebuilt, although summaryLoaded is still set.
            if (summaryAdapter != null && !suppressRecentSearches) {
                val recentSuggestions = recentSuggestions
                val recentlyViewed = recentlyViewedModel

                // Placement of the recently viewed grid: with more than two sections and at least
                // one recent search, it goes second; with two sections, or with no recent
                // searches, it goes first; with one section or none it is not added.
                if (searchModels.size > 2 && recentlyViewed != null &&
                    recentSuggestions != null && recentSuggestions.isNotEmpty()) {
                    searchModels.add(1, recentlyViewed)
                } else if (searchModels.size > 1 && recentlyViewed != null) {
                    searchModels.add(0, recentlyViewed)
                }

                var indexToRemove = -1
                // A "recent_searches" section receives a copy of recentSuggestions. If there are
                // none, its index is recorded for removal; `return@forEachIndexed` only skips to
                // the next item.
                searchModels.forEachIndexed { index, searchNewModel ->
                    if (searchNewModel.category == "recent_searches") {
                        if ((recentSuggestions?.size ?: 0) > 0) {
                            searchNewModel.data = ArrayList(recentSuggestions)
                            return@forEachIndexed
                        }
                        indexToRemove = index
                    }
                }

                // Only the last empty "recent_searches" index is removed, because each match
                // overwrites indexToRemove.
                if (indexToRemove > -1) {
                    searchModels.removeAt(indexToRemove)
                }

                // The adapter gets a copy, so later changes to searchModels are not visible until
                // the next updateData.
                summaryAdapter?.updateData(ArrayList(searchModels), null)
            }
            summaryLoaded = true
        } else if (searchNewResponse.getErrorType() === Utils.ApiResponseErrors.INTERNET_ERROR
        ) {
            AppUtils.hideKeyboard(this@SearchNewActivity, currentFocus)
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Bus event sent after the location prompt. When permission was granted, it replays the
     * suggestion stored on the ViewModel by onSuggestionClicked.
     */
    @Subscribe
    fun onLocationPermissionReceived(restaurant: PermissionRestaurant) {
        if (restaurant.isPermissionGranted) {
            if (null != summaryViewModel?.newSuggestion) {
                onSuggestionClicked(null, summaryViewModel?.newSuggestion, true, summaryViewModel?.position ?: 0, false)
            }
        }
    }

    /**
     * The listener stays set until a cancelled result or clearActivityResultListener removes it.
     */
    fun setActivityResultListener(activityResultListener: ActivityResultListener?) {
        this.activityResultListener = activityResultListener
    }

    fun clearActivityResultListener() {
        activityResultListener = null
    }

    /**
     * Non-cancelled results are forwarded to the registered listener; a cancelled result drops the
     * listener without telling it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            activityResultListener?.onActivityResult(requestCode, resultCode, data)
        } else {
            activityResultListener = null
        }
    }

    /**
     * The "Back Clicked" event is sent only when searchQuery has text, because trackSearchEvent
     * returns early otherwise. The exit uses no transition animation.
     */
    override fun onBackPressed() {
        trackSearchEvent(null, 0, false,  "Back Clicked")
        AppUtils.hideKeyboard(this@SearchNewActivity, currentFocus)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The cast throws if the LiveData emits null or any other type, so the summary source must
     * always deliver a SearchNewResponse.
     */
    override fun onChanged(obj: Any?) {
        onSearchResponse(obj as SearchNewResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // Without the extra, the screen stays in light mode.
        if (intent.extras != null && intent.extras!!.containsKey("isDarkTheme")) {
            isDarkTheme = intent.extras!!.getBoolean("isDarkTheme")
        }
        // The refresh layout is used only as a spinner in dark mode, so the pull gesture is turned
        // off.
        binding.refreshLayout.isEnabled = false
        initHooks()
        initViews()
        loadSearchSummary()
        initSuggestionLists()
        BusProvider.bus.register(this)
        // This local source is read from the top-level "source" extra and defaults to
        // source_explore. It only picks the "search_page" value sent with the search_clicked
        // event; unknown sources send the event without that key.
        var source = getString(R.string.source_explore)
        if (intent.extras != null && intent.extras!!.containsKey("source")) {
            source = intent.extras!!.getString("source").toString()
        }
        val params = HashMap<String, Any?>()
        if (source == getString(R.string.source_explore)) {
            params["search_page"] = "Home Search Bar"
        } else if (source == getString(R.string.source_restaurant_listing)) {
            params["search_page"] = "Listing Page Search"
        } else if (source == getString(R.string.source_payeazy_landing)) {
            params["search_page"] = "PayEazy Landing Search"
        } else if (source == getString(R.string.source_event_home)) {
            params["search_page"] = "Events Home Page"
        }
        TrackingUtils.Builder()
            .setContext(this)
            .trackWithUserInfo(
                getString(R.string.search_clicked),
                params,
                true
            )

        // The keyboard focus is requested only when the network is up.
        if (Network.isNetworkAvailable()) {
            binding.searchEdit.requestFocus()
        }

        // The flag passed is the opposite of isDarkTheme, giving light-mode screens the dark-icon
        // style and dark-mode screens the other style.
        if (isDarkTheme) {
            AppUtility.setLightStatusBarIcons(window, binding.root, false)
        } else {
            AppUtility.setLightStatusBarIcons(window, binding.root, true)
        }
        AppUtility.applyWindowInsets(binding.root,true, true,false)
    }

    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }

    override fun onError(message: String?) {

    }

    /**
     * Builds one tracking event for the current query. The keyword and its length come from
     * searchQuery; search_page comes from the source field; suggestion details are added only when
     * a suggestion is given. For example, a restaurant with code "123" at position 0 adds
     * restaurant_id 123 and selection_rank 1.
     */
    private fun trackSearchEvent(suggestion: NewSuggestion?, position: Int, payeazyLanding: Boolean,
                                 userAction: String?) {
        if (StringUtils.isEmpty(searchQuery)) return
        val params = HashMap<String?, Any?>()
        params["keyword"] = searchQuery
        params["characters_typed"] = searchQuery?.length ?: 0
        params["user_action"] = userAction
        // The event-home branch compares against source_events_home, a separate resource from the
        // source_event_home used in onCreate.
        if (source == getString(R.string.source_explore)) {
            params["search_page"] = "Home Search Bar"
        } else if (source == getString(R.string.source_restaurant_listing)) {
            params["search_page"] = "Listing Page Search"
        } else if (source == getString(R.string.source_payeazy_landing)) {
            params["search_page"] = "PayEazy Landing Search"
        } else if (source == getString(R.string.source_events_home)) {
            params["search_page"] = "Event Home Search"
        }
        if (suggestion != null) {
            params["name"] = suggestion.name
            params["selection_type"] = suggestion.type
            params["restaurant_city"] = suggestion.city_code
            // The type checks ignore case. A type matching none of the branches gets no
            // search_result_destination, but still gets rank, bookable and payeazy fields.
            if (suggestion.type.equals("restaurant", ignoreCase = true)) {
                params["restaurant_id"] = StringUtils.parseInt(suggestion.code)
                params["search_result_destination"] =
                    if (payeazyLanding) "Enter Amount Screen" else "Restaurant Detail View"
            } else if (suggestion.type.equals("chain", ignoreCase = true)) {
                params["chain_code"] = suggestion.code
                params["search_result_destination"] = "Chain Listing"
            } else if (suggestion.type.equals("cuisine", ignoreCase = true)
                || suggestion.type.equals("category", ignoreCase = true)
                || suggestion.type.equals("dish", ignoreCase = true)
                || suggestion.type.equals("Location", ignoreCase = true)
            ) {
                params["search_result_destination"] = "Restaurant Listing"
            } else if (suggestion.type.equals("Event", ignoreCase = true)) {
                params["event_id"] = StringUtils.parseInt(suggestion.code)
                params["search_result_destination"] = "Event Details View"
            }
            params["selection_rank"] = position + 1
            params["restaurant_bookable"] = suggestion.isBookable
            if (StringUtils.isNotEmpty(suggestion.deal_offer)) {
                params["offer_shown"] = suggestion.deal_offer
            }
            // A null payeazy flag is reported as false.
            params["restaurant_accepts_payeazy"] = suggestion.payeazy ?: false
        }
        // When results exist, the top-results list is built on the disk executor and the event is
        // sent back on the main thread. If the application is not an ZenvoVio, no event is sent.
        if (!suggestionList.isNullOrEmpty()) {
            // Build the result list off the main thread before tracking
            val zenvoVio = application as? ZenvoVio
            if (zenvoVio != null) {
                zenvoVio.appExecuters?.diskIO()?.execute {
                    trackSearchEventWithList(this, params, zenvoVio)
                }
            }
        } else {
            TrackingUtils.Builder()
                .setContext(this)
                .enrichAndTrack(params, getString(R.string.event_search_result_selected), true)
        }
    }

    /**
     * Opens the screen for a suggestion by its type and then finishes the activity. Calendar and
     * meal period extras are copied into the shared bundle so the listing and detail screens get
     * them.
     */
    private fun openSuggestionDestination(suggestion: NewSuggestion, saveSuggestion: Boolean,
                                          hasBooked: Boolean){
        val bundle = Bundle()
        bundle.putString("id", suggestion.code)
        if (intent.extras != null && intent.extras!!.containsKey("calendar")) {
            bundle.putSerializable("calendar", intent.extras!!.getSerializable("calendar"))
            bundle.putString("meal_period", intent.extras!!.getString("meal_period"))
        }
        // On the source_payeazy_landing source only restaurants and chains are accepted. The
        // restaurant path uses a fresh resBundle, so calendar and meal period are not passed to
        // the pay fragment.
        if (getString(R.string.source_payeazy_landing) == source) {
            if (suggestion.type.equals("Restaurant", ignoreCase = true)) {
                val resBundle = Bundle()
                resBundle.putString("Restaurant ID", suggestion.code)
                resBundle.putString("source", getString(R.string.payeazy_landing_search))
                openFragment(
                    resBundle,
                    GenericActivity.AttachFragment.PAYEAZY_FRAGMENT
                )
            } else if (suggestion.type.equals("Chain", ignoreCase = true)) {
                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.CHAIN, suggestion.code))
                bundle.putString("pageTitle", suggestion.name)
                bundle.putSerializable("Filter", filters)
                bundle.putString("source", getString(R.string.source_payeazy_landing))
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT
                )
            } else {
                // Any other type shows an error and returns before saving or finishing, so the
                // user stays on the search screen.
                val layout: ConstraintLayout = binding.container
                MessageUtils.showError(
                    layout,
                    "Please select a restaurant or chains to pay through PayEazy",
                    "Error"
                )
                return
            }
            if (saveSuggestion) {
                saveRecentSuggestionAsync(suggestion)
            }
        } else {
            // The event type opens an events deep link built from the suggestion code, with an
            // empty bundle instead of the calendar data.
            if (suggestion.type.equals("event", ignoreCase = true)) {
                DeeplinkHandler(this)
                    .handleDeeplink(
                        Uri.parse("https://www.dining-app.example/events/${suggestion.code}"),
                        Bundle()
                    )
            } else if (suggestion.type.equals("Cuisine", ignoreCase = true)) {
                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.CUISINE, suggestion.code))
                bundle.putSerializable("Filter", filters)
                bundle.putString("source", "Search")
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT
                )
            } else if (suggestion.type.equals("Category", ignoreCase = true)) {
                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.CATEGORY, suggestion.code))
                bundle.putSerializable("Filter", filters)
                bundle.putString("source", "Search")
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT
                )
            } else if (suggestion.type.equals("dish", ignoreCase = true)) {
                // A dish goes to the listing as a raw query fragment, the code prefixed with "&",
                // rather than as a SelectableFilter.
                bundle.putSerializable("url", "&" + suggestion.code)
                bundle.putString("source", "Search")
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT
                )
            } else if (suggestion.type.equals("Restaurant", ignoreCase = true)) {
                // A restaurant opens its chain listing only when hasBooked is true and it has a
                // non-empty chain_code; otherwise it opens the detail screen titled with its name.
                if (hasBooked && suggestion.is_chain_associated
                    && !suggestion.chain_code.isNullOrEmpty()
                ) {
                    val filters = ArrayList<SelectableFilter>()
                    filters.add(SelectableFilter(RestaurantSearch.CHAIN, suggestion.chain_code))
                    bundle.putString("source", "Search")
                    bundle.putString("pageTitle", suggestion.name)
                    bundle.putSerializable("Filter", filters)
                    openFragment(
                        bundle,
                        GenericActivity.AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT
                    )
                } else {
                    bundle.putString("title", suggestion.name)
                    openFragment(
                        bundle,
                        GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )
                }
            } else if (suggestion.type.equals("Chain", ignoreCase = true)) {
                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.CHAIN, suggestion.code))
                bundle.putString("pageTitle", suggestion.name)
                bundle.putSerializable("Filter", filters)
                bundle.putString("source", "Search")
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT
                )
            } else if (suggestion.type.equals("Location", ignoreCase = true)) {
                val filters = ArrayList<SelectableFilter>()
                filters.add(SelectableFilter(RestaurantSearch.LOCATION, suggestion.code))
                bundle.putSerializable("Filter", filters)
                openFragment(
                    bundle,
                    GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT
                )
            }
            if (saveSuggestion) {
                saveRecentSuggestionAsync(suggestion)
            }
        }
        finish()
    }

    /**
     * The database write runs on the disk executor, off the main thread.
     */
    private fun saveRecentSuggestionAsync(suggestion: NewSuggestion) {
        val zenvoVio: ZenvoVio = application as ZenvoVio
        zenvoVio.appExecuters.diskIO().execute {
            saveRecentSuggestion(suggestion, this@SearchNewActivity, zenvoVio)
        }
    }

    /**
     * Reads recent searches on the disk executor; loadSuggestions posts the result back to the
     * main thread.
     */
    private fun loadSuggestionsAsync(value: String, saveData: Boolean) {
        val zenvoVio: ZenvoVio = application as ZenvoVio
        zenvoVio.appExecuters.diskIO().execute {
            loadSuggestions(value, this@SearchNewActivity, zenvoVio, saveData)
        }
    }

    /**
     * Central click handler used by both lists, the permission callbacks and onStart. It may stop
     * for the location prompt; otherwise it routes the click by action_url, restaurant, then type.
     */
    private fun onSuggestionClicked(view: View?, suggestion: NewSuggestion?, saveSuggestion: Boolean,
                                    position: Int, hasBooked: Boolean){
        // The clicked view is disabled for 2000 ms to absorb repeated taps; replays pass a null
        // view and skip this.
        if(view != null) {
            view.isEnabled = false
        }
        view?.postDelayed(
            { enableView(view) },
            2000L
        )

        // The delayed re-enable is already scheduled, so a null suggestion still frees the view.
        if(suggestion == null) return

        // Reads the top-level "source" extra, defaulting to source_explore. It is used only to
        // decide payeazyLanding for tracking; routing in openSuggestionDestination uses the source
        // field.
        var source = getString(R.string.source_explore)
        val extras = intent.extras
        if (extras != null && extras.containsKey("source")) {
            source = extras.getString("source").toString()
        }

        // Parse query parameters from the action URL
        val sanitizer = UrlQuerySanitizer("?${suggestion.action_url}")
        val params = sanitizer.parameterList
        val filtersMap = Utils.parseFilters(params)
        val url = Utils.buildQueryString(params, filtersMap)
        // A suggestion needs device location when its rebuilt query string contains "near-me".
        val isLocationReq = url!!.contains("near-me")

        // The suggestion and position are stored before the permission check so onStart,
        // onLocationFound or onLocationPermissionReceived can replay this click once access is
        // granted.
        summaryViewModel?.newSuggestion = suggestion
        summaryViewModel?.position = position
        if (isLocationReq && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The popup receives the session start time under "Transaction ID" and is tagged so
            // onStart can find and dismiss it.
            val args = Bundle().apply { putLong("Transaction ID", sessionStartTime) }
            LocationAlertPopup.newInstance(args).show(supportFragmentManager, "LocationAlertPopup")
            return
        }

        // Handle actions based on the action type
        if (StringUtils.isNotEmpty(suggestion.action_url)) {
            // The action type is compared case-insensitively: "browser" opens a custom tab,
            // "webview" opens the in-app web fragment, and any other value is handed to the deep
            // link handler with the original intent extras.
            when {
                "browser".equals(suggestion.action_type, true) -> {
                    Utils.openInCustomTab(this, suggestion.action_url)
                }
                "webview".equals(suggestion.action_type, true) -> {
                    val webBundle = Bundle()
                    webBundle.putString("url", suggestion.action_url)
                    openFragment(webBundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                }
                else -> {
                    DeeplinkHandler(this@SearchNewActivity)
                        .handleDeeplink(Uri.parse(suggestion.action_url), extras)
                }
            }
            finish() // Close this activity after handling
        } else if (suggestion.restaurant != null) {
            // Handle restaurant details navigation
            val resBundle = Bundle().apply {
                // The restaurant's own action_url is passed as the restaurant ID, together with
                // the suggestion's booking ID.
                putString("Restaurant ID", suggestion.restaurant.action_url)
                putString("Booking ID", suggestion.booking_id)
                putString("source", getString(R.string.source_payeazy_search))
            }
            openFragment(resBundle, GenericActivity.AttachFragment.PAYEAZY_FRAGMENT)
            finish() // Close this activity after handling
        } else {
            // Only this fall-through path tracks the click and, through openSuggestionDestination,
            // saves it as a recent search.
            val payeazyLanding = source == getString(R.string.source_payeazy_landing)
            // Handle other suggestions with no action URL or restaurant details
            trackSearchEvent(suggestion, position, payeazyLanding, "Click on Search Result")
            openSuggestionDestination(suggestion, saveSuggestion, hasBooked)
        }
    }

    /**
     * Runs on every return to the screen, including after the system settings. It dismisses a
     * leftover location popup and replays the stored suggestion once fine location is granted.
     */
    override fun onStart() {
        super.onStart()
        GoogleAnalytics.getInstance(this).reportActivityStart(this)

        (supportFragmentManager.findFragmentByTag("LocationAlertPopup") as? LocationAlertPopup)
            ?.dismissIfActive()
        val checkPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The stored suggestion is not cleared here, so any later onStart with permission granted
        // replays it again.
        if (null != summaryViewModel?.newSuggestion && checkPermission == PackageManager.PERMISSION_GRANTED) {
            onSuggestionClicked(
                null,
                summaryViewModel?.newSuggestion,
                true,
                summaryViewModel?.position ?: 0,
                false
            )
        }
    }

    override fun onStop() {
        super.onStop()
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button behaves exactly like the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Opens the dialer prefilled with the concierge number from SharedPref; ACTION_DIAL does
         * not place the call. Nothing happens when no number is stored.
         */
        private fun callSearchPhone(
            activity: SearchNewActivity,
            view: View
        ) {
            val conciergeNo = SharedPref.getConciergeCall()
            if (!StringUtils.isEmpty(SharedPref.getConciergeCall())) {
                // Remove leading and trailing whitespace
                val number = conciergeNo!!.trim { it <= ' ' }.toString()
                val uri = Uri.fromParts("tel", number, null)
                activity.startActivity(Intent(Intent.ACTION_DIAL, uri))
            }
        }

        /**
         * Retry for the error layout: it shows the theme's spinner, empties searchModels, reloads
         * recent searches and asks the ViewModel for the summary again without adding an observer.
         */
        private fun refreshSearchResults(
            activity: SearchNewActivity,
            view: View
        ) {
            if (activity.isDarkTheme) {
                activity.binding.refreshLayout.isRefreshing = true
            } else {
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            activity.searchModels.clear()
            activity.loadSuggestionsAsync("", true)

            val zenvoVioLocation = (activity.application as ZenvoVio).location
            activity.summaryViewModel?.getSearchSummary(
                zenvoVioLocation,
                SharedPref.getLocationCode()
            )
            activity.binding.contentLayout.visibility = View.GONE
            if (Network.isNetworkAvailable()) {
                activity.binding.searchEdit.requestFocus()
            }
        }

        /**
         * Clearing the text triggers the TextWatcher, so afterTextChanged restores the summary
         * view.
         */
        private fun clearSearchInput(
            activity: SearchNewActivity,
            target: TypefacedEditText.DrawableClickListener.DrawablePosition
        ) {
            activity.binding.searchEdit.setText("")
        }

        private fun enableView(view: View?) {
            view?.isEnabled = true
        }

        /**
         * Runs on the disk executor. A missing city code is filled from SharedPref first, and that
         * changes the passed suggestion object itself.
         */
        private fun saveRecentSuggestion(
            suggestion: NewSuggestion,
            activity: SearchNewActivity,
            zenvoVio: ZenvoVio
        ) {
            if (StringUtils.isEmpty(suggestion.city_code)) {
                suggestion.city_code = (SharedPref.getCityCode())
            }
            // This type check is case-sensitive ("Restaurant"), unlike the routing checks, which
            // ignore case.
            if (activity.getString(R.string.source_payeazy_landing) == activity.source
                && suggestion.type.equals("Restaurant")
            ) {
                zenvoVio.database.recentRestPayeazyDao
                    .insert(RecentRestPayeazyTable(suggestion))
                zenvoVio.database.recentRestPayeazyDao.clear()
            } else {
                // Other suggestions go to the search table. Location suggestions are also kept as
                // location searches, but only when they are not already recent and have all key
                // location fields. trimOldEntries runs after every insert here.
                val searches = ArrayList<SearchEntity>()
                searches.add(SearchEntity(suggestion))
                zenvoVio.database.searchDao.insertAll(searches)

                if (suggestion.type.equals(
                        "location",
                        ignoreCase = true
                    ) && !suggestion.isRecent && !NewSuggestion.isAnyKeyLocationFieldNull(suggestion)
                ) {
                    zenvoVio.database.locationSearchDao.insert(
                        LocationSearchEntity(suggestion)
                    )
                }
                zenvoVio.database.searchDao.trimOldEntries()
            }
        }

        /**
         * Runs on the disk executor and builds two lists. `suggestions` holds recently viewed
         * restaurants, collected only for an empty value with a city code set. recentSearchObjects
         * holds recent searches matched by label or name. Both are handed to the main thread.
         */
        private fun loadSuggestions(
            value: String,
            activity: SearchNewActivity,
            zenvoVio: ZenvoVio,
            saveData: Boolean
        ) {
            val suggestions = ArrayList<NewSuggestion>()
            // The value is wrapped in % wildcards for a substring match; an empty value gives
            // "%%", which matches every stored label.
            val searchString = "%$value%"
            val recentSearchObjects: List<*>? =
                if (activity.getString(R.string.source_payeazy_landing) == activity.source) {
                    // Without a city code, recent searches are matched by name alone; with one,
                    // the query is also limited to that city.
                    if (StringUtils.isEmpty(SharedPref.getCityCode())) zenvoVio.database.recentRestPayeazyDao
                        .searchByName(searchString)
                    else {
                        if (StringUtils.isEmpty(value)) {
                            for (restaurantTable in zenvoVio.database.recentRestPayeazyDao
                                .searchByCity(SharedPref.getCityCode())) {
                                suggestions.add(restaurantTable.getSuggestion(true))
                            }
                        }
                        if (saveData && activity.getString(R.string.source_payeazy_landing) != activity.source) {
                            zenvoVio.database.recentRestPayeazyDao.searchByCityAndName(
                                searchString,
                                SharedPref.getCityCode()
                            )
                        } else {
                            zenvoVio.database.recentRestPayeazyDao.searchByCityAndName(
                                searchString,
                                SharedPref.getCityCode()
                            )
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(SharedPref.getCityCode())) zenvoVio.database.searchDao
                        .findByLabel(searchString)
                    else {
                        if (StringUtils.isEmpty(value)) {
                            for (restaurantTable in zenvoVio.database.recentRestaurantDao
                                .searchByName(SharedPref.getCityCode())) {
                                suggestions.add(NewSuggestion(restaurantTable))
                            }
                        }
                        if (saveData && activity.getString(R.string.source_payeazy_landing) != activity.source) {
                            // Dark mode asks only for "Event" searches; light mode asks for every
                            // type except events.
                            if (activity.isDarkTheme){
                                zenvoVio.database.searchDao.findByCityTypeAndLabel(
                                    searchString,
                                    SharedPref.getCityCode(),
                                    "Event"
                                )
                            } else {
                                zenvoVio.database.searchDao.findNonEventsByCityAndLabel(
                                    searchString,
                                    SharedPref.getCityCode()
                                )
                            }
                        } else {
                            zenvoVio.database.searchDao.findNonEventsByCityAndLabel(
                                searchString,
                                SharedPref.getCityCode()
                            )
                        }
                    }
                }

            val recentSearches = ArrayList<NewSuggestion>()

            // Only RecentRestPayeazyTable and SearchEntity rows become suggestions; any other row
            // type is skipped.
            if (recentSearchObjects != null && !recentSearchObjects.isEmpty()) {
                for (obj in recentSearchObjects) {
                    if (obj is RecentRestPayeazyTable) {
                        recentSearches.add(obj.getSuggestion(true))
                    } else if (obj is SearchEntity) {
                        recentSearches.add(obj.toSuggestion(true))
                    }
                }
            }

            // List and adapter work must happen on the main thread, so the results are posted there.
            zenvoVio.appExecuters.mainThread().execute {
                if (activity.recentSuggestions == null) {
                    activity.recentSuggestions = ArrayList()
                }
                activity.recentSuggestions!!.clear()
                activity.recentSuggestions!!.addAll(recentSearches)

                updateSearchAdapters(activity, recentSearches, suggestions)
            }
        }

        /**
         * Main-thread step after loadSuggestions; the source_payeazy_landing source changes
         * nothing here. Both sections need a network connection, so offline the summary keeps its
         * existing recent-searches data and loses the recently viewed grid.
         */
        fun updateSearchAdapters(
            activity: SearchNewActivity,
            recentSearches: ArrayList<NewSuggestion>,
            recentViews: ArrayList<NewSuggestion>
        ) {
            if (activity.getString(R.string.source_payeazy_landing) != activity.source) {
                // Update summary
                if (recentSearches.size > 0 && Network.isNetworkAvailable()) {
                    var recentSearchesExist = false
                    activity.searchModels.forEach {
                        // An existing section is matched by title or by category. A section
                        // created below has an empty category, so onSearchResponse's
                        // "recent_searches" check does not see it, but this title check does.
                        if (it.title == "Your recent searches" || it.category == "recent_searches"){
                            it.data = recentSearches
                            recentSearchesExist = true
                        }
                    }
                    if(! recentSearchesExist){
                        // Add recent searches data
                        val model = SearchNewModel(
                            "list",
                            "",
                            "Your recent searches",
                            recentSearches
                        )
                        activity.searchModels.add(model)
                    }
                }

                // Add recent restaurant views data
                if (recentViews.size > 0 && Network.isNetworkAvailable()) {
                    // This only stores the model; onSearchResponse decides whether and where to
                    // insert it.
                    activity.recentlyViewedModel = SearchNewModel(
                        "grid",                       // type
                        "recent_restaurant",          // category
                        "Recently viewed by you",     // title
                        recentViews                   // data
                    )
                } else {
                    activity.recentlyViewedModel = null
                }

                // summaryAdapter is created in initViews, so this assumes that setup has run.
                activity.summaryAdapter!!.updateData(activity.searchModels, null)
            }
        }

        /**
         * Companion-level entry points that forward to the private instance methods, used from the
         * anonymous click listeners.
         */
        fun trackSuggestionSelection(
            activity: SearchNewActivity,
            suggestion: NewSuggestion?,
            position: Int,
            payeazyLanding: Boolean,
            userAction: String?
        ){
            activity.trackSearchEvent(suggestion, position, payeazyLanding, userAction)
        }

        fun onSuggestionItemClicked(
            activity: SearchNewActivity,
            v: View?,
            suggestion: NewSuggestion?,
            saveSuggestion : Boolean,
            position: Int,
            hasBooked: Boolean
        ){
            activity.onSuggestionClicked(v, suggestion, saveSuggestion, position, hasBooked)
        }

        /**
         * Tracks with the application context rather than an activity.
         */
        private fun sendSearchTracking(
            params: java.util.HashMap<String?, Any?>?,
            zenvoVio: ZenvoVio
        ) {
            TrackingUtils.Builder()
                .setContext(ZenvoVio.getAppContext())
                .enrichAndTrack(params, zenvoVio.getString(R.string.event_search_result_selected), true)
        }

        /**
         * Runs on the disk executor. It records up to 10 "type>>code" entries from the last
         * accepted suggestions; for example, a restaurant with code 12 becomes "restaurant>>12".
         * Entries with empty names are skipped, and the event is then sent from the main thread.
         */
        private fun trackSearchEventWithList(
            activity: SearchNewActivity,
            params: java.util.HashMap<String?, Any?>?,
            zenvoVio: ZenvoVio
        ) {
            val searchList = ArrayList<String>()

            for (sugg in activity.suggestionList.orEmpty()) {
                if (StringUtils.isNotEmpty(sugg.name)) {
                    searchList.add(sugg.type + ">>" + sugg.code)
                }
                // The limit is checked after each item, so the list stops as soon as it holds 10
                // entries.
                if (searchList.size >= 10) {
                    break
                }
            }
            params?.put("search_list", searchList)

            zenvoVio.appExecuters?.mainThread()?.execute {
                sendSearchTracking(params, zenvoVio)
            }
        }
    }
}
