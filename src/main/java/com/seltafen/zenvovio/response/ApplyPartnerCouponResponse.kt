/*
 * Reads the reply to applying a partner coupon into three optional results: a GiftCard copied
 * field by field from "data", a PrimeData mapped by Gson from that same "data" object, and a Meta
 * built from "meta" when it holds a prime_success object. The JSON constructor runs parseGiftCard
 * before parsePrimeMeta. That order matters because parsePrimeMeta writes the auth-consent values
 * from "meta" into the card created earlier. The VolleyError constructor parses nothing, so all
 * three results stay null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.model.PrimeMeta
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

class ApplyPartnerCouponResponse : BaseResponse {
    @JvmField
    var giftCard: GiftCard? = null
    var meta: Meta? = null
        private set
    var primeData: PrimeData? = null
        private set


    constructor(json: JSONObject?) : super(json) {
        parseGiftCard()
        parsePrimeMeta()
    }

    /**
     * Runs only when "data" is a JSON object, so an array, a string or a missing key leaves
     * giftCard null. Missing strings read as empty and missing numbers as 0. For the three flags,
     * only a value of 1 gives true, so a missing one_time is false.
     */
    private fun parseGiftCard() {
        val data = rawJson.opt("data")
        if (data is JSONObject) {
            val jsonObject = rawJson.optJSONObject("data") ?: return
            val giftCard = GiftCard().also { this.giftCard = it }
            giftCard.id = readString(jsonObject, "id")
            giftCard.code = readString(jsonObject, "code")
            giftCard.category = readString(jsonObject, "category")
            giftCard.type = readString(jsonObject, "type")
            giftCard.source = readString(jsonObject, "source")
            giftCard.description = readString(jsonObject, "description")
            giftCard.valid_to_text = readString(jsonObject, "valid_to_text")
            giftCard.points = readInt(jsonObject, "points")
            giftCard.price = readInt(jsonObject, "price")
            giftCard.minimum_transaction = readInt(jsonObject, "minimum_transaction")
            giftCard.one_time = readInt(jsonObject, "one_time") == 1
            giftCard.partial_redemption = readInt(jsonObject, "partial_redemption") == 1
            giftCard.allowed_multiple = readInt(jsonObject, "allowed_multiple") == 1
            giftCard.balance_amount = readInt(jsonObject, "balance")
            giftCard.currency = jsonObject.optString("currency")
        }
    }

    /**
     * primeData stays null when there is no "data" key and becomes null when "data" is not an
     * object. A "meta" that is not an object returns early, which leaves meta null and the gift
     * card without auth-consent values.
     */
    private fun parsePrimeMeta() {
        if (rawJson.has("data")) {
            val responseObject = rawJson.optJSONObject("data")
            primeData =
                if (responseObject == null) null else Gson().fromJson(
                    responseObject.toString(),
                    PrimeData::class.java
                )
        }


        if (rawJson.has("meta")) {
            val metaObject = rawJson.optJSONObject("meta") ?: return
            val primeMeta =
                if (metaObject.optJSONObject("prime_success") == null) null else Gson().fromJson(
                    metaObject.optJSONObject("prime_success").toString(),
                    PrimeMeta::class.java
                )
            // meta is built only when prime_success parsed; otherwise it stays null even if msg
            // and the other keys exist. Missing strings become empty and a missing showPlan
            // becomes false.
            meta = primeMeta?.let {
                Meta(
                    metaObject.optString("msg"),
                    metaObject.optString("sub_msg"),
                    metaObject.optString("action_code"),
                    metaObject.optBoolean("showPlan"),
                    metaObject.optString("type"),
                    metaObject.optString("code"),
                    metaObject.optString("plan_types"),
                    it
                )
            }

            // Takes effect only if parseGiftCard created a card, and a missing auth_consent_amount
            // becomes 0.
            giftCard?.apply {
                auth_consent_amount = metaObject.optInt("auth_consent_amount")
                auth_consent_text = metaObject.optString("auth_consent_text")
                success_checkout_message = metaObject.optString("success_checkout_message")
            }
        }

    }

    /**
     * These wrap optInt and optString, so a missing key yields 0 or an empty string instead of
     * throwing.
     */
    private fun readInt(jsonObject: JSONObject, key: String): Int {
        return jsonObject.optInt(key)
    }

    private fun readString(jsonObject: JSONObject, key: String): String {
        return jsonObject.optString(key)
    }

    constructor(volleyError: VolleyError?) : super(volleyError)
    
    /**
     * Built by hand from optString and optBoolean values, not by Gson. As a nested class, Meta
     * holds no reference to its response.
     */
    class Meta(
        @JvmField
        @Expose
        @SerializedName("msg")
        val msg: String,
        @JvmField
        @Expose
        @SerializedName("sub_msg")
        val subMsg: String,
        @Expose
        @SerializedName("action_code")
        val actionCode: String,
        @JvmField
        @Expose
        @SerializedName("showPlan")
        val showPlan: Boolean,
        @JvmField
        @Expose
        @SerializedName("type")
        val type: String,
        @JvmField
        @Expose
        @SerializedName("code")
        val code: String,
        @Expose
        @SerializedName("plan_types")
        val rawQuery: String,
        @Expose
        @SerializedName("prime_success")
        val primeSuccess: PrimeMeta,
    ) : Serializable
}
