/*
 * Parses a paged point-history response. The top-level data array becomes a list of
 * EazyPointHistoryData and links.next becomes the next-page link. meta is read twice, once by Gson
 * into a Meta object and once field by field into PageInfo. Only opt accessors are used, so a
 * missing or wrongly typed key leaves the matching field null rather than raising a JSONException.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.EazyPointHistoryData;
import com.seltafen.zenvovio.model.PageInfo;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EazyPointHistoryResponse extends BaseResponse {
    /**
     * Raw List of EazyPointHistoryData elements, built with EazyPointHistoryTypeToken; null when
     * data is not an array.
     */
    private List items;
    private EazyPointHistoryData.Meta meta;
    private String nextLink;
    private PageInfo pageInfo;
    
    public final List getItems() {
        return this.items;
    }
    
    public final EazyPointHistoryData.Meta getMeta() {
        return this.meta;
    }
    
    public final String getNextLink() {
        return this.nextLink;
    }
    
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }
    
    public EazyPointHistoryResponse(JSONObject body) {
        super(body);
        // Created before parsing so getPageInfo() is non-null even when meta is missing; the error
        // constructor does the same.
        this.pageInfo = new PageInfo();
        AppLog.logInfo(EazyPointHistoryResponse.class.getSimpleName(), String.valueOf(body));
        if (body != null) {
            JSONArray data = body != null ? body.optJSONArray("data") : null;
            if (data != null) {
                Gson gson = new Gson();
                String eazyPointHistoryData = data.toString();
                this.items =  (List) gson.fromJson(eazyPointHistoryData,
                        new EazyPointHistoryTypeToken().getType());
            }
            JSONObject links = getRawJson().optJSONObject("links");
            this.nextLink = links != null && !links.isNull("next") ? links.optString("next") : null;
            JSONObject meta = getRawJson().optJSONObject("meta");
            if (meta != null) {
                this.meta = (new Gson()).fromJson(meta.toString(),  EazyPointHistoryData.Meta.class);
                parsePageMeta(meta);
            }
        }
    }
    
    public EazyPointHistoryResponse(VolleyError volleyError) {
        super(volleyError);
        this.pageInfo = new PageInfo();
    }
    
    private void parsePageMeta(JSONObject meta) {
        // For example, meta {"current_page":2} sets currentPage to 2 and leaves perPage and
        // totalCount as empty strings.
        this.pageInfo.currentPage = meta.optInt("current_page");
        this.pageInfo.perPage = meta.optString("per_page");
        this.pageInfo.totalCount = meta.optString("total");
    }
}
