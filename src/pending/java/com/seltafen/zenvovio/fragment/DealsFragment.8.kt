/*
 * Reacts to slot-timing responses for a restaurant's deals screen, fills the deal list and sends
 * tracking events. handleSlotResponse is the main path. On failure it shows an error state and may
 * clear the selected items. On success it updates the alert and top banners, then either picks a
 * booking slot or hides the slot picker and requests deals through getDeals. Slot state is shared
 * through the view model's param model, which holds the selected slot, the pax limits and the
 * selected items. The selected slot must be stored before selectSlot and updateBookingSummary run.
 * addDealView inflates one deal row into dealsContainer and defers its measuring until after
 * layout.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotTimingModel
import com.seltafen.zenvovio.response.DataResponse
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import com.renlato.databinding.ItemDealBinding
import com.renlato.databinding.ItemDealOfferBinding
import com.renlato.databinding.ItemDealPayeazyBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Implementing Observer<Any> lets the fragment pass itself as the observer of the LiveData that
 * getDeals returns.
 */
class DealsFragment : BaseFragment(), Observer<Any>, View.OnClickListener {
    private lateinit var mBinding: FragmentDealsBinding
    private lateinit var adapter: DealsAdapter
    private var bookingActivity: BookingDetailActivity? = null
    private var restaurant: RestaurantData? = null
    private var genericActivity: GenericActivity? = null
    /**
     * errorMessage and action are set together only on the server-error path, where action is
     * serverErrorType.
     */
    private var errorMessage: String? = null
    private var action: Int = 0

    private val serverErrorType: Int = 101
    private val RETRY_TYPE: Int = 101
    private val ACTION_TYPE_TWO: Int = 107
    private lateinit var clickListener: View.OnClickListener

