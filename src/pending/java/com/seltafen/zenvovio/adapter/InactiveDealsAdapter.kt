/*
 * Shows a list of inactive deals with three kinds of rows, chosen from each item's type string: a
 * payment-offer carousel, a title row and a deal card. A payment row hosts a horizontal list that
 * snaps one page at a time and moves forward on its own through a Timer. The Timer and its task
 * live on the adapter, so only one carousel auto-scrolls at a time. They are cancelled when the
 * fragment pauses, when the adapter leaves its RecyclerView, or when the task finds the fragment
 * gone. A scroll listener keeps the selected offer, the shared currentPage and the "n/total"
 * counter in step with the snapped page, and tapping an offer opens a bottom sheet. Deal cards
 * fill in text, tags, price and a week list that can be expanded and collapsed.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.adapter.RestaurantOfferAdapter.OfferSelectListener
import com.seltafen.zenvovio.bottomdialogs.RestaurantPaymentOffersBottomSheet
import com.seltafen.zenvovio.fragment.InactiveDealsFragment
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.adapter.WeekDealsAdapter
import com.seltafen.zenvovio.restaurantdetail.model.AllDealsInfo
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CustomImageView
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DealBinding2
import com.renlato.databinding.PaymentDealBinding
import com.renlato.databinding.TagImageBinding
import com.renlato.databinding.TagTextBinding
import com.renlato.databinding.TitleDealBinding
import java.util.Timer
import java.util.TimerTask

/**
 * A null items list gives a count of 0, so the items!! calls in onBindViewHolder are only reached
 * when the list exists. mFrag supplies the context, lifecycle, activity and child fragment
 * manager, and currency is put in front of every non-free price.
 */
