/*
 * Displays payment offers as cards and, in one mode, lets the user pick among them. updateOffers
 * replaces the whole list and the selectable flag together, then redraws everything. The flag also
 * decides the view type, so holders created under one value are not reused under another. Each
 * holder copies the currency and the flag when it is created. bind then shows or hides the select
 * button, the min-bill line and the disabled overlay from those copies and from the item's enabled
 * and selected state. Taps on the select button go to whatever listener the adapter holds at that
 * moment.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PaymentOffersItem
import com.seltafen.zenvovio.util.TextUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ItemPaymentOfferBinding

class PaymentOffersAdapter : RecyclerView.Adapter<PaymentOffersAdapter.PaymentOffersViewHolder>() {
    private val restaurantOfferList by lazy { ArrayList<PaymentOffersItem>() }
    private var offerClickListener: OnOfferClickListener? = null
    /**
     * Null and true are treated alike throughout; only false turns on the select button and the
     * disabled states.
     */
    private var selectable: Boolean? = null
    private var currency: String? = null
    override fun getItemCount(): Int {
        return restaurantOfferList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so changing selectable through updateOffers makes
        // RecyclerView build fresh holders that copy the new value.
        return if (selectable == false) 1 else 0
    }

    override fun onBindViewHolder(holder: PaymentOffersViewHolder, position: Int) {
        val data = restaurantOfferList[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOffersViewHolder {
        val binding = ItemPaymentOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Currency and selectable are copied into each holder when it is created. The view type
        // keeps holders of a different selectable value from being reused. Clicks go to the
        // adapter's current listener.
        return PaymentOffersViewHolder(binding, object : OnOfferClickListener {
            override fun onPaymentOfferItemClicked(item: PaymentOffersItem) {
                offerClickListener?.onPaymentOfferItemClicked(item)
            }
        },currency,selectable)
    }

    fun setOfferClickListener(mListener: OnOfferClickListener) {
        this.offerClickListener = mListener
    }

    /**
     * Affects only holders created afterwards, since existing holders keep the currency they were
     * built with; no refresh is sent.
     */
    fun setCurrency(currency: String) {
        this.currency=currency;
    }

    class PaymentOffersViewHolder(private val binding: ItemPaymentOfferBinding, private val offerClickListener: OnOfferClickListener?,
                                  private val currency: String?,private val selectable: Boolean?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentOffersItem) {
            binding.tvTitle.text = data.title
            binding.tvDescription.text = data.description
            Glide.with(binding.ivLogo.context)
                .load(data.logo)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(binding.ivLogo)
            // In this branch all three controls are hidden, so the card shows only the logo, title
            // and description and has no visible tap target.
            if (selectable==null || selectable==true) {
                binding.tvMinBill.visibility = View.GONE
                binding.disabledView.visibility = View.GONE
                binding.tvSelect.visibility= View.GONE
            }else{
                // Enabled items show the select button, with its selected state and its label both
                // following data.selected.
                if(data.enabled){
                    binding.tvSelect.isSelected=data.selected
                    binding.tvMinBill.visibility = View.GONE
                    binding.disabledView.visibility = View.GONE
                    binding.tvSelect.visibility= View.VISIBLE
                    if(data.selected){
                        binding.tvSelect.text=binding.tvSelect.context.getString(R.string.selected)
                    }else {
                        binding.tvSelect.text = binding.tvSelect.context.getString(R.string.select)
                    }
                }else {
                    binding.disabledView.visibility = View.VISIBLE
                    binding.tvMinBill.visibility = View.VISIBLE
                    // The amount is turned into a string and parsed as an Int. For example, 500
                    // gives the text "Min. bill of " followed by formatPrefixed("500", currency,
                    // false), while a missing or zero amount hides the line.
                    if (data.calculation?.min_transaction_amt != null && data.calculation?.min_transaction_amt?.toString()
                            ?.toInt()!! > 0
                    ) {
                        binding.tvMinBill.text =
                            "Min. bill of ${
                                TextUtils.formatPrefixed(
                                    data.calculation?.min_transaction_amt?.toString(),
                                    currency,
                                    false
                                )
                            }"
                    } else {
                        binding.tvMinBill.visibility = View.GONE
                    }
                    // Disabled items show no select button, so they cannot send a click.
                    binding.tvSelect.visibility= View.GONE
                }

            }

            // Only the select button is clickable, and it is visible only for enabled items while
            // selectable is false.
            binding.tvSelect.setOnClickListener {
                onItemClick(this, data,it)
            }

        }

        private fun onItemClick(holder: PaymentOffersViewHolder, data: PaymentOffersItem,view:View) {
            holder.offerClickListener?.onPaymentOfferItemClicked(data)
        }

    }

    fun updateOffers(offers: ArrayList<PaymentOffersItem>?,selectable: Boolean?) {
        // Clearing first means a null list leaves the adapter empty rather than keeping the old
        // offers.
        restaurantOfferList.clear()
        if (offers != null) {
            restaurantOfferList.addAll(offers)
        }
        this.selectable=selectable
        // A full refresh is needed because selectable, and with it the view type, changes for
        // every row at once.
        notifyDataSetChanged()
    }

    interface OnOfferClickListener {
        fun onPaymentOfferItemClicked(item: PaymentOffersItem)
    }

}
