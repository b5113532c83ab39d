/*
 * Reads a referral response from data: referral_code as a string, and the ed_referral and
 * prime_referral objects as BottomSheetData through Gson. Only the two BottomSheetData values have
 * getters.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.BottomSheetData;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralResponse extends BaseResponse {
    /**
     * Empty string rather than null when data lacks referral_code, because optString supplies a
     * default.
     */
    private String referralCode;

    private BottomSheetData edReferral;
    
    private BottomSheetData primeReferral;
   
    
    public final BottomSheetData getEdReferral() { return edReferral; }

    public final BottomSheetData getPrimeReferral() { return primeReferral; }
    
    public ReferralResponse(JSONObject body) {
        super(body);
        try {
            // Without data every field stays null; the error constructor leaves them null too.
            if (body !=null && body.has("data")) {
                JSONObject data = body.getJSONObject("data");
                referralCode = data.optString("referral_code");
                // has is true even for an explicit JSON null. In that case getJSONObject throws
                // and sneakyThrow rethrows the JSONException, skipping prime_referral.
                if (data.has("ed_referral")) {
                    JSONObject ed_referral = data.getJSONObject("ed_referral");
                    Gson gson = new Gson();
                    String responseData = ed_referral.toString();
                    edReferral = gson.fromJson(responseData, BottomSheetData.class);
                }

                if (data.has("prime_referral")) {
                    JSONObject prime_referral = data.getJSONObject("prime_referral");
                    Gson gson = new Gson();
                    String responseData = prime_referral.toString();
                    primeReferral = gson.fromJson(responseData, BottomSheetData.class);
                }
            }
        }catch (JSONException e){
            throw sneakyThrow(e);
        }
    }

    public ReferralResponse(VolleyError volleyError) {
        super(volleyError);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the caught exception unchanged without a throws clause.
        throw (T) thrown;
    }
}
