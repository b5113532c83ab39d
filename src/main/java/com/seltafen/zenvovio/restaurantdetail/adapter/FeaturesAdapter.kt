/*
 * Binds feature rows to the grid. Each row inflates rest_detail_feature_item and gets a name and a
 * Glide-loaded icon. The list can be swapped through setItems, and a null list shows no rows.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData
import com.bumptech.glide.Glide
import com.renlato.R

/**
 * The restaurant's features (name and icon) in the detail screen's grid. setItems replaces the
 * shown list; the caller notifies the change.
 */
class FeaturesAdapter(
    private val context: Context,
    private var items: ArrayList<*>?
) : RecyclerView.Adapter<FeaturesAdapter.FeatureViewHolder>() {

    fun setItems(items: ArrayList<*>?) {
        // Only the reference is replaced. The RecyclerView redraws only after the caller notifies
        // it.
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        return FeatureViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rest_detail_feature_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        // Every element must be a FeatureItem or null, or the cast throws. A null list never
        // reaches this because the count is then 0.
        holder.bind(items?.get(position) as RestaurantData.FeatureItem?)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.featureIcon)
        private val name: TextView = view.findViewById(R.id.featureName)

        fun bind(feature: RestaurantData.FeatureItem?) {
            // A null feature or name shows empty text.
            name.text = feature?.name ?: ""
            // The icon is reloaded on every bind, so a reused holder shows the new feature's
            // image.
            Glide.with(itemView.context).load(feature?.icon).into(icon)
        }
    }
}
