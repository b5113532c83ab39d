// Stand-in for PayU's Google Pay callback type (com.payu.gpay.callbacks.PayUGPayCallback), which no
// Maven registry serves. The app overrides the outcomes it cares about; the rest do nothing.
package com.payu.gpay.callbacks;

public abstract class PayUGPayCallback {

    public void onPaymentInitialisationSuccess() {
    }

    public void onPaymentInitialisationFailure(int errorCode, String errorMessage) {
    }

    public void onGpayErrorReceived(int errorCode, String errorMessage) {
    }

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }
}
