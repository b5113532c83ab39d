/*
 * Holds one event's detail payload as Gson parses it from JSON, with each property bound to its
 * snake_case key through SerializedName rather than to its Kotlin name. Nearly every field is
 * nullable, so readers must handle keys that are absent or null in the response. The class is
 * Serializable, so a parsed instance can be passed whole through Java serialization instead of
 * being rebuilt from its fields.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when every non-null nested object, such as
 * Location, Gallery, Ticket, Coupon or PriceDetails, is itself Serializable; the ArrayList
 * containers already are. Fields declared val cannot be reassigned after parsing, while the var
 * ones can be updated in place on a shared instance.
 */
data class EventDetail(
    @SerializedName("event_id")
    var eventId: String?,
    @SerializedName("event_name")
    var eventName: String?,
    @SerializedName("share_text")
    var shareText: String?,
    @SerializedName("date_text")
    var dateText: String?,
    @SerializedName("time_text")
    var timeText: String?,
    @SerializedName("venue_name")
    var venueName: String?,
    @SerializedName("venue_address")
    var venueAddress: String?,
    @SerializedName("venue_location")
    var location: Location?,
    @SerializedName("highlighted_image")
    var highlightedImage: String?,
    @SerializedName("action_url")
    var actionUrl: String?,
    @SerializedName("gallery")
    var gallery: ArrayList<Gallery>?,
    @SerializedName("about_text")
    var aboutText: String?,
    @SerializedName("insider_tips")
    var insiderTips: String?,
    @SerializedName("features")
    var features: ArrayList<Feature>?,
    @SerializedName("personality_tags")
    var personalityTags: PersonalityTag?,
    @SerializedName("artist_list")
    var artistList: Artist?,
    @SerializedName("faq")
    var faq: ArrayList<FAQDetail>?,
    @SerializedName("tnc")
    var tnc: ArrayList<String>?,
    @SerializedName("bank_offers")
    var bankOffers: ArrayList<Coupon>?,
    @SerializedName("tickets")
    var tickets: ArrayList<Ticket>?,
    @SerializedName("discount_based_conv_fee")
    val discountBasedConvFee: PayEazyResponseData.DiscountBasedConvFee?,
    @SerializedName("request_under_review")
    var requestUnderReview: Boolean = false,
    @SerializedName("date_time_epoch")
    var dateTimeEpoch: String?,
    @SerializedName("restaurant_id")
    var restaurantId: String?,
    @SerializedName("restaurant_name")
    var restaurantName: String?,
    @SerializedName("price_details")
    val priceDetails: PriceDetails?,
    @SerializedName("multiple_date_event")
    val multipleEventDate: Boolean = false,
    @SerializedName("ticket_id")
    val ticketId: String?,
    @SerializedName("tagged_restaurant")
    val taggedRestaurant: ExploreSubItems?
): Serializable
