/*
 * Holds the parsed shape of a header payload: a balance block with two point sources, a total, a
 * title, and lists of info entries, banners and tab titles. Gson fills each property from the JSON
 * key named in its SerializedName, so property names may differ from wire names. Every property is
 * nullable, so an absent key leaves null. Each nested type implements Serializable because Java
 * serialization of the outer object walks every field and throws NotSerializableException on one
 * that is not.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class HeaderInfoModel(

        @SerializedName("balance_info")
        var balanceInfo: BalanceInfo?,

        @SerializedName("total_points")
        var totalPoints: Long?,

        @SerializedName("title")
        var title: String?,

        @SerializedName("info")
        var info: ArrayList<Info>?,

        @SerializedName("banners")
        var banners: ArrayList<Banner>?,

        @SerializedName("tab_menu_data")
        var tabMenuData: ArrayList<TabMenuDatum>?
) : Serializable {

    /**
     * Properties are val, so an Action cannot be changed once Gson builds it.
     */
    data class Action(
            @SerializedName("link") val link: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?
    ) : Serializable

    data class TabMenuDatum(
            @SerializedName("title") val title: String?
    ) : Serializable

    /**
     * Has the same keys and types as CardPoints, so one JSON object shape fits both.
     */
    data class EazyPoints(
            @SerializedName("label")
            var label: String?,
            @SerializedName("points")
            var points: Long?,
            @SerializedName("icon")
            var icon: String?,
            @SerializedName("action_text")
            var actionText: String?,
            @SerializedName("action_type")
            var actionType: String?,
            @SerializedName("action_url")
            var actionURL: String?
    ) : Serializable

    data class BalanceInfo(
            @SerializedName("eazypoints")
            var eazypoints: EazyPoints?,
            @SerializedName("cardpoints")
            var cardpoints: CardPoints?
    ) : Serializable

    data class Banner(
            @SerializedName("url")
            var url: String?,
            @SerializedName("action")
            var action: Action?,
    ) : Serializable

    data class CardPoints(
            @SerializedName("label")
            var label: String?,
            @SerializedName("points")
            var points: Long?,
            @SerializedName("icon")
            var icon: String?,
            @SerializedName("action_text")
            var actionText: String?,
            @SerializedName("action_type")
            var actionType: String?,
            @SerializedName("action_url")
            var actionURL: String?
    ) : Serializable

    /**
     * Entries keep the order of the JSON array, since Gson appends them to the ArrayList in
     * sequence.
     */
    data class Info(
            @SerializedName("title")
            var title: String?,
            @SerializedName("desc")
            var desc: String?
    ) : Serializable

}
