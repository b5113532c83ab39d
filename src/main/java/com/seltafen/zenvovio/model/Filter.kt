package com.seltafen.zenvovio.model

import java.io.Serializable

/**
 * One choice of the filter screens (FilterResponse builds them from the filter data: a cuisine, a
 * category, a deal bucket, an outlet count): its server id, the label shown and whether it is picked.
 */
class Filter : Serializable {
    @JvmField
    var id: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var isSelected: Boolean = false
}
