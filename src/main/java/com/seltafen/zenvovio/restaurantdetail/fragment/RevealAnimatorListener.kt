/*
 * When the animation it listens to ends, makes the text view visible and then shakes it
 * horizontally.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.seltafen.zenvovio.view.TypefacedTextView

class RevealAnimatorListener(private val view: TypefacedTextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.VISIBLE
        // Moves the view right by 10 px, then to -10, then back to 0: a short shake that ends
        // where it began.
        val animator = ObjectAnimator.ofFloat(
            view, "translationX",
            0f,10f,-10f,0f
        )
        animator.duration = 300
        // repeatCount 1 plays the shake twice, so with the 200 ms delay the effect ends about 800
        // ms after the view appears.
        animator.repeatCount = 1
        animator.startDelay = 200
        animator.start()
    }
}
