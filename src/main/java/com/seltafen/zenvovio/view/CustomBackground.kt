/*
 * Draws a rounded rectangle in three layers, an outer blur glow, a stroke and a fill, all sharing
 * one path rebuilt on every draw. readAttributes runs from every constructor and turns styled
 * attributes into sizes, side flags and the three Paint objects. onDraw turns those values into
 * the rectangle's bounds and corner radii. The setters only recolour an existing Paint and
 * invalidate, so they work once any constructor has finished.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.renlato.R

class CustomBackground : View {
    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Uniform radius, used only when all four per-corner radii are 0.
     */
    private var cornerRadius = 0f
    private var blurRadius = 0f

    private var bottomLeftRadius = 0f
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Gap from the view edge on each side whose use*Inset flag is true, leaving room for the glow
     * drawn outside the shape.
     */
    private var edgeInset = 0f

    private var useTopInset = false
    private var useBottomInset = false
    private var useLeftInset = false
    private var useRightInset = false
    /**
     * Float stroke width, used as the inset for sides whose flag is off.
     */
    private var strokeWidth = 0f

    private var fillPaint: Paint? = null
    private var strokePaint: Paint? = null
    private var blurPaint: Paint? = null

    private val bounds = RectF()
    private val path = Path()

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        var strokeWidthPx = 0
        var strokeColor = Color.WHITE
        var fillColor = Color.WHITE
        var blurColor = Color.WHITE

        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomBackground, 0, 0)
        try {
            // Both reads use index 14 with a 2 dp default; the Int copy for the stroke Paint drops
            // the fraction, e.g. 2.75 px becomes 2.
            strokeWidthPx =
                a.getDimension(14, dpToPx(2f)).toInt()
            strokeWidth =
                a.getDimension(14, dpToPx(2f))
            blurRadius = a.getDimension(2, dpToPx(10f))
            cornerRadius =
                a.getDimension(3, dpToPx(10f))
            bottomLeftRadius = a.getDimension(
                8,
                dpToPx(0f)
            )
            topLeftRadius = a.getDimension(
                9,
                dpToPx(0f)
            )
            topRightRadius = a.getDimension(
                11,
                dpToPx(0f)
            )
            bottomRightRadius = a.getDimension(
                10,
                dpToPx(0f)
            )
            edgeInset = a.getDimension(12, dpToPx(20f))
            useBottomInset = a.getBoolean(
                4,
                true
            )
            useTopInset =
                a.getBoolean(7, true)
            useRightInset =
                a.getBoolean(6, true)
            useLeftInset =
                a.getBoolean(5, true)
            fillColor = a.getColor(0, Color.WHITE)
            strokeColor = a.getColor(13, Color.WHITE)
            blurColor = a.getColor(1, Color.WHITE)
        } finally {
            a.recycle()
        }
        path.reset()

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = fillColor
            it.style = Paint.Style.FILL
        }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = strokeColor
            it.strokeWidth = strokeWidthPx.toFloat()
            it.style = Paint.Style.STROKE
        }

        blurPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = blurColor
            it.style = Paint.Style.FILL_AND_STROKE
            // OUTER blur paints only outside the shape's edge, so the glow spreads about
            // blurRadius beyond the path without tinting the inside.
            it.maskFilter = BlurMaskFilter(
                blurRadius,
                BlurMaskFilter.Blur.OUTER
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()

        // Each side is inset by edgeInset when its flag is on, otherwise by the stroke width; e.g.
        // a 200 px wide view with a 20 px inset on the left, the right flag off and a 4 px stroke
        // gives left 20 and right 196.
        val left = if (useLeftInset) {
            edgeInset
        } else {
            strokeWidth
        }

        val top = if (useTopInset) {
            edgeInset
        } else {
            strokeWidth
        }

        val right = width.toFloat() - if (useRightInset) {
            edgeInset
        } else {
            strokeWidth
        }

        val bottom = height.toFloat() - if (useBottomInset) {
            edgeInset
        } else {
            strokeWidth
        }

        bounds.set(
            left,
            top,
            right,
            bottom
        )

        // Any non-zero corner switches to per-corner mode, where unset corners stay square; the
        // array holds an x and a y radius per corner in top-left, top-right, bottom-right,
        // bottom-left order.
        val radii = if (topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f) {
            FloatArray(8) { cornerRadius }
        } else {
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        }

        path.addRoundRect(
            bounds,
            radii,
            Path.Direction.CW
        )

        // The glow goes first and the stroke next; the fill drawn last covers the inner half of
        // the stroke, which is centred on the path.
        canvas.drawPath(path, blurPaint!!)
        canvas.drawPath(path, strokePaint!!)
        canvas.drawPath(path, fillPaint!!)
    }

    /**
     * Changes the fill Paint built in readAttributes and redraws; the other two setters do the
     * same for their own Paints.
     */
    fun setBackGroundColor(color: Int) {
        fillPaint!!.color = color
        invalidate()
    }

    fun setBlurColor(color: Int) {
        blurPaint!!.color = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint!!.color = color
        invalidate()
    }
}
