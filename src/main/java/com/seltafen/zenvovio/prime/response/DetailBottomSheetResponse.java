/*
 * Builds a prime detail bottom sheet response: the base class sets success and message first, then
 * the JSON constructor logs the raw body and maps its "data" object into a DetailBottomSheet with
 * Gson.
 */
package com.seltafen.zenvovio.prime.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.prime.model.DetailBottomSheet;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class DetailBottomSheetResponse extends BaseResponse {
    private DetailBottomSheet detailBottomSheet;

    /**
     * getJSONObject throws when "data" is missing or not an object, and that checked JSONException
     * is rethrown unchecked, so it escapes the constructor.
     */
    private final void parseData(JSONObject rawData){
        try{
            if(rawData != null){
                JSONObject jsonObject = rawData.getJSONObject("data");
                detailBottomSheet = new Gson().fromJson(jsonObject.toString(), DetailBottomSheet.class);
            }
        }catch (Throwable throwable){
            throw rethrowUnchecked(throwable);
        }

    }

    public final DetailBottomSheet getDetailBottomSheet(){
        return detailBottomSheet;
    }

    public DetailBottomSheetResponse(JSONObject jsonObject){
        super(jsonObject);
        AppLog.logInfo(DetailBottomSheetResponse.class.getSimpleName(),String.valueOf(jsonObject));
        this.parseData(jsonObject);
    }

    /**
     * An error response leaves getDetailBottomSheet() returning null.
     */
    public DetailBottomSheetResponse(VolleyError jsonObject){
        super(jsonObject);
    }

    // Rethrows any throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets the caller write
        // throw, and T is inferred as an unchecked type there, so no throws clause is needed.
        throw (T) thrown;
    }
}
