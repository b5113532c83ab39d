/*
 * One gallery asset mapped by Gson from "asset_link" and "asset_type"; both are nullable, mutable
 * strings.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Gallery(

    @SerializedName("asset_link")
    var assetLink: String?,

    @SerializedName("asset_type")
    var assetType: String?
) : Serializable
