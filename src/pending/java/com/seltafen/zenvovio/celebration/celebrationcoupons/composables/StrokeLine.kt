/*
 * Models a straight stroke segment and estimates the area it covers as its length times its width,
 * ignoring end caps.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.composables

import androidx.compose.ui.geometry.Offset
import kotlin.math.pow
import kotlin.math.sqrt

private data class StrokeLine(
    val start: Offset,
    val end: Offset,
    val strokeWidth: Float,
) {
    /**
     * Euclidean length; for example (0,0) to (3,4) gives 5.
     */
    private fun distance(): Float {
        val dx = (end.x - start.x)
        val dy = (end.y - start.y)
        return sqrt(dx.pow(2) + dy.pow(2))
    }

    /**
     * For example, length 5 with width 2 gives 10.
     */
    fun area(): Float {
        val l = distance()
        return l * strokeWidth
    }
}
