/*
 * Receives the listing screen's callbacks and turns them into fragment actions. Three callbacks
 * start a load: onGridClick, onClose and onApiResult. Each one sets the primary state and the api
 * type before calling reloadListing, because the fragment's onChanged reads that type to choose
 * the error state. onNext opens the search screen, onOpen goes back, and onActionSelect follows
 * deeplink actions. The remaining callbacks do nothing.
 */
package com.seltafen.zenvovio.events.listing.fragment

import android.net.Uri
import android.os.Bundle
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.model.Action
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

class ListingActionHandler(private val fragment: EventListingFragment) : HomeActionCallbacks {
    override fun onAllClick() {}

    override fun onFilterClick() {}

    override fun onGridClick() {
        // Set before LISTING_FILTER so a failure is reported as FilterErrorState. The filter
        // request loads the first page.
        fragment.viewModel.getPrimaryStateFlow().value = ListEvent.Loading
        fragment.viewModel.setApiType(ApiType.LISTING_FILTER)
        fragment.reloadListing(false)
    }

    override fun onActionClick(action: Action?) {}

    /**
     * These extras configure SearchNewActivity. "source" is null when the fragment has no context.
     */
    override fun onNext() {
        val bundle = Bundle()
        bundle.putBoolean("showRecent", true)
        bundle.putString("source", fragment.context?.getString(R.string.source_explore))
        bundle.putString("type", "Top")
        bundle.putBoolean("isDarkTheme", true)
        fragment.openActivity(
            SearchNewActivity::class.java, bundle, false
        )
    }

    override fun onBookingClick(dining: Booking?) {}

    override fun onPromoClick(topPromoIcon: ExploreData.TopPromoIcon) {}

    override fun onBookingCancel(dining: Booking?) {}

    override fun onOpen() {
        // Delegates back navigation to the host activity.
        fragment.activity?.onBackPressed()
    }

    override fun onClose() {
        fragment.viewModel.getPrimaryStateFlow().value = ListEvent.Idle
        // Paging loads the next page. A failure here becomes NextPageErrorState with a toast.
        fragment.viewModel.setApiType(ApiType.LISTING_PAGING)
        fragment.reloadListing(true)
    }

    override fun onTabSelect() {}

    override fun onActionSelect(action: Action?) {
        // Matches "deeplink" ignoring case. A null action or actionType fails this check, so
        // nothing happens.
        if (action?.actionType.equals("deeplink", true)) {
            if (!StringUtils.isNullOrEmpty(action?.actionUrl)) {
                // A null activity passes this check but fails the BaseActivity check below, so
                // only a live BaseActivity reaches the handler.
                if (fragment.activity == null || !fragment.activity!!.isFinishing) {
                    if (fragment.activity is BaseActivity) {
                        // The parsed URL is passed on with an empty Bundle, so no extra arguments
                        // reach the deeplink target.
                        DeeplinkHandler(
                            (fragment.activity as BaseActivity)
                        ).handleDeeplink(
                            Uri.parse(
                                action?.actionUrl
                            ), Bundle()
                        )
                    }
                }
            }
        }
    }

    override fun onRetry() {}

    override fun onApiResult(apiType: ApiType) {
        // apiType is ignored. Every result restarts the initial listing.
        fragment.viewModel.setApiType(ApiType.LISTING)
        fragment.viewModel.getPrimaryStateFlow().value = ListEvent.Empty
        fragment.reloadListing(false)
    }


}
