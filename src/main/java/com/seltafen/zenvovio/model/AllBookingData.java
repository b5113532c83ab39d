/*
 * Gson model that wraps the "data" array of booking listing sections, each one a
 * BookingListingData; it is Serializable, so the whole structure can go through Java
 * serialization.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class AllBookingData implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private ArrayList<BookingListingData> bookingListingData = new ArrayList();

    public final ArrayList<BookingListingData> getBookingListingData() {
        return this.bookingListingData;
    }

    public final void setBookingListingData(ArrayList<BookingListingData> value) {
        this.bookingListingData = value;
    }
}
