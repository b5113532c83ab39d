/*
 * Scroll listener for the paged deals list that stores the snapped item's position in the fragment
 * once scrolling settles.
 */
package com.seltafen.zenvovio.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

// Tells the adapter which page is snapped once scrolling stops.
class SnapScrollListener(private val snapHelper: PagerSnapHelper,
                         private val layoutManager: LinearLayoutManager,
                         private val fragment: DealsFragment) :
    RecyclerView.OnScrollListener() {


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, so drag and settling states are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(layoutManager)
            val pos = if (snapView != null) layoutManager.getPosition(snapView) else null
            // Updates only on change, and a null position is stored without being sent to the
            // adapter.
            if (pos != fragment.selectedPosition) {
                fragment.selectedPosition = pos
                if (pos != null) fragment.adapter?.setCurrentPosition(pos)
            }
        }
    }
}
