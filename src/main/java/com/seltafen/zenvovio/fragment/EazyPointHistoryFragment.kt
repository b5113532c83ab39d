/*
 * Shows a paged history of points, with a heading and a total above the list. The fragment
 * observes the view model's LiveData itself, so each response goes through onChanged to
 * handleResponse. That method either fills or extends the adapter, or shows the empty or error
 * state. When the adapter reports a next page URL through onLoadMore, a scroll listener requests
 * that page once the user scrolls to the bottom. The loading flag the adapter pushes through
 * onLoadingChanged stops duplicate requests.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.model.EazyPointHistoryData
import com.seltafen.zenvovio.adapter.EazyPointHistoryAdapter
import com.seltafen.zenvovio.response.EazyPointHistoryResponse
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.viewmodel.EazyPointHistoryViewModel
import com.renlato.R
import com.renlato.databinding.EazyPointHistoryFragmentBinding

class EazyPointHistoryFragment : BaseFragment(), Observer<EazyPointHistoryResponse> {
    private lateinit var binding: EazyPointHistoryFragmentBinding
    lateinit var adapter: EazyPointHistoryAdapter
    private lateinit var viewModel: EazyPointHistoryViewModel
    /**
     * Starts true so the scroll listener requests nothing until the adapter reports that loading
     * has finished.
     */
    private var loading = true

    companion object FACTORY {
        fun newInstance(extras: Bundle?): EazyPointHistoryFragment {
            val fragment = EazyPointHistoryFragment()
            extras?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun initUi() {
        // Card users see the shorter screen name, and all other users see the EazyPoints wording.
        screenName = if (SharedPref.isCardUser()) "Points History" else "EazyPoints History"
        bindErrorView(binding.footerLayout.headerLayout)
        setEmptyParent(binding.headerLayout.container)
        showContent()
        setEmptyVisible(false)
    }

    override fun initViewModel() {
        setLoadingVisible(true);
        binding.historyList.visibility = View.VISIBLE
        binding.historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the list moves with the enclosing scroll container, whose
        // scroll listener below watches for the bottom.
        binding.historyList.isNestedScrollingEnabled = false
        adapter = EazyPointHistoryAdapter(requireContext(), ArrayList())
        binding.historyList.adapter = adapter
        adapter.setListingListener(object: EazyPointHistoryAdapter.OnListingActionListener {
            override fun onLoadMore(nextUrl: String) {
                // Each call replaces the previous scroll listener, so only the latest nextUrl is
                // ever requested.
                binding.scrollContainer
                    .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                        v?.let {
                            // Request the next page once the last child has been scrolled to the bottom
                            val lastChild = it.getChildAt(it.childCount - 1)
                            if (lastChild != null) {
                                // If the last child is 3000 px tall and the container 1800 px,
                                // diff is 1200, so a scrollY of 1200 or more means the bottom is
                                // visible.
                                val diff = lastChild.measuredHeight - it.measuredHeight

                                // Needs a downward scroll and no request in flight, so an upward
                                // scroll or a repeated event at the bottom adds no second request.
                                if (scrollY >= diff && scrollY > oldScrollY && !loading)
                                    viewModel.getEazyPointHistoryListing(nextUrl)
                            }
                        }
                    })
            }

            override fun onLoadingChanged(loading: Boolean) {
                this@EazyPointHistoryFragment.loading = loading
            }
        })
        // A null URL asks for the first page; the fragment is both lifecycle owner and observer of
        // the returned LiveData.
        viewModel.getEazyPointHistoryListing(null).observe(this, this)
    }

    override fun initListeners() {
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View {
        return binding.contentLayout
    }

    override fun retry() {
        // Shows the loader and asks again for the first page, the same request initViewModel
        // makes.
        setLoadingVisible(true)
        viewModel.getEazyPointHistoryListing(null)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onChanged(response: EazyPointHistoryResponse) {
        handleResponse(response)
    }

    fun handleResponse(response: EazyPointHistoryResponse) {
        if (response.isSuccess) {
            setLoadingVisible(false)
            // The next page token is stored before the item check, so the adapter's paging state
            // reflects even an empty response.
            adapter.setNextPageToken(response.nextLink)

            // Missing items or missing meta both give the empty state, even when the call
            // succeeded.
            if (response.items.isNullOrEmpty() || response.meta == null)
                setEmptyVisible(true)
            else {
                binding.totalText.visibility = View.VISIBLE
                binding.totalText.text = response.meta?.heading
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = response.meta?.totalEazypoints.toString()
                setEmptyVisible(false)
                // Pages after the first are added to the end of the list; page 1 or lower replaces
                // the whole list.
                if (response.pageInfo.currentPage > 1)
                    adapter.appendItems(response.items!! as List<EazyPointHistoryData>)
                else
                    adapter.replaceItems(response.items!! as List<EazyPointHistoryData>)

                // The total arrives as a string and is parsed only when non-empty; a non-numeric
                // value throws NumberFormatException.
                if (response.pageInfo.totalCount.isNotEmpty()) adapter.totalCount =
                    Integer.parseInt(response.pageInfo.totalCount)
            }
        } else if (response.pageInfo.currentPage == -1 && adapter.itemCount > 0) {
            adapter.startLoadMore()
            MessageUtils.showToastWithDuration(context, response.message, Toast.LENGTH_LONG)
        } else
            showErrorView(0, response.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EazyPointHistoryFragmentBinding.inflate(inflater)
        // The view model is scoped to this fragment and created here, before initViewModel and
        // retry use the lateinit field.
        viewModel = ViewModelProvider(this).get(EazyPointHistoryViewModel::class.java)
        setLoadingVisible(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        // Light status bar appearance gives dark icons, to suit the gray bar colour set just
        // below.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        binding.root.context?.run {
            AppUtility.setSystemBarColors(window, ContextCompat.getColor(this, R.color.gray_shade_22), false)
        }
    }
}
