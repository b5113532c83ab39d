/*
 * Adds nothing to the base class; it only wraps either a JSON response or a Volley error together
 * with its request time.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

class PlainResponse : BaseResponse {

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime)

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

}
