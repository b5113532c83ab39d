/*
 * Shows offer key and amount pairs in a RecyclerView, one row per OfferPopUpModel.
 * onCreateViewHolder inflates a new row binding, onBindViewHolder hands the entry at that position
 * to the holder, and bind writes the key and formatted amount into the row.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.OfferPopUpModel
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.databinding.OfferToolTipItemBinding

class OfferToolTipAdapter(items: ArrayList<OfferPopUpModel>?) : RecyclerView.Adapter<OfferToolTipAdapter.OfferToolTipViewHolder>() {
    /**
     * The list the adapter was created with; the row count is 0 while it is null.
     */
    private var items: ArrayList<OfferPopUpModel>? = items

    /**
     * RecyclerView only asks for positions below getItemCount, so the list is non-null here
     * whenever any row exists.
     */
    override fun onBindViewHolder(holder: OfferToolTipViewHolder, position: Int) {
        holder.bind(
            items!![position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferToolTipViewHolder {
        val itemBinding = OfferToolTipItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OfferToolTipViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class OfferToolTipViewHolder(private val binding: OfferToolTipItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null entry changes nothing, so the row keeps whatever text it already showed.
         */
        fun bind(data: OfferPopUpModel?) {
            if (data != null) {
                binding.keyText.text = data.key
                // The amount is shown only after formatting together with its currency, while the
                // key is shown as given.
                binding.valueText.text = StringUtils.formatAmount(
                    data.value,
                    data.currency,
                    true
                )
            }
        }
    }
}
