/*
 * Wraps a JSON response and its request time, with only the behavior of BaseResponse.
 */
package com.seltafen.zenvovio.response

import org.json.JSONObject

class PlainResponse2(response: JSONObject, requestTime: Long) :
    BaseResponse(response, requestTime)