class InactiveDealsAdapter(
    private val items: ArrayList<AllDealsInfo>?,
    val currency: String?,
    val mFrag: InactiveDealsFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null if the fragment had no context when the adapter was built.
     */
    private var boldSpan: TypefacedSpan? = null
    /**
     * There is one timer and task pair for the whole adapter. Each restart cancels the old pair
     * before making a new one, so the payment row bound most recently owns auto-scroll.
     */
    private var refreshTimer: Timer? = null
    private var refreshTask: TimerTask? = null

    // Position of the payment offer currently snapped into view
    private var currentPage = -1

    init {
        // requireContext would throw without a context, so the font is loaded only when one is
        // present.
        if (mFrag.context != null) {
            val iconFont = ResourcesCompat.getFont(mFrag.requireContext(), R.font.roboto_bold)
            boldSpan = TypefacedSpan(iconFont)
        }
    }

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else {
            items.size
        }
    }

    /**
     * The codes must match onCreateViewHolder: "payment_offer" gives 1, "title" gives 2, and any
     * other type, including a null one, gives 0 for a deal card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)?.type) {
            "payment_offer" -> {
                1
            }

            "title" -> {
                2
            }

            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            holder.bind(items!![position])
        } else if (holder is DealViewHolder) {
            holder.bind(items!![position])
        } else if (holder is TitleViewHolder) {
            holder.bindTitle(items!![position])
        }
    }

    /**
     * Inflation passes the parent with attachToRoot false, because RecyclerView attaches the row
     * itself. Every code other than 1 and 2 falls back to the deal card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = PaymentDealBinding.inflate(
                    LayoutInflater.from(mFrag.context),
                    parent,
                    false
                )
                PaymentViewHolder(binding)
            }

            2 -> {
                val binding = TitleDealBinding.inflate(
                    LayoutInflater.from(mFrag.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }

            else -> {
                val binding = DealBinding2.inflate(
                    LayoutInflater.from(mFrag.context),
                    parent,
                    false
                )
                DealViewHolder(binding)
            }
        }
    }

    /**
     * A Timer keeps its own thread running until it is cancelled, so auto-scroll is stopped here
     * to keep ticks from posting scrolls to a list that is no longer shown.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        this.refreshTimer?.cancel()
        this.refreshTimer = null

        this.refreshTask?.cancel()
        this.refreshTask = null
    }

    inner class PaymentViewHolder(val binding: PaymentDealBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This is kept so that a rebind can remove the observer it added earlier. Without that,
         * every rebind would add one more observer to the fragment's lifecycle.
         */
        private var lifecycleObserver: DefaultLifecycleObserver? = null

        fun bind(dealInfo: AllDealsInfo) {
            // The counter is reset to the first page, and PaymentPageScrollListener updates it as
            // pages snap.
            binding.offerCount.text = "1/${dealInfo.payment_offer_list?.size}"
            // A new PagerSnapHelper throws if the RecyclerView already has an OnFlingListener. A
            // recycled holder would also keep the scroll listeners of its previous item, so both
            // are cleared before setupPaymentOffers.
            binding.recylerViewPaymentOffer.onFlingListener = null
            binding.recylerViewPaymentOffer.clearOnScrollListeners()
            setupPaymentOffers(dealInfo)

            restartAutoScroll(dealInfo)
        }

        private fun setupPaymentOffers(dealInfo: AllDealsInfo) {
            val selectionListener = OfferSelectionListener(dealInfo, this@InactiveDealsAdapter)
            // With a null offer list the inner list gets a null adapter and shows nothing.
            val adapter = dealInfo.payment_offer_list?.let {
                PaymentOffersAdapter2(
                    it,
                    selectionListener,
                    true
                )
            }

            val layoutManager = LinearLayoutManager(
                mFrag.context, RecyclerView.HORIZONTAL, false
            )
            binding.recylerViewPaymentOffer.layoutManager = layoutManager
            binding.recylerViewPaymentOffer.adapter = adapter

            // The helper makes each fling settle on one offer, and its snap view is the page that
            // the scroll listener and the pager indicator read.
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(binding.recylerViewPaymentOffer)

            binding.recylerViewPaymentOffer.addOnScrollListener(
                PaymentPageScrollListener(
                    helper, layoutManager, this@InactiveDealsAdapter, adapter, this, dealInfo
                )
            )
            // The indicator follows the same RecyclerView and helper, so it tracks the same
            // snapped page.
            binding.pagerIndicator.setupWithRecyclerView(binding.recylerViewPaymentOffer, helper)
            binding.pagerIndicator.refresh()


            // Each observer holds the dealInfo of its own bind, so the old one is dropped before
            // it is replaced.
            lifecycleObserver?.let { mFrag.lifecycle.removeObserver(it) }
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    restartAutoScroll(dealInfo)
                }

                // Both the timer and the task are cancelled and cleared, and the next onResume
                // builds a new pair through restartAutoScroll.
                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)

                    this@InactiveDealsAdapter.refreshTimer?.cancel()
                    this@InactiveDealsAdapter.refreshTimer = null

                    this@InactiveDealsAdapter.refreshTask?.cancel()
                    this@InactiveDealsAdapter.refreshTask = null
                }
            }
            // When the fragment is already resumed, LifecycleRegistry sends onResume at once,
            // which starts auto-scroll. The restartAutoScroll call in bind then cancels that pair
            // and starts a new one.
            mFrag.lifecycle.addObserver(lifecycleObserver!!)
        }

        // Moves to the next payment offer every 3 seconds
        private fun restartAutoScroll(dealInfo: AllDealsInfo) {
            // A cancelled Timer can't take new tasks, so a new Timer is always made. Its first
            // tick also waits 3000 ms after the call.
            this@InactiveDealsAdapter.refreshTimer?.cancel()
            this@InactiveDealsAdapter.refreshTimer = null

            this@InactiveDealsAdapter.refreshTask?.cancel()
            this@InactiveDealsAdapter.refreshTask = null

            this@InactiveDealsAdapter.refreshTimer = Timer()

            this@InactiveDealsAdapter.refreshTask = AutoScrollTask(
                this@InactiveDealsAdapter, this, dealInfo
            )
            this@InactiveDealsAdapter.refreshTimer?.schedule(
                this@InactiveDealsAdapter.refreshTask, 3000, 3000
            )
        }

        /**
         * Runs on the Timer's background thread and sends each scroll to the UI thread, because
         * views may only be changed there.
         */
        inner class AutoScrollTask(
            private val adapter: InactiveDealsAdapter,
            private val holder: PaymentViewHolder,
            private val info: AllDealsInfo
        ) : TimerTask() {

            override fun run() {
                // The task stops itself only when the fragment is not added and its activity is
                // null or finishing. A detached fragment whose activity is still alive keeps
                // posting scrolls.
                if (!adapter.mFrag.isAdded) {
                    if (adapter.mFrag.activity == null || adapter.mFrag.activity?.isFinishing == true) {
                        adapter.refreshTimer?.cancel()
                        adapter.refreshTimer = null

                        adapter.refreshTask?.cancel()
                        adapter.refreshTask = null

                        return
                    }
                }

                // If the activity is null, this tick does nothing and
                // the next tick tries again.
                adapter.mFrag.activity?.runOnUiThread {
                    scrollToNextOffer(holder, info)
                }
            }

            /**
             * With a PagerSnapHelper, the first visible position is the page in view once a scroll
             * has settled, and the next page is counted from it.
             */
            private fun scrollToNextOffer(holder: PaymentViewHolder, dealInfo: AllDealsInfo) {
                val recyclerView = holder.binding.recylerViewPaymentOffer
                val currentPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // A null or empty offer list skips this tick. Example: with 4 offers and
                // position 3 visible, (3 + 1) % 4 = 0, so it wraps. If nothing is laid out, the
                // position is -1, which also gives 0.
                val offerCount = dealInfo.payment_offer_list?.size ?: 0
                if (offerCount == 0) return
                var nextPosition = (currentPosition + 1) % offerCount

                // Wrapping back to the first offer jumps without animation
                if (nextPosition == 0) {
                    recyclerView.scrollToPosition(nextPosition)
                    holder.binding.pagerIndicator.refresh()
                    holder.binding.pagerIndicator.requestLayout()
                } else {
                    // The animated scroll fires onScrolled, so PaymentPageScrollListener updates
                    // the counter and the selected offer when the new page snaps.
                    recyclerView.smoothScrollToPosition(nextPosition)
                }
            }
        }

        /**
         * onScrolled runs on every scroll frame, but work is done only when the snapped position
         * differs from the adapter-wide currentPage. Example: with 4 offers, snapping from page 0
         * to page 1 calls setSelectedPosition(1) and sets the counter to "2/4".
         */
        inner class PaymentPageScrollListener(
            private val helper: PagerSnapHelper,
            private val manager: LinearLayoutManager,
            private val adapter: InactiveDealsAdapter,
            private val paymentAdapter: PaymentOffersAdapter2?,
            private val holder: PaymentViewHolder,
            private val dealInfo: AllDealsInfo
        ) : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // findSnapView gives null while nothing is laid out, and that frame is skipped.
                val centerView = helper.findSnapView(manager) ?: return
                val pos = manager.getPosition(centerView)

                if (pos != adapter.currentPage) {
                    paymentAdapter?.setSelectedPosition(pos)
                    adapter.currentPage = pos
                    holder.binding.offerCount.text = "${pos + 1}/${dealInfo.payment_offer_list?.size}"
                }

            }
        }

        /**
         * Puts the full offer list and the tapped offer into a Bundle and shows the bottom sheet
         * on the fragment's child fragment manager, so the sheet is tied to the fragment and not
         * to the activity.
         */
        inner class OfferSelectionListener(
            private val info: AllDealsInfo,
            private val adapter: InactiveDealsAdapter
        ) :
            OfferSelectListener {
            override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
                val bundle = Bundle()
                bundle.putString("Payment Offer", "")
                bundle.putSerializable("offer_list", info.payment_offer_list)
                bundle.putSerializable("selected_payment_offer", paymentOffersItem)
                bundle.putString("source", adapter.mFrag.getString(R.string.all_deals_view_all))
                bundle.putBoolean("isOpenFromRdv", true)
                val dialog = RestaurantPaymentOffersBottomSheet.newInstance(bundle)
                dialog.show(adapter.mFrag.childFragmentManager, null)
            }
        }
    }

    inner class TitleViewHolder(private val binding: TitleDealBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindTitle(dealInfo: AllDealsInfo) {
            if (TextUtils.hasValue(dealInfo.title)) {
                binding.dealTitle.text = dealInfo.title
            }
            // TextView.setTextSize(float) reads the value in sp, and padding and margins are
            // zeroed so the title sits flush in this list.
            binding.dealTitle.textSize = 17f
            binding.dealTitle.setPadding(0,0,0,0)
            (binding.dealTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    inner class DealViewHolder(private var mBinding: DealBinding2) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Each optional field is set to GONE when it has no value, so a recycled row never shows
         * text left over from an earlier deal.
         */
        fun bind(dealInfo: AllDealsInfo) {
            mBinding.dealText.text = dealInfo.deal_text ?: ""

            if (TextUtils.hasValue(dealInfo.eligibility)) {
                mBinding.eligibility.text = dealInfo.eligibility
                mBinding.eligibility.visibility = View.VISIBLE
            } else {
                mBinding.eligibility.visibility = View.GONE
            }

            if (TextUtils.hasValue(dealInfo.complimentary_offer)) {
                mBinding.complimentaryOffer.visibility = View.VISIBLE
                mBinding.complimentaryOffer.text = dealInfo.complimentary_offer
            } else {
                mBinding.complimentaryOffer.visibility = View.GONE
            }

            bindWeeks(dealInfo)

            bindTags(dealInfo)

            bindPrice(dealInfo)
        }

        private fun bindPrice(dealInfo: AllDealsInfo) {
            // A null price counts as -1.0, so both a missing price and a negative one hide all
            // three price views. A price of 0.0 shows "Free" with no prefix or sub-text. Any
            // positive price shows currency plus TextUtils.formatDecimal(price), along with a
            // prefix and a sub-text when they have values.
            if ((dealInfo.price?.price ?: -1.0) < 0) {
                mBinding.priceText.visibility = View.GONE
                mBinding.pricePrefix.visibility = View.GONE
                mBinding.priceSubText.visibility = View.GONE
            } else {
                mBinding.priceText.visibility = View.VISIBLE

                // The !! is reached only after the null case has taken the hidden branch above.
                if (dealInfo.price!!.price != 0.0) {
                    if (TextUtils.hasValue(dealInfo.price?.prefix)) {
                        mBinding.pricePrefix.text = dealInfo.price?.prefix
                        mBinding.pricePrefix.visibility = View.VISIBLE
                    } else {
                        mBinding.pricePrefix.visibility = View.GONE
                    }

                    if (TextUtils.hasValue(dealInfo.price?.sub_text)) {
                        mBinding.priceSubText.text = dealInfo.price?.sub_text
                        mBinding.priceSubText.visibility = View.VISIBLE
                    } else {
                        mBinding.priceSubText.visibility = View.GONE
                    }
                } else {
                    mBinding.pricePrefix.visibility = View.GONE
                    mBinding.priceSubText.visibility = View.GONE
                }

                val text =
                    if (dealInfo.price?.price == 0.0) "Free" else currency + TextUtils.formatDecimal(
                        dealInfo.price!!.price
                    )
                mBinding.priceText.text = text
            }
        }

        private fun bindTags(dealInfo: AllDealsInfo) {
            // Old tag views are removed first so a recycled row doesn't pile them up. A null tags
            // list hides the container, and an empty list leaves it visible with no children.
            mBinding.tagContainer.removeAllViews()
            if (dealInfo.tags == null) {
                mBinding.tagContainer.visibility = View.GONE
            } else {
                mBinding.tagContainer.visibility = View.VISIBLE
                for (tag in dealInfo.tags!!) {
                    // A tag with a URL becomes an image, even if it also has text. A tag with
                    // neither is skipped.
                    if (TextUtils.hasValue(tag.url)) {
                        val imageTag = TagImageBinding.inflate(
                            LayoutInflater.from(mFrag.context), mBinding.tagContainer, false
                        )
                        CustomImageView.loadImage(imageTag.tagImage, tag.url, 6)
                        mBinding.tagContainer.addView(imageTag.tagImage)
                    } else if (TextUtils.hasValue(tag.text)) {
                        val textTag = TagTextBinding.inflate(
                            LayoutInflater.from(mFrag.context), mBinding.tagContainer, false
                        )
                        // The background is set again on every bind, so this tag always starts
                        // from the resource drawable before it is recolored below.
                        textTag.dealTag.background = ResourcesCompat.getDrawable(
                            textTag.dealTag.resources, R.drawable.inactive_deal_tag_bg, null)
                        textTag.dealTag.text = tag.text

                        if (TextUtils.hasValue(tag.textColor)) {
                            textTag.dealTag.setTextColor(Utils.parseColor(tag.textColor!!))
                        } else {
                            textTag.dealTag.setTextColor(
                                ResourcesCompat.getColor(textTag.dealTag.resources, R.color.filter_grey, null)
                            )
                        }

                        if (TextUtils.hasValue(tag.bgColor)) {
                            // mutate() lets this tag be recolored without changing other views
                            // built from the same drawable resource. The cast needs
                            // inactive_deal_tag_bg to load as a GradientDrawable.
                            val bg = textTag.dealTag.background.mutate() as GradientDrawable
                            val color = Utils.parseColor(tag.bgColor!!)
                            bg.setColor(color)
                            // The stroke uses the background color with Utils.withAlpha at 0.9f,
                            // so the border follows the fill color.
                            bg.setStroke(Dimension.scaleByDensity(1), Utils.withAlpha(color, 0.9f))
                        }

                        mBinding.tagContainer.addView(textTag.root)
                    }
                }
            }
        }

        private fun bindWeeks(dealInfo: AllDealsInfo) {
            // Both a null week list and an empty one hide the toggle and the list.
            if (dealInfo.week.isNullOrEmpty()) {
                mBinding.weekList.visibility = View.GONE
                mBinding.weekToggle.visibility = View.GONE
            } else {
                mBinding.weekToggle.visibility = View.VISIBLE

                val arrow = ResourcesCompat.getDrawable(
                    mFrag.resources, R.drawable.arrow_down, null)
                // A new RotateDrawable is at level 0, so the arrow is not rotated, which marks the
                // list as collapsed.
                val rotArrow = RotateDrawable()
                rotArrow.drawable = arrow
                rotArrow.setColorFilter(
                    Color.parseColor("#616161"),
                    PorterDuff.Mode.SRC_IN
                )

                mBinding.weekToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, rotArrow, null)
                // Every click wraps the same arrow drawable in a new RotateDrawable. Collapsing
                // restores level 0, and expanding sets the level shown below.
                mBinding.weekToggle.setOnClickListener {
                    if (mBinding.weekList.visibility == View.VISIBLE) {
                        val rotArrow = RotateDrawable()
                        rotArrow.drawable = arrow
                        rotArrow.setColorFilter(
                            Color.parseColor("#616161"),
                            PorterDuff.Mode.SRC_IN
                        )

                        mBinding.weekToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, rotArrow, null)
                        mBinding.weekList.visibility = View.GONE
                    } else {
                        val rotArrow = RotateDrawable()
                        rotArrow.drawable = arrow
                        rotArrow.setColorFilter(
                            Color.parseColor("#616161"),
                            PorterDuff.Mode.SRC_IN
                        )
                        // Level 5000 turns the arrow upside down
                        rotArrow.level = 5000

                        mBinding.weekToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, rotArrow, null)
                        mBinding.weekList.visibility = View.VISIBLE
                    }
                }

                // After these two lines the week list is GONE, so every bind starts collapsed, in
                // step with the unrotated arrow.
                mBinding.weekList.visibility = View.VISIBLE
                mBinding.weekList.visibility = View.GONE

                // A recycled row already has the decoration from its last bind, so it is removed
                // to keep the spacing from stacking. Only index 0 is removed, so this relies on at
                // most one decoration being present.
                if (mBinding.weekList.itemDecorationCount > 0) {
                    mBinding.weekList.removeItemDecorationAt(0)
                }

                // Ten dp is turned into pixels for this screen's density before it is given to
                // SpacingItemDecoration.
                val spacingInPixels: Int = Dimension.dipToPx(10f, mBinding.weekList.context)
                mBinding.weekList.addItemDecoration(
                    SpacingItemDecoration(
                        spacingInPixels, RecyclerView.VERTICAL
                    )
                )

                val layoutManager = LinearLayoutManager(
                    mBinding.weekList.context, RecyclerView.VERTICAL, false
                )
                mBinding.weekList.layoutManager = layoutManager
                // Each bind makes a new layout manager and a new WeekDealsAdapter over this deal's
                // week list.
                val adapter = WeekDealsAdapter(
                    dealInfo.week
                )
                mBinding.weekList.adapter = adapter
            }
        }
    }
}
