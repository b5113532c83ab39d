/*
 * Shows a restaurant's reviews as a paged list and sends one page-view tracking event.
 * onCreateView inflates the binding and gets the view model, and initViewModel picks the adapter
 * mode from the "Restaurant ID" argument. initViewModel then observes the result of getReviewsList
 * with this fragment as the observer. Each emitted response goes through onChanged to
 * onReviewsLoaded, which fills or extends the adapter or shows an error. The adapter's load-more
 * and filter callbacks call getReviewsList again, so their results come back through that same
 * observer.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.ReviewListingAdapter
import com.seltafen.zenvovio.model.ReviewListingModel
import com.seltafen.zenvovio.model.ReviewListingResponse
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.seltafen.zenvovio.viewmodel.ReviewListingViewModel
import com.renlato.R
import com.renlato.databinding.ReviewListFragBinding

class ReviewListingFragment : BaseFragment(), Observer<Any> {
    //Data Binder
    private lateinit var binding: ReviewListFragBinding

    /**
     * Stays null until initViewModel creates it, which is why every use goes through a null-safe
     * call.
     */
    private var adapter: ReviewListingAdapter? = null

    private lateinit var viewModel: ReviewListingViewModel

    /**
     * Cleared after the first tracked event, or at the start when no restaurant ID is given, so
     * the page-view event is sent at most once per fragment instance.
     */
    private var shouldTrackPage = true

    private fun trackReviewPageView(reviewData: ReviewListingModel.ReviewData?) {

        //Avoid invalid data
        if (reviewData == null) {
            return
        }

        val properties = hashMapOf<String, Any?>()

        // The subtype is read only from the arguments bundle, never from the response.
        if (arguments != null && requireArguments().containsKey("Restaurant Subtype")) {
            properties["Restaurant Subtype"] = requireArguments().getString("Restaurant Subtype")
        }

        if (!StringUtils.isEmpty(reviewData.restaurant_name)) {
            properties["Restaurant Name"] = reviewData.restaurant_name
        }

        properties["Restaurant Rating"] = reviewData.rating

        if (reviewData.total_reviews != null) {

            // Strips the plural or singular suffix before parsing, e.g. "12 reviews" gives 12 and
            // "1 review" gives 1. Any text other than digits left after stripping leaves the
            // property out.
            val toInt = if (reviewData.total_reviews.endsWith(" reviews")) reviewData.total_reviews.replace(" reviews", "").toIntOrNull() else reviewData.total_reviews.replace(
                " review",
                ""
            ).toIntOrNull()
            if (toInt != null)
                properties["Total Reviews"] = toInt
        }

        if (!StringUtils.isEmpty(SharedPref.getCityCode()))
            properties["City ID"] = SharedPref.getCityCode()

        if (reviewData.leaderboard_rank != null)
            properties["Restaurant Rank"] = reviewData.leaderboard_rank!!.toInt()

        // Cleared before sending, so later responses from load-more or filter changes do not track
        // the page again.
        shouldTrackPage = false

        TrackingUtils.Builder().setContext(context).trackBasic(properties, getString(R.string.event_review_page_clicked))
    }

    override fun initUi() {
        setEmptyParent(binding.reviewHeader.container)
        setEmptyVisible(false)
        binding.reviewHeader.container.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun initListeners() {
        // no implementation
    }

    override fun retry() {
        setLoadingVisible(true)
        // Reloads from the first page with no filters; the result arrives through the observer
        // registered in initViewModel.
        viewModel.getReviewsList(null, null)
    }

    //Show the UI for the response
    fun onReviewsLoaded(result: ReviewListingResponse) {
        setLoadingVisible(false)

        if (result.isSuccess) {
            // Stores the next page link so the adapter can pass it back through onLoadMore.
            adapter?.setNextLink(result.next_link)
            // The listener is set again on every successful response, and both callbacks route
            // their results back into this method.
            adapter?.setListener(object : ReviewListingAdapter.ListingListener {
                override fun onLoadMore(nextUrl: String) {
                    viewModel.getReviewsList(nextUrl, null)
                }

                override fun onFiltersChanged(filterData: ArrayList<String>) {
                    viewModel.getReviewsList(null, filterData)
                }
            })


            if (shouldTrackPage)
                trackReviewPageView(result.review_data)

            adapter?.setReviewSummary(result.review_data)

            val reviewList = result.reviews
            // With no reviews but a summary, the adapter gets an empty list so the summary still
            // shows; with neither, the whole-screen empty state is shown instead.
            if (reviewList == null || reviewList.isEmpty()) {
                if (result.review_data != null)
                    adapter?.setReviews(arrayListOf())
                else
                    setEmptyVisible(true)
                return
            }

            setEmptyVisible(false)

            // Pages above 1 are appended, while page 1 replaces the list, so a filter change that
            // returns page 1 resets what is shown.
            if (result.pageInfo.currentPage > 1)
                adapter?.appendReviews(reviewList)
            else adapter?.setReviews(reviewList)
        } else {
            // When currentPage is -1 and items are already listed, the existing list is kept and
            // only a toast appears; every other failure goes to the full-screen API error.
            if (result.pageInfo.currentPage == -1 && adapter != null && adapter!!.itemCount > 0) {
                adapter?.showLoading()
                MessageUtils.showToastWithDuration(context, result.message, Toast.LENGTH_LONG)
                return
            }
            showApiError(result.errorType, result.errorResponse)
        }
    }

    override fun onChanged(t: Any) {
        // The cast throws ClassCastException if anything other than a ReviewListingResponse is
        // emitted.
        onReviewsLoaded(t as ReviewListingResponse)
    }

    override fun initViewModel() {
        setLoadingVisible(true)
        // With a restaurant ID, the ID is handed to the view model and the adapter flag is false;
        // without one, the flag is true and tracking is switched off.
        if (arguments != null && requireArguments().containsKey("Restaurant ID")) {
            viewModel.resId = requireArguments().getString("Restaurant ID")
            adapter = ReviewListingAdapter(null, false)
        } else {
            shouldTrackPage = false
            adapter = ReviewListingAdapter(null, true)
        }

        screenName = getString(R.string.reviews_ratings_title)
        binding.list.adapter = adapter

        // The fragment is both the lifecycle owner and the observer, so updates stop when its
        // lifecycle ends.
        viewModel.getReviewsList(null, null).observe(this, this)
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View {
        return binding.container
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ReviewListFragBinding.inflate(layoutInflater, container, false)
        // Scoped to this fragment, so the view model is not shared with the activity or other
        // fragments.
        viewModel = ViewModelProvider(this).get(ReviewListingViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = DrawableDividerDecoration(
            binding.root.context,
            R.drawable.review_list_trans_shape, true, true, true, 0
        )
        // Lays the reviews out in a vertical list, with the drawable divider set up just above.
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.addItemDecoration(divider)
    }

    companion object FACTORY {
        /**
         * A null bundle leaves arguments unset, so initViewModel takes the branch without a
         * restaurant ID.
         */
        fun newInstance(bundle: Bundle?): ReviewListingFragment {
            val f = ReviewListingFragment()
            bundle?.let {
                f.arguments = it
            }
            return f
        }
    }
}
