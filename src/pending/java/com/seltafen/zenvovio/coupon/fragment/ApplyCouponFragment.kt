package com.seltafen.zenvovio.coupon.fragment

import com.seltafen.zenvovio.coupon.adapter.SubFilterAdapter
import com.seltafen.zenvovio.coupon.model.SubFilter
import com.seltafen.zenvovio.view.CenterDistanceCalculator
import kotlin.jvm.internal.Ref

class ApplyCouponFragment {
    // Scrolls to the chosen sub filter and narrows the coupon list to its code
    class SubFilterSelectListener(
        private val centerDistanceCalculator: CenterDistanceCalculator,
        val fragment: ApplyCouponFragment,
        private val couponsRef: Ref.ObjectRef<ArrayList<Any>?>
    ) : SubFilterAdapter.SubFilterSelectionListener {
        override fun onSubFilterSelected(subFilter: SubFilter?, position: Int) {
            // The scroller needs its target position before the smooth scroll starts.
            centerDistanceCalculator.setPosition(position)
            fragment.mBinding.resultsList.layoutManager?.startSmoothScroll(centerDistanceCalculator)

            // A missing sub filter or an empty code restores the full coupon list held in
            // couponsRef and clears the card name.
            if (subFilter == null || subFilter.code.isEmpty()) {
                fragment.updateCouponList(couponsRef.element, fragment.getFinalPrice(), false, null)
                fragment.setCardName(null)
            } else {
                // If the view model holds no list, null is passed on as the filtered list.
                val filteredCoupons = fragment.getViewModel().getCouponList()?.let { list ->
                    fragment.getViewModel().filterCoupons(subFilter.code, list)
                }
                fragment.updateCouponList(filteredCoupons, fragment.getFinalPrice(), false, null)
                if (fragment.getCardName() != subFilter.name) {
                    fragment.setCardName(subFilter.name.lowercase())
                    fragment.trackFilterClicked()
                }
            }
        }
    }
}
