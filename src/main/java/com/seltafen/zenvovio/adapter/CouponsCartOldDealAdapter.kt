/*
 * Shows cart deals in a RecyclerView, each row with a title, a price line and a plus/minus
 * quantity counter. replaceCoupons fills the backing list, and onBindViewHolder passes each
 * DealInfo to CouponViewHolder.bind. That method wires the counter through bindPaxControls and
 * formats the price through bindPrice. Counter clicks write the new count back into the DealInfo,
 * or remove the deal from the shared list when the count reaches zero. Each change is reported
 * through the CouponListener given to setListener.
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
import com.seltafen.zenvovio.model.DealInfo
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.ItemCouponCartDealBinding

/**
 * Coupon related assets to be shown in cart.
 * This one does not accommodate any drag or SelectionTracker mechanism
 * */
class CouponsCartOldDealAdapter : RecyclerView.Adapter<CouponsCartOldDealAdapter.CouponViewHolder>() {

    /**
     * Backing list shared by binding, the counter's removal path and getCoupons; it is created on
     * first access.
     */
    private val couponList by lazy { ArrayList<DealInfo>() }

    /**
     * Called from counter clicks: onDealRemoved with the deal id after its row is removed,
     * onSelectionChanged after every increment or decrement, and onCouponsEmptied once the last
     * deal is gone.
     */
    interface CouponListener {
        fun onDealRemoved(couponId: Int)
        fun onSelectionChanged()
        fun onCouponsEmptied()
    }

    /**
     * Prefix for every price string built in bindPrice.
     */
    private var currencySymbol: String = "\u20B9"
    private var listener: CouponListener? = null

    /**
     * The starting button state comes from count and allowedPax; after that, the click listener
     * reads the current count from the counter text. Example: allowedPax 3 and count 2 show 2 with
     * both buttons enabled; one increment shows 3, disables increment and stores qsr_count 3.
     */
    private fun bindPaxControls(itemBinding: ItemCouponCartDealBinding, couponInfo: DealInfo, position: Int, count: Int) {
        val clickListener = View.OnClickListener { view ->
            var pax_count = itemBinding.countTv.text.toString().toInt()
            when (view) {
                itemBinding.incrementBtn -> {
                    itemBinding.countTv.text = (++pax_count).toString()
                    if (pax_count > 0) {
                        itemBinding.decrementBtn.isEnabled = true
                        if (pax_count >= couponInfo.allowedPax) {
                            itemBinding.incrementBtn.isEnabled = false
                        }
                    }
                }
                itemBinding.decrementBtn -> {
                    itemBinding.countTv.text = (--pax_count).toString()
                    if (pax_count < couponInfo.allowedPax) {
                        itemBinding.incrementBtn.isEnabled = true
                        if (pax_count == 0) {
                            itemBinding.decrementBtn.isEnabled = false
                        }
                    }
                }
            }
            // At zero the deal at position is removed. Position is the adapter position captured
            // when the row was bound. The whole list is then redrawn, because every later row
            // shifts up.
            if (pax_count <= 0) {
                itemBinding.countContainer.visibility = View.GONE
                couponList.removeAt(position)
                listener?.onDealRemoved(couponInfo.id)
                notifyDataSetChanged()
                if (couponList.isEmpty()) {
                    listener?.onCouponsEmptied()
                }
            } else {
                // Only a positive count is written back, so a removed deal keeps its last nonzero
                // qsr_count.
                couponInfo.deal_selected = true
                couponInfo.qsr_count = pax_count
            }
            // Fires after both the removal path and the update path, so it runs once per click.
            listener?.onSelectionChanged()
        }

        itemBinding.countContainer.isEnabled = true
        itemBinding.countTv.isEnabled = true

        itemBinding.incrementBtn.setOnClickListener(clickListener)
        itemBinding.decrementBtn.setOnClickListener(clickListener)

        if (count > 0) {
            itemBinding.countContainer.visibility = View.VISIBLE
            itemBinding.countTv.text = count.toString()
            // Decrement is enabled for any positive count unless allowedPax is 0; increment stays
            // enabled only below the cap.
            itemBinding.decrementBtn.isEnabled = couponInfo.allowedPax != 0
            itemBinding.incrementBtn.isEnabled = count < couponInfo.allowedPax
        } else {
            // A zero count hides the counter but leaves increment enabled.
            itemBinding.countTv.text = "0"
            itemBinding.incrementBtn.isEnabled = true
            itemBinding.decrementBtn.isEnabled = false
            itemBinding.countContainer.visibility = View.GONE
        }
    }

