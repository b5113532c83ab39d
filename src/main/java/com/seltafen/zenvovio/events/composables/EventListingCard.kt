/*
 * Draws a tappable event card: a cropped image with an offer band and a bordered overlay, then
 * rows for the name and price, the date and time with a struck-through original price, and the
 * venue with a distance. EventListingCard reads distance and price availability from
 * EventHomeViewModel and passes the pieces of EventDetails down to the row composables, which each
 * work out their own text and colors. Sold-out state is read separately in each row and dims their
 * text. Every parameter is nullable, so missing fields give empty or missing text rather than
 * failing.
 */
package com.seltafen.zenvovio.events.composables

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

import unnamed.EventDetails

/**
 * Event listing card.
 * Tap → callbacks.onActionSelect(action).
 *
 * @param details EventDetails (eventName, image, offerText, eventDate, eventTime, eventVenue, action, price, location)
 * @param callbacks Optional; when set, invoked with action on tap. When null, no tap action.
 * @param elevation Horizontal padding around the card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EventListingCard(
    details: EventDetails?,
    callbacks: HomeActionCallbacks?,
    elevation: Dp = dimensionResource(id = R.dimen.zero)
) {
    // viewModel() with no key returns the instance scoped to the nearest ViewModelStoreOwner, so
    // DateTimeAndPrice below gets this same instance when both sit under one owner.
    val viewModel: EventHomeViewModel = viewModel()

    val lat = details?.location?.lat?.toDoubleOrNull()
    val lng = details?.location?.lng?.toDoubleOrNull()

    val distValue = viewModel.getDistance(lat, lng)

    // A result of -1.0 or anything above 100 gives an empty string, which hides the distance and
    // its separator in LocationVenueComponent. For example 12.5 gives "12.5 kms", 100.0 is still
    // shown, and 100.1 is hidden.
    val distanceText = if (distValue == -1.0 || distValue > 100) "" else "$distValue kms"


    // The interaction source is remembered so it survives recomposition. Together with indication
    // = null, the tap below gives no ripple or pressed visual.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole column is the tap target. When callbacks is null nothing happens, and a null
    // details or action is passed on as null.
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(horizontal = elevation)
            .wrapContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { callbacks?.onActionSelect(details?.action) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Image with offer band overlay
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .aspectRatio(1.48f)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_22)))
        ) {
            // The same placeholder drawable is used while loading and on failure, so a null or
            // broken image URL still fills the 1.48:1 box.
            GlideImage(
                model = details?.image,
                contentDescription = "Events Image",
                contentScale = ContentScale.Crop,
                modifier = androidx.compose.ui.Modifier.matchParentSize(),
                loading = placeholder(R.drawable.placeholder_image),
                failure = placeholder(R.drawable.placeholder_image)
            )
            // Declared after the image, so it is drawn on top and aligned to the bottom edge. The
            // gradient's end offset is infinite on x, which spreads the two colors across the
            // band's full width. OfferBand draws nothing when offerText is null.
            OfferBand(
                modifier = androidx.compose.ui.Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.linearGradient(
                            0f to colorResource(id = R.color.red_shade_dd3f13),
                            1f to colorResource(id = R.color.red_shade_0c0404),
                            start = Offset(0f, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    ),
                text = details?.offerText
            )

            // Declared last, so this empty box lies over both the image and the offer band and
            // only adds the border and drop shadow. Its corner radius is dp_20, while the outer
            // clip uses dp_22.
            Box(
                modifier = androidx.compose.ui.Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_20)))
                    .border(
                        dimensionResource(id = R.dimen.dp_1),
                        colorResource(id = R.color.gray_shade_2d2d2d),
                        RoundedCornerShape(dimensionResource(id = R.dimen.dp_20))
                    )
                    .dropShadow(
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_20)),
                        shadow = Shadow(
                            radius = dimensionResource(id = R.dimen.dp_6),
                            color = colorResource(id = R.color.gray_shade_40cccccc),
                            spread = dimensionResource(id = R.dimen.zero)
                        )
                    )
            )

        }

        // The three text rows follow the image in a fixed order with fixed spacers between them.
        // The sold-out flag is read again inside each row rather than passed from here, except for
        // the venue row.
        Spacer(androidx.compose.ui.Modifier.height(dimensionResource(id = R.dimen.dp_12)))
        RestaurantNameAndPrice(details)

        Spacer(androidx.compose.ui.Modifier.height(dimensionResource(id = R.dimen.dp_6)))
        DateTimeAndPrice(details)
        Spacer(androidx.compose.ui.Modifier.height(dimensionResource(id = R.dimen.dp_6)))
        // distanceText is already empty when the distance is hidden, and that empty string makes
        // the venue row drop the separator and width cap.
        LocationVenueComponent(distanceText,details?.eventVenue, details?.price?.soldOut)

    }
}


/**
 * Offer band drawn at bottom over image when offer text is given.
 * White text by default, optional trailing chevron when isActionable.
 */
