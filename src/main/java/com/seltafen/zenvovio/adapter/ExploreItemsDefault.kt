/*
 * Supplies a new, empty mutable list of explore items on every invocation, usable as a default
 * value.
 */
package com.seltafen.zenvovio.adapter

import com.seltafen.zenvovio.model.ExploreData

internal object ExploreItemsDefault : (() -> ArrayList<ExploreData.ExploreItems>) {
    override fun invoke(): ArrayList<ExploreData.ExploreItems> {
        return ArrayList<ExploreData.ExploreItems>()
    }
}
