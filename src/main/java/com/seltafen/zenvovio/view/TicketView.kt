/*
 * Draws a ticket-shaped card: a rounded rectangle inset by edgeOffset, with a column of
 * half-circle notches cut into its left and right edges. Every constructor calls initAttributes,
 * which reads the sizes and colors once, so the paints and paths exist before any onDraw. On each
 * draw the number of notches and their spacing are fitted to the height. A blurred shape, the fill
 * and the outline are then layered with the notch areas left clear, and the color setters swap one
 * paint color and request a redraw.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.renlato.R

class TicketView : View {
    private var notchRadius = 0f
    private var cornerRadius = 0f
    private var notchPadding = 0f
    private var edgeOffset = 0f

    private var fillPaint: Paint? = null
    private var strokePaint: Paint? = null
    private var blurPaint: Paint? = null

    private var notchPath: Path? = null
    private var innerNotchPath: Path? = null

    private val leftNotchBounds = RectF()
    private val rightNotchBounds = RectF()


    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTicketView,
            0,
            0
        )
        var strokeColor = 0
        var fillColor = 0
        var blurColor = 0

        // Attribute indices within the CustomTicketView styleable
        try {
            // Styleable entries are read by fixed index with dp-based defaults, and the array is
            // recycled in finally even if a read throws.
            notchRadius =
                typedArray.getDimension(4, dpToPx(5f))
            cornerRadius = typedArray.getDimension(2, dpToPx(7f))
            notchPadding =
                typedArray.getDimension(3, dpToPx(5f))
            edgeOffset =
                typedArray.getDimension(7, dpToPx(2f))

            strokeColor =
                typedArray.getColor(6, Color.RED)
            fillColor =
                typedArray.getColor(0, Color.YELLOW)
            blurColor =
                typedArray.getColor(1, Color.BLUE)
        } finally {
            typedArray.recycle()
        }

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
            style = Paint.Style.FILL
        }

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }

        blurPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = blurColor
            strokeWidth = 5f
            style = Paint.Style.FILL_AND_STROKE
            // SOLID blur keeps the shape opaque inside its edge and adds a soft glow outside it.
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID)
        }

        notchPath = Path()
        innerNotchPath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        notchPath!!.reset()
        innerNotchPath!!.reset()

        val notchX = edgeOffset
        val notchSpacing = dpToPx(2.0f)
        val minSpacingBetweenNotches = dpToPx(5.0f)
        // Both ends reserve the corner radius, the notch padding and a 2dp gap, so that no notch
        // runs into a rounded corner.
        val topOffset = cornerRadius + notchPadding + notchSpacing
        val bottomOffset = cornerRadius + notchPadding + notchSpacing

        val availableHeight = height - topOffset - bottomOffset
        val notchHeight = notchRadius * 2

        // At density 1 with the default sizes, a height of 200 gives offsets of 14 at each end,
        // 172 of available height and a notch height of 10. That makes 172 / 15 = 11 notches, and
        // the spacing then works out to (172 - 110) / 10 = 6.2.
        var numNotches = (availableHeight / (notchHeight + minSpacingBetweenNotches)).toInt()
        // At least one notch is drawn even when the view is too short to fit one.
        if (numNotches < 1) numNotches = 1

        val totalNotchHeight = numNotches * notchHeight
        val dynamicSpacing: Float

        if (numNotches > 1) {
            dynamicSpacing = (availableHeight - totalNotchHeight) / (numNotches - 1)
        } else {
            dynamicSpacing = 0f
        }

        val finalSpacing: Float
        val finalTopOffset: Float

        // With a single notch the gap is 0, so this branch runs and the spacing becomes the
        // minimum. The shift is zero, though, because count - 1 is 0.
        if (dynamicSpacing < minSpacingBetweenNotches) {
            val adjustment = (minSpacingBetweenNotches - dynamicSpacing) * (numNotches - 1) / 2f
            finalTopOffset = notchSpacing + cornerRadius + notchPadding + adjustment
            finalSpacing = minSpacingBetweenNotches
        } else {
            finalTopOffset = topOffset
            finalSpacing = dynamicSpacing
        }

        // notchY is the center of each notch. The edgeOffset is added so the column lines up with
        // the inset rectangle.
        var notchY = finalTopOffset + edgeOffset
        for (i in 0..<numNotches) {
            // Left notches
            leftNotchBounds[notchX - notchRadius, notchY - notchRadius, notchX + notchRadius] =
                notchY + notchRadius
            // Angle 90 is the bottom point. The left arc sweeps -180 degrees through the right
            // half of its circle, and the right arc sweeps +180 degrees through the left half, so
            // both bites face into the card.
            notchPath!!.addArc(leftNotchBounds, 90f, -180f)
            innerNotchPath!!.addArc(leftNotchBounds, 90f, -180f)

            // Right notches
            rightNotchBounds[width - notchX - notchRadius, notchY - notchRadius, width - notchX + notchRadius] =
                notchY + notchRadius
            notchPath!!.addArc(rightNotchBounds, 90f, 180f)
            innerNotchPath!!.addArc(rightNotchBounds, 90f, 180f)

            notchY += notchHeight + finalSpacing
        }

        val outerRect =
            RectF(edgeOffset, edgeOffset, width - edgeOffset, height - edgeOffset)
        val backgroundPath = Path()
        backgroundPath.addRoundRect(outerRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Subtracting the notches from the rounded rectangle gives the ticket outline, which is
        // used for both the glow and the stroke.
        backgroundPath.op(notchPath!!, Path.Op.DIFFERENCE)


        canvas.drawPath(backgroundPath, blurPaint!!)


        // Clipping out the notches lets the plain rounded rectangle be filled without covering the
        // notch areas, and the clip stays in force for the outline drawn next.
        canvas.clipPath(notchPath!!, Region.Op.DIFFERENCE)
        canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint!!)
        canvas.drawPath(backgroundPath, strokePaint!!)

    }


    fun setBackGroundColor(color: Int) {
        fillPaint!!.color = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint!!.color = color
        invalidate()
    }

    fun setBlurColor(color: Int) {
        blurPaint!!.color = color
        invalidate()
    }
}
