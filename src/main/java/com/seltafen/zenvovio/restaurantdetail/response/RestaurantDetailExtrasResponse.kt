/*
 * Parses the extra parts of a restaurant detail response: deals from "data", header assets and
 * customer recommended offers from the top level, and checkout charges, a discount-based
 * convenience fee and an upsell from "meta". The JSON constructor calls parseData, which sets each
 * property as it goes and returns deals, and then stores that return value in deals again. The
 * error constructor parses nothing here.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.restaurantdetail.model.CustomerRecommendedOffers
import com.seltafen.zenvovio.restaurantdetail.model.HeaderAssetsData
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PrimeUpsell
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class RestaurantDetailExtrasResponse : BaseResponse {

    var deals: ArrayList<NewDealInfo>? = null
        private set
    var headerAssets: HeaderAssetsData? = null
        private set
    var customerRecommendedOffers: ArrayList<CustomerRecommendedOffers>? = null
        private set
    var checkoutCharges: ArrayList<OtherCharges>? = null
        private set
    var discountBasedConvFee: PayEazyResponseData.DiscountBasedConvFee? = null
        private set
    var primeUpsell: PrimeUpsell? = null
        private set

    constructor(error: VolleyError) : super(error)

    // Returns null when parsing fails
    private fun parseData(response: JSONObject): ArrayList<NewDealInfo>? {
        try {
            // "data" is read from the response argument, while the other keys come from rawJson
            // held by BaseResponse.
            val data = response.optJSONArray("data")
            if (data != null)
                deals = Gson().fromJson(data.toString(), NewDealListType().type)

            // header_assets and customer_recommended_offers sit at the top level, not under
            // "meta".
            val headerAssetsData = rawJson.optJSONObject("header_assets")
            if (headerAssetsData != null) {
                headerAssets = Gson().fromJson(
                    headerAssetsData.toString(),
                    HeaderAssetsData::class.java
                )
            }

            val customerRecommendedOffersData = rawJson.optJSONArray("customer_recommended_offers")
            if (customerRecommendedOffersData != null)
                customerRecommendedOffers =
                    Gson().fromJson(customerRecommendedOffersData.toString(), CustomerOffersListType().type)

            val metaData = rawJson.optJSONObject("meta")
            // A key that is present but not an array leaves checkoutCharges null.
            if (metaData != null && metaData.has("checkout_charges_tiered")) {
                val itemData = metaData.optJSONArray("checkout_charges_tiered")
                if (itemData != null)
                    checkoutCharges = Gson().fromJson(itemData.toString(), ChargesListType().type)
            }

            // A non-null result here implies metaData is non-null, so getJSONObject below cannot
            // miss the key.
            if (metaData?.optJSONObject("discount_based_conv_fee") != null)
                discountBasedConvFee = Gson().fromJson(
                    metaData.getJSONObject("discount_based_conv_fee").toString(),
                    PayEazyResponseData.DiscountBasedConvFee::class.java
                )

            if (metaData != null && metaData.has("prime_upsell")) {
                val itemData = metaData.optJSONObject("prime_upsell")
                if (itemData != null)
                    primeUpsell =
                        Gson().fromJson(itemData.toString(), PrimeUpsell::class.java)
            }

            // On success this is the same list just stored, or null when "data" was missing.
            return deals
        } catch (e: Exception) {
            AppLog.logDebug(
                RestaurantDetailExtrasResponse::class.java.simpleName,
                e.message
            )
            // Properties assigned before the failing step keep their values, but the constructor
            // then overwrites deals with the value returned below.
            handleException(e, null)
        }
        return null
    }

    /**
     * Each TypeToken keeps a list's element type at runtime for Gson.
     */
    internal class NewDealListType : TypeToken<ArrayList<NewDealInfo>>()

    internal class CustomerOffersListType : TypeToken<ArrayList<CustomerRecommendedOffers>>()

    internal class ChargesListType : TypeToken<ArrayList<OtherCharges>>()

    constructor(response: JSONObject) : super(response) {
        deals = parseData(response)
    }

}
