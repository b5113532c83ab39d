package `in`.dortarix.trident.core

import org.json.JSONObject

/**
 * Data class representing the 3DS challenge request sent to the ACS server.
 */
data class ChallengeRequest2(
    private val threeDSServerTransactionID: String,
    private val acsTransID: String,
    private val messageType: String = "CReq",
    private val messageVersion: String,
    private val sdkCounterStoA: String,
    private val sdkTransID: String,

    private val challengeDataEntry: String? = null,
    private val oobContinue: Boolean? = null,
    private val challengeNoEntry: String? = null,
    private val challengeCancel: String? = null,
    private val resendChallenge: String? = null,
    private val challengeWindowSize: String = "05",

    private val whitelistingDataEntry: String? = null,
    private val challengeHTMLDataEntry: String? = null,
    private val threeDSRequestorAppURL: String? = null,
) {
    /**
     * Only these two identifiers are readable from outside; every other field is reachable only
     * through the JSON forms.
     */
    val acsTransactionId: String get() = acsTransID
    val sdkTransactionId: String get() = sdkTransID

    /**
     * Returns the full JSON representation, including the unmasked entry fields.
     */
    private fun toJson(): JSONObject = JSONObject().apply {
        put("threeDSServerTransID", threeDSServerTransactionID)
        put("acsTransID", acsTransID)
        put("messageType", messageType)
        put("messageVersion", messageVersion)
        put("sdkCounterStoA", sdkCounterStoA)
        put("sdkTransID", sdkTransID)
        put("challengeWindowSize", challengeWindowSize)
        // org.json drops a key when it is put with null, so unset optional fields are left out of
        // the message rather than sent as null.
        put("oobContinue", oobContinue)
        put("challengeNoEntry", challengeNoEntry)
        put("challengeDataEntry", challengeDataEntry)  // full value — use toMaskedJson() for logging
        put("challengeCancel", challengeCancel)
        put("resendChallenge", resendChallenge)
        put("whitelistingDataEntry", whitelistingDataEntry)
        put("challengeHTMLDataEntry", challengeHTMLDataEntry)  // use toMaskedJson() for logging
        put("threeDSRequestorAppURL", threeDSRequestorAppURL)
    }

    /**
     * Returns a JSONObject safe for logging:
     * every character of [challengeDataEntry] and [challengeHTMLDataEntry] is
     * replaced with '*', so OTP and HTML content do not appear in logs.
     */
    fun toMaskedJson(): JSONObject = toJson().apply {
        // Overwrites the values toJson wrote while keeping their length, so an OTP "123456" logs
        // as "******". A null entry stays absent.
        put("challengeDataEntry", challengeDataEntry?.let { "*".repeat(it.length) })
        put("challengeHTMLDataEntry", challengeHTMLDataEntry?.let { "*".repeat(it.length) })
    }

    /**
     * Gives the unmasked JSON, the same as toJson; toMaskedJson is the logging form.
     */
    override fun toString(): String = toJson().toString()
}
