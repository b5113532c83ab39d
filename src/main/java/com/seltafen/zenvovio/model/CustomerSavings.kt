/*
 * Groups payment and restaurant DiscountDetail values; either may be null, and neither has a
 * default value.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerSavings(

	@SerializedName("payment_discount")
	val payment_discount: DiscountDetail?,

	@SerializedName("restaurant_discount")
	val restaurant_discount: DiscountDetail?
) : Serializable
