/*
 * Shows one ViewPager page per image: each page loads its image as a bitmap with Glide and paints
 * its background with a colour picked from the image's pixels. instantiateItem builds the page and
 * posts the load to the main looper; DominantColorTarget receives the bitmap or the failure. The
 * colour is computed once on the networkIO executor, cached in the item's dominantColor and then
 * applied on mainThread, and a later bind of the same item reuses it. When a load fails, a control
 * group appears, and tapping the title text hides it and loads the image again. bottomMargin is
 * read when a page is built and when a load fails, so setBottomMargin only affects those later
 * events.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.model.RestaurantImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.GalleryPagerItemBinding

/**
 * A null list gives a count of 0, so the pager never asks for a position.
 */
class ImageSliderAdapter(imagesList:ArrayList<RestaurantImage.ImageData>?)
    : PagerAdapter() {
    private var items: ArrayList<RestaurantImage.ImageData>? = imagesList
    /**
     * Bottom margin in pixels, given to the image on each new page and to the overlay when a load
     * fails.
     */
    private var bottomMargin = 0

    fun setBottomMargin(margin: Int) {
        bottomMargin = margin
    }

    fun getBottomMargin(): Int {
        return bottomMargin
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The cast expects the page object to be the root layout that instantiateItem returned.
        container.removeView(view as ConstraintLayout)
    }

    override fun getCount(): Int {
        return items?.size?:0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = GalleryPagerItemBinding.inflate(
            container.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, container, false
        )
        // getCount is 0 when items is null, so this is only reached with a non-null list.
        val item = items!![position]
        val params = binding.zoomImage.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, 0, 0, bottomMargin)
        // The posted runnable runs after the current main-thread message, so the load starts after
        // the page has been added to the container below.
        Handler(Looper.getMainLooper()).post { loadImage(binding, item,container) }

        // Tapping the title retries the load after a failure: it hides the controls, clears the
        // dark background and starts a new Glide request with a new target.
        binding.titleText.setOnClickListener {
            binding.controlsGroup.visibility = View.GONE
            binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    binding.rootLayout.context,
                    android.R.color.transparent
                )
            )
            loadImage(binding, item,container)
        }
        container.addView(binding.rootLayout)
        return binding.rootLayout
    }

    private fun loadImage(binding: GalleryPagerItemBinding, item: RestaurantImage.ImageData, group: ViewGroup) {
            // Loads as a bitmap rather than a drawable because the bitmap's pixels are scanned for
            // the dominant colour.
            Glide.with(binding.rootLayout.context)
                .asBitmap()
                .load(item.image)
                .centerCrop()
                .dontAnimate()
                .into(DominantColorTarget(binding, item, group))
    }

    /**
     * Declared inner so it can read bottomMargin and call findDominantColor.
     */
    private inner class DominantColorTarget(
        val binding: GalleryPagerItemBinding,
        val item: RestaurantImage.ImageData,
        val group: ViewGroup
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onBitmapReady(resource, transition)
        }

        /**
         * On failure the controls become visible, the overlay gets the same bottom margin as the
         * image, and the page turns dark.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            binding.controlsGroup.visibility = View.VISIBLE
            val layoutParams = binding.overlayView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, bottomMargin)
            binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    binding.rootLayout.context,
                    R.color.black_shade_3
                )
            )
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        fun onBitmapReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    binding.rootLayout.context,
                    android.R.color.transparent
                )
            )
            binding.controlsGroup.visibility = View.GONE
            // A dominantColor of 0 counts as not yet computed, so the full pixel scan runs once
            // per item on a background executor. The image is shown only after that scan finishes;
            // the view calls are posted back to mainThread.
            if (item.dominantColor == 0) {
                val appExecuters = (group.context.applicationContext as ZenvoVio).appExecuters
                appExecuters.networkIO()
                    .execute {
                        item.dominantColor = findDominantColor(
                            resource
                        )
                        appExecuters.mainThread()
                            .execute {
                                binding.rootLayout
                                    .setBackgroundColor(
                                        item.dominantColor
                                    )
                                binding.zoomImage.setImageBitmap(
                                    resource
                                )
                            }
                    }
            } else {
                binding.rootLayout.setBackgroundColor(item.dominantColor)
                binding.zoomImage.setImageBitmap(resource)
            }
        }
    }

    // Sums the luminance of every pixel per colour and returns the colour with the largest total
    private fun findDominantColor(bitmap: Bitmap): Int {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        // Each pixel becomes one ARGB int, so the array holds width × height entries.
        val size = imageWidth * imageHeight
        val pixels = IntArray(size)
        bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
        val colorMap: HashMap<Int, Float> = HashMap()
        for (i in 0 until size) {
            val color = pixels[i]
            // Example: an opaque red pixel gives 255 × 0.299 = 76.245. With 100 red pixels the
            // total is 7624.5, and with 20 white pixels it is 20 × 255 = 5100, so red wins. Both
            // pixel count and brightness raise a colour's total.
            val computedL =
                (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114).toFloat()
            // The key is the full ARGB value, so the same RGB at two alpha levels counts as two
            // colours.
            colorMap[color] = (colorMap[color] ?: 0.0f) + computedL
        }

        // A strict comparison starting from 0 returns 0 for an empty bitmap or an all-black one.
        // On a tie the first entry met wins, and HashMap order is not defined.
        var computedLMax = 0.0f
        var correspondingColor = 0

        for ((color, value) in colorMap.entries) {
            if (value > computedLMax) {
                computedLMax = value
                correspondingColor = color
            }
        }

        return correspondingColor
    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself as the page key, so an identity match is enough.
        return view == `object`
    }
}
