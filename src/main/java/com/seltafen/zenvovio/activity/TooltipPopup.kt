/*
 * Shows a tooltip in a PopupWindow next to an anchor view, using the data-bound tooltip layout
 * inflated once in the constructor. show() styles the popup, measures the content to get its
 * height, places it below the anchor when the anchor is in the upper half of the screen and above
 * it otherwise, then adjusts the background shape's width, triangle and colour. Tapping the
 * message text calls the listener's onAction and then dismiss(), which calls onDismiss. Set the
 * listener before the tooltip can be tapped, or neither callback fires.
 */
package com.seltafen.zenvovio.activity

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.util.AppUtils
import com.renlato.R
import com.renlato.databinding.BookingDetailSupportTooltipBinding

class TooltipPopup(context: Context) {


        /**
         * When the message text is tapped, onAction fires first and onDismiss follows, because
         * onTooltipClick calls dismiss() after it.
         */
        interface TooltipListener {
                fun onDismiss()
                fun onAction()
        }


    private var context: Context


        private var popupWindow: PopupWindow? = null
        private var windowManager: WindowManager? = null
        private var contentView: View? = null
        /**
         * Read only by applyPopupStyle, which falls back to an empty BitmapDrawable while this is
         * null.
         */
        private var background: Drawable? = null

        private var isVisible: Boolean = false

        private var listener: TooltipListener? = null

        private var anchorView: View? = null
        private var anchorState: Bundle? = null

    private var binding: BookingDetailSupportTooltipBinding? = null



        init {
            this.context = context

            popupWindow = PopupWindow(context)

            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated with no parent; contentView and the popup both hold this root, and the
            // later !! uses rely on it staying non-null.
            binding = DataBindingUtil.inflate(inflater, R.layout.booking_detail_support_tooltip, null, false)


            contentView = binding!!.root

            popupWindow!!.setContentView(binding!!.root)



        }


        /**
         * Dismiss the popup window.
         */
        fun dismiss() {

            // The listener hears only dismissals that go through this method, because no dismiss
            // listener is registered on popupWindow itself.
            popupWindow!!.dismiss()

            isVisible = false

            listener?.onDismiss()

        }


        /**
         * Is the pop-up currently showing?
         */
        val isShowing: Boolean
            get() = if (popupWindow == null) false else popupWindow!!.isShowing


        /**
         * Applies the popup window style.
         */
        protected fun applyPopupStyle() {

            if (contentView == null) throw IllegalStateException("view undefined")
            // A background drawable is always set, either the empty BitmapDrawable or the stored
            // one.
            if (this.background == null) popupWindow!!.setBackgroundDrawable(BitmapDrawable()) else popupWindow!!.setBackgroundDrawable(
                this.background
            )
            popupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow!!.isTouchable = true
            // Not focusable, so the window underneath keeps key focus, while touches outside the
            // popup are still delivered to it.
            popupWindow!!.isFocusable = false
            popupWindow!!.isOutsideTouchable = true

            popupWindow!!.contentView = contentView

        }

        protected fun onTooltipClick(v: View?) {
            if(listener!=null) {
                listener!!.onAction()
            }

            dismiss()
        }


        fun setListener(listener: TooltipListener) {
            this.listener = listener
        }


    fun show(anchor: View, anchorState: Bundle?) {
        this.anchorState = anchorState
        this.anchorView = anchor

        // This must run before showAtLocation, because it sets the size and touch flags; it throws
        // if contentView is null.
        applyPopupStyle()

        // Calculate positions
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Window coordinates, with the bottom cut to 70% of the height: an anchor at (100, 300)
        // that is 200×100 gives the rect (100, 300, 300, 370).
        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchor.width,
            location[1] + (anchor.height * 0.7).toInt()  // 70% of the anchor height
        )

        val measuredContentView = contentView!!
        // An UNSPECIFIED measure gives the natural size before the popup is on screen. The
        // tooltipBackground width is fixed only after this, so the measured height does not
        // reflect it.
        measuredContentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // This is the measured height, available before the popup has first been shown.
        val contentViewHeight =  measuredContentView.measuredHeight

        // Screen dimensions
        val screenWidth = windowManager!!.defaultDisplay.width
        // Worked example with screenHeight 2000. Anchor top 300 and height 100 give bottom 370;
        // since 300 < 1000, y = 370 + 20 = 390. Anchor top 1500 with content height 200 gives
        // bottom 1570 and y = 1370.
        val screenHeight = windowManager!!.defaultDisplay.height

        // Fixed width
        val fixedWidth = (screenWidth * 0.38).toInt()

        // Position calculation - below the anchor in the upper half, above it otherwise
        val y = if (anchorRect.top < screenHeight / 2) {
            (anchorRect.bottom + anchor.height * 0.2).toInt()
        } else {
            anchorRect.bottom - contentViewHeight
        }

        // Update custom shape view if available
        binding?.let { binding ->
            // Set fixed width from code
            binding.tooltipBackground.layoutParams.width = fixedWidth

            // Calculate triangle position (centered over anchor)
            val anchorCenter = anchor.x + anchor.width / 2
            val triangleCenter = screenWidth * 0.56
            // This uses View.x, the anchor's position inside its parent, not the window location
            // above. With screenWidth 1000 the width is 380; an anchor at x 500 and width 100
            // gives (550 − 560) / 380 ≈ −0.026.
            val triangleOffsetFraction = (anchorCenter - triangleCenter) / fixedWidth
            binding.tooltipBackground.setTrianglePosition(triangleOffsetFraction.toFloat())

            binding.tooltipBackground.setCustomRadius(AppUtils.scaleForDensity(8, context))
            binding.tooltipBackground.setDetailTooltipColor("#f4f4f4")

            // Each call to show() replaces the previous click listener, so only one is ever
            // attached.
            binding.messageText.setOnClickListener {
                onTooltipClick(it)
            }

        }

        // Calculate x position (59% from left)
        val centerX = screenWidth * 0.59

        // With NO_GRAVITY, x and y are offsets from the window's top-left corner; a 1000 px wide
        // screen puts x at 590.
        popupWindow!!.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            centerX.toInt(),
            y
        )
    }

}
