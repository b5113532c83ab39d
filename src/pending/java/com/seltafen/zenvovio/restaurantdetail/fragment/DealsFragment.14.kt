package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.PrimeMeta
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.restaurantdetail.response.DealCouponsResponse
import com.seltafen.zenvovio.restaurantdetail.response.MessageResponse
import com.seltafen.zenvovio.restaurantdetail.response.PrimeBottomSheetResponse
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailResponse
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.restaurantdetail.view.OffersCustomSnapHelper
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3

class DealsFragment : BaseFragment(),
    Observer<Any?>,
    View.OnClickListener {

    private var restaurantData: RestaurantData? = null

    private var flag = false
    private var noSlotInfo: SlotInfoModel? = null
    private var genericActivity: GenericActivity? = null
    private lateinit var mBinding: RestaurantDetailBinding3
    private var dealsAdapter: DealInfoAdapter? = null

    private var distanceLabel: String? = null
    private var userName: String? = null
    private var userEmail: String? = null
    private var userPhone: String? = null
    private val dealAction = 0
    private val callAction = 0
    private val bannerPaddingPx = 0

    private lateinit var clickListener: View.OnClickListener
    private var position = 0
    private var errorMessage: String? = null
    private var dealClickListener: DealInfoAdapter.DealClickListener? = null

    override fun initUi() {
        // Setup only happens when both restaurantData and the selected data exist. Otherwise no
        // adapter, layout manager or listeners are attached.
        restaurantData?.let {
            restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.let {

                // When opened from modify booking, the label comes from the passed user_name and
                // the edit icon is removed. Otherwise the stored user name is used and the edit
                // icon is shown.
                if (arguments != null && requireArguments().containsKey("FROM MODIFY BOOKING")) {
                    val userName = requireArguments().getString("user_name")
                    userName?.let {
                        val name = StringUtils.formatName(it)
                            ?: return@let
                        setBookingForLabel(name)
                    }
                    mBinding.logoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    setBookingForLabel(StringUtils.formatName(SharedPref.getUserName()))
                    mBinding.logoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_name_icon, 0)
                }

                // Copies the restaurant detail's currency into the selected data so later booking
                // steps read it from there.
                restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.currencyCode =
                    restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.restaurantDetail?.currency

                val adapter =
                    DealInfoAdapter(
                        this@DealsFragment,
                        null,
                        restaurantDetailViewModel.restaurantDetailModel()?.restaurant?.currency
                    )
                dealsAdapter = adapter
                adapter.setDealClickListener(dealClickListener)

                mBinding.itemsRecycler.isNestedScrollingEnabled = false
                val spacing = AppUtils.scaleForDensity(12, requireContext())
                val spacingItemDecoration =
                    SpacingItemDecoration(spanCount, 0, true, true, spacing, spacing)
                val offersLayoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val offerSnapHelper = OffersCustomSnapHelper()
                mBinding.itemsRecycler.layoutManager = offersLayoutManager
                mBinding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                mBinding.itemsRecycler.adapter = adapter
                offerSnapHelper.attachToRecyclerView(mBinding.itemsRecycler)
                (mBinding.itemsRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                mBinding.itemsRecycler.addOnScrollListener(DealsScrollListener(offerSnapHelper, offersLayoutManager, this))
                mBinding.logoText.setOnClickListener(this)
                mBinding.linkText.setOnClickListener { view -> onAdapterAction(view) }

                // The bottom margin listener is only needed in the other-deals listing, and only
                // when hosted by GenericActivity.
                if (restaurantDetailViewModel.restaurantDetailModel()?.isOtherDealsListing == true && genericActivity != null) {
                    attachBottomMarginListener()
                }
            }
        }
    }

    override fun initListeners() {
        if (restaurantDetailViewModel.restaurantDetailModel()?.isOtherDealsListing == true) {
            restaurantDetailViewModel.restaurantDetailModel()?.restaurant?.let {
                setScreenName(restaurantDetailViewModel.restaurantDetailModel()?.restaurant?.name)
                showHtmlMessage("")
            }
        }
    }

    fun setSlotInfo(noSlotInfo: SlotInfoModel) {
        this.noSlotInfo = noSlotInfo
    }

    override fun retry() {

    }

    // Returns false and shows the dialog when deals are still selected
    fun canGoBack(): Boolean {
        if (restaurantDetailViewModel.dealsData().selectedDeals().size > 0) {
            showItemsRemovedDialog()
            return false
        }
        return true
    }

    fun onPaxChanged(pax: String, model: DateModel?) {
        DialogUtils.showPaxChangeDialog(activity, pax, DialogInterface.OnClickListener { dialog, which ->
            onPaxChangeConfirmed(model, pax, dialog, which)
        })
        // This runs right after the dialog is shown, whatever the user later chooses in it.
        updatePaxSelection(pax)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            58 -> {
                // Only result code 1 with extras is accepted. The name is trimmed, while email and
                // phone are stored as received.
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

                // Returns from onActivityResult without reloading when no date has been chosen.
                restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.formattedDate ?: return
                loadDeals()

            }

            // Both request codes collapse the app bar first. If the result carries
            // modified_coupons_array, the selection is synced locally and the method returns
            // without reloading deals. Otherwise deals are reloaded.
            258, 262 -> {

                genericActivity?.mainBinding?.appBar?.setExpanded(false, true)

                // Sync the adapter's deals with the selection returned in the result
                if (data?.extras != null && data.extras?.containsKey("modified_coupons_array") == true) {
                    val activeDeals =
                        data.extras?.getSerializable("modified_coupons_array") as ArrayList<NewDealInfo>?
                    restaurantDetailViewModel.dealsData().selectedDeals().clear()
                    activeDeals?.let {
                        restaurantDetailViewModel.dealsData().selectedDeals().putAll(activeDeals.associateBy { a -> a.id })
                    }
                    // This is a new list holding the same NewDealInfo objects, so the resets below
                    // change the adapter's current items in place before setDeals is called.
                    val common = ArrayList<NewDealInfo>()
                    dealsAdapter?.dealInfoList?.let {
                        common.addAll(it)
                    }
                    // Deals that are no longer selected lose their count and selected flag. Deals
                    // that are still selected take qsr_count from the returned selection.
                    for (a in common) {
                        if (!restaurantDetailViewModel.dealsData().selectedDeals().containsKey(a.id)) {
                            a.qsr_count = null
                            a.selected = false
                        } else {
                            val t = restaurantDetailViewModel.dealsData().selectedDeals()[a.id] ?: continue
                            if (a.id == t.id) {
                                a.qsr_count = t.qsr_count
                            }
                        }
                    }

                    dealsAdapter?.setDeals(common)

                    return
                }

                // With prime data, the reload needs a selected formattedDate. Without prime data,
                // the reload happens unconditionally.
                if (data != null && data.hasExtra("prime-data")) {
                    val primePopupData =
                        data.getSerializableExtra("prime-data") as PrimeMeta.PrimePopupData
                    showPrimePopup(primePopupData)
                    restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.formattedDate ?: return
                    loadDeals()
                } else {
                    loadDeals()
                }

            }

        }
    }


    /**
     * Every emission first clears the network-running flag and hides the right column and the
     * error container. A null or unlisted type does nothing beyond this reset.
     */
    override fun onChanged(o1: Any?) {
        payEazyViewModel.setNetworkCallRunning(false)

        mBinding.rightColumn.visibility = View.GONE
        genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
        when (o1) {
            is PrimeBottomSheetResponse -> {
                restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.primeUpSell =
                    o1.primeUpsell
                restaurantDetailViewModel.restaurantDetailModel()?.selectedData?.discountBasedConvFee = o1
                    .discountBasedConvFee
                restaurantDetailViewModel.restaurantDetailModel()?.setNewDealInfo(o1.deals)
                handleDealsResponse(o1)

                if (parentFragment != null) {
                    // The parent is notified 300 ms later, and only when this fragment is nested
                    // in another fragment.
                    Handler(Looper.getMainLooper()).postDelayed({ notifyParentRestaurantDetail() }, 300)
                }
            }
            is SlotTimingResponse -> {
                handleSlotResponse(o1)
                showMoreOptions(o1)
            }
            is PayEazyCheckoutResponse -> {
                genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
                handlePayEazyResponse(o1)
            }
            is RestaurantDetailResponse -> {
                handleRestaurantResponse(o1)
            }
            is BookingDetailResponse -> {
                // A booking without details or without a restaurant only shows the response
                // message as a toast.
                if (o1.bookingDetail == null || o1.bookingDetail?.restaurant == null) {
                    MessageUtils.showToast(getActivity(), o1.message)
                    return
                }
                DialogUtils.showActionDialog(context, null,
                    o1.bookingDetail?.rebookMessage, "Check Now",
                    null, ResourcesCompat.getDrawable(resources, R.drawable.success_emoji, null),
                    DialogInterface.OnClickListener { dialog, which ->
                        openBookingSuccess(o1, dialog, which)
                    }
                )
            }
            is DealCouponsResponse -> {
                // A failed coupon response is ignored. A null or empty coupon list opens no sheet
                // either.
                if (!o1.isSuccess) {
                    return
                }
                val coupons = o1.dealCoupons

                if (coupons?.isNotEmpty() == true) {
                    val bundle = Bundle()
                    bundle.putInt("type", 28)
                    bundle.putString("restaurant", restaurantData?.code)
                    bundle.putSerializable("payeazy-offer-data", coupons)
                    val title = genericActivity?.mainBinding?.toolbarContent?.infoTitle?.text
                    bundle.putString("buttonText", title.toString())
                    bundle.putBoolean("offer_payeazy", false)
                    val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
                    commonDialogBottomSheet.show(requireActivity().supportFragmentManager, null)
                }
            }
            is MessageResponse -> {
                if (o1.isSuccess) {
                    DialogUtils.showMessageDialog(context, o1.message, o1.source)
                } else {
                    // Falls back to the default error string when the response carries no valid
                    // error message.
                    val msg = if (StringUtils.isValid(o1.errorMessage)) o1.errorMessage
                    else getString(R.string.default_error_msg)
                    MessageUtils.showToastWithDuration(context, msg!!, Toast.LENGTH_LONG)
                }
            }

        }
    }
}
