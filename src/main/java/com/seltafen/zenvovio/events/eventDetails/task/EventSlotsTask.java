package com.seltafen.zenvovio.events.eventDetails.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.events.eventDetails.response.EventSlotResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

/**
 * One instance owns one LiveData, so every slot fetch from it reports to the same observers.
 */
public final class EventSlotsTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * The event date id is appended unencoded, and a null id becomes the text "null". Each call returns
     * the same LiveData, so the newest result replaces any earlier one.
     */
    public final MutableLiveData<EventSlotResponse> fetchSlots(String eventDateId) {
        String url = EDUrl.backendUrl("https://events-api.service.example/users/events/slot/tickets/" + eventDateId);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(EventSlotsTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return this.slotsLiveData;
    }

    private MutableLiveData<EventSlotResponse> slotsLiveData = new MutableLiveData();

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(EventSlotsTask.class.getSimpleName(), String.valueOf(response));
        EventSlotResponse eventSlotResponse = null;
        if (response != null) {
            eventSlotResponse = new EventSlotResponse(response);
        }
        // A null response reaches slotsLiveData as null, not as an EventSlotResponse.
        this.slotsLiveData.setValue(eventSlotResponse);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventSlotResponse eventSlotResponse = null;
        AppLog.logDebug(EventSlotsTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // A null error also reaches slotsLiveData as null, so a consumer has to null-check before reading the
        // result.
        if (error != null) {
            eventSlotResponse = new EventSlotResponse(error);
        }
        this.slotsLiveData.setValue(eventSlotResponse);
    }
}
