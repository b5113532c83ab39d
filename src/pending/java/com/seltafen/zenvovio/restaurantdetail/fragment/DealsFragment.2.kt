package com.seltafen.zenvovio.restaurantdetail.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.w
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.MoreDealsAdapter
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.restaurantdetail.response.PrimeBottomSheetResponse
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.databinding.RestaurantDetailBinding3

class DealsFragment : BaseFragment(), w, View.OnClickListener {
    private var dealClickListener: DealInfoAdapter.DealActionListener? = null
    private lateinit var mBinding: RestaurantDetailBinding3

    private var currentCode = 0
    private val codeOne = 0
    private val callAction = 2
    private val notifyAction = 3
    private val bannerSpacingPx = 4
    private val bannerPaddingPx = 5
    private val bookingAction = 6
    private val dealAction = 7
    private var hasPendingFlag = false
    private var isDealsRequested = false

    private var genericActivity: GenericActivity? = null
    private var restaurantData: RestaurantData? = null
    private var userEmail: String? = null
    private var errorMessage: String? = null
    private var distanceLabel: String? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null

    private fun handleDealsResponse(response: PrimeBottomSheetResponse) {

        if (response.isSuccess) {
            // Applies pending binding changes to the views right away, before the booking state
            // below is updated.
            mBinding.executePendingBindings()

            viewModel.bookingState.updateCheckoutCharges(response.checkoutCharges)
            viewModel.bookingState.updatePrimeBottomSheet(response.primeBottomSheet)

            // An empty deal list hides the right column and error container and falls back to the
            // slot view.
            if (response.deals.isNotEmpty()) {
                showDeals(response.deals)
            } else {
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
            if (viewModel.detailModel?.isOtherDealsListing == true)
                // The bottom margin listener is attached only when listing other deals.
                attachBottomMarginListener()
        } else {
            mBinding.rightColumn.visibility = View.GONE
            genericActivity?.mainBinding?.errorContainer?.visibility = View.GONE
            response.genericError?.let { error ->
                if (response.isHideErrorMessage) {
                    mBinding.selected = false
                    updateOfferVisibility(
                        dealsShown = false,
                        allowUserInteraction = false,
                        hasPendingFlag = false
                    )
                } else {
                    handleErrorResponse(error)
                }
            } ?: run {
                // With no genericError the code is reset to codeOne and a generic message is
                // shown. The raw response.message still goes to a toast with duration 0.
                errorMessage = "Oops, server didn't respond , try again"
                currentCode = codeOne
                showErrorResponse(
                    currentCode,
                    null,
                    "Something went wrong",
                    "Oops, server didn't respond , try again"
                )
                MessageUtils.showToastWithDuration(activity, response.message, 0)
            }

            // Slot banners are bound only when hosted by GenericActivity.
            if (genericActivity != null)
                bindSlotBanners(response.slotBanners)

            // User interaction is re-enabled only when an error message is actually shown.
            if (!response.isHideErrorMessage) {
                updateOfferVisibility(
                    dealsShown = false,
                    allowUserInteraction = true,
                    hasPendingFlag = false
                )
            }

            // If model have default pax then we select that. otherwise we use pax 2
            if (viewModel.detailModel?.restaurant?.deal_data != null
                && viewModel.detailModel?.restaurant?.deal_data!!.default_deal_allowed_pax != null
                && viewModel.detailModel?.restaurant?.deal_data!!.default_deal_allowed_pax!!.size > 0
            ) {
                viewModel.detailModel?.selectedData?.pax =
                    viewModel.detailModel?.restaurant?.deal_data!!.default_deal_allowed_pax!![0]
            } else {
                viewModel.detailModel?.selectedData?.pax = 2
            }

            genericActivity?.mainBinding?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
            genericActivity?.mainBinding?.toolbarContent?.leftLayout?.visibility = View.GONE
            setSlotViewVisibility(true)
        }
    }

    private fun updateGuestAndDateText() {

        val pax = viewModel.detailModel?.selectedData?.pax
        // Exactly 1 guest reads "Guest", any other count reads "Guests".
        val ratingLabel = if (pax == 1) "$pax Guest" else "$pax Guests"

        mBinding.heroCaption.text = ratingLabel

        // dateText must hold two lines split by "\n": the first is used for dates under 6 days
        // away, the second otherwise. Without a newline, get(1) throws IndexOutOfBoundsException.
        val keyDate = viewModel.bookingState.selectedDate?.dateText?.split("\n")
        val daysLeft = AppUtils.daysUntil(viewModel.bookingState.selectedDate?.date)
        // daysLeft 0 to 5 uses the formatted first line, and 6 or more uses the second line. A
        // selected slot is appended after a comma, e.g. daysLeft 3 with slot "8:00 PM" gives
        // "<formatted date>, 8:00 PM".
        val dateLabel = when {
            daysLeft < 6 && viewModel.bookingState
                .selectedSlot != null -> "${formatDealDate(keyDate?.get(0), viewModel.bookingState.selectedDate?.time)}, ${
                viewModel.bookingState.selectedSlot?.text
            }"

            daysLeft < 6 -> formatDealDate(keyDate?.get(0), viewModel.bookingState.selectedDate?.time)

            viewModel.bookingState.selectedSlot != null -> "${keyDate?.get(1)}, ${viewModel.bookingState.selectedSlot?.text}"

            else -> "${keyDate?.get(1)}"
        }

        mBinding.ratingText.text = dateLabel
    }

