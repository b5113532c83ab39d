/*
 * When an animation ends, turns the fragment's price text red and wraps its current text in strike
 * tags; start, cancel and repeat do nothing.
 */
package com.seltafen.zenvovio.summary.fragment

import android.animation.Animator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.renlato.R

class StrikeAnimationListener(private val fragment: PayEazySummaryFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Skips the styling once the fragment is detached, since requireContext would throw.
        if (fragment.context == null || !fragment.isAdded) return
        fragment.binding.priceText.let {
            it.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red_shade_a72400))
            // Joining it.text into a String drops earlier spans, so only the plain characters get
            // struck.
            it.text = HtmlCompat.fromHtml("<strike>" + it.text + "</strike>", 0)
        }

    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
