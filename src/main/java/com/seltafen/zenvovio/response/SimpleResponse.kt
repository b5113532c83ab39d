/*
 * Adds nothing to BaseResponse beyond two constructors, one for a JSON body and one for a
 * VolleyError, each taking the request time.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

class SimpleResponse : BaseResponse {
    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {}
    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime) {}
}
