/*
 * Passes each touch the RecyclerView sees to the gesture detector. It takes the gesture from the
 * children only when the detector reports the event as handled.
 */
package com.seltafen.zenvovio.adapter

import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

class GestureForwardingTouchListener(
    private val gestureDetector: GestureDetectorCompat
) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
    }
}
