/*
 * Binds each sub-rating to a row built from RatingItemBinding. A row shows a square progress ring
 * sized from the screen width, the value text and the localized name. The list is fixed at
 * construction.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantReviewData
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.databinding.RatingItemBinding

/**
 * The restaurant's sub-ratings on the detail screen's review card: each a ring filled to its value
 * out of 5, the value and the rating's name. A null list gives no rows.
 */
class ReviewImagesAdapter(private val subRatings: ArrayList<RestaurantReviewData.SubRating>?) :
    RecyclerView.Adapter<ReviewImagesAdapter.SubRatingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRatingViewHolder {
        return SubRatingViewHolder(
            RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = subRatings?.size ?: 0

    override fun onBindViewHolder(holder: SubRatingViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this is reached only when the list exists.
        holder.bind(subRatings!![position])
    }

    inner class SubRatingViewHolder(private val binding: RatingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subRating: RestaurantReviewData.SubRating) {
            // The ring's side is 13.8% of the screen width, so a 1080 px wide screen gives 149 px.
            val side = (AppUtils.getDisplayMetrics().widthPixels * 0.138f).toInt()
            binding.ratingProgress.layoutParams.width = side
            binding.ratingProgress.layoutParams.height = side
            binding.ratingValueText.text = subRating.value
            // The value text is parsed as a float and multiplied by 20, so "4.5" gives progress
            // 90. Text that is not a number throws.
            binding.ratingProgress.progress = (subRating.value.toFloat() * 20).toInt()
            binding.ratingNameText.text = subRating.localizedName
        }
    }
}
