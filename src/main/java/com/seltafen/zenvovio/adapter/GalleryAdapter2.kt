/*
 * Shows image thumbnails in a grid and reports taps to the owning fragment. The fragment is both
 * the click listener and the source of the Activity context. That context is read once at
 * construction, used by Glide and cast to Activity to inflate rows, so the fragment must be
 * attached when the adapter is built. A null image list shows no items.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.ImageGridFragment
import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantUserImageViewBinding

class GalleryAdapter2(
    fragment: ImageGridFragment,
    private val images: List<GalleryImage>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null
    /**
     * Compiles only because ImageGridFragment implements ImageClickListener.
     */
    private val listener: ImageClickListener = fragment

    init {
        context = fragment.activity
    }

    interface ImageClickListener {
        fun onImageSelected(position: Int)
    }

    inner class GalleryViewHolder(val binding: RestaurantUserImageViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindImage(holder: GalleryViewHolder, position: Int) {
        val screenWidth: Int = AppUtils.getDisplayMetrics().widthPixels
         /**
          * Each cell is a quarter of the screen width tall, for example 270 px on a 1080 px wide
          * display.
          */
         holder.binding.container.layoutParams.height = (screenWidth * 0.25).toInt()
         holder.binding.userImage.scaleType = ImageView.ScaleType.CENTER_CROP
         holder.binding.userImage.layoutParams = LinearLayout.LayoutParams(
             LinearLayout.LayoutParams.MATCH_PARENT,
             LinearLayout.LayoutParams.MATCH_PARENT
         )
         val thumbnail =
             Glide.with(context!!).load(images?.get(position)?.thumbnail)
                 .placeholder(R.drawable.placeholder)
                 .error(R.drawable.placeholder)
                 .centerCrop()
        thumbnail.into(holder.binding.userImage)
        /**
         * Reports the position captured at this bind, not one looked up at click time.
         */
        holder.binding.userImage.setOnClickListener {
             listener.onImageSelected(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryViewHolder {
        val binding = RestaurantUserImageViewBinding.inflate((context as Activity).layoutInflater, parent, false)
        return  GalleryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindImage(holder as GalleryViewHolder, position)
    }
}
