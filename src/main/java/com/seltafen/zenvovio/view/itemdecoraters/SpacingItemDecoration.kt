/*
 * Computes spacing offsets for each RecyclerView item from an integer mode chosen at construction.
 * getItemOffsets passes the binding-adapter position and state.itemCount to setItemOffsets, which
 * picks a branch by mode and fills outRect. MODE_AUTO is resolved from the layout manager on the
 * first call and then stays fixed, because mode is overwritten. The edge flags and edge spacings
 * set by the secondary constructors decide how the first and last items differ from inner ones.
 * Modes tied to a layout manager type, and unknown modes, leave outRect as it came in.
 */
package com.seltafen.zenvovio.view.itemdecoraters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.seltafen.zenvovio.util.DimensionUtils
import kotlin.math.cos
import kotlin.math.min

class SpacingItemDecoration (private val spacing: Int,private var mode: Int) : RecyclerView.ItemDecoration(){

    companion object {
        // Layout modes; MODE_AUTO resolves the mode from the layout manager.
        private const val MODE_AUTO = -1
        private const val MODE_HORIZONTAL_LIST = 0
        private const val MODE_VERTICAL_LIST = 1
        private const val MODE_GRID = 2
        private const val MODE_MID = 3
        private const val MODE_END = 4
        private const val MODE_START = 5
        private const val MODE_ITEM = 6
        private const val MODE_STAGGERED_GRID = 7
        private const val MODE_STAGGERED_GRID_WITH_CONTAINER_PADDING = 8
        private const val MODE_SAME_ALL = 9
        private const val MODE_VERTICAL_LIST_CURVED = 10
        private const val MODE_VERTICAL_LIST_START_ONLY = 11
        private const val MODE_VERTICAL_LIST_END_ONLY = 12
        private const val MODE_GRID_LAST_ROW = 13
    }
    private var isIncludeStartEdge = true
    private var isIncludeEndEdge = true
    /**
     * The edge spacings default to spacing; only the six-argument constructor changes them.
     */
    private var startEdgeSpacing = spacing
    private var endEdgeSpacing = spacing
    /**
     * top, left, right and bottom are read only by MODE_ITEM, which the four-int constructor
     * selects.
     */
    private var top = 0

    private var left = 0
    private var right = 0

    private var bottom = 0

    constructor(left: Int, top: Int, right: Int, bottom: Int) : this(0, MODE_ITEM) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    constructor(spacing: Int, mode: Int, includeStartEdge: Boolean, includeEndEdge: Boolean) : this(spacing, mode) {
        isIncludeStartEdge = includeStartEdge
        isIncludeEndEdge = includeEndEdge
    }

    constructor(
        spacing: Int,
        mode: Int,
        includeStartEdge: Boolean,
        includeEndEdge: Boolean,
        startEdgeSpacing: Int,
        endEdgeSpacing: Int
    ) : this(
        spacing,
        mode
    ) {
        isIncludeStartEdge = includeStartEdge
        isIncludeEndEdge = includeEndEdge
        this.startEdgeSpacing = startEdgeSpacing
        this.endEdgeSpacing = endEdgeSpacing
    }

    /**
     * Resolves the mode from the layout manager: grid, horizontal list or vertical list.
     *
     * @param manager The LayoutManager
     */
    private fun resolveLayoutMode(manager: RecyclerView.LayoutManager): Int {
        // GridLayoutManager is tested first because it can also scroll horizontally. Every other
        // manager that cannot scroll horizontally becomes a vertical list.
        return when {
            manager is GridLayoutManager -> {
                MODE_GRID
            }
            manager.canScrollHorizontally() -> {
                MODE_HORIZONTAL_LIST
            }
            else -> {
                MODE_VERTICAL_LIST
            }
        }
    }

