/*
 * Claims a voucher by queueing a FormPostRequest to the legacy redeem URL for the given reference,
 * passing null as its second argument, and returns a LiveData created once per instance. Replies
 * are wrapped in a RedeemItemResponse and set on that LiveData, while a null error is only logged.
 */
package com.seltafen.zenvovio.task;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.FormPostRequest;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.RedeemItemResponse;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class VoucherCaimedTask implements Response.ErrorListener, Response.Listener<JSONObject> {
    private MediatorLiveData result;

    public final MediatorLiveData claimVoucher(String refresource) {
        if (result == null) result = new MediatorLiveData();

        String url = EDUrl.redeemItemLegacyUrl(refresource);

        AppLog.logInfo(VoucherCaimedTask.class.getSimpleName(), url);

        FormPostRequest req = new FormPostRequest(url, null, this, this);

        Network.getApiRequestQueue().add(req);

        return result;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logInfo(VoucherCaimedTask.class.getSimpleName(), "Response : " + response);

        MutableLiveData res = result;
        if (res != null) {
            // A null response is still wrapped rather than replaced by null.
            res.setValue(new RedeemItemResponse(response));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppLog.logDebug(VoucherCaimedTask.class.getSimpleName(), "Error : " + (volleyError != null ? volleyError.getMessage() : null));
        // The error is logged before this check, so even a null error is recorded, but after that
        // nothing is set.
        if (volleyError == null) return;
        MutableLiveData res = result;
        if (res != null) {
            res.setValue(new RedeemItemResponse(volleyError));
        }
    }
}
