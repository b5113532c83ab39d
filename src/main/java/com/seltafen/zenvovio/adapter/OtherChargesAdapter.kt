/*
 * Renders a list of extra charges, each row showing an HTML title and a currency-prefixed amount.
 * When a charge has tooltip text, its row gets a dashed underline and passes taps to
 * OnChargeClickListener. An adapter-wide gray-out flag then mutes both texts and shows the divider
 * on every row.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.OtherCharges
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.OtherChargesItemBinding

class OtherChargesAdapter(
    private var list: ArrayList<OtherCharges>,
    val currency: String,
    val isGrayOut: Boolean,
    val listener: OnChargeClickListener
) : RecyclerView.Adapter<OtherChargesAdapter.ChargeViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeViewHolder {
        return ChargeViewHolder(
            OtherChargesItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChargeViewHolder, position: Int) {
        holder.bindCharge(list[position])
    }

    inner class ChargeViewHolder(private val binding: OtherChargesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCharge(otherCharges: OtherCharges) {
            binding.chargeName.text = Html.fromHtml(otherCharges.title)
            // A negative payableAmount is clamped to 0.0 first, so -12.5 is formatted as zero. The
            // currency string is both prepended and passed to formatForCurrency.
            binding.chargeAmount.text = Html.fromHtml(
                currency +
                        StringUtils.formatForCurrency(
                            StringUtils.formatAmount(if (otherCharges.payableAmount < 0) 0.0 else otherCharges.payableAmount),
                            currency
                        )
            )

            // A row becomes tappable only when popup_tooltip is non-null and its text is
            // non-empty.
            if (otherCharges.popup_tooltip != null && StringUtils.isNotNullOrEmpty(otherCharges.popup_tooltip.text)) {
                binding.chargeName.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.dashed_underline)
                binding.chargeName.setOnClickListener {
                    // Passes the tapped name view together with the row's charge.
                    listener.onChargeClick(binding.chargeName, otherCharges)
                }
            } else {
                // Holders are recycled, so a row without a tooltip must clear any underline and
                // click handler a previous charge left behind.
                binding.chargeName.background = null
                binding.chargeName.setOnClickListener(null)
                binding.chargeName.isClickable = false
            }
            // Runs last, so in gray mode its null background removes the dashed underline, while
            // the tap listener stays set.
            applyGrayStyle()
        }

        private fun applyGrayStyle() {
            if (!isGrayOut) return
            val colorRes = ContextCompat.getColor(binding.root.context, R.color.gray_shade_cccccc)
            binding.chargeAmount.setTextColor(colorRes)
            binding.chargeName.setTextColor(colorRes)
            binding.chargeName.background = null
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the owner; charges is the tapped row's OtherCharges.
     */
    interface OnChargeClickListener {
        fun onChargeClick(view: View?, charges: OtherCharges?)
    }
}
