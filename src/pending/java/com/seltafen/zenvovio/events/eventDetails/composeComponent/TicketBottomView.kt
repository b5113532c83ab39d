/*
 * Renders an event page's bottom booking bar. It shows a price summary and one action button, and
 * can expand a ticket selection panel above them. It also shows a warning snackbar and, for events
 * priced in EazyPoints, a balance strip and a request confirmation sheet. TicketBottomBar keeps
 * all screen state locally: whether the panel is open, the chosen ticket counts, the snackbar text
 * and whether an EazyPoint request is raised. On each recomposition it derives prices, labels and
 * the button's enabled state from that state. Prices come from two helpers at the end, which
 * return their pairs in opposite orders. Bookings and requests leave through TicketCallback, while
 * the confirmation sheet follows state collected from EventDetailViewModel.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import com.seltafen.zenvovio.util.StringUtils

import com.seltafen.zenvovio.util.AppFonts

import com.seltafen.zenvovio.util.TextSizes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.events.TicketCallback
import com.seltafen.zenvovio.events.UiState
import com.seltafen.zenvovio.events.composables.CustomLoaderBarsComposable
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel
import com.renlato.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Both arguments may be null. A null event gives no tickets, which counts as sold out with zero
 * prices and keeps the button inactive. A null callback still lets taps change local state but
 * reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketBottomBar(
    eventDetailData: EventDetail?, ticketCallback: TicketCallback?,
) {
    // True while the ticket selection panel is expanded; it switches the price text to the
    // selection totals and the button label to "Book Now".
    var showBottomSheetState by remember {
        mutableStateOf(false)
    }

    // Whether an EazyPoint request counts as raised; set locally once the confirmation sheet
    // closes and otherwise mirrored from the event.
    var eazyPointBookingRaised by remember { mutableStateOf(false) }

    // Keyed on the flag itself, so a recomposition with an unchanged flag keeps a locally set
    // true; a null event or null flag yields false.
    LaunchedEffect(eventDetailData?.requestUnderReview) {
        eazyPointBookingRaised = eventDetailData?.requestUnderReview == true
    }
    // Asks for the confirmation flow; only the UiState branch at the end acts on it, showing a
    // loader or the sheet while it is true.
    var showEazyPointSheet by remember { mutableStateOf(false) }

    // Kept so the Done handler can animate the sheet away before removing it.
    val sheetState = rememberModalBottomSheetState()

    val scope = rememberCoroutineScope()
    // Pixel height of the price and button row, written after layout; it is 0 on the first frame,
    // so the shadow and snackbar sit at the very bottom until the row is measured.
    var measuredHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Converts that pixel height to dp for the padding modifiers below.
    val bottomPadding = density.run { measuredHeight.toDp() }
    var showSnackBar by remember { mutableStateOf(false) }
    var snackBarText by remember { mutableStateOf("") }
    // Ticket counts reported by the selection panel; cleared whenever the panel collapses, so
    // reopening starts empty.
    var selectedTickets by remember { mutableStateOf<Map<Ticket, Int>>(emptyMap()) }

    // Pair of (original total, discounted total) for the current selection.
    val sumPrice = sumTicketPrices(selectedTickets)

    // The currency is taken from the first ticket only and falls back to an empty string when
    // there is none.
    val currencyType = eventDetailData?.tickets?.getOrNull(0)?.price?.currencyType ?: ""
    // Pair of (price, original price) of the cheapest priced ticket, the reverse order of
    // sumPrice.
    val cheapestPrice = findCheapestTicketPrices(eventDetailData)

    val isEazypoint = currencyType.equals("eazypoints", ignoreCase = true)
    // Sold out unless at least one ticket has soldOut explicitly false; no tickets, a null price
    // or a null soldOut all count as unavailable.
    val isSoldOut = eventDetailData?.tickets?.any { it.price?.soldOut == false } != true
    // Also true when no ticket carries a price, because the helper then returns 0.0.
    val isFreeEvent = cheapestPrice.first == 0.0
    // Second line under the price. With the panel open it is the original total, or empty when
    // that is zero. With it closed the checks run in order: free event first, then an EazyPoint
    // event with more than one ticket ("onwards"), then the cheapest ticket's original price. For
    // example, a paid ticket at 499 with original 699 shows 699 here, struck through below. A paid
    // non-EazyPoint ticket with no original price gets an empty line.
    val suffix = if (showBottomSheetState) {
        if (sumPrice.first == 0.0) {
            ""
        } else {
            sumPrice.first.toPrice(currencyType)
        }

    } else {
        if (cheapestPrice.second == 0.0) {
            if (isFreeEvent) {
                "Free Event"
            } else if (isEazypoint && (eventDetailData?.tickets?.size ?: 0) > 1) {
                "onwards"
            } else {
                ""
            }
        } else if (isFreeEvent) {
            "Free Event"
        } else {
            if (isEazypoint && (eventDetailData?.tickets?.size ?: 0) > 1) "onwards" else cheapestPrice.second.toPrice(
                currencyType
            )
        }
    }

    // EazyPoint specific logic
    val eventDetailViewModel: EventDetailViewModel = viewModel()
    val eazyPointsUiState by eventDetailViewModel.eazyPointsUiState.collectAsStateWithLifecycle()
    // The collected balance is parsed as an integer; anything unparsable counts as 0, which blocks
    // requests for any EazyPoint event costing more than nothing.
    val balance = eventDetailViewModel.eazyPointBalance.collectAsStateWithLifecycle().value.toIntOrNull() ?: 0
    // Active only while something is on sale. For EazyPoints it also needs no pending request and
    // a balance at least the cheapest price, so balance 40 against a cheapest 50 stays inactive.
    // Otherwise the closed bar can always open the panel, and the open panel needs a non-zero
    // total count.
    val canOptTicket = !isSoldOut && if (isEazypoint) {
        !eazyPointBookingRaised && balance >= cheapestPrice.first
    } else {
        !showBottomSheetState || selectedTickets.values.sum() != 0
    }

    // Label paired with the button's horizontal padding; the first matching case wins, so a
    // pending request outranks sold out, which outranks an insufficient balance.
    val buttonText = when {
        eazyPointBookingRaised && isEazypoint -> "Request under review" to dimensionResource(R.dimen.dp_16)
        isSoldOut -> "Sold out" to dimensionResource(R.dimen.dp_40)
        isEazypoint && balance < cheapestPrice.first -> "Insufficient EazyPoints" to dimensionResource(R.dimen.dp_16)
        isEazypoint -> "Raise a Request" to dimensionResource(R.dimen.dp_20)
        showBottomSheetState -> "Book Now" to dimensionResource(R.dimen.dp_34)
        else -> "Select Tickets" to dimensionResource(R.dimen.dp_22)
    }

    // Hide the snackbar again after three seconds
    LaunchedEffect(showSnackBar) {
        // The effect restarts only when the flag changes, so a second message while the snackbar
        // is showing replaces the text without restarting the three second timer.
        if (showSnackBar) {
            delay(3000)
            showSnackBar = false
        }
    }

    // Layers back to front: the card column, the shadow, the snackbar, then the loader or sheet.
    // The card's own indication-free clickable swallows taps so they do not fall through to
    // content beneath it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Foreground Card
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {}
                )
        ) {
            // Dim overlay that collapses the ticket selection
            if (showBottomSheetState) {

                // Weight 1 stretches this scrim over the space above the card; a tap on it clears
                // the selection and collapses the panel, matching onCollapse.
                Box(
                    modifier = Modifier
                        .weight(1f)  // Take up all available space
                        .fillMaxWidth().background(
                            color = colorResource(id = R.color.gray_shade_991e1e1e),
                        )
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                selectedTickets = emptyMap()
                                showBottomSheetState = false
                            }
                        )
                )
            }
            // Tickets Selection Bottom Sheet
            EventSelectedTicketsView(eventDetail = eventDetailData,
                boolean = showBottomSheetState,
                callback = {
                    selectedTickets = it
                },
                onSnackBarCallback = { message ->
                    showSnackBar = true
                    snackBarText = message ?: ""
                },
                onCollapse = {
                    selectedTickets = emptyMap()
                    showBottomSheetState = false
                })
            // The balance strip sits between the selection panel and the price row, for EazyPoint
            // events only.
            if (isEazypoint) EazyPointBalance(balance)
            // The measured height of this row lifts the shadow and the snackbar so they sit just
            // above it.
            Row(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        measuredHeight = coordinates.size.height
                    }
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.gray_shade_111111),
                    )
                    .padding(
                        start = dimensionResource(R.dimen.dp_16),
                        top = dimensionResource(R.dimen.dp_16),
                        end = dimensionResource(R.dimen.dp_16),
                        bottom = dimensionResource(R.dimen.dp_15)
                    ),

                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // First line holds the optional coin, the amount and "onwards"; the second line
                // holds the suffix.
                Column {
                    // 18sp converted to dp, so the coin follows the user's font scale the way text
                    // does.
                    val coinSize = with(LocalDensity.current) { 18.sp.toDp() }
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Eazy Point Icon
                        if (isEazypoint) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_eazypoint_coin),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(coinSize)
                                    .aspectRatio(1f).padding(
                                        all = dimensionResource(R.dimen.dp_1)
                                    )
                                    .align(Alignment.CenterVertically),
                            )
                            Spacer(
                                modifier = Modifier.width(dimensionResource(R.dimen.dp_5))
                            )
                        }
                        // Price Text
                        Text(
                            text = if (showBottomSheetState) {
                                // With the panel open, the discounted total of the selection is
                                // shown.
                                sumPrice.second.toPrice(currencyType)
                            } else if (isEazypoint) {
                                // The coin image stands in for the currency here, so the amount is
                                // formatted without the prefix that toPrice would add.
                                StringUtils.formatAmount(cheapestPrice.first.toString(), currencyType)
                            } else {
                                // Closed bar for other currencies: the cheapest ticket's price
                                // with the currency prefixed.
                                cheapestPrice.first.toPrice(currencyType)
                            },
                            color = colorResource(id = R.color.white),
                            fontSize = TextSizes.sp(R.dimen.sp_18),
                            fontWeight = AppFonts.secondaryFont,
                            maxLines = 1
                        )
                        Spacer(
                            modifier = Modifier
                                .width(dimensionResource(R.dimen.dp_4))
                        )
                        // Onwards text if applicable
                        if (!showBottomSheetState && !isEazypoint && !isFreeEvent) {
                            // The count includes every ticket, whether priced, unpriced or sold
                            // out.
                            if ((eventDetailData?.tickets?.size ?: 0) > 1) {
                                Text(
                                    text = "onwards",
                                    color = colorResource(id = R.color.gray_shade_3),
                                    fontSize = TextSizes.sp(R.dimen.sp_14),
                                    modifier = Modifier.weight(1f, fill = false),
                                    maxLines = 1
                                )
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(R.dimen.dp_4))
                    )
                    // A blank suffix drops the second line entirely.
                    if (suffix.isNotBlank()) {
                        Text(
                            text = suffix,
                            color = if (isFreeEvent && !showBottomSheetState) {
                                // White only for the "Free Event" label on the closed bar; every
                                // other suffix is grey.
                                colorResource(R.color.white)
                            } else {
                                colorResource(R.color.gray_shade_3)
                            },
                            fontSize = TextSizes.sp(R.dimen.sp_14),
                            textDecoration = if (!isEazypoint && !isFreeEvent || showBottomSheetState) {
                                // && binds before ||, so the strike-through applies whenever the
                                // panel is open, or to paid non-EazyPoint events. "Free Event" and
                                // the EazyPoint "onwards" on the closed bar stay plain.
                                TextDecoration.LineThrough
                            } else {
                                TextDecoration.None
                            },
                            maxLines = 1
                        )
                    }
                }
                Spacer(
                    modifier = Modifier
                        .width(dimensionResource(R.dimen.dp_10))
                )


                // Book Now Button
                Text(
                    text = buttonText.first,
                    color = if (canOptTicket) colorResource(R.color.white) else colorResource(R.color.gray_shade_3),
                    fontSize = TextSizes.sp(R.dimen.sp_16),
                    fontWeight = AppFonts.secondaryFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(
                            color = if (canOptTicket) colorResource(R.color.red_shade_fa5628) else colorResource(
                                R.color.gray_shade_333333
                            )
                        )
                        .clickable {
                            // Inactive labels still receive taps; this check makes them do
                            // nothing.
                            if (canOptTicket) {
                                if (isEazypoint) {
                                    // For EazyPoints the tap arms the confirmation flow and
                                    // reports the request; the panel is never opened on this path.
                                    showEazyPointSheet = true
                                    ticketCallback?.onEazyPointRequest(eventDetailData)
                                } else {
                                    // Otherwise a tap on the closed bar only opens the panel.
                                    showBottomSheetState = true
                                }
                                // Reads the state after the assignment above. On the tap that
                                // opens the panel it is already true, but the selection is still
                                // empty from the last collapse, so nothing is booked. A later tap
                                // with, say, two tickets chosen passes that map to onBookTickets.
                                if (showBottomSheetState && selectedTickets.values.any { it > 0 }) {
                                    ticketCallback?.onBookTickets(
                                        eventDetailData,
                                        selectedTickets
                                    )
                                }
                            }
                        }
                        .padding(
                            horizontal = buttonText.second,
                            vertical = dimensionResource(R.dimen.dp_16)
                        )
                )

            }
        }


        // Shadow for Blur Effect
        if (!isEazypoint) {
            // Gradient drawn only for non-EazyPoint events, lifted by the row's height.
            BottomShadow(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding)
            )
        }
        // Slides in and out by its own full height, 12dp above the row.
        AnimatedVisibility(
            visible = showSnackBar,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomPadding + dimensionResource(R.dimen.dp_12)),
            enter = fadeIn() + slideInVertically(
                initialOffsetY = { it }

            ),
            exit = fadeOut() + slideOutVertically(
                targetOffsetY = { it }
            )

        ) {

            // Shows the text last passed through onSnackBarCallback.
            TicketSnackBar(modifier = Modifier, text = snackBarText)
        }

        // The sheet needs both showEazyPointSheet and a Success state; the state alone never opens
        // it.
        when (eazyPointsUiState) {
            is UiState.Loading -> {
                // The loader appears only after the button has armed the flow.
                if (showEazyPointSheet) ShowLoader()
            }

            is UiState.Error -> {
                // An error clears the flag during composition, so a later Success stays hidden
                // until the button is tapped again.
                showEazyPointSheet = false
            }

            is UiState.Success -> {
                if (showEazyPointSheet) {
                    // Dismissing by swipe or outside tap marks the request raised, just like Done,
                    // which turns the button into "Request under review".
                    val onDismiss = {
                        showEazyPointSheet = false
                        eazyPointBookingRaised = true
                    }
                    // Uses the remembered sheetState so that Done can animate this same sheet
                    // away.
                    ModalBottomSheet(
                        onDismissRequest = onDismiss,
                        sheetState = sheetState,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.dp_16),
                            topEnd = dimensionResource(R.dimen.dp_16)
                        ),
                        containerColor = colorResource(R.color.gray_shade_111111),
                        dragHandle = null
                    ) {
                        // The safe cast is needed because a delegated property cannot be smart
                        // cast inside the when branch.
                        EazyPointBookingConfirmation(
                            eazyPointEventData = (eazyPointsUiState as? UiState.Success)?.data,
                            onDoneClick = {
                                scope.launch {
                                    // hide() suspends until the slide-out finishes, so the flags
                                    // are cleared only afterwards and the sheet is not removed
                                    // mid-animation.
                                    sheetState.hide()
                                    showEazyPointSheet = false
                                    eazyPointBookingRaised = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Single-line warning pill; a null text shows as empty, and long text is ellipsized.
 */
