/*
 * Draws a centred row of fixed 6dp dots, as many as the count passed to attach, and darkens the
 * dot at the selected position. A scroll listener on the attached RecyclerView recomputes that
 * position from its LinearLayoutManager on every scroll. It redraws only when the position
 * changes.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a horizontally scrolling list, one per item: the dot of the item in view is
 * drawn dark, the others light. attach() ties it to the list and the number of items.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6 * resources.displayMetrics.density
    private val dotSpacing = 6 * resources.displayMetrics.density
    private var itemCount = 0
    private var selectedPosition = 0
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateSelected(recyclerView)
        }
    }

    fun attach(count: Int, recycler: RecyclerView) {
        // Only one list drives the dots at a time; the old listener is dropped before the new one
        // is added.
        recyclerView?.removeOnScrollListener(scrollListener)
        itemCount = count
        selectedPosition = 0
        recyclerView = recycler
        recycler.addOnScrollListener(scrollListener)
        // Reads the list's current position at once rather than waiting for the first scroll.
        updateSelected(recycler)
        requestLayout()
        invalidate()
    }

    /**
     * The item fully in view wins; while two share the screen, the first one shown.
     */
    private fun updateSelected(recycler: RecyclerView) {
        // Layout managers other than LinearLayoutManager leave the selection as it is, and so does
        // an empty list, where both lookups give NO_POSITION.
        val manager = recycler.layoutManager as? LinearLayoutManager ?: return
        var position = manager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) position = manager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2, three dots need 3 × 12 + 2 × 12 = 60 pixels before padding.
        val dotsWidth = if (itemCount > 0) itemCount * dotSize + (itemCount - 1) * dotSpacing else 0f
        val width = (dotsWidth + paddingLeft + paddingRight).toInt()
        val height = (dotSize + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount <= 0) return
        val dotsWidth = itemCount * dotSize + (itemCount - 1) * dotSpacing
        val radius = dotSize / 2
        // Centres the row inside the padding: a 100px wide view with 60px of dots and no padding
        // starts at 20, so the centres fall at 26, 50 and 74.
        var x = paddingLeft + (width - paddingLeft - paddingRight - dotsWidth) / 2 + radius
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until itemCount) {
            // A selected position at or past itemCount darkens no dot.
            dotPaint.color = if (i == selectedPosition) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, radius, dotPaint)
            x += dotSize + dotSpacing
        }
    }
}
