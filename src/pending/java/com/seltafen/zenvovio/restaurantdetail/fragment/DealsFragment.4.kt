package com.seltafen.zenvovio.restaurantdetail.fragment

import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Observes slot and deal timing responses for one restaurant and drives the deals list, error
 * views and date fallback from them.
 */
class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    private lateinit var mBinding: RestaurantDetailBinding3
    private val codeOne = 1
    private val codeTwo = 2
    private val dealList = ArrayList<SlotInfoModel>()
    private var noSlotInfo: SlotInfoModel? = null
    private var errorMessage = ""
    private var currentCode = codeOne
    private var hasPendingDealsRefresh = false
    private var alertShown = false
    private var slotInfo: SlotInfoModel? = null
    private var dealClickListener: DealInfoAdapter.DealActionListener? = null
    private var restaurantData: RestaurantData? = null
    private var mainActivity: MainActivity? = null
    private var bookingDetailActivity: BookingDetailActivity? = null

    private var genericActivity: GenericActivity? = null

    private var isDealsRequested = false
    private var userPhone = ""
    private var hasPendingFlag = false

    /**
     * Handles the slot timing response: shows the error or the slots, binds banners and
     * walk-in offers, and looks for another date with slots when the selected one has none.
     */
    private fun handleSlotResponse(response: SlotTimingResponse) {
        if (response.isSuccess) {
            if (response.slotTiming?.additional_data?.alert_message != null) {
                // The alert row is added only when its text is non-empty and alertShown is false.
                if (!StringUtils.isEmpty(response.slotTiming?.additional_data?.alert_message?.text) && !alertShown) {
                    slotInfo = SlotInfoModel(
                        response.slotTiming?.additional_data?.alert_message?.image,
                        response.slotTiming?.additional_data?.alert_message?.text,
                        response.slotTiming?.additional_data?.alert_message?.description
                    )
                    dealList.add(slotInfo!!)
                }
            }

            // Banners are bound when the slot list is still empty on screen or slots came back
            if (((mBinding.reviewsRecycler.adapter?.itemCount ?: 0) == 0 && response.slotTiming?.slot_timings.isNullOrEmpty())
                || !response.slotTiming?.slot_timings.isNullOrEmpty()
            ) {
                // Inside the booking detail screen, banners are bound only when a main activity is
                // also present and booking slots are not shown. Elsewhere they are always bound.
                if (bookingDetailActivity != null) {
                    if (mainActivity != null && !response.isShowBookingSlots) {
                        bindSlotBanners(response.slotTiming?.additional_data?.top_banners)
                    }
                } else {
                    bindSlotBanners(response.slotTiming?.additional_data?.top_banners)
                }
            }

            // Offers are bound when slots came back, or when no slots came back and the offer
            // group is still hidden.
            if ((mBinding.groupThree.visibility == View.GONE && response.slotTiming?.slot_timings.isNullOrEmpty())
                || !response.slotTiming?.slot_timings.isNullOrEmpty()
            ) {
                if (response.walkInOffers != null && !response.isShowBookingSlots) {
                    bindOffers(response.walkInOffers!!)
                    getRestaurantDetailViewModel().restaurantDetailModel?.setWalkinInfoData(response.walkInOffers)
                }
            }

            updateOfferViews(false, false, true, true)

            if (response.slotTiming?.show_date_time_pax == true) {
                mBinding.group.visibility = View.VISIBLE
                mBinding.setShowDateTimePax(true)
                if (response.slotTiming?.slot_timings.isNullOrEmpty().not()) {
                    // Set once slots have been seen, so later empty responses take the
                    // pending-refresh branch instead of searching other dates.
                    hasPendingDealsRefresh = true
                    // A minimum above 2 overrides the chosen pax outright. For example, with min 4
                    // the pax becomes 4 whether it was 2 or 6. A minimum of 1 or 2 leaves it
                    // unchanged.
                    if (response.slotTiming?.pax_details?.min != null && response.slotTiming?.pax_details?.min!! > 2 && getRestaurantDetailViewModel().restaurantDetailModel
                            ?.getSelectedData() != null
                    ) {
                        getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.pax =
                            response.slotTiming?.pax_details?.min!!
                    }
                    getRestaurantDetailViewModel().paramModel.minGuests = response.slotTiming?.pax_details?.max
                    getRestaurantDetailViewModel().paramModel.maxGuests = response.slotTiming?.pax_details?.min
                    getRestaurantDetailViewModel().paramModel.bookingEnabled = response.slotTiming?.waitlist_allowed == true
                    // With no slot stored yet, the loop does not stop at the first match, so the
                    // last slot flagged is_selected becomes the selected slot.
                    if (getRestaurantDetailViewModel().paramModel.selectedSlot == null) {
                        var slotFound = false
                        response.slotTiming?.slot_timings?.forEach {
                            if (it.is_selected) {
                                getRestaurantDetailViewModel().paramModel.selectedSlot = it
                                slotFound = true
                            }
                        }
                        if (!slotFound) {
                            // This branch runs only when slot_timings is non-empty, so index 0
                            // exists. Flagging the slot itself keeps the list and
                            // paramModel.selectedSlot in agreement.
                            response.slotTiming?.slot_timings?.get(0)?.is_selected = true
                            getRestaurantDetailViewModel().paramModel.selectedSlot = response.slotTiming?.slot_timings?.get(0)
                        }
                        if (!response.isShowBookingSlots) {
                            updateGuestAndDateText()
                            onSlotSelected(getRestaurantDetailViewModel().paramModel.selectedSlot, true)
                        }
                    } else {
                        if (!response.isShowBookingSlots) {
                            onSlotSelected(getRestaurantDetailViewModel().paramModel.selectedSlot, true)
                        }
                    }
                    // Published after the selected slot is settled, so observers of slotsData see
                    // the chosen slot.
                    getRestaurantDetailViewModel().paramModel.slotsData.m(response)
                    getRestaurantDetailViewModel().restaurantDetailModel?.setSlotAvailable(true)
                } else {
                    // Here promoCode holds a date: the one selected before the search moved to
                    // another date, stored further down. If an empty response comes for that same
                    // date with nothing pending, the error is shown, the stored date is cleared
                    // and no further date is tried.
                    if (!hasPendingDealsRefresh && getRestaurantDetailViewModel().paramModel.promoCode == getRestaurantDetailViewModel().restaurantDetailModel
                            ?.getSelectedData()?.formattedDate
                    ) {
                        errorMessage =
                            response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond , try again"
                        currentCode = codeOne
                        showErrorResponse(
                            currentCode,
                            null,
                            response.slotTiming?.additional_data?.show_error?.heading ?: "Something went wrong",
                            errorMessage
                        )
                        updateOfferVisibility(false, true, false)
                        getRestaurantDetailViewModel().paramModel.promoCode = null
                        hasPendingDealsRefresh = true
                        return
                    }
                    // While a refresh is pending, no other date is searched. The error is shown
                    // only for a present but empty slot list. A null list is published without an
                    // error.
                    if (hasPendingDealsRefresh) {
                        getRestaurantDetailViewModel().paramModel.slotsData.m(response)
                        getRestaurantDetailViewModel().restaurantDetailModel?.setSlotAvailable(true)
                        if (response.slotTiming?.slot_timings?.isEmpty() == true) {
                            errorMessage =
                                response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond, try again"
                            currentCode = codeOne
                            showErrorResponse(
                                currentCode,
                                null,
                                response.slotTiming?.additional_data?.show_error?.heading ?: "Something went wrong",
                                errorMessage
                            )
                            updateOfferVisibility(false, true, false)
                            getRestaurantDetailViewModel().paramModel.promoCode = null
                            hasPendingDealsRefresh = true
                        }
                    } else {
                        // Locale.US keeps the digits in ASCII, so dates formatted and parsed here
                        // match the server's yyyy-MM-dd strings.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        val currentDate = sdf.format(Calendar.getInstance().getTime())
                        // The message reads "today" when the selected date is the current date,
                        // otherwise "on 2024-05-10" style with the raw formatted date.
                        val preferredDate = if (getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.formattedDate.equals(
                                currentDate
                            )
                        ) {
                            "today"
                        } else {
                            "on ${getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.formattedDate}"
                        }

                        // The no-slot row is added at most once per fragment. With hasPendingFlag
                        // it goes at index 1, which needs at least one entry already in dealList.
                        if (!isDealsRequested) {
                            val noSlotInfo = SlotInfoModel(
                                "",
                                String.format(
                                    getString(R.string.no_slot_available_today),
                                    preferredDate
                                ),
                                String.format(
                                    getString(R.string.no_slot_available_today),
                                    preferredDate
                                )
                            )
                            this.noSlotInfo = noSlotInfo
                            if (hasPendingFlag) {
                                dealList.add(1, noSlotInfo)
                            } else {
                                dealList.add(0, noSlotInfo)
                            }
                            isDealsRequested = true
                        }

                        var dateForDeals: String? = null
                        // Only the first date is stored, so repeated jumps between dates still
                        // compare against the date the user started from.
                        if (StringUtils.isEmpty(getRestaurantDetailViewModel().paramModel.promoCode)) {
                            getRestaurantDetailViewModel().paramModel.promoCode = getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.formattedDate
                        }
                        // First look for a later date with slots
                        if (response.inventoryList != null) {
                            // The first entry in list order with slots and a date strictly after
                            // the selected one wins. This is not necessarily the nearest later
                            // date. Entries with a null date never match.
                            outer@ for (inventory in response.inventoryList!!) {
                                if (inventory.has_slots) {
                                    if ((inventory.date?.let {
                                            sdf.parse(
                                                it
                                            )
                                        })?.after(getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.formattedDate?.let {
                                            sdf.parse(
                                                it
                                            )
                                        }) == true
                                    ) {
                                        dateForDeals = inventory.date
                                        // The selected date moves before the fetch, so the next
                                        // response is compared against the new date.
                                        getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.updateSelectedDate(dateForDeals)
                                        getRestaurantDetailViewModel().paramModel.cuisineData.observe(this, Observer {
                                            onInventoryDateLoaded(dateForDeals, it)
                                        })
                                        break@outer
                                    }
                                }
                            }
                        }
                        // Else an earlier date with slots, from today on
                        if (dateForDeals == null) {
                            if (response.inventoryList != null) {
                                inner@ for (inventory in response.inventoryList!!) {
                                    if (inventory.has_slots == true) {
                                        if (sdf.parse(inventory.date).compareTo(sdf.parse(currentDate)) >= 0) {
                                            if (sdf.parse(inventory.date)
                                                    .compareTo(getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.formattedDate?.let {
                                                        sdf.parse(
                                                            it
                                                        )
                                                    }
                                                ) < 0
                                            ) {
                                                dateForDeals = inventory.date
                                                getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()
                                                    ?.updateSelectedDate(dateForDeals)
                                                getRestaurantDetailViewModel().paramModel.cuisineData.observe(this, Observer {
                                                    onFallbackDateLoaded(dateForDeals, it)
                                                })
                                                break@inner
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The new request is observed by this fragment, so its response comes back
                        // into this method for the new date.
                        if (StringUtils.isNotEmpty(dateForDeals)) {
                            var isOtherDeal = false
                            if (arguments != null && arguments!!.containsKey("other_deal")) {
                                isOtherDeal = true
                            }
                            // The source tag depends on how the screen was opened. other_deal in
                            // the arguments takes precedence over the host activity.
                            val from =
                                if (isOtherDeal) {
                                    "rdv_deal_screen"
                                } else if (bookingDetailActivity == null && mainActivity == null) {
                                    "rdv_main"
                                } else {
                                    "modify_booking_slot_screen"
                                }
                            getRestaurantDetailViewModel().resDetailApi.fetchSlotTimings(
                                dateForDeals, restaurantData?.code,
                                getRestaurantDetailViewModel().restaurantDetailModel?.getOfferType(),
                                getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.getFormattedTime(),
                                false,
                                from, getRestaurantDetailViewModel().getLocation()
                            )?.observe(
                                this,
                                this
                            )
                        } else {
                            getRestaurantDetailViewModel().paramModel.slotsData.m(response)
                            getRestaurantDetailViewModel().restaurantDetailModel?.setSlotAvailable(true)
                            if (response.slotTiming?.slot_timings?.isEmpty() == true) {
                                errorMessage =
                                    response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond, try again"
                                // codeTwo marks the case where no other date had slots. The other
                                // empty-slot errors use codeOne.
                                currentCode = codeTwo
                                showErrorResponse(
                                    currentCode,
                                    null,
                                    response.slotTiming?.additional_data?.show_error?.heading ?: "Something went wrong",
                                    errorMessage
                                )
                                updateOfferVisibility(false, true, false)
                                getRestaurantDetailViewModel().paramModel.promoCode = null
                                hasPendingDealsRefresh = true
                            }
                        }
                    }
                }
            } else {
                // Without date, time and pax, deal timings are fetched instead of slot timings,
                // and the label margins are zeroed to fill the hidden group's space.
                mBinding.setShowDateTimePax(false)
                mBinding.group.visibility = View.GONE
                val layoutParam = mBinding.labelText.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.setMargins(0, 0, 0, 0)
                val selectedOn = getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.selectedDate
                // selectedDate is compared with the current instant, not just the day. Any earlier
                // date is moved by updateSelectedDate() before deals are fetched.
                val refreshDate = selectedOn?.before(Calendar.getInstance()) == true
                if (refreshDate) {
                    getRestaurantDetailViewModel().restaurantDetailModel?.updateSelectedDate()
                }
                setActionViewSelected(false)
                getRestaurantDetailViewModel().resDetailApi.fetchDealTimings(
                    getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.getFormattedDate(),
                    restaurantData?.code,
                    getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.pax.toString(),
                    getRestaurantDetailViewModel().restaurantDetailModel?.getOfferType(),
                    getRestaurantDetailViewModel().restaurantDetailModel?.getSelectedData()?.getFormattedTime()
                )?.observe(this, this)
            }
        } else {
            // The response is published even on failure, so slotsData observers also receive
            // errors.
            getRestaurantDetailViewModel().paramModel.slotsData.m(response)
            val hideErrorMessage = response.hideErrorMessage
            // Errors and the toast appear only when booking slots are not being shown.
            if (!response.isShowBookingSlots) {
                if (response.genericError != null) {
                    // With hideErrorMessage set, the date/time/pax row and the offers are hidden
                    // quietly instead of showing an error.
                    if (hideErrorMessage) {
                        mBinding.setShowDateTimePax(false)
                        updateOfferVisibility(false, false, false)
                    } else {
                        handleErrorResponse(response.genericError)
                    }
                } else {
                    errorMessage = "Oops, server didn't respond , try again"
                    currentCode = codeOne
                    showErrorResponse(
                        currentCode,
                        null,
                        "Something went wrong",
                        "Oops, server didn't respond , try again"
                    )
                    MessageUtils.showToastWithDuration(
                        activity,
                        response.message,
                        Toast.LENGTH_SHORT
                    )
                }
                if (!hideErrorMessage) {
                    updateOfferVisibility(false, true, false)
                }
            }
            // The coupon map is cleared only when a generic activity is attached and its toolbar's
            // left layout is visible. With no generic activity, this step is skipped.
            if (genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility == View.VISIBLE) {
                getRestaurantDetailViewModel().paramModel.couponMap.clear()
                updateItemCount()
            }
        }
    }
}
