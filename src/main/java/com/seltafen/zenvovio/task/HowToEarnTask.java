/*
 * Requests the earn-points content with a GET and exposes the result as a lazily created LiveData
 * shared by all calls on the instance. Success wraps the JSON in a HowToEarnResponse, and an error
 * is wrapped the same way, except that a null error sets nothing.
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
import com.seltafen.zenvovio.response.HowToEarnResponse;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class HowToEarnTask implements Response.ErrorListener, Response.Listener<JSONObject> {

    private MediatorLiveData result;

    public final MediatorLiveData fetchHowToEarn() {
        if (result == null) result = new MediatorLiveData();

        String url = EDUrl.earnEazyPointsUrl();

        AppLog.logInfo(HowToEarnTask.class.getSimpleName(), " url : " + url);

        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        Network.getApiRequestQueue().add(request);
        return result;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(HowToEarnTask.class.getSimpleName(), "Response : " + response);
        MutableLiveData res = result;
        if (res != null) {
            // Unlike the error path, a null response is still wrapped and set.
            res.setValue(new HowToEarnResponse(response));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // With a null error nothing is logged or set, so observers see no change.
        if (volleyError != null) {
            AppLog.logInfo(HowToEarnTask.class.getSimpleName(), "Response : " + volleyError.getMessage());
            MutableLiveData res = result;
            if (res != null) {
                res.setValue(new HowToEarnResponse(volleyError));
            }
        }
    }
}
