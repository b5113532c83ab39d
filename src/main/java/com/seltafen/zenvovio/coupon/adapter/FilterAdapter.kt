/*
 * Shows filter labels with one selected row, which starts at index 0. The selected row gets
 * stronger text colour, the medium typeface and an underline background; the others get a softer
 * colour, the regular typeface and no background. Colours depend on the darkTheme flag. A click
 * moves the selection, redraws the old and new rows, and reports the label, stripped of any count,
 * with its position. clearSelection moves the selection back to the first row.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.R
import com.renlato.databinding.ApplyCouponSectionItemBinding

class FilterAdapter(private val items: List<String>?, private val darkTheme: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into items. Assigning it from outside does not redraw anything; only the click handler
     * and clearSelection notify the adapter.
     */
    var selectedPosition = 0
    var listener : OnFilterSelectedListener?=null

    inner class FilterViewHolder(private val binding: ApplyCouponSectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: String) {
            binding.titleText.text =item
            // Both branches set colour, typeface and background, so a recycled view never keeps
            // the look of the row it showed before.
            if (bindingAdapterPosition == selectedPosition) {
                if(darkTheme){
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                }else{
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_222222))
                }
                binding.titleText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))
                binding.titleText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.view_underline)
            } else {
                if(darkTheme){
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_3))
                }else{
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_555555))
                }
                binding.titleText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
                binding.titleText.background = null
            }
            binding.rootLayout.setOnClickListener {
                // The old index is kept before selectedPosition changes, so both the old and the
                // new row go through notifyItemChanged.
                val previousPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                // Report the label without a trailing count such as " (3)"
                listener?.onItemSelected(item.replace("\\s*\\(\\d+\\)".toRegex(),""),bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ApplyCouponSectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size?:0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing list falls back to an empty label. With a null list the item count is zero
        // anyway.
        val item = items?.get(position) ?: ""
        (holder as FilterViewHolder).bind(item)
    }

    fun clearSelection() {
        // Already on the first item, nothing changes and notifyDataSetChanged is skipped.
        if (selectedPosition == 0) return
        selectedPosition = 0
        // Redraws all rows rather than only the two that changed.
        notifyDataSetChanged()
    }

    interface OnFilterSelectedListener{
        fun onItemSelected(item: String, position: Int)
    }
}
