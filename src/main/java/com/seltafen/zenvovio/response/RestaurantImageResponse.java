/*
 * Parses one page of restaurant images, their display settings and paging details. The JSON
 * constructor reads "data" into images and the top-level "restaurant_image_settings" into
 * imageSettings; each list stays null when its array is absent. It then reads "links" and "meta"
 * back through getRawJson(). The single-argument constructors use a request time of 0.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PageInfo;
import com.seltafen.zenvovio.model.RestaurantImage;
import com.seltafen.zenvovio.model.RestaurantImage.Meta;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RestaurantImageResponse extends BaseResponse {
    private ArrayList<RestaurantImage.ImageData> images;
    private ArrayList<RestaurantImage.RestaurantImageSetting> imageSettings;
    private RestaurantImage.Meta meta;
    private String nextLink;
    /**
     * Created here and never reassigned, so getPageInfo() never returns null; its fields keep
     * their defaults when the reply has no "meta".
     */
    private PageInfo pageInfo = new PageInfo();

    private final void applyMeta(JSONObject metaObject) {
        // Missing keys give 0 for current_page and "" for per_page and total; numbers in the text
        // fields come back as strings, so 20 becomes "20".
        this.pageInfo.currentPage = metaObject.optInt("current_page");
        this.pageInfo.perPage = metaObject.optString("per_page");
        this.pageInfo.totalCount = metaObject.optString("total");
    }

    public final String getNextLink() {
        return this.nextLink;
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public final ArrayList<RestaurantImage.ImageData> getImages() {
        return this.images;
    }

    public final RestaurantImage.Meta getMeta() {
        return this.meta;
    }

    public final ArrayList<RestaurantImage.RestaurantImageSetting> getImageSettings() {
        return this.imageSettings;
    }

    public RestaurantImageResponse(JSONObject jsonObject) {
        this(jsonObject, 0);
    }

    // requestTime carries the id of the request this answers (RestaurantImageTask posts it on the bus).
    public RestaurantImageResponse(JSONObject jsonObject, long requestTime) {
        super(jsonObject, requestTime);
        AppLog.logInfo(RestaurantImageResponse.class.getSimpleName(), String.valueOf(jsonObject));
        if (jsonObject != null) {
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                this.images = new Gson().fromJson(dataArray.toString(), new ImageDataListToken().getType());
            }
            JSONArray settingsArray = jsonObject.optJSONArray("restaurant_image_settings");
            if (settingsArray != null) {
                this.imageSettings = new Gson().fromJson(settingsArray.toString(), new ImageSettingListToken().getType());
            }
            JSONObject linksObject = getRawJson().optJSONObject("links");
            // isNull covers both a missing key and JSON null, so nextLink is either null or the
            // actual next value.
            this.nextLink = linksObject == null || linksObject.isNull("next") ? null : linksObject.optString("next");
            JSONObject metaObject = getRawJson().optJSONObject("meta");
            if (metaObject != null) {
                // meta is read twice: Gson maps the whole object to Meta, and applyMeta copies the
                // paging keys into pageInfo, so both views come from the same reply.
                this.meta = new Gson().fromJson(metaObject.toString(), RestaurantImage.Meta.class);
                applyMeta(metaObject);
            }
        }
    }

    public RestaurantImageResponse(VolleyError volleyError) {
        this(volleyError, 0);
    }

    public RestaurantImageResponse(VolleyError volleyError, long requestTime) {
        super(volleyError, requestTime);
    }
}
