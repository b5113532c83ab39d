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
        // Puts the drawable's bottom on the descent line. With baseline 40, descent 8 and height
        // 30 it spans 18 to 48.
        var transY = y + fm.descent - b.bounds.height()

        // save and restore keep the translation from shifting the text drawn after the span.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
