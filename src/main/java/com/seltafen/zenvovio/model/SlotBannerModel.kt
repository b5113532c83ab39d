/*
 * Holds a slot banner decoded from JSON by Gson. Each property binds to the exact key in its
 * @SerializedName, so Kotlin names can change but the keys must match the payload. An optional
 * nested BottomSheet carries its own image, title and action.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SlotBannerModel(
    @SerializedName("banner_title") var banner_title: String?,
    @SerializedName("banner_title_text") var banner_title_text: String?,
    @SerializedName("banner_title_icon") var banner_title_icon: String?,
    @SerializedName("banner_freeze_time") var banner_freeze_time: String?,
    @SerializedName("banner_period") var banner_period: Int,
    @SerializedName("banner_image") var banner_image: String?,
    @SerializedName("banner_action_url") var banner_action_url: String?,
    @SerializedName("banner_action_type") var banner_action_type: String?,
    @SerializedName("bottomsheet") var bottomsheet: BottomSheet?,
    @SerializedName("allowed_pax") var allowed_pax: ArrayList<Int>?
) : Serializable {

    /**
     * Must stay Serializable, because serializing a banner whose bottomsheet is non-null fails
     * otherwise.
     */
    data class BottomSheet(
        @SerializedName("image") var image: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("action") var action: String?,
        @SerializedName("action_type") var action_type: String?

    ) : Serializable
}
