/*
 * Shows a slider of images from a list of URLs, one row per URL, each loaded with Glide.
 * centerCrop fills the view, and a rest-image placeholder shows while the image loads.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CardLandingSliderImageItemBinding

/**
 * The list is kept by reference and never changed here, so its size is the row count.
 */
class ImageUrlListAdapter(private val items: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageUrlListViewHolder
        bindHolder(holder, position)
    }

    fun bindHolder(holder: ImageUrlListViewHolder, position: Int) {
        holder.loadImage(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUrlListViewHolder {
        val binding =
            CardLandingSliderImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ImageUrlListViewHolder(binding)
    }

    inner class ImageUrlListViewHolder(private val binding: CardLandingSliderImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadImage(image: String) {
            // centerCrop fills the slider view and may trim the image's edges; the placeholder
            // shows until the load completes.
            Glide.with(binding.root.context)
                .load(image)
                .placeholder(R.drawable.rest_image_placeholder)
                .centerCrop()
                .into(binding.sliderImage)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
