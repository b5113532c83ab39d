/*
 * Shows answer chips that toggle on tap and reports the full current selection to a listener.
 * Selection is held in two parallel lists, selectedIds and selectedValues. Each tap grows or
 * shrinks both lists, then passes them whole to onSelectionChanged. bind colours a chip by whether
 * its answer's id is in selectedIds, and onClick flips the chip's binding.selected flag and
 * colours before it updates the lists. The lists change even while no listener is registered.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ReviewQuestionsModel
import com.renlato.R
import com.renlato.databinding.SelectedNameBinding

class SelectedAnswerAdapter(
    val context: Context?,
    val answers: ArrayList<ReviewQuestionsModel.Companion.AnswerModel?>?
) :
    RecyclerView.Adapter<SelectedAnswerAdapter.SelectedAnswerViewHolder>() {
    interface OnSelectionChangedListener {
        /**
         * Receives the adapter's own lists rather than copies, so their contents change with later
         * taps.
         */
        fun onSelectionChanged(ids: ArrayList<Int?>, values: ArrayList<String?>)
    }

    private var listener: OnSelectionChangedListener? = null
    /**
     * Each tap adds to or removes from selectedIds and selectedValues together, so the two lists
     * grow and shrink in step.
     */
    private val selectedIds: ArrayList<Int?> = ArrayList()
    private val selectedValues: ArrayList<String?> = ArrayList()

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener) {
        this.listener = listener
    }

    inner class SelectedAnswerViewHolder(private val binding: SelectedNameBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onClick(position: Int) {
            // The state before the tap decides the direction: an unselected chip becomes selected
            // and is added, and a selected chip is cleared and removed.
            val checked = binding.selected
            if (!checked) {
                binding.cardRoot.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.text_regular_persimmon
                    )
                )
                binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.selected = true
            } else {
                binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.gray_shade_7))
                binding.selected = false
            }

            // A missing answer or id becomes -1, so such a tap changes the chip's colours but not
            // the lists.
            val id = answers?.get(position)?.id ?: -1

            if (id >= 0) {
                if (!checked) {
                    selectedIds.add(answers!![position]!!.id)
                    selectedValues.add(answers[position]!!.value)
                } else {
                    // remove drops the first equal entry from each list.
                    selectedIds.remove(answers!![position]!!.id)
                    selectedValues.remove(answers[position]!!.value)
                }
            }

            // The listener runs after every tap, even when the lists did not change.
            listener?.onSelectionChanged(selectedIds, selectedValues)
        }

        fun bind(position: Int) {
            binding.checked = false
            // A reused card shows its own answer's state: picked while its id is selected.
            val picked = selectedIds.contains(answers?.get(position)?.id)
            // context must be non-null here and in onClick, because both use context!!.
            binding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(context!!, if (picked) R.color.text_regular_persimmon else R.color.white))
            binding.nameText.setTextColor(ContextCompat.getColor(context, if (picked) R.color.white else R.color.gray_shade_7))
            binding.selected = picked
            binding.nameText.text = answers?.get(position)?.value
            // The click captures the position passed to bind, not the holder's current position.
            binding.cardRoot.setOnClickListener { onClick(position) }
        }
    }

    fun bindItem(holder: SelectedAnswerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedAnswerViewHolder {
        val binding: SelectedNameBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
            R.layout.selected_name_layout,
            parent,
            false
        )
        return SelectedAnswerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Null answers give zero rows.
        return answers?.size ?: 0
    }

    override fun onBindViewHolder(holder: SelectedAnswerViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
