/*
 * Draws one tappable restaurant card for a chain listing, with a name, rating, distance and deal
 * band inside a rounded, bordered column. ChainRestaurantCard gets the distance from the
 * ChainListingViewModel and picks a full-colour or greyscale matrix depending on whether the
 * restaurant can be booked. That matrix sits in remembered state: setColorMatrixState writes it on
 * every composition, and the graphicsLayer reads it through getColorMatrixValues. A tap is passed
 * to the listener through onCardClick, and ChainRestaurantName draws the single-line bold title.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.composables.OfferBand
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.restaurantListing.RestaurantListListener
import com.seltafen.zenvovio.restaurantListing.viewModel.ChainListingViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun ChainRestaurantCard(
    list: RestaurantList?,
    highlighted: Boolean,
    listener: RestaurantListListener?,
) {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so cards under
    // the same owner share one ChainListingViewModel.
    val viewModel: ChainListingViewModel = viewModel()

    // Missing coordinates reach getDistance as null, and the check below treats a result of -1.0
    // as no distance.
    val distance = viewModel.getDistance(
        list?.lat?.toDouble(),
        list?.lng?.toDouble()
    )

    // Text is built only for a value other than -1.0 that is at most 100. For example, 42.5
    // becomes "42.5 Kms", while 150.0 gives an empty string, so the distance Text is skipped.
    val distanceText = if (distance != -1.0 && !(distance > 100.0)) {
        "$distance Kms"
    } else {
        ""
    }

    // The source is remembered so clickable keeps the same instance across recompositions, and
    // with indication set to null a tap shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The state keeps one holder across recompositions, but its value is replaced on every
    // composition by the call below.
    val colorMatrix = remember {
        mutableStateOf(ColorMatrix())
    }

    // Restaurants that cannot be booked are drawn in greyscale
    setColorMatrixState(
        colorMatrix = colorMatrix,
        values = if (list?.isBookable() == true) ColorMatrix()
            .also { it.setToSaturation(1f) } else ColorMatrix().also {
            // A saturation of 0 strips all colour, and a saturation of 1 leaves the colours
            // unchanged.
            it.setToSaturation(
                0f
            )
        }
    )

    Column(
        modifier = Modifier
            .graphicsLayer {
                // The filter applies to everything drawn in this layer, so the border, texts,
                // rating and deal band all turn grey together. Because padding comes before
                // background, the 16dp horizontal padding stays outside the painted and bordered
                // area and acts as an outer margin.
                colorFilter = ColorFilter.colorMatrix(getColorMatrixValues(colorMatrix))
            }
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_16)
            )
            .background(
                if (highlighted) Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.red_shade_fff8f6),
                        colorResource(id = R.color.white)
                    )
                ) else SolidColor(
                    colorResource(id = R.color.white)
                ),
                RoundedCornerShape(dimensionResource(id = R.dimen.dp_16)),
            )
            .border(
                width = dimensionResource(id = R.dimen.dp_1),
                color = if (highlighted) colorResource(id = R.color.color_ff4815) else colorResource(
                    id = R.color.gray_shade_35
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_16))
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_16)))
            .clickable(
                onClick = {
                    onCardClick(listener, list)
                },
                interactionSource = interactionSource,
                indication = null
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the rating to the end edge and leaves the name at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    top = dimensionResource(id = R.dimen.dp_12),
                    start = dimensionResource(id = R.dimen.dp_12),
                    end = dimensionResource(id = R.dimen.dp_12)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A weight with fill set to false lets a long name shrink to make room for the rating
            // without stretching a short one.
            ChainRestaurantName(
                text = list?.location,
                modifier = Modifier.weight(weight = 1F, fill = false),
            )
            // The rating is hidden when there are no reviews or when the average is negative. A
            // value of 0 still shows.
            if (list?.userReviews != null && list.userReviews.avg_rating >= 0F) {
                RatingBox(criticRating = list.userReviews.avg_rating)
            }
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6))
        )

        // distanceText is never null here, so only an empty string hides the line.
        if (!distanceText.isNullOrEmpty()) {
            Text(
                text = distanceText,
                fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_18),
                color = colorResource(id = R.color.gray_shade_666666),
                maxLines = 1,
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.dp_12),
                    ),
            )
        }

        Spacer(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dp_12))
        )

        // The band appears only for a non-null, non-empty deal title. An end offset of positive
        // infinity stretches the gradient across the full width.
        list?.deal?.title?.let { text ->
            if (text.isNotEmpty()) OfferBand(
                modifier = Modifier.background(
                    Brush.linearGradient(
                        Pair(
                            0f, colorResource(id = R.color.pink_shade_fff2ef)
                        ),
                        Pair(
                            1f, colorResource(id = R.color.white)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                ),
                text = list.deal.title,
                color = colorResource(id = R.color.color_ff4815),
                true
            )
        }
    }
}

/**
 * Reading the state inside the graphicsLayer block ties the filter to the current matrix value.
 */
private fun getColorMatrixValues(colorMatrix: MutableState<ColorMatrix>): ColorMatrix {
    return colorMatrix.value
}

/**
 * This runs during composition, so the state is rewritten each time the card recomposes.
 */
private fun setColorMatrixState(
    colorMatrix: MutableState<ColorMatrix>,
    values: ColorMatrix,
) {
    colorMatrix.value = values
}

/**
 * A null listener makes the tap do nothing, and a null list is passed on unchanged.
 */
private fun onCardClick(listener: RestaurantListListener?, list: RestaurantList?) {
    listener?.onRestaurantSelected(list)
}

/**
 * A null name renders as empty text. The 40dp end padding keeps the text clear of the rating, and
 * longer names are cut off with an ellipsis.
 */
@Composable
fun ChainRestaurantName(
    text: String?,
    modifier: Modifier = Modifier,
) = Text(
    text = text ?: "",
    fontSize = TextSizes.fromDimen(R.dimen.sp_16),
    lineHeight = TextSizes.fromDimen(R.dimen.sp_20),
    color = colorResource(id = R.color.gray_shade_222222),
    fontWeight = AppFonts.boldFont,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    modifier = modifier
        .padding(end = dimensionResource(id = R.dimen.dp_40)),
)
