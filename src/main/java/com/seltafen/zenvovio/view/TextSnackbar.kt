/*
 * Shows a custom text message in a Material transient bar pinned near the top of the screen. make
 * inflates the custom layout against the parent and wraps it with no-op content animations. It
 * then sets the message, makes the left icon dismiss the bar, pushes the bar down below the status
 * bar and returns it with a long duration. Callers must still call show.
 */
package com.seltafen.zenvovio.view

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.renlato.databinding.CustomSnackBarBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class TextSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<TextSnackbar>(parent, content, contentViewCallback) {

    companion object {
        fun make(parent: ViewGroup, text: String): TextSnackbar {
            val binding = CustomSnackBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The empty callbacks leave the content unanimated; only the bar's own show and hide
            // animation runs.
            val snackbar = TextSnackbar(parent, binding.root, object: ContentViewCallback {
                override fun animateContentIn(delay: Int, duration: Int) {}
                override fun animateContentOut(delay: Int, duration: Int) {}
            })
            snackbar.setAnchorView(parent)
            binding.message.text = text
            binding.leftIcon.setOnClickListener {
                snackbar.dismiss()
            }

            // The cast only works if parent generates FrameLayout.LayoutParams; otherwise it
            // throws ClassCastException.
            val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            // The top margin is the status bar height plus 60 dp converted to pixels, which places
            // the bar just below the status bar with a fixed gap.
            layoutParams.topMargin = (AppUtils.getStatusBarHeight(parent.context)+DimensionUtils.dpToPx(60f,parent.context))
            binding.root.layoutParams = layoutParams
            // Remove background color
            if (binding.root.parent is ViewGroup) {
                (binding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
            }
            // With LENGTH_LONG the bar hides itself after the long timeout unless the left icon
            // dismisses it first.
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_LONG)
            return snackbar
        }
    }

}
