/*
 * Holds a nullable animation reference and message, read by Gson and Serializable as one value.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoResults (
	@SerializedName("animation") val animation : String?,
	@SerializedName("message") val message : String?
): Serializable
