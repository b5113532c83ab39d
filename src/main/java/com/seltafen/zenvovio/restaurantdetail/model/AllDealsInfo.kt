package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.RestaurantData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * One row of the inactive-deals list. type tells the rows apart: "title" rows carry only title,
 * "payment_offer" rows only payment_offer_list, and deal rows come from the deals array as sent.
 */
data class AllDealsInfo(
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("payment_offer_list") var payment_offer_list: ArrayList<PaymentOffersItem>? = null,
    @SerializedName("deal_text") var deal_text: String? = null,
    @SerializedName("eligibility") var eligibility: String? = null,
    @SerializedName("complimentary_offer") var complimentary_offer: String? = null,
    @SerializedName("week") var week: ArrayList<RestaurantData.WeekTiming>? = null,
    @SerializedName("price") var price: Price? = null,
    @SerializedName("tags") var tags: ArrayList<Tag>? = null
) : Serializable {

    data class Price(
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("prefix") var prefix: String? = null,
        @SerializedName("sub_text") var sub_text: String? = null
    ) : Serializable

    data class Tag(
        @SerializedName("image") var image: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("text_color") var textColor: String? = null,
        @SerializedName("bg_color") var bgColor: String? = null
    ) : Serializable
}
