/*
 * Requests prime plans and publishes each answer, success or failure, wrapped in a PlanResult on
 * one MediatorLiveData. fetchPlans creates that LiveData on first use and returns the same
 * instance on later calls, so every request from one task posts to it.
 */
package com.seltafen.zenvovio.task;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.ApiRequest;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.PlanResult;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.StringUtils;

import org.json.JSONObject;

public class GetPrimePlanTask implements Response.Listener<JSONObject>, Response.ErrorListener {

    public MediatorLiveData planLiveData;


    public MediatorLiveData fetchPlans(String param) {

        if (planLiveData == null) planLiveData = new MediatorLiveData();

        String url = new EDUrl(4.0, new String[]{"prime", "getPlans"}).build();

        if (!StringUtils.isNullOrEmpty(param)) {
            // encodedQuery replaces any query on the built URL with param as given, without
            // encoding it, so param must already be URL-encoded, for example "plan=1&city=2".
            url = Uri.parse(url).buildUpon().encodedQuery(param).build().toString();
        }

        ApiRequest apiRequest = new ApiRequest(Request.Method.GET, url, this, this);
        AppLog.logInfo(getClass().getSimpleName(), url);

        Network.getRequestQueue().add(apiRequest);

        return planLiveData;
    }

    @Override
    public void onResponse(JSONObject response) {
        AppLog.logDebug("GetPrimePlanTask",response.toString());

            // setValue must run on the main thread; Volley delivers responses there by default.
            planLiveData.setValue(new PlanResult(response));

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.logDebug("GetPrimePlanTask",error.toString());
            planLiveData.setValue(new PlanResult(error));

    }
}
