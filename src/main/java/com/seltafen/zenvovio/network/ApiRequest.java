package com.seltafen.zenvovio.network;

import com.android.volley.Response;

import java.util.Map;

/**
 * A request to the app's API with the common headers; params, when given, go as a form body.
 */
public class ApiRequest extends FormEncodedRequest {

    public ApiRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public ApiRequest(int method, String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
