package com.seltafen.zenvovio.restaurantdetail.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.w
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.bottomdialogs.LocationAlertBottomSheet
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.restaurantdetail.adapter.DealInfoAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.SlotBannerAdapter
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.CouponsCartBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBinding3

class DealsFragment: BaseFragment(), w, View.OnClickListener {

    private var isDataLoaded = false

    private var alertShown = false

    private lateinit var mBinding: RestaurantDetailBinding3

    private var genericActivity: GenericActivity? = null

    private var dealsAdapter: DealInfoAdapter? = null

    private var restaurantData: RestaurantData? = null

    private var restaurantId: String? = null

    private var mainActivity: MainActivity? = null

    /**
     * -1 equals RecyclerView.NO_POSITION, the value showDeals resets it to.
     */
    private var selectedPosition: Int? = -1

    private val loginRequestCode: Int

    private val paymentRequestCode: Int

    private val locationRequestCode: Int

    private val permissionRequestCode: Int

    private val viewModelLazy: Lazy<*>

    private var dealClickListener: DealInfoAdapter.DealClickListener

    private fun bindSlotBanners(slotBanners: ArrayList<SlotBannerModel>?) {

        // Null or empty banners hide the list and skip the setup below.
        if(slotBanners.isNullOrEmpty()){
            mBinding.reviewsRecycler.visibility = View.GONE
            return
        }

        mBinding.reviewsRecycler.visibility = View.VISIBLE
        mBinding.reviewsRecycler.isNestedScrollingEnabled = false

        val bannerSpacingPx = DimensionUtils.dpToPx(4f, context)

        val bannerPaddingPx = DimensionUtils.dpToPx(12f, context)

        val listener = object :SlotBannerAdapter.SlotBannerClickListener{
            override fun onSlotBannerClick(banner: SlotBannerModel) {
                onSlotBannerChanged(banner)
            }
        }
        val adapter = SlotBannerAdapter(slotBanners,listener)

        // This only runs when the list already has a decoration from an earlier bind.
        if (mBinding.reviewsRecycler.itemDecorationCount > 0) {
            mBinding.reviewsRecycler.l1(0)
        }

        val itemDecoration = SpacingItemDecoration(bannerSpacingPx,0,true, true,bannerPaddingPx,bannerPaddingPx)

        mBinding.reviewsRecycler.j(itemDecoration)

        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so the one left by an earlier bind is cleared before a new
        // PagerSnapHelper is attached.
        mBinding.reviewsRecycler.onFlingListener = null

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mBinding.reviewsRecycler.layoutManager = layoutManager

        val snapHelper: SnapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(mBinding.reviewsRecycler)

        mBinding.reviewsRecycler.adapter = adapter

    }

    private fun showDeals(dealList: ArrayList<NewDealInfo>) {

        updateGuestAndDateText()
        // dealList must not be empty; index 0 throws otherwise, and the first deal alone decides
        // layout type, deal type and toolbar state.
        val restaurantOffers = dealList[0].restaurant_offer
        val layoutType = restaurantOffers?.layout_type
        if (layoutType == "voucher") {

            setSlotViewVisibility(true)

            genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility = View.GONE
            genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility = View.VISIBLE

            mBinding.tagsContainer.visibility = View.INVISIBLE

            setActionViewSelected(false)
            genericActivity?.getMainBinding()?.toolbarContent?.valueOne?.setOnClickListener {
                showCouponsCart(this, it)
            }
        }

        getRestaurantDetailViewModel().getRestaurantDetailModel()?.dealType = restaurantOffers?.deal_type


        if (dealList[0].is_payeazy_deal()) {
            mBinding.labelText.text = getString(R.string.walk_in_offer_title)
        }

        // Without selectedData the list is never filled or reset, but dealType and the walk-in
        // title are already set above.
        if (getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData == null) return

        getRestaurantDetailViewModel().getRestaurantDetailModel()?.selectedData?.selectedDealNew = null
        selectedPosition = RecyclerView.NO_POSITION

        getRestaurantDetailViewModel().getParamModel().selectedTime =
            restaurantOffers?.layout_type

        getRestaurantDetailViewModel().getParamModel().isOffersVisible =
            dealList[0].is_payeazy_deal()

        dealsAdapter?.setDeals(dealList)
        mBinding.dealsRV.layoutManager?.K1(0)

        showDealList(mBinding.dealsRV, dealList)

        val stepsToAvail = dealList[0].steps_to_avail
        if (StringUtils.isNotNullOrEmpty(stepsToAvail?.image)) {
            mBinding.icon.visibility = View.VISIBLE
            Glide.with(requireContext()).load(dealList[0].steps_to_avail?.image)
                .h().into(mBinding.icon)
            mBinding.subtitle.visibility = View.VISIBLE
            mBinding.subtitle.text = dealList[0].steps_to_avail?.title
        }

        // This runs after the voucher branch, so for a PayEazy deal its toolbar visibility wins
        // over the voucher one.
        if (dealList[0].is_payeazy_deal()) {

            genericActivity?.getMainBinding()?.toolbarContent?.rightLayout?.visibility = View.VISIBLE
            genericActivity?.getMainBinding()?.toolbarContent?.leftLayout?.visibility = View.GONE

            setSlotViewVisibility(true)

            // Only a deal with no restaurant offer and a non-empty discount URL marks the menu
            // data and updates the offset.
            if(dealList[0].restaurant_offer == null){
                val discountUrl =
                    dealList[0].payment_offer?.cta_action?.action_url

                if(StringUtils.isNotNullOrEmpty(discountUrl)) {
                    getRestaurantDetailViewModel().getParamModel().getMenuData().m(true)
                    // Posting waits for dealsRV's next layout pass, so the bottom offset uses
                    // measured sizes.
                    mBinding.dealsRV.post { runAfterLayout(this) }
                }
            }

            this.setDealsLayoutManager()
        }

    }

