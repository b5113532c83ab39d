/*
 * Shows each menu section's title in AddressAdapter's row holder, with no address line or delete
 * button. A tap reports the row's adapter position, read at the time of the tap.
 */
package com.seltafen.zenvovio.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.MenuListingData

/**
 * The menu's section titles; a tap hands the section's position to the listener.
 */
class HeaderClickAdapter(
    private val headers: List<MenuListingData.MenuItems>,
    private val listener: HeaderClickListener
) : RecyclerView.Adapter<AddressAdapter.AddressHolder>() {

    interface HeaderClickListener {
        fun onHeaderClick(position: Int)
    }

    override fun getItemCount() = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressAdapter.AddressHolder(parent)

    override fun onBindViewHolder(holder: AddressAdapter.AddressHolder, position: Int) {
        holder.bind(headers[position].title, null, null)
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed. It
        // is passed to the listener as it is.
        holder.itemView.setOnClickListener { listener.onHeaderClick(holder.adapterPosition) }
    }
}
