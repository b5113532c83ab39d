/*
 * Describes one coupon entry that Gson decodes from the JSON keys named in the annotations. Every
 * value is nullable because any key may be absent. Read-only getters expose the fields, and the
 * action reuses the claim action type from PrizeClaimModel. Java serialization of an item succeeds
 * only if that action type is serializable too.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.model

import com.seltafen.zenvovio.model.PrizeClaimModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponItem(
    @SerializedName("id")
    private val id: String?,
    @SerializedName("image")
    private val image: String?,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("scratch_reveal_image")
    private val scratchRevealImage: String?,
    @SerializedName("offer_image")
    private val offerImage: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("offers")
    private val offers: List<String?>?,
    @SerializedName("coupon_code")
    private val couponCode: String?,
    @SerializedName("action")
    private val action : PrizeClaimModel.Action?
) : Serializable {

    fun getAction(): PrizeClaimModel.Action? {
        return action
    }
    fun getCouponCode(): String? {
        return couponCode
    }

    fun getId(): String? {
        return id
    }

    fun getImage(): String? {
        return image
    }

    fun getOfferImage(): String? {
        return offerImage
    }

    /**
     * Offers are plain strings, and either the list or a single entry can be null.
     */
    fun getOffers(): List<String?>? {
        return offers
    }

    fun getScratchRevealImage(): String? {
        return scratchRevealImage
    }

    fun getTitle(): String? {
        return title
    }

    fun getType(): String? {
        return type
    }
}
