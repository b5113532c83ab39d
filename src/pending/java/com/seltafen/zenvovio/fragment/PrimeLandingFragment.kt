/*
 * Shows a membership landing page. It loads landing data through a view model built with a factory
 * that receives the fragment arguments, handles each result in onChanged, and passes plans,
 * banners and list items to the list adapter. Adapter callbacks feed analytics events, open deep
 * links and launch checkout or other screens through the host activity. The trackingParams map is
 * filled once by trackPageVisited and sent again by trackExit, and the initialized flag limits the
 * first load to a single run. Listeners added to SharedPref and to the activity's app bar while
 * the view exists are removed in onDestroyView.
 */
package com.seltafen.zenvovio.fragment

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.SharedPreferences
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.PrimeAdapter2
import com.seltafen.zenvovio.deeplink.utils.DeepLinkHandler
import com.seltafen.zenvovio.model.PrimeEventModel
import com.seltafen.zenvovio.model.PrimeLandingModel
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.PrimeLandingResponse
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.seltafen.zenvovio.viewmodel.PrimeLandingViewModel
import com.renlato.R
import com.renlato.databinding.FragmentPrimeLandingBinding
import com.renlato.databinding.PayButtonBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.collections.i_2
import kotlin.math.abs

/**
 * The fragment observes its own landing-data LiveData and listens for preference changes, so the
 * first load and reloads after a location change both go through onChanged.
 */
class PrimeLandingFragment : BaseFragment(), Observer<Any>, SharedPreferences.OnSharedPreferenceChangeListener {

    companion object

    /**
     * Lazy creation defers reading the arguments until first use, and a ViewModelProvider scoped
     * to this fragment returns the same instance across configuration changes.
     */
    private val viewModel by lazy { createViewModel() }
    private lateinit var binding: FragmentPrimeLandingBinding
    private var adapter: PrimeAdapter2? = null
    /**
     * Set by the first loadData call, so later calls only refresh the toolbar text.
     */
    private var initialized = false
    /**
     * The listener is kept so that setupRecyclerView can remove it before adding a new one, and
     * onDestroyView can detach it from the activity's app bar, which outlives this view.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Parameters for the subscription-visited event. An empty map means the event has not been
     * sent yet, and both trackPageVisited and trackExit check for this.
     */
    private val trackingParams = LinkedHashMap<String, Any?>()

    private fun createViewModel(): PrimeLandingViewModel {
        // The factory receives the fragment arguments, which are null if none were set.
        val factory = EzViewModelProvider(arguments)
        return ViewModelProvider(this, factory).get(PrimeLandingViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrimeLandingBinding.inflate(inflater)
        // Registered for the lifetime of the view and paired with the unregister call in
        // onDestroyView, so only changes made while the page is shown trigger a reload.
        SharedPref.registerChangeListener("LOCATION_CODE", this)
        return binding.root
    }

    override fun onDestroyView() {
        SharedPref.unregisterChangeListener("LOCATION_CODE", this)
        // The app bar belongs to the activity, so the listener must be removed here. This is
        // skipped when the host is not a GenericActivity.
        offsetListener?.let { l ->
            (activity as? GenericActivity)?.getAppBarLayout()?.removeOnOffsetChangedListener(l)
        }
        offsetListener = null
        super.onDestroyView()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "LOCATION_CODE") {
            // A reload happens only when a location was recorded earlier and the current code
            // differs from it. A null lastSavedLocation never reloads. For example, a stored code
            // A with a new code B reloads, while writing A again does nothing.
            if (viewModel.lastSavedLocation != null && SharedPref.getLocationCode() != (viewModel.lastSavedLocation)) {
                viewModel.getPrimeLandingData(null)?.observe(this, this)
            }
        }
    }

    override fun getRecyclerView(): View {
        return binding.primeLandingRV
    }

