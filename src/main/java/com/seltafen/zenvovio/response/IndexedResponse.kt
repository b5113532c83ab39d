/*
 * Pairs a base response with a position supplied by the caller; the error constructor leaves
 * position at 0.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError

import org.json.JSONObject

class IndexedResponse : BaseResponse {
    var position = 0
        private set

    constructor(rawJson: JSONObject, requestTime: Long, position: Int) : super(
        rawJson,
        requestTime
    ) {
        this.position = position
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
