/*
 * Maps the top-level data object of a spin-wheel landing response to SpinWheelLandingData with
 * Gson, passing the timestamp to BaseResponse.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.SpinWheelLandingData;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class SpinWheelLandingResponse extends BaseResponse {
    private SpinWheelLandingData spinWheelLanding;
    
    public final SpinWheelLandingData getSpinWheelLanding() {
        return this.spinWheelLanding;
    }
    
    public SpinWheelLandingResponse(JSONObject body, long timestamp) {
        super(body, timestamp);
        // A null body, a missing data key or a non-object data value all leave spinWheelLanding
        // null, as does the error constructor.
        JSONObject data = body != null ? body.optJSONObject("data") : null;
        if (data != null) {
            this.spinWheelLanding =  new Gson().fromJson(data.toString(),  SpinWheelLandingData.class);
        }
    }
    
    public SpinWheelLandingResponse(VolleyError volleyError, long timestamp) {
        super(volleyError, timestamp);
    }
}
