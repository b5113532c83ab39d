/*
 * Shows a flat list of net-banking options, each row labelled with its trimmed bank name, or blank
 * when the name is null. A tap hands that row's model to the listener.
 */
package com.seltafen.zenvovio.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.payment.fragment.NetBankingOptionsFragment
import com.renlato.databinding.PaymentOtherItemBinding

class NetBankingOptionsAdapter(
    private val options: List<PaymentOptionsModel>,
    val listener: NetBankingOptionsFragment.OptionSelectedListener
) : RecyclerView.Adapter<NetBankingOptionsAdapter.NetBankingOptionViewHolder>() {

    inner class NetBankingOptionViewHolder(private val binding: PaymentOtherItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentOptionsModel) {
            binding.labelText.text = item.bankName?.trim() ?: ""
            // The click listener is set again on every bind, so a recycled row reports the item it
            // now shows, not the one it held before.
            binding.root.setOnClickListener { listener.onOptionSelected(item) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingOptionViewHolder {
        return NetBankingOptionViewHolder(
            PaymentOtherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: NetBankingOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }


}
