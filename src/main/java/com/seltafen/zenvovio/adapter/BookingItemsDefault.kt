/*
 * Supplies a new, empty mutable list of bookings each time it is invoked.
 */
package com.seltafen.zenvovio.adapter

import com.seltafen.zenvovio.model.Booking

internal object BookingItemsDefault : (() -> ArrayList<Booking>) {
    override fun invoke(): ArrayList<Booking> {
        return ArrayList<Booking>()
    }
}
