/*
 * Turns one JSON reply into three Gson-parsed views: the whole body as AxisFestiveModel, its
 * "data" object as Data and its "meta" object as Meta. The error constructor only hands the
 * VolleyError to BaseResponse, which leaves all three fields null.
 */
package com.seltafen.zenvovio.festiveregistration.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class AxisFestiveResponse extends BaseResponse {
    private AxisFestiveModel festiveModel;
    private AxisFestiveModel.Data data;
    private AxisFestiveModel.Meta meta;

    public final AxisFestiveModel getFestiveModel() {
        return this.festiveModel;
    }

    public final AxisFestiveModel.Data getData() {
        return this.data;
    }

    public AxisFestiveResponse(JSONObject response) {
        super(response);
        JSONObject dataJson;
        AppLog.logInfo(AxisFestiveResponse.class.getSimpleName(), String.valueOf(response));
        if (response != null) {
            // Each parse re-serialises the JSON with toString and uses a fresh Gson instance.
            this.festiveModel = new Gson().fromJson(response.toString(), AxisFestiveModel.class);
        }
        JSONObject metaJson = null;
        if (response != null) {
            // optJSONObject returns null when the key is absent or its value is not a JSON object,
            // so data is then left null instead of an exception being thrown.
            dataJson = response.optJSONObject("data");
        } else {
            dataJson = null;
        }
        if (dataJson != null) {
            this.data = new Gson().fromJson(dataJson.toString(), AxisFestiveModel.Data.class);
        }
        if (response != null) {
            metaJson = response.optJSONObject("meta");
        }
        if (metaJson != null) {
            this.meta = new Gson().fromJson(metaJson.toString(), AxisFestiveModel.Meta.class);
        }
    }

    public AxisFestiveResponse(VolleyError error) {
        super(error);
    }
}
