/*
 * Draws a row of page dots for a RecyclerView pager and slides that row when the selected page
 * nears either end. setViewPager attaches a scroll listener whose snapped position drives
 * moveToPosition. moveToPosition either just redraws or runs a 200 ms animation and then folds
 * that shift into scrollOffset. onDraw places every dot through computeDotX, which adds
 * scrollOffset and animationOffset. Dots outside the start and end borders are drawn smaller, so
 * the row fades off at its edges.
 */
package com.seltafen.zenvovio.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import kotlin.math.min

class PagerIndicatorFastfoodView : View {

    /**
     * Only used in onMeasure, as the number of dot slots that set the wanted width.
     */
    private val visibleCount = 3

    private val activePaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val selectedPaint = Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val inactivePaint = Paint().apply {
        color = Color.TRANSPARENT
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private var attributeSet: AttributeSet? = null
    /**
     * Added only in RTL, to the dot x position (half of it) and to the measured width (all of it).
     */
    private var extraSpacing = 4

    private var dotRadius = 3

    private var dotSpacing = 4

    private var itemCount = 0
    private var recyclerView: RecyclerView? = null
    private var snapHelper: PagerSnapHelper? = null
    private var currentIndex = 0
    private var previousIndex = 0

    /**
     * Set only from the styleable attribute in readAttributes, not from the view's own layout
     * direction.
     */
    private var isRtl: Boolean = false
    /**
     * Temporary shift during a running animation; it is reset to 0 when that shift is added into
     * scrollOffset.
     */
    private var animationOffset = 0
    /**
     * The x of the newly selected dot, worked out before any scroll; hasReachedBorder compares it
     * against the borders.
     */
    private var targetOffset = 0
    private var scrollOffset = 0
    private var lastPosition = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Acts on every scroll state change, not only on idle, and moves only if the snapped
        // adapter position differs from lastPosition.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val pos = snapHelper?.findSnapView(recyclerView.layoutManager)
                ?.let { view -> recyclerView.layoutManager?.getPosition(view) }
            if (pos != null && pos != lastPosition) {
                moveToPosition(pos)
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun getCoordinateY() = height / 2f

    /**
     * With dotRadius 3 and dotSpacing 4, this gives 46 in LTR and 26 in RTL.
     */
    private fun getEndXBorder(): Int =
        if (isRtl)
            dotRadius * 6 + dotSpacing * 2
        else dotRadius * 10 + dotSpacing * 4

    /**
     * With the same sizes, the LTR start border is 20; in RTL it is 0, so no dot shrinks at the
     * start.
     */
    private fun getStartXBorder(): Int {
        return if (isRtl)
            0
        else dotRadius * 4 + dotSpacing * 2
    }

    /**
     * Same sizes, both offsets 0: in LTR, index 0 lands at 23, 1 at 33 and 2 at 43, all inside
     * 20..46. In RTL, index n lands at 10n + 5.
     */
    private fun computeDotX(index: Int): Int {
        return if (isRtl) {
            scrollOffset + animationOffset + dotRadius * 2 * index + index * dotSpacing + dotRadius + extraSpacing / 2
        } else
            scrollOffset + animationOffset + dotRadius * 2 * (index + 2) + (index + 2) * dotSpacing + dotRadius
    }

    /**
     * An index equal to previousIndex counts as Back.
     */
    private fun directionTo(index: Int): Direction {
        return when (previousIndex < index) {
            true -> Direction.Forward
            else -> Direction.Back
        }
    }

    private fun hasReachedBorder(direction: Direction): Boolean {
        return when (direction) {
            Direction.Forward -> {
                if (isRtl)
                    // In RTL the forward threshold drops by one step (2 radii plus a spacing)
                    // unless the last item is selected. For example, going to index 2 gives x 25,
                    // which is at least 26 - 10, so the row shifts.
                    targetOffset >= getEndXBorder() - when (currentIndex == itemCount - 1) {
                        true -> 0
                        else -> dotRadius * 2 + dotSpacing
                    }
                else targetOffset >= getEndXBorder()
            }
            Direction.Back -> {
                if (isRtl)
                    targetOffset <= getStartXBorder() + when (currentIndex == 0) {
                        true -> 0
                        else -> dotRadius * 2 + dotSpacing
                    }
                else targetOffset <= getStartXBorder()
            }
        }
    }

    private fun detachScrollListener() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    /**
     * Reads styleable indexes 0 to 4 in order: selected color, dot diameter, normal color,
     * spacing, direction. With null attrs the built-in defaults stay; with non-null attrs the
     * context must not be null.
     */
    fun readAttributes(context: Context?, attrs: AttributeSet?) {
        val res = resources
        attributeSet = attrs
        attrs?.let {
            context!!.obtainStyledAttributes(it, R.styleable.PagerIndicatorView).also { typed ->
                val selectedColor = typed.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.red_shade7)
                )
                selectedPaint.color = selectedColor

                val color = typed.getColor(
                    2,
                    ContextCompat.getColor(context, R.color.white)
                )
                activePaint.color = color

                // The attribute is a diameter, so it is halved; integer division drops an odd
                // pixel.
                dotRadius = typed.getDimensionPixelSize(
                    1,
                    res.getDimensionPixelSize(R.dimen.corner_radius)
                ) / 2

                dotSpacing = typed.getDimensionPixelSize(
                    3,
                    res.getDimensionPixelSize(R.dimen.margin_4)
                )

                isRtl = typed.getInt(
                    4,
                    View.LAYOUT_DIRECTION_LTR
                ) == View.LAYOUT_DIRECTION_RTL
            }.recycle()
        }
    }

