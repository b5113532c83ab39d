/*
 * Immutable holder of six string request values; @Keep stops shrinking tools removing or renaming
 * it.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep

@Keep
data class AuthenticationRequestParameters(
    val sdkTransactionID: String,
    val deviceData: String,
    val sdkEphemeralPublicKey: String,
    val sdkAppID: String,
    val sdkReferenceNumber: String,
    val messageVersion: String,
)
