package com.seltafen.zenvovio.view.itemdecoraters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 *
 * Draw divider between elements, element position and divider size can specify.
 * @property includeFirst whether include the divider to the first element
 * @property includeLast whether include the divider to the last element
 *
 */
class LinearDividerDecoration(context: Context, resId: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var includeFirst = false
    private var includeLast = false


    init {
        divider = ContextCompat.getDrawable(context, resId)
    }

    /**
     *
     *
     * @param context controlling context
     * @param resId   resource id of divider drawable
     * @param includeFirst whether include the divider to the first element
     * @param includeLast whether include the divider to the last element
     */
    constructor(
        context: Context,
        resId: Int,
        includeFirst: Boolean,
        includeLast: Boolean
    ) : this(context, resId) {
        this.includeFirst = includeFirst
        this.includeLast = includeLast
    }

    private fun getOrientation(parent: RecyclerView): Int {
        // A flexbox row (the leaderboard's chip lists) counts as horizontal. Throws
        // IllegalStateException for any other layout manager; GridLayoutManager passes since it
        // extends LinearLayoutManager.
        if (parent.layoutManager is FlexboxLayoutManager) return LinearLayoutManager.HORIZONTAL
        check(parent.layoutManager is LinearLayoutManager) {
            "DividerItemDecoration can only be used with a LinearLayoutManager."
        }
        return (parent.layoutManager as LinearLayoutManager?)!!.orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without a drawable no space is reserved, and i() falls back to the default.
        if (divider == null) {
            return
        }

        val position = parent.getChildLayoutPosition(view)
        // A negative position gets no offset.
        if (position < 0) {
            return
        }
        val orientation = getOrientation(parent)
        // Every item, the first included, reserves the divider's size on its leading edge: top
        // when vertical, left when horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider!!.intrinsicHeight
        } else {
            outRect.left = divider!!.intrinsicWidth
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            super.onDraw(canvas, parent, state)
            return
        }
        val orientation = getOrientation(parent)
        val childCount = parent.childCount

        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        val size: Int
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider!!.intrinsicHeight
            // Cross-axis bounds stay fixed to the padded area; only the main-axis pair changes per
            // child.
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else {
            size = divider!!.intrinsicWidth
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }
        // Indices count attached children, not adapter positions, so skipping index 0 skips
        // whichever child is first on screen.
        val start = if (includeFirst) 0 else 1
        for (i in start until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.top - params.topMargin - size
                bottom = top + size
            } else { // horizontal
                left = child.left - params.leftMargin - size
                right = left + size
            }
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }

        // The trailing line goes after the last attached child's margin; the guard keeps
        // getChildAt(-1) from running on an empty list.
        if (!includeLast || childCount <= 0) {
            return
        }
        val child = parent.getChildAt(childCount - 1)
        val params = child.layoutParams as RecyclerView.LayoutParams
        if (orientation == LinearLayoutManager.VERTICAL) {
            top = child.bottom + params.bottomMargin
            bottom = top + size
        } else {
            left = child.right + params.rightMargin
            right = left + size
        }
        divider!!.setBounds(left, top, right, bottom)
        divider!!.draw(canvas)
    }


}
