/*
 * Carries the first, last, prev and next link strings from JSON; any of them may be absent and
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Links (
	@SerializedName("first") val first : String?,
	@SerializedName("last") val last : String?,
	@SerializedName("prev") val prev : String?,
	@SerializedName("next") val next : String?
) : Serializable
