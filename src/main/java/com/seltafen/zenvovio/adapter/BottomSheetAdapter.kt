/*
 * Shows each BottomSheetData entry as a card whose width depends on the list size and whose layout
 * depends on the adapter's viewType. bind first sizes the card and image, then hands off to
 * bindLargeLayout when viewType is 12 and to bindSmallLayout otherwise. Both layout methods reset
 * margins, visibility, text style and the Glide image load on every bind. This is needed because
 * recycled holders keep whatever an earlier row set.
 */
package com.seltafen.zenvovio.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantCardBinding

/**
 * The viewType given here picks the layout branch for every row, since the adapter has no
 * per-position view type.
 */
class BottomSheetAdapter(
    val list: ArrayList<BottomSheetData>,
    val viewType: Int,
) : RecyclerView.Adapter<BottomSheetAdapter.BottomSheetViewHolder>() {
    inner class BottomSheetViewHolder(private val binding: RestaurantCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once, when the holder is created, so the 1.18 scale in later binds always starts
         * from the inflated size and never compounds on a recycled view.
         */
        private val baseTitleTextSize = binding.title.textSize
        fun bind(data: BottomSheetData) {

            // With several items the card and image take 90% of the display width, so the next
            // card peeks in; for example, 1080px gives 972px. A single item fills its parent
            // instead.
            if (list.size > 1) {
                binding.card.layoutParams.width =
                    (AppUtils.getDisplayMetrics().widthPixels * 0.9f).toInt()
                binding.image.layoutParams.width =
                    (AppUtils.getDisplayMetrics().widthPixels * 0.9f).toInt()
            } else {
                binding.card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The holder reads the adapter's constructor viewType, not the viewType RecyclerView
            // passes to onCreateViewHolder.
            when (viewType) {
                12 -> {
                    bindLargeLayout(data)
                }
                else -> {
                    bindSmallLayout(data)
                }
            }

        }

        /**
         * The image's height follows the loaded picture, because WRAP_CONTENT with
         * adjustViewBounds scales the height to the drawable's aspect ratio at the given width.
         * Rating, subtitle and price are hidden, and the title and distance show only when they
         * have text.
         */
        private fun bindLargeLayout(data: BottomSheetData) {
            binding.image.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.image.adjustViewBounds = true
            (binding.card.getLayoutParams() as RecyclerView.LayoutParams).setMargins(
                0,
                0,
                0,
                0
            )
            (binding.card.layoutParams as RecyclerView.LayoutParams).marginStart = 0
            (binding.card.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
            binding.rating.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
            binding.price.visibility = View.GONE

            if (StringUtils.isNotNullOrEmpty(data.title)) {
                binding.title.maxLines = 2
                binding.title.setLines(2)
                binding.title.setTextColor(binding.root.context.resources.getColor(R.color.black))
                // The scale is applied to the title's inflated text size, not to its current
                // value. For example, 40px becomes 47.2px.
                binding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    baseTitleTextSize * 1.18f
                )
                binding.title.gravity = Gravity.CENTER
                binding.title.setTypefaceStyle(FontUtils.Style.BOLD)
                binding.title.text = data.title
                binding.title.isSingleLine = false
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
            }
            if (StringUtils.isNotNullOrEmpty(data.sub_title)) {
                binding.distance.gravity = Gravity.CENTER
                // Bottom padding is set to twice the top padding rather than added to the current
                // bottom, so repeated binds give the same result; for example, a top of 8px gives
                // a bottom of 16px.
                binding.distance.setPadding(
                    binding.distance.paddingLeft,
                    binding.distance.paddingTop,
                    binding.distance.paddingRight,
                    binding.distance.paddingTop * 2
                )
                binding.distance.text = data.sub_title
                binding.distance.visibility = View.VISIBLE
            } else {
                binding.distance.visibility = View.GONE
            }
            // The card is made non-clickable in both layouts, so the rows react to no taps.
            binding.card.isClickable = false
            Glide.with(binding.root.context).load(data.extra_large_icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().into(binding.image)
        }

        /**
         * The image has a fixed aspect ratio. Height 0 together with the ConstraintSet ratio
         * "1:.36" makes the restaurantImage view 0.36 times as tall as it is wide, for example
         * 350px for a width of 972px. The ratio only takes effect once applyTo runs.
         */
        private fun bindSmallLayout(data: BottomSheetData) {
            binding.image.layoutParams.height = 0
            val set = ConstraintSet()
            set.clone(binding.layout);
            set.setDimensionRatio(R.id.restaurantImage, "1:.36")
            set.applyTo(binding.layout);
            // The group's visibility is applied to every referenced view, so setting these ids
            // before making the group VISIBLE shows dummy, category_name and locationTxt together.
            binding.priceGroup.setReferencedIds(intArrayOf(R.id.dummy, R.id.category_name, R.id.locationTxt))
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            (binding.card.getLayoutParams() as RecyclerView.LayoutParams).setMargins(
                0,
                0,
                0,
                0
            )
            (binding.card.layoutParams as RecyclerView.LayoutParams).marginStart = 0
            (binding.card.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
            binding.image.setBackgroundResource(R.drawable.explore_iv_bg)
            binding.priceGroup.visibility = View.VISIBLE
            binding.subtitle.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.title.maxLines = 2
            Glide.with(binding.root.context).load(data.extra_large_icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().into(binding.image)
            binding.title.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                baseTitleTextSize * 1.18f
            )
            binding.title.gravity = Gravity.CENTER
            binding.title.setTypefaceStyle(FontUtils.Style.BOLD)
            binding.distance.gravity = Gravity.CENTER
            // Unlike the large layout, this path sets the title and distance text even when they
            // are empty.
            binding.rating.setLines(4)
            binding.title.text = data.title
            binding.distance.text = data.sub_title
            binding.card.isClickable = false

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
        val binding = RestaurantCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSheetViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
        holder.bind(list[position])
    }

}
