/*
 * Draws an edge as a half-circle of the given radius, centred at offset from one end of the edge.
 */
package com.seltafen.zenvovio.drawable

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class ArcEdgeTreatment(private val radius: Float, private val offset: Int, inside: Boolean) : EdgeTreatment() {
    private val inside: Boolean

    init {
        this.inside = inside
    }

    override fun getEdgePath(
        length: Float, center: Float, interpolation: Float,
        shapePath: ShapePath
    ) {
        // The radius scales with the shape's interpolation. For example, radius 20, interpolation
        // 0.5, offset 40, length 200 and inside true give r 10, centerX 160 and an arc spanning x
        // 150 to 170.
        val r = radius * interpolation
        val centerX: Float
        centerX = if (inside) {
            length - offset
        } else {
            offset.toFloat()
        }
        // Starting at 180 degrees with a negative sweep traces from (centerX - r, 0) through
        // (centerX, r) to (centerX + r, 0).
        shapePath.addArc(
            centerX - r,
            -r,
            centerX + r,
            r,180f,
            -180f
        )
    }
}
