/*
 * When an animation ends, recolours the fragment's strike-through text red and re-renders its
 * current text wrapped in strike tags; start, cancel and repeat do nothing.
 */
package com.seltafen.zenvovio.fragment

import android.animation.Animator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.renlato.R

class StrikeThroughAnimatorListener(private val fragment: PayEazySummaryFragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        fragment.let { fr ->
            if (fr.context != null && fr.isAdded) {
                fr.binding.strikeThroughText.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            fr.requireContext(), R.color.red_shade_a72400
                        )
                    )

                    // The current text is embedded in HTML and re-parsed, so any markup-like
                    // characters in it are interpreted too.
                    text = HtmlCompat.fromHtml("<strike>${text}</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
