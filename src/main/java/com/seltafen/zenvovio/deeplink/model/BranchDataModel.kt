/*
 * Holds deep-link parameters read from JSON, with each property tied to its JSON key by Gson's
 * SerializedName annotation rather than by its Kotlin name. Gson sets the fields by reflection, so
 * a key missing from the JSON leaves its nullable property null. The class implements Serializable
 * so a parsed instance can be stored or passed on with Java serialization.
 */
package com.seltafen.zenvovio.deeplink.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys that begin with a dollar sign are written as \$ because a bare $ starts a Kotlin string
 * template. webOnly is the only non-nullable property, so it is a primitive boolean. If Gson
 * builds the object without running this constructor, a missing key leaves webOnly false.
 */
data class BranchDataModel(
    @SerializedName("\$og_title") val ogTitle: String?,
    @SerializedName("\$deeplink_path") val deeplinkPath: String?,
    @SerializedName("\$twitter_site") val twitterSite: String?,
    @SerializedName("\$ios_passive_deepview") val iosPassiveDeepview: String?,
    @SerializedName("~feature") val feature: String?,
    @SerializedName("\$web_only") val webOnly: Boolean,
    @SerializedName("\$desktop_url") val desktopUrl: String?,
    @SerializedName("\$canonical_identifier") val canonicalIdentifier: String?,
    @SerializedName("\$twitter_app_country") val twitterAppCountry: String?,
    @SerializedName("~id") val id: Long?,
    @SerializedName("+is_first_session") val isFirstSession: Boolean?,
    @SerializedName("~campaign") val campaign: String?,
    @SerializedName("\$android_url") val androidUrl: String?,
    @SerializedName("~channel") val channel: String?,
    @SerializedName("\$ios_url") val iosUrl: String?,
    @SerializedName("\$publicly_indexable") val publiclyIndexable: String?,
    @SerializedName("~creation_source") val creationSource: Int?,
    @SerializedName("\$og_description") val ogDescription: String?,
    @SerializedName("+click_timestamp") val clickTimestamp: Long?,
    @SerializedName("\$twitter_card") val twitterCard: String?,
    @SerializedName("\$og_image_url") val ogImageUrl: String?,
    @SerializedName("\$twitter_title") val twitterTitle: String?,
    @SerializedName("+match_guaranteed") val matchGuaranteed: Boolean?,
    @SerializedName("\$og_app_id") val ogAppId: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("+clicked_branch_link") val clickedBranchLink: Boolean?,
    @SerializedName("referral_code") val referralCode: String?,
    @SerializedName("\$ios_nativelink") val iosNativeLink: String?,
    @SerializedName("~referring_link") val referringLink: String?,
    @SerializedName("\$twitter_description") val twitterDescription: String?
) : Serializable
