/*
 * Shows a benefit caption and description above an image carousel that advances itself every 2.5
 * seconds. bind fills the text, builds an ImageUrlListAdapter for the image URLs, starts the
 * auto-slide loop and keeps the page indicator in step through a page-change callback. The loop is
 * a self-reposting Runnable on a main-looper Handler, both held in fields shared by bind,
 * startAutoSlide and the attach-state listener: bind cancels the old loop, startAutoSlide replaces
 * it, and attach and detach resume or pause it. Each step crossfades by laying a bitmap of the
 * outgoing page over the pager and fading it out.
 */
package com.seltafen.zenvovio.indusindcard.viewHolder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltafen.zenvovio.indusindcard.adapter.ImageUrlListAdapter
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.CardLandingSliderBinding

class BenefitSliderViewHolder(private val binding: CardLandingSliderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind with images, so the attach listener does nothing before then.
     */
    private var autoSlideHandler: Handler? = null
    /**
     * Adapter position of the page currently shown, advanced only when a fade finishes and reset
     * to 0 by startAutoSlide.
     */
    private var currentSlide = 0
    private var autoSlideRunnable: Runnable? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        // RecyclerView detaches rows that scroll off screen; this listener pauses the loop on
        // detach and, on reattach, clears pending posts first so the runnable is not queued twice,
        // then restarts it after the full 2500 ms delay.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                autoSlideHandler?.removeCallbacksAndMessages(null)
                autoSlideRunnable?.let { autoSlideHandler?.postDelayed(it, 2500) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                autoSlideHandler?.removeCallbacksAndMessages(null)
            }
        })
    }

    fun bind(benefit: Benefit?, cardType: String?) {
        if (benefit?.title != null && benefit.title?.isNotEmpty() == true) {
            binding.captionText.visibility = View.VISIBLE
            binding.captionText.text = HtmlCompat.fromHtml(benefit.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                StringUtils.setTextGradient(
                    binding.captionText,
                    ContextCompat.getColor(binding.root.context, R.color.white),
                    ContextCompat.getColor(binding.root.context, R.color.gray_shade_3)
                )
            } else {
                binding.captionText.paint.shader = null
                binding.captionText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }
        } else {
            binding.captionText.visibility = View.GONE
        }

        if (benefit?.description != null && benefit.description?.isNotEmpty() == true) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = HtmlCompat.fromHtml(benefit.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_cccccc
                    )
                )
            } else {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_b3b3b3
                    )
                )
            }
        } else {
            binding.titleText.visibility = View.GONE
        }

        if (cardType.equals(binding.root.context.getString(R.string.signature), ignoreCase = true)) {
            binding.topDivider.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.VISIBLE
        } else {
            binding.topDivider.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
        }

        // Stops the previous item's loop and forgets its runnable, so if this benefit has no
        // images, a later attach has nothing to restart.
        autoSlideHandler?.removeCallbacksAndMessages(null)
        autoSlideRunnable = null

        if (benefit != null && !benefit.image.isNullOrEmpty()) {
            val adapter = ImageUrlListAdapter(benefit.image)
            binding.slider.adapter = adapter
            // The non-empty check keeps itemCount at least 1, so the modulo in the slide runnable
            // never divides by zero.
            startAutoSlide(binding.slider, binding.backgroundImage, adapter.itemCount)
            binding.pageIndicator.itemCount = adapter.itemCount
            // Swiping is disabled so only the runnable moves pages, keeping currentSlide in step
            // with the pager.
            binding.slider.isUserInputEnabled = false
            // Unregistering the previous bind's callback stops callbacks piling up on the shared
            // pager each time the holder is rebound.
            pageChangeCallback?.let { binding.slider.unregisterOnPageChangeCallback(it) }
            binding.slider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Maps the pager position onto the indicator; with 3 images the positions 0, 1
                    // and 2 select dots 0, 1 and 2.
                    binding.pageIndicator.activePosition = position % adapter.itemCount
                }
            }.also { pageChangeCallback = it })
        }
    }

    companion object {
        fun create(parent: ViewGroup): BenefitSliderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CardLandingSliderBinding.inflate(inflater, parent, false)
            return BenefitSliderViewHolder(binding)
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current width and height; returns
     * null only when no view is given, for instance when the current page's holder could not be
     * found.
     */
    private fun captureBitmap(view: View?): Bitmap? {
        if (view == null) return null

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    // Advances the pager every 2.5 s, fading a snapshot of the previous page out over the new one.
    private fun startAutoSlide(pager: ViewPager2, overlayImage: ImageView, itemCount: Int) {
        autoSlideHandler?.removeCallbacksAndMessages(null)
        autoSlideHandler = Handler(Looper.getMainLooper())
        // Each call builds a fresh handler and counts from the first page again.
        currentSlide = 0

        val slideRunnable = object : Runnable {
            override fun run() {
                // Wraps to the first image after the last: with 3 images, currentSlide 2 gives
                // next 0.
                val next = (currentSlide + 1) % itemCount

                // Get current ViewPager child
                val recyclerView = pager.getChildAt(0) as? RecyclerView
                // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder for
                // currentSlide is null if that page is not laid out, and then no overlay is drawn.
                val currentView = recyclerView?.findViewHolderForAdapterPosition(
                    currentSlide
                )?.itemView

                val currentBitmap = captureBitmap(currentView)

                if (currentBitmap != null) {
                    // Set static image
                    overlayImage.setImageBitmap(currentBitmap)
                    overlayImage.visibility = View.VISIBLE
                    overlayImage.alpha = 1f
                }

                // Move to next page (no animation)
                pager.setCurrentItem(next, false)

                // Fade out static overlay
                val fadeOut = ObjectAnimator.ofFloat(overlayImage, "alpha", 1f, 0f).apply {
                    duration = 500
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            overlayImage.visibility = View.GONE
                            // currentSlide moves on only here, 500 ms after the jump, well inside
                            // the 2500 ms gap before the next run reads it.
                            currentSlide = next
                        }
                    })
                }
                fadeOut.start()

                // The runnable reschedules itself. The loop stops when a later bind clears the
                // handler or the view is detached.
                autoSlideHandler?.postDelayed(this, 2500)
            }
        }

        // Kept so the attach listener can restart this same loop after the row is reattached.
        autoSlideRunnable = slideRunnable
        autoSlideHandler?.postDelayed(slideRunnable, 2500)
    }
}
