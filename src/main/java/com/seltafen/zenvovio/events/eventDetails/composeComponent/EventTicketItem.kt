/*
 * Renders one ticket row of an event's details: a title with an expand arrow, an optional
 * collapsible description, the original and current prices, and a cart control on the right.
 * EventTicketItem builds a CartAction from the ticket's sold-out flag, its minimum ticket count
 * and the quantity passed in, and TicketSelectionButton turns that state into one of three
 * controls. No quantity is stored here. Every tap goes through the private notify helpers, which
 * compute a new count and report it through onTicketCountChanged, so the caller must pass the
 * updated quantity back before the row changes. Expansion is also held by the caller, through
 * isExpanded and onToggle.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

import kotlin.math.max

/**
 * Chooses the cart control for a CartAction. The Add and Quantity controls are each centered in a
 * Row of the same fixed width, so the right edge of the ticket row stays put when a ticket moves
 * between those two states.
 */
@Composable
fun TicketSelectionButton(
    state: CartAction,
    onAddClick: () -> Unit,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit,
) {
    val textSize = dimensionResource(id = R.dimen.sp_16)
    val paddingHorizontal = dimensionResource(id = R.dimen.dp_12)
    val baseHorizontalPadding = dimensionResource(id = R.dimen.dp_48)
    // Used below as the width of both wrapper rows. For example, if the three resources resolve to
    // 16, 12 and 48 dp, the width is 16*2 + 12*2 + 48 = 104 dp.
    val labelHeight = textSize * 2 + paddingHorizontal * 2 + baseHorizontalPadding
    when (state) {
        is CartAction.SoldOut -> SolOutButton()
        is CartAction.Add -> {
            Row(
                modifier = Modifier.width(labelHeight),
                horizontalArrangement = Arrangement.Center
            ) {
                AddButton(onAddClick = onAddClick)
            }
        }

        is CartAction.Quantity -> {
            Row(
                modifier = Modifier.width(labelHeight),
                horizontalArrangement = Arrangement.Center
            ) {
                QuantitySelectorButton(
                    quantity = state.quantity,
                    onIncrementClick = onIncrementClick,
                    onDecrementClick = onDecrementClick
                )
            }
        }
    }
}

/**
 * Rounded Add control with no ripple. Because clickable comes after padding in the modifier chain,
 * only the area inside the padding, around the icon and label, responds to taps.
 */
@Composable
fun AddButton(onAddClick: () -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(colorResource(id = R.color.gray_shade_222222), RoundedCornerShape(dimensionResource(id = R.dimen.dp_5)))
            .padding(
                vertical = dimensionResource(id = R.dimen.dp_4),
                horizontal = dimensionResource(id = R.dimen.dp_17)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onAddClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.plus_icon),
            contentDescription = "plus button",
            tint = colorResource(id = R.color.white)
        )
        Spacer(
            modifier = Modifier.width(dimensionResource(id = R.dimen.dp_6))
        )
        Text(
            text = "Add",
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            fontWeight = AppFonts.primaryFont,
            modifier = Modifier
        )
    }
}

/**
 * Stateless: quantity and isExpanded come from the caller, and changes leave only through onToggle
 * and onTicketCountChanged. The ticket is passed along with each count so the caller can tell
 * which row fired.
 */
