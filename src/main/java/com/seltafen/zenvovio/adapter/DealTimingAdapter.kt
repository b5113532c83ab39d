/*
 * Lists one row per day: a "day:" label and, under it, a nested vertical list of that day's time
 * strings drawn by TimingAdapter. Each bind builds a fresh TimingAdapter from the day's timings,
 * skipping entries that have no time. It also passes whether any entry was marked as highlighted.
 * The nested list is hidden both when the day's timings are null and when they are empty.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.DealTiming
import com.seltafen.zenvovio.restaurantdetail.adapter.TimingAdapter
import com.seltafen.zenvovio.util.hasValue
import com.renlato.databinding.AllDealTimingItemBinding

class DealTimingAdapter(private val timings: ArrayList<DealTiming>) :
    RecyclerView.Adapter<DealTimingAdapter.DealTimingViewHolder>() {

    override fun getItemCount() = timings.size

    /**
     * Helper method to bind view to the data
     */
    private fun bindTiming(holder: DealTimingViewHolder, position: Int) {
        holder.bind(timings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealTimingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AllDealTimingItemBinding.inflate(inflater, parent, false)
        return DealTimingViewHolder(binding)
    }

    inner class DealTimingViewHolder(private val binding: AllDealTimingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(weekTiming: DealTiming) {

            binding.timingText.text = weekTiming.day_text + ":"

            weekTiming.timings?.let {
                if (it.isEmpty()) {
                    binding.itemsList.visibility = View.GONE
                } else {
                    binding.itemsList.visibility = View.VISIBLE
                    // Turns off nested scrolling so the inner list does not scroll on its own
                    // inside the outer list.
                    binding.itemsList.isNestedScrollingEnabled = false
                    binding.itemsList.layoutManager = LinearLayoutManager(binding.root.context,RecyclerView.VERTICAL,false)
                    val timings = ArrayList<String>()
                    var highlightedLabel : String? = null
                    weekTiming.timings?.let {
                        for (timing in it) {
                            timing.time?.let {
                                timings.add(it)
                            }

                            // If several entries are highlighted, the last one's time is kept.
                            // Only whether such a label was found is used below.
                            if (timing.highlight) highlightedLabel = timing.time.toString()
                        }
                    }

                    // TimingAdapter receives a Boolean, not the label: whether highlightedLabel
                    // holds something hasValue accepts.
                    binding.itemsList.adapter = TimingAdapter(timings,highlightedLabel.hasValue(),true)
                }
            } ?: kotlin.run { binding.itemsList.visibility = View.GONE }
        }
    }

    override fun onBindViewHolder(holder: DealTimingViewHolder, position: Int) {
        bindTiming(holder, position)
    }
}
