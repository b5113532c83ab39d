/*
 * Shows gallery tiles whose images Glide loads into views sized from the screen width. The
 * useThumbnails flag picks both the row count and the source of each URL: image thumbnails or the
 * urls list. When fewer than maxCount rows are shown, the last tile gets a "N+" overlay. Tapping a
 * tile with the overlay visible calls onMoreClick, and tapping any other tile calls onItemClick
 * with its index and container view.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ListingImageItemBinding

class GalleryAdapter
    (private val context: Context, private val images: List<GalleryImage>?, private val maxCount: Int) :
    RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    private var urls: MutableList<String>? = null
    // This flag must select the same list in getItemCount and bindHolder so that positions index
    // the list that was counted.
    private var useThumbnails = true
    private var listener: OnGalleryClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GalleryViewHolder {
        val binding: ListingImageItemBinding =
            ListingImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: GalleryViewHolder,
        position: Int,
    ) {
        bindHolder(holder, position)
    }

    override fun getItemCount(): Int {
        val size = if (useThumbnails) images else urls
        return if(size == null) 0 else size.size
    }

    private fun bindHolder(
        holder: GalleryViewHolder,
        position: Int,
    ) {
        val url = if (useThumbnails) images!![position].thumbnail else urls!![position]
        // The placeholder drawable shows while loading and on failure, and centerCrop fills the
        // fixed-size tile.
        Glide.with(context).load(url).error(R.drawable.placeholder).placeholder(R.drawable.placeholder)
            .centerCrop().into(holder.binding.galleryImage)
        holder.binding.galleryImage.setOnClickListener {
            // The callback depends on the overlay's visibility, which the block below sets on
            // every bind so that recycled tiles don't keep an old overlay.
            if (holder.binding.labelText.visibility == View.VISIBLE) {
                listener!!.onMoreClick()
            } else {
                listener!!.onItemClick(position, holder.binding.imageContainer)
            }
        }
        // The last item carries the count overlay while fewer than maxCount items are listed
        if ((position == itemCount - 1) && itemCount < maxCount) {
            // For example, with maxCount 10 and 6 images, row 5 shows "9+". The text is parsed as
            // HTML before it is wrapped in a span.
            val label = Html.fromHtml("${(maxCount - 1)}+")
            holder.binding.labelText.text = SpannableString(label)
            holder.binding.labelText.visibility = View.VISIBLE
        } else {
            holder.binding.labelText.visibility = View.GONE
        }
    }

    fun setListener(listener: OnGalleryClickListener?) {
        this.listener = listener
    }

    interface OnGalleryClickListener {
        fun onItemClick(index: Int, view: View)
        fun onMoreClick()
    }

    inner class GalleryViewHolder(val binding: ListingImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Width is 32.8% and height 21.1% of the screen width. On a 1080 px wide screen that
            // gives 354 x 227 px.
            binding.galleryImage.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.328f).toInt()
            binding.galleryImage.layoutParams.height = (AppUtils.getDisplayMetrics().widthPixels * 0.211f).toInt()
        }
    }
}
