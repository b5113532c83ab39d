/*
 * A Glide target that passes each loaded Drawable to a callback instead of showing it.
 */
package com.seltafen.zenvovio.celebration.composables

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PreloadTarget(
    private val onResourceReady: (Drawable) -> Unit
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onResourceReady.invoke(resource)
    }

    /**
     * Nothing is released here when Glide clears the request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