@Composable
fun EventTicketItem(
    ticketDetails: Ticket,
    quantity: Int,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    onTicketCountChanged: (Int, Ticket) -> Unit,
) {
    // A null price or a null soldOut flag counts as available. The dimmed color is reused for the
    // title, the arrow and the current price, so the whole row reads as unavailable.
    val textColor = if (ticketDetails.price?.soldOut == true) {
        colorResource(id = R.color.gray_shade_3)
    } else {
        colorResource(id = R.color.white)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(id = R.color.gray_shade_111111))
            .padding(horizontal = dimensionResource(id = R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight with fill = false lets the title area shrink so the selection button keeps
            // its fixed width, and the end padding keeps a gap between them. clickable follows the
            // padding, so that gap is not part of the tap area.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = dimensionResource(id = R.dimen.dp_30))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        toggleIfHasDescription(
                            ticket = ticketDetails,
                            onToggle = onToggle
                        )
                    }
            ) {
                Text(
                    text = ticketDetails.title.orEmpty(),
                    modifier = Modifier.weight(1f, fill = false),
                    color = textColor,
                    fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                    lineHeight = TextSizes.fromDimen(R.dimen.sp_24),
                    fontWeight = AppFonts.primaryFont,
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_6)))
                // The arrow uses the same null-or-empty check as toggleIfHasDescription, so it
                // shows only on rows whose title tap does something. It points up while expanded.
                if (!ticketDetails.description.isNullOrEmpty()) {
                    Icon(
                        imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }
            // minTicketCount is optional; null becomes 0 here, which the max below raises to 1.
            val minTicket = ticketDetails.minTicketCount?.toInt() ?: 0
            // Sold out takes priority over any quantity. Otherwise a quantity below the effective
            // minimum shows Add. For example, minTicketCount 3 shows Add for quantities 0 to 2 and
            // the stepper from 3 on, while a null minimum shows Add only for 0.
            val action =
                if (ticketDetails.price?.soldOut == true) CartAction.SoldOut
                else if (quantity < max(1, minTicket)) CartAction.Add
                else CartAction.Quantity(quantity)
            // Each lambda captures the quantity from this composition, so a tap reports a count
            // relative to the value the caller last passed in.
            TicketSelectionButton(
                state = action,
                onAddClick = { notifyMinTicketCount(onTicketCountChanged, ticketDetails) },
                onIncrementClick = {
                    notifyTicketCountIncrement(
                        onTicketCountChanged,
                        quantity,
                        ticketDetails
                    )
                },
                onDecrementClick = {
                    notifyTicketCountDecrement(
                        onTicketCountChanged,
                        quantity,
                        ticketDetails
                    )
                }
            )
        }
        // The description body is gated by StringUtils.hasText, not by the null-or-empty check
        // used for the arrow. The spacer and the text inside the animation are shown and hidden
        // together when isExpanded changes.
        if (StringUtils.hasText(ticketDetails.description)) {
            AnimatedVisibility(visible = isExpanded) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))
                Text(
                    text = ticketDetails.description.orEmpty(),
                    modifier = Modifier.fillMaxWidth(0.64f),
                    color = colorResource(id = R.color.gray_shade_3),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_14),
                    lineHeight = TextSizes.fromDimen(R.dimen.sp_20)
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The struck-through original price appears only when it is present and above zero, so
            // a value of 0.0 shows nothing. Both price lines fill the currency_amount resource
            // with the currency first and the formatted amount second, and a null currency becomes
            // an empty string.
            if (ticketDetails.price?.originalPrice != null && ticketDetails.price!!.originalPrice!! > 0.0) {
                Text(
                    text = stringResource(
                        id = R.string.currency_amount,
                        ticketDetails.price?.currency.orEmpty(),
                        StringUtils.formatAmount(
                            ticketDetails.price?.originalPrice.toString(),
                            ticketDetails.price?.currency
                        )
                    ),
                    color = colorResource(id = R.color.gray_shade_3),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_13),
                    fontWeight = AppFonts.secondaryFont,
                    textDecoration = TextDecoration.LineThrough,
                )
                Spacer(
                    modifier = Modifier.width(
                        dimensionResource(id = R.dimen.dp_8)
                    )
                )
            }
            // Unlike the original price there is no zero check here, so a price of 0.0 is still
            // shown. It uses textColor so it dims when the ticket is sold out.
            if (ticketDetails.price?.price != null) {
                Text(
                    text = stringResource(
                        id = R.string.currency_amount,
                        ticketDetails.price?.currency ?: "",
                        StringUtils.formatAmount(
                            ticketDetails.price?.price.toString(),
                            ticketDetails.price?.currency
                        )
                    ),
                    color = textColor,
                    fontSize = TextSizes.fromDimen(R.dimen.sp_16),
                    fontWeight = AppFonts.primaryFont,
                )
            }
        }
    }

}

