/*
 * Feeds a RecyclerView of restaurant deals with three row kinds, chosen from each item's type
 * string: a carousel of payment offers, a plain header, and a deal card with tags, a price badge
 * and a collapsible weekly timing list. onCreateViewHolder picks the binding from getItemViewType,
 * and onBindViewHolder hands the item at that position to the holder class it created. The
 * carousel holder wires a horizontal list, a PagerSnapHelper, a pager indicator and a scroll
 * listener, then runs a Timer that advances one page every three seconds on the main thread. The
 * timer, its task and the selected page live on the adapter, so one carousel timer runs at a time;
 * it is cancelled on fragment stop, on detach, or once the fragment is gone.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.RestaurantPaymentOffersBottomSheet
import com.seltafen.zenvovio.restaurantdetail.fragment.InactiveDealsFragment
import com.seltafen.zenvovio.restaurantdetail.model.AllDealsInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CustomImageView
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DealImageTagBinding
import com.renlato.databinding.DealTagBinding
import com.renlato.databinding.InactiveDealsItemBinding
import com.renlato.databinding.PaymentOfferCardBinding
import com.renlato.databinding.ReferralRewardHeaderBinding

import java.util.Timer
import java.util.TimerTask

/**
 * deals may be null, in which case the list shows no rows; mFrag supplies context, resources,
 * lifecycle and the child fragment manager to every holder.
 */
