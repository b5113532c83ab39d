/*
 * Drives a single RecyclerView that shows one of three kinds of booking choice: guest counts,
 * dates or time slots, all inflated from the same item layout. Which kind is shown depends on
 * which list setData has stored. Pax is checked first, then dates, then slots, and every row gets
 * the same view type. Each holder draws selection from its model's own flag. On click it moves the
 * shared selectedPosition, clears the flag on the previously selected model and calls
 * notifyItemChanged so the affected rows rebind. The SelectionListener receives the tapped slot,
 * date or pax model, but dates without slots are never reported.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.text.SpannableString
import android.text.Spanned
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
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import com.renlato.databinding.DateSlotPaxItemBinding

class DataPaxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each list stays null until setData receives a non-empty one for it, and no shown code clears
     * it afterwards.
     */
    private var slotList: List<SlotModel>? = null
    private var paxList: List<PaxModel>? = null
    private var dateList: ArrayList<DateModel>? = null
    /**
     * Read only by slot rows, for its waitlist_allowed flag.
     */
    private var timingModel: SlotTimingModel? = null
    private var listener: SelectionListener? = null
    /**
     * Adapter position of the selected row, shared by all three holder types, where -1 means
     * nothing is selected. Binding sets it from a model's selected flag and click handlers move
     * it.
     */
    private var selectedPosition = -1
    /**
     * Position of the slot-less date currently showing the fully-booked label, or -1 for none.
     * Only date clicks set it, never binding.
     */
    private var fullyBookedPosition = -1

    /**
     * Callback for user picks, called only from the holders' click handlers and never while
     * binding.
     */
    interface SelectionListener {
        fun onSlotSelected(slotModel: SlotModel)
        fun onDateSelected(dateModel: DateModel)
        fun onPaxSelected(paxModel: PaxModel)
    }

    /**
     * Counts whichever list is non-null, taking pax first, then slots, then dates, and reports
     * zero rows when none is set.
     */
    override fun getItemCount(): Int {
        return paxList?.size ?: slotList?.size ?: dateList?.size ?: 0
    }

    /**
     * Applies the bold font as a span. Text with exactly one line break splits into two parts and
     * is bolded in full. A single line is also bolded in full because parts[0] is the whole
     * string. With three lines only the first line is bolded.
     */
    fun bindBoldText(text: String, infoTitle: TextView) {
        val parts = text.split("\n")
        val spannableString = SpannableString(text)

        // Two-line text is bolded entirely, otherwise only the first line
        if (parts.size == 2) {
            spannableString.setSpan(TypefacedSpan(ResourcesCompat.getFont(infoTitle.context, R.font.roboto_bold)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else {
            spannableString.setSpan(TypefacedSpan(ResourcesCompat.getFont(infoTitle.context, R.font.roboto_bold)), 0, parts[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        infoTitle.text = spannableString
    }

    /**
     * Every position gets the same type, chosen by which list is non-empty: pax wins over dates,
     * and slots are the fallback even when no list is set.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            paxList.isNullOrEmpty().not() -> SELECTED_PAX
            dateList.isNullOrEmpty().not() -> SELECTED_DATE
            else -> SELECTED_SLOT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaxViewHolder -> paxList?.let { holder.bind(it[position]) }
            is DateViewHolder -> dateList?.let { holder.bind(it[position]) }
            is SlotViewHolder -> slotList?.let { holder.bind(it[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // All three row kinds share this layout, and each holder shows or hides the views it
        // needs.
        val binding = DateSlotPaxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return when (viewType) {
            SELECTED_PAX -> PaxViewHolder(binding)
            SELECTED_DATE -> {
                // Date rows get a minimum width of five ems for their label.
                binding.infoTitle.setMinEms(5)
                DateViewHolder(binding)
            }

            else -> {
                // Slot rows are at least 24% of the screen width; on a 1080 px wide display that
                // is 259.2, truncated to 259 px.
                val desiredWidth: Double =
                    AppUtils.getDisplayMetrics().widthPixels.toDouble() * 0.24
                binding.container.setMinWidth(desiredWidth.toInt())
                SlotViewHolder(binding)
            }
        }
    }

    /**
     * Stores the data without calling any notify method, so the caller must trigger a refresh. A
     * null or empty list leaves the previously stored one in place, while the timing model and
     * listener are always replaced.
     */
    fun setData(
        model: SlotTimingModel?,
        slotList: List<SlotModel>?,
        paxList: List<PaxModel>?,
        dateList: ArrayList<DateModel>?,
        listener: SelectionListener
    ) {
        if (slotList.isNullOrEmpty().not())
            this.slotList = slotList

        if (paxList.isNullOrEmpty().not())
            this.paxList = paxList

        if (dateList.isNullOrEmpty().not())
            this.dateList = dateList

        this.timingModel = model
        this.listener = listener
    }

    /**
     * Time-slot row, where the title holds the slot text and dateText an availability hint.
     */
    inner class SlotViewHolder(private val binding: DateSlotPaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: SlotModel) {
            applyVisibility(binding.infoTitle, true)
            val text = info.text
            bindSlotState(info, text)

            // Recording the position here lets a later click on another row find and clear this
            // one.
            if (info.is_selected) selectedPosition = bindingAdapterPosition

            itemView.setOnClickListener {
                handleSlotClick(info, text)
            }
        }

        private fun handleSlotClick(
            info: SlotModel,
            text: String?
        ) {
            // Tapping the row that is already selected does nothing, so the listener is not called
            // twice.
            if (selectedPosition == bindingAdapterPosition) return
            val previousPos = selectedPosition
            selectedPosition = bindingAdapterPosition
            // The listener is called before the model's selected flag is updated.
            listener?.onSlotSelected(info)
            info.is_selected = true
            // The tapped row is redrawn directly, so it shows as selected even when there was no
            // earlier selection and no notify is sent.
            bindSlotState(info, text)
            if (previousPos >= 0) {
                // Clearing the previous model's flag makes the rebind triggered by
                // notifyItemChanged draw that row unselected.
                slotList?.get(previousPos)?.is_selected = false
                notifyItemChanged(previousPos)
                notifyItemChanged(selectedPosition)
            }
        }

        private fun bindSlotState(
            info: SlotModel,
            text: String?
        ) {
            binding.dateText.visibility = View.VISIBLE
            // A slot with no confirmed inventory shows the walk-in label only when the timing
            // model allows a waitlist. Otherwise the low-availability label applies only to slots
            // with a total_inventory of 20 or more.
            if (info.confirmed_inventory == 0 && timingModel?.waitlist_allowed == true) {
                binding.dateText.text = binding.dateText.resources.getString(R.string.walk_in_slot_text)
                binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.black_shade_3))
            } else {
                // With a total of 24, 5 confirmed shows table_left formatted with 1, 8 confirmed
                // formats it with 2, and 12 confirmed hides the label. A total of 15 always hides
                // it.
                if (info.total_inventory >= 20) {
                    if (info.confirmed_inventory in 1..6) {
                        binding.dateText.text = String.format(binding.dateText.resources.getString(R.string.table_left), 1)
                        binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.red_shade_18))
                    } else if (info.confirmed_inventory in 7..9) {
                        binding.dateText.text = String.format(binding.dateText.resources.getString(R.string.table_left), 2)
                        binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.red_shade_18))
                    } else {
                        // INVISIBLE rather than GONE keeps the label's space in the layout.
                        binding.dateText.visibility = View.INVISIBLE
                    }
                } else {
                    binding.dateText.visibility = View.INVISIBLE
                }
            }
            // Setting the plain string first drops any bold span left from an earlier bind of this
            // recycled view.
            binding.infoTitle.text = text

            if (info.is_selected) {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_selected_bg, null)
                text?.let { bindBoldText(it,binding.infoTitle) }
            } else {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_unselected_bg, null)
                binding.infoTitle.setTextColor(
                    ContextCompat.getColorStateList(binding.infoTitle.context, R.color.black)
                )
            }
        }
    }

    /**
     * Guest-count row. Entries flagged isMorePax use largePaxTv and the others use paxTv, with the
     * unused view set to GONE.
     */
    inner class PaxViewHolder(private val binding: DateSlotPaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaxModel) {
            if (data.isMorePax) {
                applyVisibility(binding.paxTv, false)
                applyVisibility(binding.largePaxTv, true)
                bindPaxText(binding.largePaxTv, data)
            } else {
                applyVisibility(binding.paxTv, true)
                applyVisibility(binding.largePaxTv, false)
                bindPaxText(binding.paxTv, data)
            }
        }

        private fun bindPaxText(view: TypefacedTextView, data: PaxModel) {
            val text = data.guestNumber
            view.text = text
            // showWaitlist reuses the same walk-in label and colour as slot rows.
            if (data.showWaitlist) {
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = binding.dateText.resources.getString(R.string.walk_in_slot_text)
                binding.dateText.setTextColor(ContextCompat.getColor(binding.dateText.context, R.color.black_shade_3))
            } else binding.dateText.visibility = View.INVISIBLE

            if (data.isSelected) {
                bindBoldText(text,view)
                // As with slots, binding a selected model is what seeds selectedPosition for later
                // clicks.
                selectedPosition = bindingAdapterPosition

                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_selected_bg, null)
            } else {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_unselected_bg, null)
                binding.infoTitle.setTextColor(
                    ContextCompat.getColorStateList(binding.infoTitle.context, R.color.black)
                )
            }

            itemView.setOnClickListener { handlePaxClick(data) }
        }

        private fun handlePaxClick(data: PaxModel) {
            if (selectedPosition == bindingAdapterPosition) return
            val previousSelected = selectedPosition
            listener?.onPaxSelected(data)
            // The "more" item is reported to the listener but is not marked selected or redrawn.
            // selectedPosition stays on the selected row.
            if (data.isMorePax) return
            selectedPosition = bindingAdapterPosition
            data.isSelected = true
            // Unlike the slot handler, the tapped row is refreshed through notifyItemChanged on
            // every real selection, not only when an earlier selection exists.
            notifyItemChanged(selectedPosition)
            if (previousSelected >= 0) {
                paxList?.get(previousSelected)?.isSelected = false
                notifyItemChanged(previousSelected)
            }
        }
    }

    /**
     * Date row. A date with no slots is drawn with the disabled background and hint colour,
     * whatever its selected flag.
     */
    inner class DateViewHolder(private val binding: DateSlotPaxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DateModel) {
            // An empty dateText leaves the title's previous visibility and text in place.
            if (StringUtils.isNotEmpty(data.dateText)) {
                applyVisibility(binding.infoTitle, true)
                binding.infoTitle.text = data.dateText
            }

            if (!data.hasSlots) {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_disabled_bg, null)

                binding.infoTitle.setTextColor(
                    ContextCompat.getColor(binding.dateText.context, R.color.hint_color)
                )
            } else if (data.isSelected) {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_selected_bg, null)

                binding.infoTitle.setTextColor(
                    ContextCompat.getColor(binding.dateText.context, R.color.black_shade_3)
                )
            } else {
                binding.container.background =
                    ResourcesCompat.getDrawable(binding.root.context.resources, R.drawable.date_pax_unselected_bg, null)

                binding.infoTitle.setTextColor(
                    ContextCompat.getColor(binding.dateText.context, R.color.black_shade_3)
                )
            }

            // Bolding runs after the colour is set, so a selected date keeps the black_shade_3
            // colour with a bold span on top.
            if (data.isSelected) {
                val text = data.dateText
                bindBoldText(text,binding.infoTitle)
                selectedPosition = bindingAdapterPosition
            }

            // isFullyBooked is set by clicks on slot-less dates, so normally only the last tapped
            // one shows the label.
            if (data.isFullyBooked) {
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = binding.dateText.resources.getText(R.string.fully_booked)
                binding.dateText.setTextColor(
                    ContextCompat.getColor(binding.dateText.context, R.color.red_shade_18)
                )
            } else binding.dateText.visibility = View.INVISIBLE

            itemView.setOnClickListener { handleDateClick(data) }
        }

        private fun handleDateClick(data: DateModel) {
            // Slot-less dates are never reported to the listener. Tapping one only moves the
            // fully-booked label to it and clears the label from the date that had it before.
            if (!data.hasSlots) {
                if (fullyBookedPosition == bindingAdapterPosition) return
                val previousFullyBookedPosition = fullyBookedPosition
                data.isFullyBooked = true
                fullyBookedPosition = bindingAdapterPosition
                notifyItemChanged(fullyBookedPosition)
                if (previousFullyBookedPosition >= 0) {
                    dateList?.get(previousFullyBookedPosition)?.isFullyBooked = false
                    notifyItemChanged(previousFullyBookedPosition)
                }
            } else {
                if (selectedPosition == bindingAdapterPosition) return
                val previousSelected = selectedPosition
                selectedPosition = bindingAdapterPosition
                data.isSelected = true
                listener?.onDateSelected(data)
                val text = data.dateText
                // Bold is applied directly because the tapped row is only notified when an earlier
                // selection exists.
                bindBoldText(text,binding.infoTitle)
                if (previousSelected >= 0) {
                    dateList?.get(previousSelected)?.isSelected = false
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition)
                }
                // Choosing a date with slots also removes any fully-booked label. For example,
                // tapping slot-less date 3 and then date 5 clears the label on 3 and returns
                // fullyBookedPosition to -1.
                if (fullyBookedPosition >= 0) {
                    dateList?.get(fullyBookedPosition)?.isFullyBooked = false
                    notifyItemChanged(fullyBookedPosition)
                    fullyBookedPosition = -1
                }
            }
        }
    }

    /**
     * GONE removes the view from layout, unlike the INVISIBLE used for the dateText label.
     */
    private fun applyVisibility(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * View type ids, with getItemViewType returning one id for all rows at once.
     */
    companion object {
        private const val SELECTED_DATE = 1
        private const val SELECTED_SLOT = 2
        private const val SELECTED_PAX = 3
    }

}
