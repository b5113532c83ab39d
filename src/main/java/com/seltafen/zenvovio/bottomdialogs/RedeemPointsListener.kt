/*
 * Reacts to a points choice from a CommonDialogBottomSheet by updating CheckoutFragment's header
 * and selection state. It reaches into the fragment's binding and view models and stores the
 * points on whichever selection exists. It then rebuilds coupon analytics and re-applies the deal
 * coupon through applyCouponForFragment.
 */
package com.seltafen.zenvovio.bottomdialogs

import com.seltafen.zenvovio.view.CommonDialogBottomSheet

/**
 * Applies the reward points picked in the points dialog to the current booking or prime
 * purchase and re-applies its deal coupon.
 */
class RedeemPointsListener(private val fragment: CheckoutFragment) :
    CommonDialogBottomSheet.IndexListener {
    override fun onIndexSelected(selectedIndex: Int) {
        // The header checkbox is ticked if needed and labelled with the value, so 250 gives
        // "Redeem Reward Points (250)".
        fragment.mBinding.headerLayout.checkBox.run {
            if (!isChecked)
                isChecked = true
            text =
                "Redeem Reward Points ($selectedIndex)"
        }
        // bookingSelectedData takes precedence over selectedData, and with neither only the header
        // changes. If checkoutPointsData is null, the points are not stored but the coupon is
        // still re-applied.
        if (fragment.bookNowViewModel.bookingSelectedData != null) {
            fragment.bookNowViewModel.bookingSelectedData!!.checkoutPointsData?.setSelectedPoints(
                selectedIndex
            )
            // Analytics pass 0.0 as the third value and empty bin parameters, and
            // applyCouponViewModel must be non-null or !! throws.
            val analytics = LinkedHashMap<String, Any>()
            analytics.putAll(
                fragment.applyCouponViewModel!!.buildCouponAppliedAnalytics(
                    fragment.selectedCouponCode,
                    fragment.bookNowViewModel.totalAmount,
                    0.0,
                    fragment.bookNowViewModel.savingsAmount,
                    fragment.bookNowViewModel.bookingSelectedData!!.dealCoupon,
                    fragment.applyCouponViewModel!!.buildBinParams("", "", "")
                )
            )
            fragment.applyCouponForFragment(
                fragment.bookNowViewModel.bookingSelectedData!!.dealCoupon,
                analytics
            )
        } else if (fragment.selectedData != null) {
            fragment.selectedData!!.checkoutPointsData?.setSelectedPoints(selectedIndex)

            val analytics = LinkedHashMap<String, Any>()
            analytics.putAll(
                fragment.applyCouponViewModel!!.buildCouponAppliedAnalytics(
                    fragment.selectedCouponCode,
                    fragment.bookNowViewModel.totalAmount,
                    0.0,
                    fragment.bookNowViewModel.savingsAmount,
                    fragment.selectedData!!.dealCoupon,
                    fragment.applyCouponViewModel!!.buildBinParams("", "", "")
                )
            )
            fragment.applyCouponForFragment(fragment.selectedData!!.dealCoupon, analytics)
        }

    }
}
