/*
 * Reads data.message into a string. The error constructor leaves the message null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageResponse2 extends BaseResponse {
    private String message;
    
    public final String getMessage() {
        return this.message;
    }
    
    public MessageResponse2(JSONObject body) {
        super(body);
        try {
            if (body !=null) {
                // has is true for a JSON null data value too, and getJSONObject then throws a
                // JSONException that sneakyThrow rethrows unchecked.
                if (body.has("data")) {
                    JSONObject data = body.getJSONObject("data");
                    // optString gives an empty string, not null, when message is absent.
                    this.message = data.optString("message");
                }
            }
        }catch (JSONException e){
            throw sneakyThrow(e);
        }
    }

    public MessageResponse2(VolleyError volleyError) {
        super(volleyError);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
