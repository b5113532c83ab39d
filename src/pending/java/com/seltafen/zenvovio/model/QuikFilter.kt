package com.seltafen.zenvovio.model

import java.io.Serializable

/**
 * This class use to represent each quickfilter
 */
class QuikFilter(
    @field:com.google.gson.annotations.a_2
    @field:com.google.gson.annotations.c_2("code")
    var code: String,
    @field:com.google.gson.annotations.a_2
    @field:com.google.gson.annotations.c_2("key")
    var key: String,
    @JvmField
    @field:com.google.gson.annotations.a_2
    @field:com.google.gson.annotations.c_2("name")
    var name: String,
    @field:com.google.gson.annotations.c_2("icon")
    var icon: String?
) : Serializable {
    var isSelected: Boolean = false
    /**
     * Only code and key decide equality. The name, icon and isSelected fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is QuikFilter) {
            val filter = other
            return filter.code == code && filter.key == key
        }
        // A SelectableFilter counts as equal when its code and its keyType's key both match.
        if (other is SelectableFilter) {
            val filter = other
            return code == filter.code && key == filter.keyType.key
        }
        return super.equals(other)
    }
}
