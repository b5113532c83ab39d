/*
 * Lists referral rewards in a pull-to-refresh RecyclerView fed by the LiveData of
 * ReferralRewardsViewModel. This fragment serves as the observer, the refresh listener and the
 * reward click listener. onCreateView inflates the binding that every other method uses, so none
 * of them may run before it. Each response goes through handleResponse, which hides the progress
 * bar, stops the refresh spinner and shows the list, the empty message or the error view. Tapping
 * a reward opens MultipleClaimsFragment as a child dialog, with the reward in its arguments.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.adapter.ReferralRewardsAdapter
import com.seltafen.zenvovio.model.ReferralRewardsResponseData
import com.seltafen.zenvovio.response.ReferralRewardsResponse
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.ReferralRewardsViewModel
import com.renlato.R
import com.renlato.databinding.ReferralRewardFragmentBinding

class ReferralRewardFragment : BaseFragment(), Observer<ReferralRewardsResponse>,
    SwipeRefreshLayout.OnRefreshListener, ReferralRewardsAdapter.OnRewardClickListener {

    override fun getContentView(): View? {
        // Reads mBinding, so this works only after onCreateView has assigned it.
        return mBinding.swipeContainer
    }

    /**
     * Created on first use and scoped to this fragment, so the same view model lasts across
     * configuration changes while the fragment exists.
     */
    private val viewModel:ReferralRewardsViewModel by lazy {
        ViewModelProviders.of(this).get(ReferralRewardsViewModel::class.java)
    }

    private lateinit var mBinding: ReferralRewardFragmentBinding
    private var adapter: ReferralRewardsAdapter? = null

    override fun initUi() {

        setScreenName("Referral activities")
        mBinding.rewardList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // 10 dp is converted to pixels for the current density, for example 30 px at density 3.0,
        // and used as the gap between rows.
        val spacing = DimensionUtils.dpToPx(10.0f,context)
        mBinding.rewardList.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                RecyclerView.VERTICAL,
                true,
                true
            )
        )
        // Starts with an empty list; handleResponse fills it through updateList.
        adapter = ReferralRewardsAdapter(arrayListOf(),this)
        mBinding.rewardList.adapter = adapter

    }

    override fun initViewModel() {

        // The list and the empty message both stay hidden until the first response decides which
        // one to show.
        mBinding.messageText.visibility = View.GONE
        mBinding.swipeContainer.visibility = View.GONE
        setLoadingVisible(true)

        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // the observer is not kept past it.
        viewModel.getReferralRewardItems().observe(this.getViewLifecycleOwner(), this)

    }

    override fun initToolbar() {
        mBinding.swipeContainer.setOnRefreshListener(this)
        mBinding.swipeContainer.setColorSchemeColors(resources.getColor(R.color.app_theme))

    }

    override fun initListeners() {
    }

    override fun onRefresh() {

        // Subscribes this fragment to the LiveData returned by this call; handleResponse clears
        // the refresh spinner once a response arrives.
        viewModel.getReferralRewardItems().observe(viewLifecycleOwner, this)
    }

    override fun retry() {
        // Restores the content area and shows the progress bar before items are requested again.
        showContent()
        setLoadingVisible(true)
        viewModel.getReferralRewardItems()
    }

    override fun onRewardClick(reward: ReferralRewardsResponseData.RewardItem) {
        val bundle = Bundle()
        // The reward travels as a Serializable under "prize_data" for MultipleClaimsFragment to
        // read.
        bundle.putSerializable("prize_data", reward)

        val rewardsDialog = MultipleClaimsFragment.newInstance(bundle)
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        rewardsDialog.show(this.childFragmentManager, "referral rewards dialog")
    }

    override fun setLoadingVisible(visible: Boolean) {
        mBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onChanged(response: ReferralRewardsResponse) {
        handleResponse(response)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ReferralRewardFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    private fun handleResponse(response: ReferralRewardsResponse) {
        setLoadingVisible(false)
        mBinding.swipeContainer.isRefreshing = false
        // For example, a success with three items shows the list and passes the items to the
        // adapter. A success with zero items shows the message instead. A failure hides both and
        // shows the error view with response.message, or with "Oops, Error !!!" when that message
        // is empty.
        if (response.isSuccess()) {
            if (response.items.size > 0) {
                mBinding.swipeContainer.visibility = View.VISIBLE
                mBinding.messageText.visibility = View.GONE
                adapter?.updateList(response.items)
            } else {
                mBinding.swipeContainer.visibility = View.GONE
                mBinding.messageText.visibility = View.VISIBLE
            }
        } else {
            mBinding.swipeContainer.visibility = View.GONE
            mBinding.messageText.visibility = View.GONE
            showErrorView(
                0,
                if (StringUtils.isNotEmpty(response.message)) response.message else "Oops, Error !!!"
            )
        }
    }

    companion object FACTORY{
        /**
         * The bundle parameter is non-null and is always set as the fragment's arguments.
         */
        fun newInstance(bundle: Bundle): ReferralRewardFragment {

            val fragment = ReferralRewardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
