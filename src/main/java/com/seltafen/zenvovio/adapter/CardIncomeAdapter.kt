/*
 * Shows a list of income options where only one row is highlighted at a time. Tapping a row marks
 * it selected, stores its position in selectedPosition and passes its income to the listener, if
 * one is set. It then rebinds the previously selected row so that row loses its highlight. Clicks
 * still change the selection when no listener has been set.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.CardUserItem
import com.renlato.R
import com.renlato.databinding.CardItemBinding
import java.util.ArrayList

class CardIncomeAdapter(private val context: Context?, val list: ArrayList<CardUserItem.Income>) :
    RecyclerView.Adapter<CardIncomeAdapter.IncomeViewHolder>() {
    /**
     * -1 means no row has been picked yet, so no row matches it in bind and none starts
     * highlighted.
     */
    private var selectedPosition = -1
    private var listener: OnIncomeSelectedListener? = null

    fun bindItem(holder: IncomeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeViewHolder {
        val binding = DataBindingUtil.inflate<CardItemBinding>(
            LayoutInflater.from(context),
            R.layout.apply_card_income_items,
            parent,
            false
        )
        return IncomeViewHolder(binding)
    }

    fun setListener(listener: OnIncomeSelectedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: IncomeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class IncomeViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.incomeText.text = list[position].income
            // This is set on every bind because holders are recycled, so a reused view does not
            // keep another row's highlight.
            binding.incomeLayout.isSelected = selectedPosition == position
            binding
                .incomeLayout
                .setOnClickListener {
                    binding
                        .incomeLayout
                        .isSelected = true
                    // Example: row 0 is selected and row 2 is tapped. previousItem becomes 0 and
                    // selectedPosition becomes 2, so row 0 is rebound and its highlight is
                    // cleared. Tapping the selected row again simply rebinds that same row.
                    val previousItem = selectedPosition
                    selectedPosition = position
                    listener?.onIncomeSelected(list[selectedPosition].income)
                    // Refresh the previously selected row so it gets deselected
                    if (previousItem >= 0) notifyItemChanged(previousItem)
                }
        }
    }

    interface OnIncomeSelectedListener {
        fun onIncomeSelected(income: String?)
    }

}
