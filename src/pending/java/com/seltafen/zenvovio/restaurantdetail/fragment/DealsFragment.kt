package com.seltafen.zenvovio.restaurantdetail.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.w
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
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantOfferBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3

class DealsFragment : BaseFragment(), w<NewRestaurantDetailParentModel>, View.OnClickListener {

    private val codeOne = 101
    private var currentCode: Int = codeOne
    private val callAction = 102
    private val notifyAction = 103
    private val bannerSpacingPx = 104
    private val bannerPaddingPx = 105
    private val bookingAction = 106
    private val dealAction = 107
    private var restaurantData: RestaurantData? = null
    private var genericActivity: GenericActivity? = null
    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhone: String? = null
    private var distanceLabel: String? = null
    /**
     * Starts as an empty string rather than null.
     */
    private var errorMessage: String? = ""
    private var dealsAdapter: DealInfoAdapter? = null
    private lateinit var mBinding: RestaurantDetailBinding3
    private var alertShown: Boolean = false
    private var noSlotInfo: SlotInfoModel? = null
    private var slotInfo: SlotInfoModel? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    /**
     * Starts at -1 and may also be null, so both must be handled wherever it is read.
     */
    private var selectedPosition: Int? = -1
    private var hasPendingRefresh = false
    private var hasPendingFlag = false
    private val dealList: ArrayList<NewDealInfo> = ArrayList()
    private val restaurantDetailViewModel by lazy {
        getDetailViewModel()
    }
    private var isDealsRequested = false
    private val activityLazy by lazy {
        getPayEazyViewModel()
    }

