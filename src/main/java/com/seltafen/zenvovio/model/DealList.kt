/*
 * Models one entry of a deal list as read from JSON through Gson, with every field marked @Expose
 * so that a Gson set to map only exposed fields still fills them. Several properties have private
 * setters, so outside code can only read them, and their values come from deserialization. The
 * nested Eatout class replaces an empty price with "-1" and formats a price for display.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.util.StringUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DealList : Serializable {
    @JvmField
    @Expose
    @SerializedName("title")
    var title: String? = null

    @JvmField
    @Expose
    @SerializedName("price")
    var price: String? = null

    @JvmField
    @Expose
    @SerializedName("actual_price")
    var actualPrice: String? = null

    @JvmField
    @Expose
    @SerializedName("label")
    var dealLabel: DealLable? = null

    /**
     * The private setter blocks writes from other classes. Gson still fills the backing field by
     * reflection.
     */
    @Expose
    @SerializedName("detail")
    var detail: String? = null
        private set

    @Expose
    @SerializedName("icon")
    var icon: String? = null
        private set

    @JvmField
    @Expose
    @SerializedName("notes")
    var notes: String? = null

    @Expose
    @SerializedName("prepaid")
    var isPrepaid: Boolean = false
        private set

    /**
     * Mirrors isPrepaid, so Java callers get both isPrepaid() and getPrepaid() with the same
     * value.
     */
    val prepaid: Boolean
        get() = isPrepaid

    @JvmField
    @Expose
    @SerializedName("amount_suffix")
    var amount_suffix: String? = null

    @Expose
    @SerializedName("prime")
    var primeDeal: PrimeDeal? = null
        private set

    @JvmField
    @Expose
    @SerializedName("eatout")
    var eatout: Eatout? = null

    /**
     * An inner class, so each instance is tied to an enclosing DealList.
     */
    inner class Eatout : Serializable {
        /**
         * Private and read only through getPrice, which substitutes "-1" when the stored value is
         * empty.
         */
        @Expose
        @SerializedName("price")
        private var price: String? = null
        @Expose
        @SerializedName("actual_price")
        private var actual_price: String? = null
        @Expose
        @SerializedName("is_prime")
        var isPrime = false
            private set
        @Expose
        @SerializedName("rem_deal")
        var remainingDeal: String? = null
            private set
        @Expose
        @SerializedName("is_soldout")
        var isSoldOut = false
            private set
        @Expose
        @SerializedName("price_rule")
        var priceRule: String? = null
            private set

        /**
         * Returns "-1" whenever StringUtils.isEmpty reports the stored value as empty, and the raw
         * string otherwise.
         */
        fun getActualPrice(): String? {
            return if (StringUtils.isEmpty(actual_price)) "-1" else actual_price
        }

        fun getPrice(): String? {
            return if (StringUtils.isEmpty(price)) "-1" else price
        }

        /**
         * Throws NumberFormatException if the price is not a number; "12.5" is read as 12.5. Any
         * price below 1, including the "-1" fallback, shows "Free". Price "250" with currency "₹"
         * gives "&#x20;₹250", where the entity is a space for HTML rendering.
         */
        fun getPriceValue(currency: String): String {
            return if (getPrice()!!.toDouble() < 1) "Free" else String.format(
                "&#x20;%1\$s%2\$s",
                currency,
                getPrice()
            )
        }
    }

    inner class DealLable : Serializable {
        @JvmField
        @Expose
        @SerializedName("text")
        var lableText: String? = null

        @JvmField
        @Expose
        @SerializedName("bg-color")
        var bgColor: String? = null

        @JvmField
        @Expose
        @SerializedName("logo")
        var lableLogo: String? = null
    }
}
