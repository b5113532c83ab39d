/*
 * Groups a titled list of StepItem entries, read from the JSON key item, plus one separate prime
 * step.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Steps(
    @SerializedName("title")
    val title: String?,

    @SerializedName("item")
    val items: ArrayList<StepItem>?,

    @SerializedName("prime")
    val prime: StepItem?
) : Serializable
