package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The photo screens' data: the pictures of one section of a restaurant (gallery, menus, diners'
 * photos), the sections the restaurant has (its tabs; menus may turn like pages), and which
 * section a page of pictures belongs to.
 */
class RestaurantImage : Serializable {

    /**
     * One picture: its full and thumbnail URLs and its caption.
     */
    class ImageData : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("image")
        var image: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null

        /** The picture's main colour once worked out from its pixels (0 until then), shown behind it. */
        @Transient
        var dominantColor: Int = 0

        @SerializedName("caption")
        var caption: String? = null
    }

    /**
     * One photo section of the restaurant, shown as a tab; showCurlView turns its pictures like
     * pages of a menu.
     */
    class RestaurantImageSetting : Serializable {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("code")
        var code: String? = null

        @SerializedName("show_curl_view")
        var showCurlView: Boolean = false
    }

    /**
     * Which section a page of pictures belongs to.
     */
    class Meta : Serializable {
        @SerializedName("default_section")
        private var defaultSection: String? = null

        fun getDefaultSection(): String? = defaultSection
    }
}
