package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltafen.zenvovio.model.AddressModel
import org.json.JSONObject

/**
 * The answer to deleting an address: the addresses that remain ("data") and which of them is now
 * the default ("default_address_id" in "meta").
 */
class DeleteAddressResponse : BaseResponse {
    var data: ArrayList<AddressModel>? = null
        private set
    private var defaultAddressId: String? = null

    constructor(response: JSONObject?, requestTime: Long) : super(response, requestTime) {
        response?.optJSONArray("data")?.let {
            data = Gson().fromJson(it.toString(), object : TypeToken<ArrayList<AddressModel>>() {}.type)
        }
        defaultAddressId = response?.optJSONObject("meta")?.optString("default_address_id", null)
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    fun getAddresses(): ArrayList<AddressModel>? = data

    fun getDefaultAddressId(): String? = defaultAddressId
}
