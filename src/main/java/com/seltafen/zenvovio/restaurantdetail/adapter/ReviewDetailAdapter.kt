/*
 * Shows restaurant reviews as fixed-width cards, one per review. Each card fills in the reviewer,
 * rating, relative date, body, tag chips, up to two photo previews and a dish summary, hiding any
 * section whose data is empty. Every review uses the same view type and holder, and each bound
 * holder is marked non-recyclable. Photo taps open a generic image screen through the hosting
 * BaseActivity. A tap on a single image also sends a photo-viewed event built from the overall
 * rating passed to the adapter.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.GalleryAdapter
import com.seltafen.zenvovio.adapter.StringListAdapter
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantReviewData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantReviewItemBinding
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Adapter for displaying reviews with details for Restaurant Detail
 *
 */
class ReviewDetailAdapter(
    private val reviews: ArrayList<RestaurantReviewData.ReviewDetail>?,
    val overallRating: RestaurantReviewData.OverallRating?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Asserts reviews is non-null; only valid for positions below getItemCount, which is zero for
     * a null list.
     */
    fun getItem(position: Int): RestaurantReviewData.ReviewDetail = reviews!![position]

    /**
     * Always 1, so onCreateViewHolder ignores viewType and always builds a ReviewViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun getItemCount(): Int = reviews?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewViewHolder) {
            holder.bind(getItem(position))
            // Keeps this holder out of the recycled pool, so its views, nested adapters and
            // decorations are not reused for another review.
            holder.setIsRecyclable(false)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ReviewViewHolder(
        RestaurantReviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    inner class ReviewViewHolder(val binding: RestaurantReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reviewData: RestaurantReviewData.ReviewDetail) {
            // Each card is 85% of the screen width, e.g. 918 px on a 1080 px screen.
            binding.rootLayout.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.85).toInt()
            binding.nameText.text = reviewData.userName
            // dateText receives the restaurant rating, while ratingText below receives the
            // relative submission time and is hidden when the formatter returns an empty value.
            binding.dateText.text = "${reviewData.restaurantRating}"
            val relativeTime = DateTextFormatter.getRelativeTime(reviewData.reviewSubmittedDate)

            if (StringUtils.isEmpty(relativeTime)){
                binding.ratingText.visibility = View.GONE
            }
            else{
                binding.ratingText.visibility = View.VISIBLE
                binding.ratingText.text =relativeTime
            }

            if (StringUtils.isNotEmpty(reviewData.reviewText)){
                binding.bodyText.visibility = View.VISIBLE
                binding.bodyText.text = reviewData.reviewText
            }

            else    binding.bodyText.visibility = View.GONE


            // The placeholder drawable covers both the loading state and a failed or missing
            // avatar.
            Glide.with(binding.root.context)
                .load(reviewData.userImage)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.avatarImage)

            // Set Tags
            if (reviewData.restaurantTags.isNotEmpty()) {
                // Flexbox lets the tag chips flow across lines; the three integer codes are the
                // Flexbox library's constants for row direction, start justification and wrapping.
                val chipAdapter = StringListAdapter(reviewData.restaurantTags)
                val layoutManager = FlexboxLayoutManager(binding.root.context)
                layoutManager.setFlexDirection(0)
                layoutManager.setJustifyContent(0)
                layoutManager.setFlexWrap(1)

                binding.reviewsList.run {
                    this.layoutManager = layoutManager
                    this.adapter = chipAdapter
                    val itemDecoration = SpacingItemDecoration(
                        DimensionUtils.dpToPx(10F, binding.root.context),
                        4, false, false,0,0
                    )

                    // Adds the spacing only when the list has no decoration yet, so binding again
                    // does not stack extra gaps.
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
                }

                binding.reviewsList.visibility = View.VISIBLE
            } else binding.reviewsList.visibility = View.GONE


            // Set Images
            val images = reviewData.reviewImage

            if (images?.isNotEmpty() == true) {
                // Removes every existing decoration, last index first, before adding a fresh one,
                // so the spacing never doubles on rebinding.
                if (binding.photosList.itemDecorationCount > 0) {
                    for (i in binding.photosList.itemDecorationCount - 1 downTo 0) {
                        binding.photosList.removeItemDecorationAt(i)
                    }
                }

                val spacing = DimensionUtils.dpToPx(10F, binding.root.context)
                val itemDeco = SpacingItemDecoration(
                    spacing,
                    0, true, true,0,0
                )
                binding.photosList.addItemDecoration(itemDeco)
                // At most two images are previewed
                val displayCount = if (images.size > 2) 2 else images.size

                // The gallery receives only the first one or two images plus the full count, e.g.
                // five images give two previews with a total of 5.
                val adapter = GalleryAdapter(
                    binding.root.context,
                    images.subList(0, displayCount),
                    images.size
                )

                adapter.setListener(object : GalleryAdapter.OnGalleryClickListener {
                    // Requires the card's context to be a BaseActivity; any other context makes
                    // the cast below throw.
                    override fun onItemClick(position: Int, view: View) {
                        // The tapped preview's position and the full image list, not just the
                        // previews, go to the image screen.
                        val bundle = Bundle().apply {
                            putInt("id", position)
                            putSerializable("reviewimagelist", images)
                        }

                        (binding.root.context as BaseActivity).startGenericActivityWithSharedElement(bundle,GenericActivity.AttachFragment.GENERIC_IMAGE_FRAGMENT,view)

                        // Only single-image taps are tracked, and the photo total sent is the full
                        // list size rather than the preview count.
                        trackReviewViewed(overallRating, images.size, reviewData.visit)
                    }

                    // Opens the same image screen with the full list but no starting id, and sends
                    // no tracking event.
                    override fun onMoreClick() {
                        val bundle = Bundle().apply {
                            putSerializable("reviewimagelist", images)
                        }

                        (binding.root.context as BaseActivity).startGenericActivity(bundle,GenericActivity.AttachFragment.GENERIC_IMAGE_FRAGMENT)
                    }
                })

                binding.photosList.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.photosList.adapter = adapter
                binding.photosGroup.visibility = View.VISIBLE
            } else binding.photosGroup.visibility = View.GONE

            // Set dish
            if (StringUtils.isEmpty(reviewData.dishHeading) || reviewData.dish.isNullOrEmpty()) {
                binding.contentGroup.visibility = View.GONE
            } else {
                // The heading is parsed as HTML, so markup in it renders as styled text.
                binding.titleText.text = Html.fromHtml(reviewData.dishHeading)
                // Joins dish names with a comma and space, e.g. [Pasta, Salad] gives "Pasta,
                // Salad"; this branch runs only when both heading and dish list are non-empty.
                var subtitle = ""
                reviewData.dish?.forEach {
                    subtitle += if (subtitle.isEmpty()) it else ", $it"
                }
                binding.subtitleText.text = subtitle
                binding.contentGroup.visibility = View.VISIBLE
            }
        }

        private fun trackReviewViewed(
            overallRating: RestaurantReviewData.OverallRating?,
            imagesSize: Int,
            visit: String?
        ) {
            // Sends nothing when overallRating is null; otherwise reports the rating value, the
            // review count when it parses, the visit value when present and the photo total.
            if (overallRating != null) {
                val map = HashMap<String, Any>()
                with(map) {
                    put("Restaurant Rating", overallRating.value)
                    // Takes the count from the localized label, e.g. "120 reviews" gives 120 and
                    // "1 review" gives 1. Any other leftover text leaves the count out.
                    val totalReviews = if (overallRating.localizedName.contains(" reviews")) overallRating.localizedName.replace(" reviews","").toIntOrNull()
                        else overallRating.localizedName.replace(" review","").toIntOrNull()
                    if (totalReviews != null) put("Total Reviews", totalReviews)
                    if (visit != null) put("Visits", visit)
                    put("Total Photos", imagesSize)
                }

                // Sent through trackBasic under the photo-viewed event name taken from resources.
                TrackingUtils.Builder().setContext(binding.root.context).trackBasic(
                    map,
                    binding.root.context.getString(R.string.event_photo_viewed)
                )
            }
        }
    }
}
