package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One sort option of the restaurant listing. Two options are the same option when their codes are
 * equal; the name is only the label shown for it.
 */
class SortingModel(
    @JvmField @SerializedName("code") var code: String?,
    @JvmField @SerializedName("name") var name: String?
) : Serializable {

    override fun equals(other: Any?): Boolean = other is SortingModel && other.code == code

    override fun hashCode(): Int = code?.hashCode() ?: 0
}
