/*
 * Lays out a list of image URLs as a centered grid with two images per row. Each image is drawn by
 * Glide, with a placeholder shown on failure. CelebrationItemSection splits the list into pairs,
 * gives each card equal weight in its row and spaces the rows apart. CelebrationItemImageCard
 * draws one image at a width taken from the screen width.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * The same modifier goes on both the Box and the image. The image then gets a fixed dp width, and
 * its height comes from the aspect ratio.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationItemImageCard(
    item: String,
    modifier: Modifier,
    aspectRatio: Float,
    itemWidth: Float
) {
    Box(modifier = modifier) {
        GlideImage(
            item,
            contentDescription = null,
            modifier = modifier
                .width(itemWidth.dp)
                .aspectRatio(aspectRatio),
            failure = placeholder(R.drawable.placeholder),
        )
    }
}

@Composable
fun CelebrationItemSection(modifier: Modifier = Modifier, list: List<String>?) {

    val scalingFactor = 0.45f
    // Each card is 45% of the screen width, so a 400 dp screen gives 180 dp cards. The width is
    // passed on as a bare float and turned back into dp inside the card.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp * scalingFactor
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val divisionSize = 2
        // Five URLs become the rows [a,b], [c,d] and [e]. A null list gives no rows.
        val formattedList = list?.chunked(divisionSize) ?: emptyList()
        formattedList.forEachIndexed { mainIndex, internalList ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_16))
            ) {
                internalList.forEach { item ->
                    CelebrationItemImageCard(
                        item = item,
                        modifier = Modifier.weight(1f),
                        aspectRatio = 1.35f,
                        itemWidth = itemWidth.value,
                    )
                }

                // A lone image in the last row would take the whole weighted width. The weighted
                // spacer fills the second half so the image matches the cards above.
                if (internalList.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // Gaps go only between rows, so three rows get two spacers.
            if (mainIndex != formattedList.lastIndex) {
                Spacer(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16))
                )
            }
        }
    }
}
