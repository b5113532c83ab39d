/*
 * Response with no payload fields of its own; the JSON constructor only logs the body after
 * passing it to BaseResponse.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class LogResponse extends BaseResponse {
    public LogResponse(VolleyError volleyError) {
        super(volleyError);
    }

    public LogResponse(JSONObject body) {
        super(body);
        AppLog.logInfo(LogResponse.class.getSimpleName(), String.valueOf(body));
    }
}
