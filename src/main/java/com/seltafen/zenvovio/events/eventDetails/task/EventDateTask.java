/*
 * Fetches the dates of one event. fetchDates queues a GET request on the shared API request queue
 * and returns a LiveData that the Volley callbacks fill later. The same object is both the success
 * and the error listener, so onResponse wraps the JSON body and onErrorResponse wraps the
 * VolleyError in an EventDateResponse before setting it. Because setValue is used, the callbacks
 * must run on the main thread.
 */
package com.seltafen.zenvovio.events.eventDetails.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.events.eventDetails.response.EventDateResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class EventDateTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final MutableLiveData<EventDateResponse> fetchDates(String eventId) {
        // eventId is appended unencoded, so a null id becomes the text "null".
        String url = EDUrl.backendUrl("https://events-api.service.example/users/events/slot/" + eventId);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(EventDateTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return this.dateLiveData;
    }

    /**
     * There is one LiveData per task, so repeated fetchDates calls return the same object and the
     * latest reply overwrites earlier ones.
     */
    private MutableLiveData<EventDateResponse> dateLiveData = new MutableLiveData();

    @Override
    public void onResponse(JSONObject response) {
        EventDateResponse eventDateResponse = null;
        AppLog.logInfo(EventDateTask.class.getSimpleName(), String.valueOf(response));
        if (response != null) {
            eventDateResponse = new EventDateResponse(response);
        }
        // If the response is null, the value stays null and that null is still passed to dateLiveData.
        this.dateLiveData.setValue(eventDateResponse);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventDateResponse eventDateResponse = null;
        AppLog.logDebug(EventDateTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // If the error is null, dateLiveData receives null instead of an EventDateResponse carrying the
        // error.
        if (error != null) {
            eventDateResponse = new EventDateResponse(error);
        }
        this.dateLiveData.setValue(eventDateResponse);
    }
}
