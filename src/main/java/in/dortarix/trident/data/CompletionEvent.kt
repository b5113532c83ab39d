/*
 * Immutable pair of an SDK transaction id and its status string.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep

@Keep
data class CompletionEvent(
    val sdkTransactionId: String,
    val transactionStatus: String,
)
