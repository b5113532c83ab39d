/*
 * Shows a home-screen strip of booking cards. Each card has an image, the restaurant name, a
 * ticket count and a relative dining time. EventBookingCard chooses the layout from the list size:
 * a horizontal pager for two or more bookings, one padded card for a single booking, and nothing
 * when the list is empty. EventBookingSnackBar sizes its parts as fractions of the screen width
 * and gets its date text from formatDiningDate. Taps go through openBooking and cancelBooking,
 * which do nothing when callbacks is null.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Renders the booking list and reports an empty list to the caller. It holds no state except the
 * remembered pager position.
 */
@Composable
fun EventBookingCard(
    modifier: Modifier = Modifier,
    list: List<Booking>,
    callbacks: HomeActionCallbacks?,
    onEmptyEventList: () -> Unit,
) {
    // The pager reads its page count through this lambda, which returns list.size.
    var pageCount: () -> Int = { list.size }

    val pagerState = rememberPagerState(pageCount = pageCount)

    // Each page is 86% of the screen width. On a 400dp screen a page is 344dp and starts at the
    // 16dp content padding. The next page then starts at 16 + 344 + 12 = 372dp, so 28dp of it
    // shows as a hint to swipe.
    val deviceScreenWidth = LocalConfiguration.current.screenWidthDp.dp * 0.86f


    val size = list.size
    // Keyed on the list size, so it runs on first composition and after each size change. It calls
    // onEmptyEventList only when the list is empty at that moment.
    LaunchedEffect(key1 = size) {
        if (list.isEmpty()) {
            onEmptyEventList()
        }
    }

    when {
        // Two or more bookings get a pager that snaps each page to its start edge.
        list.size > 1 -> {
            HorizontalPager(
                state = pagerState,
                modifier = modifier.fillMaxWidth(),
                contentPadding = PaddingValues(start = dimensionResource(id = R.dimen.dp_16), end = dimensionResource(id = R.dimen.dp_16)),
                pageSize = PageSize.Fixed(deviceScreenWidth),
                pageSpacing = dimensionResource(id = R.dimen.dp_12),
                verticalAlignment = Alignment.CenterVertically,
                snapPosition = SnapPosition.Start,
                pageContent = {
                    EventBookingSnackBar(booking = list[it], callbacks = callbacks)
                }
            )
        }
        // Exactly one booking skips the pager and gets the same 16dp side inset as padding. An
        // empty list matches no branch and draws nothing.
        list.isNotEmpty() -> {
            EventBookingSnackBar(
                booking = list[0],
                callbacks = callbacks,
                modifier = modifier.padding(horizontal = dimensionResource(id = R.dimen.dp_16))
            )
        }
    }
}


