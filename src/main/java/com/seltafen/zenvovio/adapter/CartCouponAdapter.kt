/*
 * Shows cart deals as cards in which only one card's details group is open at a time. setCartDeals
 * fills the list, and CouponViewHolder.bind fills each card's texts, price, image and two nested
 * lists. The adapter's selectedPosition is the state the rows share. bind reads it to show or hide
 * the details, and a row click writes it and then rebinds every row.
 */
package com.seltafen.zenvovio.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.util.hasText
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SummaryCouponPurchaseBinding
import com.google.android.flexbox.FlexboxLayoutManager

class CartCouponAdapter(val currency: String) : RecyclerView.Adapter<CartCouponAdapter.CouponViewHolder>() {
    private val deals by lazy { createDealList() }
    /**
     * Index of the expanded row. It starts at 0, so the first deal is open before any click.
     * setCartDeals does not reset it, so a new list opens the row at the old index.
     */
    private var selectedPosition = 0

    private fun createDealList() = ArrayList<BookingDetail.CartDeal>()

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(deals[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = SummaryCouponPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's reference, then
     * rebinds all rows.
     */
    fun setCartDeals(cartDeals: ArrayList<BookingDetail.CartDeal>) {
        deals.clear()
        deals.addAll(cartDeals)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return deals.size
    }


    inner class CouponViewHolder(private val binding: SummaryCouponPurchaseBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Tapping the row that is already open does nothing, so a row cannot be collapsed that
         * way. Any other row becomes selected, and the full rebind closes the old row and opens
         * the new one.
         */
        private fun selectCoupon(position: Int, adapter: CartCouponAdapter, view: View) {
            if (position != adapter.selectedPosition) {
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * bind runs again for every recycled holder, so each optional field is set in both
         * branches to avoid showing values left over from a previous deal.
         */
        fun bind(coupon: BookingDetail.CartDeal, position: Int) {

            val adapter = this@CartCouponAdapter

            if (coupon.title.hasText()) {
                binding.discountText.visibility = View.VISIBLE
                binding.discountText.text = coupon.title
            } else {
                binding.discountText.visibility = View.GONE
            }
            // priceText gets the deal's date, converted from the first pattern to the second.
            // titleText gets the number of coupon codes, which is 0 when coupons or its code list
            // is null.
            binding.priceText.text = Utils.formatDate(coupon.coupons?.date_time_epoch, "yyyy-MM-dd HH:mm:ss", "E,dd MMM, yy hh:mma")
            binding.titleText.text = (coupon.coupons?.code?.size ?: 0).toString()

            if (coupon.notes.hasText()) {
                binding.totalLabel.visibility = View.VISIBLE
                binding.totalLabel.text = coupon.notes
            } else {
                binding.totalLabel.visibility = View.GONE
            }

            if (coupon.eligibility.hasText()) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = coupon.eligibility
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            if (coupon.price != null) {
                // For example, currency "$", actual_price 120 and price 99 give
                // "Price<br><strike>$120</strike> <b>$99</b>": Price on one line, then a struck
                // $120 and a bold $99.
                val htmlPriceString = if (coupon.actual_price != null) {
                    "Price<br><strike>" + adapter.currency + coupon.actual_price + "</strike> <b>" + adapter.currency + coupon.price + "</b>"
                } else {
                    "Price<br><b>" + adapter.currency + coupon.price + "</b>"
                }
                val text = HtmlCompat.fromHtml(htmlPriceString, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The span range 0 to 5 depends on both HTML variants starting with the five
                // characters of Price.
                val spannableText = SpannableString(text)
                // Shrink the leading "Price" label
                spannableText.setSpan(RelativeSizeSpan(0.85f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.totalText.visibility = View.VISIBLE
                binding.totalText.text = spannableText
            } else {
                binding.totalText.visibility = View.GONE
            }

            if (coupon.deal_tag.hasText()) {
                binding.iconImage.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(coupon.deal_tag).centerCrop().into(binding.iconImage)
            } else {
                // Clearing stops any load still pending for a previous deal on this recycled view
                // and removes its image.
                Glide.with(binding.root.context).clear(binding.iconImage)
                binding.iconImage.visibility = View.GONE
            }

            val topBottomspace = DimensionUtils.dpToPx(5F, binding.root.context)
            // Each add stacks another decoration, so the count check keeps a recycled list at one
            // spacing decoration. couponsList uses the same guard.
            if (binding.itemsList.itemDecorationCount == 0) {
                binding.itemsList.addItemDecoration(SpacingItemDecoration(topBottomspace, topBottomspace, topBottomspace, topBottomspace))
            }

            if (coupon.coupons?.code != null) {
                binding.itemsList.layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = 0
                    justifyContent = 2
                    flexWrap = 1
                }
                // A new CouponCodeAdapter is built on every bind. With no codes, the adapter is
                // removed so that a previous deal's codes do not remain.
                binding.itemsList.adapter = CouponCodeAdapter(coupon.coupons?.code).apply {
                    setCollapsed(false)
                }
            } else {
                binding.itemsList.adapter = null
            }

            if (coupon.termsAndConditions != null) {
                binding.detailsGroup.visibility = View.VISIBLE
                if (binding.couponsList.itemDecorationCount == 0) {
                    binding.couponsList.addItemDecoration(SpacingItemDecoration(0, DimensionUtils.dpToPx(10F, binding.root.context), 0, 0))
                }
                binding.couponsList.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                binding.couponsList.adapter = CommonListAdapter(coupon.termsAndConditions, R.color.gray_shade_9)

            }

            // This runs after the terms block, so it alone decides whether detailsGroup shows:
            // only the row at selectedPosition is expanded.
            if (position == adapter.selectedPosition) {
                binding.detailsGroup.visibility = View.VISIBLE
            } else {
                binding.detailsGroup.visibility = View.GONE
            }

            // The captured position stays current because every selection change and every
            // setCartDeals call rebinds all rows.
            itemView.setOnClickListener { view -> selectCoupon(position, adapter, view) }

        }
    }
}
