/*
 * Lays out event features in a grid of two columns, each cell showing an icon, then a one-line
 * title above a one-line subtitle. The icon size comes from the current screen width, so it scales
 * with the device. Each cell is a weighted Row inside a FlowRow that caps every line at two items,
 * so the two cells share a line's width. A null list draws an empty padded FlowRow.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.eventDetails.model.Feature
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

@OptIn(ExperimentalLayoutApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun EventFeatureSection(featureList: ArrayList<Feature>?) {
    val horizontalPadding = dimensionResource(R.dimen.dp_16)
    val itemSpacings = dimensionResource(R.dimen.dp_10)
    val columnSpacing = dimensionResource(R.dimen.dp_18)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // The icon edge is 11% of the screen width in dp. For example, a 360dp-wide screen gives
    // 39.6dp icons. The value is read again when the configuration changes.
    val imageSize = (screenWidthDp * 0.11f).dp

    // With at most two items per line and weight(1f) on each child, the two cells in a line split
    // the width left after the 10dp-resource gap equally. A lone last item takes the whole line.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(itemSpacings),
        verticalArrangement = Arrangement.spacedBy(columnSpacing),
        maxItemsInEachRow = 2
    ) {
        // A null list skips the loop, so the FlowRow keeps its padding but has no children.
        featureList?.forEach { feature ->
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Icons that are still loading or that fail to load both show the same placeholder
                // drawable, so each cell keeps an image slot of imageSize either way.
                GlideImage(
                    model = feature.icon,
                    contentDescription = "Feature Icon",
                    modifier = Modifier
                        .size(imageSize)
                        .aspectRatio(1f),
                    loading = placeholder(R.drawable.placeholder),
                    failure = placeholder(R.drawable.placeholder)
                )

                Spacer(Modifier.size(dimensionResource(R.dimen.dp_10)))

                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // A null title becomes an empty string. Title and subtitle are each capped at
                    // one line with an ellipsis, which keeps cells in the same line at matching
                    // heights. The line height reuses the numeric value of the dp_18 dimension as
                    // sp.
                    Text(
                        text = feature.title ?: "",
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_13),
                        color = colorResource(R.color.gray_shade_3),
                        lineHeight = TextUnit(value = dimensionResource(R.dimen.dp_18).value, type = TextUnitType.Sp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_2)))

                    // The subtitle is the emphasized value: it is white and uses the secondary
                    // font weight, while the title is gray.
                    Text(
                        text = feature.subTitle ?: "",
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        color = colorResource(R.color.white),
                        fontWeight = AppFonts.secondaryFont,
                        lineHeight = TextUnit(value = dimensionResource(R.dimen.dp_18).value, type = TextUnitType.Sp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
