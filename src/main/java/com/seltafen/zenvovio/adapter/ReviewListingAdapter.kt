/*
 * Feeds a RecyclerView with three row types: an optional summary header (type 1), one row per
 * review (type 2) and an optional paging footer (type 3). The header is counted only while a
 * summary is set and hideSummary is false, so getReview shifts adapter positions back past it.
 * Paging runs through ListingListener. The host stores a link with setNextLink, and binding the
 * footer calls onLoadMore with that link. showLoading switches the footer to its loading state,
 * and the host hands back results through setReviews (replace) or appendReviews (add at the end),
 * both of which clear the loading flag and the stored filters. Picking a filter chip in the header
 * empties the review list, marks filtersApplied, stores the selected names and calls
 * onFiltersChanged. Photo taps and filter picks are sent to TrackingUtils as events.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.ReviewListingModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ReviewListHeaderBinding
import com.renlato.databinding.ReviewListingItemBinding
import com.renlato.databinding.PagingFooterBinding
import com.google.android.flexbox.FlexboxLayoutManager
import java.io.Serializable

/**
 * reviews may start as null and is created on the first setReviews or appendReviews call.
 * hideSummary is fixed for the adapter's lifetime. When it is true, no header row is counted even
 * if a summary is set.
 */
class ReviewListingAdapter(

    private var reviews: ArrayList<ReviewListingModel>?,
    private val hideSummary: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object


    /**
     * Set to true by a filter pick so that the footer is counted even without a next link. The
     * next footer bind clears it.
     */
    private var filtersApplied: Boolean = false
    /**
     * Set by showLoading and cleared when reviews arrive. While it is true, a footer bind shows
     * the loading state instead of requesting another page.
     */
    private var loading: Boolean = false
    private var listener: ListingListener? = null
    /**
     * The header row exists only while this is non-null and hideSummary is false. Its rating and
     * total_reviews also feed the photo event.
     */
    private var reviewSummary: ReviewListingModel.ReviewData? = null
    /**
     * Holds the names from the last filter pick. It is reset to null whenever reviews arrive
     * through setReviews or appendReviews.
     */
    private var selectedFilters: ArrayList<String>? = null
    /**
     * Passed to onLoadMore. When it is null or empty, the footer is counted only while
     * filtersApplied is set.
     */
    private var nextLink: String? = null

    /**
     * When a summary is set and not hidden, position 0 is the header, so adapter positions are one
     * ahead of list indices.
     */
    fun getReview(position: Int): ReviewListingModel {
        reviewSummary?.let {
            if (!hideSummary) return reviews!!.get(position - 1)
        }
        return reviews!!.get(position)
    }

    /**
     * Returns the adapter's own list, not a copy. Clearing it, as the filter pick does, changes
     * the rows without any notify, so the caller must send the matching notification.
     */
    fun getReviews(): java.util.ArrayList<com.seltafen.zenvovio.model.ReviewListingModel>? {
        return reviews
    }

    /**
     * Rebinds the last position, which is the footer only while the footer is counted. The footer
     * bind then reads loading and shows its loading state.
     */
    fun showLoading() {
        loading = true
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Reuses the existing list when there is one. A full dataset refresh follows because old and
     * new contents may differ at any position.
     */
    fun setReviews(data: List<ReviewListingModel>) {
        if (reviews == null)
            reviews = ArrayList()
        selectedFilters = null
        reviews?.clear()
        this.reviews!!.addAll(data)
        notifyDataSetChanged()
        loading = false
    }

    /**
     * Only a non-null summary triggers a rebind of position 0. Passing null only changes later
     * counts and view types.
     */
    fun setReviewSummary(reviewSummary: ReviewListingModel.ReviewData?) {
        this.reviewSummary = reviewSummary
        if (reviewSummary != null) {
            notifyItemChanged(0)
        }
    }


    fun setListener(listingListener: ListingListener) {
        this.listener = listingListener

    }

    /**
     * Sends no notification. The new link affects getItemCount and the footer only on the next
     * refresh or bind.
     */
    fun setNextLink(link: String?) {
        this.nextLink = link
    }

    fun appendReviews(data: List<ReviewListingModel>) {
        if (reviews == null)
            reviews = ArrayList()
        selectedFilters = null
        this.reviews!!.addAll(data)
        // The first new position sits after the old reviews and the header. Example: 10 existing
        // reviews plus 5 appended with a shown summary gives a start of 15 + 1 - 5 = 11 and a
        // count of 5.
        notifyItemRangeInserted(
            reviews!!.size + (if (reviewSummary != null && !hideSummary) 1 else 0) - data.size,
            data.size
        )
        loading = false
    }


    /**
     * Count is reviews, plus one header when a summary is set and not hidden, plus one footer when
     * the next link is non-empty or filters were applied. Example: 5 reviews, a summary and a next
     * link "x" give 7.
     */
    override fun getItemCount(): Int {
        var size = if (reviews != null) reviews!!.size else 0
        size = if (reviewSummary == null || hideSummary) size else size + 1
        return if (StringUtils.isEmpty(nextLink) && !filtersApplied) size else size + 1

    }


    /**
     * Example: with 5 reviews, a shown summary and a next link, position 0 gives 1, positions 1 to
     * 5 give 2, and position 6 gives 3. The header test runs first, so position 0 stays the header
     * whenever one is shown.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && reviewSummary != null && !hideSummary) {
            return 1
        } else if (position == itemCount - 1 && (!StringUtils.isEmpty(nextLink) || filtersApplied)) {
            return 3
        }
        return 2
    }

    /**
     * Chooses what to bind by holder class rather than by view type. Only review rows need a list
     * item, fetched through getReview's header offset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReviewViewHolder) {
            holder.bind(getReview(position))
        } else if (holder is SummaryViewHolder) {
            holder.bind()
        } else if (holder is LoadMoreViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 1 or 2 builds a footer. The footer starts with rootLayout visible
        // and loadingText hidden, the same state the click handler restores.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val binding = ReviewListHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryViewHolder(binding)
            }
            2 -> {
                val binding = ReviewListingItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ReviewViewHolder(binding)
            }
            else -> {
                val binding = PagingFooterBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                binding.rootLayout.visibility = View.VISIBLE
                binding.loadingText.visibility = View.GONE
                LoadMoreViewHolder(binding)
            }
        }
        return holder
    }


    /**
     * Holders are reused, so bind sets the visibility of every optional part on each call. This
     * keeps a previous review's content from showing through.
     */
    inner class ReviewViewHolder(private val binding: ReviewListingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun trackPhotoView(size: Int, visitType: String?) {
            trackPhotoViewed(size, visitType)
        }


        /**
         * Sends nothing while reviewSummary is null. Rating, count and visit type are added only
         * when present, and the photo total is always added.
         */
        private fun trackPhotoViewed(size: Int, visitType: String?) {
            reviewSummary?.let {
                val map = HashMap<String, Any?>()
                map["Restaurant Rating"] = reviewSummary?.rating
                // total_reviews is read as a count by stripping its suffix: "12 reviews" gives 12
                // and "1 review" gives 1. Any other leftover text leaves the count out.
                val reviewCount = reviewSummary?.total_reviews?.let { totalReviews ->

                    if (totalReviews.toString().endsWith(" reviews")) {
                        totalReviews.toString().replace(" reviews", "").toIntOrNull()
                    } else {
                        totalReviews.toString().replace(" review", "").toIntOrNull()
                    }
                }
                if (reviewCount != null) {
                    map["Total Reviews"] = reviewCount
                }
                if (visitType != null) {
                    map["Visits"] = visitType
                }
                map["Total Photos"] = size

                // The event name comes from a string resource, and the map above is its property
                // set.
                TrackingUtils.Builder().setContext(binding.root.context)
                    .trackEvent(map, binding.root.context.getString(R.string.event_photo_viewed))
            }
        }


        fun bind(item: ReviewListingModel) {

            // Populate rating details
            binding.nameText.text = item.user_name
            // dateText receives the restaurant rating as text. ratingText receives the relative
            // submission time and is hidden when the formatter returns null or empty.
            binding.dateText.text = item.restaurant_rating.toString()

            val relativeTime: String? =
                DateTextFormatter.getRelativeTime(item.review_submitted_date)
            if (StringUtils.isEmpty(relativeTime)) {
                binding.ratingText.visibility = View.GONE
            } else {
                binding.ratingText.visibility = View.VISIBLE
                binding.ratingText.text = relativeTime
            }
            if (StringUtils.isNotEmpty(item.review_text)) {
                binding.bodyText.visibility = View.VISIBLE
                binding.bodyText.text = item.review_text
            } else {
                binding.bodyText.visibility = View.GONE
            }

            // The placeholder is shown both while the avatar loads and when loading fails,
            // including when user_image is missing.
            Glide.with(binding.root.context)
                .load(item.user_image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.avatarImage)

            // The tag list is shown only for a non-null, non-empty restaurant_tags. A new
            // StringListAdapter and FlexboxLayoutManager are installed on each bind.
            if (item.restaurant_tags != null && item.restaurant_tags.size != 0) {
                val tagAdapter = StringListAdapter(item.restaurant_tags)

                val mLayoutManager = FlexboxLayoutManager(binding.root.context)
                mLayoutManager.setFlexDirection(0)
                mLayoutManager.setJustifyContent(0)
                mLayoutManager.setFlexWrap(1)

                binding.listingsList.layoutManager = mLayoutManager
                binding.listingsList.adapter = tagAdapter

                // Set spacing decoration
                val spacing = DimensionUtils.dpToPx(10F, binding.root.context)
                // A spacing decoration is added only when none is present, so rebinding a recycled
                // holder does not stack extra spacing.
                if (binding.listingsList.itemDecorationCount == 0) {
                    binding.listingsList.addItemDecoration(
                        SpacingItemDecoration(
                            spacing,
                            4,
                            false,
                            false,
                            0,
                            0
                        )
                    )
                }
                binding.listingsList.visibility = View.VISIBLE
            } else {
                binding.listingsList.visibility = View.GONE
            }

            item?.review_image?.let {
                if (it.isNotEmpty()) {
                    // If decoration added, perform cleanup
                    if (binding.photosList.itemDecorationCount > 0) {
                        // Removes decorations from the last index down to 0 so that each remaining
                        // index stays valid while removing. Exactly one fresh decoration is then
                        // added.
                        for (i in binding.photosList.itemDecorationCount - 1 downTo 0) {
                            binding.photosList.removeItemDecorationAt(i)
                        }
                    }

                    // Set spacing decoration
                    binding.photosList.addItemDecoration(
                        SpacingItemDecoration(
                            DimensionUtils.dpToPx(
                                10F,
                                binding.root.context
                            ), 0, true, true, 0, 0
                        )
                    )

                    // The gallery shows at most the first two images but receives the full count.
                    // Example: 5 images give subList(0, 2) and a total of 5; 1 image gives
                    // subList(0, 1).
                    val remaining = if (item.review_image.size > 2) 2 else item.review_image.size

                    // Create gallery adapter and listener
                    val galleryAdapter =
                        GalleryAdapter(
                            binding.root.context,
                            item.review_image.subList(0, remaining),
                            item.review_image.size
                        )
                    galleryAdapter.setListener(object : GalleryAdapter.OnGalleryClickListener {
                        override fun onMoreClick() {
                            // Start the activity with the gallery
                            val bundle = Bundle()
                            // Passes the whole image list, not only the two shown. The host
                            // context must be a BaseActivity, or the cast throws.
                            bundle.putSerializable("reviewimagelist", item.review_image as Serializable)
                            (binding.root.context as BaseActivity).startGenericActivity(
                                bundle,
                                GenericActivity.AttachFragment.GENERIC_IMAGE_FRAGMENT
                            )
                        }

                        override fun onItemClick(i: Int, view: View) {
                            // Start the activity with the gallery
                            val bundle = Bundle()
                            // The tapped index lets the image screen open at that image. The view
                            // is passed for the shared-element transition.
                            bundle.putInt("id", i)
                            bundle.putSerializable("reviewimagelist", item.review_image as Serializable)
                            (binding.root.context as BaseActivity).startGenericActivityWithSharedElement(
                                bundle,
                                GenericActivity.AttachFragment.GENERIC_IMAGE_FRAGMENT,
                                view
                            )
                            // Only a tap on an image is tracked. Tapping "more" opens the gallery
                            // without an event.
                            trackPhotoView(item.review_image.size, item.visit)
                        }
                    })

                    binding.photosList.layoutManager =
                        LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    binding.photosList.adapter = galleryAdapter

                    binding.photosGroup.visibility = View.VISIBLE
                } else {
                    binding.photosGroup.visibility = View.GONE
                }
            } ?: run {
                // Runs only when review_image is null, because the let block ends in a visibility
                // assignment and so never yields null.
                binding.photosGroup.visibility = View.GONE
            }


            // Show dish details
            if (!StringUtils.isEmpty(item.dish_heading) && !item.dish.isNullOrEmpty()) {
                // The heading is parsed as HTML markup. The whole content group is shown only when
                // both the heading and the dish list are non-empty.
                binding.titleText.text = Html.fromHtml(item.dish_heading)
                // Joins dish names with commas. Example: ["Soup", "Naan"] becomes "Soup, Naan",
                // and a single entry gets no separator.
                val dish = StringBuilder("")
                item.dish.forEach {
                    if (dish.isNotEmpty()) {
                        dish.append(", ")
                    }
                    dish.append(it)
                }
                binding.subtitleText.text = dish.toString()

                binding.contentGroup.visibility = View.VISIBLE
            } else {
                binding.contentGroup.visibility = View.GONE
            }

        }
    }

    /**
     * Called from the footer's loadingText click. It reads the adapter's fields directly, so it
     * always acts on the current filters and link.
     */
    private fun handleLoadMoreClick(holder: LoadMoreViewHolder, adapter: ReviewListingAdapter, view: View) {
        // Returns the footer to the state onCreateViewHolder gives it before issuing the request.
        holder.binding.loadingText.visibility = View.GONE
        holder.binding.rootLayout.visibility = View.VISIBLE
        // Selected filters win over the next link. setReviews and appendReviews reset
        // selectedFilters, so after a page arrives only the next link drives further loads.
        if (adapter.selectedFilters != null && adapter.listener != null) {
            adapter.selectedFilters?.let {
                adapter.listener?.onFiltersChanged(
                    it
                )
            }
        } else if (adapter.nextLink != null && adapter.listener != null) {
            adapter.nextLink?.let {
                adapter.listener?.onLoadMore(
                    it
                )
            }
        }
    }

    /**
     * The binding is public so handleLoadMoreClick can switch this footer's views.
     */
    inner class LoadMoreViewHolder(val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The first footer bind after a filter change only clears the flag. After that, the
            // footer is counted only while the next link is non-empty.
            if (filtersApplied) {
                filtersApplied = false
            } else if (loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else if (nextLink != null && listener != null) {
                // Binding the footer while it is not loading requests the next page by itself, so
                // scrolling to the end loads more with no tap. The request repeats on every such
                // bind until the link or loading flag changes.
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                this@ReviewListingAdapter.listener?.onLoadMore(nextLink!!)
            }
            // The click listener is attached again on every bind so that it refers to this holder
            // and the adapter's current state.
            binding.loadingText.setOnClickListener { v ->
                handleLoadMoreClick(this, this@ReviewListingAdapter, v)
            }
        }
    }

    /**
     * Implemented by the host. onLoadMore gets the stored next link, and onFiltersChanged gets the
     * names of every filter marked selected.
     */
    interface ListingListener {
        fun onLoadMore(nextUrl: String)
        fun onFiltersChanged(filters: ArrayList<String>)
    }

    inner class SummaryViewHolder(private val binding: ReviewListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun trackFilterSelection(filterName: String?) {
            trackFilter(filterName)
        }

        /**
         * Sends nothing for a null or empty label. The restaurant name may be null when no summary
         * is set.
         */
        private fun trackFilter(filterName: String?) {
            val map = HashMap<String, Any?>()
            if (!StringUtils.isEmpty(filterName)) {
                map["Filter Label"] = filterName
                map["Source"] = binding.root.context.getString(R.string.source_review_listing)
                map["Restaurant Name"] = reviewSummary?.restaurant_name
                TrackingUtils.Builder().setContext(binding.root.context)
                    .trackEvent(map, binding.root.context.getString(R.string.event_filter_selected))
            }
        }

        fun bind() {
            if (binding.timingList.itemDecorationCount > 0) {
                for (i in 0 until binding.timingList.itemDecorationCount) {
                    binding.timingList.removeItemDecorationAt(i)
                }
            }

            // A new horizontal layout manager replaces the previous one on each bind of the
            // recycled header.
            binding.timingList.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            if (binding.reviewList.itemDecorationCount > 0) {
                for (i in 0 until binding.reviewList.itemDecorationCount) {
                    binding.reviewList.removeItemDecorationAt(i)
                }
            }

            binding.reviewList.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            reviewSummary?.let { data ->
                binding.countText.text = data.rating.toString()
                // The rating fills both the number text and the RatingBar, which needs a Float.
                binding.ratingBar.rating = data.rating.toFloat()

                // The whole total_reviews text is underlined. Span offsets run from 0 to its full
                // length.
                val counter = SpannableString(data.total_reviews)
                counter.setSpan(UnderlineSpan(), 0, counter.length, 0)
                binding.ratingLabel.text = counter

                // The sub-ratings row is shown only for a non-null, non-empty list, with 15 dp
                // spacing and side padding.
                if (data.subRatings != null && data.subRatings.isNotEmpty()) {
                    binding.reviewList.visibility = View.VISIBLE
                    val spacing = DimensionUtils.dpToPx(15f, binding.root.context)
                    val sidePadding = DimensionUtils.dpToPx(15f, binding.root.context)
                    binding.reviewList.addItemDecoration(
                        SpacingItemDecoration(
                            spacing, 0, true, true,
                            sidePadding, sidePadding
                        )
                    )
                    binding.reviewList.adapter = ReviewSubRatingsAdapter(data.subRatings)
                } else {
                    binding.reviewList.visibility = View.GONE
                }

                // Filter chips are shown only when the filter list is non-empty and filter_text is
                // non-empty.
                if (data.filters == null || data.filters.size == 0 || StringUtils.isEmpty(
                        data.filter_text
                    )
                ) {
                    binding.timingList.visibility = View.GONE
                } else {
                    binding.timingList.visibility = View.VISIBLE
                    val spacing = DimensionUtils.dpToPx(8f, binding.root.context)
                    val sidePadding = DimensionUtils.dpToPx(15f, binding.root.context)
                    binding.timingList.addItemDecoration(
                        SpacingItemDecoration(
                            spacing, 0, true, true,
                            sidePadding, sidePadding
                        )
                    )
                    val adapter =
                        ReviewFilterAdapter(data.filters, object :
                            ReviewFilterAdapter.FilterSelectionListener {
                            override fun onFilterSelected(it: String?) {
                                // Collects every filter marked selected, not just the one tapped.
                                // A selected filter must have a non-null name, or the !! throws.
                                val selectedFilters = ArrayList<String>()
                                data.filters.forEach {
                                    if (it.isSelected) {
                                        selectedFilters.add(it.name!!)
                                    }
                                }
                                // removedCount is read before the list is cleared so the removal
                                // range matches. The range starts at 1 to step past the header.
                                // Example: 8 reviews remove positions 1 through 8.
                                if (this@ReviewListingAdapter.itemCount > 1) {
                                    val removedCount = this@ReviewListingAdapter.getReviews()?.size ?: 0
                                    this@ReviewListingAdapter.getReviews()?.clear()

                                    // Remove all the reviews
                                    this@ReviewListingAdapter.notifyItemRangeRemoved(
                                        1,
                                        removedCount
                                    )
                                }
                                // Keeps the footer counted while new results are fetched, even
                                // with no next link. The first footer bind clears the flag again.
                                this@ReviewListingAdapter.filtersApplied = true
                                this@ReviewListingAdapter.selectedFilters = selectedFilters
                                this@ReviewListingAdapter.listener?.onFiltersChanged(selectedFilters)
                                // The event is labelled with the tapped filter's name, while the
                                // listener above receives every selected name.
                                trackFilterSelection(it)
                            }
                        })
                    binding.timingList.adapter = adapter
                }
            }
        }

    }
}
