/*
 * Runs as a Callable: call() queues a form-encoded POST of the given parameters to a URL chosen by
 * payment type and gateway, then returns at once. The reply or the Volley error is wrapped in a
 * VerifyPaymentResponse carrying requestCode and posted on the shared bus, so subscribers can
 * match it to the request that started it.
 */
package com.seltafen.zenvovio.task;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.VerifyPaymentResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Posts what a gateway reported for a payment (Razorpay's order, payment id and signature) to the
 * product's verifyPayment endpoint and puts the answer on the bus as a VerifyPaymentResponse
 * carrying requestCode.
 */
public class VerifyPaymentTask implements Callable<Void>, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * A raw map handed to the request as its form parameters; LinkedHashMap keeps them in
     * insertion order.
     */
    private final LinkedHashMap params;
    private final String paymentType;
    private final long requestCode;
    private final String gateway;

    public VerifyPaymentTask(LinkedHashMap params, KeyConstants.PaymentType paymentType, long requestCode, String gateway) {
        // Converts the enum to its string form, so both constructors lead to the same URL in
        // call().
        this(params, paymentType.getPaymentType(), requestCode, gateway);
    }

    public VerifyPaymentTask(LinkedHashMap params, String paymentType, long requestCode, String gateway) {
        this.params = params;
        this.paymentType = paymentType;
        this.requestCode = requestCode;
        this.gateway = gateway;
    }

    @Override
    public Void call() {
        String url = EDUrl.verifyPaymentUrl(paymentType, gateway);
        AppLog.logInfo(getClass().getSimpleName(), url);
        Network.getApiRequestQueue().add(new FormEncodedRequest(Request.Method.POST, url, params, this, this));
        return null;
    }

    @Override
    public void onResponse(JSONObject response) {
        BusProvider.bus.post(new VerifyPaymentResponse(response, requestCode));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are posted as well, so a subscriber waiting on requestCode hears back whether or
        // not the request succeeded.
        BusProvider.bus.post(new VerifyPaymentResponse(error, requestCode));
    }
}
