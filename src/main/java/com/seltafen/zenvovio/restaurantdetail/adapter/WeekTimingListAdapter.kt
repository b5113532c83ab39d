/*
 * Lists each weekday with its full name and a nested vertical TimingAdapter built from the timing
 * list alone. Unlike WeekTimingAdapter, the inner list is set up even when timing is empty or
 * null.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData
import com.renlato.databinding.DetailTimingItemBinding

class WeekTimingListAdapter(
    private val weekTimings: ArrayList<RestaurantData.WeekTiming>?
) : RecyclerView.Adapter<WeekTimingListAdapter.WeekTimingRowHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekTimingRowHolder {
        return WeekTimingRowHolder(
            DetailTimingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WeekTimingRowHolder, position: Int) {
        // weekTimings is non-null whenever a row is bound, since getItemCount returns 0 for null.
        holder.bindWeekTiming(weekTimings!![position])
    }

    override fun getItemCount(): Int = weekTimings?.size ?: 0

    inner class WeekTimingRowHolder(private val binding: DetailTimingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindWeekTiming(weekTiming: RestaurantData.WeekTiming) {
            binding.timingText.text = weekTiming.day

            binding.timingList.run {
                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = TimingAdapter(
                    weekTiming.timing
                )
                // The inner list does not scroll on its own; the parent scroll carries it.
                isNestedScrollingEnabled = false
            }

        }
    }
}
