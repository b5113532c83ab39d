/*
 * Takes the pager's height from a separate header view instead of its pages. When a header is set,
 * onMeasure measures the header with the width reduced by a share of the screen that depends on
 * layoutMode, then forces the pager to exactly the header's height. The mode is read once from the
 * CustomPager attributes. Touch handling also depends on it: in modes 1 and 4, with exactly two
 * children, swipes are ignored. setHeaderView requests a layout so the height follows the new
 * header.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renlato.R

class CustomPager : ViewPager {

    /**
     * Stays 0 if the attribute is absent or the one-argument constructor is used; 0 and any value
     * other than 1 to 4 use the else branch of onMeasure.
     */
    private var layoutMode = 0
    private var headerView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }


    constructor(context: Context) : super(context)

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomPager)
        // Reads the first attribute of the styleable, with a default of 0.
        layoutMode = array.getInt(0, 0)
        array.recycle()
    }

    fun setHeaderView(view: View?) {
        headerView = view
        requestLayout()
    }

    /**
     * Swiping is disabled in layout modes 1 and 4 when exactly two pages are present.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if ((layoutMode == 1 || layoutMode == 4) && childCount == 2) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * Swiping is disabled in layout modes 1 and 4 when exactly two pages are present.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if ((layoutMode == 1 || layoutMode == 4) && childCount == 2) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Without a header, measuring is the plain ViewPager behaviour.
        if (headerView == null) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // Modes 1, 2 and 4 subtract pixels from the raw width spec, which lowers its encoded size;
        // for example, on a 1080 px wide screen mode 2 subtracts (1080 * 0.32).toInt() = 345 px.
        layoutMode.let { layoutMode ->
            when (layoutMode) {
                1 -> {
                    // With more than two children, 65 % of the screen width is taken off (702 px
                    // at 1080); with exactly two it is 48 % (518 px); with zero or one the header
                    // gets the full width.
                    if (childCount > 2) {
                        val displayMetrics = context.resources.displayMetrics
                        val percentageOfScreen =
                            (displayMetrics.widthPixels * 0.65).toInt()
                        headerView!!.measure(
                            widthMeasureSpec - percentageOfScreen,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        )
                    } else if (childCount > 0 && childCount == 2) {
                        val displayMetrics = context.resources.displayMetrics
                        val percentageOfScreen =
                            (displayMetrics.widthPixels * 0.48).toInt()
                        headerView!!.measure(
                            widthMeasureSpec - percentageOfScreen,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        )
                    }else {
                        headerView!!.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        )
                    }
                }
                2 ->
                    headerView!!.measure(
                        widthMeasureSpec - (context.resources.displayMetrics.widthPixels * 0.32).toInt(),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                // Rebuilds the spec from its size and mode and subtracts 1.48 times the screen
                // height, clamped at 0; for example, a 2400 px width with a 1080 px screen height
                // gives 2400 - 1598 = 802.
                3 ->
                    headerView!!.measure(
                        MeasureSpec.makeMeasureSpec(
                            maxOf(0, MeasureSpec.getSize(widthMeasureSpec) - (context.resources.displayMetrics.heightPixels * 1.48).toInt()),
                            MeasureSpec.getMode(widthMeasureSpec)
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                // Takes 26 % of the screen width, 280 px on a 1080 px screen.
                4 ->
                    headerView!!.measure(
                        widthMeasureSpec -
                                ((context.resources.displayMetrics.widthPixels * 0.26).toInt()),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                else ->
                    headerView!!.measure(
                        widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
            }
        }

        // A non-positive header height is clamped to 0, which collapses the pager.
        var h = headerView!!.measuredHeight

        if (h <= 0) {
            h = 0
        }

        val newHeightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        // EXACTLY makes the pager and its pages use the header's height regardless of the incoming
        // height spec.
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
