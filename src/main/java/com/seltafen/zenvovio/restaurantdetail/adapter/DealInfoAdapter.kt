/*
 * Binds a list of NewDealInfo deals into one of three card layouts and reports user actions
 * through DealActionListener. setDeals reads only the first deal to set dealType, and
 * getItemViewType turns 3 and 4 into PaymentBannerViewHolder and OfferViewHolder, with every other
 * type going to DealViewHolder. currentPosition marks the selected card: each bind compares it
 * with the holder position to decide highlight, pager wiring and selection callbacks, and
 * setCurrentPosition moves it and redraws. Each holder owns a Timer that advances its
 * payment-offer pager every three seconds while the fragment is resumed, started and stopped by a
 * lifecycle observer registered at bind. scrollPosition is written by every pager.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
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
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.model.ActionData
import com.seltafen.zenvovio.model.AdditionalBenefit
import com.seltafen.zenvovio.model.BlockerView
import com.seltafen.zenvovio.model.Tag
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.view.TypefacedSpan
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renlato.R
import com.renlato.databinding.FastfoodDealItemPaymentBinding
import com.renlato.databinding.RestaurantsDealItemBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import com.renlato.databinding.PagerIndicatorCardBinding

/**
 * mFrag supplies the context, resources and lifecycle the holders use; currency is prefixed to
 * prices and handed to the layout bindings.
 */
