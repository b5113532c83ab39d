/*
 * Draws a row of dots that follows a ViewPager. The current page's dot is stretched wider and
 * tinted, and during a swipe the width and color are blended between the two neighbouring dots.
 * setViewPager wraps the ViewPager in a DotsPager and registers an adapter observer. Attaching to
 * a window, a data change or a setViewPager call each post a refresh, which rebuilds one dot per
 * adapter item, recolors the dots and reattaches a page listener. Scroll events reach
 * OnPageChangeListenerHelper through PageScrollForwarder, and its dispatchPageScrolled turns
 * position and offset into onPageScrolled and catch-up onPageSelected calls.
 */
package com.seltafen.zenvovio.view

import android.animation.ArgbEvaluator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.seltafen.zenvovio.util.DimensionUtils
import com.renlato.R
import com.renlato.databinding.DotLayoutBinding

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setViewPager runs, and scheduleRefresh does nothing while it is null. The
     * methods that use it with !! are only reached once dots exist, and dots are only built after
     * the pager is set.
     */
    var pager: DotsPager? = null
    /**
     * Holds one ImageView per page, in page order, matching the container's children index for
     * index. The listener indexes it directly by page position.
     */
    val dots: ArrayList<ImageView> = ArrayList()
    /**
     * Width multiplier for the fully selected dot: with 5, a 12 px dot grows to 60 px.
     */
    private var selectedScale = 5f
    /**
     * Setting either color repaints the existing dots at once. While dots is empty, as it is
     * during init, the setter only stores the value and never touches pager.
     */
    var dotsColor = ContextCompat.getColor(context, R.color.gray_shade_29)
        set(dotsColor) {
            field = dotsColor
            updateAllDotColors()
        }
    var selectedDotColor = ContextCompat.getColor(
        context,
        R.color.blue_shade_11
    )
        set(selectedDotColor) {
            field = selectedDotColor
            updateAllDotColors()
        }
    private val argbEvaluator = ArgbEvaluator()
    /**
     * These are pixel values. The size is used as the width and height of every dot, and the
     * spacing as both its left and right margin, so neighbouring dots sit 2 × spacing apart.
     */
    var dotsSize = DimensionUtils.dpToPx(4f, context)
    /**
     * Half the size gives fully rounded ends. It is recomputed in init after a styled attribute
     * changes the size.
     */
    var dotsCornerRadius = dotsSize / 2f
    var dotsSpacing =
        DimensionUtils.dpToPx(3f, context)
    private val container: LinearLayout = LinearLayout(context)

    init {
        container.orientation = LinearLayout.HORIZONTAL
        addView(
            container,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Indices are positions in R.styleable.DotsIndicator: 0 dots color, 1 size, 2 spacing, 3
        // selected scale, 4 selected color.
        if (attrs != null) {
            // Reads XML overrides, each falling back to the default set in code. The TypedArray is
            // recycled once all values are read.
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator)
            dotsColor = typedArray.getColor(
                0,
                dotsColor
            )
            selectedDotColor =
                typedArray.getColor(
                    4,
                    selectedDotColor
                )
            dotsSize = typedArray.getDimensionPixelSize(
                1,
                dotsSize
            )
            dotsSpacing = typedArray.getDimensionPixelSize(
                2,
                dotsSpacing
            )
            selectedScale = typedArray.getFloat(
                3,
                selectedScale
            )
            dotsCornerRadius = dotsSize / 2f
            typedArray.recycle()
        }
    }

    private fun addDot(i: Int) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so size and margins can be set before container.addView. The
        // cast means the dot's parent in that layout must be a RelativeLayout.
        val inflate: DotLayoutBinding = DotLayoutBinding.inflate(inflater, container, false)
        val layoutParams = inflate.dot.layoutParams as RelativeLayout.LayoutParams
        // Each dot row is kept left to right, because right-to-left handling is done for the whole
        // indicator in onLayout.
        inflate.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        layoutParams.width = dotsSize
        layoutParams.height = dotsSize
        layoutParams.setMargins(dotsSpacing, 0, dotsSpacing, 0)
        // Each dot gets its own drawable, so its color can change on its own while scrolling.
        val drawable = DotsGradientDrawable()
        drawable.cornerRadius = dotsCornerRadius
        // Only the pager's current item starts in the selected color.
        drawable.setColor(if (pager!!.getCurrentItem() == i) selectedDotColor else dotsColor)
        inflate.dot.background = drawable
        dots.add(inflate.dot)
        container.addView(inflate.root)
    }

    private fun addDots(count: Int) {
        for (i in 0 until count) {
            addDot(i)
        }
    }

    private fun createPageListener(): OnPageChangeListenerHelper {
        return object : OnPageChangeListenerHelper() {
            override fun pageCount(): Int {
                return dots.size
            }

            /**
             * Widths change linearly with the offset, shrinking the current dot and growing the
             * next one. With dotsSize 12 and selectedScale 5, an offset of 0.25 gives the current
             * dot 12 + 48 × 0.75 = 48 px and the next 12 + 48 × 0.25 = 24 px.
             */
            override fun onPageScrolled(
                position: Int,
                nextPosition: Int,
                positionOffset: Float
            ) {
                val currentDot = dots[position].apply {
                    setWidth(
                        this,
                        (dotsSize + dotsSize * (selectedScale - 1) * (1 - positionOffset)).toInt()
                    )
                }

                // On the last page there is no next dot, so only the current dot's width is set.
                if (isValidIndex(dots, nextPosition)) {
                    val nextDot = dots[nextPosition].apply {
                        setWidth(
                            this,
                            (dotsSize + dotsSize * (selectedScale - 1) * (+positionOffset)).toInt()
                        )
                    }

                    val currentDrawable = currentDot.background as DotsGradientDrawable
                    val nextDrawable = nextDot.background as DotsGradientDrawable

                    // Colors are blended only when they differ. The current dot moves from the
                    // selected color toward dotsColor while the next dot moves the other way, and
                    // the two meet at offset 0.5.
                    if (selectedDotColor != dotsColor) {
                        val prevColor = argbEvaluator.evaluate(
                            positionOffset, selectedDotColor,
                            dotsColor
                        ) as Int
                        nextDrawable.setColor(argbEvaluator.evaluate(
                            positionOffset, dotsColor,
                            selectedDotColor
                        ) as Int)

                        currentDrawable.setColor(prevColor)

                    }
                }
                invalidate()

            }

            /**
             * Runs for pages the scroll has passed over. It resets each one to plain width and to
             * the color that matches the pager's current item.
             */
            override fun onPageSelected(pos: Int) {
                dots[pos].apply {
                    setWidth(
                        this,
                        dotsSize
                    )
                }
                updateDotColor(pos)
            }
        }
    }

    /**
     * Chooses the selected or plain color by comparing the index with the pager's current item,
     * not with scroll state. It needs pager to be set.
     */
    private fun updateDotColor(index: Int) {
        val dot = dots[index]
        val background = dot.background as DotsGradientDrawable

        if (index == pager!!.getCurrentItem()) {
            background.setColor(selectedDotColor)
        } else {
            background.setColor(dotsColor)
        }

        @Suppress("deprecation")
        dot.setBackgroundDrawable(background)
        dot.invalidate()
    }

    /**
     * Posting runs the rebuild on a later pass of the UI loop instead of inside the caller, such
     * as an adapter notification or onAttachedToWindow. The order matters: dots must exist before
     * they are recolored, and the listener is attached last so its first dispatch finds them.
     */
    private fun scheduleRefresh() {
        if (pager == null) return

        post {
            rebuildDots()
            updateAllDotColors()
            attachPager()
        }
    }

    private fun updateAllDotColors() {
        for (i in 0 until dots.size) {
            updateDotColor(i)
        }
    }

    /**
     * Clears both the views and the list so their indices keep matching, then adds one dot per
     * adapter item. A null adapter yields zero dots.
     */
    private fun rebuildDots() {
        container.removeAllViews()
        dots.clear()
        addDots(pager!!.getCount())
    }

    /**
     * Attaches only when the adapter has at least one item. The previous forwarder is removed
     * first so repeated refreshes keep a single listener. The dispatch at offset 0 widens the
     * current dot right away, without waiting for a swipe.
     */
    private fun attachPager() {
        pager!!.let { dotsPager ->
            if (dotsPager.hasAdapter()) {
                dotsPager.removeOnPageChangeListener()
                val onPageListener = createPageListener()
                dotsPager.addOnPageChangeListener(onPageListener)
                onPageListener.dispatchPageScrolled(dotsPager.getCurrentItem(), 0f)
            }
        }
    }

    fun <T> isValidIndex(array: ArrayList<T>, index: Int): Boolean {
        return index in 0 until array.size
    }


    /**
     * Requires a non-null adapter and returns true only when it holds at least one item.
     */
    fun ViewPager.hasAdapterItems(): Boolean {
        return this.adapter!!.count > 0
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleRefresh()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // In a right-to-left layout the indicator is laid out left to right and rotated half a
        // turn, so the dots read mirrored. requestLayout then lays it out again with the new
        // direction.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            rotation = 180f
            requestLayout()
        }
    }

    /**
     * Throws IllegalStateException unless the ViewPager already has an adapter. Every adapter
     * change posts a refresh, so the dot count follows the item count.
     */
    fun setViewPager(viewPager: ViewPager) {
        if (viewPager.adapter != null) {
            viewPager.adapter!!.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    super.onChanged()
                    scheduleRefresh()
                }
            })

        } else {
            throw IllegalStateException("You have to set an adapter to the view pager before initializing the dots indicator !")
        }
        // Adapts the ViewPager to DotsPager. It keeps the last forwarder it added, so
        // removeOnPageChangeListener can detach exactly that one.
        pager = object : DotsPager {
            private var mPageScrollForwarder: ViewPager.OnPageChangeListener? = null

            override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
                mPageScrollForwarder = PageScrollForwarder(onPageChangeListenerHelper)
                viewPager.addOnPageChangeListener(mPageScrollForwarder as ViewPager.OnPageChangeListener)
            }

            override fun getCurrentItem(): Int {
                return viewPager.currentItem
            }

            override fun removeOnPageChangeListener() {
                mPageScrollForwarder?.let { viewPager.removeOnPageChangeListener(it) }
            }

            override fun hasAdapter(): Boolean {
                return viewPager.hasAdapterItems()
            }

            override fun getCount(): Int {
                return viewPager.adapter?.count ?: 0
            }
        }

        scheduleRefresh()
    }

    /**
     * Changes only the width in the view's existing layout params, then asks for a new layout
     * pass.
     */
    fun setWidth(view: View, width: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.requestLayout()
    }

    /**
     * A GradientDrawable that also records the last color set on it.
     */
    inner class DotsGradientDrawable : GradientDrawable() {
        private var currentColor = 0

        override fun setColor(argb: Int) {
            super.setColor(argb)
            currentColor = argb
        }
    }

    /**
     * Turns raw scroll progress into per-pair onPageScrolled calls. It remembers the last pair, so
     * pages skipped by a fast swipe still get onPageSelected.
     */
    abstract class OnPageChangeListenerHelper {
        private var lastPosition = -1
        private var lastNextPosition = -1

        abstract fun pageCount(): Int

        abstract fun onPageSelected(position: Int)

        abstract fun onPageScrolled(
            position: Int,
            nextPosition: Int,
            positionOffset: Float
        )

        /**
         * Progress is the position plus the offset. With 3 pages, (0, 0.25) gives
         * onPageScrolled(0, 1, 0.25). On the last page, (2, 0) gives 2, which equals the maximum
         * and is lowered to 1.9999, so the pair becomes (1, 2) at offset 0.9999. With a single
         * page the maximum is 0, the next index 1 lies beyond it, and nothing is dispatched.
         */
        fun dispatchPageScrolled(
            currentPosition: Int,
            positionOffset: Float
        ) {
            var progress = currentPosition + positionOffset
            val maxPagePosition = (pageCount() - 1).toFloat()
            if (progress == maxPagePosition) {
                // stay just below the last page so that a next page still exists
                progress = maxPagePosition - 0.0001f
            }
            val position = progress.toInt()
            var nextPosition = position + 1
            if (nextPosition > maxPagePosition || position == -1) {
                return
            }
            progress %= 1f
            onPageScrolled(position, nextPosition, progress)
            // Moving forward from pair (0, 1) to (2, 3) calls onPageSelected for 0 and 1. Moving
            // back so that nextPosition drops below the previous one calls it for
            // lastNextPosition, then for each index from nextPosition + 1 through
            // lastNextPosition.
            if (lastPosition != -1) {
                if (position > lastPosition) {
                    for (i in lastPosition until position) {
                        onPageSelected(i)
                    }
                }

                if (nextPosition < lastNextPosition) {
                    onPageSelected(lastNextPosition)
                    for (i in nextPosition + 1..lastNextPosition) {
                        onPageSelected(i)
                    }
                }
            }
            lastPosition = position
            lastNextPosition = nextPosition
        }
    }

    /**
     * The narrow pager view that the refresh and listener code work against, instead of using
     * ViewPager directly.
     */
    interface DotsPager {
        fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper)

        fun getCurrentItem(): Int

        fun removeOnPageChangeListener()

        fun hasAdapter(): Boolean

        fun getCount(): Int
    }
}
