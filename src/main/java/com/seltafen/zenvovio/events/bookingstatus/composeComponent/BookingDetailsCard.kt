/*
 * Renders a booking summary card in three sections separated by thin lines: an event header with a
 * thumbnail, date, time and ticket-count rows, and a contact row with a directions button.
 * BookingDetailsCard unpacks the nullable EventBookingStatusData into plain strings, an Int and
 * the callbacks, and passes them to one composable per section. No section reads the data model
 * itself. Taps go to EventDetailCallbacks: the thumbnail calls openLink with actionUrl, and the
 * directions button calls openMap. Null values are tolerated throughout: missing text renders
 * empty, a missing ticket count drops its row, and taps do nothing without callbacks.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.EventDetailCallbacks
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.events.composeUtils.IconPlacement
import com.seltafen.zenvovio.events.composeUtils.TypefacedText
import com.seltafen.zenvovio.events.eventDetails.model.Location
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * Each section argument is reached through safe calls, so a null data or eventDetail makes every
 * argument null. The card still lays out fully, with empty texts, a null image model and no ticket
 * row.
 */
@Composable
internal fun BookingDetailsCard(
    data: EventBookingStatusData?,
    callbacks: EventDetailCallbacks?,
    modifier: Modifier
) {
    // The caller's modifier starts the chain, so any size or padding it carries applies outside
    // the card. The background is set before the padding, so the rounded fill also covers the
    // inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(R.color.gray_shade_1e1e1e),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16))
            )
            .padding(dimensionResource(R.dimen.dp_16))
    ) {
        RestaurantBasicDetails(
            name = data?.eventDetail?.eventName,
            venueName = data?.eventDetail?.venueName,
            highlightedImage = data?.eventDetail?.highlightedImage,
            actionUrl = data?.eventDetail?.actionUrl,
            callbacks = callbacks
        )
        // Each divider takes its spacing above, the 0.5dp line, and its spacing again below. With
        // spacing S, the gap between two sections is 2S + 0.5dp.
        Divider(
            color = colorResource(R.color.gray_shade_444444),
            thickness = 0.5f.dp,
            spacing = dimensionResource(R.dimen.dp_18)
        )
        TicketDetails(
            date = data?.eventDetail?.dateText,
            time = data?.eventDetail?.timeText,
            ticketCount = data?.totalTicketCount
        )
        Divider(
            color = colorResource(R.color.gray_shade_444444),
            thickness = 0.5f.dp,
            spacing = dimensionResource(R.dimen.dp_18)
        )
        // venueName goes both to the header and here. In this section it is never shown and only
        // feeds the map request along with location and venueAddress.
        ContactDetails(
            name = data?.name,
            mobile = data?.mobile,
            location = data?.eventDetail?.location,
            venueName = data?.eventDetail?.venueName,
            venueAddress = data?.eventDetail?.venueAddress,
            callbacks = callbacks
        )
    }
}

/**
 * The name and mobile column has weight(1f), so it is measured after the directions button. The
 * button keeps its full width, and both texts shrink into what is left and end in an ellipsis on
 * one line.
 */
@Composable
internal fun ContactDetails(
    name: String?,
    mobile: String?,
    location: Location?,
    venueName: String?,
    venueAddress: String?,
    callbacks: EventDetailCallbacks?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = name ?: "",
                color = colorResource(R.color.white),
                fontSize = TextSizes.spResource(R.dimen.sp_16),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = AppFonts.primaryFont,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_4)),
                lineHeight = TextSizes.spResource(R.dimen.sp_20)
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dp_6))
            )
            Text(
                text = mobile ?: "",
                color = colorResource(R.color.gray_shade_28),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_4)),
                lineHeight = TextSizes.spResource(R.dimen.sp_18)
            )
        }
        // clickable is placed before border and padding in the chain, so the whole padded pill
        // responds to taps, not just the text and icon.
        TypefacedText(
            text = "Get Direction",
            modifier = Modifier
                .clickable {
                    // The arguments go in the order location, address, name, which differs from
                    // this composable's parameter order. Keep them matched to openMap. When
                    // callbacks is null, the tap does nothing.
                    callbacks?.openMap(
                        location,
                        venueAddress,
                        venueName
                    )
                }
                .border(
                    width = 0.5.dp,
                    color = colorResource(R.color.red_shade_fa5628),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_60))
                )
                .padding(
                    vertical = dimensionResource(R.dimen.dp_8),
                    horizontal = dimensionResource(R.dimen.dp_14)
                )
            ,
            textColor = colorResource(R.color.red_shade_fa5628),
            painter = painterResource(R.drawable.map_direction_icon),
            iconColor = colorResource(R.color.red_shade_fa5628),
            contentDescription = "Location Icon",
            iconPlacement = IconPlacement.END,
            iconSpacing = dimensionResource(R.dimen.dp_5),
            fontSize = TextSizes.spResource(R.dimen.sp_14),
            fontWeight = AppFonts.primaryFont,
            lineHeight = TextSizes.spResource(R.dimen.sp_18)
        )
    }
}

/**
 * Emits three separate Spacers into the caller's layout rather than one wrapped node, so it stacks
 * vertically only inside a Column-like parent. Defaults are read from resources only when an
 * argument is omitted. Example: a spacing of 18dp with a 0.5dp thickness takes 36.5dp of height.
 */
