package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.coupon.model.Coupon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "data" may be a single coupon or an array of coupons, and the parsed fields depend on which form
 * arrives.
 */
public class CouponResponse extends BaseResponse {
    public Coupon dealCoupons;
    public ArrayList<Coupon> coupons;

    private void parseData() {
        Gson gson = new Gson();
        // An object sets only dealCoupons, leaving coupons null.
        if (getRawJson().opt("data") instanceof JSONObject) {
            JSONObject dataObject = getRawJson().optJSONObject("data");
            if (dataObject != null) {
                this.dealCoupons = gson.fromJson(dataObject.toString(), Coupon.class);
            }
        } else if (getRawJson().opt("data") instanceof JSONArray) {
            JSONArray dataArray = getRawJson().optJSONArray("data");
            if (dataArray != null) {
                this.coupons = (ArrayList) gson.fromJson(dataArray.toString(), new TypeToken<List<Coupon>>() {
                }.getType());
                // The first coupon carries all coupon codes joined by commas.
                StringBuilder sb = new StringBuilder();
                // The codes must be joined before coupon 0's code is overwritten. For example,
                // codes A, B and C become "A,B,C".
                for (int i = 0; i < this.coupons.size(); i++) {
                    sb.append(this.coupons.get(i).getCouponCode());
                    if (i < this.coupons.size() - 1) {
                        sb.append(",");
                    }
                }
                // An empty array leaves dealCoupons null. Otherwise dealCoupons is the same object as
                // coupons.get(0), so that list entry holds the joined codes too.
                if (!this.coupons.isEmpty()) {
                    (this.dealCoupons = this.coupons.get(0)).setCouponCode(sb.toString());
                }
            }
        }
    }

    public CouponResponse(JSONObject jsonObject) {
        super(jsonObject);
        parseData();
    }

    public CouponResponse(VolleyError volleyError) {
        super(volleyError);
    }

    /** The reply's "data" (one coupon or an array); null for a failed request or a reply without it. */
    public Object getData() {
        return getRawJson() != null ? getRawJson().opt("data") : null;
    }
}
