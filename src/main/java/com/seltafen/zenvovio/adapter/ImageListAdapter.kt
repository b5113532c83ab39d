/*
 * Shows picked bitmaps plus a trailing add tile while fewer than maxCount images are held. The
 * adapter keeps the list passed in and changes it directly. replaceImages clears and refills it,
 * and a tile's remove control deletes its entry. Image tiles show the bitmap, while a tap anywhere
 * on the add tile calls onAddClick. onRemoveClick is called after the entry is already gone and
 * the removal has been notified.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.databinding.UploadBillItemBinding

class ImageListAdapter
    (private val maxCount: Int, imageList: ArrayList<Bitmap>) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {
    // Assigned the caller's list without copying, so removals here also change the caller's list.
    var images: ArrayList<Bitmap>
        private set
    private var listener: OnImageActionListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder {
        val binding = UploadBillItemBinding.inflate(LayoutInflater.from(parent.context))
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        // For example, with maxCount 3, two images give 3 rows (two tiles plus the add tile), and
        // three images give 3 rows with no add tile.
        return if (images.size < maxCount) images.size + 1 else images.size
    }

    fun replaceImages(list: ArrayList<Bitmap>) {
        images.clear()
        images.addAll(list)
        // Every row is rebound, because both the count and whether the add tile appears can
        // change.
        notifyDataSetChanged()
    }

    fun setListener(listener: OnImageActionListener) {
        this.listener = listener
    }

    private fun bindItem(
        holder: ImageViewHolder,
        position: Int,
    ) {
        // The add tile always sits at index images.size, and it exists only below the cap.
        if (position == images.size && images.size < maxCount) {
            holder.bind(null, true)
        } else {
            holder.bind(images[position], false)
        }
    }

    interface OnImageActionListener {
        fun onAddClick()
        fun onRemoveClick(index: Int)
    }

    inner class ImageViewHolder(val binding: UploadBillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            bitmap: Bitmap?,
            showAdd: Boolean,
        ) {
            // Both groups are toggled either way because a recycled holder can switch between the
            // image role and the add role.
            if (!showAdd) {
                binding.actionGroup.visibility = View.VISIBLE
                binding.imageGroup.visibility = View.INVISIBLE
                binding.deleteImage.scaleType = ImageView.ScaleType.CENTER_CROP
                if (bitmap != null) {
                    binding.deleteImage.setImageBitmap(bitmap)
                } else {
                    // With no bitmap, a toast is shown and the view keeps its previous image.
                    MessageUtils.showToastWithDuration(binding.root.context, "Please select or capture image again. Something went wrong", Toast.LENGTH_SHORT)
                }
                // This clears a click handler left by an earlier add-tile bind on this holder.
                binding.root.setOnClickListener(null)
                binding.billImage.setOnClickListener {
                    // The position is read at tap time, so it stays correct after earlier
                    // removals. The size check keeps the add tile from being removed.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION && position < images.size) {
                        images.removeAt(position)
                        this@ImageListAdapter.notifyItemRemoved(position)
                        // Rebinds rows from the removed index onward so that shifted tiles, and
                        // the add tile once the count falls below the cap, refresh.
                        this@ImageListAdapter.notifyItemRangeChanged(position, this@ImageListAdapter.itemCount)
                        listener?.onRemoveClick(position)
                    }
                }
            } else {
                binding.actionGroup.visibility = View.INVISIBLE
                binding.imageGroup.visibility = View.VISIBLE
                binding.root.setOnClickListener { listener?.onAddClick() }
            }
        }
    }

    init {
        images = imageList
    }
}
