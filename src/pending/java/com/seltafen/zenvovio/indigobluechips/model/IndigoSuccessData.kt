/*
 * Wraps one nullable value that Gson reads from the JSON key "indigo".
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoSuccessData(
    @SerializedName("indigo")
    val indigo: IndigoData?
) : Serializable
