/*
 * Runs the deals section of a restaurant booking flow. It records analytics when a slot, deal or
 * waitlist is chosen, requests slot deals and callbacks through the view model's restaurant-detail
 * API, and sends users to deal pages, deeplinks, web views, payment-offer sheets or the booking
 * detail screen. API calls return observables that are observed with the fragment itself as the
 * Observer, so results come back through its Observer callback. The view model's detail model
 * holds the shared state: its selectedData supplies date, pax, slot and time for requests, and it
 * is written when a slot is picked. Many public helpers take a DealsFragment and only forward to a
 * method on that instance.
 */
package com.seltafen.zenvovio.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.bottomdialogs.RestaurantPaymentOffersBottomSheet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.model.SlotTimingModel
import com.seltafen.zenvovio.response.RebookResponse
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import java.util.Date
import java.util.HashMap

/**
 * Implements Observer<Any> so the LiveData returned by getSlotDeals and requestCallback can be
 * observed by the fragment itself, whatever the response type.
 */
class DealsFragment : BaseFragment(), Observer<Any>, View.OnClickListener {

    /**
     * Host activity whose binding supplies the loader shown before callback requests; while it is
     * null, the safe calls skip showing the loader.
     */
    private var genericActivity: GenericActivity? = null
    /**
     * Restaurant whose code is sent with slot-deal and callback requests and which is passed on to
     * the more-deals screen; while it is null, trackWaitlistSelected records nothing.
     */
    private var restaurant: RestaurantData? = null
    /**
     * Nullable and starts at -1; in this class only setSelectedIndex writes it, and it accepts any
     * value, including null.
     */
    private var selectedIndex: Int? = -1
    private var errorMessage: String? = null


