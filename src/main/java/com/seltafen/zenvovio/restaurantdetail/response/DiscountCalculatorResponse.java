/*
 * Wraps a discount calculation result. The JSON constructor marks success and maps the whole
 * reply, not a "data" child, onto DiscountCalculatorModel. The error constructor marks failure.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.restaurantdetail.model.DiscountCalculatorModel;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class DiscountCalculatorResponse extends BaseResponse {

    private DiscountCalculatorModel discountCalculator;

    public DiscountCalculatorResponse(JSONObject jsonObject) {
        super(jsonObject);
        this.parseCalculator(jsonObject);
    }

    private void parseCalculator(JSONObject jsonObject) {
        // Success is set to true whatever the content, even for a null reply, overriding any value
        // the base constructor set.
        this.success = true;
        if (jsonObject != null) {
            // No try block surrounds this call, so a Gson mapping failure propagates out of the
            // constructor.
            discountCalculator = new Gson().fromJson(jsonObject.toString(),
                    DiscountCalculatorModel.class);
        }
    }

    public DiscountCalculatorResponse(VolleyError error) {
        super(error);
        this.success = false;
    }

    public DiscountCalculatorModel getDiscountCalculator() {
        return discountCalculator;
    }
}
