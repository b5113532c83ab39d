/*
 * Holds a title, a code, a list of step strings and a nested MonthlySavings object parsed by Gson,
 * with the steps kept in their JSON array order.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HowItWorks(    @SerializedName("title") val title: String?,
                          @SerializedName("code") val code: String?,
                          @SerializedName("steps") val steps: List<String>?,
                          @SerializedName("monthly_savings") val monthlySavings: MonthlySavings?) : Serializable
