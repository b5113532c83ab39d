/*
 * Shows a paged leaderboard of either restaurant or server entries, chosen by the "type" argument,
 * and re-queries it when a shared search keyword changes. The view model belongs to the parent
 * fragment, so a keyword posted to its mSearchObservable reaches this fragment through
 * loadLeaderboard, while onViewRefresh issues the first load or a reload when the keyword differs
 * from searchQuery. Each request's LiveData is observed with this fragment as the Observer, so
 * responses land in onChanged and then handleResponse. handleResponse fills or extends the
 * adapter, shows the empty or error view, and restarts the search-tracking timer.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.LeaderboardAdapter
import com.seltafen.zenvovio.model.PagedListResponse
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration
import com.seltafen.zenvovio.viewmodel.LeaderboardViewModel
import com.renlato.R
import com.renlato.databinding.LeaderboardListingBinding

/**
 * Implements Observer<Any?> so this one instance can be passed to every leaderboard LiveData the
 * view model returns.
 */
class LeaderboardListingFragment : BaseFragment(), Observer<Any?> {

    /**
     * Lazy, so the parent-fragment lookup in createViewModel runs on first use rather than at
     * construction; requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel: LeaderboardViewModel by lazy { createViewModel() }
    private lateinit var binding: LeaderboardListingBinding
    private var adapter: LeaderboardAdapter? = null
    /**
     * Keyword of the last issued search; onViewRefresh compares it case-insensitively with the
     * observable's value to decide whether a reload is needed.
     */
    private var searchQuery: String? = ""
    /**
     * Set in onResume and cleared in onPause; loadLeaderboard ignores keyword changes while it is
     * false.
     */
    private var isResumed: Boolean = false
    private var resultsTimer: CountDownTimer? = null
    /**
     * Total result count of the latest successful searched response, reported when the timer
     * finishes.
     */
    private var resultCount: Int = 0
    /**
     * False until the first response arrives; onViewRefresh uses it to choose between the initial
     * load and a keyword-change reload.
     */
    private var isResponseReceived = false
    override fun initUi() {
        binding!!.headerInclude.titleText.text = "Results are Cooking..."
        binding!!.headerInclude.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            resources.getDrawable(R.drawable.empty_leaderboard, null), null, null
        )
        val args = arguments
        // Precondition: the fragment cannot build its adapter or pick a data source without
        // "type".
        if (args == null || !args.containsKey("type")) {
            throw IllegalArgumentException("Missing 'type' in argument. Please add argument 'type' in your intent.")
        }

