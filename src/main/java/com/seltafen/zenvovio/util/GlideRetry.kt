package com.seltafen.zenvovio.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a picture into an image view and, when the load fails, tries again up to MAX_RETRIES
 * times; the placeholder shows meanwhile and stays when every try failed.
 */
class GlideRetry {
    private var retries = 0

    fun loadWithRetry(imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(imageView.context).load(url).placeholder(placeholder).error(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (retries >= MAX_RETRIES) return false
                    retries++
                    // A new load may not start inside this callback, so it is posted.
                    imageView.post { loadWithRetry(imageView, url, placeholder) }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false
            })
            .into(imageView)
    }

    companion object {
        private const val MAX_RETRIES = 3
    }
}