    /**
     * Sends the waitlist event only when both a selected booking and the restaurant are present;
     * the source string switches on isOtherDealsListing.
     */
    private fun trackWaitlistSelected() {
        if (getViewModel().getDetailModel()?.selectedData != null && restaurant != null) {
            TrackingUtils.Builder()
                .setContext(getActivity()).trackEvent(
                    getViewModel().getDetailModel()?.let {
                        it.getWaitlistedEventParams(
                            getString(
                                if (getViewModel().getDetailModel()?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details
                            )
                        )
                    }, getString(R.string.event_priority_waitlist_selected)
                )
        }
    }

    private fun trackDealSelected(
        type: String?,
        dealInfo: NewDealInfo,
        primeText: String?
    ) {

        // Restaurant fields are filled only when the detail model and its restaurant exist.
        // Bookable is Yes only for reservation_status exactly true, so false and null both give
        // No.
        val params = HashMap<String, Any?>()
        getViewModel().getDetailModel()?.let {
            if (it.restaurant != null) {
                params["Restaurant Name"] = getViewModel().getDetailModel()?.restaurant?.name
                params["Restaurant ID"] = getViewModel().getDetailModel()?.restaurant?.code
                params["Rest ID"] = getViewModel().getDetailModel()?.restaurant?.id
                params["Restaurant Category"] = getViewModel().getDetailModel()?.restaurant?.category
                params["Bookable"] =
                    if (getViewModel().getDetailModel()?.restaurant?.reservation_status == true) "Yes" else "No"
                params["Restaurant Subtype"] =
                    getViewModel().getDetailModel()?.restaurant?.restaurant_subtype
                params["Source"] =
                    getString(if (getViewModel().getDetailModel()?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
            }
        }

        // Type, Deal Name and Prime Text are added only when non-empty, so an absent value leaves
        // the key out rather than storing null.
        if (!TextUtils.isNullOrEmpty(type)) {
            params["Type"] = type
        }

        if (!TextUtils.isNullOrEmpty(dealInfo.restaurant_offer?.title)) {
            params["Deal Name"] = dealInfo.restaurant_offer?.title
        }

        if (!TextUtils.isNullOrEmpty(primeText)) {
            params["Prime Text"] = primeText
        }

        params["City"] = SharedPref.getCity()
        // Only a layout_type equal to postpaid (case-sensitive) gives Postpaid; any other value,
        // including null, is reported as Prepaid.
        params["Offer Type"] =
            if ((dealInfo.restaurant_offer?.layout_type ?: null) == "postpaid") "Postpaid" else "Prepaid"
        params["Area"] = SharedPref.getArea()

        TrackingUtils.Builder()
            .setContext(getActivity()).trackEvent(
                params,
                getString(R.string.event_prime_renew_upgrade)
            )
    }


    /**
     * This and the similar public helpers below act on the fragment passed in, which need not be
     * this instance.
     */
    fun openPaymentOffers(position: DealsFragment, deal: NewDealInfo?, group: PaymentOffersItem?) {
        position.showPaymentOffers(deal, group)
    }

    fun setProgressVisible(position: DealsFragment, value: Boolean) {
        position.updateBookButton(value)
    }

    /**
     * Asks the parent to reload restaurant details only when the given fragment sits inside a
     * NewRestaurantDetailFragment; other parents are left alone.
     */
    private fun refreshParentDetail(position: DealsFragment) {
        if (position.parentFragment is NewRestaurantDetailFragment) {
            (position.parentFragment as? NewRestaurantDetailFragment)?.refreshRestaurantDetail()
        }
    }

    /**
     * Returns an empty string only when both inputs are null. A null bookingDate becomes the text
     * null, which is not today, so a timestamp alone gets formatted. Today is returned for any
     * casing or padding of today, e.g. " TODAY ".
     */
    private fun formatDealDate(bookingDate: String?, reservationTimestamp: Date?): String {
        if (bookingDate == null && reservationTimestamp == null) {
            return ""
        }


        return if (bookingDate.toString().trim().lowercase() == "today") "Today" else formatDisplayDate(reservationTimestamp)
    }

    fun refreshDeals(position: DealsFragment) {
        position.fetchDeals()
    }

    /**
     * Requires resp to be a RebookResponse, since the cast throws otherwise. Opens the booking
     * detail screen as a successful booking (type 2) with back override off.
     */
    private fun openBookingDetail(resp: Any?, position: DealsFragment, it1: DialogInterface?, which: Int) {
        val bundle = Bundle()
        bundle.putString("restaurantName", (resp as RebookResponse).getBookingData().restaurant.name)
        bundle.putString("actionUrl", resp.getBookingData().action_url)
        bundle.putInt("type", 2)
        bundle.putBoolean("booking-success", true)
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putString(
            "fragment",
            NewBookingDetailFragment::class.java.simpleName
        )
        // The activity starts only while the fragment is attached; the bottom-sheet dismissal
        // below runs either way.
        position.activity?.let {
            val intent = Intent(it, BookingDetailActivity::class.java)
            intent.putExtras(bundle)
            position.startActivity(intent)
        }
        if (position.parentFragment is ModifyBookingBottomSheet) (position.parentFragment as? ModifyBookingBottomSheet)?.dismiss()
    }

    fun setButtonsEnabled(position: DealsFragment, value: Boolean) {
        position.enableButtons(value)
    }

    private fun enableView2(position: View) {
        position.isEnabled = true
    }

    fun setLoadingState(position: DealsFragment, value: Boolean) {
        position.updateLoadingState(value)
    }

    /**
     * Stores the chosen slot in the slot helper and in selectedData, then requests deals for that
     * slot with the current date, restaurant code and pax. A null slot skips all of that but is
     * still tracked unless skipTracking is set.
     */
    private fun selectSlot(slot: SlotModel?, skipTracking: Boolean) {
        slot?.let {
            getViewModel().getSlotHelper().updateSelectedSlot(it)
            getViewModel().getDetailModel()?.selectedData?.selectedSlot = it.value
            // Confirmed inventory wins over waitlist: with confirmed 0 and waitlist 3 the slot is
            // Waitlist, and with both at 0 it is Walk-in.
            getViewModel().getDetailModel()?.selectedData?.slotType =
                if (it.confirmed_inventory > 0) "Confirmed" else if (it.waitlist_inventory > 0) "Waitlist" else "Walk-in"
            updateLoadingState(false)
            // Pax is sent as a string template, so a null pax becomes the text null; the fragment
            // acts as both lifecycle owner and observer.
            getViewModel().getResDetailApi().getSlotDeals(
                getViewModel().getDetailModel()?.selectedData?.formattedDate,
                restaurant?.code,
                "${getViewModel().getDetailModel()?.selectedData?.pax}",
                getViewModel().getDetailModel()?.offerType,
                it.value
            )?.observe(this, this)
        }
        if (!skipTracking)
            trackSlotClicked()
    }

    fun showMessage(position: DealsFragment, msg: String) {
        position.displayMessage(msg)
    }

    private fun onDealsViewClick(position: View) {

    }

    fun setMessageState(position: DealsFragment, msg: String, visible: Boolean) {
        position.updateMessage(msg, visible)
    }

    private fun onEmptyLongClick(position: View) {

    }

    fun resetDealState(position: DealsFragment) {
        position.updateItemCount()
    }

    /**
     * A non-null code opens another deal screen inside the app. Otherwise the option's action type
     * chooses between an external deeplink and an in-app web view, and any other type does
     * nothing.
     */
    private fun openMoreOption(it: SlotTimingModel.MoreOption) {


        if (it.code != null) {

            val bundle = Bundle()
            bundle.putBundle("bundle", getViewModel().getDetailModel()?.bundle)
            bundle.putSerializable("restaurant", this@DealsFragment.restaurant)
            bundle.putString("deal_code", it.code)
            bundle.putBoolean("other_deal", true)
            // Freeze time is stored as text through concatenation, so a null freeze_time becomes
            // the text null.
            bundle.putString("deals_freeze_time", "" + it.freeze_time)

            // Pax from the fragment arguments takes priority over the pax in selectedData; if
            // neither exists, no Pax entry is written.
            if (arguments?.containsKey("Pax") == true) {
                bundle.putInt("Pax", requireArguments().getInt("Pax"))
            } else {
                getViewModel().getDetailModel()?.selectedData?.let {
                    bundle.putInt(
                        "Pax",
                        it.pax
                    )
                }
            }

            bundle.putSerializable("calendar",
                getViewModel().getDetailModel()?.selectedData?.selectedDate
            )
            openFragment(
                bundle,
                GenericActivity.AttachFragment.DEAL_FRAGMENT
            )

            // Tracking runs after navigation and tags the event with the chosen deal code.
            trackEventWithCode(getString(R.string.event_more_deals_selected), it.code)

        } else {
            // Both action_type and action_url must have a value, and action types are matched
            // ignoring case.
            if (TextUtils.hasValue(it.action_type) && TextUtils.hasValue(it.action_url)) {
                if ("deeplink".equals(it.action_type, true)) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it.action_url)
                    )
                    // Carries the other-deals source label to whatever handles the deeplink.
                    intent.putExtra("source", getString(R.string.event_restdetail_other_deals))
                    startActivity(intent)

                } else if ("webview".equals(it.action_type, true)) {
                    val link = it.action_url
                    val bundle = Bundle()
                    bundle.putString("url", link)
                    openFragment(
                        bundle,
                        GenericActivity.AttachFragment.WEB_FRAGMENT
                    )
                }
            }
        }
    }

