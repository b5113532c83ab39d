/*
 * Adds two lookups to a LinearLayoutManager that find the first and the last attached child with
 * at least 60% of its height inside the list. Both return RecyclerView.NO_POSITION when there are
 * no children or none qualifies.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExploreParentVericalLM : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Scans from the top. A child 200 px tall whose decorated bottom is at 130 px counts, since
     * 130 ≥ 120.
     */
    fun findFirstMostlyVisiblePosition(): Int {
        val childCount = childCount
        if (childCount == 0) {
            return RecyclerView.NO_POSITION
        }
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val position: Int = getPosition(child)
            val endPixel: Int = getDecoratedBottom(child)
            val minVisibleHeight: Float = 0.6f * child.height
            // at least 60% of the child lies below the top edge
            val isMostlyVisible: Boolean = endPixel >= minVisibleHeight
            if (isMostlyVisible) {
                return position
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Scans from the bottom. In an 800 px tall list, a 200 px child counts when its decorated top
     * is at most 680 px.
     */
    fun findLastMostlyVisiblePosition(): Int {
        val childCount = childCount
        if (childCount == 0) {
            return RecyclerView.NO_POSITION
        }
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i)!!
            val position: Int = getPosition(child)
            val startPixel: Int = getDecoratedTop(child)
            val minVisibleHeight: Float = 0.6f * child.height
            // at least 60% of the child lies above the bottom edge
            val isMostlyVisible: Boolean = startPixel <= height - minVisibleHeight
            if (isMostlyVisible) {
                return position
            }
        }
        return RecyclerView.NO_POSITION
    }
}
