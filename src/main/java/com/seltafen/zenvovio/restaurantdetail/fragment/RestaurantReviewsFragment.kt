/*
 * Shows a restaurant's reviews section. loadReviews fetches review data for the "id" argument
 * through the activity-scoped view model's api and observes the returned LiveData with this
 * fragment as observer, and onChanged passes each result to bindReviewData. bindReviewData fills
 * in the overall rating, a horizontal sub-rating list and a horizontal user-review list, toggles
 * groups for empty cases, and wires taps that open the write-review or review-list screens for a
 * result. Those results return through onActivityResult, which refetches (code 11) or scrolls the
 * parent detail fragment to the top (code 1001). updateOverallRating also writes into the hosting
 * GenericActivity's rating badge.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.restaurantdetail.adapter.ReviewDetailAdapter
import com.seltafen.zenvovio.restaurantdetail.adapter.ReviewImagesAdapter
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantReviewData
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantReviewResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RestaurantReviewBinding
import java.util.Locale

/**
 * Acts as the Observer of the review LiveData, so every emission, null included, reaches
 * bindReviewData.
 */
class RestaurantReviewsFragment : BaseFragment(), Observer<RestaurantReviewResponse?> {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: RestaurantReviewBinding

    /**
     * Comes from ViewModelProvider(requireActivity()), so the instance is scoped to the activity
     * and shared with anything else requesting it there.
     */
    private lateinit var viewModel: NewRestaurantDetailViewModel


    /**
     * Stays true after the first loadReviews request so later calls do nothing; only a missing or
     * unsuccessful response in bindReviewData resets it and allows another request.
     */
    private var reviewsRequested: Boolean = false
    /**
     * True from the start of a fetch until bindReviewData finishes; initUi also clears it.
     */
    private var isReviewsLoading = false


    override fun initUi() {
        mBinding.footerText.text = getString(R.string.reviews_ratings_title)
        // bindReviewData hides photosGroup first on every response, and a code-11 result shows it
        // again before refetching.
        mBinding.photosGroup.visibility = View.VISIBLE
        isReviewsLoading = false
    }

    override fun initListeners() {
    }

