/*
 * Models one row of a payment options list, read from JSON by Gson. A section title and row type
 * string sit beside up to four nullable lists of PaymentOptionsModel.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so callers may pass only the fields a row needs.
 */
data class PaymentAdapterTypeModel(
    @SerializedName("sectionTitle")
    val sectionTitle: String? = null,
    @SerializedName("rowType")
    val rowType: String? = null,
    @SerializedName("paymentOptions")
    var paymentOptions: ArrayList<PaymentOptionsModel>? = null,

    @SerializedName("bankList")
    var bankList: ArrayList<PaymentOptionsModel>? = null,

    @SerializedName("bankAllList")
    var bankAllList: ArrayList<PaymentOptionsModel>? = null,

    @SerializedName("creditDebitCardList")
    var creditDebitCardList: ArrayList<PaymentOptionsModel>? = null
) : Serializable
