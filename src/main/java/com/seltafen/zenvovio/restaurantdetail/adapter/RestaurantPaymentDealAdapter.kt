/*
 * Renders a restaurant's deals as RecyclerView cards. It picks one of three holder types from an
 * adapter-wide dealType, which setDeals derives from the first deal. Cards with payment offers
 * host a horizontal inner list with a PagerSnapHelper, a pager indicator and an "n/m" counter, and
 * on the selected card a java.util.Timer advances that list every 3 s. Each holder owns its timer,
 * its task and a fragment lifecycle observer, and replaces them on every bind; the observers stop
 * the timer on onStop and restart it on onStart. Selection lives in selectedPosition, inner paging
 * in selectedIndex, and every user action leaves through DealActionListener.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.model.ActionData
import com.seltafen.zenvovio.model.AdditionalBenefit
import com.seltafen.zenvovio.model.BlockerView
import com.seltafen.zenvovio.model.EazyPointsData
import com.seltafen.zenvovio.model.Tag
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ItemFastFoodPaymentBinding
import com.renlato.databinding.ItemRestaurantDealBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.Timer
import java.util.TimerTask
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.seltafen.zenvovio.ZenvoVio
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.view.MotionEvent
import android.view.ViewTreeObserver
import com.renlato.databinding.PagerIndicatorCardBinding

/**
 * The deals list passed in is held as is, not copied, so setDeals later clears and refills that
 * same object. With null the adapter reports zero items until setDeals creates a list. The
 * fragment supplies the context, the resources, the lifecycle every holder observes and the
 * isAdded checks that guard posted and timer work.
 */
