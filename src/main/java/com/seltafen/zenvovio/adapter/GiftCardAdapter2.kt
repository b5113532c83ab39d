/*
 * Renders a RecyclerView of gift card offers in which selectedPosition, shared by all holders,
 * tracks a single expanded card. Each bind fills the logo, extra-off price, code and HTML
 * description when they are present. Only cards with terms get a nested bulleted terms list and a
 * tappable discount toggle. Expanding one card records its position and calls notifyItemChanged on
 * the previously expanded one, so rebinding draws that card collapsed. Taps on the separator or
 * the terms text are replayed as discount taps, so all three toggle the card the same way.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ApplyCouponItemBinding
import kotlin.math.cos

class GiftCardAdapter2(
    private var items: ArrayList<GiftCard>?,
    val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no card is expanded; otherwise it holds the bindingAdapterPosition of the card
     * whose action group is showing.
     */
    private var selectedPosition = -1
    private val selectedIds = HashSet<Int>()

    inner class GiftCardViewHolder(
        private val binding: ApplyCouponItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Margins from the inflated layout, restored whenever a card is drawn collapsed.
        private val defaultLeftMargin =
            (binding.rightLayout.layoutParams as ConstraintLayout.LayoutParams).leftMargin
        private val defaultRightMargin =
            (binding.rightLayout.layoutParams as ConstraintLayout.LayoutParams).rightMargin

        // Restores the margins captured when the holder was created, undoing the inset that the
        // expanded state applies to rightLayout.
        private fun resetMargins() {
            (binding.rightLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                it.rightMargin = defaultRightMargin
                it.leftMargin = defaultLeftMargin
                binding.rightLayout.layoutParams = it
            }
        }

        fun bind(giftCard: GiftCard) {

            // These three views are hidden on every bind, and nothing in this adapter shows them
            // again.
            binding.codeText.visibility = View.GONE
            binding.expiryText.visibility = View.GONE
            binding.actionText.visibility = View.GONE

            if (!StringUtils.isEmpty(giftCard.pg_offer_logo)) {
                binding.iconImage.visibility = View.VISIBLE
                Glide.with(binding.root.context)
                    .load(giftCard.pg_offer_logo)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.iconImage)
            } else {
                binding.iconImage.visibility = View.GONE
            }

            if(StringUtils.isNotEmpty(giftCard.extra_off)){
                binding.priceText.text = giftCard.extra_off
                binding.divider.visibility=View.VISIBLE
            }
            else{
                binding.divider.visibility=View.GONE
            }

            if(!StringUtils.isEmpty(giftCard.code)){
                binding.titleText.visibility=View.VISIBLE
                binding.titleText.text = giftCard.code
            }
            else{
                binding.titleText.visibility=View.GONE
            }

            if(!StringUtils.isEmpty(giftCard.title)){
                binding.description.visibility=View.VISIBLE
                binding.description.setTextColor(binding.root.context.resources.getColor(R.color.black))
                TypefacedTextView.setHtmlLinks(binding.description, giftCard.title)
            }
            else{
                binding.description.visibility=View.GONE
            }

            // Horizontal margin applied to the selected card's layout
            val hypotenuse = 4.5 + (8 * (1 - cos(45.0)))
            // The hypotenuse is truncated to an Int before it is subtracted; kotlin.math.cos works
            // in radians, so that term contributes 8 px. If dpToPx(10f) returns 30, spaceMargin is
            // 30 - 8 - 2 = 20 px on each side.
            val spaceMargin = (DimensionUtils.dpToPx(10f, mContext) - (hypotenuse.toInt()) - 2)

            if (!giftCard.terms_conditions.isNullOrEmpty()) {

                val space = DimensionUtils.dpToPx(6f, binding.root.context)
                val itemDecoration = SpacingItemDecoration(
                    space,
                    9,
                    true,
                    true
                )

                // Removing the first decoration before adding one keeps a recycled holder from
                // stacking another SpacingItemDecoration on every rebind.
                if (binding.itemList.itemDecorationCount > 0) {
                    binding.itemList.removeItemDecorationAt(0)
                }

                binding.itemList.addItemDecoration(itemDecoration)
                binding.itemList.layoutManager = LinearLayoutManager(binding.root.context)
                binding.itemList.adapter = CommonListAdapter(giftCard.terms_conditions,
                    CommonListAdapter.ViewType.WITH_BULLET)

                // The discount toggle's selected flag mirrors the expanded state, and
                // toggleSelection reads it to decide whether a tap collapses or expands the card.
                binding.discountText.isSelected = false

                // A card is drawn expanded only when selectedPosition equals its current adapter
                // position. Every other card, and every card when nothing is selected, gets the
                // collapsed look: default margins and no shadow background.
                if (selectedPosition >= 0) {
                    if (bindingAdapterPosition == selectedPosition) {
                        binding.discountText.visibility = View.INVISIBLE
                        binding.actionGroup.visibility = View.VISIBLE

                        (binding.rightLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                            it.rightMargin = spaceMargin
                            it.leftMargin = spaceMargin
                            binding.rightLayout.layoutParams = it
                        }

                        binding.rightLayout.background =
                            ContextCompat.getDrawable(binding.root.context, R.drawable.coupon_shadow)
                        binding.discountText.isSelected = true
                    } else {
                        binding.discountText.visibility = View.VISIBLE
                        binding.actionGroup.visibility = View.GONE
                        binding.rightLayout.setBackgroundResource(0)
                        resetMargins()
                        binding.discountText.isSelected = false
                    }
                } else {
                    binding.discountText.visibility = View.VISIBLE
                    binding.actionGroup.visibility = View.GONE
                    binding.rightLayout.setBackgroundResource(0)
                    resetMargins()
                    binding.discountText.isSelected = false
                }

                // spaceMargin is captured on each bind, so the tap handler applies the same inset
                // as the expanded branch above.
                binding.discountText.setOnClickListener {
                    toggleSelection(spaceMargin, it)
                }

                binding.separator.setOnClickListener {
                    forwardSeparatorClick(it)
                }

                binding.termsText.setOnClickListener {
                    forwardTermsClick(it)
                }

            } else {
                // Cards without terms have no toggle at all, and their layout is reset in case the
                // holder last showed an expanded card.
                binding.discountText.visibility = View.GONE
                binding.actionGroup.visibility = View.GONE
                binding.rightLayout.setBackgroundResource(0)
                resetMargins()
            }
        }

        // Decides from this holder's own discountText.isSelected rather than from
        // selectedPosition. A selected card collapses and sets selectedPosition to -1 without
        // notifying other rows. An unselected card expands in place, takes over selectedPosition
        // and asks the adapter to rebind the previously expanded position.
        private fun toggleSelection(margin: Int, view: View) {
            if (binding.discountText.isSelected) {
                binding.discountText.visibility = View.VISIBLE
                binding.actionGroup.visibility = View.GONE
                binding.rightLayout.setBackgroundResource(0)
                resetMargins()
                binding.discountText.isSelected = false
                selectedPosition = -1
            } else {
                binding.discountText.visibility = View.INVISIBLE
                binding.actionGroup.visibility = View.VISIBLE

                (binding.rightLayout.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.rightMargin = margin
                    it.leftMargin = margin
                    binding.rightLayout.layoutParams = it
                }

                binding.rightLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.coupon_shadow)
                binding.discountText.isSelected = true

                // For example, with card 2 expanded and card 5 tapped, prevSelected is 2 and
                // selectedPosition becomes 5. notifyItemChanged(2) then runs bind for card 2,
                // which no longer matches selectedPosition and is drawn collapsed.
                val prevSelected = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(prevSelected)
            }
        }

        // Forwards the tap to discountText, so it goes through the same toggleSelection path as a
        // direct tap.
        private fun forwardSeparatorClick(it: View) {
            binding.discountText.performClick()
        }
        private fun forwardTermsClick(it: View) {
            binding.discountText.performClick()

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ApplyCouponItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GiftCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The model's isSelected is overwritten on every bind from whether the position is in
        // selectedIds. The expanded look itself comes from selectedPosition inside bind.
        items!![position].isSelected = selectedIds.contains(position)
        (holder as GiftCardViewHolder).bind(items!![position])

    }



    /**
     * A null items list shows as zero rows, while onBindViewHolder uses !! and expects a non-null
     * list whenever there are rows to bind.
     */
    override fun getItemCount() = items?.size ?: 0
}