    override fun setupRecyclerView() {
        setToolbarTitle("Prime Membership")
        // The pay button replaces every view in the activity's bottom bar container. Its text and
        // visibility are then driven by positionLiveData.
        val payButtonBinding = PayButtonBinding.inflate(layoutInflater)
        if (activity is GenericActivity) {
            val mainActivity = activity as GenericActivity
            val mainActivityBinding = mainActivity.getActivityBinding()
            mainActivityBinding.bottomBar.buttonContainer.removeAllViews()
            mainActivityBinding.bottomBar.buttonContainer.addView(payButtonBinding.root)
            // Extra offset of two thirds of the screen width. On a 1080 px wide display this is
            // 723 px after truncation.
            val fadeDimension: Int = (DeviceUtils.getDisplayMetrics().widthPixels * 0.67).toInt()
            // Show the pay button only while its position in the list lies below the visible screen area
            viewModel.positionLiveData.observe(this) { y ->
                payButtonBinding.payButton.text = Html.fromHtml(viewModel.payButtonText)
                // Example: button position 1500, fade 723 and y 400 give 1823. On a 2000 px screen
                // with a 60 px status bar, 1940 < 1823 is false, so the container is hidden. With
                // y 200 the value is 2023, so the container is shown.
                val distanceFromTop = viewModel.payButtonPosition + fadeDimension - y
                if (DeviceUtils.getDisplayMetrics().heightPixels -
                    DeviceUtils.getStatusBarHeight(binding.root.context) < distanceFromTop) {
                    mainActivityBinding.bottomBar.buttonContainer.visibility =
                        View.VISIBLE
                } else {
                    mainActivityBinding.bottomBar.buttonContainer.visibility = View.GONE
                }
            }
        }
        if (activity is GenericActivity) {
            // Both the scroll offset and the app bar offset reach the view model as plain
            // integers. The app bar offset goes through abs because collapsing reports it as zero
            // or negative.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                viewModel.scrollPositionLiveData.m(scrollY)
            })
            val appBarLayout = (activity as GenericActivity).getAppBarLayout()
            // Removes any listener left from an earlier call, so a second setup does not stack
            // listeners on the app bar.
            offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                viewModel.collapsingOffsetLiveData.m(abs(verticalOffset))
            }
            offsetListener = listener
            appBarLayout.addOnOffsetChangedListener(listener)
        }
        binding.primeLandingRV.setLayoutManager(LinearLayoutManager(context))
        // The adapter starts with a null list. Items arrive later through setList or updateList in
        // onChanged.
        adapter = PrimeAdapter2(null, object : PrimeAdapter2.PrimeAdapterListener {
            override fun onFilterSelected(filterValue: String?) {
                    viewModel.getPrimeLandingData(filterValue)
            }

            override fun onPlanShown(model: PrimePlanModel) {
                trackPageVisited(model)
            }

            override fun onEventClicked(event: PrimeEventModel?, isAllEvent: Boolean) {
                // The event name is added only when an event is given. The All Events flag is
                // always logged.
                val paramList: MutableMap<String, Any?> = LinkedHashMap()
                event?.let { paramList["Event Name"] = it.name!! }
                paramList["All Events Clicked"] = isAllEvent
                TrackingUtils.Builder().setContext(context)
                    ?.logEvent(paramList, context?.getString(R.string.event_event_clicked))
                // Only a single event with a non-empty code opens a deep link. A click on all
                // events is only logged.
                if (!isAllEvent) {
                    if (event != null) {
                        if (StringUtils.isNotEmpty(event.code)) {
                            openDeeplink(event.code!!)
                        }
                    }
                }
            }

            override fun onLinkClicked(url: String) {
                openDeeplink(url)
            }

            override fun onRestaurantClicked(params: Bundle) {
                openFragment(
                    params,
                    GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                )
            }

            // Packs the chosen plan with the coupon permission, gift card and referral code held
            // by the view model into a serializable bundle for checkout.
            override fun onPlanSelected(model: PrimePlanModel) {
                val selectedPrimeData = PrimeSelectedData()
                selectedPrimeData.primePlanModel = model
                selectedPrimeData.isCouponAllowed = viewModel.isCouponAllowed
                selectedPrimeData.dealCoupon = viewModel.giftCard
                selectedPrimeData.primeReferralCode = viewModel.primeReferralCode
                val bundle = Bundle()
                bundle.putSerializable("selected_prime_data", selectedPrimeData)
                bundle.putString("prime_source", "Prime Subscription")
                // The checkout flag is copied from this fragment's arguments only when present.
                // The utm array is copied only when present and non-empty.
                if (arguments != null && arguments!!.containsKey("is-from-checkout-free-cake")) {
                    bundle.putString("is-from-checkout-free-cake", "true")
                }
                if (arguments != null && arguments!!.containsKey("utm")) {
                    val utm = arguments?.getStringArray("utm")
                    if (utm != null && utm.size != 0) {
                        bundle.putStringArray(
                            "utm",
                            utm
                        )
                    }
                }
                (activity as BaseActivity).launchFragmentForResult(
                    bundle,  GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                    true,
                    257
                )
                // Both tracking calls run after the checkout launch, which uses request code 257
                // for its result, and use the same plan model.
                trackCtaClicked(model)
                trackGetPrimeNow(model)
            }

            override fun onActivationCodeClicked(linkTitle: String?, actionUrl: String?) {
                // Logs the activation-code click with the city, then the link CTA event. Only
                // after that does it open the gift card activation screen with source, type and
                // any utm values.
                val param = LinkedHashMap<String, Any?>()
                param["City"] = SharedPref.getCity()
                TrackingUtils.Builder()
                    .setContext(binding.root.context)
                    .logEvent(
                        param, binding.root.context.getString(
                            R.string.event_prime_activation_code_clicked
                        )
                    )
                trackLinkCtaClicked(linkTitle, actionUrl)
                val bundle = Bundle()
                bundle.putString(
                    "source", getString(
                        R.string.source_prime_subscription
                    )
                )
                bundle.putString("type", "prime")
                if (arguments != null && arguments!!.containsKey("utm")) {
                    val utm = arguments!!.getStringArray("utm")
                    if (utm != null && utm.size != 0) {
                        bundle.putStringArray(
                            "utm",
                            utm
                        )
                    }
                }
                (binding.root.context as BaseActivity).launchFragment(
                    bundle, GenericActivity.AttachFragment.ACTIVATE_GIFT_CARDS_FRAGMENT
                )
            }
        })

        binding.primeLandingRV.setAdapter(adapter)
    }

    /**
     * Runs only once per fragment, from the first loadData call. City is added only when known,
     * while Area Code is always added.
     */
    private fun trackSubscriptionViewed() {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        if (SharedPref.getCity() != null) {
            params["City"] = SharedPref.getCity()
        }
        params["Area Code"] = SharedPref.getLocationCode()
        val intent = arguments
        intent?.let {
            // The URL is the fixed page address plus the raw_query argument. When that key is
            // absent, nothing follows the question mark.
            val deepUrl = "https://www.dining-app.example/premium-prime-dining?${if(it.containsKey("raw_query")) intent.getString("raw_query") else ""}"
            params["URL"] = deepUrl
        }
        TrackingUtils.Builder()
            .setContext(context)
            .logEvent(params, context?.getString(R.string.event_prime_subscription_viewed))
    }

    private fun trackCtaClicked(model: PrimePlanModel?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        model?.let {
            // Missing text fields fall back to empty strings and a missing plan id falls back to
            // 0. A present plan_id is parsed with toInt.
            params["CTA_title"] = it.button_text ?: ""
            params["selected_plan_id"] = it.plan_id?.toInt() ?: 0
            params["selected_plan_name"] = it.title ?: ""
            params["selected_plan_duration"] = it.plan_days

            // The strikethrough price is added only when old_price is non-empty. Both prices are
            // sent as floats, so old_price "999" becomes 999.0.
            if (!StringUtils.isEmpty(it.old_price)) {
                params["strikethrough_price"] =
                    it.old_price!!.toFloat()
            }

            params["actual_price"] = it.new_price.toFloat()
        }

        TrackingUtils.Builder()
            .setContext(context)
            .trackEvent(
                params, requireContext().getString(
                    R.string.event_prime_subscription_cta_clicked
                ), true
            )

    }

    private fun trackLinkCtaClicked(linkTitle: String?, actionUrl: String?) {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Each field is added only when non-empty, so the event can be sent with no parameters at
        // all.
        if (StringUtils.isNotEmpty(linkTitle)) {
            params["linkCTA_title"] = linkTitle.toString()
        }
        if (StringUtils.isNotEmpty(actionUrl)) {
            params["action_url"] = actionUrl.toString()
        }

        TrackingUtils.Builder()
            .setContext(context)
            .trackEvent(
                params, requireContext().getString(
                    R.string.event_prime_subscription_link_cta_clicked
                ), true
            )

    }


    // Tracks the page visit only once; later calls are ignored while params are already collected
    private fun trackPageVisited(model: PrimePlanModel?) {
        if (trackingParams.size == 0) {
            model?.let {
                trackingParams["selected_plan_id"] =
                    it.plan_id?.toInt() ?: 0
                trackingParams["selected_plan_name"] =
                    it.title ?: ""
                trackingParams["selected_plan_duration"] = it.plan_days
                val intent = activity?.intent
                val extras = intent?.extras
                // The source is taken first from the activity intent extra, which is then removed
                // so later reads of that intent no longer find it. Otherwise it comes from this
                // fragment's arguments.
                if (activity != null && extras != null && extras.containsKey("source")) {
                    trackingParams["source"] =
                        requireActivity().intent.extras!!.getString(
                            "source"
                        ) ?: ""
                    requireActivity().intent.removeExtra("source")
                } else if (arguments != null && arguments!!.containsKey("source")) {
                    trackingParams["source"] =
                        requireArguments().getString(
                            "source"
                        ) ?: ""
                }
                if (arguments != null && arguments!!.containsKey("utm")) {
                    val utm = requireArguments().getStringArray("utm")
                    if (utm != null && utm.size != 0) {
                        // The utm entry is added only when the array is present and non-empty.
                        trackingParams["utm"] = i_2.e(utm)
                    }
                }
            }
            // The event is sent even when model is null. In that case the map stays empty, so a
            // later call can collect the parameters and send the event again.
            TrackingUtils.Builder().setContext(binding.root.context)
                .trackEvent(
                    trackingParams, binding.root.context.getString(
                        R.string.event_prime_subscription_visited
                    ), true
                )
        }
    }

    override fun setupToolbar() {
        setToolbar(binding.toolbarLayout.toolbar)
        showEmptyView(false)
    }

    /**
     * The toolbar text is reset on every call. The tracking, the fetch and the expired-link
     * snackbar run only on the first call.
     */
    override fun loadData() {
        setToolbarTitle("Prime Membership")
        setToolbarSubtitle("")
        if (initialized) {
            return
        }
        trackSubscriptionViewed()
        initialized = true
        // The returned LiveData may be null, in which case nothing is observed and progress is not
        // cleared here.
        viewModel.getPrimeLandingData(null)?.observe(this, this)
        if (viewModel.referralLinkExpired) {
            ToastMaker.showSnackbar(binding.scrollView, "Link Expired", "Error")
        }
    }

    /**
     * Shows progress first, because onChanged is where it gets hidden. Outside MainActivity the
     * data is requested and observed here.
     */
    override fun onActivityStart() {
        showProgress(true)

        if (activity !is MainActivity) {
            viewModel.getPrimeLandingData(null)?.observe(this, this)
            if (viewModel.referralLinkExpired) {
                ToastMaker.showSnackbar(binding.scrollView, "Link Expired", "Error")
            }
        }
    }

    override fun trackExit() {
        // Sends the event again only after trackPageVisited has filled the map. Before sending,
        // the source is refreshed with the same priority: intent extra first, then arguments.
        if (trackingParams.size > 0) {
            val intent = activity?.intent
            val extras = intent?.extras
            if (activity != null && extras != null && extras.containsKey(
                    "source")
            ) {
                trackingParams["source"] =
                    requireActivity().intent.extras!!.getString(
                        "source"
                    ) ?: ""
                requireActivity().intent.removeExtra("source")
            } else if (arguments != null && arguments!!.containsKey("source")) {
                trackingParams["source"] =
                    requireArguments().getString(
                        "source"
                    ) ?: ""
            }
            TrackingUtils.Builder()
                .setContext(binding.root.context)
                .trackEvent(
                    trackingParams, binding.root
                        .context.getString(
                            R.string.event_prime_subscription_visited
                        ), true
                )
        }
    }

    private fun trackGetPrimeNow(model: PrimePlanModel?) {
        // Uses a HashMap, so key order is not kept, unlike the other tracking maps in this class.
        val params: MutableMap<String, Any?> = java.util.HashMap()
        model?.let {
            params["Plan ID"] = it.plan_id ?: 0
            params["Plan Name"] = it.title ?: ""
            params["Membership Duration"] = it.plan_days
            params["Discounted Price"] = it.payable_amount
            params["City"] = SharedPref.getCity()
            params["Source"] = getString(
                R.string.prime_landing_page
            )
            // Price and discount are added only when old_price is non-empty. Example: old_price
            // "999" with payable_amount 799 gives Membership Price 999 and Discount 200.
            if (!StringUtils.isEmpty(it.old_price)) {
                params["Membership Price"] =
                    it.old_price?.toInt() ?: 0
                params["Discount"] =
                    (it.old_price?.toInt() ?: 0) - it.payable_amount
            }
        }
        TrackingUtils.Builder()
            .setContext(context)
            .logEvent(
                params, requireContext().getString(
                    R.string.event_get_prime_now_clicked
                )
            )
    }

    /**
     * Banners go to the activity's pager, not to the list. The pager starts at the first page
     * without animation and keeps up to three offscreen pages on each side.
     */
    private fun setupPager(bannerList: ArrayList<PrimeLandingModel>) {
        val adapter = BannerPagerAdapter(bannerList)
        if (activity is GenericActivity) {
            val activity = (activity as GenericActivity)
            activity.bannerBinding.pager.setAdapter(adapter)
            activity.bannerBinding.pager.setOffscreenPageLimit(3)
            activity.bannerBinding.pager.setCurrentItem(0, false)
            activity.bannerBinding.pagerIndicator.setViewPager(activity.bannerBinding.pager)
        }

    }

    /**
     * Deep links are handled only when the host is a BaseActivity. Otherwise the URL is ignored.
     */
    private fun openDeeplink(url: String){
        val act = activity
        if (act is BaseActivity) {
            DeepLinkHandler(act).handleDeepLink(Uri.parse(url), Bundle())
        }

    }

    /**
     * Handles every emitted value. Anything that is not a PrimeLandingResponse only hides the
     * progress indicator.
     */
    override fun onChanged(response: Any) {
        showProgress(false)
        if (response is PrimeLandingResponse) {
            if (response.isSuccess()) {
                if (response.getPrimeLandingList() != null &&
                    response.getPrimeLandingList()!!.size > 0
                ) {
                    // Items are appended to the view model's serverResponse, so each successful
                    // load adds to what is already stored there.
                    viewModel.serverResponse.addAll(response.getPrimeLandingList()!!)
                    viewModel.isCouponAllowed = response.isCouponAllowed()
                    adapter?.setPlanDetails(response.getPlanDetails())
                    adapter?.setViewModel(viewModel)
                    // On page one inside MainActivity, a header-banners item holding the banner
                    // list is inserted at position 0 and replaces the adapter list. Otherwise the
                    // banners go to the activity pager and the adapter list is updated.
                    if (response.getPagination().currentPage == 1 && activity is MainActivity) {
                        response.getPrimeLandingList()!!
                            .add(
                                0, PrimeLandingModel(
                                    null, null, "header-banners", null,
                                    null, null, null, null, null, null, null,
                                    null, null, response.getBannerList(), null))
                        adapter?.setList(response.getPrimeLandingList()!!)
                    } else {
                        setupPager(response.getBannerList())
                        adapter?.updateList(response.getPrimeLandingList()!!)
                    }
                } else {
                    // A successful response with a null or empty list shows the empty view instead
                    // of touching the adapter.
                    showEmptyView(true)
                }
            } else if (response.getPagination().currentPage == -1 && adapter != null && adapter!!.itemCount > 0) {
                adapter!!.removeLoader()
                ToastMaker.showToast(context, response.getMessage(), Toast.LENGTH_LONG)
            } else {
                // Any other failure shows the error view only when an error is present. In a
                // GenericActivity the app bar is collapsed first.
                if (response.getError() != null) {
                    if (activity is GenericActivity) {
                        (activity as GenericActivity).getActivityBinding().appBarLayout.setExpanded(false)
                    }
                    showErrorView(response.getErrorCode(), response.getError())
                }
            }
        }
    }

    /**
     * Hides the error view, shows progress and expands the app bar again after onChanged collapsed
     * it on error, then requests the unfiltered landing data.
     */
    override fun refreshData() {
        hideErrorView()
        showProgress(true)
        if (activity is GenericActivity) {
            (activity as GenericActivity).getActivityBinding().appBarLayout.setExpanded(true)
        }
        viewModel.getPrimeLandingData(null)
    }
}
