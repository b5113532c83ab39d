/*
 * Shows the extra options from a slot timing model as image tiles loaded with Glide, and forwards
 * a tapped option to the MoreDealClickListener. Items are appended through addItems, which sends
 * no notify. Each tile's width is fixed when its holder is created, based on the item count at
 * that moment.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.databinding.OtherDealsBinding
import com.bumptech.glide.Glide

class MoreDealsAdapter : RecyclerView.Adapter<MoreDealsAdapter.MoreDealViewHolder>() {
    private var clickListener: MoreDealClickListener? = null
    /**
     * Created on first access. addItems only appends, so repeated calls accumulate options.
     */
    private val items: ArrayList<SlotTimingModel.MoreOption> by lazy {
        ArrayList()
    }

    fun addItems(list: ArrayList<SlotTimingModel.MoreOption>) {
        items.addAll(list)
    }

    override fun onBindViewHolder(holder: MoreDealViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreDealViewHolder {
        val binding = OtherDealsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val layoutParams = binding.rootLayout.layoutParams
        // Width is computed once per holder, so holders created before more items arrive keep the
        // width chosen for the smaller count.
        layoutParams.width = calculateItemWidth(parent.context)

        // Clips the tile's children, including the image, to the root view's outline.
        binding.rootLayout.setClipToOutline(true)

        return MoreDealViewHolder(binding)
    }

    fun setOnMoreDealClickListener(clickedListener: MoreDealClickListener) {
        clickListener = clickedListener
    }

    private fun calculateItemWidth(context: Context): Int {
        val displayMetrics2 = AppUtils.getDisplayMetrics()
        // One item fills the screen width less a density-scaled 30, and two items each take half
        // of the width less a density-scaled 40. Three or more take 40% each, which is 432 px on a
        // 1080 px screen.
        val scaledTotalWidth = when (itemCount) {
            1 -> displayMetrics2.widthPixels - AppUtils.scaleForDensity(30, context)
            2 -> (displayMetrics2.widthPixels - AppUtils.scaleForDensity(40, context)) / 2
            else -> (displayMetrics2.widthPixels * 0.4).toInt()
        }
        return scaledTotalWidth
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MoreDealViewHolder(private val binding: OtherDealsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(moreOption: SlotTimingModel.MoreOption) {
            Glide.with(binding.root.context).load(moreOption.image).centerCrop().into(binding.imageView)
            itemView.setOnClickListener { handleMoreOptionClick(moreOption) }
        }

        private fun handleMoreOptionClick(moreOption: SlotTimingModel.MoreOption) {
            // Nothing happens when no listener has been set.
            clickListener?.onMoreOptionClicked(moreOption)
        }
    }

    interface MoreDealClickListener {
        fun onMoreOptionClicked(moreOption: SlotTimingModel.MoreOption)
    }
}
