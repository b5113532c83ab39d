/*
 * Shows a list of offer-detail strings, one row each, with an optional leading marker and a text
 * color pair chosen by isHighlighted. With a click listener, each string goes to the binding's
 * setHTMLText, and the listener fires only when that call reports the value "selected_card".
 * Without a listener, the string is shown as plain text.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.ListLayoutBinding

/**
 * A null list shows no rows, and a null showBullets acts like false.
 */
class OfferDetailsAdapter(private val list: List<String>?,
                          private val showBullets: Boolean?,
                                    private val isHighlighted: Boolean,
                                    private val clickListener: View.OnClickListener?) :
        RecyclerView.Adapter<OfferDetailsAdapter.OfferDetailViewHolder>() {

  fun getShowBullets() : Boolean? {
    return showBullets
  }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): OfferDetailViewHolder {
        val binding = ListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return OfferDetailViewHolder(binding);
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: OfferDetailViewHolder, position: Int) {
        holder.bindText(list?.get(position))
    }

    inner class OfferDetailViewHolder(private val binding: ListLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String?) {
            // Only an explicit true shows the fixed HTML marker; null and false remove detailText
            // from the layout.
            if (showBullets == true) {
                binding.detailText.text =
                        Html.fromHtml("<font color='#666666'><b>\u2022</b></font> ")
                binding.detailText.visibility = View.VISIBLE
            } else
                binding.detailText.visibility = View.GONE
            // Sets both the plain text color and the link color, with one pair for highlighted
            // adapters and another for the rest.
            if (isHighlighted) {
                binding.actionText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_3))
                binding.actionText.setLinkTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            } else {
                binding.actionText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_666666))
                binding.actionText.setLinkTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_222222))
            }
            if (clickListener!= null) {

                // The lambda parameter shadows text, so the comparison uses the value setHTMLText
                // passes back. The match ignores case, and actionText is passed as the clicked
                // view.
                binding.actionText.setHTMLText(text) { text ->

                    if ("selected_card".equals(text, ignoreCase = true)) {
                        clickListener.onClick(binding.actionText);
                    }

                }

            } else {

                // Without a listener, every tag is stripped before parsing, so fromHtml only
                // decodes entities. E.g. "<b>5%</b> off &amp; more" becomes "5% off & more". Null
                // text clears the view.
                val modifiedHtml = text?.replace("<[^>]*>".toRegex(), "");
                binding.actionText.text = modifiedHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) };
            }
        }

    }

}
