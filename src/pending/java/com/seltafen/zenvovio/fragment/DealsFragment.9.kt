/*
 * Shows a restaurant's deals screen and reports what the user does there: it lays out deal cards
 * and a horizontal banner strip, tracks toggle and selection state, and submits a booking. The
 * selected date, slot, party size and deal all come from the restaurant detail model held by the
 * activity-scoped view model, so the tracking and booking methods read that shared state rather
 * than their own fields. Booking submission observes the repository's LiveData with the fragment
 * itself as observer. Each tracking method builds a map of event properties and sends it through
 * TrackingUtils, picking its Source label from whether the model is an other-deals listing.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BannerAdapter
import com.seltafen.zenvovio.adapter.DealsAdapter
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DealBinding
import com.renlato.databinding.DealBunchBinding
import com.renlato.databinding.DealBunchSmallBinding
import com.renlato.databinding.FragmentDealsBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Implements Observer<Any> so that it can be passed directly as the observer of the booking
 * LiveData in submitBooking.
 */
class DealsFragment : BaseFragment(), Observer<Any>, View.OnClickListener {
    private lateinit var mBinding: FragmentDealsBinding

    /**
     * While this is null, the deal-info, pax, opt-in, continue and selection-code trackers return
     * without sending anything.
     */
    private var restaurant: RestaurantData? = null

    /**
     * Makes the complimentary and discounted buttons act like radio buttons within btnGroup.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.complimentary_btn,
            R.id.discounted_btn -> {
                // Tapping the already selected button changes nothing, so the loop is skipped.
                if (it.isSelected) return@OnClickListener

                // Each child is selected only if it is the tapped view: with complimentary
                // selected, tapping discounted selects discounted and clears complimentary.
                mBinding.btnGroup.children.forEach { view -> view.isSelected = view == it }
            }
        }
    }

    /**
     * Scoped to the activity, so this fragment sees the same selection and restaurant model as the
     * other screens of that activity.
     */
    private val viewModel: NewRestaurantDetailViewModel by activityViewModels()
    private var selectedIndex: Int? = -1

    /**
     * When set, isSelectionValid reads the host's footer instead of this fragment's own continue
     * button.
     */
    private var genericActivity: GenericActivity? = null

    // Runs once the bunch item is laid out; skipped while the hosting activity is going away
    private fun onDealBunchMeasured(
        totalHeight: Ref.IntRef,
        itemBinding: DealBunchBinding,
        position: Int,
        dealBunchList: ArrayList<*>,
        itemCount: Int,
        adapter: DealsAdapter
    ) {
        // The context is cast to Activity only after the null check, so a detached fragment skips
        // the update.
        if (context != null && !(context as Activity).isDestroyed && !(context as Activity).isFinishing) {
            // totalHeight is one IntRef shared across the measure callbacks, so it keeps the
            // tallest card seen so far: measured heights 300, 420, 380 leave 300, 420, 420.
            totalHeight.element = Math.max(totalHeight.element, itemBinding.dealLayout.measuredHeight)
            applyDealBunchHeight(position, dealBunchList, totalHeight.element, itemCount, adapter)
        }
    }

    /**
     * Same running-maximum step as onDealBunchMeasured, for the small bunch layout.
     */
    private fun onDealBunchSmallMeasured(
        totalHeight: Ref.IntRef,
        itemBinding: DealBunchSmallBinding,
        position: Int,
        dealBunchList: ArrayList<*>,
        itemCount: Int,
        adapter: DealsAdapter
    ) {
        if (context != null && !(context as Activity).isDestroyed && !(context as Activity).isFinishing) {
            totalHeight.element = Math.max(totalHeight.element, itemBinding.dealLayout.measuredHeight)
            applyDealBunchHeight(position, dealBunchList, totalHeight.element, itemCount, adapter)
        }
    }

    /**
     * Same running-maximum step, for a single deal card.
     */
    private fun onDealMeasured(
        totalHeight: Ref.IntRef,
        itemBinding: DealBinding,
        position: Int,
        dealBunchList: ArrayList<*>,
        itemCount: Int,
        adapter: DealsAdapter
    ) {
        if (context != null && !(context as Activity).isDestroyed && !(context as Activity).isFinishing) {
            totalHeight.element = Math.max(totalHeight.element, itemBinding.dealLayout.measuredHeight)
            applyDealBunchHeight(position, dealBunchList, totalHeight.element, itemCount, adapter)
        }
    }

