// Stand-in for Amazon Pay's metadata collector
// (com.amazon.android.apay.commonlibrary.commonlib.manager.PaymentMetaDataManager), which no Maven
// registry serves. It describes the device and app a payment is made from, as JSON.
package com.amazon.android.apay.commonlibrary.commonlib.manager;

import android.app.Activity;
import android.os.Build;

import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMetaDataManager {

    public String getPaymentMetaData(AmazonPayTransactionMetadataRequest request, Activity activity) {
        try {
            return new JSONObject()
                    .put("packageName", activity.getPackageName())
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
