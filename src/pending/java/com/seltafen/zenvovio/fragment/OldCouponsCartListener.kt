/*
 * Listener for the old-deal coupons cart sheet. Dismissal syncs the old fragment's deals with
 * oldDealsMap and reapplies them. Confirmation taps the cart proceed view.
 */
package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.bottomdialogs.CouponsCartBottomSheetOldDeal
import com.seltafen.zenvovio.model.DealInfo

class OldCouponsCartListener(private val oldFragment: DealsFragmentOld,
                             private val list: ArrayList<DealInfo>) :
    CouponsCartBottomSheetOldDeal.CartListener {
    override fun onDismissed() {
        val dealInfoList = ArrayList<DealInfo>()
        // Only a non-null item list is added, and the same DealInfo objects are then changed in
        // place.
        if (oldFragment.dealsAdapter?.items != null) dealInfoList.addAll(oldFragment.dealsAdapter?.items!!)
        for (info in dealInfoList) {
            if (info.deal_selected) {
                // The !! throws when the view model, param model or map is null.
                if (oldFragment.viewModel?.paramModel?.oldDealsMap?.containsKey(info.id)!!) {
                    val obj = oldFragment.viewModel?.paramModel?.oldDealsMap?.get(info.id)
                    if (obj != null && info.id == obj.id) {
                        info.qsr_count = obj.qsr_count
                    }
                } else {
                    // Deals dropped from the cart go to zero quantity and lose their selection.
                    info.qsr_count = 0
                    info.deal_selected = false
                }
            }
        }
        // Deal type: 2 for fast food, 1 for QSR, 0 otherwise
        oldFragment.dealsAdapter?.applyDeals(dealInfoList,
            if (list[0].isFastFood) 2 else if (list[0].isQsr) 1 else 0)
    }

    override fun onConfirm() {
        if (oldFragment.genericActivity != null) oldFragment.genericActivity?.binding?.cartLayout?.proceedView?.performClick()
    }
}
