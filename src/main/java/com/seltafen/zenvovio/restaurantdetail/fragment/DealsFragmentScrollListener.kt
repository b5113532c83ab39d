/*
 * Finds which deal card the snap helper settles on once scrolling stops and pushes that position
 * into the deals fragment and its adapter. The fragment's selectedPosition is state shared with
 * this listener, so the adapter is told only about changes.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.view.OffersCustomSnapHelper

class DealsFragmentScrollListener(
    private val helper: OffersCustomSnapHelper,
    private val manager: LinearLayoutManager,
    private val fragment: DealsFragment,
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so positions passed during a fling are never reported.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = helper.findSnapView(manager)
            val index = if (snapView == null) {
                null
            } else {
                manager.getPosition(snapView)
            }
            // A null snap view still overwrites selectedPosition with null but skips the adapter
            // call.
            if (index != fragment.selectedPosition) {
                fragment.selectedPosition = index
                index?.let { pos ->
                    fragment.dealsAdapter?.setCurrentPosition(pos)
                }

            }

        }
    }

}
