/*
 * Parses a booking response: data becomes a PayEazyResponseData and meta a BookingDetail, each
 * through Gson. Each is null when its key is absent or the error constructor is used. The two keys
 * follow different failure rules.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PayEazyResponseData;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayEazyBookingResponse extends BaseResponse {
   private PayEazyResponseData data;
    private PayEazyResponseData.BookingDetail bookingDetail;
    public final PayEazyResponseData.BookingDetail getBookingDetail() {
        return this.bookingDetail;
    }

    public final PayEazyResponseData getData() {
        return this.data;
    }

    public PayEazyBookingResponse(JSONObject body) {
        super(body);
        AppLog.logInfo(PayEazyBookingResponse.class.getSimpleName(), String.valueOf(body));
        this.parseResponse(body);
    }

    public PayEazyBookingResponse(VolleyError volleyError) {
        super(volleyError);
    }

    private void parseResponse(JSONObject body) {
        try {
            if (body != null) {
                // Any failure while reading data, including a non-object value or a Gson mapping
                // error, is swallowed and sets data to null so that meta is still parsed.
                try {
                    if(body.has("data")){
                        JSONObject dataJObj = body.getJSONObject("data");
                        this.data = (new Gson()).fromJson(dataJObj.toString(), PayEazyResponseData.class);
                    }
                }catch (Exception e){
                    this.data = null;
                }
                if(body.has("meta")){
                    // Here a non-object meta throws a JSONException that sneakyThrow rethrows
                    // unchecked out of the constructor, unlike the data branch.
                    JSONObject bookingJObj = body.getJSONObject("meta");
                    this.bookingDetail = (new Gson()).fromJson(bookingJObj.toString(), PayEazyResponseData.BookingDetail.class);
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
