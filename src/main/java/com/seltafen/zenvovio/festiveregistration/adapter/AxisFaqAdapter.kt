/*
 * Shows FAQ entries as an accordion in which at most one row is expanded at a time.
 * selectedPosition lives in the adapter and is shared by every inner view holder, and it records
 * which row is open. A click updates it, changes the clicked row's views directly and asks the
 * adapter to rebind the row that was open before. bind reads selectedPosition again each time, so
 * recycled views show the right state.
 */
package com.seltafen.zenvovio.festiveregistration.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.renlato.databinding.FaqItemViewBinding

class AxisFaqAdapter : RecyclerView.Adapter<AxisFaqAdapter.FaqViewHolder>() {

    private var items: ArrayList<AxisFestiveModel.Item>? = null
    /**
     * NO_POSITION (-1) means every row is collapsed.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setItems(items: ArrayList<AxisFestiveModel.Item>) {
        // Keeps the caller's list itself, so a later addItems appends into that same list object.
        this.items = items
    }

    fun addItems(items: ArrayList<AxisFestiveModel.Item>) {
        // The old size is read before addAll, so the inserted range starts at the old end. For
        // example, 5 items plus 3 new ones gives the range (5, 3).
        val previousSize = itemCount
        this.items?.addAll(items)
        notifyItemRangeInserted(previousSize, items.size)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = FaqItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    inner class FaqViewHolder(private val binding: FaqItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: AxisFestiveModel.Item) {
            binding.answerText.text = data.QUESTION?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            binding.questionText.text = data.ANSWER?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }


            itemView.setOnClickListener {
                // Tapping the row that is already open collapses it in place by changing its views
                // directly, with no rebind.
                if (bindingAdapterPosition == selectedPosition) {
                    // Collapse the currently expanded item
                    selectedPosition = RecyclerView.NO_POSITION
                    binding.questionText.visibility = View.GONE
                    binding.faqIcon.isSelected = false
                } else {
                    val previousPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition

                    if (previousPosition >= 0) {
                        // Suppose row 2 is open and row 4 is tapped. selectedPosition becomes 4,
                        // and row 2 is rebound, where bind now finds it unselected and hides its
                        // text.
                        notifyItemChanged(previousPosition)  // Notify the item being collapsed
                    }
                    binding.questionText.visibility = View.VISIBLE
                    binding.faqIcon.isSelected = true
                }
            }

            // Check if the item should be expanded
            if (bindingAdapterPosition == selectedPosition) {
                // Holders are reused, so both branches must set visibility and icon state.
                // Otherwise a recycled view would keep the state of another row.
                binding.questionText.visibility = View.VISIBLE
                binding.faqIcon.isSelected = true
            } else {
                binding.questionText.visibility = View.GONE
                binding.faqIcon.isSelected = false
            }
        }
    }

}
