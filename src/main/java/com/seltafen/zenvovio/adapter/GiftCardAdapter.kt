/*
 * Lists gift cards, and when selectable, tracks the chosen ones as a set of list positions.
 * Tapping a row toggles it. A new card joins the current selection only if it and every
 * already-selected card allow multiples; otherwise it replaces the selection. On bind, each card's
 * isSelected flag is set from that set, and the card whose id matches filterId is expanded.
 * setGiftCards swaps the list and drops selected positions that fall past its new end.
 */
package com.seltafen.zenvovio.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.GiftCard
import com.seltafen.zenvovio.util.MessageUtils
import com.renlato.databinding.GiftCardItemBinding
import java.util.HashSet

class GiftCardAdapter(
    private var giftCards: ArrayList<GiftCard?>?,
    private val selectable: Boolean,
    private val filterId: String?,
) : RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder>() {

    /**
     * Stores positions, not card ids, so the selection follows list order rather than identity.
     */
    private val selectedPositions = HashSet<Int>()

    /**
     * Read when a row binds, so a change applies only to rows bound afterwards.
     */
    var showCopyAction = false

    interface SelectionListener {
        fun onSelection(card: ArrayList<com.seltafen.zenvovio.model.GiftCard?>?)
    }

    private val listener: SelectionListener? = null

    /**
     * Returns the adapter's own set, not a copy, so changes made by the caller alter the
     * selection.
     */
    fun getSelectedPositions(): java.util.HashSet<Int> {
        return selectedPositions
    }

    override fun getItemCount(): Int {
       return giftCards?.size ?: 0
    }

    override fun onBindViewHolder(holder: GiftCardViewHolder, position: Int) {
        val giftCard = giftCards?.get(position)
        if (null != giftCard) {
            // Writes the selection state into the model object on every bind.
            giftCard.isSelected = selectedPositions.contains(position)
            // The card is expanded when its id equals filterId, ignoring case.
            holder.bind(giftCard, giftCard.id.equals(filterId, true))
        }

    }

    inner class GiftCardViewHolder(private val binding: GiftCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is attached once, when the holder is created; rows of a
            // non-selectable adapter get none.
            if (selectable) {
                binding.root.setOnClickListener { view ->
                    run {
                        if (selectedPositions.size >= 1) {
                            var multiple = false
                            // multiple ends true only if every selected card allows multiples; the
                            // loop stops at the first one that does not. Example: selected {0,2},
                            // where card 0 allows multiples and card 2 does not, gives false.
                            for (key in selectedPositions)
                                if (giftCards?.get(key)?.allowed_multiple == true) {
                                    multiple = true
                                    continue;
                                } else {
                                    multiple = false
                                    break
                                }

                            // Tapping a row that is already selected removes just that row.
                            if (selectedPositions.contains(bindingAdapterPosition)) {
                                selectedPositions.remove(bindingAdapterPosition)
                                notifyItemChanged(bindingAdapterPosition)
                            } else if (null != giftCards?.get(bindingAdapterPosition)?.allowed_multiple && (giftCards?.get(bindingAdapterPosition)?.allowed_multiple!!) && multiple) {
                                selectedPositions.add(bindingAdapterPosition)
                                notifyItemChanged(bindingAdapterPosition)
                            } else {
                                // The redraw set holds the old positions plus the new one, so each
                                // row whose state changed is refreshed. Example: with {1}
                                // selected, tapping 4 leaves {4} selected and redraws rows 1 and
                                // 4.
                                val temp = HashSet<Int>()
                                temp.addAll(selectedPositions)
                                selectedPositions.clear()
                                selectedPositions.add(bindingAdapterPosition)
                                temp.add(bindingAdapterPosition)
                                for (key in temp)
                                    notifyItemChanged(key)
                                temp.clear()
                            }
                        } else {
                            // With nothing selected, the tapped row is selected whatever its
                            // allowed_multiple value.
                            selectedPositions.add(bindingAdapterPosition)
                            notifyItemChanged(bindingAdapterPosition)
                        }
                        // The selected cards are collected in the set's iteration order, which is
                        // not necessarily list order.
                        val temp = ArrayList<GiftCard?>()
                        for (key in selectedPositions)
                            giftCards?.get(key)?.let { temp.add(it) }
                        listener?.onSelection(temp)
                    }
                }
            }
        }

        fun bind(giftCard: GiftCard?, expanded: Boolean) {
            giftCard?.let {
                // canAdd is set before the model goes to the binding, so the layout can read it.
                it.canAdd = selectable
                binding.setGiftCard(it)
                binding.setExpanded(expanded)
                binding.executePendingBindings()

                if (showCopyAction) {
                    binding.amountText.setOnClickListener { view ->
                        run {
                            val clipboard = ContextCompat.getSystemService(view.context, ClipboardManager::class.java)
                            // Copies the amount text exactly as it is displayed.
                            val clip: ClipData = ClipData.newPlainText("coupon-code", binding.amountText.text.toString())
                            if (null != clipboard) {
                                clipboard.setPrimaryClip(clip)
                                MessageUtils.showToast(binding.root.context, "Copied")
                            }
                        }
                    }
                } else {
                    // Without the copy action, the amount text's compound drawables are removed.
                    binding.amountText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, decorPosition: Int): GiftCardViewHolder {
        val binding = GiftCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCardViewHolder(binding)
    }

    fun setGiftCards(giftCards: ArrayList<GiftCard?>) {
        if(this.giftCards == null){
            this.giftCards = arrayListOf()
        }
        this.giftCards = giftCards
        // Example: with {1,5} selected and a new list of size 3, the selection becomes {1}.
        selectedPositions.removeAll { it >= giftCards.size }
        notifyDataSetChanged()
    }

}
