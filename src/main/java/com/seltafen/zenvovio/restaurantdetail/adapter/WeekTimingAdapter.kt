/*
 * Shows one row per weekday: the day cut to its first three characters with a colon, and below it
 * a non-scrolling vertical TimingAdapter list of that day's timings with its bold flag, hidden
 * when there are none. A null list gives zero rows.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData
import com.renlato.databinding.AllDealTimingItemBinding

class WeekTimingAdapter(
    private val weekTimings: ArrayList<RestaurantData.WeekTiming>?
) : RecyclerView.Adapter<WeekTimingAdapter.WeekTimingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekTimingViewHolder {
        return WeekTimingViewHolder(
            AllDealTimingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WeekTimingViewHolder, position: Int) {
        holder.bindWeekTiming(weekTimings!![position])
    }

    override fun getItemCount(): Int = weekTimings?.size ?: 0

    inner class WeekTimingViewHolder(
        private val binding: AllDealTimingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindWeekTiming(weekTiming: RestaurantData.WeekTiming) {
            // subSequence(0, 3) needs a day of at least three characters or it throws; "Monday"
            // becomes "Mon:".
            binding.timingText.text = weekTiming.day?.subSequence(0, 3).toString() + ":"
            if (weekTiming.timing != null && weekTiming.timing!!.isNotEmpty()) {
                binding.itemsList.visibility = View.VISIBLE
                // Nested scrolling is off so the inner list moves with the outer scroll instead of
                // scrolling on its own.
                binding.itemsList.isNestedScrollingEnabled = false

                binding.itemsList.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
                // A new adapter per bind, so a recycled row shows only the current day's timings.
                binding.itemsList.adapter = TimingAdapter(
                    weekTiming.timing,
                    weekTiming.bold,
                    true
                )
            } else {
                binding.itemsList.visibility = View.GONE
            }
        }
    }
}
