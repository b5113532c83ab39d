/*
 * Shows brand images by URL, loading each into its row with Glide and a placeholder. The given
 * list is copied four times in sequence at construction, and that longer list backs every position
 * and the item count.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BrandsItemsViewBinding

class ImageUrlAdapter(list: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * For example, three URLs give 12 rows, and positions 0, 3, 6 and 9 all show the first URL. An
     * empty list gives no rows.
     */
    private var images: List<String> = list + list + list + list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageUrlViewHolder
        bindHolder(holder, position)
    }

    fun bindHolder(holder: ImageUrlViewHolder, position: Int) {
        holder.loadImage(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUrlViewHolder {
        val binding = BrandsItemsViewBinding.inflateView(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageUrlViewHolder(binding)
    }

    inner class ImageUrlViewHolder(private var binding: BrandsItemsViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadImage(image: String) {
            // The placeholder shows while the image loads, and the image is not cropped here.
            Glide.with(binding.root.context)
                .load(image)
                .placeholder(R.drawable.placeholder)
                .into(binding.brandIcon)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

}