class InactiveDealsAdapter(
    private var deals: ArrayList<AllDealsInfo>?,
    val currencySymbol: String?,
    val mFrag: InactiveDealsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the carousel page last snapped to; it starts at -1, so the first snap always counts
     * as a change. It is shared by every payment offer holder.
     */
    private var selectedPosition = -1

    /**
     * Kept on the adapter so that a new start, the lifecycle observer, the task itself and detach
     * all cancel the same timer.
     */
    private var autoScrollTimer: Timer? = null
    private var autoScrollTask: TimerTask? = null
    private var boldSpan: TypefacedSpan? = null

    init {
        // requireContext throws when the fragment is not attached, so the bold span is built only
        // when a context exists and stays null otherwise.
        if (mFrag.context != null) {
            val boldTypeface = ResourcesCompat.getFont(mFrag.requireContext(), R.font.roboto_bold)
            boldSpan = TypefacedSpan(boldTypeface)
        }
    }

    companion object {
        private const val ITEM_TYPE_REWARD = 0
        private const val ITEM_TYPE_PAYMENT_OFFER = 1
        private const val ITEM_TYPE_TITLE = 2
    }

    /**
     * A null list counts as empty, so onBindViewHolder is only reached with a non-null list, which
     * its !! relies on.
     */
    override fun getItemCount(): Int = deals?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // "payment_offer" gives 1 and "title" gives 2; any other type, a null type or a null list
        // falls back to 0, the deal card.
        return when (deals?.get(position)?.type) {
            "payment_offer" -> ITEM_TYPE_PAYMENT_OFFER
            "title" -> ITEM_TYPE_TITLE
            else -> ITEM_TYPE_REWARD
        }
    }

    /**
     * Dispatch is by holder class, which onCreateViewHolder already chose from the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentOffersViewHolder -> holder.bind(deals!![position])
            is DealViewHolder -> holder.bindDeal(deals!![position])
            is TitleViewHolder -> holder.bindTitle(deals!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_PAYMENT_OFFER -> {
                val binding = PaymentOfferCardBinding.inflate(
                    LayoutInflater.from(mFrag.context), parent, false
                )
                PaymentOffersViewHolder(binding)
            }

            ITEM_TYPE_TITLE -> {
                val binding = ReferralRewardHeaderBinding.inflate(
                    LayoutInflater.from(mFrag.context), parent, false
                )
                TitleViewHolder(binding)
            }

            else -> {
                val binding = InactiveDealsItemBinding.inflate(
                    LayoutInflater.from(mFrag.context), parent, false
                )
                DealViewHolder(binding)
            }
        }
    }

    /**
     * Stops the carousel timer when the adapter leaves its RecyclerView, so no task keeps firing
     * for views that are no longer shown.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        autoScrollTask?.cancel()
        autoScrollTask = null
    }

    inner class PaymentOffersViewHolder(val binding: PaymentOfferCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var lifecycleObserver: DefaultLifecycleObserver? = null

        fun bind(info: AllDealsInfo) {
            binding.titleText.text = "1/${info.payment_offer_list?.size}"
            // attachToRecyclerView on a PagerSnapHelper throws if the list already has a fling
            // listener, so a recycled holder clears the one left by its previous bind; old scroll
            // listeners are cleared too, so page changes are not handled twice.
            binding.recylerViewPaymentOffer.onFlingListener = null
            binding.recylerViewPaymentOffer.clearOnScrollListeners()
            setupPaymentOffers(info)
            // Restarts paging for this row, replacing any timer that another carousel row started.
            startAutoScroll(info)
        }

        private fun setupPaymentOffers(info: AllDealsInfo) {
            val listener = PaymentOfferClickListener(info, this@InactiveDealsAdapter)

            // With no offer list the adapter is null and the carousel stays empty.
            val adapter = info.payment_offer_list?.let { list ->
                PaymentOffersAdapter2(list, listener, true)
            }

            val layoutManager =
                LinearLayoutManager(mFrag.context, RecyclerView.HORIZONTAL, false)
            binding.recylerViewPaymentOffer.layoutManager = layoutManager
            binding.recylerViewPaymentOffer.adapter = adapter

            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.recylerViewPaymentOffer)

            binding.recylerViewPaymentOffer.addOnScrollListener(
                PaymentOffersScrollListener(snapHelper, layoutManager, this@InactiveDealsAdapter, adapter, this, info)
            )

            // The indicator follows the same snap helper as the list, and resetState puts it back
            // to the first page for a rebound holder.
            binding.pagerIndicator.setViewPager(binding.recylerViewPaymentOffer, snapHelper)
            binding.pagerIndicator.resetState()

            // A recycled holder drops the observer from its previous bind before adding a new one,
            // so a single holder never leaves several observers restarting timers on onStart.
            lifecycleObserver?.let { mFrag.lifecycle.removeObserver(it) }
            val observer = object : DefaultLifecycleObserver {

                // Resumes paging when the fragment becomes visible again, using the item this
                // observer was created for.
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    startAutoScroll(info)
                }

                // Stopping the fragment cancels the timer and task, so nothing scrolls while it is
                // not visible.
                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }
            }
            lifecycleObserver = observer
            mFrag.lifecycle.addObserver(observer)
        }

        private fun startAutoScroll(info: AllDealsInfo) {
            // Any earlier timer is cancelled first; a cancelled Timer cannot schedule again, so a
            // fresh Timer and task are built on every start.
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            autoScrollTask = AutoScrollTask(this@InactiveDealsAdapter, this, info)
            // The first page change comes 3000 ms after start and then every 3000 ms, on the
            // Timer's own background thread.
            autoScrollTimer?.schedule(autoScrollTask, 3000, 3000)
        }

        inner class PaymentOffersSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY

            /**
             * Returns milliseconds per pixel: at 420 dpi that is about 0.71 ms, so a 1000 px move
             * takes about 714 ms.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // higher = slower scroll
                return 300f / displayMetrics.densityDpi
            }
        }

        inner class AutoScrollTask(
            private val adapter: InactiveDealsAdapter,
            private val holder: PaymentOffersViewHolder,
            private val info: AllDealsInfo
        ) : TimerTask() {

            /**
             * Runs on the Timer thread, so it only checks fragment state here and posts the view
             * work to the main thread.
             */
            override fun run() {
                // A null activity also makes the comparison true, so the timer is torn down when
                // the fragment is not added, has no activity, or its activity is finishing.
                if (!adapter.mFrag.isAdded || adapter.mFrag.activity?.isFinishing != false) {
                    adapter.autoScrollTimer?.cancel()
                    adapter.autoScrollTimer = null
                    adapter.autoScrollTask?.cancel()
                    adapter.autoScrollTask = null
                    return
                }

                (adapter.mFrag.activity?.application as ZenvoVio?)?.appExecuters?.mainThread()
                    ?.execute {
                        // Reached only when the application, its executors and the main thread
                        // executor are all present; otherwise this tick does nothing.
                        advancePage(holder, info, adapter)
                    }
            }

            private fun advancePage(
                holder: PaymentOffersViewHolder,
                info: AllDealsInfo,
                adapter: InactiveDealsAdapter
            ) {
                val layoutManager = holder.binding.recylerViewPaymentOffer.layoutManager
                        as LinearLayoutManager

                // The next page is one past the last visible item, wrapped by the list size: with
                // 3 offers and page 1 showing, next is 2; with page 2 showing, 3 % 3 wraps to 0.
                // If nothing is visible, -1 + 1 also gives 0.
                val currentPosition = layoutManager.findLastVisibleItemPosition() + 1
                val itemCount = info.payment_offer_list?.size ?: 0
                // An empty or null offer list returns here, which also keeps the modulo from
                // dividing by zero.
                if (itemCount == 0) return
                val nextPosition = currentPosition % itemCount

                // Wrapping to the start jumps without animation and resets the indicator, instead
                // of smooth scrolling back over every page.
                if (nextPosition == 0) {
                    holder.binding.recylerViewPaymentOffer.scrollToPosition(nextPosition)
                    holder.binding.pagerIndicator.resetState()
                    holder.binding.pagerIndicator.requestLayout()
                    return
                }

                // The custom scroller snaps to any edge and moves at its own speed; targetPosition
                // must be set before startSmoothScroll.
                val smoothScroller =
                    PaymentOffersSmoothScroller(adapter.mFrag.context).apply {
                        targetPosition = nextPosition
                    }

                layoutManager.startSmoothScroll(smoothScroller)
            }
        }

        inner class PaymentOffersScrollListener(
            private val helper: PagerSnapHelper,
            private val manager: LinearLayoutManager,
            private val adapter: InactiveDealsAdapter,
            private val offersAdapter: PaymentOffersAdapter2?,
            private val holder: PaymentOffersViewHolder,
            private val info: AllDealsInfo
        ) : RecyclerView.OnScrollListener() {

            /**
             * Recomputes the snapped page on every scroll step but acts only when it differs from
             * the stored one. For example, snapping to index 1 of 4 offers marks it selected and
             * shows "2/4".
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val snapView = helper.findSnapView(manager)
                val newPosition = snapView?.let { manager.getPosition(it) }
                if (newPosition != null && newPosition != adapter.selectedPosition) {
                    offersAdapter?.selectedIndex = newPosition
                    adapter.selectedPosition = newPosition
                    holder.binding.titleText.text = "${newPosition + 1}/${info.payment_offer_list?.size}"
                }
            }
        }

        inner class PaymentOfferClickListener(
            private val info: AllDealsInfo,
            private val adapter: InactiveDealsAdapter,
        ) : PaymentOffersAdapter2.PaymentOfferSelectListener {
            /**
             * Opens the payment offers bottom sheet in the fragment's child fragment manager; the
             * bundle carries the whole offer list as well as the tapped offer.
             */
            override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
                val b = Bundle().apply {
                    putString("Payment Offer", "")
                    putSerializable("offer_list", info.payment_offer_list)
                    putSerializable("selected_payment_offer", paymentOffersItem)
                    putString("source", adapter.mFrag.getString(R.string.all_deals_view_all))
                    putBoolean("isOpenFromRdv", true)
                }
                RestaurantPaymentOffersBottomSheet.newInstance(b)
                    .show(adapter.mFrag.childFragmentManager, null)
            }
        }
    }

    inner class DealViewHolder(private var mBinding: InactiveDealsItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Empty eligibility or complimentary text hides that line instead of showing a blank, and
         * missing deal text falls back to an empty string.
         */
        fun bindDeal(info: AllDealsInfo) {
            mBinding.actionText.text = info.deal_text ?: ""
            if (StringUtils.isNotNullOrEmpty(info.eligibility)) {
                mBinding.titleText.text = info.eligibility
                mBinding.titleText.visibility = View.VISIBLE
            } else mBinding.titleText.visibility = View.GONE

            if (StringUtils.isNotNullOrEmpty(info.complimentary_offer)) {
                mBinding.subtitleText.visibility = View.VISIBLE
                mBinding.subtitleText.text = info.complimentary_offer
            } else mBinding.subtitleText.visibility = View.GONE

            bindWeekDays(info)
            bindTags(info)
            bindPrice(info)
        }

        private fun bindWeekDays(info: AllDealsInfo) {
            // The price text doubles as the toggle for the weekly timing list and is hidden when
            // there is no week data.
            if (!info.week.isNullOrEmpty()) {
                mBinding.priceText.visibility = View.VISIBLE

                val icon = ResourcesCompat.getDrawable(mFrag.resources, R.drawable.arrow_down, null)
                // The arrow starts at level 0, so it is not rotated; a RotateDrawable level runs
                // from 0 to 10000 over the default 0 to 360 degree span, so level 5000 turns it
                // 180 degrees.
                val ic = RotateDrawable().apply {
                    setDrawable(icon)
                    setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN)
                }
                mBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, ic, null)

                mBinding.priceText.setOnClickListener {
                    // Each tap flips the list: an open list closes with the arrow at rest, and a
                    // closed one opens with the arrow turned 180 degrees. A new RotateDrawable is
                    // built around the same icon each time.
                    if (mBinding.itemsRecycler.visibility == View.VISIBLE) {
                        val ic2 = RotateDrawable().apply {
                            setDrawable(icon)
                            setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN)
                        }
                        mBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, ic2, null)
                        mBinding.itemsRecycler.visibility = View.GONE
                    } else {
                        val ic2 = RotateDrawable().apply {
                            setDrawable(icon)
                            setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN)
                            level = 5000
                        }
                        mBinding.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, ic2, null)
                        mBinding.itemsRecycler.visibility = View.VISIBLE
                    }
                }

                // Hide list by default
                mBinding.itemsRecycler.visibility = View.VISIBLE
                mBinding.itemsRecycler.visibility = View.GONE

                // A recycled holder already carries a spacing decoration, so it is removed before
                // the new 10 dp one is added; otherwise the gaps would stack.
                mBinding.itemsRecycler.apply {
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(10f, context), 1))
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = WeekTimingAdapter(info.week)
                }
            } else {
                mBinding.itemsRecycler.visibility = View.GONE
                mBinding.priceText.visibility = View.GONE
            }
        }

        private fun bindPrice(info: AllDealsInfo) {
            // A missing price maps to -1 and hides the badge and both texts. A price of 0 shows
            // "Free" with no prefix or sub text. A positive price shows currencySymbol followed by
            // StringUtils.formatAmount of the value.
            val price = info.price?.price ?: -1.0
            if (price >= 0.0) {
                mBinding.badgeText.visibility = View.VISIBLE

                // info.price cannot be null here, because a null price would have given -1 and
                // taken the else branch.
                if (info.price!!.price == 0.0) {
                    mBinding.dealDetailText.visibility = View.GONE
                    mBinding.dealTitleText.visibility = View.GONE
                } else {
                    if (StringUtils.isNotNullOrEmpty(info.price!!.prefix)) {
                        mBinding.dealDetailText.text = info.price!!.prefix
                        mBinding.dealDetailText.visibility = View.VISIBLE
                    } else mBinding.dealDetailText.visibility = View.GONE

                    if (StringUtils.isNotNullOrEmpty(info.price!!.sub_text)) {
                        mBinding.dealTitleText.text = info.price!!.sub_text
                        mBinding.dealTitleText.visibility = View.VISIBLE
                    } else {
                        mBinding.dealTitleText.visibility = View.GONE
                    }
                }

                mBinding.badgeText.text = if (info.price!!.price == 0.0) {
                    "Free"
                } else {
                    "$currencySymbol${StringUtils.formatAmount(info.price!!.price)}"
                }
            } else {
                mBinding.badgeText.visibility = View.GONE
                mBinding.dealDetailText.visibility = View.GONE
                mBinding.dealTitleText.visibility = View.GONE
            }
        }

        private fun bindTags(info: AllDealsInfo) {
            // Views from the previous bind are cleared first, since holders are recycled; an empty
            // tag list leaves the layout visible with no children.
            mBinding.tagFlowLayout.removeAllViews()
            if (info.tags == null) {
                mBinding.tagFlowLayout.visibility = View.GONE
            } else {
                mBinding.tagFlowLayout.visibility = View.VISIBLE
                for (tag in info.tags!!) {
                    // For a given tag, an image takes precedence over text, and a tag with neither
                    // is skipped.
                    if (StringUtils.isNotNullOrEmpty(tag.image)) {
                        val view = DealImageTagBinding.inflate(
                            LayoutInflater.from(mFrag.context), mBinding.tagFlowLayout, false
                        )
                        CustomImageView.loadImageWithHeightPercent(view.dealImageTag, tag.image, 6)
                        mBinding.tagFlowLayout.addView(view.dealImageTag)
                    } else if (StringUtils.isNotNullOrEmpty(tag.text)) {
                        val view = DealTagBinding.inflate(
                            LayoutInflater.from(mFrag.context), mBinding.tagFlowLayout, false
                        )
                        // Each text tag starts from the inactive_deal_tag_bg drawable; without a
                        // textColor its text falls back to filter_grey.
                        view.dealTag.background = ResourcesCompat.getDrawable(view.dealTag.resources, R.drawable.inactive_deal_tag_bg, null)
                        view.dealTag.text = tag.text

                        if (StringUtils.isNotNullOrEmpty(tag.textColor)) {
                            view.dealTag.setTextColor(Utils.parseColor(tag.textColor!!))
                        } else {
                            view.dealTag.setTextColor(ResourcesCompat.getColor(view.dealTag.resources, R.color.filter_grey, null))
                        }

                        if (StringUtils.isNotNullOrEmpty(tag.bgColor)) {
                            // mutate gives this tag its own drawable state, so recolouring it does
                            // not repaint other tags loaded from the same background. The stroke
                            // is DimensionUtils.scaleToDensity(1) wide and uses the fill colour
                            // passed through Utils.darkenColor with 0.9.
                            val shape = view.dealTag.background.mutate() as GradientDrawable
                            val solidColor = Utils.parseColor(tag.bgColor!!)
                            shape.setColor(solidColor)
                            shape.setStroke(DimensionUtils.scaleToDensity(1), Utils.darkenColor(solidColor, 0.9f))
                        }

                        mBinding.tagFlowLayout.addView(view.root)
                    }
                }
            }
        }
    }

    inner class TitleViewHolder(private val binding: ReferralRewardHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(info: AllDealsInfo) {
            // An empty or null title leaves the header text as it was.
            if (StringUtils.isNotNullOrEmpty(info.title)) {
                binding.headerText.text = info.title
            }
            // The 17 sp size, zero padding and zero margins are applied on every bind, whether or
            // not a title was set.
            binding.headerText.textSize = 17F
            binding.headerText.setPadding(0, 0, 0, 0)

            (binding.headerText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                0
            )
        }
    }
}
