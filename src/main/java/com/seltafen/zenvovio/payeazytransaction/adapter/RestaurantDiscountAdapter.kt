/*
 * Shows restaurant discount rows, one per entry in savingItem, with each entry cast to
 * PayEazyTransactionDetails.RestaurantDiscount when bound. The constructor's currency symbol is
 * passed into every bind call.
 */
package com.seltafen.zenvovio.payeazytransaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.payeazytransaction.model.PayEazyTransactionDetails
import com.renlato.databinding.PayeazySavedAmountItemBinding

class RestaurantDiscountAdapter(
    private var savingItem: ArrayList<out Any>,
    private var currencySymbol: String
) : RecyclerView.Adapter<RestaurantDiscountAdapter.RestaurantDiscountViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantDiscountViewHolder {
        // The binding is inflated without a parent view, so nothing is attached here and
        // RecyclerView attaches the row later.
        LayoutInflater.from(parent.context)
            .let {
                return RestaurantDiscountViewHolder(
                    PayeazySavedAmountItemBinding.inflate(
                        it
                    )
                )
            }
    }

    override fun getItemCount(): Int {
        return savingItem.size
    }

    override fun onBindViewHolder(holder: RestaurantDiscountViewHolder, position: Int) {
        holder.bind(
            savingItem[position] as PayEazyTransactionDetails.RestaurantDiscount,
            currencySymbol
        )
    }

    inner class RestaurantDiscountViewHolder(private val binding: PayeazySavedAmountItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The text runs opposite to the view names: amountText gets the title and titleText gets
         * the amount. So title "Flat off" with symbol "₹" and value 50 shows "Flat off: " and
         * "₹50".
         */
        fun bind(savingItem: PayEazyTransactionDetails.RestaurantDiscount,currencySymbol: String) {
            binding.amountText.text = "${savingItem.title}: "
            binding.titleText.text= "${currencySymbol}${savingItem.value}"
        }

    }
}
