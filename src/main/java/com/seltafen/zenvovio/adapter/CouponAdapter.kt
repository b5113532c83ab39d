/*
 * Shows a cart summary row for each coupon deal in couponList and lets the user change how many of
 * each they take. onBindViewHolder hands each deal to DealViewHolder.bind, which styles the row by
 * stock state, fills the offer texts, wires the plus and minus buttons through
 * bindQuantityControls and formats the price through bindPrice. The quantity handler writes the
 * chosen count into the deal's qsr_count, may remove the deal from couponList, and then calls the
 * adapter's CartChangeListener. couponList is the same list object the caller passed in and is
 * changed in place. The handler reads the listener field at click time, so the listener can be set
 * after the rows are created.
 */
package com.seltafen.zenvovio.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.CouponCartSummaryItemBinding

/**
 * currency is put in front of every non-free price this adapter shows, and couponList is the
 * backing data that the quantity buttons edit.
 */
class CouponAdapter(private val currency: String, val couponList: ArrayList<NewDealInfo>) :
    RecyclerView.Adapter<CouponAdapter.DealViewHolder>() {
    /**
     * Stays null until setCartChangeListener is called, and while it is null, clicks skip the
     * callback.
     */
    private var listener: CartChangeListener? = null

    interface CartChangeListener {
        fun onCartChanged()
    }

    fun setCartChangeListener(mListener: CartChangeListener) {
        listener = mListener
    }

    inner class DealViewHolder(mBinding: CouponCartSummaryItemBinding, private val listener: CartChangeListener?) :
        RecyclerView.ViewHolder(mBinding.root) {
        private val binding: CouponCartSummaryItemBinding = mBinding
        fun bind(data: NewDealInfo) {
            // Out-of-stock deals get grey text and a hidden quantity layout, and
            // bindQuantityControls is skipped for them.
            if (data.out_of_stock) {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_box_color
                    )
                )
                binding.quantityLayout.visibility = View.GONE
                binding.priceText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_box_color
                    )
                )
            } else {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.app_text_color8
                    )
                )
                binding.quantityLayout.visibility = View.VISIBLE
                binding.priceText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.app_text_color8
                    )
                )
                // A null qsr_count is passed as -1, which lands in the non-positive branch of
                // bindQuantityControls. The click handler later uses adapterPosition, captured
                // here, to remove this row.
                bindQuantityControls(binding, data, adapterPosition, data.qsr_count ?: -1)
            }
            if (StringUtils.isNotNullOrEmpty(data.restaurant_offer?.title)) {
                binding.titleText.visibility = View.VISIBLE
                // The title is parsed as HTML, so any markup in it is rendered.
                binding.titleText.text = HtmlCompat.fromHtml(data.restaurant_offer!!.title!!, 0)
            } else {
                // INVISIBLE rather than GONE keeps the title's space in the layout.
                binding.titleText.visibility = View.INVISIBLE
            }

            if (StringUtils.isNotNullOrEmpty(data.restaurant_offer?.complimentary_offer)) {
                binding.complimentaryOfferText.visibility = View.VISIBLE
                binding.complimentaryOfferText.text = data.restaurant_offer!!.complimentary_offer
            } else {
                binding.complimentaryOfferText.visibility = View.GONE
            }

            if (StringUtils.isNotNullOrEmpty(data.restaurant_offer?.eligibility)) {
                binding.eligibilityText.text = data.restaurant_offer!!.eligibility
                binding.eligibilityText.visibility = View.VISIBLE
            } else {
                binding.eligibilityText.visibility = View.GONE
            }
            bindPrice(binding, data)
        }


    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        couponList[position].let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val binding =
            CouponCartSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DealViewHolder(binding, listener)
    }



    private fun bindQuantityControls(
        binding: CouponCartSummaryItemBinding,
        item: NewDealInfo,
        position: Int,
        counter: Int
    ) {
        // min defaults to 1 when the offer has no coupon_availability.min. Everywhere below, a
        // missing max is read as 0, which leaves plus disabled.
        var min =1
        val availabilityMin=item.restaurant_offer?.coupon_availability?.min
        if(availabilityMin!=null)
            min = availabilityMin

        binding.quantityLayout.isEnabled = true
        binding.quantityText.isEnabled = true
        // One handler serves both buttons. It reads the current count back from quantityText, so
        // that text must always hold an integer, and every assignment in this method writes one.
        val quantityClickListener = View.OnClickListener { view ->
            var count = binding.quantityText.text.toString().toInt()
            if (view == binding.plusButton) {
                count += 1
                binding.quantityText.text = count.toString()
                if (count >= min) {
                    binding.minusButton.isEnabled = true

                    // Plus stops at max: with max 3, a press from 2 to 3 disables plus.
                    if (count >= (item.restaurant_offer?.coupon_availability?.max?:0)) binding.plusButton.isEnabled =
                        false
                }
            } else if (view == binding.minusButton) {
                count -= 1
                binding.quantityText.text = count.toString()


                if (count < (item.restaurant_offer?.coupon_availability?.max?:0)) {
                    binding.plusButton.isEnabled = true

                    if (count == 0) binding.minusButton.isEnabled = false
                }
            }
            // Items that can still be ordered decide whether a coupon may be removed
            val orderableCoupons: List<NewDealInfo?> = couponList.filter {!it.out_of_stock }
            // The last orderable coupon is never removed. A decrement to 1 or below min pins the
            // quantity at 1 or min, whichever is higher, and disables minus.
            if ((count == 1 || count < min) && orderableCoupons.size == 1) {
                // Example with min 2 and one orderable coupon: a press from 3 to 2 keeps 2. A
                // further press gives 1, which is raised back to 2, and minus is disabled.
                count = maxOf(count, min)
                binding.quantityText.text = count.toString()
                item.qsr_count = count
                binding.minusButton.isEnabled = false
            } else if (count < min&&orderableCoupons.size>1) {
                // When other orderable coupons remain, dropping below min removes this deal. For
                // example, with min 1, a press from 1 to 0 removes it. notifyDataSetChanged
                // rebinds the rows, so each handler gets the row's new position.
                item.qsr_count = 0
                couponList.removeAt(position)
                notifyDataSetChanged()
            } else item.qsr_count = count
            // Runs after every click, whichever branch above was taken.
            listener?.onCartChanged()
        }
        //Set click listeners on buttons
        binding.plusButton.setOnClickListener(quantityClickListener)
        // Each bind replaces both handlers, so a recycled view does not keep a handler tied to an
        // earlier item or position.
        binding.minusButton.setOnClickListener(quantityClickListener)

        if (counter > 0) {
            binding.quantityText.text = counter.toString()
            // With a single orderable coupon in the list, minus stays enabled only above 1.
            // Otherwise it is enabled once the count reaches min.
            if (couponList.count { !it.out_of_stock } == 1) binding.minusButton.isEnabled = counter > 1 else binding.minusButton.isEnabled =
                counter >= min
            // Plus starts enabled only below max, so counter 3 with max 3 disables it.
            if (counter < (item.restaurant_offer?.coupon_availability?.max?:0)) binding.plusButton.isEnabled =
                true else binding.plusButton.isEnabled = false
        } else {
            // Reached with counter 0 or with the -1 that stands for a null qsr_count. The value is
            // shown as it is, and only plus is enabled.
            binding.quantityText.text = counter.toString()
            binding.plusButton.isEnabled = true
            binding.minusButton.isEnabled = false
        }
        // A max of 1 or less, including a missing max, disables plus whatever the branches above
        // set.
        if (1 >= (item.restaurant_offer?.coupon_availability?.max?:0)) binding.plusButton.isEnabled = false
    }




    private fun bindPrice(binding: CouponCartSummaryItemBinding, item: NewDealInfo) {
        // The struck-through form is used only when both prices are positive and differ. An actual
        // price of 250.0 with a price of 250.0 falls to the next branch and shows as a plain
        // price.
        if (item.restaurant_offer?.price?.actual_price ?: 0.0 > 0.0 && (item.restaurant_offer?.price?.price ?: 0.0) > 0.0 && item.restaurant_offer?.price?.price != item.restaurant_offer?.price?.actual_price) {
            val font = ResourcesCompat.getFont(binding.root.context, R.font.roboto_regular)
            val typefaceSpan = TypefacedSpan(font)

            binding.priceLayout.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
            if (StringUtils.isNotNullOrEmpty(item.restaurant_offer?.price?.prefix)) {
                binding.pricePrefixText.text = item.restaurant_offer?.price?.prefix
                binding.pricePrefixText.visibility = View.VISIBLE
            } else binding.pricePrefixText.visibility = View.GONE
            var subtext = ""
            if (StringUtils.isNotNullOrEmpty(item.restaurant_offer?.price?.sub_text)) {
                if (item.restaurant_offer?.price?.sub_text != null) subtext =
                    item.restaurant_offer!!.price?.sub_text!!
            }

            // toInt truncates, so 199.9 is shown as 199.
            val act_price = item.restaurant_offer?.price?.actual_price?.toInt().toString()
            val d_price =
                currency + (item.restaurant_offer?.price!!.price!!.toInt()).toString() + subtext
            // With currency "$", actual 250.0, price 199.0 and no sub_text, the text is "$250
            // $199", and both spans below cover the first 4 characters, "$250".
            val html = HtmlCompat.fromHtml(
                currency + act_price + " " + d_price,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Original price is struck through in front of the discounted one
            val spannable = SpannableString(html)
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                currency.length + act_price.length,
                0
            )
            // roboto_regular is applied only to the struck-through original price.
            spannable.setSpan(
                typefaceSpan,
                0,
                currency.length + act_price.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.priceText.text = spannable
        } else if (item.restaurant_offer?.price?.price != null && item.restaurant_offer?.price!!.price!! >= 0.0) {
            // Reached when price is present and non-negative but no discount is shown. A price of
            // 0.0 reads "Free" and skips the prefix and sub_text.
            binding.priceLayout.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
            var subtext = ""
            if (item.restaurant_offer?.price!!.price != 0.0) {
                if (StringUtils.isNotNullOrEmpty(item.restaurant_offer?.price?.prefix)) {
                    binding.pricePrefixText.text = item.restaurant_offer?.price?.prefix
                    binding.pricePrefixText.visibility = View.VISIBLE
                } else binding.pricePrefixText.visibility = View.GONE
                if (StringUtils.isNotNullOrEmpty(item.restaurant_offer?.price?.sub_text)) {
                    if (item.restaurant_offer?.price?.sub_text != null) subtext =
                        item.restaurant_offer!!.price?.sub_text!!
                }
            }
            binding.priceText.text =
                (if (item.restaurant_offer?.price!!.price == 0.0) "Free" else currency + item.restaurant_offer?.price?.price?.toInt() + subtext)
            binding.priceText.visibility = View.VISIBLE
        } else {
            // Price missing or negative: both paths hide the price text, its layout and the
            // prefix.
            if (item.is_payeazy_deal) {
                binding.priceText.visibility = View.GONE
                binding.priceLayout.visibility = View.GONE
                binding.pricePrefixText.visibility = View.GONE
            } else {
                binding.priceLayout.visibility = View.GONE
                binding.priceText.visibility = View.GONE
                binding.pricePrefixText.visibility = View.GONE
            }
        }
    }

}
