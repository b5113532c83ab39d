/*
 * Renders a ticket summary block for checkout. At the top is a "Your Tickets" header row. When
 * isEditable is true, the header gets a dotted underline and a pencil icon, and tapping it calls
 * onEditTickets(true). Below the header, each ticket entry that has a price and a positive
 * quantity becomes a row showing the title, the quantity and a line total. Entries with no price
 * or a zero or negative quantity are skipped without leaving any space.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.bookingstatus.composeComponent.EazypointsCurrencyPrice
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dottedUnderline
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun TicketPassView(
    tickets: Map<Ticket, Number>?,
    isEditable: Boolean,
    onEditTickets: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(modifier =
        Modifier
            .clickable(onClick = { if (isEditable) onEditTickets(true) else Unit })) {
            val textSize = TextSizes.fromDimen(R.dimen.sp_16)
            // The header size is converted to pixels here so the icon can be converted back to dp
            // below. This makes the icon follow the font scale. For example, 16sp at density 2 and
            // font scale 1.5 gives 48px, which becomes a 24dp icon.
            val textSizeInPixel = with(LocalDensity.current) { textSize.toPx() }
            androidx.compose.material3.Text(
                text = "Your Tickets",
                modifier = Modifier
                    .then(if (isEditable) Modifier.dottedUnderline(colorResource(id = R.color.white)) else Modifier)
                    .weight(1f),
                color = colorResource(id = R.color.white),
                fontSize = textSize,
                fontWeight = AppFonts.boldFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(id = R.dimen.dp_5))
            )
            // The icon appears only when the header is editable, matching the underline and the
            // click action.
            if (isEditable) {
                androidx.compose.material3.Icon(
                    painter = painterResource(id = R.drawable.pencil_simple_outline_regular),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        // The pixel value is converted back to dp for the icon size
                        .size(with(LocalDensity.current) { textSizeInPixel.toDp() }),
                    tint = colorResource(id = R.color.white),
                )
            }
        }
        Spacer(
            modifier = Modifier.height(
                dimensionResource(
                    id = R.dimen.dp_10
                )
            )
        )

        // A null map shows only the header and the spacer below it. Rows appear in the map's own
        // iteration order.
        tickets?.forEach { ticket ->
            val qty = ticket.value.toInt()
            val priceValue: Number? = ticket.key.price?.price

            // Entries with no price produce nothing, not even the leading spacer.
            priceValue?.let { value ->
                val price = value.toDouble()

                if (qty > 0) {
                    Spacer(
                        modifier = Modifier.height(
                            dimensionResource(
                                id = R.dimen.dp_14
                            )
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        androidx.compose.material3.Text(
                            text = "${ticket.key.title} x $qty",
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = dimensionResource(id = R.dimen.dp_10)),
                            color = colorResource(id = R.color.white),
                            fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                            lineHeight = TextSizes.fromDimen(R.dimen.sp_20)
                        )

                        // For example, a price of 12.5 and a quantity of 3 gives a total of 37.5.
                        // The amount passed to formatPrice is 37, because toInt truncates the
                        // fraction before formatting.
                        val totalPrice = price * qty
                        // A total of zero or less counts as free. In that case the currency label
                        // is blank and the amount reads "Free".
                        val currencyText = if (totalPrice > 0) ticket.key.price?.currency else ""
                        val amount =
                            if (totalPrice > 0) StringUtils.formatPrice(
                                totalPrice.toInt().toString(), ticket.key.price?.currency
                            ) else "Free"

                        // The currency appears twice: it is passed here as priceUnit, and it was
                        // also given to formatPrice when building the amount.
                        EazypointsCurrencyPrice(
                            type = "test",
                            priceUnit = currencyText,
                            amount = amount,
                            amountUnitTextSize = TextSizes.fromDimen(R.dimen.sp_14),
                            amountUnitTextColor = colorResource(id = R.color.white),
                            amountLineHeight = TextSizes.fromDimen(R.dimen.sp_20)
                        )
                    }
                }
            }
        }


    }
}
