package com.seltafen.zenvovio.view.curlview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.seltafen.zenvovio.model.RestaurantImage

/**
 * The curl view's pages: the picture of each image, loaded at the page's size the first time the
 * page is drawn and kept; the curl view is redrawn when a picture arrives.
 */
class ImagePageProvider(
    private val context: Context,
    private val images: List<RestaurantImage.ImageData>?,
    private val curlView: CurlView
) {
    private val pages = HashMap<Int, Bitmap>()
    private val requested = HashSet<Int>()

    val pageCount: Int
        get() = images?.size ?: 0

    /**
     * The page's picture, or null while it loads or when the page has none.
     */
    fun getPage(index: Int, width: Int, height: Int): Bitmap? {
        pages[index]?.let { return it }
        val url = images?.getOrNull(index)?.image ?: return null
        if (requested.add(index)) {
            Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    pages[index] = resource
                    curlView.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    pages.remove(index)
                    requested.remove(index)
                }
            })
        }
        return null
    }
}
