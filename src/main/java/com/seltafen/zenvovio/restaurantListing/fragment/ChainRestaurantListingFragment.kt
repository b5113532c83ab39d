/*
 * Shows every outlet of one chain and lets the user open one. onCreateView starts loadOutlets and
 * then returns a compose screen that receives listListener. loadOutlets picks the chain code out
 * of the "Filter" argument, marks the view model's responseState as Refreshing and observes the
 * LiveData the view model returns. onChanged then turns the answer into a success or error state.
 * Taps on the screen come back through listListener: a selected outlet opens its detail, retry
 * repeats the load and dismiss goes back.
 */
package com.seltafen.zenvovio.restaurantListing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.response.RestaurantListResponse
import com.seltafen.zenvovio.restaurantListing.RestaurantListListener
import com.seltafen.zenvovio.restaurantListing.screen.ChainRestaurantParentScreen
import com.seltafen.zenvovio.restaurantListing.viewModel.ChainListingViewModel
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.TextSizes
import java.util.ArrayList

/**
 * Host of the outlets of one chain (AttachFragment.CHAIN_RESTAURANT_LISTING_FRAGMENT). The chain
 * comes as the CHAIN entry of the "Filter" argument; its outlets are loaded page after page by
 * ChainListingViewModel and shown by ChainRestaurantParentScreen. An outlet opens its detail.
 */
class ChainRestaurantListingFragment : BaseFragment(), Observer<Any?> {

    companion object {
        fun newInstance(bundle: Bundle?) =
            ChainRestaurantListingFragment().apply {
                // A null bundle leaves the arguments unset, so loadOutlets finds no chain code and
                // passes a null URL.
                bundle?.let { arguments = it }
            }
    }

    private val chainViewModel by lazy {
        // The provider is scoped to this fragment, so every access and every reload works on the
        // same view model instance.
        ViewModelProvider(this)[ChainListingViewModel::class.java]
    }

    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun retry() {
        // The base class's retry reruns the same load, so its Refreshing and observe steps repeat.
        loadOutlets()
    }

    override fun getContentView(): View? {
        // No content view is supplied because the layout is the ComposeView built in onCreateView.
        return null
    }

    override fun initViewModel() {
    }

    override fun initToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call still runs, but the view it returns is discarded in favour of the
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        // The request starts before the screen exists, and its result only reaches the screen
        // later through onChanged.
        loadOutlets()
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            TextSizes.Provide {
                ChainRestaurantParentScreen(listListener)
            }
        }
        return composeView
    }

    /**
     * The chain's code from the CHAIN filter names the brand URL; without one the task falls back
     * to its default brand URL.
     */
    private fun loadOutlets() {
        // For a "Filter" list holding a cuisine filter and a CHAIN filter with code "abc",
        // chainCode becomes "abc". A missing argument, one that is not a list, or a list with no
        // CHAIN entry gives null.
        val chainCode = (arguments?.getSerializable("Filter") as? ArrayList<*>)
            ?.filterIsInstance<SelectableFilter>()
            ?.firstOrNull { it.keyType == RestaurantSearch.CHAIN }?.code
        // Refreshing is set before the request so the previous result or error is replaced while
        // the load runs.
        chainViewModel.responseState.value = DetailEvent.Refreshing
        val url = chainCode?.let { EDUrl.restaurantsByBrandUrl(4.1, it) }
        // Each load adds an observation, with this fragment as both owner and observer, to the
        // LiveData that is returned; if getChainsData returns null, nothing is observed.
        chainViewModel.getChainsData(url)?.observe(this, this)
    }

    override fun onChanged(value: Any?) {
        // Null values and values of any other type are ignored.
        val response = value as? RestaurantListResponse ?: return
        if (response.isSuccess) {
            chainViewModel.responseState.value = DetailEvent.SuccessState(response)
            // handleResponse runs only after the success state has been published.
            chainViewModel.handleResponse()
        } else {
            // The failure's status code, error type and error body are handed on unchanged.
            chainViewModel.responseState.value =
                DetailEvent.DetailErrorState(response.statusCode, response.errorType, response.errorResponse)
        }
    }

    private val listListener = object : RestaurantListListener {
        override fun onRestaurantSelected(restaurantList: RestaurantList?) {
            val args = Bundle().apply {
                // A null outlet still opens the detail, with a null id and title.
                putString("id", restaurantList?.restaurantCode)
                putString("title", restaurantList?.name)
            }
            openGenericFragment(args, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
        }

        override fun onRetry() {
            loadOutlets()
        }

        override fun onDismiss() {
            activity?.onBackPressed()
        }
    }
}