@Composable
fun OfferBand(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color = colorResource(id = R.color.white),
    isActionable: Boolean = false
) {
    // Only null skips the band. An empty string still draws a row with the coupon icon.
    if (text == null) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left after the optional chevron, and maxLines = 1
        // with ellipsis keeps the band one line high.
        TypefacedText(
            text = text,
            textColor = color,
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            overflow = TextOverflow.Ellipsis,
            lineHeight = TextSizes.dimenToSp(R.dimen.sp_18),
            painter = painterResource(id = R.drawable.coupon_code),
            fontWeight = AppFonts.primaryFont,
            iconSpacing = dimensionResource(id = R.dimen.dp_8),
            iconPlacement = IconPlacement.START,
            iconColor = color,
            iconScale = 1.36f,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_12),
                    vertical = dimensionResource(id = R.dimen.dp_6)
                )
        )
        // isActionable defaults to false, and EventListingCard never sets it, so the chevron does
        // not appear on the listing card.
        if (isActionable) {
            // fillMaxWidth(0.04f) sets the width and aspectRatio(1f) makes it square, so the arrow
            // size follows the available width, not the text size.
            Icon(
                painter = painterResource(id = R.drawable.right_arrow_orange),
                contentDescription = null,
                tint = colorResource(id = R.color.orange_shade_ff4815),
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.dp_12))
                    .fillMaxWidth(0.04f)
                    .aspectRatio(1f)
            )
        }
    }
}

/**
 * Shows the event name on the left and one price label on the right, chosen in this order: sold
 * out, then free, then a formatted price.
 */
@Composable
fun RestaurantNameAndPrice(details: EventDetails?) {
    val currencyType = details?.price?.currencyType
    val soldOut = details?.price?.soldOut ?: false
    // Only a price of exactly 0.0 counts as free. A null price compares false and falls through to
    // the formatted-price branch.
    val isFree = details?.price?.price == 0.0
    val priceString = StringUtils.formatNumber(details?.price?.price)
    // The formatted price comes from the shared StringUtils helpers and is reused below for both
    // the point and currency cases.
    val tempPriceString = StringUtils.formatPrice(priceString, currencyType)

    // Sold out wins over free. A sold-out item priced 0.0 shows "Sold Out", not "Free".
    val finalPriceText = if (soldOut) {
        "Sold Out"
    } else if (isFree) {
        "Free"
    } else {
        // Eazypoints are shown without the currency prefix
        val isPoint = currencyType?.let { it.contains(stringResource(R.string.eazypoints_type), true) }

        // isPoint is null when currencyType is null, so a null currency also drops the prefix.
        // Only a non-null currency that does not contain the points string, case-insensitively, is
        // prefixed, e.g. currency "X" with "250" gives "X250".
        if (isPoint == false) "$currencyType$tempPriceString" else tempPriceString
    }


    // The 24dp gap keeps the price label apart from the name. The name has weight(1f), so it
    // ellipsizes before the price is squeezed.
    Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_24)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = details?.eventName ?: "",
            color = if (soldOut) colorResource(R.color.gray_shade_3) else Color.White,
            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
            fontWeight = AppFonts.boldFont,
            modifier = androidx.compose.ui.Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The branch order matches finalPriceText, so the style always fits the label. Sold out
        // gets a grey pill, free gets plain bold white, and any other price goes through
        // TypefacedText for the optional coin icon.
        when {
            soldOut -> {
                Text(
                    text = finalPriceText,
                    color = colorResource(R.color.gray_800),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                    fontWeight = AppFonts.primaryFont,
                    modifier = androidx.compose.ui.Modifier
                        .background(
                            color = colorResource(R.color.gray_shade_444444),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
                        )
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dp_8),
                            vertical = dimensionResource(id = R.dimen.dp_4)
                        )
                )
            }

            isFree -> {
                Text(
                    text = finalPriceText,
                    color = colorResource(R.color.white),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                    fontWeight = AppFonts.boldFont
                )
            }

            else -> {
                // The points check is repeated here to choose the icon. When it is null,
                // TypefacedText is given no painter and the label is plain text.
                TypefacedText(
                    text = finalPriceText,
                    textColor = colorResource(R.color.white),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                    fontWeight = AppFonts.boldFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    iconColor = androidx.compose.ui.graphics.Color.Unspecified,
                    painter = if (
                        currencyType?.let { it.contains(stringResource(R.string.eazypoints_type), true) } == true
                    ) {
                        painterResource(R.drawable.ic_eazypoint_coin)
                    } else {
                        null
                    },
                    contentDescription = "Eazypoints Icon"
                )
            }
        }

    }

}

