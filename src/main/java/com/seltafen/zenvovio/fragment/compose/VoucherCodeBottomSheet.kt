/*
 * Renders a booking's voucher codes as a bottom sheet. It shows a header with the restaurant name
 * and a close button, the optional date and the venue, then a summary row with the deal title,
 * code count and total price. Below that are a two-column grid of the codes and the deal's notes.
 * The total is the deal price times the number of codes, prefixed with the location's currency. A
 * tapped code's string goes to onVoucherCodeClick, the close button calls onDismiss, and the
 * caller decides what either one does.
 */
package com.seltafen.zenvovio.fragment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.Divider
import com.seltafen.zenvovio.events.bookingstatus.composeComponent.TicketCode
import com.seltafen.zenvovio.events.composables.DateAndTimeComponent
import com.seltafen.zenvovio.events.composables.LocationVenueComponent
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * A null deal or null data does not stop rendering: names, venue and notes fall back to empty
 * text, and the grid has zero cells.
 */
@Composable
fun VoucherCodeBottomSheet(
    deal: BookingDetail.CartDeal?,
    data: RestaurantData?,
    date: String,
    time: String,
    onVoucherCodeClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // The sheet takes 60% of the screen height
    val maxHeight = configuration.screenHeightDp.dp * 0.6f
    val price = deal?.price
    // Amount is null when the deal or its price is missing. With no codes the count falls back to
    // 0, so the amount is 0. For example, a price of 150 with 3 codes gives 450.
    val amount: Int? = if (deal != null && price != null) {
        price.times(deal.coupons?.code?.size ?: 0)
    } else {
        null
    }
    val currency = data?.location?.currency.orEmpty()

    // Only a positive amount is formatted. A null or zero amount leaves res empty, so the price
    // column shows the currency alone, or nothing when the location has no currency.
    val res = if (amount != null && amount > 0) StringUtils.formatAmount(amount.toString(), currency) else ""

    // The fixed height bounds every child below, so the grid scrolls inside this column instead of
    // growing the sheet.
    Column(
        modifier = Modifier
            .height(maxHeight)
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dp_14)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1 gives the name whatever width the close button leaves, and a long name is
            // cut to one ellipsized line so the button stays on screen.
            Text(
                data?.name.orEmpty(),
                color = colorResource(R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_24),
                fontWeight = AppFonts.boldFont,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f),
            )
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(dimensionResource(R.dimen.dp_24))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        // The date row and its spacer are added together, so an empty date leaves no extra gap
        // above the venue.
        if (date.isNotEmpty()) {
            DateAndTimeComponent(
                date, "", colorResource(R.color.gray_shade_3)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        }
        // An empty distance and a missing location name both produce blank text here.
        LocationVenueComponent(distanceText = "", eventVenue = data?.location?.name ?: "", false)
        Divider(
            color = colorResource(R.color.gray_shade_333333),
            thickness = 0.5.dp,
            dimensionResource(R.dimen.dp_24)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The number after "x" comes from the same list as the grid's cell count, so the
            // summary always matches the codes shown.
            Text(
                "${deal?.title} x ${deal?.coupons?.code?.size ?: 0}",
                color = colorResource(R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                lineHeight = TextSizes.fromDimen(R.dimen.sp_24),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(id = R.dimen.dp_10)),
            )
            Text(
                currency + res,
                color = colorResource(R.color.white),
                fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                fontWeight = AppFonts.primaryFont,
                lineHeight = TextSizes.fromDimen(R.dimen.sp_24),
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_10)))
        // Two fixed columns fill row by row, so 5 codes make 3 rows with one cell in the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
            contentPadding = PaddingValues(top = dimensionResource(R.dimen.dp_14), bottom = dimensionResource(R.dimen.dp_24)),
            userScrollEnabled = true,
            content = {
                items(
                    count = deal?.coupons?.code?.size ?: 0, key = { index ->
                        index
                    }) { index ->
                    TicketCode(
                        modifier = Modifier.fillMaxWidth()
                            .clickable(indication = null,
                                interactionSource = remember { MutableInteractionSource() }) {
                                // The index is below the count the grid was built with, so
                                // get(index) is within range for the list that was composed. The
                                // empty string covers a null code list.
                                onVoucherCodeClick(
                                    deal?.coupons?.code?.get(index) ?: ""
                                )
                            },
                        code = deal?.coupons?.code?.get(index),
                        color = colorResource(R.color.gray_shade_222222)
                    )
                }
            }
        )
        // A weight without fill lets the notes take only their own height, up to whatever space
        // the grid and the rows above leave.
        Text(
            deal?.notes.orEmpty(),
            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
            lineHeight = TextSizes.fromDimen(R.dimen.sp_24),
            color = colorResource(R.color.gray_shade_3),
            modifier = Modifier
                .weight(1f, fill = false)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )
        // The 48dp gap at the bottom is counted inside the fixed sheet height, which reduces the
        // space left for the grid and notes.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_48)))
    }
}
