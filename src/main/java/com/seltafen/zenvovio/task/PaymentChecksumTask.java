/*
 * Requests a payment checksum for a chosen gateway and routes the server's string reply onto the
 * event bus as a gateway-specific response object. Construction captures the gateway type,
 * subtype, payment type and mode from the PaymentOptionsModel. call queues a GET and returns at
 * once, and the reply arrives later through onResponse or onErrorResponse. Gateways that have no
 * branch, and replies that fail JSON parsing, turn off the handler's loading state and show a
 * toast instead.
 */
package com.seltafen.zenvovio.task;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PaymentOptionsModel;
import com.seltafen.zenvovio.model.RequestResult;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.JsonStringRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.payment.PaymentHandler;
import com.seltafen.zenvovio.response.GPayResponse;
import com.seltafen.zenvovio.response.PaymentParamsResponse;
import com.seltafen.zenvovio.response.PaymentRedirectResponse;
import com.seltafen.zenvovio.response.PaymentUrlResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.MessageUtils;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentChecksumTask implements Callable, Response.Listener, Response.ErrorListener {

    private final String paymentMode, gateway, transactionId, gatewaySubtype;

    private final Context context;
    private final PaymentHandler handler;
    private final long amount;
    /**
     * merchantKey is set only by the first constructor and the three customer fields only by the
     * second, so whichever constructor is not used leaves its fields null.
     */
    private String paymentMethod, merchantKey, customerPhone, customerEmail, customerName;

    /**
     * Takes a merchant key, and customerName, customerPhone and customerEmail stay null.
     */
    public PaymentChecksumTask(Context context, PaymentOptionsModel method, long amount, String merchantKey, String transactionId, PaymentHandler handler) {
        this.context = context;
        this.amount = amount;
        this.merchantKey = merchantKey;
        this.transactionId = transactionId;
        this.gateway = method.getType();
        this.gatewaySubtype = method.getSubtype();
        this.handler = handler;
        this.paymentMethod = method.getPaymentType();
        this.paymentMode = method.getPaymentMode();
    }

    /**
     * Takes customer details instead, and merchantKey stays null.
     */
    public PaymentChecksumTask(Context context, PaymentOptionsModel method, long amount, String customerName, String customerPhone, String customerEmail, String transactionId, PaymentHandler handler) {
        this.context = context;
        this.amount = amount;
        this.customerName = customerName;
        this.transactionId = transactionId;
        this.gateway = method.getType();
        this.gatewaySubtype = method.getSubtype();
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
        this.handler = handler;
        this.paymentMethod = method.getPaymentType();
        this.paymentMode = method.getPaymentMode();
    }

    @Override
    public Void call() {
        // Values go to the builder setters exactly as written here; for example, customerPhone
        // goes through setCouponCode and transactionId through setPrivilege, and null fields left
        // by the unused constructor are passed through as they are.
        String url = new EDUrl.ChecksumBuilder()
                .setCouponCode(customerPhone)
                .setDealId(customerEmail)
                .setLeadId(customerName)
                .setPrivilege(transactionId)
                .setPaymentId(gateway)
                .setPayeazyId(merchantKey)
                .setSubtypeCode(gatewaySubtype)
                .setSubtype(paymentMethod)
                .setType(paymentMode).build()
                .checksumUrl();

        AppLog.logInfo(PaymentChecksumTask.class.getSimpleName(), url);
        JsonStringRequest request = new JsonStringRequest(Request.Method.GET, url, this, this);
        Network.getApiRequestQueue().add(request);

        // Returns before any reply, and results are delivered only through the bus or the fallback
        // toast.
        return null;
    }

    public void handleResponse(String result) {
        AppLog.logInfo(getClass().getSimpleName(), result);
        try {
            // Dispatch keys on the exact, case-sensitive gateway string: mobikwik and amexpg post
            // the raw string with the gateway name, while telr, amazonpay, gpay and paypal parse
            // it as JSON first.
            if (gateway.equals("mobikwik")) {
                BusProvider.bus.post(new RequestResult(result, amount, "mobikwik"));
            } else if (gateway.equals("telr")) {
                BusProvider.bus.post(new PaymentUrlResponse(context, new JSONObject(result), amount));
            } else if (gateway.equals("amexpg")) {
                BusProvider.bus.post(new RequestResult(result, amount, "amexpg"));
            } else if (gateway.equals("amazonpay")) {
                BusProvider.bus.post(new PaymentParamsResponse(new JSONObject(result), amount));
            } else if (gateway.equals("gpay")) {
                BusProvider.bus.post(new GPayResponse(context, new JSONObject(result), amount));
            } else if (gateway.equals("paypal")) {
                BusProvider.bus.post(new PaymentRedirectResponse(new JSONObject(result), amount));
            } else {
                if (handler != null) {
                    handler.setLoading(false);
                }
                MessageUtils.showToastWithDuration(context, "Something went wrong try again later.", Toast.LENGTH_LONG);
            }
        } catch (JSONException e) {
            if (handler != null) {
                handler.setLoading(false);
            }
            MessageUtils.showToastWithDuration(context, "Something went wrong try again later.", Toast.LENGTH_LONG);
            AppLog.logDebug(getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Mirrors handleResponse except that amazonpay has no branch here, so its errors take the
        // loading-off and toast path.
        if (gateway.equals("mobikwik")) {
            BusProvider.bus.post(new RequestResult(volleyError, amount));
        } else if (gateway.equals("telr")) {
            BusProvider.bus.post(new PaymentUrlResponse(volleyError, amount));
        } else if (gateway.equals("amexpg")) {
            BusProvider.bus.post(new RequestResult(volleyError, amount));
        } else if (gateway.equals("gpay")) {
            BusProvider.bus.post(new GPayResponse(volleyError, amount));
        } else if (gateway.equals("paypal")) {
            BusProvider.bus.post(new PaymentRedirectResponse(volleyError, amount));
        } else {
            if (handler != null) {
                handler.setLoading(false);
            }
            MessageUtils.showToastWithDuration(context, "Something went wrong try again later.", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onResponse(Object result) {
        // The cast assumes the reply is a String, which handleResponse then treats as either raw
        // text or JSON depending on the gateway.
        handleResponse((String) result);
    }
}
