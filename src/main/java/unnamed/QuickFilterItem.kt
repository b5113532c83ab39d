package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One quick filter of the events header. A selected filter is sent to the listing as key=code;
 * the name is what the chip shows.
 */
data class QuickFilterItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String?
) : Serializable