/**
 * Joins the date and time into one styled line and adds the original price with a strikethrough
 * beside it.
 */
@Composable
fun DateTimeAndPrice(
    details: EventDetails?
) {
    val viewModel : EventHomeViewModel = viewModel()
    val currencyType = details?.price?.currencyType
    val soldOut = details?.price?.soldOut ?: false
    // The availability rule lives in EventHomeViewModel. Here it only decides whether the
    // struck-through price is drawn.
    val unavailable = viewModel.isPriceUnavailable(details)
    val originalPrice = details?.price?.originalPrice
    val priceString = StringUtils.formatNumber(originalPrice)
    val tempPriceString = StringUtils.formatPrice(priceString, currencyType)
    val isEazyPoints = currencyType?.let { it.contains(stringResource(R.string.eazypoints_type), true) }
    // Same prefix rule as RestaurantNameAndPrice, applied to originalPrice: a null currency or a
    // points currency shows the formatted value alone.
    val finalPriceText = if (isEazyPoints == false) {
        "$currencyType$tempPriceString"
    } else {
        tempPriceString
    }

    // Each part is its own span so date and time can be dimmed when sold out while the separator
    // keeps its red color.
    val styledText = buildAnnotatedString {
        // A non-null but blank date is still appended. It then adds no visible text, and the check
        // below leaves out the separator.
        details?.eventDate?.let {
            val color = if (soldOut) {
                colorResource(R.color.gray_shade_666666)
            } else {
                colorResource(R.color.gray_shade_3)
            }
            withStyle(SpanStyle(color = color)) {
                append(it)
            }
        }
        // The separator is added only when both parts are non-blank. Date "" with time "7 PM"
        // gives just "7 PM", with no stray bullet.
        if (!details?.eventDate.isNullOrBlank() && !details?.eventTime.isNullOrBlank()) {
            withStyle(SpanStyle(color = colorResource(R.color.red_shade_fa5628))) {
                append(" • ")
            }
        }
        details?.eventTime?.let {
            val color = if (soldOut) {
                colorResource(R.color.gray_shade_666666)
            } else {
                colorResource(R.color.gray_shade_3)
            }
            withStyle(SpanStyle(color = color)
            ) {
                append(it)
            }

        }

    }
    // The date text takes the remaining width through weight(1f) and ellipsizes on one line,
    // leaving room for the price group.
    Row(
        modifier = androidx.compose.ui.Modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_24)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = styledText,
            color = colorResource(R.color.gray_shade_3),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            modifier = androidx.compose.ui.Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Row is inline, so this return leaves DateTimeAndPrice itself. Sold-out or unavailable
        // items show only the date line, with no original price.
        if (soldOut || unavailable) {
            return
        }
        val priceTextSize = TextSizes.dimenToSp(R.dimen.sp_14)
        // The text size in sp is turned into dp with the current density, so the coin icon matches
        // the price text height as font scaling changes.
        val priceTextHeight = with(LocalDensity.current) {
            priceTextSize.toDp()
        }
        Row(
            androidx.compose.ui.Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The coin icon appears only for a points currency. A null currency gives null here,
            // which is not true, so no icon is drawn.
            if (currencyType?.let { it.contains(stringResource(R.string.eazypoints_type), true) } == true) {
                Icon(
                    modifier = androidx.compose.ui.Modifier
                        .height(priceTextHeight)
                        .aspectRatio(1f),
                    painter = painterResource(R.drawable.ic_eazypoint_coin),
                    contentDescription = "Eazypoints Icon",
                    tint = androidx.compose.ui.graphics.Color.Unspecified
                )
            }
            // The 7dp spacer is added even when there is no icon, so the price is always indented
            // by it.
            Spacer(androidx.compose.ui.Modifier.width(dimensionResource(R.dimen.dp_7)))
            Text(
                text = finalPriceText,
                color = colorResource(R.color.gray_shade_3),
                fontSize = priceTextSize,
                style = TextStyle(textDecoration = TextDecoration.LineThrough)
            )
        }
    }
}

