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

/** The OTP field helpers and the select screens call ColorUtils2's parsing under these names. */
typealias ColorUtils = ColorUtils2
typealias ColorParser = ColorUtils2

/** The challenge screen and the OTP sheet reach ColorUtils2 under these names. */
object ColorBlender {
    fun blend(color: String, fallback: String): Int = ColorUtils2.parseColorOrFallback(color, fallback)

    fun isBrandingVisible(parameters: ChallengeResponseParameters?): Boolean =
        ColorUtils2.hasIssuerAndPsImages(parameters)

    fun isExpandableVisible(expandableText: String?, configEnabled: Boolean): Boolean =
        ColorUtils2.isNonNullWithFlag(expandableText, configEnabled)
}

/** The cancel sheet reaches ColorUtils2's parsing under this name. */
object ColorResolver {
    fun resolveColor(color: String, fallback: String): Int = ColorUtils2.parseColorOrFallback(color, fallback)
}
