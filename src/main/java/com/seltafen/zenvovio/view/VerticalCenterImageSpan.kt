package com.seltafen.zenvovio.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalCenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b: Drawable = drawable
        val fm: Paint.FontMetricsInt = paint.fontMetricsInt
        // Centres the drawable on the midpoint between the ascent and descent lines. Its top sits
        // half its height above that midpoint.
        var transY = y + (fm.descent + fm.ascent) / 2 - b.bounds.height() / 2

        // save and restore keep the translation from shifting the text drawn after the span.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
