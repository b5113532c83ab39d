/*
 * Binds explore restaurant cards in a RecyclerView. For each text and image field, the matching
 * view is shown when the field is not empty and hidden otherwise. Every branch sets visibility
 * explicitly, so a recycled holder never keeps the previous row's state. Taps on a card pass that
 * item's action to the OnActionClickListener given at construction.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ExploreRestaurantItemBinding

class RestaurantItemAdapter(
    private val items: ArrayList<ExploreData.RestaurantItems>?,
    val listener: OnActionClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is only one view type, so every holder is a RestaurantItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantItemViewHolder {
        val binding = ExploreRestaurantItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)

        return RestaurantItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates nothing else.
        bindItem(holder as RestaurantItemViewHolder,position)
    }

    fun bindItem(holder: RestaurantItemViewHolder, position: Int) {
        // Only reached when the count is non-zero, which means items is not null.
        val item = items!![position]
        holder.bind(item)
    }

    interface OnActionClickListener{
        /**
         * The action may be null and is passed on unchanged.
         */
        fun onActionClick(action: ExploreData.Action?)
    }

    inner class RestaurantItemViewHolder(private val binding: ExploreRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The mapping runs as follows: name to tagText, location to nameText, deal to priceText
         * and additional_desc to addressText.
         */
        fun bind(itemData: ExploreData.RestaurantItems) {

            if(!StringUtils.isEmpty(itemData.name)) {
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.text = itemData.name
            }else{
                binding.tagText.visibility = View.GONE
            }

            if(!StringUtils.isEmpty(itemData.location)) {
                binding.nameText.visibility = View.VISIBLE
                binding.nameText.text = itemData.location
            }else{
                binding.nameText.visibility = View.GONE
            }

            if(!StringUtils.isEmpty(itemData.deal)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = itemData.deal
            }else{
                binding.priceText.visibility = View.GONE
            }

            if(!StringUtils.isEmpty(itemData.additional_desc)) {
                binding.addressText.visibility = View.VISIBLE
                binding.addressText.text = itemData.additional_desc
            }else{
                binding.addressText.visibility = View.GONE
            }

            // button_text takes priority over critic_rating. With button_text "Book" and
            // critic_rating "4.5", only ratingText shows "Book". offerText shows the rating only
            // when button_text is empty.
            if(!StringUtils.isEmpty(itemData.button_text)) {
                binding.offerText.visibility = View.GONE
                binding.ratingText.visibility = View.VISIBLE
                binding.ratingText.text = itemData.button_text
            }else{
                binding.ratingText.visibility = View.GONE
                if(!StringUtils.isEmpty(itemData.critic_rating)) {
                    binding.offerText.visibility = View.VISIBLE
                    binding.offerText.text = itemData.critic_rating
                }else{
                    binding.offerText.visibility = View.GONE
                }
            }



            // The placeholder serves both while loading and on error, so a recycled thumbnail is
            // always replaced.
            Glide.with(binding.root.context)
                .load(itemData.image)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(binding.thumbImage)

            if(!StringUtils.isEmpty(itemData.badge)) {
                binding.badgeImage.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(itemData.badge)
                    .centerCrop()
                    .into(binding.badgeImage)
            }else {
                binding.badgeImage.visibility = View.GONE

            }

            // The tag field holds an image source, which is loaded into logoImage.
            if(!StringUtils.isEmpty(itemData.tag)) {
                binding.logoImage.visibility = View.VISIBLE
                binding.logoImage.adjustViewBounds = true
                Glide.with(binding.root.context)
                    .load(itemData.tag)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.logoImage)
            }else {
                binding.logoImage.visibility = View.GONE
            }



            // Set again on every bind, so the click uses the action of the item bound at that
            // moment.
            binding.contentLayout.setOnClickListener{
                listener.onActionClick(itemData.action)
            }
        }
    }
}
