/*
 * Same shape as LogResponse: it adds nothing beyond BaseResponse except logging the received body,
 * which String.valueOf renders as null when absent.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONObject;

public final class LogResponse2 extends BaseResponse {
   
    public LogResponse2(JSONObject body) {
        super(body);
        AppLog.logInfo(LogResponse2.class.getSimpleName(), String.valueOf(body));
    }
    
    public LogResponse2(VolleyError volleyError) {
        super(volleyError);
    }
}
