package com.seltafen.zenvovio.util

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

/**
 * Offsets each ViewPager page by how far its centre sits from the pager's centre. The page scales
 * by 1 - |scaleFactor * offsetRate| and slides toward the middle by overlapPx * offsetRate.
 */
class CarouselPageTransformer
/**
 * Create a new CarouselPageTransformer.
 *
 * @param context use to get screen metrics.
 * @param overlapDp used to adjust the visible size of each page.
 * @see .scaleFactor
 */
(
        context: Context,
        /**
         * The overlapping width of each page in dp.
         */
        private val overlapDp: Float,
        /**
         * How much the side pages will shrink (or grow).
         */
        private val scaleFactor: Float = 1f
) : ViewPager.PageTransformer {

    /** Overlapping pixels of each page (converted from dp)  */
    private var overlapPx: Int
    private var pager: ViewPager? = null

    init {
        overlapPx = dpToPx(context, overlapDp)
    }

    override fun transformPage(page: View, position: Float) {
        if (pager == null) {
            // The pager is taken from the first page's parent and kept, so pages must be direct
            // children of the ViewPager.
            pager = page.parent as ViewPager
        }
        // get the position of pages relative to the "center" position
        val childCenter = page.left - pager?.getScrollX()!! + page.measuredWidth / 2
        val childCenterFromCenter = childCenter - pager?.measuredWidth!! / 2
        // With a 1000px pager, a centred page gives offset 0, so scale is 1. A page one width to
        // the right gives 1000*0.3/1000 = 0.3, so scale is 0.7 with scaleFactor 1.
        var offsetRate = childCenterFromCenter * 0.3f / pager?.measuredWidth!!
        val scaleRate = 1 - Math.abs(offsetRate)
        // scale "out" while moving
        val scale = 1 - Math.abs(scaleFactor * offsetRate)
        if (scaleRate > 0) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -overlapPx * offsetRate
            if (overlapDp > 0) {
                // A scaleRate above 0.92 means |offsetRate| < 0.08, i.e. the centre is within
                // about 27% of the pager width. That page is raised so the overlapping side pages
                // draw beneath it.
                if (scaleRate > 0.92) {
                    ViewCompat.setElevation(page, 10f)
                } else {
                    ViewCompat.setElevation(page, 0f)
                }
            } else {
                ViewCompat.setElevation(page, 7f)
            }
        }
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: density 2 and 10.3dp give 20.6 + 0.5, which
        // becomes 21.
        return (context.getResources().getDisplayMetrics().density * dp + 0.5f).toInt()
    }
}