    /**
     * Branches first on isSuccessful and then on isSilentRefresh: a silent refresh still updates
     * the view model but skips most UI changes.
     */
    private fun handleSlotResponse(response: DataResponse) {
        if (!response.isSuccessful()) {
            // This call runs even for silent refreshes, because only the UI steps below are gated
            // on isSilentRefresh.
            viewModel.getParamModel().getSlotResponseData().n(response)
            if (!response.isSilentRefresh()) {
                if (response.getGenericError() != null) {
                    // A soft error only hides the slot picker and clears the slot timing flags,
                    // with no error screen; the check further down then skips the second reset.
                    if (response.isSoftError()) {
                        mBinding.setShowSlots(false)
                        setSelectedSlotTimingState(false, false, false)
                    } else {
                        handleDealsResponse(response.getGenericError())
                    }
                } else {
                    // With no generic error, the fixed message and the 101 action go to
                    // showErrorState, while the toast shows the response's own error text.
                    errorMessage = "Oops, server didn't respond , try again"
                    action = serverErrorType
                    showErrorState(action, null, "Something went wrong", "Oops, server didn't respond , try again")
                    ToastMaker.showToast(activity, response.getErrorMessage(), 0)
                }

                // Hard errors and missing generic errors both end here with the second flag set to
                // true.
                if (!response.isSoftError()) {
                    setSelectedSlotTimingState(false, true, false)
                }
            }

            // The comparison is false when any link in the chain is null, so the selected items
            // are cleared only when the footer is actually visible, even on a silent refresh.
            if (genericActivity?.getActivityBinding()?.bookingFooter?.footerContainer?.visibility == View.VISIBLE) {
                viewModel.getParamModel().getSelectedItems().clear()
                updateItemCount()
            }
        } else {
            val dealsResponse: SlotTimingModel? = response.getData()
            // The alert banner is shown only when alert_message exists and its text is non-empty;
            // otherwise it is hidden.
            if (dealsResponse?.additional_data?.alert_message != null && !TextUtils.isEmpty(dealsResponse.additional_data?.alert_message?.text)
            ) {
                updateBanner(
                    true,
                    dealsResponse.additional_data?.alert_message?.image,
                    dealsResponse.additional_data?.alert_message?.text
                )
            } else {
                updateBanner(false, null, null)
            }

            // Banner binding
            if (bookingActivity == null) {
                setupDealBanners(dealsResponse?.additional_data?.top_banners)
            }

            // If show_date_time_pax is false or the data is null, the else branch hides the slots
            // and requests deals instead.
            if (dealsResponse != null && dealsResponse.show_date_time_pax) {
                mBinding.dateTimePaxContainer.visibility = View.VISIBLE
                mBinding.setShowSlots(true)

                if (!dealsResponse.slot_timings.isNullOrEmpty()) {

                    // Pax limits and the waitlist flag are stored before a slot is picked, and a
                    // null waitlist_allowed becomes false.
                    viewModel.getParamModel().setMaxPax(dealsResponse.pax_details?.max)
                    viewModel.getParamModel().setMinPax(dealsResponse.pax_details?.min)
                    viewModel.getParamModel().setWaitlistAllowed(dealsResponse.waitlist_allowed ?: false)

                    // An existing selection is kept, and a slot is picked only when none is
                    // stored.
                    if (viewModel.getParamModel().getSelectedSlot() == null) {
                        // forEach does not stop at the first match, so if slots A and B are both
                        // flagged is_selected, B ends up selected.
                        var isSelectedFound = false
                        response.getData()?.slot_timings?.forEach { slot ->
                            if (slot.is_selected) {
                                viewModel.getParamModel().setSelectedSlot(slot)
                                isSelectedFound = true
                            }
                        }
                        // If no slot is flagged, the first slot is marked and chosen. The list
                        // cannot be empty here because of the isNullOrEmpty check above.
                        if (!isSelectedFound) {
                            response.getData()?.slot_timings?.get(0)?.is_selected = true
                            viewModel.getParamModel().setSelectedSlot(response.getData()?.slot_timings?.get(0))
                        }
                        if (!response.isSilentRefresh()) {
                            updateBookingSummary()
                            selectSlot(viewModel.getParamModel().getSelectedSlot(), true)
                        }
                    } else {
                        if (!response.isSilentRefresh()) {
                            selectSlot(viewModel.getParamModel().getSelectedSlot(), true)
                        }
                    }

                    viewModel.getParamModel().getSlotResponseData().n(response)

                    // The slot is marked available only on this branch, where the slot list is
                    // non-empty.
                    viewModel.getRestaurantDetailModel()?.setSlotAvailable(true)
                } else {
                    viewModel.getParamModel().getSlotResponseData().n(response)

                    if (!response.isSilentRefresh()) {
                        // The show_error payload goes to handleDealsResponse only when it is
                        // present.
                        dealsResponse.additional_data?.show_error?.let {
                            handleDealsResponse(
                                it
                            )
                        }

                        setSelectedSlotTimingState(false, true, false)
                        mBinding.l()
                        // With no slots, the no-slot view replaces the booking footer.
                        val noResultsContainer = genericActivity?.getActivityBinding()?.bookingFooter?.noSlotView
                        noResultsContainer?.visibility = View.VISIBLE

                        genericActivity?.getActivityBinding()?.bookingFooter?.footerContainer?.visibility = View.GONE

                        updateViewVisibility(true)
                        // The Payeazy message and the book button appear only when the restaurant
                        // accepts eazypay, so the second argument is always true here.
                        if (viewModel.getRestaurantDetailModel()?.restaurant?.accepts_eazypay == true) {
                            showPayeazyMessage(
                                "Payeazy Deal",
                                viewModel.getRestaurantDetailModel()?.restaurant?.accepts_eazypay == true
                            )
                            updateBookButton(true)
                        }
                    }
                }
            } else {
                mBinding.setShowSlots(false)
                mBinding.dateTimePaxContainer.visibility = View.GONE
                // before() compares against the current instant, so a selected date earlier today
                // also triggers updateSelectedDate before its formattedDate is sent.
                if (viewModel.getRestaurantDetailModel()?.selectedData?.selectedDate?.before(Calendar.getInstance()) == true) {
                    viewModel.getRestaurantDetailModel()?.updateSelectedDate()
                }
                updateViewVisibility(false)
                // A null pax is sent as the text "null", because toString on a null Kotlin value
                // returns that. Passing this twice makes the fragment both the lifecycle owner and
                // the observer of the result.
                viewModel.getResDetailApi().getDeals(
                    viewModel.getRestaurantDetailModel()?.selectedData?.formattedDate,
                    restaurant?.code, viewModel.getRestaurantDetailModel()?.selectedData?.pax.toString(),
                    viewModel.getRestaurantDetailModel()?.offerType,
                    viewModel.getRestaurantDetailModel()?.selectedData?.formattedTime
                )?.observe(this, this)
            }
        }
    }

    private fun trackSlotClick() {
        // Any exception from building or logging the event is swallowed, so tracking never reaches
        // the caller.
        try {
            val map = HashMap<String, Any?>()
            // A null isOtherDealsListing counts as false and picks source_restaurant_details.
            map["Source"] =
                if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(
                    R.string.source_restaurant_details
                )
            map["Restaurant Name"] = restaurant?.name
            map["Restaurant ID"] = restaurant?.code
            map["Rest ID"] = restaurant?.id
            map["City ID"] = SharedPref.getCityId()
            map["Location ID"] = SharedPref.getLocationId()
            map["Meal Period"] = viewModel.getRestaurantDetailModel()?.selectedData?.formattedTime
            // Without a selected slot, both Current Slot and Meal Period fall back to the same
            // formattedTime.
            if (viewModel.getParamModel().getSelectedSlot() != null) {
                map["Date"] = parseSelectedDateTime()
                map["Current Slot"] = viewModel.getParamModel().getSelectedSlot()?.value
            } else {
                map["Date"] = viewModel.getRestaurantDetailModel()?.selectedData?.selectedDate
                map["Current Slot"] = viewModel.getRestaurantDetailModel()?.selectedData?.formattedTime
            }
            map["Login Status"] = SharedPref.getLoginStatus()

            TrackingUtils.Builder().setContext(activity)
                .logEvent(map, getString(R.string.event_slot_section_clicked))
        } catch (e: Exception) {
            // Tracking failures are ignored
        }
    }

