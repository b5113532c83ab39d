/*
 * Turns a deals response into a flat list of display rows for a restaurant's offers. The JSON
 * constructor runs parseDeals, which uses Gson to convert the "deals" and "payment_offer_list"
 * arrays of the "data" object and appends them to allDeals behind title rows. The VolleyError
 * constructor fills inactiveDeals, slotBanners and hideErrorMessage from the "meta" object of a
 * 418 error body, and on that path allDeals stays empty.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.restaurantdetail.model.AllDealsInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AllDealsResponse : BaseResponse {
    private var slotBanners: ArrayList<SlotBannerModel>? = null
    var allDeals = ArrayList<AllDealsInfo>()
        private set
    private var inactiveDeals: ArrayList<AllDealsInfo>? = null
    private var hideErrorMessage: Boolean = false

    constructor(json: JSONObject?) : super(json) {
        parseDeals()
    }

    private fun parseDeals() {
        // Without a "data" object nothing is added and allDeals stays empty.
        val data = rawJson.optJSONObject("data") ?: return
        val deals = data.optJSONArray("deals")
        val paymentOfferList=data.optJSONArray("payment_offer_list")

        val dealList = if (deals != null)
            Gson().fromJson<ArrayList<AllDealsInfo>>(deals.toString(), AllDealsListType().type)
        else
            null

        val paymentOfferLists = if (paymentOfferList != null)
            Gson().fromJson<ArrayList<PaymentOffersItem>>(paymentOfferList.toString(), PaymentOffersListType().type)
        else
            null

        // Bank offers are listed before the restaurant offers, each under a title row
        if (paymentOfferLists != null && paymentOfferLists.isNotEmpty()){
            allDeals.add(AllDealsInfo(type = "title", title = "Bank Offers"))
            // All payment offers fold into one row. With 2 payment offers and 3 deals, allDeals
            // ends as the bank title, one payment_offer row, the restaurant title and the 3 deals,
            // 6 rows in all.
            allDeals.add(AllDealsInfo(type = "payment_offer",payment_offer_list = paymentOfferLists))
        }

        // An empty or missing array adds no title row, so a title never appears without items
        // under it.
        if (dealList != null && dealList.isNotEmpty()) {
            allDeals.add(AllDealsInfo(type = "title", title = "Restaurant Offers"))
            allDeals.addAll(dealList)
        }
    }

    private fun parseInactiveDeals(inactiveDeals: JSONArray): ArrayList<AllDealsInfo> {
        return Gson().fromJson(inactiveDeals.toString(), InactiveDealsListType().type)
    }

    constructor(volleyError: VolleyError) : super(volleyError) {
        // A 418 error body carries extra meta data
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 418) {
            // Only JSONException is caught, so a body that is not JSON leaves the fields at their
            // defaults, while a Gson failure in the lines below leaves the constructor.
            try {
                val jsonObject = JSONObject(String(volleyError.networkResponse.data))
                val metaObject = jsonObject.optJSONObject("meta")
                if (metaObject != null) {

                    val allInactiveDeals = metaObject.optJSONObject("allInactiveDeals")
                    if (allInactiveDeals != null) {
                        val inactiveDealsData = allInactiveDeals.optJSONArray("data")
                        if (inactiveDealsData != null)
                            inactiveDeals = parseInactiveDeals(inactiveDealsData)
                    }

                    val slot_banners_list = metaObject.optJSONArray("slot_banners_list")
                    if (slot_banners_list != null)
                        slotBanners = Gson().fromJson(slot_banners_list.toString(), SlotBannerListType().type)

                    // optBoolean gives false when the key is missing.
                    hideErrorMessage = metaObject.optBoolean("hideErrorMessage")
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each TypeToken subclass keeps the generic list type at runtime, which Gson needs to know the
     * element type despite erasure.
     */
    internal class SlotBannerListType : TypeToken<ArrayList<SlotBannerModel>>()

    internal class AllDealsListType : TypeToken<ArrayList<AllDealsInfo>>()

    internal class PaymentOffersListType : TypeToken<ArrayList<PaymentOffersItem>>()

    internal class InactiveDealsListType : TypeToken<ArrayList<AllDealsInfo>>()
}
