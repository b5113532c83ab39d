/*
 * Shows Places autocomplete predictions in AddressAdapter's row holder, with the primary text as
 * the title, the secondary text as the address line, and no delete button. setPredictions replaces
 * the whole list and redraws every row. A null list counts as empty.
 */
package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Place suggestions, each row its name over its area; a tap hands the prediction to the listener.
 */
class AutocompleteAdapter(
    private var predictions: List<AutocompletePrediction>?,
    private val listener: OnPredictionClickListener
) : RecyclerView.Adapter<AddressAdapter.AddressHolder>() {

    interface OnPredictionClickListener {
        fun onPredictionClick(seletecItem: AutocompletePrediction)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPredictions(predictions: List<AutocompletePrediction>) {
        this.predictions = predictions
        notifyDataSetChanged()
    }

    override fun getItemCount() = predictions?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressAdapter.AddressHolder(parent)

    override fun onBindViewHolder(holder: AddressAdapter.AddressHolder, position: Int) {
        // A null list reports zero rows, so this is never reached while predictions is null.
        val prediction = predictions!![position]
        // A null style argument returns the text with no highlighting of the matched query.
        holder.bind(prediction.getPrimaryText(null), prediction.getSecondaryText(null), null)
        // The click handler captures the prediction at bind time rather than the adapter position.
        holder.itemView.setOnClickListener { listener.onPredictionClick(prediction) }
    }
}
