/*
 * Renders one restaurant in a listing as a card: an image header with tags, ad and like icons and
 * an offer band, then the name, location and distance, cuisine and price, an optional outlets link
 * and a rating badge. RestaurantCard reads the distance and two boolean flows from RestListingVM
 * and passes plain values down to the smaller composables, which keep no shared state. Taps on the
 * card, the heart and the outlets link go to the optional RestaurantListingListener, and do
 * nothing when it is null. Tag chips fade the last partly visible chip, and the rating badge picks
 * its colour from rating bands.
 */
package com.seltafen.zenvovio.restaurantListing.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.composables.OfferBand
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * Builds the whole card for one item. Every field is read null-safely, so a null item still
 * renders an empty card with placeholder image and no tags, icons, rating or outlets link.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun RestaurantCard(modifier: Modifier, index: Int, item: RestaurantList?, listener: RestaurantListingListener?) {
    // Scoped to the nearest ViewModelStoreOwner, so every card in the same screen shares one
    // RestListingVM instance.
    val viewModel: RestListingVM = viewModel()
    val distanceBetweenRestAndUser = viewModel.getDistance(item?.lat, item?.lng)
    // A distance is shown only when it is not -1.0 and at most 100.0. For example, 2.5 gives "2.5
    // kms", while 150.0 or -1.0 give an empty string, which also hides the separator in
    // LocationAndDistance.
    val distance =
        if (distanceBetweenRestAndUser != -1.0 && distanceBetweenRestAndUser <= 100.0) "$distanceBetweenRestAndUser kms" else ""
    // Both flows are collected only while the lifecycle is at least STARTED. The favorite value
    // hides the price in CuisineAndPrice, and the liked value hides the heart in LikeIcon.
    val favorite = viewModel.favoriteFlow().collectAsStateWithLifecycle().value
    val liked = viewModel.likedFlow().collectAsStateWithLifecycle().value
    // Remembered so the same source survives recomposition; with indication set to null, taps give
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(interactionSource = interactionSource, indication = null) {
                // The callback gets the possibly null item as is, so the listener must handle
                // null.
                listener?.onRestaurantClicked(item)
            }
    ) {
        // The header height follows the width: a 296dp wide card gives a header about 200dp tall
        // (296 / 1.48). Later children in this Box draw on top of earlier ones.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.48F)
                .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_22)))
        ) {
            // Uses only the first image URL. A null model, an empty list or a failed load all fall
            // back to the pattern drawable.
            GlideImage(
                model = item?.image?.firstOrNull(),
                contentDescription = "Restaurant Image",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.simple_fast_food_pattern_1),
                failure = placeholder(R.drawable.simple_fast_food_pattern_1)
            )
            // Drawn after the image and before the tags and offer band, so the inner shadow shades
            // only the photo and not the overlays.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_20)))
                    .innerShadow(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_20)),
                        shadow = Shadow(
                            radius = dimensionResource(id = R.dimen.dp_40),
                            spread = dimensionResource(id = R.dimen.zero),
                            color = colorResource(id = R.color.gray_shade_54000000)
                        )
                    )
            )
            // Padding is applied only at the top and end; the start inset comes from the tag row's
            // own content padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.TopStart)
                    .padding(
                        top = dimensionResource(id = R.dimen.dp_16),
                        end = dimensionResource(id = R.dimen.dp_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false, the tags take at most the width left after the spacer and
                // icons, and may be narrower.
                RestaurantTags(
                    Modifier
                        .weight(weight = 1F, fill = false), item?.restaurantTags
                )
                // The spacer stays even when there are no tags, because RestaurantTags then draws
                // nothing but this spacer is still placed.
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.dp_16))
                )
                // The ad and like icons are each sized to a tenth of the width the row offers,
                // then made square by their aspectRatio.
                AdIcon(
                    Modifier
                        .fillMaxWidth(0.1F),
                    item?.isAdRestaurant == true
                )
                // isFav seeds the heart's initial state, and liked, when true, hides the heart
                // entirely.
                LikeIcon(
                    Modifier
                        .fillMaxWidth(0.1F),
                    item?.isIsFavorite == true,
                    liked, item, listener
                )
            }
            // When a prime deal exists, its title wins over the plain deal title. The infinite end
            // x makes the gradient run across the band's full width.
            OfferBand(
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.linearGradient(
                            0.0f to colorResource(R.color.red_shade_dd3f13),
                            1f to colorResource(R.color.red_shade_0c0404),
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        ),
                    ),
                text = if (item?.deal?.primeDeal == null) item?.deal?.title else item?.deal?.primeDeal?.title
            )
        }
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dp_12))
        )
        // Top alignment keeps the rating badge level with the name line when the text column grows
        // taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // The text column is weighted without fill, so the rating badge is measured first and
            // always keeps its own width.
            Column(
                modifier = Modifier
                    .weight(weight = 1F, fill = false)
            ) {
                RestaurantName(item?.name)
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dp_3))
                )
                LocationAndDistance(item?.location, distance)
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dp_5))
                )
                // The 40dp end padding matches RestaurantName and LocationAndDistance, so all
                // three text lines end at the same inset.
                CuisineAndPrice(
                    item?.cuisines,
                    item?.costForTwo,
                    favorite,
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.dp_40))
                )
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dp_5))
                )
                // Effectively the link appears whenever chainDetail is non-null, and it opens the
                // same click callback as the card itself.
                if (item?.chainDetail != null || item?.chainDetail?.code != null) {
                    ViewAllOutlet(item, listener)
                }
            }
            // No badge is drawn when the critic review or its rating is null.
            item?.criticReview?.rating?.let { RatingBox(it.toFloat()) }
        }
    }
}

