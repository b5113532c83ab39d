/*
 * Loads the details of one event from the events v2 endpoint. fetchEventDetail queues a GET
 * request and immediately returns detailLiveData, which stays empty until Volley later calls
 * onResponse or onErrorResponse. Those callbacks set an EventDetailResponse built from the JSON
 * body or from the VolleyError. Both callbacks use setValue, so they need to run on the main
 * thread.
 */
package com.seltafen.zenvovio.events.eventDetails.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.events.eventDetails.response.EventDetailResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class EventDetailTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final MutableLiveData<EventDetailResponse> fetchEventDetail(String eventId) {
        // The id is concatenated as it is, so characters such as spaces or slashes are not
        // encoded, and a null id becomes "null".
        String url = EDUrl.backendUrl("https://events-api.service.example/events/v2/" + eventId);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(EventDetailTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return this.detailLiveData;
    }

    /**
     * Every call on this task shares this LiveData: a second fetch returns the same object, and
     * whichever reply arrives last wins.
     */
    private MutableLiveData<EventDetailResponse> detailLiveData = new MutableLiveData();

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(EventDetailTask.class.getSimpleName(), String.valueOf(response));
        EventDetailResponse eventDetailResponse = null;
        if (response != null) {
            eventDetailResponse = new EventDetailResponse(response);
        }
        // A null response reaches detailLiveData as null, not as an empty EventDetailResponse.
        this.detailLiveData.setValue(eventDetailResponse);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventDetailResponse eventDetailResponse = null;
        AppLog.logDebug(EventDetailTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // A null error also reaches detailLiveData as null, so consumers cannot tell it apart from a null
        // success.
        if (error != null) {
            eventDetailResponse = new EventDetailResponse(error);
        }
        this.detailLiveData.setValue(eventDetailResponse);
    }
}
