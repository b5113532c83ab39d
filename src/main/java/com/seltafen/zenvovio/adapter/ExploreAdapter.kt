/*
 * Feeds the explore screen's RecyclerView from a list of ExploreData rows, plus one paging footer
 * row while nextPageUrl is set. Each row's layout and layout_type strings pick a view type and one
 * of six holders. Most holders hand the row's items, restaurants or bookings to a nested
 * SubExploreAdapter and report clicks to the host through ClickListener, first storing the row's
 * one-based position in explore_positions. The host changes the list through the insert, remove,
 * replace and append methods, and the loading flag set by showLoading decides what the footer
 * shows. Banner sliders whose layout is auto_slide advance their nested list from a Timer, which
 * is started and stopped by the fragment lifecycle, by the positions posted to liveData and by the
 * listeners kept in scrollListeners.
 */
package com.seltafen.zenvovio.adapter

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.seltafen.zenvovio.fragment.ExploreFragment
import com.seltafen.zenvovio.fragment.ExplorePagerFragment
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.ExploreData.ExploreItemPositions
import com.seltafen.zenvovio.model.ExploreData.ExploreItems
import com.seltafen.zenvovio.model.ExploreData.RestaurantItems
import com.seltafen.zenvovio.model.FestiveHomeModel
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.util.ZoomOutRecyclerViewTransformer
import com.seltafen.zenvovio.view.CustomLinearLayoutManager
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renlato.R
import com.renlato.databinding.ExploreBannerBinding
import com.renlato.databinding.ExploreFestiveItemBinding
import com.renlato.databinding.ExploreItemLayoutBinding
import com.renlato.databinding.ExplorePagerFragmentBinding
import com.renlato.databinding.ExplorePrimeItemBinding
import com.renlato.databinding.ExploreTrendsItemBinding
import com.renlato.databinding.PagingFooterBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Both arguments may be null. The list is kept as the same object, so the adapter's inserts and
 * removals also change the caller's list, unless items was null and a fresh list had to be
 * created.
 */
