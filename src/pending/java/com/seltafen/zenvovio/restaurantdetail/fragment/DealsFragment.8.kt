package com.seltafen.zenvovio.restaurantdetail.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3

class DealsFragment : BaseFragment(), Observer<Any?>, View.OnClickListener {

    private lateinit var mBinding: RestaurantDetailBinding3
    private var restaurantData: RestaurantData? = null
    private var genericActivity: GenericActivity? = null
    private var bookingDetailActivity: BookingDetailActivity? = null
    private var mainActivity: MainActivity? = null
    private var distanceLabel: String? = null
    private var screenSource: String? = null
    private val callAction: Int
    private val notifyAction: Int
    private val bannerSpacingPx: Int


    private fun bindOffers(offers: WalkInOffers) {
        mBinding.groupThree.visibility = View.VISIBLE
        mBinding.includeActionBar.instantOfferTitle.text = offers.instant_offer?.offer_heading_title
        mBinding.includeActionBar.instantOfferHeading.text = offers.instant_offer?.offer_heading
        mBinding.includeActionBar.paymentOfferTitle.text = offers.payment_offer?.offer_heading_title
        mBinding.includeActionBar.paymentOfferHeading.text = offers.payment_offer?.offer_heading
        mBinding.includeActionBar.currencyText.text = offers.instant_offer?.currency
        AppUtils.setSoftInputMode2(requireActivity(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mBinding.includeActionBar.payButton.setOnClickListener {
            // The button is disabled for 2 seconds so repeated taps, including the IME Done path
            // below, cannot start several checkout requests.
            mBinding.includeActionBar.payButton.isEnabled = false
            mBinding.includeActionBar.payButton.postDelayed({ mBinding.includeActionBar.payButton.isEnabled = true }, 2000L)
            hideKeyboard()

            val amountStr = mBinding.includeActionBar.amountInput.text.toString()
            val hasValue = amountStr.trim { it <= ' ' }.isNotEmpty() && amountStr.toDouble() != 0.0

            if (!hasValue) {
                MessageUtils.showToast(activity, "Enter an amount to proceed")
                return@setOnClickListener
            }

            genericActivity?.mainBinding?.errorContainer?.visibility = View.VISIBLE
            val checkoutLiveData = payEazyViewModel.getPayEazyCheckoutData(
                payEazyViewModel.bookingId, restaurantDetailViewModel.restaurantDetailModel?.restaurant?.code,
                mBinding.includeActionBar.amountInput.text.toString(), null
            )
            // The fragment is its own observer, so the checkout result arrives in its onChanged.
            // Tying it to viewLifecycleOwner stops delivery once the view is destroyed. A null
            // LiveData skips observing.
            checkoutLiveData?.observe(viewLifecycleOwner, this)
            trackWalkInCtaClick(offers, mBinding.includeActionBar.amountInput.text.toString())
        }
        mBinding.includeActionBar.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 14sp while empty, 18sp once the user has typed.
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
                // Done goes through performClick, so it gets the same validation and 2-second
                // lockout as tapping pay.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mBinding.includeActionBar.payButton.performClick()
                    hideKeyboard()
                    return true
                }
                return false
            }

        })
        mBinding.includeActionBar.offersButton.setOnClickListener {
            // The button is locked for 1.2 seconds so a double tap cannot open the offers twice.
            it.isEnabled = false
            it.postDelayed({ reenableView(it) }, 1200L)
            showRestaurantOffers(offers)
        }
        mBinding.includeActionBar.walkInOfferButton.setOnClickListener {
            onWalkInOfferClicked(offers, it)
        }
        val distance =
            payEazyViewModel.getDistance(restaurantData?.location?.latitude, restaurantData?.location?.longitude)
        var alertMsg = ""
        // A distance over 2 and under 100 is shown as-is. From 100 up it is capped, so 150 gives
        // "100+ kms". Anything else, including negative values, uses location_alert only when it
        // has text; otherwise countText is set to the empty alertMsg.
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

        // Distances from 0 to 2 never raise the alert. A negative distance raises it only when
        // location_alert has text.
        payEazyViewModel.showLocationAlert =
            distance > 2 || (distance < 0 && StringUtils.isNotEmpty(offers.location_alert))

        val suggestedRestaurantData = offers.suggested_restaurant
        // The suggested-restaurant button needs both chain_code and suggested_restaurant. Focus
        // goes to the amount field only when the button is hidden.
        if (offers.chain_code == null || suggestedRestaurantData == null) {
            mBinding.includeActionBar.suggestedRestaurantButton.visibility = View.GONE
            mBinding.includeActionBar.amountInput.requestFocus()
        } else {
            mBinding.includeActionBar.suggestedRestaurantButton.visibility = View.VISIBLE
            mBinding.includeActionBar.suggestedRestaurantButton.setOnClickListener {
                onSuggestedRestaurantClicked(offers, it)
            }
        }
        mBinding.includeActionBar.amountInput.setOnClickListener {
            onLocationClicked(it)
        }
    }

    // region Banner actions
    private fun handleBannerAction(bannerList: SlotBannerModel) {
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
            // Pax is added only when selectedData exists. The calendar entry may still be null.
            restaurantDetailViewModel.restaurantDetailModel?.selectedData?.let {
                bundle.putInt("Pax", it.pax)
            }
            bundle.putSerializable("calendar", restaurantDetailViewModel.restaurantDetailModel?.selectedData?.selectedDate)
            // The action URL is treated as a query string and placed behind a fixed base so Uri
            // can read its parameters. festive_mode counts as false when absent, "false" or "0".
            val url = "https://www.booking-app.example?" + bannerList.banner_action_url
            val uri = Uri.parse(url)
            val festive_mode = uri.getBooleanQueryParameter("festive_mode", false)
            if (festive_mode) {
                openGenericFragment(bundle, GenericActivity.AttachFragment.CNY_FRAGMENT)
            } else {
                openGenericFragment(bundle, GenericActivity.AttachFragment.DEAL_FRAGMENT)
            }
        } else {
            // Checked in order: buffet_bottomsheet, bottom-sheet, image_bottomsheet, then any
            // other non-empty URL opened as a deep link. A deal_type banner with an empty URL
            // matches none of these and opens nothing.
            if (bannerList.banner_action_type.equals("buffet_bottomsheet", true)) {
                restaurantDetailViewModel.restaurantDetailModel?.restaurant?.let {
                    // The sheet opens for a dynamic buffet or a non-empty buffet_deals list. The
                    // same toast appears when there is no restaurant model at all.
                    if (it.has_dynamic_buffet || (it.buffet_deals != null && it.buffet_deals!!.isNotEmpty())) {
                        showBuffetSheet(it)
                        restaurantDetailViewModel.resDetailTracker.trackBuffetViewed(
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
                genericActivity?.mainBinding?.errorContainer?.visibility = View.VISIBLE
                restaurantDetailViewModel.resDetailApi.fetchOfferInfo(restaurantData?.code ?: "")?.observe(
                    viewLifecycleOwner, this
                )
            } else if (bannerList.banner_action_type.equals("image_bottomsheet", true)) {
                val bundle = Bundle()
                // This uses the same type 30 and bottom_sheet_data key as onPayBillClicked.
                bundle.putInt("type", 30)
                bundle.putSerializable("bottom_sheet_data", bannerList.bottomsheet)
                val dialogBottom = CommonDialogBottomSheet.Companion.newInstance(bundle)
                dialogBottom.show(requireActivity().supportFragmentManager, null)
            } else if (!StringUtils.isEmpty(bannerList.banner_action_url)) {
                val bundle = Bundle()
                bundle.putString("source", getString(R.string.event_rest_deatil_banner))
                openDeepLink(bannerList.banner_action_url, bundle)
            }
        }
        // Every banner tap is tracked, even when nothing was opened.
        trackBannerClick(bannerList)
    }
    // endregion

    private fun onBookViewClicked(view: View) {
        handleBookClickDefault(view)
    }

    // Lets the parent restaurant detail screen refresh itself
    private fun notifyParentFragment() {
        (parentFragment as? NewRestaurantDetailFragment)?.refreshRestaurantDetail()
    }

    private fun onPayBillClicked(view: View) {
        // Without a restaurant code nothing opens and no tracking happens.
        val code = restaurantData?.code ?: return
        val linkOnlyPayEazy = restaurantData?.link_only_payeazy
        // When link_only_payeazy is set, an image sheet with its title and image is shown instead
        // of the pay-bill link. Both paths are tracked as "Pay Bill".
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
        if (activity != null) {
            // BookingDetailActivity takes precedence over MainActivity. Without an attached
            // activity navigation is skipped, but the parent sheet is still dismissed.
            if (bookingDetailActivity != null) {
                val bundle = Bundle()
                // The response must be a BookingDetailResponse with a restaurant, otherwise the
                // cast or !! throws.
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

}
