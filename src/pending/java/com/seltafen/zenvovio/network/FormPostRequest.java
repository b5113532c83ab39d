package com.seltafen.zenvovio.network;

import com.android.volley.Response;

import java.util.Map;

/**
 * A FormEncodedRequest that sends its params as a form body, by POST unless a method is given.
 */
public class FormPostRequest extends FormEncodedRequest {

    public FormPostRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, params, listener, errorListener);
    }

    public FormPostRequest(int method, String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }
}
