/*
 * Holds one payment checkout's state as a Gson-mapped, Serializable data class, and derives the
 * convenience fee from the charges inside checkoutData. Every property is mutable with a default,
 * so an instance can start empty and be filled in later.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.coupon.model.Coupon
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName keys fix the JSON names, so a property can be renamed freely but changing a
 * key string breaks mapping.
 */
data class PayEazyData(
    @SerializedName("checkoutData") var checkoutData: PayEazyResponseData? = null,

    @SerializedName("restaurantCode") var restaurantCode: String? = null,

    @SerializedName("payableAmount") var payableAmount: Double = 0.0,

    @SerializedName("convenienceFeeApplied") var isConvenienceFeeApplied: Boolean = false,

    @SerializedName("dealCoupon") var dealCoupon: Coupon? = null,

    @SerializedName("dealCouponCode") var dealCouponCode: String? = null,

    @SerializedName("checkoutHeader") var checkoutHeader: PayEazyResponseData.PayEazyCheckoutHeader? = null,

    @SerializedName("bookingDetail") var bookingDetail: PayEazyResponseData.BookingDetail? = null,

    @SerializedName("isWalletUsed") var isWalletUsed: Boolean = false,

    @SerializedName("isCouponUsed") var isCouponUsed: Boolean = false,

    @SerializedName("secret") var secret: String? = null,

    @SerializedName("salt") var salt: String? = null,

    @SerializedName("source") var source: String? = null,

    @SerializedName("url") var url: String? = null,

    @SerializedName("feature") var feature: String? = null,

    @SerializedName("payeazyRestaurantType") var payeazyRestaurantType: String? = null,

    @SerializedName("thirdPartyRefId") var thirdPartyRefId: String? = null,

    @SerializedName("tip_amount") var tipAmount: Double = 0.0

) : Serializable {

    /**
     * Computed on each read rather than stored, so it reflects later changes to checkoutData.
     */
    val convenienceFee: Double
        get() {
            // Yields 0.0 when checkoutData or its charge list is null or empty.
            if (checkoutData?.checkout_charges != null && !checkoutData?.checkout_charges.isNullOrEmpty()) {
                for (charges in checkoutData!!.checkout_charges) {
                    // The match ignores case and the first matching charge wins; charges "GST" and
                    // "Convenience_Fee" at 15.0 give 15.0.
                    if ("convenience_fee".equals(charges.code, ignoreCase = true)) {
                        return charges.payableAmount
                    }
                }
            }
            // Also reached when no charge carries that code.
            return 0.0
        }
}
