package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.UserDetailFragment
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.SelectDataPaxSheet
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.util.Calendar

/**
 * Deals screen whose layout and requests depend on the host activity. Clicks come from the
 * binding, and slot results arrive through the Observer side.
 */
class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {
    private lateinit var binding: RestaurantDetailBinding3
    private var genericActivity: GenericActivity? = null
    private var restaurantData: RestaurantData? = null
    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhone: String? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    private val codeOne = 1
    private val callAction = 2
    private val notifyAction = 3
    private val bookingAction = 5
    private val dealAction = 6
    private val dealList: ArrayList<SlotInfoModel> = arrayListOf()
    /**
     * Holds one of the action codes above and picks what the shared action button does. The
     * initial -1 matches none, so a click before it is set does nothing.
     */
    private var currentCode = -1
    private var errorMessage: String? = null
    private var hasPendingFlag: Boolean = false

    override fun onClick(view: View) {
        when (view.id) {
            // Both views share one handler, and only currentCode decides the outcome.
            R.id.actionBtn, R.id.errorActionTV -> {
                if (currentCode == callAction) {
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", SharedPref.getConciergeCall(), null))
                    startActivity(intent)
                    trackConciergeCall(errorMessage)
                } else if (currentCode == notifyAction) {
                    restaurantDetailViewModel.resDetailApi.notifyRestaurant()
                    // The dialog opens right after the notify request is issued, without waiting
                    // for its result. It falls back to a fixed heading when there is no error
                    // response.
                    DialogUtils.showDialog(
                        activity,
                        if (restaurantDetailViewModel.repository.errorResponse != null) restaurantDetailViewModel.repository.errorResponse?.heading else "Something went wrong",
                        String.format(getString(R.string.notify_restaurant_error_text), restaurantData?.name)
                    )
                } else if (currentCode == codeOne) {
                    loadDeals()
                } else if (currentCode == bookingAction) {
                    // Without an error response carrying a non-empty actionUrl, this click does
                    // nothing.
                    if (restaurantDetailViewModel.repository.errorResponse != null && StringUtils.isNotEmpty(
                            restaurantDetailViewModel.repository.errorResponse?.actionUrl
                        )
                    ) {
                        openDeepLink(restaurantDetailViewModel.repository.errorResponse?.actionUrl, Bundle())
                    }
                } else if (currentCode == dealAction) {
                    if (restaurantDetailViewModel.repository.errorResponse != null && restaurantDetailViewModel.repository
                            .errorResponse?.otherDealModel != null
                    ) {
                        // Destructuring is by position. Reordering the properties of the
                        // other-deal model silently changes which values land in icon, title,
                        // bookablePeriod, freezeTime, code and allowedPax.
                        val (icon, title, _, bookablePeriod, freezeTime, code,
                            _, _, allowedPax) = restaurantDetailViewModel.repository.errorResponse?.otherDealModel!!

                        val bundle = Bundle()
                        bundle.putBundle("bundle", restaurantDetailViewModel.restaurantDetailModel?.bundle)
                        bundle.putSerializable("restaurant", restaurantData)
                        bundle.putString("deal_code", code)
                        bundle.putString("deals_icon", icon)
                        bundle.putString("deals_title", title)
                        bundle.putString("deals_freeze_time", freezeTime)
                        bundle.putInt("deals_bookable_period", bookablePeriod)
                        bundle.putSerializable("allowed_pax", allowedPax)
                        bundle.putSerializable(
                            "calendar",
                            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate
                        )
                        // "Pax" is added only when a selection exists, so the receiving fragment
                        // may not find it.
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            bundle.putInt("Pax", it.pax)
                        }
                        openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
                    }
                }
            }

            R.id.titleDTP -> {

                // Opened from a modify-booking flow, tapping the title does nothing.
                if (arguments != null && arguments?.containsKey("FROM MODIFY BOOKING") == true) {

                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("OVERRIDE_BACK", true)
                    bundle.putString("fragment", UserDetailFragment::class.java.name)
                    bundle.putString("user_phone", SharedPref.getPhone())
                    bundle.putString("user_name", userName)
                    bundle.putString("user_email", userEmail)
                    bundle.putString("user_phone", userPhone)

                    (activity as BaseActivity).startActivityForResultWithAnimation(
                        bundle,
                        AccountActivity::class.java,
                        58
                    )
                }
            }
            R.id.datePaxBgView -> {
                // The view is disabled for 1500 ms so a double tap cannot stack several sheets.
                view.isEnabled = false
                // Re-enable the view after a short delay to block repeated taps
                view.postDelayed({
                    enableView(view)
                }, 1500)
                val selectDataPaxSheet = SelectDataPaxSheet.newInstance(null)
                selectDataPaxSheet.show(childFragmentManager, null)
                selectDataPaxSheet.setSelectionListener(object : SelectDataPaxSheet.SelectionListener {
                    override fun onDateSelected(data: DateModel) {
                        // Set when a date is chosen and cleared again once a slot is confirmed.
                        setLocationAlertPending(true)
                        val calendar = Calendar.getInstance()
                        calendar.time = data.time
                        var selectedCalendar = restaurantDetailViewModel.restaurantDetailModel
                            ?.calculateValidMealPeriod(calendar)
                        // If the computed meal period has already passed, a fresh date from the
                        // model replaces it.
                        if (selectedCalendar != null && selectedCalendar.before(Calendar.getInstance()))
                            selectedCalendar = restaurantDetailViewModel.restaurantDetailModel?.updateSelectedDate2()
                        if (selectedCalendar != null) {
                            // Screen the slot request comes from
                            val api = if (arguments != null && arguments!!.containsKey("other_deal"))
                                "rdv_deal_screen"
                            else if (getBookingDetailActivity() == null && getMainActivity() == null)
                                "rdv_main"
                            else
                                "modify_booking_slot_screen"

                            restaurantDetailViewModel.resDetailApi
                                .getSlotTimings(
                                    formatDate(selectedCalendar!!.time),
                                    getRestaurantData()?.code,
                                    restaurantDetailViewModel.restaurantDetailModel?.offerType,
                                    formatTime(selectedCalendar.time),
                                    true,
                                    api,
                                    restaurantDetailViewModel.location
                                )?.observe(this@DealsFragment, this@DealsFragment)
                        }
                        // Runs even when no slot request was sent above.
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            onDateChanged(
                                data.time,
                                it.pax
                            )
                        }
                    }

                    override fun onLoadingStarted() {
                        refreshDealsOnBehalf()
                        val selectedData = restaurantDetailViewModel.restaurantDetailModel?.selectedData
                        if (selectedData?.selectedDate != null) {
                            // A selected date already in the past is refreshed before deals
                            // reload.
                            if (selectedData.selectedDate!!.before(Calendar.getInstance())) {
                                restaurantDetailViewModel.restaurantDetailModel?.updateSelectedDate()
                            }
                        }
                        loadDealsOnBehalf()
                    }

                    override fun onMorePaxRequested(pax: String, data: DateModel?) {
                        showPaxPicker(pax, data)
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            onDateChanged(
                                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time,
                                it.pax
                            )
                        }
                    }

                    override fun onSlotConfirmed(
                        model: SlotModel?,
                        change: Boolean,
                        data: DateModel?,
                        slotTimingsResponse: SlotTimingResponse
                    ) {
                        // Earlier alert cards are removed first, so the list holds at most one
                        // card from the previous response.
                        if (slotInfoModel != null) {
                            getDealsList().remove(slotInfoModel)
                            slotInfoModel = null
                            refreshDealsList()
                        }

                        setLocationAlertPending(false)
                        if (slotInfo != null && getDealsList().contains(slotInfo)) {
                            getDealsList().remove(slotInfo)
                            slotInfo = null
                            refreshDealsList()
                        }
                        // A card is added only when the alert has non-empty text. A missing alert
                        // leaves the list without one.
                        if (slotTimingsResponse.slotTiming?.additional_data?.alert_message != null) {
                            if (!StringUtils.isEmpty(slotTimingsResponse.slotTiming?.additional_data?.alert_message?.text)) {
                                slotInfo = SlotInfoModel(
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.image,
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.text,
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.description
                                )
                                getDealsList().add(slotInfo!!)
                            }
                        }
                        updateFlags(
                            showSlotInfo = false,
                            isError = false,
                            isData = true,
                            isExpandedMode = true
                        )
                        forwardSlot(model, change)
                        if (getBookingDetailActivity() == null || getMainActivity() == null) {
                            onDealsListLoaded(slotTimingsResponse.slotTiming?.additional_data?.top_banners)
                        }
                        if (slotTimingsResponse.walkInOffers != null) {
                            onWalkInOffers(slotTimingsResponse.walkInOffers!!)
                        }
                        resetDealsState()
                        onSlotSelected(model)
                    }
                })
                trackSlotSectionClicked()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // At most one of the three host fields is set, and the later branches read which one is
        // non-null.
        if (activity is GenericActivity)
            genericActivity = activity as GenericActivity
        else if (activity is BookingDetailActivity) {
            bookingDetailActivity = activity as BookingDetailActivity?
        }else if (activity is MainActivity) {
            mainActivity = activity as MainActivity?
        }

