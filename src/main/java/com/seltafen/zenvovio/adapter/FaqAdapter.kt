/*
 * Shows FAQ questions where at most one answer is expanded at a time. selectedPosition holds the
 * expanded row, or -1 for none. A click updates it, asks the previously expanded row to rebind so
 * it collapses, and changes its own views directly without a rebind.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.databinding.PrimeFaqItemBinding

class FaqAdapter(private val faqs: ArrayList<PayEazyResponseData.Faqs>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    inner class FaqViewHolder(private val binding: PrimeFaqItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PayEazyResponseData.Faqs) {
            binding.subtitleText.setTypefaceStyle(FontUtils.Style.BOLD)
            binding.subtitleText.text = Html.fromHtml(data.question)
            // A null answer is shown as empty text, while the question is passed to fromHtml as
            // is.
            binding.titleText.text = Html.fromHtml(data.answer ?: "")
            // Tapping the open row collapses it. Tapping another row, for example row 3 while row
            // 1 is open, sets the selection to 3, rebinds row 1 closed and opens row 3 in place.
            binding.root.setOnClickListener { v: View? ->
                if (bindingAdapterPosition == getSelectedPosition()) {
                    setSelectedPosition(-1)
                    binding.titleText.visibility = View.GONE
                    binding.iconView.isSelected = false
                } else {
                    val oldSelected = getSelectedPosition()
                    setSelectedPosition(bindingAdapterPosition)
                    if (oldSelected >= 0) {
                        notifyItemChanged(oldSelected)
                    }
                    binding.titleText.visibility = View.VISIBLE
                    binding.iconView.isSelected = true
                }
            }
            // Each bind restores the expanded state from selectedPosition, so a recycled holder
            // does not keep another row's open answer.
            if (bindingAdapterPosition == getSelectedPosition()) {
                binding.titleText.visibility = View.VISIBLE
                binding.iconView.isSelected = true
            } else {
                binding.titleText.visibility = View.GONE
                binding.iconView.isSelected = false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        return FaqViewHolder(
            PrimeFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun bindFaq(holder: FaqViewHolder, position: Int) {
        holder.bind(faqs[position])
    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindFaq(holder as FaqViewHolder, position)
    }
}
