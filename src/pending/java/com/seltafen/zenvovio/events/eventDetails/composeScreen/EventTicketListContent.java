/*
 * Captures everything populateEventTicketList needs except its last argument: the ticket view
 * model, an event date, the callbacks object and five state holders. When invoked with one
 * argument, it casts that argument to m0. It then calls
 * EventTicketScreenKt.populateEventTicketList with the captured values followed by it, and returns
 * whatever that call returns.
 */
package com.seltafen.zenvovio.events.eventDetails.composeScreen;

import androidx.compose.foundation.lazy.m0;
import androidx.compose.runtime.y1;
import androidx.compose.runtime.z4;

import com.seltafen.zenvovio.events.EventDateCallbacks;
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData;
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class EventTicketListContent implements Function1 {
    public final EventTicketViewModel viewModel;
    public final EventDateData eventDate;
    public final EventDateCallbacks eventData;
    public final y1 selectedSlot;
    public final z4 selectedSlotState;
    public final y1 quantity;
    public final z4 quantityState;
    public final z4 totalState;

    public EventTicketListContent(EventTicketViewModel viewModel, EventDateData eventDate, EventDateCallbacks eventData,
            y1 selectedSlot, z4 selectedSlotState, y1 quantity, z4 quantityState, z4 totalState) {
        this.viewModel = viewModel;
        this.eventDate = eventDate;
        this.eventData = eventData;
        this.selectedSlot = selectedSlot;
        this.selectedSlotState = selectedSlotState;
        this.quantity = quantity;
        this.quantityState = quantityState;
        this.totalState = totalState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an m0 or null, or the cast throws ClassCastException; the captured
        // fields never change between calls.
        return EventTicketScreenKt.populateEventTicketList(this.viewModel, this.eventDate, this.eventData, this.selectedSlot, this.selectedSlotState, this.quantity, this.quantityState, this.totalState, (m0) obj);
    }
}
