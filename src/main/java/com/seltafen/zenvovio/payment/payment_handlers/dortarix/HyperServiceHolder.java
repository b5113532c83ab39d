package com.seltafen.zenvovio.payment.payment_handlers.dortarix;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import in.dortarix.hypersdk.core.HyperServices;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the payment SDK's HyperServices for one activity: every holder made for the same activity
 * shares its one HyperServices, so the SDK the activity initiated is the one a payment processes
 * on. It initiates it once, passes process requests and back presses on, and hands the SDK's
 * events to the callback last set with setCallback for that activity (events before a callback is
 * set are dropped).
 */
public class HyperServiceHolder {

    /**
     * Kind of SDK event a DortarixState was recorded for.
     */
    public enum EventsType {}

    private static final Map<FragmentActivity, HyperServices> SERVICES = new WeakHashMap<>();
    private static final Map<HyperServices, HyperPaymentsCallbackAdapter> CALLBACKS = new WeakHashMap<>();

    private final HyperServices hyperServices;

    public HyperServiceHolder(FragmentActivity activity) {
        HyperServices services = SERVICES.get(activity);
        if (services == null) {
            services = new HyperServices(activity);
            SERVICES.put(activity, services);
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        SERVICES.remove(activity);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        hyperServices = services;
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        CALLBACKS.put(hyperServices, callback);
    }

    public boolean isInitiated() {
        return hyperServices.isInitialised();
    }

    public void initiate(JSONObject initiatePayload) {
        hyperServices.initiate(initiatePayload, new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject event, DortarixResponseHandler responseHandler) {
                HyperPaymentsCallbackAdapter callback = CALLBACKS.get(hyperServices);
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
