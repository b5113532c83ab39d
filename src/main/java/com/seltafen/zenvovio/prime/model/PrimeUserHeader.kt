/*
 * Gson model for the header: title, image and subtitle strings plus one active subscription
 * object.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The key active_subscriptions maps to a single object, not a list.
 */
data class PrimeUserHeader (

  @SerializedName("title") val title : String?,
  @SerializedName("image") val image : String?,
  @SerializedName("subtitle") val subtitle : String?,
  @SerializedName("active_subscriptions") val activeSubscription : PrimeUserActiveSubscription?

):Serializable
