/*
 * Shows a restaurant's list of inactive deals. onCreate reads the restaurant id, date, currency
 * and name from the arguments and gets the activity-scoped view model, which onCreateView then
 * needs. onCreateView inflates the binding and observes the deals fetched for that id and date.
 * Each result goes through onChanged to showDeals, which either shows an empty message or installs
 * a new adapter.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.restaurantdetail.adapter.InactiveDealsAdapter
import com.seltafen.zenvovio.restaurantdetail.response.AllDealsResponse
import com.seltafen.zenvovio.restaurantdetail.viewmodel.NewRestaurantDetailViewModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.databinding.InactiveDealsFragmentBinding

/**
 * The fragment itself is the LiveData observer, registered with the view lifecycle owner so that
 * updates stop when the view is destroyed.
 */
class InactiveDealsFragment : BaseFragment(), Observer<AllDealsResponse?> {

    private var restaurantId: String? = null
    private var date: String? = null
    private lateinit var mBinding: InactiveDealsFragmentBinding
    private lateinit var viewModel: NewRestaurantDetailViewModel
    /**
     * Stays empty unless a Currency argument is given, and is passed to every adapter built in
     * showDeals.
     */
    private var currency = ""
    private var restaurantName = ""
    /**
     * Placed before the restaurant name to form the screen name, e.g. res_name "Cafe" gives "All
     * deals in Cafe".
     */
    private val titlePrefix = "All deals in "

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun initUi() {

    }

    override fun initViewModel() {

    }

    override fun initListeners() {

    }

    override fun initToolbar() {

    }

    override fun retry() {

    }

    fun showDeals(response: AllDealsResponse?) {
        if (response == null) return
        // Ignores results that arrive before onCreateView has inflated the binding.
        if (!this::mBinding.isInitialized) return
        // The container is hidden on every result, whether it is empty or not.
        mBinding.container.visibility = View.GONE
        if(response.allDeals.isEmpty()){
            mBinding.emptyText.visibility = View.VISIBLE
        }else{
            mBinding.emptyText.visibility = View.GONE
            // The 16 dp spacing is converted to pixels for the current display density.
            val pixel = DimensionUtils.dpToPx(16f, mBinding.root.context)
            mBinding.rvInactivedealList.addItemDecoration(SpacingItemDecoration(pixel, 1))
            // Each non-empty result builds a new adapter that replaces any earlier one.
            val adapter = InactiveDealsAdapter(response.allDeals, currency, this)
            mBinding.rvInactivedealList.adapter = adapter
        }
    }

    override fun onChanged(response: AllDealsResponse?) {
        showDeals(response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every argument is optional: missing ones keep their defaults, null for id and date and
        // empty strings otherwise. requireArguments throws if no bundle was set, e.g. after
        // newInstance(null).
        if (requireArguments().containsKey("id")) {
            restaurantId = requireArguments().getString("id")
        }
        if (requireArguments().containsKey("date")) {
            date = requireArguments().getString("date")
        }

        // A present key must hold a non-null string, since !! throws on null.
        if(requireArguments().containsKey("Currency")){
            currency = requireArguments().getString("Currency")!!
        }
        if(requireArguments().containsKey("res_name")){
            restaurantName = requireArguments().getString("res_name")!!
        }

        // Scoped to the activity, so this fragment shares the view model instance with the
        // activity's other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(NewRestaurantDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the container's layout params are not applied.
        mBinding = InactiveDealsFragmentBinding.inflate(inflater, null, false)

        // If fetchDeals returns null, nothing is observed and the list is never shown.
        viewModel.api.fetchDeals(restaurantId, date)?.observe(viewLifecycleOwner, this)

        return mBinding.root
    }

    /**
     * Lets the current adapter run its detach hook before the fragment detaches. This is skipped
     * if the view was never created.
     */
    override fun onDetach() {
        if (this::mBinding.isInitialized) {
            val adapter = mBinding.rvInactivedealList.adapter as InactiveDealsAdapter?
            adapter?.onDetachedFromRecyclerView(mBinding.rvInactivedealList)
        }
        super.onDetach()
    }

    /**
     * The screen name is set only when a non-empty res_name was given; otherwise screenName keeps
     * its existing value.
     */
    override fun onResume() {
        super.onResume()
        if(restaurantName.isNotEmpty()){
            screenName = titlePrefix + restaurantName
        }
    }

    /**
     * newInstance stores the bundle as arguments, and onCreate later reads id, date, Currency and
     * res_name from it.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): InactiveDealsFragment {
            val fragment = InactiveDealsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