class ExploreAdapter(fragment: ExploreFragment?, items: MutableList<ExploreData>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used as the LifecycleOwner for liveData observers, as the lifecycle that starts and stops
     * auto-slide timers, and, through its parentFragment, to reach the pager binding whose
     * separator the festive header recolours.
     */
    var fragment: ExploreFragment? = null
    var items: MutableList<ExploreData>? = null
    var pendingItems: ArrayList<*>? = null
    /**
     * Every click and paging path checks this for null first. While it is null, taps and footer
     * binds do nothing.
     */
    var clickListener: ClickListener? = null
    /**
     * Read only when a slider row binds bookings.
     */
    var hasMore = false
    /**
     * Set by showLoading and cleared by replaceItems or by a non-empty appendItems.
     * LoadMoreHolder.bind shows loadingText instead of rootLayout while it is true.
     */
    private var loading = false
    /**
     * A non-empty value adds the footer row (view type 100) and is the argument passed to
     * loadNextPage.
     */
    var nextPageUrl: String? = null
    /**
     * Touch listeners of auto-slide sliders, keyed by the layoutPosition each had when it
     * attached. A later slider at the same position overwrites the entry. Nothing in this class
     * removes entries from the map.
     */
    val scrollListeners = LinkedHashMap<Int, RecyclerView.OnItemTouchListener>()

    /**
     * Holds a list of row positions. Each auto-slide slider observes it: a non-empty list that
     * lacks the slider's position stops its timer, and any other value restarts the timer if none
     * is running.
     */
    val liveData = MutableLiveData<ArrayList<Int>>()

    init {
        this.fragment = fragment
        this.items = items
    }

    interface ExposureListener {
        fun onExposed(
            view: View,
            firstExpose: LinkedHashMap<*, *>?,
            subsequentExpose: LinkedHashMap<*, *>?,
            isSubsequent: Boolean
        )
    }

    enum class ClickParams {
        TYPE,
        CODE,
        TITLE,
        DEAL_NAME,
        COLLECTION_TITLE,
        BOOKABLE,
        SOURCE,
        RESTAURANT_SUBTYPE,
        POSITION,
        SUB_POSITION,
        LAYOUT_TYPE
    }

    /**
     * Callbacks to the host (ExploreFragment) for clicks, paging (the footer message is the next
     * page's URL), refresh and booking actions. All calls here go through a null check on
     * clickListener.
     */
    interface ClickListener {
        fun loadNextPage(nextPageUrl: String?)
        fun onCancelBooking(booking: Booking)
        fun onItemClick(view: View?, item: ExploreData)
        fun onExploreItemClick(view: View?, item: ExploreData, exploreItem: ExploreItems)
        fun onRestaurantClick(view: View?, item: ExploreData, restaurantItems: RestaurantItems)
        fun onScrollToItem(i: Int)
        fun onRefresh()
        fun onCouponsClick(restaurantId: String?)
        fun onBookingClick(view: View?, item: ExploreData, booking: Booking)
        fun onModifyBooking(bundle: Bundle)
        fun onPayEazyClick(amount: String, booking: Booking?, alertMsg: String?)
        fun onActionUrlClick(actionUrl: String)
        fun onUploadBillClick(item: ExploreData, booking: Booking, billTnc: ArrayList<Any>?)
        fun onKnowMoreClick(url: String?)
        fun onCancelBookingClick(bottomSheetData: BottomSheetData)
    }

    /**
     * A recycled slider's Timer would keep posting scrolls to a view that is about to show another
     * row, so it is stopped here. Its observers are removed on the next bind instead.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is SliderHolder) {
            val sliderHolder = holder
            sliderHolder.stopAutoSlide()
        }
    }

    /**
     * Refreshes the last row. That row is the footer only while nextPageUrl is set; otherwise it
     * is the last content row.
     */
    fun showLoading() {
        loading = true
        notifyItemChanged(itemCount - 1)
    }

    /**
     * A non-negative existingPosition replaces that row in place and refreshes it. Otherwise the
     * row is inserted at targetPosition, which must lie within 0..size or add throws. Example:
     * with 5 rows, existing -1 and target 2, the new row lands at 2 and old rows 2..4 move to
     * 3..5.
     */
    fun insertOrUpdateItem(data: ExploreData, targetPosition: Int, existingPosition: Int) {
        if (items == null) items = ArrayList()
        if (existingPosition >= 0) {
            items!!.removeAt(existingPosition)
            items!!.add(existingPosition, data)
            notifyItemChanged(existingPosition)
        } else {
            items!!.add(targetPosition, data)
            notifyItemInserted(targetPosition)
        }
    }

    fun insertItem(item: ExploreData, position: Int) {
        if (items == null) items = mutableListOf<ExploreData>()
        // Clamps the position into 0..size. Example: -3 becomes 0, and 50 with 10 rows becomes 10,
        // which appends.
        val safePosition = if (position < 0) 0 else items!!.size.coerceAtMost(position)
        items!!.add(safePosition, item)
        notifyItemInserted(safePosition)
    }

    /**
     * Positions at or past the end are ignored, e.g. removeItem(4) with 4 rows does nothing. A
     * negative position is not checked and makes removeAt throw.
     */
    fun removeItem(position: Int) {
        if (items == null) return
        if (items!!.size > position) {
            items!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clears loading and copies the given rows into the existing list, so later changes to data do
     * not show here. Ends with a full refresh.
     */
    fun replaceItems(data: List<ExploreData>) {
        loading = false
        if (items == null) items = ArrayList()
        items!!.clear()
        items!!.addAll(data)
        notifyDataSetChanged()
    }

    fun appendItems(data: List<ExploreData>) {
        // An empty page while a next page URL exists asks the host for that page at once and
        // returns without notifying, leaving loading as it was. Without a URL or listener, a full
        // refresh redraws the footer state.
        if (data.isEmpty()) {
            if (StringUtils.isNotEmpty(nextPageUrl)) {
                if (clickListener != null) {
                    clickListener!!.loadNextPage(nextPageUrl)
                    return
                }
            }
            notifyDataSetChanged()
            return
        }
        loading = false
        if (items == null) items = ArrayList()
        // New rows go after the old content, and the footer, if present, stays last. Example: 10
        // rows plus 5 gives notifyItemRangeInserted(10, 5).
        val previousItemCount = items!!.size
        items?.addAll(data)
        notifyItemRangeInserted(previousItemCount, data.size)
    }

    override fun getItemCount(): Int {
        // A null list shows nothing, not even the footer.
        if (items == null) return 0
        // One extra row is counted for the footer when nextPageUrl is non-empty, e.g. 10 items
        // give 11.
        return if (StringUtils.isEmpty(nextPageUrl)) items!!.size else items!!.size + 1
    }

    /**
     * The extra footer row, type 100, exists only while nextPageUrl is set. Unknown layouts
     * return -1, which onCreateViewHolder also maps to a LoadMoreHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Checked before the list lookup, because the footer's position equals items.size and
        // would overflow the list.
        if (position == itemCount - 1 && !StringUtils.isEmpty(nextPageUrl)) {
            return 100
        }
        // Non-null here because getItemCount returns 0 while items is null, so no position is ever
        // asked for.
        val current = items!![position]
        if (current.layout != null) {
            when (current.layout) {
                "image" -> {
                    return 1
                }
                "image-text" -> {
                    return 4
                }
                "slider" -> {
                    // The four banner types and upcoming_booking go to SliderHolder (3),
                    // festive_header to FestiveHolder (7), and any other layout_type, null
                    // included, to SectionHolder (4). Example: "slider" with "list_grid" gives 4.
                    val bannerType = current.layout_type
                    if ("banner_regular".equals(bannerType, ignoreCase = true)
                        || "banner_large".equals(bannerType, ignoreCase = true)
                        || "banner_small".equals(bannerType, ignoreCase = true)
                        || "banner_auto_slide".equals(bannerType, ignoreCase = true)
                    ) {
                        return 3
                    } else if ("upcoming_booking".equals(bannerType, ignoreCase = true)) {
                        return 3
                    } else if ("festive_header".equals(bannerType, ignoreCase = true)) {
                        return 7
                    } else {
                        return 4
                    }
                }
                "showcase" -> {
                    return 5
                }
                "slider_showcase" -> {
                    return 6
                }
                "auto_slide" -> {
                    // Only banner_small, banner_regular and banner_large reach SliderHolder (3),
                    // the only holder that can start the auto-slide timer. Every other layout_type
                    // here, banner_auto_slide included, gives 4 and never slides.
                    val autoSlideBannerType = current.layout_type
                    if ("banner_small".equals(autoSlideBannerType, ignoreCase = true)
                        || "banner_regular".equals(
                            autoSlideBannerType,
                            ignoreCase = true
                        )
                    ) {
                        return 3
                    } else if ("banner_large".equals(autoSlideBannerType, ignoreCase = true)) {
                        return 3
                    } else {
                        return 4
                    }
                }
                "restaurant-listing" -> {
                    return 4
                }
            }
        }
        // A null layout or any value not listed above ends here.
        return -1
    }

    /**
     * Dispatch is by holder class, not by view type. The festive row uses bindFestive and needs
     * data.festives to be non-null. The footer binds without a row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadMoreHolder) {
            holder.bind()
        } else if (holder is CardHolder) {
            holder.bind(items!![position])
        } else if (holder is SectionHolder) {
            holder.bind(items!![position])
        } else if (holder is RestaurantHolder) {
            holder.bind(items!![position])
        } else if (holder is SliderHolder) {
            holder.bind(items!![position])
        } else if (holder is ShowcaseHolder) {
            holder.bind(items!![position])
        } else if (holder is FestiveHolder) {
            holder.bindFestive(items!![position])
        }
    }

    /**
     * Types 3 and 4 inflate the same layout but get different holders. Any other type, including
     * -1, inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> return CardHolder(ExploreBannerBinding.inflate(inflater, parent, false))
            100 -> return LoadMoreHolder(PagingFooterBinding.inflate(inflater, parent, false))
            3 -> return SliderHolder(ExploreItemLayoutBinding.inflate(inflater, parent, false))
            4 -> return SectionHolder(ExploreItemLayoutBinding.inflate(inflater, parent, false))
            5 -> return ShowcaseHolder(ExplorePrimeItemBinding.inflate(inflater, parent, false))
            6 -> return RestaurantHolder(ExploreTrendsItemBinding.inflate(inflater, parent, false))
            7 -> return FestiveHolder(ExploreFestiveItemBinding.inflate(inflater, parent, false))
            else -> return LoadMoreHolder(PagingFooterBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Builds the festive header row: a horizontal bucket list on a coloured card, plus a top image
     * or animation. Once the media is loaded and measured, the card's height is animated to the
     * media's height scaled to its width.
     */
    inner class FestiveHolder(val binding: ExploreFestiveItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Zero until media has been measured. After that it holds the scaled media height, which a
         * later bindTopAnimation on this holder uses as the card's starting height.
         */
        private var topHeight = 0

        /**
         * Picks whichever media view is visible and waits for its next layout before animating the
         * card from its current height to endHeight.
         */
        private fun startHeightAnimation(
            endHeight: Int,
            pagerBinding: ExplorePagerFragmentBinding?
        ) {
            val container =
                binding.cardLayout
            val target =
                if (binding.animationView.visibility == View.VISIBLE)
                    binding.animationView
                else
                    binding.festiveImage
            // Posting to the view's queue lets the pending layout pass finish, so container.height
            // holds the real current size when the animator reads it.
            target.post {
                runHeightAnimation(container, endHeight, pagerBinding)
            }
        }

        private fun runHeightAnimation(
            container: ConstraintLayout,
            endHeight: Int,
            pagerBinding: ExplorePagerFragmentBinding?
        ) {
            // Animates from whatever height the card has now, so the animation can grow or shrink
            // the card.
            val startHeight = container.height
            val animator = ValueAnimator.ofInt(startHeight, endHeight)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener { animation ->
                applyAnimatedHeight(container, endHeight, pagerBinding, animation)
            }
            animator.start()
        }

        private fun applyAnimatedHeight(
            container: ConstraintLayout,
            endHeight: Int,
            pagerBinding: ExplorePagerFragmentBinding?,
            animation: ValueAnimator
        ) {
            // On each frame the card's height is set to the animated value and a new layout is
            // requested.
            val value = animation.animatedValue as Int
            container.layoutParams.height = value
            container.requestLayout()
            // Once the animated height reaches half the target, the separator's "Festive" tag and
            // black colour set in bindTopAnimation are undone. Example: for a target of 540, this
            // happens from 270 upward. When shrinking from 600 to 400, it happens on the first
            // frame, since 600 is already at least 200.
            if (value >= endHeight / 2) {
                pagerBinding?.separatorView?.tag = ""
                val drawable = (pagerBinding?.separatorView?.background) as? GradientDrawable
                drawable?.setColor(Color.TRANSPARENT)
            }
        }

        /**
         * Sets the card to its starting height, marks the pager separator, then loads the top
         * media. The first available source wins: a Lottie URL, then a GIF, then a still image.
         * Each loader ends by calling startHeightAnimation with the measured height.
         */
        private fun bindTopAnimation(model: FestiveHomeModel) {
            val params = binding.cardLayout.layoutParams
            // A fresh holder starts at the model's toolbar height. A holder that has measured
            // media before starts at that media height.
            params.height = if (topHeight == 0) model.toolBarHeight else topHeight
            binding.cardLayout.layoutParams = params

            // Null when the fragment is not inside an ExplorePagerFragment. Every later separator
            // step then does nothing, because pagerBinding is only used through null checks.
            val pagerBinding =
                (fragment?.parentFragment as? ExplorePagerFragment)?.mBinding

            if (pagerBinding != null) {
                pagerBinding.separatorView.tag = "Festive"
                (pagerBinding.separatorView.background as GradientDrawable).setColor(Color.BLACK)
                pagerBinding.separatorView.alpha = 1f
            }

            if (StringUtils.isNotEmpty(model.top_animation_lottie)) {
                binding.festiveImage.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                // A load failure is only logged. The composition listener then never fires, so the
                // card keeps its starting height.
                binding.animationView.setFailureListener { throwable ->
                    AppLog.logDebug(
                        javaClass.simpleName,
                        "Lottie Error: ${throwable?.message}"
                    )
                }
                binding.animationView.setAnimationFromUrl(model.top_animation_lottie)
                // Fires when the composition is parsed, which gives the bounds needed to size the
                // view.
                binding.animationView.addLottieOnCompositionLoadedListener { composition ->
                    onLottieLoaded(pagerBinding, composition)
                }
            } else if (StringUtils.isNotEmpty(model.top_animation_gif)) {
                binding.animationView.visibility = View.GONE
                binding.festiveImage.visibility = View.VISIBLE
                // A custom target does not start a GifDrawable by itself, so start is called after
                // the drawable is set.
                Glide.with(binding.root.context)
                    .asGif()
                    .load(model.top_animation_gif)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            binding.festiveImage.setImageDrawable(resource)
                            resource.start()
                            // Posted so festiveImage.width is read after the view has been laid
                            // out with the new drawable.
                            binding.festiveImage.post {
                                onGifSized(resource, pagerBinding)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                binding.animationView.visibility = View.GONE
                binding.festiveImage.visibility = View.VISIBLE
                // The still image path uses centerCrop. Its sizing follows the same steps as the
                // GIF path.
                Glide.with(binding.root.context)
                    .load(model.top_animation)
                    .centerCrop()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.festiveImage.setImageDrawable(resource)
                            binding.festiveImage.post {
                                onDrawableSized(resource, pagerBinding)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        /**
         * Scales the GIF's intrinsic height by the ratio of view width to GIF width. Example: a
         * 400×200 GIF in a 1080 px wide view gives ratio 2.7 and a topHeight of 540. If either
         * width is zero or less, the unscaled intrinsic height is used.
         */
        private fun onGifSized(
            resource: GifDrawable,
            pagerBinding: ExplorePagerFragmentBinding?
        ) {
            val iw = resource.intrinsicWidth
            val ih = resource.intrinsicHeight
            val vw = binding.festiveImage.width
            if (iw > 0 && vw > 0) {
                val ratio = vw.toFloat() / iw.toFloat()
                topHeight = (ih * ratio).toInt()
            } else
                topHeight = ih
            startHeightAnimation(topHeight, pagerBinding)
        }

        /**
         * Same sizing rule as onGifSized, applied to a still drawable. Example: a 1200×600 image
         * in a 1080 px view gives 540. If the view width or intrinsic width is not positive, the
         * intrinsic height is used.
         */
        private fun onDrawableSized(
            resource: Drawable,
            pagerBinding: ExplorePagerFragmentBinding?
        ) {
            val iw = resource.intrinsicWidth
            val ih = resource.intrinsicHeight
            val vw = binding.festiveImage.width
            if (iw > 0 && vw > 0) {
                val ratio = vw.toFloat() / iw.toFloat()
                val scaledHeight = (ih * ratio).toInt()
                topHeight = scaledHeight
                startHeightAnimation(scaledHeight, pagerBinding)
            } else {
                topHeight = ih
                startHeightAnimation(ih, pagerBinding)
            }
        }

        /**
         * Sizes the animation view to the screen width divided by the composition's
         * width-to-height ratio. Example: bounds of 1080×540 give ratio 2, and a 1440 px screen
         * then gives a height of 720.
         */
        private fun onLottieLoaded(
            pagerBinding: ExplorePagerFragmentBinding?,
            composition: LottieComposition
        ) {
            val w = composition.bounds.width().toFloat()
            val h = composition.bounds.height()
            var aspectRatio = w / h
            // A ratio of zero or less, e.g. a composition width of 0, falls back to 2, so the
            // animation is half as tall as the screen is wide.
            if (aspectRatio <= 0f) aspectRatio = 2f
            if (aspectRatio > 0f) {
                topHeight = (AppUtils.getDisplayMetrics().widthPixels / aspectRatio).toInt()
                binding.animationView.layoutParams.height = topHeight
                binding.animationView.requestLayout()
            }
            // Posted so the new height is laid out before the card animation reads its current
            // height.
            binding.animationView.post {
                animateAfterLayout(pagerBinding)
            }
        }

        private fun animateAfterLayout(pagerBinding: ExplorePagerFragmentBinding?) {
            startHeightAnimation(topHeight, pagerBinding)
        }

        /**
         * Reports topView as the clicked view, together with the synthetic item from bindFestive
         * that carries the festive action.
         */
        private fun onFestiveClick(
            adapter: ExploreAdapter,
            data: ExploreData,
            item: ExploreItems,
            view: View
        ) {
            if (clickListener != null) clickListener!!.onExploreItemClick(
                binding.topView,
                data,
                item
            )
        }

        /**
         * Binds the bucket list, card colour and click target on every bind. The top media and
         * height animation run only the first time a given model is bound.
         */
        fun bindFestive(data: ExploreData) {
            // Throws if the row has no festives payload, so only rows that carry it may reach this
            // holder.
            val festiveData: FestiveHomeModel = data.festives!!
            val params = binding.bottomView.layoutParams as ConstraintLayout.LayoutParams
            // The top margin pushes bottomView down by the toolbar height given in the model.
            params.setMargins(0, festiveData.toolBarHeight, 0, 0)
            // The old decoration is removed before a new one is added, so a reused holder does not
            // stack spacing.
            if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(
                0
            )
            val padding = DimensionUtils.dpToPx(14f, binding.root.context)
            val current = DimensionUtils.dpToPx(15f, binding.root.context)
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    padding,
                    0,
                    true,
                    true,
                    current,
                    current
                )
            )
            // Clears any fling listener left on the recycler before a plain LinearLayoutManager is
            // set.
            binding.recyclerView.onFlingListener = null
            binding.recyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Null buckets become an empty list, and the list is then hidden. adapterPosition is
            // passed as the parent row index.
            binding.recyclerView.adapter = SubExploreAdapter(
                festiveData.buckets ?: ArrayList(),
                data,
                clickListener,
                adapterPosition
            )
            binding.recyclerView.visibility =
                if (!festiveData.buckets.isNullOrEmpty()) View.VISIBLE else View.GONE
            val background = binding.cardLayout.background
            if (background is GradientDrawable) {
                background.setColor(Utils.parseColor(festiveData.background_color ?: ""))
            }
            // A stand-alone item carrying only festiveData.action in the last argument, with null
            // or zero for every other argument. onFestiveClick reports it to the host.
            val item = data.ExploreItems(
                null,
                null,
                null,
                null,
                null,
                null,
                0.0,
                null,
                null,
                null,
                0,
                festiveData.action
            )
            binding.topView.setOnClickListener { view ->
                onFestiveClick(
                    this@ExploreAdapter,
                    data,
                    item,
                    view
                )
            }
            // The flag lives on the model, so rebinding the same model, e.g. after scrolling back,
            // skips the media load and the height animation.
            if (!festiveData.isHeaderExpanded) {
                bindTopAnimation(festiveData)
                festiveData.isHeaderExpanded = true
            }
        }
    }

    /**
     * Shows a single banner image with an optional title and subtitle overlay. Its height is a
     * fixed share of the screen width that depends on layout_type.
     */
    inner class CardHolder(private val binding: ExploreBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Stores the one-based row position (row 0 becomes "1"), then reports the banner image and
         * the row's first item. items must be non-empty, or the lookup throws.
         */
        private fun onCardClick(
            data: ExploreData,
            holder: CardHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onExploreItemClick(
                binding.bannerImage,
                data,
                data.items!![0]
            )
        }

        fun bind(data: ExploreData) {
            // The first row gets 1.5 times its left padding as top padding, e.g. 30 becomes 45.
            // Every other row gets a top padding of 0.
            if (layoutPosition == 0) binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, (binding.contentLayout.paddingLeft * 1.5f).toInt(),
                binding.contentLayout.paddingRight,
                binding.contentLayout.paddingBottom
            ) else binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, 0, binding.contentLayout.paddingRight,
                binding.contentLayout.paddingBottom
            )
            if (!StringUtils.isEmpty(data.title)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.title)
            } else {
                binding.titleText.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.subtitle)) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = Html.fromHtml(data.subtitle)
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // The dark overlay is hidden only when both texts are empty.
            if (StringUtils.isEmpty(data.title) && StringUtils.isEmpty(data.subtitle)) {
                binding.overlayView.visibility = View.GONE
            } else {
                binding.overlayView.visibility = View.VISIBLE
            }
            // Available width is the screen width minus 20 dp. Example: 1080 px at density 3
            // leaves 1020, so banner_regular gets 469, banner_small 285, banner_large 622 and any
            // other type 214.
            val margin = (AppUtils.getDisplayMetrics().widthPixels - DimensionUtils.dpToPx(
                20f,
                binding.root.context
            )).toDouble()
            val d: Double
            d =
                when (data.layout_type) {
                    "banner_regular" -> {
                        margin * 0.46
                    }
                    "banner_small" -> {
                        margin * 0.28
                    }
                    "banner_large" -> {
                        margin * 0.61
                    }
                    else -> {
                        margin * 0.21
                    }
                }
            val height = d.toInt()
            binding.bannerImage.layoutParams.height = height
            // An animated GIF of the first item takes priority over its still image. The still
            // image is requested at the view's measured width and the computed height.
            if (StringUtils.isNotEmpty(data.items?.get(0)?.image_gif)) {
                Glide.with(binding.root.context).asGif().load(data.items?.get(0)?.image_gif)
                    .into(binding.bannerImage)
            } else {
                Glide.with(binding.root.context).load(data.items?.get(0)?.image ?: "")
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).centerCrop().override(
                        binding.bannerImage.measuredWidth, height
                    ).into(binding.bannerImage)
            }
            binding.bannerImage.setOnClickListener { view -> onCardClick(data, this, this@ExploreAdapter, view) }
        }

    }

    /**
     * Receives the gestures forwarded from the trends list's touch stream. A confirmed single tap
     * that lands on valueText, as isTapOnView judges it, flashes a ripple and clicks valueText,
     * which runs RestaurantHolder's onCardClick. Other taps fall through to the default handling.
     */
    inner class ViewAllGestureListener(private val binding: ExploreTrendsItemBinding) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isTapOnView(
                    binding,
                    binding.valueText,
                    e.rawX.toInt(),
                    e.rawY.toInt()
                )
            ) {
                Utils.flashRipple(binding.valueText)
                binding.valueText.performClick()
                return true
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Shows a titled horizontal list of items or restaurants on a yellow background. A bottom
     * divider grows with the horizontal scroll, and a "view all" text can be tapped even where the
     * list catches the touch.
     */
    inner class RestaurantHolder(val binding: ExploreTrendsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // The tap forwarder the last bind added, removed again when this holder is bound anew.
        private var viewAllTouchListener: RecyclerView.OnItemTouchListener? = null

        /**
         * Stores the one-based row position, then reports the tapped view and the row to the host.
         * Runs when valueText is clicked.
         */
        private fun onCardClick(
            data: ExploreData,
            holder: RestaurantHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        /**
         * Same reporting as onCardClick. Bound to footerText when layout_type is "vertical".
         */
        private fun onSubActionClick(
            data: ExploreData,
            holder: RestaurantHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        /**
         * Same reporting as onCardClick. Bound to nameText for every other layout_type.
         */
        private fun onActionClick(
            data: ExploreData,
            holder: RestaurantHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        fun bind(data: ExploreData) {
            if (!StringUtils.isEmpty(data.title)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.title)
                // Message rows let the title wrap to five lines. All other rows are kept to one
                // line.
                if ("message".equals(data.layout_type, ignoreCase = true)) {
                    binding.titleText.maxLines = 5
                    binding.titleText.isSingleLine = false
                } else {
                    binding.titleText.maxLines = 1
                    binding.titleText.isSingleLine = true
                }
                binding.imageView.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.imageView.visibility = View.GONE
            }
            binding.subtitleText.visibility = View.GONE
            // The divider is hidden for message rows, and also when the row has neither a title
            // nor a subtitle.
            if (StringUtils.isEmpty(data.title) && StringUtils.isEmpty(data.subtitle)
                || "message".equals(data.layout_type, ignoreCase = true)
            ) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            // Removes the decoration from an earlier bind before a new one is added below.
            if (binding.trendsList.itemDecorationCount > 0) {
                binding.trendsList.removeItemDecorationAt(0)
            }
            // Each nested card is 46% of the screen width, e.g. 496 px on a 1080 px screen. This
            // width bounds the divider growth and feeds the spacing decoration.
            val itemWidth = (AppUtils.getDisplayMetrics().widthPixels * 0.46f).toInt()
            binding.bottomDivider.layoutParams.width = 0
            // Grows bottomDivider as the list scrolls. scrolledX is per listener and starts at 0
            // when the listener is added.
            binding.trendsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var scrolledX = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (binding.bottomDivider.layoutParams.width > 20) binding.bottomDivider.layoutParams.width =
                        0

                    // Below one card's width, the divider is the scroll distance minus 16 dp,
                    // never below 0. Example at density 3: 200 px scrolled gives 152 px. From one
                    // card width on, it stays at the card width plus 12 dp, e.g. 496 + 36 = 532.
                    scrolledX += dx
                    if (scrolledX < itemWidth)
                        binding.bottomDivider.layoutParams.width =
                            (scrolledX.minus(DimensionUtils.dpToPx(16f, binding.root.context))).let { if (it >= 0) it else 0 }
                    else
                        binding.bottomDivider.layoutParams.width =
                            itemWidth + DimensionUtils.dpToPx(12f, binding.root.context)
                    binding.bottomDivider.refreshDrawableState()
                    binding.bottomDivider.requestLayout()
                }
            })
            val decorationSpacing = DimensionUtils.dpToPx(4f, binding.root.context)
            val margin = DimensionUtils.dpToPx(15f, binding.root.context)
            binding.containerLayout.setBackgroundResource(R.color.yellow_shade_10)
            binding.changeText.text = data.subtitle ?: ""
            // Removes the tap forwarder from an earlier bind before a new one may be added, so a
            // reused holder does not report one tap twice.
            viewAllTouchListener?.let { binding.trendsList.removeOnItemTouchListener(it) }
            if (StringUtils.isNotEmpty(data.action?.text)) {
                binding.valueText.visibility = View.VISIBLE
                binding.valueText.text = data.action?.text

                // Without an action label, no forwarder is added and valueText stays hidden.
                val gestureDetectorCompat = GestureDetectorCompat(
                    binding.root.context,
                    ViewAllGestureListener(binding)
                )
                binding.trendsList.addOnItemTouchListener(GestureForwardingTouchListener(gestureDetectorCompat).also { viewAllTouchListener = it })

                binding.valueText.setOnClickListener { view -> onCardClick(data, this, this@ExploreAdapter, view) }
            } else {
                binding.valueText.visibility = View.GONE
            }
            // Caps the icon height at 0.4 × 0.69 of the screen width, e.g. 298 px on a 1080 px
            // screen.
            binding.arrowIcon.maxHeight =
                (AppUtils.getDisplayMetrics().widthPixels * 0.4 * 0.69).toInt()
            if (StringUtils.isNotEmpty(data.icon)) {
                binding.arrowIcon.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(data.icon).placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).centerCrop().into(binding.arrowIcon)
            } else {
                binding.arrowIcon.visibility = View.GONE
            }
            val spacingItemDecoration =
                SpacingItemDecoration(
                    decorationSpacing,
                    0,
                    true,
                    true,
                    itemWidth,
                    margin
                )
            binding.trendsList.addItemDecoration(spacingItemDecoration)
            // Drops the nested views pooled for the previous adapter before a new adapter is set.
            binding.trendsList.recycledViewPool.clear()
            binding.trendsList.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Items take priority over restaurants. A row with neither hides the list, message row
            // or not.
            if (data.items != null && data.items!!.size > 0) {
                binding.trendsList.adapter = SubExploreAdapter(
                    data.items!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.trendsList.visibility = View.VISIBLE
            } else if (data.restaurants != null && data.restaurants!!.size > 0) {
                binding.trendsList.adapter = SubExploreAdapter(
                    data.restaurants!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.trendsList.visibility = View.VISIBLE
            } else if ("message".equals(data.layout_type, ignoreCase = true)) {
                binding.trendsList.visibility = View.GONE
            } else {
                binding.trendsList.visibility = View.GONE
            }
            // A non-empty action label shows as footerText in vertical layouts and as nameText
            // otherwise. An empty label or a missing action hides both.
            if (data.action != null) {
                if (StringUtils.isEmpty(data.action!!.text)) {
                    binding.footerText.visibility = View.GONE
                    binding.nameText.visibility = View.GONE
                } else if ("vertical".equals(data.layout_type, ignoreCase = true)) {
                    binding.footerText.text = data.action!!.text
                    binding.footerText.visibility = View.VISIBLE
                    binding.nameText.visibility = View.GONE
                    binding.footerText.setOnClickListener { view ->
                        onSubActionClick(
                            data,
                            this,
                            this@ExploreAdapter,
                            view
                        )
                    }
                } else {
                    binding.nameText.text = data.action!!.text
                    binding.nameText.visibility = View.VISIBLE
                    binding.footerText.visibility = View.GONE
                    binding.nameText.setOnClickListener { view ->
                        onActionClick(
                            data,
                            this,
                            this@ExploreAdapter,
                            view
                        )
                    }
                }
            } else {
                binding.footerText.visibility = View.GONE
                binding.nameText.visibility = View.GONE
            }
        }

    }

    /**
     * Shows a showcase row: a title and subtitle, a header image and a horizontal list of
     * restaurants. Tapping the image reports the row only when it has an action.
     */
    inner class ShowcaseHolder(private val binding: ExplorePrimeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onShowcaseClick(
            data: ExploreData,
            holder: ShowcaseHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        fun bind(data: ExploreData) {
            // The top padding is always cleared, whatever row position this is.
            binding.rootLayout.setPadding(
                binding.rootLayout.paddingLeft, 0, binding.rootLayout.paddingRight,
                binding.rootLayout.paddingBottom
            )
            // With a title, the divider's top margin matches the root's left padding. Without one,
            // the margin is 0.
            if (!StringUtils.isEmpty(data.title)) {
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text = Html.fromHtml(data.title)
                (binding.divider.layoutParams as ConstraintLayout.LayoutParams)
                    .topMargin = binding.rootLayout.paddingLeft
            } else {
                binding.actionText.visibility = View.GONE
                (binding.divider.layoutParams as ConstraintLayout.LayoutParams)
                    .topMargin = 0
            }
            if (!StringUtils.isEmpty(data.subtitle)) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = Html.fromHtml(data.subtitle)
            } else {
                binding.subtitleText.visibility = View.GONE
            }
            // The first available source wins: an animated GIF, then a static icon, then only a
            // grey background colour.
            if (StringUtils.isNotEmpty(data.image_gif)) {
                Glide.with(binding.root.context).asGif().load(data.image_gif).into(binding.iconImage)
            } else if (StringUtils.isNotEmpty(data.icon)) {
                Glide.with(binding.root.context).load(data.icon).placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).centerCrop().into(binding.iconImage)
            } else {
                binding.iconImage.setBackgroundColor(binding.root.resources.getColor(R.color.gray_shade_16))
            }
            if (binding.primeList.itemDecorationCount > 0) {
                binding.primeList.removeItemDecorationAt(0)
            }
            val space = DimensionUtils.dpToPx(10f, binding.root.context)
            val paddingHorizontal =
                DimensionUtils.dpToPx(15f, binding.root.context)
            val spacingItemDecoration =
                SpacingItemDecoration(
                    space,
                    0,
                    true,
                    true,
                    paddingHorizontal, paddingHorizontal
                )
            binding.primeList.addItemDecoration(spacingItemDecoration)
            binding.primeList.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Only restaurants feed this list. The visibility change happens only in the non-empty
            // case.
            if (data.restaurants != null && data.restaurants!!.size > 0) {
                binding.primeList.adapter = SubExploreAdapter(
                    data.restaurants!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.primeList.visibility = View.VISIBLE
            }
            // The click is wired only when the row has an action.
            if (data.action != null) {
                binding.iconImage.setOnClickListener { view ->
                    onShowcaseClick(
                        data,
                        this,
                        this@ExploreAdapter,
                        view
                    )
                }
            }
        }
    }


    /**
     * Shows a horizontal pager of banners, items, restaurants or bookings with a snap helper. For
     * banner rows with layout auto_slide and more than two items, a Timer advances the pager on
     * the main thread at the row's slider_seconds interval.
     */
    inner class SliderHolder(val binding: ExploreItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The Timer and its task are set together in scheduleAutoSlide and cleared together in
         * stopAutoSlide. A non-null timer means a slide is scheduled.
         */
        private var autoSlideTask: TimerTask? = null

        var sliderPosition: Int = 0

        private var autoSlideTimer: Timer? = null

        /**
         * Checked on every tick, together with userScrolling. When either is true, the tick stops
         * the timer, and only a later scheduleAutoSlide restarts it.
         */
        var paused = false

        var userScrolling = false

        // The observers an auto_slide bind added, removed again when this holder is bound anew.
        private var lifecycleObserver: DefaultLifecycleObserver? = null

        /**
         * The liveData observer added by attachListeners, kept so the next bind can remove it.
         */
        private var positionsObserver: Observer<ArrayList<Int>>? = null

        /**
         * Stores the one-based row position, then reports the tapped view and the row to the host.
         * Bound to subtitleText, which shows the action label.
         */
        private fun onActionClick(
            data: ExploreData,
            holder: SliderHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        fun scheduleAutoSlide(
            data: ExploreData
        ) {
            // Only rows with more than two items slide. A call made while a timer already exists
            // keeps that timer and returns without scheduling a new one.
            if ((data.items?.size ?: 0) <= 2) {
                stopAutoSlide()
                return
            }
            if (autoSlideTimer != null) return

            // The nested adapter and layout manager are read once here, and the task keeps using
            // those same objects.
            val adapter = binding.itemsRecycler.adapter
            val layoutManager = binding.itemsRecycler.layoutManager
            if (adapter == null) {
                stopAutoSlide()
                return
            }

            // Timer runs its task on its own background thread, which is why every scroll below is
            // posted to the recycler's main-thread queue.
            autoSlideTimer = Timer()
            autoSlideTask = object : TimerTask() {
                override fun run() {
                    if (userScrolling || paused) {
                        stopAutoSlide()
                        return
                    }
                    layoutManager as LinearLayoutManager
                    // The next position is one after the first visible item. It is kept in a Ref
                    // so the posted lambda can read it.
                    val starPosition =
                        Ref.IntRef().apply {
                            element =
                                layoutManager.findFirstVisibleItemPosition()
                        }
                    // A single item has nowhere to slide, so the timer is stopped.
                    if (adapter.itemCount == 1) {
                        stopAutoSlide()
                        return
                    }
                    if (500 % adapter.itemCount != 0) {
                        val i = 500 % adapter.itemCount
                    }

                    // Steps forward, and goes back to 0 after the last adapter position. Example
                    // with 6 positions: first visible 2 gives 3. First visible 5 gives 0, which
                    // takes the wrap branch below.
                    if (adapter.itemCount - 1 > starPosition.element) {
                        starPosition.element = starPosition.element.plus(1)
                    } else {
                        starPosition.element = 0
                    }

                    // Only positions strictly inside the range are scrolled to smoothly. Positions
                    // 0 and the last one take the jump branch.
                    if (starPosition.element > 0 && starPosition.element < (adapter.itemCount - 1)) {
                        binding.itemsRecycler.post {
                            smoothScrollTo(starPosition)
                        }
                    } else {
                        // Wrap around to a position aligned with the item count near the middle of the looped list
                        val position = Ref.IntRef()
                        // Example with 3 items: 500 % 3 is 2, so the jump target is 498, a
                        // multiple of the item count.
                        position.element = 500

                        if (500 % (data.items?.size ?: 0) != 0) {
                            position.element -= position.element % data.items!!.size
                        }

                        binding.itemsRecycler.post {
                            jumpTo(position)
                        }
                    }
                }
            }
            // slider_seconds is read as whole seconds and must be numeric text, or toLong throws.
            // A null value means 3 seconds. Example: "5" gives 5000 ms. "0" gives 0, which becomes
            // 3000 ms.
            val interval = (data.slider_seconds ?: "3").toLong() * 1000
            val period = if (interval == 0L) 3000L else interval
            // The first tick comes one period after scheduling, then one every period.
            autoSlideTimer!!.schedule(
                autoSlideTask,
                period,
                period
            )
        }

        /**
         * Cancels and clears both objects, so the guard in scheduleAutoSlide lets a new timer
         * start. Calling it when nothing is scheduled does nothing.
         */
        fun stopAutoSlide() {
            autoSlideTimer?.cancel()
            autoSlideTimer = null

            autoSlideTask?.cancel()
            autoSlideTask = null
        }


        private fun smoothScrollTo(starPosition: Ref.IntRef) {
            binding.itemsRecycler.smoothScrollToPosition(starPosition.element)
        }

        /**
         * Jumps instantly to the item before the target, then smooth-scrolls one step, so the wrap
         * looks like a normal one-item slide. Example: target 498 jumps to 497, then slides to
         * 498.
         */
        private fun jumpTo(position: Ref.IntRef) {
            binding.itemsRecycler.scrollToPosition(position.element - 1)
            binding.itemsRecycler.smoothScrollToPosition(position.element)
        }

        /**
         * Resets everything a previous row left on this holder, then binds texts, spacing, layout
         * manager, snap helper and nested adapter. Auto-slide is set up only for banner rows whose
         * layout is auto_slide.
         */
        fun bind(data: ExploreData) {
            // Stops any fling left from the previous row before the adapter and layout manager
            // change.
            binding.itemsRecycler.stopScroll()
            // Removes the lifecycle and liveData observers from the previous bind, so they stop
            // scheduling slides for a row this holder no longer shows.
            lifecycleObserver?.let { fragment?.lifecycle?.removeObserver(it) }
            positionsObserver?.let { liveData.removeObserver(it) }
            // The first row gets 1.88 times actionText's bottom padding as top padding, e.g. 16
            // becomes 30. Other rows get 0.
            if (layoutPosition == 0) binding.rootLayout.setPadding(
                binding.rootLayout.paddingLeft, (binding.actionText.paddingBottom * 1.88f).toInt(),
                binding.rootLayout.paddingRight,
                binding.rootLayout.paddingBottom
            )
            else binding.rootLayout.setPadding(
                binding.rootLayout.paddingLeft, 0, binding.rootLayout.paddingRight,
                binding.rootLayout.paddingBottom
            )
            if (!StringUtils.isEmpty(data.title)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.title)
            } else {
                binding.titleText.visibility = View.GONE
                binding.imageView.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.subtitle)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = Html.fromHtml(data.subtitle)
            } else {
                binding.priceText.visibility = View.GONE
            }
            if (StringUtils.isNotEmpty(data.title) || StringUtils.isNotEmpty(data.subtitle)) {
                binding.separator.visibility = View.VISIBLE
                binding.separator.layoutParams.height =
                    DimensionUtils.dpToPx(
                        20f,
                        binding.root.context
                    )
            } else {
                binding.separator.visibility = View.GONE
            }
            if (binding.itemsRecycler.itemDecorationCount > 0) {
                binding.itemsRecycler.removeItemDecorationAt(0)
            }
            val decorationSpacing =
                DimensionUtils.dpToPx(8f, binding.root.context)
            val paddingHorizontal =
                DimensionUtils.dpToPx(15f, binding.root.context)
            val incremental =
                DimensionUtils.dpToPx(16f, binding.root.context)
            // Upcoming bookings get zero gaps between cards, 16 dp at the ends, and a zoom-out
            // transformer driven by the scroll. All other slider rows use 8 dp gaps and 15 dp
            // ends.
            if ("upcoming_booking".equals(data.layout_type, ignoreCase = true)) {
                binding.itemsRecycler.addItemDecoration(
                    SpacingItemDecoration(
                        0,
                        0,
                        true,
                        true,
                        incremental,
                        incremental
                    )
                )
                binding.itemsRecycler.addOnScrollListener(ZoomOutRecyclerViewTransformer())
            } else {
                binding.itemsRecycler.addItemDecoration(
                    SpacingItemDecoration(
                        decorationSpacing,
                        0,
                        true,
                        true,
                        paddingHorizontal,
                        paddingHorizontal
                    )
                )
            }
            // Banner rows use CustomLinearLayoutManager. Every other row uses a plain horizontal
            // LinearLayoutManager. Both keep the pager indicator visible here.
            if ("banner_small".equals(data.layout_type, ignoreCase = true)
                || "banner_regular".equals(data.layout_type, ignoreCase = true)
                || "banner_large".equals(data.layout_type, ignoreCase = true)
            ) {
                binding.pagerIndicator.visibility = View.VISIBLE
                // PagerSnapHelper.attachToRecyclerView throws if the recycler already has a fling
                // listener, such as the snap helper from an earlier bind. Clearing it first lets
                // the new helper attach.
                binding.itemsRecycler.onFlingListener = null
                binding.itemsRecycler.layoutManager = CustomLinearLayoutManager(
                    binding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            } else {
                binding.itemsRecycler.onFlingListener = null
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                binding.pagerIndicator.visibility = View.VISIBLE
            }
            // A new snap helper on each bind makes every fling stop on exactly one card.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.itemsRecycler)
            if (data.items != null && data.items!!.size > 0) {
                binding.itemsRecycler.adapter = SubExploreAdapter(
                    data.items!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.itemsRecycler.visibility = View.VISIBLE

                // The indicator is tied to the item count only in this branch.
                binding.pagerIndicator.attach(data.items!!.size, binding.itemsRecycler)

            } else if (data.restaurants != null && data.restaurants!!.size > 0) {
                binding.itemsRecycler.adapter = SubExploreAdapter(
                    data.restaurants!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.itemsRecycler.visibility = View.VISIBLE
            } else if (data.bookings != null && data.bookings!!.isNotEmpty()) {
                binding.itemsRecycler.adapter = SubExploreAdapter(
                    data.bookings!!,
                    data,
                    clickListener,
                    adapterPosition
                )

                if (!hasMore)
                    binding.itemsRecycler.visibility = View.GONE
                binding.itemsRecycler.visibility = View.VISIBLE
                binding.pagerIndicator.visibility = View.GONE

                // Starts at -1, before any page has been seen. The Ref is shared with the scroll
                // listener so it can track the last page across scrolls.
                val previousPosition = Ref.ObjectRef<Int?>().apply {
                    element = -1
                }

                // With more than one booking, a page counter is added to the title, e.g. 3
                // bookings give "Title (1/3)". The string template turns the HTML result into
                // plain text.
                if ((binding.itemsRecycler.adapter as SubExploreAdapter).itemCount > 1) {
                    binding.titleText.text =
                        "${Html.fromHtml(data.title)} (1/${(binding.itemsRecycler.adapter as SubExploreAdapter).itemCount})"
                }
                binding.itemsRecycler.addOnScrollListener(
                    ExploreTitleScrollListener(
                        this@ExploreAdapter, snapHelper, previousPosition, this@SliderHolder, data
                    )
                )
            } else {
                binding.itemsRecycler.visibility = View.GONE
            }
            // A non-empty action label shows in subtitleText. An empty label or a missing action
            // hides both action views.
            if (data.action != null) {
                if (StringUtils.isEmpty(data.action!!.text)) {
                    binding.actionText.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                } else {
                    binding.subtitleText.text = data.action!!.text
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.actionText.visibility = View.GONE
                    binding.subtitleText.setOnClickListener { view ->
                        onActionClick(
                            data,
                            this,
                            this@ExploreAdapter,
                            view
                        )
                    }
                }
            } else {
                binding.actionText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }

            // Only banner rows with more than two items scroll to the middle start. Every path
            // that does not attach listeners stops any running timer.
            if (data.layout_type.equals(
                    "banner_small", true
                )
                || "banner_regular".equals(data.layout_type, ignoreCase = true)
                || "banner_large".equals(data.layout_type, ignoreCase = true)
            ) {
                if ((data.items?.size ?: 0) > 2) {
                    // Start near the middle of the looped list, aligned to the first item
                    binding.itemsRecycler.scrollToPosition(
                        if (500 % (data.items?.size ?: 1) != 0) 500 - (500 % (data.items?.size
                            ?: 1)) else 500
                    )

                    // Only layout auto_slide attaches the timer machinery. The early return skips
                    // the stopAutoSlide that follows.
                    if ("auto_slide".equals(data.layout, ignoreCase = true)) {
                        attachListeners()
                        return
                    }
                    stopAutoSlide()
                } else {
                    stopAutoSlide()
                }
            } else {
                stopAutoSlide()
            }
        }

        /**
         * Wires the three things that start and stop this slider's timer: the liveData positions,
         * a touch listener and scroll listener from unshown classes given this holder, and the
         * fragment lifecycle. It then schedules the first slide.
         */
        private fun attachListeners() {
            fragment?.let {
                // Example: positions [2, 3] stop the slider at row 5 and let row 3 restart if
                // idle. An empty list always allows a restart. Recycled holders report -1 and fail
                // the range check.
                liveData.observe(it, Observer<ArrayList<Int>> { positions ->
                    if (!positions.contains(layoutPosition) && positions.isNotEmpty()) {
                        stopAutoSlide()
                    } else if (autoSlideTimer == null && autoSlideTask == null && layoutPosition >= 0
                        && layoutPosition < items!!.size
                    ) {
                        scheduleAutoSlide(items!![layoutPosition])
                    }
                }.also { observer -> positionsObserver = observer })
            }

            // Removes every stored touch listener from this holder's recycler, whichever row
            // stored it, so only the listener added below stays on it.
            if (scrollListeners.isNotEmpty()) {
                for (position in scrollListeners.keys) {
                    scrollListeners[position]?.also {
                        binding.itemsRecycler.removeOnItemTouchListener(
                            it
                        )
                    }
                }
            }


            // The new listener is stored under this row's position, replacing any earlier entry
            // for that position.
            ExploreTouchListener(this@ExploreAdapter, this).also {
                scrollListeners[layoutPosition] = it
                binding.itemsRecycler.addOnItemTouchListener(
                    it
                )
            }
            binding.itemsRecycler.addOnScrollListener(ExploreAutoScrollListener(this@ExploreAdapter, this))

            // Adding an observer to a lifecycle that is already started replays onStart at once,
            // so the slide is scheduled here as well. The guard in scheduleAutoSlide keeps it to a
            // single timer.
            fragment?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // A recycled holder has no position (-1) and starts nothing.
                    if (layoutPosition >= 0 && layoutPosition < items!!.size) {
                        scheduleAutoSlide(
                            items!![layoutPosition]
                        )
                    }
                }

                // Stopping the fragment cancels the timer, so no ticks run while the screen is not
                // visible.
                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    stopAutoSlide()
                }
            }.also { lifecycleObserver = it })

            // Schedules the row's slide now. If onStart already created a timer above, this call
            // returns without adding another.
            scheduleAutoSlide(items!![layoutPosition])
        }
    }

    /**
     * Shows a titled section whose nested list takes its orientation, span count and spacing from
     * layout_type. An optional icon next to the title is sized to the title text.
     */
    inner class SectionHolder(val binding: ExploreItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Stores the one-based row position, then reports the tapped view and the row to the host.
         * Bound to actionText in vertical layouts.
         */
        private fun onCardClick(
            data: ExploreData,
            holder: SectionHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        /**
         * Same reporting as onCardClick. Bound to subtitleText, which shows the action label in
         * non-vertical layouts.
         */
        private fun onActionClick(
            data: ExploreData,
            holder: SectionHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            data.explore_positions =
                ExploreItemPositions((holder.adapterPosition + 1).toString(), null)
            if (clickListener != null) clickListener!!.onItemClick(view, data)
        }

        fun bind(data: ExploreData) {
            // Rows tracked as because_you_viewed get the yellow background and a title top padding
            // of 1.5 times the subtitle's start padding. All other rows are white and use the
            // root's left padding as the title's top padding.
            if (data.tracking_code != null && data.tracking_code.equals(
                    "because_you_viewed",
                    ignoreCase = true
                )
            ) {
                binding.rootLayout.setBackgroundColor(binding.rootLayout.context.resources.getColor(R.color.yellow_shade_10))
                binding.titleText.setPadding(
                    binding.rootLayout.paddingLeft,
                    (binding.subtitleText.paddingStart * 1.5f).roundToInt(),
                    binding.rootLayout.paddingRight,
                    binding.rootLayout.paddingBottom
                )
            } else {
                binding.rootLayout.setBackgroundColor(Color.WHITE)
                binding.titleText.setPadding(
                    binding.rootLayout.paddingLeft, binding.rootLayout.paddingLeft,
                    binding.rootLayout.paddingRight,
                    binding.rootLayout.paddingBottom
                )
            }
            // The first row gets 1.88 times actionText's bottom padding as top padding. Other rows
            // get 0.
            if (layoutPosition == 0) binding.rootLayout.setPadding(
                binding.rootLayout.paddingLeft, (binding.actionText.paddingBottom * 1.88f).toInt(),
                binding.rootLayout.paddingRight,
                binding.rootLayout.paddingBottom
            )
            else binding.rootLayout.setPadding(
                binding.rootLayout.paddingLeft, 0, binding.rootLayout.paddingRight,
                binding.rootLayout.paddingBottom
            )
            if (!StringUtils.isEmpty(data.title)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.title)
                if ("message".equals(data.layout_type, ignoreCase = true)) {
                    binding.titleText.maxLines = 5
                    binding.titleText.isSingleLine = false
                } else {
                    binding.titleText.maxLines = 1
                    binding.titleText.isSingleLine = true
                }
                if (!StringUtils.isEmpty(data.icon)) {
                    // The icon is loaded as a bitmap so it can be scaled to the title's text size
                    // before being shown.
                    Glide.with(binding.root.context).asBitmap().load(data.icon).centerCrop().into(object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val textSize = binding.titleText.textSize.toInt()
                            // The icon is 1.2 times the text size tall and keeps its aspect ratio.
                            // Example: text size 42 gives 50, and a 200×100 bitmap (ratio 2)
                            // becomes 100×50.
                            val size = textSize + (textSize * 0.2f).toInt()
                            val ratio = resource.width / resource.height.toFloat()
                            val drawable = BitmapDrawable(
                                binding.root.context.resources,
                                Bitmap.createScaledBitmap(
                                    resource,
                                    (size * ratio).toInt(),
                                    size,
                                    true
                                )
                            )
                            binding.imageView.setImageDrawable(drawable)
                            binding.imageView.visibility = View.VISIBLE
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                } else {
                    binding.imageView.visibility = View.GONE
                }
            } else {
                binding.titleText.visibility = View.GONE
                binding.imageView.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(data.subtitle)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = Html.fromHtml(data.subtitle)
            } else {
                binding.priceText.visibility = View.GONE
            }
            if (StringUtils.isEmpty(data.title) && StringUtils.isEmpty(data.subtitle)
                || "message".equals(data.layout_type, ignoreCase = true)
            ) {
                binding.separator.visibility = View.GONE
            } else {
                binding.separator.visibility = View.VISIBLE
                val layoutType = data.layout_type ?: ""
                // Matches by substring, so any layout_type containing one of these names gets the
                // 20 dp separator. Others keep the height the separator already had.
                if (layoutType.contains("list_grid") || layoutType.contains("list_single")
                    || layoutType.contains("box_horizontal") || layoutType.contains("horizontal_large")
                    || layoutType.contains("box_ab_deals") || layoutType.contains("box_numbering")
                    || layoutType.contains("box_large")
                ) {
                    binding.separator.layoutParams.height =
                        DimensionUtils.dpToPx(
                            20f,
                            binding.root.context
                        )
                }
            }
            if (binding.itemsRecycler.itemDecorationCount > 0) {
                binding.itemsRecycler.removeItemDecorationAt(0)
            }
            val multiSpacing = DimensionUtils.dpToPx(8f, binding.root.context)
            val verticalSpacing = DimensionUtils.dpToPx(4f, binding.root.context)
            val singleSpacing = DimensionUtils.dpToPx(5f, binding.root.context)
            val singleSpacingBig = DimensionUtils.dpToPx(15f, binding.root.context)
            val decorationSpacing = DimensionUtils.dpToPx(10f, binding.root.context)
            val incremental = DimensionUtils.dpToPx(16f, binding.root.context)
            val incrementalMedium = DimensionUtils.dpToPx(14f, binding.root.context)
            val layoutType = data.layout_type
            val spacingItemDecoration: SpacingItemDecoration
            // Vertical rows stack in a vertical list. box_double_decker and list_grid use a
            // two-row horizontal grid. Every other type uses a horizontal list. The spacing
            // differs per type as set below.
            if ("vertical".equals(layoutType, ignoreCase = true)) {
                spacingItemDecoration = SpacingItemDecoration(
                    decorationSpacing,
                    1,
                    true,
                    true,
                    singleSpacing, singleSpacing
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            } else if ("box_double_decker".equals(
                    layoutType,
                    ignoreCase = true
                )
            ) {
                spacingItemDecoration = SpacingItemDecoration(
                    verticalSpacing,
                    7,
                    true,
                    true,
                    multiSpacing, multiSpacing
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    GridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false)
            } else if ("list_grid".equals(layoutType, ignoreCase = true)) {
                spacingItemDecoration = SpacingItemDecoration(
                    decorationSpacing,
                    7,
                    true,
                    true,
                    singleSpacingBig, singleSpacingBig
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    GridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false)
            } else if ("list_single".equals(layoutType, ignoreCase = true)) {
                spacingItemDecoration = SpacingItemDecoration(
                    decorationSpacing,
                    0,
                    true,
                    true,
                    singleSpacingBig, singleSpacingBig
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            } else if ("near-by-restaurant".equals(layoutType, ignoreCase = true)) {
                spacingItemDecoration = SpacingItemDecoration(
                    incremental,
                    0,
                    true,
                    true,
                    incremental, incremental
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            } else if ("near-by-hub".equals(layoutType, ignoreCase = true)) {
                spacingItemDecoration = SpacingItemDecoration(
                    incrementalMedium,
                    0,
                    true,
                    true,
                    incremental, incremental
                )
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            } else {
                // Box and text types get 4 dp gaps, and horizontal, deal and numbering boxes get
                // no gap, both with 10 dp ends. Any other type gets 10 dp gaps and 15 dp ends.
                spacingItemDecoration = if ("box_large".equals(layoutType, ignoreCase = true)
                    || "box_normal".equals(layoutType, ignoreCase = true)
                    || "text_in_image".equals(layoutType, ignoreCase = true)
                    || "text_box".equals(layoutType, ignoreCase = true)
                    || "box_medium".equals(layoutType, ignoreCase = true)
                ) {
                    SpacingItemDecoration(
                        verticalSpacing,
                        0,
                        true,
                        true,
                        decorationSpacing, decorationSpacing
                    )
                } else if ("box_horizontal".equals(layoutType, ignoreCase = true)
                    || "horizontal_large".equals(
                        layoutType,
                        ignoreCase = true
                    )
                ) {
                    SpacingItemDecoration(
                        0,
                        0,
                        true,
                        true,
                        decorationSpacing, decorationSpacing
                    )
                } else if ("box_ab_deals".equals(layoutType, ignoreCase = true)
                    || "box_numbering".equals(layoutType, ignoreCase = true)
                ) {
                    SpacingItemDecoration(
                        0,
                        0,
                        true,
                        true,
                        decorationSpacing, decorationSpacing
                    )
                } else {
                    SpacingItemDecoration(
                        decorationSpacing,
                        0,
                        true,
                        true,
                        singleSpacingBig, singleSpacingBig
                    )
                }
                binding.itemsRecycler.addItemDecoration(spacingItemDecoration)
                binding.itemsRecycler.layoutManager =
                    LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            }
            // Items take priority over restaurants. Without either, the list is hidden, message
            // row or not.
            if (data.items != null && data.items!!.size > 0) {
                binding.itemsRecycler.adapter = SubExploreAdapter(
                    data.items!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.itemsRecycler.visibility = View.VISIBLE
            } else if (data.restaurants != null && data.restaurants!!.size > 0) {
                binding.itemsRecycler.adapter = SubExploreAdapter(
                    data.restaurants!!,
                    data,
                    clickListener,
                    adapterPosition
                )
                binding.itemsRecycler.visibility = View.VISIBLE
            } else if ("message".equals(data.layout_type, ignoreCase = true)) {
                binding.itemsRecycler.visibility = View.GONE
            } else {
                binding.itemsRecycler.visibility = View.GONE
            }
            // Vertical rows show the action label in actionText. Every other row shows it in
            // subtitleText. An empty label or a missing action hides both views.
            if (data.action != null) {
                if (StringUtils.isEmpty(data.action!!.text)) {
                    binding.actionText.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                } else if ("vertical".equals(layoutType, ignoreCase = true)) {
                    binding.actionText.text = data.action!!.text
                    binding.actionText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.GONE
                    binding.actionText.setOnClickListener { view ->
                        onCardClick(
                            data,
                            this,
                            this@ExploreAdapter,
                            view
                        )
                    }
                } else {
                    binding.subtitleText.text = data.action!!.text
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.actionText.visibility = View.GONE
                    binding.subtitleText.setOnClickListener { view ->
                        onActionClick(
                            data,
                            this,
                            this@ExploreAdapter,
                            view
                        )
                    }
                }
            } else {
                binding.actionText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }
    }

    /**
     * The footer row. Binding it while not loading asks the host for the next page at once, so
     * scrolling the footer into view starts paging.
     */
    inner class LoadMoreHolder(private var binding: PagingFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A tap on loadingText swaps back to rootLayout and asks for the next page again if a URL
         * and listener exist.
         */
        private fun onLoadMoreClick(
            holder: LoadMoreHolder,
            adapter: ExploreAdapter,
            view: View
        ) {
            holder.binding.loadingText.visibility = View.GONE
            holder.binding.rootLayout.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(adapter.nextPageUrl) && adapter.clickListener != null) {
                adapter.clickListener!!.loadNextPage(adapter.nextPageUrl)
            }
        }

        fun bind() {
            // While a load is in progress, only loadingText shows.
            if (loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else if (!StringUtils.isEmpty(nextPageUrl) && clickListener != null) {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                // This request fires on every bind while not loading, e.g. each time the footer is
                // rebound after notifyItemChanged. showLoading setting loading is what makes the
                // next bind show loadingText instead.
                clickListener!!.loadNextPage(nextPageUrl)
            }
            binding.loadingText.setOnClickListener {
                onLoadMoreClick(
                    this,
                    this@ExploreAdapter,
                    it
                )
            }
        }

    }

    // True when the tap lies inside the view and the view sits left of the scroll indicator's end
    private fun isTapOnView(binding: ExploreTrendsItemBinding, view: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        // Screen coordinates, to match the raw event coordinates that ViewAllGestureListener
        // passes in.
        view.getLocationOnScreen(location)

        val viewLeft = location[0]
        val viewTop = location[1]
        val viewRight = viewLeft + view.width
        val viewBottom = viewTop + view.height

        // Edges count as inside. Example: a 120×48 view at (900, 100) accepts x from 900 to 1020
        // and y from 100 to 148. A hit still counts only while bottomDivider's x lies past the
        // view's right edge.
        if (x < viewLeft || x > viewRight || y < viewTop || y > viewBottom) return false
        else if (binding.bottomDivider.x > viewRight) return true
        return false
    }

    companion object
}
