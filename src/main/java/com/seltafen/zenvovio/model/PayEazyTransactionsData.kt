/*
 * Holds a Gson-parsed transactions response. The "data" key gives a nullable list of
 * PayEazyTransaction records, alongside an optional bottom sheet. A "meta" block may carry a
 * review banner made of an image and an action.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayEazyTransactionsData(
    @SerializedName("data") var bookingListingData: ArrayList<PayEazyTransaction>?,
    @SerializedName("bottom_sheet") var bottom_sheet: BottomSheetData?,
    @SerializedName("meta") var meta: Meta?
) : Serializable {

    data class Meta(@SerializedName("review_download_app") var review_download_app: ReviewBanner?) :
        Serializable

    data class ReviewBanner(
        @SerializedName("image") var image: String?,
        @SerializedName("action") var action: Action?
    ) : Serializable

    /**
     * Action pairs a url with a type string. Either may be null when the key is absent from the
     * JSON.
     */
    data class Action(
        @SerializedName("url") var url: String?,
        @SerializedName("type") var type: String?
    ) : Serializable

}
