/*
 * Binds one section of an explore screen into a RecyclerView. The section's ExploreData decides,
 * through its layout and layout_type strings, how many rows exist and which row holder draws each
 * row. The secondary constructor puts the items into exactly one of three stores, chosen by the
 * runtime type of the first element. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read the same strings, so each holder class is handed items from the store
 * it casts to. Holders size their views as fractions of the display width and load images with
 * Glide. On a click, a holder writes the section and row numbers into the shared
 * data.explore_positions before calling the listener, and banner sections with more than two items
 * loop through 1000 rows.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.ExploreBannerItemBinding
import com.renlato.databinding.ExploreItemBinding
import com.renlato.databinding.ExploreTextBoxItemBinding
import com.renlato.databinding.ExploreViewAllBinding
import com.renlato.databinding.RestaurantAbDealsItemBinding
import com.renlato.databinding.RestaurantBoxItemBinding
import com.renlato.databinding.RestaurantHorizontalItemBinding
import com.renlato.databinding.RestaurantLargeItemBinding
import com.renlato.databinding.ExploreRestaurantGridItemBinding
import com.renlato.databinding.RestaurantRankItemBinding
import com.renlato.databinding.RestaurantVerticalItemBinding
import com.renlato.databinding.ShowcaseItemBinding
import com.renlato.databinding.UpcomingBookingItemBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Built through the primary constructor alone, all three stores stay empty and sectionPosition
 * stays -1, so getItemCount returns 0 and no rows are drawn.
 */
