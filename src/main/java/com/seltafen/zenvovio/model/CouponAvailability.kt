/*
 * Gson-mapped max and min coupon counts, nullable, each defaulting to zero.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponAvailability(

	@SerializedName("max")
	var max: Int? = 0,

	@SerializedName("min")
	var min: Int? = 0
) : Serializable
