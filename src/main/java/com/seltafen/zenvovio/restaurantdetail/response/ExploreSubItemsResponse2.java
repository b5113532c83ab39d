/*
 * Reads the "data" array of the base class's raw JSON into a list of ExploreSubItems through
 * ExploreSubItemsTypeToken. The error constructor leaves the list null.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;
import com.google.gson.Gson;
import com.seltafen.zenvovio.model.ExploreSubItems;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExploreSubItemsResponse2 extends BaseResponse {

    private ArrayList<ExploreSubItems> exploreSubItems;

    public ExploreSubItemsResponse2(JSONObject jsonObject) {
        super(jsonObject);
        this.parseExploreItems();
    }

    public ExploreSubItemsResponse2(VolleyError error) {
        super(error);
    }

    private void parseExploreItems() {
        try {
            // If getRawJson returns null, the resulting NullPointerException is caught below and
            // yields an empty list.
            JSONArray jsonArray = this.getRawJson().optJSONArray("data");
            // A missing or non-array "data" leaves the list null, while a parse failure leaves it
            // empty, so callers must handle both cases.
            if (jsonArray != null){
                Gson gson = new Gson();
                this.exploreSubItems = gson.fromJson(jsonArray.toString(),
                        new ExploreSubItemsTypeToken().getType());
            }
        } catch (Exception e) {
            this.exploreSubItems = new ArrayList<>();
        }
    }

    public final ArrayList<ExploreSubItems> getExploreSubItems() {
        return this.exploreSubItems;
    }
}
