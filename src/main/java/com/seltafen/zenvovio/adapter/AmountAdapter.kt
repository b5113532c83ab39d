/*
 * Shows a row of amount cards, with at most one selected at a time, and reports each tap to the
 * caller. onBindViewHolder hands each item and its position to the holder. The holder sizes the
 * card, sets its label and style from the item's isSelected flag, and wires a click. A tap flips
 * flags on the shared items list, clears the entry tracked in selectedPosition, and asks
 * RecyclerView to rebind the affected rows so their style follows the new flags.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.summary.model.AmountItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.AmountItemBinding

class AmountAdapter(
    private val items: List<AmountItem>,
    private val currency: String,
    private val minWidth: Int,
    private val onItemClick: (AmountItem, Boolean) -> Unit
) : RecyclerView.Adapter<AmountAdapter.AmountViewHolder>() {

    /**
     * Index of the item whose isSelected is true, or NO_POSITION when none is; select keeps it in
     * step with the flags.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class AmountViewHolder(private val binding: AmountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AmountItem, adapterPosition: Int) {
            val param = binding.amountCard.layoutParams
            // A positive minWidth fixes the card width; otherwise the card is 22% of the screen
            // width, so 1080 px gives 237 px.
            param.width = if (minWidth > 0) minWidth else (AppUtils.getDisplayMetrics().widthPixels * 0.22f).toInt()
            // Items flagged isOther show the fixed "Other" label instead of a currency amount.
            if (!item.isOther) {
                binding.amountText.text = currency + StringUtils.formatAmount(item.tip)
            } else {
                binding.amountText.text = "Other"
            }
            updateStyle(binding, item)
            // The listener captures the position passed to bind, so a tap acts on the row as it
            // was when last bound.
            binding.amountCard.setOnClickListener { v: View? ->
                onClick(
                    item,
                    adapterPosition
                )
            }
        }

        private fun updateStyle(
            binding: AmountItemBinding,
            item: AmountItem
        ) {
            // A selected card gets the cross icon at the end of its label and the medium font; an
            // unselected card gets no end icon (0) and the regular font.
            val selected = item.isSelected
            (binding.root as ViewGroup).isSelected = selected
            val end =
                if (selected) R.drawable.cross_circle_tip else 0
            binding.amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, end, 0)
            val typeface = if (selected) ResourcesCompat.getFont(
                binding.root.context,
                R.font.roboto_medium
            ) else ResourcesCompat.getFont(binding.root.context, R.font.roboto_regular)
            // getFont can return null, and then the current typeface stays.
            if (typeface != null) {
                binding.amountText.typeface = typeface
            }
        }

        private fun onClick(item: AmountItem, position: Int) {
            select(item, position)
        }

        private fun select(item: AmountItem, position: Int) {
            // Tapping the selected card clears it, leaving no card selected.
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(position)
                selectedPosition = RecyclerView.NO_POSITION
                onItemClick.invoke(item, false)
            } else {
                // The old card is unflagged and rebound before the new one is selected, so two
                // cards never show as selected. For example, with card 1 selected, tapping card 3
                // rebinds 1 and 3 and sets selectedPosition to 3.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    items[selectedPosition].isSelected = false
                    notifyItemChanged(selectedPosition)
                }
                item.isSelected = true
                notifyItemChanged(position)
                selectedPosition = position
                onItemClick.invoke(item, false)
            }
        }
    }

    fun bindItem(holder: AmountViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val binding = AmountItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AmountViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
