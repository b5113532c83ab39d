/*
 * Builds fixed-width celebration cards for restaurants and events, plus a matching "View All"
 * tile. The two host composables pull display fields out of a Restaurant or EventDetails, ask
 * CelebrationViewModel for a distance label, and pass everything to CelebrationRestaurantCard.
 * That card draws a cropped Glide image with an optional gradient offer band, then the name and
 * distance line below it. Clicks go to a CelebrationActionListener through lambdas. The card
 * reports its measured pixel height through a callback, and ViewAllButton accepts such a pixel
 * height so it can match. Both the card and the tile are 37% of the screen width.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R
import unnamed.EventDetails

/**
 * Shows the name on a single line, ellipsized when too long; a null name renders as empty text
 * rather than removing the line.
 */
@Composable
fun RestaurantName(name: String?, modifier: Modifier = Modifier) {
    val displayName = name ?: ""
    Text(
        modifier = modifier.padding(end = dimensionResource(R.dimen.dp_8)),
        text = displayName,
        color = colorResource(R.color.gray_shade_222222),
        fontSize = TextSizes.spResource(R.dimen.sp_14),
        fontWeight = AppFonts.instance.boldFont,
        lineHeight = TextSizes.spResource(R.dimen.sp_18),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Sized to match CelebrationRestaurantCard: the width uses the same 37% rule, so a 400dp-wide
 * screen gives 148dp. cardHeight is in pixels and is converted with the current density, so 600px
 * at density 2.0 becomes 300dp.
 */
@Composable
fun ViewAllButton(cardHeight: Int, onViewAllClick: () -> Unit) {
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.37f).dp
    val heightDp = with(LocalDensity.current) { cardHeight.toDp() }
    Box(
        modifier = Modifier
            .width(screenWidth)
            .height(heightDp)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(colorResource(R.color.white))
            .border(dimensionResource(R.dimen.dp_1), colorResource(R.color.gray_shade_cccccc), RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .clickable { onViewAllClick() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Circular light-grey backdrop behind the arrow icon.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_36))
                    .background(
                        colorResource(R.color.white_shade_f3f3f3),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "Arrow",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
                    tint = colorResource(R.color.gray_shade_666666)
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
            // Font size and line height here come from the raw numbers of dp dimension resources
            // read as sp. The other texts in this file go through TextSizes.spResource instead.
            Text(
                text = "View All",
                color = colorResource(R.color.gray_shade_222222),
                fontSize = dimensionResource(R.dimen.dp_14).value.sp,
                fontWeight = AppFonts.instance.primaryFont,
                lineHeight = dimensionResource(R.dimen.dp_18).value.sp
            )
        }
    }
}

/**
 * Adapts an EventDetails to the shared card. A missing image or offer text becomes an empty
 * string, and an empty title means the card draws no offer band. The click forwards details
 * unchanged, even when it is null.
 */
@Composable
fun CelebrationEventCardHost(
    details: EventDetails?,
    itemHeight: (Int) -> Unit,
    actionListener: CelebrationActionListener?
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. Both hosts under
    // the same owner therefore share one CelebrationViewModel.
    val viewModel: CelebrationViewModel = viewModel()
    val imageUrl = details?.image ?: ""
    val offerText = details?.offerText ?: ""
    val eventName = details?.eventName
    // The distance wording is built entirely by the view model; an empty result hides the distance
    // row in LocationAndDistance.
    val distanceText = viewModel.getDistanceLabel(details)

    CelebrationRestaurantCard(
        image = imageUrl,
        title = offerText,
        name = eventName,
        distance = distanceText,
        onItemHeight = itemHeight,
        onClick = { actionListener?.onEventSelected(details) }
    )
}

/**
 * Draws nothing when title is null. Otherwise it shows a coupon icon before the title, white on an
 * orange-to-red gradient that has rounded corners only on its right end.
 */
@Composable
fun CelebrationOfferBand(modifier: Modifier, title: String?) {
    if (title != null) {
        // Use TypefacedText composable for icon + styled text
        TypefacedText(
            text = title,
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        0f to colorResource(R.color.bright_orange),
                        1f to colorResource(R.color.red_shade29),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    ),
                    shape = RoundedCornerShape(
                        topEnd = dimensionResource(R.dimen.dp_40),
                        bottomEnd = dimensionResource(R.dimen.dp_40)
                    )
                )
                .padding(
                    vertical = dimensionResource(R.dimen.dp_3)
                )
                .padding(
                    start = dimensionResource(R.dimen.dp_6),
                    end = dimensionResource(R.dimen.dp_12)
                ),
            textColor = Color.White,
            fontSize = TextSizes.spResource(R.dimen.sp_14),
            fontWeight = AppFonts.instance.primaryFont,
            lineHeight = TextSizes.spResource(R.dimen.sp_16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            painter = painterResource(R.drawable.coupon_code),
            iconColor = Color.White,
            iconScale = 1.36f,
            iconPlacement = IconPlacement.START
        )
    }
}

