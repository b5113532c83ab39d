/*
 * Shows each sub-rating of a review as its value, its localized name and a square progress view
 * sized from the screen width. The progress view shows the rating out of 5 as a percentage. A null
 * list gives zero items, so bind is never reached in that case.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ReviewListingModel
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.databinding.RatingItemBinding

class ReviewSubRatingsAdapter(private val subRatings: ArrayList<ReviewListingModel.SubRatings>?) :
    RecyclerView.Adapter<ReviewSubRatingsAdapter.SubRatingViewHolder>() {

    fun bindItem(holder: SubRatingViewHolder, position: Int) {
        // This only runs when getItemCount is above zero, which cannot happen with a null list, so
        // the !! cannot fail here.
        holder.bind(subRatings!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRatingViewHolder {
        val binding = RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubRatingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return subRatings?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubRatingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class SubRatingViewHolder(private var binding: RatingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subRating: ReviewListingModel.SubRatings) {
            // Width and height are both 13.8% of the screen width, so the view stays square.
            // Example: 1080 px × 0.138 = 149.04, which becomes 149 px.
            binding.ratingProgress.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.138f).toInt()
            binding.ratingProgress.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.138f).toInt()

            // value is parsed with toFloat below, so text that is not a number throws
            // NumberFormatException. Example: "4.5" × 20 = 90.
            binding.ratingValueText.text = subRating.value
            // Rating out of 5 shown as a percentage
            binding.ratingProgress.progress = (subRating.value.toFloat() * 20).toInt()
            binding.ratingNameText.text = subRating.localizedName
        }
    }
}
