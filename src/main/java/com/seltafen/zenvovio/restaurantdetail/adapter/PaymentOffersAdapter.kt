/*
 * Shows payment offers, each with a logo, title and description plus either a select/selected
 * label or a disabled state with an optional minimum-bill note. setOffers replaces the backing
 * list and redraws every row. The listener, the currency and the min-bill flag are copied into
 * each OfferViewHolder when it is created, so later setter calls reach only holders created
 * afterwards. A tap on the select label goes through the holder to OnOfferClickListener with that
 * row's item.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ItemPaymentOfferBinding

class PaymentOffersAdapter :
    RecyclerView.Adapter<PaymentOffersAdapter.OfferViewHolder>() {

    @get:JvmName("lazyItems")
    private val items by lazy { ArrayList<PaymentOffersItem>() }
    private var offerClickListener: OnOfferClickListener? = null
    private var currency: String? = null
    private var enableMinBill: Boolean? = null

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItems()[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding: ItemPaymentOfferBinding = ItemPaymentOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The holder keeps the listener, currency and flag that were current here, not whatever is
        // set later.
        return OfferViewHolder(binding, offerClickListener, currency, enableMinBill)
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    /**
     * The list is cleared first, so this replaces rather than appends; a null offers argument
     * leaves the list empty and the count at zero.
     */
    fun setOffers(offers: ArrayList<PaymentOffersItem>?, enableMinBill: Boolean?) {
        getItems().clear()
        if (offers != null) {
            getItems().addAll(offers)
        }
        this.enableMinBill = enableMinBill
        notifyDataSetChanged()
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun setOfferClickListener(offerClickListener: OnOfferClickListener) {
        this.offerClickListener = offerClickListener
    }

    private fun getItems(): ArrayList<PaymentOffersItem> {
        return items
    }

    class OfferViewHolder(private val binding: ItemPaymentOfferBinding,
                          private val listener: OnOfferClickListener?,
                          private val currency: String?, private val minBillEnabled: Boolean?) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch below sets the visibility of the select label, the min-bill note and the
         * disabled overlay, so a recycled holder keeps none of them from its previous item.
         */
        fun bind(data: PaymentOffersItem) {
            binding.tvTitle.text = data.title
            binding.tvDescription.text = data.description

            Glide.with(binding.ivLogo.context)
                .load(data.logo)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.ivLogo)


            // Only an explicit false shows the select or disabled states; true or null takes the
            // else branch, which hides all three views.
            if (minBillEnabled == false) {
                if (data.enabled == true) {
                    binding.tvSelect.isSelected = data.selected
                    binding.tvMinBill.visibility = View.GONE
                    binding.disabledView.visibility = View.GONE
                    binding.tvSelect.visibility = View.VISIBLE

                    if (data.selected) {
                        binding.tvSelect.text = binding.tvSelect.context.getString(R.string.selected)
                    } else binding.tvSelect.text = binding.tvSelect.context.getString(R.string.select)

                } else {
                    binding.disabledView.visibility = View.VISIBLE
                    binding.tvMinBill.visibility = View.VISIBLE
                    val minAmt = data.calculation?.min_transaction_amt
                    // The note is shown only for a positive amount, for example 250 gives "Min.
                    // bill of " plus StringUtils.formatAmount of "250" in this holder's currency;
                    // null or 0 hides it.
                    if (minAmt != null && minAmt.toString().toInt() > 0)
                        binding.tvMinBill.text = "Min. bill of " + StringUtils.formatAmount(
                            minAmt.toString(),
                            currency, false
                        )
                    else binding.tvMinBill.visibility = View.GONE

                    binding.tvSelect.visibility = View.GONE
                }
            }else {
                binding.tvMinBill.visibility = View.GONE
                binding.disabledView.visibility = View.GONE
                binding.tvSelect.visibility = View.GONE
            }

            // The handler is attached in every branch, even when the label is hidden, and captures
            // this bind's data so a recycled row reports its current item.
            binding.tvSelect.setOnClickListener { view ->
                onItemClick(data, view)
            }

        }

        private fun onItemClick(item: PaymentOffersItem, view: View) {
            // With no listener the tap is dropped.
            listener?.onPaymentOfferItemClicked(item)
        }
    }

    interface OnOfferClickListener {
        fun onPaymentOfferItemClicked(paymentOffersItem: PaymentOffersItem)
    }

}