/**
 * A null name shows as an empty line that still takes its height, cut to one line with an
 * ellipsis.
 */
@Composable
fun RestaurantName(name: String?, modifier: Modifier = Modifier) {
    Text(
        text = name ?: "",
        modifier = modifier
            .padding(end = dimensionResource(id = R.dimen.dp_40)),
        color = colorResource(id = R.color.gray_shade_222222),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
        fontWeight = AppFonts.boldFont,
        lineHeight = TextSizes.dimenToSp(R.dimen.sp_24),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Lays out location, separator and distance on one line; null values render as empty text.
 */
@Composable
fun LocationAndDistance(location: String?, distance: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(id = R.dimen.dp_40)),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // Weighted without fill so a long location is the part that gets ellipsised, while the
        // distance after it keeps its full width.
        Text(
            text = location ?: "",
            modifier = Modifier
                .weight(1f, fill = false)
                .wrapContentWidth(Alignment.Start),
            color = colorResource(id = R.color.gray_shade_666666),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The bullet appears only when both sides have text, so a missing distance (see the 100 km
        // rule in RestaurantCard) leaves no dangling separator.
        if (!location.isNullOrEmpty() && !distance.isNullOrEmpty()) {
            Text(
                text = " • ",
                color = colorResource(id = R.color.gray_shade_666666),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_18)
            )
        }

        // Has no overflow setting, so it relies on the location text giving way first.
        Text(
            text = distance ?: "",
            color = colorResource(id = R.color.gray_shade_666666),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
            maxLines = 1
        )
    }
}

/**
 * Shows cuisines and cost for two on one line; when isFav is true only the cuisines are shown.
 */
@Composable
fun CuisineAndPrice(
    cuisines: String?,
    costForTwo: String?,
    isFav: Boolean,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    modifier: Modifier,
    textColor: Color = colorResource(id = R.color.gray_shade_666666)
) {
    // The caller's modifier comes first, so its padding is applied before fillMaxWidth.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = horizontalArrangement) {
        // The cuisines text is weighted without fill, so it is truncated before the price.
        Text(
            text = cuisines ?: "",
            modifier = Modifier
                .weight(weight = 1F, fill = false)
                .wrapContentWidth(Alignment.Start),
            color = textColor,
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The separator needs both texts present and isFav false. For example, cuisines "Thai"
        // with a price and isFav false gives "Thai • price", but isFav true gives just "Thai".
        if (!cuisines.isNullOrEmpty() && !costForTwo.isNullOrEmpty() && !isFav) {
            Text(
                text = " • ",
                color = textColor,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_18)
            )
        }

        // isFav removes the price text itself, not just its content.
        if (!isFav) {
            Text(
                text = costForTwo ?: "",
                color = textColor,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}

/**
 * Draws nothing at all for non-ad items, including the trailing 8dp spacer, so no gap is left
 * beside the heart.
 */
@Composable
fun AdIcon(modifier: Modifier, isAd: Boolean = false) {
    if (isAd) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ad_icon),
            contentDescription = "Ad",
            tint = Color.Unspecified,
            modifier = modifier
                .aspectRatio(ratio = 1F)
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.dp_8))
        )
    }
}

/**
 * Holds the heart's on/off state locally, seeded once from isFav.
 */
@Composable
fun LikeIcon(modifier: Modifier, isFav: Boolean = false, isLiked: Boolean = false, item: RestaurantList?, listener: RestaurantListingListener?) {
    // remember has no key, so a later change to isFav for the same slot does not reset this state.
    var liked by remember { mutableStateOf(isFav) }
    val interactionSource = remember { MutableInteractionSource() }
    // When isLiked is true the heart is not drawn and cannot be tapped.
    if (!isLiked) {
        Icon(
            painter = painterResource(
                id = if (liked) R.drawable.liked_heart_icon else R.drawable.unliked_icon
            ),
            contentDescription = "Like",
            tint = Color.Unspecified,
            modifier = modifier
                .aspectRatio(ratio = 1F)
                .clickable(interactionSource = interactionSource, indication = null) {
                    // The listener receives the state before the toggle. For example, tapping a
                    // filled heart sends true, then the icon switches to the empty one.
                    listener?.onFavoriteToggled(item, liked)
                    liked = !liked

                }

        )
    }
}

