/*
 * Composable content for a list of related events on the restaurant detail screen. Invoking the
 * object renders ExploreLinkedEvents with the list. The click callback routes deeplink actions
 * through DeeplinkHandler, using the fragment's activity.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.eventDetails.composeComponent.ExploreLinkedEvents
import com.seltafen.zenvovio.util.StringUtils
import unnamed.EventDetails

class SimilarEventsContentLambda(
    private val list: ArrayList<EventDetails>,
    private val fragment: NewRestaurantDetailFragment
) {
    /**
     * As an invoke operator, an instance can be called like a composable lambda.
     */
    @Composable
    operator fun invoke() {
        SimilarEventsContent()
    }

    @Composable
    fun SimilarEventsContent() {
        ExploreLinkedEvents(list, { model ->
            if (model?.action?.actionType.equals("deeplink", ignoreCase = true)) {
                if (StringUtils.isEmpty(model?.action?.actionUrl)) return@ExploreLinkedEvents
                // Clicks are dropped while the activity is finishing. A null activity passes this
                // check but fails the BaseActivity check below.
                if (fragment.activity != null && fragment.activity!!.isFinishing) return@ExploreLinkedEvents
                if (fragment.activity is BaseActivity) {
                    // The URL string is parsed into a Uri and handed over together with an empty
                    // Bundle.
                    DeeplinkHandler(fragment.activity as BaseActivity).handleDeeplink(
                        model?.action?.actionUrl?.let {
                            Uri.parse(
                                it
                            )
                        },
                        Bundle()
                    )
                }
            }
        })
    }
}
