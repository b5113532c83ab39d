/*
 * Gson model of a deal that maps snake_case keys such as actual_prepaid and bucket_id to camelCase
 * properties and nests an optional DealLabel; the primitive id, bucketId and Boolean flags read 0
 * or false when their keys are absent.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Deal(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("actual_prepaid") val actualPrepaid: Boolean,
    @SerializedName("prepaid") val prepaid: Boolean,
    @SerializedName("bucket_code") val bucketCode: String?,
    @SerializedName("bucket_id") val bucketId: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("subtype") val subtype: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("label") val label: DealLabel?
) : Serializable
