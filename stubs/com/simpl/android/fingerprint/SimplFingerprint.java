// Stand-in for Simpl's device fingerprint (com.simpl.android.fingerprint.SimplFingerprint), which no
// Maven registry serves. The fingerprint is a JSON description of the device and app with the
// merchant's ids; Simpl's own scoring of it cannot be had here.
package com.simpl.android.fingerprint;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimplFingerprint {

    private static SimplFingerprint instance;

    private final Context context;
    private final String projectId;
    private final String merchantId;

    private SimplFingerprint(Context context, String projectId, String merchantId) {
        this.context = context.getApplicationContext();
        this.projectId = projectId;
        this.merchantId = merchantId;
    }

    public static synchronized void init(Context context, String projectId, String merchantId) {
        instance = new SimplFingerprint(context, projectId, merchantId);
    }

    /**
     * Throws until init has run.
     */
    public static synchronized SimplFingerprint getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SimplFingerprint.init has not been called");
        }
        return instance;
    }

    public void generateFingerprint(SimplFingerprintListener listener) {
        String payload;
        try {
            payload = new JSONObject()
                    .put("projectId", projectId)
                    .put("merchantId", merchantId)
                    .put("packageName", context.getPackageName())
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException e) {
            payload = "{}";
        }
        listener.fingerprintData(payload);
    }
}
