/*
 * Issues Volley string requests with JSON-typed headers and records the HTTP status of the latest
 * response or error response. Error responses with status 400 or 401 cause a Boolean true to be
 * posted on the shared event bus. The error is then replaced by an AuthFailureError built from the
 * response body. The constructor stores the URL because getHeaders checks it to leave the bearer
 * token off googleapis requests. It then calls onInit, an empty hook that runs before any subclass
 * constructor body.
 */
package com.seltafen.zenvovio.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class JsonStringRequest extends StringRequest {

    /**
     * Updated by parseNetworkResponse and by parseNetworkError when the error carries a response
     * with a body.
     */
    private int statusCode;
    String url;

    public JsonStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // 40-second timeout, with Volley's default retry count and backoff multiplier.
        setRetryPolicy(new DefaultRetryPolicy(40 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.url = url;
        onInit();
    }

    public void onInit(){}

    /**
     * Delivers error message to the ErrorListener that the Request was
     * initialized with.
     *
     * @param error Error details
     */

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);

    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Screen-Width", String.valueOf(AppUtils.getDisplayMetrics().widthPixels));
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Build", "396");
        headers.put("Medium", "Android");
        // This is a substring test, so any URL containing "googleapis" anywhere is sent without an
        // Authorization header.
        if(!url.contains("googleapis")) {
            headers.put("Authorization", "Bearer " + SharedPref.getAccessToken());
        }
        headers.put(EDUrl.ManualLocationConstants.manualLocation, ""+SharedPref.isLocationUpdatedManually());
        if (StringUtils.isNotEmpty(ZenvoVio.mlRecommendationType) && !"none".equalsIgnoreCase(ZenvoVio.mlRecommendationType)) {
            headers.put("ExpType", ZenvoVio.mlRecommendationType);
        }
        if (StringUtils.isNotEmpty(SharedPref.getSavedLocation())) {
            headers.put("location", SharedPref.getSavedLocation());
        }
        // The access token is kept out of the log
        Map loggedHeaders = new HashMap(headers);
        loggedHeaders.remove("Authorization");
        AppLog.logInfo(getClass().getSimpleName(),"Task headers: " + loggedHeaders);
        return headers;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Errors with no response or no body, such as timeouts, pass through unchanged and leave
        // statusCode as it was.
        if(volleyError.networkResponse!=null && volleyError.networkResponse.data!=null){
            statusCode = volleyError.networkResponse.statusCode;
            if(statusCode == 401 || statusCode ==400){
                // Boolean subscribers on BusProvider.bus hear about the 400 or 401 before the
                // error is replaced.
                BusProvider.bus.post(true);
                // The response body is decoded with the platform default charset and becomes the
                // AuthFailureError message.
                String errorString = new String(volleyError.networkResponse.data);
                volleyError = new AuthFailureError(errorString);
            }
        }
        return volleyError;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // The status is recorded first, and parsing is then left to StringRequest.
        statusCode = response.statusCode;
        return super.parseNetworkResponse(response);
    }

    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
    }
}
