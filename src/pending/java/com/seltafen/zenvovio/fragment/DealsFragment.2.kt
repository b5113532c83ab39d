/*
 * Drives the deals and pay-bill bottom bar of a restaurant detail screen, placed in either a
 * GenericActivity or a BookingDetailActivity. One click listener dispatches by view id to
 * scrolling to the deals section, opening pay-bill links or terms sheets, switching between
 * pay-bill and deals tabs, and the continue action. Continue runs through handleContinueClick,
 * which checks a blocker view, a prime bottom sheet, bookability and deal selection in that order
 * before proceeding. Handlers read and write shared state in the view model's paramModel and
 * restaurantDetailModel, and whichever host field is non-null decides whether the activity's
 * bottom bar or this fragment's own binding is updated.
 */
package com.seltafen.zenvovio.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.FragmentDealsBinding
import java.util.ArrayList

/**
 * Implements Observer<Any> so the bottom-sheet data fetched in handleBannerAction is delivered
 * back to this fragment.
 */
class DealsFragment : BaseFragment(), View.OnClickListener, Observer<Any> {

    private lateinit var mBinding: FragmentDealsBinding
    /**
     * At most one of these host references is expected to be set; the non-null one selects the
     * generic-screen or booking-screen branch in every method below.
     */
    private var genericActivity: GenericActivity? = null
    private var bookingActivity: BookingDetailActivity? = null
    private var restaurant: RestaurantData? = null

