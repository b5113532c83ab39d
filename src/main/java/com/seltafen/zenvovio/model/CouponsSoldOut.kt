/*
 * Holds an optional sold_out_error and message; as a plain class, not a data class, it lacks value
 * equality.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponsSoldOut(

  @SerializedName("sold_out_error")
  var sold_out_error: Errors? = null,

  @SerializedName("message")
  var message: String? = null,

) : Serializable
