/*
 * Models one restaurant deal that Gson fills from the JSON keys named in each @SerializedName,
 * with nested restaurant and payment offers, tiered checkout charges, date slots and extra deal
 * info. The two derived flags are recomputed from restaurant_offer's layout_type on every read and
 * are not stored. The nested classes map sub-objects of the deal payload.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.model.PaymentOffers
import com.seltafen.zenvovio.model.RestaurantOffers
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Not every parameter has a default, so there is no no-arg constructor; when Gson builds this from
 * JSON, missing keys get JVM defaults (null, false, 0) rather than the Kotlin defaults written
 * here.
 */
data class NewDealInfo(
        @SerializedName("id") var id: Int,
        @SerializedName("restaurant_offer") var restaurant_offer: RestaurantOffers?,
        @SerializedName("payment_offer") var payment_offer: PaymentOffers?,
        @SerializedName("allow_coupon") var allow_coupon: Boolean,
        @SerializedName("checkout_charges_tiered") var checkout_charges_tiered: ArrayList<OtherCharges>?,
        @SerializedName("payment_offer_list") var payment_offer_list: ArrayList<PaymentOffersItem>?,
        @SerializedName("is_payeazy_deal") var is_payeazy_deal: Boolean = false,
        @SerializedName("selected") var selected: Boolean = false,
        @SerializedName("steps_to_avail") var steps_to_avail: StepsToAvail? = null,
        @SerializedName("qsr_count") var qsr_count: Int? = null,
        @SerializedName("out_of_stock") var out_of_stock: Boolean = false,
        @SerializedName("show_prime_bottom_sheet") var show_prime_bottom_sheet: Boolean = false,
        @SerializedName("offer_text_for_bottom_sheet") var offer_text_for_bottom_sheet: String? = null,
        @SerializedName("date_slot_epochs") var date_slot_epoch: ArrayList<DateSlotEpoch>? = null,
        @SerializedName("is_sold_out") var isSoldOut: Boolean = false,
        @SerializedName("deal_info") var dealInfo: ArrayList<Additional>? = null
) : Serializable {
/**
 * A null restaurant_offer makes both comparisons false. For example, a layout_type of "voucher"
 * gives true, and null gives false.
 */
val prepaid: Boolean
    get() = ((restaurant_offer?.layout_type == "prepaid" || restaurant_offer?.layout_type == "voucher"))

    /**
     * Only "voucher" qualifies, so every deal with isQsr true also has prepaid true, but a
     * "prepaid" deal is not QSR.
     */
    val isQsr: Boolean
        get() = restaurant_offer?.layout_type == "voucher"

    /**
     * The point fields are non-null Ints, and icon and checkout_text have no default, so Kotlin
     * callers must pass them explicitly.
     */
    data class EazyPoint(
        @SerializedName("per_pax") var per_pax: Int,
        @SerializedName("prime_point_multiplier") var prime_point_multiplier: Int,
        @SerializedName("deal_point") var deal_point: Int,
        @SerializedName("icon") var icon: String?,
        @SerializedName("text") var text: String? = null,
        @SerializedName("checkout_text") var checkout_text: String?
    ) : Serializable

    /**
     * This is a plain class, not a data class, so equals and hashCode compare identity rather than
     * field values.
     */
    class FreeCakePrimeUpgrade(
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("button_text") var button_text: String? = null,
        @SerializedName("action_url") var action_url: String? = null
    ) : Serializable

    /**
     * Because every parameter has a default, Kotlin also generates a no-arg constructor for this
     * class.
     */
    data class StepsToAvail(
        @SerializedName("title") var title: String? = null,
        @SerializedName("image") var image: String? = null
    ) : Serializable
}
