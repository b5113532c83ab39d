/*
 * Carries an offer's calculation figures read from JSON by their Gson key names; all four are
 * nullable, and only min_transaction_amt can be reassigned.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Calculation(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: Int?,
    @SerializedName("upto") val upto: Int? = null,
    @SerializedName("min_transaction_amt") var min_transaction_amt: Int?
) : Serializable
