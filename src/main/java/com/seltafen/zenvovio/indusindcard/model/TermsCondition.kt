/*
 * One terms-and-conditions item, a short text plus its description, either absent as null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TermsCondition(
    @SerializedName("text")
    val text: String?,
    @SerializedName("description")
    val description: String?
): Serializable
