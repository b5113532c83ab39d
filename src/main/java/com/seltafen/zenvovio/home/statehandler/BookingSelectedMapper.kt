/*
 * Turns a selected-restaurant choice into a Booking so it can appear next to real bookings as a
 * resumable entry.
 */
package com.seltafen.zenvovio.home.statehandler

import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BookingSelectedData

object BookingSelectedMapper {

    /**
     * Arguments are positional, so their order must match Booking's constructor. A missing or
     * non-numeric booking id becomes -1. The date text comes from formatSlotTime. When
     * selectedDate is null, that text is "", because the null's toString is "null" and fails to
     * parse.
     */
    fun BookingSelectedData.toBooking() = Booking(
        this.bookingInfo?.bookingId?.toIntOrNull() ?: -1,
        this.restaurantDetail?.name ?: "",
        "",
        null,
        "Resume",
        null,
        this.selectedSlot,
        this.restaurantDetail?.url,
        this.pax,
        0,
        this.bookingInfo?.status,
        BookingStateHandler().formatSlotTime(
            dateText = this.selectedDate?.time.toString(),
            selectedSlot = this.selectedSlot.toString()
        ),
        this.restaurantDetail?.images?.firstOrNull()?.image ?: "",
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        false,
        null, null, null, null, null, null, null,
        true,
        null, null, null, null, null, null, null
    )
}
