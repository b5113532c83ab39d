/*
 * Parses a slot timing response with Gson. "data" becomes slotTiming, while "inventory_list" and
 * "walk_in_offers" are read from the top level of the JSON, each only when present. Both
 * constructors store the showBookingSlots flag they are given, and the error constructor also
 * reads hideErrorMessage from the meta of a 418 body.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.restaurantdetail.model.InventoryListModel
import com.seltafen.zenvovio.restaurantdetail.model.SlotTimingModel
import com.seltafen.zenvovio.restaurantdetail.model.WalkInOffers
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class SlotTimingResponse : BaseResponse {

    var slotTiming: SlotTimingModel? = null
        private set

    var inventoryList: ArrayList<InventoryListModel.Inventory>? = null
        private set

    var hideErrorMessage: Boolean = false
        private set

    var showBookingSlots: Boolean = false
        private set

    /** The error a failed request carried, as BaseResponse parsed it. */
    val genericError: EDErrorResponse? = errorResponse

    var walkInOffers : WalkInOffers? = null
        private set

    constructor(json: JSONObject?, showBookingSlots: Boolean) : super(json) {
        AppLog.logInfo(SlotTimingResponse::class.java.simpleName, json.toString())
        // json?. lets a null argument through, leaving the three properties null while success
        // still becomes true.
        val data = json?.optJSONObject("data")
        this.showBookingSlots = showBookingSlots

        // This is set for every JSON response, even when none of the keys below are present.
        success = true
        if (data != null)
            // SlotTimingType is a TypeToken of a single object, not a list.
            slotTiming = Gson().fromJson(data.toString(), SlotTimingType().type)

        val inventoryList = json?.optJSONArray("inventory_list")
        if (inventoryList != null)
            this.inventoryList = Gson().fromJson(inventoryList.toString(), InventoryListType().type)


        val walkInOffers = json?.optJSONObject("walk_in_offers")
        if (walkInOffers != null)
            this.walkInOffers = Gson().fromJson(walkInOffers.toString(), WalkInOffersType().type)

    }

    /**
     * The flag is kept on failure too, so callers can read it from either kind of response.
     */
    constructor(volleyError: VolleyError, showBookingSlots: Boolean) : super(volleyError) {
        this.showBookingSlots = showBookingSlots
        // A 418 error body carries extra meta data
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 418) {
            // Any other status, or a body that is not JSON, leaves hideErrorMessage false.
            try {
                val jsonObject = JSONObject(String(volleyError.networkResponse.data))
                val metaObject = jsonObject.optJSONObject("meta")
                if (metaObject != null) {
                    // optBoolean gives false when the key is absent.
                    hideErrorMessage = metaObject.optBoolean("hideErrorMessage")
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    internal class SlotTimingType : TypeToken<SlotTimingModel>()

    internal class InventoryListType : TypeToken<ArrayList<InventoryListModel.Inventory>>()

    internal class WalkInOffersType : TypeToken<WalkInOffers>()
}
