package com.seltafen.zenvovio.network;

import com.android.volley.DefaultRetryPolicy;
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

    /**
     * POST with the caller's timeout in milliseconds and, like the other forms, no retry.
     */
    public FormPostRequest(String url, Map params, Response.Listener listener, Response.ErrorListener errorListener, int timeoutMs) {
        super(Method.POST, url, params, listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
