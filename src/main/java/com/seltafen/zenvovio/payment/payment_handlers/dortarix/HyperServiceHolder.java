package com.seltafen.zenvovio.payment.payment_handlers.dortarix;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.core.HyperServices;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

/**
 * Holds the payment SDK's HyperServices for one activity: initiates it once, passes process
 * requests and back presses on, and hands the SDK's events to the callback set with setCallback
 * (events before a callback is set are dropped).
 */
public class HyperServiceHolder {

    /**
     * Kind of SDK event a DortarixState was recorded for.
     */
    public enum EventsType {}

    private final HyperServices hyperServices;
    private HyperPaymentsCallbackAdapter callback;

    public HyperServiceHolder(FragmentActivity activity) {
        hyperServices = new HyperServices(activity);
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitiated() {
        return hyperServices.isInitialised();
    }

    public void initiate(JSONObject initiatePayload) {
        hyperServices.initiate(initiatePayload, new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject event, DortarixResponseHandler responseHandler) {
                if (callback != null) {
                    callback.onEvent(event, responseHandler);
                }
            }
        });
    }

    public void process(JSONObject processPayload) {
        hyperServices.process(processPayload);
    }

    public boolean handleBackPress() {
        return hyperServices.onBackPressed();
    }
}
