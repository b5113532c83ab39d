package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.DetailTimingSubitemBinding
import java.util.ArrayList

/**
 * One day's opening hours, one row per time range ("12:00 PM - 3:30 PM"). bold draws the rows in
 * the bold face (the day being highlighted); alignEnd sets them against the row's end, as the
 * week table shows them beside the day's name.
 */
class TimingAdapter(
    private val timings: ArrayList<String>?,
    private val bold: Boolean = false,
    private val alignEnd: Boolean = false
) : RecyclerView.Adapter<TimingAdapter.TimingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingHolder {
        return TimingHolder(DetailTimingSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TimingHolder, position: Int) {
        holder.bind(timings!![position])
    }

    override fun getItemCount(): Int = timings?.size ?: 0

    inner class TimingHolder(private val binding: DetailTimingSubitemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(timing: String) {
            binding.timingText.text = timing
            binding.timingText.gravity = if (alignEnd) Gravity.END else Gravity.START
            binding.timingText.typeface = ResourcesCompat.getFont(
                binding.root.context,
                if (bold) R.font.roboto_bold else R.font.roboto_regular
            )
        }
    }
}
