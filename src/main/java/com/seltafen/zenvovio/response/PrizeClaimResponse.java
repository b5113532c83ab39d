/*
 * Maps a prize-claim reply's "data" object to a PrizeClaimModel through Gson. Both constructors
 * pass the caller's timestamp to the base class. claimModel stays null for a null reply, a reply
 * without a "data" object, or the error constructor.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PrizeClaimModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class PrizeClaimResponse extends BaseResponse {
    private PrizeClaimModel claimModel;

    private final void parseData(JSONObject jsonObject) {
        JSONObject dataObject;
        if (!(jsonObject == null || (dataObject = jsonObject.optJSONObject("data")) == null)) {
            this.claimModel = new Gson().fromJson(dataObject.toString(), PrizeClaimModel.class);
        }
    }

    public final PrizeClaimModel getClaimModel() {
        return this.claimModel;
    }

    public PrizeClaimResponse(JSONObject jsonObject, long timestamp) {
        super(jsonObject, timestamp);
        parseData(jsonObject);
    }

    public PrizeClaimResponse(VolleyError volleyError, long timestamp) {
        super(volleyError, timestamp);
    }
}
