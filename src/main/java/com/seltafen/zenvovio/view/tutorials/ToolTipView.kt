/*
 * Draws a tooltip box as a filled rounded rectangle that starts below the top padding, with a
 * small triangle pointing up out of that padding at a fraction of the width (0.22 unless changed).
 * Color and corner radius come from the ToolTip styled attributes. onSizeChanged must run before
 * onDraw, because it sets the rectangle bounds and the padding that sizes the pointer.
 */
package com.seltafen.zenvovio.view.tutorials

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.renlato.R

class ToolTipView : LinearLayoutCompat {
    private var width = 0
    private var height = 0
    private var bounds: RectF? = null
    private var paint: Paint? = null
    private var pointerPosition = 0.22f
    private var cornerRadius = 5f
    /**
     * Default fill, used when the styled attributes give no color.
     */
    private var color = resources.getColor(R.color.gray_shade_7)
    private var paddingTop = 0

    constructor(context: Context) : super(context) {
        initViewFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViewFromAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViewFromAttributes(context, attrs)
    }

    private fun initViewFromAttributes(context: Context, attrs: AttributeSet?) {
        // A layout with no background or divider would skip onDraw, which paints the box.
        setWillNotDraw(false)
        bounds = RectF()
        paint = Paint()

        paint!!.style = Paint.Style.FILL_AND_STROKE

        context.obtainStyledAttributes(attrs, R.styleable.ToolTip, 0, 0).apply {
            color = getColor(1, color)
            cornerRadius = getDimension(5, 5f)
            paint!!.color = color

            // The edges of anything drawn with this paint will have rounded corners.
            val cornerEffect = CornerPathEffect(5f)
            paint!!.pathEffect = cornerEffect
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bounds!!, cornerRadius, cornerRadius, paint!!)
        val path = Path()
        // The top padding sets both the pointer's height and its half-width. With width 400 and
        // padding 12, the tip is at (88, 0) and the base runs from x = 76 to 100 at y = 14, 2 px
        // below the box top so the shapes overlap. With zero padding the triangle has no width and
        // nothing shows.
        path.moveTo(width * pointerPosition - paddingTop, (paddingTop + 2).toFloat())
        path.lineTo(width * pointerPosition, 0f)
        path.lineTo(width * pointerPosition + paddingTop, (paddingTop + 2).toFloat())
        path.close()

        canvas.drawPath(path, paint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        paddingTop = getPaddingTop()
        bounds!!.set(0f, paddingTop.toFloat(), w.toFloat(), h.toFloat())
    }

    fun setPositionOfTooltip(relativePosition: Float) {
        // Only values above 1 are rejected, and no redraw is requested here, so a new position
        // shows only on the next draw.
        if (relativePosition > 1) return
        pointerPosition = relativePosition
    }
}
