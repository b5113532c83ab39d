/*
 * Callbacks for a tap on a booking row and for its action; note that the two methods take booking
 * and position in opposite orders.
 */
package com.seltafen.zenvovio.home.adapter;

import com.seltafen.zenvovio.model.Booking;

public interface BookingAdapterListener {
    void onBookingClicked(int position, Booking booking);
    void onBookingAction(Booking booking, int position);
}
