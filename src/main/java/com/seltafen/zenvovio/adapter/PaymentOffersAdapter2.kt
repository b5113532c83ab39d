/*
 * Shows payment offers, each with a title, a logo, a description split into bulleted lines and a
 * collapsible terms list. The expanded state is held per adapter position in expandedPositions.
 * Tapping a row's title text goes through toggleExpanded, which flips that state and rebinds the
 * row. setOffers reports to the listener whether the new list is empty, replaces the rows and
 * clears all expanded state. Each bind rebuilds both nested lists and their spacing decorations.
 */
package com.seltafen.zenvovio.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.adapter.RdvRestaurantOfferAdapter
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantOfferItemBinding

class PaymentOffersAdapter2(
    restaurantOfferList: ArrayList<PaymentOffersItem>,
    private val emptyListListener: RdvRestaurantOfferAdapter.ExpandListener
) : RecyclerView.Adapter<PaymentOffersAdapter2.OfferViewHolder>() {

    /**
     * Keyed by adapter position; a missing key means collapsed, so collapsing deletes the key
     * instead of storing false.
     */
    private val expandedPositions = SparseBooleanArray()
    private var offers: ArrayList<PaymentOffersItem> = restaurantOfferList

    // Splits the description into lines, dropping bullet dots and carriage returns.
    private fun parseLines(data: String): ArrayList<String> {
        val items = ArrayList<String>()
        // Empty input gives an empty list. A trailing newline leaves an empty last line, so "A\n"
        // gives ["A", ""].
        if (StringUtils.isEmpty(data)) {
            return items
        }

        val fixedData = data
            .replace("\u30fb", "")
            .replace("\r", "")
        items.addAll(fixedData.split("\n").toList())
        return items
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        bindOffer(holder, position)
    }

    private fun bindOffer(holder: OfferViewHolder, position: Int) {
        // This value is the row's expanded flag.
        val type = expandedPositions.get(position, false)
        val item = offers[position]
        holder.bindContent(item, type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = RestaurantOfferItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfferViewHolder(binding)
    }

    fun setOffers(list: ArrayList<PaymentOffersItem>?) {
        // A null list is ignored completely, so the listener is not called and the current rows
        // stay.
        list?.let {
            emptyListListener.onVisibilityChanged(it.isEmpty())
        }
        list?.let {
            if (this.offers == null) {
                this.offers = ArrayList()
            } else {
                this.offers.clear()
            }
            this.offers.addAll(list)
            // Expanded flags refer to positions in the old list, so they are dropped with it.
            expandedPositions.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    private fun bindDescriptionList(
        item: PaymentOffersItem,
        binding: RestaurantOfferItemBinding
    ) {
        // list is null when the offer has no description.
        val list = item.description?.let {
            parseLines(it)
        }

        val space = DimensionUtils.dpToPx(2f, binding.root.context)
        val deco = SpacingItemDecoration(
            space,
            9,
            true,
            true
        )
        // A recycled view may already hold the decoration from a previous bind, so it is removed
        // before the new one is added.
        if (binding.tagList.itemDecorationCount > 0) {
            binding.tagList.removeItemDecorationAt(0)
        }
        binding.tagList.addItemDecoration(deco)
        binding.tagList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.tagList.adapter =
            CommonListAdapter(
                list,
                CommonListAdapter.ViewType.WITH_BULLET_LINE_SPACING
            )
    }

    private fun toggleExpanded(holder: OfferViewHolder) {
        val position = holder.adapterPosition
        if (expandedPositions.get(position, false)) {
            expandedPositions.delete(position)
        } else {
            expandedPositions.put(position, true)
        }
        notifyItemChanged(position)
    }

    inner class OfferViewHolder(private val binding: RestaurantOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindContent(
            data: PaymentOffersItem,
            expanded: Boolean
        ) {
            if (StringUtils.isNotEmpty(data.title)) {
                binding.title.text = data.title
            } else {
                binding.title.text = ""
            }

            if (StringUtils.isNotEmpty(data.description)) {
                // Building the description list is deferred through the view's message queue
                // instead of running inside this bind.
                binding.tagList.post {
                    bindDescriptionList(data, binding)
                }
            } else {
                // Without a description the nested adapter is cleared, so a recycled row does not
                // show the previous offer's lines.
                binding.tagList.adapter = null
            }

            Glide.with(binding.logo.context).load(data.logo).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().into(binding.logo)

            val space = DimensionUtils.dpToPx(10f, binding.root.context)
            val deco = SpacingItemDecoration(
                space,
                9,
                false,
                true
            )
            if (binding.offerList.itemDecorationCount > 0) {
                binding.offerList.removeItemDecorationAt(0)
            }
            // The terms list is shown only when the row is expanded, and its whole container is
            // hidden when the offer has no terms.
            if (!data.tnc.isNullOrEmpty()) {
                binding.container.visibility = View.VISIBLE
                binding.offerList.addItemDecoration(deco)
                binding.offerList.layoutManager = LinearLayoutManager(binding.root.context)
                binding.offerList.adapter =
                    CommonListAdapter(
                        data.tnc,
                        CommonListAdapter.ViewType.WITH_BULLET
                    )
                binding.offerList.visibility = if (expanded) View.VISIBLE else View.GONE
            } else {
                binding.container.visibility = View.GONE
            }
            // The arrow icon follows the expanded flag, pointing up when the row is expanded.
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (expanded) R.drawable.up_arrow_icon else R.drawable.down_arrow_icon,
                0
            )
            binding.titleText.setOnClickListener {
                toggleExpanded(this)
            }
        }
    }
}
