/*
 * Shows a list of transaction savings rows, each a title and value pair from
 * BookingDetail.TransactionSavings laid out in an other-charges row. The item's textColor and
 * textStyle set the color and weight of both texts. Every branch assigns a value, so a recycled
 * holder never carries the previous item's look.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.OtherChargesItemBinding

class TransactionSavingsAdapter(private var list: ArrayList<BookingDetail.TransactionSavings>) :
    RecyclerView.Adapter<TransactionSavingsAdapter.TransactionSavingsViewHolder>() {


    inner class TransactionSavingsViewHolder(private var binding: OtherChargesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transactionList: BookingDetail.TransactionSavings) {

            // An empty title or value clears the view's text.
            if (StringUtils.isNotEmpty(transactionList.title))
                binding.chargeName.text = transactionList.title
            else
                binding.chargeName.text = ""

            if (StringUtils.isNotEmpty(transactionList.value))
                binding.chargeAmount.text = transactionList.value
            else
                binding.chargeAmount.text = ""

            if (StringUtils.isNotEmpty(transactionList.textColor)) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a non-empty string it cannot parse.
                binding.chargeName.setTextColor(Color.parseColor(transactionList.textColor))
                binding.chargeAmount.setTextColor(Color.parseColor(transactionList.textColor))
            } else {
                // Without a textColor, both texts fall back to the black color resource, replacing
                // any color a previous item set on the reused views.
                binding.chargeName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.chargeAmount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
            }

            // This is a case-sensitive substring match. "bold" and "semibold" both match, but
            // "Bold" does not. Any other item is set back to regular, so a recycled row does not
            // stay bold.
            if (StringUtils.isNotEmpty(transactionList.textStyle) && transactionList.textStyle?.contains("bold") == true) {
                binding.chargeName.setTypefaceStyle(FontUtils.Style.BOLD)
                binding.chargeAmount.setTypefaceStyle(FontUtils.Style.BOLD)
            } else {
                binding.chargeName.setTypefaceStyle(FontUtils.Style.REGULAR)
                binding.chargeAmount.setTypefaceStyle(FontUtils.Style.REGULAR)
            }
        }

    }

    /**
     * Rows bind straight from the list by position. The list is held by reference, so changes to
     * it need a notify call before they appear.
     */
    override fun onBindViewHolder(holder: TransactionSavingsViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionSavingsViewHolder {
        val binding = OtherChargesItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransactionSavingsViewHolder(binding)
    }

    /**
     * The row count is read from the list on each call, with no header or footer rows added.
     */
    override fun getItemCount() = list.size
}
