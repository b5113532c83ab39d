package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.DialogInterface
import android.text.format.Time
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Observes both the deal fetch and the dialog request results, and handles clicks on its views.
 */
class DealsFragment : BaseFragment(), Observer<Any>, View.OnClickListener {

    private lateinit var mBinding: RestaurantDetailBinding3
    private var genericActivity: GenericActivity? = null
    private var dealsAdapter: DealInfoAdapter? = null
    private var restaurantData: RestaurantData? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    private val notifyAction: Int = 0
    private val dealList = ArrayList<NewDealInfo>()

    companion object {
        private fun updateBottomBarVisibility(
            fragment: DealsFragment,
            headerTop: Int,
            scrollY: Int
        ) {
            val amountHeight = fragment.restaurantDetailViewModel.getParamModel().getPageNumber()
            val toolHeight = fragment.genericActivity?.getAppBarLayout()?.measuredHeight ?: 0
            // The action row shows only once scrollY reaches amountHeight + toolHeight - headerTop
            // and the header icon is GONE. For example, 600 + 150 - 200 gives a threshold of 550.
            // The loading flag is set to match the row's visibility.
            if (amountHeight + toolHeight - headerTop <= scrollY && fragment.mBinding.includeHeader.icon.visibility == View.GONE) {
                fragment.restaurantDetailViewModel.getParamModel().setLoading(true)
                fragment.genericActivity?.getMainBinding()?.toolbarContent?.actionRow?.visibility =
                    View.VISIBLE
            } else {
                fragment.restaurantDetailViewModel.getParamModel().setLoading(false)
                fragment.genericActivity?.getMainBinding()?.toolbarContent?.actionRow?.visibility =
                    View.GONE
            }
        }

        private fun submitRequestFromDialog(
            fragment: DealsFragment,
            model: DateModel?,
            selectedPax: String,
            dialog: DialogInterface,
            clickedWhich: Int
        ) {
            // Positive sends a "request_callback" request and negative sends "raise_query". Any
            // other button sends nothing.
            when (clickedWhich) {
                DialogInterface.BUTTON_POSITIVE -> {
                    fragment.genericActivity?.getMainBinding()?.errorContainer?.visibility =
                        View.VISIBLE
                    // Date and time come from the dialog's model when it has a time, otherwise
                    // from the current selection. Results are observed on the view lifecycle, so
                    // they stop arriving once the view is destroyed.
                    fragment.restaurantDetailViewModel.getResDetailApi().submitRequest(
                        if (model?.time != null) {
                            fragment.formatDate(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedDate
                        },
                        fragment.restaurantData?.code,
                        "${selectedPax.replace("Guests", "").trim()}",
                        if (model?.time != null) {
                            fragment.formatTime(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedTime
                        },
                        "request_callback"
                    )?.observe(fragment.viewLifecycleOwner, fragment)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    fragment.genericActivity?.getMainBinding()?.errorContainer?.visibility =
                        View.VISIBLE
                    fragment.restaurantDetailViewModel.getResDetailApi().submitRequest(
                        if (model?.time != null) {
                            fragment.formatDate(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedDate
                        },
                        fragment.restaurantData?.code,
                        "${selectedPax.replace("Guests", "").trim()}",
                        if (model?.time != null) {
                            fragment.formatTime(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedTime
                        },
                        "raise_query"
                    )?.observe(fragment.viewLifecycleOwner, fragment)
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    private fun trackDealSelected() {
        val source =
            if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            restaurantDetailViewModel.getRestaurantDetailModel()?.getDealSelectedParams(source),
            getString(R.string.event_deal_selected),
            true
        )
    }

    private fun attachBottomMarginListener() {
        genericActivity?.getMainBinding()?.toolbarContent?.rightLayout
            ?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so the bottom margin is
                    // applied once. Later height changes of rightLayout do not update it.
                    genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.removeOnLayoutChangeListener(
                        this
                    )
                    val height =
                        genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.measuredHeight
                    // The cast assumes the scroll view's parent is a LinearLayout; any other
                    // parent throws ClassCastException.
                    if (height != null) {
                        (mBinding.scrollView.layoutParams as LinearLayout.LayoutParams).bottomMargin = height
                    }
                }
            })
    }

    private fun trackDealInfoClicked(info: NewDealInfo?) {
        if (restaurantData != null && info != null) {
            val params = HashMap<String, Any?>()
            params["Area"] = SharedPref.getLocationName()
            params["Deal Type"] =
                if (info.restaurant_offer?.layout_type == "prepaid") "Prepaid" else "Others"
            params["Source"] =
                if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                    getString(R.string.source_restaurant_details1)
                else getString(R.string.source_restaurant_details)
            params["City ID"] = SharedPref.getCityCode()
            params["Restaurant Name"] = restaurantData?.name
            params["Restaurant ID"] = restaurantData?.code
            params["Deal ID"] = "${info.id}"
            params["Deal Amount"] = info.restaurant_offer?.price
            params["Deal Name"] = info.restaurant_offer?.title
            TrackingUtils.Builder().setContext(activity).trackBasic(
                params, getString(R.string.event_deal_info_clicked)
            )
        }
    }

    private fun trackDateOrPaxSelected(date: Date?, pax: Int) {
        val params = HashMap<String, Any?>()
        params["Source"] =
            if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        params["Restaurant Name"] = restaurantData?.name
        params["Restaurant ID"] = restaurantData?.code

        // A non-null date reports a date event using the model's selected date, not the argument.
        // A null date reports a pax event with the given count instead.
        if (date != null) {
            params["Date"] = restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDate?.time
            // Day is the absolute day difference between now and the selected date.
            params["Day"] = "${
                restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDate?.let {
                    DateTextFormatter.absoluteDayDifference(
                        Time(),
                        Calendar.getInstance().timeInMillis,
                        it.timeInMillis
                    )
                }
            }"

            TrackingUtils.Builder().setContext(activity).trackBasic(
                params, getString(R.string.event_date_selected)
            )

        } else {
            params["Guest"] = pax
            TrackingUtils.Builder().setContext(activity).trackBasic(
                params,
                getString(R.string.event_pax_selected)
            )
        }
    }

    private fun hideDealViews() {
        mBinding.itemsRecycler.visibility = View.GONE
        mBinding.groupTwo.visibility = View.GONE
    }

    private fun trackMorePaxSelected(str: String?) {
        // No event is sent until restaurant data is available.
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Guest"] = str
        params["Status"] = "Done"
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Source"] =
            if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).trackBasic(
            params, getString(R.string.event_more_than_pax_selected)
        )
    }

    private fun trackFindOffersClicked(item: SlotModel?) {
        // Any exception, including a ParseException from parseSelectedDateTime, drops the whole
        // event silently.
        try {
            val params = HashMap<String, Any?>()
            params["Source"] =
                if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                    getString(R.string.source_restaurant_details1)
                else getString(R.string.source_restaurant_details)

            params["Restaurant Name"] = restaurantData?.name
            params["Restaurant ID"] = restaurantData?.code
            params["Rest ID"] = restaurantData?.id
            params["Slot Time"] = item?.text
            // With a slot selected, the date and slot time are combined into one Date. Otherwise
            // the bare selected date is sent.
            if (restaurantDetailViewModel.getParamModel().getSelectedSlot() != null)
                params["Date"] = parseSelectedDateTime()
            else
                params["Date"] = restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDate
            params["City ID"] = SharedPref.getCityCode()
            params["Location ID"] = SharedPref.getLocationId()
            params["Guest"] = restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.pax
            TrackingUtils.Builder().setContext(activity).trackBasic(
                params, getString(R.string.event_find_offers_clicked)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Clears the chosen deal. When showButton is false, the toolbar and slot view are switched
     * only if deal info still exists, and the bottom label and banner are always reset.
     */
    private fun resetDealSelection(showButton: Boolean) {
        restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDealNew = null
        setActionViewSelected(restaurantDetailViewModel.getParamModel().getDealInfo() != null)
        if (!showButton) {
            if (restaurantDetailViewModel.getParamModel().getDealInfo() != null) {
                genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility =
                    View.VISIBLE
                genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility =
                    View.GONE
                setSlotViewVisibility(true)
            }
            val currentDeal = restaurantDetailViewModel.getParamModel().getDealInfo()
            val action = if (currentDeal != null && currentDeal.restaurant_offer != null
                    && currentDeal.restaurant_offer?.blocker_view != null)
                currentDeal.restaurant_offer?.blocker_view?.action else null
            // The prime-dining URL is checked before the credit-card URL, so a URL containing both
            // gets "Be Prime to Book".
            setPayBillText(
                if (action != null && action.url?.contains("premium-prime-dining") == true)
                    "Be Prime to Book" else if (action != null &&
                    action.url?.contains("zenvovio-indusind-bank-credit-card") == true)
                    "Apply Now to Book" else "Select a deal to continue"
            )
            ResourcesCompat.getDrawable(
                resources, R.drawable.orange_gray_selector_8dp, null
            )?.let {
                // If the drawable cannot be loaded, the banner keeps its current background.
                setBannerBackground(it)
            }
        }
    }

    private fun trackNotifyOpted(status: String) {
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Source"] =
            if (restaurantDetailViewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        params["Notification"] = status
        params["Status"] = "Success"
        TrackingUtils.Builder().setContext(activity).trackBasic(
            params,
            getString(R.string.event_notify_opted)
        )
    }

    private fun loadDeals() {
        with(restaurantDetailViewModel.getParamModel()) {
            // Deal info is cleared before resetDealSelection runs. That call then finds no deal,
            // so it leaves the toolbar layouts alone and sets the label to "Select a deal to
            // continue".
            setDealInfo(null)
            resetDealSelection(false)
            setSlotViewVisibility(false)
            updateOfferVisibility(false, false, true)
            hideDealViews()
        }

        // A selected date that is already earlier than now is moved by updateSelectedDate first,
        // so fetchDeals sends the updated formattedDate.
        if (restaurantDetailViewModel.getRestaurantDetailModel() != null &&
            restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData != null &&
            restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDate != null &&
            restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.selectedDate!!.before(Calendar.getInstance())
        )
            restaurantDetailViewModel.getRestaurantDetailModel()?.updateSelectedDate()

        // The screen name is chosen in this order: an "other_deal" argument wins, then hosting by
        // BookingDetailActivity or MainActivity, then rdv_main. Results are observed with the
        // fragment itself as lifecycle owner.
        restaurantDetailViewModel.getResDetailApi().fetchDeals(
            restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedDate,
            restaurantData?.code,
            restaurantDetailViewModel.getRestaurantDetailModel()?.offerType,
            restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedTime,
            false,
            if (arguments?.containsKey("other_deal") == true)
                "rdv_deal_screen" else if (bookingDetailActivity != null || mainActivity != null)
                "modify_booking_slot_screen" else "rdv_main",
            restaurantDetailViewModel.getLocation()
        )
            ?.observe(this, this)
    }

    private fun updateDealsList() {
        // An empty list passes a fresh empty list with the flag false rather than the shared
        // dealList.
        if (dealList.isNotEmpty()) {
            setupDealsCarousel(true, dealList)
        } else {
            setupDealsCarousel(false, arrayListOf())
        }
    }

    private fun trackSelectionEvent(event: String, restId: String) {
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Selection Code"] = restId
        TrackingUtils.Builder().setContext(activity).trackBasic(params, event)
    }

    private fun parseSelectedDateTime(): Date? {
        val builder = StringBuilder()
            .append(restaurantDetailViewModel.getRestaurantDetailModel()?.selectedData?.formattedDate)
            .append(" ")
            .append(restaurantDetailViewModel.getParamModel().getSelectedSlot()?.value)
            .toString()

        // The combined text must read as formattedDate, a space, then the slot value, matching
        // yyyy-MM-dd HH:mm:ss. A null part becomes the text "null" and parsing throws
        // ParseException. Locale.US keeps the digit and field parsing fixed whatever the device
        // locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(builder)
    }
}
