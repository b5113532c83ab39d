/*
 * Keeps the context so that scrollToPosition can be moved onto the UI thread. Both scroll methods
 * record the requested position in lastPosition. Smooth scrolls ignore a null RecyclerView and
 * swallow any exception thrown by the base class.
 */
package com.seltafen.zenvovio.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager: LinearLayoutManager {

    /**
     * Updated by both scroll methods, including after a failed smooth scroll.
     */
    private var lastPosition = 0
    private var context: Context? = null

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        this.context = context
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }


    /**
     * Requires the context passed to the constructor to be an Activity, because of this
     * cast.
     */
    override fun scrollToPosition(position: Int) {
        (context as Activity).runOnUiThread { super.scrollToPosition(position) }
        // Called off the UI thread, runOnUiThread only queues the scroll, so this can be set
        // before the scroll actually runs.
        lastPosition = position
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State,
        position: Int
    ) {
        // Returns without recording the position.
        if (recyclerView == null) {
            return
        }
        // Exceptions from the base scroll are dropped; the position below is still recorded.
        try {
            super.smoothScrollToPosition(recyclerView, state, position)
        } catch (e: Exception) {
        }
        lastPosition = position
    }
}
