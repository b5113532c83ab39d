/*
 * Maps the entire response JSON to PayEazyTransactionsData with Gson, then reads the current page
 * from meta and the next-page link from links. Any exception in either step is printed and
 * swallowed, leaving later fields at their defaults: currentPage 0 and nextLink null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PayEazyTransactionsData;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class PayEazyTransactionsResponse extends BaseResponse {
    
    /**
     * Stays 0 unless meta contains current_page.
     */
    private int currentPage;
    
    private PayEazyTransactionsData transactions;
    
    private String nextLink;
    
    private void parseTransactions(JSONObject body) {
        try {
             Gson gson = new Gson();
             transactions = gson.fromJson(String.valueOf(body), PayEazyTransactionsData.class);
            // Runs only after Gson succeeds, so a mapping failure also leaves pagination unset.
            parsePagination();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void parsePagination() {
        
        JSONObject meta = getRawJson().optJSONObject("meta");
        if (meta != null && meta.has("current_page")) {
            currentPage = meta.optInt("current_page");
        }
        JSONObject links = getRawJson().optJSONObject("links");
        // isNull covers both a missing and a JSON-null next, yielding Java null.
        nextLink = links != null && !links.isNull("next") ? links.optString("next") : null;
    }
    
    public final int getCurrentPage() {
        return currentPage;
    }
    
    public final String getNextLink() {
        return nextLink;
    }
    
    public final PayEazyTransactionsData getTransactions() {
        return transactions;
    }

    public PayEazyTransactionsResponse(VolleyError volleyError) {
        super(volleyError);
    }

    public PayEazyTransactionsResponse(JSONObject body) {
        super(body);
        parseTransactions(getRawJson());
    }
}
