/*
 * Shows the deals chosen for a cart, each row with a quantity stepper and a price line.
 * `replaceAll` loads the rows, and `bind` fills the title, the stepper and the price for each one.
 * A stepper click reads the shown count and moves it by one. It enables or disables the two
 * buttons against the deal's min and max, then either writes the count back into the deal or drops
 * the row once the count falls under the minimum. The adapter's listener hears about each change.
 */
package com.seltafen.zenvovio.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.CouponCartItemBinding

class CouponsCartAdapter : RecyclerView.Adapter<CouponsCartAdapter.CouponViewHolder>() {

    private val selectedList: ArrayList<NewDealInfo> by lazy { ArrayList() }
    /**
     * Returns the adapter's own list, not a copy, so callers see rows removed by clicks, and any
     * change they make skips the notify calls.
     */
    fun getSelectedItems(): ArrayList<NewDealInfo> {
        return selectedList
    }

    private var listener: CouponSelectionListener? = null

    /**
     * Prefixed to every price; its length also sets the span offsets in `updatePriceText`.
     */
    private var currencySymbol: String = "₹"

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(selectedList[position])
    }

    /**
     * Copies only the references, so quantity changes made by clicks land in the caller's
     * `NewDealInfo` objects.
     */
    fun replaceAll(tempList: ArrayList<NewDealInfo>) {
        selectedList.clear()
        selectedList.addAll(tempList)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return selectedList.size
    }

    fun setCouponListener(couponListener: CouponSelectionListener) {
        listener = couponListener
    }

    inner class CouponViewHolder(
        private val binding: CouponCartItemBinding,
        private val listener: CouponSelectionListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NewDealInfo) {
            binding.apply {
                valueText.text = data.restaurant_offer?.title

                // `qsr_count` must be non-null for every bound deal, or this throws. The position
                // is captured here for later removal.
                setupQuantityControls(this, data, adapterPosition, data.qsr_count!!)
                updatePriceText(this, data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = CouponCartItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponViewHolder(binding, listener)
    }

    private fun setupQuantityControls(
        binding: CouponCartItemBinding,
        data: NewDealInfo,
        position: Int,
        quantity: Int
    ) {

        // Falls back to a minimum of 1 when the deal has no availability or no min.
        val minQuantity = data.restaurant_offer?.coupon_availability?.min ?: 1

        // The shown text, not `qsr_count`, is the current count, so `titleText` must always hold
        // an integer.
        val clickListener: (View) -> Unit = { view ->
            var updatedQuantity = binding.titleText.text.toString().toInt()

            if (view == binding.iconImage) {
                updatedQuantity++
                binding.titleText.text = updatedQuantity.toString()

                // Example with min 1 and max 3: going from 2 to 3 enables minus and disables plus.
                // With no max, the fallback of 0 disables plus at the first step at or above the
                // minimum.
                if (updatedQuantity >= minQuantity) {
                    binding.logoImage.isEnabled = true
                    if (updatedQuantity >= (data.restaurant_offer?.coupon_availability?.max
                            ?: 0)
                    )
                        binding.iconImage.isEnabled = false
                }

            } else if (view == binding.logoImage) {
                updatedQuantity--
                binding.titleText.text = updatedQuantity.toString()
                // Plus comes back once the count is under the max. With no max the test is false
                // for any non-negative count, so plus stays off.
                if (updatedQuantity < (data.restaurant_offer?.coupon_availability?.max ?: 0)) {
                    binding.iconImage.isEnabled = true
                    if (updatedQuantity == 0)
                        binding.logoImage.isEnabled = false
                }
            }

            if (updatedQuantity < minQuantity) {
                // Uses the position from bind time; `notifyDataSetChanged` then rebinds every row
                // so the stale positions are refreshed. Example with min 2: minus on 2 gives 1,
                // and the deal is removed.
                selectedList.removeAt(position)
                listener?.onCouponRemoved(data.id)
                notifyDataSetChanged()
                if (selectedList.isEmpty())
                    // Called after `onCouponRemoved`, and only when the last row is gone.
                    // `onSelectionChanged` then runs on both paths.
                    listener?.onSelectionEmptied()
            } else {

                // Stored so the next bind shows the new count instead of the old one.
                data.selected = true
                data.qsr_count = updatedQuantity
            }
            listener?.onSelectionChanged()
        }
        binding.apply {
            rowLayout.isEnabled = true
            titleText.isEnabled = true
            // Set again on every bind, so a recycled holder never keeps an earlier deal's lambda.
            iconImage.setOnClickListener(clickListener)
            logoImage.setOnClickListener(clickListener)
            if (quantity > 0) {
                rowLayout.visibility = View.VISIBLE
                titleText.text = quantity.toString()
                // Minus is enabled only from the minimum up, and plus only below the max.
                logoImage.isEnabled = quantity >= minQuantity
                iconImage.isEnabled =
                    quantity < (data.restaurant_offer?.coupon_availability?.max ?: 0)
            } else {
                // The row is hidden with the text set to one under the minimum, so a first plus
                // click reaches it. With min 1, "0" becomes 1 and the deal is kept.
                titleText.text = (minQuantity - 1).toString()
                iconImage.isEnabled = true
                logoImage.isEnabled = false
                rowLayout.visibility = View.GONE
            }

        }
    }


    /**
     * Chooses one of three layouts. If both prices are above 0 and differ, the actual price is
     * struck through and the offer price follows in bold. If the offer price is 0 or more, it is
     * shown alone, or as "Free" at 0. Otherwise the line is hidden.
     */
    private fun updatePriceText(binding: CouponCartItemBinding, data: NewDealInfo) {
        if (data.restaurant_offer?.price?.actual_price != null &&
            (data.restaurant_offer?.price?.actual_price!! > 0.0) && data.restaurant_offer?.price?.price != null && (data.restaurant_offer?.price?.price!! > 0.0) &&
            data.restaurant_offer?.price?.price != data.restaurant_offer?.price?.actual_price
        ) {
            binding.subtitleText.visibility = View.VISIBLE
            // struck-through actual price followed by the bold offer price
            val buyOneGetOnetext = data.restaurant_offer?.price?.actual_price?.toInt().toString()
            val strFinalRs = StringBuilder()
            strFinalRs.append("<b><font color='#212121'>")
                .append(
                    "$currencySymbol ${data.restaurant_offer?.price?.price!!.toInt()}"
                )
                .append(
                    "</font></b>"
                )
            // Example: actual 200 and offer 150 give "₹ 200 ₹ 150" once the tags are parsed.
            // `toInt` drops decimals, so 199.9 shows as 199.
            val finalString = "$currencySymbol $buyOneGetOnetext $strFinalRs"

            // The HTML is parsed first so the span offsets count only visible characters.
            val spannable = SpannableString(HtmlCompat.fromHtml(finalString, HtmlCompat.FROM_HTML_MODE_LEGACY))
            // The end offset is symbol + space + actual price: 1 + 1 + 3 = 5 for "₹ 200". The
            // space after it goes with the offer part.
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                buyOneGetOnetext.length + currencySymbol.length + 1,
                0
            )

            spannable.setSpan(
                AbsoluteSizeSpan(
                    DimensionUtils.spToPx(
                        12f,
                        binding.subtitleText.context
                    )
                ),
                0,
                buyOneGetOnetext.length + currencySymbol.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        binding.subtitleText.context.resources,
                        R.color.inactive_offer,
                        null
                    )
                ),
                0,
                buyOneGetOnetext.length + currencySymbol.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Everything after the struck prefix, the separating space included, gets 13sp and a
            // bold font.
            spannable.setSpan(
                AbsoluteSizeSpan(
                    DimensionUtils.spToPx(
                        13f,
                        binding.subtitleText.context
                    )
                ),
                (buyOneGetOnetext.length + currencySymbol.length + 1),
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                TypefacedSpan(
                    ResourcesCompat.getFont(
                        binding.root.context,
                        R.font.roboto_bold
                    )
                ), (buyOneGetOnetext.length + currencySymbol.length + 1),
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.subtitleText.text = spannable
        }
        else if (data.restaurant_offer?.price?.price != null && data.restaurant_offer?.price?.price!! >= 0.0) {
            binding.subtitleText.visibility = View.VISIBLE
            // There is no space between the symbol and the amount here, unlike the struck format.
            binding.subtitleText.text = if (data.restaurant_offer?.price?.price == 0.0) {
                "Free"
            } else {
                "$currencySymbol${data.restaurant_offer?.price?.price?.toInt()}"
            }
        } else {
            // Reached when the offer price is null or negative; the price line is hidden.
            if (data.is_payeazy_deal)
                binding.subtitleText.visibility = View.GONE
            else
                binding.subtitleText.visibility = View.GONE
        }


    }


    /**
     * `onCouponRemoved` gets the deal id, `onSelectionEmptied` fires after the last row goes, and
     * `onSelectionChanged` fires after every stepper click.
     */
    interface CouponSelectionListener {
        fun onSelectionChanged()
        fun onSelectionEmptied()
        fun onCouponRemoved(id: Int)
    }
}
