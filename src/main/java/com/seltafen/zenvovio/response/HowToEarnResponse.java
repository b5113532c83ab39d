/*
 * Parses a list of ways to earn from a reply's "data" array. The JSON constructor logs the reply
 * text, then fills items through Gson with HowToEarnListToken. A null reply, a missing or
 * non-array "data", or the error constructor leaves items null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.HowToEarnData;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HowToEarnResponse extends BaseResponse {
    private List<HowToEarnData> items;

    public final List<HowToEarnData> getItems() {
        return this.items;
    }

    public HowToEarnResponse(JSONObject jsonObject) {
        super(jsonObject);
        AppLog.logInfo(HowToEarnResponse.class.getSimpleName(), String.valueOf(jsonObject));
        if (jsonObject != null) {
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                this.items = (List) new Gson().fromJson(dataArray.toString(), new HowToEarnListToken().getType());
            }
        }
    }

    public HowToEarnResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
