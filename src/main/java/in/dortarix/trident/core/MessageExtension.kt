/*
 * Immutable record of one message extension: its name, id, criticality flag and data map.
 */
package `in`.dortarix.trident.core

import androidx.annotation.Keep

@Keep
data class MessageExtension(
    val name: String,
    val id: String,
    val criticalityIndicator: Boolean,
    val data: Map<String, Any?>
)
