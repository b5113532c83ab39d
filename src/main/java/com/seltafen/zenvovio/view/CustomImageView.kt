/*
 * Loads remote images into image views through Glide. Most of the loaders set a placeholder
 * drawable that shows while loading and on error. Some also size the view from the width given by
 * Utils.getScreenSize. The instance method sizes this view itself on request. The companion
 * functions are @JvmStatic, so any AppCompatImageView can use them as static helpers.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.seltafen.zenvovio.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlato.R

class CustomImageView : AppCompatImageView {

    lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
    }

    /**
     * The Glide request is set up first; then, only when expandedWidth is true and the parent is a
     * FrameLayout, the view gets new FrameLayout.LayoutParams with the screen width and a height
     * from Utils.scaleValue(width, 100, 43), dropping any margins or gravity it had.
     */
    fun loadFromUrl(imageUrl: String?, expandedWidth: Boolean) {
        Glide.with(context).load(imageUrl).placeholder(R.drawable.placeholder_for_img)
            .error(R.drawable.placeholder_for_img).centerCrop()
            .into(this)

        if (expandedWidth && parent is FrameLayout) {
            val width = Utils.getScreenSize(context).x
            val height = Utils.scaleValue(width, 100, 43)
            layoutParams = FrameLayout.LayoutParams(width, height)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * dontAnimate skips Glide's transition when the image replaces the placeholder.
         */
        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, url: String?) {
            Glide.with(imageView.context).load(url).placeholder(R.drawable.placeholder_for_img)
                .error(R.drawable.placeholder_for_img).dontAnimate().centerCrop().into(imageView)
        }

        /**
         * The deal and restaurant label icons' loader (their bindings pass 6): the picture's
         * corners are rounded by cornerRadius dp.
         */
        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, url: String?, cornerRadius: Int) {
            // Converts dp to pixels, e.g. 6 dp at density 2.0 gives 12 px; coerceAtLeast(1) keeps
            // a 0 radius from reaching RoundedCorners, which needs a positive value, and no
            // centerCrop is applied.
            val radiusPixels = (cornerRadius * imageView.resources.displayMetrics.density).toInt()
            Glide.with(imageView.context).load(url).placeholder(R.drawable.placeholder_for_img)
                .error(R.drawable.placeholder_for_img).transform(RoundedCorners(radiusPixels.coerceAtLeast(1)))
                .into(imageView)
        }

        /**
         * Sets no placeholder; height is aspectRatio percent of the screen width, e.g. 1080 px and
         * 50 give 540 px, written into layout params the view must already have.
         */
        @JvmStatic
        fun loadImageWithHeightPercent(
            imageView: AppCompatImageView,
            url: String?,
            aspectRatio: Int
        ) {
            Glide.with(imageView.context).load(url).centerCrop().into(imageView)
            val imageWidth = Utils.getScreenSize(imageView.context).x
            val imageHeight = (imageWidth * (aspectRatio.toFloat() / 100)).toInt()
            imageView.layoutParams.height = imageHeight
            imageView.requestLayout()
        }

        /**
         * Width becomes the screen width and height comes from Utils.scaleValue with the given
         * width and height; both are written into the existing layout params before requesting
         * layout.
         */
        @JvmStatic
        fun loadImageWithRatio(
            imageView: AppCompatImageView,
            url: String?,
            width: Int,
            height: Int
        ) {
            Glide.with(imageView.context).load(url).placeholder(R.drawable.placeholder_for_img)
                .error(R.drawable.placeholder_for_img).centerCrop()
                .into(imageView)

            val imageWidth = Utils.getScreenSize(imageView.context).x
            val imageHeight = Utils.scaleValue(imageWidth, width, height)
            imageView.layoutParams.height = imageHeight
            imageView.getLayoutParams().width = imageWidth
            imageView.requestLayout()
        }

        /**
         * Works like the two-argument loadImage but uses R.drawable.placeholder and keeps Glide's
         * default transition.
         */
        @JvmStatic
        fun loadPlaceholderImage(imageView: AppCompatImageView, url: String?) {
            Glide.with(imageView.context).load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop()
                .into(imageView)
        }
    }
}