    private val lazyViewModel by lazy {
        getSpacingPx()
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { v -> this@DealsFragment.onPayBillClicked(v) }

    private var dealClickListener: DealInfoAdapter.DealActionListener = object : DealInfoAdapter.DealActionListener {
        override fun onPaymentOfferSelected(dealInfo: NewDealInfo?, paymentOffer: PaymentOffersItem?) {
            onOfferAction(dealInfo,paymentOffer)
        }

        override fun onFoldChanged(isExpanded: Boolean) {
        }

        override fun onDealSelected(dealInfo: NewDealInfo?) {
            onNewDealInfo(dealInfo)
        }

        override fun onDataChanged() {
            forwardR4()
        }

        override fun onBlockerAction(tag: String?, offerType: String?, action: Action?, dealInfo: NewDealInfo) {
            if (StringUtils.isNotEmpty(action?.url)) {
                // The type is compared case-insensitively with the deeplink string resource. Any
                // other type with a URL only shows the URL as a message, and only in a
                // BaseActivity host.
                if (getString(R.string.deeplink).equals(action?.type, ignoreCase = true)) {
                    onDeepLinkRequested(action?.url, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(action?.url)
                }
                // Navigation has already happened above. Selection follows only for prime deals
                // whose URL is non-empty and does not contain the card link named here.
                if (dealInfo.restaurant_offer?.is_prime_deal == true && action != null && action.url?.contains("indusind-bank-credit-card") == false) {
                    handleDealSelection(tag, dealInfo, offerType)
                }
            }
        }

        override fun onBenefitAction(dealInfoTag: String?, offerType: String?, actionData: ActionData?, dealInfo: NewDealInfo) {
            // The deal is selected before the action is checked, so an empty action still selects
            // it.
            handleDealSelection(dealInfoTag, dealInfo, offerType)
            if (StringUtils.isNotEmpty(actionData?.action)) {
                if (getString(R.string.deeplink).equals(actionData?.type, ignoreCase = true)) {
                    onDeepLinkRequested(actionData?.action, Bundle())
                } else if (activity is BaseActivity) {
                    (activity as BaseActivity).showMessage(actionData?.action)
                }
            }
        }

        override fun onOfferAction(type: NewDealInfo?, offerInfo: PaymentOffersItem?) {
            val bundle = Bundle()
            bundle.putString("Selected","PaymentDealOffer")
            bundle.putString("source", getString(R.string.offer_info))
            bundle.putSerializable("Restaurant Offer", type?.restaurant_offer?.additional)
            bundle.putSerializable("Payment Offer", type?.payment_offer?.additional)
            bundle.putSerializable("offer_list",type?.payment_offer_list)
            // selected_payment_offer is set only for a non-null offer, so the sheet must treat the
            // key as optional.
            if(offerInfo!=null) {
                bundle.putSerializable("selected_payment_offer",offerInfo)
            }
            // The bundle is always built, but the sheet opens only when either offer carries
            // additional data.
            if (type?.restaurant_offer?.additional != null || type?.payment_offer?.additional != null) {
                RestaurantOfferBottomSheet.newInstance(bundle).show(childFragmentManager, null)
            }
        }

        override fun onDealClick(newDealInfo: NewDealInfo?) {
            val bundle = Bundle()
            bundle.putString("Selected","RestaurantDealOffer")
            bundle.putString("source", getString(R.string.offer_info))
            bundle.putSerializable("Restaurant Offer", newDealInfo?.restaurant_offer?.additional)
            bundle.putSerializable("Payment Offer", newDealInfo?.payment_offer?.additional)
            bundle.putSerializable("offer_list",newDealInfo?.payment_offer_list)
            if (newDealInfo?.restaurant_offer?.additional != null || newDealInfo?.payment_offer?.additional != null) {
                RestaurantOfferBottomSheet.newInstance(bundle).show(childFragmentManager, null)
                // handleDealInfo runs only when the sheet was shown, never for a deal without
                // additional data.
                handleDealInfo(newDealInfo)
            }
        }


        override fun onPayBillAction(action: String?, actionValue: String?) {
            // Both action and actionValue must be non-empty, or nothing happens.
            if (!StringUtils.isEmpty(action) && !StringUtils.isEmpty(actionValue)) {
                // When link_only_payeazy is present, the bottom sheet is shown and the method
                // returns. The deeplink and webview branches are then never reached.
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
                // Action names are matched case-insensitively. Values other than "deeplink" and
                // "webview" are ignored.
                if ("deeplink".equals(action, ignoreCase = true)) {
                    val bundle = Bundle()
                    bundle.putString("source", getString(R.string.source_restaurant_details))
                    onDeepLinkRequested(actionValue, bundle)
                } else if ("webview".equals(action, ignoreCase = true)) {
                    val bundle = Bundle()
                    bundle.putString("url", actionValue)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
                }
            }
        }

        override fun onRefresh() {
            val bundle = Bundle()
            bundle.putString("id", restaurantData?.code)
            bundle.putString("Currency", restaurantData?.currency)
            bundle.putString("res_name", restaurantData?.name)
            bundle.putString("date", restaurantDetailViewModel.detailModel?.selectedData?.formattedDate)
            // The date comes from the currently selected data and is null if no detail model is
            // loaded.
            openGenericFragment(bundle, GenericActivity.AttachFragment.INACTIVE_DEAL_FRAGMENT)
        }

        override fun onQuantityChanged(selectedDeal: NewDealInfo?, qtyCount: Int) {
            // A quantity of zero or a null deal clears the selection and sets pax to 0. The deal's
            // coupon entry is dropped, and forwardU4(false) is sent only once no coupons are left.
            if (qtyCount == 0 || selectedDeal == null) {
                restaurantDetailViewModel.detailModel?.selectedData?.selectedDealNew = null
                restaurantDetailViewModel.detailModel?.selectedData?.pax = 0
                if (selectedDeal != null && restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id))
                    restaurantDetailViewModel.paramModel.couponMap.remove(selectedDeal.id)
                forwardV4("Select a deal to continue")
                refreshDeals()
                if (restaurantDetailViewModel.paramModel.couponMap.isEmpty()) {
                    forwardU4(false)
                }
             } else {
                restaurantDetailViewModel.detailModel?.selectedData?.selectedDealNew = selectedDeal
                restaurantDetailViewModel.detailModel?.selectedData?.pax = qtyCount
                reloadDeals()
                // A multi-cart deal may only join a cart that already holds multi-cart deals
                if ((selectedDeal.restaurant_offer?.is_multi_cart == true)) {
                    // A multi-cart deal is added to couponMap only if the map is empty, already
                    // holds this deal, or its first entry is also multi-cart. Otherwise
                    // onNewDealInfo2 is called and the map is left unchanged.
                    if (!restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id) && !restaurantDetailViewModel.paramModel.couponMap.isEmpty()) {
                        val offer =
                                restaurantDetailViewModel.paramModel.couponMap[ArrayList(restaurantDetailViewModel.paramModel.couponMap.keys)[0]]
                        val disable = offer?.restaurant_offer?.is_multi_cart != true
                        if (disable) {
                            (onNewDealInfo2(selectedDeal))
                        } else {
                            selectedDeal.qsr_count = qtyCount
                            restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                        }
                    } else {
                        selectedDeal.qsr_count = qtyCount
                        restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                    }
                } else {
                    // A deal that is not multi-cart is added only to an empty map or in place of
                    // its own entry. It never joins another deal, and a refused deal goes to
                    // onNewDealInfo2.
                    if (!restaurantDetailViewModel.paramModel.couponMap.isEmpty() && !restaurantDetailViewModel.paramModel.couponMap.containsKey(selectedDeal.id)) {
                        (onNewDealInfo2(selectedDeal))
                    } else {
                        selectedDeal.qsr_count = qtyCount
                        restaurantDetailViewModel.paramModel.couponMap[selectedDeal.id] = selectedDeal
                    }
                }
                refreshDeals()
                // The total is pax_multiplier (1 when absent) × qtyCount × price, and toInt drops
                // any fraction. For example, 2 × 3 × 150.0 gives "Pay 900", and 1 × 3 × 99.75
                // gives 299, not 299.25.
                if (selectedDeal.restaurant_offer?.price?.price != null && selectedDeal.restaurant_offer?.price?.price!!.toDouble() > 0.0) {
                    forwardV4("Pay ${restaurantDetailViewModel.detailModel?.selectedData?.restaurantDetail?.currency}${
                        ((selectedDeal.restaurant_offer?.price?.pax_multiplier
                                ?: 1) * qtyCount * (selectedDeal.restaurant_offer?.price?.price ?: 0.0)).toInt()
                        }"
                    )
                    forwardU4(true)
                } else if (selectedDeal.restaurant_offer?.price?.price != null && selectedDeal.restaurant_offer?.price?.price!!.toDouble() == 0.0) {
                    forwardV4("Continue")
                    forwardU4(true)
                } else {
                    forwardU4(true)
                }
            }
        }

