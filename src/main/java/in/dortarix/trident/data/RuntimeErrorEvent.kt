/*
 * Immutable pair of an error code and a message string.
 */
package `in`.dortarix.trident.data

import androidx.annotation.Keep

@Keep
data class RuntimeErrorEvent(
    val errorCode: String,
    val errorMessage: String,
)
