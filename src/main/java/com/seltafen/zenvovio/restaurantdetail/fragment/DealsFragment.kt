/*
 * Shows a restaurant's bookable deals, slot alert cards, top banners and walk-in pay-bill offers,
 * and turns the user's date, slot, party size and deal choices into a checkout, a booking change
 * or a pay-bill flow. The fragment is the observer for each api request made here, so every reply
 * enters onChanged and is routed by its runtime type. The usual path is initViewModel, then
 * loadDeals requesting slot timings, then handleSlotResponse choosing a slot, then onSlotSelected
 * requesting booking slots; a PrimeBottomSheetResponse then goes through handleDealsResponse and
 * showDeals, which measures each deal card off screen before showing the list. Shared state
 * (selected date, slot, deal, coupon cart, stored error) lives in the activity-scoped
 * NewRestaurantDetailViewModel and its paramModel. The bottom call to action sits in
 * GenericActivity's toolbarContent, or in the fragment's own priceText when the host is
 * BookingDetailActivity or MainActivity.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.model.ActionData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.bottomdialogs.RestaurantOfferBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.MoreDealsAdapter
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.restaurantdetail.response.PrimeBottomSheetResponse
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import android.content.Intent
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.OtherDealModel
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailResponse
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.bumptech.glide.Glide
import com.renlato.databinding.RestaurantDetailBinding
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.app.Activity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.SlotAdapter
import com.seltafen.zenvovio.fragment.SlotAlertBottomSheet
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.BuffetBottomSheet
import com.renlato.databinding.FastfoodDealItemPaymentBinding
import com.renlato.databinding.RestaurantsDealItemBinding
import com.webengage.sdk.android.WebEngage
import kotlin.jvm.internal.Ref
import kotlin.math.max
import android.animation.ValueAnimator
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.bottomdialogs.LocationAlertBottomSheet
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.restaurantdetail.adapter.SlotBannerAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.CouponsCartBottomSheet
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PrimeDialogModel
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantDetailBePrimeBottomSheet
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.viewmodel.PayEazyVModel
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.renlato.databinding.PrimeSuccessDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.seltafen.zenvovio.home.statehandler.BookingSelectedMapper
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.restaurantdetail.adapter.RestaurantPaymentDealAdapter
import com.renlato.databinding.FlowInfoBinding
import com.google.gson.Gson
import android.view.ViewGroup
import java.util.Date
import java.util.HashMap
import android.text.format.Time
import android.widget.LinearLayout
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import java.util.ArrayList
import android.graphics.drawable.Drawable
import com.seltafen.zenvovio.util.AppLog
import androidx.fragment.app.viewModels
import kotlin.math.ceil
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltafen.zenvovio.restaurantdetail.response.DealCouponsResponse
import com.seltafen.zenvovio.restaurantdetail.response.MessageResponse
import com.seltafen.zenvovio.restaurantdetail.view.OffersCustomSnapHelper
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.fragment.UserDetailFragment
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.SelectDataPaxSheet
import android.text.TextUtils

/**
 * Implements Observer<Any?> so that one onChanged receives every api reply and picks a handler by
 * the reply's type. As View.OnClickListener it handles the views wired through
 * mBinding.setClickListener and datePaxBgView, and onClick tells them apart by view id. The three
 * host fields (genericActivity, bookingDetailActivity, mainActivity) split most UI code into a
 * main-screen path and a booking-change path.
 */
class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {
    /**
     * The action codes from here to dealAction are distinct values that the code only compares by
     * equality. They pick the CTA label and icon in showErrorResponse and showDealError, and the
     * behavior in onClick and onDealActionClicked. The aliases declared further down reuse these
     * values.
     */
    private val retryAction = 101

    /**
     * Action of the error that is currently shown. handleErrorResponse and the empty-slot branches
     * of handleSlotResponse write it, and onClick reads it when the error button is tapped.
     * handleErrorResponse leaves it unchanged for a server action outside its list, so an earlier
     * code stays in force.
     */
    private var currentCode: Int = retryAction

    private val callAction = 102

    private val notifyAction = 103

    private val dateChangeCode = 104

    private val noActionCode = 105

    private val deeplinkCode = 106

    private val dealAction = 107

    /**
     * The restaurant on screen. onCreate copies it from the view model in the generic host, and
     * handleRestaurantResponse sets it in the booking-change hosts. initUi, initViewModel and most
     * tracking helpers do nothing while it is null.
     */
    private var restaurantData: RestaurantData? = null

    /**
     * onCreate sets at most one of genericActivity, bookingDetailActivity and mainActivity, chosen
     * by the host's class. Many methods test these three fields to decide whether the bottom
     * controls are the toolbar views or priceText, and whether booking goes to checkout or to
     * submitBooking.
     */
    internal var genericActivity: GenericActivity? = null

    /**
     * Booking-for details. onActivityResult fills userName, userEmail and userPhone from the
     * account screen opened with request code 58, and proceedToCheckout passes them on to
     * checkout.
     */
    private var userName: String? = null

    private var userEmail: String? = null

    private var userPhone: String? = null

    /**
     * Distance text built in bindOffers, for example 5 kms or 100+ kms, or the server's
     * location_alert. handlePayEazyResponse sends it to the payeazy summary as location_alert_msg.
     */
    private var distanceLabel: String? = null

    /**
     * Text of the last error. handleErrorResponse stores the server message here. onClick passes
     * it to trackConciergeCall as the notification source when the call action is used.
     */
    private var errorMessage: String? = ""

    /**
     * Created in initUi. Besides showing deals, it is read by onDiscardConfirmed,
     * onDiscardCancelled and the checkout branch of onActivityResult, which reset or sync each
     * deal's qsr_count and selected flag against couponMap.
     */
    internal var dealsAdapter: DealInfoAdapter? = null

    internal lateinit var mBinding: RestaurantDetailBinding3

    /**
     * Set after handleSlotResponse adds the first server alert card, so later slot replies on this
     * fragment do not add it again. New alerts after a slot pick are added in onSlotConfirmed
     * instead.
     */
    private var alertShown: Boolean = false

    /**
     * The carousel's current scroll listener. setupDealsCarousel removes it before adding a new
     * one; without this, each rebuild of the carousel would add another listener and log each
     * snapped card several times.
     */
    private var carouselScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The no-slot card that handleSlotResponse inserts into slotInfoList. slotInfoModel exposes
     * it, and onSlotConfirmed removes it from the list and clears this field once a slot has been
     * chosen.
     */
    private var noSlotInfo: SlotInfoModel? = null

    /**
     * The server alert card currently in slotInfoList. onSlotConfirmed removes it and adds the
     * alert from the new slot reply, if that reply has one with non-empty text.
     */
    private var slotInfo: SlotInfoModel? = null

    private var bookingDetailActivity: BookingDetailActivity? = null

    private var mainActivity: MainActivity? = null

    /**
     * Starts at -1; showDeals resets it to RecyclerView.NO_POSITION, which is also -1, whenever a
     * new deal list is shown.
     */
    internal var selectedPosition: Int? = -1

    private var hasPendingRefresh = false

    /**
     * True while the walk-in availability card sits at index 0 of slotInfoList. onSlotSelected
     * adds or removes that card and flips this flag, and handleSlotResponse uses it to put the
     * no-slot card at index 1 so it follows the walk-in card.
     */
    private var hasPendingFlag = false

    /**
     * Backing list of the slot alert carousel. setupDealsCarousel passes this list itself to
     * SlotAdapter, so every add or remove is followed by updateDealsList to rebuild. Index 0 holds
     * the walk-in card while hasPendingFlag is set, the no-slot card is inserted at the front or
     * right after it, and server alert cards are appended.
     */
    private val slotInfoList: ArrayList<SlotInfoModel> = ArrayList()