        override fun onSelectionToggled(selectedDeal: NewDealInfo?, isSelect: Boolean) {
            if (isSelect) {
                // When a deal without a blocker_view is selected, only forwardFlag(true) is sent.
                // setDealInfo runs only for a null deal or one that has a blocker_view.
                if (selectedDeal != null && selectedDeal.restaurant_offer?.blocker_view == null) {
                    forwardFlag(true)
                    return
                }
                restaurantDetailViewModel.paramModel.setDealInfo(selectedDeal)
                forwardFlag(false)
                // Both select paths return here, so everything below this if/else runs only when a
                // deal is deselected.
                return
            } else {
                restaurantDetailViewModel.paramModel.setDealInfo(null)
                restaurantDetailViewModel.detailModel?.selectedData?.selectedDealNew = selectedDeal
                reloadDeals()
                // The waitlist is enabled only for a postpaid deal that is not a payeazy deal.
                // With no selected deal, the null comparison yields false.
                restaurantDetailViewModel.paramModel.setWaitlistEnabled(
                        restaurantDetailViewModel.detailModel?.selectedData?.selectedDealNew?.is_payeazy_deal == false &&
                                restaurantDetailViewModel.detailModel?.selectedData?.selectedDealNew?.restaurant_offer?.layout_type == "postpaid"
                )
            }

            // When hosted by BookingDetailActivity or MainActivity, the button reads "Modify"
            // whatever the deal's layout type.
            if (bookingDetailActivity != null || mainActivity != null) {
                forwardV4("Modify")
                forwardU4(true)
            } else if (selectedDeal != null && selectedDeal.is_payeazy_deal) {
                // Posting to the recycler delays the toolbar changes until after the pending
                // layout pass.
                mBinding.itemsRecycler.post { showPayeazyDeal() }
            } else {
                if (selectedDeal?.restaurant_offer?.layout_type == "postpaid") {
                    restaurantDetailViewModel.detailModel?.restaurant?.let {
                        forwardW4("Book For Free", it.accepts_eazypay)
                    }
                    forwardU4(true)
                    genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
                    genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.GONE
                } else if (selectedDeal?.restaurant_offer?.layout_type == "prepaid") {
                    if ((selectedDeal!!.restaurant_offer?.price?.price ?: 0.0) > 0.0) {
                        if (restaurantDetailViewModel.detailModel?.restaurant?.accepts_eazypay == true) {
                            genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.VISIBLE
                        }
                        // This throws if restaurantData is null. The label shows
                        // divideRoundUp(pax, pax_multiplier) × price, formatted by
                        // roundTo1DecimalPlaceTrailingZeros.
                        forwardV4("Book Now (${restaurantData!!.currency}${StringUtils.roundTo1DecimalPlaceTrailingZeros(divideRoundUp(
                            restaurantDetailViewModel.detailModel?.selectedData?.pax
                                ?.toDouble(),
                            selectedDeal.restaurant_offer
                                ?.price
                                ?.pax_multiplier
                        ) * (selectedDeal.restaurant_offer?.price?.price!!))})"
                        )
                    } else {
                        forwardV4("Book For Free")
                        genericActivity?.mainBinding?.toolbarContent?.actionTwo?.visibility = View.GONE
                    }
                    if (selectedDeal.restaurant_offer?.layout_type == "voucher") {
                        genericActivity?.mainBinding?.toolbarContent?.infoLayout?.visibility = View.VISIBLE
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.VISIBLE
                    } else {
                        genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
                        genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
                    }
                    forwardU4(true)
                } else if (selectedDeal?.restaurant_offer?.layout_type == "voucher") {
                    genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.GONE
                    genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.VISIBLE
                    mBinding.tagsContainer.visibility = View.GONE
                } else {
                    forwardV4("Book Now")
                    forwardU4(true)
                }
            }
            // This is sent on every deselect path, including the voucher path, which sends neither
            // forwardV4 nor forwardU4.
            forwardS4(true)
        }

        private fun showPayeazyDeal(){
            genericActivity?.mainBinding?.toolbarContent?.apply {
                infoGroup.visibility = View.GONE
                actionOne.isSelected = true
                actionOne.visibility = View.VISIBLE
                actionOne.setTextColor(Color.WHITE)
                actionOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.orange_round_corner_10dp_btn_bg) }
                rightLayout.requestLayout()
                forwardW4("Payeazy Deal",true)
            }
            // The payeazy path always disables the button with forwardU4(false) after restyling
            // actionOne as selected.
            forwardU4(false)
        }

    }

    companion object {
        /**
         * The bundle is stored as given and may be null, in which case the fragment has no
         * arguments.
         */
        fun newInstance(bundle: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
