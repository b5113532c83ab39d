/*
 * Lists payment sections, each row showing its title above a nested vertical list. That inner list
 * is built by PaymentOptionsAdapter from the section's options, and restrictionArg and the click
 * listener are passed down to it.
 */
package com.seltafen.zenvovio.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.PaymentAdapterTypeModel
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration
import com.renlato.R
import com.renlato.databinding.PaymentModeItemBinding

import java.util.ArrayList

class PaymentSectionAdapter(
    val restrictionArg: String?,
    private val sections: ArrayList<PaymentAdapterTypeModel>,
    val clickListener: PaymentOptionFragment.OptionSelectListener,
    private val payableAmount: String
) : RecyclerView.Adapter<PaymentSectionAdapter.PaymentSectionViewHolder>() {

    inner class PaymentSectionViewHolder(private val binding: PaymentModeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentAdapterTypeModel) {
            binding.titleView.text = item.sectionTitle
            // The content group is hidden on every bind, so a recycled row does not keep an
            // earlier visible state.
            binding.contentGroup.visibility = View.GONE

            val decor =
                OrientedDividerDecoration(
                    binding.itemsRecyclerView.context,
                    RecyclerView.VERTICAL,
                    R.drawable.decorator_payment_modes
                )
            // The decoration at index 0 is removed before a new one is added. Without this,
            // rebinding a recycled row would stack dividers, one more per bind.
            if (binding.itemsRecyclerView.itemDecorationCount > 0) binding.itemsRecyclerView.removeItemDecorationAt(
                0
            )
            binding.itemsRecyclerView.setPadding(0, 0, 0, 0)
            binding.itemsRecyclerView.addItemDecoration(decor)
            binding.itemsRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            // A new inner adapter is created on every bind. paymentOptions must be non-null, or
            // the !! throws a NullPointerException.
            binding.itemsRecyclerView.adapter =
                PaymentOptionsAdapter(restrictionArg , item, item.paymentOptions!!, clickListener)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSectionViewHolder {
        return PaymentSectionViewHolder(
            PaymentModeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: PaymentSectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }
}