    /**
     * previousIndex must be saved before currentIndex changes, because directionTo compares
     * against it.
     */
    fun moveToPosition(index: Int) {
        previousIndex = currentIndex
        currentIndex = index

        val direction = directionTo(currentIndex)
        // Worked out with the current scrollOffset, before any shift. In LTR, moving to index 3
        // gives 53, which is at least 46, so the row scrolls left by 10.
        targetOffset = computeDotX(currentIndex)

        if (hasReachedBorder(direction)) {
            when (direction) {
                Direction.Forward -> {
                    val delta = dotRadius * 2 + dotSpacing
                    ValueAnimator.ofInt(0, delta).apply {
                        duration = 200
                        addUpdateListener {
                            // Negative, so the row slides toward the start while the animation
                            // runs.
                            animationOffset = -(animatedValue as Int)
                            invalidate()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                // Zeroing animationOffset and subtracting delta in the same step
                                // keeps their sum the same, so the dots don't jump when the
                                // animation ends.
                                animationOffset = 0
                                scrollOffset -= delta
                                invalidate()
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.start()
                }
                Direction.Back -> {
                    val delta = dotRadius * 2 + dotSpacing
                    ValueAnimator.ofInt(0, delta).apply {
                        duration = 200
                        addUpdateListener {
                            animationOffset = animatedValue as Int
                            invalidate()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                animationOffset = 0
                                scrollOffset += delta
                                invalidate()
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.start()
                }
            }
        } else {
            invalidate()
        }
    }

    /**
     * Draws two slots past each end with transparent paint. For example, itemCount 3 draws x from
     * -2 to 4, seven circles, with only 0 to 2 visible.
     */
    override fun onDraw(canvas: Canvas) {
        val y = getCoordinateY()
        for (x in -2..itemCount + 1) {
            val posX = computeDotX(x)
            val currentPaint = when (x in 0..itemCount - 1) {
                true ->
                    if (x == currentIndex)
                        selectedPaint
                    else
                        activePaint
                else -> inactivePaint
            }

            val radius: Float = when {
                // Radius shrinks in proportion to the distance from the edge. In LTR, dot -1 at x
                // 13 gets 13 / 20 × 3, about 1.95.
                posX < getStartXBorder() -> posX.toFloat() / getStartXBorder() * dotRadius
                posX > getEndXBorder() -> (width - posX).toFloat() / (width - getEndXBorder()) * dotRadius
                else -> {
                    if (x == currentIndex)
                        // The selected dot is one pixel larger, but only when it lies between the
                        // borders.
                        dotRadius.toFloat() + 1
                    else
                        dotRadius.toFloat()
                }
            }

            canvas.drawCircle(posX.toFloat(), y, radius, currentPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        var wSize = MeasureSpec.getSize(widthMeasureSpec)

        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        var hSize = MeasureSpec.getSize(heightMeasureSpec)

        // With a 3 px radius, a wanted LTR width of 6 × 3 + 4 × 2 = 26 and a wanted height of 6 +
        // 3 = 9.
        val size = dotRadius * 2
        //Your desired height & width
        val desireWidth =
            if (itemCount != 0)
                // Wanted width is 0 until setViewPager has given a non-zero itemCount.
                size * visibleCount + dotSpacing * (visibleCount - 1) + if (isRtl) extraSpacing else 0
            else 0

        wSize = when (wMode) {
            MeasureSpec.EXACTLY -> wSize
            MeasureSpec.AT_MOST -> min(desireWidth, wSize)
            MeasureSpec.UNSPECIFIED -> desireWidth
            else -> 0
        }

        hSize = when (hMode) {
            MeasureSpec.EXACTLY -> hSize
            MeasureSpec.AT_MOST -> min(size + 3, hSize)
            MeasureSpec.UNSPECIFIED -> size + 3
            else -> size + 3
        }
        setMeasuredDimension(wSize, hSize)
    }

    enum class Direction {
        Forward, Back
    }

    /**
     * Clears only scrollOffset and currentIndex. Any running animation keeps changing
     * animationOffset.
     */
    fun resetState() {
        scrollOffset = 0
        currentIndex = 0
    }

    /**
     * Removing the listener from any earlier RecyclerView first keeps a second attach from leaving
     * it on two lists. The item count is read once here, so the adapter must already be set.
     * requestLayout is needed because the measured width depends on that count.
     */
    fun setViewPager(recyclerView: RecyclerView, snapHelper: PagerSnapHelper) {
        this.snapHelper = snapHelper
        detachScrollListener()
        recyclerView.addOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        itemCount = recyclerView.adapter?.itemCount ?: 0
        requestLayout()
    }
}
