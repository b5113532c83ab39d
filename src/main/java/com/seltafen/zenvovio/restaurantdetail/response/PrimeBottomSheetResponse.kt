/*
 * Parses a response for a prime bottom sheet. The "data" array becomes deals, and the "meta"
 * object supplies tiered checkout charges, a discount-based convenience fee, the sheet content and
 * an upsell, each converted with Gson only when present. The error constructor reads slot banners
 * and hideErrorMessage from the body of a 418 error instead. Every property has a private setter,
 * so callers only read what a constructor filled.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PrimeUpsell
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class PrimeBottomSheetResponse : BaseResponse {
    /**
     * Starts empty, so a response without a "data" array still gives an empty list.
     */
    var deals: ArrayList<NewDealInfo>? = ArrayList()
       private set
    var slotBanners: ArrayList<SlotBannerModel>? = null
        private set
    var hideErrorMessage: Boolean = false
        private set
    var checkoutCharges: ArrayList<OtherCharges>? = null
        private set
    var discountBasedConvFee: PayEazyResponseData.DiscountBasedConvFee? = null
        private set
    var primeBottomSheet: BottomSheetData? = null
        private set
    var primeUpsell: PrimeUpsell? = null
        private set

    constructor(json: JSONObject?) : super(json) {
        AppLog.logInfo(PrimeBottomSheetResponse::class.java.simpleName, json.toString())
        val data = json?.optJSONArray("data")
        // This is set after the superclass constructor, so it overrides any success value
        // BaseResponse chose for this JSON.
        success = true
        if (data != null)
            deals = Gson().fromJson(data.toString(), BottomSheetDealListType().type)

        // Deals come from the constructor argument, while meta is read from rawJson held by
        // BaseResponse.
        val metaData = rawJson.optJSONObject("meta")
        // The has check plus the null check mean that a key whose value is not an array leaves
        // checkoutCharges null.
        if (metaData != null && metaData.has("checkout_charges_tiered")) {
            val itemData = metaData.optJSONArray("checkout_charges_tiered")
            if (itemData != null)
                checkoutCharges = Gson().fromJson(itemData.toString(), BottomSheetChargesListType().type)

            }
        // When optJSONObject returns an object, metaData is non-null, so getJSONObject below finds
        // the same object and does not throw.
        if (metaData?.optJSONObject("discount_based_conv_fee") != null)
            discountBasedConvFee = Gson().fromJson(
                metaData.getJSONObject("discount_based_conv_fee").toString(),
                PayEazyResponseData.DiscountBasedConvFee::class.java)

        if (metaData != null && metaData.has("prime_bottomsheet")) {
            val itemData = metaData.optJSONObject("prime_bottomsheet")
            if (itemData != null)
                primeBottomSheet =
                    Gson().fromJson(itemData.toString(), BottomSheetData::class.java)
        }

        if (metaData != null && metaData.has("prime_upsell")) {
            val itemData = metaData.optJSONObject("prime_upsell")
            if (itemData != null)
                primeUpsell =
                    Gson().fromJson(itemData.toString(), PrimeUpsell::class.java)
        }
    }

    constructor(volleyError: VolleyError) : super(volleyError) {
        // A 418 error body carries extra meta data
        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 418) {
            // Any other status, or no network response, keeps only what BaseResponse set from the
            // error.
            try {
                val jsonObject = JSONObject(String(volleyError.networkResponse.data))
                val metaObject = jsonObject.optJSONObject("meta")
                if (metaObject != null) {
                    val slot_banners_list = metaObject.optJSONArray("slot_banners_list")
                    if (slot_banners_list != null)
                        slotBanners = Gson().fromJson(slot_banners_list.toString(), SlotBannerListType().type)
                    // This is false when the key is absent.
                    hideErrorMessage = metaObject.optBoolean("hideErrorMessage")
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    internal class BottomSheetDealListType : TypeToken<ArrayList<NewDealInfo>>()

    internal class BottomSheetChargesListType : TypeToken<ArrayList<OtherCharges>>()

    internal class SlotBannerListType : TypeToken<ArrayList<SlotBannerModel>>()


}
