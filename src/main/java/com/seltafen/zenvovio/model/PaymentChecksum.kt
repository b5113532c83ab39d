/*
 * Models a payment response made of two callback strings and a nested parameter block, all
 * nullable and read by Gson through @SerializedName keys. Both the outer class and PaymentParams
 * implement Serializable. This is needed because Java serialization of the outer object would fail
 * on a nested field whose class is not serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentChecksum(
        @SerializedName("failure_callback")
        val failure_callback: String?,
        @SerializedName("payment_params")
        val payment_params: PaymentParams?,
        @SerializedName("success_callback")
        val success_callback: String?


) : Serializable {



    /**
     * Every value here is a nullable String, amount included. Callers must handle absent keys and
     * convert amount before doing any arithmetic.
     */
    data class PaymentParams(

            @SerializedName("amount")
            val amount: String?,

            @SerializedName("email")
            val email: String?,

            @SerializedName("firstname")
            val firstname: String?,

            @SerializedName("phone")
            val phone: String?,

            @SerializedName("productinfo")
            val productinfo: String?,

            @SerializedName("txnid")
            val txnid: String?,

            @SerializedName("udf1")
            val udf1: String?,

            @SerializedName("udf2")
            val udf2: String?,

            @SerializedName("user_credentials")
            val user_credentials: String?,


            @SerializedName("user_token")
            val user_token: String?


    ) : Serializable

}
