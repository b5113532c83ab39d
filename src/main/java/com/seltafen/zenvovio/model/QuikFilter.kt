/*
 * Holds one quick filter parsed by Gson; equality rests on code and key, so it matches another
 * quick filter or a SelectableFilter with the same pair.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

/**
 * This class use to represent each quickfilter
 */
class QuikFilter(
    @field:com.google.gson.annotations.Expose
    @field:com.google.gson.annotations.SerializedName("code")
    var code: String,
    @field:com.google.gson.annotations.Expose
    @field:com.google.gson.annotations.SerializedName("key")
    var key: String,
    @JvmField
    @field:com.google.gson.annotations.Expose
    @field:com.google.gson.annotations.SerializedName("name")
    var name: String,
    @field:com.google.gson.annotations.SerializedName("icon")
    var icon: String?
) : Serializable {
    /**
     * Left out of equals and hashCode, so toggling it keeps set and map lookups stable.
     */
    var isSelected: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (other is QuikFilter) {
            val filter = other
            return filter.code == code && filter.key == key
        }
        if (other is SelectableFilter) {
            val filter = other
            return code == filter.code && key == filter.keyType.key
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Uses only the two fields equals compares, keeping equal filters' hashes equal.
        return 31 * code.hashCode() + key.hashCode()
    }
}
