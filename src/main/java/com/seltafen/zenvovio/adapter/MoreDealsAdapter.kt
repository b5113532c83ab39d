/*
 * Shows a list of MoreOption deals as image cards whose width depends on how many deals are held,
 * and reports taps to one optional listener. Items are appended through addItems. Each holder's
 * card width is fixed when the holder is created, from the item count at that moment. bind loads
 * the image with Glide and wires the click. The listener is read only when a tap happens, so it
 * can be set before or after binding.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SlotTimingModel.MoreOption
import com.seltafen.zenvovio.util.DeviceUtils
import com.bumptech.glide.Glide
import com.renlato.databinding.ItemMoreDealBinding

class MoreDealsAdapter : RecyclerView.Adapter<MoreDealsAdapter.MoreDealsViewHolder>() {
    private val otherList by lazy { ArrayList<MoreOption>() }
    private var clickedListener: OnMoreOptionClickListener? = null

    /**
     * Appends to any items already held and sends no change notification itself.
     */
    fun addItems(list: ArrayList<MoreOption>) {
        otherList.addAll(list)
    }

    override fun getItemCount(): Int {
        return otherList.size
    }

    override fun onBindViewHolder(holder: MoreDealsViewHolder, position: Int) {
        holder.bind(otherList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreDealsViewHolder {
        val binding = ItemMoreDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams: ViewGroup.LayoutParams = binding.container.getLayoutParams()
        // Width is set once per created holder, so holders made before the item count changes keep
        // their earlier width.
        layoutParams.width = getItemWidth(parent.context)
        binding.container.clipToOutline = true
        return MoreDealsViewHolder(binding)
    }

    fun setClickedListener(clickedListener: OnMoreOptionClickListener) {
        this.clickedListener = clickedListener
    }

    // Item width depends on how many deals are shown
    private fun getItemWidth(context: Context): Int {
        val width = DeviceUtils.getDisplayMetrics().widthPixels
        // With a 1080 px wide display and three or more items, the else branch gives 1080 * 0.40 =
        // 432 px per card. One item spans nearly the full width, and two items split the remaining
        // width equally.
        return when (itemCount) {
            1 -> width - DeviceUtils.scaleForDpi(30, context)
            2 -> (width - DeviceUtils.scaleForDpi(40, context)) / 2
            else -> (width * .40.toDouble()).toInt()
        }
    }

    interface OnMoreOptionClickListener {
        fun onOptionClicked(moreOption: MoreOption)
    }

    inner class MoreDealsViewHolder(private val binding: ItemMoreDealBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(moreOption: MoreOption) {
            Glide.with(binding.root.context)
                .load(moreOption.image)
                .centerCrop()
                .into(binding.image)
            // The lambda captures this position's MoreOption, and rebinding a recycled holder
            // replaces it.
            itemView.setOnClickListener { view: View? ->
                onItemClick(
                    this@MoreDealsAdapter, moreOption, view
                )
            }
        }

        private fun onItemClick(
            moreDealsAdapter: MoreDealsAdapter, moreOption: MoreOption, view: View?
        ) {
            // Reads the adapter's current listener, so taps made before setClickedListener is
            // called do nothing.
            if (moreDealsAdapter.clickedListener != null) {
                moreDealsAdapter.clickedListener!!.onOptionClicked(moreOption)
            }
        }

    }
}
