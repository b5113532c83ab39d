/*
 * Drives the home explore screen: it requests the explore data from ExploreViewModel, builds a
 * tabbed ViewPager from the response, styles the location header and promo area by prime, card and
 * festive state, and fills MainActivity's bottom navigation. The fragment is the single Observer
 * for every LiveData it subscribes to, so onChanged branches on ExploreResponse,
 * HomeBookingResponse and MessageResponse2. A bookings request returns bottom sheets that are
 * shown once per SharedPref flag. Rate-limited sheets are counted in the home bottom sheet table
 * on the disk executor and then shown on the main thread. Preference keys registered in
 * onCreateView and Otto bus events registered in onAttach trigger reloads and header updates, and
 * each is unregistered in its matching teardown callback; location lookups are matched to their
 * answers through transactionTime.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.adapter.ExploreAdapter
import com.seltafen.zenvovio.adapter.ExplorePagerAdapter
import com.seltafen.zenvovio.adapter.ExploreTabsAdapter
import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.home.EventHomeFragment
import com.seltafen.zenvovio.home.bottomsheet.MaterializationBottomSheet
import com.seltafen.zenvovio.home.databasehelper.fetchAllDataFromDatabase
import com.seltafen.zenvovio.home.databasehelper.insertDataInDatabase
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.HomeBookingData
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ExploreResponse
import com.seltafen.zenvovio.response.HomeBookingResponse
import com.seltafen.zenvovio.response.MessageResponse2
import com.seltafen.zenvovio.response.SuggestionResponse
import com.seltafen.zenvovio.task.LocateTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.ExploreNavigator
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.ExploreViewModel
import com.bumptech.glide.Glide
import com.seltafen.zenvovio.database.entity.Contact
import com.renlato.R
import com.renlato.databinding.ExplorePagerFragmentBinding
import com.google.android.gms.samples.vision.barcodereader.BarcodeCaptureActivity
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Subscribe
import com.webengage.sdk.android.WebEngage
import java.util.Calendar
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

/**
 * Receives every observed response through Observer<Any>, so a new LiveData observed with this
 * fragment needs a matching branch in onChanged or its values are ignored. It also acts as the
 * preference listener, the contact list listener of CommonDialogBottomSheet and the location
 * callback.
 */
