/*
 * Shows the account-deletion reasons as a list of cards and forwards a tapped reason to the
 * listener given at construction. Each bound row shows its title, sets its divider and wires its
 * click to that reason's model.
 */
package com.seltafen.zenvovio.modules.deleteAccount.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteOptionModel
import com.renlato.databinding.AccountDeleteOptionCardBinding

class DeleteOptionAdapter(
    var optionsList: ArrayList<DeleteOptionModel>,
    val listener: DeleteOptionListener
) :
    RecyclerView.Adapter<DeleteOptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = AccountDeleteOptionCardBinding.inflate(LayoutInflater.from(parent.context))
        return OptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return optionsList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(optionsList[position])
    }

    inner class OptionViewHolder(private var binding: AccountDeleteOptionCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DeleteOptionModel) {
            binding.title.text = data.title

            // The last option has no divider below it
            if (adapterPosition == optionsList.size - 1) {
                binding.divider.visibility = View.INVISIBLE
            } else {
                // The divider is set back to visible here because a recycled holder may come from
                // the last row, where it was hidden.
                binding.divider.visibility = View.VISIBLE
            }

            // The listener is set again on every bind so that a recycled card reports the reason
            // it now shows, not an earlier one.
            binding.container.setOnClickListener { listener.onOptionSelected(data) }
        }
    }
}
