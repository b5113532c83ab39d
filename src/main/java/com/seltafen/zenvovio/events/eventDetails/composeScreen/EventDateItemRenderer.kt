/*
 * Renders the date part of the ticket screen as a fixed gap followed by the date section. Picking
 * a date clears the view model's current selection and then stores the date in state that the
 * caller owns.
 */
package com.seltafen.zenvovio.events.eventDetails.composeScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.seltafen.zenvovio.events.EventDateCallbacks
import com.seltafen.zenvovio.events.eventDetails.composeComponent.EventDateSection
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel
import com.renlato.R

private fun onDateSelected(
    eventTicketViewModel: EventTicketViewModel,
    selectedDate: MutableState<EventDate?>,
    date: EventDate
) {
    // The view model's selection is reset before the new date is written, so the old selection is
    // already cleared when selectedDate changes.
    eventTicketViewModel.resetSelection()
    selectedDate.value = date
}

@Composable
internal fun EventDateItemRenderer(
    data: EventDateData?,
    callbacks: EventDateCallbacks?,
    eventTicketViewModel: EventTicketViewModel,
    selectedDate: MutableState<EventDate?>
) {
    Spacer(
        modifier = Modifier.height(dimensionResource(id = R.dimen.dp_24))
    )
    EventDateSection(
        data, listener = callbacks
    ) {
        // Each date picked in the section goes through onDateSelected, using the caller's
        // selectedDate holder.
        onDateSelected(eventTicketViewModel, selectedDate, it)
    }
}
