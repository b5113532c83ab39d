/*
 * Holds one shared composable lambda that renders EventListingItemLambda as a lazy list item.
 */
package com.seltafen.zenvovio.events.listing.composeScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEventListingScreenKt {
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        EventListingItemLambda()
    }
}
