/*
 * Handles the two callbacks of the coupon cart bottom sheet for the deals fragment. Applying
 * forwards a click to the host activity's third toolbar action. Dismissing reconciles the
 * adapter's deals with the view model's couponMap, then pushes the list back and refreshes the
 * fragment's item count.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import com.seltafen.zenvovio.restaurantdetail.bottomsheet.CouponsCartBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class CouponsCartListener(private val fragment: DealsFragment) : CouponsCartBottomSheet.CartSheetListener {
    override fun onApply() {
        fragment.genericActivity?.mainBinding?.toolbarContent?.actionThree?.performClick()
    }

    override fun onDismissed() {

        // The new list holds the same NewDealInfo objects as the adapter, so the changes below
        // also alter the adapter's current items.
        val updatedList = ArrayList<NewDealInfo>()
        fragment.dealsAdapter?.dealInfoList?.let {
            updatedList.addAll(it)
        }
        for (info in updatedList) {
            if (info.selected) {
                // Only selected deals are touched: one whose id is absent from couponMap is
                // unselected and its qsr_count cleared.
                if (!fragment.restaurantDetailViewModel.paramModel.couponMap.containsKey(info.id)
                )
                    run {
                        info.qsr_count = null
                        info.selected = false
                    }
                else {
                    val deal =
                        fragment.restaurantDetailViewModel.paramModel.couponMap[info.id]
                    // The count is copied only when the map entry's own id matches the deal's id.
                    if (deal != null && info.id == deal.id)
                        info.qsr_count = deal.qsr_count
                }
            }
        }
        fragment.dealsAdapter?.setDeals(updatedList)
        fragment.updateItemCount()
    }
}
