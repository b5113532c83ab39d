/*
 * Posts an event booking as form fields and publishes an EventLeadResponse through a LiveData
 * created lazily on first use. bookEvent flattens the checkout data into a parameter map, queues a
 * form POST on the shared request queue and returns the holder at once. onResponse forwards to
 * handleResponse, and onErrorResponse wraps the error; both stamp the result with this instance's
 * requestTime.
 */
package com.seltafen.zenvovio.events.checkout.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData;
import com.seltafen.zenvovio.events.checkout.response.EventLeadResponse;
import com.seltafen.zenvovio.events.eventDetails.model.EventDate;
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail;
import com.seltafen.zenvovio.events.eventDetails.model.SlotData;
import com.seltafen.zenvovio.events.eventDetails.model.Ticket;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormPostRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.util.AppLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import org.json.JSONObject;

/**
 * Books a single event. requestTime is fixed per instance and is attached to every response and error
 * this task produces.
 */
public final class EventBookingTask implements Response.Listener, Response.ErrorListener {
    private final long requestTime;
    /**
     * Lazy, so the LiveData is made on first access and every later getResultLiveData call returns
     * that same instance.
     */
    private final Lazy resultLiveDataLazy;

    public EventBookingTask(long requestTime) {
        this.requestTime = requestTime;
        this.resultLiveDataLazy = LazyKt.lazy(() -> createResultLiveData());
    }

    private final MutableLiveData getResultLiveData() {
        return (MutableLiveData) this.resultLiveDataLazy.getValue();
    }

    /**
     * Null checkout data yields an empty map, which is still logged. A missing event detail, slot
     * date or slot data puts null under event_id, date_id or slot_id rather than leaving the key
     * out, while coupon_code[] is added only when a code exists.
     */
    private final Map buildBookingParams(EventCheckoutData eventCheckoutData) {
        Map params = new HashMap<>();
        if (eventCheckoutData != null) {
            EventDetail eventDetail = eventCheckoutData.getEventDetail();
            String slotId = null;
            params.put("event_id", eventDetail != null ? eventDetail.getEventId() : null);
            params.put("name", eventCheckoutData.getUserName());
            params.put("email", eventCheckoutData.getUserEmailId());
            params.put("mobile", eventCheckoutData.getUserPhoneNumber());
            String couponCode = eventCheckoutData.getDealCouponCode();
            if (couponCode != null) {
                params.put("coupon_code[]", couponCode);
            }

            Map selectedTickets = eventCheckoutData.getSelectedTickets();
            if (selectedTickets != null) {
                // Example: tickets A with 2, B with 0 and C with 1 give event_tickets[0][id] and
                // [0][qty]="2" for A and event_tickets[1][id] and [1][qty]="1" for C; B is skipped
                // and leaves no gap. Numbering follows the map's iteration order.
                int index = 0;
                // only tickets with a positive quantity are sent, numbered consecutively
                for (Map.Entry entry : (Set<Map.Entry>) selectedTickets.entrySet()) {
                    // Each key must be a Ticket and each value a non-null Number, or the casts and
                    // unboxing throw.
                    if (((Number) entry.getValue()).intValue() > 0) {
                        params.put("event_tickets[" + index + "][id]", ((Ticket) entry.getKey()).getId());
                        params.put("event_tickets[" + index + "][qty]", String.valueOf(((Number) entry.getValue()).intValue()));
                        index++;
                    }
                }
            }

            Pair<EventDate, SlotData> selectedSlot = eventCheckoutData.getSelectedSlot();
            EventDate eventDate;
            String dateId;
            // date_id comes from the first element of the selected slot pair and slot_id from its
            // second; either side may be null on its own.
            if (selectedSlot != null && (eventDate = selectedSlot.getFirst()) != null) {
                dateId = eventDate.getId();
            } else {
                dateId = null;
            }
            params.put("date_id", dateId);
            Pair<EventDate, SlotData> slotSelection = eventCheckoutData.getSelectedSlot();
            if (slotSelection != null) {
                SlotData slotData = slotSelection.getSecond();
                if (slotData != null) {
                    slotId = slotData.getId();
                }
            }
            params.put("slot_id", slotId);
        }

        AppLog.logInfo(EventBookingTask.class.getSimpleName(), params.toString());
        return params;
    }

    private static final MutableLiveData createResultLiveData() {
        return new MutableLiveData<>();
    }

    public final MutableLiveData bookEvent(EventCheckoutData data) {
        String url = EDUrl.backendUrl("https://force.restaurantapp.example/4.0/event-booking");
        AppLog.logInfo(EventBookingTask.class.getSimpleName(), url);
        FormPostRequest request = new FormPostRequest(url, this.buildBookingParams(data), this, this);
        Network.getApiRequestQueue().add(request);
        // Returns the same lazy holder on every call, so repeated bookings through one task report
        // into one LiveData.
        return this.getResultLiveData();
    }

    public void handleResponse(JSONObject response) {
        AppLog.logInfo(EventBookingTask.class.getSimpleName(), "Response : " + response);
        // A null response publishes null.
        this.getResultLiveData().setValue(response != null ? new EventLeadResponse(response, this.requestTime) : null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(EventBookingTask.class.getSimpleName(), "Error : " + (error != null ? error.getMessage() : null));
        // Unlike a null response, a null error publishes nothing and leaves the current value in
        // place.
        if (error != null) {
            this.getResultLiveData().setValue(new EventLeadResponse(error, this.requestTime));
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
