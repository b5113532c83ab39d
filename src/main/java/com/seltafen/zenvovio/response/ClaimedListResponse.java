/*
 * Parses a paged list of claims. The data.active and data.inactive arrays become typed lists
 * through Gson, links.next becomes the next-page link, and meta fills a PageInfo. Both
 * constructors create the PageInfo, so getPageInfo() is non-null even after an error, and its
 * fields keep their defaults when meta is absent. A missing data object, or an active or inactive
 * value that is not an array, raises a JSONException that is rethrown unchecked out of the
 * constructor.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PageInfo;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimedListResponse extends BaseResponse {
    /**
     * Raw List holding ClamiedData.InActive elements once parsed; null when the key is missing or
     * JSON null.
     */
    private List inactive;
    
    /**
     * Raw List of ClamiedData.Active elements; null when the key is missing or JSON null.
     */
    private List active;
    
    private String nextLink;
    
    private PageInfo pageInfo;
    
    public final List getActive() {
        return this.active;
    }
    
    public final List getInactive() {
        return this.inactive;
    }
    
    public final String getNextLink() {
        return this.nextLink;
    }
    
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }
    
    public ClaimedListResponse(VolleyError volleyError) {
        super(volleyError);
        this.pageInfo = new PageInfo();
    }
    
    public ClaimedListResponse(JSONObject body) {
        super(body);
        this.pageInfo = new PageInfo();
        try {
            AppLog.logInfo(ClaimedListResponse.class.getSimpleName(), String.valueOf(body));
            if (body != null) {
                // isNull is true for both an absent key and an explicit null, so either case skips
                // parsing and leaves active null.
                if (!body.getJSONObject("data").isNull("active")) {
                    JSONArray activeArray = body.optJSONObject("data") != null ? body.getJSONObject("data").getJSONArray("active") : null;
                    if (activeArray != null) {
                        Gson gson = new Gson();
                        String activeData = activeArray.toString();
                        this.active = (List) gson.fromJson(activeData,
                                new ActiveClaimTypeToken().getType());
                    }
                }
                if (!body.getJSONObject("data").isNull("inactive")) {
                    JSONArray inActive = body.optJSONObject("data") != null ? body.getJSONObject("data").getJSONArray("inactive") : null;
                    if (inActive != null) {
                        Gson gson = new Gson();
                        String inActiveData = inActive.toString();
                        this.inactive = (List) gson.fromJson(inActiveData,
                                new InactiveClaimTypeToken().getType());
                    }
                }
                // Pagination keys are read at the top level of getRawJson(), not inside data.
                JSONObject links = getRawJson().optJSONObject("links");
                // Checking isNull first yields Java null for a missing or JSON-null next, rather
                // than whatever string optString would give.
                this.nextLink = links != null && !links.isNull("next") ? links.optString("next") : null;
                JSONObject meta = getRawJson().optJSONObject("meta");
                if (meta != null) {
                    parsePageMeta(meta);
                }
            }
        }catch (JSONException e){
            throw sneakyThrow(e);
        }
    }
    
    private void parsePageMeta(JSONObject meta) {
        // optInt gives 0 and optString an empty string when a key is absent, so a partial meta
        // still fills every field.
        this.pageInfo.currentPage = meta.optInt("current_page");
        this.pageInfo.perPage = meta.optString("per_page");
        this.pageInfo.totalCount = meta.optString("total");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
