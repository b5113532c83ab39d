package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One sort option of the events header. The code is sent as the listing's "sort" parameter
 * ("none" sends none); the name is what the chip shows.
 */
data class SortItem(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?
) : Serializable
