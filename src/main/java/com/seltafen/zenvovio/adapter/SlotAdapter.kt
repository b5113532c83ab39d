/*
 * Lists slot entries, each with a title and a Glide-loaded icon. The list and click listener come
 * in through the constructor and are stored in init. After binding, the visible-text check is
 * posted to the title view, so it runs once the text has been laid out. Only when
 * StringUtils.hasVisibleText reports true is infoContainer made tappable to report that row's
 * slot. Otherwise its handler is cleared, which also resets a recycled holder.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.restaurantdetail.model.SlotInfoModel
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.AlertMessageItemBinding

class SlotAdapter(list: ArrayList<SlotInfoModel>, mOnCardClickListener: OnSlotClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val slots: ArrayList<SlotInfoModel>
    private val clickListener: OnSlotClickListener
    override fun getItemCount(): Int {
        return slots.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as SlotViewHolder).bind(slots.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Gets the inflater from the parent's context through the system service, and the row is
        // inflated without being attached.
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var binding: AlertMessageItemBinding =
            AlertMessageItemBinding.inflate(layoutInflater, parent, false)
        return SlotViewHolder(binding)
    }

    interface OnSlotClickListener {
        fun onSlotSelected(slotInfo: SlotInfoModel)
    }

    init {
        slots = list
        clickListener = mOnCardClickListener
    }

    inner class SlotViewHolder(val binding: AlertMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SlotInfoModel) {
            binding.extraInfoText.text = data.title
            // info_icon_walkin shows while loading and placeholder shows if loading fails.
            Glide.with(binding.infoIcon.context)
                .load(data.icon)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.info_icon_walkin)
                .into(binding.infoIcon)
            // Checked once the info text has been laid out
            binding.extraInfoText.post {
                if (StringUtils.hasVisibleText(binding.extraInfoText)) setClickListener(binding, data)
                else binding.infoContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * The lambda captures the model bound at this time, so a tap reports that slot to
     * onSlotSelected.
     */
    private fun setClickListener(
        binding: AlertMessageItemBinding,
        model: SlotInfoModel,
    ) {
        binding.infoContainer.setOnClickListener { clickListener.onSlotSelected(model) }
    }
}
