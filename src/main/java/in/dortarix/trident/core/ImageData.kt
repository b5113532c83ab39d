/*
 * Holds three optional image strings by size.
 */
package `in`.dortarix.trident.core

import androidx.annotation.Keep

@Keep
data class ImageData(val medium: String?, val high: String?, val extraHigh: String?) {
    /**
     * Computed once on first read, which holds because all three fields are read-only.
     */
    val isNull by lazy {
        medium == null && high == null && extraHigh == null
    }
}