    private fun trackSlotClicked() {
        // getString needs the fragment to be attached, so an unadded fragment returns before
        // building the event.
        if (viewModel == null || !isAdded)
            return
        TrackingUtils.Builder().setContext(activity).trackEvent(viewModel.getRestaurantDetailModel()?.getSlotClickedParams(
            getString(
                if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
        ), getString(R.string.event_slot_clicked))
    }


    private fun trackContinueClicked() {
        // Without a selected deal or a restaurant, no continue event is sent.
        if (viewModel.getRestaurantDetailModel()?.getSelectedData() == null || restaurant == null)
            return
        TrackingUtils.Builder().setContext(activity).trackEvent(viewModel.getRestaurantDetailModel()?.getContinueButtonEventParams(
            getString(if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
        ), getString(R.string.event_restaurant_continue))
    }

    private fun trackDealSelected() {
        // The Source value depends on whether the model is an other-deals listing, as in every
        // tracker here.
        val source = getString(
            if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
        TrackingUtils.Builder().setContext(activity).trackEvent(
            viewModel.getRestaurantDetailModel()?.getDealSelectedParams(source),
            getString(R.string.event_deal_selected))
    }

    private fun trackDealInfoClicked(dealInfo: NewDealInfo?) {
        if (null == restaurant || null == dealInfo) {
            return
        }
        val map = HashMap<String, Any?>()
        map["Area"] = SharedPref.getArea()
        // Only the exact layout type "prepaid" is reported as "Prepaid"; any other value,
        // including null, becomes "Others".
        map["Deal Type"] =
            if (dealInfo.getRestaurant_offer()?.getLayout_type() == "prepaid") "Prepaid" else "Others"
        map["Source"] =
            if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) getString(R.string.source_restaurant_details1) else getString(
                R.string.source_restaurant_details)
        map["City ID"] = SharedPref.getCityId()
        map["Restaurant Name"] = restaurant?.getName()
        map["Restaurant ID"] = restaurant?.getCode()
        map["Deal ID"] = dealInfo.getId().toString()
        map["Deal Amount"] = dealInfo.getRestaurant_offer()?.getPrice()
        map["Deal Name"] = dealInfo.getRestaurant_offer()?.getTitle()

        TrackingUtils.Builder().setContext(activity).trackEvent(map, getString(R.string.event_deal_info_clicked))
    }

    private fun setupDealBanners(slotBannerList: ArrayList<SlotBannerModel>?) {
        // A null or empty list hides the banner strip and leaves the RecyclerView untouched.
        if (slotBannerList.isNullOrEmpty()) {
            mBinding.rvBanners.visibility = View.GONE
            return
        }
        mBinding.rvBanners.visibility = View.VISIBLE
        // Turned off so that the horizontal strip does not join the parent's nested scrolling.
        mBinding.rvBanners.setNestedScrollingEnabled(false)
        // The 4 dp and 12 dp values are converted to pixels for the device density before being
        // passed to the decoration.
        val spacing: Int = Dimension.dipToPx(4f, context)
        val spacing2: Int = Dimension.dipToPx(12f, context)
        val adapter = BannerAdapter(slotBannerList, object : BannerAdapter.BannerListener {
            override fun onBannerClicked(banner: SlotBannerModel) {
                showSlotBanner(banner)
            }
        })
        // Removes the decoration left by an earlier call, so repeated setup does not stack
        // spacing.
        if (mBinding.rvBanners.getItemDecorationCount() > 0) {
            mBinding.rvBanners.removeItemDecorationAt(0)
        }
        mBinding.rvBanners.addItemDecoration(SpacingItemDecoration(spacing, 0, true, true, spacing2, spacing2))
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, for
        // example from a snap helper attached on an earlier call, so it is cleared first.
        mBinding.rvBanners.setOnFlingListener(null)
        mBinding.rvBanners.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        // PagerSnapHelper makes a fling settle on one banner at a time.
        val horiSnapHelper: SnapHelper = PagerSnapHelper()

        horiSnapHelper.attachToRecyclerView(mBinding.rvBanners)

        mBinding.rvBanners.setAdapter(adapter)
    }

    private fun trackPaxSelected(pax: String?) {
        if (null == restaurant) {
            return
        }
        val map = HashMap<String, Any?>()
        map["Guest"] = pax
        map["Status"] = "Done"
        map["Restaurant ID"] = restaurant?.getCode()
        map["Restaurant Name"] = restaurant?.getName()
        map["Source"] =
            if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) getString(R.string.source_restaurant_details1) else getString(
                R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).trackEvent(map, getString(R.string.event_more_than_pax_selected))
    }

    /**
     * With a host footer whose more-pax layout is visible, validity means at least one option is
     * selected. Otherwise it follows the footer continue button's selected state, and without a
     * GenericActivity it follows this fragment's own continue button.
     */
    private fun isSelectionValid(): Boolean {

        if (genericActivity != null) {

            if (genericActivity?.getBinding()?.dealsFooter?.morePaxLayout?.visibility == View.VISIBLE) {
                return !viewModel.getSelectionState().getSelectedOptions().isEmpty()
            } else if (genericActivity?.getBinding()?.dealsFooter?.btnContinue?.isSelected() == true) {
                return true
            }
            return false
        } else {
            return mBinding.btnContinue.isSelected
        }

    }

    private fun trackNotificationOptIn(isChecked: String?) {
        if (null == restaurant) {
            return
        }
        val map = HashMap<String, Any?>()
        map["Restaurant ID"] = restaurant?.getCode()
        map["Restaurant Name"] = restaurant?.getName()
        map["Source"] = if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) getString(R.string.source_restaurant_details1) else getString(
            R.string.source_restaurant_details)
        map["Notification"] = isChecked
        map["Status"] = "Success"

        TrackingUtils.Builder().setContext(activity).trackEvent(map, getString(R.string.event_notify_opted))
    }

