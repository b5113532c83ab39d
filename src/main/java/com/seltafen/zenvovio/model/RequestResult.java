package com.seltafen.zenvovio.model;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;

/**
 * The raw answer of a gateway checksum request (mobikwik, amexpg) as posted on the bus: the body
 * the server sent, the gateway it was asked for (tag) and the id of the request, so that only the
 * handler that asked takes it. A failed request carries the error message read by BaseResponse.
 */
public class RequestResult extends BaseResponse {
    private final long requestId;
    private String responseBody;
    private String tag;

    public RequestResult(String responseBody, long requestId, String tag) {
        success = true;
        this.responseBody = responseBody;
        this.requestId = requestId;
        this.tag = tag;
    }

    public RequestResult(VolleyError error, long requestId) {
        super(error, requestId);
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public String getTag() {
        return tag;
    }
}
