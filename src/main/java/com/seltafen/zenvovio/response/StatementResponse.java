/*
 * Builds one statement page by first reading the paging link and then mapping the "data" array to
 * EazyStatement objects through Gson.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.EazyStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the wallet statement: the entries under "data" and the next page's URL under
 * "links.next" (null on the last page).
 */
public class StatementResponse extends BaseResponse {

    private ArrayList<EazyStatement> statements;
    private String nextPageUrl;

    public StatementResponse(JSONObject json, long requestTime) {
        super(json, requestTime);
        JSONObject links = json.optJSONObject("links");
        // isNull is true for a missing or JSON-null "next", which keeps optString from returning
        // the text "null".
        nextPageUrl = links != null && !links.isNull("next") ? links.optString("next") : null;
        if (json.optJSONArray("data") != null) {
            // The anonymous TypeToken subclass keeps the generic element type for Gson.
            statements = new Gson().fromJson(json.optJSONArray("data").toString(), new TypeToken<ArrayList<EazyStatement>>() {
            }.getType());
        }
    }

    public StatementResponse(VolleyError error, long requestTime) {
        super(error, requestTime);
    }

    /**
     * Null after the error constructor or when "data" is absent.
     */
    public ArrayList<EazyStatement> getStatements() {
        return statements;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
