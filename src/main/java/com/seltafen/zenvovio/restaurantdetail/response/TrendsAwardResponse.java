/*
 * Builds a TrendsNAward from the reply's "data" object, then merges its awards into the food
 * trends list. A missing or empty trends list is replaced by a new empty one. Each award is then
 * wrapped in a RestDetailTrends and inserted at positions 0, 1, 2 and so on. The error constructor
 * leaves the result null.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.restaurantdetail.model.AwardModel;
import com.seltafen.zenvovio.restaurantdetail.model.TrendsNAward;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class TrendsAwardResponse extends BaseResponse {

    private TrendsNAward trendsAward;

    public TrendsAwardResponse(JSONObject jsonObject) {
        super(jsonObject);
        this.parseTrends();
    }

    public TrendsAwardResponse(VolleyError error) {
        super(error);
    }

    private void parseTrends() {
        try {
            // If getRawJson returns null, the NullPointerException is caught below and trendsAward
            // stays null.
            JSONObject jsonObject = this.getRawJson().optJSONObject("data");
            if (jsonObject != null) {
                Gson gson = new Gson();
                this.trendsAward = gson.fromJson(jsonObject.toString(), TrendsNAward.class);
                Collection foodTrends;
                if (this.trendsAward != null) {
                    foodTrends = this.trendsAward.getFood_trends();
                } else {
                    foodTrends = null;
                }

                // Both null and empty lists are replaced, so the insertions below always have a
                // list to add to.
                if (foodTrends == null || foodTrends.isEmpty()) {
                    if (this.trendsAward != null) {
                        this.trendsAward.setFood_trends(new ArrayList());
                    }
                }

                if (this.trendsAward != null) {
                    Iterable awards = this.trendsAward.getAwards();
                    int nextIndex = 0;
                    if (awards == null) {
                        // Without awards, parsing stops here and the trends list stays as already
                        // prepared.
                        return;
                    }

                    // Awards are placed ahead of the food trends, in their own order.
                    for (Object item : awards) {
                        // For example, trends [T1, T2] and awards [A1, A2] give [A1, T1, T2] after
                        // the first pass and [A1, A2, T1, T2] after the second.
                        int index = nextIndex++;
                        // A negative index only occurs after the int counter overflows, and the
                        // Kotlin helper then throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        AwardModel award = (AwardModel) item;
                        if (this.trendsAward != null) {
                            ArrayList<TrendsNAward.RestDetailTrends> trends = this.trendsAward.getFood_trends();
                            if (trends != null) {
                                trends.add(index, new TrendsNAward.RestDetailTrends(award));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Malformed data keeps whatever was parsed so far.
        }

    }

    /**
     * Returns null when "data" is absent or parsing failed before the model was assigned.
     */
    public final TrendsNAward getTrendsAward() {
        return this.trendsAward;
    }
}
