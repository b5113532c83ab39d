/*
 * Shows a list of strings as chips, one text per row. When the adapter is created as not
 * selectable, every chip gets a bordered selector background, extra padding and smaller text.
 */
package com.seltafen.zenvovio.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.DimensionUtils
import com.renlato.R
import com.renlato.databinding.FamousForItemBinding

class StringChipAdapter(
    private var list: ArrayList<String>,
    val isSelectable: Boolean
) : RecyclerView.Adapter<StringChipAdapter.ChipViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        return ChipViewHolder(
            FamousForItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bindText(list[position])
    }

    inner class ChipViewHolder(private val binding: FamousForItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindText(text: String) {
            binding.itemText.text = text
            // isSelectable is fixed for the adapter, so every row takes the same branch and reused
            // holders need no reset. Selectable chips keep the layout's own style.
            if (!isSelectable) {
                binding.itemText.setBackgroundResource(R.drawable.gray_orange_border_selector)
                // Padding is 15 dp left and right and 8 dp top and bottom, converted to pixels
                // with the chip's context.
                binding.itemText.setPadding(
                    DimensionUtils.dpToPx(15f, binding.itemText.context),
                    DimensionUtils.dpToPx(8f, binding.itemText.context),
                    DimensionUtils.dpToPx(15f, binding.itemText.context),
                    DimensionUtils.dpToPx(8f, binding.itemText.context)
                )
                // SP units let the text size follow the user's font scale.
                binding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

    }
}