        // Arguments and the pending-flag observer are wired only outside BookingDetailActivity and
        // MainActivity.
        if (bookingDetailActivity == null && mainActivity == null) {
            restaurantDetailViewModel.initArguments(arguments)


            restaurantDetailViewModel.repository.pendingFlag.observe(this, { open ->
                onPendingFlagChanged(open)
            })

            // With no detail model, restaurantData stays null, so later uses like
            // restaurantData?.name yield null.
            if (restaurantDetailViewModel.restaurantDetailModel == null)
                return
            restaurantData = restaurantDetailViewModel.restaurantDetailModel?.restaurant
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.deals_fragment, container, false
        )
        binding.setClickListener(this)


        // Toolbar rows are hidden only when this fragment sits directly in GenericActivity. Nested
        // inside another fragment, the toolbar is left alone.
        if (parentFragment == null && activity is GenericActivity) {
            genericActivity?.mainBinding?.toolbarContent?.actionRow?.visibility = View.GONE
            genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.GONE
            // The 100dp bottom padding keeps the last items clear of the bottom area. Directly in
            // GenericActivity the top padding is 15dp, and in the other hosts it is 0.
            binding.bottomLayout.setPadding(0, AppUtils.dpToPx(15, requireContext()), 0, AppUtils.dpToPx(100, requireContext()))
        } else if (bookingDetailActivity != null || mainActivity != null) {
            binding.bottomLayout.setPadding(0, AppUtils.dpToPx(0, requireContext()), 0, AppUtils.dpToPx(100, requireContext()))
        }

        // Repository data is cleared each time the view is created, so a recreated view does not
        // show stale data.
        restaurantDetailViewModel.repository.updateData(null)


        return binding.root
    }



}
