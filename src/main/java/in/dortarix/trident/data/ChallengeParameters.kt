/*
 * Mutable holder of four required challenge strings and an optional app URL; @JvmOverloads lets
 * Java callers omit the URL, which then defaults to null.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep

@Keep
data class ChallengeParameters @JvmOverloads constructor(
    var threeDSServerTransactionID: String,
    var acsTransactionID: String,
    var acsRefNumber: String,
    var acsSignedContent: String,
    var threeDSRequestorAppURL: String? = null,
) {

    /**
     * Adds get3DS/set3DS-named accessors beside the generated Kotlin property accessors.
     */
    @Keep
    fun get3DSServerTransactionID(): String {
        return threeDSServerTransactionID;
    }

    @Keep
    fun set3DSServerTransactionID(
        tDSServerTransactionID: String
    ) {
        this.threeDSServerTransactionID = tDSServerTransactionID
    }

    /**
     * Runs only at construction, so "  " becomes null there.
     */
    init {
        // A blank requestor app URL is treated as absent
        if (threeDSRequestorAppURL == null || threeDSRequestorAppURL!!.isBlank()) {
            threeDSRequestorAppURL = null
        }
    }
}
