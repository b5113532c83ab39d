/*
 * Parses a checkout response into three Gson-mapped parts, data, meta and header, and keeps two
 * caller-supplied ids alongside them. Each part is read only if its key is present. A present key
 * whose value is not an object raises a JSONException that is rethrown unchecked and stops the
 * parts after it, in the order data, meta, header.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.PayEazyResponseData;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayEazyCheckoutResponse extends BaseResponse {

    private PayEazyResponseData data;
    private PayEazyResponseData.PayEazyCheckoutHeader checkoutHeader;
    private PayEazyResponseData.BookingDetail bookingDetail;
    /**
     * primaryId and secondaryId come straight from the constructor arguments, not from the JSON;
     * they stay null for the error constructor.
     */
    private String primaryId;
    private String secondaryId;

    public final String getSecondaryId() {
        return this.secondaryId;
    }

    public final PayEazyResponseData.PayEazyCheckoutHeader getCheckoutHeader() {
        return this.checkoutHeader;
    }

    public final PayEazyResponseData.BookingDetail getBookingDetail() {
        return this.bookingDetail;
    }

    public final PayEazyResponseData getData() {
        return this.data;
    }

    public final String getPrimaryId() {
        return this.primaryId;
    }

    public PayEazyCheckoutResponse(JSONObject body, String primaryId, String secondaryId) {
        super(body);
        AppLog.logInfo(PayEazyCheckoutResponse.class.getSimpleName(), String.valueOf(body));
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.parseResponse(body);
    }

    public PayEazyCheckoutResponse(VolleyError volleyError) {
        super(volleyError);
    }

    private final void parseResponse(JSONObject body) {
        try {
            if (body != null) {
                if (body.has("data")) {
                    JSONObject dataJObj = body.getJSONObject("data");
                    this.data = (new Gson()).fromJson(dataJObj.toString(),  PayEazyResponseData.class);
                }
                if (body.has("meta")) {
                    JSONObject bookingJObj = body.getJSONObject("meta");
                    this.bookingDetail = (new Gson()).fromJson(bookingJObj.toString(),  PayEazyResponseData.BookingDetail.class);
                }
                if (body.has("header")) {
                    JSONObject headerJObj = body.getJSONObject("header");
                    this.checkoutHeader = (new Gson()).fromJson(headerJObj.toString(),  PayEazyResponseData.PayEazyCheckoutHeader.class);
                }
            }
        } catch (JSONException e) {
            // sneakyThrow rethrows the same JSONException without declaring it; Gson's exceptions
            // are unchecked and pass through this catch untouched.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown as is; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
