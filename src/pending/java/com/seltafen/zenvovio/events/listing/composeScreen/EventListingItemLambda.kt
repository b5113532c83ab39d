/*
 * Supplies the lazy list item shown when the listing has no events: a Box that is padded at the
 * bottom by the dp_100 dimension and holds EmptyEventListCard.
 */
package com.seltafen.zenvovio.events.listing.composeScreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.seltafen.zenvovio.events.composables.EmptyEventListCard
import com.renlato.R

// List item that centres the empty-state card, leaving room at the bottom.
@Composable
internal fun LazyItemScope.EventListingItemLambda() {
    Box(
        modifier = d_2.a(this, Modifier, 0f, 1, null)
            .padding(bottom = dimensionResource(R.dimen.dp_100)),
        contentAlignment = Alignment.e()
    ) {
        // The card also sets its own alignment through the Box scope's align modifier, on top of
        // the Box's contentAlignment.
        EmptyEventListCard(Modifier.align(Alignment.e()))
    }
}
