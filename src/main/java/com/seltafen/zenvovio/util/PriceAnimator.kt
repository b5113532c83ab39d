/*
 * Animates a price label from an old value to a new one. A chain of vertical slides and a final
 * bounce runs alongside a count-up of the whole amount, and one AnimatorSet starts both together.
 * The label must already be laid out, because the slide distance is its current height.
 */
package com.seltafen.zenvovio.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

object PriceAnimator {
    fun animatePrice(
        oldValue: Double,
        newValue: Double,
        currency: String,
        priceText: TextView
    ) {
        // The old value is shown unformatted until the first count-up frame replaces it.
        priceText.text = currency + oldValue

        val translationY = priceText.height.toFloat()
        // Three 200 ms runs (repeatCount 2) sweep from one height below to one height above; the
        // listener puts translation back to 0 when the animator ends.
        val upTranslation: ObjectAnimator = ObjectAnimator.ofFloat(priceText, "translationY", translationY, -translationY)
        upTranslation.duration = 200
        upTranslation.addListener(ResetTranslationListener(priceText))
        upTranslation.repeatCount = 2

        // Two eased runs of 300 ms each.
        val repeatUpTranslation: ObjectAnimator = ObjectAnimator.ofFloat(priceText, "translationY", translationY, -translationY)
        repeatUpTranslation.duration = 300
        repeatUpTranslation.interpolator = AccelerateDecelerateInterpolator()
        repeatUpTranslation.addListener(ResetTranslationEndListener(priceText))
        repeatUpTranslation.repeatCount = 1

        // Ends at 0f, so the label settles in its normal place. The slide chain totals 600 + 600 +
        // 600 = 1800 ms.
        val bounceDown: ObjectAnimator = ObjectAnimator.ofFloat(
            priceText,
            "translationY",
            translationY,
            -translationY * 0.75f,
            0f
        )
        bounceDown.duration = 600

        // Fractions are truncated: 12.99 to 15.50 counts 12, 13, 14, 15. The count finishes at
        // 1200 ms while the slides carry on to 1800 ms.
        val countUp = ValueAnimator.ofInt(oldValue.toInt(),newValue.toInt())
        countUp.duration = 1200
        countUp.interpolator = AccelerateDecelerateInterpolator()
        countUp.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue
            val text = currency + animatedValue
            priceText.text = StringUtils.formatPrice(text,currency)
        }

        val fadeAndBounce = AnimatorSet()
        fadeAndBounce.playSequentially(upTranslation, repeatUpTranslation, bounceDown)

        val fullAnimation = AnimatorSet()
        fullAnimation.playTogether(fadeAndBounce, countUp)

        fullAnimation.start() // Start all together
    }

    /**
     * Both listener classes behave the same; each sets translationY back to 0 when its animator
     * ends.
     */
    class ResetTranslationListener(private val priceText: TextView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            priceText.translationY = 0f
        }
    }

    class ResetTranslationEndListener(private val priceText: TextView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            priceText.translationY = 0f
        }
    }
}
