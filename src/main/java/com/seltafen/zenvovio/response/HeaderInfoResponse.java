/*
 * Maps the "data" object of a reply to a HeaderInfoModel through Gson. A null reply, or one
 * without "data", leaves headerInfo null. A "data" value that is not an object makes getJSONObject
 * throw, and sneakyThrow passes that JSONException out of the constructor.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.HeaderInfoModel;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeaderInfoResponse extends BaseResponse {
    private HeaderInfoModel headerInfo;

    public final HeaderInfoModel getHeaderInfo() {
        return this.headerInfo;
    }

    public HeaderInfoResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            if (jsonObject != null && jsonObject.has("data")) {
                this.headerInfo = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), HeaderInfoModel.class);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public HeaderInfoResponse(VolleyError volleyError) {
        super(volleyError);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception object is thrown unchanged.
        throw (T) thrown;
    }
}
