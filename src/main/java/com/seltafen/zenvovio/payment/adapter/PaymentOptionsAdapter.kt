/*
 * Renders one section's payment options as rows and turns taps into listener calls. Binding sets
 * the label, an optional sub text, a restriction footer for the "other_payment_options_default"
 * section, and an icon from a URL or a resource. Taps on two default types call onTypeSelected
 * with a code. Rows in a net banking section are rewritten as payu options before
 * onOptionSelected, and all other rows pass through unchanged.
 */
package com.seltafen.zenvovio.payment.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.PaymentAdapterTypeModel
import com.seltafen.zenvovio.model.PaymentOptionsModel
import com.seltafen.zenvovio.payment.fragment.PaymentOptionFragment
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CustomImageView
import com.renlato.R
import com.renlato.databinding.PaymentModeRowItemBinding

import java.util.ArrayList

class PaymentOptionsAdapter(
    val restrictionArg: String?,
    val section: PaymentAdapterTypeModel,
    private val options: ArrayList<PaymentOptionsModel>,
    val clickListener: PaymentOptionFragment.OptionSelectListener
) : RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionViewHolder>() {

    inner class PaymentOptionViewHolder(private val binding: PaymentModeRowItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentOptionsModel) {
            binding.root.setOnClickListener {
                // The item type checks come first and ignore case, so a default-type item goes to
                // onTypeSelected with 1 or 4 even inside a net banking section.
                if ("upi_payu_default".equals(item.type, ignoreCase = true)) {
                    clickListener.onTypeSelected(null, 1)
                } else if ("other_payment_options_default".equals(
                        item.type,
                        ignoreCase = true
                    )
                ) {
                    clickListener.onTypeSelected(null, 4)
                } else if ("net_banking".equals(section.rowType, ignoreCase = true)) {
                    // The item is changed in place, so the changes remain on the shared model in
                    // the options list after the tap. For example, a bank item gets type "payu",
                    // payuPaymentType 0, paymentMode equal to section.rowType, and paymentType
                    // equal to its bank name.
                    item.type = "payu"
                    item.payuPaymentType = 0
                    item.paymentMode = section.rowType
                    item.paymentType = item.bankName
                    clickListener.onOptionSelected(item)
                } else {
                    clickListener.onOptionSelected(item)
                }
            }

            // Net banking rows show bankName and all others show text, and both are parsed as
            // HTML.
            binding.priceText.text = if ("net_banking".equals(section.rowType, true))
                Html.fromHtml(item.bankName)
            else Html.fromHtml(item.text)
            if (StringUtils.isNotNullOrEmpty(item.sub_text)) {
                binding.actionText.text = item.sub_text
                binding.actionText.visibility = View.VISIBLE
            } else {
                binding.actionText.visibility = View.GONE
            }

            // The footer depends on the section's rowType, not the item type. A null
            // restrictionArg is formatted as an empty string.
            if ("other_payment_options_default".equals(section.rowType, true)) {
                binding.footerGroup.visibility = View.VISIBLE
                binding.countText.text =
                    binding.countText.context.getString(
                        R.string.restriction_payment_msg,
                        restrictionArg ?: ""
                    )
            } else {
                binding.footerGroup.visibility = View.GONE
            }
            // Every branch sets visibility because holders are recycled and would otherwise keep
            // an earlier row's state. A non-empty image URL wins over imageResource, and the
            // resource is used only when it is above 0.
            if (StringUtils.isNotNullOrEmpty(item.image)) {
                CustomImageView.loadImage(binding.customImageView, item.image)
                binding.customImageView.visibility = View.VISIBLE
            } else if (item.imageResource > 0) {
                binding.customImageView.setImageResource(item.imageResource)
                binding.customImageView.visibility = View.VISIBLE
            } else {
                binding.customImageView.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        return PaymentOptionViewHolder(
            PaymentModeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }
}
