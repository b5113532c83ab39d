/*
 * Describes one slot decoded by Gson: its active and inactive DealInfo lists, prime section,
 * messages, and confirmed, waitlist and total inventory counts.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * isSelected and is_selected bind different JSON keys and are separate fields. The defaults apply
 * only to calls from Kotlin. Gson skips this constructor because not every parameter has a
 * default, but the zero values it leaves match those defaults.
 */
data class SlotModel(
    @SerializedName("type") var type: String?,
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("slot") var slot: String?,
    @SerializedName("slot_description") var slot_description: String?,
    @SerializedName("active") var active: ArrayList<DealInfo>?,
    @SerializedName("inactive") var inactive: ArrayList<DealInfo>?,
    @SerializedName("prime_section") var prime_section: PrimeDialogModel?,
    @SerializedName("active_message") var activeMessage: String?,
    @SerializedName("inactive_message") var inactiveMessage: String?,
    @SerializedName("otherInfo") var otherInfo: OtherInfo?,
    @SerializedName("text") var text: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("confirmed_inventory") var confirmed_inventory: Int = 0,
    @SerializedName("waitlist_inventory") var waitlist_inventory: Int = 0,
    @SerializedName("is_selected") var is_selected: Boolean = false,
    @SerializedName("total_inventory") var total_inventory: Int = 0

) : Serializable
