/*
 * Sends a coupon code to the apply-coupon endpoint as a POST on the shared Volley request queue,
 * and reports the result through one MediatorLiveData that this object creates on first use and
 * keeps. applyCoupon stores the arguments, builds the form parameters and queues a request with
 * this object as both listener and error listener. Either callback then clears the in-flight flag
 * and wraps the reply or error in an ApiResponse.
 */
package com.seltafen.zenvovio.task;

import androidx.lifecycle.MediatorLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.JsonPostRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.ApiResponse;
import com.seltafen.zenvovio.util.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApplyCouponTask implements Response.Listener<JSONObject>, Response.ErrorListener {

    private MediatorLiveData couponLiveData;
    private String couponCode;
    private String dealId;
    private String quantity;
    /**
     * Set when a request is queued and cleared in either callback, so each instance has at most
     * one request pending.
     */
    private boolean requestInFlight = false;

    private Map buildParams() {
        Map params = new HashMap<>();
        // The coupon key is always sent, even when the code is null, while deal_id and quantity
        // are left out when null.
        params.put("coupon_code[]", couponCode);
        if (dealId != null)
            params.put("deal_id", dealId);
        if (quantity != null)
            params.put("quantity", quantity);
        return params;
    }

    public MediatorLiveData applyCoupon(String code, String dealId, String qty) {
        if (couponLiveData == null) {
            couponLiveData = new MediatorLiveData<>();
        }
        // Ignore repeated calls while a request is still pending
        if (requestInFlight) {
            // The new arguments are dropped here, so the caller gets the pending request's result,
            // not one for the code it passed.
            return couponLiveData;
        }
        requestInFlight = true;
        this.couponCode = code;
        this.dealId = dealId;
        this.quantity = qty;

        String url = EDUrl.getApplyCouponUrl();
        JsonPostRequest req = new JsonPostRequest(url, buildParams(), this, this);
        Network.getRequestQueue().add(req);
        return couponLiveData;
    }

    @Override
    public void onResponse(JSONObject response) {
        requestInFlight = false;
        AppLog.logDebug(getClass().getSimpleName(), response.toString());
        couponLiveData.m(new ApiResponse(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestInFlight = false;
        AppLog.logError(getClass().getSimpleName(), error.getLocalizedMessage(), null);
        couponLiveData.m(new ApiResponse(error));
    }
}
