/*
 * Shows one restaurant's detail screen inside a GenericActivity. It requests the detail through
 * the activity-scoped NewRestaurantDetailViewModel, and onChanged receives that result and every
 * other API result this fragment asks for, then dispatches on the response type to a binder. A
 * successful detail response fills header views held by the host activity's binding and this
 * fragment's own layout. It also attaches a DealsFragment and a RestaurantReviewsFragment as
 * children. Trends, similar and same-location lists load lazily once the features title scrolls
 * into view, each guarded by a flag in viewModel.paramModel that is set before the request and
 * cleared when a successful response is bound. Favorite taps change the icon at once and are
 * reverted if the server call fails.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.adapter.ExploreItemsAdapter
import com.seltafen.zenvovio.database.entity.RecentRestPayeazyTable
import com.seltafen.zenvovio.database.entity.RecentRestaurantTable
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.drawable.NotchEdgeTreatment
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.OfferPopUpModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SampleDiscountCalculator
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.NetworkUtils
import com.seltafen.zenvovio.response.RestaurantResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.FeaturesAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.MenuCategoryAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.RestaurantImageAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.TrendsAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.BuffetBottomSheet
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.CalculateDiscountBottomSheet
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestTimingBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.TrendsNAward
import com.seltafen.zenvovio.restaurantdetail.response.DiscountCalculatorResponse
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailResponse
import com.seltafen.zenvovio.restaurantdetail.response.TrendsAwardResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.TextSnackbar
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.FragRestaurantDetailBinding
import com.renlato.databinding.RecommendedDishesBinding
import com.renlato.databinding.DetailRowsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import unnamed.EventDetails

/**
 * Acts as the single Observer for every API request it starts and as the LocationFetcher callback.
 * The host must be a GenericActivity, because genericActivity casts to it and most binders write
 * into that activity's bindings.
 */
