/*
 * Reads the "message" string from a reply's "data" object. A null reply, or one without "data",
 * leaves message null. A missing key gives "" through optString, and a non-object "data" throws a
 * JSONException out of the constructor via sneakyThrow.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageResponse extends BaseResponse {
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public MessageResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            if (jsonObject != null && jsonObject.has("data")) {
                this.message = jsonObject.getJSONObject("data").optString("message");
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public MessageResponse(VolleyError volleyError) {
        super(volleyError);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