@Composable
fun TicketSnackBar(modifier: Modifier, text: String?) {
    Row(
        modifier = modifier
            .background(
                colorResource(R.color.brown_shade_452b0c),
                shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8))
            )
            .padding(
                horizontal = dimensionResource(R.dimen.dp_16),
                vertical = dimensionResource(R.dimen.dp_7)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        Icon(
            painter = painterResource(R.drawable.warning_outline_fill),
            contentDescription = null,
            tint = colorResource(R.color.yellow_shade_fff0cd)
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dp_6))
        )
        Text(
            text = text ?: "",
            color = colorResource(R.color.yellow_shade_fff0cd),
            fontSize = TextSizes.sp(R.dimen.sp_13),
            fontWeight = AppFonts.boldFont,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * A fixed 40dp strip fading from transparent to a dark shade, placed by the caller's modifier.
 */
@Composable
fun BottomShadow(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_40))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        colorResource(R.color.gray_shade_32333333)
                    )
                ),

                )
    )
}

/**
 * Balance strip with rounded top corners; the title takes the leftover width and ellipsizes, so
 * the coin and amount keep their full width. The only caller passes a non-null Int.
 */
@Composable
fun EazyPointBalance(balance: Int?) {
    // Main Card
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.green_shade_11402f),
                        colorResource(R.color.black),
                    )
                ),
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp_10),
                    topEnd = dimensionResource(R.dimen.dp_10)
                ),
            )
            .padding(
                vertical = dimensionResource(R.dimen.dp_9),
                horizontal = dimensionResource(R.dimen.dp_16)
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Static Title Text
        Text(
            text = "Your EazyPoints Balance:",
            color = colorResource(R.color.white),
            fontSize = TextSizes.sp(R.dimen.sp_14),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )

        // Spacer
        Spacer(
            modifier = Modifier.width(dimensionResource(R.dimen.dp_12))
        )

        // Row for Coin Icon and Balance
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Coin Icon
            val fontSize = with(LocalDensity.current) {
                // 14sp converted to dp so the coin follows font scale like the amount beside it.
                14.sp.toDp()
            }
            Image(
                painter = painterResource(R.drawable.ic_eazypoint_coin),
                contentDescription = null,

                modifier = Modifier
                    .height(fontSize)
                    .aspectRatio(1f).padding(
                        all = dimensionResource(R.dimen.dp_1)
                    )
                    .align(Alignment.CenterVertically),
            )

            // Spacer between Icon and Balance Text
            Spacer(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_3))
            )

            // Balance Amount
            Text(
                text = StringUtils.formatAmount(balance.toString(), ""),
                color = colorResource(R.color.white),
                fontSize = TextSizes.sp(R.dimen.sp_14),
                maxLines = 1
            )
        }
    }
}

