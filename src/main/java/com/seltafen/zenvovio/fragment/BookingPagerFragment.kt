/*
 * Hosts a tabbed ViewPager of booking pages under a header that grows when the user is logged in,
 * with an optional tappable banner. onCreate subscribes to the event bus and onCreateView inflates
 * the binding. onViewCreated creates the adapter, and initViewModel wires the page and header
 * listeners before running onViewRefresh. onViewRefresh posts restoreTabState, which builds the
 * tabs and applies the "QSR" and "BOOKING_TAB" values from the activity intent's nested "bundle".
 * Bus events 10, 11 and 99 rerun parts of this setup and refresh the first page.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.adapter.BookingPagerAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BookingTabLayoutBinding
import com.renlato.databinding.TabbedPagerBinding2
import com.squareup.otto.Subscribe
import com.webengage.sdk.android.WebEngage

import org.json.JSONObject

class BookingPagerFragment : BaseFragment() {

    /**
     * Arguments are attached only for a non-null bundle, so initUi sees null arguments otherwise
     * and skips reading "QSR" from them.
     */
    companion object FACTORY {
        fun newInstance(bundle: Bundle?): BookingPagerFragment {
            val bookingPagerFragment = BookingPagerFragment()
            if (bundle != null) bookingPagerFragment.arguments = bundle
            return bookingPagerFragment
        }
    }

    private lateinit var pagerAdapter: BookingPagerAdapter
    lateinit var binding: TabbedPagerBinding2

    /**
     * Stays null until initUi reads "QSR" from the arguments or from the intent's nested "bundle".
     */
    private var qsrEnabled: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be assigned here because onViewCreated and the init methods use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.booking_pager_fragment, container, false)
        return binding.root
    }

    override fun initToolbar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so onLoggedIn can receive events for the
        // fragment's whole lifetime, not just while the view exists.
        BusProvider.bus.register(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Updating status bar colors
        activity?.window?.let {
            AppUtility.setLightStatusBarIcons(it, view, true)
            binding.root.context?.let { it1 -> AppUtility.setSystemBarColors(it,
                    ContextCompat.getColor(it1, R.color.gray_shade_22),false) }
        }

        // The header's expanded state follows login status, and onLoggedIn updates it again on
        // event 10.
        binding.setExpanded(SharedPref.isLoggedIn())

        // The adapter gets whatever qsrEnabled holds at this moment, and later assignments to the
        // field do not reach it.
        pagerAdapter = BookingPagerAdapter(childFragmentManager, qsrEnabled)
    }

    override fun initViewModel() {
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only an added fragment is refreshed when its page is selected, and every adapter
                // entry is cast to BaseFragment.
                val fragment = pagerAdapter.fragments[position] as BaseFragment
                if (fragment.isAdded) {
                    fragment.onViewRefresh()
                }
            }
        })

        binding.tabsInclude.titleText.setOnClickListener {
            trackLoginClick()
            val bundle = Bundle()
            // AccountActivity is opened with OVERRIDE_BACK set to true.
            bundle.putBoolean("OVERRIDE_BACK", true)
            openActivity(AccountActivity::class.java, bundle, true)
        }

        // This first refresh triggers the tab setup in restoreTabState.
        onViewRefresh()
    }

    override fun initUi() {
        // For logged-out users this returns at once, so qsrEnabled stays null and the banner is
        // not bound here.
        if (!SharedPref.isLoggedIn()) return
        if (arguments != null) {
            qsrEnabled = requireArguments().getBoolean("QSR")
            setScreenName(getString(R.string.your_activity))
            showHtmlMessage("")
            bindBanner()
        }
        // A "QSR" value in the intent's nested "bundle" overrides the value from the arguments and
        // falls back to false if it cannot be read.
        if (activity?.intent != null && activity?.intent!!.hasExtra("bundle")
                && activity?.intent!!.extras != null && activity?.intent!!.extras!!.getBundle("bundle")
                        ?.containsKey("QSR") == true
        ) {
            qsrEnabled = activity?.intent?.extras
                    ?.getBundle("bundle")?.getBoolean("QSR", false) ?: false
        }
        bindBanner()
    }

    private fun bindBanner() {
        val bookingBanner = SharedPref.getBookingBanner()
        // The banner is hidden when the city code equals "dubai" (ignoring case) or no banner is
        // stored. Otherwise the stored string is parsed as JSON with "image" and "action" fields.
        if ("dubai".equals(SharedPref.getCityCode(), true)) binding.arrowIcon.visibility = View.GONE else if (StringUtils.isEmpty(bookingBanner)) binding.arrowIcon.visibility = View.GONE else {
            try {
                val bannerObject = JSONObject(bookingBanner)
                // The image is loaded only while a context is attached, but the banner is still
                // made visible and clickable either way.
                if (context != null) {
                    Glide.with(requireContext())
                            .load(bannerObject.optString("image")).centerCrop()
                            .into(binding.arrowIcon)
                }

                binding.arrowIcon.visibility = View.VISIBLE
                binding.arrowIcon.setOnClickListener { v -> handleBannerClick(bannerObject, v) }
            } catch (e: Exception) {
                // On malformed JSON the error is printed and the banner's visibility is left as it
                // was.
                e.printStackTrace()
            }
        }
    }

    override fun onViewRefresh() {
        super.onViewRefresh()
        setScreenName(getString(R.string.your_activity))
        showHtmlMessage("")
        bindBanner()

        val webEngage = WebEngage.get()
        webEngage.analytics().screenNavigated("Bookings")
        // Posting defers building the tabs until the pager's queue runs the task, after the
        // current call finishes.
        binding.pager.post(Runnable {restoreTabState()})
    }

    private fun restoreTabState() {
        setupViewPager()
        // Only logged-in users get a refresh of the first page.
        if (SharedPref.isLoggedIn()) (pagerAdapter.fragments[0] as BaseFragment).onViewRefresh()
        val intent = activity?.intent
        if (intent != null && intent.hasExtra("bundle")) {
            val extras = intent.extras
            if (extras != null) {
                val bundle = extras.getBundle("bundle")
                if (bundle != null && bundle.containsKey("BOOKING_TAB")) {
                    // A second post makes this run after setupViewPager's QSR selection, so
                    // BOOKING_TAB wins. For example, QSR true with BOOKING_TAB 0 ends on page 0.
                    binding.pager.post(Runnable {  selectBookingTab(intent)})
                }
            }
        }
    }

    private fun setupViewPager() {
        // Keeps two pages on each side of the current page alive.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = pagerAdapter
        binding.pager.pageMargin = resources.getDimensionPixelSize(R.dimen.padding)
        // setupWithViewPager creates one tab per adapter page, and the loop below swaps each tab's
        // view for a custom title layout.
        binding.tabLayout.setupWithViewPager(binding.pager)
        val tabCount = pagerAdapter.count
        for (i in 0 until tabCount) {
            val viewBinding = BookingTabLayoutBinding.inflate(requireActivity().layoutInflater, null, false)
            viewBinding.tabTitle.text = pagerAdapter.getPageTitle(i)
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) tab.customView = viewBinding.root
        }
        val intent = activity?.intent
        if (intent != null && intent.hasExtra("bundle")) {
            val extras = intent.extras
            if (extras != null) {
                val bundle = extras.getBundle("bundle")
                if (bundle != null && bundle.containsKey("QSR")) {
                    val isQsrBundle = intent.extras
                            ?.getBundle("bundle")?.getBoolean("QSR", true)

                    if (isQsrBundle == true) {
                        // A true QSR value moves the pager to the second page with animation.
                        binding.pager.setCurrentItem(1, true)
                    }
                }
            }
        }
    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun getContentView(): View? = null

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.bus.unregister(this)
    }

    private fun trackLoginClick() {
        // The event carries a single "Source" entry.
        val eventsMap: MutableMap<String?, String?>? = HashMap()
        eventsMap?.put("Source", getString(R.string.source_my_bookings))
        TrackingUtils.Builder()
                .setContext(activity)
                .track(getString(R.string.event_login_clicked), eventsMap)
    }

    @Subscribe
    fun onLoggedIn(integer: Int?) {
        // Codes 10 and 11 both rerun initUi and refresh the first page, and only 10 also updates
        // the header state. Code 99 clears dataLoaded on a BookingSectionsFragment before
        // refreshing it. Any other code or null does nothing.
        when {
            integer != null && integer == 10 -> {
                binding.setExpanded(SharedPref.isLoggedIn())
                initUi()
                (pagerAdapter.fragments[0] as BaseFragment).onViewRefresh()
            }
            integer != null && integer == 11 -> {
                initUi()
                (pagerAdapter.fragments[0] as BaseFragment).onViewRefresh()
            }
            integer != null && integer == 99 -> {
                val fragment = pagerAdapter.fragments[0]
                if (fragment is BookingSectionsFragment) {
                    fragment.dataLoaded = false
                }
                (pagerAdapter.fragments[0] as BaseFragment).onViewRefresh()
            }
        }
    }

    private fun handleBannerClick(banner: JSONObject, view: View) {
        // A deeplink is followed only when the host is a BaseActivity and "action" is non-empty,
        // and it is passed an empty Bundle.
        if (activity is BaseActivity && StringUtils.isNotEmpty(banner.optString("action"))) {
            val handler = DeeplinkHandler(activity as BaseActivity)
            handler.handleDeeplink(Uri.parse(banner.optString("action")), Bundle())
        }
    }

    private fun selectBookingTab(intent: Intent) {
        // A missing tab value or bundle selects page 0, without animation.
        binding.pager.setCurrentItem(
                intent.extras?.getBundle("bundle")
                        ?.getInt("BOOKING_TAB", 0) ?: 0,
                false)
        // Removing "bundle" stops later refreshes and initUi from reapplying the tab or QSR
        // selection.
        activity?.intent?.removeExtra("bundle")
    }

}
