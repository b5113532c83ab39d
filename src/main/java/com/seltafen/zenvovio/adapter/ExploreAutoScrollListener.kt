package com.seltafen.zenvovio.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ExploreData

/**
 * Pauses auto-slide while the user drags and resumes it 500 ms after scrolling settles. It also
 * jumps the position so the carousel appears endless.
 */
class ExploreAutoScrollListener(val adapter: ExploreAdapter, val slider: ExploreAdapter.SliderHolder) : RecyclerView.OnScrollListener() {

    companion object {
        private fun resumeAutoScroll(
            slider: ExploreAdapter.SliderHolder,
            data: ExploreData) {
            if (!slider.userScrolling) {
                slider.userScrolling = false
                slider.scheduleAutoSlide(data)
            }
        }
    }

    /**
     * Handles state changes in scrolling and manages auto-scroll behavior.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Callbacks for a holder whose position has no registered listener are ignored. This
        // includes a holder at -1 once it is unbound.
        if (!adapter.scrollListeners.containsKey(slider.adapterPosition)) {
            return
        }
        // The item data is captured now and passed to the delayed resume.
        val data = adapter.items!![slider.adapterPosition]
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Resume auto-scroll if not paused
                if (!slider.paused) {
                    // Add a small delay before resuming auto-scroll
                    slider.userScrolling = false
                    // The delayed task checks userScrolling again, so touching again within 500 ms
                    // prevents the resume.
                    recyclerView.postDelayed({
                        resumeAutoScroll(
                            slider, data
                        )
                    }, 500)
                }

            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Stop auto-scrolling when user scrolls
                slider.userScrolling = true
                slider.stopAutoSlide()

                // Handle infinite scrolling while the user is scrolling
                if (!slider.userScrolling) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount

                // Check if the last visible item is the last item
                if (lastVisiblePosition == totalItemCount - 1) {
                    // Apply infinite scrolling logic
                    val size = 500
                    var infinite = size
                    // data.items must be non-empty, otherwise the modulo divides by zero. 500 is
                    // rounded down to a multiple of the item count, so 3 items give 498.
                    if (size % (data.items?.size ?: 0) != 0) {
                        infinite = size - size % data.items?.size!!
                    }
                    // infinite - 1 is the last item of a cycle. For example, 497 % 3 = 2, the last
                    // of 3 items.
                    recyclerView.scrollToPosition(infinite - 1)
                }
            }
        }
    }

    /**
     * Updates the slider's current position while the user is scrolling.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!adapter.scrollListeners.containsKey(slider.adapterPosition)) {
            return
        }
        val data = adapter.items!![slider.adapterPosition]
        // Update the slider's current position only while the user is scrolling
        if (slider.userScrolling) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            // setup infinite scrolling when user is scrolling backward
            if(dx<0 && firstVisiblePosition == 0 && slider.sliderPosition <= 0) {
                val size = 500
                var infinite = size
                if (size % (data.items?.size ?: 0) != 0) {
                    infinite = size - size % data.items?.size!!
                }
                // Scrolling backward past the start jumps to infinite, which maps to item 0. For
                // example, 498 % 3 = 0.
                recyclerView.scrollToPosition(infinite)
            }
            slider.sliderPosition = firstVisiblePosition
        }
    }


}
