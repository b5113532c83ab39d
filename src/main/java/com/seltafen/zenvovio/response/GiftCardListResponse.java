/*
 * Extracts data.deal_coupons into a list of GiftCard objects through GiftCardTypeToken. The error
 * constructor leaves the list null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GiftCardListResponse extends BaseResponse {
    private ArrayList dealCoupons;

    private void parseDealCoupons(JSONObject body) {
        // Any exception, such as data lacking a deal_coupons array or a Gson mapping failure, is
        // printed and swallowed, leaving dealCoupons null rather than failing construction.
        try {
            // has is true even for a JSON null data value, which getJSONObject then rejects inside
            // the try.
            if (body != null && body.has("data")) {
                JSONObject data = body.getJSONObject("data");
                JSONArray array = data.getJSONArray("deal_coupons");
                Gson gson = new Gson();
                String dealCouponsJson = array.toString();
                this.dealCoupons = (ArrayList) gson.fromJson(dealCouponsJson, (new GiftCardTypeToken()).getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final ArrayList getDealCoupons() {
        return this.dealCoupons;
    }

    public GiftCardListResponse(JSONObject body) {
        super(body);
        AppLog.logInfo(GiftCardListResponse.class.getSimpleName(), String.valueOf(body));
        this.parseDealCoupons(body);
    }

    public GiftCardListResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
