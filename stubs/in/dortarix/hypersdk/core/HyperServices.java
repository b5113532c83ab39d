// Stand-in for the dortarix HyperSDK's service (in.dortarix.hypersdk.core.HyperServices), which no
// Maven registry serves. The payment gateway behind it cannot be reached from here, so every process
// request ends in a failed "process_result" (status "api_failure", error true), unless a test's own
// call to setAnswerPaid(true) makes it end "charged". Events reach the callback on the main thread,
// after the call that caused them has returned, in the SDK's envelope:
// {"event": ..., "requestId": ..., "error": ..., "payload": {...}}.
package in.dortarix.hypersdk.core;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {

    private static volatile boolean answerPaid;

    private final FragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DortarixResponseHandler responseHandler = new DortarixResponseHandler() {
    };
    private HyperPaymentsCallback callback;
    private boolean initialised;

    public HyperServices(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: true makes every process request end "charged"; false restores the default
     * of failing.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * The payload needs "requestId" and a "payload" object with "merchantId" and "clientId";
     * anything less gives a failed "initiate_result".
     */
    public void initiate(JSONObject initiatePayload, HyperPaymentsCallback callback) {
        this.callback = callback;
        JSONObject payload = initiatePayload.optJSONObject("payload");
        boolean valid = payload != null && !payload.optString("merchantId").isEmpty()
                && !payload.optString("clientId").isEmpty();
        initialised = valid;
        post("initiate_result", initiatePayload.optString("requestId"), !valid,
                put(new JSONObject(), "status", valid ? "success" : "failure"));
    }

    public boolean isInitialised() {
        return initialised;
    }

    /**
     * Shows the loader, then answers the request. A request before a successful initiate fails
     * with status "api_failure" as well.
     */
    public void process(JSONObject processPayload) {
        String requestId = processPayload.optString("requestId");
        JSONObject request = processPayload.optJSONObject("payload");
        boolean paid = answerPaid && initialised;
        JSONObject result = new JSONObject();
        put(result, "status", paid ? "charged" : "api_failure");
        if (request != null) {
            put(result, "orderId", request.optString("orderId"));
            put(result, "action", request.optString("action"));
        }
        post("show_loader", requestId, false, new JSONObject());
        post("process_result", requestId, !paid, result);
        post("hide_loader", requestId, false, new JSONObject());
    }

    /**
     * Nothing of the SDK stays on screen once a request is answered, so a back press is never
     * taken here.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void terminate() {
        initialised = false;
        callback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(String event, String requestId, boolean error, JSONObject payload) {
        JSONObject envelope = new JSONObject();
        put(envelope, "event", event);
        put(envelope, "requestId", requestId);
        put(envelope, "error", error);
        put(envelope, "payload", payload);
        mainHandler.post(() -> {
            HyperPaymentsCallback current = callback;
            if (current != null && !activity.isFinishing()) {
                current.onEvent(envelope, responseHandler);
            }
        });
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
