/*
 * Builds recent-activity cards whose width is a fixed share of the screen. Each new row is widened
 * when it is created, and bind later fills in the title, booking id, booking text and a fixed
 * details label.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RecentActivityModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.renlato.databinding.RecentItemBinding

class RecentAdapter : RecyclerView.Adapter<RecentAdapter.RecentViewHolder>() {
    /**
     * While this is null, getItemCount reports 0 rows, so onBindViewHolder is never reached.
     */
    private var items: ArrayList<RecentActivityModel>? = null
    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val binding = RecentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        val recentViewHolder = RecentViewHolder(binding)
        // The width is 81% of the display width in pixels. For example, 1080 × 0.81 = 874.8, which
        // toInt truncates to 874.
        val width = DeviceUtils.getDisplayMetrics().widthPixels * .81
        // The width is set once per created holder, so recycled rows keep it without resizing in
        // bind.
        recentViewHolder.binding.containerLayout.layoutParams.width = width.toInt()
        return recentViewHolder
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class RecentViewHolder(val binding: RecentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RecentActivityModel) {
            binding.titleText.text = data.title
            binding.bookingIdText.text = data.bookingId
            binding.bookingText.text = data.bookingText
            binding.viewDetailsText.text = "View Details>>"
        }
    }
}
