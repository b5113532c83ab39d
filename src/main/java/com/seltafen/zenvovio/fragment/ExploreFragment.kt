/*
 * Shows one tab of a paged explore feed as a vertical list backed by ExploreAdapter. For tab
 * position 0 it also drives the parent pager's horizontal carousel of upcoming bookings and its
 * rating snackbar. Every response LiveData is observed with the fragment itself as the single
 * Observer<Any?>, so onChanged branches on the response type: feed page, gift cards, a recommended
 * item, checkout, review submit or nearby hubs. Per-tab state lives in viewModel, while
 * parentViewModel is scoped to the parent fragment and shared by all tabs; it holds bookings,
 * titles, hub data and flags such as isBookingFullView. initViewModel dereferences the adapter
 * that initUi creates, so initUi has to run first.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.bottomdialogs.LocationAlertPopup
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.home.adapter.BookingAdapter
import com.seltafen.zenvovio.home.adapter.BookingAdapterListener
import com.seltafen.zenvovio.home.bottomsheet.CancelBookingReasonBottomSheet
import com.seltafen.zenvovio.home.bottomsheet.MaterializationBottomSheet
import com.seltafen.zenvovio.home.databasehelper.fetchAllDataFromDatabase
import com.seltafen.zenvovio.home.databasehelper.insertDataInDatabase
import com.seltafen.zenvovio.home.model.NearByRestaurantHubData
import com.seltafen.zenvovio.home.response.NearbyHubResponse
import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.ExploreData.ExploreItems
import com.seltafen.zenvovio.model.ExploreData.RestaurantItems
import com.seltafen.zenvovio.model.FestiveHomeModel
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.model.RecentCompletedTransaction
import com.seltafen.zenvovio.response.ExploreResponse
import com.seltafen.zenvovio.response.ExploreResponse2
import com.seltafen.zenvovio.response.GiftCardListResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.response.ReviewSubmitResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.ExploreNavigator
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.NewExploreUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.CustomRatingBar
import com.seltafen.zenvovio.view.ExploreParentVericalLM
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration2
import com.seltafen.zenvovio.viewmodel.ExploreViewModel
import com.seltafen.zenvovio.viewmodel.ReviewViewModel
import com.renlato.R
import com.renlato.databinding.ExplorePagerFragmentBinding
import com.renlato.databinding.ListWithProgressBinding
import com.renlato.databinding.RatingProgressBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.otto.Subscribe
import kotlin.jvm.internal.Ref
import kotlin.math.min

@Suppress("NAME_SHADOWING", "DEPRECATION")
class ExploreFragment : BaseFragment(), Observer<Any?> {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before the view is inflated
     * throws.
     */
    private lateinit var binding: ListWithProgressBinding
    /**
     * Created in initUi; the scroll listeners and initViewModel use it with !!, so they need
     * initUi to have run.
     */
    private var adapter: ExploreAdapter? = null
    /**
     * Set only in initToolbar when the host is a MainActivity; every use is null-safe, so other
     * hosts simply skip those steps.
     */
    private var mainActivity: MainActivity? = null
    private var bookingAdapter: BookingAdapter? = null
    /**
     * Next-page URL from the last successful feed response; it is copied into the adapter, which
     * hands it back through loadNextPage.
     */
    private var nextPageUrl: String? = null
    /**
     * Items of the latest page. The booking card, the festive header and a pending recommended
     * item are inserted into this list before it reaches the adapter.
     */
    private var exploreItems: MutableList<ExploreData>? = null
    /**
     * Reset to -1 on every successful page; on a failed page that keeps existing items, its value
     * depends on whether the adapter holds exactly one item.
     */
    private var pageState = -1
    /**
     * Adapter position of the carousel card the snap helper last settled on; PagerScrollListener
     * writes it.
     */
    private var currentBookingPosition = -1


    /**
     * Scoped to this fragment and created in onAttach only when arguments exist.
     */
    private var reviewViewModel: ReviewViewModel? = null

    /**
     * Obtained from the parent fragment's store under the default key, so every tab of the pager
     * gets the same instance and sees the same booking and hub state.
     */
    private var parentViewModel: ExploreViewModel? = null

    /**
     * The running progress-ring animator of the rating snackbar; it is kept so it can be
     * cancelled, ended early by tapping the ring, or replaced on a new star tap.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Stays false until the first page loads bookings or the first onResume passes; only after
     * that does onResume reload the carousel.
     */
    private var bookingsLoaded: Boolean = false

    /**
     * Completed transactions still awaiting a rating. loadUpcomingBookings replaces it with the
     * visible subset, and it shrinks as each snackbar is dismissed.
     */
    private var ratingList: ArrayList<RecentCompletedTransaction>? = ArrayList()

    /**
     * Its booking and payeazy ids form the database key that is recorded when a
     * ReviewSubmitResponse succeeds.
     */
    private var selectedTransaction: RecentCompletedTransaction? = null

    /** Tracks whether we already injected a hub item into the recycler */
    private var hubShown: Boolean = false

    /**
     * Same role as hubShown for the nearby-restaurant section: it is set once so repeated hub
     * emissions do not insert that section twice.
     */
    private var restaurantShown: Boolean = false
    /**
     * Kept in this fragment's own ViewModel store under the tab position as key. Other classes can
     * read it; only this class assigns it.
     */
    var viewModel: ExploreViewModel? = null
        private set

    /** Tracks whether the tab layout is visible */
    private var tabLayoutVisible = true

    /** Sets up scroll listener to hide/show the tab layout */
    private fun setupScrollListener() {
        // Uses the dy of the latest onScrolled call to decide, when a drag or fling starts,
        // whether to slide the parent's tab layout out or back in.
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastDy = 0
            private var totalDy = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A tag of 0 on the tab layout turns the hide/show behaviour off entirely; the
                // same tag picks the plain item decoration in initUi.
                val v = (parentFragment as ExplorePagerFragment).mBinding.tabLayout
                if (v.tag == 0) {
                    return
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        // For example, a last dy of 12 means the content moved down, so a visible
                        // tab layout is hidden; a dy of 0 or less counts as scrolling up.
                        if (lastDy > 0) {   // scrolling down
                            if (tabLayoutVisible) {
                                // Both animations run for 100 ms, but visibility switches to GONE
                                // at once rather than when they finish.
                                val translationYAnimator = ObjectAnimator.ofFloat(
                                    v, "translationY", 0f, -v.height.toFloat()
                                ).setDuration(100)
                                translationYAnimator.start()
                                val translationZAnimator = ObjectAnimator.ofFloat(
                                    v, "translationZ", 0f, -1f
                                ).setDuration(100)
                                translationZAnimator.start()
                                v.visibility = View.GONE
                                // The flag makes each change of direction animate only once,
                                // however many drag or settle states follow.
                                tabLayoutVisible = false
                            }
                        } else {        // scrolling up
                            if (!tabLayoutVisible) {
                                val translationYAnimator = ObjectAnimator.ofFloat(
                                    v, "translationY", -v.height.toFloat(), 0f
                                ).setDuration(100)
                                translationYAnimator.start()
                                // translationZ goes back to the view's own elevation, reversing
                                // the -1 set when it was hidden.
                                val translationZAnimator = ObjectAnimator.ofFloat(
                                    v, "translationZ", -1f, v.elevation
                                ).setDuration(100)
                                translationZAnimator.start()
                                v.visibility = View.VISIBLE
                                tabLayoutVisible = true
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastDy = dy
                // Without a festive model the method stops here, so this listener neither fades
                // the separator nor posts the visible range; the listener added in initUi posts
                // that range for every tab.
                if (viewModel!!.festiveModel == null) {
                    return
                }
                // totalDy is the net scroll since this listener was attached, with positive values
                // meaning downward.
                totalDy = totalDy + dy
                val parentBinding = (parentFragment as ExplorePagerFragment).mBinding
                // Past 50 px the separator darkens with the list offset: alpha = min(1,
                // offset/100) × 255, so an offset of 40 gives 102 and any offset of 100 or more
                // gives 255.
                if (totalDy > 50) {
                    val drawable = parentBinding.separatorView.background
                    if (drawable is GradientDrawable) {
                        val alpha =
                            (min(1f, recyclerView.computeVerticalScrollOffset() / 100f) * 255).toInt()
                        drawable.setColor(Color.argb(alpha, 0, 0, 0))
                    }
                } else {
                    val drawable = parentBinding.separatorView.background
                    if (drawable is GradientDrawable) {
                        // A separator tagged "Festive" keeps its color near the top instead of
                        // going transparent.
                        if (parentBinding.separatorView.tag != "Festive") {
                            drawable.setColor(Color.TRANSPARENT)
                        }
                    }
                }

                // The safe cast only returns when no layout manager is set; a layout manager of
                // another type would make the cast throw.
                val layoutManager = recyclerView.layoutManager as ExploreParentVericalLM? ?: return

                val first =
                    layoutManager.findFirstMostlyVisiblePosition()
                val last =
                    layoutManager.findLastMostlyVisiblePosition()
                val rangePosition = ArrayList<Int>()
                if (first < 0 || last < 0) return
                // With mostly visible positions 2 to 4, the range [2, 3, 4] is built; a negative
                // bound means nothing qualifies, and the method returns before this point.
                for (i in first..last) {
                    rangePosition.add(i)
                }
                val now = adapter!!.liveData
                // postValue delivers on the main thread, and only the newest range survives if
                // several are posted before it runs.
                now.postValue(rangePosition)
            }
        })
    }


    /**
     * Builds the carousel from a copy of the given bookings. In the compact view it rebuilds the
     * resume entry through BookingStateHandler; in the full view it uses the activity's upcoming
     * events when there are any. Saved sheet entries are then read from the database to pick
     * visible bookings and ratings, and the parent's views and adapter are updated. A null list is
     * treated as empty.
     */
    private fun loadUpcomingBookings(bookingData: ArrayList<Booking>?) {
        if (parentViewModel != null && parentFragment is ExplorePagerFragment) {
            var allBookings = ArrayList<Booking>()
            bookingData?.let { allBookings.addAll(it) }

            val ratingList = parentViewModel!!.ratingList
            val exploreViewModel = (activity as? MainActivity)?.exploreViewModel
            // In the compact view a leading entry whose type is "resume", in any case, is removed;
            // the remaining entries keep their order.
            if (parentViewModel != null && !parentViewModel!!.isBookingFullView) {
                val firstBooking = allBookings.firstOrNull()
                if (firstBooking != null && firstBooking.type.equals(
                        "resume", ignoreCase = true
                    )
                ) {
                    allBookings.removeAt(0)
                }
                val bookingStateHandler = BookingStateHandler()
                allBookings = bookingStateHandler.prependResumeBooking(allBookings)
            } else {
                // The event list replaces the bookings only when it is non-null and non-empty;
                // otherwise the bookings passed in are kept.
                exploreViewModel?.upcomingEventLiveData?.value?.takeIf { it.isNotEmpty() }
                    ?.let { new -> allBookings.clear(); allBookings.addAll(new) }
            }

            // With no bookings and no pending ratings nothing is read from the database, and the
            // parent's views stay as they were.
            if (allBookings.isEmpty() && (ratingList == null || ratingList.isEmpty())) return
            fetchAllDataFromDatabase { list ->
                // The database helper hands over an ArrayList.
                val dbList = list as ArrayList<HomeBottomSheetsEntity>
                // Both filters get the same database rows, so bookings and ratings are judged
                // against one snapshot.
                val upcomingBookings = viewModel?.getVisibleBookings(allBookings, dbList)

                val visibleRatingList = viewModel?.getVisibleRatings(ratingList, dbList)
                // The field takes the filtered list, which showRatingSnackBar and its close button
                // then consume.
                this.ratingList = visibleRatingList
                updateBookingVisibility(visibleRatingList?.isNotEmpty() == true, upcomingBookings)
                // Normally initUi has already created the adapter; this only covers the case where
                // it has not.
                if (bookingAdapter == null) {
                    bookingAdapter = BookingAdapter(null)
                }
                if (!upcomingBookings.isNullOrEmpty()) {
                    bookingAdapter?.setBookings(upcomingBookings)
                    // The listener gets this same list instance and removes clicked bookings from
                    // it.
                    setupBookingAdapterListener(upcomingBookings)
                } else {
                    (parentFragment as ExplorePagerFragment).mBinding.chipGroup.visibility =
                        View.GONE
                }
                (parentFragment as ExplorePagerFragment).mBinding.offersList.adapter =
                    bookingAdapter
                upcomingBookings?.let {
                    // A copy is stored, so later edits to the view model's list do not change the
                    // list held by the click listener.
                    viewModel?.upcomingBookings = ArrayList(it)
                }
            }
        }
    }

    /** Builds an "upcoming_booking" ExploreData item */
    private fun createUpcomingBookingData(
        title: String?, bookings: ArrayList<Booking>?
    ): ExploreData {
        // Only the title, the "slider" layout, the two "upcoming_booking" identifiers and the
        // bookings list are filled; every other slot is null.
        return ExploreData(
            title,
            null,
            null,
            null,
            "slider",
            "upcoming_booking",
            null,
            "upcoming_booking",
            null,
            null,
            bookings,
            null,
            null
        )
    }

    /**
     * Creates an ExploreData containing a nested list of hubs.
     */
    private fun createHubData(
        hub: NearByRestaurantHubData.Hub?, list: ArrayList<ExploreItems>?
    ): ExploreData {
        // The hub list goes in the ninth slot; createRestaurantData leaves that slot null and
        // fills the action and data slots instead.
        return ExploreData(
            hub?.title,
            null,
            null,
            null,
            "restaurant-listing",
            "near-by-hub",
            null,
            null,
            list,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Wraps the nearby-restaurant section as a "restaurant-listing" item tagged
     * "near-by-restaurant", taking its title, action and data from the restaurant; a null
     * restaurant yields an item whose fields are all null.
     */
    private fun createRestaurantData(
        restaurant: NearByRestaurantHubData.Restaurant?
    ): ExploreData {
        return ExploreData(
            restaurant?.title,
            null,
            null,
            null,
            "restaurant-listing",
            "near-by-restaurant",
            null,
            null,
            null,
            restaurant?.action,
            null,
            restaurant?.data,
            null
        )
    }

    /**
     * Only tab 0 listens. The parent's booking LiveData is first seeded with an empty list and an
     * empty title, and the observer is kept on the parent view model.
     */
    private fun observeBookingLiveData() {
        val currentSubject = arguments?.getInt("tab_position")
        if (currentSubject == 0) {
            parentViewModel?.setBookingLivedata(ArrayList(), "")
            parentViewModel?.bookingObserver = Observer { bookingPair ->
                if (bookingPair != null) {
                    // Each emission starts the carousel list afresh; the new bookings are then
                    // added back unless they become a feed card.
                    viewModel?.upcomingBookings?.clear()
                    parentViewModel?.bookingData = bookingPair.first
                    parentViewModel?.mainTitle = bookingPair.second
                    // In the full view, once the feed is loaded, bookings without a refID become a
                    // card in the feed; event bookings, which carry a refID, are left out of it.
                    if (parentViewModel != null && parentViewModel!!.isBookingFullView && exploreItems != null && bookingPair.first.isNotEmpty()) {
                        val upcomingBooking = bookingPair.first.filter { it.refID.isNullOrEmpty() }
                        val bookingData = createUpcomingBookingData(
                            bookingPair.second, ArrayList(upcomingBooking)
                        )
                        // The card sits at index 0, or at 1 when a festive header holds index 0. A
                        // card from an earlier emission is removed first, so the card is replaced
                        // rather than stacked.
                        if (parentViewModel != null && parentViewModel!!.isBookingInserted) {
                            adapter?.removeItem(if (viewModel?.festiveModel != null) 1 else 0)
                        }
                        adapter?.insertItem(
                            bookingData, if (viewModel?.festiveModel != null) 1 else 0
                        )
                        parentViewModel?.isBookingInserted = true
                    } else {
                        viewModel?.upcomingBookings?.addAll(bookingPair.first)
                    }
                }
                // Runs for every emission, including a null one, which loadUpcomingBookings treats
                // as an empty list.
                loadUpcomingBookings(bookingPair?.first)
            }

            // Observing with the view's lifecycle owner detaches the observer when the view is
            // destroyed.
            parentViewModel?.bookingLiveData?.observe(
                viewLifecycleOwner, parentViewModel?.bookingObserver!!
            )
        }
    }

    /**
     * Registers for bus events, which onDestroy undoes, and shows the loading state until the
     * first page arrives.
     */
    override fun initUi() {
        BusProvider.bus.register(this)
        setLoadingVisible(true)

        // The list stays hidden until a successful page makes it visible.
        binding.itemsList.visibility = View.GONE
        binding.itemsList.isNestedScrollingEnabled = false
        val v = (parentFragment as ExplorePagerFragment).mBinding.tabLayout
        // Removing the first decoration before adding one keeps the spacing from stacking when
        // initUi runs again for a new view.
        if (binding.itemsList.itemDecorationCount > 0) {
            binding.itemsList.removeItemDecorationAt(0)
        }
        if (v.tag == 0) {
            binding.itemsList.addItemDecoration(
                SpacingItemDecoration2(
                    requireActivity(), R.dimen.dp_35, -1
                )
            )
        } else {
            binding.itemsList.addItemDecoration(
                SpacingItemDecoration2(
                    requireActivity(), R.dimen.dp_35, -1, true, R.dimen.dp_9
                )
            )
        }
        val parentVeriticalLM = ExploreParentVericalLM(activity)
        binding.itemsList.layoutManager = parentVeriticalLM
        binding.itemsList.setHasFixedSize(false)
        adapter = ExploreAdapter(this, null)
        // The adapter's hasMore follows the shared isBookingFullView flag.
        parentViewModel?.let { adapter?.hasMore = it.isBookingFullView }
        binding.itemsList.adapter = adapter
        binding.headerLayout.titleText.text = getString(R.string.no_explore_list)
        binding.headerLayout.container.visibility = View.GONE
        // Setting even an empty click listener makes the view clickable, so taps on it are
        // consumed while onPayEazyClick shows it during checkout loading.
        mainActivity?.binding?.mainLayout?.setOnClickListener {}
        // Posts the mostly visible range on every scroll, whatever the festive state; with a
        // festive model the listener from setupScrollListener posts it too.
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as ExploreParentVericalLM? ?: return

                val rangePosition = ArrayList<Int>()
                val first =
                    layoutManager.findFirstMostlyVisiblePosition()
                val last =
                    layoutManager.findLastMostlyVisiblePosition()
                if (first < 0 || last < 0) return
                for (i in first..last) {
                    rangePosition.add(i)
                }
                val now = adapter!!.liveData
                now.postValue(rangePosition)
            }
        })
        (parentFragment as ExplorePagerFragment?)?.also { fragment ->
            val binding = fragment.mBinding
            context?.let { ctx ->
                val linearLayoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                binding.offersList.layoutManager = linearLayoutManager
                bookingAdapter = BookingAdapter(null)
                binding.offersList.adapter = bookingAdapter
                // The fling listener must be cleared before attaching a new snap helper, because
                // PagerSnapHelper's attach throws IllegalStateException when one is already set.
                binding.offersList.onFlingListener = null
                val pagerSnapHelper = PagerSnapHelper()
                pagerSnapHelper.attachToRecyclerView(binding.offersList)
                // Every tab's fragment sets up the parent's list, so the parent holds the one
                // listener and an earlier one is removed first.
                fragment.offersScrollListener?.let { binding.offersList.removeOnScrollListener(it) }
                fragment.offersScrollListener = PagerScrollListener(
                    pagerSnapHelper, this@ExploreFragment, binding
                )
                binding.offersList.addOnScrollListener(fragment.offersScrollListener!!)
                // The gap is 8 dp between cards with a -5 dp offset; the count check adds the
                // decoration only once, even though each tab runs this code on the shared list.
                val spacing = AppUtils.dpToPx(8, ctx)
                val negative = AppUtils.dpToPx(-5, ctx)
                if (binding.offersList.itemDecorationCount == 0) {
                    binding.offersList.addItemDecoration(
                        SpacingItemDecoration(negative, 0, true, true, spacing, spacing)
                    )
                }
            }
        }
        observeBookingLiveData()

        // Tab 0 clears any earlier hub data and requests nearby hubs; the reply arrives in
        // onChanged as a NearbyHubResponse.
        if (arguments?.getInt("tab_position") == 0) {
            parentViewModel?.nearByRestaurantHubData = null
            parentViewModel?.hubRestaurantLiveData?.value = null
            val liveData = viewModel?.callNearByRestaurantHubApi()
            liveData?.observe(viewLifecycleOwner, this)
        }
        val exploreViewModel = (activity as? MainActivity)?.exploreViewModel
        // When the event list first arrives or its size changes, event bookings (non-empty refID)
        // that are no longer in it are dropped from the carousel, and plain bookings stay. For
        // example, events A and B plus one plain booking, followed by new data [A], leaves A and
        // the plain booking.
        exploreViewModel?.upcomingEventLiveData?.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                if (viewModel?.upcomingEventList == null || data.size != viewModel?.upcomingEventList?.size) {
                    val deleteSet = HashSet(data.mapNotNull { it.refID })
                    viewModel?.upcomingBookings?.removeAll { booking ->
                        !booking.refID.isNullOrEmpty() && !deleteSet.contains(booking.refID)
                    }
                    bookingAdapter?.setBookings(ArrayList(viewModel?.upcomingBookings ?: emptyList()))
                }
                // The stored event list is then replaced with the new data, to compare against on
                // the next emission.
                viewModel?.upcomingEventList?.clear()
                viewModel?.upcomingEventList?.addAll(data)
            }
        }
    }

    override fun initListeners() {}
    /**
     * Retrying simply requests the first page again for this tab.
     */
    override fun retry() {
        loadExploreData(viewModel)
    }

    /** Cancels any running progress animation. */
    fun cancelProgressAnimation() {
        // Listeners are removed before cancelling, because cancel also fires onAnimationEnd, and
        // the rating listener would then open the CTA link.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * Requests the first page for the "tab_type" argument and observes it with the fragment as
     * lifecycle owner; the page arrives in onChanged as an ExploreResponse. Without arguments
     * nothing is requested.
     */
    fun loadExploreData(exploreViewModel: ExploreViewModel?) {
        if (exploreViewModel == null) return
        if (arguments != null) {
            val callExploreApi = exploreViewModel.getExploreData(
                null, requireArguments().getString("tab_type")
            )
            callExploreApi!!.observe(this, this)
        }
    }

    /**
     * Reloads only when the adapter is missing or empty, so a refresh does not wipe a loaded feed.
     */
    override fun onViewRefresh() {
        if (adapter == null || adapter!!.itemCount == 0) {
            loadExploreData(viewModel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request code 255 is forwarded as an integer event on the bus.
        if (requestCode == 255 && resultCode == Activity.RESULT_OK) {
            BusProvider.bus.post(10)
        }
    }

    /**
     * Builds the view models from the arguments. Without arguments viewModel stays null, and the
     * later uses of viewModel!! would throw.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (arguments != null) {
            viewModel = ViewModelProvider(this).get(
                requireArguments().getInt("tab_position").toString(), ExploreViewModel::class.java
            )
            if (parentFragment != null) {
                parentViewModel =
                    ViewModelProvider(requireParentFragment()).get(ExploreViewModel::class.java)
            }
            // The festive model is null when the argument is missing or is not a FestiveHomeModel;
            // that null disables the festive header and the separator fading.
            val festiveHomeModel =
                requireArguments().getSerializable("festive_data") as? FestiveHomeModel
            viewModel!!.festiveModel = festiveHomeModel
            reviewViewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
        }
    }

    /**
     * Single dispatch point for every LiveData this fragment observes; each branch handles one
     * response type.
     */
    override fun onChanged(data: Any?) {
        if (data is ExploreResponse) {
            setLoadingVisible(false)
            setEmptyVisible(false)
            if (data.isSuccess) {
                pageState = -1
                showContent()
                // The next-page URL is passed to the adapter so that it can ask for the following
                // page.
                nextPageUrl = data.nextPageUrl
                adapter!!.nextPageUrl = nextPageUrl
                binding.itemsList.visibility = View.VISIBLE
                exploreItems = data.exploreItems as MutableList<ExploreData>?
                if (arguments != null && arguments!!.containsKey("byv_parent_code")) {
                    if (viewModel!!.recommendedRestPos < 0) {
                        val index = NewExploreUtils.indexOfTrackingCode(
                            exploreItems, requireArguments().getString("byv_parent_code")!!
                        )
                        // If the item has already arrived it is inserted into this page at the
                        // matched index; otherwise an absolute position is remembered as index
                        // plus the items already shown, so 10 shown items and a match at 3 give
                        // 13.
                        if (index >= 0) {
                            if (viewModel!!.recommendedRestItem != null) {
                                if (exploreItems != null) {
                                    exploreItems!!.add(index, viewModel!!.recommendedRestItem!!)
                                }
                                viewModel!!.recommendedRestItem = null
                                viewModel!!.recommendedRestPos = -1
                            } else {
                                viewModel!!.recommendedRestPos = index + adapter!!.itemCount
                            }
                        }
                    } else {
                        // Once a position is known, a pending item is placed there directly in the
                        // adapter.
                        if (viewModel!!.recommendedRestPos > 0) {
                            if (viewModel!!.recommendedRestItem != null) {
                                adapter!!.insertOrUpdateItem(
                                    viewModel!!.recommendedRestItem!!,
                                    viewModel!!.recommendedRestPos,
                                    -1
                                )
                                viewModel!!.recommendedRestItem = null
                                viewModel!!.recommendedRestPos = -1
                            }
                        }
                    }
                }
                // Pages after the first are appended. A first page with no items and no next URL
                // shows the empty state; any other first page replaces the adapter's items.
                if (data.pageInfo.currentPage > 1) {
                    adapter!!.appendItems(exploreItems as ArrayList<ExploreData>)
                } else if (exploreItems != null && exploreItems!!.isEmpty() && StringUtils.isNullOrEmpty(
                        nextPageUrl
                    )
                ) {
                    setEmptyVisible(true)
                    binding.itemsList.visibility = View.GONE
                } else {
                    if (arguments != null && arguments!!.getInt("tab_position") == 0) {
                        val pViewModel = parentViewModel
                        if (pViewModel != null) {
                            val bookingData = pViewModel.bookingData
                            val mainTitle = pViewModel.mainTitle
                            // The bookings are used only when both the list and the title are
                            // non-empty.
                            val data = if (bookingData != null && bookingData.isNotEmpty() && !mainTitle.isNullOrEmpty()) {
                                bookingData
                            } else {
                                null
                            }
                            if (data != null) {
                                viewModel?.upcomingBookings?.clear()
                                // In the full view the bookings become a card at index 0 of the
                                // page; otherwise they feed the carousel.
                                if (parentViewModel != null && parentViewModel!!.isBookingFullView) {
                                    val item = createUpcomingBookingData(mainTitle!!, ArrayList(data))
                                    exploreItems?.add(0, item)
                                } else {
                                    viewModel?.upcomingBookings?.addAll(data)
                                }
                            }
                            // Runs with the parent's bookings even when no card was built, so
                            // ratings can still show.
                            loadUpcomingBookings(bookingData)
                            bookingsLoaded = true
                        }
                    }
                    // The festive header is inserted at index 0 after the booking card, pushing
                    // the card to 1; this is why other insertions use index 1 when a festive model
                    // exists.
                    if (viewModel!!.festiveModel != null) {
                        val binding = (parentFragment as ExplorePagerFragment).mBinding
                        // The separator's measured height is passed to the header as the toolbar
                        // height.
                        val height: Int =
                            binding.separatorView.measuredHeight
                        viewModel!!.festiveModel!!.toolBarHeight = height
                        if (exploreItems != null) {
                            exploreItems!!.add(
                                0, ExploreData(
                                    "slider",
                                    "festive_header",
                                    "festive_header",
                                    viewModel!!.festiveModel
                                )
                            )
                        }
                    }
                    adapter!!.replaceItems(exploreItems as ArrayList<ExploreData>)
                    // Hub results are watched only after a first page has filled the adapter.
                    observeHubRestaurants()
                }
                // Runs after every successful page, appended ones included, so a hub section held
                // back for lack of items can appear later.
                loadNearbyHubs(parentViewModel?.nearByRestaurantHubData)
            } else {
                // A failed page with currentPage -1 keeps the existing items, shows the adapter's
                // loading row and toasts the message; any other failure shows the error view.
                if (data.pageInfo.currentPage == -1 && adapter != null && adapter!!.itemCount > 0) {
                    pageState = if (adapter!!.itemCount == 1) 555 else -1
                    adapter!!.showLoading()
                    MessageUtils.showToastWithDuration(
                        context, data.message, Toast.LENGTH_LONG
                    )
                } else {
                    showErrorView(0, data.message)
                }
            }
        } else if (data is GiftCardListResponse) {
            mainActivity?.binding?.mainLayout?.visibility = View.GONE
            setEmptyVisible(false)
            if (data.isSuccess) {
                if (data.dealCoupons != null && data.dealCoupons!!.size > 0) {
                    adapter!!.pendingItems = data.dealCoupons
                    val bundle = Bundle()
                    bundle.putInt("type", 28)
                    bundle.putBoolean("offer_payeazy", true)
                    bundle.putSerializable("payeazy-offer-data", data.dealCoupons)
                    CommonDialogBottomSheet.newInstance(bundle)
                        .show(requireActivity().supportFragmentManager, null)
                }
            }
        } else if (data is ExploreResponse2) {
            // The recommended item is stored for later while its position is unknown or beyond the
            // adapter's count and no entry with its tracking code exists. For example, with
            // position -1 and no match it is kept; with position 13 and 20 items it is placed at
            // 13; a match at index 5 is updated there.
            val item = data.exploreData
            if (item != null) {
                val items = adapter!!.items
                val index = NewExploreUtils.indexOfTrackingCode(items, item.tracking_code ?: "")
                if (!(viewModel!!.recommendedRestPos >= 0 && adapter!!.itemCount >= viewModel!!.recommendedRestPos) && index < 0) {
                    viewModel!!.recommendedRestItem = item
                    return
                }
                // After placing the item, the stored item and position are reset so it is not
                // inserted a second time.
                adapter!!.insertOrUpdateItem(item, viewModel!!.recommendedRestPos, index)
                viewModel!!.recommendedRestItem = null
                viewModel!!.recommendedRestPos = -1
            }
        } else if (data is PayEazyCheckoutResponse) {
            mainActivity?.binding?.mainLayout?.visibility = View.GONE
            handlePayEazyResponse(data)
        } else if (data is ReviewSubmitResponse) {
            // On success the rated transaction is recorded so its snackbar is not shown again.
            if (data.isSuccess) {
                trackRatingShown(
                    selectedTransaction?.bookingId,
                    selectedTransaction?.payeazyId
                )
            } else {
                AppLog.logInfo("error", data.message)
            }
        } else if (data is NearbyHubResponse) {
            // The data is kept on the parent view model, and a pair of (booking API fetched, hub
            // data) is posted for observeHubRestaurants.
            if (data.isSuccess && data.hubData != null) {
                parentViewModel?.nearByRestaurantHubData = data.hubData
                parentViewModel?.hubRestaurantLiveData?.postValue(
                    Pair(
                        parentViewModel?.isBookingApiFetched == true,
                        parentViewModel?.nearByRestaurantHubData
                    )
                )
            }
        }
    }

    /**
     * Builds the data for the checkout summary screen from the response and the booking, amount
     * and alert message that onPayEazyClick stored on the view model.
     */
    private fun handlePayEazyResponse(checkoutResponse: PayEazyCheckoutResponse) {
        if (checkoutResponse.isSuccess) {
            val checkoutData = checkoutResponse.data
            val bundle = Bundle()
            // A missing amount becomes 0.0; a present one is parsed from its string.
            val amount = if (viewModel?.amount !== null) viewModel?.amount?.toDouble() else 0.0
            val payeazyData = PayEazyData()
            payeazyData.checkoutData = checkoutData
            payeazyData.restaurantCode = viewModel?.booking?.restaurant_action_url
            payeazyData.payableAmount = amount!!
            payeazyData.checkoutHeader = checkoutResponse.checkoutHeader
            payeazyData.thirdPartyRefId = checkoutResponse.data?.ref_id
            // The first booking of the checkout data is preferred; the response-level detail is
            // used only when that list is empty or missing.
            if (checkoutData?.bookings?.isNotEmpty() == true) {
                payeazyData.bookingDetail = checkoutResponse.data?.bookings?.get(0)
            } else {
                payeazyData.bookingDetail = checkoutResponse.bookingDetail
            }
            // "Source" takes precedence over "source"; "URL" and "Features" are copied only when
            // present.
            if (arguments != null) {
                if (requireArguments().containsKey("Source")) {
                    payeazyData.source = requireArguments().getString("Source")
                } else if (requireArguments().containsKey("source")) {
                    payeazyData.source = requireArguments().getString("source")
                }
                if (requireArguments().containsKey("URL")) {
                    payeazyData.url = requireArguments().getString("URL")
                }
                if (requireArguments().containsKey("Features")) {
                    payeazyData.feature = requireArguments().getString("Features")
                }
            }
            bundle.putString("location_alert_msg", viewModel?.alertMsg)
            bundle.putSerializable("Payeazy Data", payeazyData)
            openGenericFragment(
                bundle, GenericActivity.AttachFragment.PAYEAZY_EAZY_SUMMARY_FRAGMENT
            )
        } else {
            MessageUtils.showError(
                binding.root, if (StringUtils.isNotNullOrEmpty(
                        checkoutResponse.errorMessage
                    )
                ) checkoutResponse.errorMessage else "Oops, Error !!!", "Error :"
            )
        }
    }

    /**
     * In the compact view, once the booking API has been fetched and hub data exists, the nearby
     * sections are inserted into the feed of tab 0.
     */
    private fun observeHubRestaurants() {
        parentViewModel?.hubRestaurantLiveData?.observe(viewLifecycleOwner) {
            val arguments = arguments
            if (arguments?.getInt("tab_position") == 0) {
                val isBookingFetched = it?.first
                val hubData = it?.second
                if (isBookingFetched == true && hubData != null) {
                    if (parentViewModel != null && !parentViewModel!!.isBookingFullView) {
                        loadNearbyRestaurants(hubData)
                    }
                }
            }
        }
    }


    /**
     * The key uses the payeazy id when there is one: "55" gives "rating_shown_55_pid", otherwise
     * booking "12" gives "rating_shown_12_bid". The entry is stored with a null value.
     */
    private fun trackRatingShown(bookingId: String?, payeazyId: String?) {
        insertDataInDatabase(
            "rating_shown_" + (if (payeazyId.isNullOrEmpty()) "${bookingId}_bid" else "${payeazyId}_pid"),
            null
        )
    }

    /**
     * Returns the snackbar to its starting look: the CTA is hidden, the stars are invisible, the
     * close icon shows and the ring is stopped and emptied.
     */
    private fun resetRatingViews(pagerFragment: ExplorePagerFragment?) {
        pagerFragment?.let { fragment ->
            val sectionBinding = fragment.mBinding.sectionInclude
            sectionBinding.overlay.visibility = View.INVISIBLE
            sectionBinding.titleText.visibility = View.GONE
            sectionBinding.ratingGroup.visibility = View.INVISIBLE
            sectionBinding.iconOne.visibility = View.VISIBLE
            cancelProgressAnimation()
            sectionBinding.progressIndicator.progress = 0
            sectionBinding.ratingBar.reset()
        }
        pagerFragment?.mBinding?.promoGroup?.visibility = View.VISIBLE
    }


    /**
     * Inserts the hub section at the server's default position, but only once the adapter holds at
     * least that many items. For example, a position of 4 with 3 items waits; a later page with 8
     * items inserts it at 4.
     */
    private fun loadNearbyHubs(data: NearByRestaurantHubData?) {
        val hubData: NearByRestaurantHubData.Hub? = data?.hubs
        if (hubData != null) {
            val itemCount = adapter?.itemCount ?: 0
            val defaultPosition = hubData.defaultPosition
            if (defaultPosition != null) {
                val pos: Int =
                    defaultPosition
                val data = hubData.data
                if (data != null && data.isNotEmpty() && itemCount >= pos && !hubShown) {
                    val app = context?.applicationContext as? ZenvoVio
                    val appExecutor = app?.appExecuters
                    // Sorting runs on the network executor and insertion on the main thread.
                    // Nothing happens if the application is not ZenvoVio.
                    appExecutor?.networkIO()?.execute {
                        val sortedList = viewModel?.getSortedHubsList(hubData.data) ?: emptyList()
                        appExecutor.mainThread()?.execute {
                            // hubShown is checked again on the main thread, because another load
                            // may have inserted the section while sorting ran; at most 20 hubs are
                            // kept.
                            if (sortedList.isNotEmpty() && !hubShown) {
                                hubShown = true
                                adapter?.insertItem(
                                    createHubData(hubData, ArrayList(sortedList.take(20))), pos
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Compact view only: adds a hub section when the nearest hub is close enough, and the
     * restaurant section when it has data. Either section is inserted at most once.
     */
    private fun loadNearbyRestaurants(data: NearByRestaurantHubData?) {
        val hubData: NearByRestaurantHubData.Hub? = data?.hubs
        val restaurantItem: NearByRestaurantHubData.Restaurant? = data?.restaurants

        if (hubData == null && restaurantItem == null) return

        // Index 1 leaves a festive header at 0 in place.
        val insertIndex = if (viewModel?.festiveModel != null) 1 else 0

        if (parentViewModel == null || parentViewModel!!.isBookingFullView) return

        val app = context?.applicationContext as? ZenvoVio
        val appExecutor = app?.appExecuters
        // As in loadNearbyHubs, nothing happens when the application is not ZenvoVio.
        appExecutor?.networkIO()?.execute {

            val sortedItem = viewModel?.getSortedHubsList(hubData?.data) ?: emptyList()
            appExecutor.mainThread()?.execute {
                if (!hubData?.data.isNullOrEmpty() && !hubShown) {
                    val nearestItem = sortedItem.firstOrNull()
                    val distance = nearestItem?.distance ?: Double.MAX_VALUE
                    // Sorted order puts the nearest hub first: a distance of 3.2 is shown, while
                    // 7.0, or an empty list giving Double.MAX_VALUE, is not.
                    if (distance <= 5.0) {
                        hubShown = true
                        adapter?.insertItem(
                            createHubData(hubData, ArrayList(sortedItem.take(20))),
                            insertIndex
                        )
                    }
                }

                if (!restaurantItem?.data.isNullOrEmpty() && !restaurantShown) {
                    restaurantShown = true
                    // It goes to the same index as the hub, so the restaurant section ends up
                    // above the hub section.
                    adapter?.insertItem(createRestaurantData(restaurantItem), insertIndex)
                }
            }
        }
    }

    /**
     * Card taps record the visit and drop the card; action buttons open an event deeplink, a
     * rebuilt resume URL or the booking detail.
     */
    private fun setupBookingAdapterListener(bookings: ArrayList<Booking>) {
        bookingAdapter?.setOnItemClickListener(object : BookingAdapterListener {
            override fun onBookingClicked(i: Int, booking: Booking) {
                // A resume card clears its saved data. Other cards store a visited key with the
                // dining time in millis, in the same database that loadUpcomingBookings reads.
                if (booking.type.equals("Resume", ignoreCase = true)) {
                    SharedPref.removeKey("RESUME_BOOKING_DATA")
                } else {
                    // Event bookings key on refID, so "E5" gives "event_booking_visited_E5";
                    // others key on id, so 42 gives "booking_visited_42".
                    val key = if (StringUtils.isNotNullOrEmpty(
                            booking.refID
                        )
                    ) "event_booking_visited_${booking.refID}" else "booking_visited_${booking.id}"

                    val diningTime =
                        BookingStateHandler().parseDiningDateMillis(booking.dining_date)
                    insertDataInDatabase(
                        key,
                        diningTime
                    )
                }
                // Removes the card from the list shared with loadUpcomingBookings; when none are
                // left the carousel group is hidden.
                bookings.remove(booking)
                val isEmpty = bookings.isEmpty()
                if (!isEmpty) {
                    bookingAdapter?.apply {
                        val newList = bookings
                        removeBooking(i)
                        setBookings(ArrayList(newList))
                    }
                } else {
                    (parentFragment as? ExplorePagerFragment)?.mBinding?.chipGroup?.visibility =
                        View.GONE
                }
                // Keeps the view model's list in step, so the reload in onResume shows the shorter
                // list.
                viewModel?.upcomingBookings?.clear()
                viewModel?.upcomingBookings?.addAll(bookings)
                // For an event booking, a new copy of the event list is set on the activity's
                // LiveData, which triggers the event observer set up in initUi.
                if (!booking.refID.isNullOrEmpty()) {
                    val eventModel = (activity as? MainActivity)?.exploreViewModel
                    viewModel?.upcomingEventList?.remove(booking)
                    eventModel?.upcomingEventLiveData?.value =
                        ArrayList(viewModel?.upcomingEventList ?: emptyList())
                }
            }

            override fun onBookingAction(item: Booking, pos: Int) {
                // Nothing opens unless the view's context is a BaseActivity.
                val activity = binding.root.context as? BaseActivity ?: return
                if (StringUtils.isNotNullOrEmpty(item.refID)) {
                    val url = "https://www.tablebooking.example/user/event-bookings/${item.refID}"
                    DeeplinkHandler(activity).handleDeeplink(Uri.parse(url), Bundle())
                } else if (item.type == "Resume") {
                    // Missing action URL, dining date and date are passed as empty strings.
                    val url = BookingStateHandler().buildBookingUrl(
                        item.action_url ?: "",
                        item.dining_date ?: "",
                        item.pax,
                        item.date ?: ""
                    )
                    DeeplinkHandler(activity).handleDeeplink(Uri.parse(url), Bundle())
                } else {
                    ExploreNavigator.openBookingDetail(
                        this@ExploreFragment,
                        null,
                        item,
                        false,
                        null
                    )
                }
            }
        })
    }

    /**
     * Shows the first pending rating in the parent's snackbar. The close icon records it, removes
     * it and calls this method again for the next one; an empty list hides the snackbar and brings
     * back the carousel if bookings exist.
     */
    private fun showRatingSnackBar(bookings: ArrayList<Booking>?) {
        val pagerFragment = parentFragment as? ExplorePagerFragment ?: return

        // The IntRef holds the chosen star value, shared between the star listener and the CTA; it
        // is 0 until a star is tapped.
        val currentSnackBarPosition = Ref.IntRef()

        // A null list does not take this branch, and the snackbar is then filled from a null item.
        if (ratingList?.isEmpty() == true) {
            pagerFragment.mBinding.promoGroup.visibility = View.GONE
            if (bookings?.isNotEmpty() == true) {
                pagerFragment.mBinding.chipGroup.visibility = View.VISIBLE
            }
            return
        }

        val item = ratingList?.firstOrNull()
        val sectionBinding = pagerFragment.mBinding.sectionInclude

        resetRatingViews(pagerFragment)

        sectionBinding.reviewText.text = item?.subTitle
        sectionBinding.scoreText.text = item?.title
        sectionBinding.titleText.text = item?.cta?.text

        // The empty listener makes the content consume taps so they do not reach views beneath it.
        sectionBinding.contentLayout.setOnClickListener { }

        sectionBinding.iconOne.setOnClickListener {
            trackRatingShown(item?.bookingId, item?.payeazyId)
            ratingList?.remove(item)
            showRatingSnackBar(bookings)
        }

        // The CTA stops the ring, opens the rating link with the chosen stars if a link exists,
        // and then always dismisses the item through the close icon.
        sectionBinding.titleText.setOnClickListener {
            cancelProgressAnimation()
            val deeplink = item?.cta?.link
            if (!deeplink.isNullOrEmpty()) {
                val url =
                    BookingStateHandler().buildRatingUrl(deeplink, currentSnackBarPosition.element)
                val baseActivity = binding.root.context as? BaseActivity ?: return@setOnClickListener
                DeeplinkHandler(baseActivity).handleDeeplink(Uri.parse(url), Bundle())
            }
            sectionBinding.iconOne.performClick()
        }

        sectionBinding.ratingBar.setRatingSelectedListener(
            RatingSnackBarListener(
                currentSnackBarPosition, pagerFragment, sectionBinding, this, item, bookings
            )
        )

        // Tapping the ring ends the animation at once; end() fires onAnimationEnd, which clicks
        // the CTA.
        sectionBinding.progressIndicator.setOnClickListener {
            progressAnimator?.end()
        }
    }

    /**
     * Chooses whether the parent shows the rating snackbar or the booking carousel; a visible
     * bottom header leaves both untouched.
     */
    private fun updateBookingVisibility(
        isRatingAvailable: Boolean, bookings: ArrayList<Booking>?
    ) {
        if (parentFragment !is ExplorePagerFragment) return
        val parentBinding = (parentFragment as ExplorePagerFragment).mBinding
        val view: View = parentBinding.bottomInclude.headerLayout
        if (view.visibility == View.VISIBLE) return
        // In the full view with no upcoming events, both groups are hidden, whatever ratings or
        // bookings exist.
        if (parentViewModel != null && parentViewModel!!.isBookingFullView) {
            val exploreViewModel = (activity as? MainActivity)?.exploreViewModel
            if (exploreViewModel?.upcomingEventLiveData?.value.isNullOrEmpty()) {
                parentBinding.promoGroup.visibility = View.GONE
                parentBinding.chipGroup.visibility = View.GONE
                return
            }
        }

        // A pending rating takes precedence over bookings; the carousel shows only when there are
        // no ratings.
        if (isRatingAvailable) {
            showRatingSnackBar(bookings)
            parentBinding.promoGroup.visibility = View.VISIBLE
            parentBinding.chipGroup.visibility = View.GONE
        } else if (!bookings.isNullOrEmpty()) {
            parentBinding.chipGroup.visibility = View.VISIBLE
            parentBinding.promoGroup.visibility = View.GONE
        } else {
            parentBinding.promoGroup.visibility = View.GONE
            parentBinding.chipGroup.visibility = View.GONE
        }
    }

    /**
     * Creates the progress animator for the circular indicator.
     */
    private fun createProgressAnimator(
        indicator: CircularProgressIndicator
    ): ValueAnimator {
        // The ring is reset to a determinate 0 of 100 before every run.
        indicator.max = 100
        indicator.progress = 0
        indicator.isIndeterminate = false

        // Runs from 0 to 100 over 3000 ms in a straight line, so at 1500 ms the progress is 50.
        return ValueAnimator.ofInt(0, 100).apply {
            duration = 3000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation -> updateProgress(indicator, animation) }
        }
    }

    /**
     * Updates the circular indicator progress from animation frame.
     */
    private fun updateProgress(
        indicator: CircularProgressIndicator,
        animation: ValueAnimator
    ) {
        // The value is an Int because the animator was built with ofInt.
        indicator.progress = animation.animatedValue as Int
    }

    /**
     * The string forms do not all follow the constant names: IMAGE_TEXT maps to "image-text" and
     * GRID_TRIPLET to "grid_triplets".
     */
    enum class LayoutType(var value: String) {
        IMAGE("image"),
        LISTING("listing"),
        SLIDER("slider"),
        TEXT("text"),
        IMAGE_TEXT("image-text"),
        GRID_TRIPLET("grid_triplets")
    }

    /**
     * Bus event from the location flow: once permission is granted, replays the explore item click
     * that onExploreItemClick saved when it held back a near-me link.
     */
    @Subscribe
    fun onLocationPermissionReceived(permissionRestaurant: PermissionRestaurant) {
        if (permissionRestaurant.isPermissionGranted) {
            if (viewModel != null && viewModel!!.exploreData != null && viewModel!!.exploreItems != null) {
                ExploreNavigator.handleExploreItemClick(
                    this, viewModel!!.exploreData!!, viewModel!!.exploreItems!!
                )
            }
        }
    }

    /**
     * Drops any ring animator from an earlier visit.
     */
    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(false)
        progressAnimator?.cancel()
        progressAnimator = null

        // The first resume after creation skips the reload and only sets the flag; every later
        // resume rebuilds the carousel from the view model's bookings.
        if (bookingsLoaded) {
            loadUpcomingBookings(viewModel?.upcomingBookings)
        }
        bookingsLoaded = true
    }

    /**
     * Closes a lingering location popup, then, if permission is now granted and a near-me click is
     * pending, clears the pending flag before replaying the saved click, so it runs only once.
     */
    override fun onStart() {
        super.onStart()
        val popup =
            (activity?.supportFragmentManager?.findFragmentByTag("LocationAlertPopup") as? LocationAlertPopup)
        popup?.dismissIfActive()
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val permissionState = (activity as? MainActivity)?.exploreViewModel
            if (permissionState != null && permissionState.isNearMe) {
                (activity as? MainActivity)?.exploreViewModel?.isNearMe = false
                if (viewModel != null && viewModel!!.exploreData != null && viewModel!!.exploreItems != null) {
                    ExploreNavigator.handleExploreItemClick(this, viewModel!!.exploreData!!, viewModel!!.exploreItems!!)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The explore_list layout is inflated into the ListWithProgressBinding used throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.explore_list, container, false)
        return binding.root
    }

    /**
     * Undoes the bus registration from initUi and stops any ring animation.
     */
    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
        cancelProgressAnimation()
    }

    /**
     * Attaches the extra scroll listener and all feed callbacks to the adapter that initUi
     * created.
     */
    override fun initViewModel() {
        setupScrollListener()
        adapter!!.clickListener = object : ExploreAdapter.ClickListener {
            override fun loadNextPage(nextPageUrl: String?) {
                // The next page's response comes back through the same onChanged path, where a
                // current page above 1 is appended.
                viewModel!!.callNextUrl(nextPageUrl)
            }

            override fun onCancelBooking(booking: Booking) {
                val bundle = Bundle()
                bundle.putSerializable("bookingDetails", booking)
                val bottomSheetFragment = CancelBookingReasonBottomSheet.newInstance(bundle)
                bottomSheetFragment.setListener(CancelReasonListener())
                activity?.let {
                    bottomSheetFragment.show(it.supportFragmentManager, null)
                }
            }

            override fun onItemClick(view: View?, item: ExploreData) {
                ExploreNavigator.handleExploreClick(this@ExploreFragment, item)
            }

            override fun onExploreItemClick(
                view: View?, item: ExploreData, exploreItem: ExploreItems
            ) {
                val actionModel: ExploreData.Action = exploreItem.action!!
                // The "?" prefix lets UrlQuerySanitizer read the link as a query string, so
                // "sort=near-me" becomes "?sort=near-me".
                val link: String = "?" + actionModel.link
                val sanitizer = UrlQuerySanitizer(link)
                val params: List<UrlQuerySanitizer.ParameterValuePair> = sanitizer.parameterList
                val modifiedParams = Utils.parseFilters(params)
                val modifiedQuery = Utils.buildQueryString(params, modifiedParams)
                // Without fine-location permission, a link whose rebuilt query mentions "near-me"
                // shows the location popup instead. The item is saved so onStart or the bus event
                // can replay the click later.
                if (ContextCompat.checkSelfPermission(
                        activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && modifiedQuery!!.contains(
                        "near-me"
                    )
                ) {
                    val args = Bundle()
                    args.putLong("Transaction ID", transactionTime)
                    LocationAlertPopup.newInstance(args)
                        .show(activity?.supportFragmentManager!!, "LocationAlertPopup")
                    (activity as? MainActivity)?.exploreViewModel?.isNearMe = true
                    viewModel?.exploreData = item
                    viewModel?.exploreItems = exploreItem
                    return
                }

                ExploreNavigator.handleExploreItemClick(this@ExploreFragment, item, exploreItem)
            }

            override fun onRestaurantClick(
                view: View?, item: ExploreData, restaurantItems: RestaurantItems
            ) {
                ExploreNavigator.handleRestaurantItemClick(this@ExploreFragment, item, restaurantItems)
            }

            // Waits 100 ms and then scrolls by the offset minus the separator's height, so the
            // target lands below it: 600 with a height of 120 scrolls 480 px.
            override fun onScrollToItem(i: Int) {
                val height: Int =
                    (parentFragment as ExplorePagerFragment).mBinding.separatorView.measuredHeight
                binding.itemsList.postDelayed(
                    {
                        binding.itemsList.smoothScrollBy(
                            0, (i - height)
                        )
                    }, 100
                )
            }

            override fun onRefresh() {
                loadExploreData(viewModel)
            }

            override fun onCouponsClick(restaurantId: String?) {
                val bundle = Bundle()
                bundle.putString("Restaurant ID", restaurantId)
                openGenericFragment(bundle, GenericActivity.AttachFragment.COUPONS_FRAGMENT)
            }

            override fun onBookingClick(view: View?, item: ExploreData, booking: Booking) {
                ExploreNavigator.openBookingDetail(this@ExploreFragment, item, booking, false, null)
            }

            override fun onModifyBooking(bundle: Bundle) {
                val bottomSheet = ModifyBookingBottomSheet.newInstance(bundle)
                bottomSheet.show(childFragmentManager, bottomSheet.javaClass.simpleName)
            }

            // The main layout stays visible as a blocking overlay until onChanged receives the
            // checkout response.
            override fun onPayEazyClick(amount: String, booking: Booking?, alertMsg: String?) {
                viewModel?.booking = booking
                viewModel?.amount = amount
                viewModel?.alertMsg = alertMsg
                mainActivity?.binding?.mainLayout?.visibility = View.VISIBLE
                viewModel?.getPayEazyCheckoutData(
                    booking?.id.toString(), booking?.restaurant_action_url, amount, null
                )?.observe(viewLifecycleOwner, this@ExploreFragment)
            }

            // Booking-card buttons of the feed: pay and review links and the card's know-more link
            // open as deeplinks, upload goes to the upload-bills screen with the bill terms, and
            // cancel opens the booking sheet with its cancel reasons.
            override fun onActionUrlClick(actionUrl: String) {
                val activity = binding.root.context as? BaseActivity ?: return
                DeeplinkHandler(activity).handleDeeplink(Uri.parse(actionUrl), Bundle())
            }

            override fun onUploadBillClick(item: ExploreData, booking: Booking, billTnc: ArrayList<Any>?) {
                ExploreNavigator.openBookingDetail(this@ExploreFragment, item, booking, true, billTnc)
            }

            override fun onKnowMoreClick(url: String?) {
                val activity = binding.root.context as? BaseActivity ?: return
                if (!url.isNullOrEmpty()) {
                    DeeplinkHandler(activity).handleDeeplink(Uri.parse(url), Bundle())
                }
            }

            // Confirming opens the booking from the sheet's data; dismissing reloads the feed.
            override fun onCancelBookingClick(bottomSheetData: BottomSheetData) {
                val bundle = Bundle()
                bundle.putSerializable("data", bottomSheetData)
                val sheet = MaterializationBottomSheet.newInstance(bundle)
                sheet.setCallback(object : MaterializationBottomSheet.Callback {
                    override fun onConfirm() {
                        ExploreNavigator.openBookingFromSheet(this@ExploreFragment, bottomSheetData)
                    }

                    override fun onDismissed() {
                        loadExploreData(viewModel)
                    }
                })
                sheet.show(childFragmentManager, null)
            }
        }
    }

    override fun initToolbar() {
        // The header and footer containers serve as the empty and error views.
        setEmptyParent(binding.headerLayout.container)
        bindErrorView(binding.footerLayout.headerLayout)
        if (activity is MainActivity) {
            mainActivity = activity as MainActivity
        }
    }

    override fun getContentView(): View {
        // The feed list is the content view for the base fragment.
        return binding.itemsList
    }

    /**
     * After a booking is cancelled from its card, the feed is loaded again so the card goes away.
     */
    inner class CancelReasonListener : CancelBookingReasonBottomSheet.OnCancelledListener {
        override fun onCancelled() {
            loadExploreData(viewModel)
        }
    }

    /**
     * Keeps the position of the upcoming-booking card the carousel settled on.
     */
    class PagerScrollListener(
        private val helper: PagerSnapHelper,
        private val fragment: ExploreFragment,
        private val binding: ExplorePagerFragmentBinding
    ) : RecyclerView.OnScrollListener() {
        /**
         * When the carousel comes to rest, the snapped card's position is stored on the fragment
         * and highlighted by the adapter.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val manager = binding.offersList.layoutManager ?: return
                helper.findSnapView(manager)?.let {
                    fragment.currentBookingPosition = manager.getPosition(it)
                    fragment.bookingAdapter?.setSelectedPosition(fragment.currentBookingPosition)
                }
            }
        }
    }

    /**
     * A star tap keeps the rating for the CTA's link and runs the 3 s progress ring; when the ring
     * ends (or is tapped to end it) the CTA opens the rating page with that rating.
     */
    class RatingSnackBarListener(
        private val currentSnackBarPosition: Ref.IntRef,
        pagerFragment: ExplorePagerFragment,
        private val sectionBinding: RatingProgressBinding,
        private val fragment: ExploreFragment,
        item: RecentCompletedTransaction?,
        bookings: ArrayList<Booking>?
    ) : CustomRatingBar.RatingSelectedListener {
        /**
         * Stores the chosen stars for the CTA, cancels any earlier ring so only one run can end,
         * then starts a fresh 3-second ring.
         */
        override fun onRatingSelected(rating: Int) {
            currentSnackBarPosition.element = rating
            fragment.cancelProgressAnimation()
            sectionBinding.progressIndicator.visibility = View.VISIBLE
            val animator = fragment.createProgressAnimator(sectionBinding.progressIndicator)
            animator.addListener(object : AnimatorListenerAdapter() {
                // Also fires when the ring is ended early by a tap, so the CTA opens either way.
                override fun onAnimationEnd(animation: Animator) {
                    sectionBinding.titleText.performClick()
                }
            })
            fragment.progressAnimator = animator
            animator.start()
        }
    }

    companion object {
        /**
         * Null arguments leave the fragment without arguments, so onAttach creates no view models.
         */
        fun newInstance(args: Bundle?): ExploreFragment {
            val fragment = ExploreFragment()
            args?.let { fragment.arguments = it }
            return fragment
        }
    }
}
