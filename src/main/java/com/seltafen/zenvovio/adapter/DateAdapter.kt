/*
 * Shows DateModel entries as selectable rows, drawing the selected row bold in one gray shade and
 * the others regular in another. setDates fills the list and redraws everything. onBindViewHolder
 * hands each model to DateViewHolder.bind, which styles the row from its isSelected flag. All
 * holders share the adapter-wide selectedPosition: bind records it for a selected item, and a tap
 * moves it, clears the previous model's flag and rebinds both rows. DateSelectionListener is told
 * of each new selection.
 */
package com.seltafen.zenvovio.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.BaseInfoTitleBinding

class DateAdapter(
    private var dates: ArrayList<DateModel>?,
    val listener: DateSelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Adapter index of the selected row. The value -1 means none is known yet, and a later tap
     * then skips rebinding an old row.
     */
    private var selectedPosition = -1

    fun getDates(): ArrayList<DateModel>? {
        return dates
    }

    private fun updateVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Styles the whole text bold in gray_shade_47 and enlarges only its first line by 1.16x. For
     * example, "Mon\n12" gets the size span over indices 0 to 3, and text with no newline is
     * enlarged whole.
     */
    fun setBoldDateText(text: String, textView: TextView) {
        val arr = text.split("\n")
        val span = SpannableString(text)
        val font = ResourcesCompat.getFont(textView.context, R.font.roboto_bold)
        span.setSpan(TypefacedSpan(font), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.context,
                    R.color.gray_shade_47
                )
            ), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            RelativeSizeSpan(1.16f),
            0,
            arr[0].length,
            0
        )
        textView.setText(span)
    }

    /**
     * Uses the same layout as setBoldDateText, but in the regular font and gray_shade_51, for rows
     * that are not selected.
     */
    fun setRegularDateText(text: String, textView: TextView) {
        val arr = text.split("\n")
        val span = SpannableString(text)
        span.setSpan(
            TypefacedSpan(
                ResourcesCompat.getFont(
                    textView.context,
                    R.font.roboto_regular
                )
            ), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        span.setSpan(
            RelativeSizeSpan(1.16f),
            0,
            arr[0].length,
            0
        )

        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.context,
                    R.color.gray_shade_51
                )
            ), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(span)
    }

    fun setDates(dates: ArrayList<DateModel>?) {
        if (dates == null) return
        // Copies first because the incoming list may be the very list that getDates returned.
        // Clearing this.dates before copying would otherwise empty both.
        val items = ArrayList(dates)
        if (this.dates == null) this.dates = ArrayList<DateModel>() else this.dates!!.clear()
        this.dates!!.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (dates != null) dates!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dateViewHolder = holder as DateViewHolder
        val data = dates!![position]
        dateViewHolder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateViewHolder(
            BaseInfoTitleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    interface DateSelectionListener {
        fun onDateSelected(dateModel: DateModel)
    }

    inner class DateViewHolder(private val binding: BaseInfoTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * When dateText is empty, the title's visibility is left as an earlier bind of this
         * recycled view set it.
         */
        fun bind(data: DateModel) {

            if (StringUtils.isNotEmpty(data.dateText)) {
                updateVisibility(binding.infoTitle, true)
                binding.infoTitle.text = data.dateText
            }

            binding.container.isSelected = data.isSelected

            if (data.isSelected) {
                setBoldDateText(data.dateText, binding.infoTitle)
                // Re-records the selection on every bind, so selectedPosition follows the selected
                // model after the list is reset.
                selectedPosition = bindingAdapterPosition
            } else {
                setRegularDateText(data.dateText, binding.infoTitle)
            }

            itemView.setOnClickListener {
                // A tap on the row that is already selected does nothing, so the listener is not
                // called twice for the same date.
                if (selectedPosition == bindingAdapterPosition) return@setOnClickListener

                val previousSelection = selectedPosition
                selectedPosition = bindingAdapterPosition
                data.isSelected = true
                listener.onDateSelected(data)

                // Restyles this row directly, so it looks selected even when no previous row is
                // rebound below.
                binding.container.isSelected = true
                setBoldDateText(data.dateText, binding.infoTitle)

                // Only a valid earlier selection is cleared. Its model loses the flag and both
                // rows rebind, the old one regular and the new one bold. With -1, nothing is
                // rebound.
                if (previousSelection >= 0 && previousSelection < itemCount) {
                    dates?.let {
                        it[previousSelection]?.isSelected = false
                    }
                    notifyItemChanged(previousSelection)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }
}
