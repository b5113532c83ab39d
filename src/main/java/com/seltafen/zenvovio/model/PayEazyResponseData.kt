/*
 * Models the JSON payload of a PayEazy checkout and landing response, which Gson maps field by
 * field through each @SerializedName key, so renaming a Kotlin property is harmless but changing
 * an annotation string stops that key from being read. Nested data classes hold the grouped
 * sections, such as offers, bookings, landing content, fee discounts and tip settings, and the
 * top-level class refers to them by type. Every class here implements java.io.Serializable, so a
 * parsed instance can be written whole only if every object it reaches is serializable as well.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.coupon.model.Coupon
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root object of the response. The 0.0 defaults on latitude and longitude only take effect when
 * Kotlin code calls the constructor. Gson has no no-arg constructor to use here, so it builds the
 * object without running this one, and a missing key leaves those fields null. The same path
 * leaves country_id at 0 and remove_convenience_fee_without_coupon at false when their keys are
 * absent. The var fields can be reassigned after parsing, and since equals and hashCode cover
 * every constructor property, such changes alter equality too.
 */
data class PayEazyResponseData(

    @SerializedName("restaurant_name")
    val restaurant_name: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("longitude")
    val longitude: Double? = 0.0,
    @SerializedName("country_id")
    val country_id: Int,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("support_link")
    val support_link: SupportLink?,
    @SerializedName("offers")
    val offers: ArrayList<OffersData>?,
    @SerializedName("auto_apply_coupon")
    val auto_apply_coupon: Coupon?,
    @SerializedName("auto_apply_discount")
    val auto_apply_discount: DealDiscount?,
    @SerializedName("cover_charge_data")
    val cover_charge_data: DealDiscount?,
    @SerializedName("checkout_charges")
    var checkout_charges: ArrayList<OtherCharges>?,
    @SerializedName("landing_info")
    var landing_info: LandingInfo?,
    @SerializedName("pay_withpoints")
    var pay_withpoints: CheckoutPointsData?,
    @SerializedName("bottom_sheet")
    var bottom_sheet: BottomSheetData?,
    @SerializedName("remove_convenience_fee_without_coupon")
    var remove_convenience_fee_without_coupon: Boolean,
    @SerializedName("booking")
    val booking: ArrayList<BookingDetail>?,
    @SerializedName("bookings")
    val bookings: ArrayList<BookingDetail>?,
    @SerializedName("payeazy_button_text")
    val payeazy_button_text: String?,
    @SerializedName("requested_amount")
    var requested_amount: String?,
    @SerializedName("ref_id")
    val ref_id: String?,
    @SerializedName("chain_code")
    val chain_code: String?,
    @SerializedName("suggested_restaurant")
    val suggested_restaurant: SuggestedRestaurant?,
    @SerializedName("confetti_animation")
    val confetti_animation: String?,
    @SerializedName("location_alert")
    val location_alert: String?,
    @SerializedName("lat_long")
    val lat_long: String?,
    @SerializedName("restaurant_offers")
    val restaurant_offers: RestaurantOffer?,
    @SerializedName("coupons_listing")
    val coupons_listing: ArrayList<CouponsData>?,
    @SerializedName("discount_based_conv_fee")
    val discount_based_conv_fee: DiscountBasedConvFee?,
    @SerializedName("tip")
    val tip: TipData?

) : Serializable {

    // Groups two header variants of the same HeaderDetails shape, read from the keys default and
    // coupon_applied, so either one can be null on its own.
    data class PayEazyCheckoutHeader(
        @SerializedName("default")
        val default: HeaderDetails?,
        @SerializedName("coupon_applied")
        val coupon_applied: HeaderDetails?
    ) : Serializable {
        /**
         * Text, subtext and two image references for one header variant. All four are nullable
         * because the JSON may omit any of them.
         */
        data class HeaderDetails(
            @SerializedName("text")
            val text: String?,
            @SerializedName("subtext")
            val subtext: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("image_gif")
            val image_gif: String?
        ) : Serializable
    }

    // Describes a support entry as an action type, a label and a link. All three stay as raw
    // strings, so this class gives no meaning to any action_type value.
    data class SupportLink(
        @SerializedName("action_type")
        val action_type: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("action_link")
        val action_link: String?
    ) : Serializable


    // One offer card. The JSON key subtext is mapped to the property subText, so this field
    // follows the annotation rather than the property name. action is a var and can be changed
    // after parsing.
    data class OffersData(
        @SerializedName("image")
        val image: String?,
        @SerializedName("action")
        var action: String?,
        @SerializedName("actionurl")
        val actionurl: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("subtext")
        val subText: String?,
        @SerializedName("desc")
        val desc: String?
    ) : Serializable


    // A discount or charge line, reused for the auto-applied discount and the cover charge. amount
    // is a non-null Float, so a missing or null JSON value leaves it at 0, which cannot be told
    // apart from an explicit zero.
    data class DealDiscount(
        @SerializedName("description")
        val description: String?,
        @SerializedName("amount")
        val amount: Float,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("animation")
        val animation: String?
    ) : Serializable

    // One booking entry, used by both the booking and bookings lists. pax, coupon_usage and
    // has_prime_deal are primitives that fall back to 0 or false when absent.
    data class BookingDetail(
        @SerializedName("booking_id")
        val booking_id: String?,
        @SerializedName("booking_date")
        val booking_date: String?,
        @SerializedName("pax")
        val pax: Int,
        @SerializedName("restaurant")
        val restaurant: RestaurantData?,
        @SerializedName("coupon_usage")
        val coupon_usage: Boolean,
        @SerializedName("has_prime_deal")
        val has_prime_deal: Boolean,
        @SerializedName("cashback_config")
        val cashback_config: DealCashback?

    ) : Serializable

    // Heading texts for restaurant offers. offer_heading and sub_heading are vars and can be
    // changed after parsing.
    data class RestaurantOffer(
        @SerializedName("offer_heading_title")
        val offer_heading_title: String?,
        @SerializedName("offer_heading")
        var offer_heading: String?,
        @SerializedName("sub_heading")
        var sub_heading: String?
    ) : Serializable


    // Content for the landing screen: title block, FAQs, terms lists, two offer lists of the same
    // AdditionalOffers type, steps and a restaurant section. Every field is nullable, so each
    // section can be missing on its own.
    data class LandingInfo(
        @SerializedName("image")
        val image: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("faq")
        val faq: ArrayList<Faqs>?,
        @SerializedName("tnc")
        val tnc: ArrayList<String>?,
        @SerializedName("additional_offers")
        val additional_offers: ArrayList<AdditionalOffers>?,
        @SerializedName("suggested_offers")
        val suggested_offers: ArrayList<AdditionalOffers>?,
        @SerializedName("payeazy_steps")
        val payeazy_steps: PayEazySteps?,
        @SerializedName("payeazy_restaurants")
        val payeazy_restaurants: PayeazyRestaurants?
    ) : Serializable

    // An offer entry shared by additional_offers and suggested_offers. Its descriptionList key is
    // read in camelCase, unlike the snake_case keys around it.
    data class AdditionalOffers(
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("details_text")
        val details_text: String?,
        @SerializedName("details_action_url")
        val details_action_url: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("descriptionList")
        var descriptionList: ArrayList<String>?,
        @SerializedName("tnc")
        val tnc: ArrayList<String>?
    ) : Serializable

    // A single question and answer pair for the landing FAQ list.
    data class Faqs(
        @SerializedName("question")
        val question: String?,
        @SerializedName("answer")
        val answer: String?
    ) : Serializable

    // A titled, ordered list of Steps, kept in the order of the JSON array.
    data class PayEazySteps(
        @SerializedName("title")
        val title: String?,
        @SerializedName("steps")
        val steps: ArrayList<Steps>?
    ) : Serializable

    // Wraps a restaurant list and an action, both typed from ExploreData.
    data class PayeazyRestaurants(
        @SerializedName("restaurants")
        val restaurants: ArrayList<ExploreData.RestaurantItems>?,
        @SerializedName("action")
        val action: ExploreData.Action?
    ) : Serializable

    // One step entry with a logo, a title and a subtitle.
    data class Steps(
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    ) : Serializable

    // id is a primitive Int, so an absent key gives 0. latlong is kept as a single string and is
    // not split into numbers here.
    data class SuggestedRestaurant(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        var name: String?,
        @SerializedName("action_url")
        val action_url: String?,
        @SerializedName("loc_name")
        val loc_name: String?,
        @SerializedName("loc_code")
        val loc_code: String?,
        @SerializedName("latlong")
        val latlong: String?
    ) : Serializable

    // A coupon listing row with a heading, a title and a logo.
    data class CouponsData(
        @SerializedName("sub_heading")
        val sub_heading: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("logo")
        val logo: String?

    ) : Serializable

    // Discount shares used when convenience fees depend on discounts. The Floats are nullable, so
    // an absent key gives null while an explicit 0 gives 0.0f, and callers can tell the two apart.
    // charges_info reuses the OtherCharges type of checkout_charges.
    data class DiscountBasedConvFee(
        @SerializedName("restaurant_discount")
        val restaurant_discount: Float?,
        @SerializedName("partner_funded_payment_discount")
        val partner_funded_payment_discount: Float?,
        @SerializedName("self_funded_payment_discount")
        val self_funded_payment_discount: Float?,
        @SerializedName("partner_funded_point_discount")
        val partner_funded_point_discount: Float?,
        @SerializedName("self_funded_point_discount")
        val self_funded_point_discount: Float?,
        @SerializedName("charges_info")
        val charges_info: OtherCharges?
    ) : Serializable

    // Tip settings. min and max are primitive Doubles that read 0.0 when absent, and nothing here
    // checks that suggested_tips values lie between them.
    data class TipData(
        @SerializedName("suggested_tips")
        val suggested_tips: ArrayList<Double>?,
        @SerializedName("min")
        val min: Double,
        @SerializedName("max")
        val max: Double,
        @SerializedName("title")
        val title: String?,
        @SerializedName("sub_title")
        val sub_title: String?,
        @SerializedName("button_text")
        val button_text: String?,
        @SerializedName("info_text")
        val info_text: String?

    ) : Serializable
}