/**
 * Builds the same date, separator and time line as DateTimeAndPrice, but with one caller-given
 * color for both parts and no price.
 */
@Composable
fun DateAndTimeComponent(
    date: String?,
    time: String?,
    color: Color = colorResource(R.color.gray_shade_cccccc)
) {
    // A null part is skipped. A blank part is appended but adds no visible text.
    val styledText = buildAnnotatedString {
        date?.let {
            withStyle(SpanStyle(color = color)) {
                append(it)
            }
        }
        // Both parts must be non-blank for the red separator to appear between them.
        if (!date.isNullOrBlank() && !time.isNullOrBlank()) {
            withStyle(SpanStyle(color = colorResource(R.color.red_shade_fa5628))) {
                append(" • ")
            }
        }
        time?.let {
            withStyle(SpanStyle(color = color)) {
                append(it)
            }
        }
    }
    // The text has weight(1f) inside a full-width row, so long values ellipsize on one line
    // instead of wrapping.
    Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_24))
    ) {
        Text(
            text = styledText,
            color = color,
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            modifier = androidx.compose.ui.Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows the venue, an optional separator and the distance on one line, dimming the venue and
 * distance when soldOut is true. A null soldOut counts as not sold out.
 */
@Composable
fun LocationVenueComponent(
    distanceText: String?,
    eventVenue: String?,
    soldOut: Boolean? = false
) {
    Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null venue draws nothing. A blank venue still draws an empty Text.
        eventVenue?.let {
            // weight(1f, fill = false) lets the venue shrink without taking spare space. The 180dp
            // cap applies only when a distance is shown, so the distance text keeps room to
            // appear.
            Text(
                text = eventVenue,
                color = if (soldOut == true) {
                    colorResource(R.color.gray_shade_666666)
                } else {
                    colorResource(R.color.gray_shade_3)
                },
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                modifier = androidx.compose.ui.Modifier
                    .weight(1f, fill = false)
                    .then(
                        if (!distanceText.isNullOrEmpty()) {
                            androidx.compose.ui.Modifier.widthIn(max = dimensionResource(id = R.dimen.dp_180))
                        } else {
                            androidx.compose.ui.Modifier
                        }
                    )
                    .wrapContentWidth(Alignment.Start),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The separator needs a non-empty distance and a non-blank venue, so a hidden distance (an
        // empty string from EventListingCard) or a missing venue leaves no stray bullet.
        if (!distanceText.isNullOrEmpty() && !eventVenue.isNullOrBlank()) {
            Text(
                text = " • ",
                color = colorResource(R.color.red_shade_fa5628),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14)
            )
        }
        // This Text is always placed and shows an empty string when distanceText is null, so the
        // row still lays out with no distance.
        Text(
            text = distanceText ?: "",
            color = if (soldOut == true) {
                colorResource(R.color.gray_shade_666666)
            } else {
                colorResource(R.color.gray_shade_3)
            },
            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
