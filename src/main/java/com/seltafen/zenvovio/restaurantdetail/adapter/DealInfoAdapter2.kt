/*
 * Lists selected vouchers as summary rows: the title with a trailing space, an " x N" count when
 * the quantity is above zero, the deal text, and a total of quantity times unit price formatted
 * through StringUtils with the offer's currency. The info icon shows only when the deal has
 * dealInfo entries, and tapping it hands the deal to showBottomSheet.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.VoucherItemBinding

class DealInfoAdapter2(
    private val deals: ArrayList<NewDealInfo>?,
    private val showBottomSheet: (NewDealInfo?) -> Unit
) : RecyclerView.Adapter<DealInfoAdapter2.DealViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        return DealViewHolder(
            VoucherItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        holder.bindDeal(deals?.get(position))
    }

    override fun getItemCount(): Int = deals?.size ?: 0

    inner class DealViewHolder(
        private val binding: VoucherItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindDeal(deal: NewDealInfo?) {
            binding.codeText.text = (deal?.restaurant_offer?.title ?: "") + " "
            val qsrCount = deal?.qsr_count ?: 0

            // A null count counts as zero, so the multiplier is hidden.
            if (qsrCount > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = " x ${deal?.qsr_count}"
            } else {
                binding.titleText.visibility = View.GONE
            }

            binding.subtitleText.text = deal?.restaurant_offer?.deal_text ?: ""

            val quantity = deal?.qsr_count ?: 0

            val price = deal?.restaurant_offer?.price?.price ?: 0.0

            // toInt truncates rather than rounds: 3 × 149.5 = 448.5 shows as 448. A missing price
            // or quantity gives 0.
            val total: Double = quantity * price

            binding.expiryText.text = binding.root.context.getString(
                R.string.currency_amount,
                deal?.restaurant_offer?.currency ?: "",
                StringUtils.formatAmount(
                    total.toInt().toString(),
                    deal?.restaurant_offer?.currency ?: ""
                )
            )


            if (deal?.dealInfo?.isNotEmpty() == true) {

                binding.iconImage.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows line up with and
                // without it.
                binding.iconImage.visibility = View.INVISIBLE
            }

            binding.iconImage.setOnClickListener { showBottomSheet.invoke(deal) }
        }
    }
}
