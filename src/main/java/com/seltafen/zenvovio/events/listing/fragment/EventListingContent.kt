/*
 * Renders the Compose listing screen and passes it the fragment's action handler as its callbacks.
 */
package com.seltafen.zenvovio.events.listing.fragment

import androidx.compose.runtime.Composable
import com.seltafen.zenvovio.events.listing.composeScreen.EventListingParent

@Composable
internal fun EventListingContent(fragment: EventListingFragment) {
    EventListingParent(fragment.listener)
}
