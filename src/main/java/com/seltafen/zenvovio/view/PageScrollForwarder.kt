/*
 * Passes each ViewPager scroll position and offset to the indicator's OnPageChangeListenerHelper,
 * which works out selection itself. The selection and scroll-state callbacks therefore do nothing.
 */
package com.seltafen.zenvovio.view

import androidx.viewpager.widget.ViewPager

internal class PageScrollForwarder(private val helper: DotsIndicator.OnPageChangeListenerHelper) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        helper.dispatchPageScrolled(position, positionOffset)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}
}