        // Any type other than "restaurant" (case-insensitive) gets adapter mode 2, but requests
        // are only issued for "restaurant" and "server", so another value builds an empty list
        // that never loads.
        if ("restaurant".equals(args.getString("type"), true))
            adapter = LeaderboardAdapter(ArrayList(), 1, this@LeaderboardListingFragment)
        else
            adapter = LeaderboardAdapter(ArrayList(), 2, this@LeaderboardListingFragment)
        val itemDecoration: DrawableDividerDecoration
        itemDecoration = DrawableDividerDecoration(
            binding!!.root.context,
            R.drawable.recycler_divider_trans_shape_small,
            true,
            true
        )
        binding!!.restaurantList.addItemDecoration(itemDecoration)
        binding!!.restaurantList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.restaurantList.adapter = adapter
    }

    override fun initListeners() {}
    override fun initViewModel() {
        // LiveData delivers only while this owner is at least started, and loadLeaderboard also
        // requires isResumed, so keyword changes made while paused are not loaded here.
        viewModel!!.mSearchObservable.observe(
            this@LeaderboardListingFragment
        ) { keyword -> loadLeaderboard(keyword) }
        // Tracks the search once no new result has arrived for three seconds
        resultsTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // handleResponse cancels and restarts the timer on each successful searched response,
            // so this fires only for the last one; the 1000 ms tick interval has no effect because
            // onTick is empty.
            override fun onFinish() {
                val map = LinkedHashMap<String, Any?>()
                map["keyword"] = searchQuery
                map["Count Of Results"] = resultCount
                map["Source"] =
                    if ("restaurant".equals(
                            arguments?.getString("type"),
                            true
                        )
                    ) "Leaderboard Restaurant" else "Leaderboard Server"
                TrackingUtils.Builder()
                    .setContext(context)
                    .trackBasic(map, context?.getString(R.string.event_leaderboard_search))
            }
        }

        // Tapping the floating control jumps the list back to its first row.
        binding.contentLayout.setOnClickListener { binding!!.restaurantList.scrollToPosition(0) }

        binding!!.restaurantList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down slides the control in to translationX 0 over 200 ms; scrolling
                // up, or a dy of 0, slides it right by its own width, off-screen.
                if (dy > 0) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.contentLayout.animate().translationX(0f).duration = 200
                } else
                    binding.contentLayout.animate().translationX(binding.contentLayout.width.toFloat())
                        .setDuration(200)

            }
        })

    }

    override fun initToolbar() {
        setEmptyParent(binding.headerInclude.container)
        setEmptyVisible(false)
        // Starts the control off-screen with no animation; before the view is laid out its width
        // is 0, so the offset is also 0.
        binding.contentLayout.animate().translationX(binding.contentLayout.width.toFloat())
                .setDuration(0)
    }

    override fun getContentView(): View = binding.restaurantList

    /**
     * Always reloads the first page with no keyword, whatever search is active.
     */
    override fun retry() {
        setLoadingVisible(true)
        val args = arguments
        if (args != null && args.containsKey("type")) {
            if ("restaurant".equals(
                    args.getString("type"), true
                )
            ) viewModel!!.getLeaderboardRestaurantData(null, null)?.observe(
                this@LeaderboardListingFragment,
                this@LeaderboardListingFragment
            ) else if ("server".equals(
                    args.getString("type"), true
                )
            ) viewModel!!.getLeaderboardServerData(null, null)?.observe(
                this@LeaderboardListingFragment,
                this@LeaderboardListingFragment
            )
        } else showErrorView(0, getString(R.string.default_error_msg))
    }

    override fun onViewRefresh() {
        super.onViewRefresh()
        // First refresh: loads page one, filtered by the current keyword when it is non-empty
        // (also recorded in searchQuery), otherwise unfiltered.
        if (!isResponseReceived) {
            setLoadingVisible(true)
            val args = arguments
            if (args != null && args.containsKey("type")) {
                if (!StringUtils.isEmpty(viewModel!!.mSearchObservable.value)) {
                    searchQuery = viewModel!!.mSearchObservable.value!!
                    if ("restaurant".equals(args.getString("type"), true))
                        viewModel!!.getLeaderboardRestaurantData(null, viewModel!!.mSearchObservable.value)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment)
                    else if ("server".equals(args.getString("type"), true))
                        viewModel!!.getLeaderboardServerData(null, viewModel!!.mSearchObservable.value)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment)
                } else {
                    if ("restaurant".equals(args.getString("type"), true))
                        viewModel!!.getLeaderboardRestaurantData(null, null)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment)
                    else if ("server".equals(args.getString("type"), true))
                        viewModel!!.getLeaderboardServerData(null, null)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment)
                }
            } else
                showErrorView(0, getString(R.string.default_error_msg))
        } else {
            // After a response has arrived, reload only for a non-null keyword that differs from
            // searchQuery ignoring case; e.g. searchQuery "Pizza" and new value "pizza" triggers
            // nothing.
            val args = arguments
            if (args != null && args.containsKey("type") && viewModel!!.mSearchObservable.value != null &&
                    !searchQuery.equals(viewModel!!.mSearchObservable.value, true)) {
                setLoadingVisible(true)
                searchQuery = viewModel!!.mSearchObservable.value!!
                if ("restaurant".equals(args.getString("type"), true))
                    viewModel!!.getLeaderboardRestaurantData(null, viewModel!!.mSearchObservable.value)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment)
                else if ("server".equals(args.getString("type"), true))
                    viewModel!!.getLeaderboardServerData(null, viewModel!!.mSearchObservable.value)?.observe(this@LeaderboardListingFragment, this@LeaderboardListingFragment) }
        }
    }

    /**
     * Every LiveData observed here emits into this callback; the value is cast to
     * PagedListResponse and handled there.
     */
    override fun onChanged(pagedListResponse: Any?) {
        handleResponse(pagedListResponse as PagedListResponse)
    }

    fun handleResponse(leaderBoardResponse: PagedListResponse) {
        isResponseReceived = true
        setLoadingVisible(false)
        if (leaderBoardResponse.isSuccess) {
            adapter?.setNextUrl(leaderBoardResponse.nextPageUrl)
            // Cancel then start restarts the 3-second countdown, so tracking waits for responses
            // to stop arriving; with an empty searchQuery the timer stays cancelled.
            resultsTimer?.cancel()
            if(!StringUtils.isEmpty(searchQuery)) {
                resultsTimer?.start()
                // Uses pageInfo.totalCount, the server-side total, not this page's size; a null
                // item list counts as 0.
                resultCount = if (leaderBoardResponse.items != null) leaderBoardResponse.pageInfo.totalCount.toInt() else 0
            }

            // The footer listener is replaced on every successful response; it re-reads "type" and
            // requests the page at nextUrl without a keyword.
            adapter?.setListener(object: LeaderboardAdapter.OnFooterClickListener {
                override fun onFooterClick(nextUrl: String) {
                    val args = arguments
                    if (args != null && args.containsKey("type")) {
                        if (
                            "restaurant".equals(
                                args.getString("type"), true
                            )
                        ) viewModel!!.getLeaderboardRestaurantData(nextUrl, null) else if (
                            "server".equals(
                                args.getString("type"), true
                            )
                        ) viewModel!!.getLeaderboardServerData(nextUrl, null)
                    } else showErrorView(0, getString(R.string.default_error_msg))
                }
            })

            val items = leaderBoardResponse.items
            // A null or empty item list shows the empty view and leaves the adapter's existing
            // rows untouched.
            if (items?.isNotEmpty() == true) {
                setEmptyVisible(false)
                // currentPage 1 replaces the rows, e.g. a new search; page 2 or later appends to
                // what is shown.
                if (leaderBoardResponse.pageInfo.currentPage > 1) adapter?.appendItems(items) else adapter?.replaceItems(items)
            } else {
                setEmptyVisible(true)
            }
        } else {
            // A failure reporting currentPage -1 while rows are already shown keeps the list,
            // calls showLoading on the adapter and shows a long toast; any other failure,
            // including one with an empty adapter, shows the full error view.
            if (leaderBoardResponse.pageInfo.currentPage == -1 && adapter != null && adapter!!.itemCount > 0)
            {
                adapter!!.showLoading()
                MessageUtils.showToastWithDuration(context, leaderBoardResponse.message, Toast.LENGTH_LONG)
            }
            else
                showErrorView(0, leaderBoardResponse.message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardListingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    private fun createViewModel(): LeaderboardViewModel {
        // Scoped to the parent fragment, so sibling fragments under the same parent share one
        // LeaderboardViewModel and its search observable.
        return ViewModelProvider(requireParentFragment()).get(LeaderboardViewModel::class.java)
    }

    /**
     * A keyword arriving while paused is dropped here; onViewRefresh's comparison with searchQuery
     * is what can pick it up later.
     */
    private fun loadLeaderboard(keyword: String?) {
        if (isResumed) {
            val args = arguments
            if (args != null && args.containsKey("type")) {
                setLoadingVisible(true)
                searchQuery = keyword
                if ("restaurant"
                        .equals(args.getString("type"), true)
                ) viewModel!!.getLeaderboardRestaurantData(null, keyword)?.observe(this, this) else if ("server"
                        .equals(args.getString("type"), true)
                ) (viewModel!!.getLeaderboardServerData(null, keyword)?.observe(this, this))
            }
        }
    }

    companion object {
        /**
         * Arguments are set only when extras is non-null; a fragment built without a "type" entry
         * throws in initUi.
         */
        fun newInstance(extras: Bundle?): LeaderboardListingFragment {
            val leaderFragment = LeaderboardListingFragment()
            extras?.let { leaderFragment.arguments = it }
            return leaderFragment
        }
    }
}
