// Stand-in for Google Pay's client (com.google.android.gms.wallet.PaymentsClient, play-services-wallet),
// which Maven Central does not serve. This is a payment service that cannot be reached from here:
// Google Pay is reported not ready and every payment fails, unless a test's own call to
// setAnswerPaid(true) makes the payments succeed.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {

    private static volatile boolean answerPaid;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /**
     * For tests only: true makes Google Pay ready and every payment succeed; false restores the
     * default of failing.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(answerPaid);
    }

    /**
     * A paid answer carries the requested method's type and tokenization type, with the
     * transaction reference as its token.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!answerPaid) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "Google Pay is not reachable")));
        }
        try {
            JSONObject requested = new JSONObject(request.toJson());
            JSONObject method = requested.getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject tokenization = new JSONObject()
                    .put("type", method.getJSONObject("tokenizationSpecification").optString("type"))
                    .put("token", method.optJSONObject("parameters") == null ? ""
                            : method.getJSONObject("parameters").optString("transactionReferenceId"));
            JSONObject paymentData = new JSONObject()
                    .put("apiVersion", requested.optInt("apiVersion"))
                    .put("apiVersionMinor", requested.optInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject().put("type", method.optString("type"))
                            .put("tokenizationData", tokenization));
            return Tasks.forResult(PaymentData.fromJson(paymentData.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
    }
}
