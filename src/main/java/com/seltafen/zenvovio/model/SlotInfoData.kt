/*
 * Heading and subheading pair, read from JSON by Gson and Java-serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SlotInfoData(
    @SerializedName("heading") val heading: String,
    @SerializedName("subHeading") val subHeading: String
) : Serializable
