package com.seltafen.zenvovio.view.itemdecoraters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

class DrawableDividerDecoration : RecyclerView.ItemDecoration {

    private val divider: Drawable?
    private var showTopDivider = false
    private var showBottomDivider = false
    private var hasCustomBottomInset = false
    private var customBottomInset = 0
    /**
     * -1 means "not yet read". It is filled on the first getItemOffsets call and then reused, so
     * it reflects the layout manager seen on that first call.
     */
    private var spanCount = -1

    constructor(context: Context, resId: Int) : super() {
        divider = ContextCompat.getDrawable(context, resId)
    }

    constructor(context: Context, resId: Int, showTopDivider: Boolean, showBottomDivider: Boolean) : this(
        context,
        resId
    ) {
        this.showTopDivider = showTopDivider
        this.showBottomDivider = showBottomDivider
    }

    constructor(
        context: Context,
        resId: Int,
        showTopDivider: Boolean,
        showBottomDivider: Boolean,
        hasCustomBottomInset: Boolean,
        customBottomInset: Int
    ) : this(context, resId) {
        this.showTopDivider = showTopDivider
        this.showBottomDivider = showBottomDivider
        this.hasCustomBottomInset = hasCustomBottomInset
        this.customBottomInset = customBottomInset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (divider == null) {
            return
        }
        // Views without a layout position (negative) keep only the offsets set by super and get no divider
        // space.
        if (parent.getChildLayoutPosition(view) < 0) {
            return
        }

        // Space is reserved above every item (in vertical lists, not above the first one when the
        // top divider is off), and in horizontal lists to the left as well, where the divider is drawn.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = if (showTopDivider || parent.getChildAdapterPosition(view) != 0) divider.intrinsicHeight else 0
        } else {
            outRect.left = divider.intrinsicWidth
            outRect.top = divider.intrinsicHeight
        }

        if (spanCount == -1) {
            spanCount = getSpanCount(parent)
        }

        val layoutManager = parent.layoutManager!!
        val adapterSize = layoutManager.itemCount

        val adapterPosition = parent.getChildAdapterPosition(view)
        val spanSize = getSpanSize(parent, adapterPosition)
        val spanIndex = getSpanIndex(parent, adapterPosition)

        if (showTopDivider && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = divider.intrinsicHeight
        }