/**
 * Sets the width from the screen, and the image box's aspect ratio derives its height from that
 * width. Measured height is pushed to onItemHeight. A null onClick makes the card clickable with
 * no effect.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CelebrationRestaurantCard(
    image: String?,
    title: String?,
    name: String?,
    distance: String?,
    onItemHeight: (Int) -> Unit,
    onClick: (() -> Unit)?
) {
    // 37% of the screen width in dp; a 360dp screen gives about 133dp.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.37f).dp
    // Remembered so the same interaction source survives recomposition. It is paired with a null
    // indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // onGloballyPositioned sits after width in the chain, so it reports the card's final laid-out
    // height in pixels. It runs after every layout pass, so the callback can receive the same
    // value many times.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .border(
                dimensionResource(R.dimen.dp_1),
                colorResource(R.color.gray_shade_cccccc),
                RoundedCornerShape(dimensionResource(R.dimen.dp_12))
            )
            .width(screenWidth)
            // Reports the measured card height to the caller
            .onGloballyPositioned { onItemHeight(it.size.height) }
            .clickable(interactionSource = interactionSource, indication = null) { onClick?.invoke() }
    ) {
        // Height follows width at 1.29:1; a 148dp card gets an image area of about 115dp. The clip
        // rounds the image's corners to match the card border.
        Box(
            modifier = Modifier
                .aspectRatio(1.29f)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
        ) {
            GlideImage(
                model = image,
                contentDescription = "Restaurant Image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_image),
                failure = placeholder(R.drawable.placeholder_image)
            )

            // The band is added only when StringUtils.isNotEmpty accepts the title. It is pinned
            // to the image's bottom edge, and the 18dp end padding keeps its rounded right end
            // short of the image edge.
            if (StringUtils.isNotEmpty(title)) {
                CelebrationOfferBand(
                    Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        end = dimensionResource(R.dimen.dp_18),
                        bottom = dimensionResource(R.dimen.dp_5)
                    ), title = title)
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.Top
        ) {
            // weight with fill = false lets this column take at most the remaining row width
            // without being stretched to fill it.
            Column(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                RestaurantName(name = name)

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_3)))

                LocationAndDistance(distance)
            }
        }
    }
}

/**
 * Adapts a Restaurant to the shared card. Only the first image URL is used, and the deal title
 * becomes the offer band text.
 */
@Composable
fun CelebrationRestaurantCardHost(
    restaurant: Restaurant?,
    itemHeight: (Int) -> Unit,
    actionListener: CelebrationActionListener?,
) {
    val viewModel: CelebrationViewModel = viewModel()
    // A restaurant with no images, or a null image list, falls back to an empty string.
    val imageUrl = restaurant?.image?.firstOrNull() ?: ""
    val title = restaurant?.deal?.title ?: ""
    val name = restaurant?.name
    val distanceText = viewModel.getRestaurantDistanceLabel(restaurant)

    CelebrationRestaurantCard(
        image = imageUrl,
        title = title,
        name = name,
        distance = distanceText,
        onItemHeight = itemHeight,
        onClick = { actionListener?.onRestaurantSelected(restaurant) }
    )
}

@Composable
fun LocationAndDistance(distance: String?) {
    // An empty string skips the whole row, so no blank space is left under the name.
    if (distance != null && distance.isEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(R.dimen.dp_40))
    ) {
        // weight(1f, fill = false) combined with wrapContentWidth(Start) keeps short labels
        // left-aligned. Long labels are limited to the row width minus the 40dp end padding and
        // are ellipsized there.
        Text(
            text = distance ?: "",
            color = colorResource(R.color.gray_shade_666666),
            fontSize = TextSizes.spResource(R.dimen.sp_12),
            fontWeight = AppFonts.instance.lightFont,
            lineHeight = TextSizes.spResource(R.dimen.sp_16),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f, fill = false)
                .wrapContentWidth(Alignment.Start)
        )
    }
}
