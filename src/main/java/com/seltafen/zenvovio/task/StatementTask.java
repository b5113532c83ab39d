package com.seltafen.zenvovio.task;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.seltafen.zenvovio.network.ApiRequest;
import com.seltafen.zenvovio.network.EDUrl;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.response.StatementResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * Fetches a page of the wallet statement (the first, or the next page's URL the last page gave)
 * and posts it on the bus as a StatementResponse tagged with requestId.
 */
public class StatementTask implements Callable<Void>, Response.Listener<JSONObject>, Response.ErrorListener {

    private final String url;
    private final long requestId;

    public StatementTask(long requestId) {
        this(EDUrl.statementUrl(), requestId);
    }

    public StatementTask(String url, long requestId) {
        this.url = url;
        this.requestId = requestId;
    }

    @Override
    public Void call() {
        AppLog.logInfo(getClass().getSimpleName(), url);
        Network.getApiRequestQueue().add(new ApiRequest(Request.Method.GET, url, this, this));
        return null;
    }

    @Override
    public void onResponse(JSONObject response) {
        BusProvider.bus.post(new StatementResponse(response, requestId));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BusProvider.bus.post(new StatementResponse(error, requestId));
    }
}
