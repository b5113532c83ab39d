/*
 * Adds the ticket part of an event details lazy list: a row for picking a time slot, a divider
 * with a heading, and one expandable row per ticket. The shared state lives in
 * EventTicketViewModel. The selected slot flow feeds the slot row. Picking a slot, or new slot
 * data arriving, clears the ticket selections and counts. Each count change writes a new map back
 * to the view model's ticket counts. SlotSelector draws the row of TimeSlotItem chips and scrolls
 * with a LazyListState owned by the caller, so the caller can bring the chosen slot into view.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.events.eventDetails.model.EventSlotData
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * Contributes two fixed items and then one item per ticket. ticketSelection holds the current
 * count per ticket and is only read here; every change goes back through the view model.
 */
fun LazyListScope.eventTicketsSection(
    tickets: List<Ticket>,
    ticketSelection: Map<Ticket, Int>,
    viewModel: EventTicketViewModel
) {

    item {
        // Collecting here makes this item recompose whenever the view model publishes another slot
        // data value, which also restarts the effect keyed on slotData below.
        val slotData by viewModel.getSelectedSlotFlow().collectAsState()
        val listState = rememberLazyListState()
        val selectedSlotIndex = viewModel.getSlotIndex()
        LaunchedEffect(selectedSlotIndex) {
            // Bring the selected slot into view
            if (selectedSlotIndex >= 0) listState.scrollToItem(selectedSlotIndex)
        }

        // Acts on first composition and whenever slotData emits a new value, including null, but
        // not when the item re-enters composition with data it already handled. It restores the
        // slot index carried by the data and wipes any ticket choices, so counts never carry over
        // from a previous slot list.
        var handledSlotDataHash by rememberSaveable { mutableStateOf<Int?>(null) }
        LaunchedEffect(slotData) {
            // Kotlin returns 0 as the hash of null, so a null emission is handled once, like any
            // other value, and is then recorded as 0.
            val slotDataHash = slotData.hashCode()
            if (handledSlotDataHash == slotDataHash) return@LaunchedEffect
            handledSlotDataHash = slotDataHash
            slotData?.let { viewModel.selectFirstAvailableSlot(it) }
            // emit is a suspending call, so it runs here inside the effect's coroutine; the slot
            // callback below is not a coroutine and assigns value instead.
            viewModel.getTicketSelections().clear()
            viewModel.getTicketCounts().emit(emptyMap())
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
        // The callback clears ticket selections and counts in the same step as the slot change, so
        // no count chosen under the previous slot survives the switch.
        SlotSelector(slotData = slotData, selectedIndex = viewModel.getSlotIndex(),listState, onSlotSelected = { slot, index ->
            viewModel.setSlotIndex(index)
            viewModel.getSelectedSlot().value = slot
            viewModel.getTicketSelections().clear()
            viewModel.getTicketCounts().value = emptyMap()
        })
    }

    item {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
        HorizontalDivider(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
            color = colorResource(id = R.color.gray_shade_444444)
        )
        // The heading is skipped when the ticket list is empty, but the divider above it is always
        // drawn.
        if (tickets.isNotEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
            TicketSectionTitle()
        }
    }

    // Items are keyed by ticket id, with an empty string for a missing id, so Compose keeps each
    // item's state attached to its ticket when the list changes.
    itemsIndexed(tickets, key = { _, ticket -> ticket.id ?: "" }) { _, ticket ->
        val quantity = ticketSelection[ticket] ?: 0
        // Expansion follows the view model's selection state, not the quantity, so a ticket can be
        // expanded while its count is 0.
        val isSelected = viewModel.isTicketSelected(ticket.id ?: "")

        EventTicketItem(
            ticketDetails = ticket,
            quantity = quantity,
            isExpanded = isSelected,
            onToggle = { viewModel.toggleTicketSelection(ticket.id ?: "") },
            onTicketCountChanged = { count, selectedTicket ->
                if (count > (ticket.inventory ?: 0)) {
                    // A count above the inventory is refused: only the message is shown and the
                    // stored counts stay as they were. A null inventory is treated as 0 in the
                    // check, so every positive count is refused.
                    viewModel.showMessage("You can only book upto ${ticket.inventory} tickets for this event.")
                } else {
                    // The code edits a copy and assigns it, which leaves the passed-in map
                    // untouched and hands the view model a new map instance. For example, with
                    // minTicketCount 2 and inventory 5, a count of 1 is stored as 0, a count of 3
                    // is stored as 3, and a count of 6 is refused above.
                    val updated = ticketSelection.toMutableMap()
                    updated[selectedTicket] =
                        if (count < (ticket.minTicketCount ?: 0)) 0 else count
                    viewModel.getTicketCounts().value = updated
                }

            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_36)))
    }
}

