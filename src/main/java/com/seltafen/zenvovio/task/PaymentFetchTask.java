/*
 * Verifies a payment by POSTing the given parameters to a URL built from a type-specific path
 * segment and a reference id, then posts a PaymentGatewayResponse to the event bus. The
 * constructor picks the segment, call queues the request and returns null, and the Volley
 * callbacks publish success or failure.
 */
package com.seltafen.zenvovio.task;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.PaymentGatewayResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class PaymentFetchTask implements Callable, Response.Listener, Response.ErrorListener {

    private long requestId;
    private String referenceId;
    private String pathSegment;
    private Map params;

    public PaymentFetchTask(LinkedHashMap param, KeyConstants.PaymentType type, long requestId, String referenceId) {
        this.requestId = requestId;
        params = param;
        this.referenceId = referenceId;

        // A type with no case here leaves pathSegment null, and a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case QSR:
                pathSegment = "coupons";
                break;
            case PREPAID:
                pathSegment = "bookings";
                break;
            case PAYEAZY:
                pathSegment = "payeazy";
                break;
            case CITI:
                pathSegment = "citi";
                break;
            case PRIME:
                pathSegment = "prime";
                break;
        }
    }

    @Override
    public Void call() {
        String url = EDUrl.verifyPaymentUrl(pathSegment, referenceId);
        AppLog.logInfo(getClass().getSimpleName(), url);
        FormEncodedRequest request = new FormEncodedRequest(Request.Method.POST, url, params, this, this);
        Network.getApiRequestQueue().add(request);

        return null;
    }

    public void handleResponse(JSONObject result) {
        AppLog.logInfo(getClass().getSimpleName(), result.toString());
        // Success carries both requestId and referenceId, while the error path below carries only
        // requestId.
        BusProvider.bus.post(new PaymentGatewayResponse(result, requestId, referenceId));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppLog.logDebug(getClass().getSimpleName(), volleyError.getLocalizedMessage());
        BusProvider.bus.post(new PaymentGatewayResponse(volleyError, requestId));
    }

    @Override
    public void onResponse(Object result) {
        // Casts the untyped Volley reply to JSONObject, so a reply of any other type would throw
        // ClassCastException here.
        handleResponse((JSONObject) result);
    }
}
