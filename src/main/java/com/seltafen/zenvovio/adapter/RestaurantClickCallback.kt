/*
 * Forwards a carousel item click to the adapter's listener as a restaurant click, passing the
 * holder's restaurant view, the adapter's data and the bound restaurant item.
 */
package com.seltafen.zenvovio.adapter

import com.seltafen.zenvovio.model.ExploreData

class RestaurantClickCallback(
    private val adapter: SubExploreAdapter,
    private val holder: SubExploreAdapter.RestaurantTagViewHolder,
    private val item: ExploreData.RestaurantItems
) : ImageCarouselAdapter.ItemClickListener {

    override fun onItemClick() {
        adapter.listener?.onRestaurantClick(holder.binding.restaurantView, adapter.data, item)
    }
}
