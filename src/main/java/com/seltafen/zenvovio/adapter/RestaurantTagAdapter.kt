/*
 * Shows restaurant tags as small cards whose text, text color and background come from each
 * RestaurantTags entry. When a field is empty, the card falls back to its inflated look. Each
 * holder captures its default colors once, so a recycled view can be reset after showing a colored
 * tag. Taps on any tag call the shared ImageCarouselAdapter.ItemClickListener, if one is set.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.databinding.TagListingItemBinding

class RestaurantTagAdapter(private val restaurantTags: ArrayList<RestaurantList.RestaurantTags>) :
    RecyclerView.Adapter<RestaurantTagAdapter.TagViewHolder>() {

    private var itemClickListener: ImageCarouselAdapter.ItemClickListener? = null

    fun getItemClickListener(): ImageCarouselAdapter.ItemClickListener? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: ImageCarouselAdapter.ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            TagListingItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(restaurantTags[position])
    }

    override fun getItemCount(): Int {
        return restaurantTags.size
    }

    inner class TagViewHolder(private val binding: TagListingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at construction, before any bind changes them, so these are the layout's own
         * colors and not ones left over from an earlier tag.
         */
        private val defaultTextColors = binding.tagText.textColors
        private val defaultCardColor = binding.cardView.cardBackgroundColor

        fun bind(restaurantTags: RestaurantList.RestaurantTags) {


            // Set tag text
            if (!StringUtils.isEmpty(restaurantTags.title)) {
                binding.tagText.text = restaurantTags.title
            } else {
                // Cleared explicitly so a recycled view does not keep the previous tag's title.
                binding.tagText.text = ""
            }
            // Set tag text color
            if (!StringUtils.isEmpty(restaurantTags.text_color)) {
                // Both branches set a color, so no color from an earlier bind of this recycled
                // view survives.
                binding.tagText.setTextColor(Utils.parseColor(restaurantTags.text_color))
            } else {
                binding.tagText.setTextColor(defaultTextColors)
            }
            // Set tag background color
            if (!StringUtils.isEmpty(restaurantTags.bg_color)) {
                binding.cardView.setCardBackgroundColor(
                    Utils.parseColor(
                        restaurantTags.bg_color
                    )
                )
            } else {
                binding.cardView.setCardBackgroundColor(defaultCardColor)
            }

            // The listener field is read when the tap happens, so a listener set after binding
            // still takes effect.
            binding.root.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener?.onItemClick()
                }
            }
        }
    }
}
