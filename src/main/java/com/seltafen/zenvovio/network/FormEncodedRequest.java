/*
 * Sends form-encoded Volley requests whose body comes from a key/value map. The headers carry the
 * screen width, a bearer token from SharedPref, build and medium tags and the manual-location
 * flag, plus the saved location and experiment type when those are set. The three constructors
 * differ in timeout, in retry count and in whether a parameter map is supplied. Without a map,
 * getBody returns null and no body is sent. Each getHeaders call builds a fresh map, so SharedPref
 * or ZenvoVio changes reach the next request.
 */
package com.seltafen.zenvovio.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;


public class FormEncodedRequest extends AppJsonRequest{


    /**
     * Set only by the third constructor. getBody reads each entry as a String key and String
     * value, so the map must hold Strings.
     */
    private Map params = null;

    public FormEncodedRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // 40-second timeout, with Volley's default retry count and backoff multiplier.
        setRetryPolicy(new DefaultRetryPolicy(40 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    public FormEncodedRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super( url, listener, errorListener);
        // 20-second timeout with zero retries, so the request is tried once only.
        setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public FormEncodedRequest(int method, String url, Map params, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
        // 40-second timeout with zero retries.
        setRetryPolicy(new DefaultRetryPolicy(40 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * Returns the raw POST body to be sent.
     */
    @Override
    public byte[] getBody() {

        byte [] bytes = null;
        // A null or empty map leaves bytes null, so the request goes out with no body.
        if (null != params && params.size() > 0) {
            StringBuilder encodedParams = new StringBuilder();
            try {
                // Each entry becomes key=value& after URL-encoding both sides, and the final
                // ampersand is kept. For example, {a: "x y"} yields "a=x+y&". Pairs follow the
                // map's iteration order.
                for (Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> entry = iterator.next();
                    encodedParams.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
                    encodedParams.append('=');
                    // A null value is sent as the literal text "null" rather than being left out.
                    encodedParams.append(URLEncoder.encode((entry.getValue() == null) ? "null" : entry.getValue(), getParamsEncoding()));
                    encodedParams.append('&');
                }

                bytes = encodedParams.toString().getBytes(getParamsEncoding());

            } catch (UnsupportedEncodingException uee) {
                // getBody cannot throw a checked exception, so the encoding failure is wrapped in
                // an unchecked one.
                throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), uee);
            }
        }
        return bytes;
    }

    /**
     * Returns the content type of the POST or PUT body.
     */
    @Override
    public String getBodyContentType() {
        // Matches the Content-Type value that getHeaders also sets.
        return  "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    @Override
    public Map getHeaders() {
        Map headers = new HashMap();
        headers.put("Screen-Width", String.valueOf(AppUtils.getDisplayMetrics().widthPixels));
        headers.put("Content-Type", "application/x-www-form-urlencoded; " +
                "charset=" + getParamsEncoding());
        headers.put("Authorization", "Bearer " + SharedPref.getAccessToken());
        headers.put("Build", "396");
        headers.put("Medium", "Android");
        // String concatenation turns the manual-location flag into its text form.
        headers.put(EDUrl.ManualLocationConstants.manualLocation, ""+SharedPref.isLocationUpdatedManually());
        if (StringUtils.isNotEmpty(SharedPref.getSavedLocation()))
            headers.put("location", SharedPref.getSavedLocation());
        // ExpType is sent only when the type is non-empty and is not "none" in any letter case.
        if (StringUtils.isNotEmpty(ZenvoVio.mlRecommendationType) && !"none".equalsIgnoreCase(ZenvoVio.mlRecommendationType)) {
            headers.put("ExpType", ZenvoVio.mlRecommendationType);
        }
        // The access token is kept out of the log
        Map loggedHeaders = new HashMap(headers);
        loggedHeaders.remove("Authorization");
        AppLog.logInfo(getClass().getSimpleName(),"Task headers: " + loggedHeaders);

        return headers;
    }

}
