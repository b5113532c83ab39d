/*
 * Wraps a checkout response whose data.pay_withpoints object is mapped by Gson to
 * CheckoutPointsData. The error constructor leaves that value null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.CheckoutPointsData;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class CheckoutPointsResponse extends BaseResponse {
   private CheckoutPointsData checkoutPoints;
    
    public final CheckoutPointsData getCheckoutPoints() {
        return this.checkoutPoints;
    }
    
    public CheckoutPointsResponse(JSONObject body) {
        super(body);
        // String.valueOf keeps the log call working when body is null, logging the text null.
        AppLog.logInfo(CheckoutPointsResponse.class.getSimpleName(), String.valueOf(body));
        JSONObject data = body != null ? body.optJSONObject("data") : null;
        if (data != null) {
            // Both data and pay_withpoints must be JSON objects; otherwise getCheckoutPoints()
            // returns null.
            if ((data != null ? data.optJSONObject("pay_withpoints") : null) != null) {
                this.checkoutPoints = new Gson().fromJson(data.optJSONObject("pay_withpoints").toString(),  CheckoutPointsData.class);
            }
        }
    }
    
    public CheckoutPointsResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
