/*
 * Builds a list of SearchNewModel from the top-level data array using SearchNewTypeToken. Both
 * constructors pass their timestamp through to BaseResponse.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.seltafen.zenvovio.model.SearchNewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds search results as a list of SearchNewModel items from the data array.
 */
public final class SearchNewResponse extends BaseResponse {
   private ArrayList<SearchNewModel> searchResults;

    public SearchNewResponse(VolleyError volleyError, long timestamp) {
        super(volleyError, timestamp);
    }

    public final ArrayList<SearchNewModel> getSearchResults () {
        return searchResults;
    }

    public SearchNewResponse(JSONObject json, long timestamp) {
        super(json, timestamp);
        if (json != null) {

            // optJSONArray returns null when data is missing or not an array, leaving
            // searchResults null, as the error constructor does too.
            JSONArray jsonArray = json.optJSONArray("data");
            if (jsonArray != null) {
                Gson gson = new Gson();
                String jsonString = jsonArray.toString();
                   // Gson's generic fromJson infers ArrayList<SearchNewModel> from the field, and
                   // the TypeToken supplies the matching element type.
                   searchResults = gson.fromJson(jsonString, (new SearchNewTypeToken()).getType());
            }
        }
    }
}
