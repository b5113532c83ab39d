/*
 * Plain data holders for a JSON payload with two nullable lists, floating_notification and
 * bottom_sheet. Gson fills each property from the JSON key named in its @SerializedName, and the
 * nested classes give the element shapes. All classes are Serializable so they can be passed as
 * one object.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Both lists are nullable, so callers must handle null as well as empty lists.
 */
data class UploadBillHomeModel(
    @SerializedName("floating_notification")
    var floating_notification: ArrayList<FloatingNotificationData>?,
    @SerializedName("bottom_sheet")
    var bottom_sheet: ArrayList<BottomSheetData>?
) : Serializable {
    /**
     * Unlike the other fields, hit_api is a non-null Boolean.
     */
    data class FloatingNotificationData(
        @SerializedName("action_url")
        var action_url: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("hit_api")
        var hit_api: Boolean,
        @SerializedName("action_type")
        var action_type: String?,
        @SerializedName("action_subtype")
        var action_subtype: String?,
        @SerializedName("button_text")
        var button_text: String?,
        @SerializedName("icon")
        var icon: String?
    ) : Serializable

    /**
     * The colour fields stay raw strings and details holds plain text lines.
     */
    data class Detail(
        @SerializedName("title")
        var title: String?,
        @SerializedName("sub_title")
        var sub_title: String?,
        @SerializedName("bg_color")
        var bg_color: String?,
        @SerializedName("title_bg_color")
        var title_bg_color: String?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("details")
        var details: ArrayList<String>?
    ) : Serializable
}
