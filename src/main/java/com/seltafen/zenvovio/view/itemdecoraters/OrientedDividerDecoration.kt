/*
 * Draws a drawable as a divider between RecyclerView rows or beside columns, depending on an
 * orientation fixed at construction. The init block loads the drawable and checks the orientation.
 * getItemOffsets reserves space only for items whose view type is above 2. onDraw paints dividers
 * next to the attached children and runs before the children draw, so the dividers sit beneath
 * them.
 */
package com.seltafen.zenvovio.view.itemdecoraters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper class to draw divider between items in the RecyclerView depending
 * on what orientation is currently set
 */
class OrientedDividerDecoration(context: Context,orientation: Int,drawableId: Int) : RecyclerView.ItemDecoration(){


    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
    private var orientation  = 0
    private var divider: Drawable? = null

    init {
        // The drawable must resolve, because every offset and drawing path dereferences divider
        // with !!.
        divider =ContextCompat.getDrawable(context,drawableId)
        // require throws IllegalArgumentException for any value other than HORIZONTAL or VERTICAL.
        setOrientation(orientation)
    }


    /**
     * Used when the orientation is HORIZONTAL. It draws a bar of intrinsicWidth just past each
     * child's right margin, spanning the height inside the top and bottom padding, and includes
     * the last child.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right: Int = left + divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // Used when the orientation is VERTICAL. The loop stops before the last attached child, so
        // 4 children get 3 lines, each drawn below a child's bottom margin.
        for (i in 0 until childCount -1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
    }

    /**
     *
     * Sets the orientation; only horizontal or vertical is accepted.
     * @param orientation
     */
    private fun setOrientation(orientation: Int) {
        require(orientation == LinearLayoutManager.HORIZONTAL || orientation == LinearLayoutManager.VERTICAL) { "invalid orientation" }
        this.orientation = orientation
    }

    /**
     * RecyclerView's default getItemOffsets(Rect, View, RecyclerView, State) forwards here with
     * the view's layout position. Items with view type 2 or lower get no space, although onDraw
     * still paints next to them.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val adapter = parent.adapter
        if (adapter?.getItemViewType(itemPosition)!! >2) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Rect.set(0, 0, 0, h) reserves the divider's height below the item.
                outRect[0, 0, 0] = divider!!.intrinsicHeight
            } else {
                // Rect.set(0, 0, w, 0) reserves the divider's width to the item's right.
                outRect[0, 0, divider!!.intrinsicWidth] = 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(canvas, parent)
        } else {
            drawVertical(canvas, parent)
        }
    }
}
