/*
 * Fills a restaurant-detail offer list with either restaurant offers or payment offers, chosen for
 * the whole adapter by the viewType passed to setData: 1 selects the restaurant list and
 * RestaurantOfferViewHolder, 2 the payment list and AdditionalViewHolder, and any other value
 * shows no rows. Both holders inflate the same row layout and pass it to bindOffer, which
 * dispatches on style_type to one binder. Payment rows outside the points and expandable styles
 * also get a nested PaymentOffersAdapter2 over the shared banner list. buildTimingList must run
 * before bindExpandable, because the title it leaves in the adapter-wide expandTitle is what that
 * binder shows.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.RotateDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.adapter.DealTimingAdapter
import com.seltafen.zenvovio.adapter.PaymentOffersAdapter2
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.model.DealTiming
import com.seltafen.zenvovio.model.Timing
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.fragment.RdvOfferFragment
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RdvOfferItemBinding

class RdvRestaurantOfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The three lists start empty and are only ever appended to by setData; nothing in the adapter
     * removes entries.
     */
    @get:JvmName("restaurantOffersList")
    private val restaurantOffers: ArrayList<Additional> by lazy { createRestaurantList() }
    @get:JvmName("paymentOffersList")
    private val paymentOffers: ArrayList<Additional> by lazy { createPaymentList() }
    @get:JvmName("bannerOffersList")
    private val bannerOffers: ArrayList<PaymentOffersItem> by lazy { createBannerList() }
    private var offersAdapter: PaymentOffersAdapter2? = null
    private var listener: OfferActionListener? = null
    /**
     * Written by buildTimingList and read right after by bindExpandable for the same offer; it is
     * null when the offer has no timings.
     */
    private var expandTitle: String? = null

    // 1: restaurant offers, 2: payment offers
    private var viewType = 1

    private inner class AdditionalViewHolder(private val binding: RdvOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every payment row shows the same shared banner list under its own offer, except points
         * and expandable offers, whose answers or timings fill that list.
         */
        fun bind(paymentOfferList: Additional) {
            bindOffer(binding, paymentOfferList)
            if (paymentOfferList.style_type != "points" && paymentOfferList.style_type != "expandable")
                setupRecycler(binding, bannerOffers)
        }
    }

    private inner class RestaurantOfferViewHolder(private val binding: RdvOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(restaurantOffer: Additional) {
            bindOffer(binding, restaurantOffer)
        }

    }

    private fun getRestaurantOffers(): ArrayList<Additional> {
        return restaurantOffers
    }

    private fun createRestaurantList(): ArrayList<Additional> {
        return ArrayList()
    }

    private fun getPaymentOffers(): ArrayList<Additional> {
        return paymentOffers
    }

    private fun createPaymentList(): ArrayList<Additional> {
        return ArrayList()
    }

    private fun getBannerOffers(): ArrayList<PaymentOffersItem> {
        return bannerOffers
    }

    private fun createBannerList(): ArrayList<PaymentOffersItem> {
        return ArrayList()
    }

    /**
     * Adds to whatever earlier calls stored and sends no change notification. Banners are kept
     * only when the payment list is non-empty, so with paymentList null or empty a non-null
     * bannerList is dropped.
     */
    fun setData(
        paymentList: ArrayList<Additional>?,
        restaurantList: ArrayList<Additional>?,
        bannerList: ArrayList<PaymentOffersItem>?,
        listner: RdvOfferFragment,
        viewType: Int
    ) {

        if (!restaurantList.isNullOrEmpty()) {
            getRestaurantOffers().addAll(restaurantList)
        }

        if (!paymentList.isNullOrEmpty()) {
            getPaymentOffers().addAll(paymentList)
        }

        if (!paymentList.isNullOrEmpty() && bannerList != null) {
            getBannerOffers().addAll(bannerList)
        }

        this.listener = listner
        this.viewType = viewType
    }


    /**
     * Shows the question and, for an offer with deal timings, a collapsible list: collapsed, the
     * question carries an unturned arrow and the title shows expandTitle; expanded, the title
     * hides and the timings list shows under a half-turned arrow.
     */
    private fun bindExpandable(
        binding: RdvOfferItemBinding,
        additional: Additional,
        list: ArrayList<DealTiming>
    ) {
        additional.let {
            if (StringUtils.isNotEmpty(it.question)) {
                binding.question.show()
                binding.question.text = it.question
            }

            if (it.deal_timings.isNullOrEmpty().not()) {
                binding.question.show()
                binding.title.show()
                binding.title.text = expandTitle

                val drawable =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.arrow_down)
                // RotateDrawable maps level 0 to 10000 onto its angle range, which defaults to 0
                // to 360 degrees, so a level left at 0 draws the arrow unturned.
                val rotate = RotateDrawable()
                rotate.drawable = drawable
                rotate.setColorFilter(Color.parseColor("#ff6400"), PorterDuff.Mode.SRC_IN)
                binding.question.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, rotate, null
                )

                // The toggle reads paraRv's current visibility, and binding leaves that list
                // hidden, so the first tap after any bind always expands.
                binding.question.setOnClickListener {
                    if (binding.paraRv.visibility == View.VISIBLE) {
                        val drawable1 = RotateDrawable()
                        drawable1.drawable = drawable
                        drawable1.setColorFilter(
                            Color.parseColor("#ff6400"),
                            PorterDuff.Mode.SRC_IN
                        )
                        binding.question.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, drawable1, null
                        )
                        binding.paraRv.visibility = View.GONE
                        binding.title.show()

                    } else {
                        val drawable1 = RotateDrawable()
                        drawable1.drawable = drawable
                        drawable1.setColorFilter(
                            Color.parseColor("#ff6400"),
                            PorterDuff.Mode.SRC_IN
                        )
                        // Level 5000 is half of 10000, turning the arrow 180 degrees to mark the
                        // expanded state.
                        drawable1.level = 5000
                        binding.question.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, drawable1, null
                        )

                        binding.paraRv.visibility = View.VISIBLE
                        binding.title.visibility = View.GONE

                    }
                }

                binding.apply {
                    // The net effect of these two lines is GONE, so each bind starts collapsed
                    // whatever state a recycled row was left in.
                    paraRv.visibility = View.VISIBLE
                    paraRv.visibility = View.GONE
                    // Removing the decoration at index 0 before adding one keeps a recycled row at
                    // a single spacing decoration instead of stacking one per bind.
                    if (paraRv.itemDecorationCount > 0) paraRv.removeItemDecorationAt(0)
                    val spacingInPixels = DimensionUtils.dpToPx(
                        10f,
                        paraRv.context
                    )
                    paraRv.addItemDecoration(
                        SpacingItemDecoration(
                            spacingInPixels, DividerItemDecoration.VERTICAL
                        )
                    )
                    paraRv.layoutManager =
                        LinearLayoutManager(paraRv.context, RecyclerView.VERTICAL, false)
                    paraRv.adapter = DealTimingAdapter(list)

                }
            }


        }
    }

    /**
     * Only the first answer is shown, in title; later answers are not displayed.
     */
    private fun bindOfferDetail(binding: RdvOfferItemBinding, additional: Additional) {
        additional.let {
            if (StringUtils.isNotEmpty(it.question)) {
                binding.question.show()
                binding.question.text = it.question
            }

            if (it.answer.isNullOrEmpty().not()) {
                if (it.answer!!.size > 0) {
                    binding.title.show()
                    binding.title.text = it.answer?.get(0)
                }
            }

            if (StringUtils.isNotEmpty(it.sub_text)) {
                binding.subTitle.show()
                binding.subTitle.text = it.sub_text
            }
        }
    }

    /**
     * The banner image is loaded with Glide only when banner_url is non-empty; otherwise the
     * banner view's visibility is left as it was.
     */
    private fun bindBanner(binding: RdvOfferItemBinding, additional: Additional) {
        additional.let {
            if (StringUtils.isNotEmpty(it.question)) {
                binding.question.show()
                binding.question.text = it.question
            }

            if (StringUtils.isNotEmpty(it.banner_url)) {
                binding.banner.show()
                Glide.with(binding.banner.context).load(it.banner_url).into(binding.banner)
            }

        }
    }

    /**
     * Forwards the tap to the OfferActionListener stored by setData; with none stored it does
     * nothing.
     */
    private fun onSubActionClicked(adapter: RdvRestaurantOfferAdapter, it: View) {
        adapter.listener?.onOfferAction()
    }

    /**
     * Unlike the normal style, every answer is listed, one per row of paraRv through
     * CommonListAdapter; a non-null but empty answer list still shows the empty RecyclerView.
     */
    private fun bindPoints(binding: RdvOfferItemBinding, additional: Additional) {
        additional.let {
            if (StringUtils.isNotEmpty(it.question)) {
                binding.question.show()
                binding.question.text = it.question
            }
            if (it.answer != null) {
                binding.paraRv.show()
                val spacingInPixels = DimensionUtils.dpToPx(
                    6f,
                    binding.root.context
                )
                val decoration = SpacingItemDecoration(
                    spacingInPixels, 9, false, true
                )
                if (binding.paraRv.itemDecorationCount > 0) binding.paraRv.removeItemDecorationAt(
                    0
                )
                binding.paraRv.addItemDecoration(decoration)

                binding.paraRv.layoutManager =
                    LinearLayoutManager(binding.root.context)
                binding.paraRv.adapter = CommonListAdapter(
                    it.answer,
                    CommonListAdapter.ViewType.PAYEAZY_TNC
                )
            }

        }
    }

    /**
     * Shows the first answer as paragraph text and sub_text, then turns paraTextWIcon into a
     * deeplink for action or a listener callback for sub_action.
     */
    private fun bindNormal(binding: RdvOfferItemBinding, additional: Additional) {
        additional.let {
            if (StringUtils.isNotEmpty(it.question)) {
                binding.question.show()
                binding.question.text = it.question
            }
            if (!it.answer.isNullOrEmpty()) {
                if (it.answer?.size!! > 0) {
                    binding.paraText.show()
                    binding.paraText.text = it.answer?.get(0)
                }
            }

            if (StringUtils.isNotEmpty(it.sub_text)) {
                binding.subTitle.show()
                binding.subTitle.text = it.sub_text
            }

            if (it.action != null) {
                binding.paraTextWIcon.show()
                val drawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.arrowdown
                )
                drawable?.setTint(binding.paraTextWIcon.resources.getColor(R.color.bright_orange))
                val rotate = RotateDrawable()
                rotate.drawable = drawable
                // Level 7500 is three quarters of the 0 to 10000 range, turning the arrow 270
                // degrees with RotateDrawable's default angles.
                rotate.level = 7500
                binding.paraTextWIcon.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    rotate,
                    null
                )
                binding.paraTextWIcon.text = "${it.action?.text}"

                binding.paraTextWIcon.setOnClickListener { v ->
                    onLinkClicked(it, binding, v);
                }
            }

            // When both action and sub_action are present this block runs second, so sub_action's
            // text and click handler replace those of action while the arrow set above stays.
            if (it.sub_action != null) {
                binding.paraTextWIcon.show()
                binding.paraTextWIcon.text = "${it.sub_action?.action_text}"

                binding.paraTextWIcon.setOnClickListener {
                    onSubActionClicked(this, it)
                }
            }
        }
    }

    /**
     * Acts only when the action has a non-empty link and the row's context is a BaseActivity, then
     * hands the parsed URI and an empty Bundle to DeeplinkHandler; otherwise the tap does nothing.
     */
    private fun onLinkClicked(
        additional: Additional,
        binding: RdvOfferItemBinding,
        view: View
    ) {
        if (StringUtils.isNotEmpty(additional.action!!.link) && binding.paraTextWIcon.context is BaseActivity) {
            val deeplinkUtils: DeeplinkHandler =
                DeeplinkHandler(binding.paraTextWIcon.context as BaseActivity)
            deeplinkUtils.handleDeeplink(
                Uri.parse(additional.action!!.link),
                Bundle()
            )
        }

    }

    fun bindOffer(binding: RdvOfferItemBinding, offer: Additional) {
        // The link starts hidden with no click handler; a style_type that matches none of these
        // leaves the rest of the binding as it is.
        binding.paraTextWIcon.visibility = View.GONE
        binding.paraTextWIcon.setOnClickListener(null)
        when (offer.style_type) {
            "banner" -> bindBanner(binding, offer)
            "normal" -> bindNormal(binding, offer)
            "points" -> bindPoints(binding, offer)
            "offer_detail" -> bindOfferDetail(binding, offer)
            "expandable" -> {
                val reverseAdditional = buildTimingList(offer)
                bindExpandable(binding, offer, reverseAdditional)
            }
        }
    }

    /**
     * Copies the offer's deal timings into a new list in their original order and, while walking
     * them, sets expandTitle from highlighted timings, a later one overwriting an earlier one.
     * Example: day_text "Mon" with highlighted time "12 - 3" gives "Mon - 12 to 3".
     */
    private fun buildTimingList(additional: Additional): ArrayList<DealTiming> {
        val reverseAdditionalList: ArrayList<DealTiming> = ArrayList()
        expandTitle = null
        additional.deal_timings?.forEach {

            it.timings?.forEach { timing ->
                if (timing.highlight)
                    expandTitle = "${it?.day_text}" + " - " + formatTiming(timing)

            }
            reverseAdditionalList.add(it)
        }

        // expandTitle belongs to the adapter, not to an offer. It is cleared for each offer, and
        // this fallback runs only while it is still null.
        if (expandTitle == null) {
            // The fallback takes the first timing of the first day and carries no day prefix; with
            // no timings at all expandTitle stays null.
            val firstTiming = additional.deal_timings?.firstOrNull()?.timings?.firstOrNull()
            if (firstTiming != null)
                expandTitle = formatTiming(firstTiming)
        }
        return reverseAdditionalList
    }

    /**
     * Replaces each " - " separator with " to "; a null time yields an empty string, so a
     * highlighted timing without a time still gives a title ending in " - ".
     */
    private fun formatTiming(timing: Timing) =
        timing.time?.replace(" - ", " to ") ?: ""

    /**
     * Lets PaymentOffersAdapter2 show or hide this row's titleText; each setupRecycler call ties a
     * new instance to the row being set up.
     */
    private class ExpandListenerImpl(private val binding: RdvOfferItemBinding) :
        ExpandListener {

        override fun onVisibilityChanged(visible: Boolean) {
            binding.titleText.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Counts only the list that matches the adapter-wide viewType; a value other than 1 or 2
     * yields zero rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            1 -> {
                getRestaurantOffers().size
            }
            2 -> {
                getPaymentOffers().size
            }
            else -> {
                0
            }
        }
    }


    /**
     * Every position reports the same type, so one adapter never mixes the two holder kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * The holder's class picks which list is indexed, matching the list getItemCount sized for the
     * same viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdditionalViewHolder) {
            holder.bind(getPaymentOffers()[position])
        } else if (holder is RestaurantOfferViewHolder) {
            holder.bind(getRestaurantOffers()[position])
        }
    }

    /**
     * Any viewType other than 2 builds a RestaurantOfferViewHolder, though getItemCount reports no
     * rows for values other than 1 or 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RdvOfferItemBinding = RdvOfferItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return when (viewType) {
            2 -> {
                AdditionalViewHolder(binding)
            }
            else -> {
                RestaurantOfferViewHolder(binding)
            }
        }
    }

    /**
     * Reaches only the adapter created by the most recently bound payment row that shows banners;
     * before any such bind this does nothing.
     */
    public fun updateOffers(additionalList: ArrayList<PaymentOffersItem>) {
        offersAdapter?.setOffers(additionalList)
    }

    interface OfferActionListener {
        fun onOfferAction()
    }

    private fun View.show() {
        visibility = View.VISIBLE
    }

    /**
     * Each bind builds a new PaymentOffersAdapter2 and overwrites offersAdapter, so the field
     * follows the last row bound with banners.
     */
    private fun setupRecycler(binding: RdvOfferItemBinding, list: ArrayList<PaymentOffersItem>) {
        offersAdapter = PaymentOffersAdapter2(
            list,
            ExpandListenerImpl(
                binding
            )
        )
        binding.paraRv.show()
        binding.offersTV.show()
        // Removing index 0 first keeps a single spacing decoration on a reused row, as the other
        // binders that share paraRv do.
        if (binding.paraRv.itemDecorationCount > 0) binding.paraRv.removeItemDecorationAt(0)
        val spacingInPixels = DimensionUtils.dpToPx(
            10f,
            binding.root.context
        )
        binding.paraRv.addItemDecoration(
            SpacingItemDecoration(
                0, spacingInPixels, 0, spacingInPixels
            )
        )
        (binding.paraRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.paraRv.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.paraRv.adapter = offersAdapter
    }

    interface ExpandListener {
        fun onVisibilityChanged(visible: Boolean)
    }

}
