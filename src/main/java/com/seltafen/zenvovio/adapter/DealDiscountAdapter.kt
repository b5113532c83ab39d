/*
 * Shows discount offers in AddressAdapter's row holder, with the offer text as the title and the
 * sub text as the address line, both parsed from HTML, and no delete button. The list is fixed at
 * construction, and a null list counts as empty.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData

/**
 * The restaurant's discount offers, each its text over its sub text; a tap hands the offer to the
 * listener.
 */
class DealDiscountAdapter(
    private val offers: List<RestaurantData.DealDiscount>?,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AddressAdapter.AddressHolder>() {

    interface OnItemClickListener {
        fun onItemClick(data: RestaurantData.DealDiscount)
    }

    override fun getItemCount() = offers?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressAdapter.AddressHolder(parent)

    override fun onBindViewHolder(holder: AddressAdapter.AddressHolder, position: Int) {
        val offer = offers!![position]
        // A null text or sub_text becomes an empty string before parsing, so that part of the row
        // shows blank.
        holder.bind(Html.fromHtml(offer.text ?: ""), Html.fromHtml(offer.sub_text ?: ""), null)
        holder.itemView.setOnClickListener { listener.onItemClick(offer) }
    }
}
