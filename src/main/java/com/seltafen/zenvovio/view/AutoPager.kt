/*
 * Advances the pager one page every duration ms by posting itself as a Runnable that reposts after
 * each run. In indeterminate mode, the last page wraps to page 0, both on auto-advance and on a
 * forward swipe released on the last page. A SpeedScroller installed by reflection makes page
 * scrolls take speed ms, or no time for a flagged jump to page 0. onMeasure fits a wrap-content
 * height to the tallest child.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

import com.renlato.R

class AutoPager : ViewPager, Runnable {
    /**
     * The x of the last ACTION_DOWN. If it is greater than the ACTION_UP x in onTouchEvent, the
     * finger moved left, which is a forward swipe.
     */
    private var downX = 0f
    // flag for indeterminate scroll or once to last items
    var autoScrolledToFirstPosition: Boolean = false
    var indeterminate: Boolean = false

    /**
     * Setting this starts or cancels the posted run. readAttributes assigns it from XML, so a
     * pager declared with autoScroll true starts its timer during inflation.
     */
    var autoScroll: Boolean = false
        set(value) {
            field = value
            if (value) {
                startAutoScroll()
            } else {
                stopAutoScroll()
            }
        }
    var duration: Int = 4500

    var speed: Int = 300

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoViewPager)
            indeterminate = typedArray.getBoolean(R.styleable.AutoViewPager_indeterminate, false)
            // duration is read after autoScroll, and postDelayed has already taken the default
            // 4500, so a custom XML duration applies only from the second advance onward.
            autoScroll = typedArray.getBoolean(R.styleable.AutoViewPager_autoScroll, false)
            duration = typedArray.getInt(R.styleable.AutoViewPager_duration, 4500)
            speed = typedArray.getInt(R.styleable.AutoViewPager_speed, speed)
            typedArray.recycle()
        }
        setCustomScroller()
    }

    fun restartAutoScroll() {
        stopAutoScroll()
        startAutoScroll()
    }

    fun startAutoScroll(): Boolean {
        return postDelayed(this, duration.toLong())
    }

    fun stopAutoScroll(): Boolean {
        return removeCallbacks(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // key down for indeterminate or to take back on auto scroll
        if (indeterminate || autoScroll) {
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = event.x
                // restart currently running scroll
                if (autoScroll) restartAutoScroll()
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredHeightSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // For AT_MOST or UNSPECIFIED heights, each child is measured with unbounded height and the
        // pager is remeasured at exactly the tallest child's height; for example, children of 120
        // and 180 px give 180.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, measuredHeightSpec)

            val count = getChildCount()
            var maxHeight = 0
            for (i in 0 until count) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.getMeasuredHeight()
                if (h > maxHeight) {
                    maxHeight = h
                }
            }
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, measuredHeightSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (indeterminate) {
            if (event?.actionMasked == MotionEvent.ACTION_UP) {
                val x = event.x
                val current = getCurrentItem()
                val last = lastPageIndex()
                if (last != null && current == last && downX > x) {
                    // Scroll to the first item
                    post {
                        autoScrolledToFirstPosition = true
                        setCurrentItem(0, false)
                    }
                }
            }
        }
        // forward event to super
        return super.onTouchEvent(event)
    }

    override fun run() {
        // Returning here skips startAutoScroll, so the loop stays stopped until startAutoScroll is
        // called again.
        if (!isShown) return
        if (indeterminate) {
            val current = currentItem
            val last = lastPageIndex()
            // For example, if lastPageIndex() is 4: from page 4 the pager goes to 0, and from page
            // 3 it goes to 4. Since 4 is last, the flag is then set so the following jump to 0
            // scrolls instantly.
            setCurrentItem(if (last != null && current == last) 0 else currentItem + 1, true)
            val newCurrent = currentItem
            val newLast = lastPageIndex()
            if (newLast != null && newCurrent == newLast) {
                autoScrolledToFirstPosition = true
            }
        } else {
            val current = currentItem
            val last = lastPageIndex()
            // Without indeterminate mode, advancing stops at the last page but the run keeps
            // rescheduling itself. A null last index counts as -1, so the pager does not move.
            if (current < (last ?: -1))
                setCurrentItem(currentItem + 1, true)
        }
        startAutoScroll()
    }

    fun setCustomScroller() {
        try {
            val viewpager = ViewPager::class.java
            // Swaps ViewPager's private field "mScroller" for SpeedScroller by reflection. If the
            // lookup or set throws, the error is printed and the default scroller remains.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, SpeedScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    inner class SpeedScroller(context: Context) :
        Scroller(context, DecelerateInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            var scrollDuration = duration
            // ViewPager's duration argument is ignored. The flag is consumed by the first scroll
            // that starts while currentItem is 0.
            if (currentItem == 0 && autoScrolledToFirstPosition) {
                autoScrolledToFirstPosition = false
                scrollDuration = 0
            } else {
                scrollDuration = speed
            }
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
