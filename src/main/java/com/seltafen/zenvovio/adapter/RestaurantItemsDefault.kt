/*
 * Supplies a new, empty mutable list of restaurant items on every invocation, for use as a
 * default.
 */
package com.seltafen.zenvovio.adapter

import com.seltafen.zenvovio.model.ExploreData

internal object RestaurantItemsDefault : (() -> ArrayList<ExploreData.RestaurantItems>) {
    override fun invoke(): ArrayList<ExploreData.RestaurantItems> {
        return ArrayList<ExploreData.RestaurantItems>()
    }
}