    /**
     * The list must be non-empty and i must be a valid index into it. The layout is chosen from
     * element 0, but the row is bound to element i.
     */
    private fun addDealView(
        adapter: DealsAdapter,
        numBunches: Int,
        dealBunchList: ArrayList<NewDealInfo>,
        i: Int
    ) {
        // A null context means the fragment is detached, so nothing is inflated.
        if (context == null)
            return
        // Returns when the activity is destroyed or finishing; a context that is not an
        // Activity throws here.
        if ((context as Activity).isDestroyed || (context as Activity).isFinishing)
            return
        // The Ref.IntRef holder lets the posted callbacks read and change one shared height value.
        // For example, numBunches 3 starts it at 13.
        val totalHeight = Ref.IntRef()
        totalHeight.element = numBunches + 10
        // Clearing first leaves the container holding only the row inflated by this call, because
        // inflate with attach true adds it to dealsContainer.
        mBinding.dealsContainer.removeAllViews()

        // A Payeazy deal with a restaurant offer gets the offer layout, a Payeazy deal without one
        // gets the Payeazy layout, and any other deal gets the regular layout.
        if (dealBunchList[0].is_payeazy_deal && dealBunchList[0].restaurant_offer != null) {
            val binding = ItemDealOfferBinding.inflate(
                LayoutInflater.from(requireContext()),
                mBinding.dealsContainer, true
            )
            val dealBunchHolder = com.seltafen.zenvovio.adapter.DealOfferViewHolder(binding)
            dealBunchHolder.bind(dealBunchList[i])
            // Use post method to measure after layout
            binding.root.post {
                postMeasureDealBunch(
                    this,
                    totalHeight,
                    binding,
                    i, dealBunchList, numBunches, adapter
                )
            }

        } else if (dealBunchList[0].is_payeazy_deal) {
            val binding = ItemDealPayeazyBinding.inflate(
                LayoutInflater.from(requireContext()),
                mBinding.dealsContainer, true
            )
            val dealBunchHolder = com.seltafen.zenvovio.adapter.DealPayeazyViewHolder(binding)
            dealBunchHolder.bind(dealBunchList[i])
            // Use post method to measure after layout
            binding.root.post {
                postMeasureDealBunchSmall(
                    this,
                    totalHeight,
                    binding,
                    i, dealBunchList, numBunches, adapter
                )
            }
        } else {
            val binding = ItemDealBinding.inflate(
                LayoutInflater.from(requireContext()),
                mBinding.dealsContainer, true
            )

            val dealItemHolder = com.seltafen.zenvovio.adapter.DealItemViewHolder(binding)
            dealItemHolder.bind(dealBunchList[i])
            // Only the regular deal layout shows its footer.
            binding.footerView.visibility = View.VISIBLE
            // Use post method to measure after layout
            binding.root.post {
                postMeasureDeal(
                    this,
                    totalHeight
                    , binding, i, dealBunchList, numBunches, adapter
                )
            }

        }
    }

    private fun trackConciergeCall(type: String?) {
        // Without a restaurant no event is sent. Unlike trackSlotClick, this method has no
        // try/catch, so exceptions from tracking propagate.
        if (restaurant == null) {
            return
        }
        val map = HashMap<String, Any?>()
        map["Restaurant ID"] = restaurant?.code
        map["Name"] = restaurant?.name
        if (!TextUtils.isEmpty(type)) {
            map["Notification"] = type
        }
        // The Type value depends only on prime membership, and Notification is added only for a
        // non-empty type.
        map["Type"] = if (SharedPref.isPrimeMember()) "Prime Concierge" else "Concierge"
        map["Source"] =
            if (viewModel.getRestaurantDetailModel() != null && viewModel.getRestaurantDetailModel()?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(
                R.string.source_restaurant_details
            )
        // This event goes through trackEvent with the event name first, while trackSlotClick uses
        // logEvent with the map first.
        TrackingUtils.Builder().setContext(activity)
            .trackEvent(getString(R.string.event_call_btn_clicked), map)
    }
}
