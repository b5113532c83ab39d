/*
 * Describes the JSON shape of a festive registration offer for Gson and holds the parsed result.
 * The top-level object carries the offer payload and display flags, plus a coupon and code that
 * are not part of the data-class identity. Each nested class maps one JSON sub-object. Each class
 * here implements Serializable so that the parsed tree can go through Java serialization. Every
 * field is nullable, so any key missing from the response simply stays null.
 */
package com.seltafen.zenvovio.festiveregistration.model

import com.seltafen.zenvovio.model.GiftCard
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only data and meta take part in the generated equals, hashCode, toString and copy, because only
 * they are declared in the constructor.
 */
data class AxisFestiveModel(@SerializedName("data") var data: Data?, @SerializedName("meta")var meta: Meta?)  : Serializable {

    /**
     * This is declared in the class body, so two instances that differ only in this coupon still
     * compare equal, and copy() does not carry it over. Java serialization still writes it, which
     * means GiftCard must be serializable too, or writing the whole object fails.
     */
    @SerializedName("dealCoupon")
    var dealCoupon: GiftCard? = null

    /**
     * This is also outside the data-class identity, like dealCoupon. Gson still fills it when the
     * JSON has a "dealCouponCode" key.
     */
    @SerializedName("dealCouponCode")
    var dealCouponCode: String? = null

    /**
     * This is a plain class, not a data class, so equality is by reference and there is no copy().
     * All other nested types here are data classes.
     */
    class Data(@SerializedName("id") var id: String?,
                    @SerializedName("title") var title: String?,
                    @SerializedName("header_title") var header_title: String?,
                    @SerializedName("description") var description: Description?,
                    @SerializedName("type") var type: String?,
                    @SerializedName("banner_image") var banner_image: String?,
                    @SerializedName("background_image") var background_image: String?,
                    @SerializedName("currency") var currency: String?,
                    @SerializedName("price") var price: Int?,
                    @SerializedName("original_price") var original_price: Int?,
                    @SerializedName("registration_status") var registration_status: Status?,
                    @SerializedName("restaurants") var restaurants: Restaurants?,
                    @SerializedName("faq") var faq: Faq?,
                    @SerializedName("terms_and_conditions") var terms_and_conditions: TermsAndConditions?,
                    @SerializedName("button") var button: Button?) : Serializable



    data class Description(@SerializedName("title") var title: String?,
                           @SerializedName("content") var content: ArrayList<String>?) : Serializable



    data class Status(@SerializedName("event_text") var event_text: String?,
                      @SerializedName("event_description") var event_description: String?,
                      @SerializedName("event_availed") var event_availed: Boolean?) : Serializable



    data class Restaurants(@SerializedName("type") var type: String?,
                           @SerializedName("title") var title: String?,
                           @SerializedName("resturants") var resturants: ArrayList<Restaurant>?,
                           @SerializedName("button_text") var button_text: String?,
                           @SerializedName("button_action") var button_action: String?) : Serializable

    data class Restaurant(@SerializedName("name") var name: String?,
                          @SerializedName("image") var image: String?,
                          @SerializedName("location") var location: String?,
                          @SerializedName("deal") var deal: String?,
                          @SerializedName("bookable") var bookable: Boolean?,
                          @SerializedName("critic_rating") var critic_rating: String?,
                          @SerializedName("deal_support_type") var deal_support_type: String?,
                          @SerializedName("additional_desc") var additional_desc: String?,
                          @SerializedName("latlong") var latlong: String?,
                          @SerializedName("tag") var tag: String?,
                          @SerializedName("badge") var badge: String?,
                          @SerializedName("action") var action: Action?,
                          @SerializedName("action_url") var action_url: String?,
                          @SerializedName("restaurant_subtype") var restaurant_subtype: String?) : Serializable

    data class Action(@SerializedName("text") var text: String?,
                      @SerializedName("title") var title: String?,
                      @SerializedName("type") var type: String?,
                      @SerializedName("link") var link: String?) : Serializable


    data class Faq(@SerializedName("icon") var icon: String?,
                   @SerializedName("title") var title: String?,
                   @SerializedName("items") var items: ArrayList<Item>?) : Serializable


    /**
     * The keys are uppercase and Gson matches them case-sensitively, so a lowercase "question" key
     * would leave both fields null.
     */
    data class Item(@SerializedName("QUESTION") var QUESTION: String?,
                    @SerializedName("ANSWER") var ANSWER: String?) : Serializable


    data class TermsAndConditions(@SerializedName("title") var title: String?,
                                  @SerializedName("sub_title") var sub_title: String?,
                                  @SerializedName("icon") var icon: String?,
                                  @SerializedName("fixed_size") var fixed_size: Boolean?,
                                  @SerializedName("details") var details: ArrayList<String>?) : Serializable


    /**
     * The three auth texts are val, so callers cannot reassign them after parsing. Gson still sets
     * them through reflection. The two usage flags stay mutable.
     */
    data class Meta(@SerializedName("showWalletUsage") var showWalletUsage: Boolean?, @SerializedName("showCouponUsage")var showCouponUsage: Boolean?, @SerializedName("auth_title") val auth_title: String?, @SerializedName("auth_subtitle") val auth_subtitle: String?, @SerializedName("auth_product_title") val auth_product_title: String?): Serializable


    /**
     * This is unrelated to Restaurants.button_text and button_action. Those are flat strings,
     * while this object groups its own text, action, type and description.
     */
    data class Button(@SerializedName("text") var text: String?,
                      @SerializedName("action") var action: String?,
                      @SerializedName("type") var type: String?,
                      @SerializedName("description") var description: String?) : Serializable
}