    override fun retry() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 is used by both review-list launches; on RESULT_OK the scroll only
        // happens when the parent is a NewRestaurantDetailFragment.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (parentFragment is NewRestaurantDetailFragment) {
                val scrollView = (parentFragment as NewRestaurantDetailFragment?)!!.binding.scrollView
                // The smooth scroll is posted to run 200 ms later instead of running immediately.
                scrollView.postDelayed({ scrollView.smoothScrollTo(0, 0) }, 200)
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Code 11 comes from the write-review launches; a successful return refetches
            // directly, without the reviewsRequested guard that loadReviews applies.
            mBinding.photosGroup.visibility = View.VISIBLE
            // Same lookup as loadReviews; with no "id" argument the activity window's
            // reviewContainer is hidden instead.
            if (arguments != null && requireArguments().containsKey("id")) {
                requireArguments().getString("id")?.let {
                    // Observed with viewLifecycleOwner, so delivery stops when this fragment's
                    // view is destroyed.
                    viewModel.api
                        .fetchRestaurantLookup(it)?.observe(
                            viewLifecycleOwner,
                            this
                        )
                }
            } else {
                requireActivity().window.findViewById<FrameLayout>(R.id.reviewContainer).visibility = View.GONE
            }
        }
    }

    override fun onChanged(t: RestaurantReviewResponse?) {
        // t may be null; bindReviewData treats null the same as an unsuccessful response.
        bindReviewData(t)
    }

    override fun initViewModel() {

    }

    override fun initToolbar() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each registration here pairs with the unregister in onDestroyView.
        BusProvider.bus.register(this)

        mBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_reviews, null, true)
        // Scoped to requireActivity(), not to this fragment.
        viewModel = ViewModelProvider(requireActivity())[NewRestaurantDetailViewModel::class.java]
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
    }

    /**
     * Only the first call while idle starts a fetch; it sets both flags before requesting and
     * always returns Unit. A second call does nothing until a failed response clears
     * reviewsRequested. Without an "id" key the container is hidden and both flags stay set, so
     * later calls request nothing.
     */
    fun loadReviews(): Unit? {
        if (!isReviewsLoading && !reviewsRequested) {
            isReviewsLoading = true
            reviewsRequested = true
            if (arguments != null && requireArguments().containsKey("id")) {
                requireArguments().getString("id")?.let {
                    viewModel.api
                        .fetchRestaurantLookup(it)?.observe(
                            viewLifecycleOwner,
                            this
                        )
                }
            } else {
                requireActivity().window.findViewById<FrameLayout>(R.id.reviewContainer).visibility = View.GONE
            }
        }
        return Unit
    }

    override fun getContentView(): View {
        return mBinding.reviewLayout
    }

    /**
     * On success the three sections (overall rating, sub-ratings, user reviews) are filled
     * independently, so any one can be absent; on a null or unsuccessful response the activity's
     * reviewContainer is hidden and reviewsRequested cleared. isReviewsLoading is reset on both
     * paths.
     */
    fun bindReviewData(response: RestaurantReviewResponse?) {
        mBinding.photosGroup.visibility = View.GONE
        // Comparing to true makes a null response take the failure branch.
        if (response?.isSuccess() == true) {
            val rating = response.getOverallRating()
            if (rating != null) {
                mBinding.tagsGroup.visibility = View.VISIBLE
                mBinding.ratingText.text = rating.value.toString()
                // The same value feeds the label and the bar, e.g. 4.5 gives the text "4.5" and a
                // 4.5f rating.
                mBinding.ratingBar.rating = rating.value.toFloat()

                val content = rating.localizedName
                // The whole localized name is underlined and placed on dateText, whose tap opens
                // the review list via onRatingsLinkClicked.
                val spannableString =
                    SpannableString(content)
                spannableString.setSpan(
                    UnderlineSpan(), 0, spannableString.length, 0
                )

                mBinding.dateText.text = spannableString
                updateOverallRating(rating)

            }
            val ratings = response.getSubRatings()
            // A null or empty sub-rating list hides tagsList instead.
            if (ratings != null && ratings.size > 0) {
                mBinding.tagsList.layoutManager =
                    LinearLayoutManager(mBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.tagsList.visibility = View.VISIBLE
                val itemSpacing = DimensionUtils.dpToPx(15f, mBinding.root.context)
                val sideSpace = DimensionUtils.dpToPx(20f, mBinding.root.context)

                // bindReviewData can run again after a refetch; this check keeps a second
                // SpacingItemDecoration from being added and doubling the spacing.
                if (mBinding.tagsList.itemDecorationCount == 0) {
                    mBinding.tagsList.addItemDecoration(
                        SpacingItemDecoration(
                            itemSpacing,
                            0,
                            true,
                            true,
                            sideSpace,
                            sideSpace
                        )
                    )
                }
                mBinding.tagsList.adapter = ReviewImagesAdapter(response.getSubRatings())


            } else {
                mBinding.tagsList.visibility = View.GONE
            }
            val userReviews = response.getReviewList()
            // A non-empty review list shows the reviews and comments and hides ratingGroup;
            // otherwise the reverse.
            if (userReviews != null && userReviews.size > 0) {
                mBinding.extrasGroup.visibility = View.VISIBLE
                mBinding.ratingGroup.visibility = View.GONE
                mBinding.commentsGroup.visibility = View.VISIBLE
                mBinding.photosList.layoutManager =
                    LinearLayoutManager(mBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
                mBinding.photosList.visibility = View.VISIBLE
                val itemSpacing = DimensionUtils.dpToPx(15f, mBinding.root.context)
                val sideSpace = DimensionUtils.dpToPx(20f, mBinding.root.context)

                // Same guard as for tagsList, for repeated binds.
                if (mBinding.photosList.itemDecorationCount == 0) {
                    mBinding.photosList.addItemDecoration(
                        SpacingItemDecoration(
                            itemSpacing,
                            0,
                            true,
                            true,
                            sideSpace,
                            sideSpace
                        )
                    )
                }
                mBinding.photosList.adapter =
                    ReviewDetailAdapter(response.getReviewList(), response.getOverallRating())


            } else {
                mBinding.extrasGroup.visibility = View.GONE
                mBinding.photosList.visibility = View.GONE
                mBinding.commentsGroup.visibility = View.GONE
                mBinding.ratingGroup.visibility = View.VISIBLE
            }
            // A non-empty heading of the user's own review replaces the text of both titleText and
            // priceText; otherwise both keep their current text.
            if (response.getUserReview() != null) {
                val reviewBean = response.getUserReview()
                if (!StringUtils.isNullOrEmpty(reviewBean?.heading)) {
                    mBinding.titleText.text = reviewBean?.heading
                    mBinding.priceText.text = reviewBean?.heading
                }
            }
            // Listeners are set again on every successful bind; setOnClickListener replaces the
            // previous listener, so a tap runs one handler.
            mBinding.titleText.setOnClickListener {
                trackWriteReviewClick()
                // Launches REVIEW_PAGER_FRAGMENT with request code 11, passing the "Restaurant ID"
                // argument as "restaurant_id"; the click is tracked first, even when the missing
                // argument leads to the error toast instead.
                val bundle = Bundle()
                bundle.putString("set", "thankyou_openreview")
                if (arguments != null && requireArguments().containsKey("Restaurant ID")) {
                    bundle.putString(
                        "restaurant_id",
                        requireArguments().getString("Restaurant ID")
                    )
                    startGenericActivityForResult(
                        bundle,
                        GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT,
                        11
                    )
                } else {
                    MessageUtils.showToast(context, getString(R.string.default_error_msg))
                }
            }
            mBinding.dateText.setOnClickListener {
                onRatingsLinkClicked()
            }
            mBinding.priceText.setOnClickListener {
                // Same write-review flow as titleText, with the same request code 11.
                trackWriteReviewClick()
                val bundle = Bundle()
                bundle.putString("set", "thankyou_openreview")
                if (arguments != null && requireArguments().containsKey("Restaurant ID")) {
                    bundle.putString(
                        "restaurant_id",
                        requireArguments().getString("Restaurant ID")
                    )
                    startGenericActivityForResult(
                        bundle,
                        GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT,
                        11
                    )
                } else {
                    MessageUtils.showToast(context, getString(R.string.default_error_msg))
                }
            }

            mBinding.countText.setOnClickListener {
                // Same review-list launch as onRatingsLinkClicked, followed by a see-all event
                // that is logged whether or not the launch happened.
                val bundle = Bundle()
                if (arguments != null && requireArguments().containsKey("Restaurant ID")) {
                    bundle.putString(
                        "Restaurant ID",
                        requireArguments().getString("Restaurant ID")
                    )

                    if (arguments != null && requireArguments().containsKey("Restaurant Subtype")) {
                        bundle.putString(
                            "Restaurant Subtype",
                            requireArguments().getString("Restaurant Subtype")
                        )
                    }
                    startGenericActivityForResult(
                        bundle,
                        GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT,
                        1001
                    )
                } else {
                    MessageUtils.showToast(context, getString(R.string.default_error_msg))
                }
                val map: MutableMap<String, String> = LinkedHashMap()
                map["Source"] = getString(R.string.source_restaurant_details)
                TrackingUtils.Builder().setContext(context)
                    .trackBasic(HashMap(map), getString(R.string.event_see_all_review_clicked))
            }

        } else {
            // Failure path: hiding the container and clearing reviewsRequested lets a later
            // loadReviews call try again.
            requireActivity().window.findViewById<FrameLayout>(R.id.reviewContainer).visibility = View.GONE
            reviewsRequested = false
        }
        // Reached on both the success and the failure path.
        isReviewsLoading = false
    }

    /**
     * Opens REVIEW_LIST_FRAGMENT with request code 1001, forwarding "Restaurant ID" and, only when
     * present, "Restaurant Subtype"; without an ID only a toast is shown.
     */
    private fun onRatingsLinkClicked() {
        val bundle = Bundle()
        if (arguments != null && requireArguments().containsKey("Restaurant ID")) {
            bundle.putString(
                "Restaurant ID",
                requireArguments().getString("Restaurant ID")
            )

            if (arguments != null && requireArguments().containsKey("Restaurant Subtype")) {
                bundle.putString(
                    "Restaurant Subtype",
                    requireArguments().getString("Restaurant Subtype")
                )
            }
            startGenericActivityForResult(
                bundle,
                GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT,
                1001
            )
        } else {
            MessageUtils.showToast(context, getString(R.string.default_error_msg))
        }

    }

    /**
     * The cast runs on first access and the result is cached; a host that is not a GenericActivity
     * makes that first access throw ClassCastException.
     */
    private val genericActivityLazy = lazy {
        activity as GenericActivity
    }

    private fun getGenericActivity(): GenericActivity = genericActivityLazy.value

    private fun trackWriteReviewClick() {
        // Logs the write-review event with Source set to the restaurant-details string.
        val map: MutableMap<String, String> = HashMap()
        map["Source"] = getString(R.string.source_restaurant_details)
        TrackingUtils.Builder().setContext(context)
            .trackBasic(HashMap(map), getString(R.string.event_write_a_review_clicked))
    }

    // Updates the rating badge of the host activity; shown only when the localized
    // name starts with a number greater than 4.
    private fun updateOverallRating(eatRating: RestaurantReviewData.OverallRating) {
        val rating = eatRating.value
        // Worked case: a name of "  12 x" trims to "12 x", the regex yields "12", 12 > 4, and a
        // value of 3.5 then gives a green badge "3.5" with count "12". A name without leading
        // digits, a leading number of 4 or less, or a value of 0 hides the container.
        val regex = Regex("^\\d+")
        val content = eatRating.localizedName.trim()
        val matchResult = regex.find(content)?.value
        // A leading digit run too large for an Int makes Integer.parseInt throw
        // NumberFormatException.
        if (matchResult != null && rating > 0.0 && Integer.parseInt(matchResult) > 4) {
            // Values of 3.0 and above get the green color and icon; values above 0 but below 3.0
            // get yellow.
            if (rating >= 3.0) {
                getGenericActivity().restaurantDetailBinding.ratingLayout.rating.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_shade_36
                    )
                )
                getGenericActivity().restaurantDetailBinding.ratingLayout.rating.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.green_rating_icon,
                    0,
                    0,
                    0
                )
            } else {
                getGenericActivity().restaurantDetailBinding.ratingLayout.rating.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.yellow_shade_15
                    )
                )
                getGenericActivity().restaurantDetailBinding.ratingLayout.rating.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.yellow_rating_icon,
                    0,
                    0,
                    0
                )
            }
            // The rating's own toString is the format string and no arguments are given, so the
            // text equals that string, e.g. "3.5".
            getGenericActivity().restaurantDetailBinding.ratingLayout.rating.text = String.format(
                Locale.US,
                rating.toString()
            )

            // The count shown is the leading number taken from the localized name, not a count of
            // the review list.
            getGenericActivity().restaurantDetailBinding.ratingLayout.reviewCount.text = matchResult
            getGenericActivity().restaurantDetailBinding.ratingLayout.ratingContainer.visibility = View.VISIBLE
        } else {
            getGenericActivity().restaurantDetailBinding.ratingLayout.ratingContainer.visibility = View.GONE
        }
    }

    companion object {

        /**
         * With a null bundle no arguments are set, so loadReviews hides the review container and
         * the click handlers only show the error toast.
         */
        fun newInstance(bundle: Bundle?): RestaurantReviewsFragment {
            val fragment = RestaurantReviewsFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
