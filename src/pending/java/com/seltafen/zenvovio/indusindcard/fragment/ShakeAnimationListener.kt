package com.seltafen.zenvovio.indusindcard.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

internal class ShakeAnimationListener(private val fragment: CardUserLandingFragment) : AnimatorListenerAdapter() {
    /**
     * Each time the watched animation finishes, the shake view is nudged right 10, left 10 and
     * back to rest.
     */
    override fun onAnimationEnd(animation: Animator) {
        val objectAnimator = ObjectAnimator.ofFloat(
            fragment.binding.titleBarBinding.shakeView,
            "translationX",
            0f,
            10f,
            -10f,
            0f
        )
        objectAnimator.duration = 200 // Set the duration of the animation
        // Repeating once plays the shake twice, so it ends 500 ms after the end event (100 ms
        // delay plus 2 × 200 ms).
        objectAnimator.repeatCount = 1 // Set the number of times to repeat the animation
        objectAnimator.startDelay = 100 // Set the delay before starting the animation
        objectAnimator.start()
    }
}