    /**
     * The progress bar is shown before the request starts; hiding it is left to whatever handles
     * the observed result.
     */
    private fun submitBooking() {
        mBinding.progressBar.setVisibility(View.VISIBLE)
        var bookingInfo = BookingInfo()

        // The fixed US locale keeps the digits ASCII whatever the device locale is: a four-digit
        // year, then a two-digit month and day, separated by dashes.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = viewModel.getRestaurantDetailModel()?.getSelectedData()?.selectedDate
        bookingInfo.bookingDate =
            if (calendar != null) format.format(calendar.time) else null

        bookingInfo.bookingTime = viewModel.getRestaurantDetailModel()?.getSelectedData()?.selectedSlot
        bookingInfo.pax = "" + viewModel.getRestaurantDetailModel()?.getSelectedData()?.pax
        val dealId = "" + viewModel.getRestaurantDetailModel()?.getSelectedData()?.selectedDealNew?.getId()
        // requireArguments throws if the fragment has no arguments; a missing key falls back to an
        // empty string.
        val bookingId = requireArguments().getString("Booking ID") ?: ""

        val observers: LiveData<*>? =
            viewModel.getBookingRepository().submitBooking(bookingInfo, dealId, bookingId)
        // Observing with this fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        if (observers != null) observers.observe(this, this)
    }

    /**
     * The event name comes from the caller, unlike the other trackers, which take theirs from
     * string resources.
     */
    private fun trackEventWithCode(eventName: String?, selectionCode: String?) {
        if (null == restaurant) {
            return
        }
        val map = HashMap<String, Any?>()
        map["Restaurant ID"] = restaurant?.getCode()
        map["Restaurant Name"] = restaurant?.getName()
        map["Selection Code"] = selectionCode
        TrackingUtils.Builder().setContext(activity).trackEvent(map, eventName)
    }

    private fun trackOfferChanged(dealInfo: NewDealInfo?) {
        try {
            val map = HashMap<String, Any?>()
            map.apply {
                this["Source"] = if (viewModel.getRestaurantDetailModel()?.isOtherDealsListing() == true) getString(
                    R.string.source_restaurant_details1) else getString(R.string.source_restaurant_details)
                this["Restaurant Name"] = restaurant?.getName()
                this["Restaurant ID"] = restaurant?.getCode()
                this["Rest ID"] = restaurant?.getId()
                // With a slot chosen, Date takes the value of parseSelectedDateTime; otherwise it
                // takes the model's selectedDate value as it is.
                if (viewModel.getSelectionState().getSelectedSlot() != null) this["Date"] = parseSelectedDateTime() else this["Date"] =
                    viewModel.getRestaurantDetailModel()?.getSelectedData()?.selectedDate

                this["deal_id"] = dealInfo?.getId()
                this["Deal Type"] = dealInfo?.getRestaurant_offer()?.getDeal_type()
                this["City ID"] = SharedPref.getCityId()
                this["Location ID"] = SharedPref.getLocationId()
                this["Dining Slot"] = viewModel.getSelectionState().getSelectedSlot()?.getValue()
                this["Deal Name"] = dealInfo?.getRestaurant_offer()?.getTitle()
                // The opposite of trackDealInfoClicked: only "postpaid" is reported as "Postpaid",
                // and anything else, null included, becomes "Prepaid".
                this["Offer Type"] =
                    if (dealInfo?.getRestaurant_offer()?.getLayout_type() == "postpaid") "Postpaid" else "Prepaid"
                this["Prime"] = SharedPref.isPrime()
            }
            // This send sits inside the try as well, so any exception while building or sending
            // the map ends the method quietly without an event.
            TrackingUtils.Builder().setContext(activity).trackEvent(map, getString(R.string.event_offers_changed))
        } catch (e: Exception) {
        }
    }
}