    fun refreshOffers(position: DealsFragment) {
        position.updateBookingSummary()
    }

    /**
     * The empty Payment Offer string is replaced by the later putSerializable under the same key.
     * The sheet opens only when the deal has restaurant or payment offer details, so a null deal
     * shows nothing.
     */
    private fun showPaymentOffers(deal: NewDealInfo?, group: PaymentOffersItem?) {
        val bundle = Bundle()
        bundle.putString("Payment Offer", "")
        bundle.putSerializable("offer_list", deal?.payment_offer_list)
        bundle.putSerializable("Restaurant Offer", deal?.restaurant_offer?.additional)
        bundle.putSerializable("Payment Offer", deal?.payment_offer?.additional)
        if (group != null) bundle.putSerializable("selected_payment_offer", group)
        bundle.putString("Currency", getViewModel().getDetailModel()?.restaurant?.currency)
        bundle.putString("source", getString(R.string.view_all))
        bundle.putBoolean("isOpenFromRdv", true)
        if (deal?.restaurant_offer?.additional != null || deal?.payment_offer?.additional != null) {
            RestaurantPaymentOffersBottomSheet.newInstance(
                bundle
            ).show(childFragmentManager, null)
        }
    }

    /**
     * Writes the field of the given fragment directly, so null or -1 is stored as is.
     */
    fun setSelectedIndex(position: DealsFragment, value: Int?) {
        position.selectedIndex = value
    }

    fun updateSlotState(position: DealsFragment, value1: Boolean, value2: Boolean, value3: Boolean) {
        position.updateViewVisibility(value1, value2, value3)
    }

    // Positive button requests a callback, negative button raises a query.
    private fun onPaxConfirmed(mAdapterPax: DealsFragment, item: DateModel?, totalGuests: String, dialog: DialogInterface?, which: Int) {
        // Both branches show the loader and call requestCallback with the same date, restaurant
        // code, guest count and time, differing only in the action string; any other button does
        // nothing. Date and time come from item.time when present, else from selectedData, and a
        // label like 4 Guests is sent as 4.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                mAdapterPax.genericActivity?.getBinding()?.loader?.visibility = View.VISIBLE
                mAdapterPax.getViewModel().getResDetailApi().requestCallback(
                        if (item?.time != null) mAdapterPax.formatDate(item.time) else mAdapterPax.getViewModel().getDetailModel()?.selectedData?.formattedDate,
                        mAdapterPax.restaurant?.code,
                        totalGuests.replace("Guests", "").trim(),
                        if (item?.time != null) mAdapterPax.formatTime(item.time) else mAdapterPax.getViewModel().getDetailModel()?.selectedData?.formattedTime,
                    "request_callback"
                )?.observe(
                    mAdapterPax.viewLifecycleOwner,
                    mAdapterPax
                )
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                mAdapterPax.genericActivity?.getBinding()?.loader?.visibility = View.VISIBLE
                mAdapterPax.getViewModel().getResDetailApi().requestCallback(
                        if (item?.time != null) mAdapterPax.formatDate(item.time) else mAdapterPax.getViewModel().getDetailModel()?.selectedData?.formattedDate,
                        mAdapterPax.restaurant?.code,
                        totalGuests.replace("Guests", "").trim(),
                        if (item?.time != null) mAdapterPax.formatTime(item.time) else mAdapterPax.getViewModel().getDetailModel()?.selectedData?.formattedTime,
                        "raise_query"
                )?.observe(
                    mAdapterPax.viewLifecycleOwner,
                    mAdapterPax
                )
            }
        }
    }

    fun reloadDeals2(position: DealsFragment) {
        position.reloadDeals()
    }


}
