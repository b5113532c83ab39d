/*
 * Renders one of three lists (slots, dates or party sizes) as selectable items that share the
 * ItemDatePaxBinding layout. setAdapterData stores the lists. The first non-null list among pax,
 * dates and slots decides the item count and view type, and onCreateViewHolder builds the matching
 * holder. All holders share the adapter-wide selectedPosition: binding a selected model records
 * its position. A click on another row moves the selection, updates the models, restyles the
 * clicked row immediately and asks RecyclerView to rebind the old and new rows; the click is also
 * reported through SelectionListener.
 */
package com.seltafen.zenvovio.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.DateModel
import com.seltafen.zenvovio.model.PaxModel
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import com.renlato.databinding.ItemDatePaxBinding

class DataPaxAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each list is either null or non-empty, because setAdapterData assigns only non-empty input;
     * this keeps getItemCount and getItemViewType pointing at the same list.
     */
    private var slotList: List<SlotModel>? = null

    private var paxList: List<PaxModel>? = null

    private var dateList: List<DateModel>? = null

    private var selectionListener: SelectionListener? = null

    /**
     * Adapter position of the selected item, shared by every holder; -1 means none has been bound
     * as selected or clicked yet.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        // Pax takes priority over dates, and dates over slots, the same order getItemViewType
        // uses; with all three null there are no items.
        return paxList?.size ?: dateList?.size ?: slotList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 3 is pax, 1 is dates and 2 is slots; 2 is also returned when all lists are null,
        // but getItemCount is 0 then.
        return when {
            !paxList.isNullOrEmpty() -> 3
            dateList.isNullOrEmpty() -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaxViewHolder) {
            paxList?.let {
                val info = it[position]

                holder.bind(info)
            }
        } else if (holder is DateViewHolder) {
            dateList?.let {
                val info = it[position]

                holder.bind(info)
            }
        } else if (holder is SlotViewHolder) {
            slotList?.let {
                val info = it[position]

                holder.bind(info)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDatePaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            1 -> {
                binding.infoTitle.setMinEms(5)
                DateViewHolder(binding)
            }
            3 -> {
                PaxViewHolder(binding)
            }
            else -> {
                // Slot items get a minimum width of 24% of the screen width: 1080px gives 259.2,
                // which is cut to 259px.
                val time = DeviceUtils.getDisplayMetrics().widthPixels * 0.24
                binding.infoContainer.minimumWidth = time.toInt()
                SlotViewHolder(binding)
            }
        }
    }

    inner class SlotViewHolder(private val binding: ItemDatePaxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindSlotState(info: SlotModel, text: String?) {
            // Slots with confirmed inventory show their text, waitlist-only slots add a second
            // Walk-in line, and slots with neither show nothing.
            val slotText = when {
                info.confirmed_inventory > 0 -> {
                    text.toString()
                }
                info.waitlist_inventory > 0 -> {
                    text + "\n" + "Walk-in"
                }
                else -> {
                    ""
                }
            }
            binding.infoTitle.text = slotText

            if (info.is_selected) {
                // A selected waitlist slot gets the walk-in background but keeps its current text
                // color; a selected slot with no inventory keeps whatever background the view
                // already had.
                when {
                    info.confirmed_inventory > 0 -> {
                        binding.infoContainer.background =
                            ResourcesCompat.getDrawable(
                                binding.root.context.resources,
                                R.drawable.date_pax_selector,
                                null
                            )

                        binding.infoTitle.setTextColor(
                            ContextCompat.getColorStateList(
                                binding.infoTitle.context,
                                R.color.black
                            )
                        )
                    }
                    info.waitlist_inventory > 0 -> {
                        binding.infoContainer.background =
                            ResourcesCompat.getDrawable(
                                binding.root.context.resources,
                                R.drawable.walkin_slots,
                                null
                            )
                    }
                }
                binding.infoContainer.isSelected = true

                // Bolds only the slot text and leaves the Walk-in line regular.
                setBoldFirstLine(slotText, binding.infoTitle)
            } else {
                binding.infoContainer.background =
                    ResourcesCompat.getDrawable(
                        binding.root.context.resources,
                        R.drawable.date_pax_selector,
                        null
                    )

                binding.infoTitle.setTextColor(
                    ContextCompat.getColorStateList(
                        binding.infoTitle.context,
                        R.color.black
                    )
                )

                binding.infoContainer.isSelected = false
            }
        }

        fun bind(info: SlotModel) {

            setViewVisible(binding.infoTitle, true)
            val text = info.text

            bindSlotState(info, text)

            // Only a selected model moves selectedPosition; unselected rows leave it as it is.
            selectedPosition = if (info.is_selected) {
                bindingAdapterPosition
            } else {
                selectedPosition
            }

            // All three holders follow the same click pattern: ignore the already-selected row,
            // remember the old position, take this one, restyle this row at once, then clear the
            // old model and rebind both rows.
            itemView.setOnClickListener {

                if (selectedPosition == bindingAdapterPosition) {
                    return@setOnClickListener
                }

                val previous = selectedPosition

                selectedPosition = bindingAdapterPosition

                // The listener runs before is_selected is set, so it still sees this slot as
                // unselected.
                selectionListener?.onSlotSelected(info)

                info.is_selected = true

                bindSlotState(info, text)

                // With no earlier selection nothing is rebound, and the direct restyle above is
                // the only update.
                if (previous >= 0) {
                    val previousModel = slotList?.get(previous)

                    previousModel?.is_selected = false

                    notifyItemChanged(previous)

                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    inner class DateViewHolder(private val binding: ItemDatePaxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(info: DateModel) {
            // The title is set and shown only when dateText has a value.
            if (TextUtils.hasValue(info.dateText)) {
                setViewVisible(binding.infoTitle, true)
                binding.infoTitle.text = info.dateText
            }

            // The container state mirrors the model on every bind, so a row cleared by a click
            // loses its highlight when it is rebound.
            binding.infoContainer.isSelected = info.isSelected

            if (info.isSelected) {
                setBoldFirstLine(info.dateText, binding.infoTitle)
                selectedPosition = bindingAdapterPosition
            }

            itemView.setOnClickListener {
                if (selectedPosition == bindingAdapterPosition) {
                    return@setOnClickListener
                }

                val previous = selectedPosition

                selectedPosition = bindingAdapterPosition

                // Unlike slots, the model is marked selected before the listener is called.
                info.isSelected = true

                selectionListener?.onDateSelected(info)

                binding.infoContainer.isSelected = true

                setBoldFirstLine(info.dateText, binding.infoTitle)

                if (previous >= 0) {
                    val previousModel = dateList?.get(previous)
                    previousModel?.isSelected = false
                    notifyItemChanged(previous)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    inner class PaxViewHolder(private val binding: ItemDatePaxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindGuestNumber(view: TypefacedTextView, info: PaxModel) {
            // Waitlist entries get a second Walk-in line, which setBoldFirstLine keeps regular.
            val guestText = if (info.showWaitlist) {
                info.guestNumber + "\n" + "Walk-in"
            } else {
                info.guestNumber
            }

            view.text = guestText

            if (info.isSelected) {

                bindPaxBackground(info, binding)

                binding.infoContainer.isSelected = true
                setBoldFirstLine(guestText, view)
                selectedPosition = bindingAdapterPosition
            } else {
                binding.infoContainer.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources,
                        R.drawable.date_pax_selector, null)
                binding.infoTitle.setTextColor(ContextCompat.getColorStateList(binding.infoTitle.context, R.color.black))
                binding.infoContainer.isSelected = false
            }

            itemView.setOnClickListener {
                if (selectedPosition == bindingAdapterPosition) {
                    return@setOnClickListener
                }

                val previous = selectedPosition

                // Reported before the more-pax check, so every click on a row other than the
                // selected one reaches the listener.
                selectionListener?.onPaxSelected(info)

                // A more-pax entry is reported, but selectedPosition stays and neither this row
                // nor the previous one changes its selected state.
                if (info.isMorePax) {
                    return@setOnClickListener
                }

                selectedPosition = bindingAdapterPosition

                binding.infoContainer.isSelected = true
                info.isSelected = true

                bindPaxBackground(info, binding)

                if (previous >= 0) {
                    val previousModel = paxList?.get(previous)

                    previousModel?.isSelected = false

                    notifyItemChanged(previous)

                    notifyItemChanged(selectedPosition)
                }
            }
        }

        fun bind(info: PaxModel) {
            // More-pax and waitlist entries use the larger text view, and the other view is hidden
            // so only one shows.
            if (info.isMorePax || info.showWaitlist) {
                setViewVisible(binding.paxTv, false)
                setViewVisible(binding.largePaxTv, true)
                bindGuestNumber(binding.largePaxTv, info)
            } else {
                setViewVisible(binding.paxTv, true)
                setViewVisible(binding.largePaxTv, false)
                bindGuestNumber(binding.paxTv, info)
            }
        }
    }

    /**
     * Bolds from the start up to the first newline, or the whole string when there is no newline.
     * Example: 7:30 PM, a newline, then Walk-in bolds the first 7 characters.
     */
    fun setBoldFirstLine(data: String, text: TextView) {
        val parts = data.split("\n")

        val span = SpannableString(data)

        span.setSpan(TypefacedSpan(ResourcesCompat.getFont(text.context,
            R.font.roboto_bold)),
            0,
            parts[0].length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text.text = span
    }

    private fun bindPaxBackground(info:PaxModel, binding:ItemDatePaxBinding){
        // Waitlist entries get blue text on the walk-in background; all others get black text on
        // the default selector.
        if (info.showWaitlist) {
            binding.infoTitle.setTextColor(
                ContextCompat.getColorStateList(
                    binding.infoTitle.context,
                    R.color.blue_250
                )
            )

            binding.infoContainer.background =
                ResourcesCompat.getDrawable(binding.root.context.resources,
                    R.drawable.walkin_slots, null)
        } else {
            binding.infoContainer.background =
                ResourcesCompat.getDrawable(binding.root.context.resources,
                    R.drawable.date_pax_selector, null)

            binding.infoTitle.setTextColor(
                ContextCompat.getColorStateList(
                    binding.infoTitle.context,
                    R.color.black
                )
            )
        }
    }

    fun setAdapterData(
        slots: List<SlotModel>?, paxes: List<PaxModel>?, dates: List<DateModel>?,
        listener: SelectionListener
    ) {
        // Null or empty arguments keep the list stored before, so this method can replace a list
        // but never clear it. The listener is replaced on every call. Nothing here notifies the
        // RecyclerView.
        if (!slots.isNullOrEmpty()) {
            slotList = slots
        }

        if (!paxes.isNullOrEmpty()) {
            paxList = paxes
        }

        if (!dates.isNullOrEmpty()) {
            dateList = dates
        }

        selectionListener = listener
    }

    private fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each callback fires when the user taps an item that is not the current selection; pax taps
     * also fire for more-pax entries, which do not take the selection.
     */
    interface SelectionListener {
        fun onSlotSelected(slot: SlotModel)

        fun onDateSelected(date: DateModel)

        fun onPaxSelected(pax: PaxModel)
    }

    companion object
}
