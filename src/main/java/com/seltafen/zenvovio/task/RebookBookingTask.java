/*
 * Volley listener that logs each reply, wraps the JSON or VolleyError in a BookingDetailResponse
 * and sets it on the result LiveData only when that field is non-null.
 */
package com.seltafen.zenvovio.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BookingDetailResponse;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class RebookBookingTask implements Response.Listener<JSONObject>, Response.ErrorListener {

    private MutableLiveData result;

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(RebookBookingTask.class.getSimpleName(), String.valueOf(response));

        // The field is read into a local once, so the null check and setValue use the same
        // reference.
        MutableLiveData res = result;
        if (res != null) {
            res.setValue(response != null ? new BookingDetailResponse(response) : null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(RebookBookingTask.class.getSimpleName(), error != null ? error.getLocalizedMessage() : null);

        MutableLiveData res = result;
        if (res != null) {
            res.setValue(error != null ? new BookingDetailResponse(error) : null);
        }
    }
}
