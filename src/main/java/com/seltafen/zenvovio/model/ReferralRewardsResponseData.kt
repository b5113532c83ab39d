/*
 * Holds referral rewards split into two nullable lists, to and from, of reward items that Gson
 * fills from JSON and Java serialization writes out as one graph.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable
import java.util.ArrayList

data class ReferralRewardsResponseData(
    @com.google.gson.annotations.SerializedName("to")
    var to: ArrayList<RewardItem>?,
    @com.google.gson.annotations.SerializedName("from")
    var from: ArrayList<RewardItem>?
) : Serializable {
    /**
     * One person's reward entry; pointers has no SerializedName, so under Gson's default naming it
     * binds by its field name, and every element type here must be Serializable for the outer
     * object to serialize.
     */
    data class RewardItem(
        @com.google.gson.annotations.SerializedName("id")
        var id: Int?,
        @com.google.gson.annotations.SerializedName("img")
        var img: String?,
        @com.google.gson.annotations.SerializedName("name")
        var name: String?,
        @com.google.gson.annotations.SerializedName("mobile")
        var mobile: String?,
        @com.google.gson.annotations.SerializedName("prime")
        var prime: Boolean?,
        @com.google.gson.annotations.SerializedName("type")
        var type: ArrayList<String>?,
        @com.google.gson.annotations.SerializedName("button_text")
        var button_text: String?,
        @com.google.gson.annotations.SerializedName("buton_action")
        var buton_action: String?,
        @com.google.gson.annotations.SerializedName("rewards")
        var rewards: ArrayList<PrizeClaimModel>?,
        var pointers: ArrayList<EazyPointRedemptionModel.Condition>?
    ) : Serializable
}