class NewRestaurantDetailFragment : BaseFragment(), Observer<Any>,
    LocationFetcher.LocationCallback2 {

    /**
     * Scoped to the activity, not the fragment, so the same instance (its paramModel flags,
     * restaurantDetailModel and tracker) is shared with any other fragment of the host that asks
     * for it. It is created on first access, which must come after attachment because
     * requireActivity throws otherwise.
     */
    val viewModel: NewRestaurantDetailViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }
    /**
     * The first access throws ClassCastException if the host activity is not a GenericActivity.
     */
    private val genericActivity: GenericActivity by lazy { activity as GenericActivity }
    /**
     * Held so the app bar listener and the detail response handler can show or hide the menu items
     * after the menu exists. It is null until onCreateOptionsMenu runs, and setupAppBarListener
     * does nothing while it is null.
     */
    private var optionsMenu: Menu? = null
    /**
     * The listener currently registered on the activity's app bar. It is kept so it can be removed
     * before a new one is added and in onDestroyView, because the app bar belongs to the activity
     * and outlives this fragment's view.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Menu item whose icon updateFavoriteIcon swaps. It is null before the menu is inflated, and
     * then the safe calls skip the icon update.
     */
    private var favoriteItem: MenuItem? = null
    /**
     * Assigned in onCreateView; any binder that runs before that would hit an uninitialized
     * lateinit property.
     */
    lateinit var binding: FragRestaurantDetailBinding

    override fun initViewModel() {

    }

    /**
     * Re-requests the detail after an error by showing the loader again. The new result arrives in
     * onChanged, whose success path hides the loader through hideLoader.
     */
    override fun retry() {
        binding.loader.visibility = View.VISIBLE
        this.observeRestaurantData()
    }

    override fun initToolbar() {
        // Runs on each scroll of the content. It publishes the previous scroll offset and, once
        // the features title reaches the visible area, triggers the lazy loads below.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, oldScrollY ->
            val hiddenText = binding.featureTitle
            val oldScroll = oldScrollY
            // Posts the previous Y offset, not the current one, to dealsData. postValue delivers
            // asynchronously, so when several scrolls happen before delivery only the latest value
            // reaches observers.
            viewModel.paramModel.dealsData.postValue(oldScroll)

            // True once the top of featureTitle is at or above the bottom edge of the viewport.
            // Example: view height 1800 and scrollY 600 put the bottom edge at 2400. A title top
            // of 2300 gives -100, so the loads start. A top of 2500 gives 100, so nothing happens
            // yet.
            if (hiddenText.top - (v.height + v.scrollY) <= 0) {
                //Load reviews
                val childFragmentManager = childFragmentManager
                // Shows the reviews container and asks the child added by bindRestaurantInfo,
                // found by its class-name tag, to load reviews. This repeats on each qualifying
                // scroll event, and a missing child just skips the call. Exceptions are printed
                // and swallowed so scrolling keeps working.
                try {
                    binding.reviewContainer.visibility = View.VISIBLE
                    val newFragment = childFragmentManager.findFragmentByTag(
                        RestaurantReviewsFragment::class.java.name
                    )
                    if (newFragment is RestaurantReviewsFragment) {
                        newFragment.loadReviews()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Same-location list, requested at most once while isPaymentRequired stays true.
                // The flag is set before the delayed request, and bindSameLocation clears it on
                // success. After a success with items, the now-visible title blocks further
                // requests. After a success with no items, both guards are open again, so a later
                // scroll requests once more. A failed response leaves the flag set, so scrolling
                // does not retry.
                if (binding.sameLocationTitle.visibility != View.VISIBLE && !viewModel.paramModel.isPaymentRequired) {
                    viewModel.paramModel.setPaymentRequired(true)
                    binding.sameLocationList.postDelayed({ loadRestaurantDelayed() }, 500)
                }

                // Similar-restaurants list, guarded the same way by its title's visibility and
                // isAvailabilityChecked, which bindSimilar clears on success.
                if (binding.similarRestaurantsTitle.visibility != View.VISIBLE && !viewModel.paramModel.isAvailabilityChecked) {
                    viewModel.paramModel.setAvailabilityChecked(true)
                    binding.similarRestaurantsList.postDelayed({ loadRestaurantExtras() }, 500)
                }

                // Trends list, guarded by trendsList visibility and isNotifyEnabled. bindTrends
                // clears the flag on success, while a failure keeps it set and hides the list.
                if (binding.trendsList.visibility != View.VISIBLE && !viewModel.paramModel.isNotifyEnabled) {
                    viewModel.paramModel.setNotifyEnabled(true)
                    binding.trendsList.postDelayed({ loadRestaurantPrimary() }, 500)
                }
            }
        })

        // Takes the screen name from the "title" argument only when the shared view model holds
        // none yet. A name already there is kept until bindRestaurantInfo overwrites it with the
        // loaded name.
        if (arguments != null && viewModel.paramModel.restaurantName == null) {
            viewModel.paramModel.setRestaurantName(arguments?.getString("title"))
        }

        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed.
        // Each emitted position collapses the app bar and scrolls there.
        viewModel.pendingPositionLiveData.observe(viewLifecycleOwner) {
            scrollToPosition(it)
        }
    }

    /**
     * Requests food trends for the "id" argument, falling back to an empty id. requireArguments
     * throws when the fragment has no arguments. Observing with the fragment itself as owner keeps
     * this request alive across view recreation until the fragment is destroyed, and the result is
     * handled in onChanged.
     */
    private fun loadRestaurantPrimary() {
        val liveData = viewModel.api.fetchFoodTrends(requireArguments().getString("id") ?: "")
        liveData?.observe(this, this)
    }

    /**
     * Requests the similar-restaurants list. Here the id may be null, unlike the other loads,
     * which fall back to an empty string. The result is handled in onChanged.
     */
    private fun loadRestaurantExtras() {
        val liveData = viewModel.api.fetchRestaurantInfo(requireArguments().getString("id"))
        liveData?.observe(this, this)
    }

    /**
     * Requests the same-location list only when arguments exist. Inside the let it still reads
     * through requireArguments, which returns the same bundle.
     */
    private fun loadRestaurantDelayed() {
        arguments?.let {
            val request = viewModel.api.fetchSameLocationRestaurants(requireArguments().getString("id") ?: "")
            request?.observe(this, this)
        }
    }

    /**
     * Starts with the loader shown and the content hidden. hideLoader reverses this when the
     * detail response arrives or when the deals child calls refreshRestaurantDetail.
     */
    override fun initUi() {
        binding.viewContainer.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.viewContainer.visibility = View.VISIBLE
    }

    // The deals child calls this once its deals are shown, so the detail content replaces the loader
    fun refreshRestaurantDetail() {
        hideLoader()
    }

    /**
     * Sets the screen name only if one is already known at this point; bindRestaurantInfo sets it
     * again from the loaded data.
     */
    override fun initListeners() {
        if (viewModel.paramModel.restaurantName != null) {
            this.setScreenName(viewModel.paramModel.restaurantName)
        }

        showHtmlMessage("")
    }


    /**
     * Inspects only the first child fragment. If that child is the DealsFragment, back navigation
     * is allowed only when it reports that it can go back. Any other first child, or no children
     * at all, allows back navigation.
     */
    val isCanNavigateBack: Boolean
        get() = if (childFragmentManager.fragments.size > 0) {
            if (childFragmentManager.fragments[0] is DealsFragment) {
                (childFragmentManager.fragments[0] as DealsFragment).canGoBack()
            } else {
                true
            }
        } else true

    /**
     * Creates a Branch short link for this restaurant asynchronously. On success, logBranchLink
     * stores it as referralSource, and the share menu then uses it instead of the plain web URL.
     * The restaurant URL is empty when no restaurant is loaded. The referral code from SharedPref
     * is sent both as a link parameter and as the canonical identifier.
     */
    private fun shareViaBranch() {
        val url = EDUrl.getRestaurantWebUrl(viewModel.restaurantDetailModel?.restaurant?.url ?: "")
        val linkProperties = LinkProperties()
            .setFeature("Restaurant Detail Referral")
            .setChannel("Android App")
            .setCampaign("Restaurant Detail Share")
            .addControlParameter("\$desktop_url", url)
            .addControlParameter(
                "\$android_url",
                "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE_ID"
            )
            .addControlParameter(
                "\$ios_url",
                "https://itunes.apple.com/in/app/dinerapp-table-reservations/idYOUR_APP_STORE_ID?mt=8"
            )
            .addControlParameter("referral_code", SharedPref.getReferCode())
            .addControlParameter("\$deeplink_path", url)
            .addControlParameter("Type", "Deeplink")
            .addControlParameter("\$ios_passive_deepview", "false")
            .addControlParameter("\$ios_nativelink", "false")

        // generateShortUrl needs a live context, so link creation is skipped when the fragment is
        // detached or the activity is finishing. referralSource then stays blank, and
        // maybeShowBranchShare tries again on the next successful detail response.
        if (context != null && isAdded && activity != null && !requireActivity().isFinishing) {
            BranchUniversalObject()
                .setCanonicalIdentifier(SharedPref.getReferCode())
                .setTitle("DinerApp - Table Reservations")
                .setContentDescription("Best Deals at Best Restaurants")
                .setContentImageUrl("https://www.dinerapp.example/web/atom/images/dinerapp-144x144.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .generateShortUrl(
                    requireContext(),
                    linkProperties
                ) { s, branchError -> logBranchLink(this, s, branchError) }
        }
    }

    /**
     * Applies only to restaurants that cannot be reserved (reservation_status false). It records
     * that in paramModel, re-anchors two headings and requests the similar and same-location lists
     * right away instead of waiting for the scroll trigger.
     */
    private fun configureBooking(restaurantData: RestaurantData) {
        if (restaurantData.reservation_status) {
            return
        }
        viewModel.paramModel.setNotBookable(true)
        // Places the similar-restaurants title directly under the deals container and the menu
        // text under the same-location list. The params objects are edited in place, so the new
        // anchors apply on the next layout pass.
        val itemLayoutParams = binding.similarRestaurantsTitle.layoutParams as ConstraintLayout.LayoutParams
        itemLayoutParams.topToBottom = binding.dealFragmentContainer.id
        val sameLocationParams = binding.menuText.layoutParams as ConstraintLayout.LayoutParams
        sameLocationParams.topToBottom = binding.sameLocationList.id
        var request = viewModel.api.fetchRestaurantInfo(requireArguments().getString("id"))
        request?.observe(this, this)
        request = viewModel.api.fetchSameLocationRestaurants(requireArguments().getString("id") ?: "")
        request?.observe(this, this)
        // errorResponse was set from response.errorResponse2 just before this call in
        // handleRestaurantResponse, so its notBookableText belongs to the current response. A
        // blank or missing text clears the toolbar line that onCreateView filled.
        var notBookable: String? = ""
        if (viewModel.paramModel.errorResponse != null) {
            notBookable =
                viewModel.paramModel.errorResponse?.notBookableText
        }
        genericActivity.mainBinding.toolbarContent.valueOne.setText(if (StringUtils.isBlank(notBookable)) "" else notBookable)
        genericActivity.mainBinding.toolbarContent.valueOne.isSelected = true
    }

    /**
     * Hides every item right after inflation when the error view is up. It then installs the app
     * bar listener, which needs optionsMenu to be set.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_restaurant_detail, menu)
        optionsMenu = menu

        favoriteItem = menu.findItem(R.id.action_favorite)

        if (isErrorViewShown) {
            for (i in 0 until menu.size()) {
                menu.getItem(i).isVisible = false
            }
        }
        setupAppBarListener()
    }

    /**
     * Replaces any earlier listener so only one is registered at a time. On each offset change it
     * publishes the absolute offset to ratingsData and sets item visibility: fully expanded shows
     * the items, more than 85% collapsed hides them, and anything in between shows them. Example
     * with totalScrollRange 400: offset -300 (300 ≤ 340) shows, -350 (350 > 340) hides, and -400
     * reaches the full range and hides.
     */
    private fun setupAppBarListener() {
        if (optionsMenu == null) return

        appBarListener?.let { genericActivity.mainBinding.appBar.removeOnOffsetChangedListener(it) }
        val listener =
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                viewModel.paramModel.ratingsData.postValue(Math.abs(verticalOffset))

                optionsMenu?.let { menu ->
                    for (i in 0 until menu.size()) {
                        val item = menu.getItem(i)

                        when {
                            verticalOffset == 0 -> {
                                item.isVisible = true
                            }

                            Math.abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                                item.isVisible =
                                    false
                            }

                            Math.abs(verticalOffset) < appBarLayout.totalScrollRange
                                    && Math.abs(verticalOffset) > appBarLayout.totalScrollRange * .85 -> {
                                item.isVisible = false
                            }

                            else -> {
                                item.isVisible = true
                            }
                        }
                    }
                }
            }
        appBarListener = listener
        genericActivity.mainBinding.appBar.addOnOffsetChangedListener(listener)
    }

    /**
     * Unregisters from the activity's app bar before the view goes away. Without this, the app bar
     * would keep calling a listener that touches this fragment's menu and view model after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        appBarListener?.let { genericActivity.mainBinding.appBar.removeOnOffsetChangedListener(it) }
        appBarListener = null
        super.onDestroyView()
    }

    /**
     * Until the detail has loaded, every item tap is consumed and ignored, including items that
     * super would handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val model = viewModel.restaurantDetailModel
        val restaurant = model?.restaurant
        if (restaurant == null) {
            return true
        }
        return when (item.itemId) {

            R.id.action_help -> {
                // The help sheet gets the restaurant phone as its support number, or an empty
                // string when the phone is absent.
                val bundle = Bundle()
                bundle.putString(
                    "support_number",
                    viewModel.restaurantDetailModel?.restaurant?.phone ?: ""
                )
                HelpBottomSheet.newInstance(bundle)
                    .show(childFragmentManager, null)
                true
            }

            R.id.action_share -> {
                viewModel.tracker.trackEvent(
                    getString(R.string.event_share_btn_clicked),
                    null,
                    restaurant,
                    activity,
                    true
                )
                trackEvent("Restaurant", "Click", "Share")
                // A Branch link produced by shareViaBranch is preferred. Without one, the share
                // text carries the restaurant's web URL built from restaurant.url.
                if (StringUtils.isNotBlank(viewModel.paramModel.referralSource)) {
                    shareContent(
                        getString(
                            R.string.share_restaurant_msg,
                            restaurant.name,
                            viewModel.paramModel.referralSource
                        ),
                        getString(R.string.share_this_restaurant),
                        ""
                    )
                } else {
                    val url = EDUrl.getRestaurantWebUrl(restaurant.url)
                    shareContent(
                        getString(
                            R.string.share_restaurant,
                            url
                        ), getString(R.string.share_this_restaurant), ""
                    )
                }

                true
            }

            R.id.action_favorite -> {

                // The label is computed before the toggle, so it reflects the old state.
                val eventLabel =
                    if (viewModel.paramModel.isFavorite) "Liked" else "Un-Liked"
                viewModel.tracker.trackEvent(
                    getString(R.string.event_liked_disliked),
                    eventLabel,
                    restaurant,
                    activity,
                    true
                )
                // The action text carries the state before the toggle, e.g. "Like false" when the
                // user is liking the restaurant now.
                trackEvent(
                    "Restaurant",
                    "Like " + viewModel.paramModel.isFavorite, "Detail"
                )

                // Invert the state and the icon
                viewModel.paramModel.setFavorite(
                    !viewModel.paramModel.isFavorite
                )

                // The icon changes before the server answers; handleFavoriteResponse reverts both
                // the state and the icon if the request fails.
                updateFavoriteIcon(viewModel.paramModel.isFavorite)

                // After the toggle, !isFavorite is the state from before the tap, and that value
                // is passed to updateFavorite. The reply is handled in onChanged.
                val request = viewModel.api.updateFavorite(
                    requireArguments().getString("id"),
                    !viewModel.paramModel.isFavorite
                )
                request?.observe(this, this)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Does nothing while the activity is finishing. The filled icon marks a favorite, and a null
     * menu item or context leaves the icon unchanged.
     */
    private fun updateFavoriteIcon(favorite: Boolean) {
        if (genericActivity.isFinishing) return

        if (favorite) {
            favoriteItem?.icon = context?.getDrawable(R.drawable.detail_likex)
        } else {
            favoriteItem?.icon = context?.getDrawable(R.drawable.detail_like)
        }
    }

    /**
     * Acts only for screens opened with the "from-menu-for-reviews" argument. It clicks the header
     * rating view, whose listener from bindHeader scrolls to the reviews, so it has an effect only
     * after the detail has been bound.
     */
    fun performReviewsClick() {
        if (arguments != null && requireArguments().containsKey("from-menu-for-reviews")) {
            genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.performClick()
        }
    }

    /**
     * Enables the options menu and sets the default toolbar prompt, which configureBooking may
     * later replace. It also hands the arguments to the view model before any request is made.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        genericActivity.mainBinding.toolbarContent.valueOne.text = "Select a deal to continue"
        binding = FragRestaurantDetailBinding.inflate(inflater, container, false)
        viewModel.restoreDetails(arguments)
        return binding.root
    }

    override fun getContentView(): View {
        return binding.viewContainer
    }

    /**
     * Styles the status bar and insets of the host. It starts a background location lookup only if
     * fine location is already granted, since no permission is requested here, and then requests
     * the detail.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            AppUtility.setLightStatusBarIcons(activity?.window!!, binding.root, false)
            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyWindowInsets(
                    it,
                    bottom = false
                )
            }
        }

        var isFineLocation: Int? = null
        activity?.let {
            isFineLocation = ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        // isFineLocation stays null when there is no activity, which fails this check, so no
        // lookup starts. Results of a lookup come back through onLocationFound or onError.
        if (isFineLocation == PackageManager.PERMISSION_GRANTED) {
            AppExecutors.getExecutor().submit(LocationFetcher(activity, true, this))
        }

        observeRestaurantData()
    }

    /**
     * Replaces the arguments with the whole saved bundle, which onSaveInstanceState filled with
     * the argument entries, so keys such as "id" survive recreation. The bundle also holds
     * whatever the superclass saved.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            this.arguments = savedInstanceState
        }
    }

    /**
     * Copies every argument into the saved state so onViewStateRestored can rebuild the arguments
     * from it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.let { outState.putAll(it) }
    }

    /**
     * Requests the detail only when arguments exist; without them the loader stays up and nothing
     * is fetched. Observing with viewLifecycleOwner drops the observer when the view is destroyed,
     * and retry calls this again to start a new request.
     */
    private fun observeRestaurantData() {
        if (arguments != null) {
            genericActivity.mainBinding.root.requestLayout()
            val request = viewModel.api.fetchRestaurantDetail()
            request?.observe(viewLifecycleOwner, this)
        }
    }

    override fun onResume() {
        super.onResume()

        if (activity != null) {
            // Reports the current screen to Firebase Analytics each time the fragment resumes,
            // using a fixed screen name.
            val zenvoVio = requireActivity().application as ZenvoVio
            zenvoVio.firebaseAnalytics
                .setCurrentScreen(requireActivity(), "RestaurantDetailFragment", "RestaurantDetailFragment")
        }
    }

    /**
     * Returns early until a restaurant is loaded. After that, results for the four listed request
     * codes are forwarded to the DealsFragment when it is the first child, and other codes are
     * only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLog.logInfo("ActivityResult", resultCode.toString())

        val restaurantData = viewModel.restaurantDetailModel?.restaurant

        if (restaurantData == null) {
            return
        }

        val bundle = Bundle()
        bundle.putString("id", viewModel.restaurantDetailModel?.restaurant?.code ?: "")
        bundle.putString("restaurantName", viewModel.restaurantDetailModel?.restaurant?.name ?: "")

        if (requestCode == 58 || requestCode == 255 || requestCode == 258 || requestCode == 262) {
            if (childFragmentManager.fragments.size > 0) {
                if (childFragmentManager.fragments[0] is DealsFragment) {
                    (childFragmentManager.fragments[0] as DealsFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    /**
     * Builds the DealsFragment arguments from this screen's arguments. utm is copied only when
     * present and non-empty. Pax, selected-time and Booking_Type are copied together only when
     * Booking_Type exists, with Pax defaulting to 0. replace() means a repeated detail response
     * swaps the child rather than stacking another.
     */
    private fun addDealsFragment() {
        val bundle = Bundle()
        if (arguments != null && arguments?.containsKey("utm") == true) {
            val utm = arguments?.getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                bundle.putStringArray("utm", utm)
            }
        }

        if (arguments != null && arguments?.containsKey("Booking_Type") == true) {
            bundle.putInt("Pax", arguments?.getInt("Pax") ?: 0)
            bundle.putString("selected-time", arguments?.getString("selected-time"))
            bundle.putString("Booking_Type", arguments?.getString("Booking_Type"))
        }

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.deal_fragment_container,
                DealsFragment.newInstance(bundle),
                DealsFragment::class.java.simpleName
            )
            .commit()
    }

    /**
     * Single entry point for the API requests this fragment observes. The response's runtime type
     * picks the handler, the first matching branch wins, and unrecognised types are ignored.
     */
    override fun onChanged(response: Any) {
        if (response is RestaurantDetailResponse) {
            handleRestaurantResponse(response)
        } else if (response is TrendsAwardResponse) {
            bindTrends(response)
        } else if (response is ExploreSubItemsResponse) {
            bindSameLocation(response)
        } else if (response is RestaurantResponse) {
            handleFavoriteResponse(response)
        } else if (response is DiscountCalculatorResponse) {
            handleDiscountResponse(response)
        } else if (response is ExploreSubItemsResponse2) {
            bindSimilar(response)
        }
    }

    /**
     * On failure it collapses the app bar, hides the bottom action row and every menu item, and
     * shows the API error if one came back. On success it updates the shared models, saves the
     * restaurant to the recent lists and binds each section. setErrorResponse and setCurrency must
     * run before configureBooking and bindSampleDiscount, which read them.
     */
    private fun handleRestaurantResponse(response: RestaurantDetailResponse) {

        hideLoader()

        binding.loader.visibility = View.GONE

        if (!response.isSuccess) {
            // Collapse the AppBar
            genericActivity.mainBinding.appBar.setExpanded(false)
            genericActivity.mainBinding.toolbarContent.actionRow.visibility = View.GONE

            // Hide all menu items
            optionsMenu?.let { menu ->
                for (i in 0 until menu.size()) {
                    menu.getItem(i).isVisible = false
                }
            }

            if (response.errorResponse != null) {
                showApiError(response.errorType, response.errorResponse)
            }
            return
        }

        val data = response.restaurantDetail

        // Whenever photosData emits true, the action-row tracking in observePosition starts.
        viewModel.paramModel.photosData.observe(this, Observer<Any> { o ->
            if (o as Boolean) {
                observePosition()
            }
        })

        // Brings the menu items back after an earlier failed response hid them all. A menu with a
        // single item, or with any item already visible, is left alone.
        optionsMenu?.let { menu ->
            if (menu.size() > 1 && !menu.hasVisibleItems()) {
                for (i in 0 until menu.size()) {
                    menu.getItem(i).isVisible = true
                }
            }
        }

        // Records the restaurant as recently visited unless the FROM_BYV_LIST argument is present
        // and true; a missing key counts as not from that list.
        if (arguments?.containsKey("FROM_BYV_LIST") != true || arguments?.getBoolean("FROM_BYV_LIST") != true) {
            SharedPref.setRecentlyVisitedRestaurantCode(data.code)
        }

        viewModel.restaurantDetailModel?.isQsr = data.is_qsr
        viewModel.restaurantDetailModel?.restaurant = data
        // selectedData is created only if absent, so booking choices already stored there are kept
        // and only its restaurantDetail is refreshed.
        if (viewModel.restaurantDetailModel?.selectedData == null) {
            viewModel.restaurantDetailModel?.selectedData =
                BookingSelectedData()
        }
        viewModel.restaurantDetailModel?.selectedData?.restaurantDetail = data

        viewModel.paramModel.setErrorResponse(response.errorResponse2)

        viewModel.paramModel.setCurrency(data.currency)

        saveRecentRestaurant(data)

        configureBooking(data)
        addDealsFragment()

        openCnyDeal(data)

        bindHeaderImages(data)

        bindRestaurantInfo(data)

        applyPayeazyCta(data)

        bindMenu(data)

        bindFeatures(data.features)
        showNotificationSheet(data)
        bindDishes(data)

        bindLinkedEvents(data.taggedEvents)
        bindSampleDiscount(data)
        // Posted to the header view, so the Branch link is requested after this method and the
        // current message finish, and only when no referral link exists yet.
        genericActivity.restaurantDetailBinding?.restaurantName?.post { maybeShowBranchShare() }

        binding.viewContainer.visibility = View.VISIBLE
    }

    /**
     * Builds the recent-restaurant row from the first image (an empty string when there are none),
     * the locality, and avg_rating as text; a missing avg_rating becomes the text "null". The
     * current time in milliseconds is stored as a string.
     */
    private fun saveRecentRestaurant(data: RestaurantData) {
        val image: String? = if ((data.images?.size ?: 0) > 0) {
            data.images?.get(0)?.image
        } else {
            ""
        }
        val locality = data.location?.locality ?: ""
        val rating = data.user_reviews?.avg_rating.toString()
        val table = RecentRestaurantTable(
            data.name,
            data.code,
            image,
            locality,
            rating,
            data.accepts_eazypay,
            data.hasPrimeDeal,
            "https://www.dinerapp.example/" + data.code,
            data.location?.city_code,
            System.currentTimeMillis().toString()
        )
        // Missing coordinates are written as 0, e.g. "0,0" when the restaurant has no location.
        val latLng = "${data.location?.latitude ?: 0},${data.location?.longitude ?: 0}"
        val zenvoVio = requireActivity().application as ZenvoVio
        // The database writes run on the disk IO executor, off the main thread. The pay row reuses
        // the same table object plus the coordinates, and it is written only when the row is
        // flagged is_payeazy.
        zenvoVio.appExecuters.diskIO().execute {
            zenvoVio.database.getRecentRestaurantDao().insert(table)
            zenvoVio.database.getRecentRestaurantDao().clear()
            if (table.is_payeazy) {
                zenvoVio.database.recentRestPayeazyDao.insert(RecentRestPayeazyTable(table, latLng))
                zenvoVio.database.recentRestPayeazyDao.clear()
            }
        }
    }

    /**
     * Callback of generateShortUrl. A successful link becomes referralSource, which the share menu
     * prefers and which stops maybeShowBranchShare from asking again. On error, referralSource is
     * left as it was.
     */
    private fun logBranchLink(context: NewRestaurantDetailFragment, url: String?, error: BranchError?) {
        if (error == null) {
            AppLog.logInfo(
                context.javaClass.simpleName, "Got my Branch link to share: $url"
            )
            context.viewModel.paramModel.setReferralSource(url)
        } else {
            AppLog.logInfo(context.javaClass.simpleName, "No Referral generated for this user")
        }
    }

    /**
     * Shows or hides the bottom action row for each emitted position. visibility = partySize + app
     * bar height + status bar height - screen height - toolbar height. Positions at or below
     * visibility show the row. Above it, the row shows only from minVisibility = partySize + app
     * bar height - 2 × toolbar height. Example: partySize 1500, app bar 600, status bar 60, screen
     * 2000 and toolbar 150 give visibility 10 and minVisibility 1800, so position 5 shows, 100
     * hides and 1900 shows.
     */
    private fun observePosition() {
        // Read once when observing starts, so later screen size changes do not update it.
        val bannerHeightPx: Int = AppUtils.getDisplayMetrics().heightPixels
        viewModel.getPositionLiveData().observe(
            this,
            Observer<Int> { position ->
                val total =
                    viewModel.paramModel.partySize + genericActivity.appBarLayout.measuredHeight
                val toolbarHeight = genericActivity.toolbar.measuredHeight
                val viewableMaxHeight =
                    total + AppUtils.getStatusBarHeight(context)
                val visibility =
                    viewableMaxHeight - bannerHeightPx - toolbarHeight
                if (visibility >= position) {
                    genericActivity.mainBinding.toolbarContent.actionRow.visibility = View.VISIBLE
                } else {
                    val minVisibility =
                        viewModel.paramModel.partySize + genericActivity.appBarLayout.measuredHeight - toolbarHeight * 2
                    if (minVisibility <= position) {
                        genericActivity.mainBinding.toolbarContent.actionRow.visibility = View.VISIBLE
                    } else {
                        genericActivity.mainBinding.toolbarContent.actionRow.visibility = View.GONE
                    }
                }
            })
    }

    private fun maybeShowBranchShare() {
        if (StringUtils.isBlank(viewModel.paramModel.referralSource)) {
            shareViaBranch()
        }
    }

    /**
     * Failure undoes the toggle from onOptionsItemSelected and restores the icon. Success shows a
     * confirmation only when the restaurant is now a favorite; a removal is silent.
     */
    private fun handleFavoriteResponse(response: RestaurantResponse) {
        if (!response.isSuccess) {
            viewModel.paramModel.setFavorite(!viewModel.paramModel.isFavorite)
            updateFavoriteIcon(viewModel.paramModel.isFavorite)
        } else if (viewModel.paramModel.isFavorite) {
            showSnackbar("Yay! This restaurant has been saved to your list of favorites.")
        }
    }

    /**
     * The overlay started by onCalculateClicked is removed whatever the outcome, and a failed
     * calculation shows nothing else. On success, the calculator data and currency go to the
     * bottom sheet, and its dismissal hides the keyboard 100 ms later.
     */
    private fun handleDiscountResponse(response: DiscountCalculatorResponse) {
        setLoaderOverlay(false)
        if (response.isSuccess) {
            val dismissListener = object : CalculateDiscountBottomSheet.DismissListener {
                override fun onDismissed() {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ hideKeyboardFor(this@NewRestaurantDetailFragment) }, 100)
                }
            }
            val bnd = Bundle()
            bnd.putSerializable("bottom_sheet_data", response.discountCalculator)
            bnd.putString("Currency", viewModel.paramModel.currency)
            val bottomSheet = CalculateDiscountBottomSheet.newInstance(bnd)
            bottomSheet.setDismissListener(dismissListener)
            bottomSheet.show(childFragmentManager, null)
        }
    }

    /**
     * Any exception is swallowed, such as requireActivity throwing after detachment or the view
     * being gone, so a late call from the delayed handler does nothing.
     */
    private fun hideKeyboardFor(fragment: NewRestaurantDetailFragment) {
        try {
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(fragment.view!!.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Opens the festive-deal screen straight away when the detail carries a non-blank
     * festiveModeDealType, with a party of 2 and the current date and time. This runs on every
     * successful detail response that has one.
     */
    private fun openCnyDeal(data: RestaurantData) {
        if (StringUtils.isBlank(data.rdv_offer_data?.festiveModeDealType)) return
        val bundle = Bundle()
        bundle.putBundle("bundle", viewModel.restaurantDetailModel?.bundle)
        bundle.putSerializable("restaurant", data)
        bundle.putString("deal_code", data.rdv_offer_data?.festiveModeDealType)
        bundle.putBoolean("other_deal", true)
        bundle.putInt("Pax", 2)
        bundle.putSerializable("calendar", Calendar.getInstance())
        openGenericFragment(bundle, GenericActivity.AttachFragment.CNY_FRAGMENT)
    }

    /**
     * Fills the info card. Cost for two is rendered as HTML, and blank values hide their row and
     * label. The timing text joins show_timing's day and timing and opens the weekly sheet on tap.
     * The navigate label shows the distance text, or "Navigate" when that is blank.
     */
    private fun bindRestaurantInfo(data: RestaurantData) {

        viewModel.paramModel.setRestaurantName(data.name)
        this.setScreenName(viewModel.paramModel.restaurantName)

        val distanceText = viewModel.utils.getDistanceText(data)
        bindHeader(data, distanceText)

        val infoBinding = binding.restaurantInfo

        if (StringUtils.isNotBlank(data.cost_for_two)) {
            infoBinding.costForTwo.text = HtmlCompat.fromHtml(data.cost_for_two ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            infoBinding.costForTwoLabel.visibility = View.GONE
            infoBinding.costForTwo.visibility = View.GONE
        }
        if (StringUtils.isNotBlank(data.cuisines)) {
            infoBinding.cuisines.text = data.cuisines
        } else {
            infoBinding.cuisines.visibility = View.GONE
            infoBinding.cuisinesLabel.visibility = View.GONE
        }
        if (StringUtils.isNotBlank(data.location?.address)) {
            infoBinding.address.setText(data.location?.address)

        } else {
            infoBinding.address.visibility = View.GONE
        }
        infoBinding.timings.setText(HtmlCompat.fromHtml("${data.timings?.show_timing?.day}, ${data.timings?.show_timing?.timing}", HtmlCompat.FROM_HTML_MODE_LEGACY))
        infoBinding.navigate.text = if (StringUtils.isNotBlank(distanceText)) distanceText else "Navigate"
        infoBinding.timings.setOnClickListener { showTimingsSheet(data) }

        // Dialling uses ACTION_DIAL, which only opens the dialer with the number filled in. The
        // phone is read from the view model at tap time, and with a blank number the tap is
        // tracked but nothing else happens.
        infoBinding.call.setOnClickListener {
            viewModel.tracker.trackCallClicked(viewModel.restaurantDetailModel?.restaurant, activity)
            trackEvent("Restaurant", "Call", "Detail")
            val phone: String? = viewModel.restaurantDetailModel?.restaurant?.phone ?: ""
            if (StringUtils.isNotBlank(phone)) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
            }
        }

        binding.restaurantInfo.navigate.setOnClickListener { this.onMapClicked(it) }

        // Arguments for the reviews child; reviewCount is null when the restaurant has no
        // user_reviews. The child is tagged with the full class name, which is the tag the scroll
        // listener looks it up by.
        val bundle = Bundle()
        if (arguments?.containsKey("id") == true) {
            bundle.putString("id", requireArguments().getString("id"))
        }
        val reviewCount = if (data.user_reviews != null) "${data.user_reviews!!.count}" else null
        bundle.putString("Restaurant ID", data.id)
        bundle.putString("reviewCount", reviewCount)
        bundle.putString("restaurantName", data.name)
        bundle.putString("Restaurant Subtype", data.restaurant_subtype)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.reviewContainer,
                RestaurantReviewsFragment.newInstance(bundle),
                RestaurantReviewsFragment::class.java.name
            )
            .commit()
    }

    /**
     * Disables the tapped view for 2 seconds so repeated taps cannot open the map twice. Nothing
     * happens when the restaurant has no location, and a missing coordinate is passed as 0.0.
     */
    private fun onMapClicked(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 2000)

        val restaurantDetailModel: RestaurantData? = viewModel.restaurantDetailModel?.restaurant
        if (restaurantDetailModel?.location != null) {
            this.trackEvent("Restaurant", "Click", "Map")
            viewModel.tracker.trackEvent(
                this.getString(R.string.event_map_viewed),
                null,
                restaurantDetailModel,
                this.activity
            )

            openMap(
                restaurantDetailModel.location?.latitude ?: 0.0,
                restaurantDetailModel.location?.longitude ?: 0.0,
                restaurantDetailModel.name,
                restaurantDetailModel.location?.locality
            )
        }
    }

    /**
     * Anchored to the activity's collapsing toolbar; when the host binding is absent, no snackbar
     * is shown.
     */
    private fun showSnackbar(text: String?) {
        val anchor = genericActivity.restaurantDetailBinding?.collapsingToolbar
        val snack = if (anchor != null) TextSnackbar.make(anchor, text ?: "") else null
        snack?.setDuration(0)
        snack?.show()
    }

    /**
     * The weekly timings are required; without them the tap does nothing.
     */
    private fun showTimingsSheet(restaurantData: RestaurantData) {
        val dataList = restaurantData.timings?.week ?: return

        val timingSheet = RestTimingBottomSheet.newInstance(dataList)
        timingSheet.show(childFragmentManager, RestTimingBottomSheet.Companion::class.java.simpleName)
    }

    private fun bindHeaderImages(data: RestaurantData) {
        // Binds the header carousel held by the host activity. The tag image is shown only for a
        // non-blank tag_image and is hidden otherwise.
        genericActivity.restaurantDetailBinding?.let { activityBinding ->
            if (!StringUtils.isBlank(data.tag_image)) {
                activityBinding.tagImage.visibility = View.VISIBLE
                val layoutParams =
                    activityBinding.tagImage.getLayoutParams() as ConstraintLayout.LayoutParams
                // The tag image height is 8% of the screen width, e.g. 86 px on a 1080 px wide
                // screen (86.4 truncated).
                layoutParams.height =
                    (AppUtils.getDisplayMetrics().widthPixels * .08f).toInt()
                activityBinding.tagImage.adjustViewBounds = true
                Glide.with(requireContext())
                    .load(data.tag_image)
                    .centerCrop()
                    .into(activityBinding.tagImage)
            } else {
                activityBinding.tagImage.visibility = View.GONE
            }
        }

        // An empty or missing list is replaced in the data object itself by one image with blank
        // fields, so the carousel and pager indicator show one page instead of none.
        if (data.images == null || data.images?.isEmpty() == true) {
            data.images = java.util.ArrayList()
            data.images?.add(RestaurantData.Images("", "", "", ""))
        }

        val adapter = RestaurantImageAdapter(
            requireContext(), data.images,
            (activity?.application as ZenvoVio?)?.imageQuality
                ?: NetworkUtils.ImageQuality.MEDIUM
        )

        adapter.listener = createImageClickListener(data)
        adapter.restaurant = data

        // A new LinearSnapHelper is attached on each bind, and SnapHelper.attachToRecyclerView
        // throws IllegalStateException when the RecyclerView already has an OnFlingListener, so
        // the one from an earlier bind is cleared first.
        genericActivity.restaurantDetailBinding?.recyclerView?.onFlingListener = null
        genericActivity.restaurantDetailBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        genericActivity.restaurantDetailBinding?.pagerIndicator?.visibility = View.VISIBLE
        LinearSnapHelper().attachToRecyclerView(genericActivity.restaurantDetailBinding?.recyclerView)
        genericActivity.restaurantDetailBinding?.recyclerView?.adapter = adapter

        data.images?.let { images ->
            val imagesList = genericActivity.restaurantDetailBinding?.recyclerView
            if (imagesList != null) {
                genericActivity.restaurantDetailBinding?.pagerIndicator?.attach(images.size, imagesList)
            }
        }

        // The favorite state comes from the loaded data and the icon follows it. It is set here
        // because the menu may already exist before the data arrives.
        viewModel.paramModel.setFavorite(data.is_favorite)
        updateFavoriteIcon(viewModel.paramModel.isFavorite)
    }

    /**
     * Any image tap opens the gallery for this restaurant with the "all" menu code; the tapped
     * position is not passed on.
     */
    private fun createImageClickListener(data: RestaurantData): RestaurantImageAdapter.ItemClickListener {
        return object : RestaurantImageAdapter.ItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                trackEvent("Restaurant", "Click", "All Photos")
                openGenericFragment(
                    Bundle().apply {
                        putString("code", data.code)
                        putBoolean("FROM_MENU", true)
                        putString("MENU_CODE", "all")
                    },
                    GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT
                )
            }
        }
    }

    private fun applyPayeazyCta(data: RestaurantData) {
        if (data.setPayeazyCTAPrimary) {
            applyPayeazyLayout()
        }
    }

    /**
     * Moves the pay button to the right of the book button in the activity's toolbar row. Both
     * buttons' horizontal constraints are cleared, then bookNowBtn is tied to the parent start,
     * payAtRestBtn to the parent end, and each to the other. A setMargin after a connect sets the
     * final margin for that side.
     */
    private fun applyPayeazyLayout() {
        val margin =
            DimensionUtils.dpToPx(10f, context)
        val bookMargin =
            DimensionUtils.dpToPx(18f, context)
        val constraintLayout =
            genericActivity.mainBinding?.toolbarContent?.rightLayout
        val set = ConstraintSet()
        set.clone(constraintLayout)

        set.clear(R.id.payAtRestBtn, ConstraintSet.START)
        set.clear(R.id.payAtRestBtn, ConstraintSet.END)
        set.clear(R.id.bookNowBtn, ConstraintSet.START)
        set.clear(R.id.bookNowBtn, ConstraintSet.END)

        set.connect(R.id.payAtRestBtn, ConstraintSet.START, R.id.bookNowBtn, ConstraintSet.END)
        set.setMargin(R.id.payAtRestBtn, ConstraintSet.START, bookMargin)
        set.connect(
            R.id.payAtRestBtn,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            bookMargin
        )
        set.connect(
            R.id.bookNowBtn,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            bookMargin
        )

        set.connect(R.id.bookNowBtn, ConstraintSet.END, R.id.payAtRestBtn, ConstraintSet.START, margin)
        set.setMargin(R.id.bookNowBtn, ConstraintSet.END, bookMargin)
        set.applyTo(constraintLayout)
    }

    /**
     * Shows the server-provided notification sheet on every successful detail response that
     * carries one. It uses the activity's fragment manager rather than this fragment's children,
     * and type 12 is passed only for type "trends", compared ignoring case.
     */
    private fun showNotificationSheet(restaurantData: RestaurantData) {
        val bottomSheetData = restaurantData.bottomsheet_notification ?: return
        val bundles = Bundle()
        bundles.putSerializable("bottom_sheet_data", bottomSheetData)
        if ("trends".equals(bottomSheetData.type, ignoreCase = true)) {
            bundles.putInt("type", 12)
        }
        val newInstance: CommonDialogBottomSheet =
            CommonDialogBottomSheet.newInstance(bundles)
        newInstance.show(this.requireActivity().supportFragmentManager, null)
    }

    /**
     * Writes the name, locality and distance label into the host header. The rating block shows
     * only when the average is above 0, there are at least 5 reviews and no new_on_ed_img is set;
     * 3.0 and above is green, and below is yellow. Example: 4.1 with 3 reviews hides the rating,
     * and 2.8 with 10 reviews shows it in yellow. When the rating is hidden, the new_on_ed_img
     * image is shown if present.
     */
    private fun bindHeader(data: RestaurantData, distanceText: String?) {
        genericActivity.restaurantDetailBinding?.let { activityBinding ->
            activityBinding.offerText.visibility = View.VISIBLE
            activityBinding.offerText.text = if (StringUtils.isNotBlank(distanceText)) distanceText else "Navigate"
            activityBinding.restaurantName.text = data.name?.trim()
            activityBinding.locality.text = data.location?.locality?.trim() ?: ""
            var imageVisible = false

            if ((data.user_reviews?.avg_rating ?: 0f) > 0f && (data.user_reviews?.count
                    ?: 0) > 4 && StringUtils.isBlank(data.new_on_ed_img)
            ) {
                imageVisible = true
                if ((data.user_reviews?.avg_rating ?: 0f) >= 3.0f) {
                    genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.green_shade_36
                        )
                    )
                    genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.green_rating_icon,
                        0,
                        0,
                        0
                    )
                } else {
                    genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.yellow_shade_15
                        )
                    )
                    genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.yellow_rating_icon,
                        0,
                        0,
                        0
                    )
                }
                genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.text =
                    "${data.user_reviews?.avg_rating}"

                genericActivity.restaurantDetailBinding?.ratingLayout?.reviewCount?.text =
                    "${data.user_reviews?.count}"

                genericActivity.restaurantDetailBinding?.ratingLayout?.ratingContainer?.visibility = View.VISIBLE
            }
            if (!imageVisible) {
                genericActivity.restaurantDetailBinding?.ratingLayout?.ratingContainer?.visibility = View.GONE
                if (StringUtils.isNotBlank(data.new_on_ed_img)) {
                    activityBinding.newOnEdImage.let {
                        it.visibility = View.VISIBLE
                        Glide.with(requireActivity())
                            .load(data.new_on_ed_img)
                            .placeholder(R.drawable.placeholder)
                            .centerCrop()
                            .into(it)
                    }
                } else {
                    activityBinding.newOnEdImage.visibility = View.GONE
                }
            }
            // The rating and the review count both scroll to the reviews, and performReviewsClick
            // relies on this listener.
            genericActivity.restaurantDetailBinding?.ratingLayout?.rating?.setOnClickListener { scrollToReviews(it) }

            genericActivity.restaurantDetailBinding?.ratingLayout?.reviewCount?.setOnClickListener { scrollToReviews(it) }

            activityBinding.offerText.setOnClickListener { onMapClicked(it) }
        }
    }

    /**
     * Hides the calculator card and the menu text when the detail has no sample calculator.
     * Otherwise each offer row appears only for amounts above 0. "You pay" is the bill minus the
     * restaurant, payment and prime offers, so a total of 2000 with offers 300, 100 and 200 shows
     * 1400.
     */
    private fun bindSampleDiscount(data: RestaurantData) {
        if (data.sample_discount_calculator == null) {
            binding.discountCalculator.calculatorCard.visibility = View.GONE
            binding.menuText.visibility = View.GONE
            return
        }
        val calculator = data.sample_discount_calculator!!
        val calculatorBinding = binding.discountCalculator
        // Posted so the notched background is built after the card is laid out, when
        // underLineOne's top is known.
        calculatorBinding.calculatorCard.post { applyCalculatorBackground(calculatorBinding) }
        calculatorBinding.calculatorCard.visibility = View.VISIBLE
        calculatorBinding.primeOfferAmount.visibility = View.VISIBLE
        calculatorBinding.primeOffer.visibility = View.VISIBLE
        calculatorBinding.calculateButton.visibility = View.VISIBLE
        val offers = ArrayList<OfferPopUpModel>()
        // With no currency stored by handleRestaurantResponse, the method stops here, after the
        // card and prime views were made visible. Filling the amounts needs a non-blank currency,
        // a heading and a total bill.
        val currency = viewModel.paramModel.currency ?: return
        if (!StringUtils.isBlank(currency) && calculator.heading != null && calculator.total_bill != null) {
            if ((calculator.restaurant_offer ?: 0.0) > 0.0) {
                calculatorBinding.restaurantOfferLabel.visibility = View.VISIBLE
                calculatorBinding.restaurantOfferAmount.visibility = View.VISIBLE
                calculatorBinding.restaurantOfferAmount.text = StringUtils.formatAmount(
                    StringUtils.withCurrency(StringUtils.formatDecimal(calculator.restaurant_offer), currency),
                    currency,
                    true
                )
                offers.add(
                    OfferPopUpModel("Restaurant Offer", StringUtils.formatDecimal(calculator.restaurant_offer), currency)
                )
            } else {
                calculatorBinding.restaurantOfferLabel.visibility = View.GONE
                calculatorBinding.restaurantOfferAmount.visibility = View.GONE
            }
            if ((calculator.payment_offer ?: 0.0) > 0.0) {
                calculatorBinding.paymentOfferLabel.visibility = View.VISIBLE
                calculatorBinding.paymentOfferAmount.visibility = View.VISIBLE
                calculatorBinding.paymentOfferAmount.text = StringUtils.formatAmount(
                    StringUtils.withCurrency(StringUtils.formatDecimal(calculator.payment_offer), currency),
                    currency,
                    true
                )
                offers.add(
                    OfferPopUpModel("Payment Offer", StringUtils.formatDecimal(calculator.payment_offer), currency)
                )
            } else {
                calculatorBinding.paymentOfferLabel.visibility = View.GONE
                calculatorBinding.paymentOfferAmount.visibility = View.GONE
            }
            if ((calculator.prime_offer ?: 0.0) > 0.0) {
                calculatorBinding.primeOfferAmount.visibility = View.VISIBLE
                calculatorBinding.primeOffer.visibility = View.VISIBLE
                // For prime users, the eazy_discount row moves between the restaurant offer and
                // payment offer rows, and the prime label text is cleared so only its icon shows.
                if (SharedPref.isPrimeUser()) {
                    val set = ConstraintSet()
                    set.clone(calculatorBinding.calculatorCard)
                    set.connect(R.id.eazy_discount, ConstraintSet.TOP, R.id.restaurant_offer, ConstraintSet.BOTTOM)
                    set.connect(R.id.payment_offer, ConstraintSet.TOP, R.id.eazy_discount, ConstraintSet.BOTTOM)
                    set.connect(R.id.you_paid, ConstraintSet.TOP, R.id.payment_offer, ConstraintSet.BOTTOM)
                    set.applyTo(calculatorBinding.calculatorCard)
                    calculatorBinding.primeOffer.text = ""
                }
                calculatorBinding.primeOfferAmount.text = StringUtils.formatAmount(
                    StringUtils.withCurrency(StringUtils.formatDecimal(calculator.prime_offer), currency),
                    currency,
                    true
                )
                // Icon is scaled to twice the label's text size
                val iconSize = (calculatorBinding.primeOffer.textSize * 2).toInt()
                Glide.with(requireContext())
                    .asBitmap()
                    .load(calculator.prime_action_data?.icon)
                    .centerCrop()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val resources = this@NewRestaurantDetailFragment.context!!.resources
                            // Keeps the aspect ratio at a fixed height. With textSize 42 px,
                            // iconSize is 84, so a 200×100 icon becomes a 168×84 bitmap. The start
                            // drawable is replaced, and the existing end drawable is kept for
                            // non-prime users.
                            val ratio = resource.width.toFloat() / resource.height
                            val bitmap = Bitmap.createScaledBitmap(resource, (ratio * iconSize).toInt(), iconSize, true)
                            val drawable = BitmapDrawable(resources, bitmap)
                            calculatorBinding.primeOffer.setCompoundDrawablesWithIntrinsicBounds(
                                drawable,
                                null,
                                if (SharedPref.isPrimeUser()) null else calculatorBinding.primeOffer.compoundDrawables[2],
                                null
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                calculatorBinding.primeOffer.setOnClickListener { onPrimeOfferClicked(calculator) }
            } else {
                calculatorBinding.primeOffer.visibility = View.GONE
                calculatorBinding.primeOfferAmount.visibility = View.GONE
            }
            calculatorBinding.heading.text = HtmlCompat.fromHtml(calculator.heading ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            calculatorBinding.totalBill.text = StringUtils.formatAmount(
                StringUtils.withCurrency(calculator.total_bill.toString(), currency),
                currency,
                false
            )
            // total_bill is non-null here because the enclosing check required it.
            val totalBill = calculator.total_bill!!.toDouble()
            val discount = (calculator.payment_offer ?: 0.0) + (calculator.restaurant_offer ?: 0.0)
            calculatorBinding.youPay.text = StringUtils.formatAmount(
                StringUtils.withCurrency(
                    StringUtils.formatDecimal(totalBill - (discount + (calculator.prime_offer ?: 0.0))),
                    currency
                ),
                currency,
                false
            )
            calculatorBinding.calculateButton.setOnClickListener { onCalculateClicked(calculator) }
        }
    }

    /**
     * Builds a card shape with a notch in both side edges at underLineOne's top minus its top
     * margin; e.g. top 240 and margin 16 place the notch at 224. Corners are 36 px. The white tint
     * is applied only while the fragment is attached; otherwise the shape is set without a tint.
     */
    private fun applyCalculatorBackground(calculatorBinding: DetailRowsBinding) {
        val top = calculatorBinding.underLineOne.top
        val params = calculatorBinding.underLineOne.layoutParams as? ViewGroup.MarginLayoutParams
        val notchOffset = top - (params?.topMargin ?: 0)
        val model = ShapeAppearanceModel.Builder()
            .setLeftEdge(NotchEdgeTreatment(20f, notchOffset, true))
            .setRightEdge(NotchEdgeTreatment(20f, notchOffset, false))
            .setAllCornerSizes(36f)
            .build()
        if (context != null && isAdded && activity != null && !requireActivity().isFinishing) {
            val drawable = MaterialShapeDrawable(model)
            drawable.setTint(ContextCompat.getColor(requireContext(), R.color.white))
            calculatorBinding.calculatorCard.background = drawable
            return
        }
        calculatorBinding.calculatorCard.background = MaterialShapeDrawable(model)
    }

    /**
     * Requires both a non-blank type and a non-blank action. "deeplink" goes to DeeplinkHandler
     * when the host is a BaseActivity, "webview" opens the URL in the web screen, and other types
     * do nothing.
     */
    private fun onPrimeOfferClicked(calculator: SampleDiscountCalculator) {
        val actionData = calculator.prime_action_data?.action_data
        if (!StringUtils.isBlank(actionData?.type) && !StringUtils.isBlank(actionData?.action)) {
            if ("deeplink".equals(actionData!!.type, ignoreCase = true)) {
                if (activity is BaseActivity) {
                    DeeplinkHandler(activity as BaseActivity).handleDeeplink(Uri.parse(actionData.action), Bundle())
                }
            } else if ("webview".equals(actionData.type, ignoreCase = true)) {
                val action = actionData.action!!
                val bundle = Bundle()
                bundle.putString("url", action)
                openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
        }
    }

    /**
     * Shows the overlay and requests the full calculation; handleDiscountResponse removes the
     * overlay once onChanged receives the reply. total_bill is non-null here because the button
     * listener is set only inside bindSampleDiscount's total_bill check.
     */
    private fun onCalculateClicked(calculator: SampleDiscountCalculator) {
        setLoaderOverlay(true)
        val request = viewModel.api.fetchDiscountCalculation()
        request?.observe(viewLifecycleOwner, this)
        val bundle = Bundle()
        bundle.putInt("Bill Value", calculator.total_bill!!)
        val totalBill = calculator.total_bill!!.toDouble()
        // The tracked amount subtracts only the restaurant and payment offers, not the prime
        // offer, so 2000 with offers 300 and 100 tracks 1600.
        bundle.putDouble(
            "Final Discount Amount",
            totalBill - ((calculator.payment_offer ?: 0.0) + (calculator.restaurant_offer ?: 0.0))
        )
        viewModel.tracker.trackCalculateDiscount(bundle, requireActivity())
    }

    /**
     * Rebuilds the dish rows from scratch on each bind (removeAllViews) and skips dishes with a
     * blank name. Each row reads "name (count)", e.g. "Pasta (12)".
     */
    @SuppressLint("SetTextI18n")
    private fun bindDishes(data: RestaurantData) {
        if (data.recommended_dishes == null || data.recommended_dishes.isNullOrEmpty()) {
            binding.recommendedDishesLayout.visibility = View.GONE
            binding.recommendedDishesTitle.visibility = View.GONE
            return
        }
        binding.recommendedDishesLayout.visibility = View.VISIBLE
        binding.recommendedDishesTitle.visibility = View.VISIBLE


        binding.recommendedDishesLayout.removeAllViews()
        val dishesList = ArrayList<RestaurantData.Dishes>()
        dishesList.addAll(data.recommended_dishes!!)
        for (dishes in dishesList) {
            if (StringUtils.isNotBlank(dishes.name)) {
                val recommendedDishesBinding = RecommendedDishesBinding.inflate(
                    LayoutInflater.from(context),
                    binding.recommendedDishesLayout,
                    false
                )
                recommendedDishesBinding.dishName.text =
                    "${dishes.name} (${dishes.count})"
                binding.recommendedDishesLayout.addView(recommendedDishesBinding.root)
            }
        }
    }

    /**
     * Shows the horizontal menu-category strip. A tap tracks the view and then acts on the
     * category code. "buffet" opens the buffet sheet only when there is a dynamic buffet or any
     * buffet deal. "webview" passes a non-blank action_url to the host's showMessage. Any other
     * code opens the gallery filtered to that category.
     */
    private fun bindMenu(data: RestaurantData) {
        if (data.menu_categories == null || data.menu_categories.isNullOrEmpty()) {
            binding.menuList.visibility = View.GONE
            binding.menuTitle.visibility = View.GONE
            return
        }
        binding.menuLastUpdated.text = data.menuLastUpdated ?: ""

        binding.menuTitle.visibility = View.VISIBLE
        binding.menuList.visibility = View.VISIBLE
        val listener = object : MenuCategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(menu: RestaurantData.MenuCategory) {
                viewModel.tracker.trackMenuViewed(data, activity)
                trackEvent("Restaurant", "Click", "Menu")
                when (menu.code) {
                    "buffet" -> {
                        if (data.has_dynamic_buffet || !data.buffet_deals.isNullOrEmpty()) {
                            openBuffetSheet(data)

                            viewModel.tracker.trackEvent(
                                this@NewRestaurantDetailFragment.getString(R.string.event_buffet_viewed),
                                null,
                                data,
                                activity
                            )

                        }
                    }

                    "webview" -> {
                        if (StringUtils.isNotBlank(menu.action_url)) {
                            val actionUrl = menu.action_url!!
                            if (activity is BaseActivity) {
                                (activity as BaseActivity).showMessage(actionUrl)
                            }
                        }
                    }

                    else -> {
                        val bundle = Bundle()
                        bundle.putString("code", data.code)
                        bundle.putBoolean("FROM_MENU", true)
                        bundle.putString("MENU_CODE", menu.code)
                        openGenericFragment(
                            bundle,
                            GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT
                        )
                    }
                }
            }
        }

        // The spacing decoration is added only when none exists, so rebinding after another detail
        // response does not stack spacing.
        if (binding.menuList.itemDecorationCount == 0) {
            val cardMarginStart =
                DimensionUtils.dpToPx(1f, binding.root.context)
            val spaceNormal =
                DimensionUtils.dpToPx(10f, binding.root.context)
            val spacingItemDecoration = SpacingItemDecoration(
                cardMarginStart,
                0, true, true, spaceNormal, spaceNormal
            )
            binding.menuList.addItemDecoration(spacingItemDecoration)
        }

        binding.menuList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.menuList.adapter = MenuCategoryAdapter(data.menu_categories, listener)
    }

    private fun openBuffetSheet(data: RestaurantData) {
        val bundle = Bundle()
        bundle.putString("Currency", data.currency ?: "")
        bundle.putSerializable("buffets", data.buffet_deals)
        bundle.putBoolean("has_dynamic_buffet", data.has_dynamic_buffet)
        val sheet: BuffetBottomSheet =
            BuffetBottomSheet.newInstance(bundle)
        sheet.show(childFragmentManager, null)
    }

    /**
     * Shows up to 4 features in a 2-column grid. With more than 4, a toggle switches between the
     * first 4 and the full list, deciding by the adapter's current count. Example with 7 features:
     * 4 are shown, a tap shows 7 and "See less", and a second tap shows 4 again. With 1 to 4
     * features the toggle and divider are hidden, and with none the whole section is hidden.
     */
    private fun bindFeatures(features: ArrayList<*>?) {
        if ((features?.size ?: 0) > 0) {
            with(binding) {
                featuresList.visibility = View.VISIBLE
                featureTitle.visibility = View.VISIBLE
                featuresList.layoutManager = GridLayoutManager(activity, 2)
                val ctx: Context = requireActivity()
                val adapter =
                    FeaturesAdapter(
                        ctx,
                        null
                    )
                featuresList.adapter = adapter
                if (features!!.size > 4) {
                    val list = ArrayList<Any?>()
                    list.addAll(features.subList(0, 4))
                    adapter.setItems(list)
                    seeAllFeatures.visibility = View.VISIBLE
                    seeAllFeatures.setOnClickListener {
                        if (featuresList.adapter!!.itemCount <= 4) {
                            seeAllFeatures.text = "See less"
                            adapter.setItems(features)
                            adapter.notifyDataSetChanged()
                            seeAllFeatures.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_vector, 0)
                        } else {
                            seeAllFeatures.text = "See all features"
                            // On collapse, the same list object the adapter first received is
                            // cleared and refilled with the first 4 features.
                            list.clear()
                            list.addAll(features.subList(0, 4))
                            adapter.setItems(list)
                            adapter.notifyDataSetChanged()
                            seeAllFeatures.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_vector, 0)
                        }
                    }
                } else {
                    seeAllFeatures.visibility = View.GONE
                    featuresDivider.visibility = View.GONE
                    adapter.setItems(features)
                }
            }
        } else {
            binding.featuresList.visibility = View.GONE
            binding.featureTitle.visibility = View.GONE
        }
    }

    /**
     * A failure returns without touching the views or the guard flag, so the scroll trigger does
     * not request again. On success the flag is cleared. With items, the title appears and the
     * list starts collapsed until toggleSameLocation opens it; with no items, both are hidden.
     */
    private fun bindSameLocation(response: ExploreSubItemsResponse) {
        if (!response.isSuccess) return
        viewModel.paramModel.setPaymentRequired(false)
        if (response.exploreSubItems != null && response.exploreSubItems!!
                .isNotEmpty()
        ) {
            binding.sameLocationList.visibility = View.GONE
            binding.sameLocationTitle.visibility = View.VISIBLE
            binding.sameLocationTitle.setOnClickListener { toggleSameLocation() }
            // Only the decoration at index 0 is removed before a new one is added, which keeps a
            // single spacing decoration across rebinds. The last argument is 1.5 times the 15 dp
            // value; e.g. if dpToPx returns 45, it becomes 67 (67.5 truncated).
            if (binding.sameLocationList.itemDecorationCount > 0) {
                binding.sameLocationList.removeItemDecorationAt(0)
            }
            val cardMarginStart = DimensionUtils.dpToPx(15f, context)
            val spaceNormal = DimensionUtils.dpToPx(4f, context)
            val spacingItemDecoration = SpacingItemDecoration(
                spaceNormal,
                0, true, true, cardMarginStart,
                (cardMarginStart * 1.5f).toInt()
            )
            binding.sameLocationList.addItemDecoration(spacingItemDecoration)
            binding.sameLocationList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ExploreItemsAdapter(
                requireActivity(),
                response.exploreSubItems!!,
                "LISTING",
                "Restaurants at the same location", ""
            )
            binding.sameLocationList.adapter = adapter
            // Opens another detail screen for the tapped restaurant, but only when the item map
            // has a CODE. The title argument feeds the screen name read in initToolbar.
            adapter.clickListener = object : ExploreAdapter.ExposureListener {
                override fun onExposed(view: View, item: LinkedHashMap<*, *>?, foodItem: LinkedHashMap<*, *>?, isInstantBook: Boolean) {
                    viewModel.tracker.trackRestaurantClicked(item as LinkedHashMap<ExploreAdapter.ClickParams, Any?>?, activity)
                    if (item?.containsKey(ExploreAdapter.ClickParams.CODE) == true) {
                        val b = Bundle()
                        b.putString("id", item[ExploreAdapter.ClickParams.CODE] as String?)
                        b.putString("title", item[ExploreAdapter.ClickParams.TITLE] as String?)
                        openGenericFragment(b, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
                    }
                }
            }
        } else {
            binding.sameLocationList.visibility = View.GONE
            binding.sameLocationTitle.visibility = View.GONE
        }
    }

    /**
     * Guard handling matches bindSameLocation, using isAvailabilityChecked. With items, the list
     * starts hidden for restaurants that take reservations, and expanded with a rotated arrow for
     * those that do not.
     */
    private fun bindSimilar(response: ExploreSubItemsResponse2) {
        if (!response.isSuccess) return
        viewModel.paramModel.setAvailabilityChecked(false)
        if (response.exploreSubItems != null && response.exploreSubItems!!
                .isNotEmpty()
        ) {
            binding.similarRestaurantsTitle.visibility = View.VISIBLE
            if (viewModel.restaurantDetailModel?.restaurant?.reservation_status == true) {
                binding.similarRestaurantsList.visibility = View.GONE
            } else {
                binding.similarRestaurantsList.visibility = View.VISIBLE
                val downArrow =
                    ResourcesCompat.getDrawable(resources,
                        R.drawable.arrow_down,
                        null
                    )
                // RotateDrawable levels run from 0 to 10000 across its default 0° to 360° range,
                // so level 5000 turns the arrow by 180°. toggleSimilar leaves the level at 0 (as
                // drawn) for the collapsed state.
                val arrow = RotateDrawable()
                arrow.drawable = downArrow
                arrow.setColorFilter(Color.parseColor("#FA6400"), PorterDuff.Mode.SRC_IN)
                arrow.level = 5000
                binding.similarRestaurantsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, arrow, null)
            }
            binding.similarRestaurantsTitle.setOnClickListener { toggleSimilar() }
            if (binding.similarRestaurantsList.itemDecorationCount > 0) {
                binding.similarRestaurantsList.removeItemDecorationAt(0)
            }
            val cardMarginStart =
                DimensionUtils.dpToPx(15f, context)
            val spaceNormal =
                DimensionUtils.dpToPx(4f, context)
            val spacingItemDecoration = SpacingItemDecoration(
                spaceNormal,
                0, true, true, cardMarginStart, (cardMarginStart * 1.5f).toInt()
            )
            binding.similarRestaurantsList.addItemDecoration(spacingItemDecoration)
            binding.similarRestaurantsList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Without a context, the method stops after the layout manager is set, leaving the
            // list without an adapter.
            if (context == null) return
            val adapter = ExploreItemsAdapter(
                requireContext(),
                response.exploreSubItems!!, "LISTING", getString(R.string.similar_restaurant_text), ""
            )
            binding.similarRestaurantsList.adapter = adapter
            // Unlike the same-location list, a tap opens a detail screen even when CODE is
            // missing, passing a null id.
            adapter.clickListener = object : ExploreAdapter.ExposureListener {
                override fun onExposed(
                    view: View,
                    item: LinkedHashMap<*, *>?,
                    foodItem: LinkedHashMap<*, *>?,
                    isInstantBook: Boolean
                ) {
                    viewModel.tracker.trackRestaurantClicked(item as LinkedHashMap<ExploreAdapter.ClickParams, Any?>?, activity)
                    val b = Bundle()
                    b.putString("id", item?.get(ExploreAdapter.ClickParams.CODE) as String?)
                    b.putString("title", item?.get(ExploreAdapter.ClickParams.TITLE) as String?)
                    openGenericFragment(
                        b,
                        GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                    )
                }
            }
        } else {
            binding.similarRestaurantsTitle.visibility = View.GONE
            binding.similarRestaurantsList.visibility = View.GONE
        }
    }

    /**
     * Renders tagged events in the Compose view when the list is non-empty; an empty or null list
     * leaves the view as it is. The composition is disposed when the view tree's lifecycle owner
     * is destroyed. The list is cast to ArrayList<EventDetails> without checking element types.
     */
    private fun bindLinkedEvents(events: ArrayList<*>?) {
        val liveEvents = events
        val view = binding.linkedEventsInclude
        if (!liveEvents.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
            view.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            view.setContent {
                SimilarEventsContentLambda(liveEvents as ArrayList<EventDetails>, this@NewRestaurantDetailFragment)()
            }
        }
    }

    /**
     * A failed response hides the section and leaves isNotifyEnabled set, so scrolling does not
     * request it again. A success clears the flag and shows the list only when food_trends has
     * entries.
     */
    private fun bindTrends(response: TrendsAwardResponse) {
        if (!response.isSuccess) {
            binding.trendsList.visibility = View.GONE
            binding.trendsTitle.visibility = View.GONE
            return
        }
        viewModel.paramModel.setNotifyEnabled(false)
        if (response.trendsAward?.food_trends != null && !response.trendsAward?.food_trends.isNullOrEmpty()) {
            binding.trendsList.visibility = View.VISIBLE
            binding.trendsTitle.visibility = View.VISIBLE
            if (binding.trendsList.itemDecorationCount > 0) {
                binding.trendsList.removeItemDecorationAt(0)
            }
            val cardMarginStart = DimensionUtils.dpToPx(20f, context)
            val spaceNormal = DimensionUtils.dpToPx(10f, context)
            val spacingItemDecoration = SpacingItemDecoration(
                spaceNormal,
                0, true, true, cardMarginStart,
                (cardMarginStart * 1.5f).toInt()
            )
            binding.trendsList.addItemDecoration(spacingItemDecoration)
            binding.trendsList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.trendsList.adapter = TrendsAdapter(
                response.trendsAward!!.food_trends!!,
                object : TrendsAdapter.TrendsClickListener {
                    // Trends without an action do nothing. Others are tracked first; a "deeplink"
                    // action then goes to DeeplinkHandler when the host is a BaseActivity, and a
                    // "webview" action opens its link in the web screen, using an empty link when
                    // it is null.
                    override fun onTrendClick(view: View?, trends: TrendsNAward.RestDetailTrends) {
                        if (trends.action == null) return
                        val action = trends.action!!
                        viewModel.tracker.trackTrendViewed(
                            action.link,
                            trends.title, activity
                        )
                        if ("deeplink".equals(action.type, ignoreCase = true)) {
                            if (activity is BaseActivity) {
                                DeeplinkHandler(activity as BaseActivity).handleDeeplink(
                                    Uri.parse(
                                        action.link
                                    ), Bundle()
                                )
                            }
                        } else if ("webview".equals(action.type, ignoreCase = true)) {
                            val link = action.link ?: ""
                            val b = Bundle()
                            b.putString("url", link)
                            openGenericFragment(b, GenericActivity.AttachFragment.WEB_FRAGMENT)
                        }
                    }
                })
        } else {
            binding.trendsList.visibility = View.GONE
            binding.trendsTitle.visibility = View.GONE
        }
    }

    override fun onLocationFound(loc: Location?) {
        observeOnLocation(loc)
    }

    /**
     * Keeps the location in the shared view model and saves its coordinates, falling back to 0.0
     * for both when the location is null.
     */
    private fun observeOnLocation(location: Location?) {
        viewModel.userLocation = location
        SharedPref.setLocationLat(if (location != null) location.latitude else 0.0)
        SharedPref.setLocationLng(if (location != null) location.longitude else 0.0)
    }

    /**
     * On failure the saved coordinates are reset to 0.0, while viewModel.userLocation keeps its
     * previous value.
     */
    override fun onError(message: String?) {
        SharedPref.setLocationLat(0.0)
        SharedPref.setLocationLng(0.0)
    }

    /**
     * Flips the similar list and its arrow (level 0 collapsed, 5000 expanded). When opening the
     * list for a restaurant that takes reservations while the same-location list is hidden, the
     * content scrolls down after 200 ms, by which time the list has been measured.
     */
    private fun toggleSimilar() {
        val downArrow =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_down, null)
        if (binding.similarRestaurantsList.visibility == View.VISIBLE) {
            val arrow = RotateDrawable()
            arrow.drawable = downArrow
            arrow.setColorFilter(Color.parseColor("#FA6400"), PorterDuff.Mode.SRC_IN)
            binding.similarRestaurantsList.visibility = View.GONE
            binding.similarRestaurantsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
        } else {
            val arrow = RotateDrawable()
            arrow.drawable = downArrow
            arrow.setColorFilter(Color.parseColor("#FA6400"), PorterDuff.Mode.SRC_IN)
            arrow.level = 5000
            binding.similarRestaurantsList.visibility = View.VISIBLE
            binding.similarRestaurantsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
            if (viewModel.restaurantDetailModel?.restaurant?.reservation_status == true &&
                binding.sameLocationList.visibility == View.GONE
            ) {
                binding.similarRestaurantsList.postDelayed({ scrollDownByHeaderHeight() }, 200)
            }
        }
    }

    /**
     * Scrolls by the list's measured height plus 40 px; e.g. scrollY 1200 with a 500 px list goes
     * to 1740.
     */
    private fun scrollDownByHeaderHeight() {
        binding.scrollView.smoothScrollTo(
            0,
            binding.scrollView.scrollY + binding.similarRestaurantsList.measuredHeight + 40
        )
    }

    /**
     * Same toggle for the same-location list, with the red_shade_18 tint. After opening, it
     * scrolls whenever the restaurant takes reservations.
     */
    private fun toggleSameLocation() {
        val downArrow =
            ResourcesCompat.getDrawable(resources, R.drawable.arrow_down, null)
        if (binding.sameLocationList.visibility == View.VISIBLE) {
            val arrow = RotateDrawable()
            arrow.drawable = downArrow
            arrow.setColorFilter(ResourcesCompat.getColor(
                resources, R.color.red_shade_18, null), PorterDuff.Mode.SRC_IN)
            binding.sameLocationList.visibility = View.GONE
            binding.sameLocationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
        } else {
            val arrow = RotateDrawable()
            arrow.drawable = downArrow
            arrow.setColorFilter(ResourcesCompat.getColor(resources,
                R.color.red_shade_18, null), PorterDuff.Mode.SRC_IN)
            arrow.level = 5000
            binding.sameLocationList.visibility = View.VISIBLE
            binding.sameLocationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
            if (viewModel.restaurantDetailModel?.restaurant?.reservation_status == true) {
                binding.sameLocationList.postDelayed({ scrollToSameLocation() }, 200)
            }
        }
    }

    private fun scrollToSameLocation() {
        binding.scrollView.smoothScrollTo(
            0,
            binding.scrollView.scrollY + binding.sameLocationList.measuredHeight + 40
        )
    }

    /**
     * Collapses the app bar and then scrolls to the given Y; a null position throws because of the
     * !! operator.
     */
    private fun scrollToPosition(integer: Int?) {
        genericActivity.mainBinding.appBar.setExpanded(false)
        binding.scrollView.smoothScrollTo(0, (integer)!!)
    }

    /**
     * Scrolls to the top of the reviews container and collapses the app bar; the header rating and
     * review-count taps lead here.
     */
    private fun scrollToReviews(v: View) {
        binding.scrollView.smoothScrollTo(
            0, binding.reviewContainer.top)
        genericActivity.mainBinding.appBar.setExpanded(false)
    }

    companion object {
        /**
         * A null bundle leaves the fragment without arguments, so observeRestaurantData fetches
         * nothing and the calls that use requireArguments would throw.
         */
        fun newInstance(bundle: Bundle?) = NewRestaurantDetailFragment().apply {
                if (null != bundle) {
                    arguments = bundle
                }
            }
    }
}