/**
 * The early return stops rows without a description from changing the expansion state held by the
 * caller.
 */
private fun toggleIfHasDescription(
    ticket: Ticket,
    onToggle: () -> Unit
) {
    if (ticket.description.isNullOrEmpty()) return
    onToggle()
}

/**
 * Reports quantity minus one with no lower bound. For example, with minTicketCount 3 a tap at 3
 * reports 2, and once 2 is passed back the row shows Add again because 2 is below the minimum.
 */
private fun notifyTicketCountDecrement(
    onTicketCountChanged: (Int, Ticket) -> Unit,
    quantity: Int,
    ticket: Ticket
) {
    onTicketCountChanged(quantity - 1, ticket)
}

/**
 * Reports quantity plus one; no upper limit is checked here.
 */
private fun notifyTicketCountIncrement(
    onTicketCountChanged: (Int, Ticket) -> Unit,
    quantity: Int,
    ticket: Ticket
) {
    onTicketCountChanged(quantity + 1, ticket)
}

/**
 * Add jumps straight to the minimum rather than to one. For example, minTicketCount 4 reports 4,
 * while null and 0 both report 1. The fallback is 1 here and 0 in EventTicketItem, but the max
 * with 1 makes both give the same result.
 */
private fun notifyMinTicketCount(
    onTicketCountChanged: (Int, Ticket) -> Unit,
    ticket: Ticket
) {
    val minTicket = max(1, ticket.minTicketCount?.toInt() ?: 1)
    onTicketCountChanged(minTicket, ticket)
}

/**
 * Only the minus and plus icons are clickable, each with no ripple; the count between them is
 * display only. The callbacks carry no value, so the count they report is computed by the caller's
 * lambdas.
 */
@Composable
fun QuantitySelectorButton(
    quantity: Int,
    onIncrementClick: () -> Unit,
    onDecrementClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(colorResource(id = R.color.gray_shade_222222), RoundedCornerShape(dimensionResource(id = R.dimen.dp_5)))
            .padding(
                vertical = dimensionResource(id = R.dimen.dp_4),
                horizontal = dimensionResource(id = R.dimen.dp_8)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.minus_outline_bold),
            contentDescription = "minus button",
            tint = colorResource(id = R.color.white),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDecrementClick() }
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_16)))
        // defaultMinSize keeps the count slot at least dp_20 wide, so the space between the icons
        // does not shrink below that for short counts.
        BasicText(
            text = quantity.toString(),
            style = AppTextStyles.defaultTextStyle
                .copy(
                    color = colorResource(id = R.color.white),
                    fontSize = TextSizes.fromDimen(R.dimen.sp_8),
                    fontWeight = AppFonts.primaryFont,
                    textAlign = TextAlign.Center
                ),
            // Count text scales between sp_8 and sp_16 to fit its slot
            autoSize = TextAutoSize.StepBased(
                minFontSize = TextSizes.fromDimen(R.dimen.sp_8),
                maxFontSize = TextSizes.fromDimen(R.dimen.sp_16)
            ),
            modifier = Modifier
                .defaultMinSize(minWidth = dimensionResource(id = R.dimen.dp_20))
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_16)))
        Icon(
            painter = painterResource(id = R.drawable.plus_icon),
            contentDescription = "plus button",
            tint = colorResource(id = R.color.white),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onIncrementClick() }
        )
    }

}

/**
 * Non-interactive sold-out label with no click handler. It is not placed in the fixed-width Row
 * used for Add and the stepper, so its width follows its text and padding.
 */
@Composable
fun SolOutButton() {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                colorResource(id = R.color.gray_shade_444444),
                RoundedCornerShape(dimensionResource(id = R.dimen.dp_6))
            )
            .padding(
                vertical = dimensionResource(id = R.dimen.dp_6),
                horizontal = dimensionResource(id = R.dimen.dp_9)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.sold_out),
            modifier = Modifier,
            fontSize = TextSizes.fromDimen(R.dimen.sp_16),
            color = colorResource(id = R.color.gray_800),
            fontWeight = AppFonts.primaryFont,
        )
    }

}
