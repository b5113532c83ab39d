/*
 * Shows a review photo picker: a header at position 0, an add-photo tile at position 1, and photo
 * paths after that, of which up to 10 can be marked. items has an entry for every position,
 * including the first two. selectedPaths holds the marked paths, and the row click handler edits
 * it directly. addPhoto places a new path at index 2, just after the tile, while addItems appends
 * a batch, and binding the last row notifies the listener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ImageItemViewBinding
import com.renlato.databinding.ReviewUploadHeaderBinding

class ReviewPhotoAdapter(
    private val items: ArrayList<String>,
    private val listener: PhotoActionListener,
    private val headerText: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by path string, so the same path at two positions shares one selected state.
     */
    private val selectedPaths = ArrayList<String>()

    interface PhotoActionListener {
        fun onAddPhotoClicked()
        fun onLastItemReached()
    }

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever string items holds at index 0.
        return if (position == 0) 2 else 1
    }

    inner class PhotoViewHolder(private val binding: ImageItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(path: String, position: Int) {
            // Every view property is reset because the holder may be reused across the add tile,
            // hidden rows and photos.
            val margin = DimensionUtils.dpToPx(5f, binding.root.context)
            binding.leftImage.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
            binding.overlay.isSelected = false
            binding.rootLayout.setPadding(margin, margin, margin, margin)
            if (StringUtils.isNotEmpty(path)) {
                binding.rightImage.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(binding.root.context)
                    .load(path)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding.rightImage)
                binding.overlay.isSelected = getSelectedPaths().contains(path)
            } else {
                // An empty path at position 1 becomes the add tile. An empty path anywhere else
                // hides the row content.
                if (position == 1) {
                    binding.rightImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    binding.rightImage.setImageResource(R.drawable.add_photo_icon)
                    binding.overlay.visibility = View.GONE
                } else {
                    binding.rootLayout.visibility = View.GONE
                }
            }
            binding.rightImage.setOnClickListener {
                if (position == 1) {
                    listener.onAddPhotoClicked()
                } else {
                    if (getSelectedPaths().contains(path)) {
                        getSelectedPaths().remove(path)
                        binding.overlay.isSelected = false
                    } else {
                        // The limit applies only when adding. With 10 selected, tapping an 11th
                        // photo shows a toast and leaves it unmarked, while deselecting still
                        // works.
                        if (getSelectedPaths().size >= 10) {
                            MessageUtils.showToast(
                                binding.root.context,
                                "Maximum 10 photos can be uploaded for a review"
                            )
                        } else {
                            getSelectedPaths().add(path)
                            binding.overlay.isSelected = true
                        }
                    }
                }
            }

            // Fires each time the last row binds, but only once items holds more than the two
            // leading entries. With 5 items, binding position 4 notifies the listener.
            if (position == (getItems().size - 1) && getItems().size > 2) {
                getListener().onLastItemReached()
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ReviewUploadHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindHeader() {
            if (StringUtils.isNotEmpty(headerText)) {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = headerText
            } else {
                binding.descriptionText.visibility = View.GONE
            }
        }
    }

    /**
     * Needs at least two entries in items so that index 2 is a valid insert point. Removing an
     * existing copy first keeps a re-added path from appearing twice. Callers adding several paths
     * can pass false and refresh once.
     */
    fun addPhoto(path: String, shouldNotify: Boolean) {
        getSelectedPaths().add(path)
        if (getItems().contains(path))
            getItems().remove(path)
        getItems().add(2, path)
        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    fun getItems(): ArrayList<String> {
        return items
    }

    fun getListener(): PhotoActionListener {
        return listener
    }

    fun getSelectedPaths(): ArrayList<String> {
        return selectedPaths
    }

    fun getHeaderText(): String? {
        return headerText
    }

    fun addItems(data: List<String>) {
        // Only the appended range is announced, so existing rows are not rebound.
        val oldSize = items.size
        items.addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            holder.bind(getItems()[position], position)
        } else if (holder is HeaderViewHolder) {
            holder.bindHeader()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = ImageItemViewBinding.inflateLayout(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PhotoViewHolder(binding)
        } else {
            val headerBinding = ReviewUploadHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(headerBinding)
        }
    }
}