class SubExploreAdapter(val data: ExploreData, val listener: ExploreAdapter.ClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * At most one of these three stores is filled, and only by the secondary constructor. The lazy
     * delegate creates each list the first time it is read.
     */
    private val exploreItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    private val restaurantItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    private val bookingItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    /**
     * Row type of the trailing view-all cell in a slider_showcase section. Its value 0 differs
     * from every constant below, and onCreateViewHolder tests it first.
     */
    private var viewTypeViewAll: Int = 0

    /**
     * Row type constants returned by getItemViewType and matched in onCreateViewHolder. Their
     * values only need to differ from each other and from viewTypeViewAll.
     */
    private val viewTypeShowcaseItem = 1
    private val viewTypeBanner = 2
    private val viewTypeRestaurantVertical = 3
    private val viewTypeRestaurantHorizontal = 4
    private val viewTypeShowcase = 5
    private val viewTypeDefault = 6
    private val viewTypeUpcomingBooking = 7
    private val viewTypeTextBox = 8
    private val viewTypeRestaurantList = 9
    private val viewTypeBoxHorizontal = 10
    private val viewTypeHorizontalLarge = 11
    private val viewTypeAbDeals = 12
    private val viewTypeNumbering = 13

    // One-based position of this section, reported with every click
    private var sectionPosition = -1

    /**
     * Decides the item kind from list[0] alone and copies the whole list into the matching store.
     * A mixed list is therefore stored as the first element's kind, and later casts in
     * onBindViewHolder assume every element has that kind. An empty list, or one whose first
     * element is none of the three kinds, leaves every store empty. The zero-based position
     * becomes the one-based section number, so position 0 is reported as section 1.
     */
    constructor(list: ArrayList<out Any>, data: ExploreData, listener: ExploreAdapter.ClickListener?, position: Int) : this(data, listener) {
        if (list.isNotEmpty() && list[0] is ExploreData.ExploreItems) {
            exploreItems.addAll(list)
        } else if (list.isNotEmpty() && list[0] is ExploreData.RestaurantItems) {
            restaurantItems.addAll(list)
        } else if (list.isNotEmpty() && list[0] is Booking) {
            bookingItems.addAll(list)
        }

        sectionPosition = position + 1
    }

    /**
     * Counts from the first non-empty store, checking explore items before restaurants and
     * bookings. slider_showcase adds one row for the view-all cell. A banner layout_type with 5
     * items reports 1000 rows, and onBindViewHolder maps row 7 to item 7 % 5 = 2. With 1 or 2
     * banner items the real size is used, so there is no looping.
     */
    override fun getItemCount(): Int {
        return if (exploreItems.size > 0) {
            if ("slider_showcase".equals(data.layout, ignoreCase = true)) {
                exploreItems.size + 1
            } else if ("banner_small".equals(data.layout_type, ignoreCase = true) || "banner_regular".equals(data.layout_type, ignoreCase = true) || "banner_large".equals(data.layout_type, ignoreCase = true)) {
                // Banners with more than two items scroll as an endless loop
                if (exploreItems.size > 2) {
                    1000
                } else
                    exploreItems.size
            } else {
                exploreItems.size
            }
        } else if (restaurantItems.size > 0) {
            restaurantItems.size
        } else if (bookingItems.size > 0) {
            bookingItems.size
        } else
            0
    }

    /**
     * Chooses a row type from data.layout first and data.layout_type second, comparing
     * case-insensitively, and the first matching branch wins. A slider layout always yields a
     * booking, text-box or banner row, whatever the other values are. Any combination that matches
     * nothing falls back to viewTypeDefault, which builds an ExploreItemViewHolder. The returned
     * type decides which store onBindViewHolder reads, so each layout value must pair with the
     * item kind the constructor stored.
     */
    override fun getItemViewType(position: Int): Int {
        return if ("slider".equals(data.layout, ignoreCase = true)) {
            when {
                "upcoming_booking".equals(data.layout_type, ignoreCase = true) -> viewTypeUpcomingBooking
                "text_box".equals(data.layout_type, ignoreCase = true) -> viewTypeTextBox
                else -> viewTypeBanner
            }
        } else if ("auto_slide".equals(data.layout, ignoreCase = true) && ("banner_small".equals(data.layout_type, ignoreCase = true) || "banner_regular".equals(data.layout_type, ignoreCase = true) || "banner_large".equals(data.layout_type, ignoreCase = true)))
            // auto_slide banners share the slider banner holder, and the banner-type check here
            // matches the one getItemCount uses to choose the 1000-row loop.
            viewTypeBanner
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "vertical".equals(data.layout_type, ignoreCase = true))
            viewTypeRestaurantVertical
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && ("horizontal".equals(data.layout_type, ignoreCase = true) || "near-by-restaurant".equals(data.layout_type, ignoreCase = true)))
            // near-by-restaurant is drawn exactly like horizontal.
            viewTypeRestaurantHorizontal
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "list_grid".equals(data.layout_type, ignoreCase = true))
            // list_grid and list_single both map to one type and therefore to the same grid
            // holder.
            viewTypeRestaurantList
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "list_single".equals(data.layout_type, ignoreCase = true))
            viewTypeRestaurantList
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "box_horizontal".equals(data.layout_type, ignoreCase = true))
            viewTypeBoxHorizontal
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "box_ab_deals".equals(data.layout_type, ignoreCase = true))
            viewTypeAbDeals
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "box_numbering".equals(data.layout_type, ignoreCase = true))
            viewTypeNumbering
        else if ("restaurant-listing".equals(data.layout, ignoreCase = true) && "horizontal_large".equals(data.layout_type, ignoreCase = true))
            viewTypeHorizontalLarge
        else if ("slider_showcase".equals(data.layout, ignoreCase = true))
            // With 4 items, positions 0 to 3 are showcase items and position 4 is the view-all
            // cell, matching the extra row in getItemCount.
            if (position == exploreItems.size) viewTypeViewAll else viewTypeShowcaseItem
        else if ("showcase".equals(data.layout, ignoreCase = true))
            // Showcase sections reuse the horizontal restaurant holder, which reads from
            // restaurantItems.
            viewTypeShowcase
        else
            viewTypeDefault
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built, then casts the row's element
     * from the store that holder expects. If the layout strings and the stored item kind disagree,
     * the cast or the index throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShowcaseViewHolder -> {
                // The view-all cell has no item of its own. Its position equals exploreItems.size,
                // so no store is indexed for it.
                holder.bind()
            }
            is ExploreEventViewHolder -> {
                // Only slider_showcase builds this holder, and its item positions stop one before
                // exploreItems.size, so the index stays in range.
                holder.bind(exploreItems[position] as ExploreData.ExploreItems)
            }
            is ExploreBannerViewHolder -> {
                // layout_type is copied to a local so the null check smart-casts it for the bind
                // call. When it is null, nothing is bound for this row.
                val layoutType = data.layout_type
                if (layoutType != null) {
                    // The modulo applies under the same condition that made getItemCount return
                    // 1000, so positions past the real size wrap around. With 3 items, row 999
                    // shows item 999 % 3 = 0.
                    if (("banner_small".equals(data.layout_type, ignoreCase = true) || "banner_regular".equals(data.layout_type, ignoreCase = true) || "banner_large".equals(data.layout_type, ignoreCase = true)) && exploreItems.size > 2)
                        holder.bind(layoutType, exploreItems[position % exploreItems.size] as ExploreData.ExploreItems)
                    else
                        holder.bind(layoutType, exploreItems[position] as ExploreData.ExploreItems)
                }
            }
            is ExploreIconViewHolder -> {
                // Text-box rows are bound only when layout_type is set, although this holder does
                // not read layout_type itself.
                if (data.layout_type != null) {
                    holder.bind(exploreItems[position] as ExploreData.ExploreItems)
                }
            }
            is ExploreItemViewHolder -> {
                val layoutType = data.layout_type
                if (layoutType != null) {
                    holder.bind(layoutType, exploreItems[position] as ExploreData.ExploreItems)
                }
            }
            is RestaurantListViewHolder -> {
                // The vertical restaurant holder checks layout_type again before filling its
                // views.
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is RestaurantBoxViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is BookingViewHolder -> {
                // Booking rows exist only under a slider layout with layout_type upcoming_booking,
                // and they read from the bookings store.
                holder.bind(bookingItems[position] as Booking)
            }
            is RestaurantDealViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is RestaurantCardViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is RestaurantOffersViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is RestaurantNumberedViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
            is RestaurantTagViewHolder -> {
                holder.bind(restaurantItems[position] as ExploreData.RestaurantItems)
            }
        }
    }

    /**
     * Maps each row type to a binding and a holder. Horizontal restaurant and showcase types build
     * the same binding and holder. Every binding is inflated with attachToParent set to false,
     * because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == viewTypeViewAll -> {
                val viewAllBinding = ExploreViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ShowcaseViewHolder(viewAllBinding)
            }
            viewType == viewTypeShowcaseItem -> {
                val showcaseBinding = ShowcaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExploreEventViewHolder(showcaseBinding)
            }
            viewType == viewTypeBanner -> {
                val bannerBinding = ExploreBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExploreBannerViewHolder(bannerBinding)
            }
            viewType == viewTypeTextBox -> {
                val textBoxBinding = ExploreTextBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExploreIconViewHolder(textBoxBinding)
            }
            viewType == viewTypeUpcomingBooking -> {
                val bookingBinding = UpcomingBookingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BookingViewHolder(bookingBinding)
            }
            viewType == viewTypeRestaurantVertical -> {
                val verticalBinding = RestaurantVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantListViewHolder(verticalBinding)
            }
            viewType == viewTypeRestaurantList -> {
                val listBinding = ExploreRestaurantGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantDealViewHolder(listBinding)
            }
            viewType == viewTypeBoxHorizontal -> {
                val boxBinding = RestaurantBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantCardViewHolder(boxBinding)
            }
            viewType == viewTypeAbDeals -> {
                val abDealsBinding = RestaurantAbDealsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantOffersViewHolder(abDealsBinding)
            }
            viewType == viewTypeNumbering -> {
                val rankBinding = RestaurantRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantNumberedViewHolder(rankBinding)
            }
            viewType == viewTypeHorizontalLarge -> {
                val largeBinding = RestaurantLargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantTagViewHolder(largeBinding)
            }
            viewType == viewTypeRestaurantHorizontal -> {
                val horizontalBinding = RestaurantHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantBoxViewHolder(horizontalBinding)
            }
            viewType == viewTypeShowcase -> {
                val horizontalBinding = RestaurantHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestaurantBoxViewHolder(horizontalBinding)
            }
            else -> {
                // Reached for viewTypeDefault and for any unlisted value.
                val itemBinding = ExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExploreItemViewHolder(itemBinding)
            }
        }
    }

    inner class ExploreBannerViewHolder(private val binding: ExploreBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every size is a fraction of the display width in pixels, so views scale with the screen.
         * Layout types not listed here keep the image size from the layout file. On a 1080 px wide
         * screen, box_large gives 453 by 550 px and box_normal gives 291 by 475 px after
         * truncation.
         */
        fun bind(layoutType: String, itemData: ExploreData.ExploreItems) {
            if ("box_large".equals(layoutType, ignoreCase = true)) {
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.42f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.51f).toInt()
            } else if ("box_double_decker".equals(layoutType, ignoreCase = true)) {
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.42f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.35f).toInt()
                // Only box_double_decker and text_in_image set the scale type here. Other types
                // keep whatever the layout or an earlier bind left.
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            } else if ("box_normal".equals(layoutType, ignoreCase = true)) {
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.27f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.44f).toInt()
            } else if ("box_medium".equals(layoutType, ignoreCase = true)) {
                // Two medium boxes split the width. With a padding of 30 px on a 1080 px screen,
                // 1080 − (60 + 90) = 930, halved to a 465 px square. Otherwise each box is 40% of
                // the width and 93% of that tall, 432 by 401 px.
                if (exploreItems.size == 2) {
                    val padding = Dimension.dipToPx(10.0f, binding.root.context)
                    binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels - (padding * 2 + (padding * 1.5f * 2).toInt())) / 2
                    binding.image.layoutParams.height = binding.image.layoutParams.width
                } else {
                    binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4f).toInt()
                    binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4f * 0.93f).toInt()
                }
            } else if (("banner_regular".equals(layoutType, ignoreCase = true) || "banner_auto_slide".equals(layoutType, ignoreCase = true))) {
                // A lone banner spans the width minus 15 dp on each side. With a 45 px padding on
                // 1080 px, that is 990 px wide and 990 × 0.46 = 455 px high. When there are
                // several banners, each is 84% of the width, 907 by 417 px.
                if (exploreItems.size == 1) {
                    val padding = Dimension.dipToPx(15.0f, binding.root.context)
                    binding.image.layoutParams.width = DeviceUtils.getDisplayMetrics().widthPixels - (padding * 2)
                    binding.image.layoutParams.height = (binding.image.layoutParams.width * 0.46f).toInt()
                } else {
                    binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f).toInt()
                    binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f * 0.46f).toInt()
                }
            } else if ("banner_large".equals(layoutType, ignoreCase = true)) {
                // Same rule as banner_regular but with a 0.61 height ratio, so a lone 990 px
                // banner is 603 px high.
                if (exploreItems.size == 1) {
                    val padding = Dimension.dipToPx(15.0f, binding.root.context)
                    binding.image.layoutParams.width = DeviceUtils.getDisplayMetrics().widthPixels - (padding * 2)
                    binding.image.layoutParams.height = (binding.image.layoutParams.width * 0.61f).toInt()
                } else {
                    binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f).toInt()
                    binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f * 0.61f).toInt()
                }
            } else if ("banner_small".equals(layoutType, ignoreCase = true)) {
                // Height ratio 0.28: a lone 990 px banner is 277 px high, and one of several is
                // 254 px high.
                if (exploreItems.size == 1) {
                    val padding = Dimension.dipToPx(15.0f, binding.root.context)
                    binding.image.layoutParams.width = DeviceUtils.getDisplayMetrics().widthPixels - (padding * 2)
                    binding.image.layoutParams.height = (binding.image.layoutParams.width * 0.28f).toInt()
                } else {
                    binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f).toInt()
                    binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.84f * 0.28f).toInt()
                }
            } else if ("text_in_image".equals(layoutType, ignoreCase = true)) {
                // A square thumbnail at 27% of the width, 291 px on a 1080 px screen. Only this
                // type fills or hides the title and subtitle.
                binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.27).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.27).toInt()

                if (!StringUtils.isEmpty(itemData.title)) {
                    binding.title.text = itemData.title
                    binding.title.visibility = View.VISIBLE
                } else {
                    binding.title.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(itemData.subtitle)) {
                    binding.subtitle.text = itemData.subtitle
                    binding.subtitle.visibility = View.VISIBLE
                } else {
                    binding.subtitle.visibility = View.GONE
                }
            }

            // A GIF URL, when present, takes precedence over the still image. The GIF request sets
            // no placeholder, error image or crop.
            if (StringUtils.isNotEmpty(itemData.image_gif)) {
                Glide.with(binding.root.context).asGif().load(itemData.image_gif).into(binding.image)
            } else {
                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.image)
            }

            // The click lambda captures the item from this bind, so a recycled holder reports the
            // item it currently shows.
            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }
        }

        /**
         * Stores the one-based section and row numbers on the shared section object just before
         * notifying, so the listener can read data.explore_positions for this click.
         * absoluteAdapterPosition 0 is recorded as row "1".
         */
        private fun onItemClick(itemData: ExploreData.ExploreItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onExploreItemClick(view, data, itemData)
        }

    }

    inner class ExploreIconViewHolder(val binding: ExploreTextBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The in-flight icon request for this holder. It is kept so the next bind can cancel it
         * before the views are reused.
         */
        private var iconTarget: CustomTarget<Bitmap>? = null

        fun bind(itemData: ExploreData.ExploreItems) {
            // The card is 39% of the display width, 421 px on a 1080 px screen.
            binding.container.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.39f).toInt()
            Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.image)
            binding.title.text = itemData.title
            binding.subtitle.text = itemData.subtitle
            binding.description.text = itemData.text

            // Icon is scaled to the text height and keeps its aspect ratio
            iconTarget?.let { Glide.with(binding.root.context).clear(it) }
            // Clearing the previous request stops a late icon for the previously bound item from
            // landing on this row. Removing the compound drawables means no stale icon shows while
            // the new one loads.
            binding.description.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            iconTarget = Glide.with(binding.root.context).asBitmap().load(itemData.text_icon).centerCrop().into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The icon height is 80% of the description's text size, and the width follows
                    // the bitmap's ratio. With 40 px text the icon is 32 px high, so a 200 × 100
                    // bitmap becomes 64 × 32.
                    val iconSize = (binding.description.textSize * 0.8f).toInt()
                    val ratio = resource.width.toFloat() / resource.height
                    val drawable = BitmapDrawable(binding.root.context.resources, Bitmap.createScaledBitmap(resource, (iconSize * ratio).toInt(), iconSize, true))
                    binding.description.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

            // action may be null, in which case Glide is given a null model for the action icon.
            val requestManager = Glide.with(binding.root.context)
            val action = itemData.action
            requestManager.load(action?.icon).centerCrop().into(binding.actionIcon)

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }
        }

        private fun onItemClick(itemData: ExploreData.ExploreItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onExploreItemClick(view, data, itemData)
        }
    }

    inner class ShowcaseViewHolder(private val binding: ExploreViewAllBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The view-all click passes only the section. explore_positions is not written here.
            binding.viewAll.setOnClickListener { view -> listener?.onItemClick(view, data) }
        }
    }

    inner class BookingViewHolder(private val binding: UpcomingBookingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bookingItemDetail: Booking) {

            // With more than one booking, each card gets new layout params: 88% of the display
            // width (950 px on 1080 px), a 5 dp left margin and a −5 dp top margin. The first two
            // positions also play the entry animation. With a single booking, the card keeps the
            // params from its layout.
            if (bookingItems.size > 1) {
                val margin = Dimension.dipToPx(5.0f, binding.root.context)
                val paddingTop = Dimension.dipToPx(-5.0f, binding.root.context)
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(margin, paddingTop, 0, 0)
                binding.cardView.layoutParams = params
                binding.cardView.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.88f).toInt()
                if (bindingAdapterPosition == 0 || bindingAdapterPosition == 1) {
                    binding.cardView.startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.upcoming_booking_anim))
                }
            }

            // Restaurant name and location are parsed as HTML, so any markup in them is rendered
            // rather than shown as text.
            binding.nameText.text = Html.fromHtml(bookingItemDetail.restaurant_name)
            binding.title.text = Html.fromHtml(bookingItemDetail.location)
            binding.subtitle.text = "ID: ${bookingItemDetail.id}"

            // The dining date is read as 12-hour time with an AM/PM marker in Locale.US, so the
            // marker must be in English. The same formatter is later switched to a time-only
            // pattern.
            val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm aaa", Locale.US)
            var diningTime = 0L
            // Starts at the current time, but the parse result replaces it before it is used.
            var futureDate: Date? = Calendar.getInstance().time

            try {
                // A null dining date is parsed as an empty string, which throws. The catch logs
                // it and clears the dining-time text.
                futureDate = formatter.parse(bookingItemDetail.dining_date ?: "")
                diningTime = futureDate?.time ?: 0L
                // applyPattern reuses the parser to print only the time, such as "08:30 PM".
                formatter.applyPattern("hh:mm aaa")
                val mTime = formatter.format(futureDate)
                var mGuest: String
                // Only counts above 1 take the plural, so both 0 and 1 read "Guest".
                if (bookingItemDetail.pax > 1) {
                    mGuest = "${bookingItemDetail.pax} Guests"
                } else {
                    mGuest = "${bookingItemDetail.pax} Guest"
                }

                // Prints the day number and the English short month name, used when the booking is
                // more than one day away.
                val mDateYearFormat = SimpleDateFormat("dd MMM", Locale.US)
                val today = Calendar.getInstance()
                val bookingDay = Calendar.getInstance()
                if (futureDate != null)
                    bookingDay.time = futureDate

                // Calendar days between now and the booking are compared. -1, 0 and 1 get
                // word labels, and any other gap shows the date as "dd MMM".
                for (c in arrayOf(today, bookingDay)) {
                    c.set(Calendar.HOUR_OF_DAY, 0)
                    c.set(Calendar.MINUTE, 0)
                    c.set(Calendar.SECOND, 0)
                    c.set(Calendar.MILLISECOND, 0)
                }
                // Both calendars are set to midnight, so the gap is in whole days. Rounding
                // absorbs a 23 or 25 hour day at a daylight-saving change: 23 h / 24 h ≈ 0.96,
                // which rounds to 1.
                val diff = Math.round((bookingDay.timeInMillis - today.timeInMillis) / 86400000.0).toInt()

                // A booking at 00:15 on the next calendar day, checked at 23:50 today, gives a
                // diff of 1 and reads "Tomorrow at 12:15 AM, 2 Guests".
                when (diff) {
                    -1 -> binding.oldPrice.text = "Yesterday at $mTime, $mGuest"
                    0 -> binding.oldPrice.text = "Today at $mTime, $mGuest"
                    1 -> binding.oldPrice.text = "Tomorrow at $mTime, $mGuest"
                    else -> binding.oldPrice.text = "${mDateYearFormat.format(Date(diningTime))} at $mTime, $mGuest"
                }

            } catch (e: Exception) {
                // Any failure above leaves the whole date line blank rather than partly filled.
                binding.oldPrice.text = ""
                AppLog.logDebug(BookingViewHolder::class.java.simpleName, e.message)
            }

            // Status text and colour are set only when a state exists. The state is matched
            // case-insensitively, and unknown states get the same green as confirmed.
            if (StringUtils.isNotEmpty(bookingItemDetail.state)) {
                val state = bookingItemDetail.state ?: ""
                binding.price.text = bookingItemDetail.text
                if ("confirmed".equals(state, ignoreCase = true) || "complete".equals(state, ignoreCase = true))
                    binding.price.setTextColor(binding.root.context.resources.getColor(R.color.green_bg))
                else if (("pending".equals(state, ignoreCase = true) || "waitlist".equals(state, ignoreCase = true)
                            || "WALKIN".equals(state, ignoreCase = true) || "waitlisted".equals(state, ignoreCase = true)))
                    binding.price.setTextColor(binding.root.context.resources.getColor(R.color.blue_shade_10))
                else if ("cancelled".equals(state, ignoreCase = true) || "order-cancelled".equals(state, ignoreCase = true))
                    binding.price.setTextColor(binding.root.context.resources.getColor(R.color.red_shade4))
                else if ("no_show".equals(state, ignoreCase = true))
                    binding.price.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_10))
                else
                    binding.price.setTextColor(binding.root.context.resources.getColor(R.color.green_bg))

            }

            Glide.with(binding.root.context).load(bookingItemDetail.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.coverImage)
            // tagTwo opens the booking, tagOne opens map directions and footerText opens the
            // gallery. These listeners are set on every bind, whatever the booking holds.
            binding.tagTwo.setOnClickListener { view -> onBookingClick(bookingItemDetail, view) }
            binding.tagOne.setOnClickListener { view -> onMapClick(bookingItemDetail, view) }
            binding.footerText.setOnClickListener { view -> onGalleryClick(bookingItemDetail, view) }

            // The cancel button and its divider appear only when cancel data exists. A tap passes
            // that data's bottom sheet to the listener.
            if (bookingItemDetail.cancel_booking_data != null) {
                binding.discountText.visibility = View.VISIBLE
                binding.cancelDivider.visibility = View.VISIBLE
                binding.discountText.text = bookingItemDetail.cancel_booking_data.button_text
                binding.discountText.setOnClickListener { view -> onCancelClick(bookingItemDetail, view) }
            } else {
                binding.discountText.visibility = View.GONE
                binding.cancelDivider.visibility = View.GONE
            }

            // The deal block is shown only when there is a deal. Tapping it records positions and
            // reports a booking click, just like tagTwo.
            if (bookingItemDetail.deal != null) {
                binding.rootLayout.visibility = View.VISIBLE
                binding.badge.text = bookingItemDetail.deal.title
                binding.reviewText.text = bookingItemDetail.deal.description
                Glide.with(binding.root.context).load(bookingItemDetail.deal.icon).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.heroImage)
                binding.dealContainer.setOnClickListener { view -> onDetailClick(bookingItemDetail, view) }
            } else {
                binding.rootLayout.visibility = View.GONE
            }

            // Only the first entry of buttons is used. Its additional_data supplies the bill
            // title, description and icon, and each falls back to empty text when missing.
            if (bookingItemDetail.buttons != null && bookingItemDetail.buttons.size > 0) {
                binding.billTitle.text = Html.fromHtml(bookingItemDetail.buttons[0].additional_data?.title ?: "")
                binding.billDescription.text = Html.fromHtml(bookingItemDetail.buttons[0].additional_data?.description ?: "")

                if (StringUtils.isNotEmpty(bookingItemDetail.buttons[0].additional_data?.icon)) {
                    binding.logoImage.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(bookingItemDetail.buttons[0].additional_data?.icon).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.logoImage)
                } else {
                    binding.logoImage.visibility = View.GONE
                }

                // The action button is tinted from button_color, enabled from button_active, and
                // wired by bindButton. A know_more value adds a second link that opens
                // restaurant_action_url.
                if (bookingItemDetail.buttons.isNotEmpty() && StringUtils.isNotEmpty(bookingItemDetail.buttons[0].button_text)) {
                    binding.addressText.visibility = View.VISIBLE
                    val color = bookingItemDetail.buttons[0].button_color
                    // mutate() gives this background its own drawable state, so tinting one card
                    // does not tint other views that share the same drawable.
                    val wrappedDrawable = binding.addressText.background.mutate()
                    DrawableCompat.setTint(wrappedDrawable, Utils.parseColor(color))
                    binding.addressText.isEnabled = bookingItemDetail.buttons[0].button_active
                    binding.addressText.text = bookingItemDetail.buttons[0].button_text
                    if (bookingItemDetail.buttons[0].additional_data?.know_more != null) {
                        binding.dateText.visibility = View.VISIBLE
                        binding.dateText.text = bookingItemDetail.buttons[0].additional_data?.know_more
                        binding.dateText.setOnClickListener { view -> onLinkClick(bookingItemDetail, view) }
                    } else {
                        binding.dateText.visibility = View.GONE
                    }
                    bindButton(bookingItemDetail.buttons[0], bookingItemDetail)
                } else {
                    binding.addressText.visibility = View.GONE
                }
            } else {
                binding.addressText.visibility = View.GONE
                binding.dateText.visibility = View.GONE
            }

        }

        /**
         * Picks the click action from button_action, ignoring case. pay_bill opens action_url,
         * while upload_bill and write_a_review also require additional_data. Any other value sets
         * no listener here.
         */
        private fun bindButton(buttons: Booking.Button, booking: Booking) {
            if ("pay_bill".equals(buttons.button_action, ignoreCase = true)) {
                binding.addressText.setOnClickListener { view -> onPayClick(buttons, view) }
            } else if ("upload_bill".equals(buttons.button_action, ignoreCase = true) && buttons.additional_data != null) {
                binding.addressText.setOnClickListener { view -> onUploadClick(booking, buttons, view) }
            } else if ("write_a_review".equals(buttons.button_action, ignoreCase = true) && buttons.additional_data != null) {
                binding.addressText.setOnClickListener { view -> onReviewClick(buttons, view) }
            }
        }

        private fun onReviewClick(buttons: Booking.Button, view: View) {
            listener?.onActionUrlClick(buttons.action_url!!)
        }

        private fun onPayClick(buttons: Booking.Button, view: View) {
            // A pay button with an empty or null action_url does nothing when tapped.
            if (StringUtils.isNotEmpty(buttons.action_url)) {
                listener?.onActionUrlClick(buttons.action_url!!)
            }
        }

        private fun onUploadClick(booking: Booking, buttons: Booking.Button, view: View) {
            // Passes the section, the booking and the bill terms from additional_data to the
            // listener.
            listener?.onUploadBillClick(data, booking, buttons.additional_data?.bill_tnc)
        }

        private fun onLinkClick(bookingItemDetail: Booking, view: View) {
            // Uses the booking's restaurant_action_url, not the button's action_url.
            listener?.onKnowMoreClick(bookingItemDetail.restaurant_action_url)
        }

        private fun onDetailClick(bookingItemDetail: Booking, view: View) {
            // Records positions the same way as onBookingClick, for taps on the deal block.
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onBookingClick(view, data, bookingItemDetail)
        }

        private fun onCancelClick(bookingItemDetail: Booking, view: View) {
            // A missing bottom sheet makes the tap do nothing.
            val bottomSheetData = bookingItemDetail.cancel_booking_data?.bottom_sheet
            if (bottomSheetData != null) {
                listener?.onCancelBookingClick(bottomSheetData)
            }
        }

        /**
         * Opens the gallery fragment through the host activity, passing the restaurant URL under
         * "code" with FROM_MENU set to true. The cast requires the RecyclerView's context to be a
         * BaseActivity, otherwise it throws.
         */
        private fun onGalleryClick(bookingItemDetail: Booking, view: View) {
            val args = Bundle()
            args.putString("code", bookingItemDetail.restaurant_action_url)
            args.putBoolean("FROM_MENU", true)
            (binding.root.context as BaseActivity).openFragment(args, GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT)
        }

        /**
         * Needs lat and long to be present and convertible to Double. The restaurant name and
         * location are passed along with the coordinates.
         */
        private fun onMapClick(bookingItemDetail: Booking, view: View) {
            (binding.root.context as BaseActivity).openMapDirections(bookingItemDetail.lat!!.toDouble(), bookingItemDetail.long!!.toDouble(), bookingItemDetail.restaurant_name, bookingItemDetail.location)
        }


        private fun onBookingClick(bookingItemDetail: Booking, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onBookingClick(view, data, bookingItemDetail)
        }
    }

    inner class RestaurantDealViewHolder(private val binding: ExploreRestaurantGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {
            // The card is 82.7% of the display width, 893 px on a 1080 px screen.
            binding.container.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.827f).toInt()

            TypefacedTextView.setVisibleTextOrGone(binding.restaurantName, itemData.name)
            TypefacedTextView.setVisibleTextOrGone(binding.location, itemData.location)
            TypefacedTextView.setVisibleTextOrGone(binding.deal, itemData.deal)

            if (StringUtils.isNotEmpty(itemData.deal)) {

                // The deal icon is a square 1.2 times the deal text size, so 40 px text gives a 48
                // px icon. The resource is decoded and scaled again on each bind.
                val sizeIcon = (binding.deal.textSize * 1.2).toInt()

                val source = BitmapFactory.decodeResource(binding.root.context.resources,
                        R.drawable.deal_icon)

                val secondDrawable = BitmapDrawable(binding.root.context.resources, Bitmap.createScaledBitmap(source, sizeIcon, sizeIcon, true))

                binding.deal.setCompoundDrawablesWithIntrinsicBounds(secondDrawable, null, null, null)

            }

            // Badge and side badge are separate image URLs, each hidden when empty.
            if (!StringUtils.isEmpty(itemData.badge)) {
                binding.badge.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.badge).centerCrop().into(binding.badge)
            } else {
                binding.badge.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(itemData.side_badge)) {
                binding.sideBadge.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.side_badge).centerCrop().into(binding.sideBadge)
            } else {
                binding.sideBadge.visibility = View.GONE
            }

            // With no image URL the image view is hidden instead of showing the placeholder.
            if (StringUtils.isNotEmpty(itemData.image)) {
                binding.restaurantImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)
            } else {
                binding.restaurantImage.visibility = View.GONE
            }

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }
        }

        /**
         * Records the one-based section and row, then reports a restaurant click with the section
         * and the item.
         */
        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }

    }

    inner class RestaurantCardViewHolder(private val binding: RestaurantBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {
            // The card is 56.6% of the display width, 611 px on a 1080 px screen.
            binding.card.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.566f).toInt()

            TypefacedTextView.setVisibleTextOrGone(binding.restaurantName, itemData.name)
            TypefacedTextView.setVisibleTextOrGone(binding.location, itemData.location)
            TypefacedTextView.setVisibleTextOrGone(binding.deal, itemData.deal)

            if (!StringUtils.isEmpty(itemData.badge)) {
                binding.badge.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.badge).centerCrop().into(binding.badge)
            } else {
                binding.badge.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(itemData.image)) {
                binding.restaurantImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)
            } else {
                binding.restaurantImage.visibility = View.GONE
            }

            // The deal icon is sized exactly as in the list_grid holder.
            if (StringUtils.isNotEmpty(itemData.deal)) {
                val sizeIcon = (binding.deal.textSize * 1.2).toInt()
                val source = BitmapFactory.decodeResource(binding.root.context.resources,
                        R.drawable.deal_icon)
                val secondDrawable = BitmapDrawable(binding.root.context.resources, Bitmap.createScaledBitmap(source, sizeIcon, sizeIcon, true))
                binding.deal.setCompoundDrawablesWithIntrinsicBounds(secondDrawable, null, null, null)
            }

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }


    }

    inner class RestaurantOffersViewHolder(private val binding: RestaurantAbDealsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {

            // The card is 68% of the display width, 734 px on a 1080 px screen.
            binding.card.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.68f).toInt()

            TypefacedTextView.setVisibleTextOrGone(binding.restaurantName, itemData.name)
            TypefacedTextView.setVisibleTextOrGone(binding.location, itemData.location)

            // With both offers present, the two-offer layout is shown. With only one, the single
            // layout is titled by whichever offer exists, and deal_offer wins. If deal_ab exists
            // but both offers are empty, the single layout shows the payment title with
            // payment_offer's text. Without deal_ab, both layouts are hidden.
            if (itemData.deal_ab != null && StringUtils.isNotEmpty(itemData.deal_ab!!.deal_offer) && StringUtils.isNotEmpty(itemData.deal_ab!!.payment_offer)) {
                binding.dualOfferLayout.visibility = View.VISIBLE
                binding.singleOfferLayout.visibility = View.GONE
                binding.dealOffer.text = itemData.deal_ab!!.deal_offer
                binding.paymentOffer.text = itemData.deal_ab!!.payment_offer
            } else if (itemData.deal_ab != null) {
                binding.singleOfferLayout.visibility = View.VISIBLE
                binding.dualOfferLayout.visibility = View.GONE
                if (StringUtils.isNotEmpty(itemData.deal_ab!!.deal_offer)) {
                    binding.offerTitle.text = binding.offerTitle.context.getString(R.string.restaurant_offer)
                    binding.offerText.text = itemData.deal_ab!!.deal_offer
                } else {
                    binding.offerTitle.text = binding.offerTitle.context.getString(R.string.payment_offer)
                    binding.offerText.text = itemData.deal_ab!!.payment_offer
                }
            } else {
                binding.singleOfferLayout.visibility = View.GONE
                binding.dualOfferLayout.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(itemData.top_tag)) {
                // The tag is 35% of the card width: 1080 × 0.68 × 0.35 = 257 px.
                binding.topTag.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.68f * 0.35f).toInt()
                binding.topTag.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.top_tag).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.topTag)
            } else {
                binding.topTag.visibility = View.GONE
            }

            if (StringUtils.isNotEmpty(itemData.image)) {
                // The image height is 73% of the card width, 536 px on a 1080 px screen.
                binding.restaurantImage.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.68f * 0.73f).toInt()
                binding.restaurantImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)
            } else {
                binding.restaurantImage.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(itemData.critic_rating)) {
                binding.rating.visibility = View.VISIBLE
                binding.rating.text = itemData.critic_rating
            } else {
                binding.rating.visibility = View.GONE
            }

            // The user's coordinates come from SharedPref. The provider strings given to Location
            // are only labels.
            val mUserLocation = Location("User Location")
            mUserLocation.latitude = SharedPref.getLatitude()
            mUserLocation.longitude = SharedPref.getLongitude()

            val mResLocation = Location("Dinewell")
            // Distance is shown only when the location was not set manually and both restaurant
            // coordinates are non-zero. Values above 50.0 from distanceKm are hidden. 3.46 prints
            // as "3.5 km", using the default locale's number format.
            if (!SharedPref.isManualLocation() && itemData.latitude != 0.0 && itemData.longitude != 0.0) {
                mResLocation.latitude = itemData.latitude
                mResLocation.longitude = itemData.longitude
                val distance = DeviceUtils.distanceKm(mUserLocation, mResLocation)
                if (distance <= 50.0) {
                    binding.distance.text = String.format("%.1f %s", distance, "km")
                    binding.distance.visibility = View.VISIBLE
                } else
                    binding.distance.visibility = View.GONE
            } else {
                binding.distance.visibility = View.GONE
            }

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }

    }

    inner class RestaurantNumberedViewHolder(private val binding: RestaurantRankItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {

            // The card is 45% of the display width, 486 px on a 1080 px screen.
            binding.card.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.45f).toInt()

            TypefacedTextView.setVisibleTextOrGone(binding.restaurantName, itemData.name)
            TypefacedTextView.setVisibleTextOrGone(binding.deal, itemData.deal)

            if (StringUtils.isNotEmpty(itemData.image)) {
                binding.restaurantImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)
            }

            // The rank follows the adapter position, so the first restaurant in the row shows 1.
            binding.rank.text = "${(absoluteAdapterPosition + 1)}"

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }
    }

    inner class RestaurantTagViewHolder(val binding: RestaurantLargeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {

            // A recycled holder may still carry the decoration added on its previous bind.
            // Removing index 0 before adding at most one new decoration keeps the count at zero or
            // one, so spacing does not build up.
            if (binding.tagList.itemDecorationCount > 0)
                binding.tagList.removeItemDecorationAt(0)

            // The card is 86.1% of the display width, 929 px on a 1080 px screen.
            binding.card.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.861f).toInt()

            if (!StringUtils.isEmpty(itemData.badge)) {
                binding.badge.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.badge).centerCrop().into(binding.badge)
            } else {
                binding.badge.visibility = View.GONE
            }

            Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)

            // A new tag adapter is built on each bind. Its click callback receives the outer
            // adapter, this holder and the item.
            if (itemData.restaurant_tags != null && itemData.restaurant_tags!!.size > 0) {
                binding.tagList.visibility = View.VISIBLE
                val padding = Dimension.dipToPx(10.0f, binding.root.context)
                val sides = Dimension.dipToPx(7.0f, binding.root.context)
                binding.tagList.addItemDecoration(SpacingItemDecoration(sides, 0, true, true, padding, padding))
                val tagAdapter = RestaurantTagAdapter(itemData.restaurant_tags!!)
                tagAdapter.setItemClickListener(RestaurantClickCallback(this@SubExploreAdapter, this, itemData))
                binding.tagList.adapter = tagAdapter
            } else {
                binding.tagList.visibility = View.GONE
            }

            // Divider and distance are always hidden in this layout.
            binding.divider.visibility = View.GONE
            binding.distance.visibility = View.GONE

            TypefacedTextView.setVisibleTextOrGone(binding.restaurantName, itemData.name)
            TypefacedTextView.setVisibleTextOrGone(binding.location, itemData.location)
            TypefacedTextView.setVisibleTextOrGone(binding.rating, itemData.critic_rating)
            TypefacedTextView.setVisibleTextOrGone(binding.cuisines, itemData.cuisines)
            TypefacedTextView.setVisibleTextOrGone(binding.costForTwo, itemData.cost_for_two)

            // With a deal, the deal shows and more_deals follows its own text. With no deal but
            // more_deals present, deal turns INVISIBLE, keeping its space, and more_deals shows.
            // With neither, both collapse.
            if (StringUtils.isNotEmpty(itemData.deal)) {
                binding.deal.visibility = View.VISIBLE
                binding.deal.text = itemData.deal
                TypefacedTextView.setVisibleTextOrGone(binding.moreDeals, itemData.more_deals)

            } else if (StringUtils.isNotEmpty(itemData.more_deals)) {
                binding.deal.visibility = View.INVISIBLE
                binding.moreDeals.text = itemData.more_deals
                binding.moreDeals.visibility = View.VISIBLE
            } else {
                binding.deal.visibility = View.GONE
                binding.moreDeals.visibility = View.GONE
            }

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }
    }

    inner class RestaurantListViewHolder(private val binding: RestaurantVerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {
            // This holder is created only for the vertical type. When the check fails, only the
            // click listener is set.
            if ("vertical".equals(data.layout_type, ignoreCase = true)) {

                if (!StringUtils.isEmpty(itemData.name)) {
                    binding.restaurantName.visibility = View.VISIBLE
                    binding.restaurantName.text = itemData.name
                } else {
                    binding.restaurantName.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(itemData.location)) {
                    binding.location.visibility = View.VISIBLE
                    binding.location.text = itemData.location
                } else {
                    binding.location.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(itemData.deal)) {
                    binding.deal.visibility = View.VISIBLE
                    binding.deal.text = itemData.deal
                } else {
                    binding.deal.visibility = View.GONE
                }

                if (!StringUtils.isEmpty(itemData.additional_desc)) {
                    binding.additionalDesc.visibility = View.VISIBLE
                    binding.additionalDesc.text = itemData.additional_desc
                } else {
                    binding.additionalDesc.visibility = View.GONE
                }

                // A button text replaces the rating. The rating shows only when there is no button
                // and a critic rating exists.
                if (!StringUtils.isEmpty(itemData.button_text)) {
                    binding.rating.visibility = View.GONE
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.text = itemData.button_text
                } else {
                    binding.actionButton.visibility = View.GONE
                    if (!StringUtils.isEmpty(itemData.critic_rating)) {
                        binding.rating.visibility = View.VISIBLE
                        binding.rating.text = itemData.critic_rating
                    } else {
                        binding.rating.visibility = View.GONE
                    }
                }

                Glide.with(binding.root.context).load(itemData.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)

                if (!StringUtils.isEmpty(itemData.badge)) {
                    binding.badge.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(itemData.badge).centerCrop().into(binding.badge)
                } else {
                    binding.badge.visibility = View.GONE
                }


                if (!StringUtils.isEmpty(itemData.tag)) {
                    binding.tag.visibility = View.VISIBLE
                    // adjustViewBounds lets the tag view follow the image's aspect ratio.
                    // dontAnimate skips Glide's fade-in on recycled rows.
                    binding.tag.adjustViewBounds = true
                    Glide.with(binding.root.context).load(itemData.tag).dontAnimate().centerCrop().into(binding.tag)
                } else {
                    binding.tag.visibility = View.GONE
                }
            }

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }

    }

    inner class RestaurantBoxViewHolder(private val binding: RestaurantHorizontalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ExploreData.RestaurantItems) {

            // The card is 40% of the display width, 432 px on a 1080 px screen.
            binding.container.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4).toInt()

            // "View all" is shown only after the last restaurant, when the section has a link
            binding.viewAll.visibility = if (StringUtils.isNotEmpty(data.action?.link ?: "") && bindingAdapterPosition == restaurantItems.size - 1)
                // bindingAdapterPosition is compared with the last index, so with 6 restaurants
                // only position 5 shows the link. An empty or missing link hides it on every row.
                View.VISIBLE
            else
                View.GONE

            // Empty name, location and deal use INVISIBLE so they keep their space. Description,
            // rating, badge and tag use GONE and collapse.
            if (!StringUtils.isEmpty(itemData.name)) {
                binding.restaurantName.text = itemData.name
                binding.restaurantName.visibility = View.VISIBLE
            } else {
                binding.restaurantName.visibility = View.INVISIBLE
            }

            if (!StringUtils.isEmpty(itemData.location)) {
                binding.location.text = itemData.location
                binding.location.visibility = View.VISIBLE
            } else {
                binding.location.visibility = View.INVISIBLE
            }

            if (!StringUtils.isEmpty(itemData.deal)) {
                binding.deal.text = itemData.deal
                binding.deal.visibility = View.VISIBLE
            } else {
                binding.deal.visibility = View.INVISIBLE
            }

            if (!StringUtils.isEmpty(itemData.desc)) {
                binding.description.text = itemData.desc
                binding.description.visibility = View.VISIBLE
            } else {
                binding.description.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(itemData.critic_rating)) {
                binding.rating.visibility = View.VISIBLE
                binding.rating.text = itemData.critic_rating
            } else {
                binding.rating.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(itemData.badge)) {
                binding.badge.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(itemData.badge).centerCrop().into(binding.badge)
            } else {
                binding.badge.visibility = View.GONE
            }

            if (!StringUtils.isEmpty(itemData.tag)) {
                binding.tag.visibility = View.VISIBLE
                binding.tag.adjustViewBounds = true
                Glide.with(binding.root.context).load(itemData.tag).dontAnimate().centerCrop().into(binding.tag)
            } else {
                binding.tag.visibility = View.GONE
            }

            Glide.with(binding.root.context).load(itemData.image).dontAnimate().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.restaurantImage)

            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }

            // The view-all listener is set on every row, although the view is visible only on the
            // last one.
            binding.viewAll.setOnClickListener { view -> onActionClick(itemData, view) }
        }

        private fun onItemClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onRestaurantClick(view, data, itemData)
        }

        /**
         * Records the row that carries the link, then reports the whole section rather than the
         * item.
         */
        private fun onActionClick(itemData: ExploreData.RestaurantItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onItemClick(view, data)
        }


    }


    inner class ExploreItemViewHolder(private val binding: ExploreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(layoutType: String, itemData: ExploreData.ExploreItems) {

            if (!StringUtils.isEmpty(itemData.title)) {
                binding.title.text = itemData.title
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
            }

            // A non-empty subtitle is reset to a single centred red line on every bind. This
            // undoes the four-line, start-aligned gray style the partners branch may have left on
            // a recycled holder.
            if (!StringUtils.isEmpty(itemData.subtitle)) {
                binding.subtitle.text = itemData.subtitle
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.maxLines = 1
                binding.subtitle.setTextColor(binding.root.context.resources.getColor(R.color.red_shade10))
                binding.subtitle.gravity = Gravity.CENTER
                binding.subtitle.isSingleLine = true
            } else {
                binding.subtitle.visibility = View.GONE
            }

            // square_small hides the subtitle even when it has text. The image is a 183 px square
            // on a 1080 px screen.
            if ("square_small".equals(layoutType, ignoreCase = true)) {
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.17f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.17f).toInt()
                binding.subtitle.visibility = View.GONE
            } else if ("square_regular".equals(layoutType, ignoreCase = true)) {

                // square_regular shows the subtitle whatever its content and removes every
                // InputFilter from the title.
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.28f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.28f).toInt()
                binding.subtitle.text = itemData.subtitle
                binding.subtitle.visibility = View.VISIBLE
                binding.title.filters = arrayOfNulls<InputFilter>(0)
            } else if ("partners".equals(layoutType, ignoreCase = true)) {

                // partners makes the image 28% of the width and three quarters of that tall, 302 ×
                // 226 px on 1080 px. The title is held to the same width, and text rather than
                // subtitle is shown as four gray, start-aligned lines.
                binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.28f).toInt()
                binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.28f * 0.75).toInt()
                binding.title.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.28).toInt()

                if (!StringUtils.isEmpty(itemData.text)) {
                    binding.subtitle.text = itemData.text
                    binding.subtitle.isSingleLine = false
                    binding.subtitle.setLines(4)
                    binding.subtitle.maxLines = 4
                    binding.subtitle.gravity = Gravity.START
                    binding.subtitle.visibility = View.VISIBLE
                    binding.subtitle.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_16))
                } else {
                    binding.subtitle.visibility = View.GONE
                }

                binding.title.filters = arrayOfNulls<InputFilter>(0)
            }



            // Other layout types keep the image size from the layout. The image is loaded with a
            // placeholder and no fade.
            Glide.with(binding.root.context).load(itemData.image).dontAnimate().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.image)
            binding.container.setOnClickListener { view -> onItemClick(itemData, view) }
        }

        private fun onItemClick(itemData: ExploreData.ExploreItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onExploreItemClick(view, data, itemData)
        }
    }


    inner class ExploreEventViewHolder(private val binding: ShowcaseItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(items: ExploreData.ExploreItems) {
            // The referenced ids are set in code on each bind, so the group's visibility controls
            // exactly these three views.
            binding.detailsGroup.setReferencedIds(intArrayOf(R.id.dummy, R.id.category_name, R.id.locationTxt))
            binding.container.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4).toInt()
            binding.image.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4).toInt()
            // The image is 40% of the width and 78% of that tall: 432 × 336 px on a 1080 px
            // screen.
            binding.image.layoutParams.height = (DeviceUtils.getDisplayMetrics().widthPixels * 0.4 * 0.78).toInt()
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            // The cast assumes the container's params are RecyclerView.LayoutParams. The margins
            // are zeroed on that same params object.
            val lp = binding.container.layoutParams as RecyclerView.LayoutParams
            lp.setMargins(0, 0, 0, 0)
            binding.image.setBackgroundResource(R.drawable.explore_iv_bg)
            binding.detailsGroup.visibility = View.VISIBLE
            binding.tagText.visibility = View.GONE
            binding.offerText.visibility = View.GONE

            binding.title.maxLines = 3
            Glide.with(binding.root.context).load(items.image).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().into(binding.image)
            binding.title.setTypefaceStyle(FontUtils.Style.BOLD)
            binding.title.setTextColor(binding.root.context.resources.getColor(R.color.gray_shade_16))
            binding.title.text = items.title
            // subtitle holds a timestamp in yyyy-MM-dd HH:mm:ss form and is shown as the day, the
            // full month name and the year. Handling of a malformed value is left to
            // Utils.formatDate.
            binding.date.text = Utils.formatDate(items.subtitle, "yyyy-MM-dd HH:mm:ss", "dd MMMM, yyyy")
            binding.container.setOnClickListener { view -> onItemClick(items, view) }
        }

        private fun onItemClick(items: ExploreData.ExploreItems, view: View) {
            data.explore_positions = ExploreData.ExploreItemPositions(sectionPosition.toString(), (absoluteAdapterPosition + 1).toString())
            listener?.onExploreItemClick(view, data, items)
        }
    }

    companion object

}
