/*
 * For every touch the RecyclerView sees, asks the direct parent not to intercept, so an enclosing
 * scroll container doesn't take over this list's gestures.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class OfferTouchListener : RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    // Keeps the parent from intercepting touches meant for this list.
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        rv.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the RecyclerView's own handling, so onTouchEvent
        // here is never called.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
