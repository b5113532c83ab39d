/*
 * Immutable pairing of an SDK transaction id with its ErrorMessage.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep

@Keep
data class ProtocolErrorEvent(
    val sdkTransactionID: String,
    val errorMessage: ErrorMessage,
)
