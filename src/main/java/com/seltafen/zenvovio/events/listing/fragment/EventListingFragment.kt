/*
 * Hosts the event listing as a Compose screen inside a ConstraintLayout and drives its loads
 * through a fragment-scoped EventHomeViewModel. onCreateView copies the saved location and
 * restored arguments into the view model before building the view. onViewCreated then sets the
 * status and navigation bar styling, resets the primary state, selects ApiType.LISTING and calls
 * reloadListing. reloadListing observes the view model's fetch result with this fragment as the
 * observer. onChanged turns each EventListingResponse into a ListEvent on the primary state flow.
 * Because onChanged reads the current api type to pick the error state, callers must set that type
 * before they call reloadListing.
 */
package com.seltafen.zenvovio.events.listing.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.events.listing.response.EventListingResponse
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

class EventListingFragment : BaseFragment(), Observer<Any?> {

    /**
     * Created on first access, which happens in onCreateView. The fragment and
     * ListingActionHandler share this one instance.
     */
    internal val viewModel: EventHomeViewModel by lazy {
        ViewModelProvider(this).get(EventHomeViewModel::class.java)
    }
    /**
     * Handed to the Compose tree through EventListingContent. It calls back into viewModel and
     * reloadListing.
     */
    internal val listener = ListingActionHandler(this)

    override fun initToolbar() {}

    companion object {
        /**
         * A null bundle leaves arguments unset, so restoreState and restoreFilters later receive
         * null.
         */
        fun newInstance(bundle: Bundle?): EventListingFragment {
            val fragment = EventListingFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    // Cancels any pending filter request before loading the listing again.
    internal fun reloadListing(isNextPage: Boolean = false) {
        Network.getRequestQueue().cancelAll("events_filter")
        // The result is observed against the view lifecycle, so responses stop being delivered
        // once the view is destroyed.
        viewModel.fetchListing(
            isNextPage,
            ""
        ).observe(viewLifecycleOwner, this)
    }

    override fun getContentView(): View? = null

    override fun initViewModel() {}

    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    /**
     * Values other than EventListingResponse are ignored. On success, filters are restored from
     * the arguments and the response header only for a plain LISTING load. Paging and filter
     * results update the list state but leave the filters alone.
     */
    override fun onChanged(it: Any?) {
        if (it is EventListingResponse) {
            if (it.isSuccess()) {
                if (viewModel.getApiTypeFlow().value == ApiType.LISTING) {
                    viewModel.restoreFilters(
                        arguments,
                        it.data?.header
                    )
                }
                viewModel.getPrimaryStateFlow().value = ListEvent.SuccessState(
                    it.data
                )

            } else {
                // A failed load is routed by api type. LISTING_PAGING gives NextPageErrorState and
                // a long toast. LISTING_FILTER gives FilterErrorState and a toast. LISTING and any
                // other type give ErrorState with no toast.
                when (viewModel.getApiTypeFlow().value) {
                    ApiType.LISTING_PAGING -> {
                        viewModel.getPrimaryStateFlow().value = ListEvent.NextPageErrorState(
                            it.statusCode,
                            it.errorType,
                            it.errorResponse
                        )
                        MessageUtils.showToastWithDuration(
                            context, it.errorResponse.message,
                            Toast.LENGTH_LONG
                        )
                    }
                    ApiType.LISTING_FILTER -> {
                        viewModel.getPrimaryStateFlow().value = ListEvent.FilterErrorState(
                            it.statusCode,
                            it.errorType,
                            it.errorResponse
                        )
                        MessageUtils.showToastWithDuration(
                            context, it.errorResponse.message,
                            Toast.LENGTH_LONG
                        )
                    }
                    else -> {
                        viewModel.getPrimaryStateFlow().value = ListEvent.ErrorState(
                            it.statusCode,
                            it.errorType,
                            it.errorResponse
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The location and restored state are set before the Compose content is created, so its
        // first composition already sees them.
        actionBar?.hide()
        viewModel.setLatitude(SharedPref.getLocationLat())
        viewModel.setLongitude(SharedPref.getLocationLng())
        viewModel.setLocationName(SharedPref.getLocationName())
        viewModel.restoreState(arguments)
        // Returns null when the fragment has no context.
        return context?.let { composeContext ->
            val composeView = ComposeView(composeContext)
            context?.let { layoutContext ->
                ConstraintLayout(layoutContext).apply {
                    // The Compose view fills the layout in both directions.
                    addView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // TextSizes.Provider wraps the screen, so the listing composables are composed
                    // inside it.
                    composeView.setContent {
                        TextSizes.Provider {
                            EventListingContent(this@EventListingFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing here runs if the activity has no window. The host's root binding gets inset
        // padding only when the activity is a GenericActivity.
        requireActivity().window?.let { window ->
            AppUtility.applyEdgeToEdge(
                window,
                view,
                false
            )

            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.applyInsetsPadding(
                    it,
                    false,
                    true
                )
            }

            // On API 35 and above, the bar colour is set through AppUtility. On older versions,
            // enableEdgeToEdge uses a transparent status bar and a dark navigation bar in the gray
            // shade, or black when the context is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

                view.context?.let {
                    AppUtility.setSystemBarColor(
                        window,
                        ContextCompat.getColor(it, R.color.gray_shade_111111),
                        true
                    )
                }

            } else {
                activity?.enableEdgeToEdge(
                    SystemBarStyle.dark(
                        Color.TRANSPARENT
                    ),
                    SystemBarStyle.dark(
                        context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.gray_shade_111111
                            )
                        } ?: Color.BLACK
                    )
                )
            }
        }

        // Runs every time the view is created, for example when the fragment returns from the back
        // stack. Each time, the listing resets to Empty and reloads the first page as a plain
        // LISTING.
        viewModel.getPrimaryStateFlow().value = ListEvent.Empty
        viewModel.setApiType(ApiType.LISTING)
        reloadListing()
    }

}
