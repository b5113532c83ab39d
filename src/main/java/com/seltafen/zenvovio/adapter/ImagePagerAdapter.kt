/*
 * Supplies a ViewPager with one page per image URL, loading each image with Glide and showing the
 * orange logo if loading fails. instantiateItem inflates the page, adds it to the container and
 * returns its root view as the page key. isViewFromObject compares that key by equality, and
 * destroyItem removes the view again.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SliderImageLayoutBinding

class ImagePagerAdapter(
    private val context: Context,
    private val imageUrls: ArrayList<String>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = imageUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SliderImageLayoutBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        Glide.with(binding.root.context)
            .load(imageUrls[position])
            .error(R.drawable.orange_logo)
            .into(binding.imageView)

        // The pager expects instantiateItem itself to attach the page to the container.
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