    private fun bindPrice(viewBinding: ItemCouponCartDealBinding, deal: DealInfo) {
        // Discount case: actualPrice 500.0 and price 399.0 give symbol+500, a space, then bold
        // symbol+399. Here price holds actualPrice, so the first symbol.length + 3 characters (the
        // old amount) get strikethrough, 12dp and the inactive color, and the rest gets 13dp bold.
        // toInt cuts both values to whole numbers, so 399.9 shows as 399.
        if (deal.actualPrice > 0 && deal.price > 0 && deal.actualPrice != deal.price) {
            viewBinding.priceTv.visibility = View.VISIBLE
            val price = deal.actualPrice.toInt().toString()
            val spBulkPrice = deal.price.toInt().toString()
            val listPriceSpan =
                "<b><font color='#212121'>" + currencySymbol + spBulkPrice + "</font></b>"
            val fullText = SpannableString(
                HtmlCompat.fromHtml(
                    currencySymbol + price.plus(" ") + listPriceSpan, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

            fullText.setSpan(
                StrikethroughSpan(), 0, price.length + currencySymbol.length,
                0
            )
            fullText.setSpan(
                AbsoluteSizeSpan(
                    (Dimension.dipToPx(
                        12f,
                        viewBinding.priceTv.context
                    )).toInt()
                ), 0, price.length + currencySymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fullText.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        viewBinding.priceTv.context.resources,
                        R.color.inactive_offer, null
                    )
                ), 0, price.length + currencySymbol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fullText.setSpan(
                AbsoluteSizeSpan((Dimension.dipToPx(13f, viewBinding.priceTv.context)).toInt()),
                price.length + currencySymbol.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            fullText.setSpan(
                TypefacedSpan(
                    ResourcesCompat.getFont(viewBinding.root.context, R.font.roboto_bold)
                ), price.length + currencySymbol.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.priceTv.text = fullText
        } else {
            // Without a discount, 0.0 reads Free and a positive price shows the symbol plus its
            // whole-number part; a negative price changes neither text nor visibility.
            if (deal.price >= 0) {
                viewBinding.priceTv.visibility = View.VISIBLE
                val string_price = if (deal.price == 0.0) {
                    "Free"
                } else {
                    currencySymbol + deal.price.toInt()
                }
                viewBinding.priceTv.text = string_price
            }
        }
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it skip the adapter's
     * notify calls.
     */
    fun getCoupons(): ArrayList<DealInfo> {
        return couponList
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(couponList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val itemBinding = ItemCouponCartDealBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponViewHolder(itemBinding, listener)
    }

    fun replaceCoupons(tempList: ArrayList<DealInfo>) {
        couponList.clear()
        couponList.addAll(tempList)
        notifyDataSetChanged()
    }

    fun setListener(mListener: CouponListener) {
        listener = mListener
    }

    inner class CouponViewHolder(private val itemBinding: ItemCouponCartDealBinding, private val listener: CouponListener?) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(couponInfo: DealInfo) {
            itemBinding.titleTv.text = couponInfo.title

            // qsr_count must be non-null here, or the !! throws.
            val paxCount = couponInfo.qsr_count
            bindPaxControls(
                itemBinding, couponInfo, bindingAdapterPosition,
                paxCount!!
            )
            bindPrice(itemBinding, couponInfo)
        }
    }
}
