/*
 * Lets the user choose a location by typing a search, by picking a city from an alphabetical list,
 * or by detecting the device position, then stores the choice in SharedPref and closes the screen.
 * Each text change starts two searches. One matches saved history rows in the local database on
 * the disk executor. The other submits a SuggestionTask whose SuggestionListResponse arrives on
 * the Otto bus. Bus handlers ignore any event whose requestTime differs from transactionTime, and
 * they merge results through recentList and cachedList into one deduplicated adapter. Location
 * detection runs LocationFetcher, then onLocationFound, then LocateTask, and the chosen location
 * is applied when a SuggestionResponse arrives.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.CityAlphabeticalAdapter
import com.seltafen.zenvovio.adapter.SuggestionAdapter2
import com.seltafen.zenvovio.database.entity.LocationSearchEntity
import com.seltafen.zenvovio.model.City
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SuggestionListResponse
import com.seltafen.zenvovio.response.SuggestionResponse
import com.seltafen.zenvovio.task.LocateTask
import com.seltafen.zenvovio.task.SuggestionTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.SelectCityBinding
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe

import java.util.Calendar

class SetNewLocationFragment : BaseFragment(), LocationFetcher.LocationCallback2, TextWatcher {

    /**
     * Indefinite "precise location" prompt; kept so onLocationPermisssionChanged can dismiss it
     * once fine permission is granted.
     */
    private var snackbar: Snackbar? = null
    /**
     * One adapter shared by both cityList and searchResults, so whichever RecyclerView is visible
     * shows the same items.
     */
    private var searchAdapter: SuggestionAdapter2? = null
    /**
     * History rows matched by a query shorter than 2 characters; emptied by clearLists on every
     * text change.
     */
    private var recentList: ArrayList<NewSuggestion?>? = null
    /**
     * Server suggestions from the last successful response (or history prepended on failure);
     * this, not suggestions, is what gets deduplicated and displayed.
     */
    private var cachedList: ArrayList<NewSuggestion?>? = null
    /**
     * Raw list from the last SuggestionListResponse; trackSearchEvent reads it to decide between
     * immediate tracking and building a search_list.
     */
    private var suggestions: MutableList<NewSuggestion> = ArrayList()
    /**
     * History rows matched by a query of 2 or more characters.
     */
    private var searchResults: MutableList<NewSuggestion>? = null
    /**
     * Latest search text, set in afterTextChanged; starts as "" so retry can use query!! before
     * any typing.
     */
    private var query: String? = ""
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set once a suggestion is applied so a second click or a late location response cannot apply
     * another one.
     */
    private var locationSet = false
    private var selectedCity: City? = null
    private var binding: SelectCityBinding? = null
    /**
     * -1 means onCreate left the soft input mode unchanged; otherwise it holds the mode that was
     * replaced.
     */
    private var previousSoftInputMode = -1
    private var loadingDialog: Dialog? = null
    /**
     * Set just before opening the app settings screen so onResume knows to start detection if
     * permission was granted there.
     */
    private var returnedFromSettings = false
    /**
     * True when the previous text change removed exactly one character; used to track only the
     * first deletion of a run.
     */
    private var wasTextEmpty = false
    /**
     * Copied from the "source" argument in newInstance only; trackSearchEvent compares it against
     * source string resources.
     */
    private var source: String? = null
    /**
     * Read from the "isDarkTheme" argument in onCreate; it decides whether progress is shown by
     * the refresh layout spinner or by setLoadingVisible.
     */
    private var isDarkTheme = false

    /**
     * Shows a blocking dialog while a location fetch runs; onError, onLocationResponse and
     * onDestroyView dismiss it.
     */
    private fun showLoadingDialog() {
        loadingDialog = DialogUtils.createLoadingDialog(activity, "Loading ...")
        (loadingDialog as Dialog).show()
        // This fragment is the LocationFetcher callback, so the result comes back through
        // onLocationFound or onError.
        AppExecutors.getExecutor().submit(LocationFetcher(activity, this, true))
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Throws if called before initUi has created the three lists.
     */
    private fun clearLists() {
        searchResults!!.clear()
        recentList!!.clear()
        cachedList!!.clear()
    }

    /**
     * true shows the vertical city list in place of the history grid; false only hides the city
     * list.
     */
    private fun setEmptyState(showCityList: Boolean) {
        if (showCityList) {
            // Hiding searchResults here matters because both RecyclerViews share searchAdapter.
            binding!!.searchResults.visibility = View.GONE
            binding!!.cityList.visibility = View.VISIBLE
        } else {
            binding!!.cityList.visibility = View.GONE
        }
    }

    /**
     * Starts detection without the dialog. The dark theme uses the disabled refresh layout's
     * spinner and the light theme uses setLoadingVisible.
     */
    private fun fetchCurrentLocation() {
        if (isDarkTheme) {
            binding!!.refreshLayout.isRefreshing = true
        } else {
            setLoadingVisible(true)
        }
        // Set after setLoadingVisible(true), since hiding the loader also hides emptyText.
        binding?.emptyText?.visibility = View.VISIBLE
        AppExecutors.getExecutor().submit(LocationFetcher(activity, this, true))
    }

    /**
     * cityCode is accepted but not passed on; the task always uses type "location" and "other".
     */
    private fun searchLocations(query: String, cityCode: String?) {
        // Runs when no city code is saved, or when one is saved and the trimmed query has at least
        // 2 characters; for example, with a city saved, " a " trims to "a" and sends no request.
        if ((!StringUtils.isEmpty(SharedPref.getCityCode()) && query.trim().length > 1 && StringUtils.isNotEmpty(query)) || (StringUtils.isEmpty(SharedPref.getCityCode()))) {
            // Clears the shared adapter before the request so earlier results are not shown while
            // it is in flight.
            searchAdapter!!.setItems(null)
            if (isDarkTheme) {
                binding!!.refreshLayout.isRefreshing = true
            } else {
                setLoadingVisible(true)
            }

            // The response is matched to this request only through transactionTime; see
            // onSuggestionResponse.
            AppExecutors.getExecutor().submit(
                SuggestionTask(
                    transactionTime,
                    query,
                    "location",
                    null,
                    "other",
                    isDarkTheme
                )
            )
        }
    }

    /**
     * Offers a way out when permission was denied permanently; the positive button opens this
     * app's system details page.
     */
    private fun showPermissionDeniedDialog() {
        DialogUtils.showPermissionDialog(context) { dialogInterface: DialogInterface, which: Int ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialogInterface.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // NEW_TASK with CLEAR_TOP launches the settings screen separately from this
                    // app's back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val uri =
                        Uri.fromParts("package", requireActivity().application.packageName, null)
                    intent.data = uri
                    // Set before startActivity so onResume, which runs on return, can start
                    // detection if permission is now granted.
                    returnedFromSettings = true
                    startActivity(intent)
                }

                DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
            }
        }
    }

    /**
     * Used when opened with SELECTED_CITY; the empty query only sends a request when no city code
     * is saved (see searchLocations).
     */
    private fun showSelectedCity() {
        binding!!.searchEditText.requestFocus()
        clearLists()
        searchLocations("", selectedCity?.cityCode)
        binding!!.alphabeticList.visibility = View.GONE
        binding!!.cityList.visibility = View.VISIBLE
    }

    /**
     * Sends the search-result-selected event for selections, clears, back presses and empty
     * results; nothing is sent while the query is empty.
     */
    private fun trackSearchEvent(
        selectedSuggestion: NewSuggestion?,
        position: Int,
        action: String?
    ) {
        if (StringUtils.isEmpty(query)) return
        val properties = HashMap<String, Any?>()
        properties["keyword"] = query
        // characters_typed counts every character, spaces included, e.g. "new d" gives 5.
        properties["characters_typed"] = query?.length ?: 0
        properties["user_action"] = action
        // search_page is set only for the four known sources; any other source leaves the key
        // absent.
        if (source == getString(R.string.source_explore)) {
            properties["search_page"] = "Home Location Search"
        } else if (source == getString(R.string.source_restaurant_listing)) {
            properties["search_page"] = "Listing Page Location Search"
        } else if (source == getString(R.string.source_allow_location)) {
            properties["search_page"] = "Onboarding Location Search"
        } else if (source == getString(R.string.source_events_home)) {
            properties["search_page"] = "Event Home Search"
        }
        if (selectedSuggestion != null) {
            properties["name"] = selectedSuggestion.name
            properties["selection_type"] = selectedSuggestion.type
            // selection_rank is 1-based, so adapter position 0 is reported as 1.
            properties["restaurant_city"] = selectedSuggestion.city_code
            properties["selection_rank"] = position + 1
        }
        if (suggestions.isEmpty()) {

            // Track event without long-running task if the search results are empty
            TrackingUtils.Builder()
                .setContext(context)
                .enrichAndTrack(
                    properties, getString(R.string.event_search_result_selected), true
                )
        } else {
            // When the host is not ZenvoVio or its executors are null, no event is sent.
            val activity = activity
            val application = activity?.application
            if (application is ZenvoVio) {
                val zenvoVio = application
                val executers = zenvoVio.appExecuters
                if (executers != null) {
                    val ioExecutor = executers.diskIO()
                    // A copy is taken because suggestions is replaced or cleared on the main
                    // thread while the disk task reads it.
                    val suggestionsSnapshot = ArrayList(suggestions)
                    ioExecutor?.execute {
                        val suggestionList: MutableList<String?> =
                            ArrayList()
                        for (suggestion in suggestionsSnapshot) {
                            // Adds "type>>code" for named suggestions only and stops at 10; for
                            // example, 15 named suggestions give 10 entries, and unnamed ones are
                            // skipped without counting.
                            if (StringUtils.isNotEmpty(suggestion.name)) suggestionList.add(suggestion.type + ">>" + suggestion.code)
                            if (suggestionList.size >= 10) break
                        }
                        properties["search_list"] = suggestionList
                        val executers1 = zenvoVio.appExecuters
                        if (executers1 != null) {
                            val mainThreadExecutor = executers1.mainThread()
                            // The event is sent back on the main thread with the application
                            // context, since the fragment may be detached by then.
                            mainThreadExecutor
                                ?.execute {
                                    TrackingUtils.Builder()
                                        .setContext(ZenvoVio.getAppContext())
                                        .enrichAndTrack(
                                            properties,
                                            zenvoVio.getString(R.string.event_search_result_selected),
                                            true
                                        )
                                }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToCity(city: City) { //Navigate to City Fragment with the selected city
        val args = arguments ?: Bundle()
        // The city-list keys are dropped so the opened fragment gets SELECTED_CITY alone.
        args.remove("SHOW_CITY")
        args.remove("CITY_LIST")
        args.putSerializable("SELECTED_CITY", city)
        openGenericFragment(args, GenericActivity.AttachFragment.MY_CITY_FRAGMENT)
    }

    /**
     * Shown when only coarse location is granted; the prompt stays until dismissed because its
     * duration is indefinite.
     */
    private fun showPrecisePrompt() {
        snackbar = binding?.let {
            Snackbar.make(
                it.root,
                "Turn on precise location",
                Snackbar.LENGTH_INDEFINITE
            )
        }
        snackbar!!.setAction(
            "TURN ON"
        ) {
            // A permanent denial can no longer be requested in-app, so the settings dialog is
            // offered; otherwise a request is sent with code 11.
            if (PermissionRestaurant.getInstance().isPermissionDeniedForEver) {
                showPermissionDeniedDialog()
            } else {
                DialogUtils.sendTransactionPermissionRequest(
                    activity,
                    11,
                    transactionTime
                )
            }
        }

        // Set snackbar text and action fonts
        try {
            // Font styling is best effort; a missing view id or a failed cast is swallowed and the
            // default fonts stay.
            val snackbarView = snackbar!!.view
            val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
            textView.typeface = FontUtils.getTypefaceByValue(FontUtils.Style.REGULAR.value)
            val actionTextView = snackbarView.findViewById<View>(R.id.snackbar_action) as TextView
            actionTextView.typeface = FontUtils.getTypefaceByValue(FontUtils.Style.REGULAR.value)
        } catch (ignored: Exception) {
        }
        snackbar?.setActionTextColor(resources.getColor(R.color.blue_gray_selector))
        snackbar?.show()
    }

    /**
     * Applies a chosen or detected suggestion and leaves the screen. areaClick is true for a
     * detected location and false for a tapped result.
     */
    private fun applySuggestion(suggestion: NewSuggestion, areaClick: Boolean) {
        hideKeyboard()
        // The keyboard is hidden first, so a repeat call still closes it even though it changes
        // nothing else.
        if (locationSet) return

        val calender = Calendar.getInstance()
        // The activity time is set 10 minutes ahead for a detected location and 30 for a tapped
        // one; for example, at 12:00 the values are 12:10 and 12:30.
        calender.add(Calendar.MINUTE, if (areaClick) 10 else 30)
        // The cast throws unless the application is ZenvoVio.
        val application = activity?.application as ZenvoVio
        application.setLastActivityTime(calender.timeInMillis)
        locationSet = true
        // Cancels queued requests tagged "suggestion" so a late response cannot overwrite the
        // selection.
        Network.getSingleThreadRequestQueue().cancelAll("suggestion")
        SharedPref.setCity(suggestion.city_code, suggestion.city_name)
        SharedPref.setCityId(suggestion.city_id)
        SharedPref.setRegion(suggestion.region_id)
        SharedPref.setArea(suggestion.area_id)
        SharedPref.setSubArea(suggestion.subarea_id)
        SharedPref.setGroupId(suggestion.group_id)
        SharedPref.setLocationLat(suggestion.lat)
        SharedPref.setLocationLng(suggestion.lng)
        SharedPref.setSelectedLocationLat(suggestion.locationLat)
        SharedPref.setSelectedLocationLng(suggestion.locationLng)
        SharedPref.setEventBlocked(suggestion.is_event_blocked)
        SharedPref.setLocation(activity, suggestion.code, suggestion.name)
        // A detected location (areaClick true) is stored as not set manually.
        SharedPref.setLocationUpdatedManually(!areaClick)
        saveSuggestionLocally(suggestion)
        // With no arguments, or with neither "Listing" nor "HomeTab", the app restarts at
        // MainActivity; otherwise the caller gets RESULT_OK.
        if (arguments == null || !requireArguments().containsKey("Listing") && !requireArguments().containsKey(
                "HomeTab"
            )
        ) {
            // Posts 146 on the bus before MainActivity is opened.
            BusProvider.bus.post(146)
            openActivityReplacing(MainActivity::class.java, null, true)
            activity?.finish()
        } else {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }

    /**
     * Adds the suggestion to local history on the disk executor; rows with a missing key location
     * field are not saved.
     */
    private fun saveSuggestionLocally(suggestion: NewSuggestion) {
        val application = requireActivity().application as ZenvoVio
        if (!NewSuggestion.isAnyKeyLocationFieldNull(suggestion)) {
            application.appExecuters.diskIO().execute {
                // Deleting by code before inserting keeps only one row per code.
                application.database.locationSearchDao.deleteByCode(suggestion.code)
                application.database.locationSearchDao.insert(LocationSearchEntity(suggestion))
                application.database.locationSearchDao.clear()
            }
        }
    }

    /**
     * The keyboard opens only when a network is available.
     */
    private fun showKeyboard() {
        if (Network.isNetworkAvailable()) {
            binding!!.searchEditText.requestFocus()
            AppUtils.showKeyboard(activity, binding!!.searchEditText)
        }
    }

    /**
     * Matches history rows on the disk executor and updates the UI on the main thread. Short
     * queries feed recentList and longer ones feed searchResults.
     */
    private fun searchSuggestions(query: String) {
        val application = requireActivity().application as ZenvoVio
        application.appExecuters.diskIO().execute {
            // The SQL LIKE pattern matches the text anywhere in the name; for example, "del"
            // becomes "%del%", and an empty query "%%" matches every row.
            val likePattern = "%$query%"
            val suggestionList =
                application.database.locationSearchDao.searchByName(likePattern)
            application.appExecuters.mainThread().execute(Runnable {
                // With no rows, the "Recent Search" label hides and the adapter is emptied.
                if (suggestionList == null || suggestionList.size == 0) {
                    binding!!.clearText.visibility = View.GONE
                    searchAdapter!!.setItems(null)
                    searchAdapter!!.notifyDataSetChanged()
                    return@Runnable
                }
                // toSuggestion(true) is used for every history row; the query length only picks
                // the target list.
                for (entity in suggestionList) {
                    if (query.length < 2) recentList!!.add(entity.toSuggestion(true)) else searchResults!!.add(
                        entity.toSuggestion(true)
                    )
                }
                // History is shown only for queries under 2 characters and when not opened for a
                // chosen city; longer queries wait for the server response.
                if (searchAdapter != null && query.length < 2 && arguments?.containsKey(
                        "SELECTED_CITY"
                    ) != true
                ) {
                    if (isDarkTheme) {
                        binding!!.refreshLayout.isRefreshing = false
                    } else {
                        setLoadingVisible(false)
                    }
                    // Server results cached earlier follow the history rows, so deduplication
                    // keeps the history copy of an entry found in both.
                    val cached = cachedList
                    if (cached != null) {
                        recentList!!.addAll(cached)
                    }
                    binding!!.searchResults.visibility = View.VISIBLE
                    binding!!.clearText.visibility = View.VISIBLE
                    binding!!.cityList.visibility = View.GONE
                    searchAdapter!!.setItems(deduplicateSuggestions(recentList))
                    searchAdapter!!.notifyDataSetChanged()
                }
            })
        }
    }

    // Keeps the first occurrence of each suggestion; a dropped duplicate's title moves to the next kept one
    private fun deduplicateSuggestions(suggestions: ArrayList<NewSuggestion?>?): List<NewSuggestion> {
        val deduplicatedSuggestions: MutableList<NewSuggestion> = ArrayList()
        val seen_suggestions: MutableSet<NewSuggestion> = HashSet()
        var groupToKeep: String? = null
        if (suggestions != null) {
            for (suggestion in suggestions) {
                // Equality comes from NewSuggestion's equals/hashCode; a null element throws. For
                // example, [A, B, A titled "Popular", C] gives [A, B, C], with C titled "Popular".
                val isNewElement = seen_suggestions.add(suggestion!!)
                if (isNewElement) {
                    if (groupToKeep != null) {
                        suggestion.title = groupToKeep
                        groupToKeep = null
                    }
                    deduplicatedSuggestions.add(suggestion)
                } else {
                    if (!StringUtils.isEmpty(suggestion.title)) {
                        groupToKeep = suggestion.title
                    }
                }
            }
        }
        return deduplicatedSuggestions
    }

    /**
     * When nothing has focus, a new unattached View is used; its window token is null.
     */
    override fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow((activity?.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Creates the lists and the shared adapter, then picks one of three modes from the arguments:
     * alphabetical city list, chosen city, or history search.
     */
    override fun initUi() {
        binding!!.toolbarBinding?.root?.visibility = View.GONE
        recentList = ArrayList()
        cachedList = ArrayList()
        searchResults = ArrayList()
        binding!!.cityList.visibility = View.GONE
        binding!!.cityList.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        binding!!.cityList.layoutManager = layoutManager
        val itemSpacing = DimensionUtils.dpToPx(25f, context)
        val edgeSpacing = DimensionUtils.dpToPx(15f, context)
        binding!!.cityList.addItemDecoration(
            SpacingItemDecoration(
                itemSpacing,
                1,
                true,
                true,
                edgeSpacing,
                itemSpacing * 2
            )
        )

        binding!!.searchResults.run {
            // Two rows scrolling sideways, so history appears as a horizontal grid of chips.
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.HORIZONTAL
            )
            addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtils.dpToPx(5f, context),
                    8,
                    true,
                    true
                )
            )
        }
        val topPadding = DimensionUtils.dpToPx(12f, context)
        val startPadding = DimensionUtils.dpToPx(9f, context)
        binding!!.searchResults.setPadding(startPadding, topPadding, 0, 0)

        // The adapter starts with null items; setItems later fills it from the history or server
        // callbacks.
        searchAdapter = SuggestionAdapter2(null, isDarkTheme)

        binding!!.cityList.adapter = searchAdapter
        binding!!.searchResults.adapter = searchAdapter
        binding!!.searchEditText.hint = "Type a city to find your location"

        // The alphabetical list needs both SHOW_CITY and CITY_LIST; SHOW_CITY alone falls through
        // to the later branches.
        if (arguments != null) {
            if (requireArguments().containsKey("SHOW_CITY") && requireArguments().containsKey("CITY_LIST")) {
                // Logic for SHOW_CITY and CITY_LIST when both keys are present
                setupCityList()
            } else if (requireArguments().containsKey("SELECTED_CITY")) {
                // Logic for when the SELECTED_CITY key is present
                binding!!.headerLayout.visibility = View.VISIBLE
                selectedCity = requireArguments()
                    .getSerializable("SELECTED_CITY") as City?
                showSelectedCity()
            } else {
                binding!!.headerLayout.visibility = View.VISIBLE
                binding!!.alphabeticList.visibility = View.GONE
                searchSuggestions(binding!!.searchEditText.text.toString())
            }
        } else {
            // Default logic when arguments are null
            binding!!.headerLayout.visibility = View.VISIBLE
            binding!!.alphabeticList.visibility = View.GONE
            searchSuggestions(binding!!.searchEditText.text.toString())
        }
    }

    /**
     * Logs a back press and finishes the activity; returns false.
     */
    fun onBackPressed(): Boolean {
        trackSearchEvent(null, 0, "Back Clicked")
        hideKeyboard()
        activity?.finish()
        return false
    }

    /**
     * Sets up permission-driven UI and listeners; searchAdapter and binding must already exist, so
     * initUi must run first.
     */
    override fun initViewModel() {
        binding!!.clearText.text = "Recent Search"
        binding!!.searchResults.visibility = View.GONE
        binding!!.cityList.visibility = View.VISIBLE

        // Fine permission is checked once here; the header click reuses this value but checks
        // coarse permission again on each click.
        val permissionGranted =
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        bindErrorView(binding!!.toolbarBinding!!.headerLayout)
        applyDarkCardTheme(isDarkTheme)

        // Only coarse permission granted: location works, so the precise-location prompt is shown.
        val showTurnOnLocation =
            permissionGranted != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        if (showTurnOnLocation) {
            showPrecisePrompt()
        }

        binding!!.headerLayout.setOnClickListener {
            hideKeyboard()
            // Neither permission granted: ask for one, or offer settings after a permanent denial;
            // otherwise detect at once.
            if (permissionGranted != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (PermissionRestaurant.getInstance().isPermissionDeniedForEver) {
                    showPermissionDeniedDialog()
                } else {
                    DialogUtils.sendTransactionPermissionRequest(
                        activity,
                        11,
                        transactionTime
                    )
                }
            } else {
                fetchCurrentLocation()
            }
        }

        binding!!.searchEditText.addTextChangedListener(this)
        searchAdapter!!.setClickListener(object : SuggestionAdapter2.OnSuggestionClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Sets the chosen point to the suggestion's own coordinates before applying it as
                // a manual choice.
                val suggestion = searchAdapter!!.getItem(position) ?: return
                suggestion.locationLat = suggestion.lat
                suggestion.locationLng = suggestion.lng
                applySuggestion(suggestion, false)
                trackSearchEvent(suggestion, position, "Click on Search Result")
            }
        })
    }

    override fun getContentView(): View {
        return binding!!.cityList
    }

    /**
     * Clears everything and repeats both searches with the current text; query!! relies on query
     * never being null after init.
     */
    override fun retry() {
        setLoadingVisible(true)
        binding!!.cityList.visibility = View.GONE
        binding!!.searchResults.visibility = View.GONE
        clearLists()
        setEmptyState(false)
        searchSuggestions(binding!!.searchEditText.text.toString())
        searchLocations(query!!, selectedCity?.cityCode)
    }

    override fun initListeners() {
    }

    /**
     * Arguments and isDarkTheme are read before super.onCreate, so they are ready for the base
     * class set-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val arguments = arguments
        // Except when opened with SELECTED_CITY, the window stops resizing for the keyboard; the
        // old mode is kept in previousSoftInputMode.
        if (arguments != null && !arguments.containsKey("SELECTED_CITY")) {
            previousSoftInputMode = requireActivity().window.attributes.softInputMode
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val args = getArguments()
        isDarkTheme = args != null && args.getBoolean("isDarkTheme")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // SHOW_CITY alone picks the "Select Location" screen name, even without CITY_LIST.
        setScreenName(if (arguments != null && requireArguments().containsKey("SHOW_CITY")) "Select Location" else "Search Location")
        binding = SelectCityBinding.inflate(layoutInflater, container, false)
        // Consumes clicks so they don't reach the views below
        binding!!.searchLayout.setOnClickListener {

        }
        // The user cannot pull to refresh; the refresh layout only shows progress in the dark
        // theme.
        binding!!.refreshLayout.isEnabled = false
        return binding!!.root
    }

    /**
     * The dark theme restyles everything in applyDarkTheme; the light theme sets dark status bar
     * icons, bar colours and window insets on the host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val darkTheme = isDarkTheme
        if (darkTheme) {
            applyDarkTheme(darkTheme)
        } else if (activity != null) {
            val window = activity?.window!!
            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.isAppearanceLightStatusBars = true
            binding?.root?.context?.let { context ->
                val color = ContextCompat.getColor(context, R.color.gray_shade_22)
                AppUtility.setSystemBarColors(window, color, false)
            }
            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyWindowInsets(it, true, true, false)
            }
        }
    }

    /**
     * Replaces search with an alphabetical, indexed list of the CITY_LIST cities; tapping a city
     * opens the city fragment.
     */
    private fun setupCityList() {
        val view = binding
        view!!.headerLayout.visibility = View.GONE
        view.alphabeticList.setIndexTextSize(12)
        view.alphabeticList.setIndexBarColor("#ffffff")
        view.alphabeticList.setIndexBarCornerRadius(5)
        view.alphabeticList.setIndexBarTransparentValue(0f)
        view.alphabeticList.setIndexbarMargin(10f)
        view.alphabeticList.setIndexbarWidth(40f)
        view.alphabeticList.setPreviewPadding(0)
        view.alphabeticList.setIndexBarTextColor("#4a90e2")
        view.alphabeticList.setPreviewTextSize(60)
        view.alphabeticList.setPreviewColor("#33334c")
        view.alphabeticList.setPreviewTextColor("#FFFFFF")
        view.alphabeticList.setPreviewTransparentValue(0.6f)
        @Suppress("UNCHECKED_CAST")
        val cityList: ArrayList<City>? =
            requireArguments().getSerializable("CITY_LIST") as? ArrayList<City>
        val cityListAdapter = CityAlphabeticalAdapter(cityList)
        view.alphabeticList.layoutManager = LinearLayoutManager(context)
        view.alphabeticList.adapter = cityListAdapter
        cityListAdapter.setOnCityClickListener(object : CityAlphabeticalAdapter.OnCityClickListener {
            override fun onCityClick(view: View?, city: City?) {
                if (city != null) {
                    navigateToCity(city)
                }
            }
        })
        view.alphabeticList.visibility = View.VISIBLE
        view.progressBar.visibility = View.GONE
        view.searchLayout.visibility = View.GONE
    }

    /**
     * The location fetch failed: close whichever progress UI it opened; the message is not shown.
     */
    override fun onError(message: String?) {
        dismissLoadingDialog()
        setLoadingVisible(false)
    }

    /**
     * Bus handler for permission results. Full grant starts detection; coarse only also shows the
     * precise prompt; a real permanent denial opens the settings dialog.
     */
    @Subscribe
    fun onLocationPermisssionChanged(requestId: PermissionRestaurant) {
        if (requestId.isPermissionGranted) {
            snackbar?.dismiss()
            fetchCurrentLocation()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showPrecisePrompt()
            fetchCurrentLocation()
        } else if (requestId.isPermissionDeniedForEverActual) {
            showPermissionDeniedDialog()
        }
    }

    /**
     * Result of a detection started by this fragment. Success is tracked and applied with
     * areaClick true; failure shows a snackbar for network errors or the error view otherwise.
     */
    @Subscribe
    fun onLocationResponse(response: SuggestionResponse) {
        // Events from other screens or older requests carry a different requestTime and are
        // ignored.
        if (transactionTime != response.requestTime) {
            return
        }
        dismissLoadingDialog()
        if (response.isSuccess) {
            val suggestion = response.suggestion
            val properties = HashMap<String, Any?>()
            properties["Status"] =
                if (SharedPref.isLoggedIn()) "Logged In" else "Not Logged-In"
            properties["Source"] =
                if (arguments?.containsKey("source") == true) arguments?.getString(
                    "source"
                ) else getString(R.string.source_city_selection)
            properties["City Name"] = suggestion?.city_name
            properties["Area"] = suggestion?.name
            TrackingUtils.Builder()
                .setContext(activity)
                .track(getString(R.string.event_detect_my_location), properties)
            // A successful response with no suggestion is tracked but applies nothing.
            suggestion?.let { applySuggestion(it, true) }
        } else {
            if (response.errorType == Utils.ApiResponseErrors.INTERNET_ERROR) {
                MessageUtils.showError(
                    binding!!.root,
                    response.message,
                    Utils.ApiResponseErrors.INTERNET_ERROR.title
                )
            } else {
                showErrorView(0, response.message)
            }
        }
    }

    /**
     * After returning from settings with either location permission granted, detection starts
     * behind the loading dialog.
     */
    override fun onResume() {
        super.onResume()

        if (returnedFromSettings && (
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    )
        ) {
            // Cleared first so later resumes do not start detection again.
            returnedFromSettings = false
            showLoadingDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Bus events are delivered only between onStart and onStop; responses arriving while
        // stopped are lost.
        BusProvider.bus.register(this)
        // The 500 ms delay gives the view time to attach before the keyboard is requested.
        binding!!.searchEditText.postDelayed({ showKeyboard() }, 500)
    }

    override fun onStop() {
        BusProvider.bus.unregister(this)
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroyView() {
        dismissLoadingDialog()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(bundle: Bundle?): SetNewLocationFragment {
            val fragment = SetNewLocationFragment()
            bundle?.let {
                fragment.arguments = it
                // source is filled only when the bundle has a "source" key; otherwise it stays
                // null.
                it.takeIf { b -> b.containsKey("source") }
                    ?.let { b -> fragment.source = b.getString("source") }
            }
            return fragment
        }
    }

    override fun onLocationFound(loc: Location?) {
        // Coordinates go in as "lat,lng" text, e.g. "28.61,77.20"; a null location gives
        // "null,null" through the string template.
        AppExecutors.getExecutor().submit(
            LocateTask(
                """${loc?.latitude},${loc?.longitude}""", transactionTime
            )
        )
    }

    /**
     * The search area is shown while loading and hidden when loading ends; emptyText is hidden
     * too.
     */
    override fun setLoadingVisible(visible: Boolean) {
        super.setLoadingVisible(visible)
        binding!!.searchLayout.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            binding?.emptyText?.visibility = View.GONE
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only the first single-character deletion of a run is tracked. Typing "ab" and pressing
        // backspace twice logs once; typing again resets the flag.
        if (before == 1 && !wasTextEmpty) trackSearchEvent(
            null,
            0,
            "Search Text Cleared"
        )
        wasTextEmpty = before == 1
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Server suggestions for this screen. Stale results are dropped, the rest are cached and
     * deduplicated into the shared adapter, and failures fall back to history.
     */
    @Subscribe
    fun onSuggestionResponse(response: SuggestionListResponse) {
        if (response.requestTime != transactionTime) return
        if (isDarkTheme) {
            binding!!.refreshLayout.isRefreshing = false
        } else {
            setLoadingVisible(false)
        }
        // Cleared before the success check, so a failed response leaves suggestions empty.
        suggestions.clear()

        if (response.isSuccess) {

            // Results for a query that no longer matches the search text are dropped when no city is set
            val currentQuery = query
            // Kept if the current text contains the query that was answered, e.g. typed "ban" with
            // a response for "ba"; otherwise dropped unless a city code is saved.
            if (currentQuery == null || !currentQuery.contains(response.query, ignoreCase = false)) {
                if (StringUtils.isEmpty(SharedPref.getCityCode())) {
                    return
                }
            }
            @Suppress("UNCHECKED_CAST")
            suggestions = response.suggestions as MutableList<NewSuggestion>
            cachedList!!.clear()
            binding!!.clearText.visibility = View.GONE
            cachedList!!.addAll(suggestions)
            if (suggestions.isEmpty()) {
                trackSearchEvent(null, 0, "No Result Found")
            }
        } else {
            // On failure, history rows go in front of the cache; with suggestions just cleared,
            // this branch ends here after showing an error or the city list.
            cachedList!!.addAll(0, recentList!!)
            if (suggestions.size == 0) {
                if (response.errorType == Utils.ApiResponseErrors.INTERNET_ERROR) {
                    showApiError(response.errorType, response.errorResponse)
                } else {
                    setEmptyState(true)
                }
                searchAdapter?.notifyDataSetChanged()
                return
            }
        }
        // An empty query keeps the current visibility; any text switches to the vertical city
        // list.
        if (query!!.length > 0) {
            setEmptyState(true)
        }

        val suggestion = deduplicateSuggestions(cachedList!!)
        searchAdapter?.setItems(suggestion)
        searchAdapter?.notifyDataSetChanged()

        // With items, the city list shows and the grid hides; with none, the city list hides.
        if (suggestion.isEmpty()) {
            binding!!.cityList.visibility = View.GONE
        } else {
            binding!!.searchResults.visibility = View.GONE
            binding!!.cityList.visibility = View.VISIBLE
        }
    }

    /**
     * In the dark theme, the end icon shows a close icon when there is text and a microphone when
     * empty. The text is then routed to the city filter or to the two searches.
     */
    override fun afterTextChanged(s: Editable) {

        if (isDarkTheme) {
            if (s.isNotEmpty()) {
                binding!!.searchEditText.setDrawableEndTint(R.drawable.ic_close_4, R.color.gray_shade_3)
            } else {
                binding!!.searchEditText.setDrawableEndTint(R.drawable.ic_baseline_mic_24, R.color.red_shade_fa5628)
            }
        }

        if (s.toString().isNotEmpty() && StringUtils.isEmpty(s.toString())) {

            binding!!.searchEditText.setText("")
        }
        // While the alphabetical list is visible, typing filters the cities in place instead of
        // searching; clearing the text restores the full list and index bar.
        if (binding!!.alphabeticList.visibility == View.VISIBLE) {
            val cityListAdapter = binding!!.alphabeticList.adapter as CityAlphabeticalAdapter
            binding!!.alphabeticList.setSearchIsPerformed(true)
            if (s.isEmpty()) {
                binding!!.alphabeticList.setIndexBarVisibility(true)
                cityListAdapter.resetFilter()
            } else {
                binding!!.alphabeticList.setIndexBarVisibility(false)
                cityListAdapter.filter.filter(s.toString())
            }
        } else {
            // query is updated before the delayed task, and that task reads the latest value when
            // it runs.
            query = s.toString()
            // Every edit starts from empty lists, so results from the previous text never mix in.
            clearLists()
            if (s.length >= 2) {
                binding!!.clearText.visibility = View.GONE
            }
            if (isDarkTheme) {
                binding!!.refreshLayout.isRefreshing = true
            } else {
                setLoadingVisible(true)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                // History is searched only when the text is still under 2 characters after 100 ms;
                // a longer query relies on the server response.
                if (query!!.length < 2) searchSuggestions(query!!)
            }, 100)
            // From 2 characters, older "suggestion" requests are cancelled before a new one is
            // sent.
            if (s.length > 1) {
                Network.getSingleThreadRequestQueue().cancelAll("suggestion")
                searchLocations(s.toString(), selectedCity?.cityCode)
            } else if (selectedCity != null) {

                // With a short search text and a selected city, load the default locations
                AppExecutors.getExecutor().submit(
                    SuggestionTask(
                        transactionTime,
                        "",
                        "location",
                        null,
                        "other",
                        isDarkTheme
                    )
                )
            } else {
                // Empty or 1-character text with no chosen city hides both the list and the search
                // area, so no request is sent.
                binding!!.cityList.visibility = View.GONE
                binding!!.searchLayout.visibility = View.GONE
            }
        }
    }

    override fun initToolbar() {
    }

    /**
     * Restyles the screen, search field and host toolbar for the dark theme; it returns early
     * without a context, when not added, while finishing, or in the light theme.
     */
    private fun applyDarkTheme(isDarkTheme: Boolean) {
        if (context == null) return
        if (!isAdded) return

        val activity = activity
        if (activity != null && activity.isFinishing) return
        if (!isDarkTheme) return

        binding?.contentLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_111111
            )
        )

        binding?.searchLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_111111
            )
        )


        binding?.emptyText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        binding!!.searchEditText.setDrawableEndTint(R.drawable.ic_baseline_mic_24, R.color.red_shade_fa5628)

        val headerLayoutBackground = binding?.headerLayout?.background
        // Only the first layer of a RippleDrawable background is recoloured; other background
        // types are left unchanged.
        val background = headerLayoutBackground as? RippleDrawable
        val circularBackground = background?.getDrawable(0) as? GradientDrawable
        circularBackground?.setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_shade_fa5628
            )
        )
        // mutate() gives this drawable its own state, so recolouring it does not change other
        // users of the same resource.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.search_listing_bg)?.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_shade_111111
                )
            )

            drawable.setStroke(
                resources.getDimensionPixelSize(R.dimen.dp_1),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_shade_444444
                )
            )
            binding?.searchEditText?.background = drawable
        }

        binding?.searchEditText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding?.searchEditText?.setHintTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_3
            )
        )

        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.icon_search_listing)?.mutate()
        val iconColor = ContextCompat.getColor(requireContext(), R.color.white)
        icon?.setTint(iconColor)
        binding?.searchEditText?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

        binding?.clearText?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )

        binding?.emptyText?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )

        activity?.window?.let { window ->
            val decorView = window.decorView  // Get the root view of the window
            val windowInsetsController = WindowCompat.getInsetsController(window, decorView)
            windowInsetsController.isAppearanceLightStatusBars = false
            view?.context?.let { context ->
                val color = ContextCompat.getColor(context, R.color.gray_shade_111111)
                AppUtility.setSystemBarColors(window, color, true)
            }
            // The cast requires the host to be a GenericActivity.
            val toolbar = (requireActivity() as GenericActivity).toolbar
            toolbar.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_111111
            ))

            toolbar.setTitleTextColor(ContextCompat.getColor(
                requireContext(),
                R.color.white
            ))

            toolbar.navigationIcon?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_shade_33
                )
            )
        }
    }

    /**
     * Recolours the embedded toolbar binding for the dark theme, with the same early-return checks
     * as applyDarkTheme.
     */
    private fun applyDarkCardTheme(isDarkTheme: Boolean) {
        if (context == null) return
        if (!isAdded) return
        if (activity == null) return
        if (requireActivity().isFinishing) return
        if (!isDarkTheme) return

        binding?.toolbarBinding?.divider?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_shade_111111
            )
        )

        binding?.toolbarBinding?.statusText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        binding?.toolbarBinding?.amountText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )



        binding?.toolbarBinding?.titleText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        binding?.toolbarBinding?.titleText?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
            requireContext(),
            R.color.gray_shade_444444
        ))

        binding?.toolbarBinding?.subtitleText?.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
            requireContext(),
            R.color.red_shade_fa5628
        ))
    }
}
