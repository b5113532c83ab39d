/*
 * Forwards a carousel image tap to the list adapter's restaurant listener, passing the row's
 * primary text view, the adapter's data and the tapped restaurant; nothing happens if no listener
 * is set.
 */
package com.seltafen.zenvovio.adapter

import com.seltafen.zenvovio.model.ExploreData

class RestaurantClickTask(private val adapter: ExploreListAdapter,
                          private val holder: ExploreListAdapter.RestaurantListViewHolder,
                          private val item: ExploreData.RestaurantItems): ImageCarouselAdapter.ItemClickListener {
    override fun onItemClick() {
        adapter.listener?.onRestaurantClick(holder.binding.primaryText, adapter.data, item)
    }
}
