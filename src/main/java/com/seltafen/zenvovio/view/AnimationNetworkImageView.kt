/*
 * Extends Volley's NetworkImageView so each bitmap fades in over 200 ms inside a ripple drawable
 * tinted with the theme colour, switching to center-crop. setLocalImageBitmap stores a bitmap and
 * requests layout, and onLayout then reapplies it through setImageBitmap on every pass. With
 * adjust-view-bounds on and exactly one dimension fixed, onMeasure derives the other from the
 * drawable's aspect ratio. The companion starts network loads through Network.imageLoader.
 */
package com.seltafen.zenvovio.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView

import com.android.volley.toolbox.NetworkImageView
import com.seltafen.zenvovio.network.Network
import com.renlato.R

open class AnimationNetworkImageView : NetworkImageView {

    /**
     * Set true by setImageBitmap and not cleared anywhere in this class; it is protected so
     * subclasses can tell whether an image has been displayed.
     */
    protected var imageShown: kotlin.Boolean = false

    private var localBitmap: Bitmap? = null
    /**
     * Once a non-null bitmap sets this true it stays true; a later null only clears localBitmap,
     * which makes onLayout's null check stop reapplying it.
     */
    private var hasLocalBitmap: kotlin.Boolean = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    /**
     * Walks up through ViewGroup ancestors and returns true at the first one whose
     * shouldDelayChildPressedState() is true; a parent that is not a ViewGroup ends the walk with
     * false.
     */
    private fun hasPressDelayingParent(): kotlin.Boolean {
        var parent: ViewParent? = getParent()
        while (parent != null && parent is ViewGroup) {
            if (parent.shouldDelayChildPressedState()) {
                return true
            }
            parent = parent.getParent()
        }
        return false
    }


    override fun onLayout(changed: kotlin.Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout, so the stored bitmap is set again each time, and alpha drops to 0
        // and fades back in on each pass.
        if (hasLocalBitmap && localBitmap != null) {
            val aBitmap = localBitmap!!
            setImageBitmap(aBitmap)
        }
    }

    /**
     * Local copy kept in step by setAdjustViewBounds so onMeasure can branch on it.
     */
    private var adjustViewBounds: kotlin.Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = getDrawable()

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (adjustViewBounds) {
            val dWidth = d.intrinsicWidth
            val dHeight = d.intrinsicHeight
            val heightSize =
                View.MeasureSpec.getSize(heightMeasureSpec)
            val widthSize =
                View.MeasureSpec.getSize(widthMeasureSpec)
            val heightMode =
                View.MeasureSpec.getMode(heightMeasureSpec)
            val widthMode =
                View.MeasureSpec.getMode(widthMeasureSpec)
            if (heightMode == View.MeasureSpec.EXACTLY &&
                widthMode != View.MeasureSpec.EXACTLY
            ) {
                // Width depends on height
                val scaledWidth: Int = heightSize * dWidth / dHeight
                // For example, with an exact height of 300 and a 200x100 drawable, scaledWidth is
                // 300*200/100 = 600. Without a press-delaying parent, it is capped at widthSize.
                if (hasPressDelayingParent()) {
                    setMeasuredDimension(scaledWidth, heightSize)
                } else {
                    setMeasuredDimension(
                        Math.min(scaledWidth.toDouble(), widthSize.toDouble()).toInt(),
                        Math.min(
                            heightSize.toDouble(),
                            heightSize.toDouble()
                        ).toInt()
                    )
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY &&
                heightMode != View.MeasureSpec.EXACTLY
            ) {
                // Height depends on width
                val scaledHeight: Int = widthSize * dHeight / dWidth
                // For example, with an exact width of 400 and a 200x100 drawable, scaledHeight is
                // 400*100/200 = 200. Under a press-delaying parent, that uncapped value is used.
                if (hasPressDelayingParent()) {
                    setMeasuredDimension(widthSize, scaledHeight)
                } else {
                    setMeasuredDimension(
                        Math.min(
                            widthSize.toDouble(),
                            widthSize.toDouble()
                        ).toInt(),
                        Math.min(scaledHeight.toDouble(), heightSize.toDouble()).toInt()
                    )
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


    override fun setAdjustViewBounds(adjustViewBounds: kotlin.Boolean) {
        this.adjustViewBounds = adjustViewBounds
        super.setAdjustViewBounds(adjustViewBounds)
    }

    /**
     * Alpha goes to 0 before the new drawable is set, so the 200 ms ALPHA animation runs from
     * invisible to opaque.
     */
    override fun setImageBitmap(bm: Bitmap) {
        setAlpha(0f)
        imageShown = true
        setScaleType(ImageView.ScaleType.CENTER_CROP)
        setImageDrawable(
            RippleDrawable(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.app_theme_dark
                    )
                ), BitmapDrawable(resources, bm), null
            )
        )

        val fadeInAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        fadeInAnimation.setDuration(200)
        fadeInAnimation.start()
    }

    /**
     * A null bitmap clears localBitmap but leaves hasLocalBitmap unchanged. requestLayout triggers
     * the onLayout that actually displays the bitmap.
     */
    fun setLocalImageBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            hasLocalBitmap = true
        }
        localBitmap = bitmap
        requestLayout()
    }

    companion object {
        /**
         * A null URL is ignored, so whatever image is already shown stays.
         */
        fun loadImage(imageView: NetworkImageView, url: String?) {
            if (url != null) {
                imageView.setImageUrl(url, Network.imageLoader)
            }
        }

        /**
         * JvmStatic exposes this as a static method for Java callers; it only delegates to
         * loadImage.
         */
        @JvmStatic
        fun setImageUrl(imageView: NetworkImageView, url: String?) {
            loadImage(imageView, url)
        }
    }
}
