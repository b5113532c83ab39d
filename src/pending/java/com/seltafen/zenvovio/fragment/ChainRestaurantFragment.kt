/*
 * Shows the restaurants of a chain, fetched for today's date and the current meal period and, when
 * one is found, the device's location. onAttach starts a location lookup if a location permission
 * is granted, and it creates the ChainViewModel. initUi then either fetches at once or, while the
 * lookup is still running, sets locationStatus to CALL_API_AFTER_FETCHING so that the lookup's
 * callback runs the fetch instead. fetchChainData turns the filter list into a search URL, gets
 * LiveData from the view model and observes it with this fragment, so every result passes through
 * onChanged to setChainsResponse, which fills the list adapter, the toolbar header and title, or
 * the error views.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.RestaurantListAdapter
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.response.RestaurantListResponse
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SearchUrlBuilder
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.ChainViewModel
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.FragmentListBinding
import com.renlato.databinding.ToolbarLayoutBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class ChainRestaurantFragment : BaseFragment(), Observer<RestaurantListResponse> {
    /**
     * States of the location lookup. CALL_API_AFTER_FETCHING means initUi ran before the lookup
     * ended, so whichever callback ends the lookup must start the fetch.
     */
    enum class LocationStatus {
        FETCHING_LOCATION, NO_PERMISSION, CALL_API_AFTER_FETCHING, FETCHED_LOCATION
    }

    /**
     * Starts as NO_PERMISSION so that, if initUi runs with no lookup started, it fetches at once
     * without a location.
     */
    private var locationStatus = LocationStatus.NO_PERMISSION

    lateinit var binding: FragmentListBinding
    private var contentBinding: ToolbarLayoutBinding? = null
    /**
     * Created empty in initUi and later filled or extended by setChainsResponse; it also receives
     * the user location and the search field text as a filter.
     */
    private var adapter: RestaurantListAdapter? = null

    var viewModel: ChainViewModel? = null
        private set
    /**
     * Set by the location callback; when non-null, fetchChainData adds it to the request as a
     * LAT_LONG filter.
     */
    private var lastLocation: Location? = null

    /**
     * Replaced by the view model's LiveData on each fetchChainData call.
     */
    private var chainsLiveData: MediatorLiveData<RestaurantListResponse>? = null

    /**
     * Filled from the "Filter" argument; fetchChainData replaces its LAT_LONG, DATE and
     * MEAL_PERIOD entries in place before building the URL.
     */
    private var filters: ArrayList<SelectableFilter>? = null
    /**
     * Hands the swipe container to the base class as this fragment's content view.
     */
    override fun getContentView(): View? {
        return  binding.swipeContainer
    }

    override fun initToolbar() {

    }

    /**
     * Hides the list and shows loading until the first response arrives. It fetches now if the
     * location outcome is already settled, or it leaves the fetch to the location callback.
     */
    override fun initUi() {
        binding.statusBinding.root.visibility = View.GONE
        bindErrorView(binding.statusBinding.headerLayout)
        setEmptyParent(binding.noDataLayout.container)
        setLoadingVisible(true)

        binding.swipeContainer.visibility = View.GONE
        binding.swipeContainer.isRefreshing = false
        binding.swipeContainer.isEnabled = false
        binding.swipeContainer.setColorSchemeColors(resources.getColor(R.color.app_theme))

        val space = DimensionUtils.dpToPx(10f, requireContext())
        binding.restaurantList.addItemDecoration(
            SpacingItemDecoration(
                space,
                1,
                false,
                true,
                0,
                space * 10
            )
        )

        binding.restaurantList.layoutManager = LinearLayoutManager(activity)
        binding.restaurantList.setHasFixedSize(false)

        adapter = RestaurantListAdapter(ArrayList(), arguments)
        binding.restaurantList.adapter = adapter

        binding.noDataLayout.message.text = getString(R.string.no_explore_list)
        binding.noDataLayout.message.visibility = View.GONE
        // While the status is still FETCHING_LOCATION, marking it CALL_API_AFTER_FETCHING hands
        // the fetch to onLocationFound or onError, so a found location goes into the request.
        if(locationStatus == LocationStatus.FETCHED_LOCATION || locationStatus == LocationStatus.NO_PERMISSION){
            viewModel?.let { fetchChainData(it) }
        }else{
            locationStatus = LocationStatus.CALL_API_AFTER_FETCHING
        }
    }

    override fun initListeners() {

    }


    /**
     * In spite of its name, this only installs the scroll listener that slides the go-to-top
     * button in and out.
     */
    override fun initViewModel() {
        binding.restaurantList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A downward scroll (dy > 0) slides the button back to its place; any other
                    // scroll, including upward, shifts it right by its own width.
                    if(dy > 0){
                        binding.goToTop.visibility = View.VISIBLE
                        binding.goToTop.animate().translationX(0f).duration = 200
                    }else{
                        binding.goToTop.animate().translationX(binding.goToTop.width.toFloat()).duration = 200
                    }
                }

            })
    }

    /**
     * Runs the whole fetch again with the current filters, location and meal period.
     */
    override fun retry() {
        viewModel?.let { fetchChainData(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = getActivity() as GenericActivity?
        val binding = activity?.mainBinding
        if (binding != null) {
            AppUtility.applyInsets(binding.root, withSearchAnim = false, withMargin = true)
        }
    }

    /**
     * Typing in this search field filters the rows already loaded, through the adapter's filter;
     * it sends no new request.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_contacts_search, menu)
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        if (searchItem != null) {
            val searchView = searchItem.actionView as SearchView?
            searchView?.queryHint = getString(R.string.search_location)
            searchView?.setIconifiedByDefault(false)
            searchView?.imeOptions = EditorInfo.IME_ACTION_DONE

            // Hide the magnifier icon inside the search field
            val searchIcon: ImageView? = searchView?.findViewById(com.facebook.R.id.search_mag_icon)
            // Zero max width together with a null drawable keeps the icon from taking any room.
            searchIcon?.adjustViewBounds = true
            searchIcon?.maxWidth = 0
            searchIcon?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            searchIcon?.setImageDrawable(null)

            val closeButton: ImageView? = searchView?.findViewById(com.facebook.R.id.search_close_btn)
            closeButton?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.text_regular_too_dark))

            val searchText: EditText? = searchView?.findViewById(com.facebook.R.id.search_src_text)
            searchText?.textSize = 16f
            searchText?.setPadding(0, 0, 0, 0)
            searchText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_regular_too_dark))

            val searchPlate: View? = searchView?.findViewById(com.facebook.R.id.search_plate)
            // Removes the default background of the search plate.
            searchPlate?.background = null

            searchText?.addTextChangedListener(object : TextWatcher {
                // On every change, collapses the app bar without animation and then filters by the
                // full current text.
                override fun afterTextChanged(text: Editable) {
                    (requireActivity() as GenericActivity).appBarLayout.setExpanded(false, false)
                    adapter?.filter?.filter(text.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    /**
     * Inflates the list layout, takes the toolbar binding from the host GenericActivity, loads the
     * filters from the arguments and turns on the options menu.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        contentBinding = (requireActivity() as GenericActivity).pageBinding
        loadFiltersFromArguments()
        setHasOptionsMenu(true)
        // Shifts the button right by its width with no animation, the same offset the scroll
        // listener uses to hide it.
        binding.goToTop.animate().translationX(binding.goToTop.width.toFloat()).duration = 0
        // Logs the tap, jumps to the first row and expands the app bar again, which the search
        // listener may have collapsed.
        binding.goToTop.setOnClickListener {
            TrackingUtils.Builder().setContext(activity)
                .track(getString(R.string.event_go_to_top_chain), LinkedHashMap())
            binding.restaurantList.scrollToPosition(0)
            if(activity is GenericActivity) {
                (activity as GenericActivity).expandAppBar()
            }
        }
        return binding.root
    }

    /**
     * With neither fine nor coarse location permission, the status is settled as NO_PERMISSION at
     * once; with either one, a LocationFetcher is submitted to the shared executor. The view model
     * is created after both branches.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Runs only a fetch deferred earlier; with NO_PERMISSION set, a later initUi fetches
            // by itself.
            if(locationStatus == LocationStatus.CALL_API_AFTER_FETCHING){
                viewModel?.let { fetchChainData(it) }
            }
            locationStatus = LocationStatus.NO_PERMISSION
        } else {
            locationStatus = LocationStatus.FETCHING_LOCATION
                AppExecutors.getExecutor().submit(
                    LocationFetcher(
                        activity,
                        true,
                        object : LocationFetcher.LocationCallback2 {
                            // The status is checked before it is overwritten, so a fetch deferred
                            // by initUi runs once, now with the location stored for the LAT_LONG
                            // filter.
                            override fun onLocationFound(location: Location?) {
                                setLastLocation(location)
                                adapter?.setUserLocation(location)
                                if(locationStatus == LocationStatus.CALL_API_AFTER_FETCHING){
                                    viewModel?.let { fetchChainData(it) }
                                }
                                locationStatus = LocationStatus.FETCHED_LOCATION
                            }

                            // A failed lookup counts as no permission: a deferred fetch runs
                            // without a location, and later initUi calls fetch directly.
                            override fun onError(errorMessage: String?) {
                                if(locationStatus == LocationStatus.CALL_API_AFTER_FETCHING){
                                    viewModel?.let { fetchChainData(it) }
                                }
                                locationStatus = LocationStatus.NO_PERMISSION
                            }
                        }
                    )
                )
        }
        // The view model is scoped to this fragment and built by a factory that is given the
        // fragment arguments.
        viewModel = ViewModelProviders.of(
            this,
            EzViewModelProvider(arguments)
        ).get(ChainViewModel::class.java)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Always starts with a fresh list. A "Filter" argument must hold an ArrayList of
     * SelectableFilter, or the cast throws.
     */
    private fun loadFiltersFromArguments() {
        val args: Bundle? = arguments
        filters = ArrayList()
        if (args != null && args.containsKey("Filter")) {
            val filters = args.getSerializable("Filter")
            this.filters?.addAll(filters as ArrayList<SelectableFilter>)
        }
    }

    /**
     * Does nothing without arguments. No stored meal periods, or a stored "[]", sends the user
     * home; a parse failure or a missing period shows the error state through
     * setChainsResponse(null).
     */
    private fun fetchChainData(model: ChainViewModel) {
        if (arguments == null) return

        var selectedPeriod: MealPeriod? = null
        try {
            var gson = Gson()
            if (StringUtils.isNullOrEmpty(SharedPref.getMealPeriodsJson())  || SharedPref.getMealPeriodsJson().equals("[]", ignoreCase = true)) {
                goToHome()
                return
            }

            val mealPeriods: ArrayList<MealPeriod> =
                gson.fromJson(SharedPref.getMealPeriodsJson(), MealPeriodListToken().type)
            // Any exception here, including one from an index out of range, is swallowed and
            // leaves selectedPeriod null.
            selectedPeriod =
                mealPeriods[Utils.getCurrentMealPeriodIndex(mealPeriods, Calendar.getInstance())]
        } catch (e: Exception) {
        }
        if (selectedPeriod == null) {
            setChainsResponse(null)
            return
        }

        // The old LAT_LONG entry is removed first so the list holds only one. For example,
        // latitude 12.5 and longitude 77.25 give the value "12.5,77.25".
        if (lastLocation != null) {
            removeFiltersOfType(filters, RestaurantSearch.LAT_LONG)
            val latLong: SelectableFilter = SelectableFilter(
                RestaurantSearch.LAT_LONG,
                lastLocation!!.latitude.toString() + "," + lastLocation!!.longitude
            )
            filters!!.add(latLong)
        }

        // Locale.US keeps the yyyy-MM-dd date in ASCII digits whatever the device locale is.
        val date = SelectableFilter(
            RestaurantSearch.DATE,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                Calendar.getInstance().time
            )
        )
        val period: SelectableFilter = SelectableFilter(
            RestaurantSearch.MEAL_PERIOD,
            selectedPeriod.code
        )
        // Removing before adding keeps one DATE entry and one MEAL_PERIOD entry across retries.
        removeFiltersOfType(filters, RestaurantSearch.DATE)
        removeFiltersOfType(filters, RestaurantSearch.MEAL_PERIOD)
        filters?.add(date)
        filters?.add(period)
        chainsLiveData =
            model.getChainsData(SearchUrlBuilder.getInstance().buildUrl(filters!!, null))

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed; each
        // response reaches onChanged.
        chainsLiveData?.observe(viewLifecycleOwner, this)
    }


    /**
     * Matches on the key alone, so an entry of that type is removed whatever its value. The
     * iterator's remove lets entries be dropped during the loop. A null list or type does nothing.
     */
    private fun removeFiltersOfType(
        filters: ArrayList<SelectableFilter>?,
        type: RestaurantSearch?
    ) {
        if (filters == null || type == null) return
        val iterator: MutableIterator<SelectableFilter> = filters.iterator()
        while (iterator.hasNext()) {
            val filter: SelectableFilter = iterator.next()
            if (filter.getKeyType()?.key == type.key) iterator.remove()
        }
    }

    fun setLastLocation(lastLocation: Location?) {
        this.lastLocation = lastLocation
    }

    /**
     * Gson needs this TypeToken subclass to keep the ArrayList<MealPeriod> element type at
     * runtime.
     */
    private class MealPeriodListToken : TypeToken<ArrayList<MealPeriod?>?>() {}

    override fun onChanged(restaurantListResponse: RestaurantListResponse?) {
        setChainsResponse(restaurantListResponse)
    }

    /**
     * Called for each observed response, and with null when no meal period could be chosen; it
     * always clears the loading state first.
     */
    fun setChainsResponse(restaurantListResponse: RestaurantListResponse?) {
        showContent()
        setLoadingVisible(false)
        if (restaurantListResponse != null && restaurantListResponse.isSuccess) {
            // The nextPageUrl stored on the adapter also decides below whether the next page is
            // requested.
            adapter?.searchQuery = restaurantListResponse.nextPageUrl

            binding.swipeContainer.visibility = View.VISIBLE
            binding.statusBinding.headerLayout.visibility = View.GONE

            // The banner appears only when both the title and headerBanner are present.
            if(StringUtils.isNullOrEmpty(restaurantListResponse.title) || StringUtils.isNullOrEmpty(restaurantListResponse.headerBanner)){
                contentBinding!!.headerLayout.container.visibility = View.GONE
            }else{
                // The banner height is 44% of the screen width: on a 1080px wide screen, 1080 *
                // 0.44 = 475.2, truncated to 475px.
                val drawableWidth = (1.0 * AppUtils.getDisplayMetrics().widthPixels).toInt()

                //Header Container
                contentBinding?.headerLayout?.container?.visibility = View.VISIBLE
                contentBinding?.headerLayout?.icon?.layoutParams?.height = (drawableWidth * 0.44).toInt()
                Glide.with(requireContext())
                    .load(restaurantListResponse.headerBanner)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(
                        contentBinding!!.headerLayout.icon
                    )
                contentBinding?.headerLayout?.actionText?.text = restaurantListResponse.title

                // The singular "outlet" depends on totalCount, the number shown beside it.
                contentBinding?.headerLayout?.titleText?.text = "${restaurantListResponse.pageInfo.totalCount} '${restaurantListResponse.title}' ${if(restaurantListResponse.pageInfo.totalCount == 1) "outlet" else "outlets"}"

                // The category icon is loaded as a bitmap so it can be resized to the subtitle's
                // text height before it is placed to the text's left.
                if (StringUtils.isNotNullOrEmpty(restaurantListResponse.categoryText)) {
                    contentBinding!!.headerLayout.subtitleText.setText(restaurantListResponse.categoryText)
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(restaurantListResponse.categoryIcon)
                        .centerCrop()
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                glideAnimation: Transition<in Bitmap>?
                            ) {

                                // Text size in pixels, truncated to a whole number.
                                val currentHeight: Double =
                                    contentBinding!!.headerLayout.subtitleText.textSize.toInt().toDouble()

                                // The icon is 10% taller than the text: 40px text gives 44px, and
                                // a 200x100 bitmap (ratio 2.0) becomes 88x44. coerceAtLeast(1)
                                // keeps the width above zero, which createScaledBitmap requires.
                                val iconHeight = (currentHeight + (0.1 * currentHeight)).toInt()
                                val oldBitmap = resource
                                val aspectRatio = oldBitmap.width.toDouble() / oldBitmap.height
                                val width = (iconHeight * aspectRatio).toInt().coerceAtLeast(1)
                                val newBitmap = Bitmap.createScaledBitmap(oldBitmap, width, iconHeight, true)
                                val drawable = BitmapDrawable(resources, newBitmap)
                                contentBinding?.headerLayout?.subtitleText?.setCompoundDrawablesWithIntrinsicBounds(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // this is called when imageView is cleared on lifecycle call or for
                                // some other reason.
                                // if you are referencing the bitmap somewhere else too other than this imageView
                                // clear it here as you can no longer have the bitmap
                            }
                        })

                }
            }

            // The toolbar title is set only for the first page, so later pages leave it alone.
            if (restaurantListResponse.pageInfo != null && restaurantListResponse.pageInfo?.currentPage == 1) {
                if (!StringUtils.isNullOrEmpty(restaurantListResponse.title)) {
                    contentBinding!!.titleText.visibility = View.VISIBLE
                }

                contentBinding?.titleText?.text = restaurantListResponse.title
            }

            if (adapter == null) {
                adapter = RestaurantListAdapter(restaurantListResponse.restaurants, arguments)
                binding.restaurantList.adapter = adapter
            } else if (restaurantListResponse.pageInfo != null) {
                // For a paged response, asks the view model for the next page right away whenever
                // this response named one, then appends this page's rows to those shown.
                if (adapter?.searchQuery != null) {
                    viewModel?.callNextUrl(adapter?.searchQuery)
                }
                adapter?.appendItems(restaurantListResponse.restaurants)
            } else {
                // Without pageInfo, the rows replace the list instead of extending it.
                adapter?.setItems(restaurantListResponse.restaurants)
            }
            adapter?.setItemClickListener(object :RestaurantListAdapter.ItemClickListener{})
            // Checked after the rows are merged, so an empty page after loaded pages does not show
            // the empty message.
            if (adapter?.itemCount == 0) {
                binding.noDataLayout.message.visibility = View.VISIBLE
                binding.swipeContainer.visibility = View.GONE
            } else {
                binding.noDataLayout.message.visibility = View.GONE
            }
        } else {
            // A currentPage of -1 while rows are already shown keeps those rows, adds the loading
            // footer and shows the message as a toast; every other failure hides the list.
            if (restaurantListResponse != null && restaurantListResponse.pageInfo?.currentPage == -1) {
                if (adapter != null) {
                    if (adapter?.itemCount!! > 0) {
                        adapter?.showLoadingFooter()
                        MessageUtils.showToastWithDuration(
                            context,
                            restaurantListResponse.message,
                            Toast.LENGTH_LONG
                        )
                    } else {
                        binding.swipeContainer.visibility = View.GONE
                    }
                } else {
                    binding.swipeContainer.visibility = View.GONE
                }
            } else {
                binding.swipeContainer.visibility = View.GONE
            }
            contentBinding?.headerLayout?.container?.visibility = View.GONE

            // With no response or no message, shows the generic text; with an errorResponse, calls
            // showApiError with its type; otherwise shows the response's own message.
            if (restaurantListResponse == null || restaurantListResponse.message == null) showErrorView(
                0,
                "Oops, Error !!! "
            ) else {
                if (restaurantListResponse.errorResponse != null) showApiError(
                    restaurantListResponse.errorType,
                    restaurantListResponse.errorResponse
                ) else showErrorView(0, restaurantListResponse.message)
            }

            // Shows the status header and hides the empty layout, so the error view replaces the
            // list.
            binding.statusBinding.headerLayout.visibility = View.VISIBLE
            binding.noDataLayout.container.visibility = View.GONE

        }
    }

    companion object
}
