/*
 * Draws a white, anti-aliased filled shape: a rounded rectangle whose top edge rises into a
 * half-circle bump at the horizontal centre. Each constructor sets up the paint, the path and a
 * corner radius from AppUtils.scaleForDensity(15, context). onSizeChanged sizes the bump from the
 * width and rebuilds the path. onDraw only fills that cached path.
 */
package com.seltafen.zenvovio.restaurantdetail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.util.AppUtils

class PrimeBlockerBg : View {

    private var paint: Paint? = null


    private var arcRadius: Float = 0.0f
    private var cornerRadius: Float = 0.0f
    private var path: Path? = null

    constructor(context: Context) : super(context) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint(context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bump's diameter is 22% of the width. Width 500 gives arcRadius 55, so the bump spans
        // 110 pixels and the body's top sits 55 below the view's top.
        arcRadius = w * .22f / 2
        // The path is rebuilt here because every coordinate depends on width, height and
        // arcRadius.
        updatePath(w, h)
    }


    // Rounded rectangle with a half-circle bump centred on its top edge
    private fun updatePath(width: Int, height: Int) {
        val top = 0.0f
        val bottom = height.toFloat()
        val left = top
        val right = width.toFloat()
        val center = (width / 2).toFloat()

        path!!.reset()
        path!!.moveTo(center - arcRadius, top + arcRadius)
        // Starting at 180° and sweeping 180° traces the upper half-circle from its left point,
        // over the top, to its right point. The bounding box spans 0 to 2*arcRadius, so the
        // circle's centre lies on the body's top line.
        path!!.addArc(center - arcRadius, top, center + arcRadius, top + arcRadius * 2, 180f, 180f)

        // From the arc's right end, each straight run stops cornerRadius short of a corner. A
        // quadTo using the corner point as control then rounds that corner.
        path!!.lineTo(right - cornerRadius, top + arcRadius)
        path!!.quadTo(right, top + arcRadius, right, top + arcRadius + cornerRadius)

        path!!.lineTo(right, bottom - cornerRadius)
        path!!.quadTo(right, bottom, right - cornerRadius, bottom)

        path!!.lineTo(left + cornerRadius, bottom)
        path!!.quadTo(left, bottom, left, bottom - cornerRadius)

        path!!.lineTo(left, top + arcRadius + cornerRadius)
        path!!.quadTo(left, top + arcRadius, left + cornerRadius, top + arcRadius)

        // close joins the end of the left top-edge run back to the arc's starting point,
        // completing the outline.
        path!!.close()
    }

    private fun initPaint(context: Context) {
        paint = Paint()
        paint!!.color = ContextCompat.getColor(context, android.R.color.white)
        paint!!.style = Paint.Style.FILL
        paint!!.isAntiAlias = true

        path = Path()
        cornerRadius = AppUtils.scaleForDensity(15, context).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path!!, paint!!)
    }
}
