/*
 * Page transformer that shrinks and fades pages as they move off centre and hides pages more than
 * one page width away.
 */
package com.seltafen.zenvovio.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomOutViewPagerTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val minScale = 0.85f
        val maxAlpha = 1f
        val minAlpha = 0.3f

        when {
            position < -1 -> { // [-Infinity,-1)
                page.alpha = 0f
            }

            position <= 1 -> { // [-1,1]
                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = kotlin.math.max(minScale, 1 - kotlin.math.abs(position))
                // Example: position 0.1 gives scale 0.9 and alpha 0.3 + (0.05 / 0.15) * 0.7 ≈
                // 0.53. From |position| 0.15 onward, scale stays at 0.85 and alpha at 0.3.
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // Fade the page relative to its size.
                page.alpha = (
                        minAlpha
                                + (scaleFactor - minScale) / (1 - minScale) * (maxAlpha - minAlpha)
                        )
            }

            else -> { // (1,+Infinity]
                page.alpha = 0f
            }
        }
    }
}
