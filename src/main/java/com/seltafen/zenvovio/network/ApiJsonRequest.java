package com.seltafen.zenvovio.network;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request to the app's API whose params, when given, go as a JSON body.
 */
public class ApiJsonRequest extends JsonPostRequest {

    public ApiJsonRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, (JSONObject) null, listener, errorListener, method);
    }

    public ApiJsonRequest(int method, String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, params == null ? null : new JSONObject(params), listener, errorListener, method);
    }
}
