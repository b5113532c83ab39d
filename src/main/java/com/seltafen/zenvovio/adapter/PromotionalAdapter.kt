/*
 * Shows promotional items as an icon with a title. Active items get one text color and inactive
 * items a divider color. The adapter keeps the list it was constructed with and binds each holder
 * by position.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantList
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ChainPromotionalItemBinding

class PromotionalAdapter(private val promotionals: ArrayList<RestaurantList.Promotional>) : RecyclerView.Adapter<PromotionalAdapter.PromotionalViewHolder>() {
    inner class PromotionalViewHolder(private val binding: ChainPromotionalItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(promotional: RestaurantList.Promotional) {
            // Loaded without animation, so a recycled row's image swaps in directly with no fade.
            Glide.with(binding.root.context).load(promotional.icon).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().dontAnimate().into(binding.iconView)
            binding.titleText.text = promotional.titile
            // Both branches set a color, so a recycled row never keeps the previous item's color.
            if (promotional.is_active) {
                binding.titleText.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_7))
            } else {
                binding.titleText.setTextColor(binding.root.context.resources.getColor(R.color.app_divider))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionalViewHolder {
        val binding = ChainPromotionalItemBinding.inflateView(
                LayoutInflater.from(parent.context), parent, false)
        return PromotionalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionalViewHolder, position: Int) {
        holder.bind(promotionals[position])
    }

    override fun getItemCount(): Int {
        return promotionals.size
    }
}
