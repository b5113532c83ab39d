/*
 * Shows a list of steps explaining how to earn points, spaced 25 dp apart. The view model is
 * created in onCreateView, and onViewRefresh requests the data and observes the result with this
 * fragment as observer. Each response reaches handleResponse through onChanged. A success builds a
 * fresh adapter from the items, and a failure only shows a toast; in both cases the loader is
 * hidden.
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
import com.seltafen.zenvovio.adapter.HowToEarnAdapter
import com.seltafen.zenvovio.response.HowToEarnResponse
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.HowToEarnViewModel
import com.renlato.databinding.EazyPointsHowToBinding

class EazyPointsHowToFragment : BaseFragment(), Observer<HowToEarnResponse> {
    /**
     * Nullable and set in onCreateView, so each use goes through a safe call and is skipped if it
     * is still null.
     */
    private var viewModel: HowToEarnViewModel? = null
    private lateinit var binding: EazyPointsHowToBinding
    /**
     * Assigned only when a successful response arrives, so reading it earlier throws.
     */
    lateinit var adapter: HowToEarnAdapter

    companion object Factory {
        fun newInstance(extras: Bundle?): EazyPointsHowToFragment {
            val fragment = EazyPointsHowToFragment()
            extras?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    override fun initUi() {
        bindErrorView(binding.footerInclude.headerLayout)
        showContent()
        setEmptyVisible(false)
        // Converts 25 dp to pixels for the current screen density and passes it as the
        // decoration's last argument.
        val spacing = DimensionUtils.dpToPx(25.0f, binding.root.context)
        val decoration = SpacingItemDecoration(0, 1, true, true, 0, spacing)

        binding.stepsList.addItemDecoration(decoration)
        binding.stepsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun initViewModel() {
        // Only shows the loader; the data request itself is made in onViewRefresh.
        setLoadingVisible(true)
    }

    override fun initListeners() {
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View {
        return binding.stepsList
    }

    override fun retry() {
        setLoadingVisible(true)
        viewModel?.let {
            it.getHowToEarn()
        }
    }

    override fun onViewRefresh() {
        super.onViewRefresh()

        // Each refresh requests the steps again and observes the returned LiveData with the
        // fragment as lifecycle owner.
        viewModel?.getHowToEarn()?.observe(this, this)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun handleResponse(response: HowToEarnResponse) {
        // The loader is hidden before the outcome is checked, so it disappears on both success and
        // failure.
        setLoadingVisible(false)

        if (response.isSuccess) {
            // A new adapter is built on every success, replacing the previous list entirely; the
            // items are asserted non-null here.
            adapter = HowToEarnAdapter(response.items!!, requireContext())
            binding.stepsList.setAdapter(adapter)
        } else {
            MessageUtils.showToastWithDuration(context, response.message, Toast.LENGTH_LONG)
        }
    }

    override fun onChanged(response: HowToEarnResponse) {
        handleResponse(response)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = EazyPointsHowToBinding.inflate(inflater)
        // Shows the loader as soon as the binding exists, before any request has been made.
        setLoadingVisible(true)
        viewModel = ViewModelProviders.of(this).get(HowToEarnViewModel::class.java)
        return binding.root
    }
}
