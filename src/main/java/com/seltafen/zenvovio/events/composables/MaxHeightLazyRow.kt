/*
 * Each item's measured height feeds one shared pixel maximum, which is converted to dp and handed
 * back to every item as a minimum height, so a taller item lifts all the others on the next
 * recomposition. The maximum only grows: it is held in remember with no key, so it is not reset
 * when items shrink or the list changes.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

/**
 * A LazyRow whose items all grow to the tallest item measured so far; each item gets the
 * modifier that does this and applies it to its own root.
 */
@Composable
fun <T> MaxHeightLazyRow(
    items: List<T>,
    state: LazyListState = rememberLazyListState(),
    listPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable (item: T, index: Int, modifier: Modifier) -> Unit
) {
    // In pixels and starting at 0, so on the first frame every item lays out at its natural
    // height.
    var maxHeight by remember { mutableIntStateOf(0) }
    val maxHeightDp = with(LocalDensity.current) { maxHeight.toDp() }
    LazyRow(
        state = state,
        contentPadding = listPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        // Only a larger height writes the shared value: items reporting 120, 90 and 150 px leave
        // maxHeight at 150, and all items then get at least that height.
        itemsIndexed(items) { index, item ->
            itemContent(
                item,
                index,
                Modifier
                    .onSizeChanged { if (it.height > maxHeight) maxHeight = it.height }
                    .heightIn(min = maxHeightDp)
            )
        }
    }
}
