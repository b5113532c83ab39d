/*
 * Scrolls the fragment's container once the terms text finishes expanding, to five header heights
 * above the header's top. For example, a top of 1200 and a height of 60 give y 900.
 */
package com.seltafen.zenvovio.fragment

import android.view.animation.Animation

class PrimeAnimationListener(private val fragment: MyPrimeFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        val yRecycler = fragment.binding.tncHeader.top
        val finalY = yRecycler - fragment.binding.tncHeader.height * 5
        fragment.binding.container.smoothScrollTo(0, finalY)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
