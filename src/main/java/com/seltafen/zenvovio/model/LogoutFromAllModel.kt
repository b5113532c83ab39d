/*
 * Gson-mapped reply holding a top-level message and an optional nested data object carrying its
 * own message.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LogoutFromAllModel(
    @SerializedName("data")
    var data: Data?,

    @SerializedName("message")
    var message: String? = null

) : Serializable {
    data class Data(
        @SerializedName("message")
        var message: String? = null
    ) : Serializable
}
