/*
 * Animates a view's height between zero and its full size by rewriting its layout height on every
 * frame and requesting a new layout. collapse shrinks the view from its current measured height
 * and hides it at the end. expand measures the view against its parent's inner width, starts it at
 * one pixel and grows it, then hands the height back to wrap-content. Both report that they change
 * bounds and run the animation on the view itself.
 */
package com.seltafen.zenvovio.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimUtils {

    public static void collapse(final View view, int duration) {
        // Reads the last measured height, so the view must already have been measured or the
        // collapse runs from 0.
        final int initialHeight = view.getMeasuredHeight();

        Animation mAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is removed from layout with GONE instead of being
                // set to height 0.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Height falls linearly. For example, with an initial height of 200 and an
                    // interpolated time of 0.25, the height is 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        mAnimation.setDuration(duration);
        view.startAnimation(mAnimation);
    }
    public static Animation expand(final View view, int duration) {
        // The parent's width minus its padding. If the parent is not a View this is 0, and the
        // width is then measured unconstrained.
        final int parentWidth = view.getParent() instanceof View
                ? ((View) view.getParent()).getWidth() - ((View) view.getParent()).getPaddingLeft()
                        - ((View) view.getParent()).getPaddingRight()
                : 0;
        view.measure(parentWidth > 0
                        ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // The view starts one pixel tall and is made visible before the animation begins, so it
        // grows from almost nothing.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation mAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so the view keeps resizing with its
                // content after the animation ends.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        mAnimation.setDuration(duration);
        view.startAnimation(mAnimation);
        // The running animation is returned to the caller.
        return mAnimation;
    }
}
