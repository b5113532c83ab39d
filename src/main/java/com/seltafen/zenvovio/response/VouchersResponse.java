/*
 * Parses a voucher or coupon list into active and inactive GiftCard lists, plus a text block and a
 * link. parseData accepts two shapes of "data": "active_vouchers" with "inactive_vouchers", or
 * "deal_coupons" with "other_coupons". The first shape wins when both are present. The constructor
 * catches any JSONException, so a parse failure keeps whatever was set before it.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.GiftCard;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VouchersResponse extends BaseResponse {
    private String link;
    /**
     * Both lists start empty and are replaced only by a parsed array, so their getters never
     * return null.
     */
    private ArrayList<GiftCard> inactiveVouchers = new ArrayList<>();
    private String text;
    private String title;
    private ArrayList<GiftCard> vouchers = new ArrayList<>();

    private final void parseData() throws JSONException {
        JSONArray activeArray;
        JSONArray inactiveArray;
        JSONObject data = getRawJson().optJSONObject("data");
        if (data == null) {
            this.vouchers = new ArrayList<>();
            this.inactiveVouchers = new ArrayList<>();
            return;
        }
        if (data.has("active_vouchers")) {
            if (!data.isNull("active_vouchers")) {
                activeArray = data.getJSONArray("active_vouchers");
            } else {
                activeArray = null;
            }
            // isNull is also true for a missing key, so an absent inactive list leaves
            // inactiveVouchers empty.
            if (!data.isNull("inactive_vouchers")) {
                inactiveArray = data.getJSONArray("inactive_vouchers");
            } else {
                inactiveArray = null;
            }
        } else if (!data.has("deal_coupons")) {
            activeArray = null;
            inactiveArray = null;
        } else {
            if (!data.isNull("deal_coupons")) {
                activeArray = data.getJSONArray("deal_coupons");
            } else {
                activeArray = null;
            }
            if (!data.isNull("other_coupons")) {
                inactiveArray = data.getJSONArray("other_coupons");
            } else {
                inactiveArray = null;
            }
        }
        if (activeArray != null) {
            this.vouchers = (ArrayList) new Gson().fromJson(activeArray.toString(), new GiftCardListToken().getType());
        }
        if (inactiveArray != null) {
            this.inactiveVouchers = (ArrayList) new Gson().fromJson(inactiveArray.toString(), new InactiveGiftCardListToken().getType());
        }
        JSONObject additionalText = data.optJSONObject("additional_text");
        // Without "additional_text", title and text are "", while a reply with no "data" at all
        // leaves title, text and link null.
        this.title = additionalText == null ? "" : additionalText.optString("title");
        this.text = additionalText != null ? additionalText.optString("text") : "";
        // For {"deal_coupons":[...],"other_coupons":null,"link":"x"}, vouchers comes from
        // deal_coupons, inactiveVouchers stays empty and link is "x"; without "link" it is "".
        this.link = data.optString("link");
    }

    public final ArrayList<GiftCard> getVouchers() {
        return this.vouchers;
    }

    public final ArrayList<GiftCard> getInactiveVouchers() {
        return this.inactiveVouchers;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public VouchersResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            parseData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public VouchersResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
