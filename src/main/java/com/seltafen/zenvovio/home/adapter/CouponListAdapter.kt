/*
 * Draws full coupon cards: a title, a formatted offer line, the code, a logo sized to the offer
 * text, and a nested list of offer details. Each holder sets up its inner RecyclerView once in
 * init, and bind fills the card for one coupon. A tap on a detail line or on the validity text
 * reports the coupon and the shown offer text to the listener given through setListener.
 * setCoupons replaces the contents in place and redraws every row.
 */
package com.seltafen.zenvovio.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter
import com.seltafen.zenvovio.coupon.adapter.OfferDetailsAdapter
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CouponItemBinding2

class CouponListAdapter(
    private var coupons: ArrayList<Coupon>?,
    private val clickable: Boolean
) : RecyclerView.Adapter<CouponListAdapter.CouponListViewHolder>() {

    /**
     * While this is null, taps on detail lines and on the validity text do nothing.
     */
    private var listener: CouponAdapter.CouponActionListener? = null

    inner class CouponListViewHolder(private val binding: CouponItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val pad = DimensionUtils.dpToPx(8f, binding.root.context)
            val itemDecorator = SpacingItemDecoration(pad, 1, true, true, 0, 0)
            binding.list.run {
                layoutManager = LinearLayoutManager(context)
                // Adds the spacing only when the inner list has no decoration yet, so the gaps are
                // never applied twice.
                if (itemDecorationCount == 0)
                    addItemDecoration(itemDecorator)
            }
        }

        /**
         * Reports the coupon, the offer text now shown in codeText, and an empty third argument.
         */
        private fun onCodeClicked(coupon: Coupon, view: View) {
            listener?.onCouponSelected(coupon, binding.codeText.text.toString(), "")
        }

        /**
         * Makes the same report as onCodeClicked, so detail-line taps and validity taps reach the
         * listener in the same way.
         */
        private fun onDetailsClicked(coupon: Coupon, view: View) {
            listener?.onCouponSelected(coupon, binding.codeText.text.toString(), "")
        }


        private fun formatOfferText(coupon: Coupon?): String {
            val context = binding.root.context

            // Both amounts are formatted up front, even when the chosen discount type uses neither
            // of them.
            val maxDiscount = StringUtils.formatAmount(
                coupon?.discount?.maximumDiscount?.toString(),
                coupon?.currency
            )
            val discountValue = StringUtils.formatAmount(
                coupon?.discount?.value?.toString(),
                coupon?.currency
            )

            // The type is matched after lowercasing, so "Percentage" picks the percentage string
            // with the value, currency and maximum discount. A null or unknown type gives a single
            // space. The !! in the percentage branches holds because a non-null type implies a
            // non-null discount.
            return when (coupon?.discount?.type?.lowercase()) {
                "percentage" -> context.getString(
                    R.string.discount_percentage,
                    StringUtils.formatDecimal(coupon?.discount!!.value),
                    coupon?.currency,
                    maxDiscount
                )

                "cashback_percentage" -> context.getString(
                    R.string.cashback_percentage,
                    StringUtils.formatDecimal(coupon?.discount!!.value),
                    coupon?.currency,
                    maxDiscount
                )

                "cashback_flat" -> context.getString(
                    R.string.cashback_flat,
                    coupon?.currency,
                    discountValue
                )

                "cashback_upto" -> context.getString(
                    R.string.cashback_upto_,
                    coupon?.currency,
                    maxDiscount
                )

                "flat" -> context.getString(
                    R.string.flat_discount,
                    coupon?.currency,
                    discountValue
                )

                else -> " "
            }
        }

        fun bind(coupon: Coupon) {
            // These are reset on every bind so a reused card never keeps another coupon's state.
            binding.subtitleText.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.titleText.apply {
                text = coupon.couponTitle ?: ""
                // A null or empty title hides the title view.
                visibility =
                    if (coupon.couponTitle != null && coupon.couponTitle!!.isNotEmpty())
                        View.VISIBLE
                    else
                        View.GONE
            }

            binding.codeText.text = formatOfferText(coupon)
            binding.footerText.text = coupon.couponCode

            // The logo height follows the offer text's line height: for example, an ascent of -30
            // and a descent of 8 give 38 px, plus the 5 dp offset in pixels.
            val landscape =
                binding.codeText.paint.fontMetrics

            val offset = DimensionUtils.dpToPx(5f, binding.root.context)
            // Get the text height
            val textHeight = landscape.descent - landscape.ascent

            val layoutParams = binding.logo.layoutParams
            layoutParams.height = textHeight.toInt() + offset
            // The params are assigned back so the view lays itself out again at the new height.
            binding.logo.layoutParams = layoutParams

            Glide.with(binding.root.context)
                .load(coupon.pgOfferLogo)
                .placeholder(R.drawable.placeholder)
                .centerCrop().dontAnimate()
                .into(binding.logo)
            // Lines from offerDetails1 come first, then offerDetails2; null lists are skipped, so
            // if both are null the inner list is empty.
            val details = arrayListOf<String>().apply {
                coupon.offerDetails1?.let { addAll(it) }
                coupon.offerDetails2?.let { addAll(it) }
            }

            // A new inner adapter is made on every bind. Bullets show only when this adapter was
            // built as clickable, and a tap on a line reports the coupon in the same way as a code
            // click.
            binding.list.adapter = OfferDetailsAdapter(
                details,
                isHighlighted = true,
                showBullets = clickable,
                clickListener = {
                    onCodeClicked(coupon, it)
                }
            )
            binding.ticketView.setBlurColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.grey_indicator
                )
            )
            binding.ticketView.setStrokeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray_shade_19222222
                )
            )
            // The handler is replaced on every bind so it always refers to the coupon now shown.
            binding.validityText.setOnClickListener {
                onDetailsClicked(coupon, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponListViewHolder {
        val itemBinding = CouponItemBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponListViewHolder, position: Int) {
        coupons?.get(position)?.let { holder.bind(it) }
    }


    /**
     * A null input leaves the current list as it is. Otherwise the list is created if absent or
     * cleared and filled again, so a list passed to the constructor is changed in place.
     */
    fun setCoupons(coupons: List<Coupon>?) {
        if (coupons == null) return
        if (this.coupons == null)
            this.coupons = arrayListOf()
        else
            this.coupons?.clear()
        this.coupons?.addAll(coupons)
        // Every row is redrawn because no diff of the old and new coupons is computed.
        notifyDataSetChanged()
    }

    fun setListener(couponActionListener: CouponAdapter.CouponActionListener?) {
        listener = couponActionListener
    }

}
