/*
 * Loads images referenced by HTML into a TextView. getDrawable hands Html an empty DrawableWrapper
 * at once and starts a Glide load into an ImageTarget. When the image arrives, the target sizes it
 * to the text width, plugs it into the wrapper and re-sets the text so the TextView lays out
 * again. The getter tags itself on the TextView, so the next getter built for that view can cancel
 * this one's outstanding loads. As Drawable.Callback it routes redraws and frame scheduling from
 * loaded drawables, such as GIFs, to the TextView.
 */
package com.seltafen.zenvovio.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import kotlin.math.roundToInt

class HtmlImageGetter(
    private val context: Context?,
    private val textView: TextView?
) : Html.ImageGetter, Drawable.Callback {

    companion object {
        fun fromView(view: View): HtmlImageGetter? {
            val tag = view.getTag(R.id.action_done)
            return if (tag is HtmlImageGetter) tag else null
        }
    }

    /**
     * Holds targets whose loads have not been cleared; entries leave through onLoadCleared or when
     * a later getter cancels them.
     */
    private val pendingTargets = HashSet<Target<*>>()

    init {
        // Order matters: cancelling before the tag is replaced makes fromView find the previous
        // getter on this TextView, not this one.
        cancelRequests(context)
        textView?.setTag(R.id.action_done, this)
    }

    // Clears image loads started by a getter previously attached to the same TextView
    fun cancelRequests(context: Context?) {
        val holder = textView?.let { fromView(it) }
        // Nothing is cancelled when context is null; the set is copied because clearing a target
        // with Glide can call its onLoadCleared, which removes it from the same set.
        holder?.let {
            context?.let { ctx ->
                it.pendingTargets.toList().forEach { target -> Glide.with(ctx).clear(target) }
                it.pendingTargets.clear()
            }
        }
    }

    override fun getDrawable(url: String): Drawable {
        val drawableWrapper = DrawableWrapper()
        // Without a context or TextView, the returned wrapper stays empty, draws nothing and
        // reports zero intrinsic size.
        if (context != null && textView != null) {
            val imageTarget = ImageTarget(drawableWrapper)
            pendingTargets.add(imageTarget)
            Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageTarget)
        }
        return drawableWrapper
    }

    override fun invalidateDrawable(who: Drawable) {
        textView?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        textView?.postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        textView?.removeCallbacks(what)
    }

    inner class DrawableWrapper : Drawable() {
        private var delegate: Drawable? = null

        fun setDelegate(newDelegate: Drawable?) {
            delegate = newDelegate
            // Pointing the delegate's callback at the getter lets animated drawables invalidate
            // and schedule frames on the TextView.
            delegate?.callback = this@HtmlImageGetter
            delegate?.bounds = bounds
        }

        override fun draw(canvas: Canvas) {
            delegate?.draw(canvas)
            // GIFs are set to loop forever and restarted on any draw that finds them stopped.
            if (delegate is GifDrawable) {
                (delegate as GifDrawable).apply {
                    setLoopCount(GifDrawable.LOOP_FOREVER)
                    if (!isRunning) start()
                }
            }
        }

        override fun getIntrinsicHeight(): Int {
            return if (bounds.height() > 0) bounds.height() else delegate?.intrinsicHeight ?: 0
        }

        override fun getIntrinsicWidth(): Int {
            return if (bounds.width() > 0) bounds.width() else delegate?.intrinsicWidth ?: 0
        }

        override fun setAlpha(alpha: Int) {
            delegate?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            delegate?.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = delegate?.opacity ?: 0

        override fun getPadding(padding: Rect): Boolean {
            padding.set(0, 0, 0, 0)
            return true
        }
    }

    private inner class ImageTarget(
        private val drawableWrapper: DrawableWrapper
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            applyResource(resource, transition)
        }

        fun applyResource(resource: Drawable, transition: Transition<in Drawable>?) {
            val tv = textView ?: return

            // Available width (if known)
            val maxWidth = if (tv.width > 0) {
                tv.width - tv.paddingLeft - tv.paddingRight
            } else {
                // Before layout the TextView width is 0, so the screen width less 32dp is used as
                // the limit.
                tv.resources.displayMetrics.widthPixels - (32 * tv.resources.displayMetrics.density).toInt()
            }

            var drawableWidth = resource.intrinsicWidth
            var drawableHeight = resource.intrinsicHeight

            if (drawableWidth <= 0 || drawableHeight <= 0) return

            // Keep aspect ratio
            val aspectRatio = drawableWidth.toFloat() / drawableHeight.toFloat()
            // Only images wider than a known positive limit are shrunk, keeping aspect ratio: a
            // limit of 600 with a 1200x800 image gives ratio 1.5, so 600x400; narrower images keep
            // their natural size.
            val newWidth = if (maxWidth in 1..<drawableWidth) {
                maxWidth
            } else {
                drawableWidth
            }

            val newHeight = if (maxWidth in 1..<drawableWidth) {
                (newWidth / aspectRatio).roundToInt()
            } else {
                drawableHeight
            }

            val bounds = Rect(0, 0, newWidth, newHeight)

            resource.bounds = bounds
            drawableWrapper.setBounds(bounds)
            // Once the wrapper has bounds and a delegate, re-assigning the text makes the TextView
            // lay out again so the image spans use the new size.
            drawableWrapper.setDelegate(resource)

            // Refresh TextView
            tv.text = tv.text
            tv.invalidate()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            pendingTargets.remove(this)
        }
    }
}