/**
 * Shows the tags as a horizontally scrolling row of pill chips, each coloured from its own hex
 * strings.
 */
@Composable
fun RestaurantTags(modifier: Modifier, tagsList: ArrayList<RestaurantList.RestaurantTags>?) {
    // For a null or empty list the function returns before creating any state, so nothing is
    // drawn.
    if (tagsList.isNullOrEmpty()) return
    val listState = rememberLazyListState()
    // derivedStateOf re-emits only when the last visible item's info changes. Reading it inside
    // items makes them recompose on scroll. For example, with a viewport end of 300, a last chip
    // at offset 250 and size 100 gets alpha 0.5; the same chip at offset 150 gets 150, capped to
    // 100, so alpha 1.
    val lastVisibleItem by remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.lastOrNull()
        }
    }
    // The same weighted modifier is applied to both this Box and the LazyRow inside it.
    Box(modifier = modifier.fillMaxWidth()) {
        // Items are keyed by position, and a tag with a missing colour falls back to dark text on
        // a white chip.
        LazyRow(modifier = modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_9)),
            contentPadding = PaddingValues(start = dimensionResource(id = R.dimen.dp_12)),
            state = listState,
            content = {
                itemsIndexed(
                    items = tagsList,
                    key = { index, _ -> index },
                    itemContent = { index, item ->
                        val textColor =
                            item?.text_color?.let { AppUtility.parseColor(it) }
                                ?: colorResource(R.color.gray_shade_222222)
                        val bgColor = item?.bg_color?.let { AppUtility.parseColor(it) }
                            ?: colorResource(R.color.white)
                        // The last visible tag fades by the share of it that is still inside the viewport
                        val scaleFraction = if (lastVisibleItem?.index == index) {
                            (listState.layoutInfo.viewportEndOffset - lastVisibleItem!!.offset)
                                .coerceAtMost(lastVisibleItem!!.size).toFloat() / lastVisibleItem!!.size
                        } else 1f
                        Text(
                            text = item?.title ?: "",
                            modifier = Modifier
                                .dropShadow(
                                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_24)),
                                    shadow = Shadow(
                                        radius = dimensionResource(id = R.dimen.dp_14),
                                        color = colorResource(R.color.gray_shade_40363636),
                                        spread = dimensionResource(id = R.dimen.zero)
                                    )
                                )
                                .graphicsLayer { alpha = scaleFraction }
                                .background(color = bgColor, shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_24)))
                                .padding(
                                    horizontal = dimensionResource(id = R.dimen.dp_8),
                                    vertical = dimensionResource(id = R.dimen.dp_4)
                                ),
                            color = textColor,
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_12),
                            fontWeight = AppFonts.boldFont,
                            lineHeight = TextSizes.dimenToSp(R.dimen.sp_16)
                        )
                    }
                )
            })
    }

}

/**
 * Shows an underlined orange link that sends the same onRestaurantClicked event as tapping the
 * card.
 */
@Composable
fun ViewAllOutlet(item: RestaurantList?, listener: RestaurantListingListener?) {
    // The Text's own clickable handles the tap, so the parent card's click handler does not also
    // fire.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = "View all outlets",
        modifier = Modifier.dottedUnderline(colorResource(R.color.orange_shade_ff4815))
            .clickable(interactionSource = interactionSource, indication = null) {
                listener?.onRestaurantClicked(item)
            },
        color = colorResource(R.color.orange_shade_ff4815),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
        fontWeight = AppFonts.primaryFont,
        lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Shows the rating as its Float text, so 4.0 appears as "4.0", with a white star before it on a
 * coloured pill.
 */
@Composable
fun RatingBox(criticRating: Float) {
    // The colour is read during composition, so a change in rating recomposes the badge with the
    // new band.
    val backgroundColor = findBackgroundColor(rating = criticRating)
    TypefacedText(
        text = criticRating.toString(),
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_7),
                vertical = dimensionResource(id = R.dimen.dp_3)
            ),
        textColor = colorResource(R.color.white),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
        lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
        painter = painterResource(id = R.drawable.rating_star_icon),
        iconSpacing = dimensionResource(id = R.dimen.dp_5),
        iconColor = colorResource(R.color.white),
        iconPlacement = IconPlacement.START,
        contentDescription = "Rating"
    )
}

/**
 * Maps a rating to a badge colour by closed ranges checked in order. For example, 4.8 gives dark
 * green, 3.9 green, 2.5 yellow and 1.5 red.
 */
@Composable
fun findBackgroundColor(rating: Float): Color {
    // The else branch uses the same red as the lowest band, so values outside every range, such as
    // 0 or above 5, also show red.
    return when (rating) {
        in 4.6F..5.0F -> colorResource(R.color.green_shade_035C16)
        in 3.5F..4.5F -> colorResource(R.color.green_shade_078109)
        in 2.0f..3.4F -> colorResource(R.color.yellow_shade_eea909)
        in 1F..1.9F -> colorResource(R.color.red_shade_ff584c)
        else -> colorResource(R.color.red_shade_ff584c)
    }
}
