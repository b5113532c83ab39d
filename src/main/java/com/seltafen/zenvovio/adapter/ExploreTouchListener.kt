package com.seltafen.zenvovio.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Stops auto-slide on down or move and schedules a resume 500 ms after up or cancel. Touch events
 * are never consumed.
 */
class ExploreTouchListener(val adapter: ExploreAdapter, val slider: ExploreAdapter.SliderHolder): RecyclerView.OnItemTouchListener {

    companion object {
        private fun resumeAfterTouch(slider: ExploreAdapter.SliderHolder, adapter: ExploreAdapter) {
            // If the holder was unbound during the delay, the position is -1, so sliding is
            // stopped instead of restarted.
            if (slider.adapterPosition < 0) {
                slider.stopAutoSlide()
            } else if (!slider.userScrolling) {
                slider.userScrolling = false
                // Get the current item's data
                if (slider.adapterPosition in 0..< adapter.items!!.size) {
                    slider.scheduleAutoSlide(
                        adapter.items!![slider.adapterPosition]
                    )
                }
            }
        }
    }

    /**
     * Intercepts touch events to handle manual scrolling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Ignore touches for positions without a registered scroll listener
        if (!adapter.scrollListeners.containsKey(slider.adapterPosition)) {
            return false
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // User touched the slider, stop auto-scroll
                slider.userScrolling = true
                slider.stopAutoSlide()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // User lifted the finger, resume auto-scroll after a short delay
                slider.userScrolling = false
                slider.binding.itemsRecycler.postDelayed({
                    resumeAfterTouch(slider,adapter)
                }, 500)
            }
            MotionEvent.ACTION_MOVE -> {
                // Stop auto-slide if user is actively scrolling
                slider.userScrolling = true
                slider.stopAutoSlide()
            }
        }
        // Returning false leaves the gesture to the RecyclerView, so drags still scroll it.
        return false // Allow normal touch handling
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

}