    /**
     * Handle deep link
     */
    private fun openDeepLink(deepLinkUrl: String?, extras: Bundle?) {
        // Ignored unless the host is a BaseActivity and the URL is non-empty.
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
        val layout = object : LinearLayoutManager(context) {
        }
        mBinding.itemsRecycler.layoutManager = layout
    }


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

            // The 15 start/end padding and 10 item spacing go through AppUtils.scaleForDensity
            // before reaching the decoration.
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

            adapter.setClickListener(object : MoreDealsAdapter.MoreDealClickListener {
                override fun onMoreOptionClicked(moreOption: SlotTimingModel.MoreOption) {
                    forwardMoreOption(
                        this@DealsFragment,
                        moreOption
                    )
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
        // Actions match case-insensitively. An action matching no branch leaves currentCode at its
        // previous value, so the code from an earlier error is reused.
        when {
            "call".equals(response.action, ignoreCase = true) -> {
                currentCode = callAction
            }

            "datechange".equals(response.action, ignoreCase = true) -> {
                // Only "datechange" also marks the binding as selected.
                currentCode = bannerSpacingPx
                mBinding.selected = true
            }

            "deeplink".equals(response.action, ignoreCase = true) -> {
                currentCode = bookingAction
            }

            "deal".equals(response.action, ignoreCase = true) -> {
                currentCode = dealAction
            }

            "No Action".equals(response.action, ignoreCase = true) -> {
                currentCode = bannerPaddingPx
            }
        }

        errorMessage = response.message
        showErrorResponse(currentCode, response)
    }

    private fun handlePayEazyResponse(response: PayEazyCheckoutResponse) {
        if (response.isSuccess) {
            val checkoutData = response.data

            val args = Bundle()

            val amountSelected = mBinding.includeActionBar
                .amountText.text.toString().toDouble()

            val payeazyData = PayEazyData().apply {
                this.checkoutData = checkoutData
                restaurantCode = viewModel.detailModel?.restaurant?.code
                payableAmount = amountSelected
                checkoutHeader = response.checkoutHeader
                bookingDetail = response.bookingDetail
                thirdPartyRefId = payEazyViewModel.payeazyResponse?.data?.ref_id
            }

            // "Source" wins over "source" when both keys exist. URL and Features are copied only
            // when present, otherwise PayEazyData keeps its own defaults.
            arguments?.let {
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
            // Falls back to a fixed text when responseMessage is null or empty, so the error bar
            // never shows a blank message.
            MessageUtils.showError(
                mBinding.parent,
                (if (StringUtils.isNotEmpty(response.responseMessage)) response.responseMessage
                else "Oops, Error !!!")!!,
                "Error :"
            )
        }
    }

}
