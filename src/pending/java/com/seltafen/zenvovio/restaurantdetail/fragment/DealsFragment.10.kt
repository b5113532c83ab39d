package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.w
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantOfferBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class DealsFragment : BaseFragment(), w, View.OnClickListener {

    private val notifyAction = 0

    private lateinit var mBinding: RestaurantDetailBinding3
    private var restaurantData: RestaurantData? = null

    private var mainActivity: MainActivity? = null
    private var genericActivity: GenericActivity? = null
    private var slotInfo: SlotInfoModel? = null

    private var dealsAdapter: DealInfoAdapter? = null
    private var dealClickListener: DealInfoAdapter.DealActionListener? = null

    private fun onSearchBarClicked(fragment: DealsFragment, view: View?) {
        // The slot layout position is pushed on every click, before either branch runs.
        fragment.getRestaurantDetailViewModel().updatePosition(fragment.mBinding.slotLayout.top)
        // The location alert shows at most once per flag set. Clearing it makes the next click
        // open the keyboard.
        if (fragment.getPayEazyViewModel().showLocationAlert) {
            fragment.showLocationAlertBanner()
            fragment.getPayEazyViewModel().showLocationAlert = false
        } else {
            AppUtils.showKeyboard(fragment.context, fragment.mBinding.includeActionBar.searchInput)
        }
    }

    private fun dismissDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * A null date gives an empty string. Locale.US keeps the abbreviation in English, e.g. "Mon",
     * whatever the device locale.
     */
    private fun formatWeekday(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("EEE", Locale.US).format(date)
    }

    // Intentionally does nothing.
    private fun consumeClick(view: View?) {
    }

    private fun trackSlotSectionClicked() {
        // Any exception while building or sending the event is swallowed, so tracking cannot break
        // the click.
        try {
            val map = HashMap<String?, Any?>()
            map["Source"] =
                if (getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(
                    R.string.source_restaurant_details
                )
            map["Restaurant Name"] = restaurantData?.name
            map["Restaurant ID"] = restaurantData?.code
            map["Rest ID"] = restaurantData?.id
            map["City ID"] = SharedPref.getCityCode()
            map["Location ID"] = SharedPref.getLocationId()
            map["Meal Period"] =
                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedTime
            // With a selected slot, Date and Current Slot come from it. Otherwise both fall back
            // to selectedData.
            if (getRestaurantDetailViewModel().paramModel.selectedSlot != null) {
                map["Date"] = parseSelectedDateTime()
                map["Current Slot"] =
                    getRestaurantDetailViewModel().paramModel.selectedSlot?.value
            } else {
                map["Date"] = getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDate
                map["Current Slot"] =
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedTime
            }
            map["Login Status"] = SharedPref.isLoggedIn()

            TrackingUtils.Builder().setContext(activity)
                .trackEvent(map, getString(R.string.event_slot_section_clicked), true)
        } catch (exception: Exception) {
        }
    }

    private fun updateTableButtonStyle(isClicked: Boolean) {
        if (isClicked) {
            genericActivity?.mainBinding?.toolbarContent?.tableButton?.background = ResourcesCompat.getDrawable(resources, R.drawable.orange_border_round_10dp_btn_bg, null)
            genericActivity?.mainBinding?.toolbarContent?.tableButtonText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_shade_ff6400))
            genericActivity?.mainBinding?.toolbarContent?.tableButtonText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rest_detail_table_icon_black, 0)
        } else {
            genericActivity?.mainBinding?.toolbarContent?.tableButton?.background = ResourcesCompat.getDrawable(resources, R.drawable.orange_round_corner_10dp_btn_bg, null)
            genericActivity?.mainBinding?.toolbarContent?.tableButtonText?.setTextColor(Color.WHITE)
        }
    }

    private fun onMoreOptionSelected(option: SlotTimingModel.MoreOption) {

        // A deal code takes precedence. The action path runs only when the code is null and both
        // action type and URL are non-empty. Action types other than deeplink and webview do
        // nothing.
        if (option.code != null) {
            val bundle = Bundle()
            bundle.putBundle("bundle", getRestaurantDetailViewModel().restaurantDetailModel?.bundle)
            bundle.putSerializable("restaurant", restaurantData)
            bundle.putString("deal_code", option.code)
            bundle.putBoolean("other_deal", true)
            bundle.putString("deals_freeze_time", option.freeze_time.toString())
            // A Pax passed in the arguments wins over the selected data. If neither has one, the
            // bundle carries no Pax key.
            if (arguments != null && requireArguments().containsKey("Pax")) {
                bundle.putInt("Pax", requireArguments().getInt("Pax"))
            } else {
                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.pax?.let {
                    bundle.putInt(
                        "Pax",
                        it
                    )
                }
            }
            bundle.putSerializable(
                "calendar",
                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDate
            )

            // The code is placed after a throwaway base URL only so Uri can parse it as a query
            // string. For example, code "abc&festive_mode=1" opens the CNY fragment, and "abc"
            // alone opens the deal fragment because the default is false.
            val isFestiveDeal: Boolean = Uri.parse("https://www.restaurant-app.example?" + option.code).
                    getBooleanQueryParameter("festive_mode", false)

            if (isFestiveDeal) {
                openGenericFragment(bundle, GenericActivity.AttachFragment.CNY_FRAGMENT)
            } else {
                openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
            }
            val event =
                getString(R.string.event_more_deals_selected)
            trackSelectionEvent(event, option.code)
        } else if (StringUtils.isNotEmpty(option.action_type) && StringUtils.isNotEmpty(option.action_url)) {
            val actionType = option.action_type
            if ("deeplink".equals(actionType, ignoreCase = true)) {
                val bundle = Bundle()
                bundle.putString("source", getString(R.string.event_restdetail_other_deals))
                openDeepLink(option.action_url, bundle)
            } else if ("webview".equals(actionType, ignoreCase = true)) {
                val url = option.action_url
                val bundle = Bundle()
                bundle.putString("url", url)
                openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
        }
    }

    private fun getSpacingPx() = AppUtils.scaleForDensity(2, requireContext())

    private fun showCartConflictDialog(data: NewDealInfo) {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_items_will_removed, null)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("")
        builder.setBackground(
            ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.dialog_bg, null
            )
        )
        builder.setView(view)
        val b = builder.create()
        // Not cancelable, so only the continue or cancel button closes the dialog.
        b.setCancelable(false)
        // The default background is cleared first. If the rounded drawable cannot be loaded, the
        // window stays without a background.
        b.window!!.setBackgroundDrawable(null)
        // The dialog takes 87% of the screen width, truncated. For example, 1080 px gives 939.
        val width = (DimensionUtils.getScreenWidth() * .87).toInt()
        b.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_round_large_corners)
        if (drawable != null) {
            b.window!!.setBackgroundDrawable(drawable)
        }

        view.findViewById<TextView>(R.id.continueBtn).setOnClickListener { v: View? -> onDiscardConfirmed(this, data, b, v)
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { v: View? -> onDiscardCancelled(this, b, data, v)
        }

        view.findViewById<TextView>(R.id.detailsTV).setText("Your previous cart items will be discarded from this restaurant. Are you sure?")

        b.show()
    }

    private fun showRestaurantOffers(offers: WalkInOffers) {
        val args = Bundle()
        args.putString("Selected", "RestaurantDealOffer")
        args.putString("source", getString(R.string.offer_info))
        args.putSerializable(
            "Restaurant Offer",
            if (offers.instant_offer != null) offers.instant_offer!!.additional else null
        )
        args.putSerializable(
            "Payment Offer",
            if (offers.payment_offer != null) offers.payment_offer!!.additional else null
        )
        args.putSerializable("offer_list", offers.payment_offer_list)
        // The bundle is built first but discarded unless at least one of the two additional values
        // is non-null.
        if ((if (offers.instant_offer != null) offers.instant_offer!!.additional else null) == null && (if (offers.payment_offer != null) offers.payment_offer!!.additional else null) == null) {
            return
        }

        val fr: RestaurantOfferBottomSheet? = RestaurantOfferBottomSheet.newInstance(args)

        // newInstance may return null, in which case nothing is shown.
        fr?.show(childFragmentManager, null)
    }

    /**
     * The result is the anchor's top plus the offsets of its containers, the spacing and the
     * toolbar header height. For example, tops 100, 200 and 50 with spacing 30 and header 56 give
     * 436.
     */
    private fun getAnchorY(anchor: View): Int {
        // measure the toolbar so its height is known
        genericActivity?.mainBinding?.toolbarContent?.headerLayout?.measure(0, 0)
        val spacing = AppUtils.scaleForDensity(15, context)
        val anchorTop = mBinding.itemsRecycler.top + mBinding.detailsLayout.top + anchor.top + spacing
        return anchorTop + (genericActivity?.mainBinding?.toolbarContent?.headerLayout?.measuredHeight ?: 0)
    }

    /**
     * Clearing currentSlot before inserting the confirmed deal leaves it as the only entry.
     * updateItemCount runs after that, so the count matches.
     */
    private fun onDiscardConfirmed(fragment: DealsFragment, info: NewDealInfo, dialog: AlertDialog, view: View?) {
        fragment.getRestaurantDetailViewModel().paramModel.currentSlot.clear()
        // Every other deal is unselected and its qsr_count reset. The confirmed deal keeps its
        // state.
        fragment.dealsAdapter?.dealList?.forEach { deal ->
            if (info.id != deal.id) {
                deal.qsr_count = null
                deal.isSelected = false
            }
        }
        fragment.dealsAdapter?.notifyDataSetChanged()
        fragment.getRestaurantDetailViewModel().paramModel.currentSlot[info.id] = info
        fragment.updateItemCount()
        dialog.dismiss()
    }

    private fun showPaymentOffers(offers: WalkInOffers) {
        val args = Bundle()
        args.putString("Selected", "PaymentDealOffer")
        args.putString("source", getString(R.string.offer_info))
        args.putSerializable(
            "Restaurant Offer",
            if (offers.instant_offer != null) offers.instant_offer!!.additional else null
        )
        args.putSerializable(
            "Payment Offer",
            if (offers.payment_offer != null) offers.payment_offer!!.additional else null
        )
        args.putSerializable("offer_list", offers.payment_offer_list)
        if ((if (offers.instant_offer != null) offers.instant_offer!!.additional else null) == null && (if (offers.payment_offer != null) offers.payment_offer!!.additional else null) == null) {
            return
        }

        val fr: RestaurantOfferBottomSheet? = RestaurantOfferBottomSheet.newInstance(args)
        fr?.show(childFragmentManager, null)
    }

    private fun trackConciergeCall(source: String?) {
        // Nothing is tracked without restaurant data. Notification is added only for a non-empty
        // source.
        if (restaurantData == null) return
        val map = HashMap<String?, Any?>()
        map["Restaurant ID"] = restaurantData?.code
        map["Name"] = restaurantData?.name

        if (!StringUtils.isEmpty(source)) {
            map["Notification"] = source
        }

        map["Type"] = if (SharedPref.isPrime()) "Prime Concierge" else "Concierge"
        map["Source"] =
            getString(if (getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).sendEvent(getString(R.string.event_call_btn_clicked), map)
    }

    /**
     * The reset applies to the passed deal, not the list element. Only the last matching row is
     * refreshed, and a -1 position means no row is refreshed.
     */
    private fun onDiscardCancelled(fragment: DealsFragment, dialog: AlertDialog, info: NewDealInfo, view: View?) {
        var position = -1
        fragment.dealsAdapter?.dealList?.forEachIndexed { index, deal ->
            if (deal.id == info.id) {
                info.qsr_count = null
                info.isSelected = false
                position = index
            }
        }
        if (position != -1) {
            fragment.dealsAdapter?.notifyItemChanged(position)
        }
        dialog.dismiss()
    }

    private fun trackBottomCtaClicked(text: String?) {
        // The event is sent only when both selected data and restaurant data exist. A null text is
        // sent as "".
        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData != null && restaurantData != null) {
            TrackingUtils.Builder().setContext(activity)
                .trackEvent(
                    getRestaurantDetailViewModel().restaurantDetailModel?.getContinueButtonEventParams(text ?: ""),
                    getString(R.string.event_rdv_bottom_cta_clicked), true
                )
        }
    }

    private fun observePosition() {
        // The display height is read once when observation starts, not on each position change.
        val heightPixels = AppUtils.getDisplayMetrics().heightPixels
        getRestaurantDetailViewModel().positionLiveData.observe(this) {
            onPositionChanged(this, heightPixels, it)
        }
    }
}
