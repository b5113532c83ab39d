/*
 * Sets the bottom margin of the fragment's rootLayout2 from whichever app bar element is showing,
 * once layout has produced measured heights. It is meant to be registered on the app bar's content
 * layout. The prime banner case keeps listening until the banner measures over 50 px, while the
 * header and toolbar cases detach after one pass. When neither the banner nor the header is
 * visible, it also stores the shadow view's height as the fragment's scrollOffset.
 */
package com.seltafen.zenvovio.fragment

import android.view.View
import android.widget.FrameLayout

import com.seltafen.zenvovio.util.AppUtils
import com.renlato.databinding.AppBarBinding

class BottomMarginListener(private val appBarBinding: AppBarBinding,private val fragment: NewBookingDetailFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if(appBarBinding.primeBannerGroup.visibility== View.VISIBLE) {
            val measuredHeight = appBarBinding.primeBanner.measuredHeight
            val lay = fragment.mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
            lay.bottomMargin = measuredHeight
            // Stop listening once the banner has been laid out with a real height
            if (measuredHeight > 50)
                appBarBinding.contentLayout.removeOnLayoutChangeListener(this)
        }
        else {
            // Without the banner, the header is checked before the toolbar, and each of these
            // paths removes the listener after a single pass.
            if(appBarBinding.headerBinding.parent.visibility== View.VISIBLE) {
                appBarBinding.contentLayout.removeOnLayoutChangeListener(this)
                val lay = fragment.mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
                lay.bottomMargin = appBarBinding.headerBinding.parent.measuredHeight
            }
            else {
                appBarBinding.contentLayout.removeOnLayoutChangeListener(this)
                fragment.scrollOffset = appBarBinding.shadowView.measuredHeight
                if (appBarBinding.toolbarInclude.parent.visibility == View.VISIBLE) {
                    val lay = fragment.mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
                    // This subtracts 7.5% of the screen width, so a 200 px toolbar on a 1080 px
                    // wide screen gives 200 - 81 = 119.
                    lay.bottomMargin =( appBarBinding.toolbarInclude.parent.measuredHeight - AppUtils.getDisplayMetrics().widthPixels * 0.075).toInt()
                } else {
                    val lay = fragment.mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
                    // When no bar is showing, no bottom margin is reserved.
                    lay.bottomMargin = 0
                }
            }
        }
    }

}