        if (showBottomDivider && isLastRow(
                parent,
                adapterSize,
                adapterPosition,
                spanSize,
                spanIndex
            )
        ) {
            // A custom inset of zero is ignored and falls back to the divider's own height.
            if (hasCustomBottomInset && customBottomInset != 0) {
                outRect.bottom = customBottomInset
            } else {
                outRect.bottom = divider.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable this falls back to super and draws nothing of its own.
        if (divider == null) {
            super.onDraw(canvas, parent, state)
            return
        }

        var orientation = getOrientation(parent)

        var left = 0
        var right = 0
        var top = 0
        var bottom = 0
        val size: Int
        // The divider spans the list's width inside padding when vertical, and its height inside
        // padding when horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.intrinsicHeight
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else { //horizontal
            size = divider.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        val childCount = parent.childCount

        // With no top divider, the first attached child gets no band before it.
        for (i in (if (!showTopDivider) 1 else 0) until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The band ends at the child's outer margin edge and is size pixels thick.
                top = child.top - params.topMargin - size
                bottom = top + size
            } else { //horizontal
                left = child.left - params.leftMargin - size
                right = left + size
            }
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }

        // The trailing divider goes after the last attached child only.
        if (showBottomDivider && childCount > 0) {
            val child = parent.getChildAt(childCount - 1)

            val params = child.layoutParams as RecyclerView.LayoutParams

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.bottom + params.bottomMargin
                bottom = top + size
            } else { //horizontal
                left = child.right + params.rightMargin
                right = left + size
            }
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            return layoutManager.orientation
        } else if (parent.layoutManager is FlexboxLayoutManager) {
            // A flexbox is spaced along its main axis: a row as a horizontal list, a column as a vertical one.
            return if ((parent.layoutManager as FlexboxLayoutManager).isMainAxisDirectionHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL
        } else {
            // GridLayoutManager extends LinearLayoutManager and passes this check.
            // StaggeredGridLayoutManager does not, so it throws here.
            throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    /**
     * Returns the index of the group this position belongs to.
     *
     * @param parent The RecyclerView which holds the adapter we are queries
     * @param adapterPosition The adapter position that we would like to get the
     * group index of.
     *
     * @return The index of the group holding the adapter position, or -1 if none.
     */
    protected fun getSpanIndex(parent: RecyclerView, adapterPosition: Int): Int {
        val layoutManager = parent.layoutManager
        var spanIndex = -1
        // GridLayoutManager must be matched before LinearLayoutManager because it is a subclass.
        // Reordering would send grids to the single-span branch.
        when (layoutManager) {
            is GridLayoutManager -> {
                val spanSizeLookup = layoutManager.spanSizeLookup
                spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                // For example, spanCount 3 and position 7 give span index 1.
                spanIndex = adapterPosition % spanCount
            }
            is LinearLayoutManager -> {
                //This layout manager doesn't have spans, however, all children take up all the spans
                spanIndex = 0
            }
        }

        return spanIndex
    }

    /**
     * Returns the size of the group the adapter position is in, in numbers of spans.
     *
     * @param parent The RecyclerView which holds the adapter we are queries
     * @param adapterPosition The adapter position that we would like to get the
     * group index of.
     *
     * @return The span size of the group holding the adapter position, or -1 if none.
     */
    protected fun getSpanSize(parent: RecyclerView, adapterPosition: Int): Int {
        val layoutManager = parent.layoutManager
        var spanSize = -1
        // GridLayoutManager must stay ahead of LinearLayoutManager here, for the same subclass
        // reason.
        when (layoutManager) {
            is GridLayoutManager -> {
                val spanSizeLookup = layoutManager.spanSizeLookup
                spanSize = spanSizeLookup.getSpanSize(adapterPosition)
            }
            is StaggeredGridLayoutManager -> {
                spanSize = 1
            }
            is LinearLayoutManager -> {
                spanSize = 1
            }
        }
        return spanSize
    }

    /**
     * Returns the number of spans that the layout manager has.
     *
     * @param parent The RecyclerView which holds the adapter we are queries
     *
     * @return The span count as specified by the layout manager, or -1 if none.
     */
    protected fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        var spanCount = -1
        // GridLayoutManager must stay ahead of LinearLayoutManager here, for the same subclass
        // reason.
        when (layoutManager) {
            is GridLayoutManager -> {
                spanCount = layoutManager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                spanCount = layoutManager.spanCount
            }
            is LinearLayoutManager -> {
                spanCount = 1 //Linear Layout has one column
            }
        }
        return spanCount
    }

    /**
     * Returns whether the given position is the last row of the list or grid.
     *
     * @param parent The RecyclerView which holds the adapter we are queries
     * @param adapterSize The size of the overall adapter
     * @param adapterPosition The adapter position that we would like to get the
     * last row information of.
     * @param spanSize The span size of the group holding the adapter position
     * @param spanIndex The index of the group within the list or grid.
     *
     * @return Whether the given adapter position is in the last row of the list/grid.
     */
    protected fun isLastRow(
        parent: RecyclerView, adapterSize: Int,
        adapterPosition: Int, spanSize: Int, spanIndex: Int
    ): Boolean {
        val orientation = getOrientation(parent)
        var result = false
        if (orientation == LinearLayoutManager.VERTICAL) {
            // For example, spanCount 3 and adapterSize 10 make positions 7 to 9 candidates.
            // isLastRowFilled then drops those that are not in the final row.
            result = adapterPosition >= adapterSize - spanCount //within the last spanCount positions
            result = isLastRowFilled(result, parent, adapterSize, adapterPosition, spanIndex)
        } else { //horizontal
            // In horizontal lists, an item counts as last when its spans reach the final span. For
            // example, spanIndex 2 with spanSize 1 and spanCount 3.
            if (spanIndex + spanSize == spanCount) result = true
        }
        return result
    }

    /**
     * If the group is a candidate for the last row, sums the span sizes of the remaining positions.
     * If the rest of the group has a span size that fills the remaining spans, then
     * it is a last row. Otherwise, it's in the middle of the row.
     *
     * @param result Whether or not this group is a possible candidate for the last row.
     * @param parent The RecyclerView which holds the adapter we are queries
     * @param adapterSize The size of the overall adapter
     * @param adapterPosition The adapter position that we would like to get the
     * last row information of.
     * @param spanIndex The index of the group within the list or grid.
     *
     * @return Whether the given adapter position is in the last row of the list/grid.
     */
    protected fun isLastRowFilled(result: Boolean, parent: RecyclerView, adapterSize: Int, adapterPosition: Int, spanIndex: Int): Boolean {
        var result = result
        if (result) { //Sum the span sizes of the remaining positions
            var spanLeft = 0
            // This only runs for candidates within the last spanCount positions, so the loop stays
            // short.
            for (pos in adapterPosition until adapterSize) {
                spanLeft += getSpanSize(parent, pos)
            }
            //If the rest of the group has a span size that fills the remaining spans, then
            //it is a last row. Otherwise, it's in the middle of the row.
            result = spanLeft <= spanCount - spanIndex
        }
        return result
    }

    companion object {
        const val DEFAULT_SIZE = 8
    }
}
