/*
 * Shows FAQ entries as rows that expand to reveal an HTML-rendered answer, with at most one row
 * open at a time. selectedPosition tracks the open row. updateItems replaces the rows, records the
 * card type that picks the platinum or signature colour scheme, and closes any open row. Tapping
 * any part of a row toggles it and refreshes only the rows whose state changed.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.FAQDetail
import com.renlato.R
import com.renlato.databinding.LandingFaqItemBinding

class FaqAdapter(private var items: ArrayList<FAQDetail>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the single expanded row, or null when every row is collapsed.
     */
    private var selectedPosition: Int? = null
    /**
     * Set only by updateItems; until then neither colour branch in bind matches.
     */
    private var cardType: String? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FaqViewHolder
        bindHolder(holder, position)
    }

    fun bindHolder(holder: FaqViewHolder, position: Int) {
        // The !! throws if items is null. getItemCount reports 0 in that case, so no bind should
        // reach here.
        holder.bind(items?.get(position)!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding =
            LandingFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    inner class FaqViewHolder(private val binding: LandingFaqItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FAQDetail, position: Int) {

            // The match ignores case, and a null cardType fails both checks. Rows that match
            // neither branch keep the layout's colours, or whatever a reused holder was given
            // before.
            if ((cardType.equals(binding.root.context.getString(R.string.platinum),true))){
                binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    )
                )
                binding.dividerView.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.card_landing_platinum_tnc_bg
                    )
                binding.answerText.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.tnc_grey_circle
                    )
            }
            else if ((cardType.equals(binding.root.context.getString(R.string.signature),true))){
                binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.citibg
                    )
                )
                binding.dividerView.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.grey_bg_rounded_10dp
                    )
                binding.answerText.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.tnc_black_circle
                    )
            }
            binding.detailText.text = data.question
            // A null answer leaves the expanded text empty.
            binding.titleText.text = data.answer?.let { HtmlCompat.fromHtml(it, 0) }

            // Visibility and the +/- sign are both derived from selectedPosition on every bind, so
            // a recycled holder always shows its new row's state.
            val isSelected = selectedPosition == position
            binding.titleText.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.answerText.text =
                if (isSelected) "-" else "+"

            // The listener captures the position from this bind. Rows rebind after every notify,
            // so the captured value is refreshed whenever the data changes.
            val listener = View.OnClickListener {
                toggleExpanded(position)
            }

            binding.answerText.setOnClickListener(listener)
            binding.detailText.setOnClickListener(listener)
            binding.titleText.setOnClickListener(listener)
            binding.dividerView.setOnClickListener(listener)
        }

        // Collapses the tapped item if it was open, otherwise opens it; refreshes old and new rows
        private fun toggleExpanded(position: Int) {
            val previousPosition = selectedPosition
            selectedPosition = if (selectedPosition == position) null else position
            // Example: with row 0 open, tapping row 2 sets selectedPosition to 2 and refreshes
            // rows 0 and 2. Tapping row 2 again sets it back to null.
            notifyItemChanged(previousPosition ?: -1)
            notifyItemChanged(position)
        }
    }

    fun updateItems(list: ArrayList<FAQDetail>?, type: String) {
        // A null list changes nothing: the items, card type and open row all stay as they were.
        if (list == null) return
        cardType=type
        // The existing list is cleared and refilled in place, which also changes the list object
        // passed to the constructor. A new list is created only when items was null.
        items?.let { items?.clear() } ?: run { items = ArrayList() }
        items?.addAll(list)

        // Closes any open row so that no stale index expands a row in the new data.
        selectedPosition = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
