/*
 * Parses the "data" array of a reply into a list of strings. optString returns the array's JSON
 * text, which Gson parses back. Gson returns null when that text is null or empty, so a null reply
 * or a missing "data" leaves items null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public final class StringListResponse extends BaseResponse {
    private ArrayList<String> items;

    public final ArrayList<String> getItems() {
        return this.items;
    }

    public StringListResponse(JSONObject jsonObject) {
        super(jsonObject);
        String dataJson;
        Gson gson = new Gson();
        if (jsonObject != null) {
            dataJson = jsonObject.optString("data");
        } else {
            dataJson = null;
        }
        this.items = (ArrayList) gson.fromJson(dataJson, new StringListToken().getType());
    }

    public StringListResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