    /**
     * Built with ViewModelProvider(requireActivity()), so the instance and its paramModel are
     * shared by every fragment and sheet in the same activity, including the parent restaurant
     * screen. It is created on first access, which must happen after the fragment is attached.
     */
    internal val restaurantDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
    }

    /**
     * Set once the no-slot card has been inserted. Later empty slot replies on this fragment skip
     * building the card again.
     */
    private var isDealsRequested = false

    private val activityLazy by lazy {
        getPayEazyViewModel()
    }

    /**
     * Density-scaled 2, used by initUi as the gap between deal cards. It is computed on the first
     * getSpacing call; getSpacingPx uses requireContext, so that first call must come after
     * attach.
     */
    private val cachedSpacingPx by lazy {
        getSpacingPx()
    }

    /**
     * Wired to actionOne and actionTwo in initViewModel; both buttons lead to onPayBillClicked.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { v -> this@DealsFragment.onPayBillClicked(v) }

    /**
     * Callbacks from DealInfoAdapter, registered in initUi. They keep the selected deal, pax and
     * couponMap in the view model in step with the list, rebuild the bottom CTA text and enabled
     * look, and open offer sheets, web pages or deep links.
     */
    private var dealClickListener: DealInfoAdapter.DealActionListener = object : DealInfoAdapter.DealActionListener {
        override fun onPaymentOfferSelected(dealInfo: NewDealInfo, paymentOffer: PaymentOffersItem?) {
            onOfferAction(dealInfo,paymentOffer)
        }

        override fun onFoldChanged(isExpanded: Boolean) {
        }

        override fun onDealSelected(dealInfo: NewDealInfo?) {
            trackOfferChanged(dealInfo)
        }

        // Called after the adapter's data changes; recomputes paramModel.partySize from the list's
        // new bottom edge.
        override fun onDataChanged() {
            updateBottomOffset()
        }

        // A blocker action with a url is followed: a type equal to the deeplink string opens it as
        // a deep link, any other type shows the url text through BaseActivity.showMessage. Nothing
        // happens when the url is empty.
        override fun onBlockerAction(tag: String?, offerType: String?, action: Action?, dealInfo: NewDealInfo) {
            if (StringUtils.isNotEmpty(action?.url)) {
                if (getString(R.string.deeplink).equals(action?.type, ignoreCase = true)) {
                    openDeepLink(action?.url, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(action?.url)
                }
                // For a prime deal, tracking is sent only when the action exists and its url does
                // not contain the card-offer marker checked here; a null url also skips it,
                // because contains then yields null rather than false.
                if (dealInfo.restaurant_offer?.is_prime_deal == true && action != null && action.url?.contains("indusind-bank-credit-card") == false) {
                    trackDealSelected(tag ?: "", dealInfo, offerType ?: "")
                }
            }
        }

        // Unlike onBlockerAction, tracking is sent first and always. The action string is then
        // opened as a deep link or shown as a message, and an empty action does nothing more.
        override fun onBenefitAction(dealInfoTag: String?, offerType: String?, actionData: ActionData?, dealInfo: NewDealInfo) {
            trackDealSelected(dealInfoTag ?: "", dealInfo, offerType ?: "")
            if (StringUtils.isNotEmpty(actionData?.action)) {
                if (getString(R.string.deeplink).equals(actionData?.type, ignoreCase = true)) {
                    openDeepLink(actionData?.action, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(actionData?.action)
                }
            }
        }

        // Builds the arguments for the offer detail sheet, tagged PaymentDealOffer; the tapped
        // payment offer is added only when one was given. The sheet opens only if the restaurant
        // offer or the payment offer has additional details, so a deal without either does
        // nothing.
        override fun onOfferAction(type: NewDealInfo, offerInfo: PaymentOffersItem?) {
            val bundle = Bundle()
            bundle.putString("Selected","PaymentDealOffer")
            bundle.putString("source", getString(R.string.offer_info))
            bundle.putSerializable("Restaurant Offer", type?.restaurant_offer?.additional)
            bundle.putSerializable("Payment Offer", type?.payment_offer?.additional)
            bundle.putSerializable("offer_list",type?.payment_offer_list)
            if(offerInfo!=null) {
                bundle.putSerializable("selected_payment_offer",offerInfo)
            }
            if (type?.restaurant_offer?.additional != null || type?.payment_offer?.additional != null) {
                RestaurantOfferBottomSheet.newInstance(bundle).show(childFragmentManager, null)
            }
        }

        // Same arguments as onOfferAction but tagged RestaurantDealOffer and without a chosen
        // payment offer. The info-clicked event is tracked only when the sheet is actually opened.
        override fun onDealClick(newDealInfo: NewDealInfo?) {
            val bundle = Bundle()
            bundle.putString("Selected","RestaurantDealOffer")
            bundle.putString("source", getString(R.string.offer_info))
            bundle.putSerializable("Restaurant Offer", newDealInfo?.restaurant_offer?.additional)
            bundle.putSerializable("Payment Offer", newDealInfo?.payment_offer?.additional)
            bundle.putSerializable("offer_list",newDealInfo?.payment_offer_list)
            if (newDealInfo?.restaurant_offer?.additional != null || newDealInfo?.payment_offer?.additional != null) {
                RestaurantOfferBottomSheet.newInstance(bundle).show(childFragmentManager, null)
                trackDealInfoClicked(newDealInfo)
            }
        }


        // Needs both action and actionValue to be non-empty. If the restaurant has
        // link_only_payeazy, its bottom sheet is shown and the action is dropped. Otherwise
        // deeplink opens actionValue as a deep link with the restaurant-details source, webview
        // opens WEB_FRAGMENT with it as url, and other action types do nothing.
        override fun onPayBillAction(action: String?, actionValue: String?) {
            if (!StringUtils.isEmpty(action) && !StringUtils.isEmpty(actionValue)) {
                restaurantData?.link_only_payeazy?.let {
                    val bottomSheet = SlotBannerModel.BottomSheet(
                            it.bottomsheet_image,
                            it.bottomsheet_title, null, null
                    )
                    val bundle = Bundle()
                    bundle.putInt("type", 30)
                    bundle.putSerializable("bottom_sheet_data", bottomSheet)
                    CommonDialogBottomSheet.newInstance(bundle).show(requireActivity().supportFragmentManager, null)
                    return
                }
                if ("deeplink".equals(action, ignoreCase = true)) {
                    val bundle = Bundle()
                    bundle.putString("source", getString(R.string.source_restaurant_details))
                    openDeepLink(actionValue, bundle)
                } else if ("webview".equals(action, ignoreCase = true)) {
                    val bundle = Bundle()
                    bundle.putString("url", actionValue)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                }
            }
        }

        // Opens INACTIVE_DEAL_FRAGMENT for this restaurant, its currency and name, and the
        // formatted date currently selected. The linkText tap reaches this method through
        // onAdapterAction.
        override fun onRefresh() {
            val bundle = Bundle()
            bundle.putString("id", restaurantData?.code)
            bundle.putString("Currency", restaurantData?.currency)
            bundle.putString("res_name", restaurantData?.name)
            bundle.putString("date", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate)
            openGenericFragment(bundle, GenericActivity.AttachFragment.INACTIVE_DEAL_FRAGMENT)
        }

        // Keeps the selected deal, pax and couponMap in step with the quantity stepper and
        // rebuilds the CTA. couponMap is keyed by deal id, and each stored deal's qsr_count holds
        // its quantity, which updateItemCount sums for the cart label.
        override fun onQuantityChanged(selectedDeal: NewDealInfo?, qtyCount: Int) {
            // A quantity of zero or a null deal clears the selection and sets pax to 0. The deal's
            // coupon entry is dropped, and setActionViewSelected(false) is sent only once no coupons are left.
            if (qtyCount == 0 || selectedDeal == null) {
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew = null
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax = 0
                if (selectedDeal != null && restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id))
                    restaurantDetailViewModel.paramModel.couponMap.remove(selectedDeal.id)
                setPayBillText("Select a deal to continue")
                updateItemCount()
                if (restaurantDetailViewModel.paramModel.couponMap.isEmpty()) {
                    setActionViewSelected(false)
                }
             } else {
                // pax takes the quantity of this deal, so the CTA price text and a later booking
                // use it as the guest count.
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew = selectedDeal
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax = qtyCount
                // updateDealsList rebuilds only the slot alert carousel from slotInfoList; the
                // deal list itself is not rebound here.
                updateDealsList()
                // A multi-cart deal may only join a cart that already holds multi-cart deals
                if ((selectedDeal.restaurant_offer?.is_multi_cart == true)) {
                    if (!restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id) && !restaurantDetailViewModel.paramModel.couponMap.isEmpty()) {
                        // The cart is judged by the entry under the first key in couponMap's key
                        // order. If that entry is not multi-cart, adding a new multi-cart deal
                        // raises the conflict dialog.
                        val offer =
                                restaurantDetailViewModel.paramModel.couponMap[ArrayList(restaurantDetailViewModel.paramModel.couponMap.keys)[0]]
                        val disable = offer?.restaurant_offer?.is_multi_cart != true
                        // On a conflict the deal is not stored here. showCartConflictDialog stores
                        // it only after the user agrees to discard the existing cart, and resets
                        // it if the user cancels.
                        if (disable) {
                            (showCartConflictDialog(selectedDeal))
                        } else {
                            selectedDeal.qsr_count = qtyCount
                            restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                        }
                    } else {
                        selectedDeal.qsr_count = qtyCount
                        restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                    }
                } else {
                    // A deal that is not multi-cart conflicts with any cart that already holds a
                    // different deal id; changing the quantity of the deal that is already in the
                    // cart just updates its count.
                    if (!restaurantDetailViewModel.paramModel.couponMap.isEmpty() && !restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id)) {
                        (showCartConflictDialog(selectedDeal))
                    } else {
                        selectedDeal.qsr_count = qtyCount
                        restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                    }
                }
                // The cart label is refreshed even when a conflict was raised, so it keeps showing
                // the old cart until the dialog is answered.
                updateItemCount()
                // A paid deal shows currency plus (pax_multiplier or 1) × quantity × price, cut to
                // an Int. Example: multiplier 2, quantity 3, price 150.0 gives Pay <currency>900.
                // A price of exactly 0.0 shows Continue; with no price the text stays as it was,
                // and the button is enabled in all three cases.
                if (selectedDeal.restaurant_offer?.price?.price != null && selectedDeal.restaurant_offer?.price?.price!!.toDouble() > 0.0) {
                    setPayBillText("Pay ${restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.currency}${
                        ((selectedDeal.restaurant_offer?.price?.pax_multiplier
                                ?: 1) * qtyCount * (selectedDeal.restaurant_offer?.price?.price ?: 0.0)).toInt()
                        }"
                    )
                    setActionViewSelected(true)
                } else if (selectedDeal.restaurant_offer?.price?.price != null && selectedDeal.restaurant_offer?.price?.price!!.toDouble() == 0.0) {
                    setPayBillText("Continue")
                    setActionViewSelected(true)
                } else {
                    setActionViewSelected(true)
                }
            }
        }

        // With isSelect true this only resets the selection and returns, so the CTA code after the
        // if/else runs only when isSelect is false. In that case paramModel.dealInfo is cleared,
        // the deal becomes selectedDealNew and the CTA is rebuilt for the host and the deal's
        // layout type.
        override fun onSelectionToggled(selectedDeal: NewDealInfo?, isSelect: Boolean) {
            if (isSelect) {
                // When a deal without a blocker_view is selected, only resetDealSelection(true) runs.
                // setDealInfo runs only for a null deal or one that has a blocker_view.
                if (selectedDeal != null && selectedDeal.restaurant_offer?.blocker_view == null) {
                    resetDealSelection(true)
                    return
                }
                // A null deal, or one with a blocker_view, is stored as paramModel.dealInfo;
                // resetDealSelection(false) reads it next to pick the blocker CTA label and the
                // bar layout.
                restaurantDetailViewModel.paramModel.setDealInfo(selectedDeal)
                resetDealSelection(false)
                return
            } else {
                restaurantDetailViewModel.paramModel.setDealInfo(null)
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew = selectedDeal
                updateDealsList()
                // Waitlist is enabled only for a selection that is not a payeazy deal and whose
                // layout type is postpaid; a null selection gives false because both comparisons
                // fail.
                restaurantDetailViewModel.paramModel.setWaitlistEnabled(
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal == false &&
                                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.layout_type == "postpaid"
                )
            }

            // In the booking-change hosts the CTA always reads Modify, since handleBookClick sends
            // the tap to submitBooking there.
            if (bookingDetailActivity != null || mainActivity != null) {
                setPayBillText("Modify")
                setActionViewSelected(true)
            } else if (selectedDeal != null && selectedDeal.is_payeazy_deal) {
                // Posted to dealsRV so the toolbar restyle runs after the current layout pass.
                mBinding.dealsRV.post { showPayeazyDeal() }
            } else {
                // Postpaid deals book for free. updatePayBillCta shows actionOne only when the
                // restaurant accepts eazypay; the right layout with the book button is shown and
                // the cart and secondary actions are hidden.
                if (selectedDeal?.restaurant_offer?.layout_type == "postpaid") {
                    restaurantDetailViewModel.restaurantDetailModel?.restaurant?.let {
                        updatePayBillCta("Book For Free", it.accepts_eazypay)
                    }
                    setActionViewSelected(true)
                    genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
                    genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.GONE
                } else if (selectedDeal?.restaurant_offer?.layout_type == "prepaid") {
                    // A paid prepaid deal charges per group of pax_multiplier guests, rounded up.
                    // Example: pax 5, multiplier 2, price 499 gives ceil(2.5) = 3 groups and a
                    // total of 1497 before StringUtils formats it into Book Now (...). actionTwo
                    // is shown only when the restaurant accepts eazypay.
                    if ((selectedDeal!!.restaurant_offer?.price?.price ?: 0.0) > 0.0) {
                        if (restaurantDetailViewModel.restaurantDetailModel?.restaurant?.accepts_eazypay == true) {
                            genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.VISIBLE
                        }
                        setPayBillText("Book Now (${restaurantData!!.currency}${StringUtils.roundTo1DecimalPlaceTrailingZeros(divideRoundUp(
                            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax
                                ?.toDouble(),
                            selectedDeal.restaurant_offer
                                ?.price
                                ?.pax_multiplier
                        ) * (selectedDeal.restaurant_offer?.price?.price!!))})"
                        )
                    } else {
                        setPayBillText("Book For Free")
                        genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.GONE
                    }
                    if (selectedDeal.restaurant_offer?.layout_type == "voucher") {
                        genericActivity?.mainBinding?.toolbarContent?.infoLayout?.visibility = View.VISIBLE
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.VISIBLE
                    } else {
                        genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    }
                    setActionViewSelected(true)
                } else if (selectedDeal?.restaurant_offer?.layout_type == "voucher") {
                    // Voucher deals switch the bar to the cart (left) layout and hide
                    // tagsContainer; the CTA text and enabled look are left unchanged here.
                    genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.GONE
                    genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.VISIBLE
                    mBinding.tagsContainer.visibility = View.GONE
                } else {
                    setPayBillText("Book Now")
                    setActionViewSelected(true)
                }
            }
            // Runs after every branch above, including the booking-change hosts and the payeazy
            // path.
            setSlotViewVisibility(true)
        }

        // Restyles actionOne as the filled, selected primary button with white text and the
        // Payeazy Deal label, and hides infoGroup so the pay-bill action stands alone in the bar.
        private fun showPayeazyDeal(){
            genericActivity?.mainBinding?.toolbarContent?.apply {
                infoGroup.visibility = View.GONE
                actionOne.isSelected = true
                actionOne.visibility = View.VISIBLE
                actionOne.setTextColor(Color.WHITE)
                actionOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.orange_round_corner_10dp_btn_bg) }
                rightLayout.requestLayout()
                updatePayBillCta("Payeazy Deal",true)
            }
            // The payeazy path always disables the button with setActionViewSelected(false) after restyling
            // actionOne as selected.
            setActionViewSelected(false)
        }

    }

    /**
     * Handles the deals reply. On success it stores checkout charges and the prime bottom sheet
     * data in paramModel, then shows the deals or an empty state and tracks the detail view. On
     * failure it hides the list, shows the server error or a default, binds slot banners in the
     * generic host, and resets pax to a default.
     */
    private fun handleDealsResponse(response: PrimeBottomSheetResponse) {

        if (response.isSuccess) {
            // Flushes pending data binding updates so the views are current before showDeals
            // inflates and measures deal cards.
            mBinding.executePendingBindings()

            restaurantDetailViewModel.paramModel.setTimeSlots(response.checkoutCharges)
            restaurantDetailViewModel.paramModel.setBottomSheetData(response.primeBottomSheet)

            // showDeals reads dealList[0], so it is only called with a non-empty list.
            if (!response.deals.isNullOrEmpty()) {
                showDeals(response.deals!!)
            } else {
                // No deals: the loaders and the offer views are hidden, but the bar's right layout
                // and the slot controls stay so the user can change date or slot.
                mBinding.rightColumn.visibility = View.GONE
                genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
                updateOfferVisibility(
                    dealsShown = false,
                    allowUserInteraction = false,
                    hasPendingFlag = false
                )
                genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
                genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                setSlotViewVisibility(true)
            }

            trackRestaurantDetailView()

            // Check if it's requested from other deals.
            if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
                // Only in the other-deals listing is the scroll view given a bottom margin equal
                // to the bar height, once the bar has been laid out.
                attachBottomMarginListener()
        } else {
            mBinding.rightColumn.visibility = View.GONE
            genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
            // A server error with hideErrorMessage only deselects the binding and hides the offer
            // views. Otherwise its action string decides the error CTA through
            // handleErrorResponse.
            response.errorResponse?.let { error ->
                if (response.hideErrorMessage) {
                    mBinding.setSelected(false)
                    updateOfferVisibility(
                        dealsShown = false,
                        allowUserInteraction = false,
                        hasPendingFlag = false
                    )
                } else {
                    handleErrorResponse(error)
                }
            } ?: run {
                // With no genericError the code is reset to retryAction and a generic message is
                // shown. The raw response.message still goes to a toast with duration 0.
                errorMessage = "Oops, server didn't respond , try again"
                currentCode = retryAction
                showErrorResponse(
                    currentCode,
                    null,
                    "Something went wrong",
                    "Oops, server didn't respond , try again"
                )
                MessageUtils.showToastWithDuration(activity, response.message, 0)
            }

            // Slot banners are bound here only in the generic host.
            if (genericActivity != null)
                bindSlotBanners(response.slotBanners)

            // Unless the server asked to hide the message, headerLayout is shown so the error is
            // visible, with the deal list still hidden.
            if (!response.hideErrorMessage) {
                updateOfferVisibility(
                    dealsShown = false,
                    allowUserInteraction = true,
                    hasPendingFlag = false
                )
            }

            // If model have default pax then we select that. otherwise we use pax 2
            if (restaurantDetailViewModel.restaurantDetailModel?.restaurant?.deal_data != null
                && restaurantDetailViewModel.restaurantDetailModel?.restaurant?.deal_data!!.default_deal_allowed_pax != null
                && restaurantDetailViewModel.restaurantDetailModel?.restaurant?.deal_data!!.default_deal_allowed_pax!!.size > 0
            ) {
                // Example: default_deal_allowed_pax [4, 6] sets pax to 4; a null deal_data, a null
                // list or an empty list gives 2.
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax =
                    restaurantDetailViewModel.restaurantDetailModel?.restaurant?.deal_data!!.default_deal_allowed_pax!![0]
            } else {
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax = 2
            }

            genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
            genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
            setSlotViewVisibility(true)
        }
    }

    /**
     * Writes the guest count and a short date label into the header. dateText is split on the
     * newline that populateDateList puts between its two parts, so keyDate[0] is Today, Tomorrow
     * or a weekday name and keyDate[1] holds the day and month.
     */
    private fun updateGuestAndDateText() {

        val pax = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax
        // Example: pax 1 gives 1 Guest, pax 4 gives 4 Guests.
        val ratingLabel = if (pax == 1) "$pax Guest" else "$pax Guests"

        mBinding.heroCaption.text = ratingLabel

        val keyDate = restaurantDetailViewModel.paramModel.selectedDate?.dateText?.split("\n")
        val daysLeft = AppUtils.daysUntil(restaurantDetailViewModel.paramModel.selectedDate?.date)
        // Dates that AppUtils.daysUntil puts fewer than 6 days away use formatDealDate, giving
        // Today or a three-letter weekday; farther dates use the day-month part. A chosen slot
        // adds its text after a comma, for example Today, <slot text>. The order of the cases
        // matters: the slot cases are tested before the bare date cases.
        val dateLabel = when {
            daysLeft < 6 && restaurantDetailViewModel.paramModel
                .selectedSlot != null -> "${formatDealDate(keyDate?.get(0), restaurantDetailViewModel.paramModel.selectedDate?.time)}, ${
                restaurantDetailViewModel.paramModel.selectedSlot?.text
            }"

            daysLeft < 6 -> formatDealDate(keyDate?.get(0), restaurantDetailViewModel.paramModel.selectedDate?.time)

            restaurantDetailViewModel.paramModel.selectedSlot != null -> "${keyDate?.get(1)}, ${restaurantDetailViewModel.paramModel.selectedSlot?.text}"

            else -> "${keyDate?.get(1)}"
        }

        mBinding.ratingText.text = dateLabel
    }

    /**
     * Handle deep link
     */
    private fun openDeepLink(deepLinkUrl: String?, extras: Bundle?) {
        // Does nothing unless the host is a BaseActivity and the url is non-empty. The url is
        // parsed into a Uri and handed with the extras to a new DeeplinkHandler for that activity.
        if (activity is BaseActivity && StringUtils.isNotEmpty(deepLinkUrl)) {
            val deeplinkHandler =
                DeeplinkHandler(activity as BaseActivity)
            deeplinkHandler.handleDeeplink(Uri.parse(deepLinkUrl), extras)
        }
    }

    /**
     * Initiate the layout manager of main recycler
     */
    private fun setDealsLayoutManager() {
        // Replaces the horizontal manager set in initUi with a default LinearLayoutManager, which
        // lays items out vertically; showDeals calls it for payeazy deal lists.
        val layout = object : LinearLayoutManager(context) {
        }
        mBinding.dealsRV.layoutManager = layout
    }

    /**
     * Shows the more-options strip (groupTwo) from slot_timing.more_options. Nothing happens when
     * the list is empty, in the booking-change hosts, or when groupTwo is already on screen for a
     * date-time-pax reply without slot timings. Each rebind creates a new MoreDealsAdapter and
     * replaces the strip's decoration.
     */
    private fun showMoreOptions(response: SlotTimingResponse) {
        val moreOptions = response.slotTiming?.more_options
        if (!moreOptions.isNullOrEmpty()) {
            // Don't show more deals when hosted by the booking detail or main activity
            if (bookingDetailActivity != null || mainActivity != null) {
                return
            }
            // Skip when "Group Two" view is already visible with date, time and pax selection
            // but has no slot timings
            if (mBinding.groupTwo.visibility == View.VISIBLE &&
                response.slotTiming?.show_date_time_pax == true &&
                response.slotTiming?.slot_timings.isNullOrEmpty()
            ) {
                return
            }
            mBinding.groupTwo.visibility = View.VISIBLE
            val adapter = MoreDealsAdapter()

            /**
             * Remove the previous decoration before adding SpacingItemDecoration
             */
            if (mBinding.photosRecycler.itemDecorationCount > 0) {
                mBinding.photosRecycler
                    .removeItemDecorationAt(0)
            }

            // Start and end padding are the density-scaled 15 and the gap between cards the
            // density-scaled 10; the decoration takes the gap plus the same padding on both ends.
            val paddingStart: Int = AppUtils.scaleForDensity(15, requireContext())
            val spacing: Int = AppUtils.scaleForDensity(10, requireContext())
            val paddingDecoration = SpacingItemDecoration(
                spacing, 0,
                true, true,
                paddingStart, paddingStart
            )
            mBinding.photosRecycler.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mBinding.photosRecycler.addItemDecoration(paddingDecoration)
            mBinding.photosRecycler.adapter = adapter

            // A tapped option goes to onMoreOptionSelected, which opens a deal screen for its code
            // or follows its link.
            adapter.setOnMoreDealClickListener(object : MoreDealsAdapter.MoreDealClickListener {
                override fun onMoreOptionClicked(moreOption: SlotTimingModel.MoreOption) {
                    onMoreOptionSelected(moreOption)
                }

            })

            // adding values
            adapter.addItems(moreOptions)
        }
    }

    /**
     * Handle constants received from backend and pass thee value to showErrorResponse method
     * to perform desired result / task
     */
    private fun handleErrorResponse(response: EDErrorResponse) {
        // Matching is case-insensitive. datechange also marks the binding selected. An action
        // outside this list keeps whatever currentCode already was, so the error button keeps its
        // previous behavior.
        when {
            "call".equals(response.action, ignoreCase = true) -> {
                currentCode = callAction
            }

            "datechange".equals(response.action, ignoreCase = true) -> {
                currentCode = dateChangeCode
                mBinding.setSelected(true)
            }

            "deeplink".equals(response.action, ignoreCase = true) -> {
                currentCode = deeplinkCode
            }

            "deal".equals(response.action, ignoreCase = true) -> {
                currentCode = dealAction
            }

            "No Action".equals(response.action, ignoreCase = true) -> {
                currentCode = noActionCode
            }
        }

        // errorMessage keeps the server text so onClick can pass it to trackConciergeCall.
        errorMessage = response.message
        showErrorResponse(currentCode, response)
    }

    /**
     * On success packs the checkout data, the amount typed in amountInput, the checkout header and
     * booking details into PayEazyData and opens the payeazy summary screen. On failure shows the
     * server's error message, or Oops, Error !!! when it is empty.
     */
    private fun handlePayEazyResponse(response: PayEazyCheckoutResponse) {
        if (response.isSuccess) {
            val checkoutData = response.data

            val args = Bundle()

            // bindOffers sends the checkout request only after amountInput parses to a non-zero
            // number, and this reply reads the same field again.
            val amountSelected = mBinding.includeActionBar
                .amountInput.text.toString().toDouble()

            val payeazyData = PayEazyData().apply {
                this.checkoutData = checkoutData
                restaurantCode = restaurantDetailViewModel.restaurantDetailModel?.restaurant?.code
                payableAmount = amountSelected
                checkoutHeader = response.checkoutHeader
                bookingDetail = response.bookingDetail
                // thirdPartyRefId comes from the payeazy view model's stored response, not from
                // this checkout reply.
                thirdPartyRefId = getPayEazyViewModel().payeazyResponse?.data?.ref_id
            }

            arguments?.let {
                // A Source argument with a capital S wins over source when both are present; URL
                // and Features are copied only when present.
                if (it.containsKey("Source")) {
                    payeazyData.source = it.getString("Source")
                } else if (it.containsKey("source")) {
                    payeazyData.source = it.getString("source")
                }

                if (it.containsKey("URL")) {
                    payeazyData.url = it.getString("URL")
                }

                if (it.containsKey("Features")) {
                    payeazyData.feature = it.getString("Features")
                }
            }

            args.putString("location_alert_msg", distanceLabel)
            args.putSerializable("Payeazy Data", payeazyData)
            openGenericFragment(args, GenericActivity.AttachFragment.PAYEAZY_EAZY_SUMMARY_FRAGMENT)

        } else {
            MessageUtils.showError(
                mBinding.root,
                (if (StringUtils.isNotEmpty(response.errorMessage)) response.errorMessage
                else "Oops, Error !!!")!!,
                "Error :"
            )
        }
    }

    /**
     * Puts an error on screen and stores it in paramModel, where bindErrorResponse, onClick,
     * onDealActionClicked and handleBookClick read it later. An empty heading or message falls
     * back to a default text. The action code sets descText to the call, notify or retry label or
     * hides it, and deal or deeplink actions show title as the button when actionButtonText is
     * set.
     */
    private fun showErrorResponse(actionCode: Int, erroResponse: EDErrorResponse) {
        erroResponse.let { response ->
            getRestaurantDetailViewModel().paramModel.setErrorResponse(response)
            // Glide shows the placeholder while loading and the local error image if the icon
            // cannot be loaded.
            Glide.with(requireContext()).load(response.icon)
                .error(R.drawable.info_gray_slot_error_img)
                .placeholder(R.drawable.placeholder_for_img).centerCrop()
                .into(mBinding.badgeIcon)
            mBinding.tagText.text = if (StringUtils.isEmpty(response.heading)) {
                "Error Occurred"
            } else {
                response.heading
            }
            mBinding.timeText.text = if (StringUtils.isEmpty(response.message)) {
                "Something went wrong please try again later"
            } else {
                response.message
            }
            mBinding.descText.visibility = View.VISIBLE
            mBinding.title.visibility = View.GONE
            when {
                actionCode == callAction -> mBinding.descText.text = getString(
                    R.string.call_text)
                actionCode == notifyAction -> mBinding.descText.text = getString(
                    R.string.notify)
                actionCode == retryAction -> mBinding.descText.text = getString(
                    R.string.retry)
                // No-action and date-change errors show no CTA text at all.
                actionCode == noActionCode || actionCode == dateChangeCode -> {
                    mBinding.descText.visibility = View.GONE
                }
                // Deal and deeplink errors hide descText; title becomes the button only when the
                // server sent button text, and stays hidden otherwise.
                actionCode == dealAction || actionCode == deeplinkCode -> {
                    mBinding.descText.visibility = View.GONE
                    response.let { errorResponse ->
                        if (StringUtils.isNotEmpty(errorResponse.actionButtonText)) {
                            mBinding.title.text = errorResponse.actionButtonText
                            mBinding.title.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the footer error card. Unlike showErrorResponse it does not store the error in
     * paramModel. The code chooses the action label and icon, and both the button and the action
     * row call onDealActionClicked with the same arguments.
     */
    private fun showDealError(
        error_code: Int,
        icon: String?,
        errorTitle: String?,
        errorMessage: String?,
        buttonText: String?,
        code: String?,
        model: OtherDealModel?,
    ) {
        // An empty icon falls back to the bundled walk-in info image; otherwise the url is loaded
        // into errorImage.
        if (StringUtils.isEmpty(icon)) {
            Glide.with(requireContext()).load(R.drawable.info_icon_walkin)
                .into(mBinding.includeFooter.errorImage)
        } else mBinding.includeFooter.errorImage.loadFromUrl(icon, false)

        mBinding.includeFooter.errorTitle.text = if (StringUtils.isEmpty(errorTitle)) {
            "Error Occurred"
        } else {
            errorTitle
        }
        mBinding.includeFooter.errorMessage.text =
            if (StringUtils.isEmpty(errorMessage)) "Something went wrong please try again later" else errorMessage
        mBinding.descText.visibility = View.VISIBLE
        // actionButton starts hidden and is shown only for deal or deeplink codes with button
        // text.
        mBinding.includeFooter.actionButton.visibility = View.GONE
        if (error_code == callAction) {
            mBinding.includeFooter.actionText.text = getString(R.string.call_text)
            mBinding.includeFooter.actionText.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.call_icon,
                0,
                0)
        } else if (error_code == notifyAction) {
            mBinding.includeFooter.actionText.text = getString(R.string.notify)

        } else if (error_code == retryAction) {
            mBinding.includeFooter.actionText.text = getString(R.string.retry)
            mBinding.includeFooter.actionText.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.retry_icon,
                0,
                0)
        } else if (error_code == dateChangeCode) {
            mBinding.descText.visibility = View.GONE

        } else if (error_code == noActionCode) {
            mBinding.includeFooter.actionLayout.visibility = View.GONE

        } else if (error_code == dealAction || error_code == deeplinkCode) {
            mBinding.includeFooter.actionLayout.visibility = View.GONE
            if (StringUtils.isNotEmpty(buttonText)) {
                mBinding.includeFooter.actionButton.text = buttonText
                mBinding.includeFooter.actionButton.visibility = View.VISIBLE
            }
        } else {
            mBinding.includeFooter.actionLayout.visibility = View.GONE
        }
        // By position, the error message goes into onDealActionClicked's code parameter and the
        // action url into its deeplink parameter.
        mBinding.includeFooter.actionButton.setOnClickListener {
            onDealActionClicked(error_code, errorMessage, code, model)
        }
        mBinding.includeFooter.actionLayout.setOnClickListener {
            onDealActionClicked(error_code, errorMessage, code, model)
        }
    }

    /**
     * Performs the footer error action. Call opens the dialer with the concierge number; notify
     * tracks with code as the status, asks the api to notify and shows a confirmation naming the
     * restaurant; retry reloads deals; deeplink opens the url when non-empty; deal opens
     * DEAL_FRAGMENT built from the other-deal model and the current selection.
     */
    private fun onDealActionClicked(
        action: Int,
        code: String?,
        deeplink: String?,
        model: OtherDealModel?,
    ) {
        if (action == callAction) {
            startActivity(Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", SharedPref.getConciergeCall(), null)))
        } else if (action == notifyAction) {
            code?.let { trackNotifyOpted(it) }
            getRestaurantDetailViewModel().api.notifyCustomer()
            DialogUtils.showMessageDialog(activity,
                if (getRestaurantDetailViewModel().paramModel.errorResponse != null) {
                    getRestaurantDetailViewModel().paramModel.errorResponse?.heading
                } else {
                    "Something went wrong"
                },
                String.format(getString(R.string.notify_restaurant_error_text),
                    restaurantData?.name))
        } else if (action == retryAction) {
            loadDeals()
        } else if (action == deeplinkCode) {
            if (StringUtils.isNotEmpty(deeplink)) {
                openDeepLink(deeplink, Bundle())
            }
        } else if (action == dealAction) {
            val bundle = Bundle()
            bundle.putBundle("bundle",
                getRestaurantDetailViewModel().restaurantDetailModel?.bundle
            )
            bundle.putSerializable("restaurant", restaurantData)
            bundle.putString("deal_code", model?.code)
            bundle.putString("deals_icon", model?.icon)
            bundle.putString("deals_title", model?.title)
            bundle.putString("deals_freeze_time", model?.freeze_time)
            // Period and pax are put only when non-null; otherwise those keys are absent from the
            // bundle.
            model?.period?.let { period -> bundle.putInt("deals_bookable_period", period) }
            getRestaurantDetailViewModel().restaurantDetailModel
                ?.selectedData?.pax?.let { pax -> bundle.putInt("Pax", pax) }
            bundle.putSerializable("allowed_pax", model?.allowed_pax)
            bundle.putSerializable("calendar",
                getRestaurantDetailViewModel().restaurantDetailModel
                    ?.selectedData?.selectedDate
            )
            openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
        }
    }

    /**
     * Reply to fetchRestaurantDetail, which onViewCreated requests in the booking-change hosts.
     * Success installs the restaurant into the view model and selectedData, then runs initToolbar,
     * initUi and initViewModel in that order, since initUi and initViewModel both need
     * restaurantData. Failure collapses and hides the app bar and shows emptyContainer.
     */
    private fun handleRestaurantResponse(response: RestaurantDetailResponse) {
        showContent()
        mBinding.rightColumn.visibility = View.GONE
        if (response.isSuccess) {
            getRestaurantDetailViewModel().restaurantDetailModel?.isQsr =
                response.restaurantDetail.is_qsr
            getRestaurantDetailViewModel().restaurantDetailModel?.restaurant = response.restaurantDetail
            restaurantData = response.restaurantDetail
            // selectedData is created on first load so the restaurant and currency assignments
            // below have an object to write to.
            if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null) {
                getRestaurantDetailViewModel().restaurantDetailModel
                    ?.selectedData = BookingSelectedData()
            }
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.restaurantDetail =
                restaurantData
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.currencyCode =
                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.restaurantDetail?.currency

            getRestaurantDetailViewModel().restoreDetails(arguments)
            // Leaves the screen when loading the deals failed
            getRestaurantDetailViewModel().restaurantDetailModel?.fatalErrorOccured?.observe(this) { hasError ->
                if (hasError) {
                    // The activity finishes and a toast explains it once fatalErrorOccured reports
                    // true.
                    requireActivity().finish()
                    MessageUtils.showToast(activity, "Something went wrong, Please try again ")
                }
            }
            initToolbar()
            initUi()
            initViewModel()
        } else {
            genericActivity?.getMainBinding()?.let { binding ->
                binding.appBar.setExpanded(false)
                binding.appBar.visibility = View.GONE
                binding.emptyContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Code used when no other inventory date has slots. It matches none of showErrorResponse's
     * branches, so descText stays visible with the text it already had, and onClick has no branch
     * for it.
     */
    private val noOtherDateSlotsCode = 2

    /**
     * Becomes true once a reply with slots has been handled, or once an empty-slot error has been
     * shown. While it is true, an empty reply is shown as an error instead of starting the
     * other-date search.
     */
    private var hasPendingDealsRefresh = false

    /**
     * Handles the slot timing response: shows the error or the slots, binds banners and
     * walk-in offers, and looks for another date with slots when the selected one has none.
     */
    private fun handleSlotResponse(response: SlotTimingResponse) {
        if (response.isSuccess) {
            // Only the first alert with non-empty text is added here; alertShown keeps later
            // replies from adding it again.
            if (response.slotTiming?.additional_data?.alert_message != null) {
                if (!StringUtils.isEmpty(response.slotTiming?.additional_data?.alert_message?.text) && !alertShown) {
                    slotInfo = SlotInfoModel(
                        response.slotTiming?.additional_data?.alert_message?.image,
                        response.slotTiming?.additional_data?.alert_message?.text,
                        response.slotTiming?.additional_data?.alert_message?.description
                    )
                    slotInfoList.add(slotInfo!!)
                    alertShown = true
                }
            }

            // Banners are bound when the slot list is still empty on screen or slots came back
            if (((mBinding.reviewsRecycler.adapter?.itemCount ?: 0) == 0 && response.slotTiming?.slot_timings.isNullOrEmpty())
                || !response.slotTiming?.slot_timings.isNullOrEmpty()
            ) {
                // Top banners are bound when the banner strip is still empty and no slots came
                // back, or whenever slots came back. In the booking detail host they are bound
                // only when the reply is not for booking slots.
                if (bookingDetailActivity != null) {
                    if (mainActivity != null && !response.showBookingSlots) {
                        bindSlotBanners(response.slotTiming?.additional_data?.top_banners)
                    }
                } else {
                    bindSlotBanners(response.slotTiming?.additional_data?.top_banners)
                }
            }

            // Walk-in offers bind when groupThree is not shown yet and no slots came back, or
            // whenever slots came back, and only for replies that are not booking-slot replies.
            // The offers are also kept in the model as walkinInfoData.
            if ((mBinding.groupThree.visibility == View.GONE && response.slotTiming?.slot_timings.isNullOrEmpty())
                || !response.slotTiming?.slot_timings.isNullOrEmpty()
            ) {
                if (response.walkInOffers != null && !response.showBookingSlots) {
                    bindOffers(response.walkInOffers!!)
                    getRestaurantDetailViewModel().restaurantDetailModel?.walkinInfoData = response.walkInOffers
                }
            }

            // Resets to the header-only state: dealsRV and headerLayout hidden, labelText and
            // includeHeader shown, leftColumn hidden.
            updateOfferViews(false, false, true, true)

            if (response.slotTiming?.show_date_time_pax == true) {
                mBinding.group.visibility = View.VISIBLE
                mBinding.setShowDateTimePax(true)
                if (response.slotTiming?.slot_timings.isNullOrEmpty().not()) {
                    hasPendingDealsRefresh = true
                    // A server minimum above 2 raises pax to that minimum; a minimum of 1 or 2
                    // keeps the current pax. Example: min 4 with pax 2 sets pax to 4.
                    if (response.slotTiming?.pax_details?.min != null && response.slotTiming?.pax_details?.min!! > 2 && getRestaurantDetailViewModel().restaurantDetailModel
                            ?.selectedData != null
                    ) {
                        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.pax =
                            response.slotTiming?.pax_details?.min!!
                    }
                    getRestaurantDetailViewModel().paramModel.minGuests = response.slotTiming?.pax_details?.min
                    getRestaurantDetailViewModel().paramModel.maxGuests = response.slotTiming?.pax_details?.max
                    // isBookingEnabled mirrors waitlist_allowed; proceedToCheckout later reads it
                    // to decide on create-booking.
                    getRestaurantDetailViewModel().paramModel.isBookingEnabled = response.slotTiming?.waitlist_allowed == true
                    // With no slot chosen yet, the loop keeps the last slot flagged is_selected
                    // because it does not stop early; if none is flagged, the first slot is marked
                    // and used.
                    if (getRestaurantDetailViewModel().paramModel.selectedSlot == null) {
                        var slotFound = false
                        response.slotTiming?.slot_timings?.forEach {
                            if (it.is_selected) {
                                getRestaurantDetailViewModel().paramModel.selectedSlot = it
                                slotFound = true
                            }
                        }
                        if (!slotFound) {
                            response.slotTiming?.slot_timings?.get(0)?.is_selected = true
                            getRestaurantDetailViewModel().paramModel.selectedSlot = response.slotTiming?.slot_timings?.get(0)
                        }
                        // For a showBookingSlots reply no slot is selected here, so no further
                        // booking-slot request is made from it.
                        if (!response.showBookingSlots) {
                            updateGuestAndDateText()
                            onSlotSelected(getRestaurantDetailViewModel().paramModel.selectedSlot, true)
                        }
                    } else {
                        if (!response.showBookingSlots) {
                            onSlotSelected(getRestaurantDetailViewModel().paramModel.selectedSlot, true)
                        }
                    }
                    // postValue delivers later on the main thread, so slotsData observers see this
                    // reply after the handler has returned.
                    getRestaurantDetailViewModel().paramModel.slotsData.postValue(response)
                    getRestaurantDetailViewModel().restaurantDetailModel?.slotAvailable = true
                } else {
                    // promoCode holds the date from which the other-date search last started (set
                    // below). A later empty reply for that same date, before any reply with slots,
                    // shows the error at once and clears the marker instead of searching again.
                    if (!hasPendingDealsRefresh && getRestaurantDetailViewModel().paramModel.promoCode == getRestaurantDetailViewModel().restaurantDetailModel
                            ?.selectedData?.formattedDate
                    ) {
                        errorMessage =
                            response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond , try again"
                        currentCode = retryAction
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
                    // After slots or an error have been shown once, an empty reply is published as
                    // is and shown as an error with the retry action.
                    if (hasPendingDealsRefresh) {
                        getRestaurantDetailViewModel().paramModel.slotsData.postValue(response)
                        getRestaurantDetailViewModel().restaurantDetailModel?.slotAvailable = true
                        if (response.slotTiming?.slot_timings?.isEmpty() == true) {
                            errorMessage =
                                response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond, try again"
                            currentCode = retryAction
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
                        // Dates are handled as yyyy-MM-dd strings in Locale.US. preferredDate
                        // reads today when the selected date is the device's current date,
                        // otherwise on followed by the formatted date, for the no-slot card text.
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        val currentDate = sdf.format(Calendar.getInstance().getTime())
                        val preferredDate = if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate.equals(
                                currentDate
                            )
                        ) {
                            "today"
                        } else {
                            "on ${getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate}"
                        }

                        // The no-slot row is added at most once per fragment. With hasPendingFlag
                        // it goes at index 1, which needs at least one entry already in slotInfoList.
                        if (!isDealsRequested) {
                            // The no-slot card uses the same formatted text for its title and its
                            // description, with no image.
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
                                slotInfoList.add(1, noSlotInfo)
                            } else {
                                slotInfoList.add(0, noSlotInfo)
                            }
                            isDealsRequested = true
                        }

                        // Search order: first the first inventory date after the selected date
                        // that has slots; failing that, the first date with slots from today up to
                        // but not including the selected date. The inventory list is scanned in
                        // the order the server sent it.
                        var dateForDeals: String? = null
                        // The marker is set only if empty, so it keeps the date from which the
                        // search first started.
                        if (StringUtils.isEmpty(getRestaurantDetailViewModel().paramModel.promoCode)) {
                            getRestaurantDetailViewModel().paramModel.promoCode = getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate
                        }
                        // First look for a later date with slots
                        if (response.inventoryList != null) {
                            outer@ for (inventory in response.inventoryList!!) {
                                if (inventory.has_slots) {
                                    // A null inventory date makes the comparison non-true, so that
                                    // entry is skipped.
                                    if ((inventory.date?.let {
                                            sdf.parse(
                                                it
                                            )
                                        })?.after(getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate?.let {
                                            sdf.parse(
                                                it
                                            )
                                        }) == true
                                    ) {
                                        dateForDeals = inventory.date
                                        // Moves the selected date to the found one, then waits for
                                        // populateDateList's list in cuisineData to mark the
                                        // matching DateModel. The ObjectRef holds the date string
                                        // for the observer lambda.
                                        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.updateSelectedDate(dateForDeals!!)
                                        val selectedDateRef = Ref.ObjectRef<String?>()
                                        selectedDateRef.element = dateForDeals
                                        getRestaurantDetailViewModel().paramModel.cuisineData.observe(this, Observer<Any?> {
                                            selectMatchingDate(selectedDateRef, this, it as ArrayList<DateModel>)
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
                                        // Only dates from today on qualify, and among those only
                                        // dates before the selected one.
                                        if (sdf.parse(inventory.date).compareTo(sdf.parse(currentDate)) >= 0) {
                                            if (sdf.parse(inventory.date)
                                                    .compareTo(getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate?.let {
                                                        sdf.parse(
                                                            it
                                                        )
                                                    }
                                                ) < 0
                                            ) {
                                                dateForDeals = inventory.date
                                                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData
                                                    ?.updateSelectedDate(dateForDeals!!)
                                                val selectedDateRef = Ref.ObjectRef<String?>()
                                                selectedDateRef.element = dateForDeals
                                                getRestaurantDetailViewModel().paramModel.cuisineData.observe(this, Observer<Any?> {
                                                    selectMatchingDateFromList(selectedDateRef, this, it as ArrayList<DateModel>)
                                                })
                                                break@inner
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A found date triggers a new slot request for it, tagged with the screen
                        // the request comes from. Its reply comes back through onChanged into this
                        // method, now with formattedDate pointing at the new date.
                        if (StringUtils.isNotEmpty(dateForDeals)) {
                            var isOtherDeal = false
                            if (arguments != null && arguments!!.containsKey("other_deal")) {
                                isOtherDeal = true
                            }
                            val from =
                                if (isOtherDeal) {
                                    "rdv_deal_screen"
                                } else if (bookingDetailActivity == null && mainActivity == null) {
                                    "rdv_main"
                                } else {
                                    "modify_booking_slot_screen"
                                }
                            getRestaurantDetailViewModel().api.fetchSlotTimings(
                                dateForDeals, restaurantData?.code,
                                getRestaurantDetailViewModel().restaurantDetailModel?.offerType,
                                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedTime,
                                false,
                                from, getRestaurantDetailViewModel().location
                            )?.observe(
                                this,
                                this
                            )
                        } else {
                            // No date with slots anywhere: the empty reply is still published and
                            // slotAvailable set, then the error is shown with
                            // noOtherDateSlotsCode.
                            getRestaurantDetailViewModel().paramModel.slotsData.postValue(response)
                            getRestaurantDetailViewModel().restaurantDetailModel?.slotAvailable = true
                            if (response.slotTiming?.slot_timings?.isEmpty() == true) {
                                errorMessage =
                                    response.slotTiming?.additional_data?.show_error?.message ?: "Oops, server didn't respond, try again"
                                // noOtherDateSlotsCode marks the case where no other date had slots. The other
                                // empty-slot errors use retryAction.
                                currentCode = noOtherDateSlotsCode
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
                // Without date-time-pax controls the picker is hidden and labelText's margins are
                // zeroed. A selected date in the past is moved forward, the CTA is disabled, and
                // booking slots are requested at once for the stored date, pax, offer type and
                // meal time.
                mBinding.setShowDateTimePax(false)
                mBinding.group.visibility = View.GONE
                val layoutParam = mBinding.labelText.layoutParams as ConstraintLayout.LayoutParams
                layoutParam.setMargins(0, 0, 0, 0)
                val selectedOn = getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDate
                val refreshDate = selectedOn?.before(Calendar.getInstance()) == true
                if (refreshDate) {
                    getRestaurantDetailViewModel().restaurantDetailModel?.updateSelectedDate()
                }
                setActionViewSelected(false)
                getRestaurantDetailViewModel().api.fetchBookingSlots(
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate,
                    restaurantData?.code,
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.pax.toString(),
                    getRestaurantDetailViewModel().restaurantDetailModel?.offerType,
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedTime
                )?.observe(this, this)
            }
        } else {
            // A failed reply is still posted to slotsData so its observers can react. Errors are
            // shown only for replies that are not booking-slot replies.
            getRestaurantDetailViewModel().paramModel.slotsData.postValue(response)
            val hideErrorMessage = response.hideErrorMessage
            if (!response.showBookingSlots) {
                // A server error either hides the date-time-pax controls and offer views (when
                // hideErrorMessage is set) or goes through handleErrorResponse; without one, the
                // generic retry error and a short toast with the raw message are shown.
                if (response.genericError != null) {
                    if (hideErrorMessage) {
                        mBinding.setShowDateTimePax(false)
                        updateOfferVisibility(false, false, false)
                    } else {
                        handleErrorResponse(response.genericError)
                    }
                } else {
                    errorMessage = "Oops, server didn't respond , try again"
                    currentCode = retryAction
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
            // When the cart (left) layout is on screen, a failure also empties couponMap and
            // resets the item count.
            if (genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility == View.VISIBLE) {
                getRestaurantDetailViewModel().paramModel.couponMap.clear()
                updateItemCount()
            }
        }
    }

    /**
     * Wraps the loose strings into an EDErrorResponse with the remaining fields null, then shows
     * and stores it through the two-argument overload.
     */
    private fun showErrorResponse(responseCode: Int, errorTitle: String?, errorMessage: String?, errorCTA: String?) {
        showErrorResponse(
            responseCode,
            EDErrorResponse(errorMessage, errorCTA, null, null, errorTitle, null, null, null, null, null, null),
        )
    }

    /**
     * Shorthand for updateOfferViews with isShowHeader false, so leftColumn follows
     * iconViewVisible and labelText follows headerVisible.
     */
    private fun updateOfferVisibility(dealsShown: Boolean, allowUserInteraction: Boolean, hasPendingFlag: Boolean) {
        updateOfferViews(dealsShown, allowUserInteraction, hasPendingFlag, false)
    }

    /**
     * Builds the slot alert carousel: a horizontal RecyclerView with one card per page, a page
     * indicator, and a tap that opens the card in SlotAlertBottomSheet. addressText and the
     * indicator frame are hidden when there is at most one card. Only updateDealsList calls it.
     */
    private fun setupDealsCarousel(hasDeals: Boolean, deals: ArrayList<SlotInfoModel>) {
        // A local per build, so each rebuild starts tracking from scratch and the first card the
        // user snaps to is logged once.
        var currentPageIndex = -1

        if (hasDeals) {
            mBinding.priceLayout.visibility = View.VISIBLE
            mBinding.menuRecycler.isNestedScrollingEnabled = false

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mBinding.menuRecycler.layoutManager = layoutManager
            val onSlotClickListener =
                object : SlotAdapter.OnSlotClickListener {
                    override fun onSlotSelected(alertMsgItem: SlotInfoModel) {
                        val arguments = Bundle()
                        arguments.putSerializable("SLOT_INFO_MODEL", alertMsgItem)
                        SlotAlertBottomSheet.FACTORY
                            .newInstance(arguments)
                            .show(childFragmentManager, null)
                    }
                }
            val slotAdapter = SlotAdapter(deals, onSlotClickListener)
            // SnapHelper.attachToRecyclerView throws when the RecyclerView already has a different
            // fling listener, so the one left by the previous PagerSnapHelper is cleared before a
            // new helper is attached.
            mBinding.menuRecycler.onFlingListener = null
            mBinding.menuRecycler.adapter = slotAdapter
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(mBinding.menuRecycler)
            carouselScrollListener?.let { mBinding.menuRecycler.removeOnScrollListener(it) }
            mBinding.menuRecycler.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val snapView = pagerSnapHelper.findSnapView(layoutManager)
                        if (snapView != null) {
                            val position = layoutManager.getPosition(snapView)
                            // Logs only when the snapped page changes. Example: small scrolls
                            // within page 0 send nothing; snapping to page 1 sends one event for
                            // deals[1].
                            if (position != -1 && position != currentPageIndex) {
                                currentPageIndex = position
                                val deal = deals.getOrNull(position)
                                deal?.let { logSlotSelectedEvent(it) }
                            }
                        }
                    }
                }.also { carouselScrollListener = it },
            )
            mBinding.pagerIndicator.setViewPager(mBinding.menuRecycler, pagerSnapHelper)
            mBinding.pagerIndicator.resetState()
            if (deals.size <= 1) {
                mBinding.frameContainer.setVisibility(View.GONE)
                mBinding.addressText.setVisibility(View.GONE)
            } else {
                mBinding.frameContainer.setVisibility(View.VISIBLE)
                mBinding.addressText.setVisibility(View.VISIBLE)
            }
        } else {
            mBinding.priceLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Measures deal cards one at a time to find the tallest. Each call inflates a card for
     * deals[defaultSelectedIndex] into rootLayout (after removing the previous one), waits for
     * layout, takes max(height, the card's measured height) and passes it to bindDealRow, which
     * calls back here for the next index until the last. The holder type comes from deals[0] for
     * every index.
     */
    private fun bindDealView(viewAdapter: DealInfoAdapter, itemHeight: Int, deals: ArrayList<NewDealInfo>, defaultSelectedIndex: Int) {
        if (context == null) return
        if ((context as Activity).isDestroyed && (context as Activity).isFinishing) return

        var height = itemHeight
        mBinding.rootLayout.removeAllViews()

        // A payeazy deal with a restaurant offer uses the offer card and its footer for measuring;
        // a payeazy deal without one uses the payment banner card and its pay button.
        if (deals[0].is_payeazy_deal && deals[0].restaurant_offer != null) {
            val view = RestaurantsDealItemBinding.inflate(LayoutInflater.from(requireContext()), mBinding.rootLayout, true)
            val holder = viewAdapter.OfferViewHolder(view)
            holder.bind(deals[defaultSelectedIndex])

            // Posted so the card has been laid out and measuredHeight holds a real value; the
            // posted block checks the activity again because it may have gone away in between.
            // setPageNumber stores the footer's position, and each card overwrites it, so the last
            // card's value is the one kept.
            view.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                height = max(height, view.footerLayout.measuredHeight)
                // bindDealRow receives the running maximum as itemHeight and the maximum from
                // before this card as spanCount.
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.paramModel.setPageNumber(getAnchorY(view.footerLayout))
            }
        } else if (deals[0].is_payeazy_deal) {
            val paymentBinding =
                FastfoodDealItemPaymentBinding.inflate(LayoutInflater.from(requireContext()), mBinding.rootLayout, true)
            val payHolder = viewAdapter.PaymentBannerViewHolder(paymentBinding)
            payHolder.bind(deals[defaultSelectedIndex])
            paymentBinding.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                height = max(height, paymentBinding.paymentDealLayout.measuredHeight)
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.paramModel.setPageNumber(getAnchorY(paymentBinding.payBillBtn))
            }
        } else {
            val view = RestaurantsDealItemBinding.inflate(LayoutInflater.from(requireContext()), mBinding.rootLayout, true)
            val holder = viewAdapter.DealViewHolder(view)
            holder.bind(deals[defaultSelectedIndex])

            view.footerIcon.visibility = View.VISIBLE
            // Blocker deals show detailsGroup and deals with eazypoints data show actionGroup in
            // the measuring card, so those parts count toward its height.
            if (deals[0].restaurant_offer?.blocker_view != null) {
                view.detailsGroup.setVisibility(View.VISIBLE)
            }

            if (deals[0].restaurant_offer?.eazypoints_data ?: null != null) {
                view.actionGroup.setVisibility(View.VISIBLE)
            }

            view.root.post {
                if (context == null || (context as Activity).isDestroyed || (context as Activity).isFinishing) return@post
                height = max(height, view.footerLayout.measuredHeight)
                bindDealRow(defaultSelectedIndex, deals, height, itemHeight, viewAdapter)
                restaurantDetailViewModel.paramModel.setPageNumber(getAnchorY(view.footerLayout))
            }
        }

        // A payeazy list without a restaurant offer turns loading on directly; other lists start
        // observing the scroll position, which toggles the bottom action row. This runs at once,
        // before any posted measurement.
        if (deals[0].is_payeazy_deal && deals[0].restaurant_offer == null) {
            restaurantDetailViewModel.paramModel.setLoading(true)
        } else {
            observePosition()
        }
    }

    /**
     * headerVisible shows dealsRV and slides it in, or hides it. headerLayoutVisible drives
     * headerLayout. iconViewVisible drives includeHeader and, when isShowHeader is false,
     * leftColumn. isShowHeader keeps labelText visible, hides leftColumn and sets labelText to
     * booking offers for postpaid offer types and offers otherwise.
     */
    private fun updateOfferViews(headerVisible: Boolean, headerLayoutVisible: Boolean, iconViewVisible: Boolean, isShowHeader: Boolean) {
        if (headerVisible) {
            mBinding.dealsRV.setVisibility(View.VISIBLE)
            val animation =
                AnimationUtils.loadAnimation(WebEngage.getApplicationContext(), R.anim.slide_in_left_with_visibilty)
            mBinding.dealsRV.startAnimation(animation)
        } else {
            mBinding.dealsRV.setVisibility(View.GONE)
        }

        mBinding.labelText.visibility = if (headerVisible || isShowHeader) View.VISIBLE else View.GONE

        mBinding.headerLayout.setVisibility(if (headerLayoutVisible) View.VISIBLE else View.GONE)

        if (isShowHeader) {
            mBinding.leftColumn.setVisibility(View.GONE)
            mBinding.includeHeader.root.visibility = if (iconViewVisible) View.VISIBLE else View.GONE
            val resData = restaurantDetailViewModel.restaurantDetailModel
            if (resData != null && resData.offerType?.contains("postpaid") == true) {
                mBinding.labelText.text = getString(R.string.booking_offers)
            } else {
                mBinding.labelText.text = getString(R.string.offers)
            }
        } else {
            mBinding.leftColumn.visibility = if (iconViewVisible) View.VISIBLE else View.GONE

            mBinding.includeHeader.root.visibility = if (iconViewVisible) View.VISIBLE else View.GONE
        }

        // linkText shows only with the deal list visible, for a list whose first deal is not
        // payeazy (showDeals sets isOffersVisible from it) and whose first deal's layout type is
        // prepaid or postpaid (showDeals sets selectedTime from it).
        if (headerVisible && !restaurantDetailViewModel.paramModel.isOffersVisible() &&
            (
                "prepaid".equals(restaurantDetailViewModel.paramModel.getSelectedTime(), ignoreCase = true) ||
                    "postpaid".equals(restaurantDetailViewModel.paramModel.getSelectedTime(), ignoreCase = true)
                )
        ) {
            mBinding.linkText.setVisibility(View.VISIBLE)
        } else {
            mBinding.linkText.setVisibility(View.GONE)
        }
    }

    /**
     * An empty name gives Booking For Guest; any other text is shown after Booking For.
     */
    private fun setBookingForLabel(label: String) {
        if (label.isEmpty()) {
            mBinding.logoText.text = "Booking For Guest"
        } else {
            mBinding.logoText.text = "Booking For $label"
        }
    }

    /**
     * Opens the buffet sheet with the currency, the buffet deal list and the dynamic buffet flag;
     * a null currency is sent as an empty string.
     */
    private fun showBuffetSheet(restaurantData: RestaurantData) {
        val args = Bundle()
        args.putString("Currency", restaurantData.currency ?: "")
        args.putSerializable("buffets", restaurantData.buffet_deals)
        args.putBoolean("has_dynamic_buffet", restaurantData.has_dynamic_buffet)
        BuffetBottomSheet
            .newInstance(args)
            .show(childFragmentManager, null)
    }

    private var isDataLoaded = false

    private var restaurantId: String? = null

    /**
     * Shows the top banners as a horizontal pager; null or empty input hides the strip and stops.
     * A rebind removes the old decoration at index 0 and clears the fling listener before
     * attaching a new PagerSnapHelper, for the same reason as in setupDealsCarousel.
     */
    private fun bindSlotBanners(slotBanners: ArrayList<SlotBannerModel>?) {

        if(slotBanners.isNullOrEmpty()){
            mBinding.reviewsRecycler.visibility = View.GONE
            return
        }

        mBinding.reviewsRecycler.visibility = View.VISIBLE
        mBinding.reviewsRecycler.isNestedScrollingEnabled = false

        // Banners get 4dp gaps and 12dp start and end padding, converted to pixels.
        val bannerSpacingPx = DimensionUtils.dpToPx(4f, context)

        val bannerPaddingPx = DimensionUtils.dpToPx(12f, context)

        // A tapped banner goes to handleBannerAction, which performs its action and tracks the
        // click.
        val listener = object :SlotBannerAdapter.SlotBannerClickListener{
            override fun onSlotBannerClick(banner: SlotBannerModel) {
                handleBannerAction(banner)
            }
        }
        val adapter = SlotBannerAdapter(slotBanners,listener)

        if (mBinding.reviewsRecycler.itemDecorationCount > 0) {
            mBinding.reviewsRecycler.scrollToPosition(0)
            mBinding.reviewsRecycler.removeItemDecorationAt(0)
        }

        val itemDecoration = SpacingItemDecoration(bannerSpacingPx,0,true, true,bannerPaddingPx,bannerPaddingPx)

        mBinding.reviewsRecycler.addItemDecoration(itemDecoration)

        mBinding.reviewsRecycler.onFlingListener = null

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mBinding.reviewsRecycler.layoutManager = layoutManager

        val snapHelper: SnapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(mBinding.reviewsRecycler)

        mBinding.reviewsRecycler.adapter = adapter

    }

    /**
     * Binds a non-empty deal list. The first deal decides the mode: voucher turns on the cart bar,
     * payeazy switches the title, bar layout and layout manager. The selection is cleared,
     * paramModel takes the first deal's layout type and payeazy flag, the adapter gets the list,
     * and showDealList starts the measuring pass.
     */
    private fun showDeals(dealList: ArrayList<NewDealInfo>) {

        updateGuestAndDateText()
        val restaurantOffers = dealList[0].restaurant_offer
        val layoutType = restaurantOffers?.layout_type
        if (layoutType == "voucher") {

            setSlotViewVisibility(true)

            genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility = View.GONE
            genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility = View.VISIBLE

            mBinding.tagsContainer.visibility = View.INVISIBLE

            setActionViewSelected(false)
            // In voucher mode, tapping the cart count (valueOne) opens the coupons cart sheet.
            genericActivity?.getMainBinding()?.toolbarContent?.valueOne?.setOnClickListener {
                showCouponsCart(this, it)
            }
        }

        getRestaurantDetailViewModel().restaurantDetailModel?.dealType = restaurantOffers?.deal_type


        if (dealList[0].is_payeazy_deal) {
            mBinding.labelText.text = getString(R.string.walk_in_offer_title)
        }

        // Without selectedData nothing is bound; only the voucher setup, the title and dealType
        // above have been applied.
        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null) return

        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew = null
        selectedPosition = RecyclerView.NO_POSITION

        getRestaurantDetailViewModel().paramModel.selectedTime =
            restaurantOffers?.layout_type

        getRestaurantDetailViewModel().paramModel.isOffersVisible =
            dealList[0].is_payeazy_deal

        dealsAdapter?.setDeals(dealList)
        mBinding.dealsRV.layoutManager?.scrollToPosition(0)

        showDealList(mBinding.dealsRV, dealList)

        // When the first deal has a steps_to_avail image, the icon and its title are shown.
        val stepsToAvail = dealList[0].steps_to_avail
        if (StringUtils.isNotNullOrEmpty(stepsToAvail?.image)) {
            mBinding.icon.visibility = View.VISIBLE
            Glide.with(requireContext()).load(dealList[0].steps_to_avail?.image)
                .centerCrop().into(mBinding.icon)
            mBinding.subtitle.visibility = View.VISIBLE
            mBinding.subtitle.text = dealList[0].steps_to_avail?.title
        }

        if (dealList[0].is_payeazy_deal) {

            genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
            genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility = View.GONE

            setSlotViewVisibility(true)

            // A payment-only payeazy deal with an action url posts true to the menu data and
            // recomputes the bottom offset after the next layout.
            if(dealList[0].restaurant_offer == null){
                val discountUrl =
                    dealList[0].payment_offer?.cta_action?.action_url

                if(StringUtils.isNotNullOrEmpty(discountUrl)) {
                    getRestaurantDetailViewModel().paramModel.getMenuData().postValue(true)
                    mBinding.dealsRV.post { runAfterLayout(this) }
                }
            }

            // Replaces the horizontal manager with a vertical one for payeazy lists; this runs
            // after showDealList has already started the measuring pass.
            this.setDealsLayoutManager()
        }

    }

    // With the toolbar's left layout shown the coupon selection decides, otherwise the separator's selected state.
    private fun isCouponsPanelSelected(): Boolean {
        // Without the generic host, priceText's selected state decides.
        val activity = genericActivity ?: return mBinding.priceText.isSelected

        if (activity.getMainBinding()?.toolbarContent?.leftLayout?.visibility == View.VISIBLE) {
            return getRestaurantDetailViewModel()
                .paramModel.couponMap.isNotEmpty()
        }

        return genericActivity?.getMainBinding()?.toolbarContent?.separatorView?.isSelected == true
    }

    /**
     * Reveals the distance alert (countText) once; a visible alert returns at once. Setting it
     * INVISIBLE makes it take layout space, so by the time the posted runnable runs its height is
     * known and animateLocationAlertIn can push detailsLayout down by it.
     */
    private fun showLocationAlertBanner() {

        val locationAlert = mBinding.countText

        if (locationAlert.visibility == View.VISIBLE) {
            return
        }

        mBinding.countText.visibility = View.INVISIBLE

        locationAlert.post { animateLocationAlertIn(this, locationAlert) }

    }

    /**
     * Compares the suggested branch's distance with this restaurant's and offers to switch. A
     * sheet already visible under the location_alert tag blocks a second one. Cancel returns the
     * user to the amount field; confirm opens the suggested restaurant.
     */
    private fun showLocationAlertSheet(suggestedRestaurant: PayEazyResponseData.SuggestedRestaurant) {

        val existingAlert = childFragmentManager.findFragmentByTag("location_alert")
        if (existingAlert != null && existingAlert.isVisible) {
            return
        }

        // latlong is split on commas: get(0) always exists after a split, while getOrNull(1) gives
        // null when there is no comma; parts that are not numbers become null.
        val selectedLatLong =
            suggestedRestaurant.latlong?.split(",")

        val selectedLatitude =
            selectedLatLong?.get(0)?.toDoubleOrNull()

        val selectedLongitude =
            selectedLatLong?.getOrNull(1)?.toDoubleOrNull()

        val selectedDistance =
            getPayEazyViewModel()
                .getDistance(
                    selectedLatitude,
                    selectedLongitude
                )

        val currentDistance =
            getPayEazyViewModel()
                .getDistance(
                    restaurantData?.location?.latitude,
                    restaurantData?.location?.longitude
                )

        val alertInfo = Bundle().apply {
            putString(
                "selected_restaurant_location",
                restaurantData?.location?.locality
            )
            putDouble("selected_restaurant_distance", currentDistance)
            putDouble("suggested_restaurant_distance", selectedDistance)
            putSerializable("suggested_restaurant", suggestedRestaurant)
        }

        val alertListener = object :
            LocationAlertBottomSheet.LocationAlertBottomSheetListener {

            private fun showKeyboardFor(fragment: DealsFragment) {
                AppUtils.showKeyboard(fragment.context, fragment.mBinding.includeActionBar.amountInput)
            }

            // Cancel falls back to amount entry: the distance banner is shown once if it is armed,
            // then amountInput takes focus and the keyboard opens 200 ms later.
            override fun onCancelled() {
                getRestaurantDetailViewModel().setPosition(mBinding.closeLabel.top)
                if (getPayEazyViewModel().showLocationAlert) {
                    showLocationAlertBanner()
                    getPayEazyViewModel().showLocationAlert = false
                }
                mBinding.includeActionBar.amountInput.requestFocus()
                mBinding.includeActionBar.amountInput.postDelayed({ showKeyboardFor(this@DealsFragment) }, 200)
            }

            // Confirm opens the suggested restaurant's detail screen with its action_url as the id
            // and its name as the title.
            override fun onConfirmed() {
                val args = Bundle().apply {
                    putString("id", suggestedRestaurant.action_url)
                    putString("title", suggestedRestaurant.name)
                }
                openGenericFragment(args, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
            }
        }

        val alertSheet =
            LocationAlertBottomSheet.newInstance(alertInfo)

        alertSheet.setListener(alertListener)
        alertSheet.show(
            childFragmentManager,
            "location_alert"
        )

    }

    // Action codes for the deal error state
    private val defaultAction = notifyAction

    private val dateChangeAction = dateChangeCode

    private val noAction = noActionCode

    private val deepLinkAction = deeplinkCode

    /**
     * Shows the stored paramModel.errorResponse in the footer through showDealError, mapping its
     * action string to a code without regard to case; unknown actions fall back to notify. With no
     * stored error it shows a generic Stay Tuned prompt with the notify action.
     */
    private fun bindErrorResponse() {
        var action = defaultAction
        if (restaurantDetailViewModel.paramModel.errorResponse != null) {
            with(mBinding) {
                includeFooter.errorImage.loadFromUrl(
                        restaurantDetailViewModel.paramModel.errorResponse?.icon, false
                )
                includeFooter.errorTitle.text =
                        restaurantDetailViewModel.paramModel.errorResponse?.heading
                includeFooter.errorMessage.text =
                        restaurantDetailViewModel.paramModel.errorResponse?.message

                action = if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("call", true)) {
                    callAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("datechange", true)) {
                    // Only datechange also updates currentCode here; the other mappings leave
                    // currentCode as it is.
                    currentCode = dateChangeAction
                    dateChangeAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("Notify", true)) {
                    notifyAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("No Action", true)) {
                    noAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("deeplink", true)) {
                    deepLinkAction
                } else if (restaurantDetailViewModel.paramModel.errorResponse?.action.equals("deal", true)) {
                    dealAction
                } else {
                    defaultAction
                }

                showDealError(action,
                        restaurantDetailViewModel.paramModel.errorResponse?.icon,
                        restaurantDetailViewModel.paramModel.errorResponse?.heading,
                        restaurantDetailViewModel.paramModel.errorResponse?.message,
                        restaurantDetailViewModel.paramModel.errorResponse?.actionButtonText,
                        restaurantDetailViewModel.paramModel.errorResponse?.actionUrl,
                        restaurantDetailViewModel.paramModel.errorResponse?.otherDealModel)

            }

        } else {
            showDealError(
                    action,
                    "",
                    "Stay Tuned",
                    "Want us to notify you once it will be bookable with us?",
                    null,
                    null,
                    null)

        }

    }

    /**
     * Applies the animator's current Int as detailsLayout's top margin; assigning layoutParams
     * again makes the view lay out with the new margin.
     */
    private fun animateTopMargin(
        params: ConstraintLayout.LayoutParams,
        animator: ValueAnimator
    ) {
        val currentMargin = animator.animatedValue as Int
        params.topMargin = currentMargin
        mBinding.detailsLayout.layoutParams = params
    }

    /**
     * Tracks that the prime popup was shown, then opens PrimePlanDialog with the checkout bundle;
     * the same event map and bundle go to the dialog's selection callback.
     */
    private fun showPrimeDialog(primeDialogData: PrimeDialogModel, bundle: Bundle) {
        val eventMap = mutableMapOf<String, Any?>().apply {
            put("Restaurant Name", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.name)
            put("Restaurant ID", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.code)
            put("Area", SharedPref.getLocationName())
            put("City", SharedPref.getCityCode())
            put("Deal Name", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.title)
            put("Deal ID", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.id.toString())
            put("Source", if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(R.string.source_restaurant_details))
        }
        TrackingUtils.Builder().setContext(activity).trackBasic(eventMap, getString(R.string.event_prime_popup_shown))

        val sheet = PrimePlanDialog.newInstance(primeDialogData,bundle)
        // mutableMapOf returns a LinkedHashMap, so this cast succeeds.
        sheet.setPrimePlanSelectionCallback(DealsPrimePopupListener(eventMap as LinkedHashMap<String, String>, this, bundle))
        // showNow commits the dialog right away rather than on a later frame.
        sheet.showNow(childFragmentManager, "DialogFragment")
    }

    /**
     * Also activity-scoped, so the payeazy state (bookingId, last response, showLocationAlert,
     * networkCallRunning) is shared with other screens in the activity.
     */
    private fun getPayEazyViewModel(): PayEazyVModel {
        return ViewModelProvider(requireActivity())[PayEazyVModel::class.java]
    }

    /**
     * Shows a dialog with a transparent background at 95% of the screen width, filled with the
     * HTML heading, prime title and subtitle; tapping messageText dismisses it. Null fields are
     * shown as empty text.
     */
    private fun showPrimePopup(data: PrimeMeta.PrimePopupData?) {

        val binding = PrimeSuccessDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle("")

        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        builder.setView(binding.root)

        val alertDialog = builder.create()

        val widthFactor = 0.95
        val screenWidth = (DimensionUtils.getScreenWidth() * widthFactor)


        alertDialog.window!!.setLayout(
            screenWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.apply {
            subText.text = HtmlCompat.fromHtml(
                (data?.heading ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            titleText.text = HtmlCompat.fromHtml(
                (data?.prime_title ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            actionText.text = HtmlCompat.fromHtml(
                (data?.prime_subtitle ?: ""),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            messageText.setOnClickListener {
                dismissDialog(alertDialog)
            }
        }

        alertDialog.show()
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    /**
     * Booking change path for the booking detail and main hosts. It sends the selected date, slot
     * and pax with the deal id and the Booking ID argument to modifyBooking. The reply is a
     * BookingDetailResponse, handled in onChanged with a success dialog. requireArguments throws
     * when the fragment has no arguments.
     */
    private fun submitBooking() {
        mBinding.rightColumn.isVisible = true

        val bookingInfo = BookingInfo()
        // bookingDate is formatted as yyyy-MM-dd in Locale.US from the selected Calendar.
        bookingInfo.bookingDate = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time?.let {
            SimpleDateFormat(
                "yyyy-MM-dd", Locale.US
            ).format(it)
        }
        bookingInfo.bookingTime = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedSlot
        bookingInfo.pax =
            "" + restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax

        val callback = restaurantDetailViewModel.api.modifyBooking(
            bookingInfo,
            "" + restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.id,
            requireArguments().getString("Booking ID") ?: "")

        callback?.observe(this, this)
    }

    /**
     * Opens the be-prime sheet with the selected deal's offer text and any utm arguments. Its
     * callback runs handleBookClick again with forceRedirectToDetail true, which skips this sheet
     * so the tap goes on to booking.
     */
    private fun showBePrimeBottomSheet(bottomSheetData: BottomSheetData?, btn: View) {
        if(bottomSheetData == null) return
        bottomSheetData.offer_text =
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew?.offer_text_for_bottom_sheet
                ?: ""
        val bundle = Bundle()
        bundle.putSerializable("bottom_sheet_data", bottomSheetData)
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                bundle.putStringArray("utm", utm)
            }
        }
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.isNotEmpty()) {
                bundle.putStringArray("utm", utm)
            }
        }

        RestaurantDetailBePrimeBottomSheet.newInstance(bundle) { view: View? ->
            handleBookClick(
                btn, true
            )
        }.show(childFragmentManager, RestaurantDetailBePrimeBottomSheet::class.java.simpleName)
    }

    private fun trackRestaurantDetailView() {

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            restaurantDetailViewModel.restaurantDetailModel?.getRestaurantDetailOpened(),
            getString(R.string.event_restaurant_detail_view), true
        )
    }

    /**
     * Sends the offers-changed event for a newly selected deal. Any exception, for example from
     * parseSelectedDateTime, is caught and dropped, so a tracking failure does not interrupt deal
     * selection.
     */
    private fun trackOfferChanged(dealEntity: NewDealInfo?) {
        try {
            val eventMap = HashMap<String, Any?>()

            eventMap["Source"] =
                if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true) getString(R.string.source_restaurant_details1) else getString(R.string.source_restaurant_details)

            eventMap["Restaurant Name"] = restaurantData?.name
            eventMap["Restaurant ID"] = restaurantData?.code
            eventMap["Rest ID"] = restaurantData?.id

            // With a slot chosen, Date carries the slot's time; otherwise it is the selected
            // Calendar's Date.
            if (restaurantDetailViewModel.paramModel.selectedSlot != null) {
                eventMap["Date"] = parseSelectedDateTime()
            } else {
                eventMap["Date"] =
                    restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time
            }

            eventMap["deal_id"] = dealEntity?.id
            eventMap["Deal Type"] = dealEntity?.restaurant_offer?.deal_type
            eventMap["City ID"] = SharedPref.getCityCode()
            eventMap["Location ID"] = SharedPref.getLocationId()
            eventMap["Dining Slot"] = restaurantDetailViewModel.paramModel.selectedSlot?.value
            eventMap["Deal Name"] =
                dealEntity?.restaurant_offer?.title
            eventMap["Offer Type"] =
                if (dealEntity?.restaurant_offer?.layout_type == "postpaid") "Postpaid" else "Prepaid"
            eventMap["Prime"] = SharedPref.isPrime()

            TrackingUtils.Builder().setContext(activity).enrichAndTrack(
                eventMap,
                getString(R.string.event_offers_changed), true
            )
        } catch (e: Exception) {
        }
    }

    private var screenSource: String? = null

    /**
     * Sets up the walk-in pay-bill panel: offer headings, the amount field, pay and offer buttons,
     * the distance alert and the suggested branch button. A pay tap requests a payeazy checkout
     * for the entered amount, and the reply returns through onChanged to handlePayEazyResponse.
     */
    private fun bindOffers(offers: WalkInOffers) {
        mBinding.groupThree.visibility = View.VISIBLE
        mBinding.includeActionBar.instantOfferTitle.text = offers.instant_offer?.offer_heading_title
        mBinding.includeActionBar.instantOfferHeading.text = offers.instant_offer?.offer_heading
        mBinding.includeActionBar.paymentOfferTitle.text = offers.payment_offer?.offer_heading_title
        mBinding.includeActionBar.paymentOfferHeading.text = offers.payment_offer?.offer_heading
        mBinding.includeActionBar.currencyText.text = offers.instant_offer?.currency
        // ADJUST_PAN pans the window so the focused amount field stays visible above the keyboard.
        AppUtils.setSoftInputMode(requireActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mBinding.includeActionBar.payButton.setOnClickListener {
            // The button is disabled for 2 s so a double tap cannot start two checkout requests.
            mBinding.includeActionBar.payButton.isEnabled = false
            mBinding.includeActionBar.payButton.postDelayed({ mBinding.includeActionBar.payButton.isEnabled = true }, 2000L)
            hideKeyboard()

            val amountStr = mBinding.includeActionBar.amountInput.text.toString()
            // Examples: blank or whitespace-only text, 0, and text that is not a number such as
            // abc all fail; 250 passes.
            val hasValue = amountStr.trim { it <= ' ' }.isNotEmpty() && (amountStr.toDoubleOrNull() ?: 0.0) != 0.0

            if (!hasValue) {
                MessageUtils.showToast(activity, "Enter an amount to proceed")
                return@setOnClickListener
            }

            // errorContainer serves as the loading overlay; onChanged hides it when the checkout
            // reply arrives.
            genericActivity?.mainBinding?.errorContainer?.visibility = View.VISIBLE
            val checkoutLiveData = getPayEazyViewModel().getPayEazyCheckoutData(
                getPayEazyViewModel().bookingId, restaurantDetailViewModel.restaurantDetailModel?.restaurant?.code,
                mBinding.includeActionBar.amountInput.text.toString(), null
            )
            checkoutLiveData?.observe(viewLifecycleOwner, this)
            trackWalkInCtaClick(offers, mBinding.includeActionBar.amountInput.text.toString())
        }
        mBinding.includeActionBar.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The text is 14sp while the field is empty and 18sp once an amount is typed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    mBinding.includeActionBar.amountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                } else {
                    mBinding.includeActionBar.amountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding.includeActionBar.amountInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the keyboard acts like tapping pay, then hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mBinding.includeActionBar.payButton.performClick()
                    hideKeyboard()
                    return true
                }
                return false
            }

        })
        // The offer buttons lock for 1.2 s so repeated taps cannot stack sheets.
        mBinding.includeActionBar.offersButton.setOnClickListener {
            it.isEnabled = false
            it.postDelayed({ reenableView(it) }, 1200L)
            showRestaurantOffers(offers)
        }
        mBinding.includeActionBar.walkInOfferButton.setOnClickListener {
            handleWalkInOfferClick(this, offers, it)
        }
        val distance =
            getPayEazyViewModel().getDistance(restaurantData?.location?.latitude, restaurantData?.location?.longitude)
        var alertMsg = ""
        // Example: 5 gives 5 kms and the distance message; 150 gives 100+ kms; 1 falls back to the
        // server's location_alert when it has one, otherwise the alert text stays empty.
        if (distance > 2 && distance < 100) {
            distanceLabel = "$distance kms"
            alertMsg = getString(R.string.distance_message, distance.toString())
        } else if (distance >= 100) {
            distanceLabel = "100+ kms"
            alertMsg = getString(R.string.distance_message, "100+")
        } else if (StringUtils.isNotEmpty(offers.location_alert)) {
            distanceLabel = offers.location_alert
            alertMsg = offers.location_alert ?: ""
        }
        mBinding.countText.text = alertMsg

        // The banner is armed for any distance over 2, or for a negative distance when the server
        // sent an alert. onSearchBarClicked and the location sheet show it once and then disarm
        // it.
        getPayEazyViewModel().showLocationAlert =
            distance > 2 || (distance < 0 && StringUtils.isNotEmpty(offers.location_alert))

        val suggestedRestaurantData = offers.suggested_restaurant
        // Without a chain code or a suggested restaurant the switch button is hidden and the
        // amount field takes focus.
        if (offers.chain_code == null || suggestedRestaurantData == null) {
            mBinding.includeActionBar.suggestedRestaurantButton.visibility = View.GONE
            mBinding.includeActionBar.amountInput.requestFocus()
        } else {
            mBinding.includeActionBar.suggestedRestaurantButton.visibility = View.VISIBLE
            mBinding.includeActionBar.suggestedRestaurantButton.setOnClickListener {
                onSuggestedRestaurantClicked(this, offers, it)
            }
        }
        mBinding.includeActionBar.amountInput.setOnClickListener {
            onSearchBarClicked(this, it)
        }
    }

    // region Banner actions
    private fun handleBannerAction(bannerList: SlotBannerModel) {
        // A banner of type deal_type with a url opens a deal screen for it; otherwise the type
        // picks a buffet sheet, an offer-info request, an image sheet or a deep link. Every tap is
        // tracked at the end, even when nothing opens.
        if (!StringUtils.isEmpty(bannerList.banner_action_url) && bannerList.banner_action_type.equals(
                "deal_type",
                true
            )
        ) {
            val bundle = Bundle()
            bundle.putBundle("bundle", restaurantDetailViewModel.restaurantDetailModel?.bundle)
            bundle.putSerializable("restaurant", restaurantData)
            bundle.putString("deal_code", bannerList.banner_action_url)
            bundle.putString("deals_icon", bannerList.banner_title_icon)
            bundle.putString("deals_title", bannerList.banner_title_text)
            bundle.putString("deals_freeze_time", bannerList.banner_freeze_time)
            bundle.putInt("deals_bookable_period", bannerList.banner_period)
            bundle.putSerializable("allowed_pax", bannerList.allowed_pax)
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                bundle.putInt("Pax", it.pax)
            }
            bundle.putSerializable("calendar", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate)
            // The banner url is a query string added to a fixed base so Uri can read festive_mode
            // from it. Example: code=A&festive_mode=true opens CNY_FRAGMENT; without the flag
            // DEAL_FRAGMENT opens.
            val url = "https://www.booking-app.example?" + bannerList.banner_action_url
            val uri = Uri.parse(url)
            val festive_mode = uri.getBooleanQueryParameter("festive_mode", false)
            if (festive_mode) {
                openGenericFragment(bundle, GenericActivity.AttachFragment.CNY_FRAGMENT)
            } else {
                openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
            }
        } else {
            if (bannerList.banner_action_type.equals("buffet_bottomsheet", true)) {
                restaurantDetailViewModel.restaurantDetailModel?.restaurant?.let {
                    // The sheet opens when the buffet is dynamic or the buffet list is non-empty;
                    // otherwise, and when there is no restaurant, a toast says buffet deals are
                    // not available.
                    if (it.has_dynamic_buffet || (it.buffet_deals != null && it.buffet_deals!!.isNotEmpty())) {
                        showBuffetSheet(it)
                        restaurantDetailViewModel.tracker.trackEvent(
                            getString(R.string.event_buffet_viewed), null,
                            restaurantDetailViewModel.restaurantDetailModel?.restaurant, activity
                        )
                    } else {
                        MessageUtils.showToast(context, "Buffet deals not available")
                    }
                } ?: run {
                    MessageUtils.showToast(context, "Buffet deals not available")
                }
            } else if (bannerList.banner_action_type.equals("bottom-sheet", true)) {
                // errorContainer stays on as the loading overlay until onChanged receives the
                // offer info reply.
                genericActivity?.mainBinding?.errorContainer?.visibility = View.VISIBLE
                restaurantDetailViewModel.api.fetchOfferInfo(restaurantData?.code ?: "")?.observe(
                    viewLifecycleOwner, this
                )
            } else if (bannerList.banner_action_type.equals("image_bottomsheet", true)) {
                val bundle = Bundle()
                bundle.putInt("type", 30)
                bundle.putSerializable("bottom_sheet_data", bannerList.bottomsheet)
                val dialogBottom = CommonDialogBottomSheet.Companion.newInstance(bundle)
                dialogBottom.show(requireActivity().supportFragmentManager, null)
            } else if (!StringUtils.isEmpty(bannerList.banner_action_url)) {
                // Any other banner type with a url is treated as a deep link, tagged with the
                // banner source.
                val bundle = Bundle()
                bundle.putString("source", getString(R.string.event_rest_deatil_banner))
                openDeepLink(bannerList.banner_action_url, bundle)
            }
        }
        trackBannerClick(bannerList)
    }

    // endregion

    private fun onBookViewClicked(view: View) {
        // Wired to separatorView, actionThree or priceText in initViewModel.
        handleBookClickDefault(view)
    }

    // Lets the parent restaurant detail screen refresh itself
    private fun notifyParentFragment() {
        (parentFragment as? NewRestaurantDetailFragment)?.refreshRestaurantDetail()
    }

    private fun onPayBillClicked(view: View) {
        // Nothing happens without a restaurant code. Restaurants with link_only_payeazy show its
        // explanatory bottom sheet; others open the pay-bill deep link for this restaurant id. The
        // tap is tracked in both cases.
        val code = restaurantData?.code ?: return
        val linkOnlyPayEazy = restaurantData?.link_only_payeazy
        if (linkOnlyPayEazy != null) {
            val sheet = SlotBannerModel.BottomSheet(
                linkOnlyPayEazy.bottomsheet_image,
                linkOnlyPayEazy.bottomsheet_title, null, null
            )
            val bundle = Bundle()
            bundle.putInt("type", 30)
            bundle.putSerializable("bottom_sheet_data", sheet)
            CommonDialogBottomSheet.Companion.newInstance(bundle)
                .show(requireActivity().supportFragmentManager, null)
        } else {
            val bundle = Bundle()
            bundle.putString("source", getString(R.string.source_rest_bottom_pay))
            openDeepLink("https://www.booking-app.example/pay-bill?restaurant_id=$code", bundle)
        }
        trackBottomCtaClicked("Pay Bill")
    }

    // Opens the booking details (or home) after a successful booking and closes the modify sheet
    private fun onBookingSuccessDialogClick(response: Any?, dialog: DialogInterface, which: Int) {
        // In the booking detail host a new BookingDetailActivity opens with the booking's details;
        // in the main host MainActivity opens again.
        if (activity != null) {
            if (bookingDetailActivity != null) {
                val bundle = Bundle()
                // The cast holds because onChanged calls this only for a BookingDetailResponse
                // whose booking and restaurant it has checked for null.
                val bookingResponse = response as BookingDetailResponse
                val restaurant = bookingResponse.bookingDetail?.restaurant
                bundle.putString("restaurantName", restaurant!!.name)
                bundle.putString("actionUrl", bookingResponse.bookingDetail?.action_url)
                bundle.putInt("type", 2)
                bundle.putBoolean("booking-success", true)
                bundle.putBoolean("OVERRIDE_BACK", false)
                bundle.putString("fragment", NewBookingDetailFragment::class.java.simpleName)
                val intent = Intent(activity, BookingDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (mainActivity != null) {
                openActivity(MainActivity::class.java, null, true)
            }
        }
        (parentFragment as? ModifyBookingBottomSheet)?.dismiss()
    }

    private fun handleBookClickDefault(view: View) {
        handleBookClick(view, false)
    }

    private fun enableView(view: View) {
        view.isEnabled = true
    }

    /**
     * Main booking CTA. A deal with a blocker_view follows the blocker action and stops. Otherwise
     * the selection block may show the prime sheet, open the not-bookable link, or stop when
     * nothing is in the cart. Past that, the tap is tracked, locked for 2 s, dealCoupon is
     * cleared, and the flow goes to checkout in the generic host or to submitBooking in the other
     * hosts.
     */
    private fun handleBookClick(view: View, forceRedirectToDetail: Boolean) {
        if (getRestaurantDetailViewModel().paramModel.dealInfo?.restaurant_offer?.blocker_view != null) {
            val action = getRestaurantDetailViewModel().paramModel.dealInfo!!.restaurant_offer!!.blocker_view!!.action
            // A blocker with an empty url does not return, so the flow goes on to tracking and
            // booking with the blocker deal still set.
            if (StringUtils.isNotEmpty(action?.url)) {
                if (getString(R.string.deeplink).equals(action?.type, true)) {
                    openDeepLink(action?.url, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(action?.url)
                }
                if (getRestaurantDetailViewModel().paramModel.dealInfo?.restaurant_offer?.is_prime_deal == true) {
                    action?.let {
                        if (it.url?.contains("indusind-bank-credit-card") == false) {
                            trackDealSelected(
                                it.text ?: "",
                                getRestaurantDetailViewModel().paramModel.dealInfo!!,
                                it.text ?: ""
                            )
                        }
                    }

                }
                trackBottomCtaClicked("Be Prime to Book")
                view.isEnabled = false
                view.postDelayed(
                    { view.isEnabled = true },
                    2000L
                )
                return
            }
        } else run selection@{
            // run is inline, so a plain return in this block leaves handleBookClick, while
            // return@selection only ends the block and continues to booking.
            if (!forceRedirectToDetail && getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.show_prime_bottom_sheet == true) {
                showBePrimeBottomSheet(getRestaurantDetailViewModel().paramModel.bottomSheetData, view)
                return
            }
            // A restaurant that is not open for reservations follows the error's notBookableAction
            // link when the server sent one.
            if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant?.reservation_status != true) {
                if (StringUtils.isNotEmpty(getRestaurantDetailViewModel().paramModel.errorResponse?.notBookableAction)) {
                    openDeepLink(
                        getRestaurantDetailViewModel().paramModel.errorResponse?.notBookableAction,
                        Bundle()
                    )
                    return
                }
            }
            if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData != null && getRestaurantDetailViewModel().restaurantDetailModel?.selectedData!!.selectedDealNew != null) {
                // Skips the deal checks below and goes straight to booking
                if (isCouponsPanelSelected()) {
                    return@selection
                }
            }
            // An empty cart stops here. On the main restaurant screen the app bar collapses to
            // bring the deals into view; in the other-deals listing a toast asks for a deal.
            if (getRestaurantDetailViewModel().paramModel.couponMap.isEmpty()) {
                if (getRestaurantDetailViewModel().restaurantDetailModel == null || !getRestaurantDetailViewModel().restaurantDetailModel!!.isOtherDealsListing) {
                    if (parentFragment is NewRestaurantDetailFragment) {
                        genericActivity?.mainBinding?.appBar?.setExpanded(false, true)
                    }
                } else {
                    MessageUtils.showToastWithDuration(activity, "Choose a deal to continue", 0)
                }
                return
            } else if (getRestaurantDetailViewModel().paramModel.couponMap.isNotEmpty()) {
                // With a cart, the entry under the first key becomes selectedDealNew for checkout.
                val keys = ArrayList(getRestaurantDetailViewModel().paramModel.couponMap.keys)
                getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew =
                    getRestaurantDetailViewModel().paramModel.couponMap[keys[0]]
            }
        }
        // equals with ignoreCase false, so only lowercase prepaid matches. Example tracking text
        // for pax 5, multiplier 2, price 499: Book Now (<currency> followed by 1497 as formatted
        // by StringUtils).
        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.layout_type.equals(
                "prepaid",
                false
            )
        ) {
            trackBottomCtaClicked("Book Now (" + restaurantData!!.currency + "" + StringUtils.formatPrice(
                divideRoundUp(
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.pax?.toDouble(),
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.price?.pax_multiplier
                )
                        * getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.restaurant_offer?.price?.price!!
            ) + ")"
            )
        } else {
            trackBottomCtaClicked("Book For Free")
        }
        // Locks the CTA for 2 s against double taps.
        view.isEnabled = false
        view.postDelayed(
            { view.isEnabled = true },
            2000L
        )
        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.dealCoupon = null
        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.dealCouponCode = null
        // With no host field set, neither checkout nor submitBooking runs.
        if (genericActivity != null) proceedToCheckout() else if (bookingDetailActivity != null || mainActivity != null) submitBooking()
    }

    /**
     * Builds the checkout bundle from selectedData and the booking-for details. Selections that
     * are not QSR are saved to SharedPref as Booking JSON for resuming. If selectedData has a
     * primeDialogModel the prime dialog opens first; otherwise the checkout screen starts for
     * result 262, which onActivityResult handles together with 258.
     */
    private fun proceedToCheckout() {
        var availabilityJson: String? = null
        val bundle = Bundle()
        // The cart is applied to the booking selection before the bundle is built, whenever it is
        // non-empty.
        if (getRestaurantDetailViewModel().paramModel.couponMap.isNotEmpty()) {
            getRestaurantDetailViewModel().applyBookingSelection()
        }
        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.isQsr != true
            || getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null
        ) {
            val selectedData: Booking?
            selectedData = if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData != null) {
                with(BookingSelectedMapper) { getRestaurantDetailViewModel().restaurantDetailModel?.selectedData!!.toBooking() }
            } else {
                null
            }
            if (selectedData != null) {
                val gson = Gson()
                availabilityJson = gson.toJson(selectedData)
            }
            // With no selectedData, or when the mapping gives null, null is stored.
            SharedPref.setResumeBookingData(availabilityJson)
        }
        bundle.putSerializable(
            "selected_data",
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData
        )
        bundle.putString(
            "user_name", userName
        )
        bundle.putString(
            "user_email", userEmail
        )
        bundle.putString(
            "user_phone", userPhone
        )
        bundle.putString(
            "slot_type",
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.slotType
        )
        if (arguments != null && requireArguments().containsKey("utm")) {
            val utm = requireArguments().getStringArray("utm")
            if (utm != null && utm.size != 0) bundle.putStringArray(
                "utm",
                utm
            )
        }
        // create-booking is put only when booking is enabled (waitlist_allowed from the slot
        // reply) and force_direct_booking is exactly false.
        if (getRestaurantDetailViewModel().paramModel.isBookingEnabled) {
            if (restaurantData?.force_direct_booking == false) bundle.putBoolean(
                "create-booking",
                true
            )
        }
        try {
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.restaurantDetail = restaurantData
            if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.primeDialogModel != null) {
                showPrimeDialog(
                    getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.primeDialogModel!!,
                    bundle
                )
            } else {
                val force_direct_booking = restaurantData?.force_direct_booking
                // With force_direct_booking null no checkout screen starts; its value is passed on
                // otherwise.
                if (force_direct_booking != null) {
                    (activity as BaseActivity).startGenericActivityForResult(
                        bundle,
                        GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
                        force_direct_booking,
                        262
                    )
                }
            }
            // A slot without confirmed seats but with waitlist seats is tracked as a waitlist
            // pick.
            if (getRestaurantDetailViewModel().paramModel.selectedSlot != null && getRestaurantDetailViewModel().paramModel
                    .selectedSlot?.confirmed_inventory == 0
                && getRestaurantDetailViewModel().paramModel.selectedSlot?.waitlist_inventory!! > 0
            ) {
                trackWaitlistSelected()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the slot, classifies it, keeps the walk-in card in step, and requests booking slots
     * for it. slotType is Confirmed with confirmed seats, else Waitlist with waitlist seats, else
     * Walk-in; for example confirmed 0 and waitlist 3 gives Waitlist.
     */
    private fun onSlotSelected(model: SlotModel?, forceRedirectToDetail: Boolean) {
        model?.let {
            getRestaurantDetailViewModel().paramModel.setSelectedSlot(it)
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedSlot = model.value
            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.slotType =
                if (model.confirmed_inventory > 0) "Confirmed" else if (model.waitlist_inventory > 0) "Waitlist" else "Walk-in"
            val walkInSlotAvailabilityModel =
                SlotInfoModel("",
                    getString(R.string.walk_in_slot_availability),
                    getString(R.string.walk_in_slot_availability)
                )
            // The walk-in card goes to the front once and is removed when a later slot has no
            // waitlist seats; removal matches by SlotInfoModel equality against the card built
            // just above.
            if (model.waitlist_inventory > 0) {
                if (!hasPendingFlag) {
                    slotInfoList.add(0, walkInSlotAvailabilityModel)
                    hasPendingFlag = true
                }
            } else {
                if (hasPendingFlag) {
                    slotInfoList.remove(walkInSlotAvailabilityModel)
                    hasPendingFlag = false
                }
            }
            updateDealsList()
            // The CTA stays disabled until the booking slots reply rebuilds the deals.
            setActionViewSelected(false)
            val data =
                getRestaurantDetailViewModel().api
                    .fetchBookingSlots(
                        getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate,
                        restaurantData?.code, "" + getRestaurantDetailViewModel()
                            .restaurantDetailModel?.selectedData?.pax, getRestaurantDetailViewModel().restaurantDetailModel?.offerType, model.value)
            data?.observe(this, this)

        }
        // handleSlotResponse passes true, so only slot picks made through the date and pax sheet
        // are tracked.
        if (!forceRedirectToDetail) trackSlotClicked()
    }

    /**
     * Hides both the list and the measuring container, then starts the measuring pass at index 0
     * with height 0; bindDealRow shows dealsRV after the last card. INVISIBLE, unlike GONE, still
     * lets the cards inflated into rootLayout be laid out and measured.
     */
    private fun showDealList(recyclerView: RecyclerView, list: ArrayList<NewDealInfo>) {
        if (context == null) return
        if ((context as Activity?)!!.isDestroyed && (context as Activity?)!!.isFinishing) return
        val adapter: DealInfoAdapter = recyclerView.adapter as DealInfoAdapter
        mBinding.rootLayout.visibility = View.INVISIBLE
        mBinding.dealsRV.visibility = View.INVISIBLE
        bindDealView(adapter, 0, list, 0)
    }

    /**
     * Back-navigation guard shown by canGoBack. Continue empties the cart, closes the dialog and
     * calls the generic activity's onBackPressed; cancel only closes the dialog.
     */
    private fun showItemsRemovedDialog() {
        val layoutInflater =
            requireActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_items_will_removed, null)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle("")
        dialogBuilder.setBackground(
            ResourcesCompat.getDrawable(
                requireContext().resources, R.drawable.dialog_bg, null
            )
        )
        dialogBuilder.setView(dialogView)
        val dialog: AlertDialog = dialogBuilder.create()
        // The dialog takes 87% of the screen width and uses the rounded white background when the
        // drawable loads.
        val width = (DimensionUtils.getScreenWidth() * 0.87).toInt()
        dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_round_large_corners)
        if (drawable != null) {
            dialog.window!!.setBackgroundDrawable(drawable)
        }
        val continueBtn = dialogView.findViewById<TextView>(R.id.continueBtn)
        continueBtn.setOnClickListener { v: View? ->
            getRestaurantDetailViewModel().paramModel.couponMap.clear()
            dialog.dismiss()
            if (genericActivity != null && genericActivity != null) {
                genericActivity!!.onBackPressed()
            }
        }
        val close = dialogView.findViewById<TextView>(R.id.cancelBtn)
        close.setOnClickListener { dismissDialog(dialog, it) }
        dialog.show()
    }

    /**
     * When the distance banner is armed, the first tap on the amount field shows it instead of the
     * keyboard and disarms it; later taps open the keyboard.
     */
    private fun onSearchBarClicked(fragment: DealsFragment, view: View?) {
        fragment.getRestaurantDetailViewModel().setPosition(fragment.mBinding.closeLabel.top)
        if (fragment.getPayEazyViewModel().showLocationAlert) {
            fragment.showLocationAlertBanner()
            fragment.getPayEazyViewModel().showLocationAlert = false
        } else {
            AppUtils.showKeyboard(fragment.context, fragment.mBinding.includeActionBar.amountInput)
        }
    }

    private fun dismissDialog(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Three-letter English weekday, for example Mon; null gives an empty string.
     */
    private fun formatWeekday(date: Date?): String {
        if (date == null) return ""
        return SimpleDateFormat("EEE", Locale.US).format(date)
    }

    // Intentionally does nothing.
    private fun consumeClick(view: View?) {
    }

    /**
     * Sends the slot-section event; any exception, such as from parseSelectedDateTime, is caught
     * and dropped.
     */
    private fun trackSlotSectionClicked() {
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

    /**
     * true gives the outlined style with orange text and the black table icon; false restores the
     * filled background and white text and leaves the icon as it was.
     */
    private fun updateTableButtonStyle(isClicked: Boolean) {
        if (isClicked) {
            genericActivity?.mainBinding?.toolbarContent?.separatorView?.background = ResourcesCompat.getDrawable(resources, R.drawable.orange_border_round_10dp_btn_bg, null)
            genericActivity?.mainBinding?.toolbarContent?.infoTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_shade_ff6400))
            genericActivity?.mainBinding?.toolbarContent?.infoTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rest_detail_table_icon_black, 0)
        } else {
            genericActivity?.mainBinding?.toolbarContent?.separatorView?.background = ResourcesCompat.getDrawable(resources, R.drawable.orange_round_corner_10dp_btn_bg, null)
            genericActivity?.mainBinding?.toolbarContent?.infoTitle?.setTextColor(Color.WHITE)
        }
    }

    /**
     * An option with a code opens a deal screen for it as an other deal; a Pax argument given to
     * this fragment wins over selectedData's pax. Without a code, deeplink and webview actions are
     * followed, and other action types do nothing.
     */
    private fun onMoreOptionSelected(option: SlotTimingModel.MoreOption) {

        if (option.code != null) {
            val bundle = Bundle()
            bundle.putBundle("bundle", getRestaurantDetailViewModel().restaurantDetailModel?.bundle)
            bundle.putSerializable("restaurant", restaurantData)
            bundle.putString("deal_code", option.code)
            bundle.putBoolean("other_deal", true)
            bundle.putString("deals_freeze_time", option.freeze_time.toString())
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

            // Same query-string approach as handleBannerAction to read festive_mode from the
            // option code.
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

    /**
     * Asks whether to discard the current cart for the new deal. The dialog is not cancelable, so
     * one of the two buttons must be used: continue runs onDiscardConfirmed, cancel runs
     * onDiscardCancelled.
     */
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
        val dialog = builder.create()
        dialog.setCancelable(false)
        // The window background is cleared first, then replaced with the rounded white drawable
        // when it loads.
        dialog.window!!.setBackgroundDrawable(null)
        val width = (DimensionUtils.getScreenWidth() * .87).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.white_round_large_corners)
        if (drawable != null) {
            dialog.window!!.setBackgroundDrawable(drawable)
        }

        view.findViewById<TextView>(R.id.continueBtn).setOnClickListener { v: View? -> onDiscardConfirmed(this, data, dialog, v)
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { v: View? -> onDiscardCancelled(this, dialog, data, v)
        }

        view.findViewById<TextView>(R.id.detailsTV).setText("Your previous cart items will be discarded from this restaurant. Are you sure?")

        dialog.show()
    }

    /**
     * Opens offer details for the walk-in offers, tagged RestaurantDealOffer. It returns without a
     * sheet when neither the instant offer nor the payment offer has additional details.
     */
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
        if ((if (offers.instant_offer != null) offers.instant_offer!!.additional else null) == null && (if (offers.payment_offer != null) offers.payment_offer!!.additional else null) == null) {
            return
        }

        val offerSheet: RestaurantOfferBottomSheet? = RestaurantOfferBottomSheet.newInstance(args)

        offerSheet?.show(childFragmentManager, null)
    }

    /**
     * Estimates the anchor's y position for the bottom bar logic: dealsRV top + detailsLayout top
     * + anchor top + density-scaled 15 + the toolbar's measured height. measure(0, 0) passes
     * UNSPECIFIED specs, so the toolbar reports its natural height. Example: 400 + 300 + 200 + 45
     * + 160 = 1105.
     */
    private fun getAnchorY(anchor: View): Int {
        // measure the toolbar so its height is known
        genericActivity?.mainBinding?.toolbarContent?.root?.measure(0, 0)
        val spacing = AppUtils.scaleForDensity(15, context)
        val anchorTop = mBinding.dealsRV.top + mBinding.detailsLayout.top + anchor.top + spacing
        return anchorTop + (genericActivity?.mainBinding?.toolbarContent?.root?.measuredHeight ?: 0)
    }

    /**
     * Replaces the cart with the new deal: every other deal loses its count and selection, the
     * list is redrawn, the new deal is stored under its id and the cart label is refreshed. Its
     * qsr_count is whatever the adapter had set on it.
     */
    private fun onDiscardConfirmed(fragment: DealsFragment, info: NewDealInfo, dialog: AlertDialog, view: View?) {
        fragment.getRestaurantDetailViewModel().paramModel.couponMap.clear()
        fragment.dealsAdapter?.dealInfoList?.forEach { deal ->
            if (info.id != deal.id) {
                deal.qsr_count = null
                deal.selected = false
            }
        }
        fragment.dealsAdapter?.notifyDataSetChanged()
        fragment.getRestaurantDetailViewModel().paramModel.couponMap[info.id] = info
        fragment.updateItemCount()
        dialog.dismiss()
    }

    /**
     * Same as showRestaurantOffers but tagged PaymentDealOffer; returns without a sheet when
     * neither offer has additional details.
     */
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

        val offerSheet: RestaurantOfferBottomSheet? = RestaurantOfferBottomSheet.newInstance(args)
        offerSheet?.show(childFragmentManager, null)
    }

    /**
     * Returns early without a restaurant. The notification field is set only for a non-empty
     * source, and the type depends on whether the user is prime.
     */
    private fun trackConciergeCall(source: String?) {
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
     * Cancels the new pick: that deal's count and selection are reset and only its row is redrawn;
     * the cart is left untouched.
     */
    private fun onDiscardCancelled(fragment: DealsFragment, dialog: AlertDialog, info: NewDealInfo, view: View?) {
        var position = -1
        fragment.dealsAdapter?.dealInfoList?.forEachIndexed { index, deal ->
            if (deal.id == info.id) {
                info.qsr_count = null
                info.selected = false
                position = index
            }
        }
        if (position != -1) {
            fragment.dealsAdapter?.notifyItemChanged(position)
        }
        dialog.dismiss()
    }

    /**
     * Tracks only when both selectedData and restaurantData exist.
     */
    private fun trackBottomCtaClicked(text: String?) {
        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData != null && restaurantData != null) {
            TrackingUtils.Builder().setContext(activity)
                .trackEvent(
                    getRestaurantDetailViewModel().restaurantDetailModel?.getContinueButtonEventParams(text ?: ""),
                    getString(R.string.event_rdv_bottom_cta_clicked), true
                )
        }
    }

    /**
     * Screen height is read once here; each position update then compares it with the stored
     * anchor to show or hide the toolbar action row.
     */
    private fun observePosition() {
        val heightPixels = AppUtils.getDisplayMetrics().heightPixels
        getRestaurantDetailViewModel().getPositionLiveData().observe(this) {
            updateBottomBarVisibility(this, heightPixels, it)
        }
    }

    private fun trackDealSelected() {
        val source =
            if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            restaurantDetailViewModel.restaurantDetailModel?.getDealSelectedParams(source),
            getString(R.string.event_deal_selected),
            true
        )
    }

    /**
     * Waits for the next layout of the bar's right layout, removes itself so it runs once, and
     * gives the scroll view a bottom margin equal to the bar's height so the bar does not cover
     * the end of the content.
     */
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
                    genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.removeOnLayoutChangeListener(
                        this
                    )
                    val height =
                        genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.measuredHeight
                    if (height != null) {
                        (mBinding.scrollView.layoutParams as LinearLayout.LayoutParams).bottomMargin = height
                    }
                }
            })
    }

    /**
     * Tracks only with both a restaurant and a deal; the deal type is Prepaid for prepaid layouts
     * and Others for anything else.
     */
    private fun trackDealInfoClicked(info: NewDealInfo?) {
        if (restaurantData != null && info != null) {
            val params = HashMap<String, Any?>()
            params["Area"] = SharedPref.getLocationName()
            params["Deal Type"] =
                if (info.restaurant_offer?.layout_type == "prepaid") "Prepaid" else "Others"
            params["Source"] =
                if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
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

    /**
     * A non-null date sends the date event with the selected date and its day distance from today;
     * a null date sends the pax event with the guest count.
     */
    private fun trackDateOrPaxSelected(date: Date?, pax: Int) {
        val params = HashMap<String, Any?>()
        params["Source"] =
            if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        params["Restaurant Name"] = restaurantData?.name
        params["Restaurant ID"] = restaurantData?.code

        if (date != null) {
            params["Date"] = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time
            params["Day"] = "${
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.let {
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

    /**
     * Hides the deal list and the more-options strip.
     */
    private fun hideDealViews() {
        mBinding.dealsRV.visibility = View.GONE
        mBinding.groupTwo.visibility = View.GONE
    }

    /**
     * Returns early without a restaurant; sends the large-party request event with the chosen pax
     * text.
     */
    private fun trackMorePaxSelected(pax: String?) {
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Guest"] = pax
        params["Status"] = "Done"
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Source"] =
            if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
                getString(R.string.source_restaurant_details1)
            else getString(R.string.source_restaurant_details)

        TrackingUtils.Builder().setContext(activity).trackBasic(
            params, getString(R.string.event_more_than_pax_selected)
        )
    }

    /**
     * Any exception while building the event, such as from parseSelectedDateTime, is caught and
     * dropped.
     */
    private fun trackFindOffersClicked(item: SlotModel?) {
        try {
            val params = HashMap<String, Any?>()
            params["Source"] =
                if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
                    getString(R.string.source_restaurant_details1)
                else getString(R.string.source_restaurant_details)

            params["Restaurant Name"] = restaurantData?.name
            params["Restaurant ID"] = restaurantData?.code
            params["Rest ID"] = restaurantData?.id
            params["Slot Time"] = item?.text
            if (restaurantDetailViewModel.paramModel.getSelectedSlot() != null)
                params["Date"] = parseSelectedDateTime()
            else
                params["Date"] = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate
            params["City ID"] = SharedPref.getCityCode()
            params["Location ID"] = SharedPref.getLocationId()
            params["Guest"] = restaurantDetailViewModel.restaurantDetailModel?.selectedData?.pax
            TrackingUtils.Builder().setContext(activity).trackBasic(
                params, getString(R.string.event_find_offers_clicked)
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Clears selectedDealNew and enables the CTA only if paramModel.dealInfo exists. With
     * showButton false it also shows the bar's right layout for a blocker deal, and sets the CTA
     * label from the blocker action url: the prime membership link gives Be Prime to Book, the
     * card-offer link gives Apply Now to Book, anything else Select a deal to continue.
     */
    private fun resetDealSelection(showButton: Boolean) {
        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDealNew = null
        setActionViewSelected(restaurantDetailViewModel.paramModel.getDealInfo() != null)
        if (!showButton) {
            if (restaurantDetailViewModel.paramModel.getDealInfo() != null) {
                genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility =
                    View.VISIBLE
                genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility =
                    View.GONE
                setSlotViewVisibility(true)
            }
            val currentDeal = restaurantDetailViewModel.paramModel.getDealInfo()
            val action = if (currentDeal != null && currentDeal.restaurant_offer != null
                    && currentDeal.restaurant_offer?.blocker_view != null)
                currentDeal.restaurant_offer?.blocker_view?.action else null
            setPayBillText(
                if (action != null && action.url?.contains("premium-prime-dining") == true)
                    "Be Prime to Book" else if (action != null &&
                    action.url?.contains("zenvovio-indusind-bank-credit-card") == true)
                    "Apply Now to Book" else "Select a deal to continue"
            )
            ResourcesCompat.getDrawable(
                resources, R.drawable.orange_gray_selector_8dp, null
            )?.let {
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
            if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true)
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
        with(restaurantDetailViewModel.paramModel) {
            // setDealInfo(null) runs first, so resetDealSelection(false) finds no blocker deal and
            // uses the default label.
            setDealInfo(null)
            resetDealSelection(false)
            setSlotViewVisibility(false)
            updateOfferVisibility(false, false, true)
            hideDealViews()
        }

        // A selected date in the past is moved forward before the request.
        if (restaurantDetailViewModel.restaurantDetailModel != null &&
            restaurantDetailViewModel.restaurantDetailModel?.selectedData != null &&
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate != null &&
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate!!.before(Calendar.getInstance())
        )
            restaurantDetailViewModel.restaurantDetailModel?.updateSelectedDate()

        // The reply returns through onChanged to handleSlotResponse and showMoreOptions. The from
        // tag names the screen: the other_deal argument, then the booking-change hosts, else the
        // main detail screen.
        restaurantDetailViewModel.api.fetchSlotTimings(
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate,
            restaurantData?.code,
            restaurantDetailViewModel.restaurantDetailModel?.offerType,
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedTime,
            false,
            if (arguments?.containsKey("other_deal") == true)
                "rdv_deal_screen" else if (bookingDetailActivity != null || mainActivity != null)
                "modify_booking_slot_screen" else "rdv_main",
            restaurantDetailViewModel.location
        )
            ?.observe(this, this)
    }

    private fun updateDealsList() {
        // An empty list passes a fresh empty list with the flag false rather than the shared
        // slotInfoList.
        if (slotInfoList.isNotEmpty()) {
            setupDealsCarousel(true, slotInfoList)
        } else {
            setupDealsCarousel(false, arrayListOf())
        }
    }

    // Logs the slot alert card the carousel has snapped to
    private fun logSlotSelectedEvent(slotInfo: SlotInfoModel) {
        // Returns early without a restaurant; Alert carries the snapped card's title.
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Alert"] = slotInfo.title
        TrackingUtils.Builder().setContext(activity).trackBasic(params, getString(R.string.event_slot_alert_viewed))
    }

    private fun trackSelectionEvent(event: String, restId: String) {
        restaurantData ?: return
        val params = HashMap<String, Any?>()
        params["Restaurant ID"] = restaurantData?.code
        params["Restaurant Name"] = restaurantData?.name
        params["Selection Code"] = restId
        TrackingUtils.Builder().setContext(activity).trackBasic(params, event)
    }

    /**
     * Joins formattedDate and the slot value with a space and parses the result as yyyy-MM-dd
     * HH:mm:ss, so the slot value must have the HH:mm:ss shape. Any other shape throws, and each
     * caller here wraps the call in try.
     */
    private fun parseSelectedDateTime(): Date? {
        val builder = StringBuilder()
            .append(restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate)
            .append(" ")
            .append(restaurantDetailViewModel.paramModel.getSelectedSlot()?.value)
            .toString()

        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(builder)
    }

    private fun updateBottomOffset(){
        val hieght = AppUtils.scaleForDensity(20, context)
        // paramModel.partySize takes dealsRV's bottom edge minus the density-scaled 20.
        getRestaurantDetailViewModel().paramModel.partySize = mBinding.dealsRV.bottom - hieght
        AppLog.logInfo("viewHieght" , getRestaurantDetailViewModel().paramModel.partySize.toString())
    }

    /**
     * Returns early without a restaurant. restaurant_id and amount_entered are added only when
     * they parse as numbers, and the offer heading only when non-empty.
     */
    private fun trackWalkInCtaClick(offers: WalkInOffers?, finalPayableAmount: String?) {
        val rtData = restaurantData ?: return

        val data = HashMap<String, Any?>()
        data["restaurant_name"] = rtData.name ?: ""

        // Restaurant ID (safe)
        rtData.id?.toIntOrNull()?.let {
            data["restaurant_id"] = it
        }

        data["is_bookable"] = rtData.reservation_status
        data["accepts_payeazy"] = rtData.accepts_eazypay
        data["CTA_title"] = "Pay Bill"

        // Offer heading (optional)
        offers?.instant_offer?.offer_heading?.let { headingText ->
            if (headingText.isNotEmpty()) {
                data["walkin_restaurant_offer"] = headingText
            }
        }

        // Amount entered (numeric)
        finalPayableAmount?.toDoubleOrNull()?.let {
            data["amount_entered"] = it
        }

        data["restaurant_city"] = rtData.location?.city_code ?: ""
        data["restaurant_region"] = rtData.location?.region_code ?: ""
        data["restaurant_area"] = rtData.location?.area_name ?: ""
        data["restaurant_subarea"] = rtData.location?.subarea
        data["restaurant_group"] = rtData.location?.group

        TrackingUtils.Builder()
            .setContext(activity)
            .enrichAndTrack(data, getString(R.string.event_rdv_walkin_component_cta_Clicked), true)
    }

    /**
     * Builds 31 consecutive DateModels from minDateTime, or from now when it is null, and posts
     * them to cuisineData. Each label is two lines split by a newline: Today, Tomorrow or a
     * weekday name, then the day and month. The model whose date equals selectedData's
     * formattedDate is marked selected and stored as paramModel.selectedDate.
     */
    private fun populateDateList() {

        val minDateTime = getRestaurantDetailViewModel().restaurantDetailModel?.minDateTime

        val dateList = ArrayList<DateModel>()

        val calendar = Calendar.getInstance()
        // minDateTime moves the start to the first bookable moment; without it the list starts
        // today.
        if (minDateTime != null) calendar.time = minDateTime.time

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // 31 days starting from the first bookable date
        for (offset in 0..30) {

            when (offset) {

                /** ---------- TODAY ---------- */
                0 -> {
                    // Offset 0 is labelled Today when DateTextFormatter reports no day difference
                    // between the start date and now.
                    val diffDays = DateTextFormatter.absoluteDayDifference(
                        Time(),
                        calendar.timeInMillis,
                        Calendar.getInstance().timeInMillis
                    )

                    if (diffDays == 0) {
                        val dateModel = DateModel(
                            "Today\n" + SimpleDateFormat("dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time,
                            false
                        )

                        if (dateModel.date == getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)

                    } else {

                        // Reached only when minDateTime is set, because a null one leaves the
                        // calendar on today and takes the branch above. A start day other than
                        // today gets its weekday name.
                        val diffFromMin = minDateTime?.let {
                            DateTextFormatter.absoluteDayDifference(
                                Time(),
                                Calendar.getInstance().timeInMillis,
                                it.timeInMillis
                            )
                        }

                        if (diffFromMin!! > 0) {
                            val dateModel = DateModel(
                                SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                                dateFormat.format(calendar.time),
                                calendar.time,
                                false
                            )

                            if (dateModel.date == getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate) {
                                dateModel.isSelected = true
                                getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                            }

                            dateList.add(dateModel)
                        }
                    }
                }

                /** ---------- TOMORROW ---------- */
                1 -> {
                    // Offset 1 is labelled Tomorrow only when it falls on the real tomorrow; when
                    // the list starts later it gets its weekday name.
                    val tomorrowCal = Calendar.getInstance()
                    tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)

                    val today = Time()
                    val diffDays = DateTextFormatter.absoluteDayDifference(
                        today,
                        tomorrowCal.timeInMillis,
                        calendar.timeInMillis
                    )

                    if (diffDays == 0) {
                        val dateModel = DateModel(
                            "Tomorrow\n" + SimpleDateFormat("dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time
                        )

                        if (dateModel.date == getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)

                    } else {

                        val dateModel = DateModel(
                            SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                            dateFormat.format(calendar.time),
                            calendar.time,
                            false
                        )

                        if (dateModel.date == getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate) {
                            dateModel.isSelected = true
                            getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                        }

                        dateList.add(dateModel)
                    }
                }

                /** ---------- NEXT DAYS ---------- */
                else -> {
                    // Every later offset uses the weekday name format, so dates never repeat and
                    // at most one model matches formattedDate.
                    val dateModel = DateModel(
                        SimpleDateFormat("EEEE\n dd MMM", Locale.US).format(calendar.time),
                        dateFormat.format(calendar.time),
                        calendar.time,
                        false
                    )

                    if (dateModel.date == getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.formattedDate) {
                        dateModel.isSelected = true
                        getRestaurantDetailViewModel().paramModel.selectedDate = dateModel
                    }

                    dateList.add(dateModel)
                }
            }

            // Steps the calendar one day for the next offset.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // handleSlotResponse observes cuisineData to pick the DateModel for a date it has jumped
        // to.
        getRestaurantDetailViewModel().paramModel.cuisineData.postValue(dateList)
    }

    /**
     * In the generic host the bottom action row follows show only while paramModel.isLoading is
     * set, and infoLayout is always hidden. In the other hosts tagsContainer is shown whatever
     * show is.
     */
    private fun setSlotViewVisibility(show: Boolean) {
        val activity = genericActivity
        if (activity != null) {
            val binding = activity.getMainBinding()?.toolbarContent
            binding?.apply {
                if (getRestaurantDetailViewModel().paramModel.isLoading) {
                    actionRow.visibility = if (show) View.VISIBLE else View.GONE
                }
                infoLayout.visibility = View.GONE
            }
        }else{
            mBinding.tagsContainer.visibility = View.VISIBLE
        }
    }

    private fun trackSlotClicked() {
        // Skips tracking once the fragment is no longer added.
        if (getRestaurantDetailViewModel() == null || !isAdded)
            return
        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(
                getRestaurantDetailViewModel().restaurantDetailModel?.getSlotClickedParams(
                    if(getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) getString(
                        R.string.source_restaurant_details1
                    ) else getString(
                        R.string.source_restaurant_details
                    )
                ),
                getString(R.string.event_slot_clicked),
                true
            )
    }

    /**
     * Sets labelOne's background in the generic host; without that host nothing changes.
     */
    private fun setBannerBackground(drawable: Drawable?) {
        val activity = genericActivity
        val binding = activity?.getMainBinding()?.toolbarContent
        binding?.labelOne?.background = drawable

    }

    /**
     * Tracks only when both selectedData and restaurantData exist.
     */
    private fun trackWaitlistSelected() {

        if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null
            || restaurantData == null
        ) {
            return
        }

        TrackingUtils.Builder().setContext(activity)
            .trackBasic(

                getRestaurantDetailViewModel().restaurantDetailModel?.getWaitlistedEventParams(
                    if(getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) getString(
                        R.string.source_restaurant_details1
                    ) else getString(
                        R.string.source_restaurant_details
                    )
                ),
                getString(R.string.event_priority_waitlist_selected)
            )
    }

    /**
     * Sets the selected (enabled) look of whichever CTA is in use: actionThree in cart mode when
     * no blocker deal is stored, separatorView otherwise, and priceText outside the generic host.
     * isCouponsPanelSelected reads separatorView or priceText back.
     */
    private fun setActionViewSelected(isSelected: Boolean) {
        val activity = genericActivity
        if (activity != null) {
            val binding = activity.getMainBinding()?.toolbarContent
            if (binding?.leftLayout?.visibility == View.VISIBLE && getRestaurantDetailViewModel().paramModel.dealInfo == null) {
                binding?.actionThree?.isSelected = isSelected
            } else {
                binding?.separatorView?.isSelected = isSelected
            }
        }else{
            mBinding.priceText.isSelected = isSelected
        }
    }

    /**
     * Fields are added only when non-empty, and restaurant_id only when it parses as an Int.
     */
    private fun trackBannerClick(slotBannerModel: SlotBannerModel) {

        val params = HashMap<String, Any?>()
        val restaurant = getRestaurantDetailViewModel().restaurantDetailModel?.restaurant

        // Restaurant basic info
        val restaurantName = restaurant?.name
        if (StringUtils.isNotEmpty(restaurantName)) {
            params["restaurant_name"] = restaurantName
        }

        // Restaurant ID (safe)
        restaurant?.id
            ?.takeIf { it.isNotEmpty() }
            ?.toIntOrNull()
            ?.let {
                params["restaurant_id"] = it
            }

        // Reservation & payment
        params["is_bookable"] = restaurant?.reservation_status
        params["accepts_payeazy"] = restaurant?.accepts_eazypay

        // Banner info
        if (StringUtils.isNotEmpty(slotBannerModel.banner_action_url)) {
            params["banner_url"] = slotBannerModel.banner_action_url
        }

        // Location info (safe)
        val location = restaurant?.location
        if (StringUtils.isNotEmpty(location?.city_code)) {
            params["restaurant_city"] = location?.city_code
        }
        if (StringUtils.isNotEmpty(location?.region_code)) {
            params["restaurant_region"] = location?.region_code
        }
        if (StringUtils.isNotEmpty(location?.area_name)) {
            params["restaurant_area"] = location?.area_name
        }
        if (StringUtils.isNotEmpty(location?.subarea)) {
            params["restaurant_subarea"] = location?.subarea
        }
        if (StringUtils.isNotEmpty(location?.group)) {
            params["restaurant_group"] = location?.group
        }

        // Track event
        TrackingUtils.Builder()
            .setContext(activity)
            .enrichAndTrack(
                params,
                getString(R.string.rdv_banner_clicked),
                true
            )
    }

    // -------------------------------------------
// Tracking Deal Selected
// -------------------------------------------
    private fun trackDealSelected(flow: String, data: NewDealInfo, primeText: String) {
        // Sent under the prime renew/upgrade event. Restaurant fields are added only when the
        // model has a restaurant, and empty flow, deal name and prime text are left out.
        val map = HashMap<String, String?>()

        // -------- Restaurant Data --------
        if (getRestaurantDetailViewModel().restaurantDetailModel != null &&
            getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null
        ) {
            val restaurant = getRestaurantDetailViewModel().restaurantDetailModel?.restaurant

            map["Restaurant Name"] = restaurant?.name
            map["Restaurant ID"] = restaurant?.code
            map["Rest ID"] = restaurant?.id
            map["Restaurant Category"] = restaurant?.category
            map["Bookable"] = if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant?.reservation_status == true) "Yes" else "No"
            map["Restaurant Subtype"] = restaurant?.restaurant_subtype
            map["Source"] =
                getString(if (getRestaurantDetailViewModel().restaurantDetailModel?.isOtherDealsListing == true) R.string.source_restaurant_details1 else R.string.source_restaurant_details)
        }

        // -------- Flow --------
        if (!StringUtils.isEmpty(flow)) map["Type"] = flow

        // -------- Deal Data --------
        if (!StringUtils.isEmpty(data.restaurant_offer?.title)) map["Deal Name"] = data.restaurant_offer?.title

        // -------- Prime Text --------
        if (!StringUtils.isEmpty(primeText)) map["Prime Text"] = primeText

        // -------- User Data --------
        map["City"] = SharedPref.getCityCode()

        // -------- Offer Type --------
        map["Offer Type"] = if (data.restaurant_offer?.layout_type == "postpaid") "Postpaid" else "Prepaid"

        // -------- Area --------
        map["Area"] = SharedPref.getLocationName()

        /*Track Event*/
        com.seltafen.zenvovio.util.TrackingUtils.Builder()
            .setContext(activity)
            .trackBasic(map, getString(R.string.event_prime_renew_upgrade))
    }

    private fun getRestaurantDetailViewModel() = restaurantDetailViewModel

    // -------------------------------------------
// Pay Bill CTA Control
// -------------------------------------------
    private fun updatePayBillCta(ctaText: String, addLoader: Boolean) {
        // Returns when the host is finishing or the fragment is detached, and also when no host
        // field is set at all.
        if (genericActivity != null) {
            if (genericActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else if (bookingDetailActivity != null) {
            if (bookingDetailActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else if (mainActivity != null) {
            if (mainActivity?.isFinishing == true || context == null || !isAdded) {
                return
            }
        } else {
            return
        }

        if (genericActivity != null) {

            // In the generic host the work is posted to dealsRV so it runs after pending layout;
            // other hosts just put ctaText into priceText as HTML. addLoader decides whether
            // actionOne is shown.
            mBinding.dealsRV.post(Runnable {
                // -------- Pay Bill --------
                var payBillText = "<small>At The Restaurant ?</small><br/>Pay Bill"
                // Pay Bill gets the accent color only when the selection is not a payeazy deal,
                // headerLayout is hidden and the restaurant does not ask for payeazy as the
                // primary CTA.
                if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal != true
                    && mBinding.headerLayout.visibility != View.VISIBLE
                    && (restaurantData == null || !restaurantData!!.setPayeazyCTAPrimary)
                ) {
                    payBillText =
                        "<small>At The Restaurant ?</small><br/><font color=\"#ff4815\">Pay Bill</font>"
                }
                val spanned = HtmlCompat.fromHtml(payBillText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                genericActivity?.mainBinding?.toolbarContent?.let {

                    // With headerLayout hidden and payeazy not primary, actionOne uses the
                    // outlined style unless a payeazy deal is selected at a restaurant that
                    // accepts eazypay. Otherwise only accepts_eazypay decides between the filled
                    // and outlined style.
                    if ((mBinding.headerLayout.visibility != View.VISIBLE && (restaurantData == null || !restaurantData!!.setPayeazyCTAPrimary))) {
                        if (getRestaurantDetailViewModel().restaurantDetailModel == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew == null ||
                            getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal == false
                        ) {
                            it.actionOne.setTextColor(Color.BLACK)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_border_round_10dp_btn_bg,
                                    null
                                )
                        } else {
                            if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null && getRestaurantDetailViewModel().restaurantDetailModel?.restaurant!!.accepts_eazypay) {
                                it.actionOne.setTextColor(Color.WHITE)
                                it.actionOne.background =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.orange_round_corner_10dp_btn_bg,
                                        null
                                    )
                            } else {
                                it.actionOne.setTextColor(Color.BLACK)
                                it.actionOne.background =
                                    ResourcesCompat.getDrawable(
                                        resources,
                                        R.drawable.orange_border_round_10dp_btn_bg,
                                        null
                                    )
                            }
                        }
                    } else {
                        if (getRestaurantDetailViewModel().restaurantDetailModel?.restaurant != null && getRestaurantDetailViewModel().restaurantDetailModel?.restaurant!!.accepts_eazypay) {
                            it.actionOne.setTextColor(Color.WHITE)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_round_corner_10dp_btn_bg,
                                    null
                                )
                        } else {
                            it.actionOne.setTextColor(Color.BLACK)
                            it.actionOne.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.orange_border_round_10dp_btn_bg,
                                    null
                                )
                        }

                    }
                    it.rightLayout.requestLayout()
                }

                genericActivity?.mainBinding?.toolbarContent?.actionOne?.text = spanned
                genericActivity?.mainBinding?.toolbarContent?.actionOne?.isSelected = true
                genericActivity?.mainBinding?.toolbarContent?.actionOne?.visibility =
                    if (addLoader) View.VISIBLE else View.GONE

                // infoGroup, which holds the book button, is hidden for payeazy selections, and
                // also when headerLayout is visible for a non-null bookable restaurant.
                genericActivity?.mainBinding?.toolbarContent?.infoGroup?.visibility =
                    if (getRestaurantDetailViewModel().restaurantDetailModel?.selectedData?.selectedDealNew?.is_payeazy_deal != true
                        && (mBinding.headerLayout.visibility != View.VISIBLE
                                || restaurantData == null || !restaurantData!!.reservation_status)
                    ) View.VISIBLE else View.GONE

                genericActivity?.mainBinding?.toolbarContent?.infoTitle?.text =
                    HtmlCompat.fromHtml(
                        ctaText,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                genericActivity?.mainBinding?.toolbarContent?.rightLayout?.requestLayout()

                // -------- Table Icon / Reservation --------

                genericActivity?.mainBinding?.toolbarContent?.infoTitle?.apply {
                    // Icon choice: the apply-now label shows none, a prime bottom sheet shows the
                    // prime badge and selects the button, a bookable restaurant shows the table
                    // icon, and other cases show none. With payeazy as primary the table button
                    // gets the outlined style instead, and the runnable stops there when actionOne
                    // is visible.
                    if (ctaText.equals(getRestaurantDetailViewModel().paramModel.applyNowLabel, true)) {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else if (getRestaurantDetailViewModel().paramModel.bottomSheetData != null) {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        genericActivity?.mainBinding?.toolbarContent?.separatorView?.isSelected =
                            true
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.prime_user_badge,
                            0
                        )
                    } else if (restaurantData == null || restaurantData!!.reservation_status) {
                        if (genericActivity?.mainBinding?.toolbarContent?.actionOne != null && genericActivity?.mainBinding?.toolbarContent?.actionOne?.visibility == View.VISIBLE) {
                            if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) {
                                updateTableButtonStyle(true)
                                return@Runnable
                            }
                        }

                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.rest_detail_table_icon,
                            0
                        )

                    } else {
                        if (restaurantData != null && restaurantData!!.setPayeazyCTAPrimary) updateTableButtonStyle(
                            false
                        )
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            })
        } else {
            // Outside the generic host the text goes into priceText, parsed as HTML.
            mBinding.priceText.text =
                HtmlCompat.fromHtml(
                    ctaText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }

    // -------------------------------------------
// Date Formatter
// -------------------------------------------
    private fun formatDealDate(nameOfDay: String?, date: Date?): String {

        // Return empty if both parameters are null
        if (nameOfDay == null && date == null) return ""

        // The name is trimmed and lowercased, so today in any case gives Today; any other name
        // gives the three-letter weekday of date, so its text is used only for this comparison.
        // Both null gives an empty string.
        val normalizedName = nameOfDay.toString().trim().lowercase()

        return when (normalizedName) {
            "today" -> {
                "Today"
            }

            else -> {
                formatWeekday(date)
            }
        }
    }

    // -------------------------------------------
// Safe Division
// -------------------------------------------
    private fun divideRoundUp(dividend: Double?, divisor: Int?): Double {
        // Number of groups to pay for: ceil(dividend / divisor). Example: 5 guests with multiplier
        // 2 gives 3.0, 4 guests gives 2.0. A null on either side gives 1.0, so the price is
        // counted once.
        if (dividend == null || divisor == null) return 1.0
        return ceil(dividend / divisor)   // Ensures rounding up
    }

    // -------------------------------------------
// Cart Item Updater
// -------------------------------------------
    internal fun updateItemCount() {
        // Sums qsr_count over the cart, with null counting as 0. Example: counts 1 and 2 give 3
        // items; an empty cart gives 0 item, and 1 gives 1 item.
        val itemCount = getRestaurantDetailViewModel().paramModel.couponMap
            .values.sumOf { it.qsr_count ?: 0 }

        genericActivity?.mainBinding?.toolbarContent?.valueOne?.text =
            if (itemCount < 2)
                "$itemCount item"
            else
                "$itemCount items"
    }

    // -------------------------------------------
// Spacing Helper
// -------------------------------------------
    private fun getSpacing(): Int {
        return cachedSpacingPx
    }

    // -------------------------------------------
// Bind Deal Row UI
// -------------------------------------------
    private fun bindDealRow(
        elementID: Int,
        dealList: ArrayList<NewDealInfo>,
        itemHeight: Int,
        spanCount: Int,
        adapter: DealInfoAdapter
    ) {
        // Second half of the measuring loop. At the last index it shows dealsRV, fixes its height
        // to the running maximum when a previous maximum exists (spanCount > 0) or else gives it a
        // 150 px minimum height, empties rootLayout, hides the loaders and shows the list.
        // Otherwise it measures the next card. Example: heights 300, 420, 380 pass (300, 0), (420,
        // 300), (420, 420), so the list gets 420; a single card takes the 150 minimum.
        if (elementID == dealList.size - 1) {
            mBinding.dealsRV.visibility = View.VISIBLE

            if (spanCount > 0) {
                mBinding.dealsRV.layoutParams.height = itemHeight
            } else {
                mBinding.dealsRV.minimumHeight = 150
            }

            mBinding.rootLayout.removeAllViews()
            mBinding.rootLayout.visibility = View.GONE
            mBinding.rightColumn.visibility = View.GONE
            genericActivity?.mainBinding?.errorContainer?.visibility =
                View.GONE
            mBinding.labelText.visibility = View.VISIBLE
            updateOfferVisibility(true, false, false)
        } else {
            bindDealView(adapter, itemHeight, dealList, elementID + 1)
        }
    }

    /**
     * Sets the CTA text with actionOne hidden, since addLoader is false.
     */
    private fun setPayBillText(amountText: String) {
        updatePayBillCta(amountText, false)
    }

    private var flag = false

    private var position = 0

    /**
     * Runs only when both restaurantData and selectedData exist. Sets the booking-for label, from
     * arguments when modifying a booking, otherwise from the stored user name with an edit icon.
     * Builds DealInfoAdapter with dealClickListener and sets dealsRV up as a horizontal list that
     * snaps card by card.
     */
    override fun initUi() {
        restaurantData?.let {
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {

                if (arguments != null && requireArguments().containsKey("FROM MODIFY BOOKING")) {
                    val userName = requireArguments().getString("user_name")
                    userName?.let {
                        val name = StringUtils.formatName(it)
                            ?: return@let
                        // A name that formatName cannot format leaves the label unchanged.
                        setBookingForLabel(name)
                    }
                    mBinding.logoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    setBookingForLabel(StringUtils.formatName(SharedPref.getUserName()))
                    mBinding.logoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_name_icon, 0)
                }

                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.currencyCode =
                    restaurantDetailViewModel.restaurantDetailModel?.selectedData?.restaurantDetail?.currency

                val adapter =
                    DealInfoAdapter(
                        this@DealsFragment,
                        null,
                        restaurantDetailViewModel.restaurantDetailModel?.restaurant?.currency
                    )
                dealsAdapter = adapter
                adapter.setListener(dealClickListener)

                // Nested scrolling is off so the outer scroll view handles vertical scrolling.
                mBinding.dealsRV.isNestedScrollingEnabled = false
                val spacing = AppUtils.scaleForDensity(12, requireContext())
                val spacingItemDecoration =
                    SpacingItemDecoration(getSpacing(), 0, true, true, spacing, spacing)
                val offersLayoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val offerSnapHelper = OffersCustomSnapHelper()
                mBinding.dealsRV.layoutManager = offersLayoutManager
                mBinding.dealsRV.addItemDecoration(spacingItemDecoration)
                mBinding.dealsRV.adapter = adapter
                offerSnapHelper.attachToRecyclerView(mBinding.dealsRV)
                (mBinding.dealsRV.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                // Change animations are off above so quantity updates redraw a row without a
                // crossfade.
                mBinding.dealsRV.addOnScrollListener(DealsFragmentScrollListener(offerSnapHelper, offersLayoutManager, this))
                mBinding.logoText.setOnClickListener(this)
                // linkText routes to dealClickListener.onRefresh, which opens the inactive deals
                // screen.
                mBinding.linkText.setOnClickListener { view -> onAdapterAction(this, view) }

                // In the other-deals listing the scroll view gets a bottom margin for the bar.
                if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true && genericActivity != null) {
                    attachBottomMarginListener()
                }
            }
        }
    }

    /**
     * In the other-deals listing the screen title becomes the restaurant name and the HTML message
     * is cleared.
     */
    override fun initListeners() {
        if (restaurantDetailViewModel.restaurantDetailModel?.isOtherDealsListing == true) {
            restaurantDetailViewModel.restaurantDetailModel?.restaurant?.let {
                setScreenName(restaurantDetailViewModel.restaurantDetailModel?.restaurant?.name)
                showHtmlMessage("")
            }
        }
    }

    /**
     * Sets the no-slot card read through slotInfoModel; the companion setSlotInfo sets the alert
     * card slotInfo instead.
     */
    fun setSlotInfo(noSlotInfo: SlotInfoModel) {
        this.noSlotInfo = noSlotInfo
    }

    override fun retry() {

    }

    // Returns false and shows the dialog when deals are still selected
    fun canGoBack(): Boolean {
        // Any entry in the cart blocks back navigation until the dialog is answered.
        if (restaurantDetailViewModel.paramModel.couponMap.size > 0) {
            showItemsRemovedDialog()
            return false
        }
        return true
    }

    /**
     * Shows the large-party dialog; its buttons go to submitRequestFromDialog with the chosen pax
     * and date.
     */
    fun onPaxChanged(pax: String, model: DateModel?) {
        DialogUtils.showMoreThanTenDialog(activity, pax, DialogInterface.OnClickListener { dialog, which ->
            submitRequestFromDialog(this, model, pax, dialog, which)
        })
        trackMorePaxSelected(pax)
    }

    /**
     * 58 is the account screen's result. 255 may show a prime popup and reloads deals when a date
     * exists. 258 and 262 are checkout results: a modified cart replaces couponMap and syncs the
     * adapter; otherwise an optional prime popup and a deal reload follow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            58 -> {
                // The booking-for details are read only for result code 1 with extras that contain
                // user_name.
                if (resultCode == 1 && data != null && data.extras != null) {
                    if (data.extras!!.containsKey("user_name")) {
                        userName = data.getStringExtra("user_name")?.trim()
                        userEmail = data.getStringExtra("user_email")
                        userPhone = data.getStringExtra("user_phone")
                        userName?.let {
                            val name = StringUtils.formatName(it)
                                ?: return@let
                            setBookingForLabel(name)
                        }
                    }
                }
            }

            255 -> {
                data?.let {
                    if (it.hasExtra("prime-data")) {
                        val primePopupData =
                            it.getSerializableExtra("prime-data") as PrimeMeta.PrimePopupData
                        showPrimePopup(primePopupData)
                    }
                }

                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate ?: return
                loadDeals()

            }

            258, 262 -> {

                // The app bar collapses so the deal list is in view after checkout.
                genericActivity?.mainBinding?.appBar?.setExpanded(false, true)

                // Sync the adapter's deals with the selection returned in the result
                if (data?.extras != null && data.extras?.containsKey("modified_coupons_array") == true) {
                    val activeDeals =
                        data.extras?.getSerializable("modified_coupons_array") as ArrayList<NewDealInfo>?
                    restaurantDetailViewModel.paramModel.couponMap.clear()
                    activeDeals?.let {
                        // associateBy keeps the last deal for a repeated id.
                        restaurantDetailViewModel.paramModel.couponMap.putAll(activeDeals.associateBy { a -> a.id })
                    }
                    val common = ArrayList<NewDealInfo>()
                    dealsAdapter?.dealInfoList?.let {
                        common.addAll(it)
                    }
                    // Deals dropped from the cart lose their count and selection; deals still in
                    // it take the returned quantity. The adapter then gets the same objects back
                    // through setDeals.
                    for (deal in common) {
                        if (!restaurantDetailViewModel.paramModel.couponMap.containsKey(deal.id)) {
                            deal.qsr_count = null
                            deal.selected = false
                        } else {
                            val returnedDeal = restaurantDetailViewModel.paramModel.couponMap[deal.id] ?: continue
                            if (deal.id == returnedDeal.id) {
                                deal.qsr_count = returnedDeal.qsr_count
                            }
                        }
                    }

                    dealsAdapter?.setDeals(common)

                    // Returns without reloading deals, so the synced list stays as it is.
                    return
                }

                if (data != null && data.hasExtra("prime-data")) {
                    val primePopupData =
                        data.getSerializableExtra("prime-data") as PrimeMeta.PrimePopupData
                    showPrimePopup(primePopupData)
                    // With prime-data, a reload needs a selected date; without prime-data
                    // loadDeals always runs.
                    restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate ?: return
                    loadDeals()
                } else {
                    loadDeals()
                }

            }

        }
    }

    override fun onChanged(response: Any?) {
        // Every reply first clears networkCallRunning and hides both loading overlays, which the
        // request sites turn on before calling the api.
        getPayEazyViewModel().networkCallRunning = false

        mBinding.rightColumn.visibility = View.GONE
        genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
        // A String is smart-cast, so onChanged(response) in that branch resolves to the
        // onChanged(String?) overload rather than calling this method again.
        when (response) {
            is PrimeBottomSheetResponse -> {
                // The prime upsell, fee data and deal list are copied into the model before
                // handleDealsResponse runs.
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.primeUpSell =
                    response.primeUpsell
                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.discountBasedConvFee = response
                    .discountBasedConvFee
                restaurantDetailViewModel.restaurantDetailModel?.newDealInfo = response.deals
                handleDealsResponse(response)

                if (parentFragment != null) {
                    // The parent refresh runs 300 ms later, after this handler has updated the
                    // deal views.
                    Handler(Looper.getMainLooper()).postDelayed({ notifyParentFragment() }, 300)
                }
            }
            is String -> onChanged(response)
            is SlotTimingResponse -> {
                handleSlotResponse(response)
                showMoreOptions(response)
            }
            is PayEazyCheckoutResponse -> {
                genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
                handlePayEazyResponse(response)
            }
            is RestaurantDetailResponse -> {
                handleRestaurantResponse(response)
            }
            is BookingDetailResponse -> {
                // A reply without a booking or its restaurant only shows its message.
                if (response.bookingDetail == null || response.bookingDetail?.restaurant == null) {
                    MessageUtils.showToast(getActivity(), response.getMessage() ?: "")
                    return
                }
                DialogUtils.showActionDialog(context, null,
                    response.bookingDetail?.rebookMessage, "Check Now",
                    null, ResourcesCompat.getDrawable(resources, R.drawable.success_emoji, null),
                    DialogInterface.OnClickListener { dialog, which ->
                        onBookingSuccessDialogClick(response, dialog, which)
                    }
                )
            }
            is DealCouponsResponse -> {
                // A failed coupons reply is ignored, and an empty list shows nothing.
                if (!response.isSuccess) {
                    return
                }
                val coupons = response.dealCoupons

                if (coupons?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putInt("type", 28)
                    bundle.putString("restaurant", restaurantData?.code)
                    bundle.putSerializable("payeazy-offer-data", coupons)
                    val title = genericActivity?.mainBinding?.toolbarContent?.infoTitle?.text
                    // buttonText copies the current book button label into the sheet.
                    bundle.putString("buttonText", title.toString())
                    bundle.putBoolean("offer_payeazy", false)
                    val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
                    commonDialogBottomSheet.show(requireActivity().supportFragmentManager, null)
                }
            }
            is MessageResponse -> {
                if (response.isSuccess) {
                    DialogUtils.showMessageDialog(context, response.message, response.source)
                } else {
                    // A failed message reply shows its error, or the default error text when it is
                    // not valid.
                    val msg = if (StringUtils.isValid(response.errorMessage)) response.errorMessage
                    else getString(R.string.default_error_msg)
                    MessageUtils.showToastWithDuration(context, msg!!, Toast.LENGTH_LONG)
                }
            }

        }
    }

    override fun onClick(view: View) {
        // The error action button follows currentCode; titleDTP opens the account screen for
        // booking-for details except when modifying a booking; datePaxBgView opens the date, pax
        // and slot sheet.
        when (view.id) {
            R.id.actionBtn, R.id.errorActionTV -> {
                if (currentCode == callAction) {
                    val intent =
                        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", SharedPref.getConciergeCall(), null))
                    startActivity(intent)
                    trackConciergeCall(errorMessage)
                } else if (currentCode == notifyAction) {
                    restaurantDetailViewModel.api.notifyCustomer()
                    DialogUtils.showMessageDialog(
                        activity,
                        if (restaurantDetailViewModel.paramModel.errorResponse != null) restaurantDetailViewModel.paramModel.errorResponse?.heading else "Something went wrong",
                        String.format(getString(R.string.notify_restaurant_error_text), restaurantData?.name)
                    )
                } else if (currentCode == retryAction) {
                    loadDeals()
                } else if (currentCode == deeplinkCode) {
                    if (restaurantDetailViewModel.paramModel.errorResponse != null && StringUtils.isNotEmpty(
                            restaurantDetailViewModel.paramModel.errorResponse?.actionUrl
                        )
                    ) {
                        openDeepLink(restaurantDetailViewModel.paramModel.errorResponse?.actionUrl, Bundle())
                    }
                } else if (currentCode == dealAction) {
                    if (restaurantDetailViewModel.paramModel.errorResponse != null && restaurantDetailViewModel.paramModel
                            .errorResponse?.otherDealModel != null
                    ) {
                        // Destructured by position: components 1, 2, 4, 5, 6 and 9 of
                        // otherDealModel give icon, title, period, freeze time, code and allowed
                        // pax.
                        val (icon, title, _, bookablePeriod, freezeTime, code,
                            _, _, allowedPax) = restaurantDetailViewModel.paramModel.errorResponse?.otherDealModel!!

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
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            bundle.putInt("Pax", it.pax)
                        }
                        openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
                    }
                }
            }

            R.id.titleDTP -> {

                if (arguments != null && arguments?.containsKey("FROM MODIFY BOOKING") == true) {

                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("OVERRIDE_BACK", true)
                    bundle.putString("fragment", UserDetailFragment::class.java.name)
                    bundle.putString("user_phone", SharedPref.getPhone())
                    bundle.putString("user_name", userName)
                    bundle.putString("user_email", userEmail)
                    // The later user_phone put replaces the earlier one, so userPhone wins when
                    // set.
                    bundle.putString("user_phone", userPhone ?: SharedPref.getPhone())

                    (activity as BaseActivity).startActivityForResultWithAnimation(
                        bundle,
                        AccountActivity::class.java,
                        58
                    )
                }
            }
            R.id.datePaxBgView -> {
                // Disabled on tap so a double tap cannot open two sheets.
                view.isEnabled = false
                // Re-enable the view after a short delay to block repeated taps
                view.postDelayed({
                    enableView(view)
                }, 1500)
                val selectDataPaxSheet = SelectDataPaxSheet.newInstance(null)
                selectDataPaxSheet.show(childFragmentManager, null)
                selectDataPaxSheet.setSelectionListener(object : SelectDataPaxSheet.SheetListener {
                    override fun onDateSelected(data: DateModel) {
                        // Shows the loader, snaps the picked day to a valid meal period, moves it
                        // forward with updateSelectedDate2 if that is in the past, and requests
                        // slot timings for it with the fourth flag true. The reply returns through
                        // onChanged.
                        restaurantDetailViewModel.paramModel.loadingData.value = true
                        val calendar = Calendar.getInstance()
                        calendar.time = data.time
                        var selectedCalendar = restaurantDetailViewModel.restaurantDetailModel
                            ?.calculateValidMealPeriod(calendar)
                        if (selectedCalendar != null && selectedCalendar.before(Calendar.getInstance()))
                            selectedCalendar = restaurantDetailViewModel.restaurantDetailModel?.updateSelectedDate2()
                        if (selectedCalendar != null) {
                            // Screen the slot request comes from
                            val api = if (arguments != null && arguments!!.containsKey("other_deal"))
                                "rdv_deal_screen"
                            else if (bookingDetailActivity == null && mainActivity == null)
                                "rdv_main"
                            else
                                "modify_booking_slot_screen"

                            restaurantDetailViewModel.api
                                .fetchSlotTimings(
                                    formatDate(selectedCalendar!!.time),
                                    restaurantData?.code,
                                    restaurantDetailViewModel.restaurantDetailModel?.offerType,
                                    formatTime(selectedCalendar.time),
                                    true,
                                    api,
                                    restaurantDetailViewModel.location
                                )?.observe(this@DealsFragment, this@DealsFragment)
                        }
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            trackDateOrPaxSelected(
                                data.time,
                                it.pax
                            )
                        }
                    }

                    // Rebuilds the carousel, moves a past date forward and reloads deals.
                    override fun onLoadingStarted() {
                        updateDealsList()
                        val selectedData = restaurantDetailViewModel.restaurantDetailModel?.selectedData
                        if (selectedData?.selectedDate != null) {
                            if (selectedData.selectedDate!!.before(Calendar.getInstance())) {
                                restaurantDetailViewModel.restaurantDetailModel?.updateSelectedDate()
                            }
                        }
                        loadDeals()
                    }

                    // Opens the large-party dialog and tracks the selected date with the current
                    // pax.
                    override fun onMorePaxRequested(pax: String, data: DateModel?) {
                        onPaxChanged(pax, data)
                        restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                            trackDateOrPaxSelected(
                                restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate?.time,
                                it.pax
                            )
                        }
                    }

                    // Applies a confirmed pick: drops the no-slot card and the old alert, adds the
                    // new alert, shows the header state, rebinds banners (main screen only) and
                    // walk-in offers, clears the deal selection, then selects the slot, which
                    // requests booking slots.
                    override fun onSlotConfirmed(
                        model: SlotModel?,
                        change: Boolean,
                        data: DateModel?,
                        slotTimingsResponse: SlotTimingResponse
                    ) {
                        if (slotInfoModel != null) {
                            slotInfoList.remove(slotInfoModel)
                            noSlotInfo = null
                            updateDealsList()
                        }

                        restaurantDetailViewModel.paramModel.loadingData.value = false
                        if (slotInfo != null && slotInfoList.contains(slotInfo)) {
                            slotInfoList.remove(slotInfo)
                            slotInfo = null
                            updateDealsList()
                        }
                        if (slotTimingsResponse.slotTiming?.additional_data?.alert_message != null) {
                            if (!StringUtils.isEmpty(slotTimingsResponse.slotTiming?.additional_data?.alert_message?.text)) {
                                slotInfo = SlotInfoModel(
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.image,
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.text,
                                    slotTimingsResponse.slotTiming?.additional_data?.alert_message?.description
                                )
                                slotInfoList.add(slotInfo!!)
                            }
                        }
                        updateOfferViews(false, false, true, true)
                        updateGuestAndDateText()
                        if (bookingDetailActivity == null && mainActivity == null) {
                            bindSlotBanners(slotTimingsResponse.slotTiming?.additional_data?.top_banners)
                        }
                        if (slotTimingsResponse.walkInOffers != null) {
                            bindOffers(slotTimingsResponse.walkInOffers!!)
                        }
                        resetDealSelection(false)
                        onSlotSelected(model, false)
                    }
                })
                trackSlotSectionClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Exactly one host field is set, or none if the activity is of another type.
        if (activity is GenericActivity)
            genericActivity = activity as GenericActivity
        else if (activity is BookingDetailActivity) {
            bookingDetailActivity = activity as BookingDetailActivity?
        }else if (activity is MainActivity) {
            mainActivity = activity as MainActivity?
        }

        // Only the generic host restores arguments here and ties rightColumn to loadingData. The
        // observer first fires once the fragment is STARTED, after onCreateView has set mBinding.
        if (bookingDetailActivity == null && mainActivity == null) {
            restaurantDetailViewModel.restoreDetails(arguments)


            restaurantDetailViewModel.paramModel.loadingData.observe(this, Observer<Any?> { open ->
                mBinding.rightColumn.isVisible = open == true
            })

            if (restaurantDetailViewModel.restaurantDetailModel == null)
                return
            // The restaurant is taken from the model; the booking-change hosts get it later from
            // handleRestaurantResponse.
            restaurantData = restaurantDetailViewModel.restaurantDetailModel?.restaurant
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.deals_fragment, container, false
        )
        mBinding.setClickListener(this)


        // Used on its own in a GenericActivity, the toolbar action row and right layout start
        // hidden and bottomLayout gets 15dp top and 100dp bottom padding; in the booking-change
        // hosts it gets only the 100dp bottom padding.
        if (parentFragment == null && activity is GenericActivity) {
            genericActivity?.mainBinding?.toolbarContent?.actionRow?.visibility = View.GONE
            genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.GONE
            mBinding.bottomLayout.setPadding(0, AppUtils.dpToPx(15, requireContext()), 0, AppUtils.dpToPx(100, requireContext()))
        } else if (bookingDetailActivity != null || mainActivity != null) {
            mBinding.bottomLayout.setPadding(0, AppUtils.dpToPx(0, requireContext()), 0, AppUtils.dpToPx(100, requireContext()))
        }

        // The slot data is cleared each time the view is created, so a recreated view does not
        // show stale slots.
        restaurantDetailViewModel.paramModel.slotsData.value = null


        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Booking-change hosts hide the offer views, init the model from arguments and fetch the
        // restaurant; handleRestaurantResponse then runs initUi and initViewModel.
        if (bookingDetailActivity == null && mainActivity == null) {
            genericActivity?.mainBinding?.errorContainer?.setOnClickListener {
                onNoOpClick(it)
            }
        } else {
            mBinding.setFavorite(true)
            mBinding.rightColumn.setOnClickListener {
                noOp(it)
            }
            updateOfferVisibility(false, false, true)
            hideDealViews()
            restaurantDetailViewModel.initModel(arguments)
            arguments?.let {
                restaurantDetailViewModel.api.fetchRestaurantDetail()?.observe(viewLifecycleOwner, this)
            }
        }
        mBinding.setSelected(false)
        mBinding.datePaxBgView.setOnClickListener(this)
        // errorData states are routed to onDealStateChanged for the view's lifetime.
        restaurantDetailViewModel.paramModel.errorData.observe(viewLifecycleOwner) {
            onDealStateChanged(it as String?)
        }
    }

    override fun getContentView(): View? {
        return null
    }

    override fun initToolbar() {

    }

    override fun initViewModel() {
        // Needs both the model and restaurantData. A bookable restaurant with an offer type loads
        // deals with the default CTA text; a non-bookable one shows notBookableText as the CTA and
        // the stored error. Then the CTA buttons are wired: book on separatorView and actionThree
        // (or priceText), pay bill on actionOne and actionTwo.
        if (restaurantDetailViewModel.restaurantDetailModel != null && restaurantData != null) {
            val offerType = restaurantDetailViewModel.restaurantDetailModel!!.offerType
            if (offerType != null && offerType.contains("postpaid")) {
                mBinding.labelText.text = getString(R.string.booking_offers)
            } else {
                mBinding.labelText.text = getString(R.string.offers)
            }
            mBinding.setFavorite(
                restaurantData?.reservation_status == true && !StringUtils.isEmpty(
                    restaurantDetailViewModel.restaurantDetailModel?.offerType
                )
            )
            // The date list is built before loadDeals so cuisineData and selectedDate are ready
            // for the slot reply.
            populateDateList()
            if (restaurantData?.reservation_status == true && !StringUtils.isEmpty(
                    restaurantDetailViewModel.restaurantDetailModel?.offerType
                )
            ) {
                setPayBillText("Select a deal to continue")
                loadDeals()
                updateGuestAndDateText()
                setSlotViewVisibility(false)
            } else {
                if (restaurantData?.reservation_status == false) {
                    setActionViewSelected(true)
                    // A null or empty notBookableText becomes an empty CTA label.
                    var text =
                        restaurantDetailViewModel.paramModel.errorResponse?.notBookableText
                    if (StringUtils.isEmpty(text))
                        text = ""

                    if (text != null) {
                        setPayBillText(text)
                    }
                    if (genericActivity?.mainBinding?.toolbarContent?.rightLayout != null) {
                        genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility =
                            View.VISIBLE
                    }
                    if (genericActivity?.mainBinding?.toolbarContent?.leftLayout != null) {
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    }
                    setSlotViewVisibility(true)
                }
                trackRestaurantDetailView()
                bindErrorResponse()
            }
            val listener = View.OnClickListener { onBookViewClicked(it) }
            if (genericActivity != null) {
                genericActivity?.mainBinding?.toolbarContent?.let {
                    it.separatorView.setOnClickListener(listener)
                    it.actionOne.setOnClickListener(clickListener)
                    it.actionTwo.setOnClickListener(clickListener)
                    it.actionThree.setOnClickListener(listener)
                }
            } else if (bookingDetailActivity != null || mainActivity != null) {
                mBinding.priceText.setOnClickListener(listener)
            }
        }
    }

    /**
     * Methods to handle clicks
     */
    private fun handleViewClick(view: DealsFragment, v: View) {

    }

    private fun clearDealsAndGoBack(view: DealsFragment, v: View) {

    }

    private fun noOp(v: View) {
    }

    private fun onNoOpClick(v: View) {
    }

    /**
     * Date part as yyyy-MM-dd in Locale.US, the same shape as formattedDate.
     */
    fun formatDate(time: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return format.format(time.time)
    }

    /**
     * Time part as HH:mm:ss in Locale.US, the shape parseSelectedDateTime expects for slot values.
     */
    fun formatTime(time: Date): String {
        val format = SimpleDateFormat("HH:mm:ss", Locale.US)
        return format.format(time.time)
    }

    /**
     * Read-only access to noSlotInfo, used by onSlotConfirmed to remove the no-slot card.
     */
    val slotInfoModel: SlotInfoModel?
        get() = noSlotInfo

    private fun onDealStateChanged(state: String?) {
        // REFRESH and BookingDetailViewModel.SHOW track the view and show the stored error in the
        // footer; PAYONLINE does nothing; POSTPAID calls noOp with the root view.
        when (state) {
            NewRestaurantDetailViewModel.REFRESH, BookingDetailViewModel.SHOW -> {
                trackRestaurantDetailView()
                bindErrorResponse()
            }
            NewRestaurantDetailViewModel.PAYONLINE -> {
            }
            NewRestaurantDetailViewModel.POSTPAID -> noOp(requireView())
        }
    }

    fun onChanged(state: String?) {
        // UPDATE_SOLT and BookingDetailViewModel.SHOW refresh the header and reload deals when an
        // offer type exists. POST_DEALS and ERROR_MSG match the outer case but have no inner
        // branch, so they do nothing.
        when (state) {
            NewRestaurantDetailViewModel.UPDATE_SOLT, NewRestaurantDetailViewModel.POST_DEALS, NewRestaurantDetailViewModel.ERROR_MSG, BookingDetailViewModel.SHOW -> {
                when (state) {
                    BookingDetailViewModel.SHOW -> {
                        updateGuestAndDateText()
                        if (!TextUtils.isEmpty(restaurantDetailViewModel.restaurantDetailModel?.offerType)) {
                            mBinding.setFavorite(true)
                            loadDeals()
                        }

                    }
                    NewRestaurantDetailViewModel.UPDATE_SOLT -> {
                        updateGuestAndDateText()
                        if (!TextUtils.isEmpty(restaurantDetailViewModel.restaurantDetailModel?.offerType)) {
                            mBinding.setFavorite(true)
                            loadDeals()
                        }
                    }
                }
            }
        }
    }

    /**
     * Static helpers take the fragment as a parameter; the access* functions expose private
     * methods to callers outside the class.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun accessUpdateDealsList(fragment: DealsFragment) {
            fragment.updateDealsList()
        }

        fun accessUpdateBottomOffset(fragment: DealsFragment) {
            fragment.updateBottomOffset()
        }

        /**
         * Selects each DateModel whose date string equals the held date; populateDateList builds
         * distinct dates, so at most one matches.
         */
        private fun selectMatchingDate(
            selectedDate: Ref.ObjectRef<*>,
            fragment: DealsFragment,
            dateModels: ArrayList<DateModel>,
        ) {
            dateModels.forEachIndexed { index, _ ->
                if (dateModels[index].date == selectedDate.element) {
                    fragment.restaurantDetailViewModel.paramModel.setSelectedDate(dateModels[index])
                }
            }
        }

        private fun selectMatchingDateFromList(
            selectedDate: Ref.ObjectRef<*>,
            fragment: DealsFragment,
            dateModels: ArrayList<DateModel>,
        ) {
            dateModels.forEachIndexed { dateIndex, _ ->
                if (dateModels[dateIndex].date == selectedDate.element) {
                    fragment.restaurantDetailViewModel.paramModel.setSelectedDate(dateModels[dateIndex])
                }
            }
        }

        /**
         * Sets the alert card slotInfo; the instance method setSlotInfo sets the no-slot card
         * instead.
         */
        fun setSlotInfo(
            fragment: DealsFragment,
            slotInfo: SlotInfoModel?,
        ) {
            fragment.slotInfo = slotInfo
        }

        fun accessSetSlotViewVisibility(
            fragment: DealsFragment,
            show: Boolean,
        ) {
            fragment.setSlotViewVisibility(show)
        }

        fun accessSetActionViewSelected(
            fragment: DealsFragment,
            isSelected: Boolean,
        ) {
            fragment.setActionViewSelected(isSelected)
        }

        fun accessSetPayBillText(
            fragment: DealsFragment,
            amountText: String,
        ) {
            fragment.setPayBillText(amountText)
        }

        fun accessUpdatePayBillCta(
            fragment: DealsFragment,
            ctaText: String,
            addLoader: Boolean,
        ) {
            fragment.updatePayBillCta(ctaText, addLoader)
        }

        /**
         * Finishes the activity with a toast only when param is exactly true; null and false do
         * nothing.
         */
        fun finishOnFailureCallback(
            fragment: DealsFragment,
            param: Boolean?,
        ) {
            handleLoadFailure(fragment, param == true)
        }

        private fun onAdapterAction(fragment: DealsFragment, view: View) {
            fragment.dealClickListener.onRefresh()
        }

        /**
         * Opens the cart sheet only when the cart is non-empty; CouponsCartListener gets the
         * sheet's callbacks for this fragment.
         */
        private fun showCouponsCart(fragment: DealsFragment, view: View) {
            if (fragment.getRestaurantDetailViewModel().paramModel.getCouponMap().isNotEmpty()) {
                val sheetListener = CouponsCartListener(fragment)
                val sheetData = Bundle().apply {
                    putString(
                        "currency",
                        fragment.getRestaurantDetailViewModel().restaurantDetailModel?.restaurant?.currency
                    )
                }
                CouponsCartBottomSheet.newInstance(sheetData)
                    .run {
                        setListener(sheetListener)
                        show(fragment.childFragmentManager, null)
                    }
            }
        }

        /**
         * Posted from showDeals so dealsRV's bottom is known when the offset is computed.
         */
        private fun runAfterLayout(fragment: DealsFragment) {
            fragment.updateBottomOffset()
        }

        /**
         * First pushes detailsLayout down by the alert's full height, then animates the margin a
         * further half height over 200 ms. Example: margin 40 and alert height 80 jump to 120,
         * then animate to 160.
         */
        private fun animateLocationAlertIn(fragment: DealsFragment, locationAlert: TypefacedTextView) {
            val detailsParams =
                fragment.mBinding.detailsLayout.layoutParams as ConstraintLayout.LayoutParams
            detailsParams.topMargin += locationAlert.height

            fragment.mBinding.detailsLayout.layoutParams = detailsParams

            ValueAnimator.ofInt(
                detailsParams.topMargin,
                detailsParams.topMargin + locationAlert.height / 2
            ).apply {
                duration = 200
                addUpdateListener { animation ->
                    fragment.animateTopMargin(
                        detailsParams,
                        animation
                    )
                }
                addListener(RevealAnimatorListener(locationAlert))
                start()
            }
        }

        /**
         * Finishes the activity with a toast only when isError is true.
         */
        private fun handleLoadFailure(fragment: DealsFragment, isError: Boolean) {
            if (isError) {
                fragment.requireActivity().finish()
                MessageUtils.showToast(fragment.activity, "Something went wrong, Please try again ")
            }
        }

        private fun reenableView(view: View) {
            view.isEnabled = true
        }

        /**
         * Locks the walk-in offer button for 1.2 s, then opens the payment offer details.
         */
        private fun handleWalkInOfferClick(fragment: DealsFragment, offers: WalkInOffers, view: View) {
            view.isEnabled = false
            view.postDelayed({ reenableWalkInOfferView(view) }, 1200L)
            fragment.showPaymentOffers(offers)
        }

        private fun triggerBottomBarAction(fragment: DealsFragment, value: String?) {
            // Posts a click on separatorView, which initViewModel wires to the book flow.
            fragment.genericActivity?.mainBinding?.toolbarContent?.let { bottomBar ->
                bottomBar.separatorView.post { clickBottomBarAction(bottomBar) }
            }
        }

        private fun reenableWalkInOfferView(view: View) {
            view.isEnabled = true
        }

        private fun clickBottomBarAction(bottomBar: FlowInfoBinding) {
            bottomBar.separatorView.performClick()
        }

        /**
         * Opens the location comparison sheet and hides the switch button afterwards.
         */
        private fun onSuggestedRestaurantClicked(fragment: DealsFragment, offers: WalkInOffers, view: View) {
            offers.suggested_restaurant?.let { fragment.showLocationAlertSheet(it) }
            fragment.mBinding.includeActionBar.suggestedRestaurantButton.visibility = View.GONE
        }

        private fun ignoreClick(view: View) {}

        /**
         * headerTop is the screen height from observePosition and scrollY the latest position. The
         * action row shows and loading is set when anchor + app bar height − screen height ≤
         * scrollY and includeHeader is hidden. Example: anchor 2400, app bar 200, screen 2000 give
         * 600, so scrollY 650 shows it and 500 hides it.
         */
        private fun updateBottomBarVisibility(
            fragment: DealsFragment,
            headerTop: Int,
            scrollY: Int
        ) {
            val amountHeight = fragment.restaurantDetailViewModel.paramModel.getPageNumber()
            val toolHeight = fragment.genericActivity?.getAppBarLayout()?.measuredHeight ?: 0
            if (amountHeight + toolHeight - headerTop <= scrollY && fragment.mBinding.includeHeader.root.visibility == View.GONE) {
                fragment.restaurantDetailViewModel.paramModel.setLoading(true)
                fragment.genericActivity?.getMainBinding()?.toolbarContent?.actionRow?.visibility =
                    View.VISIBLE
            } else {
                fragment.restaurantDetailViewModel.paramModel.setLoading(false)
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
            // The positive button sends request_callback and the negative raise_query, both with
            // the model's date and time or the selected ones. The pax text drops Guests, so 8
            // Guests is sent as 8. errorContainer shows as the loader until onChanged receives the
            // reply; other buttons do nothing.
            when (clickedWhich) {
                DialogInterface.BUTTON_POSITIVE -> {
                    fragment.genericActivity?.getMainBinding()?.errorContainer?.visibility =
                        View.VISIBLE
                    fragment.restaurantDetailViewModel.api.raiseLargePaxRequest(
                        if (model?.time != null) {
                            fragment.formatDate(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate
                        },
                        fragment.restaurantData?.code,
                        "${selectedPax.replace("Guests", "").trim()}",
                        if (model?.time != null) {
                            fragment.formatTime(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedTime
                        },
                        "request_callback"
                    )?.observe(fragment.viewLifecycleOwner, fragment)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    fragment.genericActivity?.getMainBinding()?.errorContainer?.visibility =
                        View.VISIBLE
                    fragment.restaurantDetailViewModel.api.raiseLargePaxRequest(
                        if (model?.time != null) {
                            fragment.formatDate(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedDate
                        },
                        fragment.restaurantData?.code,
                        "${selectedPax.replace("Guests", "").trim()}",
                        if (model?.time != null) {
                            fragment.formatTime(model.time)
                        } else {
                            fragment.restaurantDetailViewModel.restaurantDetailModel?.selectedData?.formattedTime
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
}
