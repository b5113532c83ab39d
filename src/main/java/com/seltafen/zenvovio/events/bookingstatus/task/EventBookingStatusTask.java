/*
 * Fetches the status of one event booking with a GET request and publishes the outcome through a
 * LiveData. fetchBookingStatus queues the request on the shared request queue and returns the
 * LiveData at once, before any reply. The task is its own success and error listener, so whichever
 * callback fires later sets a BookingStatusResponse built from the JSON or from the error.
 */
package com.seltafen.zenvovio.events.bookingstatus.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.events.bookingstatus.response.BookingStatusResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class EventBookingStatusTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * One holder per task instance; repeated fetches on the same instance all report into it, and
     * each callback overwrites the previous value.
     */
    private final MutableLiveData result = new MutableLiveData();

    public final MutableLiveData fetchBookingStatus(String bookingId) {
        String url = EDUrl.backendUrl("https://events-backend-prod.restaurantapp.example/users/v2/event-bookings/" + bookingId);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(EventBookingStatusTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return this.result;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(EventBookingStatusTask.class.getSimpleName(), String.valueOf(response));
        // A null response publishes null instead of a response object.
        this.result.setValue(response != null ? new BookingStatusResponse(response) : null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(EventBookingStatusTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // A null error also publishes null, so observers see the same value as for a null success
        // response.
        this.result.setValue(error != null ? new BookingStatusResponse(error) : null);
    }
}
