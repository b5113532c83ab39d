/*
 * Maps the whole response body, not just data, to a LogoutFromAllModel with Gson.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.LogoutFromAllModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class LogoutFromAllResponse extends BaseResponse {
   
    private LogoutFromAllModel logoutFromAllData;

    public LogoutFromAllResponse(VolleyError volleyError) {
        super(volleyError);
    }

    public LogoutFromAllResponse(JSONObject body) {
        super(body);
        // success is set to true for any JSON body, whatever its contents, while the error
        // constructor leaves it as the superclass set it.
        this.success = true;
        if (body != null) {
            Gson gson = new Gson();
            String logoutFromAllDataData = body.toString();
            logoutFromAllData = gson.fromJson(logoutFromAllDataData, LogoutFromAllModel.class);
        }
    }
}
