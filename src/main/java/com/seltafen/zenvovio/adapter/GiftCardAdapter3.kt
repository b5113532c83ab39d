/*
 * Renders gift-card offers as expandable cards with a logo, a title cut before the word "on", a
 * one-item bulleted title list and a collapsible bulleted terms list. Expansion is stored per
 * adapter position in a SparseBooleanArray. Tapping titleText flips that position's flag and calls
 * notifyItemChanged, and the rebind reads the flag to set the terms visibility and the arrow. Rows
 * are recycled, so each bind removes the nested lists' first decoration before adding a new one,
 * which keeps spacing from stacking. setData replaces the list but keeps the flags, so they carry
 * over to whichever items take those positions.
 */
package com.seltafen.zenvovio.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.hasValue
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantOfferItemBinding

class GiftCardAdapter3(
    private var items: ArrayList<GiftCard>?
) : RecyclerView.Adapter<GiftCardAdapter3.GiftCardViewHolder>() {
    /**
     * Only expanded positions are stored; a missing key reads as collapsed.
     */
    private val expandedPositions = SparseBooleanArray()  // Store expanded state

    inner class GiftCardViewHolder(val binding: RestaurantOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Cuts the text before the first standalone word "on"
        private fun trimAtOn(input: String): String {
            // The word boundaries stop matches inside words such as "one" or "Monday". For
            // example, "20% off on orders" becomes "20% off", "On sale" becomes an empty string,
            // and text without a standalone "on" comes back unchanged.
            val regex = Regex("\\b${"on"}\\b", RegexOption.IGNORE_CASE)
            val match = regex.find(input)
            return if (match != null) input.substring(0, match.range.first).trim() else input
        }

        private fun setupTitleList(giftCard: GiftCard, holder: GiftCardViewHolder, offerItemBinding : RestaurantOfferItemBinding){
            val title = giftCard.title
            val spacing = DimensionUtils.dpToPx(2f, holder.binding.root.context)
            val spacingItemDecoration = SpacingItemDecoration(spacing, 9, true, true)
            // Each rebind of a recycled row would otherwise add one more spacing decoration to
            // tagList.
            if (offerItemBinding.tagList.itemDecorationCount > 0) {
                offerItemBinding.tagList.removeItemDecorationAt(0)
            }
            offerItemBinding.tagList.addItemDecoration(spacingItemDecoration)
            offerItemBinding.tagList.layoutManager = LinearLayoutManager(holder.binding.root.context)
            offerItemBinding.tagList.adapter = CommonListAdapter(
                arrayListOf(title),
                CommonListAdapter.ViewType.WITH_BULLET_LINE_SPACING
            )

        }

        fun bind(data: GiftCard, isExpanded: Boolean) {
            with(binding) {
                // The trimmed title goes into the title view only when the card has a code.
                title.text = if (data.code.hasValue()) trimAtOn(data.title) else ""

                if (data.title.hasValue()) {
                    // Posted, so the nested list is set up after the current layout pass rather
                    // than during bind.
                    tagList.post {
                        setupTitleList(data, this@GiftCardViewHolder, this)
                    }
                }

                Glide.with(logo.context)
                    .load(data.pg_offer_logo)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(logo)

                val spacing = DimensionUtils.dpToPx(10f, root.context)
                val spacingDecoration = SpacingItemDecoration(spacing, 9, false, true)

                // The old decoration is removed before the branch, so it is also cleared when the
                // terms container ends up hidden.
                if (offerList.itemDecorationCount > 0) offerList.removeItemDecorationAt(0)

                if (data.tnc.toString().hasValue()) {

                    container.visibility = View.VISIBLE
                    offerList.addItemDecoration(spacingDecoration)
                    offerList.layoutManager = LinearLayoutManager(root.context)
                    offerList.adapter = CommonListAdapter(data.terms_conditions, CommonListAdapter.ViewType.WITH_BULLET)
                    // Only the terms list collapses. The container with titleText stays visible,
                    // so the arrow can still be tapped.
                    offerList.visibility = if (isExpanded) View.VISIBLE else View.GONE
                }
                else
                {
                    container.visibility = View.GONE
                }

                // ✅ Update arrow direction
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (isExpanded) R.drawable.up_arrow_icon else R.drawable.down_arrow_icon,
                    0
                )

                titleText.setOnClickListener {
                    // The position is read at tap time, not captured at bind, so the flag follows
                    // the row's current position.
                    val position = adapterPosition
                    if (expandedPositions[position, false]) expandedPositions.delete(position)
                    else expandedPositions.put(position, true)

                    // Rebinding just this row redraws its arrow and terms visibility from the
                    // updated flag.
                    notifyItemChanged(position)
                }
            }
        }
    }

    fun setData(data: ArrayList<GiftCard>) {
        this.items = data
        // Every row is rebound, but expandedPositions is not cleared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Helper method to bind view to the data
     */
    private fun bindCard(holder: GiftCardViewHolder, position: Int) {
        // Positions that were never toggled read as false, so every card starts collapsed.
        val isExpanded = expandedPositions[position, false]

        // The bind is skipped when the list or the element at this position is null.
        items?.get(position)?.let {
            holder.bind(it,isExpanded)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RestaurantOfferItemBinding.inflate(inflater, parent, false)
        return GiftCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftCardViewHolder, position: Int) {
        bindCard(holder, position)
    }

}
