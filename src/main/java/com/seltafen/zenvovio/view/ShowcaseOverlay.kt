package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.view.tutorials.PointerTipDirection
import com.renlato.R

/**
 * Dims the whole screen, cuts a transparent rounded hole over a target view and draws a 16dp halo
 * ring around it. It also hosts one tooltip and a bottom button layout.
 */
class ShowcaseOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Both rects are in screen coordinates. highlightBounds is the target grown by 16dp on each
     * side, and targetBounds is the target's exact bounds.
     */
    private var highlightBounds: RectF? = null
    private var pendingLayout = false
    private var targetBounds: RectF? = null

    private var toolTipView: View? = null
    private var cornerRadius: Float = 12f// dp

    // Paint for the dim overlay (semi-transparent)
    private val overlayPaint = Paint().apply {
        isAntiAlias = true
    }

    // Paint for the "cutout" (using PorterDuff.Mode.CLEAR)
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val haloPaint = Paint().apply {
        isAntiAlias = true
    }

    init {
        // Ensure onDraw runs; the hardware layer lets the CLEAR cutout work
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Prevent touches from falling through the dim background
        isClickable = true

        // Setup the overlay color from resources
        overlayPaint.color = ContextCompat.getColor(context, R.color.gray_shade_e6000000)

        haloPaint.color = ContextCompat.getColor(context, R.color.gray_shade_1f1f1f)
    }

    /**
     * Calculates the target view's position and expands the highlight area by 16dp.
     */
    fun highlightView(targetView: View) {
        // Get exact location on screen
        val location = IntArray(2)
        // Uses measured size, so the target must already have been measured or the rects collapse
        // to a point.
        targetView.getLocationOnScreen(location)

        val targetX = location[0].toFloat()
        val targetY = location[1].toFloat()
        val targetRight = targetX + targetView.measuredWidth
        val targetBottom = targetY + targetView.measuredHeight

        // Expand bounds by 16dp (AppUtils conversion)
        val padding = AppUtils.scaleForDensity(16, context).toFloat()

        highlightBounds = RectF(
            targetX - padding,          // Left: Outward
            targetY - padding,          // Top: Outward
            targetRight + padding,      // Right: Outward
            targetBottom + padding      // Bottom: Outward
        )

        targetBounds = RectF(
            targetX,
            targetY,
            targetRight,
            targetBottom
        )

        // Trigger the transparent cutout and redraw overlay
        invalidate()
    }

    fun positionTooltip(margin: Int = 25, direction: PointerTipDirection) {
        val tooltip = toolTipView ?: return
        val bounds = highlightBounds ?: return  // highlighted view bounds

        // A tooltip that has not been laid out yet reports 0 size. Retry on the next frame through
        // post rather than placing it with no size.
        if ((tooltip.width == 0 || tooltip.height == 0) && pendingLayout.not()) {
            pendingLayout = true
            tooltip.post {
                positionTooltip(margin, direction)
            }
            return
        }
        pendingLayout = false

        val parentLoc = IntArray(2)
        // bounds are screen coordinates, so subtract the overlay's own screen position to get
        // translation values relative to this overlay.
        getLocationOnScreen(parentLoc)   // important — ShowcaseOverlay screen position
        val parentX = parentLoc[0]
        val parentY = parentLoc[1]

        val parentWidth = width
        val parentHeight = height
        val tooltipWidth = tooltip.width
        val tooltipHeight = tooltip.height

        // X target center (relative to this overlay)
        val targetCenterX = bounds.left - parentX + (bounds.width() / 2)

        // Centres the tooltip under the target. Example: bounds.left 100, parentX 0, bounds width
        // 200 and tooltip width 120 give x = 200 - 60 = 140.
        var x = targetCenterX - (tooltipWidth / 2f)

        var y: Float

        if (direction == PointerTipDirection.POINTER_UP) {
            y = bounds.bottom - parentY + margin
        } else {
            // Place the tooltip above the halo. If that would go past the overlay's top, flip it
            // below the halo.
            y = bounds.top - parentY - tooltipHeight - margin

            if (y < 0f) {
                y = bounds.bottom - parentY + margin
            }
        }

        // The tooltip must be no wider than the overlay. Otherwise the range is empty and coerceIn
        // throws.
        x = x.coerceIn(0f, (parentWidth - tooltipWidth).toFloat())

        // Only the bottom edge is capped here, and y is not raised to 0.
        y = y.coerceAtMost((parentHeight - tooltipHeight).toFloat())

        tooltip.translationX = x
        tooltip.translationY = y
    }

    /**
     * Order matters: the halo is drawn first, then the CLEAR cutout erases its centre, leaving a
     * 16dp ring around a transparent target.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. Draw the dim background
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        val radius = AppUtils.scaleForDensity(cornerRadius.toInt(), context).toFloat()

        // 2. Draw the Halo (expanded area)
        highlightBounds?.let { rect ->
            canvas.drawRoundRect(rect, radius, radius, haloPaint)
        }

        // 3. Draw the Transparent Target (Cutter)
        targetBounds?.let { rect ->
            canvas.drawRoundRect(rect, radius, radius, clearPaint)
        }
    }

    /**
     * Places the button layout at the absolute bottom of the overlay.
     */
    fun setButtonLayout(view: View, margin: Int = 100) {

        // 1. Remove from previous parent if it exists
        val parent = view.parent as? ViewGroup
        // A view can have only one parent, and addView throws if it is still attached elsewhere.
        parent?.removeView(view)

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {

            gravity = Gravity.BOTTOM

            bottomMargin = margin
        }
        view.layoutParams = params

        addView(view)
    }

    fun setToolTipView(view: View) {
        // Only one tooltip is kept, so the previous one is removed before the new one is added.
        toolTipView?.let { removeView(it) }

        toolTipView = view

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        addView(toolTipView, layoutParams)
    }
}
