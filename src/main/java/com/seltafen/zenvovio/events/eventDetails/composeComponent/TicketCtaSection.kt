/*
 * Draws a bar pinned to the bottom of the screen with the current price and a Book Now button for
 * the chosen tickets. Prices come from EventTicketViewModel: calculateTotals turns the
 * ticket-count map into a subtotal and a total, and formatPrice renders each with the view model's
 * currency. These values are recomputed on every recomposition from the tickets passed in. Whether
 * booking is possible depends only on the summed ticket counts. A click forwards the selected
 * date, slot and tickets to the callbacks only when all of them are present.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.renlato.R

@Composable
fun TicketCtaSection(
    modifier: Modifier,
    pair: Pair<EventDate?, SlotData?>?,
    tickets: Map<Ticket, Int>,
    eventDateCallbacks: EventDateCallbacks?
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so other
    // composables under the same owner share this view model and its currency.
    val viewModel = viewModel<EventTicketViewModel>()

    val currency = viewModel.getCurrency()
    // The first value of the returned pair is shown as the struck-through subtotal, and the second
    // is shown as the main total.
    val (subTotal, totalAmount) = viewModel.calculateTotals(ticketCounts = tickets)
    // hasTickets is true when the counts sum to a nonzero value. For example, {A: 2, B: 0} sums to
    // 2, so it is true. An empty map, or one with all zero counts, gives false.
    val hasTickets = tickets.values.sum() != 0

    // The Box fills its parent so the Row can be aligned to BottomCenter. The caller's modifier
    // goes on the Row, not the Box.
    Box(
        Modifier
            .fillMaxSize()
    ) {
        // The caller's modifier comes first in the chain, and then() appends the background and
        // padding, so the dark background is drawn inside whatever bounds the caller sets.
        Row(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(
                    Modifier
                        .background(colorResource(id = R.color.gray_shade_111111))
                        .padding(
                            start = dimensionResource(R.dimen.dp_16),
                            top = dimensionResource(R.dimen.dp_16),
                            end = dimensionResource(R.dimen.dp_16),
                            bottom = dimensionResource(R.dimen.dp_15)
                        ),
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(
                    text = viewModel.formatPrice(totalAmount,currency),
                    color = colorResource(id = R.color.white),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                    fontWeight = AppFonts.primaryFont,
                    maxLines = 1
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.dp_4)))

                // The struck-through subtotal appears only when it is positive. A zero or negative
                // subtotal leaves just the total and the spacer.
                if(subTotal>0) {
                    Text(
                        text = viewModel.formatPrice(subTotal,currency),
                        color = colorResource(id = R.color.gray_shade_3),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 1
                    )
                }
            }

            Spacer(Modifier.size(dimensionResource(R.dimen.dp_10)))

            // The button is never disabled. Instead, its text and background colors switch on
            // hasTickets, and the click handler below checks the same flag.
            val bookNowTextColor = if (hasTickets) {
                colorResource(R.color.white)
            }else {
                colorResource(R.color.gray_shade_3)
            }
            Text(
                text = "Book Now",
                color = bookNowTextColor,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
                fontWeight = AppFonts.primaryFont,
                modifier = Modifier
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(
                        color = if(hasTickets) colorResource(R.color.red_shade_fa5628)
                        else colorResource(R.color.gray_shade_333333)
                    )
                    .clickable {
                        // With no tickets selected, the click does nothing.
                        if (!hasTickets) return@clickable

                        // A null pair ends the click early. Otherwise the pair is split into the
                        // selected date and slot.
                        val (eventDate, eventSlot) = pair ?: return@clickable

                        // The date, the slot and the callbacks must all be non-null. If any is
                        // null, the click has no effect and gives no feedback.
                        if (eventDate != null && eventSlot != null && eventDateCallbacks != null) {
                            // The date and slot are rebuilt into a new Pair and sent with the same
                            // tickets map that was used to compute the totals shown.
                            eventDateCallbacks.onSlotSelect(eventDate to eventSlot, tickets)
                        }
                    }
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_36),
                        vertical = dimensionResource(R.dimen.dp_16)
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
    }
}
