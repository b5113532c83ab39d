/*
 * Shows the user's spin-wheel rewards as a two-column grid with summary counts above it, fed by
 * MyRewardViewModel through LiveData. The fragment observes responses itself, and renderResponse
 * fills the PrizeClaimAdapter page by page. The adapter's callbacks either request the next page
 * by URL or open a PrizeClaimFragment dialog. binding is inflated in onCreateView and must exist
 * before any other method touches it.
 */
package com.seltafen.zenvovio.spin_wheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.response.MyRewardsResponse
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.MyRewardViewModel
import com.renlato.R
import com.renlato.databinding.MyRewardsBinding

class MyRewardFragment : BaseFragment(), Observer<MyRewardsResponse> {
    private lateinit var binding: MyRewardsBinding
    /**
     * Scoped to this fragment, so the view model is created on first access and reused afterwards.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(MyRewardViewModel::class.java) }
    private var rewardAdapter: PrizeClaimAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyRewardsBinding.inflateMyRewards(inflater)
        return binding.root
    }

    override fun initUi() {
        binding.apply {
            // Both includes start hidden. The header include's container is passed to
            // setEmptyParent later, so this text and the cat drawable serve as its content.
            errorInclude.root.visibility = View.GONE
            headerInclude.root.visibility = View.GONE
            if (activity is GenericActivity) {
                actionBar?.hide()
            }
            headerInclude.titleText.text =
                "Oh! Just a cat in the box?\nSpin the wheel to fill it with exciting rewards."
            headerInclude.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                resources.getDrawable(R.drawable.cat_icon, null),
                null,
                null
            )
        }
    }

    override fun initViewModel() {
        setLoadingVisible(true)
        bindErrorView(binding.errorInclude.headerLayout)
        setEmptyParent(binding.headerInclude.container)
        var list: ArrayList<PrizeClaimModel> = ArrayList()
        // The adapter starts empty and is attached before the first response arrives. Pages are
        // then filled in through appendItems and replaceItems.
        rewardAdapter = PrizeClaimAdapter(list);
        // null requests the first page, and a later page is requested by its nextUrl. Observing
        // with the fragment as owner delivers every response to onChanged.
        viewModel.getMyRewardsData(null).observe(this, this)
        binding.backImage.setOnClickListener { activity?.onBackPressed() }
        binding.rewardsList.layoutManager = GridLayoutManager(context, 2)
        binding.rewardsList.addItemDecoration(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(3f, context),
                DimensionUtils.dpToPx(10f, context),
                DimensionUtils.dpToPx(12f, context),
                DimensionUtils.dpToPx(5f, context),
            )
        )
        binding.rewardsList.adapter = rewardAdapter
    }


    override fun initToolbar() {
        setEmptyVisible(false)
    }

    override fun getContentView(): View {
        return binding.rewardsList
    }

    override fun initListeners() {

    }

    override fun retry() {
        setLoadingVisible(true)
        // Re-requests the first page with the loader shown, and relies on the observer registered
        // in initViewModel.
        viewModel.getMyRewardsData(null)
    }

    override fun onChanged(response: MyRewardsResponse) {
        renderResponse(response)
    }

    fun renderResponse(response: MyRewardsResponse) {
        setLoadingVisible(false)
        if (response.isSuccess) {
            // The adapter receives the next-page URL, and it passes that URL back through
            // onCouponCopy.
            rewardAdapter?.setFooterText(response.nextUrl)
            binding.rewardsGroup.visibility = View.VISIBLE
            val overallDetailText: String = response.rewardModel?.overall_detail?.title ?: ""
            binding.emptyText.text = overallDetailText
            // Each count falls back to 0 when the model or its overall_detail is missing.
            binding.titleText.text = "${response.rewardModel?.overall_detail?.eazypoints_won ?: 0}"
            binding.pointsText.text = "${response.rewardModel?.overall_detail?.wallet_won ?: 0}"
            binding.footerText.text = "${response.rewardModel?.overall_detail?.voucher ?: 0}"
            // The listener is replaced on every successful response, so it always uses the current
            // view model.
            rewardAdapter?.setListener(object : PrizeClaimAdapter.ClaimListener {
                override fun onCouponCopy(nextUrl: String) {
                    // Despite its name, this callback loads the page at nextUrl, and the result
                    // returns through onChanged.
                    viewModel.getMyRewardsData(nextUrl)
                }

                override fun onPrizeClaimed(claimModel: PrizeClaimModel) {
                    val fragment = PrizeClaimFragment.newInstance(Bundle().apply {
                        // The claimed prize goes into the dialog as a Serializable, with dialog
                        // type 3.
                        putInt("dialog-type", 3)
                        putSerializable("prize_data", claimModel)
                    })
                    fragment.show(childFragmentManager, "Prize claimed dialog")
                }

            })
            val list = response.rewardModel?.data

            // A null or empty list shows the empty state on any page, including later ones.
            if (list != null && list.size > 0) {
                setEmptyVisible(false)
                // Page 1 replaces the grid, and pages 2 and later append. For example, after pages
                // 1 and 2 the grid holds both pages' items.
                if (response.pageInfo.currentPage > 1) {
                    rewardAdapter?.appendItems(list)
                } else {
                    rewardAdapter?.replaceItems(list)
                }
            } else {
                setEmptyVisible(true)
            }
            return
        } else {
            // If a failed response has page -1 and items are already shown, the list is kept with
            // a toast and the adapter's loading state. Any other failure shows the full error
            // view.
            if (response.pageInfo.currentPage == -1) {
                rewardAdapter?.apply {
                    if (itemCount > 0) {
                        showLoading()
                        MessageUtils.showToastWithDuration(context, response.message, 1)
                        return
                    }
                }
            }
            showApiError(response.errorType, response.errorResponse)
        }
    }

    companion object FACTORY {
        /**
         * Arguments are set only when a bundle is given, and a null bundle leaves them unset.
         */
        fun newInstance(bundle: Bundle?) = MyRewardFragment().apply {
            bundle?.let {
                arguments = it
            }
        }
    }
}
