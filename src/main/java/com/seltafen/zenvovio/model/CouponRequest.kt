/*
 * Pairs an id with a qty count; both fields are required and immutable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponRequest(

	@SerializedName("id")
	val id: Int,

	@SerializedName("qty")
	val qty: Int
) : Serializable
