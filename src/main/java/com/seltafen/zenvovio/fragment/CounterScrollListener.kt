/*
 * Keeps a snapping offer carousel's selection and counter text in step with scrolling. On every
 * scroll callback it finds the snapped item's position. Only when that position differs from the
 * fragment's scrollIndex does it update the adapter, the stored index and the title.
 */
package com.seltafen.zenvovio.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter2
import com.renlato.R
import com.renlato.databinding.PagerIndicatorCardBinding

class CounterScrollListener(
    private val helper: PagerSnapHelper, private val manager: LinearLayoutManager, private val fragment: NewBookingDetailFragment, private val adapter: PaymentOffersAdapter2, private val binding: PagerIndicatorCardBinding, private val list: ArrayList<*>,
) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
        super.onScrolled(recyclerView, i, i1)
        val snapView: View? = helper.findSnapView(manager)
        val position = snapView?.let { manager.getPosition(it) }
        if (position != null && position != fragment.scrollIndex) {
            adapter.selectedIndex = position
            fragment.scrollIndex=position
            // A zero-based position of 2 in a five-item list formats the counter string with 3 and
            // 5.
            binding.titleText.text=fragment.getString(R.string.counter_text,position + 1, list.size)
        }

    }
}
