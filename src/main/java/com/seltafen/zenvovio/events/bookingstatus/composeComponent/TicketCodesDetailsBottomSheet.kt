/*
 * Renders the body of a bottom sheet for one cart's ticket codes. From top to bottom it shows a
 * header with the event name and a close button, then the date, time and venue, a divider, a line
 * with the ticket title, count and total price, a two-column grid of the codes, and the cart's
 * notes. Every value comes from the nullable cart and event detail, and a missing value shows as
 * empty text. The only callback, onDismiss, is wired to the close button.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.bookingstatus.model.EventCart
import com.seltafen.zenvovio.events.composables.DateAndTimeComponent
import com.seltafen.zenvovio.events.composables.LocationVenueComponent
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.AppFonts
import com.renlato.R

@Composable
fun TicketCodesDetailsBottomSheetContent(
    cart: EventCart?,
    onDismiss: () -> Unit,
    eventDetail: EventDetail?,
    rupeeCurrency: String?,
    infixedRupeesLogo: String?
) {
    val fontSize = TextSizes
    val appFonts = AppFonts.instance
    // The total is the unit price times couponCount, so a price of 250.0 with couponCount 3 gives
    // 750.0. The total is null when either the cart or its price is null.
    val finalPrice = cart?.price?.let { it * (cart.couponCount) }
    // Only a positive total is formatted with the currency logo. A null, zero or negative total
    // becomes an empty string, and a zero total is replaced with "Free" further down.
    val finalPriceStr = if (finalPrice == null) {
        ""
    } else if (finalPrice > 0) {
        StringUtils.withCurrency(StringUtils.formatAmount(finalPrice), infixedRupeesLogo)
    } else {
        ""
    }
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.dp_16))) {
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_14), bottom = 0.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name whatever width the close button leaves, so the button
            // stays on screen. A long name is cut to one line with an ellipsis.
            Text(
                text = eventDetail?.eventName ?: "",
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.white),
                fontSize = fontSize.fromDimen(R.dimen.sp_24),
                fontWeight = appFonts.boldFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            IconButton(
                onClick = onDismiss, modifier = Modifier.size(dimensionResource(R.dimen.dp_24))
            ) { Image(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = null) }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        DateAndTimeComponent(
            eventDetail?.dateText, eventDetail?.timeText, colorResource(R.color.gray_shade_3)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        LocationVenueComponent(
            soldOut = false, distanceText = "", eventVenue = eventDetail?.venueName
        )
        // Divider is called with a spacing argument, so this resolves to a composable that takes
        // spacing rather than the plain material one.
        Divider(
            color = colorResource(R.color.gray_shade_333333),
            thickness = 0.5.dp,
            spacing = dimensionResource(R.dimen.dp_24)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // This shows, for example, "VIP x 3". A null title leaves " x 3", and a null cart
            // leaves the text empty.
            Text(
                text = if (cart == null) "" else "${cart.title ?: ""} x ${cart.couponCount}",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.dp_10)),
                color = colorResource(R.color.white),
                fontSize = fontSize.fromDimen(R.dimen.sp_16),
                lineHeight = fontSize.fromDimen(R.dimen.sp_24),
            )
            // A total of exactly 0.0 shows "Free" without the logo. A null total keeps the logo
            // but shows an empty amount. The arguments after amount are positional, so their order
            // must match EazypointsCurrencyPrice's parameter list.
            EazypointsCurrencyPrice(
                type = rupeeCurrency,
                priceUnit = if (finalPrice == 0.0) "" else infixedRupeesLogo,
                amount = if (finalPrice == 0.0) "Free" else finalPriceStr,
                fontSize.fromDimen(R.dimen.sp_16),
                colorResource(R.color.gray_shade_3),
                fontSize.fromDimen(R.dimen.sp_24),
                appFonts.primaryFont
            )
        }
        // Scrolling is turned off, so the grid does not take scroll gestures. Its two fixed
        // columns split the width evenly.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.dp_24)),
            userScrollEnabled = false
        ) {
            val couponsList = cart?.coupons
            val couponsCount = couponsList?.size ?: 0
            // The keys are list positions, so a cell's key stays with its index, not with a
            // particular coupon, if the list changes.
            items(
                count = couponsCount,
                key = { index -> index },
                ) { index -> TicketCode(Modifier.fillMaxWidth(), cart?.coupons?.get(index), colorResource(R.color.gray_shade_222222)) }
        }
        // weight(1f, fill = false) lets the notes take at most the height that is left, without
        // stretching to fill it. A null notes value shows empty text.
        Text(
            text = cart?.notes ?: "",
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterHorizontally),
            color = colorResource(R.color.gray_shade_3),
            fontSize = fontSize.fromDimen(R.dimen.sp_14),
            lineHeight = fontSize.fromDimen(R.dimen.sp_24),
            textAlign = TextAlign.Start,
        )
        // This leaves fixed space below the notes at the bottom of the sheet.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_48)))
    }
}
