package `in`.dortarix.trident.ui

import android.graphics.Color
import android.util.Log
import `in`.dortarix.trident.core.ChallengeResponseParameters

object ColorUtils2 {
    /** Returns true when [value] is non-null and [show] is true. */
    fun isNonNullWithFlag(value: String?, show: Boolean): Boolean =
        value != null && show

    /** Checks whether both issuer and PS images are present on the params. */
    fun hasIssuerAndPsImages(parameters: ChallengeResponseParameters?): Boolean =
        parameters?.issuerImage != null &&
            !parameters.issuerImage!!.isNull &&
            parameters.psImage != null &&
            !parameters.psImage!!.isNull

    /**
     * Parses a color string, logging and parsing [fallback] instead
     * if the string is malformed.
     */
    fun parseColorOrFallback(color: String, fallback: String): Int =
        try {
            // Color.parseColor throws IllegalArgumentException for unknown color strings.
            Color.parseColor(color)
        } catch (ex: Exception) {
            Log.wtf("Exception", "While parsing color: $color, error : $ex")
            // The fallback is parsed without a guard; a malformed fallback throws to the caller.
            Color.parseColor(fallback)
        }
}
