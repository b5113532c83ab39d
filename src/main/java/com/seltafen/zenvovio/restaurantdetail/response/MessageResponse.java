/*
 * Reads a request id and a message from the reply's "data" object and keeps a source string given
 * by the caller. Both constructors pass 0L to the base class.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;

import org.json.JSONObject;

public final class MessageResponse extends BaseResponse {
    private String requestId = "";
    private String message = "";
    private String source = "";

    public MessageResponse(JSONObject jsonObject, String source) {
        super(jsonObject, 0L);
        // A null source becomes empty, so getSource never returns null.
        if (source == null) {
            source = "";
        }

        this.source = source;
        this.parseMessage(jsonObject);
    }

    public MessageResponse(VolleyError error) {
        super(error, 0L);
    }

    private void parseMessage(JSONObject object) {
        // A null reply, or a "data" that is absent or not an object, leaves the empty-string
        // defaults in place.
        JSONObject data = object != null ? object.optJSONObject("data") : null;
        if (data != null) {
            requestId = data.optString("request_id");
            message = data.optString("msg");
        }
    }

    public final String getSource() {
        return this.source;
    }

    public final String getMessage() {
        return this.message;
    }
}
