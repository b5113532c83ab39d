/*
 * Paints its bounds with a vertical linear gradient. The shader is built once in unit space, from
 * y 0 to 1, and each draw rescales it to the current bounds height, so the drawable stretches to
 * any size without rebuilding the shader.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientStripDrawable(context: Context, colors: IntArray, positions: FloatArray) :
    Drawable() {
    private val paint: Paint

    init {
        val p = Paint()
        // LinearGradient requires colors and positions of equal length when positions is non-null.
        // CLAMP repeats the edge colours outside the stop range.
        p.shader = LinearGradient(0f, 0f, 0f, 1f, colors, positions, Shader.TileMode.CLAMP)
        paint = p
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        (paint.shader as LinearGradient).setLocalMatrix(Matrix().apply {
            // Scales the unit gradient by the bounds height; for example, a height of 200 puts a
            // 0.25 stop at y = 50.
            setScale(1f, b.height().toFloat())
        })
        canvas.drawRect(RectF(b), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
