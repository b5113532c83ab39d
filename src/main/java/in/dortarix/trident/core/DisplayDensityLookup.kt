/*
 * Supplies the display's densityDpi as a decimal string, never null.
 */
package `in`.dortarix.trident.core

import android.util.DisplayMetrics

internal class DisplayDensityLookup(
    private val metrics: DisplayMetrics
) : () -> String {
    override fun invoke(): String = metrics.densityDpi.toString()
}
