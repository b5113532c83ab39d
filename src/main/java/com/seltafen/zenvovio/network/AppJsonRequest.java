package com.seltafen.zenvovio.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.seltafen.zenvovio.util.BusProvider;

/**
 * The base of the app's requests that answer with a JSON object. Like JsonStringRequest, a 400
 * or 401 reply posts true on the shared bus and reaches the error listener as an
 * AuthFailureError whose message is the response body.
 */
public class AppJsonRequest extends JsonObjectRequest {

    public AppJsonRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public AppJsonRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            int statusCode = volleyError.networkResponse.statusCode;
            if (statusCode == 401 || statusCode == 400) {
                BusProvider.bus.post(true);
                volleyError = new AuthFailureError(new String(volleyError.networkResponse.data));
            }
        }
        return volleyError;
    }
}
