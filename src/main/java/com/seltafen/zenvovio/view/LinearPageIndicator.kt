/*
 * Draws a horizontal row of rounded bars centred in the view, painting the bar at activePosition
 * in the active color and the others in the inactive color. Sizes and colors are read once from
 * styled attributes in init. Setting itemCount or activePosition invalidates the view so that
 * onDraw repaints. At least five bars are always drawn.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renlato.R

class LinearPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var itemCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }
        get() = field.coerceAtLeast(5)


    private var activeColor = ContextCompat.getColor(context, android.R.color.black)
    private var inactiveColor = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var dotWidth = 14f
    private var dotHeight = 3f
    private var cornerRadius = 6f
    private var dotSpacing = 5f

    var activePosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Indices into the LinearPageIndicator styleable attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinearPageIndicator)
        activeColor = a.getColor(
            0, activeColor
        )
        inactiveColor = a.getColor(
            3, inactiveColor
        )
        dotWidth = a.getDimension(
            5, dotWidth
        )
        dotHeight = a.getDimension(
            2, dotHeight
        )
        // The fallback is half the bar height, not the 6f initial value, so without this attribute
        // a 3-pixel bar gets 1.5-pixel corners.
        cornerRadius = a.getDimension(
            1, dotHeight / 2
        )
        dotSpacing = a.getDimension(
            4, dotSpacing
        )
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemCount = itemCount.coerceAtLeast(5)
        // Example: 5 bars of width 14 with spacing 5 give 5*14 + 4*5 = 90, so in a 200-pixel-wide
        // view the row starts at x = 55.
        val totalWidth = itemCount * dotWidth + (itemCount - 1) * dotSpacing
        var startX = (width - totalWidth) / 2
        val startY = height / 2f

        for (i in 0 until itemCount) {
            // If activePosition falls outside 0 until itemCount, every bar is drawn inactive.
            paint.color = if (i == activePosition) activeColor else inactiveColor
            val leftX = startX + (i * (dotWidth + dotSpacing))
            val topY = startY - dotHeight / 2

            canvas.drawRoundRect(
                leftX, topY, leftX + dotWidth, topY + dotHeight,
                cornerRadius, cornerRadius, paint
            )
        }
    }
}
