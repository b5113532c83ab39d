/*
 * Holds a nullable title and text pair, read by Gson from JSON.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PeriodLeft (
	@SerializedName("title") val title : String?,
	@SerializedName("text") val text : String?
): Serializable
