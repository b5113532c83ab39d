package com.seltafen.zenvovio.payment.api;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;

import org.json.JSONObject;

public final class ManageCardResponse extends BaseResponse {
    private String dortarixPayload;

    public final String getDortarixPayload() {
        return this.dortarixPayload;
    }

    /**
     * dortarixPayload stays null when the response or its "data" object is missing. optString gives
     * an empty string when "data" exists but lacks the key.
     */
    public ManageCardResponse(JSONObject response) {
        super(response);
        JSONObject data = null;
        if (response != null) {
            data = response.optJSONObject("data");
        }
        if (data != null)
            dortarixPayload = data.optString("dortarixPayload");
    }

    /**
     * Error responses never set dortarixPayload.
     */
    public ManageCardResponse(VolleyError error) {
        super(error);
    }
}
