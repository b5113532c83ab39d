/*
 * Groups an asset string with a list of Deal; both default to null, so an Errors can be built with
 * no arguments.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Errors(
    @SerializedName("asset")
    var asset: String? = null,
    @SerializedName("deal")
    var deal: ArrayList<Deal>? = null
) : Serializable
