/*
 * Binds spin-wheel legend entries into RecyclerView rows, each showing an entry's name and prize
 * parsed as HTML.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SpinWheelLandingData
import com.renlato.databinding.WinningItemRowBinding

class SpinWheelLegendAdapter(private val legendData: List<SpinWheelLandingData.LegendData>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindLegend(holder: LegendViewHolder, position: Int) {
        // A null list gives a count of 0, so this is reached only when legendData is non-null.
        holder.bind(legendData!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        val v = WinningItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegendViewHolder(v)
    }

    override fun getItemCount(): Int = legendData?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindLegend(holder as LegendViewHolder, position)
    }

    inner class LegendViewHolder(private val binding: WinningItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SpinWheelLandingData.LegendData) {
            // A missing name or prize renders as empty text; legacy mode separates block-level
            // elements with blank lines.
            binding.ticketText.text = HtmlCompat.fromHtml(data.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.prizeText.text = HtmlCompat.fromHtml(data.prize ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
