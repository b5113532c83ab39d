/*
 * Shows the user's favourite restaurants as a paged list, with an empty state and error views.
 * initUi builds the view model and adapter and subscribes this fragment, as the Observer, to
 * getFavRestaurantData. Each emission reaches showFavourites, which stops the loading state and
 * then creates, replaces or appends adapter rows, or shows the empty or error view. Later pages
 * are requested through the adapter listener's onLoadMore, while retry or a return from the detail
 * screen reloads from the first page by passing a null URL. The empty-state button opens a near-me
 * listing and finishes the hosting activity.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.location.Location
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.format.Time
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.RestaurantListAdapter2
import com.seltafen.zenvovio.listeners.RestaurantListener
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.seltafen.zenvovio.viewmodel.ListingViewModel
import com.renlato.R
import com.renlato.databinding.SwipeRefreshFragmentBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FavouriteFragment : BaseFragment(), Observer<RestaurantListingResponse?>, SwipeRefreshLayout.OnRefreshListener, LocationFetcher.LocationCallback2 {

    private var adapter: RestaurantListAdapter2? = null
    lateinit var mBinding: SwipeRefreshFragmentBinding
    private var viewModel: ListingViewModel? = null
    /**
     * Holds the half-hour slot computed in initUi, which is sent to the detail screen with each
     * item click.
     */
    private var calendar: Calendar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
            BusProvider.bus.register(this)
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_restaurant, container, false)

            // Pull-to-refresh stays disabled, so a swipe never reaches onRefresh.
            mBinding.refreshLayout.isEnabled = false
            return mBinding.root
        }

    override fun onResume() {
        super.onResume()
    }

    override fun initToolbar() {
        val spacing = DimensionUtils.dpToPx(15f, requireContext())
        // Spacing is 15dp converted to pixels; the other sizes passed are 1.3 and 10 times that
        // value.
        val decoration = SpacingItemDecoration(spacing, 1, true, true, (spacing * 1.3).toInt(), spacing * 10)
        mBinding.itemsList.addItemDecoration(decoration)
        mBinding.itemsList.itemAnimator = DefaultItemAnimator()
        mBinding.itemsList.layoutManager = LinearLayoutManager(activity)
        mBinding.emptyState.toolbar.visibility = View.GONE
    }

    override fun onError(message: String?) {
        if (message != null) {
            MessageUtils.showToast(activity, message)
        }
    }

    override fun onChanged(restaurantListResponse: RestaurantListingResponse?) {
        showFavourites(restaurantListResponse)
    }

    /**
     * Handles one emission of the favourites LiveData. A null response is treated as a failure and
     * gets the generic error message.
     */
    fun showFavourites(restaurantListResponse: RestaurantListingResponse?) {
        viewModel?.setNetworCallRunning(false)
        mBinding.refreshLayout.isRefreshing = false
        setLoadingVisible(false)
        if ((restaurantListResponse != null) && restaurantListResponse.isSuccess) {
            // The next page URL is stored on the view model and also handed to the adapter below.
            viewModel?.nextUrl = restaurantListResponse.nextPageUrl
            if ((restaurantListResponse.restaurants?.size ?: 0) > 0) {
                mBinding.itemsList.visibility = View.VISIBLE
                mBinding.toolbarLayout.root.visibility = View.GONE
                mBinding.toolbarLayout.actionButton.visibility = View.GONE
                // The adapter is normally created in initUi; this branch builds one from the first
                // non-empty result only if it is still null.
                if (adapter == null) {
                    adapter = RestaurantListAdapter2(requireActivity(),
                        restaurantListResponse.restaurants!!, false, false)
                    mBinding.itemsList.adapter = adapter
                } else {
                    // Page 2 and later append to the existing rows. Page 1, a fresh load as from
                    // retry or onActivityResult, scrolls to the top and replaces the rows.
                    if (restaurantListResponse.currentPage > 1) {
                        adapter?.appendRestaurants(restaurantListResponse.restaurants!!, false)
                    } else {
                        mBinding.itemsList.scrollToPosition(0)
                        adapter?.setRestaurants(restaurantListResponse.restaurants, false)
                    }
                }
                adapter?.setNextPageUrl(restaurantListResponse.nextPageUrl)
            } else if (restaurantListResponse.currentPage > 1) {
                adapter?.setNextPageUrl(restaurantListResponse.nextPageUrl)
            } else {
                // An empty first page swaps the list for the empty-state layout, whose action
                // button opens the near-me listing.
                mBinding.toolbarLayout.root.visibility = View.VISIBLE
                mBinding.itemsList.visibility = View.GONE
                mBinding.toolbarLayout.titleText.text = getString(R.string.empty_list)
                mBinding.toolbarLayout.actionButton.visibility = View.VISIBLE
                mBinding.toolbarLayout.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().resources.getDimension(R.dimen.min_txt_size))
                mBinding.toolbarLayout.actionButton.text = getString(R.string.see_all_restaurants)
            }
        } else if (restaurantListResponse != null && restaurantListResponse.errorMessage != null) {
            // Structured error details take precedence, and only a plain message falls back to
            // showErrorView.
            if (restaurantListResponse.errorResponse != null) {
                restaurantListResponse.errorResponse?.let {
                    showApiError(restaurantListResponse.errorType,
                        it
                    )
                }
            } else {
                showErrorView(0, restaurantListResponse.errorMessage!!)
            }
        } else {
            showErrorView(0, "Oops, Error !!! ")
        }
        // The click handler is set on every response, whichever branch ran.
        mBinding.toolbarLayout.actionButton.setOnClickListener { v -> onNearMeClicked(v) }
    }

    override fun getContentView(): View? {
        return mBinding.swipeContainer
    }

    override fun onStop2() {
        
    }

    /**
     * Because of the ?., nothing is attached if adapter is still null when this runs.
     */
    override fun initViewModel() {
        adapter?.setItemListener(object : RestaurantListener {
            override fun onItemClick(restaurantList: RestaurantList, position: Int) {
                val bundle = Bundle()
                bundle.putString("id", restaurantList.restaurantCode)
                bundle.putString("title", restaurantList.name)
                bundle.putSerializable("calendar", calendar)
                // onActivityResult matches request code 671 to reload the favourites after the
                // detail screen returns.
                startGenericActivityForResult(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT, 671)
            }

            override fun onLoadMore(nextUrl: String) {
                // nextUrl comes from the adapter's callback, and the resulting page arrives
                // through onChanged with currentPage above 1.
                fetchFavourites(nextUrl)
            }

            override fun onItemAction(restaurantList: RestaurantList) {
            }

            override fun onItemToggled(restaurantList: RestaurantList, checked: Boolean) {
            }
        })

        mBinding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down (dy > 0) slides the go-to-top view in to x = 0. Scrolling up, or
                // a zero dy, slides it right by its own width, off screen.
                if (dy > 0) {
                    mBinding.contentLayout.visibility = View.VISIBLE
                    mBinding.contentLayout.animate().translationX(0f).setDuration(200)
                } else {
                    mBinding.contentLayout.animate().translationX(mBinding.contentLayout.width.toFloat())
                        .setDuration(200)
                }

            }

        })

        mBinding.contentLayout.setOnClickListener { v -> onViewClicked(v) }
    }

    /**
     * Records the go-to-top event, jumps to the first row and expands the app bar when hosted in
     * GenericActivity.
     */
    private fun onViewClicked(view: View) {
        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_go_to_top), LinkedHashMap<String, Any>())
        mBinding.itemsList.scrollToPosition(0)
        if (activity is GenericActivity) {
            (activity as GenericActivity).expandAppBar()
        }
    }

    override fun initUi() {
        if (actionBar != null) {
            actionBar?.setTitle("Favourite")
        }

        // The view model factory receives the fragment arguments.
        viewModel = ViewModelProviders.of(this, EzViewModelProvider(arguments)).get(ListingViewModel::class.java)
        // Starts the go-to-top view shifted right by its width with no animation, so it stays out
        // of view until the first downward scroll.
        mBinding.contentLayout.animate().translationX(mBinding.contentLayout.width.toFloat()).setDuration(0)
        mBinding.refreshLayout.setOnRefreshListener(this)
        adapter = RestaurantListAdapter2(requireActivity(), true)
        mBinding.itemsList.adapter = adapter
        // Requests the first page with a null URL; this fragment is both the lifecycle owner and
        // the observer.
        viewModel?.getFavRestaurantData(null)?.observe(this, this)
        setSelectedCalendar(roundToNextSlot())
    }

    // Rounds the current time up to the next half-hour slot
    private fun roundToNextSlot(): Calendar {
        // Example: at 14:10, 10 / 30 = 0.33 rounds up to 1, and adding 14 × 2 = 28 gives 29 slots,
        // so 29 × 30 minutes from midnight is 14:30. 14:00 exactly stays 14:00, and 23:50 gives 48
        // slots, which rolls over to midnight of the next day.
        val val1: Float = (Calendar.getInstance()[Calendar.MINUTE] / 30f)
        var val2 = kotlin.math.ceil(val1).toInt()
        val2 += Calendar.getInstance()[Calendar.HOUR_OF_DAY] * 2
        val calendar = Calendar.getInstance()
        // Only the hour and minute are reset, so the seconds and milliseconds of the current time
        // remain.
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.add(Calendar.MINUTE, 30 * val2)
        return calendar
    }

    private fun onNearMeClicked(view: View) {
        openNearMeListing()
    }

    private fun openListing(filters: ArrayList<String?>?, pageTitle: String, Url: String) {
        val bundle = Bundle()

        bundle.putString("pageTitle", pageTitle)

        if (Url.isNotEmpty()) {
            bundle.putString("url", Url)
        }
        // The filters list is stored even when null, while the url key is added only when
        // non-empty.
        bundle.putSerializable("Filter", filters)
        openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT)

        if (activity != null) {
            // The hosting activity is finished after the listing is requested, so this screen is
            // not returned to.
            requireActivity().finish()
        }
    }

    private fun openNearMeListing() {
        val param: MutableMap<String?, String> = HashMap()
        param["Bucket ID"] = "near-me"
        param["Type"] = "restaurant-listing"
        param["Name"] = "Near Me"
        param["Source"] = getString(R.string.eazy_wallet)

        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_bucket_opened), param)
        // The parameters parsed from the fixed query "?near-me" are turned into filters and a URL
        // by the Utils helpers.
        val urlQuerySanitizer = UrlQuerySanitizer("?near-me")
        val parameterValuesIterator = urlQuerySanitizer.parameterList

        val filters = Utils.parseFilters(parameterValuesIterator)

        val Url: String = Utils.buildQueryString(parameterValuesIterator, filters)
        openListing(filters, "", Url)
    }

    private fun setSelectedCalendar(calendar: Calendar) {
        SimpleDateFormat("dd MMM 'at' hh:mm a", Locale.US)
        DateTextFormatter.absoluteDayDifference(Time(), calendar.timeInMillis,
            Calendar.getInstance().timeInMillis)
        // Keeps the slot for the detail bundle built in onItemClick.
        this.calendar = calendar
    }

    override fun onRefresh() {
    }

    /**
     * Shows the loader and requests page one again; showFavourites clears the loader when the
     * response arrives.
     */
    override fun retry() {
        setLoadingVisible(true)
        fetchFavourites(null)
    }

    fun fetchFavourites(nextUrl: String?) {
        viewModel?.getFavRestaurantData(nextUrl)?.observe(this, this)
    }

    override fun onLocationFound(loc: Location?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the first page after the detail screen opened with code 671, regardless of
        // resultCode.
        if (requestCode == 671) {
            setLoadingVisible(true)

            fetchFavourites(null)

        }
    }

    companion object
}
