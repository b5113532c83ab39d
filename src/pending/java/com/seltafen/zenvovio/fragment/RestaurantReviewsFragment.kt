package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ReviewPhotosAdapter
import com.seltafen.zenvovio.adapter.ReviewsAdapter
import com.seltafen.zenvovio.response.RestaurantReviewResponse
import com.seltafen.zenvovio.restaurantdetail.fragment.NewRestaurantDetailFragment
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.seltafen.zenvovio.viewmodel.RestaurantReviewsViewModel
import com.renlato.R
import com.renlato.databinding.FragmentRestaurantReviewsBinding

/**
 * Receives the view model's LiveData result as Any? and binds it. loadRestaurantReview registers
 * this fragment as the observer.
 */
class RestaurantReviewsFragment : BaseFragment(), Observer<Any?> {

    companion object {
        /**
         * Null extras leave arguments unset, so every lookup below checks arguments before reading
         * a key.
         */
        fun newInstance(extras: Bundle?): RestaurantReviewsFragment {
            val fragment = RestaurantReviewsFragment()

            if (extras != null) {
                fragment.arguments = extras
            }

            return fragment
        }
    }

    private lateinit var binding: FragmentRestaurantReviewsBinding

    private lateinit var reviewViewModel: RestaurantReviewsViewModel
    /**
     * loading blocks overlapping fetches, and requested blocks any repeat fetch once one has
     * started. bindReviews clears loading, but clears requested only on failure, so a later call
     * can retry.
     */
    private var loading: Boolean = false
    private var requested = false


    override fun getRootLayout(): View {
        return binding.parent
    }

    override fun onDataRefresh() {
    }

    override fun onEmptyState() {
    }

    override fun onRetryClicked() {

    }

    /**
     * Runs for every LiveData emission. A null emission is handled the same way as an unsuccessful
     * response.
     */
    fun bindReviews(response: RestaurantReviewResponse?) {
        // Hidden first so the spinner goes away on both success and failure.
        binding.loader.visibility = View.GONE

        if (response != null && response.isSuccessful()) {
            if (response.getOverallRating() != null) {
                binding.ratingLayout.visibility = View.VISIBLE
                val rootArtZone =
                    response.getOverallRating()
                // The same value drives the numeric label and the star bar. The !! is covered by
                // the null check above.
                binding.ratingValue.text = rootArtZone!!.getValue().toString()
                binding.ratingBar.rating = rootArtZone.getValue().toFloat()
                val spannableStringRating = SpannableString(rootArtZone?.localizedName)
                spannableStringRating.setSpan(UnderlineSpan(), 0, spannableStringRating.length, 0)
                binding.ratingLabel.text =
                    spannableStringRating
            }
            // a missing or empty list hides its section
            response.getPhotos().let {
                if (it != null && it.size > 0) {
                    binding.photosList.layoutManager =
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    binding.photosList.visibility = View.VISIBLE
                    val spaceH = Dimension.dpToPx(15f, binding.root.context)
                    val spaceV = 0
                    val inset = Dimension.dpToPx(20f, binding.root.context)
                    binding.photosList.addItemDecoration(
                        SpacingItemDecoration(
                            spaceH,
                            spaceV,
                            true,
                            true,
                            inset,
                            inset
                        )
                    )
                    binding.photosList.adapter = ReviewPhotosAdapter(it)
                } else {
                    binding.photosList.visibility = View.GONE
                }
            }

            response.getReviews().let {
                // Unlike photos, an empty review list shows the noReviews placeholder instead of
                // leaving the section blank.
                if (it != null && it.size > 0) {
                    binding.reviewsLabel.visibility = View.VISIBLE
                    binding.noReviews.visibility = View.GONE
                    binding.reviewsDivider.visibility=View.VISIBLE
                    binding.reviewsList.layoutManager =
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    binding.reviewsList.visibility = View.VISIBLE
                    val spaceH = Dimension.dpToPx(15f, binding.root.context)
                    val spaceV = 0
                    val inset = Dimension.dpToPx(20f, binding.root.context)
                    binding.reviewsList.addItemDecoration(
                        SpacingItemDecoration(
                            spaceH,
                            spaceV,
                            true,
                            true,
                            inset,
                            inset
                        )
                    )
                    binding.reviewsList.adapter = ReviewsAdapter(it, response.getOverallRating())
                } else {
                    binding.reviewsLabel.visibility = View.GONE
                    binding.reviewsList.visibility = View.GONE
                    binding.reviewsDivider.visibility=View.GONE
                    binding.noReviews.visibility = View.VISIBLE
                }
            }

            response.getUserReview()?.let {
                // A null or empty heading leaves both buttons with their layout text.
                if (!TextUtils.isNullOrEmpty(it.getHeading())) {
                    binding.writeReviewHeader.text = it.getHeading()
                    binding.writeReview.text = it.getHeading()
                }
            }

            binding.ratingLabel.setOnClickListener { v ->
                openReviewList(this, v)
            }

            binding.writeReview.setOnClickListener { v ->
                openWriteReview(this, v)
            }

            binding.writeReviewHeader.setOnClickListener { v ->
                openWriteReviewFromHeader(this, v)
            }

            binding.seeAllReviews.setOnClickListener { v ->
                openAllReviews(this, v)
            }

        } else {
            // On failure the whole reviews container in the host activity is hidden, not just this
            // fragment's views.
            requireActivity().window.findViewById<FrameLayout>(R.id.reviewContainer).visibility = View.GONE
            requested = false
        }

        loading = false

    }

