/*
 * Shows a horizontal strip of thumbnails with one highlighted selection and a trailing paging
 * cell. While nextPageUrl is non-empty, the last position is a load-more cell whose bind asks the
 * listener for the next page. The caller then calls appendImages with the new page, showError to
 * turn that cell into a retry image, or replaceImages to start over. Tapping a thumbnail moves
 * selectedIndex, redraws the old and new cells and reports the image and its position;
 * selectedIndex and showError are shared by the adapter and both holder types.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantImage
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.GalleryItemBinding
import com.renlato.databinding.PagingHorizontalBinding

class GalleryImageAdapter(
    private var images: ArrayList<RestaurantImage.ImageData>?,
    val mOnItemClickListener: GalleryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_LOAD_MORE = 11
    }

    private var showError: Boolean = false
    /**
     * Adapter position of the highlighted thumbnail; reset to 0 whenever the images are replaced.
     */
    var selectedIndex = 0
    /**
     * Set by the caller; a null or empty value removes the footer cell, and with it any further
     * page request.
     */
    var nextPageUrl: String? = null

    fun showError() {
        showError = true
        // With a next page url, itemCount - 1 is the footer, so only that cell rebinds and shows
        // the retry image.
        notifyItemChanged(itemCount - 1)
    }

    fun replaceImages(list: ArrayList<RestaurantImage.ImageData>?) {
        // A null list leaves the current images and error state untouched.
        list ?: return
        showError = false
        if (images == null) {
            images = arrayListOf()
        } else {
            images?.clear()
        }
        // The contents are copied into the adapter's list, so the list passed in is not kept.
        images?.addAll(list)
        selectedIndex = 0
        notifyDataSetChanged()
    }

    fun appendImages(list: java.util.ArrayList<RestaurantImage.ImageData>?) {
        if (images == null) {
            images = arrayListOf()
        }
        val start = images?.size ?: 0
        list?.let { images?.addAll(it) }
        // The footer, if present, stays last because inserting at the old image count places the
        // new page before it; 10 images plus 5 new ones notify positions 10 to 14.
        notifyItemRangeInserted(start, (images?.size ?: 0) - start)
    }


    // One extra footer item is shown while a next page url is present.
    override fun getItemCount(): Int {
        return if (images == null) 0 else if (StringUtils.isNotEmpty(nextPageUrl)) images!!.size + 1 else images!!.size
    }

    override fun getItemViewType(position: Int): Int =
        when {
            // With 4 images and a url, itemCount is 5 and position 4 is the footer; without a url
            // no position becomes the footer.
            position == itemCount - 1 && StringUtils.isNotEmpty(nextPageUrl) -> VIEW_TYPE_LOAD_MORE
            else -> VIEW_TYPE_IMAGE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> holder.bind(images!![position])
            is LoadMoreViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOAD_MORE -> LoadMoreViewHolder(
                PagingHorizontalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> ImageViewHolder(
                GalleryItemBinding.inflate(inflater, parent, false)
            )
        }
    }


    interface GalleryClickListener {
        fun onImageSelected(data: RestaurantImage.ImageData, position: Int)
        fun onLoadMore(url: String?)
    }

    inner class ImageViewHolder(private val mBinding: GalleryItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(imageData: RestaurantImage.ImageData) {
            // The thumbnail is square at 19.4% of the screen width, for example 209 px on a 1080
            // px wide display.
            mBinding.photoImage.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.194f).toInt()
            mBinding.photoImage.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.194f).toInt()
            mBinding.photoImage.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(mBinding.root.context).load(imageData.thumbnail)
                .placeholder(R.drawable.placeholder).error(R.drawable.gallery_error_holder)
                .into(
                    mBinding.photoImage
                )
            val margin = DimensionUtils.dpToPx(5f, mBinding.root.context)
            val params = mBinding.photoImage.layoutParams as ConstraintLayout.LayoutParams
            // layoutPosition comes from the latest layout; the selected cell gets a 5 dp inset and
            // a background, and the others get no inset and no background.
            if (selectedIndex == layoutPosition) {
                params.setMargins(margin, margin, margin, margin)
                mBinding.rootLayout.background = ContextCompat.getDrawable(
                    mBinding.root.context, R.drawable.gallery_item_bg
                )
            } else {
                params.setMargins(0, 0, 0, 0)
                mBinding.rootLayout.background = null
            }
            // Reassigning the params requests a new layout so the changed margins take effect.
            mBinding.photoImage.layoutParams = params
            mBinding.rootLayout.setOnClickListener {
                // Ignore repeated taps for a short while.
                it.isEnabled = false
                it.postDelayed({
                    it.isEnabled = true
                }, 1200)
                val previousIndex = selectedIndex
                selectedIndex = layoutPosition
                // Both the old and the new cell rebind so the highlight moves; when they are the
                // same position, that cell rebinds twice.
                notifyItemChanged(previousIndex)
                notifyItemChanged(selectedIndex)
                mOnItemClickListener.onImageSelected(imageData, layoutPosition)
            }
        }
    }

    inner class LoadMoreViewHolder(private val mBinding: PagingHorizontalBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind() {
            // The spinner and the retry image are square at 13.4% of the screen width.
            mBinding.progressBar.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.134f).toInt()
            mBinding.progressBar.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.134f).toInt()

            mBinding.loadingImage.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.134f).toInt()
            mBinding.loadingImage.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.134f).toInt()

            when {
                // After showError, the footer shows the retry image and requests nothing until it
                // is tapped.
                showError -> {
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.loadingImage.visibility = View.VISIBLE
                }
                StringUtils.isNotEmpty(nextPageUrl) -> {
                    mBinding.loadingImage.visibility = View.GONE
                    mBinding.progressBar.visibility = View.VISIBLE
                    // Every bind of the footer without an error sends a page request for
                    // nextPageUrl.
                    mOnItemClickListener.onLoadMore(nextPageUrl)
                }
            }
            // Tapping the retry image shows the spinner and requests the next page again.
            // showError is cleared so later binds resume loading.
            mBinding.loadingImage.setOnClickListener {
                showError = false
                mBinding.loadingImage.visibility = View.GONE
                mBinding.progressBar.visibility = View.VISIBLE
                if (!StringUtils.isEmpty(nextPageUrl)) {
                    mOnItemClickListener.onLoadMore(nextPageUrl)
                }
            }
        }
    }

}
