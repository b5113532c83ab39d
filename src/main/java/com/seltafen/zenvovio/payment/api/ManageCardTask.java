/*
 * Requests the payment-management endpoint through the shared Volley queue and reports the outcome
 * through one LiveData, which every fetchCards call returns. The task is its own success and error
 * listener, so each callback wraps the JSON or the VolleyError in a ManageCardResponse and posts
 * it to that same LiveData.
 */
package com.seltafen.zenvovio.payment.api;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.network.FormEncodedRequest;
import com.seltafen.zenvovio.util.AppLog;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

public final class ManageCardTask implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Built on first access and then reused, so repeated fetches from one task share a single
     * LiveData and observers see only the latest posted response.
     */
    private final Lazy responseData = LazyKt.lazy(() -> createLiveData());

    private final MutableLiveData<ManageCardResponse> getLiveData() {
        return (MutableLiveData) responseData.getValue();
    }

    private static final MutableLiveData createLiveData() {
        return new MutableLiveData();
    }

    public final MutableLiveData fetchCards() {
        String url = EDUrl.paymentManagementUrl();
        FormEncodedRequest request = new FormEncodedRequest(0, url, this, this);
        AppLog.logInfo(ManageCardTask.class.getSimpleName(), url);
        Network.getApiRequestQueue().add(request);
        return this.getLiveData();
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(ManageCardTask.class.getSimpleName(), String.valueOf(response));
        this.getLiveData().postValue(new ManageCardResponse(response));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug(ManageCardTask.class.getSimpleName(), "Error : " + (error != null ? error.getMessage() : null));
        this.getLiveData().postValue(new ManageCardResponse(error));

    }
}
