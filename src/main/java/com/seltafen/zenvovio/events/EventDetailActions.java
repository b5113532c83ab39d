/*
 * Contract for actions on an event detail: selecting by id, create and destroy, updating the shown
 * image URL and title, handling a loaded event, applying a coupon with a warning, and selecting an
 * event, a location or a booking.
 */
package com.seltafen.zenvovio.events;

import com.seltafen.zenvovio.coupon.model.Coupon;
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail;
import com.seltafen.zenvovio.events.eventDetails.model.Location;

import unnamed.EventDetails;

public interface EventDetailActions {
    void onIdSelect(String id);
    void onCreate();
    void onDetailUpdate(String selectedEventImageUrl, String eventTitle);
    void onDestroy();
    /**
     * Takes EventDetails from the unnamed package, unlike onEventSelect and onEventBook, which
     * take the EventDetail model.
     */
    void onEventLoaded(EventDetails event);
    void onCouponApply(Coupon coupon, String warning);
    void onEventSelect(EventDetail eventDetail);
    void onLocationSelect(Location location, String locationName, String city);
    void onEventBook(EventDetail event);
}
