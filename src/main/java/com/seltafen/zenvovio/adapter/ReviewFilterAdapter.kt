/*
 * Shows review filter chips. Tapping an unselected chip gives it the selected background and a
 * cross icon and reports its name to the listener. Tapping a selected chip unstyles it and reports
 * null. Selection is kept in each ReviewFilter's isSelected flag and mirrored in the binding's
 * isSelected variable, which the click handler reads to choose the direction. Tapping one chip
 * does not restyle any other chip.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ReviewListingModel
import com.renlato.R
import com.renlato.databinding.ReviewFilterItemBinding2

internal class ReviewFilterAdapter(
    val list: ArrayList<ReviewListingModel.ReviewFilter>,
    val listener: FilterSelectionListener
) :
    RecyclerView.Adapter<ReviewFilterAdapter.FilterViewHolder>() {

    interface FilterSelectionListener {
        /**
         * Receives the tapped filter's name, or null when a filter is unselected.
         */
        fun onFilterSelected(name: String?)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindFilter(holder, position)
    }

    /**
     * position is unused; the holder reads its own adapterPosition.
     */
    private fun bindFilter(holder: FilterViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ReviewFilterItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class FilterViewHolder(private val binding: ReviewFilterItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private fun markUnselected() {
            binding.isSelected = false
            binding.rootLayout.background =
                ContextCompat.getDrawable(
                    binding.rootLayout.context,
                    R.drawable.review_filter_bg_unselected
                )
            binding.filterText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }

        private fun markSelected() {
            binding.rootLayout.background =
                ContextCompat.getDrawable(
                    binding.rootLayout.context,
                    R.drawable.review_filter_bg_selected
                )
            binding.isSelected = true
            binding.filterText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    binding.filterText.context,
                    R.drawable.cross_review
                ),
                null
            )
        }

        fun bind() {
            // Pending data-binding updates are flushed before the views are set directly below.
            binding.executePendingBindings()
            binding.filterText.text = list[adapterPosition].name
            // Each bind restores the styling from the model's flag, so recycled chips match their
            // filter.
            if (list[adapterPosition].isSelected) {
                markSelected()
            } else {
                markUnselected()
            }
            binding.rootLayout.setOnClickListener {
                // binding.isSelected is set only by markSelected and markUnselected, so it matches
                // what the chip currently shows.
                if (!binding.isSelected) {
                    markSelected()
                    list[adapterPosition].isSelected = true
                    listener.onFilterSelected(list.get(adapterPosition).name)
                } else {
                    markUnselected()
                    list[adapterPosition].isSelected = false
                    listener.onFilterSelected(null)
                }
            }
        }
    }
}
