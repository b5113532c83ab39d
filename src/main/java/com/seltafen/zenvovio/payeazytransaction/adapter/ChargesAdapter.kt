/*
 * Shows a list of charge rows, each with a title and an amount prefixed by the currency symbol
 * given at construction. The list is loosely typed, so every item must be a
 * PayEazyTransactionDetails.Charges when bound, and a null list yields no rows.
 */
package com.seltafen.zenvovio.payeazytransaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.payeazytransaction.model.PayEazyTransactionDetails
import com.renlato.databinding.PayeazyTxBillItemBinding

class ChargesAdapter(
    private var charges: ArrayList<out Any>?,
    private var currencySymbol: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return charges?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ChargesViewHolder) {
            // The cast throws ClassCastException for any other item type; the !! is reached only
            // when getItemCount has counted a non-null list.
            bind(charges!!.get(position) as PayEazyTransactionDetails.Charges)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(PayeazyTxBillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            return ChargesViewHolder(this)
        }
    }

    inner class ChargesViewHolder(private val binding: PayeazyTxBillItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: PayEazyTransactionDetails.Charges) {
            binding.titleText.text = header.title
            // For symbol "₹" and amount 250 the row reads "₹250".
            binding.amountText.text = "${getCurrencySymbol()}${header.amount}"
        }
    }

    fun getCurrencySymbol():String?{
        return currencySymbol
    }

}