class DealInfoAdapter(private val mFrag: BaseFragment, internal var dealInfoList: ArrayList<NewDealInfo>?, currency: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every deal, offer, quantity and selection event; most call sites use a safe call
     * and do nothing while it is null.
     */
    internal var listener: DealActionListener? = null
    /**
     * Adapter position of the selected card. It starts at 0 and setDeals puts it back to 0, so the
     * first card is selected after each new list.
     */
    internal var currentPosition = 0
    private var dealType = -1 // 0 = postpaid or other, 1 = voucher, 2 = prepaid, 3 = pay bill only, 4 = pay bill with restaurant offer
    /**
     * Last snapped payment-offer page, -1 before any snap. It is one value for the whole adapter,
     * written by every holder's pager listener and compared by OfferScrollListener.
     */
    internal var scrollPosition = -1
    private var currency = currency
    /**
     * One span instance reused for the struck-out original price; requireContext means the adapter
     * must be built while the fragment is attached, or it throws.
     */
    private val fontSpan = TypefacedSpan(ResourcesCompat.getFont(mFrag.requireContext(), R.font.roboto_regular))
    /**
     * onInterceptTouchEvent runs for each event of a gesture because it returns false; each time
     * it asks the pager's parent not to intercept, so horizontal swipes stay in the pager. The
     * instance is shared by all holders, which is why bindPaymentSection removes it before adding
     * it.
     */
    private val scrollListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Holder for pay-bill-only deals (dealType 3): a banner image, an optional Pay Bill button,
     * and a pager of payment offers wired only on the selected card.
     */
    inner class PaymentBannerViewHolder(private val binding: FastfoodDealItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the next bind can unregister the observer tied to the previous deal before
         * registering a new one.
         */
        private var lifecycleObserver: DefaultLifecycleObserver? = null
        /**
         * Created by startAutoScroll and cancelled and nulled on pause, so both are null while no
         * auto-scroll runs.
         */
        internal var autoScrollTimer: Timer? = null
        internal var autoScrollTask: TimerTask? = null
        fun getBinding(): FastfoodDealItemPaymentBinding {
            return binding
        }

        fun bind(dealInfo: NewDealInfo) {
            // A single deal fills the width; with several, each card takes 89% of the screen so
            // the next one shows at the edge. On a 1080 px screen that is 961 px.
            if (itemCount == 1) {
                binding.paymentDealLayout.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            } else {
                binding.paymentDealLayout.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.89).toInt()
            }
            // When currentPosition matches bindingAdapterPosition and a listener is set, every rebind reports the
            // selection with clearQuantity false.
            if (currentPosition == bindingAdapterPosition && listener != null) {
                listener?.onSelectionToggled(dealInfo, false)
            }
            // All payment banner content depends on payment_offer; without it the bind only sets
            // width, the selection callback, the observer and the shadows.
            if (dealInfo.payment_offer != null) {
                // Pay Bill appears only when the CTA has a non-empty action_url.
                if (StringUtils.isNotEmpty(dealInfo.payment_offer?.cta_action?.action_url)) {
                    bindPayBillButton(binding, dealInfo)
                } else {
                    binding.payBillBtn.visibility = View.GONE
                }
                bindPaymentInfoClick(binding, dealInfo)
                // Both callbacks return false, so Glide still handles the placeholder and the
                // loaded image on the target as usual.
                Glide.with(binding.offerBanner.context).load(dealInfo.payment_offer!!.offer_banner).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }).placeholder(R.drawable.placeholder).centerCrop().into(binding.offerBanner)
                // Starts the counter at page one; the scroll listener added in
                // bindPaymentOffersCard rewrites it after each snap.
                binding.paymentOfferLayout.titleText.text = "1/" + dealInfo.payment_offer_list?.size
                // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the
                // RecyclerView already has an OnFlingListener. A recycled view still holds the one
                // from its previous bind, so it is cleared before the pager is wired again, and so
                // are the previous bind's scroll listeners.
                binding.paymentOfferLayout.recyclerViewPaymentOffer.onFlingListener = null
                binding.paymentOfferLayout.recyclerViewPaymentOffer.clearOnScrollListeners()
                // Only the selected card gets a live pager with adapter, snap helper and
                // indicator; the others just reset their indicator.
                if (currentPosition == bindingAdapterPosition) {
                    bindPaymentOffersCard(binding, dealInfo)
                } else {
                    binding.paymentOfferLayout.pagerIndicator.resetState()
                }
                binding.payBillBtn.isSelected = true
            }
            // Removing the observer from the previous bind leaves one observer per holder, so a
            // recycled holder's timer follows the deal it now shows.
            lifecycleObserver?.let { mFrag.lifecycle.removeObserver(it) }
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null

                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }

                // A lifecycle observer added while the fragment is already resumed receives
                // onResume at once, so auto-scroll starts right after the bind as well as after
                // each later resume.
                override fun onResume(owner: LifecycleOwner) {
                    startAutoScroll(dealInfo)
                }
            }.also { mFrag.lifecycle.addObserver(it) }

            // Posted so it runs after layout; it is skipped if the fragment was detached in the
            // meantime, because getLayer reads its resources and context.
            binding.paymentDealLayout.post {
                if (!mFrag.isAdded) return@post
                val layer = binding.bannerCard.background as GradientDrawable?
                var mCornerRadius: Float
                // On Q and above the shadow copies the banner card's own GradientDrawable radius,
                // falling back to 8 dp when the background is null; older versions use 8 dp.
                mCornerRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (layer != null) layer.cornerRadius else mFrag.resources.getDimension(R.dimen.dp_8)
                } else {
                    mFrag.resources.getDimension(R.dimen.dp_8)
                }
                binding.bannerShadow.background = getLayer(mCornerRadius)
                binding.offerShadow.background = getLayer(mCornerRadius)
            }
        }

        /**
         * Builds a transparent rounded shape that draws only an elevation shadow in gray_shade_14,
         * with AppUtils.scaleForDensity(8) as elevation and the given radius on every corner.
         */
        private fun getLayer(radius: Float): MaterialShapeDrawable {
            val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(0, radius).build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.setTint(mFrag.resources.getColor(android.R.color.transparent))
            materialShapeDrawable.setShadowCompatibilityMode(2)
            materialShapeDrawable.initializeElevationOverlay(mFrag.context)
            materialShapeDrawable.setElevation(AppUtils.scaleForDensity(8, mFrag.context).toFloat())
            materialShapeDrawable.setShadowColor(mFrag.resources.getColor(R.color.gray_shade_14))
            return materialShapeDrawable
        }

        /**
         * Returns early while the pager has no LinearLayoutManager, which bindPaymentOffersCard
         * sets. Any running timer and task are cancelled first, so each holder runs at most one.
         */
        internal fun startAutoScroll(dealInfo: NewDealInfo) {
            if (binding.paymentOfferLayout.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) {
                return
            }

            autoScrollTimer?.cancel()
            autoScrollTimer = null

            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            // TimerTask.run executes on the timer's background thread, so the scroll is posted
            // back to the view's thread.
            autoScrollTask = object : TimerTask() {
                override fun run() {
                    val recyclerView = binding.paymentOfferLayout.recyclerViewPaymentOffer
                    recyclerView.post {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
                        // Moves one page past the first visible item and wraps at the end. With 3
                        // offers and item 2 visible, nextItem is 3, equal to itemCount, so the
                        // pager returns to 0.
                        val nextItem = layoutManager.findFirstVisibleItemPosition() + 1
                        recyclerView.smoothScrollToPosition(if (nextItem >= layoutManager.itemCount) 0 else nextItem)
                    }
                }
            }
            // First step after 3 s, then every 3 s until onPause or the next startAutoScroll
            // cancels it.
            autoScrollTimer?.schedule(autoScrollTask, 3000L, 3000L)
        }
    }

    /**
     * Holder for dealType 4, pay bill with a restaurant offer: full-width card with restaurant and
     * payment headings side by side and a payment pager in the footer, wired only on the selected
     * card.
     */
    inner class OfferViewHolder(private val binding: RestaurantsDealItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): RestaurantsDealItemBinding {
            return binding
        }

        internal var autoScrollTimer: Timer? = null
        internal var autoScrollTask: TimerTask? = null
        fun bind(dealInfo: NewDealInfo) {
            // Visibility and width are reset on every bind because the holder may have shown
            // another deal before.
            binding.dealLayout.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            binding.restaurantOfferGroup.visibility = View.VISIBLE
            binding.paymentOfferGroup.visibility = View.VISIBLE
            binding.includedFooter.paymentCard.visibility = View.VISIBLE
            binding.offerBannerLayout.bannerAction.visibility = View.GONE
            binding.footerIcon.visibility = View.VISIBLE
            binding.selectionBorder.visibility = View.VISIBLE
            // Hands the adapter's currency to the layout's binding variable.
            binding.currency = currency
            if (currentPosition == bindingAdapterPosition && listener != null) {
                listener?.onSelectionToggled(dealInfo, false)
            }
            if (dealInfo.restaurant_offer != null) {
                if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.title)) {
                    binding.dealTitle.visibility = View.VISIBLE
                    // Titles are parsed as HTML, so markup in the data shows as styled text.
                    binding.dealTitle.text = dealInfo.restaurant_offer!!.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    binding.restaurantTitle.text = HtmlCompat.fromHtml("<u>Restaurant Offer</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    binding.dealTitle.visibility = View.INVISIBLE
                }
                if (StringUtils.isNotEmpty(dealInfo.restaurant_offer!!.offer_heading)) {
                    binding.restaurantOfferHeading.text = dealInfo.restaurant_offer!!.offer_heading
                }
                // Restaurant click handlers are attached only when no blocker view covers the
                // offer.
                if (dealInfo.restaurant_offer?.blocker_view == null) {
                    bindAddButtons(binding, dealInfo)
                }
            }
            if (StringUtils.isNotEmpty(dealInfo.payment_offer?.offer_heading)) {
                binding.paymentOfferHeading.text = dealInfo.payment_offer?.offer_heading
            }
            // A missing restaurant_offer counts as an empty heading. setDeals picks dealType 4
            // from the first deal alone, so later deals may lack one.
            if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.offer_heading) && StringUtils.isNotEmpty(dealInfo.payment_offer?.offer_heading)) {
                // Sizing both headings waits for the next pre-draw, when the cards have been
                // measured.
                setPreDrawListener(binding)
            }
            if (dealInfo.payment_offer != null) {
                binding.includedFooter.titleText.text = "1/" + dealInfo.payment_offer_list?.size
                // Cleared for the same reason: attaching a new PagerSnapHelper to a recycled pager
                // throws if the old fling listener is still set. Old scroll listeners go as well.
                binding.includedFooter.recyclerViewPaymentOffer.onFlingListener = null
                binding.includedFooter.recyclerViewPaymentOffer.clearOnScrollListeners()
                // The selected card is highlighted and gets the footer pager and click handlers;
                // other cards drop the highlight and reset the indicator.
                if (currentPosition == bindingAdapterPosition) {
                    binding.offersCard.isSelected = true
                    binding.viewOffers.isSelected = true
                    bindPaymentPager(binding, dealInfo)
                    bindOfferClicks(binding, dealInfo)
                } else {
                    binding.offersCard.isSelected = false
                    binding.viewOffers.isSelected = false
                    binding.includedFooter.pagerIndicator.resetState()
                }
            }
            // Pauses the footer timer with the fragment and restarts it for this deal on resume.
            mFrag.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null

                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }

                override fun onResume(owner: LifecycleOwner) {
                    startAutoScroll(dealInfo)
                }
            })

            // Runs after layout. On Q and above the radius comes from the first state drawable of
            // viewOffers' StateListDrawable, since getStateDrawable needs API 29; elsewhere 8 dp.
            // The footer icon gets half its width, so a 48 px icon gets a 24 px radius and draws
            // as a circle.
            binding.dealLayout.post {
                val layer = binding.viewOffers.background as StateListDrawable?
                var mCornerRadius: Float
                mCornerRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    (layer?.getStateDrawable(0) as GradientDrawable?)?.cornerRadius ?: 0f
                } else {
                    mFrag.resources.getDimension(R.dimen.dp_8)
                }
                binding.bottomDividerC.background = getLayer(mCornerRadius)
                binding.dividerBottom.background = getLayer(mCornerRadius)
                binding.footerIcon.background = getLayer((binding.footerIcon.width / 2).toFloat())
            }
        }

        /**
         * Same shadow shape as the banner holder, but when the fragment is detached, has no
         * context or its activity is finishing, it returns the bare shape without tint or
         * elevation, since those steps read fragment resources and context.
         */
        private fun getLayer(radius: Float): MaterialShapeDrawable {

            val shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(0, radius).build()

            val materialShapeDrawable: MaterialShapeDrawable
            if (mFrag.context == null || !mFrag.isAdded || mFrag.activity == null || mFrag.activity!!.isFinishing) {
                materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            } else {
                materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
                materialShapeDrawable.setTint(mFrag.resources.getColor(android.R.color.transparent))
                materialShapeDrawable.setShadowCompatibilityMode(2)
                materialShapeDrawable.initializeElevationOverlay(mFrag.context)
                materialShapeDrawable.setElevation(AppUtils.scaleForDensity(8, mFrag.context).toFloat())
                materialShapeDrawable.setShadowColor(mFrag.resources.getColor(R.color.gray_shade_14))
            }
            return materialShapeDrawable
        }

        /**
         * Same three-second loop as the banner holder, driving the footer pager instead.
         */
        internal fun startAutoScroll(dealInfo: NewDealInfo) {
            if (binding.includedFooter.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) {
                return
            }

            autoScrollTimer?.cancel()
            autoScrollTimer = null

            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            autoScrollTask = object : TimerTask() {
                override fun run() {
                    val recyclerView = binding.includedFooter.recyclerViewPaymentOffer
                    recyclerView.post {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
                        val nextItem = layoutManager.findFirstVisibleItemPosition() + 1
                        recyclerView.smoothScrollToPosition(if (nextItem >= layoutManager.itemCount) 0 else nextItem)
                    }
                }
            }
            autoScrollTimer?.schedule(autoScrollTask, 3000L, 3000L)
        }
    }

    /**
     * Holder for voucher, prepaid and postpaid deals (dealType 1, 2 and 0). It picks one of three
     * layouts: a restaurant-only banner, a payment-led banner, or the split card with both offers,
     * and sets selection or quantity controls from dealType.
     */
    inner class DealViewHolder(private val binding: RestaurantsDealItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var lifecycleObserver: DefaultLifecycleObserver? = null
        fun getBinding(): RestaurantsDealItemBinding {
            return binding
        }

        internal var autoScrollTimer: Timer? = null
        internal var autoScrollTask: TimerTask? = null
        fun bind(dealInfo: NewDealInfo) {

            // Several deals take 90% of the screen width each: 972 px on a 1080 px screen.
            if (itemCount == 1) {
                binding.dealLayout.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            } else {
                binding.dealLayout.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.9).toInt()
            }
            // Defaults before the type-specific branch below hides or shows the add button and
            // stepper.
            binding.addBtn.visibility = View.VISIBLE
            binding.qsrCount.visibility = View.INVISIBLE
            binding.currency = currency
            // Postpaid and prepaid cards have no quantity stepper and show as selected only when
            // currentPosition matches bindingAdapterPosition. Vouchers, the only other type reaching this holder, get
            // the stepper.
            if (dealType == 0 || dealType == 2) {
                // The stepper is removed outright for these types, not just hidden.
                binding.addBtn.visibility = View.GONE
                binding.qsrCount.visibility = View.GONE
                if (currentPosition == bindingAdapterPosition) {
                    setQuantityVisibilityPublic(binding, dealInfo, bindingAdapterPosition)
                } else {
                    setQuantityVisibility(binding, false, false)
                }
            } else {
                bindQuantityControls(dealInfo, binding, bindingAdapterPosition)
            }
            // A blocked offer on the selected card is reported with clearQuantity true; the
            // blocker is shown and the title click handlers removed.
            if (dealInfo.restaurant_offer?.blocker_view != null) {
                if (listener != null && currentPosition == bindingAdapterPosition) listener?.onSelectionToggled(dealInfo, true)
                bindBlockerView(binding, dealInfo)
                clearClickListeners(binding)
            } else if (dealType == 1) {
                if (dealInfo.restaurant_offer?.blocker_view == null) {
                    listener?.onSelectionToggled(dealInfo, false)
                    binding.detailsGroup.visibility = View.GONE
                    binding.restaurantOffer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    binding.detailsGroup.visibility = View.GONE
                    binding.restaurantOffer.text = "Restaurant Offer"
                    binding.restaurantOffer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                binding.detailsGroup.visibility = View.GONE
                binding.restaurantOffer.text = "Restaurant Offer"
                binding.restaurantOffer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // A blocker link other than the bank card page marks a prime offer; without a link the deal's own flag decides
            val isBankCardOffer = dealInfo.restaurant_offer?.blocker_view?.action?.url?.contains("zenvovio-indusind-bank-credit-card")
            // isBankCardOffer is null when the offer has no blocker link. A link without the
            // marker gives false, so a prime offer; a link containing it gives true, so a
            // restaurant offer even when is_prime_deal is set.
            val isPrimeOffer = isBankCardOffer == false || (isBankCardOffer == null && dealInfo.restaurant_offer?.is_prime_deal == true)
            val imageResource = if (isPrimeOffer) R.drawable.prime_user_badge else 0
            // This overwrites the label and drawable set in the branches above, so both depend
            // only on isPrimeOffer.
            binding.restaurantOffer.text = if (isPrimeOffer) "Prime Offer" else "Restaurant " +
                    "Offer"
            binding.restaurantOffer.setCompoundDrawablesWithIntrinsicBounds(imageResource, 0, 0, 0)
            TypefacedTextView.helper.setDrawableColor(binding.restaurantOffer, Color.TRANSPARENT)
            binding.includedFooter.paymentCard.visibility = View.VISIBLE
            // Restaurant-only deal: compact banner layout with the payment section hidden; the
            // banner action opens the deal through onDealClick.
            if (dealInfo.restaurant_offer != null && dealInfo.payment_offer == null) {
                binding.offerBannerLayout.bannerTitle.text = dealInfo.restaurant_offer?.banner_title?.let { Html.fromHtml(it) }
                bindPrimeBenefit(binding, dealInfo)
                bindSoldOutView(binding, dealInfo)
                bindRestaurantPrice(binding, dealInfo)
                bindRestaurantOffers(binding, dealInfo)
                if (dealInfo.restaurant_offer?.blocker_view == null) {
                    bindRestaurantClicks(binding, dealInfo)
                }
                resizeOfferBanner(binding)
                // The banner action is disabled for 1.2 s after a tap, so a double tap sends one
                // onDealClick.
                binding.offerBannerLayout.bannerAction.setOnClickListener { view ->
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 1200L)
                    listener?.onDealClick(dealInfo)
                }
                binding.offerBannerLayout.root.visibility = View.VISIBLE
                binding.restaurantOfferGroup.visibility = View.GONE
                binding.paymentOfferGroup.visibility = View.GONE
                binding.imageView6.visibility = View.GONE
                hidePaymentSection(binding)
            } else if (dealInfo.payment_offer != null && (dealInfo.restaurant_offer == null || dealInfo.restaurant_offer?.is_default_deal == true)) {
                binding.offerBannerLayout.bannerTitle.text = dealInfo.payment_offer?.banner_title?.let { Html.fromHtml(it) }
                bindPaymentSection(binding, dealInfo, true)
                if (dealInfo.restaurant_offer?.blocker_view == null) {
                    bindOfferClickListeners(binding, dealInfo)
                }
                resizeOfferBanner(binding)
                bindEazyPoints(binding, dealInfo)
                binding.offerBannerLayout.bannerAction.setOnClickListener { view ->
                    listener?.onOfferAction(dealInfo, null)
                    view.isEnabled = false
                    view.postDelayed({ view.isEnabled = true }, 1200L)
                }
                binding.offerBannerLayout.root.visibility = View.VISIBLE
                binding.restaurantOfferGroup.visibility = View.GONE
                binding.paymentOfferGroup.visibility = View.GONE
                binding.imageView6.visibility = View.GONE
                hideRestaurantViews(binding)
                showPaymentSection(binding)
            } else {
                if (StringUtils.isNotEmpty(dealInfo.payment_offer?.offer_heading)) {
                    showPaymentOfferGroup(binding)
                    if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.offer_heading)) {
                        binding.paymentOfferLabel.gravity = Gravity.START
                        binding.paymentOfferHeading.gravity = Gravity.START
                    } else {
                        binding.imageView6.visibility = View.GONE
                    }
                    binding.paymentOfferHeading.text = if (dealInfo.payment_offer != null) dealInfo.payment_offer?.offer_heading else null
                } else {
                    hidePaymentOfferGroup(binding)
                }
                binding.offerBannerLayout.root.visibility = View.GONE
                binding.restaurantOfferGroup.visibility = View.VISIBLE
                binding.paymentOfferGroup.visibility = View.VISIBLE
                binding.restaurantTitle.visibility = View.VISIBLE
                bindPrimeBenefit(binding, dealInfo)
                bindSoldOutView(binding, dealInfo)
                bindRestaurantPrice(binding, dealInfo)
                bindRestaurantOffers(binding, dealInfo)
                bindRestaurantClicks(binding, dealInfo)
                bindPaymentSection(binding, dealInfo, false)
                bindOfferClickListeners(binding, dealInfo)
            }
            // After layout, divider and icon backgrounds are replaced with DrawableFactory shapes;
            // skipped when the fragment is detached or has no context, because requireContext
            // would throw.
            binding.offersCard.post {
                val layer = binding.viewOffers.background as StateListDrawable?
                if (mFrag.isAdded && mFrag.context != null) {
                    var mCornerRadius: Float
                    mCornerRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        (layer?.getStateDrawable(0) as GradientDrawable?)?.cornerRadius ?: 0f
                    } else {
                        mFrag.resources.getDimension(R.dimen.dp_8)
                    }
                    binding.bottomDividerC.background = DrawableFactory.createRoundedShape(mFrag.requireContext(), mCornerRadius)
                    binding.dividerBottom.background = DrawableFactory.createRoundedShape(mFrag.requireContext(), mCornerRadius)
                    binding.footerIcon.background = DrawableFactory.createRoundedShape(mFrag.requireContext(), (binding.footerIcon.width / 2).toFloat())
                    binding.separatorTwo.background = DrawableFactory.createRoundedShape(mFrag.requireContext(), mCornerRadius)
                }
            }
            // One observer per holder, swapped on each bind so auto-scroll follows the deal now
            // shown.
            lifecycleObserver?.let { mFrag.lifecycle.removeObserver(it) }
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null

                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }

                override fun onResume(owner: LifecycleOwner) {
                    startAutoScroll(dealInfo)
                }
            }.also { mFrag.lifecycle.addObserver(it) }
        }

        /**
         * Same three-second footer pager loop as the other holders.
         */
        internal fun startAutoScroll(dealInfo: NewDealInfo) {
            if (binding.includedFooter.recyclerViewPaymentOffer.layoutManager !is LinearLayoutManager) {
                return
            }

            autoScrollTimer?.cancel()
            autoScrollTimer = null

            autoScrollTask?.cancel()
            autoScrollTask = null

            autoScrollTimer = Timer()
            autoScrollTask = object : TimerTask() {
                override fun run() {
                    val recyclerView = binding.includedFooter.recyclerViewPaymentOffer
                    recyclerView.post {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
                        val nextItem = layoutManager.findFirstVisibleItemPosition() + 1
                        recyclerView.smoothScrollToPosition(if (nextItem >= layoutManager.itemCount) 0 else nextItem)
                    }
                }
            }
            autoScrollTimer?.schedule(autoScrollTask, 3000L, 3000L)
        }

    }

    /**
     * The list must not be empty, since dealInfoList[0] throws on an empty list. clearSelection
     * runs first with the old dealType, then the selection returns to the first card and dealType
     * is taken from the first deal only. A first deal with is_payeazy_deal and a restaurant offer
     * gives 4, so every row uses OfferViewHolder.
     */
    fun setDeals(dealInfoList: ArrayList<NewDealInfo>) {
        clearSelection(null)
        currentPosition = 0
        val layoutType = dealInfoList[0].restaurant_offer?.layout_type
        if (this.dealInfoList == null) this.dealInfoList = ArrayList()
        if (dealInfoList[0].is_payeazy_deal && dealInfoList[0].restaurant_offer == null) {
            dealType = 3
        } else if (dealInfoList[0].is_payeazy_deal && dealInfoList[0].restaurant_offer != null) {
            dealType = 4
        } else {
            // Unknown or missing layout types fall back to 0, the same as postpaid.
            dealType = when (layoutType) {
                "voucher" -> 1
                "prepaid" -> 2
                "postpaid" -> 0
                else -> 0
            }
        }
        // The list passed to the constructor is the one cleared and refilled, so the caller's list
        // changes too. Passing back the list from getDealInfoList clears it before addAll,
        // leaving the adapter empty.
        this.dealInfoList?.clear()
        this.dealInfoList?.addAll(dealInfoList)
        // A full refresh is needed because dealType can change the view type of every row.
        notifyDataSetChanged()
    }

    /**
     * Makes position the selected card, shows its border and footer icon, and reports the
     * selection without clearing quantity. DealViewHolder calls it for the selected postpaid or
     * prepaid card.
     */
    fun setQuantityVisibilityPublic(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo, position: Int) {
        currentPosition = position
        setQuantityVisibility(binding, true, false)
        listener?.onSelectionToggled(dealInfo, false)
    }

    /**
     * Types 3 and 4 come from getItemViewType; any other value, including the default 0, builds a
     * DealViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                val binding = FastfoodDealItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentBannerViewHolder(binding)
            }
            4 -> {
                val binding = RestaurantsDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OfferViewHolder(binding)
            }
            else -> {
                val binding = RestaurantsDealItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DealViewHolder(binding)
            }
        }
    }

    /**
     * dealInfoList is non-null here because getItemCount returns 0 when it is null, so no row is
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DealViewHolder -> {
                holder.bind(dealInfoList!![position])
            }
            is PaymentBannerViewHolder -> {
                holder.bind(dealInfoList!![position])
            }
            is OfferViewHolder -> {
                holder.bind(dealInfoList!![position])
            }
        }
    }

    /**
     * Every row gets the same type, taken from dealType, so a list mixing kinds still uses the
     * first deal's layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dealType) {
            3 -> 3
            4 -> 4
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return dealInfoList?.size ?: 0
    }

    fun setListener(listener: DealActionListener?) {
        this.listener = listener
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getDealInfoList(): ArrayList<NewDealInfo>? {
        return dealInfoList
    }

    val fragment: BaseFragment
        get() = mFrag

    /**
     * Shows the blocker over the details with its title; the action button gets a click handler
     * only when the action has a non-empty url.
     */
    private fun bindBlockerView(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        val blockerView = dealInfo.restaurant_offer?.blocker_view
        binding.detailsGroup.visibility = View.VISIBLE
        binding.blockerLayout.blockerTitle.text = blockerView?.title
        binding.blockerOverlay.setOnClickListener { v: View? -> onBlockerViewClick(v) }
        if (blockerView?.action != null) {
            binding.blockerLayout.blockerAction.text = blockerView.action?.text
            if (StringUtils.isNotEmpty(blockerView.action?.url)) {
                binding.blockerLayout.blockerAction.setOnClickListener { v: View -> onBlockerActionClick(blockerView, dealInfo, v) }
            }
        }
    }

    /**
     * An image tag takes precedence over a text tag. tagImageDummy is INVISIBLE with an image,
     * which still takes layout space, and GONE with text. A text tag's bg_color tints a mutated
     * background so other views sharing that drawable keep theirs; without bg_color the tint list
     * is cleared.
     */
    private fun bindTag(dealTag: Tag?, binding: RestaurantsDealItemBinding) {
        when {
            StringUtils.isNotEmpty(dealTag?.image) -> {
                Glide.with(binding.tagImage.context).load(dealTag?.image).centerCrop().into(binding.tagImage)
                binding.tag.visibility = View.GONE
                binding.tagImage.visibility = View.VISIBLE
                binding.tagImageDummy.visibility = View.INVISIBLE
            }

            StringUtils.isNotEmpty(dealTag?.text) -> {
                binding.tagImage.visibility = View.GONE
                binding.tagImageDummy.visibility = View.GONE
                binding.tag.visibility = View.VISIBLE
                binding.tag.text = dealTag?.text
                if (StringUtils.isNotEmpty(dealTag?.text_color)) binding.tag.setTextColor(Utils.parseColor(dealTag?.text_color!!))
                if (StringUtils.isNotEmpty(dealTag?.bg_color)) {
                    binding.tag.background.mutate().setTint(Utils.parseColor(dealTag?.bg_color!!))
                } else {
                    binding.tag.background?.setTintList(null)
                }
            }

            else -> {
                binding.tagImage.visibility = View.GONE
                binding.tagImageDummy.visibility = View.GONE
                binding.tag.visibility = View.GONE
            }
        }
    }

    private fun onBlockerViewClick(v: View?) {

    }

    /**
     * Sold out applies only to vouchers whose max is exactly 0, and hides the add button and
     * stepper; a null max or any other type hides the sold-out view.
     */
    private fun bindSoldOutView(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        if (dealType == 1 && dealInfo.restaurant_offer?.coupon_availability?.max != null && dealInfo.restaurant_offer?.coupon_availability?.max == 0) {
            binding.soldOutView.visibility = View.VISIBLE
            binding.addBtn.visibility = View.GONE
            binding.qsrCount.visibility = View.GONE
        } else {
            binding.soldOutView.visibility = View.GONE
        }
    }

    /**
     * The action text is passed as both the title and the action name.
     */
    private fun onBlockerActionClick(blockerView: BlockerView, dealInfo: NewDealInfo, v: View) {
        listener!!.onBlockerAction(blockerView.action?.text, blockerView.action?.text, blockerView.action, dealInfo)
    }

    /**
     * Shares actionGroup and benefitCard with bindPrimeBenefit. The card is 0.86 × 0.8 of the
     * screen width: 1080 × 0.688 gives 743 px.
     */
    private fun bindEazyPoints(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        val eazypointsData = dealInfo.restaurant_offer?.eazypoints_data
        if (eazypointsData == null) {
            binding.actionGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
            return
        }
        val cardWidth = 0.86
        val width = (AppUtils.getDisplayMetrics().widthPixels * cardWidth * 0.8f).toInt()
        binding.benefitCard.layoutParams.width = width
        binding.benefitAction.visibility = View.GONE
        if (StringUtils.isNotEmpty(eazypointsData.text)) {
            binding.actionGroup.visibility = View.VISIBLE
            binding.benefitText.text = eazypointsData.text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            Glide.with(binding.benefitIcon.context).load(eazypointsData.icon).placeholder(R.drawable.ic_eazypoint_coin).into(binding.benefitIcon)
        } else {
            binding.actionGroup.visibility = View.GONE
        }
    }

    /**
     * The label is a fixed string run through the HTML parser; the click sends the CTA type and
     * url.
     */
    private fun bindPayBillButton(binding: FastfoodDealItemPaymentBinding, dealInfo: NewDealInfo) {
        binding.payBillBtn.visibility = View.VISIBLE
        binding.payBillBtn.text = HtmlCompat.fromHtml("Pay Bill", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.payBillBtn.setOnClickListener { view -> onPayBillClick(dealInfo, view) }
    }

    /**
     * Wires the footer pager for OfferViewHolder: horizontal layout, a PagerSnapHelper so flings
     * stop on single pages, a listener that updates the counter when scrolling stops, and the
     * indicator. A null payment_offer_list leaves the pager without an adapter. Callers clear the
     * fling listener first so the attach below does not throw.
     */
    private fun bindPaymentPager(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        val listener = object : PaymentOffersAdapter2.PaymentOfferSelectListener {
            override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
                this@DealInfoAdapter.listener?.onPaymentOfferSelected(dealInfo, paymentOffersItem)
            }
        }
        val paymentOfferAdapter = if (dealInfo.payment_offer_list != null) PaymentOffersAdapter2(dealInfo.payment_offer_list!!, listener) else null
        val linearLayoutManager = LinearLayoutManager(mFrag.context, LinearLayoutManager.HORIZONTAL, false)
        binding.includedFooter.recyclerViewPaymentOffer.layoutManager = linearLayoutManager
        binding.includedFooter.recyclerViewPaymentOffer.adapter = paymentOfferAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.includedFooter.recyclerViewPaymentOffer)
        binding.includedFooter.recyclerViewPaymentOffer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling settles, so the counter shows the snapped page rather
                // than in-between positions.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return
                val position = linearLayoutManager.getPosition(snapView)
                // scrollPosition is shared by every holder's pager, so the page text is set on
                // every snap, whatever index any of them recorded. Snapping to index 2 of 5 offers
                // shows "3/5".
                if (position != scrollPosition) {
                    scrollPosition = position
                }
                // Counter is one-based: index 0 of 4 offers reads "1/4".
                binding.includedFooter.titleText.text = "${position + 1}/${dealInfo.payment_offer_list?.size}"
            }
        })
        // The indicator follows the same snap helper, so it and the counter agree on the page.
        binding.includedFooter.pagerIndicator.setViewPager(binding.includedFooter.recyclerViewPaymentOffer, snapHelper)
    }

    private fun bindPaymentInfoClick(binding: FastfoodDealItemPaymentBinding, dealInfo: NewDealInfo) {
        binding.offerBanner.setOnClickListener { view -> onPayOfferClick(dealInfo, view) }
    }

    /**
     * Same pager wiring for the banner holder, plus the View Offers clicks and a touch listener
     * that stops paymentDealLayout intercepting, so horizontal swipes stay in the pager; returning
     * false lets the pager still handle each event.
     */
    private fun bindPaymentOffersCard(binding: FastfoodDealItemPaymentBinding, dealInfo: NewDealInfo) {
        val listener: PaymentOffersAdapter2.PaymentOfferSelectListener = object : PaymentOffersAdapter2.PaymentOfferSelectListener {
            override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
                this@DealInfoAdapter.listener?.onPaymentOfferSelected(dealInfo, paymentOffersItem)
            }
        }
        binding.paymentOfferLayout.recyclerViewPaymentOffer.setOnTouchListener { _: View?, _: MotionEvent? ->
            binding.paymentDealLayout.requestDisallowInterceptTouchEvent(true)
            false
        }
        val paymentOfferAdapter = if (dealInfo.payment_offer_list != null) PaymentOffersAdapter2(dealInfo.payment_offer_list!!, listener) else null
        binding.viewOffersBtn.setOnClickListener { view: View? -> onOfferClick(dealInfo, view) }
        binding.viewOffersText.setOnClickListener { view: View? -> onOfferClick(dealInfo, view) }
        val linearLayoutManager = LinearLayoutManager(mFrag.context, LinearLayoutManager.HORIZONTAL, false)
        binding.paymentOfferLayout.recyclerViewPaymentOffer.layoutManager = linearLayoutManager
        binding.paymentOfferLayout.recyclerViewPaymentOffer.adapter = paymentOfferAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.paymentOfferLayout.recyclerViewPaymentOffer)
        binding.paymentOfferLayout.recyclerViewPaymentOffer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return
                val position = linearLayoutManager.getPosition(snapView)
                if (position != scrollPosition) {
                    scrollPosition = position
                }
                binding.paymentOfferLayout.titleText.text = "${position + 1}/${dealInfo.payment_offer_list?.size}"
            }
        })
        binding.paymentOfferLayout.pagerIndicator.setViewPager(binding.paymentOfferLayout.recyclerViewPaymentOffer, snapHelper)
    }

    /**
     * Fills eligibility, tag, title, heading, icon and complimentary text, each hidden when empty.
     * dealTitle goes INVISIBLE rather than GONE, so its space stays. With both headings present,
     * sizing waits for the pre-draw.
     */
    private fun bindRestaurantOffers(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.eligibility)) {
            binding.customerEligibility.text = dealInfo.restaurant_offer?.eligibility
            binding.customerEligibility.visibility = View.VISIBLE
        } else {
            binding.customerEligibility.visibility = View.GONE
        }
        bindTag(dealInfo.restaurant_offer?.tag, binding)
        if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.title)) {
            binding.dealTitle.visibility = View.VISIBLE
            binding.dealTitle.text = dealInfo.restaurant_offer?.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            binding.restaurantTitle.text = HtmlCompat.fromHtml("<u>Restaurant Offer</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.dealTitleLayout.setOnClickListener { view: View -> onRestaurantOfferClick(dealInfo, view) }
        } else {
            binding.dealTitle.visibility = View.INVISIBLE
        }
        if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.offer_heading)) {
            binding.restaurantOfferHeading.text = dealInfo.restaurant_offer?.offer_heading
            showRestaurantOfferGroup(binding)
            if (StringUtils.isNotEmpty(dealInfo.payment_offer?.offer_heading)) {
                binding.paymentOfferHeading.gravity = Gravity.START
                binding.paymentOfferLabel.gravity = Gravity.START
                setPreDrawListener(binding)
                binding.restaurantOfferCard.post { measureOfferHeading(binding) }
                binding.paymentOfferCard.post { measurePaymentHeading(binding) }
            } else {
                binding.imageView6.visibility = View.GONE
            }
        } else {
            hideRestaurantOfferGroup(binding)
        }
        // The prime badge doubles as the icon's placeholder while Glide loads.
        if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.icon)) {
            binding.offerIcon.visibility = View.VISIBLE
            Glide.with(binding.offerIcon.context).load(dealInfo.restaurant_offer?.icon).placeholder(R.drawable.prime_user_badge).into(binding.offerIcon)
        } else {
            binding.offerIcon.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.complimentary_offer)) {
            binding.dealDesc.visibility = View.VISIBLE
            binding.dealDesc.text = dealInfo.restaurant_offer?.complimentary_offer
        } else {
            binding.dealDesc.visibility = View.GONE
        }
    }

    private fun clearClickListeners(binding: RestaurantsDealItemBinding) {
        binding.restaurantTitle.setOnClickListener(null)
        binding.paymentTitle.setOnClickListener(null)
    }

    /**
     * Image at 24.1% and logo at 12.8% of the screen width: 260 px and 138 px on a 1080 px screen.
     */
    private fun resizeOfferBanner(binding: RestaurantsDealItemBinding) {
        binding.offerBannerLayout.bannerImage.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.241f).toInt()
        binding.offerBannerLayout.bannerLogo.layoutParams.width = (AppUtils.getDisplayMetrics().widthPixels * 0.128f).toInt()
    }

    /**
     * Most click handlers below disable the view and re-enable it 1200 ms later with postDelayed,
     * so a quick double tap fires the callback once.
     */
    private fun onRestaurantOfferClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onDealClick(dealInfo)
    }

    /**
     * Reports a generic payment-offer selection, with a null item, only when the deal has an offer
     * list.
     */
    private fun onPaymentOfferClick(dealInfo: NewDealInfo, view: View) {
        if (dealInfo.payment_offer_list != null) {
            listener?.onPaymentOfferSelected(dealInfo, null)
        }
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
    }

    private fun onPaymentInfoClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onOfferAction(dealInfo, null)
    }

    private fun onAddCouponClick(dealInfo: NewDealInfo, view: View) {
        if (dealInfo.payment_offer_list != null) {
            listener?.onPaymentOfferSelected(dealInfo, null)
        }
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
    }

    private fun onRestaurantAddClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onDealClick(dealInfo)
    }

    private fun onPayOfferClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onOfferAction(dealInfo, null)
    }

    /**
     * No debounce here, unlike the other handlers.
     */
    private fun onOfferClick(dealInfo: NewDealInfo, view: View?) {
        listener?.onPaymentOfferSelected(dealInfo, null)
    }

    private fun onPayBillClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        // action_type goes through toString, so a missing type arrives as the text "null".
        listener?.onPayBillAction(dealInfo.payment_offer?.cta_action?.action_type.toString(), dealInfo.payment_offer?.cta_action?.action_url)
    }

    private fun onBenefitClick(benefit: AdditionalBenefit, dealInfo: NewDealInfo, v: View) {
        listener?.onBenefitAction(benefit.action_data?.text, benefit.action_data?.text, benefit.action_data, dealInfo)
    }

    /**
     * No benefit hides the group. A non-empty action gets a card click handler and an action
     * label; the group shows only when the benefit text is non-empty. Text is parsed as HTML.
     */
    private fun bindPrimeBenefit(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        val benefit = dealInfo.restaurant_offer?.prime_additional_benefit
        if (benefit == null) {
            binding.actionGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
            return
        }
        if (StringUtils.isNotEmpty(benefit.action_data?.action)) {
            binding.benefitCard.setOnClickListener { v: View -> onBenefitClick(benefit, dealInfo, v) }
            binding.benefitAction.text = if (benefit.action_data?.text != null) HtmlCompat.fromHtml(benefit.action_data?.text!!, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        }
        if (StringUtils.isNotEmpty(benefit.text)) {
            binding.actionGroup.visibility = View.VISIBLE
            binding.benefitAction.visibility = View.VISIBLE
            binding.benefitText.text = if (benefit.text != null) HtmlCompat.fromHtml(benefit.text!!, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
            Glide.with(binding.benefitIcon.context).load(dealInfo.restaurant_offer?.prime_additional_benefit?.icon).placeholder(R.drawable.prime_user_badge).into(binding.benefitIcon)
        } else {
            binding.actionGroup.visibility = View.GONE
            binding.benefitAction.visibility = View.GONE
        }
    }

    /**
     * Quantity controls for vouchers. A missing or non-positive max resets the row instead. A
     * selected deal reports its stored quantity again and shows the stepper; an unselected one
     * shows Add. Selected deals need a non-null qsr_count, or the !! throws. With max 5, selected
     * and qsr_count 2, onQuantityChanged gets 2 and the stepper shows 2.
     */
    private fun bindQuantityControls(dealInfo: NewDealInfo, binding: RestaurantsDealItemBinding, position: Int) {
        val maxCoupons = dealInfo.restaurant_offer?.coupon_availability?.max ?: 0
        if (maxCoupons > 0) {
            if (dealInfo.selected) {
                if (dealInfo.qsr_count!! > 0) {
                    listener?.onQuantityChanged(dealInfo, dealInfo.qsr_count!!)
                }
                if (dealInfo.qsr_count!! > 0) {
                    setupQuantityStepper(binding, dealInfo, position, dealInfo.qsr_count!!)
                }
            } else {
                setupQuantityStepper(binding, dealInfo, position, 0)
            }
        } else {
            resetQuantitySelection(binding, position)
        }
    }

    /**
     * min defaults to 1. With a quantity the stepper shows it, minus is enabled at or above min
     * and plus while below max. Without one, Add shows and the counter holds min - 1, so the first
     * plus tap reaches min: min 2 gives "1", then plus gives 2.
     */
    private fun setupQuantityStepper(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo, position: Int, quantity: Int) {
        val minCoupons = dealInfo.restaurant_offer?.coupon_availability?.min ?: 1
        val stepListener = View.OnClickListener { view -> onQuantityStepClick(binding, minCoupons, dealInfo, position, view) }
        binding.qsrCount.isEnabled = true
        binding.qsrCountText.isEnabled = true
        binding.qsrPlusBtn.setOnClickListener(stepListener)
        binding.qsrMinusBtn.setOnClickListener(stepListener)
        if (quantity > 0) {
            binding.addBtn.visibility = View.INVISIBLE
            binding.qsrCount.visibility = View.VISIBLE
            binding.qsrCountText.text = quantity.toString()
            binding.qsrMinusBtn.isEnabled = quantity >= minCoupons
            binding.qsrPlusBtn.isEnabled = quantity < (dealInfo.restaurant_offer?.coupon_availability?.max ?: 0)
            setQuantityVisibility(binding, true, true)
        } else {
            binding.addBtn.visibility = View.VISIBLE
            binding.addBtn.isEnabled = true
            binding.qsrCountText.text = (minCoupons - 1).toString()
            binding.qsrPlusBtn.isEnabled = true
            binding.qsrMinusBtn.isEnabled = false
            binding.qsrCount.visibility = View.INVISIBLE
            setQuantityVisibility(binding, false, true)
        }
        binding.addBtn.setOnClickListener { view -> onAddQuantityClick(binding, minCoupons, dealInfo, view) }
    }

    /**
     * Reads the count from the text view, so qsrCountText must hold an integer or toInt throws.
     * Dropping below min deselects: with min 2 and count 2, minus gives 1, the quantity is cleared
     * through applyQuantityChange and Add shows again. At or above min the deal is selected with
     * the new count, but only while a listener is set.
     */
    private fun onQuantityStepClick(binding: RestaurantsDealItemBinding, minCoupons: Int, dealInfo: NewDealInfo, position: Int, view: View) {
        var quantity = binding.qsrCountText.text.toString().toInt()
        if (view == binding.qsrPlusBtn) {
            quantity++
            binding.qsrCountText.text = quantity.toString()
            if (quantity >= minCoupons) {
                binding.qsrMinusBtn.isEnabled = true
                if (quantity >= (dealInfo.restaurant_offer?.coupon_availability?.max ?: 0)) {
                    binding.qsrPlusBtn.isEnabled = false
                }
            }
        } else if (view == binding.qsrMinusBtn) {
            quantity--
            binding.qsrCountText.text = quantity.toString()
            if (quantity < (dealInfo.restaurant_offer?.coupon_availability?.max ?: 0)) {
                binding.qsrPlusBtn.isEnabled = true
                if (quantity == 0) {
                    binding.qsrMinusBtn.isEnabled = false
                }
            }
        }
        if (quantity < minCoupons) {
            applyQuantityChange(dealInfo, position)
            dealInfo.selected = false
            binding.qsrCount.visibility = View.INVISIBLE
            binding.addBtn.visibility = View.VISIBLE
        } else if (listener != null) {
            binding.dealLayout.isSelected = true
            dealInfo.selected = true
            dealInfo.qsr_count = quantity
            listener?.onQuantityChanged(dealInfo, quantity)
        }
    }

    /**
     * Starts at min: clears any previous selection, then selects this deal with qsr_count set to
     * min and reports it. Plus is disabled when min already reaches max, as with min 1 and max 1.
     */
    private fun onAddQuantityClick(binding: RestaurantsDealItemBinding, minCoupons: Int, dealInfo: NewDealInfo, view: View) {
        binding.addBtn.visibility = View.INVISIBLE
        binding.qsrCount.visibility = View.VISIBLE
        binding.qsrCountText.text = minCoupons.toString()
        binding.qsrMinusBtn.isEnabled = true
        if (minCoupons >= (dealInfo.restaurant_offer?.coupon_availability?.max ?: 0)) {
            binding.qsrPlusBtn.isEnabled = false
        }
        // Must come before qsr_count is set, because for vouchers clearing zeroes the given deal's
        // qsr_count.
        clearSelection(dealInfo)
        dealInfo.selected = true
        dealInfo.qsr_count = minCoupons
        setQuantityVisibility(binding, true, true)
        listener?.onQuantityChanged(dealInfo, minCoupons)
    }

    /**
     * Unavailable vouchers report an unfolded state when they are the selected card, and their
     * highlight is cleared with border visibility left as is.
     */
    private fun resetQuantitySelection(binding: RestaurantsDealItemBinding, position: Int) {
        if (position == currentPosition) {
            listener?.onFoldChanged(false)
        }
        setQuantityVisibility(binding, false, true)
    }

    /**
     * The view-all click is wired only when no blocker view covers the offer.
     */
    private fun bindOfferClicks(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        binding.paymentTitle.setOnClickListener { view -> onViewAllClick(dealInfo, view) }
        binding.paymentOfferCard.setOnClickListener { view -> onBannerActionClick(dealInfo, view) }
        if (dealInfo.restaurant_offer?.blocker_view == null) {
            binding.paymentViewAll.setOnClickListener { view -> onPaymentOfferClick(dealInfo, view) }
        }
    }

    private fun onViewAllClick(dealInfo: NewDealInfo, view: View) {
        listener?.onOfferAction(dealInfo, null)
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
    }

    private fun onBannerActionClick(dealInfo: NewDealInfo, view: View) {
        listener?.onOfferAction(dealInfo, null)
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
    }

    /**
     * The divider shows only when there is also a restaurant offer. Without an offer list the
     * title is shown but the pager is left unwired. starred is not read.
     */
    private fun bindPaymentSection(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo, starred: Boolean) {
        binding.paymentTitle.visibility = View.VISIBLE
        binding.paymentViewAll.visibility = View.VISIBLE
        if (dealInfo.restaurant_offer == null) {
            binding.viewDivider.visibility = View.GONE
        } else {
            binding.viewDivider.visibility = View.VISIBLE
        }
        if (dealInfo.payment_offer_list == null) return
        val selectListener = object : PaymentOffersAdapter2.PaymentOfferSelectListener {
            override fun onOfferSelected(paymentOffersItem: PaymentOffersItem) {
                listener?.onPaymentOfferSelected(dealInfo, paymentOffersItem)
            }
        }
        binding.includedFooter.titleText.text = "1/" + dealInfo.payment_offer_list?.size
        // The old snap helper's fling listener must go before attachToRecyclerView below, or the
        // attach throws on a rebind. Scroll listeners from the previous bind are cleared as well.
        binding.includedFooter.recyclerViewPaymentOffer.onFlingListener = null
        binding.includedFooter.recyclerViewPaymentOffer.clearOnScrollListeners()
        // Resetting the indicator before rewiring clears the page state from the previous bind.
        binding.includedFooter.pagerIndicator.resetState()
        val paymentOfferAdapter = if (dealInfo.payment_offer_list != null) PaymentOffersAdapter2(dealInfo.payment_offer_list!!, selectListener) else null
        val linearLayoutManager = LinearLayoutManager(mFrag.context, LinearLayoutManager.HORIZONTAL, false)
        binding.includedFooter.recyclerViewPaymentOffer.layoutManager = linearLayoutManager
        binding.includedFooter.recyclerViewPaymentOffer.adapter = paymentOfferAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.includedFooter.recyclerViewPaymentOffer)
        binding.includedFooter.recyclerViewPaymentOffer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = snapHelper.findSnapView(linearLayoutManager) ?: return
                val position = linearLayoutManager.getPosition(snapView)
                if (position != scrollPosition) {
                    scrollPosition = position
                }
                binding.includedFooter.titleText.text = "${position + 1}/${dealInfo.payment_offer_list?.size}"
            }
        })
        // Removing the shared listener first keeps it registered once, however many times the row
        // is rebound.
        binding.includedFooter.recyclerViewPaymentOffer.removeOnItemTouchListener(scrollListener)
        binding.includedFooter.recyclerViewPaymentOffer.addOnItemTouchListener(scrollListener)
        binding.includedFooter.pagerIndicator.setViewPager(binding.includedFooter.recyclerViewPaymentOffer, snapHelper)
    }

    private fun bindOfferClickListeners(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        binding.paymentTitle.setOnClickListener { view -> onSelectOfferClick(dealInfo, view) }
        binding.paymentOfferCard.setOnClickListener { view -> onPaymentInfoClick(dealInfo, view) }
        binding.paymentViewAll.setOnClickListener { view -> onAddCouponClick(dealInfo, view) }
    }

    private fun onSelectOfferClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onOfferAction(dealInfo, null)
    }

    /**
     * Three cases in order. Discounted: actual_price and price both above 0 and different, shown
     * as the struck original then the selling price, so currency "$", actual 500, price 350 and
     * sub_text "/person" give "$500 $350/person" with "$500" struck. Plain price of 0 or more: 0
     * shows "Free", otherwise currency, whole price and sub_text. No price: hidden, and
     * non-payeazy deals may show points_to_be_earned.
     */
    private fun bindRestaurantPrice(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        val actualPaymentOfferPrice = dealInfo.restaurant_offer?.price?.actual_price ?: 0.0
        if (actualPaymentOfferPrice > 0 && (dealInfo.restaurant_offer?.price?.price ?: 0.0) > 0 &&
            dealInfo.restaurant_offer?.price?.price != dealInfo.restaurant_offer?.price?.actual_price) {
            binding.priceLayout.visibility = View.VISIBLE
            binding.dealPrice.visibility = View.VISIBLE
            binding.eazypointsCount.visibility = View.GONE
            if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.price?.prefix)) {
                binding.pricePrefix.text = dealInfo.restaurant_offer?.price?.prefix
                binding.pricePrefix.visibility = View.VISIBLE
            } else {
                binding.pricePrefix.visibility = View.GONE
            }
            val subText = if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.price?.sub_text)) dealInfo.restaurant_offer?.price?.sub_text ?: "" else ""
            val priceValue = dealInfo.restaurant_offer?.price?.actual_price?.toInt().toString()
            val priceText = "${currency ?: ""}${dealInfo.restaurant_offer?.price?.price!!.toInt()}$subText"
            val price = SpannableString(HtmlCompat.fromHtml((currency ?: "") + priceValue + " " + priceText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // Span length is the currency plus the original price digits, the prefix built in the
            // line above; toInt drops any fraction first.
            price.setSpan(StrikethroughSpan(), 0, priceValue.length + (currency?.length ?: 0), 0)
            price.setSpan(fontSpan, 0, priceValue.length + (currency?.length ?: 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.dealPrice.text = price
            return
        }
        if (dealInfo.restaurant_offer?.price?.price != null && dealInfo.restaurant_offer?.price!!.price!! >= 0) {
            binding.priceLayout.visibility = View.VISIBLE
            binding.dealPrice.visibility = View.VISIBLE
            binding.eazypointsCount.visibility = View.GONE
            var subText = ""
            // A free price skips prefix and sub_text, so a prefix view keeps its earlier
            // visibility.
            if (dealInfo.restaurant_offer?.price!!.price != 0.0) {
                if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.price?.prefix)) {
                    binding.pricePrefix.text = dealInfo.restaurant_offer?.price?.prefix
                    binding.pricePrefix.visibility = View.VISIBLE
                } else {
                    binding.pricePrefix.visibility = View.GONE
                }
                subText = if (StringUtils.isNotEmpty(dealInfo.restaurant_offer?.price?.sub_text)) dealInfo.restaurant_offer?.price?.sub_text ?: "" else ""
            }
            val priceText = if (dealInfo.restaurant_offer?.price!!.price == 0.0) "Free" else currency + dealInfo.restaurant_offer?.price?.price?.toInt() + subText
            binding.dealPrice.text = priceText
            return
        }
        if (dealInfo.is_payeazy_deal) {
            binding.eazypointsCount.visibility = View.GONE
            binding.dealPrice.visibility = View.GONE
            binding.priceLayout.visibility = View.GONE
            binding.pricePrefix.visibility = View.GONE
        } else {
            binding.priceLayout.visibility = View.GONE
            binding.dealPrice.visibility = View.GONE
            binding.pricePrefix.visibility = View.GONE
            if (dealInfo.restaurant_offer?.points_to_be_earned != null && dealInfo.restaurant_offer?.points_to_be_earned!! > 0) {
                binding.eazypointsCount.visibility = View.VISIBLE
                binding.eazypointsCount.text = dealInfo.restaurant_offer?.points_to_be_earned.toString()
            } else {
                binding.eazypointsCount.visibility = View.GONE
            }
        }
    }

    /**
     * Title and card both open the deal details through onDealClick.
     */
    private fun bindAddButtons(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        binding.restaurantTitle.setOnClickListener { v: View -> onRestaurantCardClick(dealInfo, v) }
        binding.restaurantOfferCard.setOnClickListener { v: View -> onAddClick(dealInfo, v) }
    }

    private fun bindRestaurantClicks(binding: RestaurantsDealItemBinding, dealInfo: NewDealInfo) {
        binding.restaurantTitle.setOnClickListener { onRestaurantCardClick(dealInfo, it) }
        binding.restaurantOfferCard.setOnClickListener { onRestaurantAddClick(dealInfo, it) }
    }

    private fun onRestaurantCardClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onDealClick(dealInfo)
    }

    private fun onAddClick(dealInfo: NewDealInfo, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 1200L)
        listener?.onDealClick(dealInfo)
    }

    /**
     * Passing -1 means no row is redrawn for non-vouchers; for vouchers quantity 0 is reported and
     * the given deal's qsr_count reset.
     */
    fun clearSelection(dealInfo: NewDealInfo?) {
        applyQuantityChange(dealInfo, -1)
    }

    /**
     * Moves the selection and redraws the new card. For non-vouchers the old card is redrawn
     * through applyQuantityChange, which also reports the newly chosen deal with clearQuantity
     * true; an index past the end clears the selection. onDealSelected gets null for such an
     * index. dealInfoList must be non-null for non-vouchers, or the !! throws.
     */
    fun setCurrentPosition(position: Int) {
        val previousPosition = currentPosition
        currentPosition = position
        notifyItemChanged(position)
        if (dealType != 1) {
            if (position < dealInfoList?.size!!) {
                applyQuantityChange(dealInfoList?.get(position), previousPosition)
            } else {
                clearSelection(null)
            }
        }
        listener?.onDealSelected(dealInfoList?.getOrNull(position))
    }

    /**
     * Compares each heading's text width with its card's measured width minus
     * AppUtils.scaleForDensity(30); with several cards 51 px more is needed. An overflowing
     * restaurant heading gets uniform auto-size of 17 to 20 sp and the payment heading copies its
     * text size; the payment side is checked only when the restaurant fits. With a 400 px card and
     * a 60 px margin the limit is 340, so a 300 px heading plus 51 overflows.
     */
    internal fun autoSizeTextViews(binding: RestaurantsDealItemBinding) {
        val restaurantOfferText = binding.restaurantOfferHeading.text.toString()
        val paymentOfferText = binding.paymentOfferHeading.text.toString()
        val restaurantTextPaint = binding.restaurantOfferHeading.paint
        val paymentTextPaint = binding.paymentOfferHeading.paint
        val maxRestaurantWidth = binding.restaurantOfferCard.measuredWidth - AppUtils.scaleForDensity(30, binding.restaurantOfferCard.context)
        val maxPaymentWidth = binding.paymentOfferCard.measuredWidth - AppUtils.scaleForDensity(30, binding.paymentOfferCard.context)
        var restaurantTextFits: Boolean
        var paymentTextFits: Boolean
        if (itemCount > 1) {
            restaurantTextFits = restaurantTextPaint.measureText(restaurantOfferText) + 51 <= maxRestaurantWidth
            paymentTextFits = paymentTextPaint.measureText(paymentOfferText) + 51 <= maxPaymentWidth
        } else {
            restaurantTextFits = restaurantTextPaint.measureText(restaurantOfferText) <= maxRestaurantWidth
            paymentTextFits = paymentTextPaint.measureText(paymentOfferText) <= maxPaymentWidth
        }
        if (!restaurantTextFits) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.restaurantOfferHeading, 17, 20, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.paymentOfferHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.restaurantOfferHeading.textSize)
        } else if (!paymentTextFits) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.paymentOfferHeading, 17, 20, 1, TypedValue.COMPLEX_UNIT_SP)
            binding.restaurantOfferHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.paymentOfferHeading.textSize)
        }
    }

    private fun measureOfferHeading(binding: RestaurantsDealItemBinding) {
        val restaurantHeadingText = binding.restaurantOfferHeading.text.toString()
        val restaurantHeadingPaint = binding.restaurantOfferHeading.paint
        val maxTextWidth = binding.restaurantOfferCard.measuredWidth - AppUtils.scaleForDensity(30, binding.restaurantOfferCard.context)
        val textWidth = restaurantHeadingPaint.measureText(restaurantHeadingText)
    }

    private fun measurePaymentHeading(binding: RestaurantsDealItemBinding) {
        val paymentHeadingText = binding.paymentOfferHeading.text.toString()
        val paymentHeadingPaint = binding.paymentOfferHeading.paint
        val maxTextWidth = binding.paymentOfferCard.measuredWidth - AppUtils.scaleForDensity(30, binding.paymentOfferCard.context)
        val textWidth = paymentHeadingPaint.measureText(paymentHeadingText)
    }

    /**
     * Each call adds a new listener, but it removes itself on the first pre-draw, so repeated
     * binds do not pile up listeners.
     */
    private fun setPreDrawListener(binding: RestaurantsDealItemBinding) {
        binding.restaurantOfferCard.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Runs before the next draw of the card, removes itself, and returns true so the
            // frame is not cancelled.
            override fun onPreDraw(): Boolean {
                binding.restaurantOfferCard.viewTreeObserver.removeOnPreDrawListener(this)
                autoSizeTextViews(binding)
                return true
            }
        })
    }

    /**
     * Non-vouchers report the deal with clearQuantity true and redraw position when it is 0 or
     * more. Vouchers report quantity 0, redraw position and zero the deal's qsr_count.
     */
    private fun applyQuantityChange(dealInfo: NewDealInfo?, position: Int) {
        if (dealType != 1) {
            listener?.onSelectionToggled(dealInfo, true)
            if (position >= 0) notifyItemChanged(position)
        } else {
            listener?.onQuantityChanged(dealInfo, 0)
            notifyItemChanged(position)
            if (dealInfo != null) dealInfo.qsr_count = 0
        }
    }

    /**
     * The divider goes INVISIBLE, keeping its space, while the payment title, view-all and footer
     * card are removed.
     */
    private fun hidePaymentSection(binding: RestaurantsDealItemBinding) {
        binding.viewDivider.visibility = View.INVISIBLE
        binding.paymentTitle.visibility = View.GONE
        binding.paymentViewAll.visibility = View.GONE
        binding.includedFooter.paymentCard.visibility = View.GONE
        binding.paymentTitle.visibility = View.GONE
    }

    private fun showPaymentSection(binding: RestaurantsDealItemBinding) {
        binding.paymentTitle.visibility = View.VISIBLE
        binding.paymentViewAll.visibility = View.VISIBLE
        binding.includedFooter.paymentCard.visibility = View.VISIBLE
    }

    /**
     * Shown, the payment group puts the restaurant side at start; hidden, the restaurant side is
     * centred.
     */
    private fun showPaymentOfferGroup(binding: RestaurantsDealItemBinding) {
        binding.paymentOfferGroup.visibility = View.VISIBLE
        binding.imageView6.visibility = View.VISIBLE
        binding.restaurantOffer.gravity = Gravity.START
        binding.restaurantOfferHeading.gravity = Gravity.START
        binding.viewOffers.visibility = View.VISIBLE
    }

    private fun hidePaymentOfferGroup(binding: RestaurantsDealItemBinding) {
        binding.paymentOfferGroup.visibility = View.GONE
        binding.imageView6.visibility = View.GONE
        binding.restaurantOffer.gravity = Gravity.CENTER
        binding.restaurantOfferHeading.gravity = Gravity.CENTER
    }

    /**
     * Mirror of the payment pair: a shown restaurant group puts the payment side at start, a
     * hidden one centres it.
     */
    private fun showRestaurantOfferGroup(binding: RestaurantsDealItemBinding) {
        binding.restaurantOfferGroup.visibility = View.VISIBLE
        binding.imageView6.visibility = View.VISIBLE
        binding.paymentOfferHeading.gravity = Gravity.START
        binding.paymentOfferLabel.gravity = Gravity.START
    }

    private fun hideRestaurantOfferGroup(binding: RestaurantsDealItemBinding) {
        binding.restaurantOfferGroup.visibility = View.GONE
        binding.imageView6.visibility = View.GONE
        binding.paymentOfferHeading.gravity = Gravity.CENTER
        binding.paymentOfferLabel.gravity = Gravity.CENTER
    }

    /**
     * Removes every restaurant-specific view for the payment-led banner layout.
     */
    private fun hideRestaurantViews(binding: RestaurantsDealItemBinding) {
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

    /**
     * dealLayout's selected state always follows enable. The border and check change only when
     * resetState is false, so reset calls keep their current visibility.
     */
    private fun setQuantityVisibility(binding: RestaurantsDealItemBinding, enable: Boolean, resetState: Boolean) {
        binding.dealLayout.isSelected = enable
        if (enable) {
            if (!resetState) {
                binding.selectionBorder.visibility = View.VISIBLE
                binding.footerIcon.visibility = View.VISIBLE
            }
        } else {
            if (!resetState) {
                binding.selectionBorder.visibility = View.INVISIBLE
                binding.footerIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Callbacks the hosting screen implements. Payment offer arguments are null when the tap is on
     * a general area rather than a specific offer.
     */
    interface DealActionListener {
        fun onOfferAction(dealInfo: NewDealInfo, payment_offer: PaymentOffersItem?)
        fun onBlockerAction(blockerTitle: String?, actionName: String?, action: Action?, dealInfo: NewDealInfo)
        fun onBenefitAction(text: String?, actionName: String?, actionData: ActionData?, dealInfo: NewDealInfo)
        fun onPaymentOfferSelected(dealInfo: NewDealInfo, payment_offer: PaymentOffersItem?)
        fun onDealClick(deal: NewDealInfo?)
        fun onPayBillAction(actionName: String?, actionUrl: String?)
        fun onQuantityChanged(dealInfo: NewDealInfo?, qty: Int)
        fun onDataChanged()
        fun onRefresh()
        fun onSelectionToggled(dealInfo: NewDealInfo?, clearQuantity: Boolean)
        fun onDealSelected(dealInfo: NewDealInfo?)
        fun onFoldChanged(newFoldState: Boolean)
    }

    companion object


    /**
     * Unlike the listeners added at bind, this one updates on every scroll step, and only when the
     * snapped page differs from the shared scrollPosition; it also sets that page as selectedIndex
     * in the offers adapter.
     */
    class OfferScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val layoutManager: LinearLayoutManager,
        private val adapter: DealInfoAdapter,
        private val paymentOffersAdapter: PaymentOffersAdapter2?,
        private val binding: PagerIndicatorCardBinding,
        private val data: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val snapView = snapHelper.findSnapView(layoutManager)
            val pos = snapView?.let { layoutManager.getPosition(it) }
            pos?.let { pos ->
                if (pos != adapter.scrollPosition) {
                    paymentOffersAdapter?.selectedIndex = pos
                    adapter.scrollPosition = pos
                    binding.titleText.text =
                        "${pos + 1}/${data.payment_offer_list?.size}"
                }
            }
        }
    }

    /**
     * Same one-shot pre-draw step as setPreDrawListener in a named class: removes itself on the
     * first pre-draw, sizes both headings, and returns true so the frame still draws.
     */
    class PreDrawScrollListener(
        private val binding: RestaurantsDealItemBinding,
        private val adapter: DealInfoAdapter
    ) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            binding.restaurantOfferCard.viewTreeObserver.removeOnPreDrawListener(this)
            adapter.autoSizeTextViews(binding)
            return true
        }

    }
}
