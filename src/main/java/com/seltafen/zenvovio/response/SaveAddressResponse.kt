/*
 * Reads the saved address out of the reply by turning the "data" object back into text and letting
 * Gson map it onto AddressModel.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.seltafen.zenvovio.model.AddressModel
import org.json.JSONObject

/**
 * The answer to saving an address: the saved address, read from "data".
 */
class SaveAddressResponse : BaseResponse {
    /**
     * Stays null after the error constructor or when "data" is missing or not an object.
     */
    var address: AddressModel? = null
        private set

    constructor(response: JSONObject?, requestTime: Long) : super(response, requestTime) {
        response?.optJSONObject("data")?.let {
            address = Gson().fromJson(it.toString(), AddressModel::class.java)
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
