/*
 * Shows additional payment offers in a row layout that bind restyles: a bold black title, narrow
 * guidelines and margins, and a logo 12% of the row wide. A description that has text is split
 * into lines once, cached on the item and shown as a bulleted list. A details link appears only
 * when its text and URL are both set, and it opens the URL through DeeplinkHandler. A null offers
 * list gives zero rows.
 */
package com.seltafen.zenvovio.adapter

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.hasText
import com.seltafen.zenvovio.util.isTextEmpty
import com.seltafen.zenvovio.view.CustomImageView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.PaymentModeRowItemBinding

class OffersAdapter(private val offers: ArrayList<PayEazyResponseData.AdditionalOffers>?) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // onBindViewHolder is called only for positions below getItemCount, which is 0 for a null
        // list, so this line runs only when the list is non-null.
        holder.bind(offers!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = PaymentModeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }

    class OfferViewHolder(private val binding: PaymentModeRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PayEazyResponseData.AdditionalOffers) {
            binding.priceText.text = item.title
            binding.priceText.setTypefaceStyle(FontUtils.Style.BOLD)
            binding.priceText.setTextColor(Color.BLACK)
            binding.startGuideline.setGuidelineBegin(1)
            binding.endGuideline.setGuidelineEnd(1)

            // Spacing derives from the list's top margin. For example, a top margin of 8 px gives
            // the title a start margin of 32 px and the logo a top margin of 16 px.
            val recyclerViewParams = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
            val titleTextLayoutParams = binding.priceText.layoutParams as ConstraintLayout.LayoutParams
            titleTextLayoutParams.marginStart = recyclerViewParams.topMargin * 4
            titleTextLayoutParams.marginEnd = 0

            // clone copies the current constraints of rootLayout, so only the logo's width percent
            // and bottom constraint change. Repeating this on a rebind yields the same layout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            constraintSet.constrainPercentWidth(R.id.customImageView, 0.12f)
            constraintSet.clear(R.id.customImageView, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.rootLayout)

            val params = (binding.customImageView.layoutParams as ConstraintLayout.LayoutParams)
            params.setMargins(0, recyclerViewParams.topMargin * 2, 0, 0)
            binding.rootLayout.setPadding(0, binding.rootLayout.paddingTop, 0, binding.rootLayout.paddingBottom)

            if (item.description.hasText()) {
                binding.recyclerView.visibility = View.VISIBLE
                val topBottomspace = DimensionUtils.dpToPx(6f, binding.root.context)
                val itemDecoration = SpacingItemDecoration(topBottomspace, 9, true, true)

                // Removing the first decoration before adding one keeps a recycled list at one
                // spacing decoration.
                if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
                binding.recyclerView.addItemDecoration(itemDecoration)
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)

                // The split lines are stored on the item, so rebinding the same offer reuses them
                // instead of splitting again.
                if (item.descriptionList == null) item.descriptionList = splitDescription(item.description!!)
                binding.recyclerView.adapter = CommonListAdapter(item.descriptionList, CommonListAdapter.ViewType.WITH_BULLET_LINE_SPACING)
            } else {
                binding.recyclerView.visibility = View.GONE
            }

            // Both values are required, since the click handler parses details_action_url.
            if (item.details_text.hasText() && item.details_action_url.hasText()) {
                binding.titleText.text = item.details_text
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setOnClickListener { view ->
                    onDetailsClick(this, item, view)
                }
            } else {
                binding.titleText.visibility = View.GONE
            }

            CustomImageView.loadImage(binding.customImageView, item.logo)
            binding.subtitleText.visibility = View.GONE
            // The row itself ignores taps, so only the details text responds.
            binding.rootLayout.isClickable = false


        }

        private fun onDetailsClick(holder: OfferViewHolder, offers: PayEazyResponseData.AdditionalOffers, view: View) {
            // Only a BaseActivity context opens the link, and from any other context the tap has
            // no effect. An empty Bundle is passed alongside the URI.
            if (holder.binding.root.context is BaseActivity) {
                DeeplinkHandler(holder.binding.root.context as BaseActivity).handleDeeplink(Uri.parse(offers.details_action_url), Bundle())
            }
        }


        // Strips bullet marks and carriage returns, then splits into lines
        private fun splitDescription(description: String): ArrayList<String> {
            if (description.isTextEmpty()) return ArrayList()

            // For example, "・A\r\n・B" becomes ["A", "B"], and a trailing newline adds an empty
            // last entry.
            val descriptionList = ArrayList<String>()
            descriptionList.addAll(description.replace("・", "")
                    .replace("\r", "").split("\n"))
            return descriptionList
        }
    }
}
