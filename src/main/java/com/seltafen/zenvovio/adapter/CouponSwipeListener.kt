/*
 * Turns touch gestures on a coupon pager into moves of exactly one page, wrapping around at both
 * ends. The shared isScrolling flag is cleared in onDown and set once a drag or fling has started
 * a move, so each gesture moves at most one page. A single tap is passed on as a click on layout.
 * The current page is the item the snap helper reports as snapped.
 */
package com.seltafen.zenvovio.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class CouponSwipeListener(val isScrolling: Ref.BooleanRef,
                          val lastDistance: Ref.FloatRef,
                          val layout: ConstraintLayout,
                          private val snapHelper: PagerSnapHelper,
                          val recyclerView: RecyclerView): GestureDetector.SimpleOnGestureListener() {

    override fun onDown(ev: MotionEvent): Boolean {
        isScrolling.element = false
        lastDistance.element = 0f
        return true
    }

    override fun onSingleTapUp(ev: MotionEvent): Boolean {
        layout.performClick()
        return true
    }

    override fun onScroll(ev1: MotionEvent?, ev2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!isScrolling.element) {
            // Treat a horizontal drag of more than 30 px as one page swipe
            val diff = ev2.x - (ev1?.x ?: 0f)

            // For example, a finger moving from x 200 to x 150 gives -50; that is past the
            // threshold and negative, so the pager goes to the next page.
            if (abs(diff) > 30) {
                smoothScrollToPage(diff < 0)
                isScrolling.element = true
                // lastDistance keeps the drag that started the move; a fling does not set it.
                lastDistance.element = diff
            }
        }
        return true
    }

    override fun onFling(ev1: MotionEvent?, ev2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (!isScrolling.element) {
            // Scroll to next page in the direction of swipe
            val diff = velocityX < 0
            smoothScrollToPage(diff)
            isScrolling.element = true
        }
        return true
    }

    fun smoothScrollToPage(next: Boolean) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val currentPage = getSnapPosition()
        val pageCount = recyclerView.adapter?.itemCount ?: 0
        // With 3 pages, going forward from page 2 lands on page 0, and going back from page 0
        // lands on page 2.
        val nextPage = when {
            // Scroll to next page
            next && currentPage < pageCount - 1 -> currentPage + 1
            // Scroll to prev page
            !next && currentPage > 0 -> currentPage - 1
            // Scroll to first page
            next && currentPage == pageCount - 1 -> 0
            // Scroll to last page
            !next && currentPage == 0 -> pageCount-1
            else -> currentPage
        }

        val linearSmoothScroller = CouponSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = nextPage
        layoutManager.startSmoothScroll(linearSmoothScroller)
    }

    fun getSnapPosition(): Int {
        // When no view is snapped, the first page is assumed.
        val view = snapHelper.findSnapView(recyclerView.layoutManager) ?: return 0
        return recyclerView.getChildAdapterPosition(view)
    }
}
