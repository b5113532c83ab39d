/*
 * Animates a view's height open or shut by rewriting layoutParams.height on every animation frame
 * and calling requestLayout. expand measures the view's natural height first, then shrinks it to
 * one pixel and makes it visible before starting, and ends at WRAP_CONTENT so later content
 * changes resize it normally. collapse shrinks from the last measured height and sets the view to
 * GONE on the final frame instead of leaving a zero height.
 */
package com.seltafen.zenvovio.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object ViewHeightAnimations {

    @JvmStatic
    fun expand(view: View, duration:Int):Animation{
        // The measure uses the parent's width with EXACTLY so that wrapping content reports its
        // real height; when the parent has no width yet, the width is left unconstrained.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0)
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val actualHeight = view.measuredHeight

        // The view is set to one pixel before it becomes visible, so it grows from there instead
        // of first appearing at full height.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // With actualHeight 200 and interpolatedTime 0.25 the height is 50; on the last
                // frame it switches to WRAP_CONTENT instead of a fixed 200.
                view.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (actualHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }

        animation.duration = duration.toLong()
        view.startAnimation(animation)

        return animation

    }

    @JvmStatic
    fun collapse(view: View, duration: Int) {
        // Uses the height from the last measure pass; with 200 at time 0.25 the frame height is
        // 200 - 50 = 150.
        val actualHeight = view.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }

        animation.duration = duration.toLong()

        view.startAnimation(animation)

    }

}
