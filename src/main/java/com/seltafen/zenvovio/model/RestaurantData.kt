/*
 * Gson-mapped models for one restaurant's detail record, with a top-level data class and small
 * nested data classes for its sections. Each property's JSON key comes from its @SerializedName,
 * not from its Kotlin name, so a property can be renamed without changing parsing, but editing an
 * annotation string changes which key is read. Every nested type here implements Serializable, so
 * the whole object graph can be written with Java serialization as long as the externally declared
 * types it references can be too.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.restaurantdetail.model.AwardModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.EventDetails

/**
 * Most properties are nullable and read by key, so a missing JSON key leaves null. The Boolean,
 * Int and Float properties are non-null primitives, so a missing key leaves false or zero. Several
 * parameters have no default, so Kotlin generates no no-argument constructor for this class. Gson
 * then creates it without running the defaults shown, and new_rdv_layout falls back to false only
 * because that is the JVM zero value. Note that timing and timings are separate keys with
 * different types, and insider_tips here is separate from CriticReview.insider_tips.
 */
data class RestaurantData(
    @SerializedName("id") var id: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("action_url") var action_url: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("favourite_count") var favourite_count: String? = null,
    @SerializedName("images") var images: ArrayList<Images>?,
    @SerializedName("cost_for_two") var cost_for_two: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("location") var location: RestaurantData.Location?,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("cuisines") var cuisines: String? = null,
    @SerializedName("cuisines_for_top_section") var cuisines_for_top_section: String? = null,
    @SerializedName("timings") var timings: RestaurantData.Timings?,
    @SerializedName("user_reviews") var user_reviews: UserReviews?,
    @SerializedName("critic_review") var critic_review: RestaurantData.CriticReview?,
    @SerializedName("accepts_eazypay") var accepts_eazypay: Boolean,
    @SerializedName("eazypay_details") var eazypay_details: PayEazy? = null,
    @SerializedName("features")
    var features: ArrayList<FeatureItem>?,
    @SerializedName("is_favorite") var is_favorite: Boolean,
    @SerializedName("has_menu_images") var has_menu_images: Boolean,
    @SerializedName("menu_image") var menu_image: String?,
    @SerializedName("menu_categories") var menu_categories: ArrayList<MenuCategory>?,
    @SerializedName("is_qsr") var is_qsr: Boolean,
    @SerializedName("category") var category: String? = null,
    @SerializedName("restaurant_type") var restaurant_type: String? = null,
    @SerializedName("chain") var chain: String? = null,
    @SerializedName("reservation_status") var reservation_status: Boolean,
    @SerializedName("deal_data") var deal_data: DealData?,
    @SerializedName("buffet_deals") var buffet_deals: ArrayList<Buffet>?,
    @SerializedName("tag_image") var tag_image: String? = null,
    @SerializedName("hasPrimeDeal") var hasPrimeDeal: Boolean,
    @SerializedName("restaurant_subtype") var restaurant_subtype: String? = null,
    @SerializedName("hygiene_rating") var hygiene_rating: HygieneRating?,
    @SerializedName("has_dynamic_buffet") var has_dynamic_buffet: Boolean,
    @SerializedName("bottomsheet_notification") var bottomsheet_notification: BottomSheetData?,
    @SerializedName("force_direct_booking") var force_direct_booking: Boolean,
    @SerializedName("sample_discount_calculator") var sample_discount_calculator: SampleDiscountCalculator?,
    @SerializedName("new_rdv_layout") var new_rdv_layout: Boolean = false,
    @SerializedName("rdv_offer_data") var rdv_offer_data: RdvOfferData? = null,
    @SerializedName("link_only_payeazy") var link_only_payeazy: LinkOnlyPayEazy?,
    @SerializedName("restaurantTag") var restaurantTag: RestaurantTag?,
    @SerializedName("new_on_ed_img") var new_on_ed_img: String?,
    @SerializedName("recommended_dishes") var recommended_dishes: ArrayList<Dishes>?,
    @SerializedName("total_review_count") var total_review_count: Int,
    @SerializedName("menus") var menus: ArrayList<String>?,
    @SerializedName("user_posted_images") var user_posted_images: ArrayList<GalleryImage>?,
    @SerializedName("is_celebration") var is_celebration: Boolean,
    @SerializedName("has_eatout") var has_eatout: Boolean,
    @SerializedName("has_slot") var has_slot: Boolean,
    @SerializedName("setPayeazyCTAPrimary") var setPayeazyCTAPrimary: Boolean,
    @SerializedName("booking_count") var booking_count: String?,
    @SerializedName("timing") var timing: String?,
    @SerializedName("festive_alert") var festive_alert: FestiveAlert?,
    @SerializedName("dealDiscount") var dealDiscount: ArrayList<DealDiscount>?,
    @SerializedName("eazysafe") var eazysafe: EazySafe?,
    @SerializedName("image") var image: String? = null,
    @SerializedName("deal") var deal: String? = null,
    @SerializedName("userReviewRating") var userReviewRating: Float,
    @SerializedName("userReviewCount") var userReviewCount: Int,
    @SerializedName("insider_tips") var insider_tips: ArrayList<String>?,
    @SerializedName("banner_img") var banner_img: SpecialBannerData?,
    @SerializedName("foodie_awards") var foodie_awards: ArrayList<AwardModel>?,
    @SerializedName("webview_menu_url") var webview_menu_url: RestaurantData.WebMenu?,
    @SerializedName("menu_last_updated") var menuLastUpdated: String?,
    @SerializedName("tagged_events") val taggedEvents: ArrayList<EventDetails>?
) : Serializable {

    // One entry of the images array. All four fields are nullable strings, so a partial object
    // parses without error.
    data class Images(
        @SerializedName("image") var image: String?,
        @SerializedName("code") var code: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("id") var id: String?
    ) : Serializable

    // Holds the weekly schedule as a list of day rows, plus one day and timing pair that stands
    // alone in show_timing. Both default to null when the key is absent.
    data class Timings(
        @SerializedName("week") var week: ArrayList<RestaurantData.WeekTiming>? = null,
        @SerializedName("show_timing") var show_timing: RestaurantData.ShowTiming? = null
    ) : Serializable

    // Critic review block. Its rating is a string, not a number, and its insider_tips list is
    // separate from the top-level insider_tips list.
    data class CriticReview(
        @SerializedName("name") var name: String? = null,
        @SerializedName("critic_description") var critic_description: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("review") var review: String? = null,
        @SerializedName("rating") var rating: String? = null,
        @SerializedName("insider_tips") var insider_tips: ArrayList<String>? = null
    ) : Serializable

    // One day's row in the weekly schedule. The timing list allows several time ranges per day.
    // bold is read-only and becomes false if the key is missing.
    data class WeekTiming(
        @SerializedName("day") var day: String?,
        @SerializedName("timing") var timing: ArrayList<String>?,
        @SerializedName("bold") val bold: Boolean
    ) : Serializable

    // A single day label and one timing string, unlike WeekTiming, which holds a list of timings.
    data class ShowTiming(
        @SerializedName("day") var day: String?,
        @SerializedName("timing") var timing: String?
    ) : Serializable

    // One feature with a display name and an icon reference, both nullable.
    data class FeatureItem(
        @SerializedName("name") var name: String?,
        @SerializedName("icon") var icon: String?
    ) : Serializable

    // Menu category entry. All fields are val, so a parsed instance is changed through copy()
    // rather than by assignment. count is a non-null Int and reads as 0 when absent.
    data class MenuCategory(
        @SerializedName("image_url") val image_url: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("action_url") val action_url: String?,
        @SerializedName("count") val count: Int
    ) : Serializable

    // Here freeze_time is a String, while RdvOfferData declares the same JSON key as an Int. The
    // two classes are not interchangeable when parsing the same payload. default_deal_allowed_pax
    // holds integer values, and period is a primitive Int that defaults to 0.
    data class DealData(
        @SerializedName("title") var title: String?,
        @SerializedName("default_deal_type") var default_deal_type: String?,
        @SerializedName("freeze_time") var freeze_time: String?,
        @SerializedName("period") var period: Int,
        @SerializedName("other_deals") var other_deals: ArrayList<OtherDealModel>?,
        @SerializedName("default_deal_allowed_pax") var default_deal_allowed_pax: ArrayList<Int>?,
        @SerializedName("name") var name: String?
    ) : Serializable

    // Every parameter has a default, so Kotlin emits a no-argument constructor. Gson can then use
    // that constructor, and absent keys stay null through the declared defaults.
    data class HygieneRating(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("heading") val heading: String? = null,
        @SerializedName("button_text") val button_text: String? = null,
        @SerializedName("action_url") val action_url: String? = null,
        @SerializedName("action_type") val action_type: String? = null
    ) : Serializable

    // With all parameters defaulted, this class also has a no-argument constructor, so a missing
    // freeze_time or period reads as 0. The JSON key festive_mode_deal_type maps to the camel-case
    // property festiveModeDealType.
    data class RdvOfferData(
        @SerializedName("default_deal_type") var default_deal_type: String? = null,
        @SerializedName("festive_mode_deal_type") var festiveModeDealType: String? = null,
        @SerializedName("freeze_time") var freeze_time: Int = 0,
        @SerializedName("period") var period: Int = 0
    ) : Serializable

    // name and address have no defaults, so this class lacks a no-argument constructor. In that
    // case Gson skips the declared defaults. For example, an object without country_id gets 1 when
    // built in Kotlin but 0 when Gson allocates it, and a missing latitude becomes null rather
    // than 0.0.
    data class Location(
        @SerializedName("name") val name: String?,
        @SerializedName("address") val address: String?,
        @SerializedName("code") var code: String? = null,
        @SerializedName("locality") var locality: String? = null,
        @SerializedName("city_code") var city_code: String? = null,
        @SerializedName("country_code") var country_code: String? = null,
        @SerializedName("country_id") var country_id: Int = 1,
        @SerializedName("currency") var currency: String? = null,
        @SerializedName("latitude") var latitude: Double? = 0.0,
        @SerializedName("longitude") var longitude: Double? = 0.0,

        @SerializedName("region_code") var region_code: String? = null,
        @SerializedName("area_name") var area_name: String? = null,
        @SerializedName("group") var group: String? = null,
        @SerializedName("subarea") var subarea: String? = null,
        ) : Serializable

    // Two nullable strings read from the bottomsheet_title and bottomsheet_image keys.
    data class LinkOnlyPayEazy(
        @SerializedName("bottomsheet_title") var bottomsheet_title: String?,
        @SerializedName("bottomsheet_image") var bottomsheet_image: String?
    ) : Serializable

    // A tag with an icon and a name, both nullable.
    data class RestaurantTag(
        @SerializedName("icon") var icon: String?,
        @SerializedName("name") var name: String?
    ) : Serializable

    // count is a String here, unlike the Int count in MenuCategory, so numeric use requires
    // parsing it first.
    data class Dishes(
        @SerializedName("name") var name: String?,
        @SerializedName("count") var count: String?
    ) : Serializable

    // Unlike its siblings, this is a plain class, so it has no data-class equals, hashCode or
    // copy. Two instances with equal fields compare unequal, and this also affects equality of the
    // enclosing RestaurantData.
    class FestiveAlert(
        @SerializedName("image") val image: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("subText") val subText: String? = null
    ) : Serializable

    // Every field is defaulted, so Gson can call the generated no-argument constructor. The tnc
    // list stays null, not empty, when the key is missing. This type is also reused as the element
    // type of EazySafe.list.
    data class DealDiscount (
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("sub_text") val sub_text: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("info") val info: String? = null,
        @SerializedName("button_text") val button_text: String? = null,
        @SerializedName("button_icon") val button_icon: String? = null,
        @SerializedName("button_url") val button_url: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("coupon_code") val coupon_code: String? = null,
        @SerializedName("tnc") val tnc: ArrayList<String>? = null,
    ) : Serializable

    // Groups a button's text, action and action type with a list of DealDiscount entries. That
    // list is null when the list key is absent.
    data class EazySafe (
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("eazysafe_btn_text") val eazysafe_btn_text: String? = null,
        @SerializedName("eazysafe_action") val eazysafe_action: String? = null,
        @SerializedName("action_type") val action_type: String? = null,
        @SerializedName("list") val list: ArrayList<DealDiscount>? = null,
    ) : Serializable

    // Read from the banner_img key. It pairs an image with an action string, and both may be null.
    data class SpecialBannerData(
        @SerializedName("image") var image: String?,
        @SerializedName("action") var action: String?
    ) : Serializable

    // Read from the webview_menu_url key. It holds a thumbnail and a url, each nullable, so
    // callers check both before use.
    data class WebMenu(
        @SerializedName("thumbnail") var thumbnail: String?,
        @SerializedName("url") var url: String?
    ) : Serializable

}