    // With the toolbar's left layout shown the coupon selection decides, otherwise the separator's selected state.
    private fun isCouponsPanelSelected(): Boolean {
        // With no GenericActivity, the price text's selected state decides.
        val activity = genericActivity ?: return mBinding.priceText.isSelected

        if (activity.getMainBinding()?.toolbarContent?.leftLayout?.visibility == View.VISIBLE) {
            return getRestaurantDetailViewModel()
                .getParamModel().getCouponMap().isNotEmpty()
        }

        return genericActivity?.getMainBinding()?.toolbarContent?.separatorView?.isSelected == true
    }

    private fun showLocationAlertBanner() {

        val locationAlert = mBinding.locationAlert

        // An already visible banner is left alone, so the margin is not pushed down a second time.
        if (locationAlert.visibility == View.VISIBLE) {
            return
        }

        // INVISIBLE rather than GONE keeps the banner in layout, so its height is known when the
        // posted animation reads it.
        mBinding.locationAlert.visibility = View.INVISIBLE

        locationAlert.post { animateLocationAlertIn(this, locationAlert) }

    }

    private fun showLocationAlertSheet(suggestedRestaurant: PayEazyResponseData.SuggestedRestaurant) {

        // The tag must match the one passed to show below; a visible sheet with that tag blocks a
        // second one.
        val existingAlert = childFragmentManager.findFragmentByTag("location_alert")
        if (existingAlert != null && existingAlert.isVisible) {
            return
        }

        // latlong is read as "lat,long", so "28.6,77.2" gives 28.6 and 77.2. split always yields
        // one element, so get(0) is safe; a missing or non-numeric part becomes null.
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
            // The current restaurant's distance goes under the selected key and the suggested
            // one's under its own key.
            putDouble("selected_restaurant_distance", currentDistance)
            putDouble("suggested_restaurant_distance", selectedDistance)
            putSerializable("suggested_restaurant", suggestedRestaurant)
        }

        val alertListener = object :
            LocationAlertBottomSheet.LocationAlertBottomSheetListener {

            private fun showKeyboardFor(fragment: DealsFragment) {
                AppUtils.showKeyboard(fragment.context, fragment.mBinding.includeActionBar.inputField)
            }

            override fun onCancelled() {
                getRestaurantDetailViewModel().setPosition(mBinding.closeLabel.top)
                // The flag is cleared after the refresh, so a later cancel does not refresh again.
                if (getPayEazyViewModel().showLocationAlert) {
                    onDealsRefreshed()
                    getPayEazyViewModel().showLocationAlert = false
                }
                mBinding.includeActionBar.inputField.requestFocus()
                // The keyboard is requested 200 ms after focus is set on the input field.
                mBinding.includeActionBar.inputField.postDelayed({ showKeyboardFor(this@DealsFragment) }, 200)
            }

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

    companion object Factory {
        fun newInstance(args: Bundle?): DealsFragment {
            val fragment = DealsFragment()
            fragment.arguments = args
            return fragment
        }

        private fun onAdapterAction(fragment: DealsFragment, view: View) {
            fragment.dealClickListener.onRefresh()
        }

        private fun showCouponsCart(fragment: DealsFragment, view: View) {
            // With no coupons in the map nothing opens.
            if (fragment.getRestaurantDetailViewModel().getParamModel().getCouponMap().isNotEmpty()) {
                val sheetListener = CouponsCartListener(fragment)
                val sheetData = Bundle().apply {
                    putString(
                        "currency",
                        fragment.getRestaurantDetailViewModel().getRestaurantDetailModel()?.restaurant?.currency
                    )
                }
                CouponsCartBottomSheet.newInstance(sheetData)
                    .run {
                        setListener(sheetListener)
                        // A null tag means this sheet is not guarded against being shown twice.
                        show(fragment.childFragmentManager, null)
                    }
            }
        }

        private fun runAfterLayout(fragment: DealsFragment) {
            fragment.updateBottomOffset()
        }

        private fun animateLocationAlertIn(fragment: DealsFragment, locationAlert: TypefacedTextView) {
            val detailsParams =
                fragment.mBinding.detailsLayout.layoutParams as ConstraintLayout.LayoutParams
            // The margin first grows by the full banner height, then animates on by half of it
            // over 200 ms. Example: margin 16 px and banner 40 px give 56, then 56 to 76.
            detailsParams.topMargin += locationAlert.height

            fragment.mBinding.detailsLayout.layoutParams = detailsParams

            ValueAnimator.ofInt(
                detailsParams.topMargin,
                detailsParams.topMargin + locationAlert.height / 2
            ).apply {
                duration = 200
                addUpdateListener { animation ->
                    animateTopMargin(
                        detailsParams,
                        fragment,
                        animation
                    )
                }
                addListener(RevealAnimatorListener(locationAlert))
                start()
            }
        }
    }
}
