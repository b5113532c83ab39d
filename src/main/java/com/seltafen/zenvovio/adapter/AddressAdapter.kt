package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R

/**
 * Saved addresses grouped by tag. A row whose model has no tag is the group's header (its title is
 * the tag); the other rows are addresses: a tap picks one, its delete button (unless hidden) asks
 * to delete it.
 */
class AddressAdapter(
    private var addresses: ArrayList<AddressModel>,
    private val hideDelete: Boolean,
    private val listener: AddressActionListener
) : RecyclerView.Adapter<AddressAdapter.AddressHolder>() {

    interface AddressActionListener {
        fun onDeleteAddressRequested(position: Int, address: String, addressId: String)

        fun onAddressItemClicked(position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAddresses(addresses: ArrayList<AddressModel>) {
        this.addresses = addresses
        notifyDataSetChanged()
    }

    override fun getItemCount() = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressHolder(parent)

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val model = addresses[position]
        if (model.tag == null) {
            holder.bind(model.title, null, null)
        } else {
            val text = displayText(model)
            holder.bind(null, text, if (hideDelete) null else View.OnClickListener {
                listener.onDeleteAddressRequested(holder.adapterPosition, text, model.id ?: "")
            })
            holder.itemView.setOnClickListener { listener.onAddressItemClicked(holder.adapterPosition) }
        }
    }

    /** A row of address_item: a title, or an address with its delete button. */
    class AddressHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.address_item, parent, false)
    ) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val addressText: TextView = itemView.findViewById(R.id.addressText)
        private val deleteButton: View = itemView.findViewById(R.id.deleteButton)

        fun bind(titleText: CharSequence?, address: CharSequence?, onDelete: View.OnClickListener?) {
            title.text = titleText
            title.visibility = if (titleText == null) View.GONE else View.VISIBLE
            addressText.text = address
            addressText.visibility = if (address == null) View.GONE else View.VISIBLE
            deleteButton.visibility = if (onDelete == null) View.GONE else View.VISIBLE
            deleteButton.setOnClickListener(onDelete)
            itemView.setOnClickListener(null)
        }
    }

    companion object {
        /** "address, landmark, location", the landmark left out when empty. */
        fun displayText(model: AddressModel): String =
            "${model.address}, ${if (StringUtils.isNullOrEmpty(model.landmark)) "" else model.landmark + ", "}${model.location}"
    }
}
