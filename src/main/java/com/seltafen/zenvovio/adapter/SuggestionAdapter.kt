/*
 * Shows chosen names as removable chips. suggestions is the pool of allowed names and selected is
 * what is shown; both start out equal. addSuggestion puts a pool name back at the end if it is not
 * already shown. Tapping a chip asks the listener through canRemove and removes the chip only if
 * it returns true. updateSuggestions replaces the pool and resets selected to all of it.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.SelectedNameBinding

class SuggestionAdapter(
    private var suggestions: ArrayList<String>?,
    val listener: OnSuggestionRemoveListener
) :
    RecyclerView.Adapter<SuggestionAdapter.ChipViewHolder>() {

    /**
     * The rows are exactly this list, in its order.
     */
    val selected = ArrayList<String>()

    init {
        suggestions?.let {
            selected.addAll(it)
        }
    }

    fun interface OnSuggestionRemoveListener {

        fun canRemove(suggestion: String): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding = SelectedNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    /**
     * Ignored when the pool is null, the name is not in the pool, or it is already shown, so no
     * chip appears twice. itemCount - 1 is the new last index after the add.
     */
    fun addSuggestion(suggestion: String) {
        suggestions?.let {
            if (it.contains(suggestion) && !selected.contains(suggestion)) {
                selected.add(suggestion)
                notifyItemInserted(itemCount - 1)
            }
        }

    }

    /**
     * A null argument leaves both the pool and the chips unchanged.
     */
    fun updateSuggestions(suggestions: ArrayList<String>?) {

        if (suggestions == null) {
            return
        }
        this.suggestions = suggestions
        selected.clear()
        selected.addAll(this.suggestions!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return selected.size
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind()
    }

    inner class ChipViewHolder(private val binding: SelectedNameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the chip text by the holder's current position, because bind receives no index.
         */
        fun bind() {
            binding.executePendingBindings()
            binding.nameText.setText(selected[absoluteAdapterPosition])
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray_shade_10
                )
            )

            // The listener decides with the chip's shown text. Returning false keeps the chip. A
            // chip already being removed has no position and ignores the tap.
            binding.nameText.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION && listener.canRemove(binding.nameText.text.toString())) {
                    selected.removeAt(position)
                    notifyItemRemoved(position)
                    // Rebinds the rows from the removed index onward.
                    notifyItemRangeChanged(position, itemCount)
                }
            }
        }
    }
}