/**
 * Draws one booking as a rounded dark card. Tapping the body calls openBooking, and the close icon
 * calls cancelBooking, each with the same booking, which may be null. Sizes come from
 * screenWidthDp, so the card scales with screen width.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EventBookingSnackBar(
    booking: Booking?,
    callbacks: HomeActionCallbacks?,
    modifier: Modifier = Modifier
) {

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // On a 400dp screen constrainHeightDp is 62dp and is used as the image width. constrainWidthDp
    // is 13.2dp and sizes the arrow icon.
    val constrainHeightDp = (screenWidth * 0.155f).dp
    val constrainWidthDp = (screenWidth * 0.033f).dp

    // On a 400dp screen the close button is 17.6dp square.
    val iconHeight = (screenWidth * 0.044f).dp

    // Used with indication = null, so a tap on the card body shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The shadow uses clip = false and comes before clip. This lets the shadow draw outside the
    // rounded shape, while the background and border stay inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = dimensionResource(id = R.dimen.dp_8),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12)),
                clip = false
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_12)))
            .background(
                color = colorResource(id = R.color.gray_shade_111111)
            )
            .border(
                width = dimensionResource(id = R.dimen.dp_1),
                color = colorResource(id = R.color.gray_shade_272727),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_12))
            )
    ) {

        // The whole row is the tap target for opening the booking. Taps on the close IconButton
        // are handled by that button instead.
        Row(
            modifier = Modifier
                .clickable(interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        openBooking(callbacks, booking)
                    })
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dp_12),
                    vertical = dimensionResource(id = R.dimen.dp_11)
                ),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is 62dp wide at 400dp and 1.33 times as wide as tall, so about 46.6dp
            // high. It is cropped to fill that box. The same placeholder drawable shows while
            // loading and on failure.
            GlideImage(
                model = booking?.image,
                contentDescription = "Restaurant Image",
                modifier = Modifier
                    .width(constrainHeightDp)
                    .aspectRatio(ratio = 1.33f)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.dp_6)))
                    .border(
                        width = dimensionResource(id = R.dimen.dp_1),
                        color = colorResource(id = R.color.gray_shade_1e1e1e),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
                    ),
                failure = placeholder(R.drawable.placeholder_image),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_image)
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_10)))

            // weight with fill = false lets the text column shrink rather than expand. Long text
            // is then ellipsized and does not push the close button off the card.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = false)
                    .padding(end = dimensionResource(id = R.dimen.dp_7))
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.wrapContentWidth()
                ) {
                    // The title is limited to one line. Its non-filling weight keeps the arrow
                    // right after the text and lets the text ellipsize before the arrow is
                    // squeezed out.
                    Text(
                        text = "Booking for ${booking?.restaurant_name}",
                        color = Color.White,
                        style = AppTextStyles.secondaryTextStyle.copy(
                            fontSize = TextSizes.textSizeResource(R.dimen.sp_14),
                            lineHeight = TextSizes.textSizeResource(R.dimen.sp_18),
                            fontWeight = AppFonts.boldFont
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(weight = 1f, fill = false)
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow Right",
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dp_4)
                            )
                            .size(constrainWidthDp)
                            .aspectRatio(ratio = 1f),
                        tint = colorResource(id = R.color.white)
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_2)))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Uses the singular only when pax equals 1, so 2 gives "2 Tickets".
                    Text(
                        text = "${booking?.pax} ${if (booking?.pax == 1) "Ticket" else "Tickets"}",
                        color = colorResource(id = R.color.gray_shade_3),
                        style = AppTextStyles.secondaryTextStyle.copy(
                            fontWeight = AppFonts.primaryFont,
                        ),
                        fontSize = TextSizes.textSizeResource(R.dimen.sp_12),
                        lineHeight = TextSizes.textSizeResource(R.dimen.sp_18),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        text = " • ",
                        color = colorResource(id = R.color.gray_shade_3),
                        fontSize = TextSizes.textSizeResource(R.dimen.sp_14)
                    )

                    // Shows the relative day and the time, or the raw dining_date if parsing
                    // fails.
                    Text(
                        text = formatDiningDate(booking),
                        color = colorResource(id = R.color.gray_shade_3),
                        style = AppTextStyles.secondaryTextStyle.copy(
                            fontWeight = AppFonts.lightFont
                        ),
                        fontSize = TextSizes.textSizeResource(R.dimen.sp_12),
                        lineHeight = TextSizes.textSizeResource(R.dimen.sp_18),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

            }

            // The close button gets its own click handler, so it cancels the booking rather than
            // opening it.
            IconButton(
                onClick = {
                    cancelBooking(callbacks, booking)
                },
                modifier = Modifier
                    .size(iconHeight)
                    .aspectRatio(ratio = 1f),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "cancel",
                    tint = colorResource(id = R.color.white)
                )
            }

        }
    }

}

/**
 * Turns dining_date into "Yesterday, h:mm aaa", "Today, ...", "Tomorrow, ..." or "dd MMM, h:mm
 * aaa". Any exception while parsing or formatting is logged, and the raw dining_date is returned,
 * or an empty string for a null booking.
 */
private fun formatDiningDate(booking: Booking?): String {
    try {
        // Locale.US keeps the month names and the AM/PM marker in English, whatever the device
        // locale.
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", Locale.US)
        var longTime = 0L
        // A null booking or date is parsed as an empty string. That throws, so the catch block
        // returns the empty fallback.
        val diningDate: Date? = format.parse(booking?.dining_date ?: "")
        if (diningDate != null) {
            longTime = diningDate.time
        }
        // The same formatter is switched to a time-only pattern, so the parsed date is printed as,
        // for example, "7:30 PM".
        format.applyPattern("h:mm aaa")
        var time: String? = null
        if (diningDate != null) {
            time = format.format(diningDate)
        }
        // The default label is day and short month, used when the booking is not within one day of
        // today.
        var date = SimpleDateFormat("dd MMM", Locale.US).format(Date(longTime))

        // Both calendars use the device's default time zone, so "today" is judged in local time.
        val today = Calendar.getInstance()
        val expiry = Calendar.getInstance()
        if (diningDate != null) {
            expiry.time = diningDate
        }
        // Compares only the day of the year and ignores the year. For example, today day 100 and
        // booking day 101 gives 1, which becomes "Tomorrow, 7:30 PM". Day 1 seen from day 365
        // gives -364, which falls through to the dated label.
        val diff = expiry[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]

        when (diff) {
            -1 -> date = "Yesterday, $time"
            0 -> date = "Today, $time"
            1 -> date = "Tomorrow, $time"
            else -> date += ", $time"
        }
        return date
    } catch (e: Exception) {
        // Only the exception message is logged, and execution continues to the raw-string
        // fallback.
        AppLog.logDebug("EventBooking", e.message)
    }

    // Reached only after an exception.
    return booking?.dining_date ?: ""
}

private fun cancelBooking(
    callbacks: HomeActionCallbacks?,
    booking: Booking?
) {
    // A null callbacks object makes the tap do nothing. The booking may be null and is passed on
    // as is.
    callbacks?.onBookingCancel(booking)
}

private fun openBooking(
    callbacks: HomeActionCallbacks?,
    booking: Booking?
) {
    // Called from the card row's click handler with the card's booking.
    callbacks?.onBookingClick(booking)
}