/**
 * Loader shown while the EazyPoint request is loading.
 */
@Composable
private fun ShowLoader() {
    CustomLoaderBarsComposable()
}


/**
 * Multiplies each ticket's unit price by its count and sums, treating missing prices as 0. Returns
 * (original, discounted). For example {A: price 400, original 500, x2; B: price 100, no original,
 * x1} gives (1000.0, 900.0); an empty map gives (0.0, 0.0).
 */
private fun sumTicketPrices(selectedTickets: Map<Ticket, Int>): Pair<Double, Double> {
    val totalOriginalPrice = selectedTickets.entries.sumOf { (ticket, quantity) ->
        (ticket.price?.originalPrice ?: 0.0) * quantity
    }

    val totalPrice = selectedTickets.entries.sumOf { (ticket, quantity) ->
        (ticket.price?.price ?: 0.0) * quantity
    }

    return Pair(totalOriginalPrice, totalPrice)

}

/**
 * The currency is both prepended and passed to formatAmount.
 */
private fun Double.toPrice(postfix: String) =
    postfix + StringUtils.formatAmount(this.toString(), postfix)


/**
 * Drops tickets without a price, whether sold out or not, then takes the lowest price; ties go to
 * the first in list order. Returns (price, original) with 0.0 for anything missing. For example
 * prices 300, none and 250 with original 400 give (250.0, 400.0); with no priced tickets the
 * result is (0.0, 0.0).
 */
private fun findCheapestTicketPrices(eventDetail: EventDetail?): Pair<Double, Double> {
    // Find the ticket with the cheapest price among tickets that have a price
    val cheapestTicket = eventDetail?.tickets
        ?.filter { it.price?.price != null }  // Make sure there's a valid price
        ?.minByOrNull { it.price?.price ?: Double.MAX_VALUE }

    // Safely access the price, using the null-safe operator, and default to 0.0 if null
    val cheapestPrice =
        cheapestTicket?.price?.price ?: 0.0
    val originalCheapestPrice =
        cheapestTicket?.price?.originalPrice ?: 0.0  // If no original price, default to 0.0

    // Return the cheapest price and the original price
    return cheapestPrice to originalCheapestPrice
}
