/*
 * Updates a page counter while the user swipes a snapping RecyclerView. On every scroll frame it
 * finds the view the PagerSnapHelper would snap to. When that view's adapter position differs from
 * the caller-owned IntRef, it stores the new position and writes a one-based "current/total" label
 * into the fragment's addressText.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class DealsPageChangeCallback(
    private val helper: PagerSnapHelper,
    private val manager: LinearLayoutManager,
    private val index: Ref.IntRef,
    private val fragment: DealsFragment,
    private val list: ArrayList<Any>,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapView = helper.findSnapView(manager)
        val position = if (snapView == null) {
            null
        } else {
            manager.getPosition(snapView)
        }
        position?.let { i ->
            if (i != index.element) {
                index.element = i
                // Positions are zero-based, so snapping to index 2 of a 5-item list shows 3/5.
                fragment.mBinding.addressText.text ="${i+1}/${list.size}"
            }
        }
    }


}