@Composable
fun Divider(color: Color = colorResource(R.color.color_000000), thickness: Dp = dimensionResource(R.dimen.dp_1), spacing: Dp = dimensionResource(R.dimen.dp_10)) {
    Spacer(modifier = Modifier.height(spacing))
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color = color)
    )
    Spacer(modifier = Modifier.height(spacing))
}

/**
 * The header row holds the event name and venue on the left and a tappable thumbnail on the right.
 * Glide shows the same placeholder while loading and on failure, so a slow image and a failed one
 * look alike.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun RestaurantBasicDetails(
    name: String?,
    venueName: String?,
    highlightedImage: String?,
    actionUrl: String?,
    callbacks: EventDetailCallbacks?
) {
    // Read from the current configuration, so a configuration change recomposes with a new width.
    // The thumbnail width is 0.27 of this, and its height is that width divided by 1.6333333. For
    // example, a 360dp-wide screen gives an image 97.2dp wide and about 59.5dp tall.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column only the width the thumbnail leaves, so long names and
        // venues are cut with an ellipsis instead of pushing the image off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.dp_6))
        ) {
            Text(
                text = name ?: "",
                color = colorResource(R.color.white),
                fontSize = TextSizes.spResource(R.dimen.sp_18),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                fontWeight = AppFonts.boldFont,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_4)),
                lineHeight = TextSizes.spResource(R.dimen.sp_24)
            )
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.dp_6))
            )
            Text(
                text = venueName ?: "",
                color = colorResource(R.color.gray_shade_3),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_10)),
                lineHeight = TextSizes.spResource(R.dimen.sp_24)
            )
        }
        // The image takes 27% of the screen width
        GlideImage(
            model = highlightedImage,
            contentDescription = "Event Image",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clickable {
                    // actionUrl may be null and is passed on unchanged; what happens then is up to
                    // openLink. When callbacks is null, the tap is ignored.
                    callbacks?.openLink(actionUrl)
                }
                .width(screenWidth * .27f)
                .aspectRatio(1.6333333f)
                .border(
                    width = dimensionResource(R.dimen.dp_1),
                    color = colorResource(R.color.gray_shade_222222),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
            loading = placeholder(R.drawable.placeholder_image),
            failure = placeholder(R.drawable.placeholder_image)
        )
    }
}

/**
 * Builds label and value rows. SpaceBetween puts the icon label at the start and the value at the
 * end, and the value's start padding keeps a minimum gap when the value is long. The date and time
 * rows always appear, with empty values when null.
 */
@Composable
fun TicketDetails(
    date: String?,
    time: String?,
    ticketCount: Int?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween
        ) {
            TypefacedText(
                text = "Date",
                painter = painterResource(R.drawable.date),
                iconColor = colorResource(R.color.gray_shade_9f9fa9),
                iconSpacing = dimensionResource(R.dimen.dp_8),
                textColor = colorResource(R.color.gray_shade_9f9fa9),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                lineHeight = TextSizes.spResource(R.dimen.sp_20),
                iconScale = 1.2f,
                iconPlacement = IconPlacement.START
            )
            // The value has no maxLines, so a long date wraps instead of being cut.
            // TextAlign.Center then centres the wrapped lines within the text's own width.
            Text(
                text = date ?: "",
                color = colorResource(R.color.white),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                fontWeight = AppFonts.primaryFont,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
                lineHeight = TextSizes.spResource(R.dimen.sp_24),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween
        ) {
            TypefacedText(
                text = "Time",
                painter = painterResource(R.drawable.time),
                iconColor = colorResource(R.color.gray_shade_9f9fa9),
                iconSpacing = dimensionResource(R.dimen.dp_8),
                textColor = colorResource(R.color.gray_shade_9f9fa9),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                lineHeight = TextSizes.spResource(R.dimen.sp_20),
                iconScale = 1.2f,
                iconPlacement = IconPlacement.START
            )
            Text(
                text = time ?: "",
                color = colorResource(R.color.white),
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                fontWeight = AppFonts.primaryFont,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
                lineHeight = TextSizes.spResource(R.dimen.sp_24),
                textAlign = TextAlign.Center
            )
        }
        // The ticket row and the spacer above it are emitted only when ticketCount is non-null. A
        // count of zero still shows the row.
        ticketCount?.let {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween
            ) {
                // The plural is used only above one. A count of 1 gives "Ticket" and "1 Ticket",
                // and 3 gives "Tickets" and "3 Tickets". A count of 0 or a negative count stays
                // singular, as in "0 Ticket".
                TypefacedText(
                    text = "Ticket${if (it > 1) "s" else ""}",
                    painter = painterResource(R.drawable.pax),
                    iconColor = colorResource(R.color.gray_shade_9f9fa9),
                    iconSpacing = dimensionResource(R.dimen.dp_8),
                    textColor = colorResource(R.color.gray_shade_9f9fa9),
                    fontSize = TextSizes.spResource(R.dimen.sp_14),
                    lineHeight = TextSizes.spResource(R.dimen.sp_20),
                    iconScale = 1.2f,
                    iconPlacement = IconPlacement.START
                )
                Text(
                    text = "$it Ticket${if (it > 1) "s" else ""}",
                    color = colorResource(R.color.white),
                    fontSize = TextSizes.spResource(R.dimen.sp_14),
                    fontWeight = AppFonts.primaryFont,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_20)),
                    lineHeight = TextSizes.spResource(R.dimen.sp_24),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
