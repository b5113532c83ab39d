package com.seltafen.zenvovio.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * The card calculators' seek bar: a whole-number value between valueFrom and valueTo in steps of
 * stepSize, track and thumb colours set from code, and a label (anchorText) drawn in a bubble with
 * an arrow above the thumb.
 */
class SeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubble = RectF()
    private val arrow = Path()
    private var showShadows = true

    var valueFrom = 0f
        set(value) { field = value; updateRange() }
    var valueTo = 100f
        set(value) { field = value; updateRange() }
    var stepSize = 1f
        set(value) { field = value; updateRange() }

    /** The value shown, valueFrom plus the steps taken. */
    var value: Int
        get() = (valueFrom + progress * step()).roundToInt()
        set(value) { progress = ((value - valueFrom) / step()).roundToInt() }

    var activeTrackColor = Color.BLACK
        set(value) { field = value; progressTintList = ColorStateList.valueOf(value) }
    var inactiveTrackColor = Color.LTGRAY
        set(value) { field = value; progressBackgroundTintList = ColorStateList.valueOf(value) }
    var thumbColor = Color.BLACK
        set(value) { field = value; thumbTintList = ColorStateList.valueOf(value) }
    var labelBackgroundColor = Color.DKGRAY
        set(value) { field = value; invalidate() }
    var arrowColor = Color.DKGRAY
        set(value) { field = value; invalidate() }
    var shadowColor = Color.GRAY
        set(value) { field = value; invalidate() }

    /** The label above the thumb; none is drawn while it is empty. */
    var anchorText: String = ""
        set(value) { field = value; invalidate() }

    fun setShowShadows(show: Boolean) {
        showShadows = show
        invalidate()
    }

    private fun step() = if (stepSize > 0f) stepSize else 1f

    private fun updateRange() {
        max = ((valueTo - valueFrom) / step()).toInt().coerceAtLeast(0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (anchorText.isEmpty() || thumb == null) return
        val centerX = paddingLeft + thumb.bounds.exactCenterX()
        val pad = 6 * density
        val halfWidth = labelPaint.measureText(anchorText) / 2 + pad
        val bottom = paddingTop + thumb.bounds.top - 4 * density
        val top = bottom - labelPaint.textSize - 2 * pad
        val left = (centerX - halfWidth).coerceAtLeast(0f)
        bubble.set(left, top, left + 2 * halfWidth, bottom)
        bubblePaint.color = labelBackgroundColor
        if (showShadows) bubblePaint.setShadowLayer(2 * density, 0f, density, shadowColor) else bubblePaint.clearShadowLayer()
        canvas.drawRoundRect(bubble, pad, pad, bubblePaint)
        arrow.reset()
        arrow.moveTo(centerX - pad, bottom)
        arrow.lineTo(centerX + pad, bottom)
        arrow.lineTo(centerX, bottom + pad)
        arrow.close()
        bubblePaint.color = arrowColor
        bubblePaint.clearShadowLayer()
        canvas.drawPath(arrow, bubblePaint)
        canvas.drawText(anchorText, bubble.centerX(), bubble.bottom - pad - labelPaint.descent(), labelPaint)
    }
}
