/*
 * Shows a paged list of redeemable point offers, split into unlocked and locked items, with a
 * horizontal category filter row and an optional terms sheet. onCreateView creates the view model
 * and binding. initViewModel then builds the vertical list and its adapter, requests the first
 * unfiltered page and observes the returned LiveData with the fragment itself, so each emitted
 * value reaches renderResponse through onChanged. renderResponse fills the category row and terms
 * button from meta, then replaces or appends adapter items depending on pageInfo.currentPage.
 * Later loads come from paging, category selection, reload and retry, all through
 * getEazyPointListing on the same view model.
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
import com.seltafen.zenvovio.adapter.CategoryAdapter
import com.seltafen.zenvovio.adapter.PointRedemptionAdapter
import com.seltafen.zenvovio.response.EazyPointRedemptionResponse
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.EazyPointViewModel
import com.renlato.R
import com.renlato.databinding.EazyPointsOffersFragmentBinding

class EazyPointsOffersFragment : BaseFragment(), Observer<Any> {

    companion object {
        /**
         * Arguments are only assigned when a bundle is given, so a null bundle leaves the new
         * fragment's arguments unset.
         */
        fun newInstance(bundle: Bundle?): EazyPointsOffersFragment {
            val fragment = EazyPointsOffersFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: EazyPointsOffersFragmentBinding
    lateinit var adapter: PointRedemptionAdapter
    private lateinit var viewModel: EazyPointViewModel

    /**
     * Passes the whole meta object, not just its tnc list, to the bottom sheet as a serializable
     * argument under "eazy_point_tnc", along with type 18, and shows it on the activity's fragment
     * manager.
     */
    private fun showTncSheet(response: EazyPointRedemptionResponse, fragment: EazyPointsOffersFragment, view: View) {

        val bundle = Bundle()
        bundle.putInt("type", 18)
        bundle.putSerializable("eazy_point_tnc", response.meta)
        CommonDialogBottomSheet.newInstance(bundle)
            .show(fragment.requireActivity().supportFragmentManager, null)
    }

    override fun initUi() {
        showContent()
        setEmptyVisible(false)
    }

    override fun initListeners() {}
    /**
     * Asks again for the first page with both arguments null, keeping the progress bar up until
     * renderResponse hides it.
     */
    override fun retry() {
        setLoadingVisible(true)
        viewModel.getEazyPointListing(null, null)
    }

    override fun onViewRefresh() {
        super.onViewRefresh()
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Values from the observed listing LiveData are cast straight to EazyPointRedemptionResponse
     * before rendering.
     */
    override fun onChanged(value: Any) {

        renderResponse(value as EazyPointRedemptionResponse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so the listing LiveData
        // is tied to the fragment rather than to its view.
        viewModel = ViewModelProvider(this).get(EazyPointViewModel::class.java)
        binding = EazyPointsOffersFragmentBinding.inflate(inflater)
        setLoadingVisible(true)
        return binding.root
    }

    fun renderResponse(response: EazyPointRedemptionResponse) {
        setLoadingVisible(false)

        if (response.isSuccess) {
            if (response.meta?.categories != null) {

                response.meta?.categories?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        binding.offersRecycler.visibility = View.VISIBLE
                        binding.offersRecycler.isNestedScrollingEnabled = false
                        binding.offersRecycler.layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // A new CategoryFilterListener is bound to this response, so a selection
                        // reads the isSelected flags of this response's categories.
                        binding.offersRecycler.adapter =
                            CategoryAdapter(
                                requireContext(), response.meta,
                                CategoryFilterListener(response, this)
                            )
                    }
                }
            }

            if (response.meta != null && response.meta?.tnc?.isNotEmpty() == true) {
                response.meta?.tnc?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        // This block only ever shows the button, so once a response with terms
                        // arrives it stays visible for later responses.
                        binding.toolbarInclude.tncButton.visibility = View.VISIBLE
                        binding.toolbarInclude.tncButton.setOnClickListener { view -> showTncSheet(response, this, view) }
                    }
                }
            }
            if (response.meta != null) {
                // Both totals must equal 0 to show titleText and hide the list; with unlockedTotal
                // 0 and lockedTotal 3, or either total null, the list stays visible.
                if ((response.meta?.unlockedTotal == 0) && (response.meta?.lockedTotal == 0)) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.categoriesRecycler.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.GONE
                    binding.categoriesRecycler.visibility = View.VISIBLE
                }

                // The next link and the paging listener are reset on each successful response; the
                // next page is requested with a null second argument.
                adapter.setNextPageToken(response.nextLink);

                adapter.setItemListener(object : PointRedemptionAdapter.OnStringActionListener {
                    override fun onAction(nextUrl: String?) {
                        viewModel.getEazyPointListing(nextUrl, null)
                    }
                })

                setEmptyVisible(false)
                adapter.showLockTabs()

                if (response.unlocked.isNullOrEmpty().not()) {
                    // Pages above 1 append and page 1 or lower replaces; for example, page 2 with
                    // unlockedTotal 0 appends its items with total 0, while page 1 passes
                    // unlockedTotal or 0 when null.
                    if (response.pageInfo.currentPage > 1) {
                        if (response.meta?.unlockedTotal != null && response.meta?.unlockedTotal!! > 0) {
                            adapter.appendUnlockedItems(response.unlocked!!, response.meta!!.unlockedTotal)
                        } else {
                            adapter.appendUnlockedItems(response.unlocked!!, 0)
                        }
                    } else {
                        adapter.setUnlockedItems(response.unlocked!!, response.meta?.unlockedTotal ?: 0)
                    }
                } else {
                    if (response.pageInfo.currentPage > 1) {
                        // The adapter is still called for an empty unlocked page, so later pages
                        // append nothing and page 1 replaces the unlocked items with an empty
                        // list.
                        adapter.appendUnlockedItems(emptyList(), response.meta!!.unlockedTotal ?: 0)
                    } else adapter.setUnlockedItems(emptyList(), 0)
                }
                if (!response.locked.isNullOrEmpty()) {

                    // Locked items carry a total only on the first page; appended pages pass just
                    // the items.
                    if (response.pageInfo.currentPage > 1)
                        adapter.appendLockedItems(response.locked!!)
                    else adapter.setLockedItems(response.locked!!, response.meta!!.lockedTotal)
                } else {
                    if (response.pageInfo.currentPage > 1)
                        adapter.appendLockedItems(emptyList())
                    else adapter.setLockedItems(emptyList(), 0)
                }
            }
        } else {
            // A failure with currentPage -1 while the adapter already holds items keeps the list,
            // calls markLoading and shows a long toast; any other failure, such as a first load
            // into an empty adapter, shows the error view.
            if ( response.pageInfo.currentPage==-1 && adapter.itemCount > 0) {
                adapter.markLoading()
                MessageUtils.showToastWithDuration(context,response.message,Toast.LENGTH_LONG)
            } else showErrorView(0, response.message)
        }
    }

    override fun initViewModel() {

        setLoadingVisible(true)

        binding.categoriesRecycler.visibility = View.VISIBLE
        binding.categoriesRecycler.isNestedScrollingEnabled = false
        binding.categoriesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The adapter is created here rather than in onCreateView, so renderResponse needs
        // initViewModel to have run first.
        adapter = PointRedemptionAdapter(null, requireContext(), this)
        binding.categoriesRecycler.adapter = adapter

        val eazyPointListing = viewModel.getEazyPointListing(null, null)
        // The safe call skips observing when the view model returns no LiveData.
        eazyPointListing?.observe(this, this)
        // Reload replaces the whole pager in R.id.fragment_container through the parent, so this
        // fragment must be hosted inside EazyPointsPagerFragment.
        adapter.setReloadListener(object : PointRedemptionAdapter.OnReloadListener {
            override fun onReload() {

                (parentFragment as EazyPointsPagerFragment).attachFragmentUnchecked(
                    EazyPointsPagerFragment.newInstance(null), R.id.fragment_container,
                    true,
                    true
                )
            }
        })
    }

    override fun initToolbar() {
        bindErrorView(binding.eazyPointsHeader.headerLayout)
    }

    override fun getContentView(): View {
        return binding.scrollView
    }


    class CategoryFilterListener(val response: EazyPointRedemptionResponse, val fragment: EazyPointsOffersFragment) : CategoryAdapter.OnCategorySelectedListener {
        /**
         * The value argument is ignored; the filter is rebuilt from every category whose
         * isSelected is true, for example ids 3 and 7 give ["3", "7"]. No selection sends an empty
         * list, not null.
         */
        override fun onCategorySelected(value: Int?) {
            val selected: ArrayList<String> = ArrayList()
            for (category in response.meta?.categories!!) {
                if (category.isSelected!!) {
                    selected.add(category.c_id.toString())
                }
            }
            fragment.viewModel.getEazyPointListing(null, selected)
            fragment.setLoadingVisible(true)

        }

    }
}