class RestaurantPaymentDealAdapter(
    private val fragment: BaseFragment,
    private var deals: ArrayList<NewDealInfo>?,
    currencySymbol: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Outer-list index of the selected card. It starts at 0 and setDeals resets it to 0. Binds,
     * lifecycle observers and timer tasks compare it with a holder's bindingAdapterPosition to
     * decide whether that card shows as selected, builds its inner pager and keeps auto-scrolling.
     */
    internal var selectedPosition = 0
    /**
     * Set through setListener. Card events go out through it, and the call sites that use safe
     * calls skip their event while it is null.
     */
    private var listener: DealActionListener? = null
    /**
     * One span instance, created in init and reused for every card's struck-through original
     * price. It is applied over the currency and actual-price characters only.
     */
    private var priceSpan: TypefacedSpan
    /**
     * Stays null when the constructor receives null; the discounted-price path substitutes an
     * empty string in that case.
     */
    private var currencySymbol: String? = null
    /**
     * A single TouchInterceptor shared by the inner offers list of every normal card.
     * bindPaymentOffers removes it before adding it, so a rebound list holds it only once.
     */
    private val scrollListener = TouchInterceptor()
    /**
     * Position of the last snapped page in an inner offers list. It starts at -1, so the first
     * snap always counts as a change. It is one adapter-wide value, not one per card, and all
     * three scroll listener classes read and write it so that a page is reported only when it
     * differs.
     */
    private var selectedIndex = -1
    /**
     * Set by setDeals from the first deal. Values 3 and 4 pick the two fast-food holders in
     * getItemViewType, 1 switches normal cards to the quantity counter, and 0 or 2 use plain tap
     * selection. It stays -1 until setDeals runs.
     */
    private var dealType = -1

    /**
     * ResourcesCompat.getFont needs a context, and requireContext throws IllegalStateException if
     * the fragment is not attached. The adapter therefore has to be created while the fragment is
     * attached.
     */
    init {
        if (currencySymbol != null) {
            this.currencySymbol = currencySymbol
        }

        priceSpan = TypefacedSpan(
            ResourcesCompat.getFont(
                fragment.requireContext(),
                R.font.roboto_regular
            )
        )
    }

    companion object

    /**
     * Callbacks for card events. Deal arguments are nullable because resetDealSelection(null), and
     * selectPosition past the end, report a selection change with no deal.
     */
    interface DealActionListener {
        fun onPaymentOfferSelected(deal: NewDealInfo?, paymentOffer: PaymentOffersItem?)
        fun onPaymentActionClicked(paymentOffer: String?, url: String?)
        fun onQuantityChanged(deal: NewDealInfo?, quantity: Int)
        fun onFilterToggled(isExpanded: Boolean)
        fun onPaymentViewAllClicked(deal: NewDealInfo?, paymentOffer: PaymentOffersItem?)
        fun onDealShown(deal: NewDealInfo?)
        fun onListEmpty()
        fun onRefresh()
        fun onDealPayClicked(deal: NewDealInfo?)
        fun onBlockerActionClicked(
            deal: String?,
            benefit: String?,
            action: Action?,
            dealInfo: NewDealInfo?
        )

        fun onBenefitActionClicked(
            deal: String?,
            benefit: String?,
            action: ActionData?,
            dealInfo: NewDealInfo?
        )

        /**
         * providesAlternate is true when applyDealSelection reports a change or when a card with a
         * blocker view is the selected one. It is false from ordinary binds of the selected card
         * and from every bind of a counter-mode card without a blocker.
         */
        fun onDealSelectionChanged(deal: NewDealInfo?, providesAlternate: Boolean)
    }

    fun setListener(listener: DealActionListener?) {
        this.listener = listener
    }

    fun getDealList(): ArrayList<NewDealInfo>? {
        return deals
    }

    fun getFragment(): BaseFragment {
        return fragment
    }

    /**
     * Example with dealType 0 and selectedPosition 0: selectPosition(2) refreshes row 2, then
     * applyDealSelection(deals[2], 0) reports onDealSelectionChanged(deals[2], true) and refreshes
     * row 0, and finally onDealShown(deals[2]) runs. In counter mode (dealType 1) the selection
     * step is skipped, and only the refresh and onDealShown run. deals must be non-null here
     * because of the size check.
     */
    fun selectPosition(position: Int) {
        val prev = selectedPosition
        this.selectedPosition = position
        notifyItemChanged(position)
        if (dealType != 1) {
            if (position < deals?.size!!) {
                applyDealSelection(deals?.get(position), prev)
            } else {
                resetDealSelection(null)
            }
        }
        listener?.onDealShown(deals?.get(position))
    }

    /**
     * Zero when no list exists. This keeps onBindViewHolder from running at all, which is what
     * makes its deals!! hold.
     */
    override fun getItemCount(): Int = deals?.size ?: 0

    /**
     * Passing -1 as the previous position means no old row is refreshed in tap-selection modes. In
     * counter mode the call reports a quantity of 0 and zeroes the given deal's qsr_count.
     */
    fun resetDealSelection(dealInfo: NewDealInfo?) {
        applyDealSelection(dealInfo, -1)
    }

    /**
     * Every item gets the same type because dealType is adapter-wide: 3 or 4 for the fast-food
     * holders, otherwise the superclass default of 0, which onCreateViewHolder maps to ViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dealType == 3) {
            3
        } else if (dealType == 4) {
            4
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Dispatches on the holder's concrete class rather than on the view type. Each bind reads
     * selectedPosition and dealType at bind time, so changing either one takes effect on visible
     * rows only after a notify.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(deals!![position])
        } else if (holder is FastFoodPaymentViewHolder) {
            holder.bind(deals!![position])

        }else if (holder is FastFoodViewHolder) {
            holder.bind(deals!![position])

        }
    }

    /**
     * Type 4 inflates the same deal-card layout as the default type; only the holder that binds it
     * differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> { // fast food payment
                val paymentBinding = ItemFastFoodPaymentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FastFoodPaymentViewHolder(paymentBinding)
            }
            4 -> { // fast food
                val cardBinding = ItemRestaurantDealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FastFoodViewHolder(cardBinding)
            }
            else -> { // Normal Deal
                val dealBinding = ItemRestaurantDealBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                ViewHolder(dealBinding)
            }
        }
    }

    /**
     * Fast-food card for payeazy deals with no restaurant offer: a banner, an optional pay-bill
     * button and the payment-offer pager. The timer, task and observer fields belong to this
     * holder alone, and each bind replaces them rather than adding more.
     */
    inner class FastFoodPaymentViewHolder(val binding: ItemFastFoodPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var autoScrollTimer: Timer? = null
        private var autoScrollTask: TimerTask? = null
        private var lifecycleObserver: FastFoodPaymentLifecycleObserver? = null

        fun bind(dealInfo: NewDealInfo) {
            // A single card fills the row. With several cards, each takes 89% of the screen width
            // so the next one peeks in; for example, 1080 px gives (1080 * .89).toInt() = 961 px.
            if (itemCount == 1) {
                binding.dealLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.dealLayout.layoutParams.width =
                    (DeviceUtils.getDisplayMetrics().widthPixels * .89).toInt()
            }
            // Binding the selected row tells the host about the selection each time the row is
            // rebound, not only when the selection changes.
            if (selectedPosition == (bindingAdapterPosition)) {
                listener?.onDealSelectionChanged(dealInfo, false)
            }
            if (dealInfo.payment_offer != null) {
                // The pay-bill button appears only with a non-empty cta_action.action_url.
                // Otherwise it is hidden, so a recycled view does not keep a previous deal's
                // button.
                if (StringUtils.isNotNullOrEmpty(dealInfo.payment_offer?.cta_action?.action_url)) {
                    bindPayBillButton(binding, dealInfo)
                } else {
                    binding.payBillBtn.visibility = View.GONE
                }
                bindFastFoodClickFor(binding, dealInfo)

                // The listener calls onRefresh on every successful banner load. It returns false,
                // so Glide still sets the image and placeholder itself.
                Glide.with(binding.offerBanner.context)
                    .load(dealInfo.payment_offer!!.offer_banner)
                    .listener(FastFoodPaymentGlideListener(this@RestaurantPaymentDealAdapter))
                    .placeholder(R.drawable.placeholder)
                    .fitCenter()
                    .into(binding.offerBanner)

                binding.paymentOffers.apply {
                    // A rebind starts the pager on its first page, so the counter goes back to
                    // "1/" plus the number of offers.
                    titleText.text = "1" + "/" + (dealInfo.payment_offer_list?.size)
                    // Clearing the fling listener lets a new PagerSnapHelper attach on a recycled
                    // view. attachToRecyclerView throws IllegalStateException when a fling
                    // listener is already set. The previous bind's scroll listeners go as well.
                    recyclerViewPaymentOffer.onFlingListener = null
                    recyclerViewPaymentOffer.clearOnScrollListeners()
                    // Only the selected card gets a layout manager, an adapter and a snap helper
                    // here. Other cards only reset their indicator.
                    if (selectedPosition == this@FastFoodPaymentViewHolder.bindingAdapterPosition) {
                        setupPaymentOffers(binding, dealInfo)
                    } else {
                        binding.paymentOffers.pagerIndicator.resetState()
                    }
                }
                binding.payBillBtn.isSelected = true
            }

            // The previous observer is removed first, so a recycled holder does not keep one
            // observer per old deal. An observer added to a lifecycle that is already started
            // receives onStart at once. Binding the selected card while the fragment is visible
            // therefore starts its auto-scroll right away.
            lifecycleObserver?.let { fragment.lifecycle.removeObserver(it) }
            lifecycleObserver = FastFoodPaymentLifecycleObserver(
                    this@RestaurantPaymentDealAdapter,
                    this,
                    dealInfo
                )
            fragment.lifecycle.addObserver(lifecycleObserver!!)
            binding.dealLayout.apply {
                // Posting waits until the card has been laid out. The isAdded check drops the work
                // if the fragment was detached before the message ran, because createShapeDrawable
                // reads fragment resources.
                post {
                    if (!fragment.isAdded) return@post
                    // From Q the radius comes from the card background's GradientDrawable, with
                    // dp_8 as the fallback when the background is null; below Q dp_8 is always
                    // used. Both shadow layers get the same radius as the card.
                    val background = binding.cardBackground.background as GradientDrawable?
                    val backgroundRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        background?.cornerRadius
                            ?: fragment.resources.getDimension(R.dimen.dp_8)
                    } else {
                        fragment.resources.getDimension(R.dimen.dp_8)
                    }

                    binding.bannerShadow.background = createShapeDrawable(backgroundRadius)

                    binding.cardShadow.background = createShapeDrawable(backgroundRadius)

                }
            }
        }

        /**
         * Builds a drawable that shows only an elevation shadow. Every corner uses the given
         * radius, the fill is tinted transparent, and the shadow is drawn at 8 dp (scaled for the
         * screen density) in gray_shade_14.
         */
        private fun createShapeDrawable(cornerRadius: Float): MaterialShapeDrawable {
            val shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCorners(0, cornerRadius).build()

            return MaterialShapeDrawable(shapeAppearanceModel).apply {
                setTint(fragment.resources.getColor(android.R.color.transparent))
                setShadowCompatibilityMode(2)
                initializeElevationOverlay(fragment.context)
                setElevation(DeviceUtils.scaleForDpi(8, fragment.context).toFloat())
                setShadowColor(fragment.resources.getColor(R.color.gray_shade_14))
            }
        }

        /**
         * Returns early until an inner pager has given the list a LinearLayoutManager. Any running
         * timer and task are cancelled first, so each holder runs one timer at a time. The new
         * task fires after 3000 ms and then every 3000 ms on a fresh Timer.
         */
        fun startAutoScroll(dealInfo: NewDealInfo) {
            if (binding.paymentOffers.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) return
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            val task =
                FastFoodPaymentAutoScrollTask(this@RestaurantPaymentDealAdapter, this, dealInfo)
            autoScrollTask = task
            autoScrollTimer?.schedule(task, 3000, 3000)
        }

        /**
         * Tapping the banner opens the payment offers list for this deal with no particular offer
         * chosen.
         */
        private fun bindFastFoodClickFor(
            binding: ItemFastFoodPaymentBinding,
            fastfooddata: NewDealInfo
        ) {
            binding.offerBanner.setOnClickListener { v ->
                onPayClick(
                    this@RestaurantPaymentDealAdapter,
                    fastfooddata,
                    v
                )
            }
        }

        /**
         * The tapped view is disabled for 1200 ms to absorb repeated taps, and postDelayed on that
         * same view re-enables it. The host is told only after the view is disabled.
         */
        private fun onPayClick(
            adapter: RestaurantPaymentDealAdapter,
            fastfooddata: NewDealInfo,
            v: View?
        ) {
            v?.isEnabled = false
            v?.postDelayed({ restoreEnabledAfterPayClick(v) }, 1200)
            adapter.listener?.onPaymentViewAllClicked(fastfooddata, null)
        }

        private fun restoreEnabledAfterPayClick(v: View?) {
            v?.isEnabled = true
        }

    

        /**
         * Each bind creates one instance, holding that bind's deal. It starts and stops the
         * enclosing holder's own timer fields.
         */
        inner class FastFoodPaymentLifecycleObserver(val adapter: RestaurantPaymentDealAdapter, val holder: FastFoodPaymentViewHolder, val info: NewDealInfo) : DefaultLifecycleObserver {

            // Stops the auto-scroll
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                autoScrollTimer?.cancel()
                autoScrollTimer = null
                autoScrollTask?.cancel()
                autoScrollTask = null
            }

            // Restarts the auto-scroll while this deal is selected and has no blocker view
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // Example: with the card at position 2 and selectedPosition 2, a deal without
                // blocker_view restarts scrolling. If the selection moved while the fragment was
                // stopped, any leftover timer is cancelled instead.
                if (adapter.selectedPosition == holder.bindingAdapterPosition && info.restaurant_offer?.blocker_view == null) startAutoScroll(info)
                else {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }
            }

        }

        /**
         * Runs on the Timer's own thread. It first checks whether scrolling should stop: the
         * fragment is detached, the activity is null or finishing (isFinishing != false is true
         * for both cases, since null != false), or this card is no longer selected. Otherwise it
         * hands the scroll to the executor from appExecuters.mainThread().
         */
        inner class FastFoodPaymentAutoScrollTask(val adapter: RestaurantPaymentDealAdapter, val holder: FastFoodPaymentViewHolder, val info: NewDealInfo) : TimerTask() {

            override fun run() {
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition!=holder.bindingAdapterPosition) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                } else {
                    (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                        ?.mainThread()?.execute {
                            scrollToNextOffer(holder, info, adapter)
                        }
                }

            }

            /**
             * Advances one page past the first visible item and wraps with modulo. Example with 3
             * offers: first visible 1 gives 2, reached with the custom scroller; first visible 2
             * gives 3 % 3 = 0, so the list scrolls back with smoothScrollToPosition and the
             * indicator is reset and relaid out. With nothing visible,
             * findFirstVisibleItemPosition returns -1, the next position is 0, and the wrap path
             * runs. No scroll starts once the fragment has lost its context.
             */
            private fun scrollToNextOffer( holder: FastFoodPaymentViewHolder,info: NewDealInfo,adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.paymentOffers.recyclerViewPaymentOffer
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                var nextPosition = currentPosition + 1
                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                if(nextPosition==0) {
                    recyclerView.smoothScrollToPosition(nextPosition)
                    holder.binding.paymentOffers.pagerIndicator.resetState()

                    holder.binding.paymentOffers.pagerIndicator.requestLayout()
                }else {
                    val smoothScroller =
                        FastFoodPaymentSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.targetPosition = nextPosition
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }



            inner class FastFoodPaymentSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                /**
                 * The speed is 250 ms per inch of travel, converted to ms per pixel. Example: at
                 * 480 dpi that is about 0.52 ms per pixel, so a 960 px page takes about 500 ms.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun getHorizontalSnapPreference(): Int {
                    // SNAP_TO_ANY lets the scroll stop as soon as the target is fully visible,
                    // without aligning a particular edge.
                    return SNAP_TO_ANY
                }
            }
        }

        /**
         * Returning false from both callbacks leaves Glide to set the image or the error drawable
         * on the target as usual.
         */
        inner class FastFoodPaymentGlideListener(val adapter: RestaurantPaymentDealAdapter) :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return notifyImageLoaded(resource, model, target, dataSource, isFirstResource)
            }

            /**
             * Each successful banner load asks the host to refresh; the load details themselves
             * are not used.
             */
            private fun notifyImageLoaded(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                adapter.listener?.onRefresh()
                return false
            }
        }
    }

    /**
     * Builds the inner pager for the selected fast-food payment card. Order matters: the layout
     * manager and adapter go in before the PagerSnapHelper is attached, and the pager indicator
     * receives that same snap helper last.
     */
    private fun setupPaymentOffers(binding: ItemFastFoodPaymentBinding, fastfooddata: NewDealInfo) {
        val listener = object : PaymentOffersAdapter3.OnPaymentOfferClickListener {
            override fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem) {
                this@RestaurantPaymentDealAdapter.listener?.onPaymentOfferSelected(
                    fastfooddata,
                    paymentOffersItem
                )
            }
        }

        // On each touch, the card layout asks its parents not to intercept, so horizontal swipes
        // reach the inner list rather than the outer card list. Returning false lets the list
        // still handle the event.
        binding.paymentOffers.recyclerViewPaymentOffer.setOnTouchListener { _, _ ->
            binding.dealLayout.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Null when the deal has no offer list, which leaves the inner list without an adapter.
        val offersAdapter = fastfooddata.payment_offer_list?.let {
            PaymentOffersAdapter3(
                it,
                listener
            )
        }

        // Both "view all" views report onPaymentOfferSelected with a null offer, meaning no single
        // offer was picked.
        val clickListener = View.OnClickListener {
            this@RestaurantPaymentDealAdapter.listener?.onPaymentOfferSelected(fastfooddata, null)
        }

        binding.viewAll.setOnClickListener(clickListener)
        binding.viewAllArrow.setOnClickListener(clickListener)

        val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)

        binding.paymentOffers.apply {
            recyclerViewPaymentOffer.layoutManager = layoutManager
            recyclerViewPaymentOffer.adapter = offersAdapter
        }

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.paymentOffers.recyclerViewPaymentOffer)

        // This card's counter updates only when scrolling settles at idle, not during a drag.
        binding.paymentOffers.recyclerViewPaymentOffer.addOnScrollListener(
            SnapScrollListener(
                snapHelper,
                layoutManager,
                this@RestaurantPaymentDealAdapter,
                offersAdapter,
                binding.paymentOffers,
                fastfooddata
            )
        )
        binding.paymentOffers.pagerIndicator.setViewPager(binding.paymentOffers.recyclerViewPaymentOffer, snapHelper)
    }

    /**
     * Fast-food card for payeazy deals that also carry a restaurant offer. It reuses the normal
     * deal layout but always fills the row width. It forces the restaurant, payment and selection
     * views visible and hides the banner action.
     */
    inner class FastFoodViewHolder(val binding: ItemRestaurantDealBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var autoScrollTimer: Timer? = null
        private var autoScrollTask: TimerTask? = null
        private var lifecycleObserver: FastFoodLifecycleObserver? = null

        fun bind(dealInfo: NewDealInfo) {
            binding.apply {

                dealLayout.layoutParams.width =
                    ViewGroup.LayoutParams.MATCH_PARENT

                restaurantOfferGroup.visibility = View.VISIBLE
                paymentOfferGroup.visibility = View.VISIBLE
                paymentOffers.paymentCard.visibility = View.VISIBLE
                bannerLayout.bannerAction.visibility = View.GONE
                selectionIndicator.visibility = View.VISIBLE
                selectionBorder.visibility = View.VISIBLE

                setCurrency(currencySymbol)

                if (selectedPosition == (this@FastFoodViewHolder.bindingAdapterPosition)) {
                    listener?.onDealSelectionChanged(dealInfo, false)
                }
                // Restaurant-offer fields are filled only when an offer exists; the underlined
                // "Restaurant Offer" caption is set together with the title.
                if (dealInfo.restaurant_offer != null) {
                    if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.title)) {
                        dealTitle.visibility = View.VISIBLE
                        dealTitle.text = dealInfo.restaurant_offer!!.title?.let {
                            HtmlCompat.fromHtml(
                                it,
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        }
                        restaurantTitle.text = HtmlCompat.fromHtml(
                            "<u>Restaurant Offer</u>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        dealTitle.visibility = View.INVISIBLE
                    }


                    if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer!!.offer_heading)) restaurantOfferHeading.text =
                        dealInfo.restaurant_offer!!.offer_heading

                    // A card covered by a blocker view gets no restaurant-offer click listeners.
                    if (dealInfo.restaurant_offer?.blocker_view == null) {
                        bindDealClicksFor(binding, dealInfo)
                    }

                }

                if (StringUtils.isNotNullOrEmpty(dealInfo.payment_offer?.offer_heading)) {
                    paymentOfferHeading.text = dealInfo.payment_offer?.offer_heading
                }

                // A deal without a restaurant offer skips this. dealType 4 is
                // chosen only when the first deal has one.
                if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.offer_heading)
                    && StringUtils.isNotNullOrEmpty(dealInfo.payment_offer?.offer_heading)
                ) {
                    addPreDrawListener(binding)
                }

                // On the selected card, dealContainer and viewOffers take the selected state, the
                // pager is built and the offer rows become tappable. Unselected cards get only a
                // reset indicator and the counter text.
                if (dealInfo.payment_offer != null) {
                    paymentOffers.titleText.text = "1" + "/" + (dealInfo.payment_offer_list?.size)
                    paymentOffers.recyclerViewPaymentOffer.onFlingListener = null
                    paymentOffers.recyclerViewPaymentOffer.clearOnScrollListeners()

                    if (selectedPosition == this@FastFoodViewHolder.bindingAdapterPosition) {
                        dealContainer.isSelected = true
                        viewOffers.isSelected = true
                        setupOffersPager(binding, dealInfo)
                        bindOfferClicksFor(binding, dealInfo)
                    } else {
                        dealContainer.isSelected = false
                        viewOffers.isSelected = false
                        paymentOffers.pagerIndicator.resetState()
                    }
                }

                // Same replace-then-add pattern as in the payment holder. The old observer is
                // removed so that only the current deal is observed, and the new one receives
                // onStart at once if the fragment is already started.
                lifecycleObserver?.let { fragment.lifecycle.removeObserver(it) }
                lifecycleObserver = FastFoodLifecycleObserver(
                        this@RestaurantPaymentDealAdapter,
                        this@FastFoodViewHolder,
                        dealInfo
                    )
                fragment.lifecycle.addObserver(lifecycleObserver!!)

                dealLayout.apply {
                    post {
                        if (!fragment.isAdded) return@post
                        // From Q the radius comes from the first state drawable of viewOffers'
                        // StateListDrawable, or 0 when it is missing; getStateDrawable is public
                        // only from that release. Below Q dp_8 is used.
                        val background = binding.viewOffers.background as StateListDrawable?
                        val backgroundRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            (background?.getStateDrawable(0) as GradientDrawable?)?.cornerRadius ?: 0f
                        } else {
                            fragment.resources.getDimension(R.dimen.dp_8)
                        }

                        binding.offerShadow.background = createShapeDrawable(backgroundRadius)

                        binding.cardShadow.background = createShapeDrawable(backgroundRadius)

                        // Half the indicator's width as the corner radius rounds it fully; for
                        // example, a 24 px wide indicator gets 12 px corners. Reading the width
                        // inside post means layout has already measured it.
                        binding.selectionIndicator.background =
                            createShapeDrawable((binding.selectionIndicator.width / 2).toFloat())

                    }
                }
            }
        }

        /**
         * Unlike the payment holder's version, this one checks the fragment first. When the
         * fragment is detached, or its activity is missing or finishing, it returns a bare shape
         * with no tint, elevation or shadow, because those steps read the fragment's resources and
         * context.
         */
        private fun createShapeDrawable(cornerRadius: Float): MaterialShapeDrawable {

            val shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCorners(0, cornerRadius).build()

            return if (fragment.context != null && fragment.isAdded && fragment.activity != null && !fragment.activity?.isFinishing!!) {
                MaterialShapeDrawable(shapeAppearanceModel).apply {
                    setTint(fragment.resources.getColor(android.R.color.transparent))
                    setShadowCompatibilityMode(2)
                    initializeElevationOverlay(fragment.context)
                    setElevation(DeviceUtils.scaleForDpi(8, fragment.context).toFloat())
                    setShadowColor(fragment.resources.getColor(R.color.gray_shade_14))
                }
            } else {
                MaterialShapeDrawable(shapeAppearanceModel)
            }
        }

        /**
         * Same contract as in the payment holder: return until a LinearLayoutManager is set,
         * cancel any earlier timer and task, then tick after 3000 ms and every 3000 ms after that.
         */
        fun startAutoScroll(dealInfo: NewDealInfo) {
            if (binding.paymentOffers.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) return
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            val task =
                FastFoodAutoScrollTask(this@RestaurantPaymentDealAdapter, this, dealInfo)
            autoScrollTask = task
            autoScrollTimer?.schedule(task, 3000, 3000)
        }
    

        inner class FastFoodLifecycleObserver(val adapter: RestaurantPaymentDealAdapter,val holder:FastFoodViewHolder,val info:NewDealInfo) : DefaultLifecycleObserver {

            // Stops the auto-scroll
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                autoScrollTimer?.cancel()
                autoScrollTimer = null
                autoScrollTask?.cancel()
                autoScrollTask = null
            }

            // Restarts the auto-scroll while this deal is selected and has no blocker view
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                if (adapter.selectedPosition == holder.bindingAdapterPosition && info.restaurant_offer?.blocker_view==null) startAutoScroll(info)
                 else {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }
            }

        }

        /**
         * Stops on the same conditions as the payment holder's task: fragment detached, activity
         * null or finishing, or this card no longer selected. Otherwise it hands the next-page
         * scroll to the executor from appExecuters.mainThread().
         */
        inner class FastFoodAutoScrollTask(val adapter: RestaurantPaymentDealAdapter,val holder:FastFoodViewHolder,val info:NewDealInfo) : TimerTask() {

            override fun run() {
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition != holder.bindingAdapterPosition) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                } else (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                        ?.mainThread()?.execute {
                            scrollToNextOffer(
                                holder,
                                info,
                                adapter
                            )
                        }

            }


            /**
             * Example with 4 offers: first visible 3 gives (3 + 1) % 4 = 0, so the list scrolls
             * back with smoothScrollToPosition and the indicator resets. Any other result uses the
             * slower FastFoodSmoothScroller instead.
             */
            private fun scrollToNextOffer(holder: FastFoodViewHolder,info: NewDealInfo,adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.paymentOffers.recyclerViewPaymentOffer
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                var nextPosition = currentPosition + 1

                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                if(nextPosition==0) {
                    recyclerView.smoothScrollToPosition(nextPosition)
                    holder.binding.paymentOffers.pagerIndicator.resetState()
                    holder.binding.paymentOffers.pagerIndicator.requestLayout()

                }else {
                    val smoothScroller =
                        FastFoodSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.targetPosition = nextPosition
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }



            inner class FastFoodSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                /**
                 * 250 ms per inch of travel; at 320 dpi that is about 0.78 ms per pixel.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_ANY
                }
            }
        }
    }

    /**
     * Pager setup for the selected type-4 card. It differs from setupPaymentOffers in three ways:
     * it takes the whole deal binding, it updates the counter from onScrolled while scrolling, and
     * it adds no touch handling or view-all listeners. The snap helper is created inside the apply
     * block so the indicator can be given the same instance afterwards.
     */
    private fun setupOffersPager(binding: ItemRestaurantDealBinding, fastfooddata: NewDealInfo) {
        val listener = object : PaymentOffersAdapter3.OnPaymentOfferClickListener {
            override fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem) {
                this@RestaurantPaymentDealAdapter.listener?.onPaymentOfferSelected(
                    fastfooddata,
                    paymentOffersItem
                )
            }
        }

        val pagerAdapter = fastfooddata.payment_offer_list?.let { PaymentOffersAdapter3(it, listener) }
        val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)

        var snapHelper: PagerSnapHelper
        binding.paymentOffers.apply {
            recyclerViewPaymentOffer.layoutManager = layoutManager
            recyclerViewPaymentOffer.adapter = pagerAdapter

            snapHelper = PagerSnapHelper().also {
                it.attachToRecyclerView(binding.paymentOffers.recyclerViewPaymentOffer)
            }

            recyclerViewPaymentOffer.addOnScrollListener(
                DealPageScrollListener(
                    snapHelper,
                    layoutManager,
                    this@RestaurantPaymentDealAdapter,
                    pagerAdapter,
                    binding,
                    fastfooddata
                )
            )

        }
        binding.paymentOffers.pagerIndicator.setViewPager(binding.paymentOffers.recyclerViewPaymentOffer, snapHelper)
    }

    /**
     * Needs a non-empty list, because the first deal alone decides dealType for every item. A
     * payeazy deal with no restaurant offer gives 3, and one with an offer gives 4. Otherwise the
     * first offer's layout_type maps "voucher" to 1, "prepaid" to 2, and "postpaid", null or
     * anything else to 0.
     */
    fun setDeals(dealInfoList: ArrayList<NewDealInfo>) {
        // Runs before dealType is replaced, so the reset follows the previous list's mode; the
        // selection then returns to the first card.
        resetDealSelection(null)
        selectedPosition = 0
        var layoutType: String? = null
        if (dealInfoList[0].restaurant_offer != null) {
            layoutType = dealInfoList[0].restaurant_offer?.layout_type
        }
        if (this.deals == null) {
            this.deals = ArrayList<NewDealInfo>()
        }

        this.dealType = if (dealInfoList[0].is_payeazy_deal && dealInfoList[0].restaurant_offer == null)
            3
        else if (dealInfoList[0].is_payeazy_deal && dealInfoList[0].restaurant_offer != null)
            4
        else {
            when (layoutType) {
                "postpaid" -> 0
                "prepaid" -> 2
                "voucher" -> 1
                else -> 0
            }
        }


        // The existing list object is refilled in place, and notifyDataSetChanged rebinds every
        // row with the new dealType and selection.
        this.deals?.clear()
        this.deals?.addAll(dealInfoList)
        notifyDataSetChanged()
    }

    /**
     * Called from bind for the selected row in tap-selection mode. It records the position, shows
     * the selection border and indicator at once, and reports the deal, without refreshing any
     * other row.
     */
    fun selectDeal(binding: ItemRestaurantDealBinding, dealInfo: NewDealInfo, position: Int) {
        selectedPosition = position
        setCouponState(binding, true, false)
        listener?.onDealSelectionChanged(dealInfo, false)
    }

    /**
     * Normal deal card, used for every dealType other than 3 and 4. Its timer fields are guarded
     * by the holder's monitor in startAutoScroll and in the task's stop path. bindObserver is
     * removed and re-added on every bind, like the other holders' observers.
     */
    inner class ViewHolder(val binding: ItemRestaurantDealBinding) :
        RecyclerView.ViewHolder(binding.root) {

        internal var autoScrollTimer: Timer? = null
        internal var autoScrollTask: TimerTask? = null
        private var bindObserver: DealBindObserver? = null

        fun bind(dealInfo: NewDealInfo) {
            binding.apply {

                // A single card fills the row; otherwise each card takes 90% of the screen, so
                // 1080 px gives 972 px.
                dealLayout.layoutParams.width = if (itemCount == 1) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    (DeviceUtils.getDisplayMetrics().widthPixels * .90).toInt()
                }
                addBtn.visibility = View.VISIBLE
                qsrCount.visibility = View.INVISIBLE

                setCurrency(currencySymbol)

                // Tap-selection modes 0 and 2 hide the add button and the counter and show the
                // selection directly. Every other mode goes through the coupon counter in
                // bindSelectedCard.
                if (dealType == 0 || dealType == 2) {
                    addBtn.visibility = View.GONE
                    qsrCount.visibility = View.GONE
                    if (selectedPosition == this@ViewHolder.bindingAdapterPosition) {
                        selectDeal(binding, dealInfo, this@ViewHolder.bindingAdapterPosition)
                    } else {
                        setCouponState(binding, false, false)
                    }
                } else bindSelectedCard(binding, dealInfo, this@ViewHolder.bindingAdapterPosition)

                // A blocker view reports the selected card with providesAlternate true, shows the
                // overlay, and clears the title listeners. Counter-mode cards without a blocker
                // report onDealSelectionChanged on every bind, whether or not they are selected.
                if (dealInfo.restaurant_offer?.blocker_view != null) {
                    if (listener != null && selectedPosition == this@ViewHolder.bindingAdapterPosition) {
                        listener?.onDealSelectionChanged(dealInfo, true)
                    }
                    bindBlockerViewFor(binding, dealInfo)
                    clearListeners(binding)
                } else if (dealType == 1 && dealInfo.restaurant_offer?.blocker_view == null) {
                    listener?.onDealSelectionChanged(dealInfo, false)
                    blockerGroup.visibility = View.GONE
                    restaurantOfferLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                } else {
                    blockerGroup.visibility = View.GONE
                    restaurantOfferLabel.text = "Restaurant Offer"
                    restaurantOfferLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }


                // Null when there is no blocker, action or url; in that case the choice below
                // falls to is_prime_deal.
                val value = dealInfo.restaurant_offer?.blocker_view?.action?.url?.contains("zenvovio-indusind-bank-credit-card")

                // A blocker pointing at the card page keeps the plain label; any other blocker gets the prime badge
                val primeattr = when {
                    // Example: a blocker whose url contains the checked substring keeps
                    // "Restaurant Offer" with no icon. A blocker url without it gives "Prime
                    // Offer" with prime_user_badge. With no blocker url, is_prime_deal alone
                    // decides. This overrides the label text set in the branches above.
                    value == true -> {
                        restaurantOfferLabel.text = "Restaurant Offer"
                        0
                    }
                    value == false -> {
                        restaurantOfferLabel.text = "Prime Offer"
                        R.drawable.prime_user_badge
                    }
                    else -> {
                        if (dealInfo.restaurant_offer?.is_prime_deal == true) {
                            restaurantOfferLabel.text = "Prime Offer"
                            R.drawable.prime_user_badge
                        } else {
                            restaurantOfferLabel.text = "Restaurant Offer"
                            0
                        }
                    }
                }

                // A resource of 0 removes the start drawable, so the badge does not linger on a
                // recycled card.
                restaurantOfferLabel.setCompoundDrawablesWithIntrinsicBounds(primeattr, 0, 0, 0)

                TypefacedTextView.setDrawableHeightAsText(
                    restaurantOfferLabel,
                    0
                )

                paymentOffers.paymentCard.visibility = View.VISIBLE

                // Picks one of three layouts. A restaurant offer without a payment offer shows the
                // banner with restaurant details and hides the payment sections. A payment offer
                // with no restaurant offer, or with a default-deal restaurant offer, shows the
                // banner with the payment pager and Eazypoints. Anything else shows the restaurant
                // and payment offers side by side.
                if (dealInfo.restaurant_offer != null && dealInfo.payment_offer == null) {

                    bannerLayout.bannerTitle.text = Html.fromHtml(
                        dealInfo.restaurant_offer?.banner_title
                    )

                    bindPrimeBenefitFor(binding, dealInfo)

                    bindCouponCountFor(binding, dealInfo)

                    bindRestaurantPriceFor(binding, dealInfo)

                    bindOfferDetailsFor(binding, dealInfo)

                    // Deal taps are wired only when no blocker covers the card.
                    if (dealInfo.restaurant_offer?.blocker_view == null) {
                        bindDealClicksFor(binding, dealInfo)
                    }

                    applyCardWidthsFor(binding)

                    // The banner action opens the deal through onDealPayClicked, with the same
                    // 1200 ms tap guard as the other buttons.
                    bannerLayout.bannerAction.setOnClickListener { v -> onDealClick(this@RestaurantPaymentDealAdapter, dealInfo, v) }
                    bannerLayout.getRoot().setVisibility(View.VISIBLE)
                    restaurantOfferGroup.setVisibility(View.GONE)
                    paymentOfferGroup.setVisibility(View.GONE)
                    imageView6.visibility = View.GONE

                    hideOfferSections(binding)

                } else if (dealInfo.payment_offer != null && (dealInfo.restaurant_offer == null || dealInfo.restaurant_offer?.is_default_deal == true)) {
                    bannerLayout.bannerTitle.text = Html.fromHtml(
                        dealInfo.payment_offer?.banner_title
                    )

                    bindPaymentOffers(binding, dealInfo, true)

                    if (dealInfo.restaurant_offer?.blocker_view == null) {
                        bindPaymentClickInternal(binding, dealInfo)
                    }

                    applyCardWidthsFor(binding)
                    bindEazypointsFor(binding, dealInfo)
                    // In the payment banner the action opens the full payment offers list rather
                    // than the deal.
                    bannerLayout.bannerAction.setOnClickListener { v -> onPaymentDealClick(this@RestaurantPaymentDealAdapter, dealInfo, v) }
                    bannerLayout.getRoot().setVisibility(View.VISIBLE)
                    restaurantOfferGroup.setVisibility(View.GONE)
                    paymentOfferGroup.setVisibility(View.GONE)
                    imageView6.visibility = View.GONE

                    hideDealViews(binding)

                    showPaymentGroupFor(binding)

                } else {
                    // With a payment heading both halves show. The payment side is start-aligned
                    // only when the restaurant side also has a heading; otherwise the divider
                    // image is hidden. Without a payment heading the payment half collapses and
                    // the restaurant half is centered.
                    if (StringUtils.isNotNullOrEmpty(dealInfo.payment_offer?.offer_heading)) {
                        showOfferGroupFor(binding)
                        if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.offer_heading)) {
                            paymentOfferLabel.gravity = Gravity.START
                            paymentOfferHeading.gravity = Gravity.START
                        } else {
                            imageView6.visibility = View.GONE
                        }
                        paymentOfferHeading.setText(dealInfo.payment_offer?.offer_heading)
                    } else {
                        collapseOfferGroup(binding)
                    }

                    bannerLayout.getRoot().setVisibility(View.GONE)
                    restaurantOfferGroup.setVisibility(View.VISIBLE)
                    paymentOfferGroup.setVisibility(View.VISIBLE)

                    restaurantTitle.setVisibility(View.VISIBLE)

                    bindPrimeBenefitFor(binding, dealInfo)

                    bindCouponCountFor(binding, dealInfo)

                    bindRestaurantPriceFor(binding, dealInfo)

                    bindOfferDetailsFor(binding, dealInfo)

                    bindDealClicksFor(binding, dealInfo)

                    bindPaymentOffers(binding, dealInfo, false)

                    bindPaymentClickInternal(binding, dealInfo)

                }
            }
            // Backgrounds are applied after layout, so viewOffers' drawable and the indicator's
            // width are ready.
            binding.dealContainer.apply {
                post {
                    applyBackgrounds(this@ViewHolder, this@RestaurantPaymentDealAdapter)
                }
            }

            // The observer is swapped on every bind, so the fragment lifecycle does not keep
            // observers for deals this holder no longer shows.
            bindObserver?.let { fragment.lifecycle.removeObserver(it) }
            bindObserver = DealBindObserver(
                    this@RestaurantPaymentDealAdapter,
                    this,
                    dealInfo
                )
            fragment.lifecycle.addObserver(bindObserver!!)

        }

        /**
         * Synchronized on the holder, which is the same lock the task's stop path takes, so a
         * restart and a stop never interleave on the timer fields. It cancels any earlier timer,
         * then schedules a fresh one that first ticks after 3000 ms and then every 3000 ms.
         */
        @Synchronized
        fun startAutoScroll(dealInfo: NewDealInfo) {

            if (binding.paymentOffers.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) return
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            val task = DealViewHolderAutoScrollTask(this@RestaurantPaymentDealAdapter, this, dealInfo)
            autoScrollTask = task
            autoScrollTimer?.schedule(task, 3000, 3000)
        }

    

        inner class DealViewHolderAutoScrollTask(
            val adapter: RestaurantPaymentDealAdapter,
            val holder: ViewHolder,
            val info: NewDealInfo
        ) : TimerTask() {

            /**
             * Runs on the timer thread with the same stop conditions as the other holders' tasks.
             * The fields are cleared only while this task is still the current one. Example: task
             * A is mid-run when a restart installs task B; A then sees autoScrollTask === B and
             * leaves B's timer alone.
             */
            override fun run() {
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition != holder.bindingAdapterPosition) {
                    synchronized(this@ViewHolder) {
                        if (autoScrollTask === this) {
                            autoScrollTimer?.cancel()
                            autoScrollTimer = null
                            autoScrollTask?.cancel()
                            autoScrollTask = null
                        }
                    }
                } else (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                    ?.mainThread()?.execute {
                        scrollToNextOffer(
                            holder,
                            info,
                            adapter
                        )
                    }

            }



            /**
             * Example with 2 offers: first visible 0 gives 1, reached with the custom scroller;
             * first visible 1 gives 2 % 2 = 0, so the list scrolls back to the start and the
             * indicator resets. Returns without scrolling if the fragment has no context.
             */
            private fun scrollToNextOffer(holder: ViewHolder, info: NewDealInfo, adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.paymentOffers.recyclerViewPaymentOffer
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.findFirstVisibleItemPosition()
                var nextPosition = currentPosition + 1
                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                if (nextPosition == 0) {
                    recyclerView.smoothScrollToPosition(nextPosition)
                    holder.binding.paymentOffers.pagerIndicator.resetState()

                    holder.binding.paymentOffers.pagerIndicator.requestLayout()
                } else {

                    val smoothScroller =
                        DealViewHolderSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.targetPosition = nextPosition
                    layoutManager.startSmoothScroll(smoothScroller)
                }
            }


            inner class DealViewHolderSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                /**
                 * 250 ms per inch of travel; at 440 dpi that is about 0.57 ms per pixel.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_ANY
                }
            }
        }
    }

    /**
     * Shows either the add button (count 0) or the -/+ counter. min defaults to 1, and a missing
     * max counts as 0. Example with min 2, max 5 and count 3: minus is enabled because 3 >= 2, and
     * plus is enabled because 3 < 5. With count 0 the text is set to min - 1, so the first plus
     * tap in onCounterClick produces exactly min.
     */
    private fun bindCounter(
        binding: ItemRestaurantDealBinding,
        dealInfo: NewDealInfo,
        position: Int,
        count: Int
    ) {
        val min = dealInfo.restaurant_offer?.coupon_availability?.min?:1

        val countClick =
            View.OnClickListener {
                onCounterClick(binding, min, dealInfo, this@RestaurantPaymentDealAdapter, position, it)
            }


        binding.qsrCount.isEnabled = true
        binding.countText.isEnabled = true
        binding.plusBtn.setOnClickListener(countClick)
        binding.minusBtn.setOnClickListener(countClick)

        if (count > 0) {

            binding.addBtn.visibility = View.INVISIBLE
            binding.qsrCount.visibility = View.VISIBLE
            binding.countText.text = count.toString()
            binding.minusBtn.isEnabled = count >= min
            binding.plusBtn.isEnabled =
                count < (dealInfo.restaurant_offer?.coupon_availability?.max?:0)
            setCouponState(binding, true, true)
        } else {
            binding.addBtn.apply {
                visibility = View.VISIBLE
                isEnabled = true
            }
            binding.countText.text = (min-1).toString()
            binding.plusBtn.isEnabled = true
            binding.minusBtn.isEnabled = false
            binding.qsrCount.visibility = View.INVISIBLE
            setCouponState(binding, false, true)
        }

        // The add button jumps straight to min instead of incrementing.
        binding.addBtn.setOnClickListener {
            onCounterIncrement(binding, min, dealInfo, this@RestaurantPaymentDealAdapter, it)
        }
    }

    /**
     * Builds the inner pager for a normal card. The divider shows only when a restaurant offer
     * sits beside the payment offers. Without an offer list, the pager setup is skipped after the
     * title and divider are set.
     */
    private fun bindPaymentOffers(
        binding: ItemRestaurantDealBinding,
        dealInfo: NewDealInfo,
        isList: Boolean
    ) {

        binding.paymentTitle.visibility = View.VISIBLE

        binding.paymentViewAll.visibility = View.VISIBLE

        if (dealInfo.restaurant_offer == null) binding.viewDivider.visibility = View.GONE
        else binding.viewDivider.visibility = View.VISIBLE

        if (dealInfo.payment_offer_list == null) return


        val listener = object : PaymentOffersAdapter3.OnPaymentOfferClickListener {
            override fun onPaymentOfferClick(paymentOffersItem: PaymentOffersItem) {
                this@RestaurantPaymentDealAdapter.listener?.onPaymentOfferSelected(
                    dealInfo,
                    paymentOffersItem
                )
            }
        }



        binding.paymentOffers.apply {
            titleText.text = "1" + "/" + (dealInfo.payment_offer_list?.size)
            recyclerViewPaymentOffer.onFlingListener = null
            pagerIndicator.resetState()
        }


        val offersAdapter = dealInfo.payment_offer_list?.let {
            PaymentOffersAdapter3(
                it,
                listener
            )
        }


        val layoutManager =
            LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)

        binding.paymentOffers.apply {
            recyclerViewPaymentOffer.layoutManager = layoutManager
            recyclerViewPaymentOffer.adapter = offersAdapter
        }

        // Old scroll listeners are removed before the new snap helper attaches, so none of them
        // keeps updating the counter for the previous deal.
        binding.paymentOffers.recyclerViewPaymentOffer.clearOnScrollListeners()
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.paymentOffers.recyclerViewPaymentOffer)


        binding.paymentOffers.recyclerViewPaymentOffer.addOnScrollListener(
            DealScrollListener(
                snapHelper,
                layoutManager,
                this@RestaurantPaymentDealAdapter,
                offersAdapter,
                binding.paymentOffers,
                dealInfo
            )
        )
        // Removing before adding keeps the shared interceptor registered only once on a rebound
        // list.
        binding.paymentOffers.recyclerViewPaymentOffer.removeOnItemTouchListener(scrollListener)
        binding.paymentOffers.recyclerViewPaymentOffer.addOnItemTouchListener(scrollListener)

        binding.paymentOffers.pagerIndicator.setViewPager(binding.paymentOffers.recyclerViewPaymentOffer, snapHelper)

    }

    private fun bindSelectedCard(
        binding: ItemRestaurantDealBinding,
        dealInfo: NewDealInfo,
        position: Int
    ) {
        bindCouponSelector(dealInfo, binding, position)
    }

    /**
     * Used when there is no payment heading beside the restaurant side. The payment half and the
     * divider image are hidden, and the restaurant label and heading are centered.
     */
    private fun collapseOfferGroup(binding: ItemRestaurantDealBinding) {
        binding.paymentOfferGroup.visibility = View.GONE

        binding.imageView6.visibility = View.GONE

        binding.restaurantOfferLabel.gravity = Gravity.CENTER

        binding.restaurantOfferHeading.apply {
            gravity = Gravity.CENTER
        }
    }

    private fun showPaymentGroupFor(binding: ItemRestaurantDealBinding) {
        binding.paymentTitle.visibility = View.VISIBLE
        binding.paymentViewAll.visibility = View.VISIBLE
        binding.paymentOffers.paymentCard.visibility = View.VISIBLE
    }

    private fun showOfferGroupFor(binding: ItemRestaurantDealBinding) {
        binding.paymentOfferGroup.visibility = View.VISIBLE
        binding.imageView6.visibility = View.VISIBLE
        binding.restaurantOfferLabel.gravity = Gravity.START
        binding.restaurantOfferHeading.gravity = Gravity.START

        binding.viewOffers.visibility = View.VISIBLE
    }

    /**
     * Restaurant-only banner: hides the payment title, view-all, card and divider. The divider is
     * made INVISIBLE rather than GONE, so it keeps its space.
     */
    private fun hideOfferSections(binding: ItemRestaurantDealBinding) {
        binding.viewDivider.visibility = View.INVISIBLE
        binding.paymentTitle.visibility = View.GONE
        binding.paymentViewAll.visibility = View.GONE
        binding.paymentOffers.paymentCard.visibility = View.GONE
        binding.paymentTitle.visibility = View.GONE
    }

    /**
     * Tap-selection modes report the new deal with providesAlternate true and refresh the
     * previously selected row when there is one (prevPosition >= 0). Counter mode reports a
     * quantity of 0, refreshes prevPosition, and zeroes the deal's qsr_count after the host has
     * been told.
     */
    private fun applyDealSelection(dealInfo: NewDealInfo?, prevPosition: Int) {
        if (dealType != 1) {
            listener?.onDealSelectionChanged(dealInfo, true)
            if (prevPosition >= 0) notifyItemChanged(prevPosition)
        } else {
            listener?.onQuantityChanged(dealInfo, 0)
            notifyItemChanged(prevPosition)
            dealInfo?.qsr_count = 0
        }
    }

    /**
     * dealCard's selected state always follows isShown. The border and indicator change visibility
     * only when animate is false; counter paths pass true and leave them as they are.
     */
    private fun setCouponState(
        binding: ItemRestaurantDealBinding,
        isShown: Boolean,
        animate: Boolean
    ) {
        binding.dealCard.setSelected(isShown)
        if (isShown) {
            if (!animate) {
                binding.selectionBorder.visibility = View.VISIBLE
                binding.selectionIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!animate) {
                binding.selectionBorder.visibility = View.INVISIBLE
                binding.selectionIndicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Counter mode applies only when the offer allows more than zero coupons; a missing max counts
     * as 0. A selected deal with a positive qsr_count restores its counter and re-reports the
     * quantity. An unselected deal shows the add button. With no coupons available, the card is
     * reset through bindCouponCount.
     */
    private fun bindCouponSelector(
        dealInfo: NewDealInfo,
        binding: ItemRestaurantDealBinding,
        position: Int
    ) {
        if ((dealInfo.restaurant_offer?.coupon_availability?.max) ?: 0 > 0) {
            if (dealInfo.selected) {
                if (dealInfo.qsr_count!! > 0) listener?.onQuantityChanged(
                    dealInfo,
                    dealInfo.qsr_count!!
                )
                if (dealInfo.qsr_count!! > 0) bindCounter(
                    binding,
                    dealInfo,
                    position,
                    dealInfo.qsr_count!!
                )
            } else {
                bindCounter(binding, dealInfo, position, 0)
            }
        } else {
            bindCouponCount(binding, position)
        }
    }

    /**
     * A pay-bill tap forwards the offer's cta action type and url to onPaymentActionClicked.
     */
    private fun bindPayBillButton(binding: ItemFastFoodPaymentBinding, dealInfo: NewDealInfo) {
        binding.payBillBtn.visibility = View.VISIBLE
        binding.payBillBtn.text = HtmlCompat.fromHtml("Pay Bill", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.payBillBtn.setOnClickListener { v -> onPayBillClick(this, dealInfo, v) }
    }

    /**
     * Same radius rule as the fast-food holder: from Q, the radius of viewOffers' first state
     * drawable or 0; below Q, dp_8. All four shadow layers are set only while the fragment is
     * added and has a context. The selection indicator uses half its width, so 20 px wide gives 10
     * px.
     */
    private fun applyBackgrounds(
        holder: ViewHolder,
        adapter: RestaurantPaymentDealAdapter
    ) {
        val background = holder.binding.viewOffers.background as StateListDrawable?
        val backgroundRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (background?.getStateDrawable(0) as GradientDrawable?)?.cornerRadius ?: 0f
        } else {
            adapter.fragment.resources.getDimension(R.dimen.dp_8)
        }

        adapter.fragment.apply {
            if (isAdded && context != null) {
                holder.binding.offerShadow.background =
                    DrawableFactory.createRoundedShape(
                        requireContext(),
                        backgroundRadius
                    )

                holder.binding.cardShadow.background =
                    DrawableFactory.createRoundedShape(
                        requireContext(),
                        backgroundRadius
                    )

                holder.binding.selectionIndicator.background = DrawableFactory.createRoundedShape(
                    requireContext(),
                    (holder.binding.selectionIndicator.width / 2).toFloat()
                )

                holder.binding.benefitShadow.background =
                    DrawableFactory.createRoundedShape(
                        requireContext(),
                        backgroundRadius
                    )
            }
        }
    }


    private fun bindCouponCount(binding: ItemRestaurantDealBinding, position: Int) {
        resetCounter(binding, position)
    }

    /**
     * Shows the card unselected. For the selected row it also tells the host
     * onFilterToggled(false).
     */
    private fun resetCounter(binding: ItemRestaurantDealBinding, position: Int) {
        if (position == selectedPosition) listener?.onFilterToggled(false)
        setCouponState(binding, false, true)
    }


    /**
     * An image tag wins over a text tag. With an image, tagImageDummy stays INVISIBLE and keeps
     * its space; with text, the text and background colors are applied only when given.
     */
    private fun bindTag(tag: Tag?, binding: ItemRestaurantDealBinding) {
        if (StringUtils.isNotNullOrEmpty(tag?.image)) {
            Glide.with(binding.tagImage.context).load(tag?.image)
                .fitCenter().into(binding.tagImage)
            binding.tag.visibility = View.GONE
            binding.tagImage.visibility = View.VISIBLE
            binding.tagImageDummy.visibility = View.INVISIBLE
        } else if (StringUtils.isNotNullOrEmpty(tag?.text)) {
            binding.tagImage.visibility = View.GONE
            binding.tagImageDummy.visibility = View.GONE
            binding.tag.visibility = View.VISIBLE
            binding.tag.text = tag?.text
            if (StringUtils.isNotNullOrEmpty(tag?.text_color))
                binding.tag.setTextColor(Utils.parseColor(tag?.text_color!!))
            if (StringUtils.isNotNullOrEmpty(tag?.bg_color))
                binding.tag.background.setTint(Utils.parseColor(tag?.bg_color!!))
        } else {
            binding.tagImage.visibility = View.GONE
            binding.tagImageDummy.visibility = View.GONE
            binding.tag.visibility = View.GONE
        }
    }

    /**
     * Three tiers, and the first match wins. A positive actual price that differs from a positive
     * price shows both, with the original struck through. Otherwise any price of 0 or more shows
     * "Free" for 0, or the price with its prefix and sub text. Otherwise payeazy deals hide all
     * price views, and other deals show Eazypoints when points_to_be_earned is positive. toInt
     * cuts prices to whole numbers, so 349.99 shows as 349.
     */
    private fun bindRestaurantPriceFor(binding: ItemRestaurantDealBinding, dealInfo: NewDealInfo) {
        var subText = ""
        if ((dealInfo.restaurant_offer?.price?.actual_price ?: 0).toDouble() > 0.0
            && (dealInfo.restaurant_offer?.price?.price ?: 0).toDouble() > 0.0
            && dealInfo.restaurant_offer?.price?.price != dealInfo.restaurant_offer?.price?.actual_price
        ) {
            binding.priceGroup.visibility = View.VISIBLE
            binding.dealPrice.visibility = View.VISIBLE
            binding.eazypointsCount.visibility = View.GONE
            if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.price?.prefix)) {
                binding.pricePrefix.text = dealInfo.restaurant_offer?.price?.prefix
                binding.pricePrefix.visibility = View.VISIBLE
            } else {
                binding.pricePrefix.visibility = View.GONE
            }
            if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.price?.sub_text)) {
                dealInfo.restaurant_offer?.price?.sub_text?.let { subText = it }
            }
            // Example: currency "$", actual price 500, price 350 and sub text "/pp" give "$500
            // $350/pp". Both spans cover indices 0 to 4, the "$500" part.
            val actualPrice = dealInfo.restaurant_offer?.price?.actual_price?.toInt().toString()
            val discountedPrice =
                (currencySymbol ?: "") + dealInfo.restaurant_offer?.price?.price!!.toInt() + subText
            val priceText = SpannableString(
                HtmlCompat.fromHtml(
                    "${currencySymbol ?: ""}$actualPrice $discountedPrice",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            // strike through the currency and the actual price only
            priceText.setSpan(
                StrikethroughSpan(),
                0,
                actualPrice.length + (currencySymbol?.length ?: 0),
                0
            )
            priceText.setSpan(
                priceSpan,
                0,
                actualPrice.length + (currencySymbol?.length ?: 0),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.dealPrice.text = priceText
            return
        }

        // An actual price equal to the price, or a missing or zero actual price, lands here, so
        // only the current price is shown.
        if (dealInfo.restaurant_offer?.price?.price != null && dealInfo.restaurant_offer?.price!!.price!! >= 0.0) {
            binding.priceGroup.visibility = View.VISIBLE
            binding.dealPrice.visibility = View.VISIBLE
            binding.eazypointsCount.visibility = View.GONE
            // Prefix and sub text apply only to a non-zero price; a price of 0 shows as "Free".
            if (dealInfo.restaurant_offer?.price!!.price != 0.0) {
                if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.price?.prefix)) {
                    binding.pricePrefix.text = dealInfo.restaurant_offer?.price?.prefix
                    binding.pricePrefix.visibility = View.VISIBLE
                } else {
                    binding.pricePrefix.visibility = View.GONE
                }
                if (StringUtils.isNotNullOrEmpty(dealInfo.restaurant_offer?.price?.sub_text)) {
                    dealInfo.restaurant_offer?.price?.sub_text?.let { subText = it }
                }
            }
            binding.dealPrice.text = if (dealInfo.restaurant_offer?.price!!.price == 0.0) {
                "Free"
            } else {
                currencySymbol + dealInfo.restaurant_offer?.price?.price?.toInt() + subText
            }
            return
        }

        // With no price at all, payeazy deals show nothing in the price row.
        if (dealInfo.is_payeazy_deal) {
            binding.eazypointsCount.visibility = View.GONE
            binding.dealPrice.visibility = View.GONE
            binding.priceGroup.visibility = View.GONE
            binding.pricePrefix.visibility = View.GONE
        } else {
            binding.priceGroup.visibility = View.GONE
            binding.dealPrice.visibility = View.GONE
            binding.pricePrefix.visibility = View.GONE
            if (dealInfo.restaurant_offer?.points_to_be_earned != null
                && dealInfo.restaurant_offer?.points_to_be_earned!! > 0
            ) {
                binding.eazypointsCount.visibility = View.VISIBLE
                binding.eazypointsCount.text =
                    dealInfo.restaurant_offer?.points_to_be_earned.toString()
                return
            }
            binding.eazypointsCount.visibility = View.GONE
        }
    }

    /**
     * Hides the benefit row when there is no prime benefit. The tap listener is set only when the
     * benefit has an action, while visibility depends on the benefit text alone. The icon loads
     * from the same benefit, with the prime badge as placeholder.
     */
    private fun bindPrimeBenefitFor(binding: ItemRestaurantDealBinding, dealInfo: NewDealInfo) {
        val benefit = dealInfo.restaurant_offer?.prime_additional_benefit
        if (benefit == null) {
            binding.benefitGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
            return
        }

        if (StringUtils.isNotNullOrEmpty(benefit.action_data?.action)) {
            val clickListener = View.OnClickListener { v ->
                onBenefitClick(this@RestaurantPaymentDealAdapter, benefit, dealInfo, v)
            }
            binding.benefitLayout.setOnClickListener(clickListener)
            binding.benefitAction.text = benefit.action_data?.text?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        if (StringUtils.isNotNullOrEmpty(benefit.text)) {
            binding.benefitGroup.visibility = View.VISIBLE
            binding.benefitAction.visibility = View.VISIBLE
            binding.benefitText.text = benefit.text?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            Glide.with(binding.benefitIcon.context)
                .load(dealInfo.restaurant_offer?.prime_additional_benefit?.icon)
                .placeholder(R.drawable.prime_user_badge)
                .into(binding.benefitIcon)
        } else {
            binding.benefitGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
        }
    }

    /**
     * Sends the action text in both string slots, together with the action data and the deal.
     */
    private fun onBenefitClick(
        adapter: RestaurantPaymentDealAdapter,
        benefit: AdditionalBenefit,
        info: NewDealInfo,
        v: View?
    ) {
        adapter.listener?.onBenefitActionClicked(
            benefit.action_data?.text,
            benefit.action_data?.text,
            benefit.action_data,
            info
        )
    }

    /**
     * In the payment banner, Eazypoints take over the benefit row, and the action view is always
     * hidden here. The width is 0.86 * 0.80 = 68.8% of the screen, so 1080 px gives 743 px.
     */
    private fun bindEazypointsFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        val data: EazyPointsData = info.restaurant_offer?.eazypoints_data?:run {
            binding.benefitGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
            return
        }

        binding.benefitLayout.layoutParams.width =
            (DeviceUtils.getDisplayMetrics().widthPixels * .86 * 0.80f).toInt()
        binding.benefitAction.visibility = View.GONE
        if (StringUtils.isNotNullOrEmpty(data.text)) {
            binding.benefitGroup.visibility = View.VISIBLE
            binding.benefitText.text = data.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            Glide.with(binding.benefitIcon.context).load(data.icon)
                .placeholder(R.drawable.ic_eazypoint_coin)
                .into(binding.benefitIcon)

        } else {
            binding.benefitGroup.visibility = View.GONE
        }
    }

    /**
     * Both the restaurant title and the restaurant offer area report onDealPayClicked with this
     * deal, each with its own 1200 ms tap guard.
     */
    private fun bindDealClicksFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        binding.restaurantTitle.setOnClickListener { v ->
            onRestaurantOfferClick(
                this,
                info,
                v
            )
        }
        binding.restaurantOfferLayout.setOnClickListener { v -> onAddClick(this, info, v) }
    }

    /**
     * The view is disabled before the host is called, and a message posted to that view re-enables
     * it 1200 ms later, so quick repeat taps on the same view are ignored.
     */
    private fun onAddClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterAdd(v) }, 1200)
        adapter.listener?.onDealPayClicked(info)
    }

    private fun restoreEnabledAfterAdd(v: View?) {
        v?.isEnabled = true
    }

    /**
     * Same guard as onAddClick; a tap on the restaurant title also reports onDealPayClicked.
     */
    private fun onRestaurantOfferClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterOfferClick(v) }, 1200)
        adapter.listener?.onDealPayClicked(info)
    }

    private fun restoreEnabledAfterOfferClick(v: View?) {
        v?.isEnabled = true
    }

    /**
     * The payment title and the offer area open the full offers list. The view-all row reports
     * onPaymentOfferSelected with no offer, and only when the deal has an offer list.
     */
    private fun bindPaymentClickInternal(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        binding.paymentTitle.setOnClickListener { v ->
            onPaymentTitleClick(this, info, v)
        }
        binding.paymentOfferLayout.setOnClickListener { v ->
            onViewAllClick(this, info, v)
        }
        binding.paymentViewAll.setOnClickListener { v -> onPaymentRowClick(info, this, v) }
    }

    private fun onPaymentTitleClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterTitle(v) }, 1200)
        adapter.listener?.onPaymentViewAllClicked(info, null)
    }

    private fun restoreEnabledAfterTitle(v: View?) {
        v?.isEnabled = true
    }

    private fun onViewAllClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterViewAll(v) }, 1200)
        adapter.listener?.onPaymentViewAllClicked(info, null)
    }

    private fun restoreEnabledAfterViewAll(v: View?) {
        v?.isEnabled = true
    }

    /**
     * Reports before disabling the view. It sends nothing when the deal has no offer list, but
     * still disables the view for 1200 ms.
     */
    private fun onPaymentAllClick(
        info: NewDealInfo,
        adapter: RestaurantPaymentDealAdapter,
        v: View?
    ) {
        if (info.payment_offer_list != null) adapter.listener?.onPaymentOfferSelected(info, null)
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterPayment(v) }, 1200)
    }

    private fun restoreEnabledAfterPayment(v: View?) {
        v?.isEnabled = true
    }

    private fun onPaymentRowClick(
        info: NewDealInfo,
        adapter: RestaurantPaymentDealAdapter,
        v: View?
    ) {
        if (info.payment_offer_list != null) adapter.listener?.onPaymentOfferSelected(info, null)
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterRowClick(v) }, 1200)

    }

    private fun restoreEnabledAfterRowClick(v: View?) {
        v?.isEnabled = true
    }

    /**
     * The banner image and logo widths are 24.1% and 12.8% of the screen, so 260 px and 138 px on
     * a 1080 px screen.
     */
    private fun applyCardWidthsFor(binding: ItemRestaurantDealBinding) {
        binding.bannerLayout.bannerImage.layoutParams.width = (DeviceUtils.getDisplayMetrics().widthPixels * 0.241f).toInt()
        binding.bannerLayout.bannerLogo.layoutParams.width =
            (DeviceUtils.getDisplayMetrics().widthPixels * 0.128f).toInt()
    }

    /**
     * Each call adds a fresh listener, which runs fitTitleText before the next draw, once the
     * offer layouts have been measured.
     */
    private fun addPreDrawListener(binding: ItemRestaurantDealBinding) {
        binding.restaurantOfferLayout.viewTreeObserver.addOnPreDrawListener(PreDrawListener(binding,this))

    }

    private fun restoreEnabledAfterDealClick(v: View?) {
        v?.isEnabled = true
    }

    private fun onDealClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterDealClick(v) }, 1200)
        adapter.listener?.onDealPayClicked(info)
    }

    /**
     * action_type goes through toString, so a missing type arrives as the string "null", while the
     * url may be null.
     */
    private fun onPayBillClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterPayBill(v) }, 1200)
        adapter.listener?.onPaymentActionClicked(
            info.payment_offer?.cta_action?.action_type.toString(),
            info.payment_offer?.cta_action?.action_url
        )
    }

    private fun restoreEnabledAfterPayBill(v: View?) {
        v?.isEnabled = true
    }

    /**
     * Opens the full payment offers list; the view stays disabled for 1200 ms.
     */
    private fun onPaymentDealClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        adapter.listener?.onPaymentViewAllClicked(info, null)
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterPaymentDeal(v) }, 1200)
    }

    private fun restoreEnabledAfterPaymentDeal(v: View?) {
        v?.isEnabled = true
    }

    /**
     * Sends the blocker action text in both string slots, along with the action and the deal.
     */
    private fun onBlockerActionClick(
        adapter: RestaurantPaymentDealAdapter,
        blockerView: BlockerView?,
        info: NewDealInfo,
        v: View?
    ) {
        adapter.listener!!.onBlockerActionClicked(
            blockerView?.action?.text,
            blockerView?.action?.text,
            blockerView?.action,
            info
        )
    }

    /**
     * Shows the blocker and gives its overlay a click listener that does nothing. That makes the
     * overlay clickable, so it consumes taps meant for the card beneath. The action text is set
     * whenever an action exists, but the action button is wired only when it has a non-empty url.
     */
    private fun bindBlockerViewFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        val blockerView = info.restaurant_offer?.blocker_view
        binding.blockerGroup.visibility = View.VISIBLE
        binding.blockerLayout.blockerTitle.text = blockerView?.title
        binding.blockerOverlay.setOnClickListener { v ->
            noopClick(
                v
            )
        }
        if (blockerView?.action != null) {
            binding.blockerLayout.blockerAction.text = blockerView?.action?.text
            if (StringUtils.isNotNullOrEmpty(blockerView?.action?.url)) {
                binding.blockerLayout.blockerAction.setOnClickListener { v ->
                    onBlockerActionClick(
                        this,
                        blockerView,
                        info,
                        v
                    )
                }
            }
        }

    }

    private fun noopClick(v: View?) {
        // keep empty
    }

    /**
     * Only counter mode with an explicit max of 0 marks coupons unavailable and hides the add
     * button and the counter. Every other case hides the unavailable label.
     */
    private fun bindCouponCountFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        if (dealType == 1 && info.restaurant_offer?.coupon_availability?.max != null) {
            if (info.restaurant_offer?.coupon_availability?.max!! == 0) {
                binding.couponsUnavailable.visibility = View.VISIBLE
                binding.addBtn.visibility = View.GONE
                binding.qsrCount.visibility = View.GONE
                return
            }
        }
        binding.couponsUnavailable.visibility = View.GONE
    }

    /**
     * Wired only on the selected type-4 card, from its bind.
     */
    private fun bindOfferClicksFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        binding.paymentTitle.setOnClickListener { v ->
            onPaymentTitleTap(
                this@RestaurantPaymentDealAdapter,
                info,
                v
            )
        }
        binding.paymentOfferLayout.setOnClickListener { v ->
            onBlockerTap(
                this@RestaurantPaymentDealAdapter,
                info,
                v
            )
        }

        //if restaurant offer does not have a blocker then we can handle clicks on payment row
        if (info.restaurant_offer?.blocker_view == null) binding.paymentViewAll.setOnClickListener { v ->
            onPaymentAllClick(info, this@RestaurantPaymentDealAdapter, v)
        }
    }

    private fun onPaymentTitleTap(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo?,
        v: View?
    ) {
        adapter.listener?.onPaymentViewAllClicked(info, null)
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterTap(v) }, 1200)
    }

    private fun onBlockerTap(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        adapter.listener?.onPaymentViewAllClicked(info, null)
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterTap(v) }, 1200)
    }

    private fun restoreEnabledAfterTap(v: View?) {
        v?.isEnabled = true
    }

    /**
     * Removes the title listeners on a blocked card so those taps do not reach the host.
     */
    private fun clearListeners(binding: ItemRestaurantDealBinding) {
        binding.restaurantTitle.setOnClickListener(null)
        binding.paymentTitle.setOnClickListener(null)
    }

    /**
     * Reads the current count back from countText, so that text must always hold an integer
     * written by this code. Example with min 1 and max 3: at "2", plus gives 3, which disables
     * plus and reports onQuantityChanged(3). At "1", minus gives 0 < min, so the row's selection
     * is dropped through applyDealSelection, the deal is unselected and the add button returns.
     */
    private fun onCounterClick(
        binding: ItemRestaurantDealBinding,
        min: Int,
        info: NewDealInfo,
        adapter: RestaurantPaymentDealAdapter,
        position: Int,
        v: View
    ) {
        var value: Int = binding.countText.text.toString().toInt()


        if (v == binding.plusBtn) {
            binding.countText.text = (++value).toString()

            if (value >= min) {
                binding.minusBtn.isEnabled = true
                val maxAllowed =
                    info.restaurant_offer?.coupon_availability?.max?:0
                if (value >= maxAllowed) binding.plusBtn.isEnabled = false
            }

        } else if (v == binding.minusBtn) {
            binding.countText.text = (--value).toString()
            val maxAllowed = info.restaurant_offer?.coupon_availability?.max?:0
            if (value < maxAllowed) {
                binding.plusBtn.isEnabled = true
                if (value == 0) binding.minusBtn.isEnabled = false
            }
        }
        // The selection is recorded only while a listener is set. Without one, the count changes
        // on screen, but qsr_count and selected stay as they were.
        if (value < min) {
            adapter.applyDealSelection(info, position)
            info.selected = false
            binding.qsrCount.visibility = View.INVISIBLE
            binding.addBtn.visibility = View.VISIBLE
        } else if (adapter.listener != null) {
            binding.dealCard.isSelected = true
            info.selected = true
            info.qsr_count = value
            adapter.listener?.onQuantityChanged(info, value)
        }
    }

    /**
     * Order matters: in counter mode resetDealSelection reports 0 and zeroes qsr_count, so it runs
     * before the deal is marked selected and given min. Example: with min 2 and max 2, the counter
     * shows "2" with plus disabled, and 2 is reported.
     */
    private fun onCounterIncrement(
        binding: ItemRestaurantDealBinding,
        min: Int,
        info: NewDealInfo,
        adapter: RestaurantPaymentDealAdapter,
        v: View?
    ) {
        binding.addBtn.visibility = View.INVISIBLE
        binding.qsrCount.visibility = View.VISIBLE
        binding.countText.text = min.toString()
        binding.minusBtn.isEnabled = true
        val maxAllowed = info.restaurant_offer?.coupon_availability?.max?:0
        if (min >= maxAllowed) binding.plusBtn.isEnabled = false
        adapter.resetDealSelection(info)
        info.selected = true
        info.qsr_count = min
        adapter.setCouponState(binding, true, true)
        if (adapter.listener != null) adapter.listener?.onQuantityChanged(
            info,
            min
        )
    }

    /**
     * Fills eligibility, tag, title, heading, icon and complimentary text, hiding each one when it
     * is empty. When both headings exist, the pre-draw listener balances their text sizes.
     */
    private fun bindOfferDetailsFor(binding: ItemRestaurantDealBinding, info: NewDealInfo) {
        if (StringUtils.isNotNullOrEmpty(info.restaurant_offer?.eligibility)) {
            binding.customerEligibility.text = info.restaurant_offer?.eligibility
            binding.customerEligibility.visibility = View.VISIBLE
        } else {
            binding.customerEligibility.visibility = View.GONE

        }

        bindTag(info.restaurant_offer?.tag, binding)

        if (StringUtils.isNotNullOrEmpty(info.restaurant_offer?.title)) {
            binding.dealTitle.visibility = View.VISIBLE
            binding.dealTitle.text =
                info.restaurant_offer?.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            binding.restaurantTitle.text = HtmlCompat.fromHtml(
                "<u>Restaurant Offer</u>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.dealInfoLayout.setOnClickListener { v ->
                onTagClick(
                    this@RestaurantPaymentDealAdapter,
                    info,
                    v
                )
            }
        } else {
            binding.dealTitle.visibility = View.INVISIBLE
        }

        if (StringUtils.isNotNullOrEmpty(info.restaurant_offer?.offer_heading)) {
            binding.restaurantOfferHeading.text = info.restaurant_offer?.offer_heading

            showRestaurantOfferGroup(binding)

            if (StringUtils.isNotNullOrEmpty(info.payment_offer?.offer_heading)) {
                binding.paymentOfferLabel.gravity = Gravity.START
                binding.paymentOfferHeading.gravity = Gravity.START

                addPreDrawListener(binding)

                binding.restaurantOfferLayout.apply {
                    post {
                        fitTitleTextMeasure(binding)
                    }
                }

                binding.paymentOfferLayout.apply {
                    post {
                        fitOfferMeasure(binding)
                    }
                }
            } else {
                // A restaurant heading without a payment heading hides the divider image.
                binding.imageView6.visibility = View.GONE
            }
        } else {
            collapseRestaurantOfferGroup(binding)
        }

        if (StringUtils.isNotNullOrEmpty(info.restaurant_offer?.icon)) {
            binding.restaurantOfferIcon.visibility = View.VISIBLE
            Glide.with(binding.restaurantOfferIcon.context)
                .load(info.restaurant_offer?.icon)
                .placeholder(R.drawable.prime_user_badge)
                .into(binding.restaurantOfferIcon)
        } else {
            binding.restaurantOfferIcon.visibility = View.GONE
        }

        if (StringUtils.isNotNullOrEmpty(info.restaurant_offer?.complimentary_offer)) {
            binding.dealDesc.visibility = View.VISIBLE
            binding.dealDesc.text = info.restaurant_offer?.complimentary_offer

        } else {
            binding.dealDesc.visibility = View.GONE
        }
    }

    /**
     * Shows the restaurant half and start-aligns the payment label and heading beside it;
     * collapseRestaurantOfferGroup below centers them instead.
     */
    private fun showRestaurantOfferGroup(binding: ItemRestaurantDealBinding) {
        binding.restaurantOfferGroup.visibility = View.VISIBLE
        binding.imageView6.visibility = View.VISIBLE
        binding.paymentOfferHeading.gravity = Gravity.START
        binding.paymentOfferLabel.gravity = Gravity.START
    }

    private fun collapseRestaurantOfferGroup(binding: ItemRestaurantDealBinding) {
        binding.restaurantOfferGroup.visibility = View.GONE
        binding.imageView6.visibility = View.GONE
        binding.paymentOfferHeading.gravity = Gravity.CENTER
        binding.paymentOfferLabel.gravity = Gravity.CENTER
    }

    /**
     * Used in the payment banner to hide every restaurant-deal view that the shared layout
     * carries.
     */
    private fun hideDealViews(binding: ItemRestaurantDealBinding) {
        binding.viewDivider.visibility = View.GONE
        binding.dealDesc.visibility = View.GONE
        binding.addBtn.visibility = View.GONE
        binding.qsrCount.visibility = View.GONE
        binding.pricePrefix.visibility = View.GONE
        binding.dealPrice.visibility = View.GONE
        binding.restaurantTitle.visibility = View.GONE
        binding.dealTitle.visibility = View.GONE
        binding.eazypointsCount.visibility = View.GONE
        binding.tag.visibility = View.GONE
        binding.tagImage.visibility = View.GONE
        binding.tagImageDummy.visibility = View.GONE
        binding.customerEligibility.visibility = View.GONE
    }

    private fun fitOfferMeasure(binding: ItemRestaurantDealBinding) {
        val title = binding.paymentOfferHeading.text.toString()
        val paint = binding.paymentOfferHeading.paint
        val width: Int = binding.paymentOfferLayout.measuredWidth
        val margin = DeviceUtils.scaleForDpi(
            30,
            binding.paymentOfferLayout.context
        )
        val titleWidth: Float = paint.measureText(title)
    }

    private fun fitTitleTextMeasure(binding: ItemRestaurantDealBinding) {
        val title = binding.restaurantOfferHeading.text.toString()
        val paint = binding.restaurantOfferHeading.paint
        val width: Int = binding.restaurantOfferLayout.measuredWidth
        val margin = DeviceUtils.scaleForDpi(
            30,
            binding.restaurantOfferLayout.context
        )
        val titleWidth: Float = paint.measureText(title)
    }

    /**
     * Decides whether either heading overflows its layout; when there is more than one card, 51 px
     * is added to each measured heading width. Example: a 500 px layout, a 90 px margin and a
     * heading measuring 380 px give 431 > 410 with several cards. The restaurant heading then
     * autosizes between 17 and 20 sp in 1 sp steps, and the payment heading copies the resulting
     * size in px. The restaurant side is checked first; the payment side autosizes only when the
     * restaurant heading fits.
     */
    private fun fitTitleText(binding: ItemRestaurantDealBinding) {
        val title = binding.restaurantOfferHeading.text.toString()
        val offerTitle = binding.paymentOfferHeading.text.toString()
        val paint = binding.restaurantOfferHeading.paint
        val offerPaint = binding.paymentOfferHeading.paint
        val width: Int = binding.restaurantOfferLayout.measuredWidth
        val otherWidth: Int = binding.paymentOfferLayout.measuredWidth
        val margin = DeviceUtils.scaleForDpi(
            30,
            binding.restaurantOfferLayout.context
        )
        val offerMargin = DeviceUtils.scaleForDpi(
            30, binding.paymentOfferLayout.context
        )
        val titleWidth: Float
        val offerTitleWidth: Float
        if (itemCount > 1) {
            titleWidth = paint.measureText(title) + 51
            offerTitleWidth = offerPaint.measureText(offerTitle) + 51
        } else {
            titleWidth = paint.measureText(title)
            offerTitleWidth = offerPaint.measureText(offerTitle)
        }
        val fitsTitle = titleWidth <= width - margin
        val fitsOffer = offerTitleWidth <= otherWidth - offerMargin
        if (!fitsTitle) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.restaurantOfferHeading,
                17,
                20,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
            binding.paymentOfferHeading.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.restaurantOfferHeading.textSize
            )
        } else if (!fitsOffer) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.paymentOfferHeading,
                17,
                20,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )

            binding.restaurantOfferHeading.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.paymentOfferHeading.textSize
            )
        }
    }

    private fun onTagClick(
        adapter: RestaurantPaymentDealAdapter,
        info: NewDealInfo,
        v: View?
    ) {
        v?.isEnabled = false
        v?.postDelayed({ restoreEnabledAfterTag(v) }, 1200)
        adapter.listener?.onDealPayClicked(info)
    }

    private fun restoreEnabledAfterTag(v: View?) {
        v?.isEnabled = true
    }


    /**
     * Returns true so the pending frame is drawn after the headings have been resized.
     */
    class PreDrawListener(
        private val binding: ItemRestaurantDealBinding,
        private val adapter: RestaurantPaymentDealAdapter
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            binding.contentLayout.viewTreeObserver.removeOnPreDrawListener(this)
            adapter.fitTitleText(binding)
            return true

        }
    }

    // Keeps the parent from intercepting touches meant for the inner list.
    class TouchInterceptor : RecyclerView.OnItemTouchListener {
        /**
         * ViewGroup clears the disallow flag at each ACTION_DOWN, so the request is repeated on
         * every intercepted event. Returning false never takes the event away from the inner list.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Runs on every scroll frame. The snapped page is compared with the adapter-wide
     * selectedIndex, so the offers adapter hears onPageSelected and the counter changes only on a
     * new page. Example: with three offers, a snap view at position 1 and selectedIndex 0 give
     * onPageSelected(1) and "2/3".
     */
    class DealScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val listener: PaymentOffersAdapter3?,
        private val binding: PagerIndicatorCardBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val view = helper.findSnapView(manager)
            view?.let {
                val position = manager.getPosition(it)
                if (position != adapter.selectedIndex) {
                    listener?.onPageSelected(position)
                    adapter.selectedIndex = position
                    binding.titleText.text = "${position + 1}/${info.payment_offer_list?.size}"
                }

            }
        }
    }

    /**
     * Checks only when scrolling reaches idle, so a drag across several pages reports just the
     * page it settles on.
     */
    class SnapScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val pageListener: PaymentOffersAdapter3?,
        private val binding: PagerIndicatorCardBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val view = helper.findSnapView(manager)
                val position = view?.let { manager.getPosition(it) }
                position?.let {
                    if (position != adapter.selectedIndex) {
                        pageListener?.onPageSelected(position)
                        adapter.selectedIndex = position
                        binding.titleText.text = "${position + 1}/${info.payment_offer_list?.size}"
                    }
                }
            }
        }

    }

    class DealPageScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val listener: PaymentOffersAdapter3?,
        private val binding: ItemRestaurantDealBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        /**
         * Same per-page check as DealScrollListener, but it is given the whole card binding and
         * updates its paymentOffers counter.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // findSnapView returns null while nothing is laid out, which skips the update for that
            // frame.
            val view = helper.findSnapView(manager)
            val position = view?.let { manager.getPosition(it) }
            position?.let {
                if (it != adapter.selectedIndex) {
                    listener?.onPageSelected(it)
                    adapter.selectedIndex = it
                    binding.paymentOffers.titleText.text = "${position + 1}/${info.payment_offer_list?.size}"
                }
            }
        }
    }
}
