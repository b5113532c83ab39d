/*
 * Shows a list of deals for a deal id and date, reading its inputs from fragment arguments in
 * onCreate. onCreateView inflates the binding and observes the slot LiveData of an activity-scoped
 * view model. Each emitted DealsResponse then reaches showDeals, which hides the loading view and
 * shows either the empty view or a spaced list. The toolbar title is set from the restaurant name
 * on resume.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.adapter.InactiveDealsAdapter
import com.seltafen.zenvovio.response.DealsResponse
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.RestaurantOtherDealsViewModel
import com.renlato.databinding.InactiveDealsBinding

class InactiveDealsFragment : BaseFragment(), Observer<Any> {
    private val titlePrefix = "All deals in "
    private var binding: InactiveDealsBinding? = null
    private var viewModel: RestaurantOtherDealsViewModel? = null
    private var dealId: String? = null
    private var dealDate: String? = null
    private var currency = ""
    private var restaurantName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys keep the defaults; Currency and res_name must be non-null when present, or
        // the !! throws.
        if (requireArguments().containsKey("id")) {
            dealId = requireArguments().getString("id")
        }
        if (requireArguments().containsKey("date")) {
            dealDate = requireArguments().getString("date")
        }
        if (requireArguments().containsKey("Currency")) {
            currency = requireArguments().getString("Currency")!!
        }
        if (requireArguments().containsKey("res_name")) {
            restaurantName = requireArguments().getString("res_name")!!
        }

        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(RestaurantOtherDealsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InactiveDealsBinding.inflate(inflater, null, false)
        // Tied to the view lifecycle, so delivery stops when the view is destroyed; a null view
        // model means nothing is observed.
        viewModel?.getDealsSlot(dealId, dealDate)?.observe(viewLifecycleOwner, this)
        return binding!!.root
    }

    override fun getTopView(): View {
        return binding!!.root
    }

    override fun setupList() {}
    override fun initViews() {}
    override fun initListeners() {}
    override fun loadData() {}
    override fun onDetach() {
        val adapter = binding?.rvInactivedealList?.adapter as InactiveDealsAdapter?
        if (adapter != null) {
            adapter.onDetachedFromRecyclerView(binding!!.rvInactivedealList)
        }
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        if (restaurantName.isNotEmpty()) {
            // An empty name leaves the toolbar title as it is.
            updateToolbarTitle("$titlePrefix$restaurantName")
        }
    }

    override fun onRefreshDone() {}
    /**
     * The cast allows null, which showDeals ignores.
     */
    override fun onChanged(value: Any) {
        showDeals(value as DealsResponse?)
    }

    fun showDeals(response: DealsResponse?) {
        if (response != null) {
            // Stops when there is no binding to update.
            binding?:return
            binding!!.loadingView.visibility = View.GONE
            if (response.deals.isEmpty()) {
                binding!!.emptyView.visibility = View.VISIBLE

            } else {
                binding!!.emptyView.visibility = View.GONE
                // 16dp converted to pixels for the device's density.
                val size = Dimension.dipToPx(16f, binding?.root?.context)
                binding!!.rvInactivedealList.addItemDecoration(SpacingItemDecoration(size, 1))
                val adapter = InactiveDealsAdapter(response.deals, currency, this)
                binding!!.rvInactivedealList.adapter = adapter
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InactiveDealsFragment {
            val fragment = InactiveDealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
