/*
 * Shows a nullable list of home items as mood cards, with a layout chosen by the item count. One
 * item gets a single wide card, two to five items get a centred horizontal scrolling row, and six
 * or more get a two-row horizontal grid. Card widths are fractions of the current screen width.
 * Every card gets the shared callbacks and the list size as its gradient type, so the same item
 * can look different depending on how many items surround it.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composables.MoodCard
import com.seltafen.zenvovio.events.home.model.HomeItem
import com.renlato.R

@Composable
fun MoodSection(
    list: ArrayList<HomeItem>?,
    modifier: Modifier = Modifier,
    callbacks: HomeActionCallbacks?
) {
    // Read from the current configuration, so the sizes follow rotation and resizing. For example,
    // a 400 dp screen gives width43 = 172 dp, width = 380 dp and width27 = 110.8 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    val width43 = screenWidth * 0.43f
    val width = screenWidth * 0.95f
    val width27 = screenWidth * 0.277f

    Column(
        modifier = modifier
    ) {
        // A null list renders an empty column. An empty list also renders nothing, because a size
        // of 0 matches none of the branches below.
        if (list != null) {
            when {
                list.size == 1 -> {
                    // The single card spans 95% of the screen with no border and is inset by the
                    // 16 dp resource.
                    MoodCard(
                        list.first(),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                        callbacks = callbacks,
                        aspectRatio = 3.8241758f,
                        width = width,
                        showBorder = false,
                        gradientType = list.size
                    )
                }

                // The row is centred, so with only a few narrow cards the group sits in the middle
                // instead of hugging the start edge.
                list.size in 2..5 -> {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16)),
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.dp_16),
                            Alignment.CenterHorizontally
                        )
                    ) {
                        // Keys are positions, not item identities, so a card keeps its key when
                        // its content changes at that index.
                        itemsIndexed(items = list, key = { index, category ->
                            index
                        }) { index, category ->
                            MoodCard(
                                category,
                                modifier = Modifier,
                                callbacks = callbacks,
                                aspectRatio = when (list.size) {
                                    // Each card's shape and width depend on the count. Two items
                                    // get about 1.11 ratio at 43% width, three get about 0.91 at
                                    // 27.4% (98.6 dp on a 360 dp screen), and four or five get
                                    // 25/27 at 27.7%.
                                    2 -> 1.1142857f
                                    3 -> 0.9138889f
                                    else -> 25 / 27f
                                },
                                width = when (list.size) {
                                    2 -> width43
                                    3 -> screenWidth * .274F
                                    else -> width27
                                },
                                showBorder = true,
                                gradientType = list.size
                            )
                        }
                    }
                }

                // With two fixed rows, items fill top then bottom before moving right: 0 and 1
                // form the first column, 2 and 3 the next. The grid's own 1.55 width-to-height
                // ratio bounds its height.
                list.size >= 6 -> {
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(2),
                        modifier = Modifier.aspectRatio(155f / 100f),
                        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16)),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
                    ) {
                        itemsIndexed(items = list, key = { index, category ->
                            index
                        }) { index, category ->
                            MoodCard(
                                category,
                                modifier = Modifier,
                                callbacks = callbacks,
                                aspectRatio = 0.9138889f,
                                width = width27, showBorder = true, gradientType = list.size
                            )
                        }
                    }
                }
            }
        }
    }
}
