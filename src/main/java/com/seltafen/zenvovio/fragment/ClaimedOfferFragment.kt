/*
 * Shows claimed offers in a paged list that is fed by ClaimedViewModel LiveData, which the
 * fragment observes itself. onCreateView inflates the binding and gets the view model, and
 * initViewModel attaches ClaimedOfferAdapter3 to a vertical list. onViewRefresh then requests the
 * listing and subscribes. Each response reaches handleListingResponse through onChanged, which
 * fills the adapter's active and inactive sections and links the adapter's click callback to a
 * next-page request. The page number in each response decides whether its rows replace or extend
 * what the adapter already holds.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.ClaimedOfferAdapter3
import com.seltafen.zenvovio.model.ClamiedData
import com.seltafen.zenvovio.response.ClaimedListResponse
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.viewmodel.ClaimedViewModel
import com.renlato.databinding.FragmentClaimedOfferBinding

class ClaimedOfferFragment : BaseFragment(), Observer<ClaimedListResponse> {
    private lateinit var binding: FragmentClaimedOfferBinding
    /**
     * Assigned in initViewModel and read by handleListingResponse, so it must exist before the
     * first response arrives or the lateinit access throws.
     */
    lateinit var adapter: ClaimedOfferAdapter3
    private var viewModel: ClaimedViewModel? = null

    override fun initUi() {
        bindErrorView(binding.footerBinding.headerLayout)
        showContent()
        setEmptyVisible(false)
    }

    override fun initListeners() {

    }

    override fun retry() {
        setLoadingVisible(true)
        // Shows the spinner and asks the view model again with the same null argument that
        // onViewRefresh passes, not a next-page URL.
        viewModel?.getClaimedListing(null)

    }

    override fun onViewRefresh() {
        super.onViewRefresh()
        // The fragment is both lifecycle owner and observer, so LiveData delivers responses to
        // onChanged only while the fragment is at least started.
        viewModel?.getClaimedListing(null)?.observe(this, this)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
    }


    fun handleListingResponse(response: ClaimedListResponse) {
        setLoadingVisible(false)
        if (response.isSuccess()) {
            // Every successful page resets the tabs and stores that page's nextLink, so the
            // adapter holds the link from the latest page.
            adapter.setDefaultTabs()

            adapter.setNextPageUrl(response.nextLink)

            // Registered again on each success; the URL the adapter hands back goes straight to
            // the view model.
            adapter.setOnItemClickListener(object :ClaimedOfferAdapter3.OnItemClickListener{
                override fun onItemClick(nextUrl: String) {
                    viewModel?.getClaimedListing(nextUrl)
                }
            })

            // Pages after the first append and page one replaces. For example, currentPage 1 with
            // 10 active rows sets those 10, then currentPage 2 adds its rows after them. A null or
            // empty list still makes the same call with an empty list.
            if (response.active != null && response.active!!.isNotEmpty()) {
                setEmptyVisible(false)
                if (response.pageInfo.currentPage > 1)
                    adapter.appendActiveData(response.active as ArrayList<ClamiedData.Active>)
                else
                    adapter.setActiveData(response.active as ArrayList<ClamiedData.Active>)
            } else  {
                if (response.pageInfo.currentPage > 1)
                    adapter.appendActiveData(listOf())
                else
                    adapter.setActiveData(listOf())
            }

            // Inactive rows follow the same append-or-replace rule, but this branch leaves the
            // empty view alone.
            if (response.inactive != null && response.inactive!!.isNotEmpty()) {
                if (response.pageInfo.currentPage > 1)
                    adapter.appendInactiveData(response.inactive as ArrayList<ClamiedData.InActive>)
                else
                    adapter.setInactiveData(response.inactive as ArrayList<ClamiedData.InActive>)
            } else  {
                if (response.pageInfo.currentPage > 1)
                    adapter.appendInactiveData(listOf())
                else
                    adapter.setInactiveData(listOf())
            }

        } else {
            // A failure whose page info reports -1 while rows are already shown keeps the list,
            // restores the load-more row and shows the message as a long toast; any other failure
            // switches to the error view.
            if (response.pageInfo.currentPage == -1 && adapter.itemCount > 0) {
                adapter.showLoadMore()
                MessageUtils.showToastWithDuration(context, response.message, Toast.LENGTH_LONG)
            } else {
                showErrorView(0, response.message)
            }

        }
    }

    override fun onChanged(response: ClaimedListResponse) {
        handleListingResponse(response)
    }


    companion object Factory {

        /**
         * Arguments are attached only when a bundle is given; a null bundle leaves them unset.
         */
        fun newInstance(bundle: Bundle?): ClaimedOfferFragment {
            val fragment = ClaimedOfferFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment;
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClaimedOfferBinding.inflateLayout(inflater)
        setLoadingVisible(true)

        // Scoped to this fragment through ViewModelProviders, so the same instance is returned for
        // as long as the fragment's ViewModel store lives.
        viewModel = ViewModelProviders.of(this).get(ClaimedViewModel::class.java)


        return binding.root
    }

    override fun initViewModel() {
        setLoadingVisible(true)
        binding.offersList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ClaimedOfferAdapter3(null, requireContext(), this)
       binding.offersList.adapter = adapter

    }

    override fun initToolbar() {
        setEmptyVisible(false)
    }

    override fun getContentView(): View = binding.offersList
}
