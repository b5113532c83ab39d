/*
 * Fetches the coupon landing data with a GET through the shared Volley queue and hands back a
 * LiveData that later receives a CelebrationCouponsResponse. That response is built from the JSON
 * body on success or from the VolleyError on failure, so a single observer sees both outcomes.
 * Repeated fetches on one instance update the same LiveData.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.celebration.celebrationcoupons.response.CelebrationCouponsResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class CelebrationCouponsTask implements Response.ErrorListener, Response.Listener<JSONObject> {
    private final MutableLiveData couponsResult = new MutableLiveData();

    public final MutableLiveData fetchCoupons() {
        String url = EDUrl.valentineLandingUrl(4.0);
        // No parameter map is passed for this GET, unlike the claim request.
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(CelebrationCouponsTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return couponsResult;
    }

    @Override
    public void onResponse(JSONObject object) {
        AppLog.logInfo(CelebrationCouponsTask.class.getSimpleName(), String.valueOf(object));
        couponsResult.setValue(object != null ? new CelebrationCouponsResponse(object) : null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(CelebrationCouponsTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // On either callback, a null argument publishes null instead of a response object.
        couponsResult.setValue(error != null ? new CelebrationCouponsResponse(error) : null);
    }
}
