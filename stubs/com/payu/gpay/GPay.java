// Stand-in for PayU's Google Pay module (com.payu.gpay.GPay), which no Maven registry serves. This
// is a payment service that cannot be reached from here: Google Pay is reported unavailable and
// every payment fails, unless a test's own call to setAnswerPaid(true) makes them succeed. The
// PayU response names the transaction and amount from the request parameters.
package com.payu.gpay;

import android.app.Activity;
import android.net.Uri;

import com.payu.gpay.callbacks.PayUGPayCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class GPay {

    public static final int ERROR_GPAY_NOT_AVAILABLE = 1;

    private static final GPay INSTANCE = new GPay();
    private static volatile boolean answerPaid;

    private GPay() {
    }

    public static GPay getInstance() {
        return INSTANCE;
    }

    /**
     * For tests only: true makes Google Pay available and every payment succeed; false restores
     * the default of failing.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void checkForPaymentAvailability(Activity activity, PayUGPayCallback callback, String paymentHash,
                                            String merchantKey, String userCredentials) {
        if (answerPaid) {
            callback.onPaymentInitialisationSuccess();
        } else {
            callback.onPaymentInitialisationFailure(ERROR_GPAY_NOT_AVAILABLE, "Google Pay is not available on this device");
        }
    }

    /**
     * payuParams is the PayU request as a query string (key=value&...). postUrl is not used here.
     */
    public void makePayment(Activity activity, String payuParams, PayUGPayCallback callback, String merchantKey,
                            String postUrl) {
        Uri request = Uri.parse("?" + (payuParams == null ? "" : payuParams));
        String status = answerPaid ? "success" : "failure";
        String payuResponse;
        try {
            payuResponse = new JSONObject()
                    .put("key", merchantKey)
                    .put("txnid", request.getQueryParameter("txnid"))
                    .put("amount", request.getQueryParameter("amount"))
                    .put("productinfo", request.getQueryParameter("productinfo"))
                    .put("mode", "UPI")
                    .put("bankcode", request.getQueryParameter("bankcode"))
                    .put("status", status)
                    .toString();
        } catch (JSONException e) {
            payuResponse = "{\"status\":\"" + status + "\"}";
        }
        if (answerPaid) {
            callback.onPaymentSuccess(payuResponse, null);
        } else {
            callback.onPaymentFailure(payuResponse, null);
        }
    }
}
