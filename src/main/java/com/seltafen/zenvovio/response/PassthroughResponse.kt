/*
 * Wraps a JSON result or a Volley error together with its request time, and adds no parsing beyond
 * BaseResponse.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError

import org.json.JSONObject

class PassthroughResponse : BaseResponse {

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime)

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
