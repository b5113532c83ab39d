/*
 * Builds a redeem-item result from a network reply. The error constructor hands the failure to the
 * base class. The JSON constructor logs the raw object and then maps its "data" object onto a
 * RedeemItemModel with Gson, which getRedeemItem returns.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.RedeemItemModel;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class RedeemItemResponse extends BaseResponse{

    private RedeemItemModel redeemItem;

    public RedeemItemResponse(VolleyError error) {
        super(error);
    }

    public RedeemItemResponse(JSONObject jsonObject) {
        super(jsonObject);

        String TAG = RedeemItemResponse.class.getSimpleName();
        AppLog.logInfo(TAG, String.valueOf(jsonObject));

        parseRedeemItem(jsonObject);
    }

    private void parseRedeemItem(JSONObject jsonObject)
    {
        try {
            if (jsonObject != null)
            {
                // getJSONObject throws a checked JSONException when "data" is missing or is not an
                // object. That exception escapes the constructor unchanged, so a bad reply builds
                // no instance at all rather than one with a null item.
                JSONObject dataObj = jsonObject.getJSONObject( "data");

                Gson gson = new Gson();
                redeemItem = gson.fromJson(dataObj.toString(), RedeemItemModel.class);
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler, because sneakyThrow itself never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    public RedeemItemModel getRedeemItem() {
        return redeemItem;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
