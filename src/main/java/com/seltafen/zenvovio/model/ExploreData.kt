/*
 * Models one explore-screen section read from JSON. Gson maps each snake_case key onto a field
 * through @SerializedName, and all seven classes here declare Serializable. An ExploreData carries
 * display text, a layout and layout_type, optional lists of items, bookings and restaurants,
 * position data and a festive block. Each nested type carries its own per-entry fields, usually
 * with an optional Action. Two secondary constructors build a section either without the festive
 * block or with only the festive block.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fourteen primary-constructor properties are nullable vars, so a key missing from the JSON
 * leaves its field null. The data-class equals, hashCode and copy cover exactly these fourteen
 * fields. slider_seconds is stored as a String, not a number.
 */
data class ExploreData(
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("image_gif")
        var image_gif: String?,
        @SerializedName("layout")
        var layout: String?,
        @SerializedName("layout_type")
        var layout_type: String?,
        @SerializedName("slider_seconds")
        var slider_seconds: String?,
        @SerializedName("tracking_code")
        var tracking_code: String?,
        @SerializedName("items")
        var items: ArrayList<ExploreItems>?,
        @SerializedName("action")
        var action: Action?,
        @SerializedName("bookings")
        var bookings: ArrayList<Booking>?,
        @SerializedName("restaurants")
        var restaurants: ArrayList<RestaurantItems>?,
        @SerializedName("explore_positions")
        var explore_positions: ExploreItemPositions?,
        @SerializedName("festives")
        var festives: FestiveHomeModel?) :
        Serializable {
    /**
     * As an inner class, each instance holds a reference to an enclosing ExploreData, so it can
     * only be created through an ExploreData instance. Java serialization of an item also writes
     * that outer object. latitude and longitude are Strings here, unlike the Doubles in
     * RestaurantItems. The 0.0 default for distance applies when the constructor is called from
     * Kotlin.
     */
    inner class ExploreItems(
            @SerializedName("title")
            var title: String?,
            @SerializedName("subtitle")
            var subtitle: String?,
            @SerializedName("image")
            var image: String?,
            @SerializedName("image_gif")
            var image_gif: String?,
            @SerializedName("text")
            var text: String?,
            @SerializedName("text_icon")
            var text_icon: String?,
            @SerializedName("distance")
            var distance: Double = 0.0,
            @SerializedName("location_code")
            var locationCode: String?,
            @SerializedName("latitude")
            var latitude: String?,
            @SerializedName("longitude")
            var longitude: String?,
            @SerializedName("restaurant_count")
            var restaurantCount: Int,
            @SerializedName("action")
            var action: Action?) :
            Serializable

    /**
     * Nested rather than inner, so it needs no outer instance. Inside ExploreData, the simple name
     * Action resolves to this class, not to the package-level Action.
     */
    class Action(
            @SerializedName("title")
            var title: String?,
            @SerializedName("text")
            var text: String?,
            @SerializedName("link")
            var link: String?,
            @SerializedName("type")
            var type: String?,
            @SerializedName("icon")
            var icon: String?,
            @SerializedName("listing_image")
            var listingImage: String?,
            @SerializedName("listing_title")
            var listingTitle: String?) :
            Serializable

    /**
     * action is declared with the fully qualified package-level Action, because the simple name
     * would resolve to the nested Action above.
     */
    class TopPromoIcon(
            @SerializedName("type")
            var type: String?,
            @SerializedName("media_type")
            var mediaType: String?,
            @SerializedName("media_url")
            var mediaUrl: String?,
            @SerializedName("text")
            var text: String?,
            @SerializedName("action")
            var action: com.seltafen.zenvovio.model.Action?) :
            Serializable

    /**
     * Both position values are kept as Strings exactly as sent.
     */
    class ExploreItemPositions(
            @SerializedName("position")
            var position: String?,
            @SerializedName("sub_position")
            var sub_position: String?) :
            Serializable

    /**
     * Also inner, so it has the same outer-reference and serialization behaviour as ExploreItems.
     * bookable is a non-null Boolean. Coordinates default to 0.0 when the constructor is called
     * from Kotlin. restaurant_tags reuses the tag type nested in RestaurantList.
     */
    inner class RestaurantItems(
            @SerializedName("name")
            var name: String?,
            @SerializedName("image")
            var image: String?,
            @SerializedName("top_tag")
            var top_tag: String?,
            @SerializedName("deal_ab")
            var deal_ab: DealsAb?,
            @SerializedName("latitude")
            var latitude: Double = 0.0,
            @SerializedName("longitude")
            var longitude: Double = 0.0,
            @SerializedName("location")
            var location: String?,
            @SerializedName("deal")
            var deal: String?,
            @SerializedName("bookable")
            var bookable: Boolean,
            @SerializedName("critic_rating")
            var critic_rating: String?,
            @SerializedName("deal_support_type")
            var deal_support_type: String?,
            @SerializedName("tag")
            var tag: String?,
            @SerializedName("desc")
            var desc: String?,
            @SerializedName("additional_desc")
            var additional_desc: String?,
            @SerializedName("badge")
            var badge: String?,
            @SerializedName("side_badge")
            var side_badge: String?,
            @SerializedName("more_deals")
            var more_deals: String?,
            @SerializedName("cuisines")
            var cuisines: String?,
            @SerializedName("cost_for_two")
            var cost_for_two: String?,
            @SerializedName("button_text")
            var button_text: String?,
            @SerializedName("restaurant_tags")
            var restaurant_tags: ArrayList<RestaurantList.RestaurantTags>?,
            @SerializedName("action")
            var action: Action?) :
            Serializable

    /**
     * Holds the two offer texts that RestaurantItems reaches through deal_ab.
     */
    class DealsAb(
            @SerializedName("deal_offer")
            var deal_offer: String?,
            @SerializedName("payment_offer")
            var payment_offer: String?) :
            Serializable

    /**
     * Takes the same thirteen values as the primary constructor in the same order, and passes null
     * as festives.
     */
    constructor(title: String?, subtitle: String?, icon: String?, image_gif: String?, layout: String?,
            layout_type: String?, slider_seconds: String?, tracking_code: String?, items: ArrayList<ExploreItems>?,
            action: Action?, bookings: ArrayList<Booking>?, restaurants: ArrayList<RestaurantItems>?,
            explore_positions: ExploreItemPositions?) : this(
            title, subtitle, icon, image_gif, layout, layout_type, slider_seconds, tracking_code, items,
            action, bookings, restaurants, explore_positions, null)

    /**
     * Fills only four slots and leaves the other ten null. For example, ExploreData("grid", "x",
     * "t", model) gives layout "grid", layout_type "x", tracking_code "t" and festives model, with
     * title, subtitle, icon, image_gif, slider_seconds, items, action, bookings, restaurants and
     * explore_positions all null.
     */
    constructor(layout: String?, layout_type: String?, tracking_code: String?, festiveHomeModel: FestiveHomeModel?) : this(
            null, null, null, null, layout,
            layout_type, null, tracking_code, null, null, null, null, null, festiveHomeModel)
}
