/*
 * Parses a coupon list from a network reply. The JSON constructor logs the raw object and, when a
 * "data" key exists, reads its "deal_coupons" array into a list of GiftCard through
 * DealCouponsTypeToken. The error constructor leaves parsing to the base class.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DealCouponsResponse extends BaseResponse {

    private ArrayList dealCoupons;

    public DealCouponsResponse(VolleyError error) {
        super(error);
    }

    public DealCouponsResponse(JSONObject jsonObject) {
        super(jsonObject);

        String TAG = DealCouponsResponse.class.getSimpleName();
        AppLog.logInfo(TAG, String.valueOf(jsonObject));

        parseDealCoupons(jsonObject);
    }

    private void parseDealCoupons(JSONObject jsonObject)
    {
        try {
            // A null reply or a missing "data" key skips parsing, so dealCoupons stays null.
            if (jsonObject != null && jsonObject.has("data"))
            {
                JSONObject raw = jsonObject.getJSONObject("data");
                // If "data" is not an object, or "deal_coupons" is missing or not an array, a
                // JSONException is printed and swallowed, leaving dealCoupons null.
                JSONArray dealCouponsJsonArr = raw.getJSONArray("deal_coupons");

                Gson gson = new Gson();
                dealCoupons = gson.fromJson(dealCouponsJsonArr.toString(), new DealCouponsTypeToken().getType());
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Can return null. The elements are GiftCard even though the list is declared raw.
     */
    public ArrayList getDealCoupons() {
        return dealCoupons;
    }
}