/**
 * Slot Selector (LazyRow)
 */
@Composable
fun SlotSelector(
    slotData: EventSlotData?,
    selectedIndex: Int,
    listState: LazyListState,
    onSlotSelected: (SlotData, Int) -> Unit
) {


    // A null slotData shows an empty title and an empty row. The row scrolls with the caller's
    // listState, so the caller's scroll effect moves this row.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = slotData?.title ?: "",
            modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_16)),
            color = colorResource(id = R.color.white),
            fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
            fontWeight = AppFonts.mediumFont
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.dp_16)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12))
        ) {
            // Selection is by position: only the chip whose index equals selectedIndex is
            // highlighted, so a negative index highlights none. The tickets argument that
            // TimeSlotItem passes to onClick is ignored here; the slot and index come from this
            // loop.
            itemsIndexed(slotData?.slotList ?: emptyList()) { index, slot ->
                val isSelected = index == selectedIndex
                TimeSlotItem(
                    slot = slot,
                    isSelected = isSelected,
                    onClick = {
                        onSlotSelected(slot, index)
                    }
                )
            }
        }
    }
}

/**
 * Single time slot item
 */
@Composable
fun TimeSlotItem(
    slot: SlotData,
    isSelected: Boolean,
    onClick: (ArrayList<Ticket>?) -> Unit
) {
    // Remembered so the same interaction source is reused across recompositions. With indication
    // set to null, a tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Only available, unselected slots can be picked
                    if (slot.soldOut == false && !isSelected) onClick(slot.tickets)
                }
            ),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = when {
                        // Sold out takes precedence over selected for the background, border and
                        // text colours. A slot whose soldOut is null gets the normal styling, but
                        // the tap check requires soldOut to be false, so that slot ignores taps.
                        slot.soldOut == true -> colorResource(R.color.gray_shade_333333)
                        isSelected -> colorResource(R.color.citibg)
                        else -> Color.Transparent
                    },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12))
                )
                .border(
                    width = dimensionResource(R.dimen.dp_1),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_12)),
                    color = when {
                        slot.soldOut == true -> colorResource(id = R.color.gray_shade_333333)
                        isSelected -> colorResource(id = R.color.citibg)
                        else -> colorResource(id = R.color.gray_shade_666666)
                    }
                )
                .padding(
                    vertical = dimensionResource(R.dimen.dp_10),
                    horizontal = dimensionResource(R.dimen.dp_12)
                )
        ) {
            val textColor = when {
                slot.soldOut == true -> colorResource(id = R.color.gray_shade_3)
                isSelected -> colorResource(R.color.gray_shade_222222)
                else -> colorResource(R.color.white)
            }

            Text(
                text = slot.slotText ?: "",
                color = textColor,
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontWeight = if (isSelected) AppFonts.mediumFont else AppFonts.primaryFont,
                lineHeight = TextSizes.dimenToSp(R.dimen.sp_24),
            )
        }

        // The tag is placed over the bottom edge of the chip and raised by dp_7 through a negative
        // y offset.
        if (slot.soldOut == true) {
            SoldOutTag(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-dimensionResource(R.dimen.dp_7))),
            )
        }
    }
}


/**
 * Ticket section title
 */
@Composable
fun TicketSectionTitle() {
    // A fixed heading, followed by its own dp_24 gap before the first ticket row.
    Text(
        text = "How many tickets?",
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
        color = colorResource(id = R.color.white),
        fontSize = TextSizes.dimenToSp(R.dimen.sp_16),
        fontWeight = AppFonts.mediumFont
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_24)))
}
