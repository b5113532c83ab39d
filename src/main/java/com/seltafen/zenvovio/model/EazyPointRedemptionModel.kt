/*
 * Maps a points-redemption JSON payload to Kotlin objects via Gson. Item entries come in Locked
 * and Unlocked shapes that share every key, and each carries a list of Condition entries. Meta
 * holds the category list, item counts and terms. Each nested class implements Serializable, and
 * its list fields use ArrayList, which is itself Serializable, so a nested object graph can be
 * written by Java serialization.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only a namespace with no state of its own; it groups the nested response classes.
 */
class EazyPointRedemptionModel {
    /**
     * Mirrors Unlocked key for key, except that categoryID is a non-null Int. When Gson fills the
     * field by reflection, a missing category_id therefore becomes 0 here instead of null.
     */
    data class Locked(
        @field:SerializedName("id")
        var id: Int?,

        @field:SerializedName("name")
        var name: String?,

        @field:SerializedName("image")
        var image: String?,

        @field:SerializedName("description")
        var description: String?,

        @field:SerializedName("tnc")
        var tnc: ArrayList<String>?,

        @field:SerializedName("point_price")
        var point_price: Double?,

        @field:SerializedName("type")
        var type: String?,

        @field:SerializedName("only_for_prime")
        var only_for_prime: Int?,

        @field:SerializedName("min_completed_booking")
        var min_completed_booking: Int?,

        @field:SerializedName("locked")
        var locked: Boolean?,

        @field:SerializedName("category_id")
        var categoryID: Int,

        @field:SerializedName("button_label")
        var buttonLabel: String?,

        @field:SerializedName("conditions")
        var conditions: ArrayList<Condition>
    ) : Serializable

    data class Unlocked(
        @field:SerializedName("id")
        var id: Int?,

        @field:SerializedName("name")
        var name: String?,

        @field:SerializedName("image")
        var image: String?,

        @field:SerializedName("description")
        var description: String?,

        @field:SerializedName("tnc")
        var tnc: ArrayList<String>?,

        @field:SerializedName("point_price")
        var point_price: Double?,

        @field:SerializedName("type")
        var type: String?,

        @field:SerializedName("only_for_prime")
        var only_for_prime: Int?,

        @field:SerializedName("min_completed_booking")
        var min_completed_booking: Int?,

        @field:SerializedName("locked")
        var locked: Boolean?,

        @field:SerializedName("category_id")
        var categoryID: Int?,

        @field:SerializedName("button_label")
        var buttonLabel: String?,

        @field:SerializedName("conditions")
        var conditions: ArrayList<Condition>
    ) : Serializable

    /**
     * The keys locked and unlocked hold numbers here, stored as lockedTotal and unlockedTotal, not
     * item lists.
     */
    data class Meta(
        @field:SerializedName("categories")
        var categories: ArrayList<Categories>,

        @field:SerializedName("unlocked")
        var unlockedTotal: Int?,

        @field:SerializedName("locked")
        var lockedTotal: Int,

        @field:SerializedName("tnc")
        var tnc: ArrayList<String>
    ) : Serializable

    /**
     * isSelected stays null when is_selected is absent, so null is a separate case from false.
     */
    data class Categories(
        @field:SerializedName("id")
        var c_id: Int,

        @field:SerializedName("name")
        var c_name: String,

        @field:SerializedName("is_selected")
        var isSelected: Boolean?
    ) : Serializable

    /**
     * Each condition pairs a label with a nullable status flag.
     */
    data class Condition(
        @field:SerializedName("label")
        var label: String?,

        @field:SerializedName("status")
        var status: Boolean?
    ) : Serializable
}