class ExplorePagerFragment : BaseFragment(), Observer<Any>, SharedPreferences.OnSharedPreferenceChangeListener,
    CommonDialogBottomSheet.ListListener, LocationFetcher.LocationCallback2 {

    /**
     * Assigned in onCreateView; as a lateinit property it throws if read before that point.
     */
    lateinit var mBinding: ExplorePagerFragmentBinding
    // The offers list's scroll listener, set by the tab fragment that last set up the list.
    var offersScrollListener: ExploreFragment.PagerScrollListener? = null
    /**
     * Scoped to this fragment and created in onAttach, so it already exists when onCreateView
     * calls onViewRefresh and loadHomeData.
     */
    lateinit var mViewModel: ExploreViewModel
    /**
     * The tab fragment last reported by onPageSelected; it is refreshed and tracked on each
     * selection.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Position of the last selected tab; onChanged resets it to 0 before each new pager is built.
     */
    private var pageIndex = 0
    /**
     * LiveData returned by the most recent loadHomeData call, kept so onChanged can remove this
     * observer after the first successful response.
     */
    private var homeExploreLiveData: MutableLiveData<ExploreResponse>? = null
    /**
     * Replaced with a new adapter each time setupViewPager runs; it stays null until a successful
     * explore response with tabs arrives, and onViewRefresh uses that to decide whether to load.
     */
    var pagerAdapter: ExploreTabsAdapter? = null
        private set
    /**
     * Progress dialog opened by onContactsSelected and dismissed when the share response arrives.
     */
    private var progressDialog: Dialog? = null
    /**
     * Booking to share with the picked contacts; onContactsSelected does nothing while it is null.
     */
    private var bookingId: Int? = null
    /**
     * Message template for the contact sheet; in onActivityResult its "<referral_code>" marker is
     * replaced by referralName, ignoring case.
     */
    private var referralCode: String? = null
    private var referralName: String? = null
    /**
     * The bottom sheet most recently built in onChanged. Each pass of the sheet loop overwrites
     * it, and processBottomSheet puts back the one it was scheduled for before showing it. A 4321
     * result dismisses it.
     */
    private var currentBottomSheet: CommonDialogBottomSheet? = null
    /**
     * Holds each scheduled sheet under the very BottomSheetData instance it was built for, because
     * currentBottomSheet moves on to later sheets while the disk check runs. Identity keys keep
     * two equal data objects from sharing one entry.
     */
    private val pendingSheets = IdentityHashMap<BottomSheetData, CommonDialogBottomSheet>()
    /**
     * Location code recorded by loadHomeData; a LOCATION_CODE change reloads only when the new
     * code differs from it, ignoring case.
     */
    private var locationCode: String? = null
    /**
     * Gates both the permission event handler and the header update in onLocationResponse; it is
     * cleared once a successful suggestion has been shown.
     */
    private var awaitingLocationPermission = false
    /**
     * Set when a lookup is started from the floating dialog event, so that the next matching
     * successful suggestion is written to SharedPref; cleared after writing.
     */
    private var updateLocationPending = false

    companion object {

        fun newInstance(args: Bundle?): ExplorePagerFragment {
            val fragment = ExplorePagerFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Decides on the disk executor whether a rate-limited sheet may be shown, using the stored
         * row whose title equals type: priority counts shows, timestamp is the next allowed time,
         * position the freeze hours, visibility the allowed count and status the days. With freeze
         * 24, count 3 and 7 days, the first call stores priority 1 and shows the sheet. A call 50
         * hours later finds 26 hours past the timestamp, adds one period (priority 2), raises
         * priority to 3 and shows. A later call sees priority 3 and returns.
         */
        private fun processBottomSheet(
            diner: ZenvoVio,
            bottomSheetData: BottomSheetData,
            pagerFragment: ExplorePagerFragment,
            type: String?
        ) {
            // Runs on the disk executor, so these DAO reads and writes stay off the main thread.
            val lastSheet = diner.getDatabase().homeBottomSheetsDao.bottomSheets

            if (lastSheet.isNotEmpty())
                // When several rows share the title, the last one in the list is the one counted;
                // no match falls through to inserting a fresh row.
                lastSheet.lastOrNull { it.title == type }
                    ?.also { data ->
                        val expiryCalendar = Calendar.getInstance()
                        // Expiry comes from frequency.days in createBottomSheetEntity; once it has
                        // passed, a fresh row restarts the count below.
                        expiryCalendar.timeInMillis = data.expiry!!

                        // a changed frequency rule stores a fresh entry
                        if (data.visibility == bottomSheetData.config?.frequency?.frequency && data.status == bottomSheetData.config?.frequency?.days) {
                            // still within the expiry
                            if (Calendar.getInstance()
                                    .before(expiryCalendar)
                            ) {
                                val lastTimeStamp = Calendar.getInstance()
                                lastTimeStamp.timeInMillis = data.timestamp!!
                                // not shown again before the stored time stamp has passed
                                if (!Calendar.getInstance()
                                        .after(lastTimeStamp)
                                ) return
                                // count the freeze periods that passed since the stored time stamp
                                if (data.position!! > 0) {
                                    // The difference is positive here, because the check above
                                    // returned unless now is after the stored time.
                                    val diff = Calendar.getInstance().timeInMillis -
                                            lastTimeStamp.timeInMillis
                                    // Whole hours since the stored time, divided by the freeze
                                    // hours: 26 hours with a 24 hour freeze gives 1, 47 gives 1
                                    // and 48 gives 2, since integer division drops partial
                                    // periods.
                                    val numberOfDurations =
                                        (diff / 1000 / 3600).toInt() / data.position!!
                                    if (numberOfDurations >= 1) {
                                        // Each whole period moves the stored time forward by the
                                        // freeze length and adds one to priority, so time away
                                        // uses up the allowed count.
                                        lastTimeStamp.add(
                                            Calendar.HOUR_OF_DAY,
                                            numberOfDurations * data.position!!
                                        )
                                        data.priority = data.priority!! + numberOfDurations
                                    }
                                }

                                // Once priority reaches the configured frequency, the sheet stays
                                // hidden until the expiry passes and a fresh row is inserted.
                                if (data.priority!! >= bottomSheetData.config?.frequency?.frequency!!) return
                                // The show about to happen is counted, and the next allowed time
                                // becomes one freeze period after the stored time, which may have
                                // been advanced above.
                                data.priority = data.priority!!.plus(1)
                                lastTimeStamp.add(
                                    Calendar.HOUR_OF_DAY,
                                    data.position!!
                                )
                                // store the next allowed time
                                data.timestamp = lastTimeStamp.timeInMillis

                                // The updated row is written back before the sheet is shown.
                                diner.getDatabase().homeBottomSheetsDao.update(data)
                            } else
                                diner.getDatabase().homeBottomSheetsDao.insert(
                                    pagerFragment.createBottomSheetEntity(bottomSheetData)
                                )
                        } else
                            diner.getDatabase().homeBottomSheetsDao.insert(
                                pagerFragment.createBottomSheetEntity(bottomSheetData)
                            )
                    } ?: run {
                    // With no row for this title yet, a new one with priority 1 is stored and the
                    // sheet is shown.
                    diner.getDatabase().homeBottomSheetsDao.insert(
                        pagerFragment.createBottomSheetEntity(bottomSheetData)
                    )
                }
            else
                diner.getDatabase().homeBottomSheetsDao.insert(
                    pagerFragment.createBottomSheetEntity(bottomSheetData)
                )
            // Showing must happen on the main thread, so the result is posted back; the early
            // returns above skip this step and leave the sheet unshown.
            diner.getAppExecuters().mainThread().execute {
                // Restores the sheet built for this data as currentBottomSheet, since the
                // onChanged loop may have replaced it meanwhile.
                pagerFragment.pendingSheets.remove(bottomSheetData)?.let { pagerFragment.currentBottomSheet = it }
                showBottomSheetIfActive(pagerFragment)
            }
        }

        private fun showBottomSheetIfActive(fragment: ExplorePagerFragment) {
            // Showing a dialog fragment after the host activity has saved its state throws, so the
            // sheet is shown only while the fragment is added and at least STARTED. If the check
            // fails, the sheet is dropped, not deferred. A scheduled task first puts back the sheet
            // it was scheduled for as currentBottomSheet.
            if (fragment.activity != null && !fragment.requireActivity().isFinishing && fragment.isAdded
                && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            )
                fragment.currentBottomSheet?.show(
                    fragment.requireActivity().supportFragmentManager,
                    null
                )

        }

        private fun logLottieError(fragment: ExplorePagerFragment, throwable: Throwable?) {
            AppLog.logDebug(fragment.javaClass.simpleName, "Lottie Error: ${throwable?.message}")
        }

        /**
         * Opens the redeem screen. For the city code "dubai", in any case, it opens a web page
         * with the redemption URL and the redeem title; otherwise it opens the points pager with
         * an empty bundle.
         */
        private fun onRedeemClick(fragment: ExplorePagerFragment, v: View?) {
            val bundle = Bundle()
            if ("dubai".equals(SharedPref.getCityCode(), true)) {
                bundle.putString("title", fragment.getString(R.string.redeem))
                bundle.putString("url", EDUrl.redemptionAppUrl())
                fragment.openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.WEB_FRAGMENT
                )
            } else {
                fragment.openGenericFragment(
                    bundle,
                    GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT
                )
            }
        }

        /**
         * Handle click on promo media deeplink
         */
        private fun onPromoMediaClick(fragment: ExplorePagerFragment, v: View?) {
            // Sends the promo icon's action URL to DeeplinkHandler, passing a null Uri when there
            // is none. Nothing happens unless the host is a BaseActivity.
            val baseActivity = fragment.activity
            if (baseActivity is BaseActivity) {
                DeeplinkHandler(baseActivity).handleDeeplink(
                    fragment.mViewModel.topPromoIcon?.action?.action_url?.let { Uri.parse(it) },
                    Bundle()
                )
            }
        }

        /**
         * Handle click on promo link deeplink
         */
        private fun onPromoClick(fragment: ExplorePagerFragment, v: View?) {
            // Same handling as onPromoMediaClick, but bound to the image or gif promo view instead
            // of the Lottie view.
            val baseActivity = fragment.activity
            if (baseActivity is BaseActivity) {
                DeeplinkHandler(baseActivity).handleDeeplink(
                    fragment.mViewModel.topPromoIcon?.action?.action_url?.let { Uri.parse(it) },
                    Bundle()
                )
            }
        }

        /**
         * Opens the profile screen through the host; a host that is not a BaseActivity ignores the
         * click.
         */
        private fun onProfileClick(fragment: ExplorePagerFragment, v: View?) {
            (fragment.activity as? BaseActivity)?.startGenericActivity(
                Bundle(),
                GenericActivity.AttachFragment.PROFILE_FRAGMENT
            )
        }

        /**
         * Refreshes the first tab's fragment by hand. setupViewPager posts this after moving to
         * item 0, because setting the item already shown does not fire onPageSelected.
         */
        private fun refreshFirstFragment(fragment: ExplorePagerFragment) {
            val adapter = fragment.pagerAdapter
            val list = adapter?.getFragments()
            val exploreFragment = list?.get(0) as BaseFragment?
            exploreFragment?.onViewRefresh()
        }

        /**
         * Handles the header clicks registered in initUi by view id; any other id is ignored.
         */
        private fun onHeaderClick(fragment: ExplorePagerFragment, v: View) {
            when (v.id) {
                // Location tap: tracks the search and the click, then opens the city picker for
                // result 9092, and onActivityResult reloads the home data on RESULT_OK.
                R.id.location_container -> {
                    val trackingData = LinkedHashMap<String, String>()
                    trackingData["search_page"] = "Home Location Search"
                    TrackingUtils.Builder()
                        .setContext(fragment.activity)
                        .trackWithUserInfo(
                            fragment.getString(R.string.search_clicked), trackingData, true
                        )
                    val data = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
                    data[ExploreAdapter.ClickParams.TYPE] = "Location"
                    data[ExploreAdapter.ClickParams.POSITION] = "-1"
                    ExploreNavigator.trackExploreClick(
                        fragment.context,
                        data
                    )
                    val bundle = Bundle()

                    bundle.putBoolean("OVERRIDE_BACK", false)
                    bundle.putBoolean("home_as_up", false)
                    bundle.putString(
                        "source",
                        fragment.getString(R.string.source_explore)
                    )
                    bundle.putBoolean(
                        "HomeTab",
                        true
                    )

                    fragment.startGenericActivityForResult(
                        bundle, GenericActivity.AttachFragment.MY_CITY_FRAGMENT, 9092
                    )

                }

                // Search tap: tracks the click and opens SearchNewActivity asking for recent
                // searches, tagged with the explore source and type "Top".
                R.id.edSearch -> {
                    val data = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
                    data[ExploreAdapter.ClickParams.TYPE] = "Search"
                    data[ExploreAdapter.ClickParams.POSITION] = "-2"
                    ExploreNavigator.trackExploreClick(
                        fragment.context,
                        data
                    )
                    val args = Bundle()
                    args.putBoolean("showRecent", true)
                    args.putString(
                        "source",
                        fragment.getString(R.string.source_explore)
                    )
                    args.putString(
                        "type",
                        "Top"
                    )
                    fragment.openActivity(
                        SearchNewActivity::class.java,
                        args,
                        false
                    )
                }

                // Scan tap: starts the barcode reader with request code 263, and onActivityResult
                // hands the returned Uri to DeeplinkHandler. The scan is tracked with the current
                // city and location.
                R.id.scanIcon -> {
                    fragment.activity?.startActivityFromFragment(
                        fragment, Intent(
                            fragment.context,
                            BarcodeCaptureActivity::class.java
                        ), 263
                    )

                    val trackData = HashMap<String, String?>()
                    trackData["City ID"] = SharedPref.getCityCode()
                    trackData["Location Name"] = SharedPref.getLocationName()
                    trackData["Screen Name"] = "Home Page"
                    TrackingUtils.Builder().setContext(fragment.activity)
                        .trackBasic(
                            trackData,
                            fragment.getString(R.string.barcode_capture_event)
                        )
                }

            }
        }

        /**
         * Layout used when a festive section is present: hides the tab strip, sets its tag to 0
         * tabs, refreshes the promo icon and header colors, and pins the pager's top to the
         * parent's top.
         */
        private fun applyNoTabsLayout(fragment: ExplorePagerFragment) {
            fragment.mBinding.tabLayout.setVisibility(View.GONE)
            fragment.mBinding.tabLayout.tag = 0
            fragment.updateTopPromoIcon()
            fragment.updateLocationHeaderStyle(false)
            val constraintSet = ConstraintSet()
            constraintSet.clone(fragment.mBinding.footerLayout)
            // The constraints are cloned from footerLayout, changed and applied back; the
            // non-festive branch of onChanged instead ties the pager's top to backgroundView.
            constraintSet.connect(
                fragment.mBinding.viewPager.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            constraintSet.applyTo(fragment.mBinding.footerLayout)
        }

        /**
         * Shows the upload bill sheet for a booking only when no stored row has the title
         * "upload_bill_<booking_id>", which showMaterializationSheet's onDismissed writes. A
         * booking_id of "42" checks for "upload_bill_42", so a sheet dismissed once is not offered
         * again for that booking.
         */
        private fun showBottomSheetIfNotUploaded(
            sheet: BottomSheetData, fragment: ExplorePagerFragment, list: ArrayList<HomeBottomSheetsEntity>
        ) {
            val uploadTitle = "upload_bill_${sheet.booking_id}"
            if (list.none { it.title == uploadTitle }) {
                fragment.showMaterializationSheet(sheet)
            }
        }

        /**
         * Tints the end drawable of the location text, which is index 2 of
         * compoundDrawablesRelative; a missing drawable is skipped.
         */
        private fun applyDrawableTint(fragment: ExplorePagerFragment, color: Int) {
            val drawable = fragment.mBinding.tabFooterText.compoundDrawablesRelative[2]
            drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        /**
         * Appends an EventHomeFragment to MainActivity's page list and tells the pager adapter the
         * set has changed.
         */
        private fun addEventFragment(fragments: ArrayList<Fragment>, activity: MainActivity) {
            fragments.add(EventHomeFragment.newInstance(null))
            activity.viewPager.adapter?.notifyDataSetChanged()
        }

        /**
         * Moves MainActivity's pager to the page given by the PAGE_NUMBER extra. A value of 0
         * leaves the page as it is.
         */
        private fun navigateToRequestedPage(fragment: ExplorePagerFragment, activity: MainActivity) {
            val intent = fragment.activity?.intent
            if (intent != null && intent.hasExtra("PAGE_NUMBER")) {
                val requestedPageNumber = activity.intent.getIntExtra("PAGE_NUMBER", 0)
                if (requestedPageNumber != 0) {
                    activity.viewPager.setCurrentItem(requestedPageNumber, true)
                }
                // The extra is removed in every case, so the request is handled only once.
                activity.intent.removeExtra("PAGE_NUMBER")
            }
        }

        /**
         * Removes the last page only when it is an EventHomeFragment, then notifies the pager
         * adapter.
         */
        private fun removeEventFragment(fragments: ArrayList<Fragment>?, activity: MainActivity) {
            if (fragments != null && fragments.lastOrNull() is EventHomeFragment) {
                fragments.removeAt(fragments.size - 1)
                activity.viewPager.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs the frequency check for a sheet on the disk executor. Call it right after
     * currentBottomSheet is set for bottomSheetData, because that sheet is saved in pendingSheets
     * for processBottomSheet to show later. It needs an attached fragment, as the application is
     * cast to ZenvoVio.
     */
    private fun scheduleBottomSheet(
        type: String?,
        bottomSheetData: BottomSheetData
    ) {
        val application = activity?.application
        val diner = application as ZenvoVio
        val diskIO = diner.getAppExecuters().diskIO()
        currentBottomSheet?.let { pendingSheets[bottomSheetData] = it }
        diskIO.execute {
            processBottomSheet(diner, bottomSheetData, this, type)
        }
    }

    /**
     * Resolves a color resource, or returns white when the fragment has no context.
     */
    private fun getColorCompat(resId: Int): Int {
        return context?.let { ContextCompat.getColor(it, resId) } ?: Color.WHITE
    }

    /**
     * Starts a home explore request: shows the loader, records the location code used and observes
     * the returned LiveData for the view's lifetime. onChanged stops observing after the first
     * success.
     */
    private fun loadHomeData() {
        setLoadingVisible(true)
        locationCode = SharedPref.getLocationCode()
        homeExploreLiveData = mViewModel.getHomeExploreData()
        if (homeExploreLiveData != null && activity != null && isAdded) {
            // Observation needs an attached fragment with an activity; otherwise the LiveData is
            // kept but nothing receives its values.
            homeExploreLiveData?.observe(
                this@ExplorePagerFragment.viewLifecycleOwner,
                this@ExplorePagerFragment
            )
        }
        updateLocationHeaderStyle(false)
    }

    /**
     * Builds a new row from the sheet config. With type "trends", freeze_time 24, frequency 3 and
     * days 7, the row gets priority 1, timestamp now plus 24 hours, expiry now plus 7 days,
     * position 24, visibility 3 and status 7. A missing freeze_time or frequency leaves timestamp
     * or expiry null.
     */
    private fun createBottomSheetEntity(bottomSheetData: BottomSheetData): HomeBottomSheetsEntity {
        val item = HomeBottomSheetsEntity()
        val expiryCalendar = Calendar.getInstance()
        val lastUpdatedTime = Calendar.getInstance()
        // The type must be non-null; it is the title that processBottomSheet uses to look up rows.
        item.title = bottomSheetData.type!!
        item.priority = 1
        item.status = bottomSheetData.config
            ?.frequency?.days // status works as day field of Frequency

        bottomSheetData.config?.let {
            it.freeze_time?.let { upgradeTime ->
                lastUpdatedTime.add(Calendar.HOUR_OF_DAY, upgradeTime.toInt())
                item.timestamp =
                    lastUpdatedTime.timeInMillis // updated per upgrade when priority val is increased
            }
        }
        bottomSheetData.config?.let {
            it.frequency?.let { freq ->
                expiryCalendar.add(Calendar.DATE, freq.days!!)
                item.expiry = expiryCalendar.timeInMillis
            }
        }
        item.position = bottomSheetData.config?.freeze_time
        item.visibility = bottomSheetData.config?.frequency?.frequency
        return item
    }

    /**
     * Builds a MaterializationBottomSheet for an upload bill sheet and shows it only while the
     * fragment is attached and at least STARTED; otherwise the sheet is dropped. Confirming opens
     * the booking flow through ExploreNavigator.
     */
    private fun showMaterializationSheet(bottomSheetData: BottomSheetData) {
        val bundle = Bundle()
        bundle.putSerializable("data", bottomSheetData)

        val sheet = MaterializationBottomSheet.newInstance(bundle)
        if (activity != null && !requireActivity().isFinishing && isAdded &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            sheet.setCallback(object : MaterializationBottomSheet.Callback {
                override fun onConfirm() {
                    ExploreNavigator.openBookingFromSheet(this@ExplorePagerFragment, bottomSheetData)
                }

                // Records the dismissal under "upload_bill_<booking_id>" so that
                // showBottomSheetIfNotUploaded skips this booking afterwards.
                override fun onDismissed() {
                    this@ExplorePagerFragment.insertDataInDatabase(
                        "upload_bill_${bottomSheetData.booking_id}",
                        null
                    )
                }
            })
            sheet.show(requireActivity().supportFragmentManager, null)
        }
    }

    /**
     * Fills MainActivity's bottom navigation from the response and keeps its page list in step: an
     * "event" action tab adds an EventHomeFragment page, and its absence removes one. Returns
     * without changes when there are no items, when the host is not MainActivity or when its
     * binding is null.
     */
    private fun setupBottomTabs(exploreResponse: ExploreResponse) {
        val bottomNavItems = exploreResponse.bottomNavItems
        if (bottomNavItems.isNullOrEmpty())
            return

        val mainActivity = (activity as? MainActivity) ?: return

        val bottomBinding = mainActivity.binding ?: return
        bottomBinding.apply {
            bottomNavigation.setVisibility(View.VISIBLE)
            divider2.setVisibility(View.VISIBLE)
            bottomNavigation.setTabData(bottomNavItems)
        }

        // Shares the tab data through MainActivity's explore view model.
        mainActivity.exploreViewModel?.bottomTabData = bottomNavItems
        val adapter = mainActivity.viewPager.adapter as? ExplorePagerAdapter
        val fragments = adapter?.fragments

        val eventTab = bottomNavItems.firstOrNull { it.actionType == "event" }
        if (eventTab != null) {
            if (fragments != null && fragments.none { it is EventHomeFragment }) {
                // The page is added through the pager's message queue, and the navigation delayed
                // by 2000 ms below relies on running after it.
                mainActivity.viewPager.post {
                    addEventFragment(fragments, mainActivity)
                }
            }
            // Handle PAGE_NUMBER once the event tab may have been added
            mainActivity.viewPager.postDelayed({
                navigateToRequestedPage(this, mainActivity)
            }, 2000)
        } else {
            // With no event tab, a page list longer than one may still end with an
            // EventHomeFragment from an earlier response; removeEventFragment drops it.
            if ((fragments?.size ?: 0) > 1) {
                mainActivity.viewPager.post {
                    removeEventFragment(fragments, mainActivity)
                }
            }
            val hasPageNumber = activity?.intent?.hasExtra("PAGE_NUMBER")
            val pageNumber = activity?.intent?.getIntExtra("PAGE_NUMBER", 0)
            // A request for page index 1 that a single page cannot meet clears the extra and tells
            // the user the feature is unavailable at their location.
            if (hasPageNumber == true && (fragments?.size ?: 0) <= 1 && pageNumber != null && pageNumber == 1) {
                mainActivity.intent.removeExtra("PAGE_NUMBER")
                MessageUtils.showToast(mainActivity, "This functionality is not available at your location currently.")
            }
        }
    }

    /**
     * Update promo icon / lottie / promo redeem click
     */
    private fun updateTopPromoIcon() {
        // Shows one promo element in the header according to topPromoIcon.type: "eazypoints" with
        // text shows titleText, and "media" shows the Lottie view or the image view according to
        // mediaType. Any other type, or missing media, leaves the views as they were. Nothing runs
        // without a context that is not restricted.
        if (context != null && !requireContext().isRestricted) {
            DimensionUtils.spToPx(4f, context)
            when (mViewModel.topPromoIcon?.type?.lowercase()) {
                "eazypoints" -> {
                    if (StringUtils.isNotEmpty(mViewModel.topPromoIcon?.text)) {
                        mBinding.backIcon.setVisibility(View.GONE)
                        mBinding.lottieLoader.setVisibility(View.GONE)
                        mBinding.titleText.setVisibility(View.VISIBLE)
                        mBinding.titleText.text =
                            StringUtils.orDefault((mViewModel.topPromoIcon?.text), "")
                    }
                }

                "media" -> {
                    when (mViewModel.topPromoIcon?.mediaType?.lowercase()) {
                        "lottie" -> {
                            if (!mViewModel.topPromoIcon?.mediaUrl.isNullOrEmpty()) {
                                mBinding.backIcon.setVisibility(View.GONE)
                                mBinding.titleText.setVisibility(View.GONE)
                                mBinding.lottieLoader.setVisibility(View.VISIBLE)
                                mBinding.lottieLoader.setFailureListener { logLottieError(this, it) }
                                // The URL is kept in the view's tag, so repeated calls with the
                                // same URL do not reload and restart the animation.
                                if (mBinding.lottieLoader.tag
                                    != mViewModel.topPromoIcon?.mediaUrl
                                ) {
                                    mBinding.lottieLoader.tag = mViewModel.topPromoIcon?.mediaUrl
                                    mBinding.lottieLoader.setAnimationFromUrl(mViewModel.topPromoIcon?.mediaUrl)
                                    mBinding.lottieLoader.playAnimation()
                                }
                            }
                        }

                        "image", "gif" -> {
                            mBinding.lottieLoader.setVisibility(View.GONE)
                            mBinding.titleText.setVisibility(View.GONE)
                            mBinding.backIcon.setVisibility(View.VISIBLE)
                            // Images and gifs are loaded with Glide into backIcon on every call.
                            Glide.with(this).load(mViewModel.topPromoIcon?.mediaUrl)
                                .into(
                                    mBinding.backIcon
                                )
                        }
                    }
                }
            }

            // The click handlers are reattached on every call and read topPromoIcon when clicked,
            // so they follow later updates.
            mBinding.titleText.setOnClickListener { v -> onRedeemClick(this, v) }
            mBinding.backIcon.setOnClickListener { v -> onPromoClick(this, v) }
            mBinding.lottieLoader.setOnClickListener { v -> onPromoMediaClick(this, v) }
        }
    }

    /**
     * Update user name or profile pic
     */
    private fun updateProfileSection() {
        // Shows the profile picture when a URL is stored and otherwise the first letter of the
        // user name. The banner shows a card icon for card users with details, a crown for prime
        // users, and is hidden for everyone else.
        if (context != null && !requireContext().isRestricted) {
            // profile images
            if (!StringUtils.isEmpty(SharedPref.getProfilePicUrl())) {
                mBinding.profileImage.setVisibility(View.VISIBLE)
                mBinding.titleLabel.setVisibility(View.VISIBLE)
                ProfileImageManager.bindImageView(mBinding.profileImage)
            } else {
                mBinding.profileImage.setVisibility(View.INVISIBLE)
                mBinding.titleLabel.setVisibility(View.VISIBLE)
                if (StringUtils.isNotEmpty(SharedPref.getUserName())) {
                    // take(1) keeps only the first character, so a name starting with M shows "M".
                    mBinding.titleLabel.text = SharedPref.getUserName().take(1)
                }
            }

            if (SharedPref.isCardUser() && SharedPref.getCardUserDetails() != null) {
                val cardUserDetails = SharedPref.getCardUserDetails()
                // One specific card_type string selects the platinum icon; any other card type
                // gets the signature icon.
                if (cardUserDetails?.card_type == "Indusind Platinum") {
                    mBinding.bannerImage.setImageResource(R.drawable.platinum_card_ic)
                    mBinding.bannerImage.setVisibility(View.VISIBLE)
                } else {
                    mBinding.bannerImage.setImageResource(R.drawable.signature_card_ic)
                    mBinding.bannerImage.setVisibility(View.VISIBLE)
                }
            } else if (SharedPref.isPrime()) {
                mBinding.bannerImage.setImageResource(R.drawable.prime_crown)
                mBinding.bannerImage.setVisibility(View.VISIBLE)
            } else {
                mBinding.bannerImage.setVisibility(View.GONE)
            }

            mBinding.mainLayout.setOnClickListener { v -> onProfileClick(this, v) }
        }
    }

    private fun trackHomeLaunched() {
        val trackData = HashMap<String, String?>()
        trackData["App Version"] = "6.9.2"
        TrackingUtils.Builder().setContext(activity)
            .track(getString(R.string.event_home_launched), trackData)
    }

    /**
     * Builds a new tab adapter on the child fragment manager, so the tab fragments belong to this
     * fragment, and links the tab strip to the pager. The response must have non-null tabs.
     */
    private fun setupViewPager(exploreResponse: ExploreResponse) {
        childFragmentManager.let {
            pagerAdapter = ExploreTabsAdapter(it, exploreResponse)
        }
        // The offscreen limit equals the tab count, so every tab fragment stays alive once
        // created; with 3 tabs, all 3 pages stay loaded.
        mBinding.viewPager.setOffscreenPageLimit(exploreResponse.tabs!!.size)
        mBinding.viewPager.setAdapter(pagerAdapter)
        mBinding.viewPager.setPageMargin(
            resources.getDimensionPixelSize(
                R.dimen.padding
            )
        )
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // A saved position is restored only when it is a valid non-zero index: pageIndex 2 with 3
        // tabs selects tab 2, while pageIndex 3 falls back to 0.
        if (exploreResponse.tabs!!.size > pageIndex && pageIndex > 0) {
            mBinding.viewPager.setCurrentItem(
                pageIndex
            )
        } else {
            pageIndex = 0
            mBinding.viewPager.setCurrentItem(pageIndex, false)
            mBinding.tabLayout.selectTab(
                mBinding.tabLayout.getTabAt(
                    0
                )
            )

            // Posted to the pager's queue, so it runs after the adapter and the selection above
            // have been applied.
            mBinding.viewPager.post(
                {
                    refreshFirstFragment(
                        this@ExplorePagerFragment
                    )
                }
            )
        }
    }

    /**
     * Publishes the bookings on the lifecycle scope, using an empty list when there are none; the
     * flag tells the view model that the booking call has returned.
     */
    private fun processBookingResponse(homeBookingData: HomeBookingData) {
        lifecycleScope.launch {
            mViewModel.isBookingApiFetched = true
            mViewModel.setBookingLivedata(homeBookingData.bookings ?: ArrayList(), "")
        }
    }

    /**
     * Splits the stored location name at its first comma, so "Bandra, Mumbai" shows "Bandra" in
     * the footer and "Mumbai" in the header. Without a comma both halves equal the whole name, so
     * the header is hidden and the row gets 8 dp of top and bottom padding. Nothing runs once the
     * activity is gone or finishing.
     */
    @Synchronized
    private fun updateLocationText() {
        if (activity == null || requireActivity().isFinishing) return

        SharedPref.getLocationName()?.let { locationText ->
            val locationWord = locationText.substringBefore(",").trim()
            val cityText = locationText.substringAfter(",").trim()
            // updating view paddings
            val contentPadding: Int
            if (locationWord == cityText) {
                mBinding.tabHeaderText.setVisibility(View.GONE)
                contentPadding = DimensionUtils.dpToPx(8f, context)
            } else {
                mBinding.tabHeaderText.text = cityText
                mBinding.tabHeaderText.setVisibility(View.VISIBLE)
                contentPadding = 0
            }

            mBinding.contentLayout.setPadding(
                mBinding.contentLayout.paddingLeft,
                contentPadding,
                mBinding.contentLayout.paddingRight,
                contentPadding
            )

            mBinding.tabFooterText.text = locationWord
        }
    }

    /**
     * Applies festive colors given as strings, using each one only when Utils.parseColor yields a
     * value. The text color goes to both location texts and, after a post, to the footer's end
     * drawable; the icon color tints closeIcon.
     */
    private fun applyFestiveColors(locationTextColor: String?, locationIconColor: String?) {
        val textColor = locationTextColor?.let { Utils.parseColor(it) }
        val iconColor = locationIconColor?.let { Utils.parseColor(it) }

        textColor?.let {
            mBinding.tabFooterText.setTextColor(it)
            mBinding.tabHeaderText.setTextColor(it)
            mBinding.tabFooterText.post {
                applyDrawableTint(this, it)
            }
        }

        iconColor?.let {
            mBinding.closeIcon.setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Restores white to both location texts and the footer's right drawable; used when a prime,
     * card or festive header has no festive text color.
     */
    private fun resetHeaderColorsToWhite() {
        mBinding.tabFooterText.setTextColor(Color.WHITE)
        mBinding.tabHeaderText.setTextColor(Color.WHITE)
        val drawable = mBinding.tabFooterText.compoundDrawables[2]
        drawable?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Refreshes the location header in the same way as updateLocationText, then sends the tab
     * selected event and an explore click carrying the tab title.
     */
    private fun trackTabSelected(title: String) {
        SharedPref.getLocationName()?.let { locationText ->
            val locationWord = locationText.substringBefore(",").trim()
            val cityText = locationText.substringAfter(",").trim()

            val contentPadding: Int
            if (locationWord == cityText) {
                mBinding.tabHeaderText.setVisibility(View.GONE)
                contentPadding = DimensionUtils.dpToPx(8f, context)
            } else {
                mBinding.tabHeaderText.text = cityText
                mBinding.tabHeaderText.setVisibility(View.VISIBLE)
                contentPadding = 0
            }

            mBinding.contentLayout.setPadding(
                mBinding.contentLayout.paddingLeft,
                contentPadding,
                mBinding.contentLayout.paddingRight,
                contentPadding
            )

            mBinding.tabFooterText.text = locationWord
        }

        val trackData = HashMap<String, String?>()
        trackData["Name"] = title
        trackData["Source"] = "Explore"
        TrackingUtils.Builder().setContext(context)
            .track(getString(R.string.event_tab_selected), trackData)

        val data = LinkedHashMap<ExploreAdapter.ClickParams, String?>()
        data[ExploreAdapter.ClickParams.TYPE] = "Explore Tab Clicked"
        data[ExploreAdapter.ClickParams.TITLE] = title
        data[ExploreAdapter.ClickParams.POSITION] = "100"
        ExploreNavigator.trackExploreClick(context, data)
    }

    /**
     * Reports a shown bottom sheet with its action URL and a readable type label. Prime users get
     * "Prime Referral" for referrals, unknown types are sent as they are, and a null type is sent
     * as an empty string.
     */
    private fun trackBottomSheetShown(action: String?, type: String?) {
        val trackData = HashMap<String, String?>()
        val prefixType = if (SharedPref.isPrime()) "Prime " else ""
        trackData["URL"] = action ?: ""
        trackData["Type"] =
            when (type) {
                "bday_anni_update" -> "Birthday & Anniversary"
                "reviews" -> "Booking Review"
                "upload_bill" -> "Booking Bill Upload"
                "trends" -> "Food trend"
                "referral" -> "${prefixType}Referral"
                "pay_eazy" -> "Booking PayEazy"
                else -> type ?: ""
            }
        TrackingUtils.Builder().setContext(activity)
            .trackBasic(trackData, getString(R.string.event_home_bottomsheet_shown))
    }

    /**
     * Styles the header in one of three ways: prime or card users (dark unless festive), festive
     * without prime or card, and the default light header. The top margin is the status bar height
     * plus 8 dp. changeLoc is true for IS_PRIME or IS_CARD_USER changes and leaves the festive
     * separator color untouched.
     */
    private fun updateLocationHeaderStyle(changeLoc: Boolean) {
        if (activity == null || !isAdded)
            return

        val gradientDrawable = mBinding.separatorView.background as? GradientDrawable
        val margin = DimensionUtils.dpToPx(8f, context)
        mBinding.contentLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, AppUtils.getStatusBarHeight(context) + margin, marginEnd, 0)
        }

        val isPrimeOrCard = SharedPref.isPrime() || SharedPref.isCardUser()
        val isFest = mViewModel.festiveModel != null
        val locationTextColor = mViewModel.festiveModel?.location_text_color
        val locationIconColor = mViewModel.festiveModel?.location_icon_color

        when {
            isPrimeOrCard -> {
                if (isFest) {
                    if(changeLoc == false)
                        gradientDrawable?.setColor(Color.BLACK)

                    mBinding.footerLayout.setActivated(false)

                    if (!locationTextColor.isNullOrEmpty()) {
                        applyFestiveColors(locationTextColor, locationIconColor)
                    } else {
                        resetHeaderColorsToWhite()
                    }
                } else {
                    // Non-festive prime or card header: black separator, white scan icon,
                    // activated footer, and white text and icons.
                    gradientDrawable?.setColor(Color.BLACK)
                    mBinding.cardIcon.setImageResource(R.drawable.scan_home_white)
                    mBinding.footerLayout.setActivated(true)
                    mBinding.tabLayout.setTabTextColors(getColorCompat(R.color.gray_shade_10), Color.WHITE)
                    mBinding.closeIcon.setColorFilter(getColorCompat(R.color.white), PorterDuff.Mode.SRC_IN)
                    resetHeaderColorsToWhite()

                }
                (mBinding.subtitleText.background as GradientDrawable).setColor(Color.WHITE)
            }

            isFest -> {
                if(changeLoc == false)
                    gradientDrawable?.setColor(Color.BLACK)
                mBinding.footerLayout.setActivated(false)
                if (!locationTextColor.isNullOrEmpty()) {
                    applyFestiveColors(locationTextColor, locationIconColor)
                } else {
                    resetHeaderColorsToWhite()
                    mBinding.closeIcon.setColorFilter(
                        getColorCompat(R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                (mBinding.subtitleText.background as GradientDrawable).setColor(Color.WHITE)
            }

            else -> {
                // Default header: white separator, dark scan icon, location colors from resources
                // and a red close icon. onViewRefresh sets the light status bar flag for this same
                // case.
                gradientDrawable?.setColor(Color.WHITE)
                mBinding.cardIcon.setImageResource(R.drawable.scan_home)
                mBinding.footerLayout.setActivated(false)
                mBinding.tabFooterText.setTextColor(getColorCompat(R.color.home_location_color))
                mBinding.tabHeaderText.setTextColor(getColorCompat(R.color.home_location_color))
                val drawable = mBinding.tabFooterText.compoundDrawables[2]
                drawable?.setColorFilter(
                    getColorCompat(R.color.gray_shade_16),
                    PorterDuff.Mode.SRC_IN
                )

                mBinding.tabLayout.setTabTextColors(
                    getColorCompat(R.color.gray_shade_10),
                    getColorCompat(R.color.gray_shade_16)
                )
                mBinding.closeIcon.setColorFilter(
                    getColorCompat(R.color.red_shade_28),
                    PorterDuff.Mode.SRC_IN
                )
                (mBinding.subtitleText.background as GradientDrawable).setColor(getColorCompat(R.color.gray_shade_8))
            }
        }

        // The title text is white in every branch.
        mBinding.titleText.setTextColor(getColorCompat(R.color.white))
    }

    /**
     * Hides the root view of the bottom include.
     */
    override fun initToolbar() {
        mBinding.bottomInclude.getRoot().setVisibility(View.GONE)
    }

    /**
     * Runs only when bookingId is set. The dialog is closed when the MessageResponse2 reaches
     * onChanged.
     */
    override fun onContactsSelected(contactList: ArrayList<*>) {
        bookingId?.let { id ->
            // The sheet hands back the picked contacts it was given.
            @Suppress("UNCHECKED_CAST")
            mViewModel.shareBookingWithContacts(id.toString(), contactList as ArrayList<Contact>)?.observe(this, this)
            progressDialog =
                DialogUtils.showProgressDialog(activity, "Please wait...")
        }
    }

    override fun initListeners() {}

    /**
     * Selects a tab from a 1-based number string: "2" with 3 tabs selects item 1, and "5" with 3
     * tabs selects item 0. Strings that are empty, null, not digits or too large for an Int change
     * nothing, and neither does an empty adapter.
     */
    fun selectPageByNumber(pageNumber: String?) {
        var index: Int? = null
        if (StringUtils.isNotEmpty(pageNumber) && TextUtils.isDigitsOnly(pageNumber)) {
            try {
                index = pageNumber!!.toInt()
            } catch (_: NumberFormatException) {
            }
        }

        val count = mBinding.viewPager.adapter?.count ?: 0
        if (index != null && count > 0) {
            // A number equal to the count selects the last tab; only larger numbers fall back to
            // the first.
            if (index > count) {
                mBinding.viewPager.post {
                    mBinding.viewPager.setCurrentItem(0, false)
                }
            } else {
                // "0" passes the checks and asks for item -1, which ViewPager treats as 0.
                mBinding.viewPager.post {
                    mBinding.viewPager.setCurrentItem(index - 1, false)
                }
            }
        }
    }

    /**
     * Reloads the explore data and restyles the header when BaseFragment asks for a retry.
     */
    override fun retry() {
        loadHomeData()
        updateLocationHeaderStyle(false)
    }

    /**
     * Turns the fix into a "lat,lng" string for LocateTask, tagged with transactionTime so that
     * onLocationResponse accepts only this answer.
     */
    override fun onLocationFound(location: Location?) {
        AppExecutors.getExecutor().submit(LocateTask("${location!!.latitude},${location.longitude}", transactionTime))
    }

    /**
     * Sets the screen name and the status bar style. With no tabs loaded it starts loading and
     * clears the light status bar flag. With tabs and the plain header (no festive section, not a
     * card user, not prime) it sets the flag; otherwise it clears it.
     */
    override fun onViewRefresh() {
        setScreenName(getString(R.string.explore))
        showHtmlMessage("")
        setHasOptionsMenu(false)
        WebEngage.get().analytics().screenNavigated("Explore")
        val decorView = activity?.window?.decorView
        if (pagerAdapter == null || (pagerAdapter?.getFragments()?.size == 0)) {
            loadHomeData()
            decorView?.let { it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
        } else if (mViewModel.festiveModel == null && !SharedPref.isCardUser() && !SharedPref.isPrime()) {
            decorView?.let { it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
        } else {
            decorView?.let { it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
        }
    }

    /**
     * Handles results for request codes 1331 (picked contacts), 4321 (dismisses
     * currentBottomSheet), 9092 (city picker, reloads on RESULT_OK) and 263 (scanned Uri passed to
     * DeeplinkHandler with source "QR-Code").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1331 && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // Picked contacts open a CommonDialogBottomSheet of type 20 with this fragment as its
            // list listener; that sheet's onContactsSelected call starts the share.
            val contactList =
                data.getSerializableExtra("Selected Contacts") as ArrayList<*>?

            contactList?.let {
                val extras = Bundle()
                extras.putInt("type", 20)
                // An empty referralName or referralCode gives an empty message instead of the
                // filled template.
                if (StringUtils.isEmpty(referralName) || StringUtils.isEmpty(referralCode)) {
                    extras.putString("Message", "")
                } else {
                    extras.putString(
                        "Message",
                        referralCode!!.replace("<referral_code>", referralName!!, true)
                    )
                }
                extras.putSerializable("Selected Contacts", contactList)
                CommonDialogBottomSheet.newInstance(extras).apply {
                    setListListener(this@ExplorePagerFragment)
                    show(childFragmentManager, null)
                }
            }
            return
        }
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            currentBottomSheet?.dismiss()
        } else if (requestCode == 9092) {
            if (resultCode == Activity.RESULT_OK) {
                loadHomeData()
            }
        } else {
            if (requestCode == 263) {
                val baseActivity = activity
                if (baseActivity is BaseActivity) {
                    val scannedUri: Uri? = data?.data
                    if (scannedUri != null) {
                        val bundle = Bundle()
                        bundle.putString("source", "QR-Code")
                        bundle.putString("url", "ZenvoVio")
                        DeeplinkHandler(baseActivity).handleDeeplink(scannedUri,bundle)
                    }
                }
            }
        }
    }

    /**
     * Draws the promo and profile areas, binds the error and empty views, and attaches the page
     * listener that tracks pageIndex and refreshes each newly selected tab.
     */
    override fun initViewModel() {
        updateTopPromoIcon()
        updateProfileSection()
        bindErrorView(mBinding.bottomInclude.headerLayout)
        setEmptyParent(mBinding.headerInclude.container)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                pageIndex = position
                // The position indexes the adapter's fragment list, so that list must match the
                // pager's page order.
                currentFragment = pagerAdapter!!.getFragments()[position] as BaseFragment
                // Refresh and tracking need an added fragment and a non-empty page title; an
                // untitled tab is selected without either.
                if (currentFragment!!.isAdded && mBinding.viewPager.getAdapter() != null) {
                    if (StringUtils.isNotEmpty(
                            (mBinding.viewPager.adapter as ExploreTabsAdapter).getPageTitle(position)?.toString()
                        )
                    ) {
                        currentFragment!!.onViewRefresh()
                        trackTabSelected((mBinding.viewPager.adapter
                                as ExploreTabsAdapter).getPageTitle(position)!!.toString())
                    }
                }
            }
        })
    }

    /**
     * Routes clicks on the location row, the subtitle and the card icon through onHeaderClick,
     * then fills in the location text.
     */
    override fun initUi() {
        val listener = View.OnClickListener { v -> onHeaderClick(this, v) }
        mBinding.contentLayout.setOnClickListener(listener)
        mBinding.subtitleText.setOnClickListener(listener)
        mBinding.cardIcon.setOnClickListener(listener)
        updateLocationText()
    }

    /**
     * Registers on the Otto bus for the whole attachment, paired with the unregister in onDetach,
     * and creates the view model before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BusProvider.bus.register(this)
        mViewModel = ViewModelProvider(this).get(ExploreViewModel::class.java)
    }

    /**
     * Registers seven preference keys, each of which is unregistered in onDestroyView. It then
     * inflates the binding, starts the first load through onViewRefresh and styles the header
     * before returning the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The code is cleared before the listeners are registered, so this reset does not reach
        // onSharedPreferenceChanged.
        SharedPref.setRecentlyVisitedRestaurantCode("")
        SharedPref.registerListener("LOCATION_CODE", this)
        SharedPref.registerListener("pop_response", this)
        SharedPref.registerListener("home_bill_upload", this)
        SharedPref.registerListener("POINTS", this)
        SharedPref.registerListener("IS_PRIME", this)
        SharedPref.registerListener("IS_CARD_USER", this)
        SharedPref.registerListener("recently_visited_restaurant_code", this)
        mBinding = ExplorePagerFragmentBinding.inflate(inflater)
        mBinding.headerInclude.titleText.setText("")
        onViewRefresh()
        trackHomeLaunched()
        updateLocationHeaderStyle(false)
        return mBinding.getRoot()
    }

    /**
     * Handles every observed response. ExploreResponse sets up the header, tabs and bottom
     * navigation and then asks for bill upload bookings. HomeBookingResponse publishes bookings
     * and shows bottom sheets. MessageResponse2 reports the share result. The explore branch casts
     * the host to MainActivity.
     */
    override fun onChanged(t: Any) {
        if (t is ExploreResponse) {
            setLoadingVisible(false)
            val exploreResponse = t
            if (exploreResponse.isSuccess) {
                // Observing stops after the first success, so any later load must go through
                // loadHomeData again.
                homeExploreLiveData?.removeObserver(this)
                showContent()
                if (!exploreResponse.tabs.isNullOrEmpty()) {
                    pageIndex = 0

                    mViewModel.festiveModel = exploreResponse.festiveSection
                    // A response without a promo icon keeps the one already held by the view
                    // model.
                    if (exploreResponse.topPromoIcon != null) {
                        mViewModel.topPromoIcon = exploreResponse.topPromoIcon
                    }

                    // With a festive section, the pager is built first and the no-tabs layout is
                    // posted to run after it. The page number from MainActivity is not applied in
                    // this branch.
                    if (exploreResponse.festiveSection != null) {
                        mBinding.viewPager.post {
                            applyNoTabsLayout(this)
                        }
                        setupViewPager(exploreResponse)
                    } else {
                        // The tab strip's tag stores the tab count; applyNoTabsLayout and the
                        // single untitled tab case set it to 0.
                        mBinding.tabLayout.tag = exploreResponse.tabs?.size ?: 0
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(mBinding.footerLayout)
                        constraintSet.connect(
                            mBinding.viewPager.id,
                            ConstraintSet.TOP,
                            mBinding.backgroundView.id,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(mBinding.footerLayout)
                        updateTopPromoIcon()
                        updateLocationHeaderStyle(false)
                        // Two tabs share the width in fixed mode. A single titled tab, or three or
                        // more tabs, scroll from the start. A single untitled tab hides the strip.
                        when {
                            exploreResponse.tabs?.size == 2 -> {
                                mBinding.tabLayout.setVisibility(View.VISIBLE)
                                mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
                                mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
                            }

                            exploreResponse.tabs?.size == 1 -> {
                                if (StringUtils.isEmpty(exploreResponse.tabs!![0].title)) {
                                    mBinding.tabLayout.setVisibility(View.GONE)
                                    mBinding.tabLayout.tag = 0
                                } else {
                                    mBinding.tabLayout.setVisibility(View.VISIBLE)
                                    mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_START)
                                    mBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                                }
                            }

                            else -> {
                                mBinding.tabLayout.setVisibility(View.VISIBLE)
                                mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_START)
                                mBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                            }
                        }
                        setupViewPager(exploreResponse)
                        // MainActivity's exploreTabPosition is a 1-based tab number; see
                        // selectPageByNumber.
                        selectPageByNumber((activity as MainActivity?)?.exploreTabPosition)
                    }
                    onViewRefresh()
                }
                setupBottomTabs(exploreResponse)

                // Any queued request tagged "booking_floating" is cancelled before the bill upload
                // bookings are requested; their HomeBookingResponse comes back to this onChanged.
                if (SharedPref.isLoggedIn()) {
                    Network.getSingleThreadRequestQueue()
                        .cancelAll("booking_floating")
                    mViewModel.getBillUploadBookings()?.observe(this, this)
                }
            } else {
                // On failure the API error is shown, and the bottom navigation, chips and promo
                // group are hidden.
                exploreResponse.errorResponse?.let { showApiError(exploreResponse.errorType, it) }
                (activity as MainActivity).binding.bottomNavigation.setVisibility(View.GONE)
                (activity as MainActivity).binding.divider2.setVisibility(View.INVISIBLE)
                mBinding.chipGroup.setVisibility(View.GONE)
                mBinding.promoGroup.setVisibility(View.GONE)
            }
            (activity as MainActivity).hideLocationOverlay()
        } else {
            when (t) {
                is HomeBookingResponse -> {
                    val homeBookingResponse: HomeBookingResponse = t
                    if (homeBookingResponse.isSuccess) {
                        homeBookingResponse.homeBookingData?.let { processBookingResponse(it) }
                        if (homeBookingResponse.homeBookingData?.bottomSheets != null && homeBookingResponse.homeBookingData?.bottomSheets!!.size > 0) {
                            // Sheets are shown only while the shown flag is false. The flag is set
                            // after the loop, so the sheets of one booking response are shown and
                            // later responses skip theirs.
                            if (!SharedPref.getBottomSheetsShown()) {
                                for (bottomSheetData in homeBookingResponse.homeBookingData!!.bottomSheets!!) {
                                    trackBottomSheetShown(
                                        bottomSheetData.action,
                                        bottomSheetData.type
                                    )
                                    val sheetArgs = Bundle()
                                    sheetArgs.putSerializable("bottom_sheet_data", bottomSheetData)
                                    // only the generic sheet gets the cancel listener
                                    var isGenericSheet = false
                                    // Each known type picks a fixed sheet type number for
                                    // CommonDialogBottomSheet, and "bday_anni_update" also passes
                                    // transactionTime as its id. Unknown types use type 10.
                                    when {
                                        "referral".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 22)
                                        }
                                        "indusind_card".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 25)
                                        }
                                        "trends".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 11)
                                        }
                                        "bday_anni_update".equals(
                                            bottomSheetData.type,
                                            true
                                        ) -> {
                                            sheetArgs.putInt("type", 21)
                                            sheetArgs.putLong("id", transactionTime)
                                        }
                                        "prime_upgrade".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 29)
                                        }
                                        "upload_bill".equals(bottomSheetData.type, true) -> {
                                            // An empty booking_id ends onChanged here, so sheets
                                            // after it in the list are not processed and the shown
                                            // flag is not set.
                                            if (bottomSheetData.booking_id.isNullOrEmpty()) return
                                            // Upload bill sheets read the stored rows and go
                                            // through showBottomSheetIfNotUploaded instead of
                                            // CommonDialogBottomSheet; continue skips the shared
                                            // show code below.
                                            fetchAllDataFromDatabase { list ->
                                                showBottomSheetIfNotUploaded(
                                                    bottomSheetData,
                                                    this,
                                                    list as ArrayList<HomeBottomSheetsEntity>
                                                )
                                            }
                                            continue
                                        }
                                        "card_welcome".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 27)
                                        }
                                        "prime_purchase".equals(bottomSheetData.type, true) -> {
                                            sheetArgs.putInt("type", 31)
                                        }
                                        else -> {
                                            sheetArgs.putInt("type", 10)
                                            isGenericSheet = true
                                        }
                                    }
                                    currentBottomSheet = CommonDialogBottomSheet.newInstance(sheetArgs)
                                    // Cancelling the generic sheet opens a new generic sheet for
                                    // the data it hands back.
                                    if (isGenericSheet && currentBottomSheet != null) {
                                        currentBottomSheet!!
                                            .setBottomSheetListener(object :
                                                CommonDialogBottomSheet.CancelListener {
                                                override fun onCancelBookingSheet(
                                                    bottomSheetData: BottomSheetData
                                                ) {
                                                    val args = Bundle()
                                                    args.putSerializable(
                                                        "bottom_sheet_data",
                                                        bottomSheetData
                                                    )
                                                    args.putInt("type", 10)
                                                    CommonDialogBottomSheet.newInstance(args)
                                                        .show(
                                                            requireActivity().supportFragmentManager,
                                                            null
                                                        )
                                                }
                                            })
                                    }
                                    // Sheets with both freeze_time and frequency are rate limited
                                    // through scheduleBottomSheet and shown later on the main
                                    // thread; every other sheet is shown at once.
                                    if (bottomSheetData.config?.freeze_time != null && bottomSheetData.config?.frequency != null) scheduleBottomSheet(
                                        bottomSheetData.type,
                                        bottomSheetData
                                    ) else currentBottomSheet?.show(
                                        requireActivity().supportFragmentManager,
                                        null
                                    )
                                }
                                SharedPref.setBottomSheetsShown(true)
                            }
                        }
                    } else {
                        // A failed booking call still marks the call as returned and publishes
                        // empty results: the hub data pair with true, an empty booking list and no
                        // upcoming events.
                        mViewModel.isBookingApiFetched = true
                        mViewModel.hubRestaurantLiveData?.postValue(
                            Pair(
                                true,
                                mViewModel.nearByRestaurantHubData
                            )
                        )
                        mViewModel.setBookingLivedata(ArrayList(), "")

                        val mainActivity = (activity as? MainActivity)

                        mainActivity?.exploreViewModel?.let { exploreViewModel ->
                            exploreViewModel.upcomingEventLiveData?.setValue(arrayListOf())
                        }
                    }
                }

                is MessageResponse2 -> {
                    // Closes the progress dialog opened in onContactsSelected. The share message
                    // is shown first, then the error message, then a fixed text.
                    progressDialog?.dismiss()
                    val messageResponse = t
                    if (messageResponse.isSuccess && !StringUtils.isEmpty(
                            messageResponse.getMessage()
                        )
                    ) {
                        messageResponse.getMessage()?.apply {
                            MessageUtils.showInfo(mBinding.getRoot(), this, null, 0)
                        }
                    } else if (StringUtils.isEmpty(messageResponse.errorMessage)) {
                        MessageUtils.showError(
                            mBinding.getRoot(),
                            "An error occurred in sharing your booking", "Oops!"
                        )
                    } else {
                        MessageUtils.showError(
                            mBinding.getRoot(),
                            messageResponse.errorMessage, "Oops!"
                        )
                    }
                }
            }
        }
    }

    override fun getContentView(): View {
        return mBinding.viewPager
    }

    /**
     * Unregisters the same seven keys registered in onCreateView. The recently visited code is
     * cleared after unregistering, so that change is not delivered here. Booking observers tied to
     * the view are removed when a booking observer is set.
     */
    override fun onDestroyView() {
        SharedPref.unregisterListener("recently_visited_restaurant_code", this)
        SharedPref.unregisterListener("LOCATION_CODE", this)
        SharedPref.unregisterListener("pop_response", this)
        SharedPref.unregisterListener("home_bill_upload", this)
        SharedPref.unregisterListener("POINTS", this)
        SharedPref.unregisterListener("IS_PRIME", this)
        SharedPref.unregisterListener("IS_CARD_USER", this)
        SharedPref.setRecentlyVisitedRestaurantCode("")
        if (mViewModel.bookingObserver != null) {
            mViewModel.bookingLiveData?.removeObservers(viewLifecycleOwner)
        }
        super.onDestroyView()
    }

    override fun onError(errorMsg: String?) {}

    /**
     * Unregisters from the bus, pairing with the registration in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        BusProvider.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Starts a LocationFetcher only while awaitingLocationPermission is set and both the event and
     * the system report fine location as granted; the fetch reports back through onLocationFound.
     */
    @Subscribe
    fun onLocationPermisssionChanged(requestId: PermissionRestaurant) {
        if (awaitingLocationPermission) {
            if (requestId.isPermissionGranted() &&
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                AppLog.logInfo("from where", "11")
                AppExecutors.getExecutor().submit(LocationFetcher(activity, false, this))
            }
        }
    }

    /**
     * Takes the LocateTask answer that carries this fragment's transactionTime; answers to any
     * other request are ignored.
     */
    @Subscribe
    fun onLocationResponse(response: SuggestionResponse) {
        if (transactionTime!= response.requestTime)
            return
        if (response.isSuccess) {
            response.suggestion?.let {
                val trackingData: MutableMap<String, String?> = LinkedHashMap()
                trackingData["City Name"] = it.city_name
                trackingData["Area"] = it.name
                // When the lookup came from updateLocation, the suggestion becomes the saved city,
                // location, ids and coordinates, marked as not set manually.
                if (updateLocationPending) {
                    SharedPref.setCity(it.city_code, it.city_name)
                    SharedPref.setLocation(activity, it.code, it.name)
                    SharedPref.setCityId(it.city_id)
                    SharedPref.setRegion(it.region_id)
                    SharedPref.setArea(it.area_id)
                    SharedPref.setSubArea(it.subarea_id)
                    SharedPref.setGroupId(it.group_id)
                    SharedPref.setLocationLat(it.lat)
                    SharedPref.setLocationLng(it.lng)
                    SharedPref.setSelectedLocationLat(it.locationLat)
                    SharedPref.setSelectedLocationLng(it.locationLng)
                    SharedPref.setIsLocationUpdatedManually(false)
                    updateLocationPending = false
                }
                // While waiting on the permission flow, the header shows the suggestion's name
                // split at its first comma, as in updateLocationText.
                if (awaitingLocationPermission) {

                    val locationWord = it.name.substringBefore(",").trim()
                    val cityText = it.name.substringAfter(",").trim()
                    val contentPadding: Int
                    if (locationWord == cityText) {
                        mBinding.tabHeaderText.setVisibility(View.GONE)
                        contentPadding = DimensionUtils.dpToPx(8f, context)
                    } else {
                        mBinding.tabHeaderText.text = cityText
                        mBinding.tabHeaderText.setVisibility(View.VISIBLE)
                        contentPadding = 0
                    }

                    mBinding.contentLayout.setPadding(
                        mBinding.contentLayout.paddingLeft,
                        contentPadding,
                        mBinding.contentLayout.paddingRight,
                        contentPadding
                    )
                    mBinding.tabFooterText.text = locationWord
                    awaitingLocationPermission = false

                }
            }
        } else{
            // A failed lookup shows the error view with the response message.
            showErrorView(0,response.message)
        }
    }

    /**
     * Handles the "FloatingDialog" bus string. When MainActivity reports a distance beyond the
     * allowed value, it clears the denied flag and looks up the current location, which is saved
     * when the answer arrives. Without a location, a toast asks the user to update the location
     * manually.
     */
    @Subscribe
    fun updateLocation(locationChanged: String?) {
        if (locationChanged != null && "FloatingDialog".equals(locationChanged, true)
            && activity is MainActivity
        ) {
            if ((activity as MainActivity).distance > SharedPref.getAllowedLocation()
                && activity is MainActivity
            ) {
                val location = (activity as MainActivity).location
                SharedPref.setLocationDialogDenied(null)
                if (location != null) {
                    AppExecutors.getExecutor()
                        .submit(
                            LocateTask(
                                "${location.latitude},${location.longitude}", transactionTime
                            )
                        )
                    // Makes onLocationResponse save the next matching suggestion.
                    updateLocationPending = true
                } else {
                    MessageUtils.showToastWithDuration(
                        activity,
                        "Some error occurred please update your location manually.",
                        Toast.LENGTH_LONG
                    )
                }
                // The prompt is tracked with the old location name whether or not a location was
                // available.
                val locLiveDataTrack = HashMap<String, String?>()
                locLiveDataTrack["Old Location"] = SharedPref.getLocationName()
                locLiveDataTrack["Status"] = "Selected"
                TrackingUtils.Builder().setContext(activity)
                    .track(getString(R.string.event_update_location_prompt), locLiveDataTrack)
            }
        }
    }

    /**
     * A bus value of 10 requests the bill upload bookings and reloads the explore data; any other
     * value is ignored.
     */
    @Subscribe
    fun onLoggedIn(isLoggedIn: Int?) {
        if (isLoggedIn != null && isLoggedIn == 10) {
            mViewModel.getBillUploadBookings()?.observe(
                this,
                this
            )
            loadHomeData()
        }
    }

    /**
     * Reacts to the registered preference keys. Location changes reload the data and refresh the
     * text and banner. "pop_response" resets the bottom navigation layout listener. Bill uploads
     * refetch bookings and reload. Points refresh the promo icon. Prime or card changes restyle
     * the header. A non-empty recently visited code asks the first tab for recommendations.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if ("LOCATION_CODE".equals(key, true)) {
            // Reloads only when the code differs from the one recorded by the last loadHomeData,
            // ignoring case, or when none was recorded; the text and banner are refreshed either
            // way.
            if (locationCode != null) {
                if (!locationCode!!.equals(SharedPref.getLocationCode(), ignoreCase = true)) {
                    loadHomeData()
                }
            } else {
                loadHomeData()
            }

            updateLocationText()
            if (activity is MainActivity) (activity as MainActivity).binding.bottomNavigation.refreshBanner()
        } else if ("pop_response".equals(key, true)) {
            if (activity is MainActivity) (activity as MainActivity).binding.bottomNavigation.setupLayoutListener(
                activity as MainActivity
            )
        } else if (key == "home_bill_upload") {
            // Bookings are fetched only for logged-in users, but the explore data reloads in every
            // case.
            if (SharedPref.isLoggedIn()) mViewModel.getBillUploadBookings()?.observe(this, this)
            loadHomeData()
        } else if (key == "POINTS") {
            updateTopPromoIcon()
        } else if (key == "IS_PRIME" ||
            key == "IS_CARD_USER"
        ) {
            updateLocationHeaderStyle(true)
            updateTopPromoIcon()
        } else if (key == "recently_visited_restaurant_code") {
            val code = SharedPref.getRecentlyVisitedRestaurantCode()
            if (StringUtils.isNotEmpty(code)) {
                // The first tab is cast to ExploreFragment, and the recommendation LiveData is
                // observed by that fragment, which handles the result.
                if (pagerAdapter != null && pagerAdapter!!.count > 0) {
                    val currentFragment = pagerAdapter!!.getFragments()[0] as ExploreFragment
                    currentFragment.viewModel?.getRestaurantRecommendation(code!!)
                        ?.observe(currentFragment, currentFragment)
                }
            }
        }
    }
}
