/*
 * Animates a TextView showing a currency amount. A ValueAnimator counts the integer from start to
 * end over 1200 ms, and in parallel three translationY animators run one after another to bounce
 * the view up and down. Listeners on the first two animators reset the offset to zero when each
 * one ends.
 */
package com.seltafen.zenvovio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

class AnimationUtils {

    companion object AmountAnimator {

        /**
         * Counts the shown amount up from [startAmount] to [endAmount] while the view
         * bounces vertically, then settles back in place.
         */
        fun animateAmount(startAmount: Int, endAmount: Int, currencySymbol: String, textView: TextView) {
            // Shows the start amount at once, before the animators produce their first frame.
            textView.text = "$currencySymbol$startAmount"

            // The height is read now, so a view that has not been laid out yet has height 0 and
            // gets no vertical motion.
            val height = textView.height.toFloat()

            val initialDrop = ObjectAnimator.ofFloat(textView, "translationY", height, -height)
            initialDrop.duration = 200
            // A repeat count of 2 gives three runs, 600 ms in all.
            initialDrop.repeatCount = 2

            initialDrop.addListener(BounceEndListener(textView))

            val bounce = ObjectAnimator.ofFloat(textView, "translationY", height, -height )
            bounce.duration = 300
            bounce.interpolator = AccelerateDecelerateInterpolator()
            // A repeat count of 1 gives two runs, 600 ms in all.
            bounce.repeatCount = 1
            bounce.addListener(SettleEndListener(textView))

            // This animator ends at 0f, so the view comes to rest in its normal position.
            val settle = ObjectAnimator.ofFloat(textView, "translationY", height, -height * 0.75f, 0f)
            settle.duration = 600

            val animator = ValueAnimator.ofInt(startAmount, endAmount)
            animator.duration = 1200
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener { updateText(textView, currencySymbol, it) }

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(initialDrop, bounce, settle)
            val countWithMotion = AnimatorSet()
            // The motion lasts 600 + 600 + 600 = 1800 ms, so the count finishes at 1200 ms and the
            // final amount is shown while the view still moves.
            countWithMotion.playTogether(animatorSet, animator)
            countWithMotion.start()
        }

        private fun updateText(textView: TextView, currencySymbol: String, animator: ValueAnimator) {
            // For example, "$" and an animated value of 150 give "$150".
            textView.text = "$currencySymbol${animator.animatedValue}"
        }

        internal class BounceEndListener(private val view: TextView) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                view.translationY = 0F
            }
        }

        internal class SettleEndListener(private val view: TextView) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                view.translationY = 0F
            }
        }
    }
}
