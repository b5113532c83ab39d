/*
 * Builds a transient bar from the snackbar_walkin layout, with a left icon that dismisses it. It
 * follows the same steps as TextSnackbar but sets no text and no top margin, and it never times
 * out.
 */
package com.seltafen.zenvovio.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renlato.R
import com.renlato.databinding.ImageTitleBinding2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class WalkInSnackbar(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) : BaseTransientBottomBar<WalkInSnackbar>(parent, content, contentViewCallback) {

    companion object {
        fun make(parent: ViewGroup): WalkInSnackbar {
            // DataBindingUtil returns the binding generated for the layout. The cast to
            // ImageTitleBinding2 throws unless snackbar_walkin generates that class.
            val binding =
                (DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.snackbar_walkin,
                    parent,
                    false
                ) as ImageTitleBinding2)
            val snackbar = WalkInSnackbar(parent, binding.root, object: ContentViewCallback {
                override fun animateContentIn(delay: Int, duration: Int) {}
                override fun animateContentOut(delay: Int, duration: Int) {}
            })
            snackbar.setAnchorView(parent)
            binding.leftIcon.setOnClickListener {
                snackbar.dismiss()
            }
            // As in TextSnackbar, this cast requires parent to produce FrameLayout.LayoutParams.
            val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
            binding.root.layoutParams = layoutParams
            // Remove background color
            if (binding.root.parent is ViewGroup) {
                (binding.root.parent as ViewGroup).setBackgroundColor(Color.TRANSPARENT)
            }
            // LENGTH_INDEFINITE keeps the bar on screen until dismiss is called, either by the
            // left icon or by the caller.
            snackbar.setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
            return snackbar
        }
    }

}