    /**
     * use different method to set offset based on adapter position.
     *
     * @param outRect offset of each four direction
     * @param manager The LayoutManager
     * @param position adapter position of item
     */
    private fun setItemOffsets(outRect: Rect, manager: RecyclerView.LayoutManager, position: Int,itemCount:Int,parent: RecyclerView,child: View) {
        // The resolved mode is stored, so a later change of layout manager is not picked up.
        if (mode == MODE_AUTO) {
            mode = resolveLayoutMode(manager)
        }
        when (mode) {
            // Same as MODE_VERTICAL_LIST, plus spacing on the left and right of every item.
            MODE_SAME_ALL -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = if (isIncludeStartEdge && position == 0) startEdgeSpacing else if (position > 0) spacing else 0
                outRect.bottom =
                    if (isIncludeEndEdge && position == itemCount - 1) endEdgeSpacing else if (position == itemCount - 1) spacing else 0
            }
            MODE_VERTICAL_LIST -> {
                outRect.left = 0
                outRect.right = 0
                // The first item gets startEdgeSpacing when the start edge is included and 0
                // otherwise; later items get spacing. Only the last item gets a bottom inset,
                // either endEdgeSpacing or spacing. E.g. spacing 8, start 16, end 24 and 3 items
                // give tops 16/8/8 and bottoms 0/0/24.
                outRect.top = if (isIncludeStartEdge && position == 0) startEdgeSpacing else if (position > 0) spacing else 0
                outRect.bottom =
                    if (isIncludeEndEdge && position == itemCount - 1) endEdgeSpacing else if (position == itemCount - 1) spacing else 0
            }
            MODE_HORIZONTAL_LIST -> {
                // Applies the vertical-list rule to left and right.
                outRect.left = if (isIncludeStartEdge && position == 0) startEdgeSpacing else if (position > 0) spacing else 0
                outRect.right =
                    if (isIncludeEndEdge && position == itemCount - 1) endEdgeSpacing else if (position == itemCount - 1) spacing else 0
                outRect.top = 0
                outRect.bottom = 0
            }
            MODE_GRID -> if (manager is GridLayoutManager) {
                val totalColumn = manager.spanCount
                // rowCount is the ceiling of itemCount / spanCount, and columns come from position
                // % spanCount. E.g. span 3 with 7 items gives rowCount 3. Item 5 gets right
                // spacing (5 % 3 == 2), and item 6 gets bottom spacing (6 / 3 == 2). Every item
                // has left and top spacing, so edges and gaps all equal spacing.
                val rowCount = itemCount / totalColumn + if (itemCount % totalColumn > 0) 1 else 0

                outRect.left = spacing
                outRect.right = if (position % totalColumn == totalColumn - 1) spacing else 0

                outRect.top = spacing
                outRect.bottom = if (position / totalColumn == rowCount - 1) spacing else 0
            }
            MODE_MID -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = spacing
                outRect.bottom = spacing
            }
            MODE_END -> {
                outRect.left = 0
                outRect.right = 0
                outRect.top = spacing
                outRect.bottom = 0
            }
            MODE_START -> {
                outRect.left = 0
                outRect.top = spacing
                outRect.right = spacing
                outRect.bottom = 0
            }
            MODE_ITEM -> {
                outRect.left = left
                outRect.right = right
                outRect.top = top
                outRect.bottom = bottom
            }
            // Grid and staggered managers share the same arithmetic; lastRow is the position that
            // starts the final group. E.g. span 2 with 5 items gives rowCount 3 and lastRow 4.
            // Positions 0 and 1 may get startEdgeSpacing on the left, only position 4 gets right
            // spacing, and even positions get top 0.
            MODE_STAGGERED_GRID -> if (manager is GridLayoutManager) {
                val totalColumn = manager.spanCount
                val rowCount = itemCount / totalColumn + if (itemCount % totalColumn > 0) 1 else 0
                val lastRow = (rowCount - 1) * totalColumn

                outRect.left = if (isIncludeStartEdge && position < totalColumn) startEdgeSpacing else spacing
                outRect.right = if (position < lastRow) 0 else if (isIncludeEndEdge) endEdgeSpacing else spacing

                outRect.top = if (position % totalColumn == 0) 0 else spacing
                outRect.bottom = 0
            } else if (manager is StaggeredGridLayoutManager) {
                val totalColumn = manager.spanCount
                val rowCount = itemCount / totalColumn + if (itemCount % totalColumn > 0) 1 else 0
                val lastRow = (rowCount - 1) * totalColumn
                outRect.left = if (isIncludeStartEdge && position < totalColumn) startEdgeSpacing else spacing
                outRect.right =  if (position < lastRow) 0 else if (isIncludeEndEdge) endEdgeSpacing else spacing
                outRect.top = if (position % totalColumn == 0) 0 else spacing
                outRect.bottom = 0
            }
            MODE_STAGGERED_GRID_WITH_CONTAINER_PADDING -> if (manager is StaggeredGridLayoutManager) {
                // Every item gets half spacing on each side and the parent gets the same padding.
                // E.g. spacing 10 gives 5 + 5 between neighbours and 5 padding + 5 inset at the
                // edges.
                val halfSpacing = spacing / 2

                // Only paddingLeft is compared, so setPadding, which requests a layout, runs once.
                // clipToPadding false lets items scroll through the padding.
                if (parent.paddingLeft != halfSpacing) {
                    parent.setPadding(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
                    parent.clipToPadding = false
                }

                outRect.top = halfSpacing
                outRect.bottom = halfSpacing
                outRect.left = halfSpacing
                outRect.right = halfSpacing
            }
            MODE_VERTICAL_LIST_CURVED -> {
                outRect.left = spacing
                outRect.right = spacing
                // Inner items get spacing minus DimensionUtils.spToPx of 8 * (1 - cos(45.0)) + 4.5
                // sp, which is about 8.3 sp because cos takes radians. The result goes negative
                // when spacing is smaller than that amount.
                outRect.top =
                    if (isIncludeStartEdge && position == 0) startEdgeSpacing else if (position > 0) {
                        val angle = 45.0
                        val sin = 8 * (1 - cos(angle))
                        val curveSpacing = spacing - DimensionUtils.spToPx((sin + 4.5).toFloat(), child.context)
                        curveSpacing
                    } else {
                        0
                    }
                outRect.bottom =
                    if (isIncludeEndEdge && position == itemCount - 1) endEdgeSpacing else if (position == itemCount - 1) spacing else 0
            }
            MODE_VERTICAL_LIST_START_ONLY -> {
                // Only the first item can get a left inset. On the right, the last item gets
                // endEdgeSpacing when included, other non-negative positions get spacing, and
                // NO_POSITION (-1) gets 0.
                outRect.left = if (isIncludeStartEdge && position == 0) startEdgeSpacing else 0
                outRect.right =
                    if (isIncludeEndEdge && position == itemCount - 1) endEdgeSpacing else if (position>=0) spacing else 0
                outRect.top = 0
                outRect.bottom = 0
            }
            MODE_VERTICAL_LIST_END_ONLY -> {
                // On the left, later items get endEdgeSpacing. The right inset is startEdgeSpacing
                // for every non-negative position, whichever branch matches.
                outRect.left = if (isIncludeStartEdge && position == 0) startEdgeSpacing else if (position>0) endEdgeSpacing else 0
                outRect.right =
                    if (isIncludeEndEdge && position == itemCount - 1) startEdgeSpacing else if (position>=0) startEdgeSpacing else 0
                outRect.top = 0
                outRect.bottom = 0
            }
            MODE_GRID_LAST_ROW -> if (manager is GridLayoutManager) {
                val totalColumn = manager.spanCount
                // E.g. span 3 with 7 items: noColumns is false, totalColumns = 2 * 3 + 2 = 8, and
                // lastRowStartLimit = min(6, 8) = 6. Position 5 gets right 0, while positions 4
                // and 6 get spacing. With 6 items, positions 3 to 5 get right spacing.
                val noColumns = itemCount % totalColumn == 0
                val totalColumns = (itemCount - 1) / totalColumn * totalColumn + (totalColumn - 1)
                val lastRowStartLimit = min(itemCount - 1.0, totalColumns.toDouble()).toInt()

                outRect.left = spacing
                outRect.top = spacing
                outRect.bottom = 0
                outRect.right = if (!noColumns) {
                    if (position == lastRowStartLimit - 1) 0 else if (position >= itemCount - totalColumn) spacing else 0
                } else {
                    if (position >= itemCount - totalColumn) spacing else 0
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The position can be NO_POSITION (-1) while a view is being removed, and the list modes
        // then give it no start inset.
        val recyclerViewAdapterPos = parent.getChildViewHolder(view).bindingAdapterPosition
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        setItemOffsets(outRect, layoutManager!!, recyclerViewAdapterPos,itemCount,parent,view)
    }

}
