/*
 * Fetches a booking's detail over GET and publishes the outcome through one LiveData that the task
 * creates once and returns from every fetch. The task itself is both the success and the error
 * listener, so each callback wraps the JSON or the VolleyError in a BookingDetailResponse and sets
 * it on that LiveData.
 */
package com.seltafen.zenvovio.task;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.BookingDetailResponse;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class BookingDetailTask implements Response.Listener<JSONObject>, Response.ErrorListener {

    private MediatorLiveData<BookingDetailResponse> result;

    public final MediatorLiveData<BookingDetailResponse> fetchBookingDetail(String referenceSource) {
        // Created lazily and then kept, so repeated fetches on one instance feed the same
        // observers.
        if (result == null) result = new MediatorLiveData<>();
        String url = EDUrl.bookingDetailUrl(referenceSource);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        Network.getApiRequestQueue().add(request);
        AppLog.logInfo(this.getClass().getSimpleName(), url);
        return result;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(BookingDetailTask.class.getSimpleName(), String.valueOf(response));
        MutableLiveData<BookingDetailResponse> res = result;
        if (res != null) {
            // A null response or a null error sets null rather than a wrapped response.
            res.setValue(response != null ? new BookingDetailResponse(response) : null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(this.getClass().getSimpleName(), error != null ? error.getLocalizedMessage() : null);
        MutableLiveData<BookingDetailResponse> res = result;
        if (res != null) {
            res.setValue(error != null ? new BookingDetailResponse(error) : null);
        }
    }
}
