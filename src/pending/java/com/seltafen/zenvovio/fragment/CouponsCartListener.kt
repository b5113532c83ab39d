/*
 * Reacts to the coupons cart bottom sheet. Dismissing it syncs the deals list with the cart map
 * and resets the fragment's deal state. Confirming forwards a click to checkout.
 */
package com.seltafen.zenvovio.fragment

import com.seltafen.zenvovio.bottomdialogs.CouponsCartBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class CouponsCartListener(private val fragment: DealsFragment) : CouponsCartBottomSheet.CartListener {

    override fun onDismissed() {
        // Holds the adapter's current items; a null item list leaves it empty.
        val newDealList: ArrayList<NewDealInfo> = ArrayList()
        val backup = fragment.adapter?.items
        if (backup != null) newDealList.addAll(backup)
        // Keep only the selections that are still in the cart
        for (deal in newDealList) {
            // A selected deal keeps the quantity stored in dealsMap, and one missing from the map
            // is cleared and deselected.
            if (deal.selected) {
                if (fragment.detailViewModel.paramModel.dealsMap.containsKey(deal.id)) {
                    val obj = fragment.detailViewModel.paramModel.dealsMap[deal.id]
                    if (obj != null && deal.id == obj.id) deal.qsr_count = obj.qsr_count
                } else {
                    deal.qsr_count = null
                    deal.selected = false
                }
            }
        }
        fragment.adapter?.setItems(newDealList)
        // Runs after the adapter has the synced list.
        fragment.resetDealState()
    }

    override fun onConfirm() {
        // Simulates a tap on the activity's cart proceed view; any null link skips it.
        fragment.genericActivity?.binding?.cartLayout?.proceedView?.performClick()
    }
}
