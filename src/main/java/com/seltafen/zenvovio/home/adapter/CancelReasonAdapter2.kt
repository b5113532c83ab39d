/*
 * Shows a list of cancellation reasons where at most one is selected at a time, tracked by
 * selectedPosition, which is -1 when nothing is selected. Tapping an unselected row selects it,
 * reports its value through the listener, and rebinds both the old and the new row. Tapping the
 * selected row clears the selection and reports a deselection. The selected row is marked selected
 * and drawn in the medium typeface, while the others use the regular one.
 */
package com.seltafen.zenvovio.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.databinding.NotShowReasonItemBinding

/**
 * A null list shows no rows.
 */
class CancelReasonAdapter2(private val reasons: ArrayList<Booking.CancelReason>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition = -1

    interface OnReasonSelectedListener {
        fun onReasonSelected(reason: String?)
        fun onReasonDeselected()
    }

    /**
     * setListener must be called before the first tap, because this lateinit field is read inside
     * the click handler.
     */
    private lateinit var listener: OnReasonSelectedListener
    fun setListener(listener: OnReasonSelectedListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return reasons?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = reasons?.get(position)
        if (item != null) {
            (holder as CancelReasonViewHolder).bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotShowReasonItemBinding.inflate(inflater, parent, false)
        return CancelReasonViewHolder(binding)
    }

    inner class CancelReasonViewHolder(private val binding: NotShowReasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Booking.CancelReason?, position: Int) {
            val reasonText = binding.reason
            reasonText.text = item?.question
            reasonText.isSelected = position == selectedPosition
            if (position == selectedPosition) {
                reasonText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))
            } else {
                reasonText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
            }
            // The click handler captures the position from bind time and compares it with the
            // shared selectedPosition.
            reasonText.setOnClickListener {
                if (position == selectedPosition) {
                    selectedPosition = -1
                    listener.onReasonDeselected()
                    notifyItemChanged(position)
                } else {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = position
                    listener.onReasonSelected(item?.value)
                    // The previously selected row is rebound so that it drops its highlight and
                    // returns to the regular typeface.
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(position)
                }
            }
        }
    }
}
