/*
 * Lists the cart's coupon deals as cards, and only the card at selectedPosition shows its details.
 * setCartDeals copies the deals into the adapter's own list and redraws. Each bind fills the
 * title, date, code count, notes, eligibility, an HTML price line, a tag image, a nested flow list
 * of codes and a terms list, hiding the views whose data is empty. Tapping another card moves
 * selectedPosition and redraws every row, so the details open on the tapped card and close on all
 * the others.
 */
package com.seltafen.zenvovio.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CouponItemBinding
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import java.util.ArrayList

class NewCouponsAdapter(val currency: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val cartList: ArrayList<BookingDetail.CartDeal> by lazy {
        ArrayList<BookingDetail.CartDeal>()
    }

    /**
     * Starts at 0, so the first card is expanded once data arrives. setCartDeals does not reset
     * it, so a new list shorter than this index leaves no card expanded.
     */
    private var selectedPosition: Int = 0

    inner class CouponViewHolder(private val binding: CouponItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position passed in is captured by the click handler. Every selection change redraws
         * all rows, which binds each card again with a fresh position.
         */
        fun bind(couponDeal: BookingDetail.CartDeal, position: Int) {
            if (StringUtils.isNotEmpty(couponDeal.title)) {
                binding.couponTitle.visibility = View.VISIBLE
                binding.couponTitle.text = couponDeal.title
            } else {
                binding.couponTitle.visibility = View.GONE
            }

            // The epoch field goes to Utils.convertDateFormat with an input pattern and an output
            // pattern, and the result is shown as it is returned.
            val date = Utils.convertDateFormat(
                couponDeal.coupons?.date_time_epoch,
                "yyyy-MM-dd HH:mm:ss",
                "E,dd MMM, yy hh:mma"
            )
            binding.couponDate.text = date
            // Counts the codes, showing 0 when coupons or code is null.
            binding.couponCount.text = "${couponDeal.coupons?.code?.size ?: 0}"

            if (StringUtils.isNotEmpty(couponDeal.notes)) {
                binding.couponNotes.visibility = View.VISIBLE
                binding.couponNotes.text = couponDeal.notes
            } else {
                binding.couponNotes.visibility = View.GONE
            }
            if (StringUtils.isNotEmpty(couponDeal.eligibility)) {
                binding.couponEligibility.visibility = View.VISIBLE
                binding.couponEligibility.text = couponDeal.eligibility
            } else {
                binding.couponEligibility.visibility = View.GONE
            }

            // Hidden first so that a recycled card does not keep an earlier price when this deal
            // has none.
            binding.couponPrice.visibility = View.GONE
            couponDeal.price?.let {
                // With currency $, actual_price 120 and price 99, this builds "Price", a line
                // break, a struck $120 and a bold $99. Without actual_price, only the bold price
                // follows the line break.
                val priceTextFormatted =
                    if (couponDeal.actual_price != null) "Price<br><strike>$currency${couponDeal.actual_price}</strike> <b>$currency${couponDeal.price}</b>"
                    else "Price<br><b>$currency${couponDeal.price}</b>"
                val spannableString = SpannableString(
                    HtmlCompat.fromHtml(
                        priceTextFormatted,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                // Shrinks the leading "Price" label
                spannableString.setSpan(RelativeSizeSpan(0.85f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.couponPrice.visibility = View.VISIBLE
                binding.couponPrice.text = spannableString
            }

            if (StringUtils.isNotEmpty(couponDeal.deal_tag)) {
                binding.dealTag.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(couponDeal.deal_tag).centerCrop().into(binding.dealTag)
            } else {
                binding.dealTag.visibility = View.GONE
            }

            // Holders are reused, so the 5dp spacing on each side is added only on the first bind.
            // Adding it on every bind would stack the gaps.
            if (binding.couponCodeList.itemDecorationCount == 0) {
                binding.couponCodeList.addItemDecoration(
                    SpacingItemDecoration(
                        Dimension.convertDpToPixel(5F, binding.root.context),
                        Dimension.convertDpToPixel(5F, binding.root.context),
                        Dimension.convertDpToPixel(5F, binding.root.context),
                        Dimension.convertDpToPixel(5F, binding.root.context)
                    )
                )
            }

            // Each bind gives the nested list a new centered flow layout and a new non-selectable
            // adapter over the codes. With no codes the adapter is cleared so that a recycled card
            // shows no old codes.
            if (couponDeal.coupons?.code != null) {
                val flowLayoutManager = FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true)
                flowLayoutManager.setAlignment(Alignment.CENTER)
                binding.couponCodeList.layoutManager = flowLayoutManager
                var couponCodeAdapter = CouponCodeAdapter(couponDeal.coupons?.code);
                couponCodeAdapter.setSelectable(false)
                binding.couponCodeList.adapter = couponCodeAdapter
            } else {
                binding.couponCodeList.adapter = null
            }

            // The visibility set here is always overridden by the selection check below. This
            // branch only fills the terms list, adding its 10dp spacing decoration once and
            // passing the gray_shade_9 color to CommonListAdapter.
            if (couponDeal.termsAndConditions != null) {
                binding.couponDetails.visibility = View.VISIBLE
                if (binding.termsList.itemDecorationCount == 0) {
                    binding.termsList.addItemDecoration(
                        SpacingItemDecoration(
                            0,
                            Dimension.convertDpToPixel(10F, binding.root.context), 0, 0
                        )
                    )
                }
                binding.termsList.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.termsList.adapter = CommonListAdapter(
                    binding.root.context,
                    couponDeal.termsAndConditions,
                    R.color.gray_shade_9
                )
            }

            if (position == selectedPosition) {
                binding.couponDetails.visibility = View.VISIBLE
            } else {
                binding.couponDetails.visibility = View.GONE
            }

            // Tapping the expanded card does nothing. Tapping any other card makes it the expanded
            // one and redraws all rows.
            itemView.setOnClickListener {
                if (position != selectedPosition) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }


        }
    }

    override fun getItemCount(): Int = cartList.size

    fun bindHolder(holder: CouponViewHolder, position: Int) {
        val cartItem = cartList[position] // Get each row in the array

        holder.bind(cartItem, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding =
            CouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as CouponViewHolder, position)
    }

    /**
     * Copies the deals instead of keeping the caller's list, so later changes to cartDeals show
     * only after another call.
     */
    fun setCartDeals(cartDeals: ArrayList<BookingDetail.CartDeal>) {
        cartList.clear()
        cartList.addAll(cartDeals)
        notifyDataSetChanged()
    }
}
