/*
 * Parses one page of gallery images with its paging details. The JSON constructor hands the reply
 * to the base class, and parseData then reads it back through getRawJson() into images, nextLink
 * and pageInfo.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.GalleryImage;
import com.seltafen.zenvovio.model.PageInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GalleryResponse extends BaseResponse {
    /**
     * Starts empty and is replaced only when the reply has a "data" array, so a reply without one
     * leaves an empty list rather than null.
     */
    private ArrayList<GalleryImage> images = new ArrayList<>();
    private String nextLink;
    private final PageInfo pageInfo = new PageInfo();

    /**
     * Steps run in order inside one broad catch. Without a links object nextLink stays null, and
     * the paging details are still read.
     */
    private final void parseData() {
        try {
            JSONArray dataArray = getRawJson().optJSONArray("data");
            if (dataArray != null) {
                this.images = (ArrayList) new Gson().fromJson(dataArray.toString(), new GalleryImageListToken().getType());
            }
            JSONObject rawJson = getRawJson();
            if (rawJson != null) {
                JSONObject links = rawJson.optJSONObject("links");
                // isNull is true for a missing key as well as for JSON null, so optString runs
                // only when "next" holds a value.
                this.nextLink = links == null || links.isNull("next") ? null : links.optString("next");
            }
            JSONObject metaObject = getRawJson().optJSONObject("meta");
            if (metaObject != null) {
                applyMeta(metaObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void applyMeta(JSONObject metaObject) {
        PageInfo pageInfo = this.pageInfo;
        // optInt gives 0 and optString gives "" for a missing key; per_page and total are kept as
        // text, so a total of 42 becomes "42".
        pageInfo.currentPage = metaObject.optInt("current_page");
        pageInfo.perPage = metaObject.optString("per_page");
        pageInfo.totalCount = metaObject.optString("total");
    }

    public GalleryResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseData();
    }

    public GalleryResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
