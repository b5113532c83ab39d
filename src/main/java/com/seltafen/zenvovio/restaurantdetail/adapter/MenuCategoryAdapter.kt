/*
 * Shows menu categories as cards 45% of the display wide and reports a tapped card to the
 * listener. onBindViewHolder passes the item at each position to bind, which loads a resized image
 * with Glide, fills the title and page-count labels and sets the click. resizeImageUrl rewrites
 * the size segment of the image URL so the requested image fits the card.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RdvMenuItemBinding

class MenuCategoryAdapter(
    private val items: ArrayList<RestaurantData.MenuCategory>?,
    val listener: OnCategoryClickListener
) : RecyclerView.Adapter<MenuCategoryAdapter.MenuCategoryViewHolder>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(category: RestaurantData.MenuCategory)
    }

    inner class MenuCategoryViewHolder(private val binding: RdvMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: RestaurantData.MenuCategory?) {
            // A null category hides the card and skips the rest of binding.
            if (category == null) {
                binding.contentLayout.visibility = View.GONE
                return
            }
            binding.contentLayout.visibility = View.VISIBLE
            // Card width is 45% of the screen width; a 1080 px screen gives 486 px. resizeImageUrl
            // uses the same factor.
            binding.contentLayout.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.45F).toInt()

            Glide.with(binding.root.context).load(resizeImageUrl(category.image_url?:""))
                .placeholder(R.drawable.rest_image_placeholder).centerCrop()
                .into(binding.imageView)

            // Set on every bind, so a recycled holder reports the category it now shows.
            binding.contentLayout.setOnClickListener {
                listener.onCategoryClick(category)
            }

            if (category.title.isNullOrEmpty()) {
                binding.bodyText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
            } else {
                binding.bodyText.text = category.title
                // A count of 0 gives an empty label and 1 gives "(1 page)". Any other count,
                // negative ones included, takes the plural form.
                binding.titleText.text = when (category.count) {
                    0 -> {
                        ""
                    }
                    1 -> {
                        "(${category.count} page)"
                    }
                    else -> {
                        "(${category.count} pages)"
                    }
                }
                binding.bodyText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return this?.items?.size?:0
    }

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, position: Int) {
        this?.apply {
            holder.bind(items?.get(position))
        }
    }

    /**
     * Returns "" for an empty URL. The URL comes back unchanged when "resized/" is absent or sits
     * at index 0. The size is w x h taken from the card width: on a 1080 px screen res is 486, so
     * w is 388 and h is 487.
     */
    private fun resizeImageUrl(url: String): String {
        if (StringUtils.isEmpty(url)) return ""

        var res = AppUtils.getDisplayMetrics().widthPixels * 0.45f
        var w = (res * 0.8).toInt()
        var h = (res * 1.13 * 0.887).toInt()
        var imageSize = "${w}x${h}"
        // Swaps the size segment after "resized/" for one matching the card width
        if (url.indexOf("resized/") > 0 ) {
            return url.substring(0, url.indexOf("resized/")+8)+imageSize+url.substring(url.replace(url.substring(0, url.indexOf("resized/")+8), "").indexOf("/")+url.substring(0, url.indexOf("resized/")+8).length, url.length)
        } else
            return url
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuCategoryViewHolder {
        val binding =
            RdvMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuCategoryViewHolder(binding)
    }
}
