package com.seltafen.zenvovio.drawable

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * An edge with one semicircular bite of the given radius cut into the shape, centred offset px
 * from the shape's top. The discount calculator card puts one on its left and one on its right
 * edge, facing each other across its dotted line. Left edges are drawn from the bottom up, so
 * their bite is measured from the other end.
 */
class NotchEdgeTreatment(
    private val radius: Float,
    private val offset: Int,
    private val isLeft: Boolean
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val position = if (isLeft) length - offset else offset.toFloat()
        val notchRadius = radius * interpolation
        shapePath.lineTo(position - notchRadius, 0f)
        shapePath.addArc(position - notchRadius, -notchRadius, position + notchRadius, notchRadius, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
