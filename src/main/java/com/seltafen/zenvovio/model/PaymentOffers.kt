/*
 * Maps a payment offer JSON object to fields through Gson key annotations; Java serialization of
 * an instance needs any non-null Additional and SubAction values to be serializable too.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because banner_title has no default, Kotlin callers must always pass it, even as null, and no
 * no-argument constructor is generated.
 */
data class PaymentOffers(@SerializedName("title") var title: String? = null,
                         @SerializedName("additional") var additional: ArrayList<Additional>? = null,
                         @SerializedName("offer_banner") var offer_banner: String? = null,
                         @SerializedName("offer_heading") var offer_heading: String? = null,
                         @SerializedName("cta_action") var cta_action: SubAction? = null,
                         @SerializedName("banner_title") var banner_title: String?) : Serializable
