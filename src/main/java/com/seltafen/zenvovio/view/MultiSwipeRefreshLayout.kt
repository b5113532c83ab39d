/*
 * Lets a SwipeRefreshLayout start its pull-to-refresh gesture only when a registered, shown child
 * cannot scroll any further up. setSwipeableChildren resolves the ids once with findViewById, so
 * it must run after those children are in the hierarchy.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Suppress("SameParameterValue")
class MultiSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun canChildScrollUp(): Boolean {

        if (swipeableChildren != null && swipeableChildren?.isNotEmpty()!!) {
            for (view in swipeableChildren!!) {
                // Null entries from unmatched ids and hidden views are skipped. One shown child at
                // its top is enough to return false and allow refresh.
                if (view?.isShown == true && !canViewScrollUp(view)) {
                    return false
                }
            }
        }
        // Returning true, which also happens when no children are registered, keeps the refresh
        // gesture from starting.
        return true
    }

    private var swipeableChildren: Array<View?>? = null

    fun setSwipeableChildren(vararg ids: Int) {
        swipeableChildren = arrayOfNulls(ids.size)
        for (i in ids.indices) {
            swipeableChildren!![i] = findViewById(ids[i])
        }
    }

    companion object {
        private fun canViewScrollUp(view: View): Boolean {
            // Direction -1 asks whether the view can still scroll toward its top.
            return ViewCompat.canScrollVertically(view, -1)
        }

    }
}
