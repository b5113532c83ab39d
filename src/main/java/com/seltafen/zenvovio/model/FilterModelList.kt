package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.util.RestaurantSearch
import java.io.Serializable
import java.util.ArrayList

class FilterModelList(
    @JvmField var data: ArrayList<SelectableFilter>?,
    val title: String,
    val layoutType: RestaurantSearch
) : Serializable {

    // A filter entry counts as equal to this list when its key type matches the list's layout type.
    override fun equals(other: Any?): Boolean {
        // Any other argument falls back to identity comparison, so two lists with equal contents
        // are still unequal.
        return if (other is SelectableFilter)
            other.keyType == layoutType
        else
            super.equals(other)
    }

    @JvmField
    var count: Int = 0
}
