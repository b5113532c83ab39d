/*
 * A linear layout that paints its own tooltip body: a rounded rectangle below the top padding,
 * with a small triangle pointer in the padding band above it. onSizeChanged records the size and
 * padding and sets the body bounds that onDraw fills, so the shape follows the laid-out size. Each
 * setter stores its value and re-runs applyStyle, which chooses the fill color and rebuilds the
 * corners array.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.renlato.R

class TooltipBackgroundLL : LinearLayoutCompat {
    lateinit var corners: FloatArray
    private var contentBounds: RectF? = null
    private var fillPaint: Paint? = null
    private var width = 0
    private var height = 0
    private var topPadding = 0
    private var customColor = 0
    private var customRadius = 0
    private var trianglePosition = -1f

    /**
     * context!! throws during construction if a null context is passed.
     */
    constructor(context: Context?) : super(context!!) {
        this.init()
        this.applyStyle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(
            contentBounds!!,
            customRadius.toFloat(), customRadius.toFloat(), fillPaint!!
        )

        // triangle pointer on the top edge, at trianglePosition or 20% of the width
        val orientation = Path()
        // The default of -1, and any value below it, takes the else branch. Any value from 0
        // upward is used as given.
        if (trianglePosition > -1) {
            // The position is a fraction of the width. For example, 0.5 on a 200px view with 12px
            // of top padding gives a base from x 88 to x 112 at y 14, with the tip at x 100, y 0.
            val pos = width * trianglePosition

            orientation.moveTo((pos - topPadding), (topPadding + 2).toFloat())
            orientation.lineTo((width * trianglePosition), 0f)
            orientation.lineTo((pos + topPadding), (topPadding + 2).toFloat())
        } else {
            val pos = width * 0.2

            orientation.moveTo((pos - topPadding).toFloat(), (topPadding + 2).toFloat())
            orientation.lineTo((width * 0.2).toFloat(), 0f)
            orientation.lineTo((pos + topPadding).toFloat(), (topPadding + 2).toFloat())
        }
        orientation.close()
        canvas.drawPath(orientation, fillPaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h


        this.topPadding = paddingTop

        // The body starts at the top padding, and the pointer's base sits at the padding plus 2px,
        // so the pointer overlaps the body's top edge by 2px.
        contentBounds!![0f, topPadding.toFloat(), width.toFloat()] = height.toFloat()
    }

    fun setCustomColor(color: Int) {
        this.customColor = color
        this.applyStyle()
    }

    fun setCustomRadius(r: Int) {
        this.customRadius = r
        this.applyStyle()
    }

    fun setTrianglePosition(position: Float) {
        this.trianglePosition = position
        this.applyStyle()
    }

    private fun applyStyle() {
        // A positive custom color only selects a fixed resource color. The stored value itself is
        // not painted anywhere in this class.
        if (customColor > 0) {
            fillPaint!!.setColor(resources.getColor(R.color.gray_shade_7))
        } else {
            fillPaint!!.setColor(resources.getColor(R.color.floating_view_bg))
        }

        fillPaint!!.setPathEffect(CornerPathEffect(5f))

        this.corners = floatArrayOf(
            customRadius.toFloat(), customRadius.toFloat(),
            customRadius.toFloat(), customRadius.toFloat(), customRadius.toFloat(),
            customRadius.toFloat(), customRadius.toFloat(), customRadius.toFloat()
        )
    }

    private fun init() {
        // A layout with no background or divider would skip onDraw, which paints the body.
        setWillNotDraw(false)
        this.contentBounds = RectF()

        this.fillPaint = Paint()
        this.fillPaint!!.setStyle(Paint.Style.FILL_AND_STROKE)
    }

    fun setDetailTooltipColor(detailTooltipColor: String?) {
        // parseColor throws on a malformed string, and no redraw is requested here. The color
        // lasts only until a setter runs applyStyle again.
        this.fillPaint!!.setColor(Color.parseColor(detailTooltipColor))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init()
        this.applyStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.init()
        this.applyStyle()
    }
}
