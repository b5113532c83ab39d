package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Banners the listing response asks to show between restaurants: one after every count
 * restaurants, cycling through items ("circular" type starts again after the last one). adIndex
 * and pendingItemCount are the listing's own place in that cycle across pages.
 */
class RestaurantListingBanners : Serializable {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("count")
    var count: Int? = null

    @SerializedName("items")
    var items: ArrayList<BannerListingItem>? = null

    var adIndex: Int = -1

    var pendingItemCount: Int = 0

    /**
     * One banner: its picture (a GIF wins when given) and what a tap opens, a deeplink or a web
     * page at action_url depending on type.
     */
    class BannerListingItem : Serializable {
        @SerializedName("image")
        var image: String? = null

        @SerializedName("image_gif")
        var image_gif: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("action_url")
        var action_url: String? = null
    }
}
