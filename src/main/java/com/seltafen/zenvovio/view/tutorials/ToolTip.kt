/*
 * Draws a speech-bubble tooltip container: a filled rounded box with a triangular pointer on one
 * of four sides, placed along that side by a 0..1 fraction. Styled attributes are read once at
 * construction and set the fill color, an optional background drawable, the corner radius, the
 * pointer size and the side. onSizeChanged records the size and, when a background drawable is
 * given, turns it into a bitmap shader on the same paint. Every onDraw rebuilds the shared path
 * for the current side and fills it, and showWithAnimation scales the view in from the pointer
 * tip.
 */
package com.seltafen.zenvovio.view.tutorials

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.renlato.R

class ToolTip : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(context, attrs)
    }

    /**
     * Placeholder size used until onSizeChanged supplies the real one; the path builders and the
     * animation pivots read these fields, not the measured view size.
     */
    private var width = 912
    private var height = 154
    private var pointerSize = 10f
    /**
     * Fraction along the pointer's side where the tip sits: 0 is the left or top end and 1 the
     * right or bottom end. setPositionOfTooltip keeps it within 0..1.
     */
    private var pointerPosition = 0.5f
    private var cornerRadius = 10f
    private var paddingTop = 0
    private var backgroundResId = R.color.black
    private var bounds: RectF? = null
    /**
     * One path shared by the create*Path methods; each of them resets it, so only the last shape
     * built is drawn.
     */
    private val path = Path()
    private var pointerDirection = PointerTipDirection.POINTER_UP
    private var pointerDirectionIndex = 0
    private var fillPaint: Paint? = null

    /**
     * Renders the background drawable at the current size into a bitmap. onSizeChanged wraps that
     * bitmap in a shader, so the bubble path is filled with the drawable's pixels instead of a
     * flat color.
     */
    private fun createBackgroundBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw the background drawable onto the bitmap
        val backgroundDrawable = ContextCompat.getDrawable(context, backgroundResId)
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(0, 0, width, height)
            backgroundDrawable.draw(canvas)
        } else {
            // Fallback to color if no background provided
            val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = fillPaint?.color ?: Color.WHITE
                style = Paint.Style.FILL
            }
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), colorPaint)
        }

        return bitmap
    }

    private fun createPointerDownPath() {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val left = pointerSize
        val startPointerPosition = width * pointerPosition

        // Leave room for the pointer
        val adjustedHeight = height - pointerSize
        // Taking the larger of the corner radius and half of (height minus pointer size) keeps the
        // radius at or above that half; with height 154 and pointer size 10 it is at least 72.
        val radius = cornerRadius.coerceAtLeast(adjustedHeight / 2)

        path.reset()

        // Pointer tip at bottom
        path.moveTo(startPointerPosition - left, adjustedHeight - 10)
        // The triangle base lies on the box's bottom edge at height minus pointer size minus 10,
        // and its tip reaches the full height; the base is twice the pointer size wide.
        path.lineTo(startPointerPosition, height)
        path.lineTo(startPointerPosition + left, adjustedHeight - 10)

        // Rounded rectangle above the pointer
        val rectF = RectF(0f, 0f, width, adjustedHeight - 10)
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)

        path.close()
    }

    private fun createPointerLeftPath() {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val top = pointerSize
        val startPointerPosition = height * pointerPosition

        // Leave room for the pointer
        val adjustedWidth = width - pointerSize
        val radius = cornerRadius.coerceAtLeast(adjustedWidth / 2)

        path.reset()

        // Pointer tip at left
        path.moveTo(top, startPointerPosition - top)
        // The tip touches x = 0 and the base runs along x = pointer size, which is the box's left
        // edge, so the two shapes meet; the box stops 10 px short of the right edge.
        path.lineTo(0f, startPointerPosition)
        path.lineTo(top, startPointerPosition + top)

        // Rounded rectangle right of the pointer
        val rectF = RectF(top, 0f, width - 10, height)
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)

        path.close()
    }

    private fun createPointerRightPath() {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val top = pointerSize + 10
        val startPointerPosition = height * pointerPosition

        // Leave room for the pointer
        val adjustedWidth = width - top
        val radius = cornerRadius.coerceAtLeast(adjustedWidth / 2)

        path.reset()

        // Rounded rectangle left of the pointer
        val rectF = RectF(0f, 0f, adjustedWidth + 10, height)
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)

        // Pointer tip at right
        path.moveTo(width - top, startPointerPosition - top)
        path.lineTo(width, startPointerPosition)
        path.lineTo(width - top, startPointerPosition + top)
        path.close()
    }

    private fun createPointerUpPath() {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        val left = pointerSize + 10
        val startPointerPosition = width * pointerPosition

        // Leave room for the pointer
        val adjustedHeight = height - left
        val radius = cornerRadius.coerceAtLeast(adjustedHeight / 2)

        path.reset()

        // Rounded rectangle below the pointer
        val rectF = RectF(0f, left - 10, width, height)
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW)

        // Pointer with small triangle at top
        path.moveTo(startPointerPosition - left, left)
        path.lineTo(startPointerPosition, 0f)
        path.lineTo(startPointerPosition + left, left)

        path.close()
    }

    /**
     * Every constructor calls this. onDraw dereferences fillPaint with !!, and the path builders
     * read the sizes parsed here.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        // A layout group with no background skips onDraw by default, and onDraw is what paints the
        // bubble.
        setWillNotDraw(false)
        var fillColor = 0
        // The attribute indices must match the order in R.styleable.ToolTip: 0 background, 1 fill
        // color, 3 direction, 4 pointer size, 5 corner radius.
        context.obtainStyledAttributes(attrs, R.styleable.ToolTip, 0, 0).apply {
            try {
                fillColor = getColor(1, Color.WHITE)

                cornerRadius = getDimension(5, 5f)
                pointerDirectionIndex = getInt(3, 0)
                // A missing background attribute gives -1, which onSizeChanged treats as no
                // background bitmap; this read always replaces the field's initial value.
                backgroundResId = getResourceId(0, -1)
                pointerSize = getDimension(4, 10f)
            } finally {
                recycle()
            }
        }

        bounds = RectF()
        path.reset()
        // Prepare our styles
        // The edges of anything drawn with this paint will have rounded corners.
        val cornerEffect = CornerPathEffect(5f)
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint?.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = fillColor
            pathEffect = cornerEffect
        }

        // The integer attribute is used directly as an ordinal into PointerTipDirection.entries,
        // so it must lie within the enum's range or construction throws.
        pointerDirection = PointerTipDirection.entries[pointerDirectionIndex]
    }

    /**
     * Puts the scale pivot at the pointer tip for the current side, then grows the view from
     * nothing to full size and opacity over 500 ms with a slight overshoot. For a down pointer at
     * position 0.5 on a 912 by 154 view, the pivot is (456, 154).
     */
    private fun animateIn(viewToShow: ToolTip) {
        when (viewToShow.pointerDirection) {
            PointerTipDirection.POINTER_DOWN -> {
                viewToShow.pivotX = viewToShow.width * viewToShow.pointerPosition
                viewToShow.pivotY = viewToShow.height.toFloat()
            }

            PointerTipDirection.POINTER_LEFT -> {
                viewToShow.pivotX = 0f
                viewToShow.pivotY = viewToShow.height * viewToShow.pointerPosition
            }

            PointerTipDirection.POINTER_RIGHT -> {
                viewToShow.pivotX = viewToShow.width.toFloat()
                viewToShow.pivotY = viewToShow.height * viewToShow.pointerPosition
            }

            else -> {
                viewToShow.pivotX = viewToShow.width * viewToShow.pointerPosition
                viewToShow.pivotY = 0f
            }
        }
        viewToShow.scaleX = 0f
        viewToShow.scaleY = 0f
        viewToShow.alpha = 0f
        viewToShow.visibility = VISIBLE

        viewToShow.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(OvershootInterpolator(1f))
            .start()
    }

    fun showWithAnimation() {
        // Posting defers the animation to the view's message queue, so a pending layout can report
        // the size that the pivot calculation reads.
        post {
            animateIn(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.reset()
        when (pointerDirection) {
            PointerTipDirection.POINTER_UP -> createPointerUpPath()
            PointerTipDirection.POINTER_DOWN -> createPointerDownPath()
            PointerTipDirection.POINTER_LEFT -> createPointerLeftPath()
            PointerTipDirection.POINTER_RIGHT -> createPointerRightPath()
        }

        // fillPaint carries either the flat fill color or, when a background drawable was set, the
        // bitmap shader built in onSizeChanged.
        canvas.drawPath(path, fillPaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        paddingTop = getPaddingTop()
        bounds?.set(0f, 0f, width.toFloat(), height.toFloat())

        // The bitmap is rebuilt on each size change so the shader matches the new bounds; without
        // a background attribute the paint keeps its plain color.
        if (backgroundResId != -1) {
            val backgroundBitmap = createBackgroundBitmap()
            fillPaint?.shader =
                BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    fun setPointerDirection(direction: PointerTipDirection) {
        pointerDirection = direction
        requestLayout()
        invalidate()
    }

    fun setPositionOfTooltip(relativePosition: Float) {
        // Values outside 0..1, including NaN, are ignored and the previous position stays.
        if (relativePosition !in 0f..1f) return
        pointerPosition = relativePosition
        invalidate()
    }
}
