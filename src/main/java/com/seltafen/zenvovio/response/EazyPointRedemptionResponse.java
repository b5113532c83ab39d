/*
 * Parses a paged redemption response into locked and unlocked item lists, a Gson-mapped Meta, a
 * next-page link and a PageInfo. The lists come from data.locked and data.unlocked through
 * LockedTypeToken and UnlockedTypeToken, while links and meta are read from getRawJson() at the
 * top level. A body without a data object raises a JSONException, rethrown unchecked by
 * sneakyThrow, so no field after that point is set.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.EazyPointRedemptionModel;
import com.seltafen.zenvovio.model.PageInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EazyPointRedemptionResponse extends BaseResponse {
    /**
     * Created by both constructors, so callers can read it without a null check; its fields stay
     * at defaults when meta is missing.
     */
    private PageInfo pageInfo;

    private ArrayList<EazyPointRedemptionModel.Locked> locked;

    private ArrayList<EazyPointRedemptionModel.Unlocked> unlocked;
    
    private EazyPointRedemptionModel.Meta meta;
    
    private String nextLink;
    
    
    public final String getNextLink() {
        return this.nextLink;
    }
    
    public final EazyPointRedemptionModel.Meta getMeta() {
        return this.meta;
    }
    
    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }
    
    public final ArrayList<EazyPointRedemptionModel.Locked> getLocked() {
        return this.locked;
    }
    
    public final ArrayList<EazyPointRedemptionModel.Unlocked> getUnlocked() {
        return this.unlocked;
    }
    
    public EazyPointRedemptionResponse(VolleyError volleyError) {
        super(volleyError);
        this.pageInfo = new PageInfo();
    }
    
    public EazyPointRedemptionResponse(JSONObject body) {
        super(body);
        this.pageInfo = new PageInfo();
        try {
            if (body != null) {
                // getJSONObject throws when data is absent; isNull then skips both a missing and
                // an explicit null locked value.
                if (!body.getJSONObject("data").isNull("locked")) {
                    // optJSONArray returns null for a non-array value, so a locked object or
                    // string is skipped silently instead of throwing.
                    JSONArray lockedArray = body.optJSONObject("data") != null ? body.optJSONObject("data").optJSONArray("locked") : null;
                    if (lockedArray != null) {
                        Gson gson = new Gson();
                        String lockedJson = lockedArray.toString();
                        // The raw ArrayList cast is unchecked; the TypeToken makes Gson build
                        // EazyPointRedemptionModel.Locked elements, matching the field's declared
                        // type.
                        this.locked = (ArrayList) gson.fromJson(lockedJson,
                                new LockedTypeToken().getType());
                    }
                }
                if (!body.getJSONObject("data").isNull("unlocked")) {
                    JSONArray unlockedArray = body.optJSONObject("data") != null ? body.optJSONObject("data").optJSONArray("unlocked") : null;
                    if (unlockedArray != null) {
                        Gson gson = new Gson();
                        String unlockedJson = unlockedArray.toString();
                        this.unlocked = (ArrayList) gson.fromJson(unlockedJson,
                                new UnlockedTypeToken().getType());
                    }
                }
                JSONObject links = getRawJson().optJSONObject("links");
                this.nextLink = links != null && !links.isNull("next") ? links.optString("next") : null;
                JSONObject meta = getRawJson().optJSONObject("meta");
                if (meta != null) {
                    Gson gson = new Gson();
                    String metaJson = meta.toString();
                    // meta is parsed twice: into the Meta model here and field by field into
                    // pageInfo below.
                    this.meta = gson.fromJson(metaJson, EazyPointRedemptionModel.Meta.class);
                    parsePageInfo(meta);
                }
            }
        }catch (JSONException e){
            throw sneakyThrow(e);
        }
    }
    
    /**
     * optInt yields 0 and optString an empty string for any absent key.
     */
    private void parsePageInfo(JSONObject meta) {
        this.pageInfo.currentPage = meta.optInt("current_page");
        this.pageInfo.perPage = meta.optString("per_page");
        this.pageInfo.totalCount = meta.optString("total");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original JSONException leaves the constructor unchanged
        // without a throws clause; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
