/*
 * Chooses each row's look by whether the row carries an address. With no address, the holder shows
 * addressType as a title; with one, it shows the combined address text and a delete button. A
 * delete tap passes the model and that same text to the listener.
 */
package com.seltafen.zenvovio.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.model.ManageAddressTypeModel

/**
 * The rows ManageAddressViewModel.segregateLists builds: "header" and "type" rows show their
 * addressType as a title, "address" rows the address with a delete button.
 */
class ManageAddressAdapter(
    private val rows: ArrayList<ManageAddressTypeModel>,
    private val listener: OnAddressActionListener
) : RecyclerView.Adapter<AddressAdapter.AddressHolder>() {

    interface OnAddressActionListener {
        fun onDeleteClicked(addressModel: AddressModel, addressString: String)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressAdapter.AddressHolder(parent)

    override fun onBindViewHolder(holder: AddressAdapter.AddressHolder, position: Int) {
        val address = rows[position].address
        // Only a null address makes the row a title row, whatever the row's other fields hold.
        if (address == null) {
            holder.bind(rows[position].addressType, null, null)
        } else {
            // For address "A", an empty landmark and location "L", the row shows "A, L".
            val text = AddressAdapter.displayText(address)
            holder.bind(null, text, View.OnClickListener { listener.onDeleteClicked(address, text) })
        }
    }
}