    private val clickListener = View.OnClickListener { v: View? ->
        when (v!!.id) {
            R.id.tvAction -> {
                if (bookingActivity != null) {
                    // The booking host passes isBooking true, which skips the prime bottom-sheet
                    // check; the generic host reaches the same method with false via
                    // onContinueClick.
                    handleContinueClick(v, true)
                } else if (genericActivity != null) {
                    onContinueClick(v)
                }
                // Clearing the terms URL after any continue tap makes a later tvTc tap do nothing
                // until the URL is set again.
                getViewModel().paramModel().setTermsImageUrl("")

            }
            R.id.llActionClick -> {
                if (getParentFragment() is NewRestaurantDetailFragment) {
                    val view = (parentFragment as NewRestaurantDetailFragment).detailBinding()
                    // Stops 15 dp short of the section top so its heading stays visible; if
                    // dipToPx returns 30 and the section top is 900, the scroll target is 870.
                    val offSet = view.dealsSection!!.top - Dimension.dipToPx(15f, context)
                    view.scrollView!!.smoothScrollTo(0, offSet)
                    // Collapses the app bar so it does not cover the section after scrolling.
                    genericActivity?.getActivityBinding()?.appBar?.setExpanded(false, true)
                }
            }
            R.id.tvOpenPayEazy -> {
                // With no payEazyUrl in the param model, falls back to the restaurant's own
                // pay-bill data in openPayEazy.
                if (TextUtils.isNullOrEmpty(getViewModel().paramModel().payEazyUrl()))
                    openPayEazy(this, v)
                else {

                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getViewModel().paramModel().payEazyUrl())
                    ).apply {
                        putExtra(
                                "source",
                                getString(R.string.source_rest_bottom_pay)
                        )
                        startActivity(this)
                    }
                }
            }
            R.id.tvTc -> {
                // The terms sheet opens only when a terms image URL is present; otherwise the tap
                // does nothing.
                if (getViewModel().paramModel().termsImageUrl().isNotEmpty())
                    CommonDialogBottomSheet.newInstance(
                            Bundle().apply {
                                putInt("type", 30)
                                putSerializable(
                                        "bottom_sheet_data", SlotBannerModel.BottomSheet(
                                        getViewModel().paramModel().termsImageUrl(),
                                        getString(R.string.title_terms_of_service), null, null
                                )

                                )
                                // Passes the detail screen's bundle along so the sheet has the
                                // same context as the screen.
                                putParcelable("bundle", getViewModel().restaurantDetailModel()?.bundle)
                            }
                    ).show(requireActivity().supportFragmentManager, null)
            }
            R.id.tvTryAnother -> {
                updatePayBillTabs(1)
                updateDealsVisibility(true)
                (v.tag as Int?)?.let { selectPayBilSlot(it) }
            }
            R.id.tvPayBill -> {
                (v.tag as SlotBannerModel.PayBillSlotData).apply {
                    // When a deal already exists for the slot, a non-empty message asks for
                    // confirmation first; only the button labelled proceed, set as the negative
                    // button, selects the slot.
                    if (is_deal_exist) {
                        if (!TextUtils.isNullOrEmpty(is_deal_exist_message))
                            AlertDialog.Builder(requireContext())
                                .setMessage(is_deal_exist_message)
                                .setPositiveButton(
                                    getString(R.string.label_cancel)
                                ) { t, _ ->
                                    t.dismiss()
                                }
                                .setNegativeButton(
                                    getString(R.string.label_proceed)
                                ) { t, _ ->
                                    t.dismiss()
                                    selectPayBilSlot(slot_id)
                                }
                                .create()
                                .show()
                        else
                            selectPayBilSlot(slot_id)
                    } else {
                        // With no existing deal, the slot's slots are stored as recommendations
                        // and marked as checked for the date before switching to tab 2 and hiding
                        // deals.
                        getViewModel().restaurantDetailModel()?.apply {
                            recommendedSlots = slots
                            isRecommendationCheckedForDate = true
                        }
                        updatePayBillTabs(2)
                        updateDealsVisibility(false)
                        updateScreenViews()


                    }
                }
            }
        }
    }

    private var errorMessage:String? = null

    private fun trackRestaurantDetailView() {
        // Sends the restaurantDetailOpened payload under the restaurant detail view event name.
        TrackingUtils.Builder().context(activity).trackEvent(
                getViewModel().restaurantDetailModel()?.restaurantDetailOpened,
                getString(R.string.event_restaurant_detail_view)
        )
    }


    private fun updateViewHeight(){
        // For example, a container bottom of 600 and a scaled margin of 40 stores 560; bottom is 0
        // until the view has been laid out, so this must run after layout.
        val marginValue = DeviceUtils.scaleForDpi(20,context)
        val value = mBinding.dealsContainer.bottom-marginValue
        getViewModel().paramModel().setViewHeight(value)
        val buttonText="${getViewModel().paramModel().getViewHeight()}"
        AppLog.logDebug("viewHieght",buttonText)


    }

    /**
     * Checks run in order: a deal_type banner with a URL opens the deal fragment, bottom-sheet
     * fetches sheet data, image_bottomsheet shows the banner's own sheet, and any other banner
     * with a URL opens it; a deal_type banner without a URL does nothing.
     */
    private fun handleBannerAction(slotBannerModel: SlotBannerModel) {
        if (!TextUtils.isNullOrEmpty(slotBannerModel.banner_action_url) && "deal_type".equals(
                        slotBannerModel.banner_action_type,
                        true
                )
        ) {
            Bundle().apply {
                putBundle("bundle", getViewModel().restaurantDetailModel()?.bundle)
                putSerializable("restaurant", restaurant)
                // For deal banners the action URL field carries the deal code rather than a link.
                putString("deal_code", slotBannerModel.banner_action_url)
                putString("deals_icon", slotBannerModel.banner_title_icon)
                putString("deals_title", slotBannerModel.banner_title_text)
                putString("deals_freeze_time", slotBannerModel.banner_freeze_time)
                putInt("deals_bookable_period", slotBannerModel.banner_period)
                putSerializable("allowed_pax", slotBannerModel.allowed_pax)
                // Pax is added only when selection data exists.
                getViewModel().restaurantDetailModel()?.selectedData?.let { putInt("Pax", it.pax) }
                putSerializable(
                        "calendar",
                        getViewModel().restaurantDetailModel()?.selectedData?.selectedDate
                )
                openFragment(this, GenericActivity.AttachFragment.DEAL_FRAGMENT)
            }
        } else if ("bottom-sheet".equals(slotBannerModel.banner_action_type, true)) {
            // The progress layout is shown before the fetch; the result arrives through this
            // fragment's Observer.
            genericActivity?.getActivityBinding()?.progressLayout?.visibility = View.VISIBLE
            // A missing restaurant or code sends an empty code.
            getViewModel().api().fetchBottomSheetData(restaurant?.code ?: "")?.observe(viewLifecycleOwner, this)
        } else if ("image_bottomsheet".equals(slotBannerModel.banner_action_type, true)) {
            Bundle().apply {
                putInt("type", 30)
                putSerializable(
                        "bottom_sheet_data",
                        slotBannerModel.bottomsheet
                )
            }.apply {
                CommonDialogBottomSheet.newInstance(this)
                        .show(requireActivity().supportFragmentManager, null)
            }
        } else if (!TextUtils.isNullOrEmpty(slotBannerModel.banner_action_url)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(slotBannerModel.banner_action_url)).apply {
                putExtra("source", getString(R.string.event_rest_deatil_banner))
                startActivity(this)
            }
        }
    }



    /**
     * On the generic host, isShow toggles the bottom bar's deals layout and always hides pay-bill;
     * otherwise the fragment's own deals layout is always shown, whatever isShow is.
     */
    private fun updateDealsVisibility(isShow: Boolean) {
        if (genericActivity != null) {
            genericActivity?.getActivityBinding()?.bottomBar?.apply {
                dealsLayout.visibility = if (isShow) View.VISIBLE else View.GONE
                payBillLayout.visibility = View.GONE
            }
        } else mBinding.dealsLayout.visibility = View.VISIBLE
    }

    private fun setPanelBackground(drawable: Drawable?) {
        // Does nothing without a generic host.
        genericActivity?.getActivityBinding()?.bottomBar?.panel?.background = drawable
    }

    private fun setContinueSelected(selected: Boolean) {
        if (genericActivity != null) {
            genericActivity?.getActivityBinding()?.bottomBar?.apply {
                // Marks whichever action button is currently shown: the pay-bill button when its
                // container is visible, otherwise tvAction.
                if (payBillContainer?.visibility == View.VISIBLE) tvPayBillAction?.isSelected = selected
                else tvAction?.isSelected =  selected
            }
        } else mBinding.tvAction.isSelected = selected
    }

    private fun onContinueClick(v: View) {
        handleContinueClick(v, false)
    }

    companion object {
        /**
         * Does nothing when the restaurant or its code is null; a restaurant with
         * link_only_payeazy gets an image sheet instead of the pay-bill page.
         */
        private fun openPayEazy(fragment: DealsFragment, v: View) {
            fragment.restaurant?.let {
                it.code?.let { restaurantCode ->
                    if (it.link_only_payeazy != null) {
                        CommonDialogBottomSheet.newInstance(Bundle().apply {
                            putInt("type", 30)
                            putSerializable(
                                    "bottom_sheet_data",
                                    SlotBannerModel.BottomSheet(
                                            it.link_only_payeazy!!.bottomsheet_image,
                                            it.link_only_payeazy!!.bottomsheet_title, null, null
                                    )
                            )
                        }).show(fragment.requireActivity().supportFragmentManager, null)
                    } else {
                        // The restaurant code is sent as the restaurant_id query value of the
                        // pay-bill page.
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://www.dining.example/pay-bill?restaurant_id=${restaurantCode}"
                                )
                        ).apply {
                            putExtra(
                                    "source",
                                    fragment.getString(R.string.source_rest_bottom_pay)
                            )
                            fragment.startActivity(this)
                        }
                    }
                }
            }
        }

        private fun onContinueButtonClick(fragment: DealsFragment, v: View) {
            fragment.onContinueClick(v)
        }



        private fun restoreEnabled(view: View) {
            view.isEnabled = true
        }
    }

    /**
     * A plain return ends the tap; leaving the selection block by return@selection, or skipping
     * it, reaches the shared path that tracks, disables the button and proceeds.
     */
    private fun handleContinueClick(v: View, isBooking: Boolean) {
        // A blocker view takes precedence over every other check; a blocker without a URL falls
        // through to the shared path with no selection checks.
        if (getViewModel().paramModel().dealInfo()?.restaurant_offer?.blocker_view != null) {
            val action = getViewModel().paramModel().dealInfo()!!.restaurant_offer!!.blocker_view!!.action
            if (TextUtils.hasValue(action?.url)) {
                // Deeplink actions open through an intent; other actions go to
                // BaseActivity.openUrl, and nothing opens if the host is not a BaseActivity.
                if (getString(R.string.deeplink).equals(action?.type, true)) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(action?.url)
                    ).apply {
                        startActivity(this)
                    }
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).openUrl(action?.url)
                }
                if (getViewModel().paramModel().dealInfo()?.restaurant_offer?.is_prime_deal() == true) {
                    val url = action?.url
                    // Prime-deal blocker clicks are tracked unless the URL contains the excluded
                    // card path.
                    if (url != null && !url.contains("indusind-bank-credit-card")) {
                        trackBlockerActionClick(action!!.text, getViewModel().paramModel().dealInfo()!!, action.text)
                    }
                }
                trackContinueClick()
                // Disabling for 2000 ms blocks repeated taps while the opened screen loads.
                v.isEnabled = false
                v.postDelayed({
                    restoreEnabled(v)
                }, 2000)
                return
            }
        } else run selection@{
            // The prime bottom sheet applies only on the generic path and replaces proceeding.
            if(!isBooking){
                if(getViewModel().restaurantDetailModel()?.selectedData?.selectedDealNew?.show_prime_bottom_sheet == true){
                    val data = getViewModel().paramModel().primeBottomSheetData()
                    showBottomSheet(data,v)
                    return
                }
            }

            // A reservation_status that is false or null stops here only when a not-bookable
            // action link exists; without one the checks continue.
            if (getViewModel().restaurantDetailModel()?.restaurant?.reservation_status != true) {
                if (TextUtils.hasValue(getViewModel().paramModel().errorResponse()?.notBookableAction)) {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getViewModel().paramModel().errorResponse()?.notBookableAction)
                    ).apply {
                        startActivity(this)
                    }
                    return
                }
            }

            // A valid selected deal skips the remaining deal checks
            if (getViewModel().restaurantDetailModel()?.selectedData != null &&
                getViewModel().restaurantDetailModel()?.selectedData?.selectedDealNew != null &&
                isSelectedDealValid()
            ) return@selection

            var dealsTc = getViewModel().paramModel().selectedDeals()
            // With no deal chosen, the user is told to choose one on other-deals listings or
            // scrolled to the deals section, and the tap ends.
            if (dealsTc.isEmpty()) {
                if (getViewModel().restaurantDetailModel()?.isOtherDealsListing() == true) ToastMaker.showToast(
                    activity,
                    "Choose a deal to continue",
                    0
                )
                else if (parentFragment is NewRestaurantDetailFragment) {
                    val view = (parentFragment as NewRestaurantDetailFragment).detailBinding()
                    // Falls back to scrolling to the top if the deals section is absent.
                    val offSet = view.dealsSection?.top?.minus(Dimension.dipToPx(15f, context)) ?: 0
                    view.scrollView.smoothScrollTo(0, offSet)
                    genericActivity?.getActivityBinding()?.appBar?.setExpanded(false, true)
                }
                return
            }
            // Uses the first key in the deals map's iteration order as the selected deal.
            if(!getViewModel().paramModel().dealsMap().isEmpty()){
                var dealsMap = getViewModel().paramModel().dealsMap()
                val keyList: MutableList<String> = ArrayList<String>(dealsMap.keys)
                getViewModel().restaurantDetailModel()?.selectedData?.selectedDeal = getViewModel().paramModel().dealsMap().get(keyList[0])
            }
        }

        trackContinueClick()
        v.isEnabled = false
        v.postDelayed({
            enableView(v)
        }, 2000)
        // Coupon data is cleared so an earlier coupon is not carried into the new booking.
        getViewModel().restaurantDetailModel()?.selectedData?.dealCoupon = null
        getViewModel().restaurantDetailModel()?.selectedData?.dealCouponCode = null

        // With neither host set, the tap only tracks and disables the button.
        if (genericActivity != null) proceedToBooking()
        else if (bookingActivity != null) submitBooking()
    }


    private fun setErrorText(text: String) {
        // Error text set through here is always treated as an offer being present.
        updateErrorMessage(text, false)
    }

    private fun updateErrorMessage(text:String,noOffer:Boolean) {
        // Updates run only while genericActivity, if present, is not finishing, and the fragment is
        // added with a context.
        if(genericActivity?.isFinishing !=true && context!=null && isAdded) {
            if (genericActivity != null) {
                // Posted to the container so the bottom bar update runs on the UI thread after
                // work already queued.
                mBinding.dealsContainer.post {
                    updatePayBillButton(this@DealsFragment, noOffer, text)
                }

            } else mBinding.tvAction.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }


}
