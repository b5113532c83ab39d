/*
 * Draws a horizontal row of filled circles, one per page of the ViewPager handed to setViewPager,
 * and marks the current page with a one-pixel larger dot in the selected paint. Colours, dot size,
 * spacing and direction are read once from XML attributes at construction. A page change listener
 * on the pager updates the current index and redraws. Measuring and drawing share the same dot
 * geometry, so the measured width fits the drawn dots exactly.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.renlato.R
import kotlin.math.min

/**
 * One dot per page of a ViewPager, the current page's dot in the selected colour. Reads the same
 * PagerIndicatorView attributes as PagerIndicatorFastfoodView (its RecyclerView sibling); with
 * pagerDirection set to right-to-left the first page's dot is drawn on the right.
 */
class PagerIndicatorView : View {

    private val dotPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val selectedPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private var dotRadius = 0
    private var dotSpacing = 0
    private var isRtl = false

    private var itemCount = 0
    private var currentIndex = 0
    private var viewPager: ViewPager? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            invalidate()
        }
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView)
        selectedPaint.color = typed.getColor(
            R.styleable.PagerIndicatorView_pagerSelectedColor,
            ContextCompat.getColor(context, R.color.red_shade7)
        )
        dotPaint.color = typed.getColor(
            R.styleable.PagerIndicatorView_pagerDotColor,
            ContextCompat.getColor(context, R.color.white)
        )
        // The attribute is a diameter.
        dotRadius = typed.getDimensionPixelSize(
            R.styleable.PagerIndicatorView_pagerDotDiameter,
            resources.getDimensionPixelSize(R.dimen.corner_radius)
        ) / 2
        dotSpacing = typed.getDimensionPixelSize(
            R.styleable.PagerIndicatorView_pagerDotSpacing,
            resources.getDimensionPixelSize(R.dimen.margin_4)
        )
        isRtl = typed.getInt(
            R.styleable.PagerIndicatorView_pagerDirection,
            View.LAYOUT_DIRECTION_LTR
        ) == View.LAYOUT_DIRECTION_RTL
        // Releases the attribute array; every value read from it is already held in a field.
        typed.recycle()
    }

    /**
     * Follows the pager's pages from now on; the page count is read here, so a pager whose adapter
     * changes is handed in again.
     */
    fun setViewPager(pager: ViewPager) {
        // Detaches from any earlier pager first, so only the latest one moves the current dot.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageChangeListener)
        itemCount = pager.adapter?.count ?: 0
        currentIndex = pager.currentItem
        // The page count sets the width, so layout runs again besides the redraw.
        requestLayout()
        invalidate()
    }

    private fun dotCenterX(index: Int): Float {
        // Right-to-left mirrors the slot; with three pages, page 0 takes slot 2.
        val slot = if (isRtl) itemCount - 1 - index else index
        // The extra pixel leaves room for the selected dot, which is one pixel larger; with radius
        // 4, spacing 8 and no padding, slots 0, 1 and 2 centre at 5, 21 and 37.
        return (paddingLeft + dotRadius + 1 + slot * (dotRadius * 2 + dotSpacing)).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        for (index in 0 until itemCount) {
            if (index == currentIndex) {
                // One pixel larger, so the selected dot stands out even in the same colour.
                canvas.drawCircle(dotCenterX(index), y, dotRadius + 1f, selectedPaint)
            } else {
                canvas.drawCircle(dotCenterX(index), y, dotRadius.toFloat(), dotPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Room for every dot and gap plus one pixel on each side for the larger selected dot;
        // three dots of radius 4 with spacing 8 need 24 + 16 + 2 = 42 pixels plus padding. With no
        // pages the width is 0.
        val desiredWidth = if (itemCount == 0) 0
        else paddingLeft + paddingRight + itemCount * dotRadius * 2 + (itemCount - 1) * dotSpacing + 2
        val desiredHeight = paddingTop + paddingBottom + dotRadius * 2 + 2
        setMeasuredDimension(
            sizeFor(widthMeasureSpec, desiredWidth),
            sizeFor(heightMeasureSpec, desiredHeight)
        )
    }

    private fun sizeFor(measureSpec: Int, desired: Int): Int {
        val size = MeasureSpec.getSize(measureSpec)
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> size
            // A parent's limit caps the desired size, and an UNSPECIFIED spec gets it in full.
            MeasureSpec.AT_MOST -> min(desired, size)
            else -> desired
        }
    }
}
