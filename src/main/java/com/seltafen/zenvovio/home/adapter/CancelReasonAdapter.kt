/*
 * Shows cancel reasons as a single-choice list of radio rows. The adapter keeps the selected
 * index, and every view holder reads it, so each bind checks only the row at that position.
 * Tapping a row forwards to its radio button. The radio click updates the index, reports the
 * reason to the listener and redraws the old and new rows.
 */
package com.seltafen.zenvovio.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.databinding.AbstractCancelReasonItemBinding

class CancelReasonAdapter(private val reasons: ArrayList<Booking.CancelReason>?) :
    RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder>() {

    /**
     * -1 means nothing is selected; this field is the only selection state, so a new adapter
     * starts with no selection.
     */
    private var selectedPosition = -1
    /**
     * When no listener is set, a selection still updates and redraws, but nobody is told.
     */
    private var listener: OnReasonSelectedListener? = null

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: Booking.CancelReason?)
    }

    inner class CancelReasonViewHolder(private val binding: AbstractCancelReasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: Booking.CancelReason?, position: Int) {
            // A reason with a null or empty question is hidden but still counted, so row positions
            // still match indexes in reasons.
            if (StringUtils.isNotNullOrEmpty(reason?.question)) {
                binding.reasonText.text = reason?.question
                binding.root.visibility = View.VISIBLE
            } else {
                binding.root.visibility = View.GONE
            }

            // Only the last row hides its divider; with 3 reasons that is position 2.
            binding.dividerView.visibility =
                if (position == itemCount-1) View.GONE else View.VISIBLE

            binding.radioButton.isChecked = position == selectedPosition
            // Click handlers are set again on every bind because holders are reused, and each
            // lambda captures the position and reason of this bind.
            binding.radioButton.setOnClickListener { onRadioClicked(position, reason, it) }
            binding.root.setOnClickListener { onRowClicked(it) }
        }

        private fun onRowClicked(view: View) {
            // A tap anywhere on the row goes through the radio button's click, so both paths share
            // one selection flow.
            binding.radioButton.performClick()
        }

        private fun onRadioClicked(position: Int, reason: Booking.CancelReason?, view: View) {
            // Clicking the row that is already selected does nothing, so the listener fires once
            // per change. For example, with 1 selected, a tap on 3 rebinds rows 1 and 3, and row 1
            // unchecks because 1 is not 3.
            if (selectedPosition != position) {
                val lastSelected = selectedPosition
                selectedPosition = position
                listener?.onReasonSelected(reason)
                // Refresh both the previously and the newly selected rows
                notifyItemChanged(lastSelected)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val itemBinding = AbstractCancelReasonItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CancelReasonViewHolder(itemBinding)
    }

    fun setListener(reasonSelectedListener: OnReasonSelectedListener?) {
        listener = reasonSelectedListener
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return reasons?.size ?: 0
    }

    override fun onBindViewHolder(holder: CancelReasonViewHolder, position: Int) {
        holder.bind(reasons?.get(position), position)
    }

}
