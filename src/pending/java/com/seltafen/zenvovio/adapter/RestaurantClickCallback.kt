package com.seltafen.zenvovio.adapter

import callbacks.ActionCallback
import com.seltafen.zenvovio.model.ExploreData

class RestaurantClickCallback(
    private val adapter: SubExploreAdapter,
    private val holder: SubExploreAdapter.RestaurantTagViewHolder,
    private val item: ExploreData.RestaurantItems
) : ActionCallback {

    /**
     * Does nothing when the adapter has no listener; otherwise passes the adapter's whole data
     * list along with the clicked item.
     */
    override fun onAction() {
        adapter.listener?.onRestaurantClicked(holder.binding.restaurantView, adapter.data, item)
    }
}
