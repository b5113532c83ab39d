/*
 * Shows image URLs as a carousel and sizes each card and Glide request by how many images there
 * are. With more than one image, onCreateViewHolder fixes each card at 60% of the screen width and
 * bind loads images at that size. With exactly one, the card fills its parent and the image is
 * requested at 93% of the width. Both sizes use a height ratio of 0.56. Taps on any image go to
 * one optional ItemClickListener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renlato.R
import com.renlato.databinding.ListingBannerItemBinding

class ImageCarouselAdapter(val imageList: ArrayList<String>) :
    RecyclerView.Adapter<ImageCarouselAdapter.ImageViewHolder>() {
    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    inner class ImageViewHolder(private val binding: ListingBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(imageUrl: String) {

            // The branch depends on the size of the whole list, not the position, so every item in
            // a list gets the same size. On a 1080 px wide screen, for example, several images
            // load at 648 by 362 px.
            if (imageList.size > 1) {
                val width = (AppUtils.getDisplayMetrics().widthPixels * 0.6).toInt()

                Glide.with(binding.root.context).load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .apply(
                        RequestOptions().override(
                            width,
                            (width * 0.56).toInt()
                        )
                    )
                    .into(binding.bannerImage)
            } else {
                // On a 1080 px screen, a single image loads at 1004 by 562 px, since toInt
                // truncates 1004.4 and 562.24.
                val width = (AppUtils.getDisplayMetrics().widthPixels * 0.93).toInt()

                Glide.with(binding.root.context).load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .apply(RequestOptions().override(width, (width * 0.56).toInt()))
                    .into(binding.bannerImage)
            }

            binding.bannerImage.setOnClickListener {
                // If no listener is set, the tap is ignored.
                if (itemClickListener != null) itemClickListener?.onItemClick()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            ListingBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val width = (AppUtils.getDisplayMetrics().widthPixels * 0.6).toInt()

        // An empty list matches neither branch and keeps the inflated layout params, though no
        // holder is created then because getItemCount returns 0.
        when {
            imageList.size > 1 -> {
                view.bannerCard.layoutParams =
                    RecyclerView.LayoutParams(width, (width * 0.56f).toInt())
            }

            imageList.size == 1 -> {
                view.bannerCard.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    )
            }
        }

        return ImageViewHolder(view)
    }


    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

}
