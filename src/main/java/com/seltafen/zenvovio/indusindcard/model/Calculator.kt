/*
 * Groups a calculator's title texts and saving price with its list of CalculatorType entries, all
 * parsed by Gson from JSON.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "type" fills the list property types, and savingPrice stays a String.
 */
data class Calculator(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("saving_price")
    val savingPrice: String?,
    @SerializedName("type")
    val types: ArrayList<CalculatorType>?
):Serializable