    private fun openReviewList(fragment: RestaurantReviewsFragment, v: View?) {

        val data = Bundle()
        // Navigation reads "Restaurant ID", while the fetch in loadRestaurantReview reads "id".
        // Both keys must be in the arguments for loading and navigation to work.
        if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant ID")) {
            data.putString("Restaurant ID", fragment.requireArguments().getString("Restaurant ID"))
            // Subtype is optional and is forwarded only together with an ID.
            if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant Subtype")) {
                data.putString("Restaurant Subtype", fragment.requireArguments().getString("Restaurant Subtype"))

            }
            // onActivityResult checks request code 1001 to scroll the parent back to the top.
            fragment.openFragmentForResult(data, GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT, 1001)
        } else {
            ToastMaker.showToast(fragment.context, fragment.getString(R.string.default_error_msg))
        }
    }

    private fun openWriteReview(fragment: RestaurantReviewsFragment, v: View?) {

        fragment.trackWriteReviewClick()


        val data = Bundle()
        data.putString("set", "thankyou_openreview")
        if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant ID")) {
            // The review pager receives the ID under "restaurant_id", not "Restaurant ID".
            data.putString("restaurant_id", fragment.requireArguments().getString("Restaurant ID"))
            fragment.openFragment(data, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT)
        } else {
            ToastMaker.showToast(fragment.context, fragment.getString(R.string.default_error_msg))
        }
    }

    private fun openWriteReviewFromHeader(fragment: RestaurantReviewsFragment, v: View?) {

        fragment.trackWriteReviewClick()

        val data = Bundle()
        data.putString("set", "thankyou_openreview")
        if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant ID")) {
            data.putString("restaurant_id", fragment.requireArguments().getString("Restaurant ID"))
            fragment.openFragment(data, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT)
        } else {
            ToastMaker.showToast(fragment.context, fragment.getString(R.string.default_error_msg))
        }

    }


    private fun openAllReviews(fragment: RestaurantReviewsFragment, v: View?) {

        val data = Bundle()
        if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant ID")) {

            data.putString("Restaurant ID", fragment.requireArguments().getString("Restaurant ID"))
            if (fragment.arguments != null && fragment.requireArguments().containsKey("Restaurant Subtype")) {
                data.putString("Restaurant Subtype", fragment.requireArguments().getString("Restaurant Subtype"))
            }
            fragment.openFragmentForResult(data, GenericActivity.AttachFragment.REVIEW_LIST_FRAGMENT, 1001)
        } else {
            ToastMaker.showToast(fragment.context, fragment.getString(R.string.default_error_msg))
        }

        // This event is tracked even when the ID is missing and only the error toast is shown.
        val props = mutableMapOf<String, String>()
        props["Source"] = fragment.getString(R.string.source_restaurant_details)
        TrackingUtils.Builder().setContext(fragment.context)
                .trackEvent(props, fragment.getString(R.string.event_see_all_review_clicked))

    }

    private fun trackWriteReviewClick() {
        val props = mutableMapOf<String, String>()
        props["Source"] = getString(R.string.source_restaurant_details)
        TrackingUtils.Builder().setContext(context)
                .trackEvent(props, getString(R.string.event_write_a_review_clicked))
    }

    override fun showLoadingState() {
        binding.title.text = getString(R.string.reviews_ratings_title)
        binding.loader.visibility = View.VISIBLE
        loading = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 1001 scrolls the parent's NestedScrollView to the top. The
        // scroll is posted with a 200 ms delay instead of running at once.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (parentFragment is NewRestaurantDetailFragment) {
                val nestedScrollView = (parentFragment as NewRestaurantDetailFragment).getBinding().nestedScroll
                nestedScrollView.postDelayed(
                    { scrollToTop(nestedScrollView) }, 200)
            }

        }
    }

    private fun scrollToTop(nestedScrollView: NestedScrollView) {
        nestedScrollView.smoothScrollTo(0, 0)
    }

    override fun onChanged(t: Any?) {

        // A non-null emission of any other type throws ClassCastException here.
        bindReviews(t as RestaurantReviewResponse?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregister in onDestroyView, so the bus registration lasts as long as the
        // view.
        BusProvider.bus.register(this)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_reviews, null, true)

        val viewModelFactory =
                EzViewModelProvider(arguments)
        reviewViewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(RestaurantReviewsViewModel::class.java)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
    }


    override fun onErrorDismissed() {

    }

    fun loadRestaurantReview() {
        if (!loading && !requested) {
            loading = true
            requested = true
            // Without an "id" the container is hidden and both flags stay set, so later calls do
            // nothing.
            if (arguments != null && requireArguments().containsKey("id")) {

                reviewViewModel.getRestaurantReview(requireArguments().getString("id"))
                        ?.observe(viewLifecycleOwner, this)
            } else {
                requireActivity().window.findViewById<FrameLayout>(R.id.reviewContainer).visibility = View.GONE
            }

        }
    }

}
