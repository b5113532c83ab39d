/*
 * Sends a coupon claim as a form POST through the shared Volley queue and reports the outcome
 * through a LiveData that the caller gets back at once. claimCoupon builds the URL and the
 * parameters, then queues the request with this object as both the success and the error listener.
 * The result arrives later as a CouponItemResponse, built from either the JSON reply or the error.
 * One LiveData serves every claim made through the same instance, so a later claim's result
 * replaces an earlier one.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.task;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.celebration.celebrationcoupons.response.CouponItemResponse;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.StringUtils;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class CelebrationCouponClaimTask implements Response.ErrorListener, Response.Listener<JSONObject> {
    private final MutableLiveData claimResult = new MutableLiveData();

    private final LinkedHashMap buildParams(String couponId) {
        LinkedHashMap params = new LinkedHashMap();

        // reward_id is sent only for a non-empty id; otherwise the parameter map stays empty.
        if (StringUtils.isNotEmpty(couponId)) {
            params.put("reward_id", String.valueOf(couponId));
        }

        AppLog.logInfo(CelebrationCouponClaimTask.class.getSimpleName(), "Params: " + params);
        return params;
    }

    public final MutableLiveData claimCoupon(String couponId) {
        String url = EDUrl.valentineClaimUrl(4.0, couponId);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.POST, url, buildParams(couponId), this, this);
        AppLog.logInfo(CelebrationCouponClaimTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        // This returns before the request finishes; observers see a value only once a Volley
        // callback sets it.
        return claimResult;
    }

    @Override
    public void onResponse(JSONObject object) {
        AppLog.logInfo(CelebrationCouponClaimTask.class.getSimpleName(), String.valueOf(object));
        // This uses setValue rather than postValue, so it depends on the callback running on the
        // main thread.
        claimResult.setValue(object != null ? new CouponItemResponse(object) : null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(CelebrationCouponClaimTask.class.getSimpleName(), error != null ? error.getMessage() : null);
        // A null error publishes null, so observers must handle a null value as well as an error
        // response.
        claimResult.setValue(error != null ? new CouponItemResponse(error) : null);
    }
}
